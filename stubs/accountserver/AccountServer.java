// Account server stand-in (the app's server can't be had): serves every api/ path the app calls on
// this machine's loopback, users kept in memory, answers as JSON {code, msg, obj}.
package accountserver;

import com.google.gson.Gson;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URI;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public final class AccountServer {
    /** The ad switch that api/adConfig reports. */
    public static volatile boolean adDisable;
    private static final Map<String, Map<String, Object>> users = new ConcurrentHashMap<>();
    private static HttpServer server;

    /** Starts the server on the port of the app's server setting, once. */
    public static synchronized void start(String baseUrl) throws IOException {
        if (server != null) return;
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", URI.create(baseUrl).getPort()), 0);
        server.createContext("/api/", AccountServer::handle);
        server.start();
    }

    private static void handle(HttpExchange exchange) throws IOException {
        String query = exchange.getRequestURI().getRawQuery();
        String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
        Map<String, String> p = parse(query == null ? body : query + "&" + body);
        Map<String, Object> answer = answer(exchange.getRequestURI().getPath().substring(5), p);
        byte[] bytes = new Gson().toJson(answer).getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(200, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    private static Map<String, Object> answer(String path, Map<String, String> p) {
        if (path.equals("adConfig")) {
            Map<String, Object> a = result(200, "", null);
            a.put("adDisable", adDisable);
            return a;
        }
        String name = p.getOrDefault("username", "");
        if (path.equals("doRegister")) {
            if (name.isEmpty() || users.containsKey(name)) return result(1, "账号已存在", null);
            Map<String, Object> u = new HashMap<>();
            u.put("username", name);
            u.put("password", p.get("pwd"));
            u.put("nickName", p.getOrDefault("nickName", name));
            u.put("loginType", p.getOrDefault("loginType", "1"));
            u.put("isVip", 0);
            users.put(name, u);
            return result(200, "", u);
        }
        Map<String, Object> u = users.get(name);
        String pwd = p.containsKey("pwd") ? p.get("pwd") : p.get("password");
        if (u == null || !u.get("password").equals(pwd)) return result(0, "账号或密码错误", null);
        switch (path) {
            case "dologin":
                return result(200, "", u);
            case "delAccount":
                users.remove(name);
                return result(200, "", null);
            case "changePassword":
                u.put("password", p.get("newPassword"));
                return result(200, "", u);
            case "setVip":
                u.put("isVip", 1);
                u.put("vipType", p.get("vipType"));
                u.put("vipDay", p.get("vipDay"));
                return result(200, "", u);
            default:
                return result(404, "未知接口", null);
        }
    }

    private static Map<String, Object> result(int code, String msg, Map<String, Object> user) {
        Map<String, Object> a = new HashMap<>();
        a.put("code", code);
        a.put("msg", msg);
        if (user != null) {
            Map<String, Object> obj = new HashMap<>(user);
            obj.remove("password");
            a.put("obj", obj);
        }
        return a;
    }

    private static Map<String, String> parse(String form) {
        Map<String, String> p = new HashMap<>();
        for (String pair : form.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) p.put(URLDecoder.decode(pair.substring(0, eq), StandardCharsets.UTF_8),
                    URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
        }
        return p;
    }
}
