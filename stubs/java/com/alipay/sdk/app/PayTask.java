package com.alipay.sdk.app;

import android.app.Activity;
import android.util.Log;

/**
 * Stand-in for Alipay's pay call, a billing service: it answers unpaid unless a test's own call
 * sets paid.
 */
public class PayTask {
	public static boolean paid = false;

	public PayTask(Activity activity) {
	}

	/** Returns whether the order behind the sign was paid. */
	public boolean pay(String sign) {
		Log.i("PayTask", "pay " + sign);
		// No pay screen is shown in this stub, unlike Alipay's call, which opens one.
		return paid;
	}
}
