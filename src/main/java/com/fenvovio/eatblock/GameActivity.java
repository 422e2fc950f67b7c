/*
 * Hosts the cocos2d-x game: it loads the native libraries, builds the GL view with a stencil
 * buffer, and forwards lifecycle, activity-result and key-up events to a platform object created
 * by reflection. At creation it also feeds an accelerometer listener into an orientation handler.
 * It turns room_id and invite_id query parameters of the launch link into delayed native calls and
 * schedules a payment recheck. It then starts and binds a notification service whose binder backs
 * the three notification methods. The sensor listener is registered in onResume and removed in
 * onPause, and the service is unbound in onDestroy.
 */
package com.fenvovio.eatblock;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.os.RemoteException;
import android.util.Log;
import android.view.KeyEvent;

import com.tendcloud.tenddata.TalkingDataGA;
import com.util.game.DeviceUtil;
import com.util.game.IThirdPlat;

import java.lang.reflect.Constructor;
import java.util.HashMap;
import java.util.Map;

import org.cocos2dx.lib.Cocos2dxActivity;
import org.cocos2dx.lib.Cocos2dxGLSurfaceView;

public class GameActivity extends Cocos2dxActivity {
	private Handler handler;
	private SensorManager sm;
	private Sensor sensor;
	private OrientationSensorListener listener;
	/**
	 * Set in onCreate to the most recently created instance and returned by getContext; it is null
	 * before the first onCreate.
	 */
	public static Context STATIC_REF = null;
	/**
	 * 平台操作类
	 */
	public static IThirdPlat thirdPlat; // 平台操作类
	static {
		// A static block loads the native libraries once per class load, before any instance
		// exists.
		System.loadLibrary("iconv");
		System.loadLibrary("tankio");
	}

	/**
	 * Set only when the binding made in onCreate connects; until then the notification methods do
	 * nothing.
	 */
	private INotificationService iNotificationService = null; // 消息服务

	ServiceConnection serviceConnection = new ServiceConnection() {

		@Override
		public void onServiceDisconnected(ComponentName name) {

		}

		@Override
		public void onServiceConnected(ComponentName name, IBinder service) {

			iNotificationService = INotificationService.Stub
					.asInterface(service);

		}

	};

