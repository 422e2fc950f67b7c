/*
 * Shows the logged-in account and its identity details from ZdjoyUtil. When getIs_adult returns 0,
 * both fields show a grey placeholder and the button to complete them is visible. Otherwise the
 * button is hidden and the name and a masked card number are shown in black. The button opens
 * ZdJoyFullinfoActivity with ZdJoyInstance.fromUserInfo set to true, and close or back simply
 * finishes.
 */
package com.fenvovio.zdsdk;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.fenvovio.util.ResourseUtil;
import com.fenvovio.util.ZdJoyInstance;
import com.ralvilin.Listener.ZdjoyUtil;

public class ZdJoyUserInfoActivity extends Activity implements View.OnClickListener {
	/**
	 * Set in onCreate; the id and layout lookups resolve through it.
	 */
	private static Context mContext;
	private TextView at_account;
	private TextView et_name;
	private TextView et_namecard;
	private Button b_login;
	private ImageView b_close;
	private Dialog mDialog;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		mContext = this;		
		setContentView(layout("zd_joy_activity_user_info"));
		initView();
	}
	private void initView() {
		at_account=(TextView) findViewById(id("at_account"));
		et_name=(TextView) findViewById(id("et_name"));
		et_namecard=(TextView) findViewById(id("et_namecard"));
		b_login=(Button) findViewById(id("b_login"));
		b_close=(ImageView)findViewById(id("b_close"));
		b_login.setOnClickListener(this);
		b_close.setOnClickListener(this);
		mDialog = new AlertDialog.Builder(mContext).create();
		at_account.setText(ZdjoyUtil.getUser_name());
		// Zero means the details are not filled in; any other value shows them.
		int is_adult=ZdjoyUtil.getIs_adult();	
		if(is_adult==0){
			et_namecard.setTextColor(Color.parseColor("#D1D1D1"));
			et_name.setTextColor(Color.parseColor("#D1D1D1"));
			et_namecard.setText("未完善");
			et_name.setText("未完善");
			b_login.setVisibility(View.VISIBLE);
		}else{
			et_namecard.setTextColor(Color.parseColor("#000000"));
			et_name.setTextColor(Color.parseColor("#000000"));
			b_login.setVisibility(View.INVISIBLE);
			et_name.setText(ZdjoyUtil.getP_name());
			String cardno=ZdjoyUtil.getP_card();
			// Masks the last four characters. For example, "ABCD123456" has the tail "3456" and is
			// shown as "ABCD12****". A card string shorter than four characters would make
			// substring throw.
			String last_four=cardno.substring(cardno.length()-4, cardno.length());
			cardno=cardno.replace(last_four, "****");
			et_namecard.setText(cardno);
					
		}
		
	}

	@Override
	public void onClick(View v) {
	    int v_id= v.getId();	    
		if(v_id==id("b_login")){
			showRoundProcessDialog(mContext,
					layout("zd_common_progress_small"));
			new Thread(new Runnable() {
				public void run() {
					
					Looper.prepare();
					// Set before starting the activity so ZdJoyFullinfoActivity knows it was
					// opened from this screen rather than from registration.
					ZdJoyInstance.fromUserInfo = true;
					Intent i=new Intent(mContext,ZdJoyFullinfoActivity.class);
					startActivity(i);
					if (mDialog != null) {
						mDialog.dismiss();
					}
					finish();
					// quitSafely before loop lets loop() drain the messages already due and
					// return, so the worker thread ends.
					Looper.myLooper().quitSafely();
					Looper.loop();
				}
			}).start();
		}else if(v_id==id("b_close")){
			finish();
		}
	}
	
	/**
	 * The key listener blocks HOME and SEARCH while the progress dialog is shown.
	 */
	public void showRoundProcessDialog(Context mContext, int layout) {
		DialogInterface.OnKeyListener keyListener = new DialogInterface.OnKeyListener() {
			@Override
			public boolean onKey(DialogInterface dialog, int keyCode,
					KeyEvent event) {
				if (keyCode == KeyEvent.KEYCODE_HOME
						|| keyCode == KeyEvent.KEYCODE_SEARCH)
					return true;
				else
					return false;
			}
		};
		mDialog.setOnKeyListener(keyListener);
		mDialog.show();
		// 注意此处要放在show之后 否则会报异常
		mDialog.setContentView(layout("zd_common_progress_small"));
	}
	protected static int id(String name) {
		return ResourseUtil.getResource(mContext, "id", name);

	}

	protected static int layout(String name) {
		return ResourseUtil.getResource(mContext, "layout", name);

	}
	/**
	 * Back only finishes; unlike registration, it notifies no listener. The method returns false
	 * for every key.
	 */
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK) {			
			finish();
		}
		return false;
	}
	
}
