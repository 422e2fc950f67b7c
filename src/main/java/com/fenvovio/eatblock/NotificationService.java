/*
 * Stores the messages that a bound client adds and posts each one as a notification at its next
 * HH:mm clock time, through a main-looper handler. Stop drops every pending post from that handler
 * but keeps the list. Start then schedules each kept message again from its clock time. A one-shot
 * message leaves the list once it fires, while a circle message reposts itself after its number of
 * hours, counted from when it fired.
 */
package com.fenvovio.eatblock;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.Service;
import android.content.Intent;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/**
 * 本地推送服务：记下游戏给的消息，到点（sTime，HH:mm）发通知，isCircle 时每 hours 小时再发一次
 */
public class NotificationService extends Service {
	private static final String CHANNEL_ID = "push";
	private final Handler handler = new Handler(Looper.getMainLooper());
	private final List<PushMessage> messages = new ArrayList<PushMessage>();
	private boolean running = true;
	private int notificationId = 0;

	private class PushMessage implements Runnable {
		String sTime;
		String sText;
		int hours;
		boolean isCircle;

		void schedule() {
			String[] hm = sTime.split(":");
			Calendar now = Calendar.getInstance();
			Calendar at = (Calendar) now.clone();
			at.set(Calendar.HOUR_OF_DAY, Integer.parseInt(hm[0]));
			at.set(Calendar.MINUTE, Integer.parseInt(hm[1]));
			at.set(Calendar.SECOND, 0);
			at.set(Calendar.MILLISECOND, 0);
			// A time not later than now moves to tomorrow: at 23:50, "08:30" waits 8 h 40 min. A
			// time in the current minute also waits a day, because the seconds are set to zero.
			if (!at.after(now)) {
				at.add(Calendar.DAY_OF_MONTH, 1);
			}
			handler.postDelayed(this, at.getTimeInMillis() - now.getTimeInMillis());
		}

		@Override
		public void run() {
			notifyMessage(sText);
			// With hours at 0 or less, a circle message fires only once, like a one-shot message.
			if (isCircle && hours > 0) {
				handler.postDelayed(this, hours * 3600000L);
			} else {
				messages.remove(this);
			}
		}
	}

	private final INotificationService.Stub binder = new INotificationService.Stub() {
		@Override
		public void invokeAddMessage(String sTime, String sText, int hours, boolean isCircle) {
			PushMessage message = new PushMessage();
			message.sTime = sTime;
			message.sText = sText;
			message.hours = hours;
			message.isCircle = isCircle;
			messages.add(message);
			if (running) {
				message.schedule();
			}
		}

		@Override
		public void invokeStartNotificationService() {
			// The running check stops a second start call from posting every message twice.
			if (!running) {
				running = true;
				for (PushMessage message : messages) {
					message.schedule();
				}
			}
		}

		@Override
		public void invokeStopNotificationService() {
			running = false;
			handler.removeCallbacksAndMessages(null);
		}
	};

	@Override
	public IBinder onBind(Intent intent) {
		return binder;
	}

	private void notifyMessage(String text) {
		NotificationManager nm = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
		nm.createNotificationChannel(new NotificationChannel(CHANNEL_ID, "push",
				NotificationManager.IMPORTANCE_DEFAULT));
		Notification notification = new Notification.Builder(this, CHANNEL_ID)
				.setSmallIcon(android.R.drawable.ic_dialog_info)
				.setContentTitle(getApplicationInfo().loadLabel(getPackageManager()))
				.setContentText(text).build();
		// Each notification gets a new id, so a later one does not replace an earlier one.
		nm.notify(++notificationId, notification);
	}
}
