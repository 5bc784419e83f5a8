package com.meltalin.hgznxy;

import static org.junit.Assert.assertTrue;

import android.os.Environment;

import com.meltalin.data.RequestManager;

import gameserver.GameServer;

import org.cocos2dx.lib.Cocos2dxLuaJavaBridge;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.nio.file.Files;
import java.util.function.BooleanSupplier;

/** The host's part: the game server, the launch, and waiting for background work. */
class Host {

	/**
	 * Static so that a single server is made per JVM; a second HttpServer on the same port would
	 * fail to bind.
	 */
	static GameServer server;
	static File served;

	static GameServer server(File folder) throws Exception {
		// The folder counts only on the first call. Later calls return the existing server
		// whatever folder they pass.
		if (server == null) {
			served = folder;
			server = new GameServer(RequestManager.BASE_URL, folder);
		}
		return server;
	}

	static GameServer server() throws Exception {
		// Reuses the served folder if there is one, or else a new temporary one.
		return server(served != null ? served : Files.createTempDirectory("served").toFile());
	}

	/** Launches Hgznxy as Android does, with external storage mounted. */
	static Hgznxy launch() throws Exception {
		server();
		// Set before create because PATH is chosen during create; mounted storage puts it on
		// external storage.
		ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
		return Robolectric.buildActivity(Hgznxy.class).create().start().resume().get();
	}

	/** Runs the main looper until done, for fifteen seconds at the most. */
	static void waitFor(BooleanSupplier done) throws InterruptedException {
		// 750 rounds of a 20 ms sleep come to 15 s. Idling the main looper each round delivers
		// what background threads posted to it.
		for (int i = 0; i < 750 && !done.getAsBoolean(); i++) {
			Thread.sleep(20);
			ShadowLooper.idleMainLooper();
		}
		// Checks once more, so that a condition met in the last round still passes and a miss
		// fails with "timed out".
		assertTrue("timed out", done.getAsBoolean());
	}

	/** What Lua got through the bridge for this callback, or null. */
	static String lua(int callback) {
		// The trailing space keeps callback 1 from matching "call 10 ..."; with it, "call 1 jpg"
		// gives "jpg".
		String call = "call " + callback + " ";
		for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(Cocos2dxLuaJavaBridge.TAG)) {
			// The first matching log wins, so reusing a callback id in one test returns the
			// earlier answer.
			if (item.msg.startsWith(call)) {
				return item.msg.substring(call.length());
			}
		}
		return null;
	}

	static String awaitLua(int callback) throws InterruptedException {
		waitFor(() -> lua(callback) != null);
		return lua(callback);
	}

	/** The text of PATH + name. */
	static String read(String name) throws Exception {
		// PATH ends in a separator, so the name is appended as is.
		return new String(Files.readAllBytes(new File(LAJSCommon.PATH + name).toPath()), "UTF-8");
	}

	static boolean logged(String tag, String msg) {
		for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(tag)) {
			// The message must match in full, not just as a prefix.
			if (item.msg.equals(msg)) {
				return true;
			}
		}
		return false;
	}
}
