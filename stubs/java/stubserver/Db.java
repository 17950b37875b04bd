// Stand-in replacement for the app's backend: the in-memory store of the replacement server,
// loaded from stubserver/seed.json on every start, with the helpers the routes share
// (users, money, prices, occupancy, messages, logs).
package stubserver;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.InputStream;
import java.io.InputStreamReader;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.nio.charset.StandardCharsets;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Predicate;
import java.util.stream.Collectors;

import stubserver.StubServer.Fail;
import stubserver.StubServer.Req;

final class Db {
    static final DateTimeFormatter TS = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");
    static final BigDecimal ZERO = BigDecimal.ZERO.setScale(2);

    final Gson gson = new GsonBuilder().serializeNulls().disableHtmlEscaping().create();
    /** Salt of the getPhoneCode sign, MD5(salt + "&" + phone); setting stub.signSalt. */
    final String signSalt = System.getProperty("stub.signSalt", "venus-local-salt");

    final List<JsonObject> cities, parks, spaces, users, wechat, cars, userItems, config, banners, msgTypes, messages, geoLogs;
    final List<JsonObject> orders = new ArrayList<>(), monthOrders = new ArrayList<>(), rents = new ArrayList<>(),
            privateOrders = new ArrayList<>(), gateOrders = new ArrayList<>(), sideOrders = new ArrayList<>(),
            recharges = new ArrayList<>(), capital = new ArrayList<>(), invoiceHeads = new ArrayList<>(),
            invoiceOrders = new ArrayList<>(), feedbacks = new ArrayList<>(), applies = new ArrayList<>(),
            profits = new ArrayList<>(), withdrawals = new ArrayList<>(), opLogs = new ArrayList<>(),
            routePoints = new ArrayList<>(), payRequests = new ArrayList<>();
    final Map<String, JsonObject> banks = new HashMap<>();
    final Map<String, String> lastCodes = new HashMap<>();
    final Map<String, Long> codeExpiry = new HashMap<>();
    final Map<String, JsonObject> wechatTokens = new HashMap<>();
    final JsonObject version;
    final BigDecimal shareRate;
    String currentUserId;
    String lastSeenUserId;
    private final Map<String, Integer> seq = new HashMap<>();

    Db() {
        JsonObject seed;
        try (InputStream in = Db.class.getResourceAsStream("/stubserver/seed.json")) {
            if (in == null) throw new IllegalStateException("stubserver/seed.json not on the class path");
            seed = JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject();
        } catch (java.io.IOException e) {
            throw new IllegalStateException(e);
        }
        cities = list(seed, "cities");
        parks = list(seed, "parks");
        spaces = list(seed, "spaces");
        users = list(seed, "users");
        wechat = list(seed, "wechat");
        cars = list(seed, "cars");
        userItems = list(seed, "userItems");
        config = list(seed, "config");
        banners = list(seed, "banners");
        msgTypes = list(seed, "msgTypes");
        messages = list(seed, "messages");
        geoLogs = list(seed, "geoLogs");
        version = seed.getAsJsonObject("version");
        shareRate = seed.get("ownerShareRate").getAsBigDecimal();
        String seedTime = "2024-01-01 00:00:00";
        for (JsonObject c : cities) {
            for (String k : new String[]{"connectName", "connectPhone", "createBy", "createId", "dataScope", "remark", "searchValue", "simpleCode", "updateBy"})
                if (!c.has(k)) c.addProperty(k, "");
            c.addProperty("createTime", seedTime);
            c.addProperty("updateTime", seedTime);
            c.addProperty("isDel", 0);
            c.addProperty("updateId", 0);
        }
        for (JsonObject p : parks) {
            p.addProperty("createTime", seedTime);
            p.addProperty("updateTime", seedTime);
            p.addProperty("isMap", true);
            p.addProperty("distance", 0);
            if (!p.has("foxParkMonthRentList")) p.add("foxParkMonthRentList", new JsonArray());
            if (!p.has("gates")) p.add("gates", new JsonArray());
        }
        for (JsonObject s : spaces) {
            JsonObject p = park(i(s, "parkId"));
            s.addProperty("parkName", s(p, "name"));
            s.addProperty("cityCode", s(p, "cityCode"));
            s.addProperty("status", 0);
            s.addProperty("enable", 1);
            s.addProperty("locksts", 1);
            s.addProperty("deviceStatus", 0);
            s.addProperty("isBindDici", s.has("diciNo"));
            s.addProperty("isDiciCheckCar", 0);
            s.addProperty("updateTime", seedTime);
            for (String k : new String[]{"startPeriod", "endPeriod", "diciNo", "iccid", "dis"})
                if (!s.has(k)) s.add(k, null);
        }
        for (JsonObject u : users) {
            u.addProperty("balance", m(u, "balance"));
            u.addProperty("givenBalance", m(u, "givenBalance"));
            for (String k : new String[]{"managerType", "managerOpenId", "unionId", "openId", "heardUrl"})
                if (!u.has(k)) u.add(k, null);
        }
        for (JsonObject it : userItems) {
            JsonObject s = space(i(it, "foxParkItemId"));
            it.addProperty("foxParkId", i(s, "parkId"));
        }
    }

