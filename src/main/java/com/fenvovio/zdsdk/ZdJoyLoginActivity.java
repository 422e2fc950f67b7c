/*
 * Login screen that prefills the last saved account and password from the "zdjoy"
 * SharedPreferences. It offers login, a jump to registration, and one-key registration. Login and
 * one-key registration call HttpUtil on worker threads that prepare a Looper so Toasts can be
 * shown there, and both treat a four-character reply as failure. A successful login saves the
 * credentials and records the session in ZdjoyUtil. It then opens ZdJoyFullinfoActivity for a
 * non-adult account, or loads the ID card details, fires logincallback and shows the float view.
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
import com.ralvilin.Listener.ZdJoyCallbackListener;
import com.ralvilin.Listener.ZdjoyUtil;

import java.net.URLDecoder;
import java.security.SecureRandom;

public class ZdJoyLoginActivity extends Activity implements View.OnClickListener {
	/**
	 * Static so the resource helpers and alert can use it; onCreate sets it before any lookup.
	 */
	private static Context mContext;
	private Dialog mDialog;
	private static AutoCompleteTextView zd_user_name_text;
	private static SharedPreferences sharedPreferences;
	private static EditText zd_password_text;
	private static String zd_user_name = "";
	private static String zd_password = "";
	private static Button b_login;
	private static Button b_register;
	private static Button b_register_one_key;
	private static Button clearAccountName;
	private static Button showPW;
	private static ZdJoyCallbackListener<String> mCallback;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		mContext = this;
		// Landscape is forced only when ZdjoyUtil.isIsland() is true; otherwise the orientation is
		// left unchanged.
		if (ZdjoyUtil.isIsland()) {
			this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
		}
		setContentView(layout("zd_joy_activity_login"));
		mCallback = ZdJoyInstance.logincallback;
		initView();
	}

	@SuppressLint("NewApi")
	private void initView() {
		sharedPreferences = mContext.getSharedPreferences("zdjoy", Activity.MODE_PRIVATE);
		zd_user_name_text = (AutoCompleteTextView) findViewById(id("at_account"));
		zd_password_text = (EditText) findViewById(id("et_password"));
		// 获取按钮
		clearAccountName = (Button) findViewById(id("b_clearAccountName"));
		showPW = (Button) findViewById(id("b_showPW"));
		b_login = (Button) findViewById(id("b_login"));
		b_register = (Button) findViewById(id("b_register"));
		b_register_one_key = (Button) findViewById(id("b_register_one_key"));
		// 读取保存的账号和密码
		String username = sharedPreferences.getString("user_name", "");
		String password = sharedPreferences.getString("pass_word", "");
		// 展示按钮和设置按钮监听事件
		if (username == null || username.equals("")) {

		} else {
			clearAccountName.setVisibility(View.VISIBLE);
		}
		zd_user_name_text.setText(username);
		zd_password_text.setText(password);
		// Added after setText, so the prefill does not trigger the watcher, which is why
		// visibility is set by hand just above.
		zd_user_name_text.addTextChangedListener(clear_user_name);
		clearAccountName.setOnClickListener(this);
		showPW.setOnClickListener(this);
		b_login.setOnClickListener(this);
		b_register.setOnClickListener(this);
		b_register_one_key.setOnClickListener(this);
		// showRoundProcessDialog and every worker thread use this dialog instance.
		mDialog = new AlertDialog.Builder(mContext).create();
	}

	@Override
	public void onClick(View v) {
		int v_id = v.getId();
//		----------点击按钮，清空Account数据----------
		if (v_id == id("b_clearAccountName")) {
			zd_user_name_text.setText("");
//		----------点击按钮，显示密码------------------
		} else if (v_id == id("b_showPW")) {
			int i = zd_password_text.getInputType();
			// The comparison is exact: only visible-password|text is switched back to hidden. Any
			// other type, such as the layout's initial one, becomes visible on the tap.
			if (i == (InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD | InputType.TYPE_CLASS_TEXT)) {
				zd_password_text.setInputType(InputType.TYPE_TEXT_VARIATION_PASSWORD | InputType.TYPE_CLASS_TEXT);
			} else {
				zd_password_text.setInputType(InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD | InputType.TYPE_CLASS_TEXT);
			}
//		----------点击按钮，登陆----------------------
		} else if (v_id == id("b_login")) {
			showRoundProcessDialog(mContext, layout("zd_common_progress_small"));
			new Thread(new Runnable() {
				@Override
				public void run() {
					// Toast.makeText on this worker thread needs a Looper prepared here.
					Looper.prepare();
					zd_user_name = zd_user_name_text.getText().toString().trim();
					zd_password = zd_password_text.getText().toString().trim();
					String login_result = HttpUtil.CheckLogin(mContext, zd_user_name, zd_password);
					// A reply of exactly four characters is treated as a failure code and passed
					// to the callback with false. A reply of any other length is kept as the
					// token.
					if (login_result.length() == 4) {
						ZdJoyInstance.logincallback.callback(false, login_result);
						Toast.makeText(mContext, "登录失败", Toast.LENGTH_SHORT).show();
						ZdjoyUtil.setLogin(false);
						ZdjoyUtil.setToken("");
						if (mDialog != null) {
							mDialog.dismiss();
						}
						// Together with the loop call at the end, this lets loop handle the queued
						// toast messages and then return, so the thread ends.
						Looper.myLooper().quitSafely();
					} else {
						// 保存用户名和密码
						// 登陆信息利用配置文件保存，用于下次登录
						SharedPreferences.Editor editor = sharedPreferences.edit();
						editor.putString("user_name", zd_user_name);
						editor.putString("pass_word", zd_password);
						editor.commit();
						if (mDialog != null) {
							mDialog.dismiss();
						}
						ZdjoyUtil.setLogin(true);
						ZdjoyUtil.setUser_name(zd_user_name);
						ZdjoyUtil.setToken(login_result);
						// 登录成功后，判断是否是成人通道
						// 0-->不是，1-->是
						int is_adult = Check_Adult(zd_user_name);
						if (is_adult == 0) {
							// Cleared so ZdJoyFullinfoActivity skips its relogin toast.
							ZdJoyInstance.fromUserInfo = false;
							Intent i = new Intent(mContext, ZdJoyFullinfoActivity.class);
							startActivity(i);
							finish();
							Looper.myLooper().quitSafely();
						} else {
							// 获取实名卡信息
							String card_name = HttpUtil.GetCradName(mContext, zd_user_name);
							// The decoded reply must hold the card number, then ';', then the
							// name, in that order.
							String[] card = URLDecoder.decode(card_name).split(";");
							String card_no = card[0];
							String name = card[1];
							ZdjoyUtil.setP_card(card_no);
							ZdjoyUtil.setP_name(name);
							ZdjoyUtil.setIs_adult(1);
							// Fired after ZdjoyUtil holds the card, name and adult flag.
							ZdJoyInstance.logincallback.callback(true, login_result);
							// The float icon's window is added from this thread, so its looper keeps running.
							ZdJoyInstance.showFloatView((Activity) mContext);
							ZdJoyInstance.ChargeImageNormal((Activity) mContext);
							((Activity) mContext).finish();
						}
					}
					Looper.loop();
				}
			}).start();

		} else if (v_id == id("b_register")) {
			showRoundProcessDialog(mContext, layout("zd_common_progress_small"));
			new Thread(new Runnable() {
				@Override
				public void run() {
					Looper.prepare();
					// No network work happens here; the worker only starts registration, hides the
					// dialog and closes this screen.
					Intent i = new Intent(mContext, ZdJoyRegisterActivity.class);
					startActivity(i);
					if (mDialog != null) {
						mDialog.dismiss();
					}
					finish();
					Looper.myLooper().quitSafely();
					Looper.loop();
				}
			}).start();

		} else if (v_id == id("b_register_one_key")) {
			showRoundProcessDialog(mContext, layout("zd_common_progress_small"));
			new Thread(new Runnable() {
				@Override
				public void run() {
					Looper.prepare();
					// 每个一键注册账号各有一个随机密码
					String onekey_password = String.valueOf(10000000 + new SecureRandom().nextInt(90000000));
					String onekey_register = HttpUtil.OnekeyRegister(mContext, ZdjoyUtil.getChannelID(), onekey_password);
					// Same rule as login: a four-character reply is a failure, and anything else
					// is the new account name.
					if (onekey_register.length() == 4) {
						Toast.makeText(mContext, "注册失败", Toast.LENGTH_SHORT).show();
						if (mDialog != null) {
							mDialog.dismiss();
						}
					} else {
						// Stored so the next visit prefills the account. No login happens here;
						// the user still has to tap login.
						SharedPreferences.Editor editor = sharedPreferences.edit();
						editor.putString("user_name", onekey_register);
						editor.putString("pass_word", onekey_password);
						editor.commit();
						((Activity) mContext).runOnUiThread(new Runnable() {
							@Override
							public void run() {
								zd_user_name_text.setText(onekey_register);
								zd_password_text.setText(onekey_password);
							}
						});
						if (mDialog != null) {
							mDialog.dismiss();
						}
						Looper.loop();
					}
				}
			}).start();
		}
	}

	/**
	 * Keeps the clear button visible only while the trimmed text is non-empty, so typing "  "
	 * hides it.
	 */
	TextWatcher clear_user_name = new TextWatcher() {
		@Override
		public void beforeTextChanged(CharSequence s, int start, int count, int after) {

		}

		@Override
		public void onTextChanged(CharSequence s, int start, int before, int count) {
			if (zd_user_name_text.getText().toString().trim().equals("")) {
				clearAccountName.setVisibility(View.INVISIBLE);
			} else
				clearAccountName.setVisibility(View.VISIBLE);
		}

		@Override
		public void afterTextChanged(Editable s) {

		}
	};
