// Stand-in for the game's own server (the clock and the gift list), which cannot be had: a plain
// HTTP server on 127.0.0.1, any free port. start() points the game's settings
// "zombiefarmer2.timestamp.url" and "zombiefarmer2.gifts.url" at it. The clock answers the current
// time in whole epoch seconds; the gift list is the file stubs/diamondsCA.txt (lines id;imei;diamonds,
// path relative to the working directory).
package standin;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;

public class GameServer {

	private static final String GIFTS_FILE = "stubs/diamondsCA.txt";

	private final HttpServer server;

	private GameServer(HttpServer server) {
		this.server = server;
	}

	public static GameServer start() throws IOException {
		HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getByName("127.0.0.1"), 0), 0);
		server.createContext("/timestamp.php", new HttpHandler() {
			public void handle(HttpExchange ex) throws IOException {
				answer(ex, 200, String.valueOf(System.currentTimeMillis() / 1000).getBytes(StandardCharsets.US_ASCII));
			}
		});
		server.createContext("/diamondsCA.txt", new HttpHandler() {
			public void handle(HttpExchange ex) throws IOException {
				byte[] body;
				try {
					body = Files.readAllBytes(Paths.get(GIFTS_FILE));
				} catch (IOException e) {
					answer(ex, 404, new byte[0]);
					return;
				}
				answer(ex, 200, body);
			}
		});
		server.start();
		String base = "http://127.0.0.1:" + server.getAddress().getPort();
		System.setProperty("zombiefarmer2.timestamp.url", base + "/timestamp.php");
		System.setProperty("zombiefarmer2.gifts.url", base + "/diamondsCA.txt");
		return new GameServer(server);
	}

	// The settings keep pointing here after stop(), so the game then sees no server, not the outside.
	public void stop() {
		server.stop(0);
	}

	private static void answer(HttpExchange ex, int status, byte[] body) throws IOException {
		ex.getResponseHeaders().set("Content-Type", "text/plain; charset=utf-8");
		ex.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
		OutputStream out = ex.getResponseBody();
		out.write(body);
		out.close();
	}
}
