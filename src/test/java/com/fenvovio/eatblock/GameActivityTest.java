package com.fenvovio.eatblock;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.net.Uri;
import android.os.Looper;
import android.view.ViewGroup;

import com.fenvovio.zdsdk.ZdJoyLoginActivity;

import java.time.Duration;

import org.cocos2dx.lib.Cocos2dxGLSurfaceView;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class GameActivityTest {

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
		host.startGame(Uri.parse("tankio://share?room_id=42&invite_id=7"));
		assertTrue(ShadowLog.getLogsForTag("tankio").isEmpty());
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
		assertEquals("nativeFangKaResult 42", ShadowLog.getLogsForTag("tankio").get(0).msg);
		assertEquals("nativeInviteResult 7", ShadowLog.getLogsForTag("tankio").get(1).msg);
		assertEquals(2, ShadowLog.getLogsForTag("TalkingDataGA").size());
	}
}
