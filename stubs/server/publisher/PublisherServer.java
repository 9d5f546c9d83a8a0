package publisher;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

/**
 * Stand-in for the publisher's servers (the hosts in RenraVel/APIService.java), which can't be had
 * here. It listens on 127.0.0.1 and keeps the paths of the real calls:
 * <ul>
 * <li>app_verify.php, the publisher's check that this copy is genuine, is a licence server: it
 * always refuses, with HTTP 403;</li>
 * <li>our_other_apps_process.php answers the cross-promotion entries of stubs/data/other_apps.json;</li>
 * <li>any other path (islamic_names.php, or the base link given by @Url) answers a GET with
 * action=IslamicNamesUrdu with the names file, stubs/data/names.json by default, and [] for any
 * other action.</li>
 * </ul>
 * Run: java -cp target/test-classes publisher.PublisherServer [port]
 */
public class PublisherServer {

    public static HttpServer start(int port, final File names) throws IOException {
        HttpServer server = HttpServer.create(
                new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/", exchange -> answer(exchange, names));
        server.start();
        return server;
    }

    private static void answer(HttpExchange exchange, File names) throws IOException {
        String path = exchange.getRequestURI().getPath();
        int status = 200;
        String body = "[]";
        if (path.endsWith("app_verify.php")) {
            status = 403;
            body = "{\"message\":\"This copy of the app could not be verified.\"}";
        } else if (path.endsWith("our_other_apps_process.php")) {
            body = read(new File("stubs/data/other_apps.json"));
        } else if ("IslamicNamesUrdu".equals(action(exchange.getRequestURI().getRawQuery()))) {
            body = read(names);
        }
        byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    /** The action parameter of a query; empty pieces, as in "islamic_names.php?&action=", are skipped. */
    private static String action(String query) {
        if (query == null) {
            return null;
        }
        for (String pair : query.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0 && pair.substring(0, eq).equals("action")) {
                return URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8);
            }
        }
        return null;
    }

    private static String read(File file) throws IOException {
        return new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8);
    }

    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8765;
        start(port, new File("stubs/data/names.json"));
        System.out.println("Publisher server stand-in on http://127.0.0.1:" + port);
    }
}
