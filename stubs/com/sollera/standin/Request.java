// Stand-in for the rental company's API server (used by tests and the start command): one parsed request.
package com.sollera.standin;

import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.Headers;
import com.sun.net.httpserver.HttpExchange;

import java.io.IOException;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Query string, form body (x-www-form-urlencoded), JSON body and multipart text parts all land in
 * params (later sources win; every value in multi); multipart file parts land in files, in order; {name} parts of the route in pathParams.
 */
public final class Request {
    /** One uploaded file of a multipart body. */
    public static final class Upload {
        public final String name, fileName, contentType;
        public final byte[] bytes;

        Upload(String name, String fileName, String contentType, byte[] bytes) {
            this.name = name;
            this.fileName = fileName;
            this.contentType = contentType;
            this.bytes = bytes;
        }
    }

    public final String method, path;
    public final Headers headers;
    public final State state;
    public final Map<String, String> params = new LinkedHashMap<>();
    public final Map<String, List<String>> multi = new LinkedHashMap<>();
    public final List<Upload> files = new ArrayList<>();
    public final Map<String, String> pathParams = new HashMap<>();
    /** The JSON body as sent, or JsonNull. */
    public JsonElement json = JsonNull.INSTANCE;

    Request(HttpExchange ex, State state) throws IOException {
        this.method = ex.getRequestMethod().toUpperCase();
        this.path = ex.getRequestURI().getRawPath();
        this.headers = ex.getRequestHeaders();
        this.state = state;
        parseForm(ex.getRequestURI().getRawQuery());
        byte[] body = ex.getRequestBody().readAllBytes();
        String rawType = String.valueOf(headers.getFirst("Content-Type")), type = rawType.toLowerCase();
        if (body.length == 0) return;
        if (type.startsWith("multipart/")) {
            parseMultipart(body, rawType.substring(type.indexOf("boundary=") + 9).replace("\"", "").split(";")[0].trim());
        } else if (type.contains("json") || body[0] == '{' || body[0] == '[') {
            json = JsonParser.parseString(new String(body, StandardCharsets.UTF_8));
            if (json.isJsonObject()) {
                for (Map.Entry<String, JsonElement> e : json.getAsJsonObject().entrySet()) {
                    JsonElement v = e.getValue();
                    if (!v.isJsonNull()) put(e.getKey(), v.isJsonPrimitive() ? v.getAsString() : v.toString());
                }
            }
        } else {
            parseForm(new String(body, StandardCharsets.UTF_8));
        }
    }

    /** True for the older app's paths (relative *.json paths), false for /api/... of the current app. */
    public boolean older() {
        return !path.startsWith("/api/");
    }

    public String param(String name) {
        return params.get(name);
    }

    public String param(String name, String fallback) {
        String v = params.get(name);
        return Json.blank(v) ? fallback : v;
    }

    /** The parameter, or an error with msg when it is missing or blank. */
    public String required(String name, String msg) {
        String v = params.get(name);
        if (Json.blank(v)) throw ApiError.fail(msg);
        return v.trim();
    }

    public Double number(String name) {
        try {
            return Json.blank(params.get(name)) ? null : Double.valueOf(params.get(name).trim());
        } catch (NumberFormatException e) {
            throw ApiError.fail("参数格式错误：" + name);
        }
    }

    public int integer(String name, int fallback) {
        Double d = number(name);
        return d == null ? fallback : d.intValue();
    }

    public String path(String name) {
        return pathParams.get(name);
    }

    public JsonObject jsonObject() {
        return json.isJsonObject() ? json.getAsJsonObject() : new JsonObject();
    }

    /** Header auth_token, else header Authorization (a "Bearer " or "Token " prefix is dropped), else parameter auth_token. */
    public String token() {
        String t = headers.getFirst("auth_token");
        if (Json.blank(t)) {
            t = headers.getFirst("Authorization");
            if (t != null) t = t.replaceFirst("^(?i)(bearer|token)\\s+(token=)?", "");
        }
        if (Json.blank(t)) t = params.get("auth_token");
        return Json.blank(t) ? null : t.trim();
    }

    /** The signed-in member, or null. */
    public State.Member memberOrNull() {
        return state.memberByToken(token());
    }

    /** The signed-in member; a missing or unknown token answers the token-failure error of the path's generation. */
    public State.Member member() {
        State.Member m = memberOrNull();
        if (m == null) throw ApiError.tokenInvalid(older());
        return m;
    }

    private void put(String k, String v) {
        params.put(k, v);
        multi.computeIfAbsent(k, x -> new ArrayList<>()).add(v);
    }

    private void parseForm(String raw) {
        if (raw == null || raw.isEmpty()) return;
        for (String pair : raw.split("&")) {
            if (pair.isEmpty()) continue;
            int eq = pair.indexOf('=');
            String k = eq < 0 ? pair : pair.substring(0, eq), v = eq < 0 ? "" : pair.substring(eq + 1);
            put(URLDecoder.decode(k, StandardCharsets.UTF_8), URLDecoder.decode(v, StandardCharsets.UTF_8));
        }
    }

    private void parseMultipart(byte[] body, String boundary) {
        String all = new String(body, StandardCharsets.ISO_8859_1); // one char per byte, so indexes match bytes
        String delim = "--" + boundary;
        int pos = all.indexOf(delim);
        while (pos >= 0) {
            int start = pos + delim.length();
            if (all.startsWith("--", start)) break;
            int headEnd = all.indexOf("\r\n\r\n", start);
            int next = all.indexOf("\r\n" + delim, headEnd);
            if (headEnd < 0 || next < 0) break;
            String head = all.substring(start, headEnd);
            byte[] content = java.util.Arrays.copyOfRange(body, headEnd + 4, next);
            String name = attr(head, "name"), file = attr(head, "filename");
            if (name != null) {
                if (file != null) {
                    java.util.regex.Matcher ct = java.util.regex.Pattern.compile("(?i)content-type:\\s*([^\\r\\n]+)").matcher(head);
                    files.add(new Upload(name, new String(file.getBytes(StandardCharsets.ISO_8859_1), StandardCharsets.UTF_8),
                            ct.find() ? ct.group(1).trim() : "application/octet-stream", content));
                } else {
                    put(name, new String(content, StandardCharsets.UTF_8));
                }
            }
            pos = next + 2;
        }
    }

    private static String attr(String head, String key) {
        java.util.regex.Matcher m = java.util.regex.Pattern.compile("[;\\s]" + key + "=\"([^\"]*)\"").matcher(head);
        return m.find() ? m.group(1) : null;
    }
}
