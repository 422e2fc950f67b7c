package com.fenvovio.util;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.util.DisplayMetrics;

import com.fenvovio.zdsdk.ZdJoyLoginActivity;
import com.fenvovio.zdsdk.ZdJoyPayActivity;
import com.ralvilin.Listener.ZdJoyCallbackListener;
import com.ralvilin.Listener.ZdJoyPayInfo;
import com.ralvilin.Listener.ZdjoyUtil;
import com.util.game.DeviceUtil;

 /**
  *  Description ： SDK 入口
  */

public class ZdJoyInstance extends Activity {

	public static ZdJoyCallbackListener<String> logincallback;// 登陆回调接口

	public static ZdJoyCallbackListener<ZdJoyPayInfo> paycallback;// 支付回调接口

	public static ZdJoyPayInfo mpayinfo;
	
	public static boolean fromUserInfo = false;
	
	/**
	 * 初始化
	 * 
	 * @Title: Init
	 * @param activity
	 * @param gameid
	 * @param channelID
	 *            void
	 */
	public static synchronized void Init(Activity activity, int gameid,
			int channelID) {
		// Screen size is recorded once here, so a later rotation is not reflected in ZdjoyUtil.
		DisplayMetrics metric = new DisplayMetrics();
		activity.getWindowManager().getDefaultDisplay().getMetrics(metric);
		int width = metric.widthPixels; // 屏幕宽度(像素)
		int height = metric.heightPixels; // 屏幕高度(像素)

		ZdjoyUtil.setHeight(height);
		ZdjoyUtil.setWidth(width);
		ZdjoyUtil.setGameid(gameid);
		ZdjoyUtil.setChannelID(channelID);

		FloatView.creatView(activity);

		DeviceUtil.init(activity);

	}

	/**
	 * 登陆
	 * @Title: Login
	 * @param activity
	 * @param mcallback
	 *            void
	 */
	public static synchronized void Login(Activity activity, Boolean island,
			ZdJoyCallbackListener<String> mcallback) {
		if(ZdjoyUtil.isLogin()){
			// When already logged in, the listener of this call hears the token at once.
			mcallback.callback(true, ZdjoyUtil.getToken());
		}else{
			// The listener is kept in a static field, so the login activity can reach it after it
			// starts; a newer Login call replaces it.
			logincallback = mcallback;
			ZdjoyUtil.setIsland(island);
			Intent i = new Intent(activity, ZdJoyLoginActivity.class);
			activity.startActivity(i);
		}
	}

	/**
	 * 支付
	 * 
	 * @Title: Pay
	 * @param activity
	 * @param payinfo
	 * @param zdJoyPayListener
	 *            void
	 */
	public static synchronized void Pay(Activity activity,
			ZdJoyPayInfo payinfo,
			ZdJoyCallbackListener<ZdJoyPayInfo> zdJoyPayListener) {
		// Payment info and listener are handed to the pay activity through static fields, so a
		// second Pay call before the first finishes overwrites both.
		paycallback = zdJoyPayListener;
		mpayinfo = payinfo;
		Intent i = new Intent(activity, ZdJoyPayActivity.class);
		activity.startActivity(i);
	}

	private static void alert(Activity activity, String message) {
		AlertDialog.Builder bld = new AlertDialog.Builder(activity);
		bld.setMessage(message);
		bld.setNeutralButton("OK", null);
		bld.create().show();

	}

	/**
	 * 显示悬浮窗
	 * @Title: showFloatView
	 * @param activity
	 *            void
	 */
	public static void showFloatView(Activity activity) {
		FloatView.showView(activity);
	}

	public static void removeFloatView(Activity activity) {
		FloatView.removeView(activity);
	}

	public static void ChargeImageView(Activity activity) {
		FloatView.Chargeimage(activity);
	}

	public static void ChargeImageNormal(Activity activity) {
		FloatView.ChargeimageNormal(activity);
	}

}
