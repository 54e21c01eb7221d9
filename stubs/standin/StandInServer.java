package standin;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Stand-in for the game's server and the ad server, which can't be had here, on the JDK's HTTP server.
 * POST /updatecoins.php (form fields emailId, coins) keeps the coins of that email;
 * GET /products.php answers the ad it was started with, or "no" ad.
 * Start: java -cp target/classes standin.StandInServer PORT [AD_HTML AD_URL]
 */
public class StandInServer {

    public final Map<String, String> coins = new ConcurrentHashMap<>();
    private final HttpServer server;

    public StandInServer(int port, String adHtml, String adUrl) throws IOException {
        server = HttpServer.create(new InetSocketAddress("localhost", port), 0);
        server.createContext("/updatecoins.php", exchange -> {
            Map<String, String> form = new HashMap<>();
            for (String pair : new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8).split("&")) {
                String[] kv = pair.split("=", 2);
                if (kv.length == 2) {
                    form.put(URLDecoder.decode(kv[0], StandardCharsets.UTF_8), URLDecoder.decode(kv[1], StandardCharsets.UTF_8));
                }
            }
            if (form.containsKey("emailId") && form.containsKey("coins")) {
                coins.put(form.get("emailId"), form.get("coins"));
                answer(exchange, "{\"return\":\"success\",\"message\":\"Coins updated\"}");
            } else {
                answer(exchange, "{\"return\":\"error\",\"message\":\"emailId and coins are needed\"}");
            }
        });
        server.createContext("/products.php", exchange -> answer(exchange, adHtml == null ? "{\"Isadd\":\"no\"}"
                : "{\"Isadd\":\"yes\",\"message\":" + quote(adHtml) + ",\"url\":" + quote(adUrl) + "}"));
        server.start();
    }

    public void stop() {
        server.stop(0);
    }

    private static void answer(HttpExchange exchange, String json) throws IOException {
        byte[] body = json.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json");
        exchange.sendResponseHeaders(200, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    private static String quote(String text) {
        return "\"" + text.replace("\\", "\\\\").replace("\"", "\\\"").replace("\n", "\\n") + "\"";
    }

    public static void main(String[] args) throws IOException {
        new StandInServer(Integer.parseInt(args[0]), args.length > 2 ? args[1] : null, args.length > 2 ? args[2] : null);
        System.out.println("Stand-in server on http://localhost:" + args[0] + "/");
    }
}
