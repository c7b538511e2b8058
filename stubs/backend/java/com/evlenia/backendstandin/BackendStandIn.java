/*
 * Stand-in for the app's own backend, the server behind AppEnvironment.SS_API_URL, which can't be
 * had here. A plain HTTP server on 127.0.0.1 in the same JVM as Robolectric, at the port that
 * src/main/assets/environment.properties names for every environment; it answers from JSON files
 * in a data folder handed to it when it starts (the start uses stubs/backend/data, each test its own).
 * Several folders may be handed in: each request is answered from the first folder that holds a
 * file for it (a test's own folder first, then the shared ones under it).
 *
 * Data folder mapping. A request METHOD /a/b/c?query is answered from the file
 *     <data>/METHOD/a/b/c.json
 * where a/b/c is the request path without its leading and trailing slashes, repeated slashes
 * counting as one (GET /sec/eois/ -> <data>/GET/sec/eois.json). The file holds the whole response
 * body, envelope included (e.g. {"success":true,"data":{...}}), and is sent with status 200.
 * - The query is ignored, except that a file <data>/METHOD/a/b/c@name=value.json answers instead
 *   when the request's query has the parameter name=value (decoded; the first such parameter in
 *   query order wins).
 * - A file beside the answering one with ".status" in place of ".json" (e.g. a/b/c.status) holds
 *   another status code, e.g. 401; the body is still the .json file.
 * - A request with no file gets 404 and a body in the app's error shape:
 *   {"success":false,"code":404,"message":"...","error":{"message":"..."}}.
 * Every request received is kept (method, path as above, raw query, headers, body) in arrival order:
 * requests() returns a copy, clearRequests() empties the log, awaitRequest() waits for one.
 */
package com.evlenia.backendstandin;

import com.sun.net.httpserver.Headers;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URI;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.Properties;

public final class BackendStandIn {

    /** One request as the stand-in received it. */
    public static final class Request {
        public final String method;
        /** The path as the data folder names it: no leading or trailing slash, e.g. "sec/me". */
        public final String path;
        /** The raw (encoded) query string, or "" when there is none. */
        public final String query;
        /** Case-insensitive header map. */
        public final Headers headers;
        public final String body;

        Request(String method, String path, String query, Headers headers, String body) {
            this.method = method;
            this.path = path;
            this.query = query;
            this.headers = headers;
            this.body = body;
        }

        public String header(String name) {
            return headers.getFirst(name);
        }

        /** A parameter from the query, else from a form-encoded body; null when absent. */
        public String param(String name) {
            String value = paramIn(query, name);
            String type = header("Content-Type");
            if (value == null && type != null && type.startsWith("application/x-www-form-urlencoded")) {
                value = paramIn(body, name);
            }
            return value;
        }

        @Override
        public String toString() {
            return method + " " + path + (query.isEmpty() ? "" : "?" + query);
        }
    }

    private final File[] data;
    private final int port;
    private final List<Request> requests = new ArrayList<>();
    private HttpServer server;
    private LenientFront front;

    /** A stand-in at the port that environment.properties names. */
    public BackendStandIn(File... data) throws IOException {
        this(environmentPort(), data);
    }

    public BackendStandIn(int port, File... data) {
        this.data = data;
        this.port = port;
    }

    public int getPort() {
        return port;
    }

    public void start() throws IOException {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", this::answer);
        server.start();
        front = new LenientFront(port, server.getAddress().getPort());
    }

    public void stop() {
        if (server != null) {
            front.close();
            server.stop(0);
            server = null;
        }
    }

    public List<Request> requests() {
        synchronized (requests) {
            return new ArrayList<>(requests);
        }
    }

    public void clearRequests() {
        synchronized (requests) {
            requests.clear();
        }
    }

    /**
     * The first request kept (since the last clear) with this method and path, waiting up to
     * timeoutMillis for it to arrive; null when none came.
     */
    public Request awaitRequest(String method, String path, long timeoutMillis) throws InterruptedException {
        long end = System.currentTimeMillis() + timeoutMillis;
        synchronized (requests) {
            while (true) {
                for (Request request : requests) {
                    if (request.method.equals(method) && request.path.equals(path)) return request;
                }
                long left = end - System.currentTimeMillis();
                if (left <= 0) return null;
                requests.wait(left);
            }
        }
    }

    /** The port of SS_API_PROD_URL in assets/environment.properties (class path, else src/main/assets). */
    public static int environmentPort() throws IOException {
        Properties properties = new Properties();
        InputStream in = BackendStandIn.class.getClassLoader().getResourceAsStream("assets/environment.properties");
        if (in == null) in = new FileInputStream("src/main/assets/environment.properties");
        try (InputStream stream = in) {
            properties.load(stream);
        }
        return URI.create(properties.getProperty("SS_API_PROD_URL")).getPort();
    }

    private void answer(HttpExchange exchange) throws IOException {
        String method = exchange.getRequestMethod();
        String path = exchange.getRequestURI().getPath().replaceAll("/+", "/").replaceAll("^/|/$", "");
        String query = exchange.getRequestURI().getRawQuery() == null ? "" : exchange.getRequestURI().getRawQuery();
        Headers headers = new Headers();
        headers.putAll(exchange.getRequestHeaders());
        String body;
        try (InputStream in = exchange.getRequestBody()) {
            body = new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
        synchronized (requests) {
            requests.add(new Request(method, path, query, headers, body));
            requests.notifyAll();
        }

        File file = null;
        for (File folder : data) {
            for (String pair : query.split("&")) {
                String[] nameValue = pair.split("=", 2);
                if (file != null || pair.isEmpty() || nameValue.length < 2) continue;
                File candidate = new File(folder, method + "/" + path + "@" + decode(nameValue[0]) + "=" + decode(nameValue[1]) + ".json");
                if (candidate.isFile()) file = candidate;
            }
            File plain = new File(folder, method + "/" + path + ".json");
            if (file == null && plain.isFile()) file = plain;
            if (file != null) break;
        }
        if (file == null) file = new File(data[0], method + "/" + path + ".json");

        int status;
        byte[] bytes;
        if (file.isFile()) {
            File statusFile = new File(file.getPath().replaceAll("\\.json$", ".status"));
            status = statusFile.isFile() ? Integer.parseInt(Files.readString(statusFile.toPath()).trim()) : 200;
            bytes = Files.readAllBytes(file.toPath());
        } else {
            String message = ("No stand-in data for " + method + " " + path).replace("\"", "'");
            status = 404;
            bytes = ("{\"success\":false,\"code\":404,\"message\":\"" + message
                    + "\",\"error\":{\"message\":\"" + message + "\"}}").getBytes(StandardCharsets.UTF_8);
        }
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(status, bytes.length == 0 ? -1 : bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    private static String paramIn(String encoded, String name) {
        for (String pair : encoded.split("&")) {
            String[] nameValue = pair.split("=", 2);
            if (decode(nameValue[0]).equals(name)) return nameValue.length < 2 ? "" : decode(nameValue[1]);
        }
        return null;
    }

    private static String decode(String text) {
        return URLDecoder.decode(text, StandardCharsets.UTF_8);
    }
}