    // ---- JSON access ----

    static List<JsonObject> list(JsonObject o, String k) {
        List<JsonObject> out = new ArrayList<>();
        if (o.has(k)) o.getAsJsonArray(k).forEach(e -> out.add(e.getAsJsonObject()));
        return out;
    }

    static String s(JsonObject o, String k) {
        JsonElement e = o == null ? null : o.get(k);
        return e == null || e.isJsonNull() ? null : e.getAsString();
    }

    static int i(JsonObject o, String k) {
        JsonElement e = o == null ? null : o.get(k);
        return e == null || e.isJsonNull() ? 0 : e.getAsInt();
    }

    static double d(JsonObject o, String k) {
        JsonElement e = o.get(k);
        return e == null || e.isJsonNull() ? 0 : e.getAsDouble();
    }

    static boolean b(JsonObject o, String k) {
        JsonElement e = o.get(k);
        return e != null && !e.isJsonNull() && e.getAsBoolean();
    }

    static BigDecimal m(JsonObject o, String k) {
        JsonElement e = o.get(k);
        return e == null || e.isJsonNull() ? ZERO : e.getAsBigDecimal().setScale(2, RoundingMode.HALF_UP);
    }

    static JsonObject obj(Object... kv) {
        JsonObject o = new JsonObject();
        for (int n = 0; n < kv.length; n += 2) put(o, (String) kv[n], kv[n + 1]);
        return o;
    }

    static void put(JsonObject o, String k, Object v) {
        if (v == null) o.add(k, null);
        else if (v instanceof JsonElement) o.add(k, (JsonElement) v);
        else if (v instanceof Number) o.addProperty(k, (Number) v);
        else if (v instanceof Boolean) o.addProperty(k, (Boolean) v);
        else o.addProperty(k, v.toString());
    }

    static <T> List<T> where(List<T> l, Predicate<T> p) {
        return l.stream().filter(p).collect(Collectors.toList());
    }

    static JsonObject first(List<JsonObject> l, Predicate<JsonObject> p) {
        return l.stream().filter(p).findFirst().orElse(null);
    }

    static JsonObject byId(List<JsonObject> l, String id) {
        return id == null ? null : first(l, o -> id.equals(s(o, "id")));
    }

    static <T> List<T> page(List<T> l, int pageNum, int pageSize) {
        int from = Math.max(0, (pageNum - 1) * pageSize);
        return from >= l.size() ? new ArrayList<>() : new ArrayList<>(l.subList(from, Math.min(l.size(), from + pageSize)));
    }

    int nextId(String kind, List<JsonObject> l) {
        int n = seq.computeIfAbsent(kind, k -> l.stream().mapToInt(o -> {
            try {
                return Integer.parseInt(s(o, "id"));
            } catch (RuntimeException e) {
                return 0;
            }
        }).max().orElse(0)) + 1;
        seq.put(kind, n);
        return n;
    }

    String orderNo(String prefix) {
        int n = seq.merge("orderNo", 1, Integer::sum);
        return prefix + clock().format(DateTimeFormatter.ofPattern("yyyyMMddHHmmss")) + String.format("%04d", n);
    }

    /** Minutes the server's clock runs ahead of real time (StubServer.advanceMinutes). */
    long offsetMinutes;

    LocalDateTime clock() {
        return LocalDateTime.now().plusMinutes(offsetMinutes);
    }

    String now() {
        return clock().format(TS);
    }

    String today() {
        return clock().toLocalDate().toString();
    }

    // ---- lookups ----

    JsonObject park(int id) {
        return byId(parks, String.valueOf(id));
    }

    JsonObject needPark(String id) {
        JsonObject p = byId(parks, id);
        if (p == null) throw new Fail("停车场不存在");
        return p;
    }

    JsonObject space(int id) {
        return byId(spaces, String.valueOf(id));
    }

    JsonObject needSpace(String id) {
        JsonObject s = byId(spaces, id);
        if (s == null) throw new Fail("车位不存在");
        return s;
    }

    JsonObject spaceByDevice(String deviceNo) {
        JsonObject s = deviceNo == null ? null : first(spaces, o -> deviceNo.equals(s(o, "deviceNo")));
        if (s == null) throw new Fail("设备不存在: " + deviceNo);
        return s;
    }

