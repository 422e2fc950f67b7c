/*
 * Starts the game, prints its visible view tree and idles the main looper for three seconds so
 * that posted and delayed work runs. It then prints the log lines of two tags and the tree of the
 * screen the game opened.
 */
package com.fenvovio.eatblock;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

/**
 * The README's start command: launches GameActivity as Android would (with -Duri=... as its share
 * link), follows the screen that it opens and prints what each shows. It asserts nothing and is
 * not part of the test run.
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

	@Test
	public void start() throws Exception {
		AppHost host = new AppHost();
		// Set with -Duri; without it the game starts with no link.
		String uri = System.getProperty("uri");
		GameActivity game = host.startGame(uri == null ? null : Uri.parse(uri));
		show(game);
		// Advances the main looper by three seconds so delayed tasks run before the logs are read
		// and the next screen is followed.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
		for (String tag : new String[] { "tankio", "TalkingDataGA" }) {
			for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(tag)) {
				System.out.println("  [" + tag + "] " + item.msg);
			}
		}
		show(host.follow());
	}

	private static void show(Activity activity) {
		System.out.println("== " + activity.getClass().getName());
		print(activity.findViewById(android.R.id.content), "  ");
	}

	private static void print(View view, String indent) {
		// Invisible and gone views are skipped together with all their children.
		if (view.getVisibility() != View.VISIBLE) {
			return;
		}
		String line = indent + view.getClass().getSimpleName();
		// Only ids in the app's own 0x7f package range get a resource name. This leaves out
		// framework ids and views with no id, whose id is -1.
		if (view.getId() > 0 && (view.getId() >>> 24) == 0x7f) {
			line += " #" + view.getResources().getResourceEntryName(view.getId());
		}
		if (view instanceof TextView) {
			TextView text = (TextView) view;
			// The hint is appended in parentheses only when one is set.
			line += " \"" + text.getText() + "\"" + (text.getHint() == null ? "" : " (" + text.getHint() + ")");
		}
		System.out.println(line);
		if (view instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
				print(((ViewGroup) view).getChildAt(i), indent + "  ");
			}
		}
	}
}
