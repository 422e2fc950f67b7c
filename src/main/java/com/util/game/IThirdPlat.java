/*
 * Each method mirrors an Activity callback and its arguments and returns nothing, so an
 * implementation cannot consume a key or send a result back.
 */
package com.util.game;

import android.content.Intent;
import android.view.KeyEvent;

/**
 * 平台操作接口：GameActivity 把生命周期、新 Intent、Activity 结果和按键转给平台
 */
public interface IThirdPlat {

	public void onResume();

	public void onPause();

	public void onStart();

	public void onRestart();

	public void onNewIntent(Intent intent);

	public void onStop();

	public void onDestroy();

	public void onActivityResult(int requestCode, int resultCode, Intent data);

	public void onkeyUp(int keyCode, KeyEvent event);
}
