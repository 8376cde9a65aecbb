/*
 * Stand-in for the game's union server (not rebuilt): a small HTTP server on 127.0.0.1 that answers
 * the union SDK's JSON POSTs (paths of APIManager and DefaultPurchase) from kept state: accounts by
 * channel open id (a stable openId each), orders with their own codes, reports, heart beats.
 * Every answer is HTTP 200 with {"code": 200 | error code, "msg", ...}; an unknown path is HTTP 404.
 * Test switches: setPaid (test pay answers paid), setNotice (init, login and order answers carry a
 * notice), setFailing (a path answers a given error code).
 */
package union.server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

public class UnionServer {

    private static class Account {
        String openId;
        String channelOpenId;
        String accessToken;
        int logins;
    }

    private static class Order {
        String orderCode;
        boolean paid;
    }

    private final HttpServer http;
    private final String base;
    private final Map<String, Account> byChannelOpenId = new HashMap<>();
    private final Map<String, Account> byOpenId = new HashMap<>();
    private final Map<String, Order> orders = new HashMap<>();
    private final List<JsonObject> reports = new ArrayList<>();
    private final Map<String, Integer> heartBeats = new HashMap<>();
    private final Map<String, Integer> failing = new HashMap<>();
    private int sequence;
    private boolean paid;
    private String noticeTitle;
    private String noticeContent;

    private UnionServer(int port) throws IOException {
        InetAddress loopback = InetAddress.getByName("127.0.0.1");
        http = HttpServer.create(new InetSocketAddress(loopback, port), 0);
        base = "http://127.0.0.1:" + port;
        http.createContext("/", this::handle);
    }

    public static UnionServer start(int port) throws IOException {
        UnionServer server = new UnionServer(port);
        server.http.start();
        return server;
    }

    public void stop() {
        http.stop(0);
    }

    /** Test switch: /order/testpay answers paid (200) instead of unpaid (402). */
    public synchronized void setPaid(boolean paid) {
        this.paid = paid;
    }

    /** Test switch: init, login and order answers carry this notice; null content removes it. */
    public synchronized void setNotice(String title, String content) {
        noticeTitle = title;
        noticeContent = content;
    }

    /** Test switch: path answers with this error code; 0 makes it answer normally again. */
    public synchronized void setFailing(String path, int code) {
        if (code == 0) {
            failing.remove(path);
        } else {
            failing.put(path, code);
        }
    }

    /** The union openId of a channel account, null before its first login. */
    public synchronized String openIdOf(String channelOpenId) {
        Account account = byChannelOpenId.get(channelOpenId);
        return account == null ? null : account.openId;
    }

    /** The report bodies (greq) accepted so far. */
    public synchronized List<JsonObject> reports() {
        return new ArrayList<>(reports);
    }

