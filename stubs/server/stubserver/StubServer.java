// Stand-in for the app's outside hosts: the server that the route classes beside it fill.
package stubserver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URI;
import java.net.URLConnection;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.StringJoiner;

/**
 * The stand-in for the app's outside hosts. The app sends scheme://host/path?query to
 * /host/path?query here; a route is found by "host/path" and answers from the query and form
 * parameters; a route ending in "*" claims every path under it and reads the rest as "*". A
 * picture address no route claims gets a picture, any other the configuration.
 */
public class StubServer {
    public static final Path DATA = Paths.get("stubs", "data");

    /** Answers a String, bytes (typed by the path's extension), or null for 404. */
    public interface Route {
        Object answer(Map<String, String> params) throws IOException;
    }

    private final Map<String, Route> routes = new HashMap<>();
    /** The address of the last request, path and query as sent. */
    public volatile URI lastRequest;
    /** What answers an address no route claims: the configuration. */
    public Route fallback = ConfigRoutes::config;
    private final HttpServer server;

    public StubServer(int port) throws IOException {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/", this::handle);
        MemberRoutes.addTo(this);
        ImageRoutes.addTo(this);
        ApkRoutes.addTo(this);
        PanRoutes.addTo(this);
        MusicRoutes.addTo(this);
        AvatarRoutes.addTo(this);
        SgameRoutes.addTo(this);
        MediaRoutes.addTo(this);
        HoroscopeRoutes.addTo(this);
        LanzouRoutes.addTo(this);
        NetRoutes.addTo(this);
        LookupRoutes.addTo(this);
    }

    public void add(String hostPath, Route route) {
        routes.put(hostPath, route);
    }

    /** The value for the system property app.server. */
    public String address() {
        return "http://127.0.0.1:" + server.getAddress().getPort();
    }

    public void start() {
        server.start();
    }

    public void stop() {
        server.stop(0);
    }

    private void handle(HttpExchange exchange) throws IOException {
        URI uri = exchange.getRequestURI();
        lastRequest = uri;
        Map<String, String> params = parse(uri.getRawQuery());
        String type = exchange.getRequestHeaders().getFirst("Content-Type");
        if (type != null && type.startsWith("application/x-www-form-urlencoded")) {
            params.putAll(parse(new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8)));
        } else if (type != null && type.startsWith("multipart/form-data; boundary=")) {
            // each part under its name (bytes as ISO-8859-1 text), a file's name under name.filename
            String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.ISO_8859_1);
            for (String part : body.split("--" + type.substring(type.indexOf('=') + 1))) {
                int end = part.indexOf("\r\n\r\n");
                if (end < 0 || !part.contains("name=\"")) continue;
                String head = part.substring(0, end);
                String name = head.replaceAll("(?s).*?\\bname=\"([^\"]*)\".*", "$1");
                params.put(name, part.substring(end + 4, part.length() - 2));
                if (head.contains("filename=\"")) params.put(name + ".filename", head.replaceAll("(?s).*filename=\"([^\"]*)\".*", "$1"));
            }
        }
        String path = uri.getPath().substring(1);
        Object answer = find(path, params).answer(params);
        if (answer == null) {
            exchange.sendResponseHeaders(404, -1);
            exchange.close();
            return;
        }
        String kind = URLConnection.guessContentTypeFromName(path);
        byte[] body = answer instanceof byte[] ? (byte[]) answer : ((String) answer).getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", answer instanceof byte[] ? (kind == null ? "application/octet-stream" : kind) : (kind == null ? "text/plain" : kind) + "; charset=utf-8");
        exchange.sendResponseHeaders(200, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    private Route find(String path, Map<String, String> params) {
        Route route = routes.get(path);
        for (Map.Entry<String, Route> entry : routes.entrySet()) {
            String stem = entry.getKey().substring(0, entry.getKey().length() - 1);
            if (route == null && entry.getKey().endsWith("*") && path.startsWith(stem)) {
                params.put("*", path.substring(stem.length()));
                route = entry.getValue();
            }
        }
        if (route == null && MediaRoutes.PICTURE.matcher(path).matches()) {
            params.put("*", path);
            route = MediaRoutes::media;
        }
        return route == null ? fallback : route;
    }

    private static Map<String, String> parse(String text) {
        Map<String, String> params = new HashMap<>();
        if (text == null || text.isEmpty()) return params;
        for (String pair : text.split("&")) {
            String[] kv = pair.split("=", 2);
            params.put(URLDecoder.decode(kv[0], StandardCharsets.UTF_8),
                    kv.length > 1 ? URLDecoder.decode(kv[1], StandardCharsets.UTF_8) : "");
        }
        return params;
    }

    /** text as a JSON string. */
    public static String quote(String text) {
        StringBuilder sb = new StringBuilder("\"");
        for (char c : text.toCharArray()) {
            if (c == '"' || c == '\\') sb.append('\\').append(c);
            else if (c < 0x20) sb.append(String.format("\\u%04x", (int) c));
            else sb.append(c);
        }
        return sb.append('"').toString();
    }

    /** The rows of a tab-separated file in DATA; blank lines and lines starting with # are skipped. */
    static List<String[]> table(String name) throws IOException {
        List<String[]> rows = new ArrayList<>();
        for (String line : Files.readAllLines(DATA.resolve(name), StandardCharsets.UTF_8)) {
            if (!line.isEmpty() && !line.startsWith("#")) rows.add(line.split("\t", -1));
        }
        return rows;
    }

    /** Whether text holds the keyword, ignoring case; an empty keyword matches all. */
    static boolean matches(String text, String keyword) {
        return keyword == null || text.toLowerCase().contains(keyword.toLowerCase());
    }

    static int number(Map<String, String> params, String name, int otherwise) {
        return params.containsKey(name) ? Integer.parseInt(params.get(name)) : otherwise;
    }

    /** count items of list from index from on (fewer at the end). */
    static <T> List<T> page(List<T> list, int from, int count) {
        int start = Math.min(Math.max(from, 0), list.size());
        return list.subList(start, Math.min(start + Math.max(count, 0), list.size()));
    }

    static Map<String, Object> map(Object... pairs) {
        Map<String, Object> map = new LinkedHashMap<>();
        for (int i = 0; i < pairs.length; i += 2) map.put((String) pairs[i], pairs[i + 1]);
        return map;
    }

    /** value (a Map, List, String, number or null) as JSON. */
    static String json(Object value) {
        if (value instanceof Map || value instanceof List) {
            boolean isMap = value instanceof Map;
            StringJoiner joiner = new StringJoiner(",", isMap ? "{" : "[", isMap ? "}" : "]");
            for (Object item : isMap ? ((Map<?, ?>) value).entrySet() : (List<?>) value) {
                joiner.add(isMap ? quote(String.valueOf(((Map.Entry<?, ?>) item).getKey())) + ":" + json(((Map.Entry<?, ?>) item).getValue()) : json(item));
            }
            return joiner.toString();
        }
        return value instanceof String ? quote((String) value) : String.valueOf(value);
    }
}
