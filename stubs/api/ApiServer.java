// Stand-in for the theme API server (named in README.md).
package api;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URI;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Stands in for the theme API server, which can't be had: a small HTTP server on the loopback address that
 * answers the app's requests (com.bralerix.request.Api) from a catalog folder, read anew for each answer.
 * The folder holds tabs.json ([{name, key, themes: [theme keys]}]), themes.json ([{name, key, pkg_name}]),
 * fonts.json ([{preview}]) and files/, where files/KEY.png is a theme's preview and files/KEY.zip its pack.
 * JSON answers are envelopes {errorCode, errorMsg, data}; a list of no themes has no themeList. An unknown tab
 * or theme key or a bad page is an envelope error, an unknown path or file an HTTP 404.
 * Start: {@code ApiServer CATALOG_FOLDER PORT} (port 0 takes a free one).
 */
public final class ApiServer {
    static final int THEMES_PER_PAGE = 4;
    static final int FONTS_PER_PAGE = 20;
    private final File catalog;
    private final HttpServer server;

    public ApiServer(File catalog, int port) throws IOException {
        this.catalog = catalog;
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/", this::handle);
        server.start();
    }

    public static void main(String[] args) throws IOException {
        System.out.println("Serving " + args[0] + " at " + new ApiServer(new File(args[0]), Integer.parseInt(args[1])).getBaseUrl());
    }

    /** The base URL for the app's setting. */
    public String getBaseUrl() {
        return "http://" + server.getAddress().getHostString() + ":" + server.getAddress().getPort() + "/";
    }

    public void stop() {
        server.stop(0);
    }

    private void handle(HttpExchange exchange) throws IOException {
        try {
            respond(exchange);
        } catch (JSONException e) {
            send(exchange, 500, e.getMessage().getBytes(StandardCharsets.UTF_8));
        }
    }

    private void respond(HttpExchange exchange) throws IOException, JSONException {
        URI uri = exchange.getRequestURI();
        String path = uri.getPath();
        Map<String, String> query = new HashMap<>();
        for (String pair : uri.getQuery() == null ? new String[0] : uri.getQuery().split("&")) {
            String[] parts = pair.split("=", 2);
            query.put(parts[0], parts.length > 1 ? parts[1] : "");
        }
        String host = "http://" + exchange.getRequestHeaders().getFirst("Host") + "/";
        if (path.startsWith("/files/")) {
            File file = new File(catalog, path.substring(1));
            send(exchange, file.isFile() ? 200 : 404, file.isFile() ? Files.readAllBytes(file.toPath()) : new byte[0]);
            return;
        }
        Object data;
        try {
            switch (path) {
                case "/tabs":
                    data = read("tabs.json");
                    break;
                case "/themes":
                    JSONArray themes = themes(query.get("tab"), query.get("page"), host);
                    data = new JSONObject().putOpt("themeList", themes.length() == 0 ? null : themes);
                    break;
                case "/theme":
                    data = theme(query.get("key"), host);
                    break;
                case "/fonts":
                    data = new JSONObject().put("list", page(read("fonts.json"), query.get("page"), FONTS_PER_PAGE));
                    break;
                default:
                    send(exchange, 404, new byte[0]);
                    return;
            }
        } catch (IllegalArgumentException e) {
            send(exchange, 200, new JSONObject().put("errorCode", 1).put("errorMsg", e.getMessage()).toString()
                    .getBytes(StandardCharsets.UTF_8));
            return;
        }
        send(exchange, 200, new JSONObject().put("errorCode", 0).put("errorMsg", "").put("data", data).toString()
                .getBytes(StandardCharsets.UTF_8));
    }

    /** The themes of a tab ("" or none: of the catalog), all of them or one page. */
    private JSONArray themes(String tabKey, String page, String host) throws IOException, JSONException {
        JSONArray keys = new JSONArray();
        if (tabKey == null || tabKey.isEmpty()) {
            JSONArray all = read("themes.json");
            for (int i = 0; i < all.length(); i++) {
                keys.put(all.getJSONObject(i).getString("key"));
            }
        } else {
            keys = find(read("tabs.json"), tabKey, "tab").getJSONArray("themes");
        }
        JSONArray themes = new JSONArray();
        for (int i = 0; i < keys.length(); i++) {
            themes.put(theme(keys.getString(i), host));
        }
        return page == null ? themes : page(themes, page, THEMES_PER_PAGE);
    }

    /** A theme with the URLs of its preview and pack, where the catalog has them. */
    private JSONObject theme(String key, String host) throws IOException, JSONException {
        JSONObject theme = find(read("themes.json"), key, "theme");
        for (String[] file : new String[][]{{"preview", key + ".png"}, {"download_url", key + ".zip"}}) {
            if (new File(catalog, "files/" + file[1]).isFile()) {
                theme.put(file[0], host + "files/" + file[1]);
            }
        }
        return theme;
    }

    private static JSONObject find(JSONArray array, String key, String what) throws JSONException {
        for (int i = 0; i < array.length(); i++) {
            if (array.getJSONObject(i).getString("key").equals(key)) {
                return array.getJSONObject(i);
            }
        }
        throw new IllegalArgumentException("No " + what + " with key " + key);
    }

    private static JSONArray page(JSONArray array, String page, int size) throws JSONException {
        int number = Integer.parseInt(String.valueOf(page));
        if (number < 1) {
            throw new IllegalArgumentException("No page " + page);
        }
        JSONArray result = new JSONArray();
        for (int i = (number - 1) * size; i < Math.min(number * size, array.length()); i++) {
            result.put(array.get(i));
        }
        return result;
    }

    private JSONArray read(String name) throws IOException, JSONException {
        return new JSONArray(new String(Files.readAllBytes(new File(catalog, name).toPath()), StandardCharsets.UTF_8));
    }

    private static void send(HttpExchange exchange, int code, byte[] body) throws IOException {
        exchange.sendResponseHeaders(code, body.length == 0 ? -1 : body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }
}
