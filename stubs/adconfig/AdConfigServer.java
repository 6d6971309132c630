/*
 * Stand-in for the app's ad-config server (part of an ad service, not rebuilt here): a small HTTP
 * server on 127.0.0.1, on a port chosen at start, that answers, for the id in the query, the ad unit
 * ids kept for that id in ad_units.properties beside this file, and {"success":"0"} for an id it
 * does not hold.
 */
package adconfig;

import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.io.Reader;
import java.net.InetSocketAddress;
import java.net.URI;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.Properties;

public final class AdConfigServer {

	/** The data file, from the project's root. */
	public static final String UNITS_FILE = "stubs/adconfig/ad_units.properties";

	private final HttpServer server;

	private AdConfigServer(HttpServer server) {
		this.server = server;
	}

	public static AdConfigServer start(String unitsFile) throws IOException {
		final Properties units = new Properties();
		try (Reader in = Files.newBufferedReader(Paths.get(unitsFile), StandardCharsets.UTF_8)) {
			units.load(in);
		}
		HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
		server.createContext("/", exchange -> {
			String appid = units.getProperty(idOf(exchange.getRequestURI().getRawQuery()));
			String body = appid == null ? "{\"success\":\"0\"}"
					: "{\"success\":\"1\",\"view\":[{\"appid\":\"" + appid + "\"}]}";
			byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
			exchange.getResponseHeaders().set("Content-Type", "application/json");
			exchange.sendResponseHeaders(200, bytes.length);
			try (OutputStream out = exchange.getResponseBody()) {
				out.write(bytes);
			}
		});
		server.start();
		return new AdConfigServer(server);
	}

	/**
	 * The given address with this server in place of its scheme, host and port: path and query stay.
	 */
	public String localUrl(String url) {
		URI uri = URI.create(url);
		return "http://127.0.0.1:" + server.getAddress().getPort() + uri.getRawPath() + "?" + uri.getRawQuery();
	}

	public void stop() {
		server.stop(0);
	}

	private static String idOf(String query) {
		if (query != null) {
			for (String pair : query.split("&")) {
				if (pair.startsWith("id=")) {
					return URLDecoder.decode(pair.substring(3), StandardCharsets.UTF_8);
				}
			}
		}
		return "";
	}
}
