/*
 * Tests DDVideoPlayer as started by Hgznxy.playVideo and playGirlResVideo. playVideo's movie is
 * copied to PATH/usingdata without its leading header, and that copy is played and then deleted
 * while the movie stays; playGirlResVideo's file is played as it is. The tests also cover a full
 * disk, a player error that deletes the movie, the back button, and carrying on after the activity
 * goes to the background.
 */
package com.meltalin.hgznxy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Environment;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import com.meltalin.fkmnwd.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowStatFs;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

import java.io.File;
import java.nio.file.Files;
import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class VideoTest {

	/** Launches, puts the movie in PATH, has Hgznxy start the player and opens it as Android would. */
	static ActivityController<DDVideoPlayer> open(boolean encrypted, String movie, int freeBlocks) throws Exception {
		Hgznxy activity = Host.launch();
		// 1000 blocks with freeBlocks free and available, so a value of 0 gives the full-disk
		// case.
		ShadowStatFs.registerStats(Environment.getExternalStorageDirectory(), 1000, freeBlocks, freeBlocks);
		new File(LAJSCommon.PATH).mkdirs();
		// playVideo's copy keeps only "clip" of this text, as the first test checks.
		Files.write(new File(LAJSCommon.PATH + movie).toPath(), "HEADERclip".getBytes("UTF-8"));
		if (encrypted) {
			Hgznxy.playVideo(movie, 1);
		} else {
			Hgznxy.playGirlResVideo(movie, 1);
		}
		// Robolectric records the started intent without creating the activity, so the activity is
		// built from that intent.
		Intent intent = shadowOf(activity).getNextStartedActivity();
		assertEquals(DDVideoPlayer.class.getName(), intent.getComponent().getClassName());
		return Robolectric.buildActivity(DDVideoPlayer.class, intent).setup();
	}

	/** The host's part: the surface comes, and the player plays the registered source. */
	static void play(DDVideoPlayer player, String source, ShadowMediaPlayer.MediaInfo info) {
		ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(source), info);
		// Robolectric makes no surfaces, so surfaceCreated is called by hand after the source's
		// media info is registered.
		player.surfaceCreated(((SurfaceView) player.findViewById(R.id.video_surface_view)).getHolder());
		shadowOf(player.getMainLooper()).idleFor(Duration.ofMillis(50));
	}

	@Test
	public void playVideoPlaysMovieLessHeaderThenDeletesIt() throws Exception {
		DDVideoPlayer player = open(true, "m.mp4", 100).get();
		File usingdata = new File(LAJSCommon.PATH + "usingdata");
		// The copy exists right after setup, before any surface does.
		assertEquals("clip", new String(Files.readAllBytes(usingdata.toPath()), "UTF-8"));
		play(player, usingdata.getPath(), new ShadowMediaPlayer.MediaInfo(1000, 0));
		assertFalse(player.isFinishing());
		// One second covers the 1000 ms clip, so completion finishes the activity and deletes
		// usingdata.
		shadowOf(player.getMainLooper()).idleFor(Duration.ofSeconds(1));
		assertTrue(player.isFinishing());
		assertFalse(usingdata.exists());
		assertTrue(new File(LAJSCommon.PATH + "m.mp4").exists());
	}

	@Test
	public void playGirlResVideoPlaysFileAsItIsAndBackButtonCloses() throws Exception {
		DDVideoPlayer player = open(false, "girlRes1.mp4", 100).get();
		assertFalse(new File(LAJSCommon.PATH + "usingdata").exists());
		play(player, LAJSCommon.PATH + "girlRes1.mp4", new ShadowMediaPlayer.MediaInfo(60000, 0));
		assertFalse(player.isFinishing());
		player.findViewById(R.id.video_play_back_button).performClick();
		assertTrue(player.isFinishing());
		assertTrue(new File(LAJSCommon.PATH + "girlRes1.mp4").exists());
	}

	@Test
	public void playVideoClosesWithToastWhenDiskIsFull() throws Exception {
		// With no free blocks, setup alone shows the toast and finishes, and the movie is kept.
		DDVideoPlayer player = open(true, "m.mp4", 0).get();
		assertEquals("发生异常, 请检查磁盘剩余空间是否充足", ShadowToast.getTextOfLatestToast());
		assertTrue(player.isFinishing());
		assertTrue(new File(LAJSCommon.PATH + "m.mp4").exists());
	}

	@Test
	public void playerErrorShowsToastDeletesMovieAndCloses() throws Exception {
		DDVideoPlayer player = open(true, "m.mp4", 100).get();
		ShadowMediaPlayer.MediaInfo info = new ShadowMediaPlayer.MediaInfo(1000, 0);
		// An error with what 1 at 100 ms, which the toast reports as code 1.
		info.scheduleErrorAtOffset(100, 1, 0);
		play(player, LAJSCommon.PATH + "usingdata", info);
		shadowOf(player.getMainLooper()).idleFor(Duration.ofMillis(200));
		assertEquals("视频播放发生未知异常, 错误码1,请点击重新下载此视频", ShadowToast.getTextOfLatestToast());
		assertFalse(new File(LAJSCommon.PATH + "m.mp4").exists());
		assertTrue(player.isFinishing());
	}

	@Test
	public void playerGoesOnWhereItStoodAfterBackgroundAndReturn() throws Exception {
		// as on a device, a call in the wrong state is an error to the player's listener
		ShadowMediaPlayer.setCreateListener((mediaPlayer, shadow) -> shadow
				.setInvalidStateBehavior(ShadowMediaPlayer.InvalidStateBehavior.EMULATE));
		ActivityController<DDVideoPlayer> controller = open(false, "girlRes1.mp4", 100);
		DDVideoPlayer player = controller.get();
		play(player, LAJSCommon.PATH + "girlRes1.mp4", new ShadowMediaPlayer.MediaInfo(1000, 0));
		// At 450 ms the 1000 ms clip is under half played. The 600 ms idle at the end can finish
		// it only if playback resumes near 450 ms, since restarting from zero would need 1000 ms.
		shadowOf(player.getMainLooper()).idleFor(Duration.ofMillis(450));
		controller.pause().stop();
		SurfaceHolder holder = ((SurfaceView) player.findViewById(R.id.video_surface_view)).getHolder();
		player.surfaceDestroyed(holder); // the host's part: the surface goes with the screen
		controller.restart().resume();
		// A fresh surface and the same media info, as when the user returns to the screen.
		play(player, LAJSCommon.PATH + "girlRes1.mp4", new ShadowMediaPlayer.MediaInfo(1000, 0));
		assertFalse(player.isFinishing());
		shadowOf(player.getMainLooper()).idleFor(Duration.ofMillis(600));
		assertTrue(player.isFinishing());
	}
}
