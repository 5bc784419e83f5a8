/*
 * Tests how shipped files and resource packs reach LAJSCommon.PATH and how Lua learns of them. The
 * launch copy keeps files that already exist. downLoadRes answers "1" for a pack folder already
 * there or for one unpacked from the server's game/<id>.zip, and "0" when the server lacks the
 * pack or no network is active. getResExist and getQuestionPlace report which folders exist.
 */
package com.meltalin.hgznxy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Files;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

@RunWith(RobolectricTestRunner.class)
public class ResourceTest {

	@Test
	public void launchCopiesShippedFilesAndKeepsOnesAlreadyThere() throws Exception {
		Hgznxy activity = Host.launch();
		File movie = new File(LAJSCommon.PATH + "placeholder.mp4");
		// 23 is the byte length of the shipped text read below, so a half-written file doesn't
		// pass the wait.
		Host.waitFor(() -> movie.length() == 23);
		assertEquals("HGZNXYplaceholder clip\n", Host.read("placeholder.mp4"));
		Files.write(movie.toPath(), "mine".getBytes("UTF-8"));
		// Run again on the test thread; the changed file must survive this second pass.
		new FileThread(activity).run();
		assertEquals("mine", Host.read("placeholder.mp4"));
	}

	@Test
	public void downLoadResAnswersAtOnceForAPackAlreadyThere() throws Exception {
		Host.launch();
		new File(LAJSCommon.PATH + "3").mkdirs();
		Hgznxy.downLoadRes("3", 1);
		assertEquals("1", Host.lua(1));
	}

	@Test
	public void downLoadResUnpacksPackFromServer() throws Exception {
		Host.launch();
		File zip = new File(Host.served, "game/4.zip");
		zip.getParentFile().mkdirs();
		ZipOutputStream out = new ZipOutputStream(new FileOutputStream(zip));
		out.putNextEntry(new ZipEntry("scene/a.txt"));
		out.write("pack four".getBytes("UTF-8"));
		out.close();
		Hgznxy.downLoadRes("4", 2);
		assertEquals("1", Host.awaitLua(2));
		assertEquals("pack four", Host.read("4/scene/a.txt"));
		// Only the scene folder is under PATH/4, so no zip file was left beside the contents.
		assertEquals(1, new File(LAJSCommon.PATH + "4").list().length);
	}

	@Test
	public void downLoadResAnswersZeroWhenServerLacksPackOrNoNetwork() throws Exception {
		Hgznxy activity = Host.launch();
		Hgznxy.downLoadRes("5", 3);
		assertEquals("0", Host.awaitLua(3));
		assertFalse(FileUtil.isExist(activity, "5"));
		shadowOf((ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE))
				.setActiveNetworkInfo(null);
		Hgznxy.downLoadRes("4", 4);
		// Read without waiting, so with no network the "0" must come before downLoadRes returns.
		assertEquals("0", Host.lua(4));
	}

	@Test
	public void getResExistAndGetQuestionPlaceSeeWhatIsThere() throws Exception {
		Host.launch();
		new File(LAJSCommon.PATH + "3").mkdirs();
		new File(LAJSCommon.PATH + "5").mkdirs();
		new File(LAJSCommon.PATH + "question2").mkdirs();
		Hgznxy.getResExist(5);
		Hgznxy.getQuestionPlace("2", 6);
		Hgznxy.getQuestionPlace("1", 7);
		// The flags are joined by "***###".
		assertEquals("1***###0***###1", Host.lua(5));
		assertEquals("1", Host.lua(6));
		assertEquals("0", Host.lua(7));
	}
}
