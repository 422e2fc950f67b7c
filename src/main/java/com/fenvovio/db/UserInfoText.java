/*
 * Keeps one saved login in the user table through a caller-supplied cursor: Select reads the first
 * row's first column or returns empty, and Insert replaces that row with the new login.
 */
package com.fenvovio.db;

import android.database.Cursor;

public class UserInfoText {

	public static String Select(ZdjoyUserInfoDB mUserDB, Cursor mCursor){
		String user_name = "";
		if(mCursor.getCount() != 0){
			mCursor.moveToFirst();
			user_name = mCursor.getString(0);
		}

		return user_name;
	}

	public static void Insert(String zd_user_name, String zd_password, ZdjoyUserInfoDB mUserDB, Cursor mCursor){
		if(mCursor.getCount() != 0){
			mCursor.moveToFirst();
			String user_name = mCursor.getString(0);
			mUserDB.delete(user_name);
			mUserDB.insert(zd_user_name , zd_password);
			// requery refreshes the same cursor so a later Select sees the newly inserted row.
			mCursor.requery();
		}else{
			mUserDB.insert(zd_user_name , zd_password);
			mCursor.requery();
		}

	}
}