    JsonObject city(String code) {
        return first(cities, c -> s(c, "cityCode").equals(code));
    }

    JsonObject cityByName(String name) {
        if (name == null) return null;
        String n = name.replaceAll("市$", "");
        return first(cities, c -> s(c, "cityName").replaceAll("市$", "").equals(n));
    }

    String cityName(String code) {
        JsonObject c = city(code);
        return c == null ? "" : s(c, "cityName");
    }

    JsonObject userById(String id) {
        return byId(users, id);
    }

    /** The calling user: the first of these parameters present, else the one who last logged in (or, before any login, the last one seen). */
    JsonObject user(Req r, String... keys) {
        for (String k : keys) {
            String id = r.get(k);
            if (id != null) {
                JsonObject u = userById(id);
                if (u == null) throw new Fail(401, "登录信息失效，请重新登录");
                lastSeenUserId = id;
                return u;
            }
        }
        JsonObject u = userById(currentUserId != null ? currentUserId : lastSeenUserId);
        if (u == null) throw new Fail(401, "登录信息失效，请重新登录");
        return u;
    }

    JsonObject login(JsonObject u) {
        currentUserId = s(u, "id");
        return userView(u);
    }

    JsonObject userView(JsonObject u) {
        JsonObject v = u.deepCopy();
        v.addProperty("unionBalance", unionBalance(u));
        return v;
    }

    // ---- money ----

    static BigDecimal unionBalance(JsonObject u) {
        return m(u, "balance").add(m(u, "givenBalance"));
    }

    /** Takes money from the user's balance (given balance first); capital type 1 parking, 2 reservation, 5 withdrawal. */
    void debit(JsonObject u, BigDecimal amount, int type) {
        if (unionBalance(u).compareTo(amount) < 0) throw new Fail("余额不足，请先充值");
        BigDecimal given = m(u, "givenBalance");
        BigDecimal fromGiven = given.min(amount);
        u.addProperty("givenBalance", given.subtract(fromGiven));
        u.addProperty("balance", m(u, "balance").subtract(amount.subtract(fromGiven)));
        capital(u, type, amount.negate());
    }

    /** Adds money to the user's balance; capital type 3 refund, 4 recharge. */
    void credit(JsonObject u, BigDecimal amount, int type) {
        u.addProperty("balance", m(u, "balance").add(amount));
        capital(u, type, amount);
    }

    private void capital(JsonObject u, int type, BigDecimal money) {
        capital.add(0, obj("id", nextId("capital", capital), "foxUserId", s(u, "id"), "type", type, "money", money, "createTime", now()));
    }

    /** An order string for a third-party payment; the payment stand-ins leave it unpaid. */
    String payString(String channel, String orderNum, BigDecimal amount) {
        payRequests.add(obj("channel", channel, "orderNum", orderNum, "amount", amount, "createTime", now()));
        return channel + "_sdk=stub&out_trade_no=" + orderNum + "&total_amount=" + amount;
    }

    // ---- prices ----

    long minutesSince(JsonObject o, String startKey) {
        String t = s(o, startKey);
        if (t == null) return 0;
        return java.time.Duration.between(LocalDateTime.parse(t, TS), clock()).toMinutes();
    }

    static BigDecimal parkingFee(JsonObject park, long minutes) {
        if (minutes <= i(park, "freeMinutes")) return ZERO;
        return m(park, "pricePerHour").multiply(BigDecimal.valueOf((minutes + 59) / 60));
    }

    static BigDecimal reserveFee(JsonObject park, long minutes) {
        return m(park, "reservePricePerHour").multiply(BigDecimal.valueOf(Math.max(1, (minutes + 59) / 60)));
    }

    /** Whether this plate holds a monthly rent of this park that has not ended. */
    boolean hasRent(String carLicense, int parkId) {
        return carLicense != null && first(rents, r -> carLicense.equals(s(r, "carLicense"))
                && i(r.getAsJsonObject("foxParkMonthRent"), "parkId") == parkId && s(r, "endTime").compareTo(today()) >= 0) != null;
    }

    JsonArray rules(JsonObject park) {
        JsonArray out = new JsonArray();
        park.getAsJsonArray("rules").forEach(r -> out.add(obj("rule", r.getAsString())));
        return out;
    }

    // ---- parks and spaces ----

    List<JsonObject> spacesOf(int parkId) {
        return where(spaces, s -> i(s, "parkId") == parkId);
    }

    JsonObject freeSpace(int parkId, int notId) {
        return first(spacesOf(parkId), s -> i(s, "status") == 0 && i(s, "enable") == 1 && i(s, "id") != notId);
    }

