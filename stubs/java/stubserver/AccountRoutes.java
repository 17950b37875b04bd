// Stand-in replacement for the app's backend: accounts and the "me" area of the replacement server
// (verification codes, phone/WeChat login, WeChat's sns API, app config, version, cities, banners,
// messages, cars, feedback, wallet and recharge, capital details, invoices).
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;

import stubserver.StubServer.Fail;
import stubserver.StubServer.Raw;
import stubserver.StubServer.Reply;
import stubserver.StubServer.Req;

import static stubserver.Db.b;
import static stubserver.Db.byId;
import static stubserver.Db.first;
import static stubserver.Db.i;
import static stubserver.Db.m;
import static stubserver.Db.obj;
import static stubserver.Db.s;
import static stubserver.Db.where;

final class AccountRoutes {
    private static final SecureRandom RANDOM = new SecureRandom();
    private static final long CODE_LIFE_MS = 5 * 60 * 1000;

    private AccountRoutes() {
    }

    static void install(StubServer s, Db db) {
        // ---- verification codes and login ----
        s.on("app/getPhoneCode", r -> {
            String phone = r.need("phoneNumber");
            if (!phone.matches("1\\d{10}")) throw new Fail("手机号格式不正确");
            if (!md5(db.signSalt + "&" + phone).equalsIgnoreCase(r.get("sign", ""))) throw new Fail(403, "签名校验失败");
            String code = String.format("%06d", RANDOM.nextInt(1_000_000));
            db.lastCodes.put(phone, code);
            db.codeExpiry.put(phone, System.currentTimeMillis() + CODE_LIFE_MS);
            return Reply.msg("验证码已发送");
        });
        s.on("app/loginByPhoneAndCode/", r -> {
            String phone = r.need("phone");
            checkCode(db, phone, r.pathArg != null ? r.pathArg : r.get("code"));
            JsonObject u = first(db.users, x -> phone.equals(s(x, "phone")));
            if (u == null) u = newUser(db, phone, "用户" + phone.substring(7), null, null, null);
            return db.login(u);
        });
        s.on("app/updatePhoneByApp/", r -> {
            JsonObject u = r.user("foxUserId");
            String phone = r.need("phone");
            checkCode(db, phone, r.pathArg != null ? r.pathArg : r.get("code"));
            JsonObject other = first(db.users, x -> phone.equals(s(x, "phone")) && x != u);
            if (other != null) throw new Fail("该手机号已绑定其他账号");
            u.addProperty("phone", phone);
            if (r.get("unionId") != null && s(u, "unionId") == null) u.addProperty("unionId", r.get("unionId"));
            return db.login(u);
        });
        s.on("app/loginForApp", r -> {
            String unionId = r.need("unionId");
            JsonObject u = first(db.users, x -> unionId.equals(s(x, "unionId")));
            if (u == null) u = newUser(db, null, r.get("userName", "微信用户"), unionId, r.get("openId"), r.get("heardUrl"));
            return db.login(u);
        });
        s.on("app/loginByOneKey", r -> {
            throw new Fail("一键登录暂不可用，请使用验证码登录");
        });
        s.on("app/refresh", r -> db.userView(r.user("foxUserId")));
        s.on("app/bindPhone", r -> {
            JsonObject u = r.user("foxUserId");
            for (String k : new String[]{"userName", "heardUrl"})
                if (r.get(k) != null) u.addProperty(k, r.get(k));
            return db.userView(u);
        });
        s.on("app/appBindWxUserInfo", r -> {
            JsonObject u = r.user("foxUserId");
            String unionId = r.need("unionId");
            if (first(db.users, x -> unionId.equals(s(x, "unionId")) && x != u) != null) throw new Fail("该微信已绑定其他账号");
            u.addProperty("unionId", unionId);
            if (r.get("openId") != null) u.addProperty("openId", r.get("openId"));
            return Reply.msg("绑定成功");
        });
        s.on("app/user/update/deviceToken", r -> {
            r.user("foxUserId").addProperty("deviceToken", r.get("deviceToken"));
            return Reply.msg("ok");
        });
        s.on("app/logoff", r -> {
            JsonObject u = r.user("foxUserId");
            String id = s(u, "id");
            if (first(db.orders, o -> id.equals(s(o, "foxUserId")) && List.of(0, 1, 6, 8).contains(i(o, "orderStatus"))) != null)
                throw new Fail("您还有未完成的订单，无法注销");
            if (first(db.gateOrders, o -> id.equals(s(o, "foxUserId")) && !b(o, "paid")) != null) throw new Fail("您还有未缴费的停车订单，无法注销");
            db.users.remove(u);
            db.cars.removeIf(c -> id.equals(s(c, "foxUserId")));
            if (id.equals(db.currentUserId)) db.currentUserId = null;
            if (id.equals(db.lastSeenUserId)) db.lastSeenUserId = null;
            return Reply.msg("账号已注销");
        });

        // ---- WeChat's API (the WeChat helper's Retrofit base) ----
        s.on("sns/oauth2/access_token", r -> {
            String code = r.get("code", "");
            JsonObject acc = first(db.wechat, w -> code.equals(s(w, "code")));
            if (acc == null) return new Raw(obj("errcode", 40029, "errmsg", "invalid code"));
            // A second exchange of the same code finds no entry here and so gets errcode 40029
            // "invalid code". WeChat itself answers a reused code with errcode 40163 instead.
            db.wechat.remove(acc); // a code is good for one exchange
            String token = "stub-token-" + db.orderNo("");
            db.wechatTokens.put(token, acc);
            return new Raw(obj("access_token", token, "expires_in", 7200, "refresh_token", "stub-refresh-" + token,
                    "openid", s(acc, "openid"), "scope", "snsapi_userinfo", "unionid", s(acc, "unionid")));
        });
        s.on("sns/userinfo", r -> {
            JsonObject acc = db.wechatTokens.get(r.get("access_token", ""));
            if (acc == null || !s(acc, "openid").equals(r.get("openid")))
                return new Raw(obj("errcode", 40001, "errmsg", "invalid credential, access_token is invalid or not latest"));
            return new Raw(obj("openid", s(acc, "openid"), "nickname", s(acc, "nickname"), "sex", 0, "province", "", "city", "",
                    "country", "CN", "headimgurl", s(acc, "headimgurl"), "privilege", new JsonArray(), "unionid", s(acc, "unionid")));
        });

        // ---- app data ----
        s.on("app/all/properties", r -> db.config);
        s.on("app/now/version", r -> db.version);
        s.on("app/city/list", r -> db.cities);
        s.on("app/city/getByCityName", r -> {
            JsonObject c = db.cityByName(r.need("cityName"));
            if (c == null) throw new Fail("该城市暂未开通服务");
            return c;
        });
        s.on("app/banner/list", r -> {
            String city = r.get("cityCode", "");
            return where(db.banners, b -> s(b, "cityCode").isEmpty() || s(b, "cityCode").equals(city));
        });
        s.on("app/seggestionAdd", r -> {
            JsonObject u = r.user("foxUserId");
            String remark = r.need("remark");
            db.feedbacks.add(obj("id", db.nextId("feedback", db.feedbacks), "foxUserId", s(u, "id"), "type", r.get("type"),
                    "remark", remark, "createTime", db.now()));
            return Reply.msg("感谢您的反馈");
        });

        // ---- messages ----
        s.on("app/notifycation/listNotifyMsgTypes", r -> {
            String uid = s(r.user("foxUserId"), "id");
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject t : db.msgTypes) {
                List<JsonObject> msgs = messagesOf(db, uid, i(t, "type"));
                JsonObject v = t.deepCopy();
                v.addProperty("unReadCount", where(msgs, x -> !readBy(x, uid)).size());
                v.add("lastMsg", msgs.isEmpty() ? null : msgs.get(0));
                out.add(v);
            }
            return out;
        });
        s.on("app/notifycation/listNotifyMsgs", r ->
                messagesOf(db, s(r.user("foxUserId"), "id"), r.needInt("msgType")));
        s.on("app/notifycation/readMsg", r -> {
            String uid = s(r.user("foxUserId"), "id");
            // no msgType (清除未读) reads every type
            List<JsonObject> msgs = r.get("msgType") == null ? where(db.messages, x -> visible(x, uid)) : messagesOf(db, uid, r.needInt("msgType"));
            for (JsonObject x : msgs)
                if (!readBy(x, uid)) readers(x).add(uid);
            return Reply.msg("ok");
        });
        s.on("app/notifycation/countUnReadMsg", r -> {
            String uid = s(r.user("foxUserId"), "id");
            return String.valueOf(where(db.messages, x -> visible(x, uid) && !readBy(x, uid)).size());
        });

