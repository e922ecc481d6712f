// Stand-in for the project's backend servers (ad config, game SDK config, app backends): one small
// HTTP server on this machine that serves files. GET or POST /a/b?k=v answers with the file
// root/a/b (or root/a/b.json); where root/a/b is a folder, with its file named after a query or
// form value (v or v.json), else its index.json. Anything else is a 404.
// Run: java -cp target/classes stubserver.StubServer ROOT PORT
package stubserver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.List;

public final class StubServer {
    private final Path root;
    private final HttpServer server;

    private StubServer(Path root, int port) throws IOException {
        this.root = root.toAbsolutePath().normalize();
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/", this::handle);
        server.start();
    }

    /** Serves root on 127.0.0.1:port (0 takes a free port). */
    public static StubServer start(Path root, int port) throws IOException {
        return new StubServer(root, port);
    }

    /** http://127.0.0.1:PORT/ */
    public String url() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    public void stop() {
        server.stop(0);
    }

    private void handle(HttpExchange exchange) throws IOException {
        List<String> values = new ArrayList<>();
        addValues(exchange.getRequestURI().getRawQuery(), values);
        byte[] body = exchange.getRequestBody().readAllBytes();
        String type = exchange.getRequestHeaders().getFirst("Content-Type");
        if (type != null && type.startsWith("application/x-www-form-urlencoded")) {
            addValues(new String(body, StandardCharsets.UTF_8), values);
        }
        Path file = find(root.resolve(exchange.getRequestURI().getPath().substring(1)).normalize(), values);
        byte[] answer = file == null ? "not found".getBytes(StandardCharsets.UTF_8) : Files.readAllBytes(file);
        exchange.getResponseHeaders().set("Content-Type",
                file != null && file.toString().endsWith(".json") ? "application/json; charset=utf-8" : "application/octet-stream");
        exchange.sendResponseHeaders(file == null ? 404 : 200, answer.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(answer);
        }
    }

    private Path find(Path path, List<String> values) {
        if (!path.startsWith(root)) return null;
        if (Files.isDirectory(path)) {
            for (String value : values) {
                Path hit = find(path.resolve(value).normalize(), List.of());
                if (hit != null && path.equals(hit.getParent())) return hit;
            }
            path = path.resolve("index.json");
        }
        if (Files.isRegularFile(path)) return path;
        Path json = Paths.get(path + ".json");
        return Files.isRegularFile(json) ? json : null;
    }

    private static void addValues(String query, List<String> values) {
        if (query == null || query.isEmpty()) return;
        for (String pair : query.split("&")) {
            int eq = pair.indexOf('=');
            values.add(URLDecoder.decode(eq < 0 ? pair : pair.substring(eq + 1), StandardCharsets.UTF_8));
        }
    }

    public static void main(String[] args) throws IOException {
        StubServer server = start(Paths.get(args.length > 0 ? args[0] : "stubs/data"), args.length > 1 ? Integer.parseInt(args[1]) : 8233);
        System.out.println("stub server on " + server.url() + " serving " + server.root);
    }
}
