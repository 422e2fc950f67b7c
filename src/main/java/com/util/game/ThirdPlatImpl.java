/*
 * Connects the SDK to GameActivity. Construction initialises the SDK with game id 1 and channel id
 * 1, then starts a login whose result goes to the game through nativeLoginResult. Resume and pause
 * show and remove the SDK's float view, and the other callbacks do nothing.
 */
package com.util.game;

import android.content.Intent;
import android.view.KeyEvent;

import com.fenvovio.eatblock.GameActivity;
import com.fenvovio.util.ZdJoyInstance;
import com.ralvilin.Listener.ZdJoyCallbackListener;

/**
 * 平台操作类：SDK 作为游戏的平台，启动时初始化并登录，登录结果交给游戏
 */
public class ThirdPlatImpl implements IThirdPlat {
	public static final int GAME_ID = 1;
	public static final int CHANNEL_ID = 1;
	private GameActivity activity;

	public ThirdPlatImpl(GameActivity activity) {
		this.activity = activity;
		ZdJoyInstance.Init(activity, GAME_ID, CHANNEL_ID);
		ZdJoyInstance.Login(activity, false, new ZdJoyCallbackListener<String>() {
			@Override
			public void callback(boolean isSuccess, String message) {
				// On success the message is the login token; on failure it is an error text such
				// as 登录失败, as AccountTest checks.
				DeviceUtil.nativeLoginResult(isSuccess, message);
			}
		});
	}

	@Override
	public void onResume() {
		ZdJoyInstance.showFloatView(activity);
	}

	@Override
	public void onPause() {
		ZdJoyInstance.removeFloatView(activity);
	}

	@Override
	public void onStart() {
	}

	@Override
	public void onRestart() {
	}

	@Override
	public void onNewIntent(Intent intent) {
	}

	@Override
	public void onStop() {
	}

	@Override
	public void onDestroy() {
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
	}

	@Override
	public void onkeyUp(int keyCode, KeyEvent event) {
	}
}
