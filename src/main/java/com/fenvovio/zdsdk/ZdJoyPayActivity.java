/*
 * Runs a payment screen that starts paying as soon as it opens and lets the user switch payment
 * channel. onCreate copies the pending order and result listener from ZdJoyInstance into static
 * fields. It then launches WeixinPay or ZdAlipayPay, depending on which app package is installed.
 * onActivityResult turns the returned codes into the static pay_info flag, stamps a pay type on
 * ZdJoyPayInfo and finishes. onDestroy then posts pay_info to mHandler, which reports true or
 * false to the listener once for each destroyed instance.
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
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.shengpay.express.smc.enums.TransStatus;
import com.shengpay.express.smc.utils.LogUtil;
import com.fenvovio.util.ResourseUtil;
import com.fenvovio.util.ZdJoyInstance;
import com.ralvilin.Listener.ZdJoyCallbackListener;
import com.ralvilin.Listener.ZdJoyPayInfo;

import java.util.List;

public class ZdJoyPayActivity extends Activity implements View.OnClickListener {
	/**
	 * Created in onCreate, so showRoundProcessDialog can only run after an instance has been
	 * created.
	 */
	public static Dialog mDialog;
	private static TextView price_text = null;
	private static TextView username_text;
	private static ImageView goback_icon = null;
	private static TextView unicon_text;
	private static TextView zhifubao_text;
	private static TextView wechat_text = null;
	private static TextView chargecard_text;
	private static TextView gamecard_text;
	/**
	 * Set in onCreate and read by id, layout, alert and isPackageExists, so each of those needs an
	 * instance to have been created first.
	 */
	private static Context mContext;
	private static ZdJoyCallbackListener<ZdJoyPayInfo> mcallback;
	private static ZdJoyPayInfo mpayinfo;
	public static SharedPreferences sharedPreferences;
	/**
	 * Outcome flag read by onDestroy: false by default and reset in onCreate; only the success
	 * branches of onActivityResult set it to true.
	 */
	public static boolean pay_info;
	public static final int PAY_SUCCESS = 1;
	public static final int PAY_FAILED = 2;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		mContext = this;
		mpayinfo = ZdJoyInstance.mpayinfo;
		mcallback = ZdJoyInstance.paycallback;
		// The "zdjoys" preference file holds the "ordersuccess" list that onActivityResult appends
		// to.
		sharedPreferences = getSharedPreferences("zdjoys", MODE_PRIVATE);
		setContentView(layout("zd_activity_pay"));
		mDialog = new AlertDialog.Builder(this).create();
		initView();
		// Reset so that a success left over from an earlier instance is not reported by this one's
		// onDestroy.
		pay_info = false;

		// Picks the automatic first attempt: WeixinPay if the first package is installed,
		// otherwise ZdAlipayPay, which is used by both remaining branches.
		if (isPackageExists("com.tencent.mm")) {
			WeixinPay.Gopay(mContext, mpayinfo, mcallback);
		} else if (isPackageExists("com.eg.android.AlipayGphone")) {
			ZdAlipayPay.Gopay(mContext, mpayinfo, mcallback);
		} else {
			ZdAlipayPay.Gopay(mContext, mpayinfo, mcallback);
		}
	}

	@SuppressLint("NewApi")
	private void initView() {
		goback_icon = (ImageView) findViewById(id("goback_icon"));
		username_text = (TextView) findViewById(id("username_text"));
		price_text = (TextView) findViewById(id("price_text"));
		unicon_text = (TextView) findViewById(id("unicon_text"));
		zhifubao_text = (TextView) findViewById(id("zhifubao_text"));
		wechat_text = (TextView) findViewById(id("wechat_text"));
		goback_icon.setOnClickListener(this);
		unicon_text.setOnClickListener(this);
		zhifubao_text.setOnClickListener(this);
		wechat_text.setOnClickListener(this);
		// Subject and price come from static getters on ZdJoyPayInfo, not from the mpayinfo
		// instance.
		username_text.setText(ZdJoyPayInfo.getSubject());
		price_text.setText(ZdJoyPayInfo.getPrice() + " 元");
	}

	@Override
	public void onClick(View v) {
		int v_id = v.getId();
		if (v_id == id("goback_icon")) {
			// Clears the pay type before leaving; pay_info is still false here unless a result
			// already set it, so onDestroy reports failure.
			ZdJoyPayInfo.setPay_type("");
			this.finish();
		} else if (v_id == id("unicon_text")) {
			UniconPay.Gopay(mContext, mpayinfo, mcallback);
		} else if (v_id == id("zhifubao_text")) {
			ZdAlipayPay.Gopay(mContext, mpayinfo, mcallback);
		} else if (v_id == id("wechat_text")) {
			// The price string is parsed as a float, so "1.5" only shows the minimum-amount toast,
			// while "2" goes on to WeixinPay.
			if (Float.valueOf(ZdJoyPayInfo.getPrice()) < 2f) {
				Toast.makeText(mContext, "微信支付至少2元", Toast.LENGTH_SHORT).show();
			} else {
				WeixinPay.Gopay(mContext, mpayinfo, mcallback);
			}
		} else if (v_id == id("chargecard_text")) {
			Toast.makeText(mContext, "暂未开通该支付", Toast.LENGTH_SHORT).show();
		} else if (v_id == id("gamecard_text")) {
			Toast.makeText(mContext, "暂未开通该支付", Toast.LENGTH_SHORT).show();
		}

	}

	/**
	 * Linear scan of every installed application for an exact package-name match; it uses the
	 * static mContext.
	 */
	public static boolean isPackageExists(String targetPackage) {
		PackageManager pm = mContext.getPackageManager();
		List<ApplicationInfo> packages = pm
				.getInstalledApplications(0);
		for (ApplicationInfo packageInfo : packages) {
			if (packageInfo.packageName.equals(targetPackage)) {
				return true;
			}
		}
		return false;
	}

	@Override
	protected void onDestroy() {
		// Posting to mHandler instead of calling the listener directly lets the callback run on a
		// later turn of the handler's looper, after onDestroy returns.
		if (pay_info) {
			mHandler.sendEmptyMessage(PAY_SUCCESS);
		} else {
			mHandler.sendEmptyMessage(PAY_FAILED);
		}
		super.onDestroy();
	}

	/**
	 * Maps PAY_SUCCESS to callback(true) and PAY_FAILED to callback(false), both with the shared
	 * mpayinfo; other message codes are ignored.
	 */
	public static Handler mHandler = new Handler() {
		public void handleMessage(Message msg) {
			switch (msg.what) {
			case PAY_SUCCESS:
				mcallback.callback(true, mpayinfo);
				break;
			case PAY_FAILED:
				mcallback.callback(false, mpayinfo);
				break;
			}
			super.handleMessage(msg);
		}

	};

	/**
	 * Resolves view ids by name at run time through ResourseUtil.
	 */
	protected static int id(String name) {
		return ResourseUtil.getResource(mContext, "id", name);

	}

	protected static int layout(String name) {
		return ResourseUtil.getResource(mContext, "layout", name);

	}

	public static void alert(String message) {
		AlertDialog.Builder bld = new AlertDialog.Builder(mContext);
		bld.setMessage(message);
		bld.setNeutralButton("OK", null);
		bld.create().show();
	}

	/**
	 * The key listener swallows HOME and SEARCH while the progress dialog is up. The content view
	 * is set only after show(), the same order the other activities use.
	 */
	public static void showRoundProcessDialog(Context mContext, int layout) {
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
		mDialog.setContentView(layout("zd_common_progress_small"));
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Only respCode "01" counts as success and records the order. "00" and "-1" finish with
		// pay_info false, and any other code leaves the activity open.
		if (resultCode == 4128) {

			String respCode = data.getExtras().getString("respCode");
			if (!TextUtils.isEmpty(respCode)) {
				if ("01".equals(respCode)) {
					String sp_order = sharedPreferences.getString(
							"ordersuccess", "");
					SharedPreferences.Editor editor = sharedPreferences.edit();
					// Entries are ntype;order_id joined by "&". For example, stored "a;1" plus new
					// "b;2" becomes "a;1&b;2".
					String order_success = ZdJoyPayInfo.getNtype() + ";"
							+ ZdJoyPayInfo.getOrder_id();
					if (sp_order.equals("")) {
						editor.putString("ordersuccess", order_success);
						editor.commit();
					} else {
						order_success = sp_order + "&" + order_success;
						editor.putString("ordersuccess", order_success);
						editor.commit();
					}
					ZdJoyPayInfo.setPay_type("02");
					pay_info = true;
					this.finish();
				}
				if ("00".equals(respCode)) {
					ZdJoyPayInfo.setPay_type("02");
					pay_info = false;
					this.finish();
				}
				if ("-1".equals(respCode)) {
					ZdJoyPayInfo.setPay_type("02");
					pay_info = false;
					this.finish();
				}

			}

		}
		// This is a separate check, not an else, on requestCode 1001 and resultCode 1002. Every
		// TransStatus outcome sets pay type "03" and finishes, and only isSuccess sets pay_info to
		// true.
		if (requestCode == 1001 && resultCode == 1002) {
			String returnValue = data.getStringExtra("returnValue");
			LogUtil.d("ExpressSmcClientActivity",
					"returnValue=" + returnValue);
			if (TransStatus.isSuccess(returnValue)) {
				ZdJoyPayInfo.setPay_type("03");
				pay_info = true;
				this.finish();
			} else if (TransStatus.isFailed(returnValue)) {
				ZdJoyPayInfo.setPay_type("03");
				pay_info = false;
				this.finish();
			} else {
				ZdJoyPayInfo.setPay_type("03");
				pay_info = false;
				this.finish();
			}
		}

	}

}
