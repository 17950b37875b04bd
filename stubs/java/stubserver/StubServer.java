// Stand-in replacement for the app's backend (APIs.baseUrl / sideUrl / adminUrl), which can't be had:
// a small in-memory HTTP server seeded from stubserver/seed.json, serving the paths that
// city.foxshare.venus.model.repository.DataRepository calls, plus WeChat's sns/oauth2/access_token
// and sns/userinfo. Binds 127.0.0.1 only.
package stubserver;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.math.BigDecimal;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

/**
 * Start with {@code StubServer.start(0)} (a free port) and point the app's bases at
 * {@code baseUrl("app-api")}, {@code baseUrl("side-api")}, {@code baseUrl("admin-api")}: any prefix works,
 * an endpoint is found by the path after it. Envelope {code, msg, data}, 200 = success, always HTTP 200.
 * Setting: system property {@code stub.signSalt} (salt of getPhoneCode's sign, default venus-local-salt, the SIGN_SALT meta-data of the app).
 * Calls that carry no user id act for the user who last logged in.
 */
public final class StubServer {

    /** One endpoint: returns the envelope's data, a {@link Reply}, or a {@link Raw} body. */
    interface Route {
        Object handle(Req r);
    }

    /** A reply with its own code and message (status words in msg, data null where screens read msg). */
    static final class Reply {
        final int code;
        final String msg;
        final Object data;

        Reply(int code, String msg, Object data) {
            this.code = code;
            this.msg = msg;
            this.data = data;
        }

        static Reply msg(String msg) {
            return new Reply(200, msg, null);
        }
    }

    /** A refusal: becomes the envelope {code, msg, data:null}. */
    static final class Fail extends RuntimeException {
        final int code;

        Fail(int code, String msg) {
            super(msg);
            this.code = code;
        }

        Fail(String msg) {
            this(500, msg);
        }
    }

    /** A body sent as is, without the envelope (WeChat's API). */
    static final class Raw {
        final JsonElement body;

        Raw(JsonElement body) {
            this.body = body;
        }
    }

    /** The endpoints the app calls with GET (query); all others are POST (form, or JSON for getPhoneCode and deleteBaseInvoiceInfo). */
    private static final Set<String> GETS = Set.of(
            "app/all/properties", "app/appBindWxUserInfo", "app/banner/list", "app/capital/details", "app/car/license/delete",
            "app/car/license/selectByUserId", "app/checkOrderPayStatusByOrderNumber", "app/checkParkItemAppointmentOrder",
            "app/city/getByCityName", "app/city/list", "app/coordinateParkItem", "app/device/repair/insert", "app/deviceNotUnlock",
            "app/deviceNotUnlockAppointment", "app/foxParkMonthRent/listMyParkRent", "app/foxParkMonthRent/removeMyParkRent",
            "app/foxUserItemSetting/getBankCard", "app/gate/getGateInfoByDeviceNo", "app/gate/noCarLicenseComeIn",
            "app/gate/selectNoPayOrder", "app/gate/selectNoPayOrderByCarLicense", "app/getDeviceStatus", "app/getInvoiceList",
            "app/getInvoiceOrderList", "app/getParkItemOrderPhone", "app/getUserOrderInfo", "app/invoiceInfo",
            "app/loginByPhoneAndCode/", "app/logoff", "app/notifycation/countUnReadMsg", "app/notifycation/listNotifyMsgTypes",
            "app/notifycation/listNotifyMsgs", "app/now/version", "app/parkItem/infoByDeviceNo", "app/parkListByCityCode",
            "app/refresh", "app/sideParkOrder/scanGetOrderInfo", "app/user/update/deviceToken", "app/userItemProfit/getUserProfit",
            "app/userItemProfit/list", "app/userLock/userList", "app/userParkItem/calFoxUserItemExpiredTimeAndMoney",
            "app/userParkItem/controlDevice", "app/userParkItem/getFoxUserItemOrder",
            "app/userParkItem/getUserItemsByCarLicenseAndCityCodeAndParkId", "app/wxwithdraw", "device/bindmac", "getAuthCityList",
            "getDiciStatus", "getParkItemOrderPhone", "item/getDetectorStatusLogs", "item/pageDevicelogs", "openFoxParkGate",
            "sns/oauth2/access_token", "sns/userinfo");

    private final HttpServer http;
    final Db db;
    private final Map<String, Route> routes = new HashMap<>();

    private StubServer(HttpServer http) {
        this.http = http;
        this.db = new Db();
        AccountRoutes.install(this, db);
        ParkRoutes.install(this, db);
        OwnerRoutes.install(this, db);
        AdminRoutes.install(this, db);
        http.createContext("/", this::serve);
    }

    void on(String path, Route route) {
        routes.put(path, route);
    }

