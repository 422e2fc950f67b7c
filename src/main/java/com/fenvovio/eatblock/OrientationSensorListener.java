/*
 * Turns accelerometer readings into a holding angle from 0 to 359 degrees and sends each new angle
 * once, as arg1 of an ORIENTATION_CHANGED message to the handler.
 */
package com.fenvovio.eatblock;

import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.os.Handler;

/**
 * 由重力加速度算出手机被握持的角度（0 竖直，顺时针为正），角度变化时发给 handler；平放时没有角度，不发
 */
public class OrientationSensorListener implements SensorEventListener {
	public static final int ORIENTATION_CHANGED = 888;
	private Handler rotateHandler;
	private int lastOrientation = -1;

	public OrientationSensorListener(Handler handler) {
		rotateHandler = handler;
	}

	@Override
	public void onSensorChanged(SensorEvent event) {
		float x = -event.values[0];
		float y = -event.values[1];
		float z = -event.values[2];
		// 水平分量太小说明手机平放
		if ((x * x + y * y) * 4 < z * z) {
			return;
		}
		// For values (9.8, 0, 0), x is -9.8 and atan2(0, -9.8) is 180, so 90 - 180 gives -90,
		// which the next line turns into 270, landscape.
		int orientation = 90 - Math.round((float) Math.toDegrees(Math.atan2(-y, x)));
		orientation = (orientation + 360) % 360;
		// lastOrientation starts at -1, so the first tilted reading is always sent.
		if (orientation != lastOrientation) {
			lastOrientation = orientation;
			rotateHandler.obtainMessage(ORIENTATION_CHANGED, orientation, 0).sendToTarget();
		}
	}

	@Override
	public void onAccuracyChanged(Sensor sensor, int accuracy) {
	}
}
