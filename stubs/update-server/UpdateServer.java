// Stand-in for the update host http://updates.example/: serves versioninfo.xml and wechathelper.apk
// from this folder on 127.0.0.1 (reached through http.proxyHost/http.proxyPort).
// Run from the project folder: java stubs/update-server/UpdateServer.java PORT
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.file.Files;

/**
 * Answers each request with the file in dir named by the last segment of the URL path, or an empty
 * 404 when no such file exists.
 */
public class UpdateServer {

	public static HttpServer start(int port, final File dir) throws IOException {
		HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
		server.createContext("/", new HttpHandler() {
			@Override
			public void handle(HttpExchange exchange) throws IOException {
				File file = new File(dir, new File(exchange.getRequestURI().getPath()).getName());
				byte[] body = file.isFile() ? Files.readAllBytes(file.toPath()) : null;
				exchange.sendResponseHeaders(body != null ? 200 : 404, body != null ? body.length : -1);
				OutputStream out = exchange.getResponseBody();
				if (body != null) out.write(body);
				out.close();
			}
		});
		server.start();
		return server;
	}

	public static void main(String[] args) throws Exception {
		start(Integer.parseInt(args[0]), new File("stubs/update-server"));
	}
}
