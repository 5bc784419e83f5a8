package com.meltalin.hgznxy;

import gameserver.GameServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import java.io.File;

/**
 * The start: the host's part and no more. Serves stubs/server-files from the stand-in
 * game server, launches Hgznxy, waits for its background work and the server's replies,
 * and prints the log and what the server received. Run: mvn -q test -Dtest=HgznxyLaunch
 */
@RunWith(RobolectricTestRunner.class)
public class HgznxyLaunch {

	@Test
	public void launch() throws Exception {
		// Sends the log to stdout so that the run prints it.
		ShadowLog.stream = System.out;
		GameServer server = Host.server(new File("stubs/server-files"));
		Host.launch();
		// Waits for three separate background results: the girl-day reply, the activation report
		// with code 500, and the copy of the shipped movie.
		Host.waitFor(() -> Hgznxy.pic != null && server.dataOf("500") != null
				&& new File(LAJSCommon.PATH, "placeholder.mp4").exists());
		System.out.println("files in " + LAJSCommon.PATH + ": " + String.join(", ", new File(LAJSCommon.PATH).list()));
		System.out.println("girl-day cover " + Hgznxy.pic + ", movie " + Hgznxy.path);
		for (String[] request : server.received) {
			System.out.println("server received: code=" + request[0] + " data=" + request[1]);
		}
		server.stop();
	}
}
