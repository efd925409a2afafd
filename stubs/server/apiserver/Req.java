/*
 * Part of the API server replacement: one request's form fields (urlencoded or multipart) and
 * files.
 */
package apiserver;

import com.sun.net.httpserver.HttpExchange;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

public class Req {

    final Map<String, String> params = new HashMap<>();
    final Map<String, byte[]> files = new HashMap<>();
    /** The name each posted file had on the sender's side. */
    final Map<String, String> fileNames = new HashMap<>();
    final String base;
    private final ApiServer server;

    Req(HttpExchange exchange, byte[] body, ApiServer server) {
        this.server = server;
        String host = exchange.getRequestHeaders().getFirst("Host");
        base = "http://" + (host != null ? host : server.url().substring(7));
        String type = exchange.getRequestHeaders().getFirst("Content-Type");
        parseForm(exchange.getRequestURI().getRawQuery());
        if (type != null && type.startsWith("multipart/form-data")) {
            parseMultipart(body, type.substring(type.indexOf("boundary=") + 9));
        } else {
            parseForm(new String(body, StandardCharsets.UTF_8));
        }
    }

    private void parseForm(String form) {
        if (form == null || form.isEmpty()) {
            return;
        }
        for (String pair : form.split("&")) {
            int eq = pair.indexOf('=');
            try {
                params.put(URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), "UTF-8"),
                        eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
            } catch (UnsupportedEncodingException e) {
                throw new IllegalStateException(e);
            }
        }
    }

    private void parseMultipart(byte[] body, String boundary) {
        // ISO-8859-1 maps each byte to one char, so file bytes survive the split.
        String all = new String(body, StandardCharsets.ISO_8859_1);
        for (String part : all.split("--" + boundary)) {
            int headerEnd = part.indexOf("\r\n\r\n");
            if (headerEnd < 0) {
                continue;
            }
            String headers = part.substring(0, headerEnd);
            String content = part.substring(headerEnd + 4, part.length() - 2);
            String name = between(headers, "name=\"");
            if (headers.contains("filename=\"")) {
                files.put(name, content.getBytes(StandardCharsets.ISO_8859_1));
                fileNames.put(name, between(headers, "filename=\""));
            } else {
                params.put(name, new String(content.getBytes(StandardCharsets.ISO_8859_1), StandardCharsets.UTF_8));
            }
        }
    }

    private static String between(String text, String start) {
        int from = text.indexOf(start) + start.length();
        return text.substring(from, text.indexOf('"', from));
    }

    /** A field, or "" when absent. */
    public String str(String name) {
        String value = params.get(name);
        return value == null ? "" : value.trim();
    }

    /** A whole-number field, or 0 when absent or not a number. */
    public int num(String name) {
        try {
            return Integer.parseInt(str(name));
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    /** A field that must be given, else the call is refused with the message. */
    public String need(String name, String msg) {
        String value = str(name);
        if (value.isEmpty()) {
            throw new ApiServer.Reply.Fail(0, msg);
        }
        return value;
    }

    /** The signed-in user named by uid and token; a wrong token answers 10001. */
    public Store.User user() {
        Store.User user = server.store.users.get(str("uid"));
        if (user == null || user.token == null || !user.token.equals(str("token"))) {
            throw new ApiServer.Reply.Fail(10001, "登录信息已过期，请重新登录");
        }
        return user;
    }

    /** A server-relative address made absolute for the app. */
    public String abs(String path) {
        return path == null || path.isEmpty() || path.startsWith("http") ? path : base + path;
    }
}
