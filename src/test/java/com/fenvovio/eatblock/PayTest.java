/*
 * Drives the SDK's pay flow under Robolectric. Each test starts the game, opens the pay screen
 * through ZdJoyInstance.Pay and lets the Alipay, Huifubao or Shengpay classes answer paid or
 * unpaid according to their static paid flags. It then checks the booleans the game's callback
 * hears, the pay type and order fields read back from ZdJoyPayInfo, and the order saved in
 * preferences. Those flags outlive a test, so they are reset after each one.
 */
package com.fenvovio.eatblock;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.pm.PackageInfo;
import android.widget.TextView;

import com.alipay.sdk.app.PayTask;
import com.fenvovio.util.ZdJoyInstance;
import com.fenvovio.zdsdk.ZdJoyPayActivity;
import com.heepay.plugin.HeepayActivity;
import com.ralvilin.Listener.ZdJoyPayInfo;
import com.shengpay.express.smc.ExpressSmcActivity;

import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class PayTest {
	/**
	 * Holds each result the pay callback receives, in order. waitForAnswer polls this list until
	 * the first result arrives, and tests clear it before paying again.
	 */
	private final List<Boolean> heard = new ArrayList<>();
	private AppHost host;

	@After
	public void unpaid() {
		// The flags are static, so without this reset a paid answer set by one test would leak
		// into the next.
		PayTask.paid = false;
		HeepayActivity.paid = false;
		ExpressSmcActivity.paid = false;
	}

	/** Opens the pay screen from the game as the game pays, with WeChat installed or not. */
	private ZdJoyPayActivity pay(String price, boolean wechat) throws Exception {
		host = new AppHost();
		if (wechat) {
			PackageInfo info = new PackageInfo();
			info.packageName = "com.tencent.mm";
			// A package named com.tencent.mm is what makes WeChat count as installed for the pay
			// screen.
			shadowOf(host.app.getPackageManager()).installPackage(info);
		}
		GameActivity game = host.startGame(null);
		host.follow(); // the login screen
		ZdJoyPayInfo info = new ZdJoyPayInfo();
		// The setters are static, so these values live on the class rather than on info, and the
		// tests read them back through the static getters.
		ZdJoyPayInfo.setSubject("Gold & Gems");
		ZdJoyPayInfo.setBody("gold");
		ZdJoyPayInfo.setPrice(price);
		ZdJoyPayInfo.setPlatId("1");
		ZdJoyPayInfo.setServerId("1");
		ZdJoyPayInfo.setLoginId("player1");
		// With no order id, the pay flow has to make one; waitForAnswer then checks that the id it
		// got is longer than 10 characters.
		ZdJoyPayInfo.setOrder_id(null);
		ZdJoyInstance.Pay(game, info, (isSuccess, message) -> {
			// The callback must hand back the very ZdJoyPayInfo instance that was passed to Pay.
			assertTrue(message == info);
			heard.add(isSuccess);
		});
		// The activity started after the login screen is the pay screen.
		return host.follow();
	}

	private void waitForAnswer() throws Exception {
		host.waitFor(() -> !heard.isEmpty());
		assertTrue(ZdJoyPayInfo.getOrder_id().length() > 10);
	}

	@Test
	public void alipayPaysOnlyWhenItsSdkSaysSo() throws Exception {
		pay("6", false);
		waitForAnswer();
		// Without WeChat the screen answers through Alipay with no click, and an unpaid PayTask
		// yields false.
		assertEquals(List.of(false), heard);
		assertEquals("alipay", ZdJoyPayInfo.getNtype());
		PayTask.paid = true;
		heard.clear();
		pay("6", false);
		waitForAnswer();
		assertEquals(List.of(true), heard);
		// Pay type "01" marks an Alipay payment.
		assertEquals("01", ZdJoyPayInfo.getPay_type());
	}

	@Test
	public void wechatPaysThroughHuifubaoAndRecordsThePaidOrder() throws Exception {
		ZdJoyPayActivity screen = pay("6", true);
		// Runs the Huifubao screen that the pay screen started and delivers its result back to the
		// pay screen.
		host.followForResult(screen);
		waitForAnswer();
		assertEquals(List.of(false), heard);
		// An unpaid order stores nothing under ordersuccess. A paid one stores "weixin;" followed
		// by its order id.
		assertEquals("", host.app.getSharedPreferences("zdjoys", 0).getString("ordersuccess", ""));

		HeepayActivity.paid = true;
		heard.clear();
		screen = pay("6", true);
		host.followForResult(screen);
		waitForAnswer();
		assertEquals(List.of(true), heard);
		assertEquals("weixin;" + ZdJoyPayInfo.getOrder_id(),
				host.app.getSharedPreferences("zdjoys", 0).getString("ordersuccess", ""));
	}

	@Test
	public void unionPayAnswersThroughShengpay() throws Exception {
		for (boolean paid : new boolean[] { false, true }) {
			ExpressSmcActivity.paid = paid;
			heard.clear();
			ZdJoyPayActivity screen = pay("6", true);
			host.nextRequest(screen); // WeChat, left without paying
			host.view(screen, "unicon_text").performClick();
			host.followForResult(screen);
			waitForAnswer();
			assertEquals(List.of(paid), heard);
			assertEquals("unionpay", ZdJoyPayInfo.getNtype());
			// Pay type "03" marks a UnionPay payment.
			assertEquals("03", ZdJoyPayInfo.getPay_type());
		}
	}

	@Test
	public void payScreenShowsTheOrderRefusesSmallWechatAndGoesBack() throws Exception {
		PayTask.paid = true;
		pay("30", false); // an earlier order, paid
		waitForAnswer();
		heard.clear();
		ZdJoyPayActivity screen = pay("1", true);
		assertEquals("Gold & Gems", ((TextView) host.view(screen, "username_text")).getText().toString());
		// The price is shown followed by " 元". WeChat is refused for amounts below 2, so a price
		// of 1 only raises a toast.
		assertEquals("1 元", ((TextView) host.view(screen, "price_text")).getText().toString());
		host.view(screen, "wechat_text").performClick();
		assertEquals("微信支付至少2元", ShadowToast.getTextOfLatestToast());
		host.view(screen, "goback_icon").performClick();
		host.waitFor(() -> !heard.isEmpty());
		// Leaving through the back icon answers false and leaves the pay type empty.
		assertEquals("", ZdJoyPayInfo.getPay_type());
		assertEquals(List.of(false), heard);
	}
}