//----------------------------显示进度条------------------------------
	public void showRoundProcessDialog(Context mContext, int layout) {
		DialogInterface.OnKeyListener keyListener = new DialogInterface.OnKeyListener() {
			@Override
			public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
				// Consumes Home and Search; every other key gets the dialog's default handling.
				if (keyCode == KeyEvent.KEYCODE_HOME || keyCode == KeyEvent.KEYCODE_SEARCH) {
					return true;
				} else {
					return false;
				}
			}

		};

		mDialog.setOnKeyListener(keyListener);
		mDialog.show();

		// Called after show() so it replaces the content AlertDialog installs when first shown.
		mDialog.setContentView(layout("zd_common_progress_small"));
	}
//--------------------------查看当前是否是成人账号------------------------
	public int Check_Adult(String user_name) {
		// Blocking network call; the login worker thread is its only caller.
		return HttpUtil.CheckAdult(mContext, user_name);
	}

//	-----------------------弹出提示信息-----------------------------------
	public static void alert(String message) {
		// Built on mContext, so the dialog appears over the latest login activity, and its OK
		// button only closes it.
		AlertDialog.Builder bld = new AlertDialog.Builder(mContext);
		bld.setMessage(message);
		bld.setNeutralButton("OK", null);
		bld.create().show();
	}
//	---------------------------资源ID获取---------------------------
	protected static int id(String name) {
		return ResourseUtil.getResource(mContext, "id", name);
	}

	protected static int layout(String name) {
		return ResourseUtil.getResource(mContext, "layout", name);
	}
//	---------------------------监听手机返回事件-------------------------
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Back reports a failed login with an empty message and closes the screen; every key
		// returns false.
		if(keyCode == KeyEvent.KEYCODE_BACK){
			ZdJoyInstance.logincallback.callback(false, "");
			finish();
		}
		return false;
	}
}
