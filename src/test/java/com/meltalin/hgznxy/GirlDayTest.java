/*
 * Tests Hgznxy.getGirlDayRes against the loopback GameServer, whose 504 reply carries the pic and
 * path that launchWithRecord writes into girlday.json. With no cover present, the method fetches
 * the cover and the media into PATH, names the media .mp4 for a second argument of "2" or .mp3 for
 * "3", and answers "jpg". A cover already present gets an answer at once with no fetch, and a
 * failed fetch answers "0" and leaves no media file.
 */
package com.meltalin.hgznxy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import gameserver.GameServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.nio.file.Files;

@RunWith(RobolectricTestRunner.class)
public class GirlDayTest {

	/** Serves a girl-day record naming pic and path, then launches and waits for its reply. */
	static void launchWithRecord(String pic, String path) throws Exception {
		Host.server();
		// Built by concatenation, so pic and path must hold no quotes or backslashes.
		write(GameServer.GIRL_DAY_RECORD, "{\"pic\":\"" + pic + "\",\"path\":\"" + path + "\"}");
		write("cover.jpg", "cover");
		write("girl.media", "girl media");
		// Cleared so the wait below passes only once this launch has set it again.
		Hgznxy.pic = null;
		Host.launch();
		Host.waitFor(() -> Hgznxy.pic != null);
	}

	static void write(String name, String content) throws Exception {
		Files.write(new File(Host.served, name).toPath(), content.getBytes("UTF-8"));
	}

	@Test
	public void getGirlDayResDownloadsCoverAndVideoOrAudio() throws Exception {
		launchWithRecord("cover.jpg", "girl.media");
		Hgznxy.getGirlDayRes("9", "2", 1);
		Hgznxy.getGirlDayRes("8", "3", 2);
		assertEquals("jpg", Host.awaitLua(1));
		assertEquals("jpg", Host.awaitLua(2));
		assertEquals("cover", Host.read("girlCover9.jpg"));
		assertEquals("girl media", Host.read("girlRes9.mp4"));
		assertEquals("girl media", Host.read("girlRes8.mp3"));
	}

	@Test
	public void getGirlDayResAnswersAtOnceWhenCoverIsThere() throws Exception {
		launchWithRecord("cover.jpg", "girl.media");
		new File(LAJSCommon.PATH).mkdirs();
		Files.write(new File(LAJSCommon.PATH + "girlCover7.jpg").toPath(), new byte[] { 1 });
		Hgznxy.getGirlDayRes("7", "2", 3);
		assertEquals("jpg", Host.lua(3));
		assertFalse(new File(LAJSCommon.PATH + "girlRes7.mp4").exists());
	}

	@Test
	public void getGirlDayResAnswersZeroWhenADownloadFails() throws Exception {
		launchWithRecord("cover.jpg", "missing.mp4");
		Hgznxy.getGirlDayRes("6", "2", 4);
		assertEquals("0", Host.awaitLua(4));
		assertFalse(new File(LAJSCommon.PATH + "girlRes6.mp4").exists());
	}
}
