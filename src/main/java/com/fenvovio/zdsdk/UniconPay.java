/*
 * Starts a payment from an Activity. Behind a progress dialog, a background thread places an order
 * tagged unionpay. If that fails, the pay screen ends unpaid with type 03; otherwise the order id
 * goes to ExpressSmcActivity under request code 1001.
 */
package com.fenvovio.zdsdk;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.ralvilin.Listener.ZdJoyCallbackListener;
import com.ralvilin.Listener.ZdJoyPayInfo;
import com.shengpay.express.smc.ExpressSmcActivity;

/**
 * 银联支付（盛付通）：下单后交给盛付通，结果（1001/1002）回到 ZdJoyPayActivity.onActivityResult
 */
public class UniconPay {

	public static void Gopay(Context context, ZdJoyPayInfo payinfo,
			ZdJoyCallbackListener<ZdJoyPayInfo> callback) {
		// context must be an Activity, or this cast throws.
		final Activity activity = (Activity) context;
		ZdJoyPayActivity.showRoundProcessDialog(context, ZdJoyPayActivity.layout("zd_common_progress_small"));
		new Thread(new Runnable() {
			@Override
			public void run() {
				String order_id = WeixinPay.createOrder(activity, "unionpay");
				ZdJoyPayActivity.mDialog.dismiss();
				if (order_id == null) {
					WeixinPay.endUnpaid(activity, "03");
				} else {
					Intent i = new Intent(activity, ExpressSmcActivity.class);
					activity.startActivityForResult(i.putExtra("order_id", order_id), 1001);
				}
			}
		}).start();
	}
}
