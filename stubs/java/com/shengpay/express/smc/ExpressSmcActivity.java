package com.shengpay.express.smc;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.shengpay.express.smc.enums.TransStatus;

/**
 * Stand-in for Shengpay's (UnionPay card) pay screen, a billing service: it answers result 1002
 * with an unpaid returnValue unless a test's own call sets paid.
 */
public class ExpressSmcActivity extends Activity {
	public static boolean paid = false;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		TransStatus status = paid ? TransStatus.SUCCESS : TransStatus.FAILED;
		setResult(1002, new Intent().putExtra("returnValue", status.name()));
		// Finishes at once without a screen, unlike Shengpay's, which waits for the user.
		finish();
	}
}