        // ---- cars ----
        s.on("app/car/license/selectByUserId", r -> {
            String uid = s(r.user("foxUserId"), "id");
            return where(db.cars, c -> uid.equals(s(c, "foxUserId")));
        });
        s.on("app/car/license/insert", r -> {
            String uid = s(r.user("foxUserId"), "id");
            String plate = r.need("carLicense").trim().toUpperCase();
            if (!plate.matches("[\\u4e00-\\u9fa5][A-Z][A-Z0-9]{5,6}")) throw new Fail("车牌号格式不正确");
            if (first(db.cars, c -> uid.equals(s(c, "foxUserId")) && plate.equals(s(c, "carLicense"))) != null) throw new Fail("该车牌已添加");
            if (where(db.cars, c -> uid.equals(s(c, "foxUserId"))).size() >= 3) throw new Fail("最多添加3个车牌");
            db.cars.add(obj("id", db.nextId("car", db.cars), "foxUserId", uid, "carLicense", plate));
            return Reply.msg("添加成功");
        });
        s.on("app/car/license/delete", r -> {
            String uid = s(r.user("foxUserId"), "id");
            JsonObject c = byId(db.cars, r.need("id"));
            if (c == null || !uid.equals(s(c, "foxUserId"))) throw new Fail("车牌不存在");
            db.cars.remove(c);
            return Reply.msg("删除成功");
        });

