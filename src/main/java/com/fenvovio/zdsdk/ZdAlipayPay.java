/*
 * Starts an Alipay payment. A background thread places an order tagged alipay, fetches a sign,
 * runs PayTask with it and records the outcome, then finishes the pay screen whether or not the
 * payment went through.
 */
package com.fenvovio.zdsdk;

import android.app.Activity;
import android.content.Context;

import com.alipay.sdk.app.PayTask;
import com.fenvovio.util.HttpUtil;
import com.ralvilin.Listener.ZdJoyCallbackListener;
import com.ralvilin.Listener.ZdJoyPayInfo;

/**
 * 支付宝支付：下单、取签名后交给支付宝，按它的返回结束支付界面
 */
public class ZdAlipayPay {

	public static void Gopay(Context context, ZdJoyPayInfo payinfo,
			ZdJoyCallbackListener<ZdJoyPayInfo> callback) {
		final Activity activity = (Activity) context;
		ZdJoyPayActivity.showRoundProcessDialog(context, ZdJoyPayActivity.layout("zd_common_progress_small"));
		new Thread(new Runnable() {
			@Override
			public void run() {
				String order_id = WeixinPay.createOrder(activity, "alipay");
				String sign = order_id == null ? "" : HttpUtil.Get_alipay_sign(ZdJoyPayInfo.getSubject(),
						ZdJoyPayInfo.getBody(), ZdJoyPayInfo.getPrice(), order_id);
				ZdJoyPayActivity.mDialog.dismiss();
				ZdJoyPayInfo.setPay_type("01");
				// The && skips PayTask when there is no sign, which leaves pay_info false. Pay
				// type 01 is set on both paths.
				ZdJoyPayActivity.pay_info = !sign.equals("") && new PayTask(activity).pay(sign);
				activity.finish();
			}
		}).start();
	}
}
