/*
 * Runs the account registration screen, with a switch to the login screen. The register button
 * shows a progress dialog and calls HttpUtil.Register on a worker thread with the trimmed name,
 * password and channel id. On success it saves the credentials in the "zdjoy" preferences, marks
 * the session logged in with the returned token, and opens ZdJoyFullinfoActivity. On failure it
 * reports to ZdJoyInstance.logincallback and clears the session. The back key also reports
 * failure, with an empty string.
 */
package com.fenvovio.zdsdk;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.os.Looper;
import android.text.Editable;
import android.text.InputType;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import com.fenvovio.util.HttpUtil;
import com.fenvovio.util.ResourseUtil;
import com.fenvovio.util.ZdJoyInstance;
import com.ralvilin.Listener.ZdjoyUtil;

public class ZdJoyRegisterActivity extends Activity implements View.OnClickListener {
	private static SharedPreferences sharedPreferences;
	/**
	 * Set in onCreate. The static id and layout lookups, alert and the worker threads all resolve
	 * through it.
	 */
	private static Context sContext;
	private static String zd_user_name = "";
	private static String zd_password = "";
	private static EditText zd_password_text;
	private static AutoCompleteTextView zd_user_name_text;
	private static Button b_register_all;
	private static Button b_to_login;
	private Dialog mDialog;
	private static Button clearAccountName;
	private static Button showPW;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		sContext = this;

		// Forces landscape before the layout is inflated whenever ZdjoyUtil says so.
		if (ZdjoyUtil.isIsland()) {
			this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
		}
		setContentView(layout("zd_joy_activity_register"));
		initView();
	}

	@SuppressLint("NewApi")
	private void initView() {
		sharedPreferences = sContext.getSharedPreferences("zdjoy", Activity.MODE_PRIVATE);
		zd_user_name_text = (AutoCompleteTextView) findViewById(id("at_register_account"));
		zd_password_text = (EditText) findViewById(id("et_register_password"));
		clearAccountName = (Button) findViewById(id("b_register_clearAccountName"));
		showPW = (Button) findViewById(id("b_register_showPW"));
		b_register_all = (Button) findViewById(id("b_register_all"));
		b_to_login = (Button) findViewById(id("b_to_login"));
		// Keeps the clear button's visibility in step with the account text.
		zd_user_name_text.addTextChangedListener(clear_user_name);
		zd_user_name_text.addFocusables(null, 0);
		clearAccountName.setOnClickListener(this);
		showPW.setOnClickListener(this);
		b_register_all.setOnClickListener(this);
		b_to_login.setOnClickListener(this);
		mDialog = new AlertDialog.Builder(sContext).create();
	}

	TextWatcher clear_user_name = new TextWatcher() {

		@Override
		public void onTextChanged(CharSequence s, int start, int before,
				int count) {
			// Trims before checking, so whitespace-only input hides the clear button.
			if (zd_user_name_text.getText().toString().trim().equals("")) {
				clearAccountName.setVisibility(View.INVISIBLE);
			} else {
				clearAccountName.setVisibility(View.VISIBLE);
			}
		}

		@Override
		public void beforeTextChanged(CharSequence s, int start, int count,
				int after) {

		}

		@Override
		public void afterTextChanged(Editable s) {
		}
	};

	@Override
	public void onClick(View v) {
		int v_id = v.getId();
		int i;

		if (v_id == id("b_register_clearAccountName")) {
			zd_user_name_text.setText("");
		} else if (v_id == id("b_register_showPW")) {
			// Toggle rule: only the exact visible-password|text combination switches back to
			// masked. Any other input type, including whatever the layout starts with, becomes
			// visible.
			i = zd_password_text.getInputType();
			if (i == (InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD | InputType.TYPE_CLASS_TEXT)) {
				zd_password_text.setInputType(InputType.TYPE_TEXT_VARIATION_PASSWORD
						| InputType.TYPE_CLASS_TEXT);
			} else {
				zd_password_text.setInputType(InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD
						| InputType.TYPE_CLASS_TEXT);
			}

		} else if (v_id == id("b_to_login")) {
			// The dialog is shown on the UI thread before the worker starts, and the worker
			// dismisses it.
			showRoundProcessDialog(sContext,
					layout("zd_common_progress_small"));
			new Thread(new Runnable() {
				public void run() {
					// prepare gives the worker a looper for Toast. Calling quitSafely before loop
					// lets loop() run the messages that are already due and then return, so the
					// thread ends.
					Looper.prepare();
					Intent i = new Intent(sContext,
							ZdJoyLoginActivity.class);
					startActivity(i);
					if (mDialog != null) {
						mDialog.dismiss();
					}
					finish();
					Looper.myLooper().quitSafely();
					Looper.loop();
				}
			}).start();

		} else if (v_id == id("b_register_all")) {
			showRoundProcessDialog(sContext,
					layout("zd_common_progress_small"));
			new Thread(new Runnable() {
				public void run() {

					Looper.prepare();
					// Fields are read on the worker thread at the moment of the request, not when
					// the button was pressed.
					zd_user_name = zd_user_name_text.getText().toString()
							.trim();
					zd_password = zd_password_text.getText().toString().trim();
					String register_result = HttpUtil.Register(sContext,
							zd_user_name, zd_password, ZdjoyUtil.getChannelID());
					// A result of exactly four characters is treated as failure and passed to the
					// login listener. A result of any other length is stored as the session token.
					if (register_result.length() == 4) {
						ZdJoyInstance.logincallback.callback(false,
								register_result);
						Toast.makeText(sContext, "注册失败", Toast.LENGTH_SHORT)
								.show();
						ZdjoyUtil.setLogin(false);
						ZdjoyUtil.setToken("");
						if (mDialog != null) {
							mDialog.dismiss();
						}
					} else {
						// The name and password are saved under "user_name" and "pass_word" in the
						// "zdjoy" preference file.
						SharedPreferences.Editor editor = sharedPreferences
								.edit();
						editor.putString("user_name", zd_user_name);
						editor.putString("pass_word", zd_password);
						editor.commit();
						ZdjoyUtil.setUser_name(zd_user_name);
						ZdjoyUtil.setLogin(true);
						ZdjoyUtil.setToken(register_result);
						if (mDialog != null) {
							mDialog.dismiss();
						}
						// False tells ZdJoyFullinfoActivity it was opened from registration;
						// ZdJoyUserInfoActivity sets it to true instead.
						ZdJoyInstance.fromUserInfo = false;
						Intent i = new Intent(sContext,
								ZdJoyFullinfoActivity.class);
						startActivity(i);
						finish();
					}
					Looper.myLooper().quitSafely();
					Looper.loop();
				}
			}).start();
		}

	}

	/**
	 * The key listener swallows HOME and SEARCH so the progress dialog stays in front.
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

	public static void alert(String message) {
		AlertDialog.Builder bld = new AlertDialog.Builder(sContext);
		bld.setMessage(message);
		bld.setNeutralButton("OK", null);
		bld.create().show();
	}

	protected static int id(String name) {
		return ResourseUtil.getResource(sContext, "id", name);

	}

	protected static int layout(String name) {
		return ResourseUtil.getResource(sContext, "layout", name);

	}

	/**
	 * Back reports failure with an empty string before finishing. The method returns false for
	 * every key.
	 */
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			ZdJoyInstance.logincallback.callback(false, "");
			this.finish();

		}
		return false;
	}
}
