/*
 * Opens the Zdjoy.db SQLite file, which holds one UserInfo table with text columns for name and
 * password, and wraps query, insert, delete-by-name and update-by-name on it. Each method gets its
 * database from the helper itself, so callers only need to construct it with a Context.
 */
package com.fenvovio.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public class ZdjoyUserInfoDB extends SQLiteOpenHelper {
	
	private static String DATABASE_NAME = "Zdjoy.db";
	private static int DATABASE_VERSION = 1;
	private static String TABLE_NAME = "UserInfo";
	
	public static String USER_NAME ="user_name";
	public static String USER_PAS ="user_psd";

	public ZdjoyUserInfoDB(Context context) {
		super(context, DATABASE_NAME, null, DATABASE_VERSION);
	}
	
	@Override
	public void onCreate(SQLiteDatabase db) {
		String sql = "CREATE TABLE " + TABLE_NAME+" ("+
				USER_NAME+ " text, " +
				USER_PAS+" text);";
		db.execSQL(sql);
	}

	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
		// Any version change drops the table and recreates it empty, so stored logins are lost on
		// upgrade.
		String sql = "DROP TABLE IF EXISTS "+TABLE_NAME;
		
		db.execSQL(sql);
		
		onCreate(db);
	}
	
	public Cursor select(){
		
		SQLiteDatabase db = this.getReadableDatabase();
		// Returns all columns of every row in no set order, and the caller keeps the returned
		// cursor.
		Cursor cursor = db.query(TABLE_NAME, null, null, null, null, null, null);
		
		return cursor;
	}
	
	public long insert(String user_name, String user_psd){
		
		SQLiteDatabase db = this.getWritableDatabase();
		
		ContentValues cv = new ContentValues();
		
		cv.put(USER_NAME, user_name);
		cv.put(USER_PAS, user_psd);
		
		// SQLiteDatabase.insert returns the new row id, or -1 when the insert fails.
		long row = db.insert(TABLE_NAME, null, cv);
		
		return row;
		
	}
	
	public void delete(String user_name){
		
		SQLiteDatabase db = this.getWritableDatabase();
		
		// The name is bound as a ? argument, and every row with exactly that name is removed.
		String where = USER_NAME + " = ?";
		
		String[] whereValue = {user_name};
		
		db.delete(TABLE_NAME, where, whereValue);
	}
	
	public void update(String user_name, String user_psd){
		
		SQLiteDatabase db = this.getWritableDatabase();
		
		String where = USER_NAME + " = ?";
		
		String[] whereValue = {user_name};
		
		ContentValues cv = new ContentValues();
		
		cv.put(USER_NAME, user_name);
		cv.put(USER_PAS, user_psd);
		
		db.update(TABLE_NAME, cv, where, whereValue);
	}
	
	
}
