/*
 * Tests report traffic between the app's request classes and the loopback GameServer, which
 * records each POST's code and data and answers status "1" for non-empty data, else "0". It covers
 * the launch's code 500 activation report, the channel handed to Lua, and CountComman's 501 and
 * 503 reports. It also covers the prompting dialog on a reply and on an unreachable host, and a
 * map sealed into a GET URL and fetched back.
 */
package com.meltalin.hgznxy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.ProgressDialog;
import android.os.Build;
import android.util.Base64;

import com.loopj.android.http.RequestParams;
import com.meltalin.comman.CountComman;
import com.meltalin.data.ITaskListener;
import com.meltalin.data.MesDataManager;
import com.meltalin.data.MesHandler;
import com.meltalin.data.RequestManager;
import com.meltalin.utils.MD5;

import gameserver.GameServer;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowProgressDialog;

import java.io.File;
import java.nio.file.Files;
import java.util.HashMap;
import java.util.concurrent.atomic.AtomicInteger;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

@RunWith(RobolectricTestRunner.class)
public class ServerTest {

	/** Counts the listener's answers: the last JSON it finished with, and its failures. */
	static class Listener implements ITaskListener {
		JSONObject finished;
		/**
		 * Only counted, so a test can wait for an exact number of failures.
		 */
		int failures;

		public void onFinish(JSONObject jsonObj) {
			finished = jsonObj;
		}

		public void onFailure(JSONObject jsonObj) {
			failures++;
		}
	}

	@Test
	public void launchSendsSealedDeviceActivationAndReadsStatusOne() throws Exception {
		GameServer server = Host.server();
		Hgznxy activity = Host.launch();
		// Waits for the aeolos "1500" entry before reading what the server got for code 500.
		Host.waitFor(() -> Host.logged("aeolos", "1500"));
		MesDataManager data = MesDataManager.getInstance();
		HashMap<String, String> map = new HashMap<String, String>();
		// Must match the app's report field for field, values included, or the two generated
		// strings differ.
		map.put("app_id", "20");
		map.put("device_id", data.getDeviceId(activity));
		map.put("phone_model", Build.MODEL);
		map.put("phone_os", "Android" + Build.VERSION.RELEASE);
		map.put("app_version", "1.0");
		map.put("channel", "mm");
		assertEquals(RequestManager.postStringGenarator(map), server.dataOf("500"));
	}

	@Test
	public void getChannelHandsManifestChannelToLua() throws Exception {
		Host.launch();
		Hgznxy.getChannel(5);
		// The manifest's CHANNEL meta-data, which the activation report also sends as channel.
		assertEquals("mm", Host.lua(5));
	}

	@Test
	public void onLineTimeReportsAndCallsSuccessOnReply() throws Exception {
		GameServer server = Host.server();
		final AtomicInteger successes = new AtomicInteger();
		new CountComman(Host.launch()).onLineTime("100", "200", new CountComman.Rejister() {
			public void success() {
				successes.incrementAndGet();
			}

			public void fail() {
			}
		});
		Host.waitFor(() -> successes.get() == 1);
		assertTrue(server.dataOf("501").length() > 0);
	}

	@Test
	public void otherLoginReports503AndItsReplyOutlivesGc() throws Exception {
		GameServer server = Host.server();
		new CountComman(Host.launch()).otherLogin("qq");
		// Plain sleeps, not Host.waitFor, so the main looper doesn't run and the reply stays
		// queued until after the collection.
		for (int i = 0; i < 500 && server.dataOf("503") == null; i++) {
			Thread.sleep(20);
		}
		assertTrue(server.dataOf("503").length() > 0);
		// nothing but the queued reply refers to the handler now: it must outlive a GC
		Thread.sleep(200);
		System.gc();
		Host.waitFor(() -> Host.logged("aeolos", "1503"));
	}

	@Test
	public void promptingHandlerShowsDialogUntilTheReply() throws Exception {
		Hgznxy activity = Host.launch();
		Listener listener = new Listener();
		RequestParams params = new RequestParams();
		// With no data the server answers status "0", which still reaches onFinish rather than
		// onFailure.
		params.put("code", "599");
		RequestManager.post(RequestManager.POST_URL, params, MesHandler.getDefaultHandler(activity, listener));
		Host.waitFor(() -> listener.finished != null);
		assertEquals("0", listener.finished.getString("status"));
		ShadowProgressDialog dialog = shadowOf((ProgressDialog) ShadowDialog.getLatestDialog());
		assertEquals("提示", dialog.getTitle());
		assertEquals("加载中…", dialog.getMessage());
		// The latest dialog can still be read after it is dismissed, so its title and message are
		// checked after the reply.
		assertTrue(dialog.hasBeenDismissed());
	}

	@Test
	public void unreachableServerCallsOnFailureAndDismissesDialog() throws Exception {
		Listener listener = new Listener();
		// Port 1 on loopback normally refuses the connection, which drives the failure path.
		RequestManager.post("http://127.0.0.1:1/phone/index.php", new RequestParams(),
				MesHandler.getDefaultHandler(Host.launch(), listener));
		Host.waitFor(() -> listener.failures == 1);
		assertTrue(shadowOf(ShadowDialog.getLatestDialog()).hasBeenDismissed());
	}

	@Test
	public void getStringGenaratorSealsMapIntoPathThatGetSends() throws Exception {
		assertEquals("900150983cd24fb0d6963f7d28e17f72", MD5.PHP2JAVAMD5("abc"));
		HashMap<String, String> map = new HashMap<String, String>();
		map.put("uid", "7");
		String url = RequestManager.getStringGenarator(map);
		String prefix = RequestManager.BASE_URL + "/index.php/";
		String sealed = url.substring(prefix.length());
		assertTrue(url.startsWith(prefix));
		// Unwraps in reverse order: URL-safe Base64 gives standard Base64 text, which gives AES
		// bytes, the same layering that Base64Encoder over AESCrypt produces.
		byte[] aes = Base64.decode(new String(Base64.decode(sealed, Base64.URL_SAFE), "UTF-8"), Base64.DEFAULT);
		Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
		cipher.init(Cipher.DECRYPT_MODE, new SecretKeySpec("AES_KEY_16_BYTES".getBytes("UTF-8"), "AES"));
		// For the map {uid=7} the plaintext is the query plus sign, where sign is the first two
		// hex digits of the MD5 of "uid", "7" and the GET sign key run together.
		assertEquals("uid=7&sign=" + MD5.PHP2JAVAMD5("uid7GETSIGN_KEY_PLACEHOLDER").substring(0, 2),
				new String(cipher.doFinal(aes), "UTF-8"));
		Listener listener = new Listener();
		Hgznxy activity = Host.launch();
		// GameServer treats only POSTs ending in /index.php as reports, so this GET gets the file
		// at the sealed path below phone/index.php/.
		File answer = new File(Host.served, "phone/index.php/" + sealed);
		answer.getParentFile().mkdirs();
		Files.write(answer.toPath(), "{\"status\":\"1\"}".getBytes("UTF-8"));
		RequestManager.get(url, null, MesHandler.getNoPromptHandler(activity, listener));
		Host.waitFor(() -> listener.finished != null);
		assertEquals("1", listener.finished.getString("status"));
	}
}
