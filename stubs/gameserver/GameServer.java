/*
 * Stand-in for the game's server, on loopback only (the JDK's com.sun.net.httpserver),
 * run in-process by the start and the tests. A POST to .../index.php is a report: it
 * keeps the request's code and data and answers JSON, status "1" with a mes naming the
 * code when data came non-empty, else status "0"; the girl-day request (code 504) also
 * gets the record in girlday.json, whose pic and path name files that this server
 * serves. Any other request gets the file at its decoded path below the folder, or 404.
 */
package gameserver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URI;
import java.net.URLDecoder;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class GameServer implements HttpHandler {

	public static final String GIRL_DAY_RECORD = "girlday.json";

	/** Each report received, as {code, data}. */
	public final List<String[]> received = Collections.synchronizedList(new ArrayList<String[]>());

	private final File folder;
	private final HttpServer server;

	/** Listens on 127.0.0.1 at the port of address and serves the files of folder. */
	public GameServer(String address, File folder) throws IOException {
		this.folder = folder;
		server = HttpServer.create(new InetSocketAddress("127.0.0.1", URI.create(address).getPort()), 0);
		server.createContext("/", this);
		server.start();
	}

	public void stop() {
		server.stop(0);
	}

	/** The data of the last report with this code, or null. */
	public String dataOf(String code) {
		synchronized (received) {
			for (int i = received.size() - 1; i >= 0; i--) {
				if (code.equals(received.get(i)[0])) {
					return received.get(i)[1];
				}
			}
		}
		return null;
	}

	@Override
	public void handle(HttpExchange exchange) throws IOException {
		String path = exchange.getRequestURI().getPath();
		try {
			if ("POST".equals(exchange.getRequestMethod()) && path.endsWith("/index.php")) {
				String host = "http://" + exchange.getRequestHeaders().getFirst("Host") + "/";
				answer(exchange, 200, report(new String(exchange.getRequestBody().readAllBytes(), "UTF-8"), host).toString().getBytes("UTF-8"));
				return;
			}
			File file = new File(folder, path);
			if (file.isFile()) {
				answer(exchange, 200, Files.readAllBytes(file.toPath()));
			} else {
				answer(exchange, 404, "not found".getBytes("UTF-8"));
			}
		} catch (JSONException e) {
			answer(exchange, 500, e.toString().getBytes("UTF-8"));
		}
	}

	private JSONObject report(String body, String host) throws IOException, JSONException {
		Map<String, String> form = new HashMap<String, String>();
		for (String pair : body.split("&")) {
			String[] keyValue = pair.split("=", 2);
			if (keyValue.length == 2) {
				form.put(URLDecoder.decode(keyValue[0], "UTF-8"), URLDecoder.decode(keyValue[1], "UTF-8"));
			}
		}
		String code = form.get("code");
		String data = form.get("data");
		received.add(new String[] { code, data });
		JSONObject reply = new JSONObject();
		if (data == null || data.isEmpty()) {
			return reply.put("status", "0").put("mes", "no data");
		}
		reply.put("status", "1").put("mes", "received " + code);
		File record = new File(folder, GIRL_DAY_RECORD);
		if ("504".equals(code) && record.isFile()) {
			JSONObject girlDay = new JSONObject(new String(Files.readAllBytes(record.toPath()), "UTF-8"));
			reply.put("data", new JSONObject().put("pic", host + girlDay.getString("pic"))
					.put("path", host + girlDay.getString("path")));
		}
		return reply;
	}

	private static void answer(HttpExchange exchange, int status, byte[] body) throws IOException {
		exchange.sendResponseHeaders(status, body.length);
		OutputStream out = exchange.getResponseBody();
		out.write(body);
		out.close();
	}
}