    /** Starts a server on 127.0.0.1; port 0 picks a free port. */
    public static StubServer start(int port) throws IOException {
        HttpServer http = HttpServer.create(new InetSocketAddress(InetAddress.getByName("127.0.0.1"), port), 0);
        StubServer server = new StubServer(http);
        http.start();
        return server;
    }

    public int port() {
        return http.getAddress().getPort();
    }

    /** Base URL for one of the app's bases, e.g. baseUrl("app-api") = http://127.0.0.1:PORT/app-api/ ("" = root). */
    public String baseUrl(String prefix) {
        String p = prefix == null ? "" : prefix.replaceAll("^/+|/+$", "");
        return "http://127.0.0.1:" + port() + "/" + (p.isEmpty() ? "" : p + "/");
    }

    public void stop() {
        http.stop(0);
    }

    /** The last verification code sent to this phone (null if none). */
    public String lastCode(String phone) {
        synchronized (db) {
            return db.lastCodes.get(phone);
        }
    }

    /** Adds a user with this phone and balance (yuan), so that a test starts from a user of its own; returns its id. */
    public String addUser(String phone, String balance) {
        synchronized (db) {
            JsonObject u = AccountRoutes.newUser(db, phone, "用户" + phone.substring(7), null, null, null);
            u.addProperty("balance", new BigDecimal(balance).setScale(2));
            return u.get("id").getAsString();
        }
    }

    /**
     * Plays the operator, whose back office is no part of the app: approves this user's oldest pending
     * space application by fitting a lock on a new space of this park and handing it over, shared
     * (parkItemType 1) or private (0), at this monthly fee (yuan), the first month still to pay.
     * Returns the new space's id.
     */
    public int approveApply(String userId, int parkId, int parkItemType, String monthPrice) {
        synchronized (db) {
            return OwnerRoutes.approve(db, userId, parkId, parkItemType, new BigDecimal(monthPrice).setScale(2));
        }
    }

    /** A new operator (manager) of this type (0: the full console, else the reduced one), authorised in every city; returns the id. */
    public String addManager(String phone, int managerType) {
        synchronized (db) {
            JsonObject u = AccountRoutes.newUser(db, phone, "运维" + phone.substring(7), null, null, null);
            u.addProperty("isManager", 1);
            u.addProperty("managerType", managerType);
            u.addProperty("managerOpenId", "manager-open-" + u.get("id").getAsString());
            return u.get("id").getAsString();
        }
    }

    /** Adds a point to the gathered route of a space (as an operator's mapAdd does), so that a test drives a route of its own. */
    public void addRoutePoint(int spaceId, double latitude, double longitude) {
        synchronized (db) {
            JsonObject sp = db.needSpace(String.valueOf(spaceId));
            db.routePoints.add(Db.obj("id", db.nextId("point", db.routePoints), "foxParkId", Db.i(sp, "parkId"), "foxParkItemId", spaceId,
                    "latitude", latitude, "longitude", longitude, "createTime", db.now()));
        }
    }

    /** Lets WeChat's sns/oauth2/access_token accept this authorisation code for this WeChat account. */
    public void addWeChatCode(String code, String openId, String unionId, String nickname) {
        JsonObject o = new JsonObject();
        o.addProperty("code", code);
        o.addProperty("openid", openId);
        o.addProperty("unionid", unionId);
        o.addProperty("nickname", nickname);
        o.addProperty("headimgurl", "");
        synchronized (db) {
            db.wechat.add(o);
        }
    }

    /** Plays the entrance camera of a gated park: the car with this plate enters through this gate. */
    public void gateEnter(String gateDeviceId, String carLicense) {
        synchronized (db) {
            ParkRoutes.gateEnter(db, gateDeviceId, carLicense, null);
        }
    }

    /** Plays a roadside space's sensor: a car parks on the space of this device, which starts its roadside order. */
    public void sideArrive(String deviceNo) {
        synchronized (db) {
            ParkRoutes.startSide(db, db.spaceByDevice(deviceNo));
        }
    }

    /** Moves the server's clock ahead (parking time, fees, expiry), so a test needn't wait for a fee to fall due. */
    public void advanceMinutes(long minutes) {
        synchronized (db) {
            db.offsetMinutes += minutes;
        }
    }

    /** Lets this user's monthly rents run out (their end date becomes yesterday), so a test needn't wait a month for one. */
    public void expireMonthRents(String userId) {
        synchronized (db) {
            for (JsonObject x : db.rents)
                if (userId.equals(x.get("foxUserId").getAsString())) x.addProperty("endTime", db.clock().toLocalDate().minusDays(1).toString());
        }
    }

    public static void main(String[] args) throws IOException {
        StubServer s = start(args.length > 0 ? Integer.parseInt(args[0]) : 0);
        System.out.println("stub server on " + s.baseUrl(""));
    }

    // ---- HTTP plumbing ----

