/*
 * Replacement for the app's API server, which can't be had here: a small in-memory HTTP server
 * (JDK HttpServer plus Gson) that does the real work for each call the app makes. Replies are
 * {"code":1,"msg":"...","data":...}; each is computed from the request and the stored state.
 * Run by itself: java apiserver.ApiServer [port] (see README); tests start it in-process.
 */
package apiserver;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLConnection;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.Executors;

public class ApiServer {

    /** The path under which the app's calls arrive, followed by the call's name. */
    public static final String API_PATH = "/mapi/public/index.php/api/";

    /** What a call does with its request: returns the reply. */
    public interface Handler {
        Map<String, Object> handle(Req req);
    }

    public final Store store = new Store();
    private final Map<String, Handler> handlers = new HashMap<>();
    private final Gson gson = new GsonBuilder().serializeNulls().create();
    private HttpServer http;

    public ApiServer() {
        Accounts.register(this);
        Social.register(this);
        Videos.register(this);
        Files.register(this);
        Gifts.register(this);
        Discover.register(this);
        Publish.register(this);
        Identity.register(this);
        Miners.register(this);
        Wallet.register(this);
    }

    public void on(String name, Handler handler) {
        handlers.put(name, handler);
    }

    /** The handler of the call, for a test that wraps it. */
    public Handler handler(String name) {
        return handlers.get(name);
    }

    /** Starts on the given port on the loopback address (0 takes a free one). */
    public ApiServer start(int port) throws IOException {
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        http.setExecutor(Executors.newFixedThreadPool(4));
        http.createContext("/", this::serve);
        http.start();
        return this;
    }

    public void stop() {
        http.stop(0);
    }

    /** The base address of this server, as the app's MAIN_URL. */
    public String url() {
        return "http://127.0.0.1:" + http.getAddress().getPort();
    }

    private void serve(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        byte[] body;
        String type = "application/json; charset=utf-8";
        int status = 200;
        try {
            Req req = new Req(exchange, readAll(exchange.getRequestBody()), this);
            if (path.startsWith(API_PATH) && handlers.containsKey(path.substring(API_PATH.length()))) {
                Map<String, Object> reply;
                synchronized (store) {
                    try {
                        reply = handlers.get(path.substring(API_PATH.length())).handle(req);
                    } catch (Reply.Fail fail) {
                        reply = Reply.fail(fail.code, fail.getMessage());
                    }
                }
                body = gson.toJson(reply).getBytes(StandardCharsets.UTF_8);
            } else if (path.startsWith("/files/") && (body = file(path.substring(7))) != null) {
                String guessed = URLConnection.guessContentTypeFromName(path);
                type = guessed != null ? guessed : "application/octet-stream";
            } else if (path.startsWith("/h5/")) {
                type = "text/html; charset=utf-8";
                body = ("<html><body><h1>" + path.substring(4) + "</h1></body></html>").getBytes(StandardCharsets.UTF_8);
            } else {
                status = 404;
                body = "{\"code\":0,\"msg\":\"not found\"}".getBytes(StandardCharsets.UTF_8);
            }
        } catch (RuntimeException e) {
            status = 500;
            body = ("{\"code\":0,\"msg\":\"" + e + "\"}").getBytes(StandardCharsets.UTF_8);
        }
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(status, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    private byte[] file(String name) {
        synchronized (store) {
            return store.files.get(name);
        }
    }

    static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        for (int n; (n = in.read(buffer)) > 0; ) {
            out.write(buffer, 0, n);
        }
        return out.toByteArray();
    }

    public static void main(String[] args) throws IOException {
        ApiServer server = new ApiServer().start(args.length > 0 ? Integer.parseInt(args[0]) : Integer.getInteger("port", 8080));
        System.out.println("API server replacement at " + server.url());
    }

    /** Builds replies. */
    public static class Reply {
        public static Map<String, Object> ok(String msg) {
            return fail(1, msg);
        }

        public static Map<String, Object> ok(String msg, Object data) {
            Map<String, Object> reply = ok(msg);
            reply.put("data", data);
            return reply;
        }

        public static Map<String, Object> fail(int code, String msg) {
            Map<String, Object> reply = new LinkedHashMap<>();
            reply.put("code", code);
            reply.put("msg", msg);
            return reply;
        }

        /** Thrown by a handler to answer with a refusal. */
        public static class Fail extends RuntimeException {
            final int code;

            public Fail(int code, String msg) {
                super(msg);
                this.code = code;
            }
        }
    }
}
