// Stand-in for the rental company's API server (used by tests and the start command): method + path pattern → handler.
package com.sollera.standin;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Patterns are paths as the server receives them, with {name} for a path part:
 * "/api/v1/orders/{id}", "/orders/{id}.json". When several routes match, the one with the fewest
 * {parameters} wins, so "/orders/order_list.json" beats "/orders/{id}.json".
 */
public final class Router {
    /** Returns the envelope's result (maps, lists, JsonElements, strings, numbers, null) or a Raw body; throws ApiError to fail. */
    public interface Handler {
        Object handle(Request r) throws Exception;
    }

    /** An area of the API: registers its routes. One class per area (CurrentBaseApi, OlderApi, ...). */
    public interface Routes {
        void register(Router router);
    }

    /** A non-JSON answer (file download). */
    public static final class Raw {
        public final String contentType;
        public final byte[] body;

        public Raw(String contentType, byte[] body) {
            this.contentType = contentType;
            this.body = body;
        }
    }

    static final class Route {
        final String method, pattern;
        final Pattern regex;
        final List<String> names = new ArrayList<>();
        final Handler handler;

        Route(String method, String pattern, Handler handler) {
            this.method = method;
            this.pattern = pattern;
            this.handler = handler;
            StringBuilder re = new StringBuilder();
            Matcher m = Pattern.compile("\\{(\\w+)}").matcher(pattern);
            int last = 0;
            while (m.find()) {
                re.append(Pattern.quote(pattern.substring(last, m.start()))).append("([^/]+?)");
                names.add(m.group(1));
                last = m.end();
            }
            re.append(Pattern.quote(pattern.substring(last)));
            this.regex = Pattern.compile(re.toString());
        }
    }

    private final List<Route> routes = new ArrayList<>();

    public Router add(String method, String pattern, Handler h) {
        for (Route r : routes) {
            if (r.method.equals(method) && r.pattern.equals(pattern)) throw new IllegalStateException("route twice: " + method + " " + pattern);
        }
        routes.add(new Route(method, pattern, h));
        return this;
    }

    public Router get(String pattern, Handler h) {
        return add("GET", pattern, h);
    }

    public Router post(String pattern, Handler h) {
        return add("POST", pattern, h);
    }

    public Router put(String pattern, Handler h) {
        return add("PUT", pattern, h);
    }

    public Router patch(String pattern, Handler h) {
        return add("PATCH", pattern, h);
    }

    public Router delete(String pattern, Handler h) {
        return add("DELETE", pattern, h);
    }

    /** "METHOD pattern" of every route, for a look at what the server serves. */
    public List<String> list() {
        List<String> out = new ArrayList<>();
        for (Route r : routes) out.add(r.method + " " + r.pattern);
        return out;
    }

    /** Finds the handler and fills r.pathParams; throws a 404 or 405 ApiError when nothing fits. */
    Handler match(Request r) {
        Route best = null;
        Matcher bestMatch = null;
        boolean pathKnown = false;
        for (Route route : routes) {
            Matcher m = route.regex.matcher(r.path);
            if (!m.matches()) continue;
            pathKnown = true;
            if (!route.method.equals(r.method)) continue;
            if (best == null || route.names.size() < best.names.size()) {
                best = route;
                bestMatch = m;
            }
        }
        if (best == null) {
            throw pathKnown ? new ApiError(405, ApiError.FAIL, "请求方式错误：" + r.method + " " + r.path)
                    : new ApiError(404, ApiError.FAIL, "接口不存在：" + r.method + " " + r.path);
        }
        for (int i = 0; i < best.names.size(); i++) {
            r.pathParams.put(best.names.get(i), java.net.URLDecoder.decode(bestMatch.group(i + 1), java.nio.charset.StandardCharsets.UTF_8));
        }
        return best.handler;
    }
}
