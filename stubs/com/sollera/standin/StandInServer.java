// Stand-in for the rental company's API server (used by tests and the start command): the HTTP server.
package com.sollera.standin;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Serves the current API (/api/v1/...) and the older one (*.json paths at the root) on loopback,
 * from one in-memory State. Every JSON answer is {"result": ..., "error_code": 0, "error_msg": ""}.
 * Start: StandInServer.start(0), then System.setProperty("sollera.api.base", server.baseUrl()).
 */
public final class StandInServer {
    /** The areas of the API; each registers its own routes. Add one line for a new area class. */
    private static Router.Routes[] areas() {
        return new Router.Routes[]{
                new CurrentBaseApi(),   // start page, base values, version, pages
                new CurrentLoginApi(),  // captcha, sign-in
                new CurrentHomeApi(),   // home tab: default times, location, messages, cities, places, stores, booking days
                new CurrentBookingApi(), // car list, coupons to claim, car details, prices, placing and paying orders
                new CurrentMineApi(),   // member account, IM info
                new CurrentOrderApi(),  // orders tab: list, detail, cancel, relet, evaluate, checks, files, complaints, refunds
                new OlderApi(),         // older app: captcha, sign-in, account, base data, version, pages
                new OlderEasyRentApi(), // older app: Easy Rent membership, real-name and identity, credit authorisation
                new OlderServiceApi(),  // older app: relet, invoices, accidents, accident insurance
                new OlderRentApi(),     // older app: start, home, push, renting, stores, free rides, long rent
                new OlderMemberApi(),   // older app: personal centre, balance, pay password, bank cards, coupons, deposit, settings
                new OlderOrderApi(),    // older app: order confirm, order list and detail, cancel, pay, renters, add-ons, insurance
                new OlderExtrasApi(),   // older app: violations, points mall, invitations, addresses, feedback
        };
    }

    private final HttpServer http;
    private final ExecutorService pool;
    private final State state;
    private final Router router = new Router();

    private StandInServer(int port) throws IOException {
        state = State.load();
        for (Router.Routes area : areas()) area.register(router);
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        http.createContext("/", this::serve);
        pool = Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "stand-in-server");
            t.setDaemon(true);
            return t;
        });
        http.setExecutor(pool);
        http.start();
        state.baseUrl = baseUrl();
    }

    /** Starts on 127.0.0.1:port (0 = a free port). */
    public static StandInServer start(int port) {
        try {
            return new StandInServer(port);
        } catch (IOException e) {
            throw new IllegalStateException("stand-in server cannot start", e);
        }
    }

    /** Like http://127.0.0.1:41234, the value for the sollera.api.base property. */
    public String baseUrl() {
        return "http://127.0.0.1:" + http.getAddress().getPort();
    }

    public void stop() {
        http.stop(0);
        pool.shutdownNow();
    }

    /** The in-memory store, for tests (see State's test hooks). */
    public State state() {
        return state;
    }

    public Router router() {
        return router;
    }

    public static void main(String[] args) throws InterruptedException {
        StandInServer s = start(args.length > 0 ? Integer.parseInt(args[0]) : 0);
        System.out.println(s.baseUrl());
        Thread.currentThread().join();
    }

    private void serve(HttpExchange ex) throws IOException {
        int status = 200;
        Object body;
        try {
            Request req = new Request(ex, state);
            synchronized (state) {
                state.requestLog.add(req.method + " " + req.path);
                body = envelope(router.match(req).handle(req), 0, "");
            }
        } catch (ApiError e) {
            status = e.http;
            body = envelope(null, e.code, e.getMessage());
        } catch (Exception e) {
            e.printStackTrace();
            status = 500;
            body = envelope(null, 500, "服务器错误：" + e);
        }
        byte[] bytes;
        String type = "application/json; charset=utf-8";
        if (body instanceof Router.Raw) {
            bytes = ((Router.Raw) body).body;
            type = ((Router.Raw) body).contentType;
        } else {
            bytes = Json.GSON.toJson(body).replace("{base}", baseUrl()).getBytes(StandardCharsets.UTF_8);
        }
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, bytes.length == 0 ? -1 : bytes.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(bytes);
        }
    }

    private static Object envelope(Object result, int code, String msg) {
        return result instanceof Router.Raw ? result : Json.obj("result", result, "error_code", code, "error_msg", msg);
    }
}
