// Stand-in on this machine for the servers the SDK talks to: the FN order and config servers, the
// game's app server that verifies a 360 token, the push-plugin download server and QQ's policy
// server. The settings FNConfig.fn_serverUrl, FNConfigQihoo.APP_SERVER_URL_GET_USER and
// HttpUtils.serverUrl point at it.
package standin;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.file.Files;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class LocalServer {

	public static final int PORT = 18210;
	/** Plugin id to its "enable" value in the FN plugin config. */
	public static final Map<String, String> pluginEnable = new HashMap<String, String>();
	/** What the QQ policy server answers. */
	public static final Map<String, String> policy = new HashMap<String, String>();
	/** The plugin zip that /push.zip serves, and how often it was fetched. */
	public static File pluginZip;
	public static int downloads = 0;
	private static HttpServer server;
	private static int orders = 0;

	public static synchronized void start() throws IOException {
		if (server != null)
			return;
		server = HttpServer.create(new InetSocketAddress("localhost", PORT), 0);
		server.createContext("/", LocalServer::handle);
		server.start();
	}

	private static void handle(HttpExchange exchange) throws IOException {
		Map<String, String> query = new HashMap<String, String>();
		String raw = exchange.getRequestURI().getRawQuery();
		if (raw != null)
			for (String pair : raw.split("&")) {
				int eq = pair.indexOf('=');
				if (eq > 0)
					query.put(pair.substring(0, eq), URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
			}
		try {
			String path = exchange.getRequestURI().getPath();
			if (path.equals("/push.zip") && pluginZip != null) {
				downloads++;
				reply(exchange, 200, Files.readAllBytes(pluginZip.toPath()));
			} else if (path.equals("/order") && query.containsKey("uid") && !query.get("uid").isEmpty()) {
				reply(exchange, 200, new JSONObject().put("orderId", "FN" + query.get("serverId") + "-" + (++orders)));
			} else if (path.equals("/config")) {
				JSONObject plugins = new JSONObject();
				for (Map.Entry<String, String> item : pluginEnable.entrySet())
					plugins.put(item.getKey(), new JSONObject().put("enable", item.getValue()));
				reply(exchange, 200, new JSONObject().put("plugins", plugins));
			} else if (path.equals("/user")) {
				String token = new JSONObject(query.get("ext")).optString("access_token");
				reply(exchange, 200, token.startsWith("at-")
						? new JSONObject().put("code", "1").put("content",
								new JSONObject().put("uid", token.substring(3)).put("name", token.substring(3)))
						: new JSONObject().put("code", "0").put("content", new JSONObject()));
			} else if (path.equals("/qqconnectopen/openapi/policy_conf")) {
				reply(exchange, 200, new JSONObject(policy));
			} else {
				reply(exchange, 404, new byte[0]);
			}
		} catch (JSONException | RuntimeException e) {
			reply(exchange, 400, new byte[0]);
		}
	}

	private static void reply(HttpExchange exchange, int status, JSONObject body) throws IOException {
		reply(exchange, status, body.toString().getBytes("UTF-8"));
	}

	private static void reply(HttpExchange exchange, int status, byte[] body) throws IOException {
		exchange.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
		OutputStream out = exchange.getResponseBody();
		out.write(body);
		out.close();
	}
}
