/*
 * Asks the logged-in user for a real name and ID card number and submits them for checking. Submit
 * runs the HTTP check on a worker thread behind a progress dialog. A reply of 1 stores the name,
 * card and adult flag in ZdjoyUtil, shows the float view and reports login success; any other
 * reply reveals the error text. Skipping, with the jump button or Back, also reports login
 * success, but sets the adult flag to 0.
 */
package com.fenvovio.zdsdk;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.fenvovio.util.HttpUtil;
import com.fenvovio.util.ResourseUtil;
import com.fenvovio.util.ZdJoyInstance;
import com.ralvilin.Listener.ZdjoyUtil;

/**
 * 补全信息提示
 */

public class ZdJoyFullinfoActivity extends Activity implements View.OnClickListener {

	/**
	 * Static so the static id and layout helpers can resolve resources; it is set first in
	 * onCreate.
	 */
	static private Context mContext;
	private EditText at_name;
	private EditText at_name_card;
	private Button b_submit;
	private Button b_jump;
	private Dialog mDialog;
	/**
	 * Written by the worker thread and read later by the UI runnable that stores the verified
	 * values.
	 */
	private String name;
	private String name_card;
	private TextView tx_commom_error;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		mContext = this;
		setContentView(layout("zd_joy_write_fullinfo"));
		mDialog = new AlertDialog.Builder(mContext).create();
		initView();
	}

	private void initView() {
		tx_commom_error = (TextView) findViewById(id("tv_commonError"));
		at_name = (EditText) findViewById(id("at_name"));
		at_name_card = (EditText) findViewById(id("at_name_card"));
		b_submit = (Button) findViewById(id("b_submit"));
		b_jump = (Button) findViewById(id("b_jump"));
		b_submit.setOnClickListener(this);
		b_jump.setOnClickListener(this);
	}

	public void onClick(View v) {
		int v_id = v.getId();
		if (v_id == id("b_submit")) {
			showRoundProcessDialog(mContext, layout("zd_common_progress_small"));
			new Thread(new Runnable() {
				@Override
				public void run() {
					// Gives the worker thread its own Looper, which the loop and quit calls at the
					// end of run rely on.
					Looper.prepare();
					name = at_name.getText().toString().trim();
					name_card = at_name_card.getText().toString().trim();
					// A blocking network call, which is why it runs off the UI thread.
					String res = HttpUtil.CheckCardInfo(mContext, ZdjoyUtil.getUser_name(), name, name_card);
					// Replies that are not all digits become 0. For example, "1" gives 1 and takes
					// the success path, while "" or "error" gives 0 and shows the error.
					int result = res.matches("\\d+") ? Integer.parseInt(res) : 0;
					if (result == 1) {
						if (mDialog != null) {
							mDialog.dismiss();
						}
						runOnUiThread(new Runnable() {
							@Override
							public void run() {
								// The login screen sets fromUserInfo to false before opening this
								// activity, so on that path no relogin toast appears.
								if(ZdJoyInstance.fromUserInfo){
									Toast.makeText(getApplicationContext(), "信息已完善，请重新登录享受游戏！", Toast.LENGTH_LONG).show();
								}
								//显示浮点
								ZdJoyInstance.showFloatView((Activity)mContext);
								ZdJoyInstance.ChargeImageNormal((Activity)mContext);
								ZdjoyUtil.setIs_adult(1);
								ZdjoyUtil.setP_name(name);
								ZdjoyUtil.setP_card(name_card);
								tx_commom_error.setVisibility(View.INVISIBLE);
								// Fired only after ZdjoyUtil holds the name, card and adult flag,
								// so the listener can read them.
								ZdJoyInstance.logincallback.callback(true, ZdjoyUtil.getToken());
								finish();
							}

						});

					} else {
						if (mDialog != null) {
							mDialog.dismiss();
						}
						runOnUiThread(new Runnable() {
							@Override
							public void run() {
								// The form stays open, so the user can correct the fields and
								// submit again.
								tx_commom_error.setVisibility(View.VISIBLE);
							}
						});

					}
					// quitSafely comes before loop, so loop only handles messages already queued
					// and then returns, which lets the thread end.
					Looper.myLooper().quitSafely();
					Looper.loop();
				}

			}).start();

		} else if (v_id == id("b_jump")) {

			// Skipping still reports success with the current token. Only the adult flag of 0 and
			// the ChargeImageView call differ from the verified path.
			ZdJoyInstance.logincallback.callback(true, ZdjoyUtil.getToken());
			ZdJoyInstance.showFloatView(this);
			ZdjoyUtil.setIs_adult(0);
			ZdJoyInstance.ChargeImageView((Activity)mContext);
			finish();
		}
	}
//---------------------------显示进度条--------------------------
	public void showRoundProcessDialog(Context mContext, int layout) {
		DialogInterface.OnKeyListener keyListener = new DialogInterface.OnKeyListener() {
			@Override
			public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
				if (keyCode == KeyEvent.KEYCODE_HOME || keyCode == KeyEvent.KEYCODE_SEARCH) {
					return true;
				} else {
					return false;
				}
			}

		};

		mDialog.setOnKeyListener(keyListener);
		mDialog.show();

		mDialog.setContentView(layout("zd_common_progress_small"));
	}

//------------------------------资源ID获取-----------------------------
	protected static int id(String name) {
		return ResourseUtil.getResource(mContext, "id", name);
	}

	protected static int layout(String name) {
		return ResourseUtil.getResource(mContext, "layout", name);
	}
	
//	---------------监听手机的返回键----------------
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		switch (keyCode) {
		// Back behaves exactly like the jump button.
		case KeyEvent.KEYCODE_BACK:
			ZdJoyInstance.logincallback.callback(true, ZdjoyUtil.getToken());
			//显示浮点
			ZdJoyInstance.showFloatView(this);
			ZdjoyUtil.setIs_adult(0);
			ZdJoyInstance.ChargeImageView((Activity)mContext);
			finish();
			break;
		}
		// Returns false for every key, including Back after it has been handled here.
		return false;
	}

}