    private void serve(HttpExchange ex) throws IOException {
        String body;
        try {
            String path = ex.getRequestURI().getPath().replaceAll("^/+", "");
            Map<String, String> params = new LinkedHashMap<>();
            parseForm(ex.getRequestURI().getRawQuery(), params);
            String text = new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8).trim();
            JsonElement json = null;
            if (text.startsWith("{") || text.startsWith("[")) {
                json = JsonParser.parseString(text);
                if (json.isJsonObject()) {
                    json.getAsJsonObject().entrySet().forEach(e -> params.put(e.getKey(),
                            e.getValue().isJsonNull() ? null : e.getValue().isJsonPrimitive() ? e.getValue().getAsString() : e.getValue().toString()));
                }
            } else {
                parseForm(text, params);
            }
            body = dispatch(ex.getRequestMethod(), path, params, json);
        } catch (RuntimeException e) {
            e.printStackTrace();
            body = envelope(500, String.valueOf(e), null);
        }
        byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", "application/json;charset=utf-8");
        ex.sendResponseHeaders(200, bytes.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(bytes);
        }
    }

    /** Routes by the relative path: the first suffix of the path (after any base prefix) that names an endpoint. */
    private String dispatch(String method, String path, Map<String, String> params, JsonElement json) {
        String rest = path;
        while (true) {
            String name = rest;
            Route route = routes.get(name);
            String arg = null;
            int slash = rest.lastIndexOf('/');
            if (route == null && slash > 0) {
                // endpoints with a value in the path: app/loginByPhoneAndCode/{code}, app/updatePhoneByApp/{code}
                name = rest.substring(0, slash + 1);
                route = routes.get(name);
                arg = rest.substring(slash + 1);
            }
            if (route != null) {
                if (GETS.contains(name) != method.equals("GET")) return envelope(405, "请求方法错误: " + method + " " + name, null);
                synchronized (db) {
                    Object out;
                    try {
                        out = route.handle(new Req(db, method, params, arg, json));
                    } catch (Fail f) {
                        return envelope(f.code, f.getMessage(), null);
                    }
                    if (out instanceof Raw) return db.gson.toJson(((Raw) out).body);
                    if (out instanceof Reply) {
                        Reply r = (Reply) out;
                        return envelope(r.code, r.msg, r.data);
                    }
                    return envelope(200, "操作成功", out);
                }
            }
            int next = rest.indexOf('/');
            if (next < 0) return envelope(404, "接口不存在: " + path, null);
            rest = rest.substring(next + 1);
        }
    }

    private String envelope(int code, String msg, Object data) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("code", code);
        m.put("msg", msg);
        m.put("data", data);
        return db.gson.toJson(m);
    }

    private static void parseForm(String raw, Map<String, String> into) {
        if (raw == null || raw.isEmpty()) return;
        for (String pair : raw.split("&")) {
            if (pair.isEmpty()) continue;
            int eq = pair.indexOf('=');
            String k = eq < 0 ? pair : pair.substring(0, eq);
            String v = eq < 0 ? "" : pair.substring(eq + 1);
            into.put(URLDecoder.decode(k, StandardCharsets.UTF_8), URLDecoder.decode(v, StandardCharsets.UTF_8));
        }
    }

    /** One request: merged query/form/JSON-object parameters, the value in the path, and the JSON body. */
    static final class Req {
        final Db db;
        final String method;
        final Map<String, String> p;
        final String pathArg;
        final JsonElement json;

        Req(Db db, String method, Map<String, String> p, String pathArg, JsonElement json) {
            this.db = db;
            this.method = method;
            this.p = p;
            this.pathArg = pathArg;
            this.json = json;
        }

        String get(String k) {
            String v = p.get(k);
            return v == null || v.isEmpty() || v.equals("null") ? null : v;
        }

        String get(String k, String def) {
            String v = get(k);
            return v == null ? def : v;
        }

        String need(String k) {
            String v = get(k);
            if (v == null) throw new Fail("缺少参数: " + k);
            return v;
        }

        int needInt(String k) {
            try {
                return Integer.parseInt(need(k).trim());
            } catch (NumberFormatException e) {
                throw new Fail("参数错误: " + k);
            }
        }

        int getInt(String k, int def) {
            String v = get(k);
            try {
                return v == null ? def : Integer.parseInt(v.trim());
            } catch (NumberFormatException e) {
                throw new Fail("参数错误: " + k);
            }
        }

        BigDecimal money(String k) {
            try {
                return new BigDecimal(need(k).trim()).setScale(2, java.math.RoundingMode.HALF_UP);
            } catch (NumberFormatException e) {
                throw new Fail("金额格式错误");
            }
        }

        /** The calling user: the first of these parameters present, else the user who last logged in. */
        JsonObject user(String... keys) {
            return db.user(this, keys);
        }
    }
}
