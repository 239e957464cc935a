package stubserver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Stub HTTP server standing in for the app's servers (the ad config host, the more-apps host,
 * the song page site and the song file store), on this machine only. It serves, from
 * stubs/server/data (found from the working directory, which must be the project root):
 * <ul>
 * <li>/config.json - the ad config (data/config.json)</li>
 * <li>/apps.json - the more-apps list (data/apps.json, "{base}" replaced by this server's base URL)</li>
 * <li>/logo.png - the logo the more-apps list points at</li>
 * <li>/HappyBirthday/&lt;name&gt;/ - any method: 200 and a small page when data/songs holds
 *     &lt;Name&gt;.mp3 (first letter upper-cased, the rest lower-cased), 404 when not</li>
 * <li>/songs/&lt;Name&gt;.mp3 - the song files in data/songs</li>
 * </ul>
 * Anything else is 404. Tests call {@link #start(int)} in-process; alone it runs as
 * {@code java stubs/server/StubServer.java PORT} from the project root.
 */
public final class StubServer {

    private static final Path DATA = Paths.get("stubs", "server", "data");

    private final HttpServer server;
    private final ExecutorService executor;

    private StubServer(HttpServer server, ExecutorService executor) {
        this.server = server;
        this.executor = executor;
    }

    /** Starts serving on localhost at the given port; 0 takes a free port. */
    public static StubServer start(int port) throws IOException {
        if (!Files.isDirectory(DATA)) {
            throw new IOException("No " + DATA.toAbsolutePath() + ": run from the project root");
        }
        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        ExecutorService executor = Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "stub-server");
            t.setDaemon(true);
            return t;
        });
        StubServer stub = new StubServer(server, executor);
        server.createContext("/", stub::handle);
        server.setExecutor(executor);
        server.start();
        return stub;
    }

    public int port() {
        return server.getAddress().getPort();
    }

    /** "http://localhost:PORT", no trailing slash. */
    public String baseUrl() {
        return "http://localhost:" + port();
    }

    public void stop() {
        server.stop(0);
        executor.shutdownNow();
    }

    private void handle(HttpExchange exchange) throws IOException {
        try {
            String path = exchange.getRequestURI().getPath();
            if (path.equals("/config.json")) {
                send(exchange, 200, "application/json; charset=utf-8", Files.readAllBytes(DATA.resolve("config.json")));
            } else if (path.equals("/apps.json")) {
                String apps = new String(Files.readAllBytes(DATA.resolve("apps.json")), StandardCharsets.UTF_8);
                send(exchange, 200, "application/json; charset=utf-8", apps.replace("{base}", baseUrl()).getBytes(StandardCharsets.UTF_8));
            } else if (path.equals("/logo.png")) {
                send(exchange, 200, "image/png", Files.readAllBytes(DATA.resolve("logo.png")));
            } else if (path.startsWith("/HappyBirthday/")) {
                String name = URLDecoder.decode(path.substring("/HappyBirthday/".length()).replaceAll("/+$", ""), "UTF-8");
                Path song = name.isEmpty() ? null : song(name.substring(0, 1).toUpperCase() + name.substring(1).toLowerCase() + ".mp3");
                if (song == null) {
                    notFound(exchange);
                } else {
                    String page = "<html><body><h1>Happy Birthday " + song.getFileName().toString().replace(".mp3", "")
                            + "</h1><a href=\"" + baseUrl() + "/songs/" + song.getFileName() + "\">Song</a></body></html>";
                    send(exchange, 200, "text/html; charset=utf-8", page.getBytes(StandardCharsets.UTF_8));
                }
            } else if (path.startsWith("/songs/")) {
                Path song = song(URLDecoder.decode(path.substring("/songs/".length()), "UTF-8"));
                if (song == null) {
                    notFound(exchange);
                } else {
                    send(exchange, 200, "audio/mpeg", Files.readAllBytes(song));
                }
            } else {
                notFound(exchange);
            }
        } finally {
            exchange.close();
        }
    }

    /** The file of that name directly in data/songs, or null when there is none. */
    private static Path song(String fileName) {
        Path songs = DATA.resolve("songs");
        Path song = songs.resolve(fileName).normalize();
        return song.getParent() != null && song.getParent().equals(songs) && Files.isRegularFile(song) ? song : null;
    }

    private static void notFound(HttpExchange exchange) throws IOException {
        send(exchange, 404, "text/plain; charset=utf-8", "Not found".getBytes(StandardCharsets.UTF_8));
    }

    private static void send(HttpExchange exchange, int status, String contentType, byte[] body) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", contentType);
        if (exchange.getRequestMethod().equals("HEAD")) {
            exchange.sendResponseHeaders(status, -1);
            return;
        }
        exchange.sendResponseHeaders(status, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    public static void main(String[] args) throws IOException {
        StubServer stub = start(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
        System.out.println("Stub server at " + stub.baseUrl() + " serving " + DATA.toAbsolutePath());
    }
}