    /** Space status 0 free, 1 reserved, 2 occupied; a bound detector follows occupancy. */
    void setSpace(JsonObject space, int status) {
        space.addProperty("status", status);
        space.addProperty("updateTime", now());
        String dici = s(space, "diciNo");
        int car = status == 2 ? 1 : 0;
        if (dici != null && i(space, "isDiciCheckCar") != car) {
            space.addProperty("isDiciCheckCar", car);
            geoLogs.add(0, obj("id", nextId("geo", geoLogs), "geoDeviceNo", dici, "parkStatus", car, "createTime", now()));
        }
    }

    JsonObject parkView(JsonObject park, Double lat, Double lng) {
        JsonObject v = park.deepCopy();
        List<JsonObject> ss = spacesOf(i(park, "id"));
        v.addProperty("totalNum", ss.size());
        v.addProperty("freeNum", where(ss, s -> i(s, "status") == 0 && i(s, "enable") == 1).size());
        v.addProperty("useNum", where(ss, s -> i(s, "status") != 0).size());
        v.addProperty("damageNum", where(ss, s -> i(s, "deviceStatus") != 0 || i(s, "enable") == 0).size());
        v.addProperty("distance", lat == null || lng == null ? 0 : distance(lat, lng, d(park, "latitude"), d(park, "longitude")));
        return v;
    }

    JsonObject spaceView(JsonObject space) {
        JsonObject v = space.deepCopy();
        JsonArray appointments = new JsonArray();
        for (JsonObject o : orders)
            if (i(o, "foxParkItemId") == i(space, "id") && i(o, "orderStatus") == 0 && i(o, "orderType") == 1)
                appointments.add(s(o, "startPeriod") + "-" + s(o, "endPeriod"));
        v.add("appointmentList", appointments);
        return v;
    }

    static int distance(double lat1, double lng1, double lat2, double lng2) {
        double r = 6371000, dLat = Math.toRadians(lat2 - lat1), dLng = Math.toRadians(lng2 - lng1);
        double a = Math.sin(dLat / 2) * Math.sin(dLat / 2)
                + Math.cos(Math.toRadians(lat1)) * Math.cos(Math.toRadians(lat2)) * Math.sin(dLng / 2) * Math.sin(dLng / 2);
        return (int) Math.round(2 * r * Math.asin(Math.sqrt(a)));
    }

    // ---- orders ----

    JsonObject order(String id) {
        JsonObject o = byId(orders, id);
        if (o == null) throw new Fail("订单不存在");
        return o;
    }

    JsonObject orderByNum(List<JsonObject> l, String num) {
        JsonObject o = num == null ? null : first(l, x -> num.equals(s(x, "orderNum")));
        if (o == null) throw new Fail("订单不存在");
        return o;
    }

    /** Orders whose payment is outstanding (6 to pay, 8 pay-first not yet paid). */
    boolean hasUnpaid(JsonObject u) {
        return first(orders, o -> s(o, "foxUserId").equals(s(u, "id")) && (i(o, "orderStatus") == 6 || i(o, "orderStatus") == 8)) != null;
    }

    /** An order has been paid in full: owner profit and an order message. */
    void settled(JsonObject order, BigDecimal paid) {
        order.addProperty("payTime", now());
        JsonObject item = first(userItems, it -> i(it, "foxParkItemId") == i(order, "foxParkItemId") && i(it, "parkItemType") == 1);
        if (item != null && paid.signum() > 0 && !s(item, "foxUserId").equals(s(order, "foxUserId"))) {
            profits.add(0, obj("id", nextId("profit", profits), "foxUserId", s(item, "foxUserId"), "userItemId", s(item, "id"),
                    "cityName", s(order, "cityName"), "foxParkName", s(order, "foxParkName"), "foxParkItemName", s(order, "foxParkItemName"),
                    "orderNumber", s(order, "orderNum"), "orderStart", s(order, "orderStartTime"), "orderEnd", s(order, "orderEndTime"),
                    "orderType", i(order, "orderType"), "orderStatus", 1, "remark", "共享车位收益",
                    "profitMoney", paid.multiply(shareRate).setScale(2, RoundingMode.HALF_UP), "createTime", now()));
        }
        notify(s(order, "foxUserId"), 1, "订单支付成功", "订单" + s(order, "orderNum") + "已支付" + paid + "元");
    }

    // ---- messages and logs ----

    void notify(String userId, int type, String title, String content) {
        messages.add(obj("id", nextId("msg", messages), "type", type, "foxUserId", userId, "title", title, "content", content,
                "createTime", now(), "readBy", new JsonArray()));
    }

    void devLog(String deviceNo, String content) {
        opLogs.add(0, obj("id", nextId("oplog", opLogs), "deviceNo", deviceNo, "content", content, "createTime", now()));
    }
}
