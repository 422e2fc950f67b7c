/*
 * Checks SDK views in a Robolectric app: the floating user icon after login, with a drawable that
 * depends on the account's age, dragging and edge snapping, tap-to-open user info and removal on
 * logout; the H5 web page; the arc menu; the tab strip and its sliding cursor; and the
 * saved-account table. The touch helper feeds events on the icon window's thread, and cursorLeft
 * computes where the tab cursor ends up after its animation.
 */
package com.fenvovio.eatblock;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.database.Cursor;
import android.graphics.Matrix;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.Transformation;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import com.fenvovio.db.UserInfoText;
import com.fenvovio.db.ZdjoyUserInfoDB;
import com.fenvovio.util.FloatView;
import com.fenvovio.util.OpenFloatPic;
import com.fenvovio.util.PageTabsView;
import com.fenvovio.zdsdk.ZdJoyFloatViewActivity;
import com.fenvovio.zdsdk.ZdJoyLoginActivity;
import com.fenvovio.zdsdk.ZdJoyUserInfoActivity;
import com.ralvilin.Listener.ZdjoyUtil;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class SdkViewsTest {

	/** Delivers a touch on the thread that owns the icon's window, as Android does. */
	private static void touch(View view, int action, float x, float y) throws Exception {
		// The same time is used for both the down time and the event time of each synthetic event.
		long now = SystemClock.uptimeMillis();
		AppHost.runOn(view.getHandler(), () -> view.dispatchTouchEvent(MotionEvent.obtain(now, now, action, x, y, 0)));
	}

	private static int drawable(AppHost host, String name) {
		// Looks up a drawable id by name in the app's package; getIdentifier gives 0 if the name
		// is absent.
		return host.app.getResources().getIdentifier(name, "drawable", host.app.getPackageName());
	}

	@Test
	public void floatIconShowsDragsSnapsOpensUserInfoAndGoesAfterLogout() throws Exception {
		AppHost host = new AppHost();
		ZdJoyLoginActivity login = host.openLogin(AccountTest.adultAccount(), "secret1");
		host.view(login, "b_login").performClick();
		// The float icon only exists once the login screen has finished.
		host.waitFor(login::isFinishing);
		FloatView icon = GameActivityTest.floatIcon(host.app);
		// Identifies the icon image by the resource id its drawable was created from.
		assertEquals(drawable(host, "com_zdjoy_user_icon"), shadowOf(icon.getDrawable()).getCreatedFromResId());

		int width = ZdjoyUtil.getWidth();
		touch(icon, MotionEvent.ACTION_DOWN, 10, 100);
		touch(icon, MotionEvent.ACTION_MOVE, width - 20, 200);
		// The icon follows the finger minus the grab offset: moving from (10, 100) to (width-20,
		// 200) gives x = width-20-10 and y = 200-100 = 100.
		assertEquals(width - 30, FloatView.windowManagerParams.x);
		assertEquals(100, FloatView.windowManagerParams.y);
		touch(icon, MotionEvent.ACTION_UP, width - 20, 200);
		// Released in the right half, the icon snaps to x = width.
		assertEquals(width, FloatView.windowManagerParams.x);
		touch(icon, MotionEvent.ACTION_DOWN, 10, 100);
		touch(icon, MotionEvent.ACTION_UP, 20, 100);
		// Released near the left edge, it snaps to x = 0.
		assertEquals(0, FloatView.windowManagerParams.x);

		touch(icon, MotionEvent.ACTION_DOWN, 10, 100);
		// A down and an up at the same point count as a tap, which opens the user info screen.
		touch(icon, MotionEvent.ACTION_UP, 10, 100);
		assertTrue(host.follow() instanceof ZdJoyUserInfoActivity);

		ZdjoyUtil.setLogin(false);
		// After logout the icon is removed, so floatIcon eventually returns null.
		host.waitFor(() -> GameActivityTest.floatIcon(host.app) == null);
	}

	@Test
	public void underAgeAccountGetsItsOwnIcon() throws Exception {
		AppHost host = new AppHost();
		// A newly registered account with no ID card on record skips the real-name step through
		// b_jump and gets the under-age icon.
		host.view(AccountTest.loginToRealName(host, AccountTest.registered(), "secret1"), "b_jump").performClick();
		FloatView icon = GameActivityTest.floatIcon(host.app);
		assertEquals(drawable(host, "com_zdjoy_user_icon_3"), shadowOf(icon.getDrawable()).getCreatedFromResId());
	}

	@Test
	public void h5PageShowsItsWebViewAndBackOrCloseEndIt() throws Exception {
		AppHost host = new AppHost();
		// Each pass opens a fresh page, because either button finishes the current one.
		for (String button : new String[] { "dk_iv_payment_back", "dk_payment_iv_close" }) {
			Activity page = host.launch(ZdJoyFloatViewActivity.class, null);
			WebView web = host.view(page, "float_web_view");
			assertEquals(View.VISIBLE, web.getVisibility());
			assertTrue(shadowOf(web).getLastLoadedUrl() != null);
			host.view(page, button).performClick();
			assertTrue(page.isFinishing());
		}
	}

	@Test
	public void arcMenuFansOutShowsTagsAndHides() throws Exception {
		AppHost host = new AppHost();
		GameActivity game = host.startGame(null);
		// mCurrentStatus is static and shared across tests, so it is set to CLOSE to fix the state
		// that init and showPic start from.
		FloatView.mCurrentStatus = FloatView.Status.CLOSE;
		OpenFloatPic.init(game);
		// The arc menu is the parent view of its img_sleep item.
		View menu = ((View) host.view(game, "img_sleep").getParent());
		assertEquals(View.INVISIBLE, menu.getVisibility());
		OpenFloatPic.showPic(game);
		assertEquals(View.VISIBLE, menu.getVisibility());
		for (String name : new String[] { "img_sleep", "img_place", "img_sun", "img_camera" }) {
			ImageView img = host.view(game, name);
			assertEquals(View.VISIBLE, img.getVisibility());
			assertTrue(img.getAnimation() != null);
			img.performClick();
			// Each item, when clicked, toasts the text stored in its tag.
			assertEquals(img.getTag(), ShadowToast.getTextOfLatestToast());
		}
		OpenFloatPic.remove();
		assertEquals(View.INVISIBLE, menu.getVisibility());
	}

	/** Where the cursor stands once its animation has ended. */
	private static float cursorLeft(View cursor) {
		Animation animation = cursor.getAnimation();
		Transformation end = new Transformation();
		animation.initialize(0, 0, 0, 0);
		animation.setStartTime(0);
		// Starting at 0 and sampling at duration + 1 gives the transform just past the animation's
		// end.
		animation.getTransformation(animation.getDuration() + 1, end);
		float[] values = new float[9];
		end.getMatrix().getValues(values);
		// The final position is the layout's left margin plus the x translation, which sits at
		// index MTRANS_X of the matrix.
		return ((ViewGroup.MarginLayoutParams) cursor.getLayoutParams()).leftMargin + values[Matrix.MTRANS_X];
	}

	@Test
	public void tabsFromNamesOrImagesLineTheCursorUpUnderTheClickedTab() throws Exception {
		AppHost host = new AppHost();
		Activity activity = host.startGame(null);
		int screen = host.app.getResources().getDisplayMetrics().widthPixels;
		int image = drawable(host, "com_zdjoy_user_icon");
		// Build 0 makes the tabs from text labels, build 1 from images.
		for (int build = 0; build < 2; build++) {
			PageTabsView tabs = new PageTabsView(activity);
			// This second strip is built afterwards in the application context. The context check
			// below expects the first strip's tabs to still carry the activity.
			new PageTabsView(host.app); // another strip, in another context
			if (build == 0) {
				tabs.setTabsText(new String[] { "一", "二", "三", "四" });
			} else {
				tabs.setTabsBackgroundImgs(new int[] { image, image, image, image });
			}
			List<Integer> clicked = new ArrayList<>();
			tabs.setOnClickListener2Tabs(clicked::add);
			ViewGroup foot = (ViewGroup) tabs.getChildAt(0);
			ViewGroup row = (ViewGroup) foot.getChildAt(0);
			// The strip's first child holds the row of tabs at index 0, and at index 1 a container
			// whose second child is the cursor.
			View cursor = ((ViewGroup) foot.getChildAt(1)).getChildAt(1);
			int tab = screen / 4;
			// Four tabs split the screen width and the cursor spans two thirds of one tab. On a
			// 320-pixel screen, tab = 80 and the cursor is 53 pixels wide.
			assertEquals(tab * 2 / 3, cursor.getLayoutParams().width);
			((ViewGroup) row.getChildAt(2)).getChildAt(0).performClick();
			assertEquals(List.of(2), clicked);
			// The cursor is centred under tab 2: with tab = 80, left = 160 + (80 - 53) / 2 = 173.
			assertEquals(2 * tab + (tab - tab * 2 / 3) / 2, cursorLeft(cursor), 0.5f);
			assertEquals(activity, row.getChildAt(2).getContext());
			tabs.setSliderWidth(tab / 2);
			// After resizing the slider it stays centred under the same tab: 160 + (80 - 40) / 2 =
			// 180.
			assertEquals(2 * tab + (tab - tab / 2) / 2, cursorLeft(cursor), 0.5f);
		}
	}

	@Test
	public void savedAccountKeepsOnlyTheNewest() throws Exception {
		ZdjoyUserInfoDB db = new ZdjoyUserInfoDB(new AppHost().app);
		Cursor cursor = db.select();
		// An empty table reads back as an empty name.
		assertEquals("", UserInfoText.Select(db, cursor));
		UserInfoText.Insert("first", "pw1", db, cursor);
		UserInfoText.Insert("second", "pw2", db, cursor);
		// Insert keeps only one row, so after two inserts only "second" remains.
		assertEquals(1, cursor.getCount());
		assertEquals("second", UserInfoText.Select(db, cursor));
		cursor.close();
	}
}