        // ---- wallet ----
        s.on("app/capital/details", r -> {
            String uid = s(r.user("foxUserId"), "id");
            return Db.page(where(db.capital, c -> uid.equals(s(c, "foxUserId"))), r.getInt("pageNum", 1), 20);
        });
        s.on("app/createRechargeOrder", r -> {
            JsonObject u = r.user("foxUserId");
            BigDecimal money = r.money("chargeMoney");
            if (money.signum() <= 0) throw new Fail("充值金额不正确");
            JsonObject o = obj("orderNum", db.orderNo("CZ"), "foxUserId", s(u, "id"), "money", money, "paid", false, "createTime", db.now());
            db.recharges.add(o);
            return obj("orderNum", s(o, "orderNum"));
        });
        s.on("app/alipay/aliPayRechargeMoney", r -> {
            r.user("foxUserId");
            JsonObject o = db.orderByNum(db.recharges, r.need("orderNumber"));
            if (b(o, "paid")) throw new Fail(203, "订单已支付");
            return db.payString("alipay", s(o, "orderNum"), m(o, "money"));
        });
        s.on("app/pay/PayRechargeMoney", r -> {
            JsonObject o = db.orderByNum(db.recharges, r.need("orderNumber"));
            return db.payString("wechat", s(o, "orderNum"), m(o, "money"));
        });
        s.on("app/wxwithdraw", r -> {
            JsonObject u = r.user("foxUserId");
            r.need("openId");
            BigDecimal balance = m(u, "balance");
            if (balance.signum() <= 0) throw new Fail("可提现余额为0");
            u.addProperty("balance", Db.ZERO);
            db.capital.add(0, obj("id", db.nextId("capital", db.capital), "foxUserId", s(u, "id"), "type", 5,
                    "money", balance.negate(), "createTime", db.now()));
            return Reply.msg("提现成功");
        });

