/*
 * Robolectric tests of NotificationService through GameActivity's calls: one-shot timing, circle
 * repeats, and stop holding posts back until start. Time moves forward by advancing the paused
 * main looper.
 */
package com.fenvovio.eatblock;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.os.Looper;

import java.text.SimpleDateFormat;
import java.time.Duration;
import java.util.Date;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowNotificationManager;

@RunWith(RobolectricTestRunner.class)
public class NotificationServiceTest {
	private GameActivity game;
	private ShadowNotificationManager notifications;

	private void start() throws Exception {
		AppHost host = new AppHost();
		game = host.startGame(null);
		notifications = shadowOf((NotificationManager) host.app.getSystemService(Context.NOTIFICATION_SERVICE));
	}

	/** A clock time of the day (HH:mm) from 61 to 120 seconds ahead. */
	private static String twoMinutesAhead() {
		// For example, at 10:00:30 this gives "10:02", which is due 90 s later; dropping the
		// seconds puts the delay between 61 and 120 s.
		return new SimpleDateFormat("HH:mm").format(new Date(System.currentTimeMillis() + 120000));
	}

	private static void pass(Duration time) {
		shadowOf(Looper.getMainLooper()).idleFor(time);
	}

	@Test
	public void messageShowsOnceItsMinuteHasPassed() throws Exception {
		start();
		game.addNotificationMessage(twoMinutesAhead(), "战斗开始", 1, false);
		pass(Duration.ofSeconds(60));
		assertEquals(0, notifications.size());
		// 60 s is too early for a due time of at least 61 s, while 121 s in total is past the
		// latest, 120 s.
		pass(Duration.ofSeconds(61));
		assertEquals(1, notifications.size());
		Notification shown = notifications.getAllNotifications().get(0);
		assertEquals("战斗开始", shown.extras.getString(Notification.EXTRA_TEXT));
		// A one-shot message does not come back.
		pass(Duration.ofDays(2));
		assertEquals(1, notifications.size());
	}

	@Test
	public void circleMessageShowsAgainAfterItsHours() throws Exception {
		start();
		game.addNotificationMessage(twoMinutesAhead(), "体力已满", 2, true);
		pass(Duration.ofSeconds(121));
		assertEquals(1, notifications.size());
		// The first post comes at some t of at most 120 s and the next at t + 120 min. 121 s plus
		// 118 min is still before that, and 2 more minutes pass it.
		pass(Duration.ofMinutes(118));
		assertEquals(1, notifications.size());
		pass(Duration.ofMinutes(2));
		assertEquals(2, notifications.size());
	}

	@Test
	public void stopAndStartTurnPostingOffAndOn() throws Exception {
		start();
		game.addNotificationMessage(twoMinutesAhead(), "体力已满", 1, true);
		game.stopNotificationService();
		// Nothing is posted while stopped, even across a day, and start schedules the kept message
		// again.
		pass(Duration.ofDays(1));
		assertEquals(0, notifications.size());
		game.startNotificationService();
		pass(Duration.ofSeconds(121));
		assertEquals(1, notifications.size());
	}
}