    private synchronized void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        JsonObject body;
        try {
            body = JsonParser.parseString(new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8)).getAsJsonObject();
        } catch (RuntimeException e) {
            body = new JsonObject();
        }
        JsonObject answer;
        if (failing.containsKey(path)) {
            answer = error(failing.get(path), "failing by test switch");
        } else {
            switch (path) {
                case "/comm/init": answer = init(body); break;
                case "/comm/policy": answer = policy(body); break;
                case "/user/login": answer = login(body); break;
                case "/user/token": answer = token(body); break;
                case "/user/playCheck": answer = playCheck(body); break;
                case "/antiaddiction/heartBeat": answer = heartBeat(body); break;
                case "/order/dopay": answer = doPay(body); break;
                case "/order/testpay": answer = testPay(body); break;
                case "/role/report": answer = report(body); break;
                case "/deliver/notify": answer = deliver(body); break;
                default: answer = null;
            }
        }
        byte[] bytes = answer == null ? new byte[0] : answer.toString().getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(answer == null ? 404 : 200, bytes.length == 0 ? -1 : bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    private JsonObject init(JsonObject body) {
        String gameId = text(body, "gameId");
        if (gameId.isEmpty()) {
            return error(400, "gameId missing");
        }
        JsonObject app = new JsonObject();
        app.addProperty("gameUrl", base + "/game/" + gameId + "/index.html");
        JsonObject gres = new JsonObject();
        gres.addProperty("privacyUrl", base + "/policy/" + gameId + "/privacy");
        gres.addProperty("serviceUrl", base + "/policy/" + gameId + "/service");
        gres.addProperty("isbn", "ISBN-" + gameId);
        gres.addProperty("softName", "Game " + gameId);
        gres.addProperty("publishName", "Publisher of game " + gameId);
        gres.addProperty("authNo", "AUTH-" + gameId);
        gres.addProperty("operName", "Operator of game " + gameId);
        gres.addProperty("softNo", "SOFT-" + gameId);
        gres.addProperty("icp", "ICP-" + gameId);
        gres.addProperty("extend", "{\"deviceId\":\"" + text(body, "deviceId") + "\"}");
        JsonObject data = withNotice(new JsonObject());
        data.add("app", app);
        data.add("gres", gres);
        return ok(data);
    }

    private JsonObject policy(JsonObject body) {
        String gameId = text(body, "gameId");
        if (gameId.isEmpty()) {
            return error(400, "gameId missing");
        }
        JsonObject data = new JsonObject();
        data.addProperty("privacyUrl", base + "/policy/" + gameId + "/privacy");
        data.addProperty("serviceUrl", base + "/policy/" + gameId + "/service");
        return ok(data);
    }

    /** A channel account gets its openId at its first login and keeps it; each login gets a new access token. */
    private JsonObject login(JsonObject body) {
        JsonObject creq = object(body, "creq");
        String channelOpenId = text(creq, "channelOpenId");
        if (channelOpenId.isEmpty()) {
            return error(400, "channelOpenId missing");
        }
        Account account = byChannelOpenId.get(channelOpenId);
        if (account == null) {
            account = new Account();
            account.openId = String.format("U%08d", ++sequence);
            account.channelOpenId = channelOpenId;
            byChannelOpenId.put(channelOpenId, account);
            byOpenId.put(account.openId, account);
        }
        account.logins++;
        account.accessToken = UUID.randomUUID().toString().replace("-", "");
        String gameId = text(body, "gameId");
        String ts = String.valueOf(System.currentTimeMillis() / 1000);
        JsonObject gres = new JsonObject();
        gres.addProperty("openId", account.openId);
        gres.addProperty("auth", digest(account.openId + account.accessToken));
        gres.addProperty("cid", channelOpenId.contains(":") ? channelOpenId.substring(0, channelOpenId.indexOf(':')) : "wa");
        gres.addProperty("gameId", gameId);
        gres.addProperty("sign", digest(account.openId + gameId + ts));
        gres.addProperty("signVer", "1");
        gres.addProperty("tags", account.logins == 1 ? "new" : "");
        gres.addProperty("pcode", gameId);
        gres.addProperty("ts", ts);
        JsonObject cres = new JsonObject();
        cres.addProperty("channelOpenId", channelOpenId);
        cres.addProperty("accessToken", account.accessToken);
        cres.addProperty("channelContent", text(creq, "token"));
        JsonObject data = withNotice(new JsonObject());
        data.add("gres", gres);
        data.add("cres", cres);
        return ok(data);
    }

    private JsonObject token(JsonObject body) {
        String token = text(object(body, "creq"), "token");
        for (Account account : byOpenId.values()) {
            if (token.equals(account.accessToken)) {
                JsonObject data = new JsonObject();
                data.addProperty("openId", account.openId);
                data.addProperty("channelOpenId", account.channelOpenId);
                return ok(data);
            }
        }
        return error(401, "token not valid");
    }

    private JsonObject playCheck(JsonObject body) {
        JsonObject data = new JsonObject();
        data.addProperty("deviceId", text(body, "deviceId"));
        data.addProperty("canPlay", true);
        return ok(data);
    }

    private JsonObject heartBeat(JsonObject body) {
        String deviceId = text(body, "deviceId");
        heartBeats.merge(deviceId, 1, Integer::sum);
        JsonObject data = new JsonObject();
        data.addProperty("beats", heartBeats.get(deviceId));
        return ok(data);
    }

    /** Creates an unpaid order for a known openId; the channel pays for the game's product code. */
    private JsonObject doPay(JsonObject body) {
        JsonObject greq = object(body, "greq");
        Account account = byOpenId.get(text(greq, "openId"));
        if (account == null) {
            return error(401, "unknown openId");
        }
        String productCode = text(greq, "gameProductCode");
        int price;
        try {
            price = (int) Double.parseDouble(text(greq, "gameProductPrice"));
        } catch (NumberFormatException e) {
            return error(400, "gameProductPrice not a number");
        }
        Order order = new Order();
        order.orderCode = String.format("UO%d%06d", System.currentTimeMillis() / 1000, ++sequence);
        orders.put(order.orderCode, order);
        long time = System.currentTimeMillis() / 1000;
        JsonObject app = new JsonObject();
        app.addProperty("orderCode", order.orderCode);
        JsonObject cres = new JsonObject();
        cres.addProperty("channelOpenId", account.channelOpenId);
        cres.addProperty("sign", digest(order.orderCode + price + time));
        cres.addProperty("time", time);
        cres.addProperty("channelProductCode", productCode);
        cres.addProperty("notifyUrl", base + "/deliver/notify");
        cres.addProperty("channelProductPrice", price);
        cres.addProperty("count", "1");
        cres.addProperty("extrasParams", order.orderCode);
        cres.addProperty("key", digest(order.orderCode).substring(0, 16));
        cres.addProperty("url", base + "/order/" + order.orderCode);
        cres.addProperty("token", account.accessToken);
        cres.addProperty("cpprivate", "");
        JsonObject data = withNotice(new JsonObject());
        data.add("app", app);
        data.add("cres", cres);
        return ok(data);
    }

    /** Pays the order when a test has set paid; otherwise it stays unpaid (402). */
    private JsonObject testPay(JsonObject body) {
        Order order = orders.get(text(object(body, "creq"), "orderCode"));
        if (order == null) {
            return error(404, "unknown order");
        }
        if (!paid) {
            return error(402, "order not paid");
        }
        order.paid = true;
        JsonObject data = new JsonObject();
        data.addProperty("orderCode", order.orderCode);
        return ok(data);
    }

    private JsonObject report(JsonObject body) {
        JsonObject greq = object(body, "greq");
        JsonObject answer = byOpenId.containsKey(text(greq, "openId")) ? ok(null) : error(401, "unknown openId");
        if (answer.get("code").getAsInt() == 200) {
            reports.add(greq);
        }
        answer.addProperty("requestId", "R" + (++sequence));
        return answer;
    }

    private JsonObject deliver(JsonObject body) {
        Order order = orders.get(text(object(body, "creq"), "orderCode"));
        if (order == null) {
            return error(404, "unknown order");
        }
        if (!order.paid) {
            return error(402, "order not paid");
        }
        return ok(null);
    }

    private JsonObject withNotice(JsonObject data) {
        if (noticeContent != null) {
            JsonObject notice = new JsonObject();
            notice.addProperty("title", noticeTitle);
            notice.addProperty("content", noticeContent);
            data.add("notice", notice);
        }
        return data;
    }

    private static JsonObject ok(JsonObject data) {
        JsonObject answer = new JsonObject();
        answer.addProperty("code", 200);
        answer.addProperty("msg", "ok");
        if (data != null) {
            answer.add("data", data);
        }
        return answer;
    }

    private static JsonObject error(int code, String msg) {
        JsonObject answer = new JsonObject();
        answer.addProperty("code", code);
        answer.addProperty("msg", msg);
        return answer;
    }

    private static JsonObject object(JsonObject parent, String key) {
        JsonElement element = parent.get(key);
        return element != null && element.isJsonObject() ? element.getAsJsonObject() : new JsonObject();
    }

    private static String text(JsonObject parent, String key) {
        JsonElement element = parent.get(key);
        return element != null && element.isJsonPrimitive() ? element.getAsString() : "";
    }

    private static String digest(String text) {
        try {
            StringBuilder hex = new StringBuilder();
            for (byte b : MessageDigest.getInstance("SHA-256").digest(text.getBytes(StandardCharsets.UTF_8))) {
                hex.append(String.format("%02x", b));
            }
            return hex.toString();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }
}