        // ---- invoices ----
        s.on("app/selectBaseInvoiceInfo", r -> {
            String uid = s(r.user("foxUserId"), "id");
            return where(db.invoiceHeads, h -> uid.equals(s(h, "foxUserId")));
        });
        s.on("app/insertBaseInvoiceInfo", r -> {
            String uid = s(r.user("foxUserId"), "id");
            JsonObject h = obj("id", db.nextId("invoiceHead", db.invoiceHeads), "foxUserId", uid);
            fillHead(db, r, h, uid);
            db.invoiceHeads.add(h);
            return Reply.msg("添加成功");
        });
        s.on("app/updateBaseInvoiceInfo", r -> {
            String uid = s(r.user("foxUserId"), "id");
            JsonObject h = byId(db.invoiceHeads, r.need("id"));
            if (h == null || !uid.equals(s(h, "foxUserId"))) throw new Fail("发票抬头不存在");
            fillHead(db, r, h, uid);
            return Reply.msg("修改成功");
        });
        s.on("app/deleteBaseInvoiceInfo", r -> {
            String uid = s(r.user("foxUserId"), "id");
            if (r.json == null || !r.json.isJsonArray()) throw new Fail("缺少参数");
            int removed = 0;
            for (JsonElement e : r.json.getAsJsonArray()) {
                JsonObject h = e.isJsonNull() ? null : byId(db.invoiceHeads, e.getAsString());
                if (h != null && uid.equals(s(h, "foxUserId")) && db.invoiceHeads.remove(h)) removed++;
            }
            if (removed == 0) throw new Fail("发票抬头不存在");
            return Reply.msg("删除成功");
        });
        s.on("app/invoiceInfo", r -> {
            String uid = s(r.user("foxUserId"), "id");
            return first(db.invoiceHeads, h -> uid.equals(s(h, "foxUserId")) && i(h, "isDefault") == 0);
        });
        s.on("app/getInvoiceOrderList", r -> {
            String uid = s(r.user("foxUserId"), "id");
            return where(db.orders, o -> uid.equals(s(o, "foxUserId")) && i(o, "orderStatus") == 2
                    && m(o, "actualPrice").signum() > 0 && !b(o, "invoiced"));
        });
        s.on("app/createInvoiceOrder", r -> {
            String uid = s(r.user("foxUserId"), "id");
            String title = r.need("invoiceTitle");
            String email = r.need("email");
            if ("company".equals(r.get("invoiceType")) && r.get("invoiceNo") == null) throw new Fail("纳税税号未填写");
            List<JsonObject> picked = new ArrayList<>();
            BigDecimal total = Db.ZERO;
            for (String id : r.need("orderList").split(",")) {
                JsonObject o = byId(db.orders, id.trim());
                if (o == null || !uid.equals(s(o, "foxUserId")) || i(o, "orderStatus") != 2) throw new Fail("订单不可开票: " + id);
                if (b(o, "invoiced")) throw new Fail("订单已开票: " + s(o, "orderNum"));
                picked.add(o);
                total = total.add(m(o, "actualPrice"));
            }
            picked.forEach(o -> o.addProperty("invoiced", true));
            db.invoiceOrders.add(0, obj("id", db.nextId("invoiceOrder", db.invoiceOrders), "foxUserId", uid,
                    "invoiceBaseInfoId", r.get("invoiceBaseInfoId"), "invoiceTitle", title, "invoiceNo", r.get("invoiceNo", ""),
                    "invoiceType", r.get("invoiceType"), "email", email, "invoiceMoney", total, "invoiceStatus", 0,
                    "orderList", picked.stream().map(o -> s(o, "id")).collect(Collectors.joining(",")), "createTime", db.now()));
            return Reply.msg("提交成功");
        });
        s.on("app/getInvoiceList", r -> {
            String uid = s(r.user("foxUserId"), "id");
            return where(db.invoiceOrders, o -> uid.equals(s(o, "foxUserId")));
        });
    }

    static JsonObject newUser(Db db, String phone, String name, String unionId, String openId, String headUrl) {
        JsonObject u = obj("id", String.valueOf(db.nextId("user", db.users)),
                "userName", name, "phone", phone, "heardUrl", headUrl, "unionId", unionId, "openId", openId,
                "managerOpenId", null, "managerType", null, "isManager", 0, "balance", Db.ZERO, "givenBalance", Db.ZERO, "integral", 0);
        db.users.add(u);
        return u;
    }

    private static void checkCode(Db db, String phone, String code) {
        String sent = db.lastCodes.get(phone);
        Long expiry = db.codeExpiry.get(phone);
        if (sent == null || code == null || !sent.equals(code)) throw new Fail("验证码错误");
        if (expiry == null || expiry < System.currentTimeMillis()) throw new Fail("验证码已失效，请重新获取");
        db.codeExpiry.remove(phone); // one use
    }

    private static void fillHead(Db db, Req r, JsonObject h, String uid) {
        String title = r.need("invoiceTitle");
        String email = r.need("email");
        int isDefault = r.getInt("isDefault", 1);
        if (isDefault == 0) // one default (0) per user
            db.invoiceHeads.stream().filter(x -> uid.equals(s(x, "foxUserId"))).forEach(x -> x.addProperty("isDefault", 1));
        h.addProperty("invoiceTitle", title);
        Db.put(h, "invoiceNo", r.get("invoiceNo"));
        h.addProperty("email", email);
        h.addProperty("isDefault", isDefault);
    }

    private static boolean visible(JsonObject msg, String uid) {
        String to = s(msg, "foxUserId");
        return to == null || to.equals(uid);
    }

    private static JsonArray readers(JsonObject msg) {
        if (!msg.has("readBy")) msg.add("readBy", new JsonArray());
        return msg.getAsJsonArray("readBy");
    }

    private static boolean readBy(JsonObject msg, String uid) {
        for (JsonElement e : readers(msg)) if (e.getAsString().equals(uid)) return true;
        return false;
    }

    /** The messages of one type this user sees, newest first. */
    private static List<JsonObject> messagesOf(Db db, String uid, int type) {
        List<JsonObject> l = where(db.messages, x -> i(x, "type") == type && visible(x, uid));
        l.sort((a, b) -> s(b, "createTime").compareTo(s(a, "createTime")));
        return l;
    }

    static String md5(String text) {
        try {
            StringBuilder sb = new StringBuilder();
            for (byte x : MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8)))
                sb.append(String.format("%02x", x));
            return sb.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}
