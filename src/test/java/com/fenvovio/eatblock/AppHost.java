package com.fenvovio.eatblock;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.ComponentName;
import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;

import com.fenvovio.stub.AccountServer;
import com.ralvilin.Listener.ZdjoyUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowSensor;

/**
 * Does the host's part under Robolectric, as Android would: starts the account server stand-in,
 * binds NotificationService, launches GameActivity, launches the activities that the app starts,
 * hands results back to their callers and destroys the activities that finish.
 */
public class AppHost {
	/**
	 * The price AccountServer is started with. serverLookUps expects it back from
	 * HttpUtil.GetPrice.
	 */
	public static final String PRICE = "6";
	public final Application app = RuntimeEnvironment.getApplication();
	/**
	 * Kept in launch order. Index 0 is the GameActivity when a test begins with startGame.
	 */
	public final List<ActivityController<? extends Activity>> controllers = new ArrayList<>();
	public NotificationService service;

	public AppHost() throws Exception {
		AccountServer.start(PRICE);
		// A fresh process: no float icon in the window, nobody logged in.
		if (ZdjoyUtil.isLogin()) {
			// Static fields keep their values between tests in one JVM, so the icon's shown flag
			// is cleared by reflection.
			java.lang.reflect.Field shown = com.fenvovio.util.FloatView.class.getDeclaredField("is_show");
			shown.setAccessible(true);
			shown.set(null, false);
		}
		ZdjoyUtil.setLogin(false);
		ZdjoyUtil.setIs_adult(0);
		// The zdjoy preferences are emptied too, so nothing saved by an earlier test carries over.
		app.getSharedPreferences("zdjoy", 0).edit().clear().commit();
		SensorManager sensors = (SensorManager) app.getSystemService(Context.SENSOR_SERVICE);
		// Robolectric's SensorManager has no accelerometer until one is added, and
		// screenTurnsWithThePhone needs it.
		shadowOf(sensors).addSensor(ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER));
		service = Robolectric.buildService(NotificationService.class).create().get();
		// A bind to NotificationService gets this instance's binder, so the game's calls reach
		// this service.
		shadowOf(app).setComponentNameAndServiceForBindService(
				new ComponentName(app, NotificationService.class), service.onBind(null));
	}

	/** Launches GameActivity as the launcher does, with the share link when one is given. */
	public GameActivity startGame(Uri uri) {
		// Uses ACTION_VIEW with the link, or ACTION_MAIN when there is none.
		Intent intent = new Intent(uri == null ? Intent.ACTION_MAIN : Intent.ACTION_VIEW, uri);
		GameActivity game = launch(GameActivity.class, intent);
		// Runs the work posted during start before returning.
		idle();
		return game;
	}

	public <T extends Activity> T launch(Class<T> type, Intent intent) {
		// setup drives the activity through create, start and resume.
		ActivityController<T> controller = Robolectric.buildActivity(type, intent).setup();
		controllers.add(controller);
		return controller.get();
	}

	/** Launches the next activity that the app started, once it has started one. */
	@SuppressWarnings("unchecked")
	public <T extends Activity> T follow() throws Exception {
		waitFor(() -> shadowOf(app).peekNextStartedActivity() != null);
		// Taking the intent off the queue lets the next follow see the start after it.
		Intent intent = shadowOf(app).getNextStartedActivity();
		return launch((Class<T>) Class.forName(intent.getComponent().getClassName()), intent);
	}

	/** Waits for the next activity that caller started for a result (plain starts are passed over). */
	public ShadowActivity.IntentForResult nextRequest(Activity caller) throws Exception {
		waitFor(() -> {
			ShadowActivity.IntentForResult next = shadowOf(caller).peekNextStartedActivityForResult();
			// startActivity records request code -1, so negative codes are plain starts and are
			// dropped.
			while (next != null && next.requestCode < 0) {
				shadowOf(caller).getNextStartedActivityForResult();
				next = shadowOf(caller).peekNextStartedActivityForResult();
			}
			return next != null;
		});
		// The same start is also queued on the app. Dropping it there keeps follow from launching
		// it a second time.
		shadowOf(app).getNextStartedActivity();
		return shadowOf(caller).getNextStartedActivityForResult();
	}

	/** Launches the activity that caller started for a result and hands the result back. */
	public void followForResult(Activity caller) throws Exception {
		ShadowActivity.IntentForResult request = nextRequest(caller);
		Activity started = launch((Class<? extends Activity>) Class.forName(request.intent.getComponent().getClassName()), request.intent);
		// Only a result set while the started activity was being launched is handed back.
		shadowOf(caller).callOnActivityResult(request.requestCode, shadowOf(started).getResultCode(),
				shadowOf(started).getResultIntent());
		idle();
	}

	public int id(String name) {
		return app.getResources().getIdentifier(name, "id", app.getPackageName());
	}

	public <T extends android.view.View> T view(Activity activity, String name) {
		return activity.findViewById(id(name));
	}

	/** Starts the game and fills its login screen; the test clicks b_login. */
	public com.fenvovio.zdsdk.ZdJoyLoginActivity openLogin(String name, String password) throws Exception {
		startGame(null);
		com.fenvovio.zdsdk.ZdJoyLoginActivity login = follow();
		((android.widget.TextView) view(login, "at_account")).setText(name);
		((android.widget.TextView) view(login, "et_password")).setText(password);
		return login;
	}

	/** Runs work on the thread of handler's looper, as Android delivers a window's events there. */
	public static <T> T runOn(android.os.Handler handler, java.util.concurrent.Callable<T> work) throws Exception {
		java.util.concurrent.FutureTask<T> task = new java.util.concurrent.FutureTask<>(work);
		// Waits up to five seconds. If the looper never runs the task, get throws
		// TimeoutException.
		handler.post(task);
		return task.get(5, java.util.concurrent.TimeUnit.SECONDS);
	}

	/** Runs the main looper's due work and destroys the activities that finished. */
	public void idle() {
		shadowOf(Looper.getMainLooper()).idle();
		for (ActivityController<? extends Activity> controller : controllers) {
			Activity activity = controller.get();
			if (activity.isFinishing() && !activity.isDestroyed()) {
				// Finished activities are destroyed as Android would. The looper then runs again
				// for work the teardown posted.
				controller.pause().stop().destroy();
				shadowOf(Looper.getMainLooper()).idle();
			}
		}
	}

	/** Whether a thread that screen started is still running. */
	public static boolean running(Class<?> screen) {
		for (StackTraceElement[] stack : Thread.getAllStackTraces().values()) {
			for (StackTraceElement frame : stack) {
				// Inner and anonymous classes of screen are named with a $ after its name, so a
				// frame from one of them marks such a thread.
				if (frame.getClassName().startsWith(screen.getName() + "$")) {
					return true;
				}
			}
		}
		return false;
	}

	/** Waits up to ten seconds, while the app's threads and server calls run, for condition. */
	public void waitFor(BooleanSupplier condition) throws Exception {
		// 500 tries of 20 ms make the ten seconds. Each idle runs work that background threads
		// posted to the main looper.
		for (int i = 0; i < 500 && !condition.getAsBoolean(); i++) {
			Thread.sleep(20);
			idle();
		}
		// Checked once more after the last sleep, so a condition met on the final try still
		// passes.
		if (!condition.getAsBoolean()) {
			throw new AssertionError("timed out");
		}
	}
}
