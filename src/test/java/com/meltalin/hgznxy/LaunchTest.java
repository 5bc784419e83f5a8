/*
 * Checks what launching Hgznxy sets up: Hgznxy.activity, and LAJSCommon.PATH, which lies under
 * external storage when it is mounted and in the app's files folder otherwise, with the shipped
 * movie copied there. It also checks the cover image's fade-out and removal, and the analytics
 * calls for events, resume and pause.
 */
package com.meltalin.hgznxy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Environment;
import android.os.Looper;
import android.view.animation.AlphaAnimation;

import com.lotuseed.android.Lotuseed;
import com.tendcloud.tenddata.TCAgent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowEnvironment;

import java.io.File;
import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class LaunchTest {

	@Test
	public void launchPutsPathOnExternalStorageAndGetResPathHandsItToLua() throws Exception {
		Hgznxy activity = Host.launch();
		assertSame(activity, Hgznxy.activity);
		// Ends in a separator because callers append names straight onto PATH.
		assertEquals(Environment.getExternalStorageDirectory().getAbsolutePath() + "/lajs_mini_yueyue/files/",
				LAJSCommon.PATH);
		Hgznxy.getResPath(1);
		assertEquals(LAJSCommon.PATH, Host.lua(1));
	}

	@Test
	public void launchWithoutExternalStoragePutsPathInAppFilesAndCopiesTheMovieThere() throws Exception {
		Host.server();
		ShadowEnvironment.setExternalStorageState(Environment.MEDIA_UNMOUNTED);
		// setup runs the same lifecycle as Host.launch but keeps the unmounted state set above.
		Hgznxy activity = Robolectric.buildActivity(Hgznxy.class).setup().get();
		assertEquals(activity.getFilesDir().getAbsolutePath() + File.separator, LAJSCommon.PATH);
		// The test waits for the copy rather than expecting it to be done when setup returns.
		Host.waitFor(() -> new File(LAJSCommon.PATH, "placeholder.mp4").exists());
	}

	@Test
	public void deleteLoadImageFadesCoverOutThenRemovesIt() throws Exception {
		Host.launch();
		Hgznxy.deleteLoadImage();
		assertTrue(Hgznxy.imageView.getAnimation() instanceof AlphaAnimation);
		assertSame(Hgznxy.framelayout, Hgznxy.imageView.getParent());
		// A second of looper time lets the fade end, and the view is detached after that.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1000));
		assertNull(Hgznxy.imageView.getParent());
	}

	@Test
	public void statisticsAndLifecycleReachAnalytics() throws Exception {
		ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
		Host.server();
		ActivityController<Hgznxy> controller = Robolectric.buildActivity(Hgznxy.class).setup();
		Hgznxy.statistics("level_up");
		// Paused before the checks so both onPause calls are in the log.
		controller.pause();
		assertTrue(Host.logged(TCAgent.TAG, "onEvent level_up"));
		for (String event : new String[] { "onResume ", "onPause " }) {
			assertTrue(Host.logged(TCAgent.TAG, event + Hgznxy.class.getName()));
			assertTrue(Host.logged(Lotuseed.TAG, event + Hgznxy.class.getName()));
		}
		assertEquals("1", Hgznxy.isPayDialog());
	}
}