	/** Called when the activity is first created. */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		STATIC_REF = this;
		DeviceUtil.init(this);
		handler = new ChangeOrientationHandler(this);
		sm = (SensorManager) getSystemService(Context.SENSOR_SERVICE);
		sensor = sm.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);
		listener = new OrientationSensorListener(handler);
		sm.registerListener(listener, sensor, SensorManager.SENSOR_DELAY_UI);

		try {
			// The platform class is looked up by name. If it is absent or fails to construct, the
			// error is only logged and thirdPlat stays null, which is why every callback checks
			// it.
			Class<?> dexClass = Class
					.forName("com.util.game.ThirdPlatImpl");

			// The implementation must offer a public constructor taking a GameActivity.
			Constructor<?> con = dexClass.getConstructor(GameActivity.class);

			thirdPlat = (IThirdPlat) con.newInstance(this);
		} catch (Exception e) {
			Log.i("", String.valueOf(e.getMessage()));
		}
		
		Intent intent = getIntent();
		final Uri uri = intent.getData();
		if (uri != null) {
			if (	uri.getQueryParameter("room_id") != null) {
				// One second later, on this thread's looper, this passes the room id to native
				// code and records a share-join event.
				new Handler().postDelayed(new Runnable() {
					@Override
					public void run() {
						DeviceUtil.nativeFangKaResult(uri.getQueryParameter("room_id"));
						Map<String,Object> map= new HashMap<String, Object>();
						map.put("desc", "join_room_with_share");
						TalkingDataGA.onEvent("join_room_with_share", map);
					}
				}, 1000);
			}

			if (uri.getQueryParameter("invite_id") != null) {
				new Handler().postDelayed(new Runnable() {
					@Override
					public void run() {
						DeviceUtil.nativeInviteResult(uri.getQueryParameter("invite_id"));
						Map<String,Object> map= new HashMap<String, Object>();
						map.put("desc", "join_invite_with_share");
						TalkingDataGA.onEvent("join_invite_with_share", map);
					}
				}, 1000);
			}
		}
		// Three seconds after creation, DeviceUtil is asked to recheck payments, whether or not a
		// link was given.
		new Handler().postDelayed(new Runnable() {
			@Override
			public void run() {
				DeviceUtil.ReCheckPay();
			}
		}, 3000);

		//启动推送服务
		Intent serviceIntent = new Intent(GameActivity.this,
				NotificationService.class);

		// Starting the service before binding it keeps it running after onDestroy unbinds it,
		// until it is stopped.
		startService(serviceIntent);

		bindService(serviceIntent, serviceConnection,Context.BIND_AUTO_CREATE);
	}

	/**
	 * 注册消息
	 * 
	 * @param sTime
	 * @param sText
	 */
	public void addNotificationMessage(String sTime, String sText,int hours, boolean isCircle) {

		// The request is silently skipped while the service is not connected, and remote failures
		// are only logged.
		if (iNotificationService != null) {
			Log.v("pet_game", "invoke add message");
			try {
				iNotificationService
						.invokeAddMessage(sTime, sText,hours, isCircle);

			} catch (Exception e) {
				Log.v("pet_game", "interface is null");
			}
		}
	}

	/**
	 * 开始推送服务
	 */
	public void startNotificationService() {

		if (iNotificationService != null) {
			Log.v("pet_game", "invoke start service");
			try {
				iNotificationService
						.invokeStartNotificationService();
			} catch (RemoteException e) {

				e.printStackTrace();
			}
		}
	}

	/**
	 * 停止推送服务
	 */
	public void stopNotificationService() {

		if (iNotificationService != null) {
			Log.v("pet_game", "invoke stop service");
			try {
				iNotificationService
						.invokeStopNotificationService();
			} catch (RemoteException e) {

				e.printStackTrace();
			}
		}
	}

	@Override
	public Cocos2dxGLSurfaceView onCreateView() {
		// The config asks for RGB565 color, no alpha, a 16-bit depth buffer and an 8-bit stencil
		// buffer.
		Cocos2dxGLSurfaceView glSurfaceView = new Cocos2dxGLSurfaceView(this);
		// create stencil buffer
		glSurfaceView.setEGLConfigChooser(5, 6, 5, 0, 16, 8);

		return glSurfaceView;
	}

	/**
	 * 获取Activity上下文对象
	 */
	public static Context getContext() {
		return STATIC_REF;
	}

	@Override
	protected void onResume() {
		// 调用平台的回调函数
		if (thirdPlat != null) {
			thirdPlat.onResume();
		}
		// This pairs with the unregister in onPause, so the accelerometer is read only between
		// resume and pause.
		sm.registerListener(listener, sensor, SensorManager.SENSOR_DELAY_UI);
		super.onResume();
	}

	@Override
	protected void onPause() {
		// 调用平台的回调函数
		if (thirdPlat != null) {
			thirdPlat.onPause();
		}
		sm.unregisterListener(listener);
		super.onPause();
	}

	@Override
	protected void onStart() {
		// 调用平台的回调函数
		if (thirdPlat != null) {
			thirdPlat.onStart();
		}
		super.onStart();
	}

	@Override
	protected void onRestart() {
		// 调用平台的回调函数
		if (thirdPlat != null) {
			thirdPlat.onRestart();
		}
		super.onRestart();
	}

	@Override
	protected void onNewIntent(Intent intent) {
		// 调用平台的回调函数
		if (thirdPlat != null) {
			thirdPlat.onNewIntent(intent);
		}
		super.onNewIntent(intent);
	}

	@Override
	protected void onStop() {
		// 调用平台的回调函数
		if (thirdPlat != null) {
			thirdPlat.onStop();
		}
		super.onStop();
	}

	@Override
	protected void onDestroy() {

		// 调用平台的回调函数
		if (thirdPlat != null) {
			thirdPlat.onDestroy();
		}
		// Releases the binding made in onCreate; the started service itself is not stopped here.
		unbindService(serviceConnection);
		super.onDestroy();
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// 调用平台的回调函数
		if (thirdPlat != null) {
			thirdPlat.onActivityResult(requestCode, resultCode, data);
		}
		super.onActivityResult(requestCode, resultCode, data);
		// Only a successful result for request code 1005 is handled, and its result string extra
		// goes to native code.
		if (resultCode == RESULT_OK) {
			if (requestCode == 1005) {
				String s =data.getExtras().getString("result");
				DeviceUtil.nativeScanOpenResult(s);
			}
		}
	}

	@Override
	public boolean onKeyUp(int keyCode, KeyEvent event) {
		// Returning true consumes every key-up event.
		if (thirdPlat != null) {
			// The platform object sees each key-up, and the superclass handler is never called.
			thirdPlat.onkeyUp(keyCode, event);
		}
		return true;
	}

}
