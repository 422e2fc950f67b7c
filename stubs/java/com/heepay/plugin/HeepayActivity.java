package com.heepay.plugin;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

/**
 * Stand-in for Huifubao's (WeChat) pay screen, a billing service: it answers result 4128 with
 * respCode "00" (unpaid) unless a test's own call sets paid ("01").
 */
public class HeepayActivity extends Activity {
	public static boolean paid = false;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setResult(4128, new Intent().putExtra("respCode", paid ? "01" : "00"));
		// Finishes at once without a screen, unlike Heepay's, which waits for the user.
		finish();
	}
}
