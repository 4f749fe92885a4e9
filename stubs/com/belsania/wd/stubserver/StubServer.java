/*
 * Stand-in for the vendor's app server (ApiStores.API_SERVER_URL, a host that can't be had here).
 * A plain HTTP server on the JDK's com.sun.net.httpserver, bound to loopback only, that answers the
 * endpoints of rertofit/ApiStores with the paths, methods, parameters and bodies ApiStores gives.
 * Every reply is {"code":200,"message":"","data":...}; errors come with a non-2xx status and the
 * message fields ApiCallback reads. State is kept in memory (State), the catalogue comes from a data
 * file (Catalog): the system property wd.server.data, by default stubs/server-data/catalog.json.
 *
 * Start: StubServer.start(port) (0 = any free port), baseUrl(), stop(); or main with the port.
 */
package com.belsania.wd.stubserver;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class StubServer {

    /** The system property naming the data file. */
    public static final String DATA_PROPERTY = "wd.server.data";
    public static final String DEFAULT_DATA = "stubs/server-data/catalog.json";

    interface Handler {
        Object handle(Call call);
    }

    private static final class Route {
        final Handler handler;
        final boolean login;

        Route(Handler handler, boolean login) {
            this.handler = handler;
            this.login = login;
        }
    }

    private final Map<String, Route> routes = new HashMap<>();
    private final Gson gson = new GsonBuilder().disableHtmlEscaping().create();
    private final HttpServer http;
    private final ExecutorService executor;
    final Catalog catalog;
    final State state;

    private StubServer(int port, Path data) throws IOException {
        catalog = new Catalog(data);
        state = new State(catalog);
        new Accounts(this);
        new Orders(this);
        new Plans(this);
        new Content(this);
        new Dealers(this);
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        executor = Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "stub-server");
            t.setDaemon(true);
            return t;
        });
        http.setExecutor(executor);
        http.createContext("/", this::serve);
        http.start();
    }

    /** Starts a server on 127.0.0.1:port (0 = any free port) with the data file the property names. */
    public static StubServer start(int port) throws IOException {
        return start(port, Paths.get(System.getProperty(DATA_PROPERTY, DEFAULT_DATA)));
    }

    public static StubServer start(int port, Path data) throws IOException {
        return new StubServer(port, data);
    }

    /** http://127.0.0.1:PORT/ */
    public String baseUrl() {
        return "http://127.0.0.1:" + http.getAddress().getPort() + "/";
    }

    public void stop() {
        http.stop(0);
        executor.shutdownNow();
    }

    /** The login code last "sent" to a phone (the one printed on stdout), or null. */
    public String sentCode(String phone) {
        synchronized (state) {
            State.SmsCode code = state.codes.get(phone);
            return code == null ? null : code.code;
        }
    }

    public static void main(String[] args) throws Exception {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8080;
        StubServer server = start(port);
        System.out.println("[stub server] listening on " + server.baseUrl() + " (data: "
                + System.getProperty(DATA_PROPERTY, DEFAULT_DATA) + ")");
        Runtime.getRuntime().addShutdownHook(new Thread(server::stop));
        new CountDownLatch(1).await();
    }

    void get(String path, boolean login, Handler handler) {
        routes.put("GET " + path, new Route(handler, login));
    }

    void post(String path, boolean login, Handler handler) {
        routes.put("POST " + path, new Route(handler, login));
    }

    void put(String path, boolean login, Handler handler) {
        routes.put("PUT " + path, new Route(handler, login));
    }

    /** The user a call's token names; a call that needs a login and has none fails with 401. */
    private State.User user(Call call, boolean required) {
        Integer id = call.token == null ? null : state.tokens.get(call.token.trim());
        State.User user = id == null ? null : state.users.get(id);
        if (user == null && required) {
            throw new ApiError(401, "login_required");
        }
        return user;
    }

    private void serve(HttpExchange exchange) throws IOException {
        try {
            Call call = new Call(exchange);
            if (call.method.equals("GET") && call.path.startsWith(Accounts.FILES)) {
                State.Upload upload;
                synchronized (state) {
                    upload = state.uploads.get(call.path.substring(Accounts.FILES.length()));
                }
                if (upload == null) {
                    throw ApiError.notFound("not_found");
                }
                exchange.getResponseHeaders().set("Content-Type", upload.contentType);
                send(exchange, 200, upload.bytes);
                return;
            }
            Route route = routes.get(call.method + " " + call.path);
            if (route == null) {
                throw ApiError.notFound("not_found");
            }
            Object data;
            synchronized (state) {
                call.user = user(call, route.login);
                data = route.handler.handle(call);
            }
            Map<String, Object> reply = new LinkedHashMap<>();
            reply.put("code", 200);
            reply.put("message", "");
            reply.put("data", data);
            sendJson(exchange, 200, gson.toJson(reply));
        } catch (ApiError e) {
            JsonObject body = catalog.errorBody(e);
            sendJson(exchange, e.status, gson.toJson(body));
        } catch (RuntimeException e) {
            e.printStackTrace();
            sendJson(exchange, 500, gson.toJson(catalog.errorBody(new ApiError(500, "server_error"))));
        } finally {
            exchange.close();
        }
    }

    private static void sendJson(HttpExchange exchange, int status, String json) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        send(exchange, status, json.getBytes(StandardCharsets.UTF_8));
    }

    private static void send(HttpExchange exchange, int status, byte[] body) throws IOException {
        exchange.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }
}
