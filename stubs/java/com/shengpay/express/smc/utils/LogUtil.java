package com.shengpay.express.smc.utils;

import android.util.Log;

/** Stand-in for Shengpay's (billing) log helper. */
public class LogUtil {

	public static void d(String tag, String msg) {
		Log.d(tag, msg);
	}
}
