/*
 * Stand-in for the app's update server, which can't be had here. It answers
 * POST /app-android/checkapp from a data file of its own, read again on each request: one app a
 * line, its package name, newest version code, download address and message, split by tabs.
 * Run: java stubs/server/updateserver/UpdateServer.java [port] [data file]
 * It listens on loopback only.
 */
package updateserver;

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

public class UpdateServer {
    public static HttpServer start(int port, final Path data) throws IOException {
        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/app-android/checkapp", exchange -> {
            if (!exchange.getRequestMethod().equals("POST")) {
                send(exchange, 405, "");
                return;
            }
            String namePackage = null;
            String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
            for (String pair : body.split("&")) {
                String[] field = pair.split("=", 2);
                if (field.length == 2 && URLDecoder.decode(field[0], StandardCharsets.UTF_8).equals("name_package")) {
                    namePackage = URLDecoder.decode(field[1], StandardCharsets.UTF_8);
                }
            }
            String reply = "{\"status\":\"0\",\"pesan\":" + quote("No app " + namePackage + " here") + "}";
            for (String line : Files.readAllLines(data, StandardCharsets.UTF_8)) {
                String[] app = line.split("\t", 4);
                if (app.length == 4 && app[0].equals(namePackage)) {
                    reply = "{\"status\":\"1\",\"id_version\":" + quote(app[1]) + ",\"download\":" + quote(app[2])
                            + ",\"pesan\":" + quote(app[3]) + "}";
                }
            }
            send(exchange, 200, reply);
        });
        server.start();
        return server;
    }

    private static void send(HttpExchange exchange, int code, String reply) throws IOException {
        byte[] out = reply.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json");
        exchange.sendResponseHeaders(code, out.length == 0 ? -1 : out.length);
        try (OutputStream os = exchange.getResponseBody()) {
            os.write(out);
        }
    }

    private static String quote(String text) {
        return "\"" + text.replace("\\", "\\\\").replace("\"", "\\\"") + "\"";
    }

    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8180;
        Path data = Paths.get(args.length > 1 ? args[1] : "stubs/server/apps.tsv");
        start(port, data);
        System.out.println("Update server on 127.0.0.1:" + port + ", data " + data);
    }
}
