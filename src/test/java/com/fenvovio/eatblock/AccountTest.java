/*
 * Robolectric tests of registration, login, one-key accounts and real-name checks against the
 * local AccountServer. They are driven through the SDK screens with AppHost and, for some steps,
 * by calling HttpUtil directly. Each test builds a fresh AppHost, which resets login state, and
 * makes new account names so that no two registrations share one. What reaches the game is read
 * back from the log tag tankio.
 */
package com.fenvovio.eatblock;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import com.fenvovio.stub.AccountServer;
import com.fenvovio.util.HttpUtil;
import com.fenvovio.util.ZdJoyInstance;
import com.fenvovio.zdsdk.ZdJoyFullinfoActivity;
import com.fenvovio.zdsdk.ZdJoyLoginActivity;
import com.fenvovio.zdsdk.ZdJoyRegisterActivity;
import com.fenvovio.zdsdk.ZdJoyUserInfoActivity;
import com.ralvilin.Listener.ZdjoyUtil;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class AccountTest {
	/**
	 * Counts the names made in this JVM, so two calls within one nanoTime reading still differ.
	 */
	private static int accounts = 0;

	static String newName() {
		// For example, nanoTime 123456789012 keeps its last eight digits, 56789012, and with count
		// 1 the name is acct567890121. The digits are joined rather than added, because the string
		// comes first.
		return "acct" + System.nanoTime() % 100000000 + (++accounts);
	}

	/** A new account registered with password secret1. */
	static String registered() {
		String name = newName();
		HttpUtil.Register(null, name, "secret1", 1);
		return name;
	}

	/** A registered account whose real name the server has, so it logs in as adult. */
	static String adultAccount() {
		String name = registered();
		HttpUtil.CheckCardInfo(null, name, "Zhang", "11010519900307123X");
		return name;
	}

	static String lastGameLog() {
		List<ShadowLog.LogItem> logs = ShadowLog.getLogsForTag("tankio");
		// Returns the newest message under tankio, where each game-side call appears as its name
		// and then its arguments, or "" when there is none.
		return logs.isEmpty() ? "" : logs.get(logs.size() - 1).msg;
	}

	/** Logs in from the game's start and returns the real-name screen that a new account reaches. */
	static ZdJoyFullinfoActivity loginToRealName(AppHost host, String name, String password) throws Exception {
		// host.follow returns the next started screen cast to the caller's type, so landing on any
		// screen other than the real-name one fails here with ClassCastException.
		host.view(host.openLogin(name, password), "b_login").performClick();
		return host.follow();
	}

	@Test
	public void registeredAccountLogsInAndReachesRealName() throws Exception {
		AppHost host = new AppHost();
		String name = newName();
		ZdJoyLoginActivity login = host.openLogin("", "");
		host.view(login, "b_register").performClick();
		ZdJoyRegisterActivity register = host.follow();
		((TextView) host.view(register, "at_register_account")).setText(name);
		((TextView) host.view(register, "et_register_password")).setText("secret1");
		host.view(register, "b_register_all").performClick();
		assertTrue(host.follow() instanceof ZdJoyFullinfoActivity);
		assertTrue(ZdjoyUtil.isLogin());
		// Waits for the register screen's threads to end, so none of them can change the shared
		// login state after the next AppHost resets it.
		host.waitFor(() -> !AppHost.running(ZdJoyRegisterActivity.class));

		AppHost again = new AppHost();
		assertTrue(loginToRealName(again, name, "secret1") != null);
		assertEquals(name, ZdjoyUtil.getUser_name());
	}

	@Test
	public void registerRefusesTakenNameAndShortPassword() throws Exception {
		String name = newName();
		// A successful reply is longer than four characters. A taken name and the five-character
		// password 12345 both get 注册失败.
		assertTrue(HttpUtil.Register(null, name, "secret1", 1).length() > 4);
		assertEquals("注册失败", HttpUtil.Register(null, name, "secret1", 1));
		assertEquals("注册失败", HttpUtil.Register(null, newName(), "12345", 1));
	}

	@Test
	public void wrongPasswordAndEmptyFieldAreRefused() throws Exception {
		String name = registered();
		for (String password : new String[] { "wrong12", "" }) {
			AppHost host = new AppHost();
			ZdJoyLoginActivity login = host.openLogin(name, password);
			host.view(login, "b_login").performClick();
			host.waitFor(() -> "登录失败".equals(ShadowToast.getTextOfLatestToast()));
			// The game hears about the failure with the same text as the toast.
			assertEquals("nativeLoginResult false 登录失败", lastGameLog());
			assertTrue(!ZdjoyUtil.isLogin() && !login.isFinishing());
			// The toast is cleared so the next pass waits for its own toast, not this one.
			ShadowToast.reset();
		}
	}

	@Test
	public void oneKeyAccountsGetTheirOwnPasswordsFillTheFormAndLogIn() throws Exception {
		AppHost host = new AppHost();
		ZdJoyLoginActivity login = host.openLogin("", "");
		TextView account = host.view(login, "at_account");
		List<String> passwords = new java.util.ArrayList<>();
		// Makes two one-key registrations; each waits until the account field differs from its
		// value before the click.
		for (int i = 0; i < 2; i++) {
			String before = account.getText().toString();
			host.view(login, "b_register_one_key").performClick();
			host.waitFor(() -> !account.getText().toString().equals(before));
			passwords.add(((TextView) host.view(login, "et_password")).getText().toString());
		}
		assertTrue(account.getText().toString().startsWith("player"));
		assertNotEquals(passwords.get(0), passwords.get(1));
		assertEquals(View.VISIBLE, host.view(login, "b_clearAccountName").getVisibility());
		host.view(login, "b_login").performClick();
		assertTrue(host.follow() instanceof ZdJoyFullinfoActivity);
		assertEquals(account.getText().toString(), ZdjoyUtil.getUser_name());
		// Passwords go in the request body, never in an address that a log keeps.
		assertFalse(AccountServer.requests.toString().contains("password"));
	}

	@Test
	public void realNameMakesTheAccountAdult() throws Exception {
		AppHost host = new AppHost();
		String name = registered();
		ZdJoyFullinfoActivity info = loginToRealName(host, name, "secret1");
		((TextView) host.view(info, "at_name")).setText("Zhang San");
		((TextView) host.view(info, "at_name_card")).setText("1101051990");
		host.view(info, "b_submit").performClick();
		host.waitFor(() -> host.view(info, "tv_commonError").getVisibility() == View.VISIBLE);
		assertEquals(0, ZdjoyUtil.getIs_adult());

		((TextView) host.view(info, "at_name_card")).setText("11010519900307123X");
		host.view(info, "b_submit").performClick();
		host.waitFor(info::isFinishing);
		assertEquals(1, ZdjoyUtil.getIs_adult());
		assertTrue(lastGameLog().startsWith("nativeLoginResult true "));

		// An adult account logs in straight through, with its real name fetched.
		AppHost again = new AppHost();
		ZdJoyLoginActivity login = again.openLogin(name, "secret1");
		host.view(login, "b_login").performClick();
		again.waitFor(login::isFinishing);
		assertEquals("Zhang San", ZdjoyUtil.getP_name());
		assertEquals("11010519900307123X", ZdjoyUtil.getP_card());
		// Logged in already: the listener of this call hears the token.
		List<String> heard = new java.util.ArrayList<>();
		ZdJoyInstance.Login(login, false, (isSuccess, token) -> heard.add(isSuccess + " " + token));
		assertEquals(List.of("true " + ZdjoyUtil.getToken()), heard);

		Activity user = again.launch(ZdJoyUserInfoActivity.class, null);
		assertEquals(name, ((TextView) again.view(user, "at_account")).getText().toString());
		assertEquals("11010519900307****", ((TextView) again.view(user, "et_namecard")).getText().toString());
		assertEquals(View.INVISIBLE, again.view(user, "b_login").getVisibility());
	}

	@Test
	public void skipLogsInUnderAgeAndUserInfoOffersRealName() throws Exception {
		AppHost host = new AppHost();
		String name = registered();
		ZdJoyFullinfoActivity info = loginToRealName(host, name, "secret1");
		host.view(info, "b_jump").performClick();
		assertTrue(info.isFinishing());
		assertEquals(0, ZdjoyUtil.getIs_adult());
		assertTrue(lastGameLog().startsWith("nativeLoginResult true "));

		Activity user = host.launch(ZdJoyUserInfoActivity.class, null);
		assertEquals("未完善", ((TextView) host.view(user, "et_namecard")).getText().toString());
		host.view(user, "b_login").performClick();
		assertTrue(host.follow() instanceof ZdJoyFullinfoActivity);
	}

	@Test
	public void unreachableServerLeavesTheAccountUnverified() throws Exception {
		AppHost host = new AppHost();
		ZdJoyFullinfoActivity info = loginToRealName(host, registered(), "secret1");
		((TextView) host.view(info, "at_name")).setText("Zhang");
		((TextView) host.view(info, "at_name_card")).setText("11010519900307123X");
		// With the server down, CheckAdult answers 0 and submitting shows the error. The finally
		// block restarts the server even if an assertion fails, so later tests still find it.
		AccountServer.stop();
		try {
			assertEquals(0, HttpUtil.CheckAdult(null, ZdjoyUtil.getUser_name()));
			host.view(info, "b_submit").performClick();
			host.waitFor(() -> host.view(info, "tv_commonError").getVisibility() == View.VISIBLE);
		} finally {
			AccountServer.start(AppHost.PRICE);
		}
		assertEquals(0, ZdjoyUtil.getIs_adult());
	}

	@Test
	public void serverLookUps() {
		assertEquals("127.0.0.1", HttpUtil.GetIP(null));
		assertEquals(AppHost.PRICE, HttpUtil.GetPrice());
	}
}
