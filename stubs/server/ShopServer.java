// Stand-in for the shop backend (shop, content and sign-in APIs), which cannot be had here: a small HTTP server on
// 127.0.0.1 that answers the app's JSON APIs from the data files in stubs/server/data, keeping carts in memory.
package server;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonSyntaxException;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UncheckedIOException;
import java.net.BindException;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Executors;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class ShopServer {

    public static final String HOST = "127.0.0.1";
    public static final int PORT = 8765;
    /** What `{base}` in the data files becomes: this server's own address. */
    public static final String BASE = "http://" + HOST + ":" + PORT + "/";
    static final Path DATA = Paths.get("stubs", "server", "data");
    static final Gson GSON = new GsonBuilder().disableHtmlEscaping().serializeNulls().create();

    // A system property, so that the flag is one per JVM across Robolectric's class loaders.
    private static final String RUNNING = "shop.server.running";

    private final List<Route> routes = new ArrayList<>();

    public static void main(String[] args) {
        start();
        System.out.println("Stand-in shop server on " + BASE);
    }

    public static void start() {
        synchronized (System.class) {
            if (System.getProperty(RUNNING) != null) return;
            try {
                ShopServer server = new ShopServer();
                new ShopApi(server).register();
                new OldAppFeeds(server).register();
                new LegacyHomeApi(server).register();
                new MerchantApi(server).register();
                new LaunchApi(server).register();
                new LegacyProductsApi().register(server);
                new CatalogApi(server).register();
                new ShopWebApi().register(server);
                new PushApi(server).register();
                HttpServer http = HttpServer.create(new InetSocketAddress(HOST, PORT), 0);
                http.createContext("/", server::handle);
                http.setExecutor(Executors.newCachedThreadPool(r -> {
                    Thread thread = new Thread(r, "shop-server");
                    thread.setDaemon(true);
                    return thread;
                }));
                http.start();
                System.setProperty(RUNNING, BASE);
            } catch (BindException e) {
                throw new IllegalStateException(HOST + ":" + PORT + " is taken (is another stand-in server running?)", e);
            } catch (IOException e) {
                throw new UncheckedIOException(e);
            }
        }
    }

    interface Handler {
        Reply handle(Call call);
    }

    void route(String method, String path, Handler handler) {
        Pattern pattern = Pattern.compile(path.replaceAll("\\{\\w+}", "([^/]+)"));
        List<String> names = new ArrayList<>();
        Matcher m = Pattern.compile("\\{(\\w+)}").matcher(path);
        while (m.find()) names.add(m.group(1));
        routes.add(new Route(method, pattern, names, handler));
    }

    private void handle(HttpExchange exchange) throws IOException {
        Reply reply;
        try {
            reply = dispatch(exchange);
        } catch (Fail fail) {
            reply = Reply.error(fail.status, fail.code, fail.getMessage());
        } catch (RuntimeException e) {
            reply = Reply.error(500, "server-error", String.valueOf(e));
        }
        reply.headers.forEach((name, values) -> values.forEach(v -> exchange.getResponseHeaders().add(name, v)));
        if (reply.body == null) {
            exchange.sendResponseHeaders(reply.status, -1);
        } else {
            exchange.getResponseHeaders().set("Content-Type", reply.contentType);
            exchange.sendResponseHeaders(reply.status, reply.body.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(reply.body);
            }
        }
        exchange.close();
    }

    private Reply dispatch(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getRawPath().replaceAll("^/+|/+$", "");
        boolean pathKnown = false;
        for (Route route : routes) {
            Matcher m = route.pattern.matcher(path);
            if (!m.matches()) continue;
            pathKnown = true;
            if (!route.method.equals(exchange.getRequestMethod())) continue;
            Map<String, String> params = new LinkedHashMap<>();
            for (int i = 0; i < route.names.size(); i++) params.put(route.names.get(i), decode(m.group(i + 1)));
            byte[] body;
            try (InputStream in = exchange.getRequestBody()) {
                body = in.readAllBytes();
            }
            return route.handler.handle(new Call(params, query(exchange.getRequestURI().getRawQuery()),
                    exchange.getRequestHeaders().getFirst("Authorization"), body));
        }
        if (pathKnown) throw new Fail(405, "method-not-allowed", exchange.getRequestMethod() + " is not allowed on /" + path);
        throw new Fail(404, "not-found", "No resource at /" + path);
    }

    private static Map<String, String> query(String raw) {
        Map<String, String> query = new LinkedHashMap<>();
        if (raw == null) return query;
        for (String pair : raw.split("&")) {
            if (pair.isEmpty()) continue;
            int eq = pair.indexOf('=');
            query.put(decode(eq < 0 ? pair : pair.substring(0, eq)), eq < 0 ? "" : decode(pair.substring(eq + 1)));
        }
        return query;
    }

    private static String decode(String s) {
        return URLDecoder.decode(s, StandardCharsets.UTF_8);
    }

    /** A data file, with `{base}` replaced by this server's address. */
    static JsonElement load(String name) {
        try {
            String text = Files.readString(DATA.resolve(name), StandardCharsets.UTF_8).replace("{base}", BASE);
            return JsonParser.parseString(text);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    static byte[] file(String name) {
        Path path = DATA.resolve(name).normalize();
        if (!path.startsWith(DATA) || !Files.isRegularFile(path)) return null;
        try {
            return Files.readAllBytes(path);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    private record Route(String method, Pattern pattern, List<String> names, Handler handler) {
    }

    /** One request: path parameters, query, the Authorization header and the body. */
    static final class Call {
        final Map<String, String> params;
        final Map<String, String> query;
        final String authorization;
        private final byte[] body;

        Call(Map<String, String> params, Map<String, String> query, String authorization, byte[] body) {
            this.params = params;
            this.query = query;
            this.authorization = authorization;
            this.body = body;
        }

        String param(String name) {
            return params.get(name);
        }

        /** A query parameter that must be present and not blank. */
        String required(String name) {
            String value = query.get(name);
            if (value == null || value.isBlank()) throw Fail.badRequest("Query parameter '" + name + "' is required");
            return value;
        }

        double number(String name) {
            try {
                return Double.parseDouble(required(name));
            } catch (NumberFormatException e) {
                throw Fail.badRequest("Query parameter '" + name + "' must be a number");
            }
        }

        int integer(String name, int fallback) {
            String value = query.get(name);
            if (value == null) return fallback;
            try {
                int n = Integer.parseInt(value);
                if (n >= 0) return n;
            } catch (NumberFormatException ignored) {
            }
            throw Fail.badRequest("Query parameter '" + name + "' must be a non-negative integer");
        }

        JsonObject json() {
            try {
                JsonElement element = JsonParser.parseString(new String(body, StandardCharsets.UTF_8));
                if (element.isJsonObject()) return element.getAsJsonObject();
            } catch (JsonSyntaxException ignored) {
            }
            throw Fail.badRequest("The body must be a JSON object");
        }
    }

    static final class Reply {
        final int status;
        final String contentType;
        final byte[] body;
        final Map<String, List<String>> headers = new LinkedHashMap<>();

        Reply(int status, String contentType, byte[] body) {
            this.status = status;
            this.contentType = contentType;
            this.body = body;
        }

        static Reply json(int status, JsonElement body) {
            return new Reply(status, "application/json; charset=utf-8", GSON.toJson(body).getBytes(StandardCharsets.UTF_8));
        }

        static Reply ok(JsonElement body) {
            return json(200, body);
        }

        static Reply noContent() {
            return new Reply(204, null, null);
        }

        static Reply error(int status, String code, String detail) {
            JsonObject error = new JsonObject();
            error.addProperty("status", status);
            error.addProperty("code", code);
            error.addProperty("detail", detail);
            JsonArray errors = new JsonArray();
            errors.add(error);
            JsonObject body = new JsonObject();
            body.add("errors", errors);
            return json(status, body);
        }

        Reply header(String name, String value) {
            headers.computeIfAbsent(name, k -> new ArrayList<>()).add(value);
            return this;
        }
    }

    /** Ends a request with an error answer in the shape of the app's ErrorResponseDto. */
    static final class Fail extends RuntimeException {
        final int status;
        final String code;

        Fail(int status, String code, String detail) {
            super(detail);
            this.status = status;
            this.code = code;
        }

        static Fail badRequest(String detail) {
            return new Fail(400, "bad-request", detail);
        }

        static Fail invalid(String detail) {
            return new Fail(422, "invalid", detail);
        }

        static Fail notFound(String what, String id) {
            return new Fail(404, "not-found", what + " '" + id + "' does not exist");
        }
    }
}
