/*
 * Holds the calls between the game and Java. init must run before ReCheckPay, which reads
 * preferences through the stored activity.
 */
package com.util.game;

import android.app.Activity;
import android.content.SharedPreferences;

/**
 * 游戏与 Java 层之间的桥：native 方法在 libtankio 中
 */
public class DeviceUtil {
	private static Activity mActivity;

	public static native void nativeFangKaResult(String roomId);

	public static native void nativeInviteResult(String inviteId);

	public static native void nativeScanOpenResult(String result);

	public static native void nativeLoginResult(boolean isSuccess, String token);

	public static native void nativePayResult(String order);

	public static void init(Activity activity) {
		mActivity = activity;
	}

	/**
	 * 把支付界面记下的已支付订单（ntype;order_id，以 & 相连）交给游戏，然后清掉记录
	 */
	public static void ReCheckPay() {
		SharedPreferences sp = mActivity.getSharedPreferences("zdjoys", Activity.MODE_PRIVATE);
		String orders = sp.getString("ordersuccess", "");
		if (orders.equals("")) {
			return;
		}
		// The entry is removed and committed before the orders go to the game, so a second call
		// hands nothing over. For example, "weixin;A1&weixin;B2" gives two calls and then none.
		sp.edit().remove("ordersuccess").commit();
		for (String order : orders.split("&")) {
			nativePayResult(order);
		}
	}
}
