// Stand-in for the ad server that the splash screen calls: a loopback HTTP server answering
// POST /banana/ads/49 (a form with a token field) with the contents of a JSON file (stubs/server/ads.json by default).
// The app keeps its URL; point it here with the JVM settings http.proxyHost and http.proxyPort.
package adserver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;

public class AdServerStub implements HttpHandler {

    public static final Path DEFAULT_ANSWER = Paths.get("stubs/server/ads.json");

    private final HttpServer server;
    private final Path answer;

    public AdServerStub(Path answer) throws IOException {
        this.answer = answer;
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/", this);
        server.start();
    }

    public int port() {
        return server.getAddress().getPort();
    }

    public void stop() {
        server.stop(0);
    }

    @Override
    public void handle(HttpExchange exchange) throws IOException {
        String form = "&" + new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8) + "&";
        boolean known = "POST".equals(exchange.getRequestMethod())
                && "/banana/ads/49".equals(exchange.getRequestURI().getPath()) && form.contains("&token=");
        byte[] body = known ? Files.readAllBytes(answer) : new byte[0];
        exchange.sendResponseHeaders(known ? 200 : 404, body.length == 0 ? -1 : body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }
}
