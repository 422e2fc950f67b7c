/*
 * Robolectric tests of GameActivity's wiring, each on a fresh AppHost. They cover the engine view
 * and login screen at start, share links and scan results passed to the game, paid orders handed
 * over after a delay, the float icon following pause and resume, and the screen orientation
 * following the accelerometer. What reaches the game is read from the log tag tankio, and timed
 * steps move the paused main looper's clock forward with idleFor.
 */
package com.fenvovio.eatblock;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.net.Uri;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import com.fenvovio.util.FloatView;
import com.fenvovio.zdsdk.ZdJoyLoginActivity;

import java.time.Duration;
import java.util.List;

import org.cocos2dx.lib.Cocos2dxGLSurfaceView;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowWindowManagerImpl;

@RunWith(RobolectricTestRunner.class)
public class GameActivityTest {

	static String gameLogs() {
		// Writes one line per message, each ending in a newline, which the expected strings below
		// include.
		StringBuilder logs = new StringBuilder();
		for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("tankio")) {
			logs.append(item.msg).append('\n');
		}
		return logs.toString();
	}

	/** The float icon in the window, or null. */
	static FloatView floatIcon(Context context) {
		// Looks through every view the shadow window manager holds, so null means the icon is not
		// shown.
		WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
		List<View> views = ((ShadowWindowManagerImpl) Shadow.extract(wm)).getViews();
		for (View view : views) {
			if (view instanceof FloatView) {
				return (FloatView) view;
			}
		}
		return null;
	}

	@Test
	public void startShowsEngineViewAndOpensLogin() throws Exception {
		AppHost host = new AppHost();
		GameActivity game = host.startGame(null);
		ViewGroup content = game.findViewById(android.R.id.content);
		assertTrue(content.getChildAt(0) instanceof Cocos2dxGLSurfaceView);
		assertTrue(GameActivity.thirdPlat instanceof com.util.game.ThirdPlatImpl);
		assertTrue(host.follow() instanceof ZdJoyLoginActivity);
	}

	@Test
	public void shareLinksReachTheGameAfterOneSecond() throws Exception {
		AppHost host = new AppHost();
		// Neither id reaches the game at once. After one second of looper time the room id and
		// then the invite id arrive, and two TalkingDataGA log lines appear.
		host.startGame(Uri.parse("tankio://share?room_id=42&invite_id=7"));
		assertEquals("", gameLogs());
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
		assertEquals("nativeFangKaResult 42\nnativeInviteResult 7\n", gameLogs());
		assertEquals(2, ShadowLog.getLogsForTag("TalkingDataGA").size());
	}

	@Test
	public void scanResultReachesTheGame() throws Exception {
		GameActivity game = new AppHost().startGame(null);
		shadowOf(game).callOnActivityResult(1005, Activity.RESULT_OK, new Intent().putExtra("result", "qr-text"));
		// Request 1005 passes the result text on; request 1006 passes nothing.
		shadowOf(game).callOnActivityResult(1006, Activity.RESULT_OK, new Intent().putExtra("result", "other"));
		assertEquals("nativeScanOpenResult qr-text\n", gameLogs());
	}

	@Test
	public void recheckHandsPaidOrdersOnceAfterThreeSeconds() throws Exception {
		AppHost host = new AppHost();
		SharedPreferences orders = host.app.getSharedPreferences("zdjoys", 0);
		// Two orders joined with &, which is how ReCheckPay splits them.
		orders.edit().putString("ordersuccess", "weixin;A1&weixin;B2").commit();
		host.startGame(null);
		// Expects nothing at 2.9 seconds and both orders at 3 seconds. The entry is then gone, and
		// a second ReCheckPay adds no log.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2900));
		assertEquals("", gameLogs());
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
		assertEquals("nativePayResult weixin;A1\nnativePayResult weixin;B2\n", gameLogs());
		assertFalse(orders.contains("ordersuccess"));
		com.util.game.DeviceUtil.ReCheckPay();
		assertEquals(2, ShadowLog.getLogsForTag("tankio").size());
	}

	@Test
	public void pauseAndResumeRemoveAndShowTheFloatIcon() throws Exception {
		AppHost host = new AppHost();
		String name = AccountTest.adultAccount();
		ZdJoyLoginActivity login = host.openLogin(name, "secret1");
		host.view(login, "b_login").performClick();
		host.waitFor(login::isFinishing);
		android.os.Handler iconThread = floatIcon(host.app).getHandler();
		// The first controller belongs to GameActivity, and pausing it removes the icon.
		host.controllers.get(0).pause();
		assertEquals(null, floatIcon(host.app));
		AppHost.runOn(iconThread, () -> null); // its window goes on the thread that made it
		host.controllers.get(0).resume();
		assertTrue(floatIcon(host.app) != null);
		// The back key-up is reported as handled both with the platform object present and when it
		// is null.
		assertTrue(host.controllers.get(0).get().onKeyUp(KeyEvent.KEYCODE_BACK, null));
		GameActivity.thirdPlat = null; // as when the platform class fails to load
		assertTrue(host.controllers.get(0).get().onKeyUp(KeyEvent.KEYCODE_BACK, null));
	}

	@Test
	public void screenTurnsWithThePhone() throws Exception {
		GameActivity game = new AppHost().startGame(null);
		SensorManager sm = (SensorManager) game.getSystemService(Context.SENSOR_SERVICE);
		Sensor accelerometer = sm.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);
		float[][] held = { { 9.8f, 0, 0 }, { -9.8f, 0, 0 }, { 0, 9.8f, 0 }, { 0, -9.8f, 0 }, { 0, 0.5f, 9.8f } };
		int[] expected = { ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE,
				ActivityInfo.SCREEN_ORIENTATION_REVERSE_LANDSCAPE, ActivityInfo.SCREEN_ORIENTATION_PORTRAIT,
				ActivityInfo.SCREEN_ORIENTATION_REVERSE_PORTRAIT, ActivityInfo.SCREEN_ORIENTATION_REVERSE_PORTRAIT };
		for (int i = 0; i < held.length; i++) {
			shadowOf(sm).sendSensorEventToListeners(
					SensorEventBuilder.newBuilder().setSensor(accelerometer).setValues(held[i]).build());
			// Runs the queued orientation message so the requested orientation can be read.
			shadowOf(Looper.getMainLooper()).idle();
			assertEquals("held " + i, expected[i], game.getRequestedOrientation());
		}
	}
}
