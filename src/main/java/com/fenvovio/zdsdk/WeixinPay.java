/*
 * Holds the WeChat payment start, plus the order and failure steps that UniconPay and ZdAlipayPay
 * also call. Gopay places an order on a background thread and fetches a sign for it. It then
 * either ends the pay screen unpaid with type 02 or passes the sign to HeepayActivity under
 * request code 0.
 */
package com.fenvovio.zdsdk;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.fenvovio.util.HttpUtil;
import com.heepay.plugin.HeepayActivity;
import com.ralvilin.Listener.ZdJoyCallbackListener;
import com.ralvilin.Listener.ZdJoyPayInfo;

/**
 * 微信支付（汇付宝）：下单、取签名后交给汇付宝，结果回到 ZdJoyPayActivity.onActivityResult
 */
public class WeixinPay {

	public static void Gopay(Context context, ZdJoyPayInfo payinfo,
			ZdJoyCallbackListener<ZdJoyPayInfo> callback) {
		final Activity activity = (Activity) context;
		ZdJoyPayActivity.showRoundProcessDialog(context, ZdJoyPayActivity.layout("zd_common_progress_small"));
		new Thread(new Runnable() {
			@Override
			public void run() {
				String order_id = createOrder(activity, "weixin");
				// When there is no order, no sign is requested. The empty string then takes the
				// unpaid branch, as an empty sign from the server does.
				String sign = order_id == null ? "" : HttpUtil.Get_weixin_sign(ZdJoyPayInfo.getSubject(),
						ZdJoyPayInfo.getBody(), ZdJoyPayInfo.getPrice(), order_id, order_id);
				ZdJoyPayActivity.mDialog.dismiss();
				if (sign.equals("")) {
					endUnpaid(activity, "02");
				} else {
					Intent i = new Intent(activity, HeepayActivity.class);
					activity.startActivityForResult(i.putExtra("sign", sign), 0);
				}
			}
		}).start();
	}

	/** 在服务器上下单，记下订单号和渠道；失败时返回 null */
	static String createOrder(Activity activity, String ntype) {
		String order_id = HttpUtil.Create_Order(activity, ZdJoyPayInfo.getPlatId(),
				ZdJoyPayInfo.getServerId(), ZdJoyPayInfo.getLoginId(), ZdJoyPayInfo.getPrice());
		ZdJoyPayInfo.setOrder_id(order_id);
		ZdJoyPayInfo.setNtype(ntype);
		return order_id;
	}

	/** 下单或签名失败：按未支付结束支付界面 */
	static void endUnpaid(Activity activity, String pay_type) {
		ZdJoyPayInfo.setPay_type(pay_type);
		// Setting pay_info to false marks the payment unpaid for the pay screen, which is finished
		// next.
		ZdJoyPayActivity.pay_info = false;
		activity.finish();
	}
}
