/*
 * Stand-in for the vendor's app server (ApiStores.API_SERVER_URL, which can't be had here): one
 * request as ApiStores sends it, with its query string, form fields (@FormUrlEncoded), JSON body
 * (@Body) or multipart parts (@Multipart), and the login token header.
 */
package com.belsania.wd.stubserver;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;

import java.io.IOException;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

final class Call {

    /** The header that carries the token login issued (BaseActivity.apiStores() adds it). */
    static final String TOKEN_HEADER = "token";

    /** One part of a multipart body. */
    static final class Part {
        final String filename;
        final String contentType;
        final byte[] bytes;

        Part(String filename, String contentType, byte[] bytes) {
            this.filename = filename;
            this.contentType = contentType;
            this.bytes = bytes;
        }
    }

    final String method;
    /** The path without its leading slash, as ApiStores writes it ("api/v1/index"). */
    final String path;
    final String token;
    final String baseUrl;
    final Map<String, String> query = new HashMap<>();
    final Map<String, String> form = new HashMap<>();
    final Map<String, Part> parts = new HashMap<>();
    JsonObject json = new JsonObject();

    /** The user the token names, set by the server for the calls that need a login. */
    State.User user;

    Call(HttpExchange exchange) throws IOException {
        method = exchange.getRequestMethod();
        path = exchange.getRequestURI().getPath().replaceFirst("^/+", "");
        token = exchange.getRequestHeaders().getFirst(TOKEN_HEADER);
        String host = exchange.getRequestHeaders().getFirst("Host");
        if (host == null) {
            host = exchange.getLocalAddress().getHostString() + ":" + exchange.getLocalAddress().getPort();
        }
        baseUrl = "http://" + host + "/";
        decodeForm(exchange.getRequestURI().getRawQuery(), query);

        byte[] body = exchange.getRequestBody().readAllBytes();
        String type = exchange.getRequestHeaders().getFirst("Content-Type");
        if (type == null || body.length == 0) {
            return;
        }
        if (type.startsWith("application/x-www-form-urlencoded")) {
            decodeForm(new String(body, StandardCharsets.UTF_8), form);
        } else if (type.startsWith("application/json")) {
            JsonElement parsed;
            try {
                parsed = JsonParser.parseString(new String(body, StandardCharsets.UTF_8));
            } catch (RuntimeException e) {
                throw ApiError.badRequest("bad_request");
            }
            if (!parsed.isJsonObject()) {
                throw ApiError.badRequest("bad_request");
            }
            json = parsed.getAsJsonObject();
        } else if (type.startsWith("multipart/")) {
            int at = type.indexOf("boundary=");
            if (at < 0) {
                throw ApiError.badRequest("bad_request");
            }
            decodeMultipart(body, type.substring(at + 9).replace("\"", "").trim());
        }
    }

    /** A value from the query string, the form or the top level of the JSON body; null if absent. */
    String param(String name) {
        if (query.containsKey(name)) {
            return query.get(name);
        }
        if (form.containsKey(name)) {
            return form.get(name);
        }
        JsonElement value = json.get(name);
        if (value == null || value.isJsonNull()) {
            return null;
        }
        return value.isJsonPrimitive() ? value.getAsString() : value.toString();
    }

    /** A value that may not be missing or empty. */
    String required(String name) {
        String value = param(name);
        if (value == null || value.trim().isEmpty()) {
            throw ApiError.badRequest("missing_param");
        }
        return value.trim();
    }

    int requiredInt(String name) {
        return toInt(required(name));
    }

    /** An integer sent as "12", "12.0" (Gson writes numbers of Object maps that way) or 12. */
    static int toInt(String value) {
        try {
            return (int) Double.parseDouble(value.trim());
        } catch (NumberFormatException e) {
            throw ApiError.badRequest("bad_request");
        }
    }

    static double toDouble(String value) {
        try {
            double d = Double.parseDouble(value.trim());
            if (Double.isNaN(d) || Double.isInfinite(d)) {
                throw ApiError.badRequest("bad_request");
            }
            return d;
        } catch (NumberFormatException e) {
            throw ApiError.badRequest("bad_request");
        }
    }

    private static void decodeForm(String raw, Map<String, String> into) {
        if (raw == null || raw.isEmpty()) {
            return;
        }
        for (String pair : raw.split("&")) {
            if (pair.isEmpty()) {
                continue;
            }
            int eq = pair.indexOf('=');
            String name = eq < 0 ? pair : pair.substring(0, eq);
            String value = eq < 0 ? "" : pair.substring(eq + 1);
            into.put(URLDecoder.decode(name, StandardCharsets.UTF_8), URLDecoder.decode(value, StandardCharsets.UTF_8));
        }
    }

    private void decodeMultipart(byte[] body, String boundary) {
        byte[] delimiter = ("--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
        int pos = indexOf(body, delimiter, 0);
        while (pos >= 0) {
            int start = pos + delimiter.length;
            if (start + 1 < body.length && body[start] == '-' && body[start + 1] == '-') {
                break;
            }
            int headersEnd = indexOf(body, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), start);
            int next = indexOf(body, delimiter, start);
            if (headersEnd < 0 || next < 0) {
                break;
            }
            String headers = new String(body, start, headersEnd - start, StandardCharsets.UTF_8);
            // the content runs up to the CRLF before the next delimiter
            byte[] content = Arrays.copyOfRange(body, headersEnd + 4, Math.max(headersEnd + 4, next - 2));
            String name = headerParam(headers, "name");
            if (name != null) {
                String contentType = null;
                for (String line : headers.split("\r\n")) {
                    if (line.toLowerCase().startsWith("content-type:")) {
                        contentType = line.substring(13).trim();
                    }
                }
                parts.put(name, new Part(headerParam(headers, "filename"), contentType, content));
            }
            pos = next;
        }
    }

    /** name="value" out of a Content-Disposition line. */
    private static String headerParam(String headers, String name) {
        java.util.regex.Matcher m = java.util.regex.Pattern.compile("[; ]" + name + "=\"([^\"]*)\"").matcher(headers);
        return m.find() ? m.group(1) : null;
    }

    private static int indexOf(byte[] data, byte[] pattern, int from) {
        outer:
        for (int i = Math.max(from, 0); i <= data.length - pattern.length; i++) {
            for (int j = 0; j < pattern.length; j++) {
                if (data[i + j] != pattern[j]) {
                    continue outer;
                }
            }
            return i;
        }
        return -1;
    }
}
