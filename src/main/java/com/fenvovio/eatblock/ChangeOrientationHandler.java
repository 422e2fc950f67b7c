/*
 * Sets the activity's requested screen orientation from the angle in arg1 of each
 * ORIENTATION_CHANGED message, running on the handler's looper.
 */
package com.fenvovio.eatblock;

import android.app.Activity;
import android.content.pm.ActivityInfo;
import android.os.Handler;
import android.os.Message;

/**
 * 把手机的角度变成 Activity 的屏幕方向
 */
public class ChangeOrientationHandler extends Handler {
	private Activity activity;

	public ChangeOrientationHandler(Activity activity) {
		this.activity = activity;
	}

	@Override
	public void handleMessage(Message msg) {
		if (msg.what != OrientationSensorListener.ORIENTATION_CHANGED) {
			return;
		}
		int orientation = msg.arg1;
		// Each quarter is centred on 90, 180, 270 or 0 degrees, so an angle of 100 gives reverse
		// landscape. An angle of exactly 45, 135, 225 or 315 matches no branch and keeps the
		// orientation already requested.
		if (orientation > 45 && orientation < 135) {
			activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_REVERSE_LANDSCAPE);
		} else if (orientation > 135 && orientation < 225) {
			activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_REVERSE_PORTRAIT);
		} else if (orientation > 225 && orientation < 315) {
			activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
		} else if (orientation > 315 || orientation < 45) {
			activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
		}
	}
}
