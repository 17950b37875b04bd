// Stand-in replacement for the app's backend: the space owner's area of the replacement server
// (own spaces and their sharing, private-space monthly fees, applications, profits, bank card,
// withdrawal).
package stubserver;

import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.List;

import stubserver.StubServer.Fail;
import stubserver.StubServer.Reply;
import stubserver.StubServer.Req;

import static stubserver.Db.ZERO;
import static stubserver.Db.b;
import static stubserver.Db.byId;
import static stubserver.Db.d;
import static stubserver.Db.first;
import static stubserver.Db.i;
import static stubserver.Db.m;
import static stubserver.Db.obj;
import static stubserver.Db.s;
import static stubserver.Db.where;

final class OwnerRoutes {
    private OwnerRoutes() {
    }

    static void install(StubServer s, Db db) {
        // ---- own spaces ----
        s.on("app/itemSelfList", r -> {
            String uid = s(r.user("foxUserId"), "id");
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject it : where(db.userItems, it -> uid.equals(s(it, "foxUserId")))) out.add(itemView(db, it));
            return Db.page(out, r.getInt("pageNum", 1), r.getInt("pageSize", 20));
        });
        s.on("app/userUpdateSharePeriod", r -> {
            JsonObject it = item(db, r, "itemid");
            setPeriod(db, it, r.need("startPeriod"), r.need("endPeriod"));
            return Reply.msg("停车时段修改成功");
        });
        s.on("app/foxUserItemSetting/updateFoxUserItemSetting", r -> {
            JsonObject it = item(db, r, "foxUserItemId");
            int enable = r.needInt("enable");
            if (enable == 1) setPeriod(db, it, r.need("startPeriod"), r.need("endPeriod"));
            it.addProperty("enable", enable);
            return Reply.msg(enable == 1 ? "已开启共享" : "已关闭共享");
        });
        s.on("app/coordinateParkItem", r -> {
            JsonObject u = r.user("foxUserId");
            JsonObject own = db.needSpace(r.need("parkItemId"));
            JsonObject free = db.freeSpace(i(own, "parkId"), i(own, "id"));
            if (free == null) throw new Fail("本停车场已没有其他车位");
            JsonObject o = ParkRoutes.newOrder(db, u, free, 0, 2, ParkRoutes.RESERVED, null); // 车主协调停车, free of charge
            db.setSpace(free, 1);
            db.devLog(s(own, "deviceNo"), "车主车位被占用，协调至 " + s(free, "name") + " 订单 " + s(o, "orderNum"));
            return db.spaceView(free);
        });
        s.on("app/getParkItemOrderPhone", r -> {
            JsonObject sp = db.needSpace(r.need("itemid"));
            JsonObject o = ParkRoutes.active(db, sp, x -> true);
            JsonObject u = o == null ? null : db.userById(s(o, "foxUserId"));
            if (u == null || s(u, "phone") == null) throw new Fail("当前车位没有进行中的订单");
            return s(u, "phone");
        });
        s.on("app/userParkItem/controlDevice", r -> {
            JsonObject it = item(db, r, "foxUserItemId");
            JsonObject sp = db.space(i(it, "foxParkItemId"));
            sp.addProperty("locksts", r.getInt("data", 1 - i(sp, "locksts")));
            db.devLog(s(sp, "deviceNo"), "车主控制地锁 " + i(sp, "locksts"));
            return Reply.msg("ok");
        });

        // ---- applications ----
        s.on("app/userLock/apply", r -> {
            JsonObject u = r.user("foxUserId");
            String code = r.need("cityCode");
            if (db.city(code) == null) throw new Fail("该城市暂未开通服务");
            db.applies.add(0, obj("id", db.nextId("apply", db.applies), "foxUserId", s(u, "id"), "phone", r.get("phone", s(u, "phone")),
                    "cityName", db.cityName(code), "cityCode", code, "remark", r.get("remark", ""), "status", 0, "createTime", db.now()));
            return Reply.msg("申请已提交");
        });
        s.on("app/userLock/userList", r -> {
            String uid = s(r.user("foxUserId"), "id");
            return Db.page(where(db.applies, a -> uid.equals(s(a, "foxUserId"))), r.getInt("pageNum", 1), r.getInt("pageSize", 20));
        });

        // ---- profits ----
        s.on("app/userItemProfit/getUserProfit", r -> cumulative(db, s(r.user("foxUserId"), "id")).toPlainString());
        s.on("app/userItemProfit/countProfit", r -> {
            String uid = s(r.user("foxUserId"), "id");
            return obj("cumulativeProfit", cumulative(db, uid), "surplusProfit", cumulative(db, uid).subtract(withdrawn(db, uid)));
        });
        s.on("app/userItemProfit/list", r -> {
            String uid = s(r.user("foxUserId"), "id");
            return profitPage(where(db.profits, p -> uid.equals(s(p, "foxUserId"))), r.getInt("pageNum", 1), 10);
        });
        s.on("app/userItemProfit/selectProfit", r -> {
            JsonObject u = r.user();
            JsonObject it = byId(db.userItems, r.need("id"));
            if (it == null || !s(it, "foxUserId").equals(s(u, "id"))) throw new Fail("车位不存在");
            String from = r.get("startDate", ""), to = r.get("endDate", "9999");
            return profitPage(where(db.profits, p -> s(it, "id").equals(s(p, "userItemId"))
                    && s(p, "createTime").compareTo(from) >= 0 && s(p, "createTime").compareTo(to) <= 0), r.getInt("pageNum", 1), r.getInt("pageSize", 10));
        });
        s.on("app/foxUserItemSetting/getBankCard", r -> db.banks.get(s(r.user(), "id")));
        s.on("app/foxUserItemSetting/updateBankCard", r -> {
            JsonObject u = r.user();
            String card = r.need("bankCard").replace(" ", "");
            if (!card.matches("\\d{12,19}")) throw new Fail("银行卡号格式不正确");
            db.banks.put(s(u, "id"), obj("bankCard", card, "bankName", r.need("bankName"), "userName", r.need("userName"), "userPhone", r.need("userPhone")));
            return Reply.msg("银行卡保存成功");
        });
        s.on("app/userItemProfit/cashWithdrawal", r -> {
            JsonObject u = r.user();
            String uid = s(u, "id");
            BigDecimal amount = r.money("orderMoney");
            if (db.banks.get(uid) == null) throw new Fail("请先绑定银行卡");
            if (amount.signum() <= 0) throw new Fail("提现金额不正确");
            if (amount.compareTo(cumulative(db, uid).subtract(withdrawn(db, uid))) > 0) throw new Fail("提现金额超过待提收益");
            db.withdrawals.add(obj("id", db.nextId("withdrawal", db.withdrawals), "foxUserId", uid, "money", amount, "status", 0, "createTime", db.now()));
            return Reply.msg("提现申请已提交");
        });

        // ---- private spaces' monthly fees ----
        s.on("app/userParkItem/getUserItemsByCarLicenseAndCityCodeAndParkId", r -> {
            String plate = r.need("carLicense"), park = r.need("foxParkId");
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject it : where(db.userItems, it -> plate.equals(s(it, "carLicense")) && String.valueOf(i(it, "foxParkId")).equals(park))) {
                JsonObject v = itemView(db, it);
                out.add(obj("id", i(it, "id"), "endDate", s(it, "expireDate"), "foxParkName", s(v, "foxParkName"),
                        "foxParkItemName", s(v, "foxParkItemName"), "isExpire", i(v, "isExpire"), "isSelected", false));
            }
            return out;
        });
        s.on("app/userParkItem/calFoxUserItemExpiredTimeAndMoney", r -> {
            JsonObject it = byId(db.userItems, r.need("foxUserItemId"));
            if (it == null) throw new Fail("车位不存在");
            int months = months(r, "purchaseCount");
            LocalDate[] w = term(db, it, months);
            return obj("startDate", w[0].toString(), "endDate", w[1].toString(), "priceRuleInfo", m(it, "monthPrice") + "元/月",
                    "totalPrice", m(it, "monthPrice").multiply(BigDecimal.valueOf(months)));
        });
        s.on("app/userParkItem/createFoxUserItemOrder", r -> {
            JsonObject it = byId(db.userItems, r.need("id"));
            if (it == null) throw new Fail("车位不存在");
            int months = months(r, "monthAmount");
            JsonObject v = itemView(db, it);
            LocalDate[] w = term(db, it, months);
            BigDecimal total = m(it, "monthPrice").multiply(BigDecimal.valueOf(months));
            JsonObject o = obj("id", db.nextId("privateOrder", db.privateOrders), "orderNum", db.orderNo("SY"), "userItemId", s(it, "id"),
                    "foxUserId", s(it, "foxUserId"), "foxParkName", s(v, "foxParkName"), "foxParkItemName", s(v, "foxParkItemName"),
                    "carLicense", s(it, "carLicense"), "startTime", w[0].toString(), "endTime", w[1].toString(),
                    "priceRuleInfo", m(it, "monthPrice") + "元/月", "createTime", db.now(), "purchaseQuantity", months,
                    "totalPrice", total, "discountMoney", ZERO, "actualPrice", total, "paid", false);
            db.privateOrders.add(0, o);
            return o;
        });
        s.on("app/userParkItem/getFoxUserItemOrder", r -> db.orderByNum(db.privateOrders, r.need("foxUserItemOrderNumber")));
        StubServer.Route payPrivate = r -> {
            JsonObject u = r.user("payUserId", "foxUserId");
            JsonObject o = db.orderByNum(db.privateOrders, r.get("orderNum", r.get("orderNumber")));
            if (b(o, "paid")) throw new Fail("订单已支付");
            db.debit(u, m(o, "actualPrice"), 1);
            o.addProperty("paid", true);
            JsonObject it = byId(db.userItems, s(o, "userItemId"));
            if (it != null) it.addProperty("expireDate", s(o, "endTime"));
            db.notify(s(u, "id"), 1, "车位费缴纳成功", s(o, "foxParkName") + s(o, "foxParkItemName") + " 有效期至 " + s(o, "endTime"));
            return Reply.msg("支付成功");
        };
        s.on("app/balancepay/payExistFoxUserItemOrder", payPrivate);
        s.on("app/balancepay/payFoxUserItemOrder", payPrivate);
        StubServer.Route aliPrivate = r -> {
            JsonObject o = db.orderByNum(db.privateOrders, r.get("orderNum", r.get("orderNumber")));
            if (b(o, "paid")) throw new Fail(203, "订单已支付");
            return db.payString("alipay", s(o, "orderNum"), m(o, "actualPrice"));
        };
        s.on("app/alipay/payExistFoxUserItemOrder", aliPrivate);
        s.on("app/alipay/aliPayFoxUserItemOrder", aliPrivate);
        s.on("app/userParkItem/wxAppPayFoxUserItem", r -> {
            JsonObject o = db.orderByNum(db.privateOrders, r.get("orderNum", r.get("orderNumber")));
            return obj("orderNum", s(o, "orderNum"), "prepay", db.payString("wechat", s(o, "orderNum"), m(o, "actualPrice")));
        });
    }

    /**
     * The operator's approval of the user's oldest pending application (app/userLock/apply): a lock
     * on a new space of this park, handed to the user as shared (parkItemType 1) or private (0) at
     * this monthly fee, the first month still to pay. Returns the new space's id.
     */
    static int approve(Db db, String userId, int parkId, int parkItemType, BigDecimal monthPrice) {
        List<JsonObject> pending = where(db.applies, a -> userId.equals(s(a, "foxUserId")) && i(a, "status") == 0);
        if (pending.isEmpty()) throw new IllegalStateException("no pending application of user " + userId);
        JsonObject p = db.park(parkId);
        int id = db.nextId("space", db.spaces);
        String n = String.format("%04d", id);
        db.spaces.add(obj("id", id, "parkId", parkId, "name", "P" + id, "deviceNo", "86000000" + n,
                "mac", "C8:47:8C:00:" + n.substring(0, 2) + ":" + n.substring(2), "latitude", d(p, "latitude"), "longitude", d(p, "longitude"),
                "parkName", s(p, "name"), "cityCode", s(p, "cityCode"), "status", 0, "enable", 1, "locksts", 1, "deviceStatus", 0,
                "isBindDici", false, "isDiciCheckCar", 0, "updateTime", db.now(), "startPeriod", null, "endPeriod", null,
                "diciNo", null, "iccid", null, "dis", null));
        db.userItems.add(obj("id", db.nextId("userItem", db.userItems), "foxUserId", userId, "foxParkItemId", id, "foxParkId", parkId,
                "parkItemType", parkItemType, "enable", 1, "carLicense", "", "monthPrice", monthPrice,
                "expireDate", db.clock().toLocalDate().minusDays(1).toString()));
        pending.get(pending.size() - 1).addProperty("status", 1);
        return id;
    }

    /** The caller's own item named by this parameter (user item id, or the space's id). */
    private static JsonObject item(Db db, Req r, String key) {
        JsonObject u = r.user("foxUserId");
        String id = r.need(key);
        JsonObject it = first(db.userItems, x -> s(u, "id").equals(s(x, "foxUserId"))
                && (id.equals(s(x, "id")) || id.equals(String.valueOf(i(x, "foxParkItemId")))));
        if (it == null) throw new Fail("车位不存在");
        return it;
    }

    private static void setPeriod(Db db, JsonObject it, String from, String to) {
        if (!from.matches("\\d{2}:\\d{2}") || !to.matches("\\d{2}:\\d{2}") || from.compareTo(to) >= 0) throw new Fail("共享时段不正确");
        JsonObject sp = db.space(i(it, "foxParkItemId"));
        sp.addProperty("startPeriod", from);
        sp.addProperty("endPeriod", to);
    }

    private static int months(Req r, String key) {
        int months = r.needInt(key);
        if (months < 1 || months > 12) throw new Fail("购买月数不正确");
        return months;
    }

    /** [from, to] of a purchase of this many months, continuing from the current expiry. */
    private static LocalDate[] term(Db db, JsonObject it, int months) {
        LocalDate expiry = LocalDate.parse(s(it, "expireDate"));
        LocalDate from = expiry.isBefore(db.clock().toLocalDate()) ? db.clock().toLocalDate() : expiry;
        return new LocalDate[]{from, from.plusMonths(months)};
    }

    static JsonObject itemView(Db db, JsonObject it) {
        JsonObject sp = db.space(i(it, "foxParkItemId"));
        JsonObject v = it.deepCopy();
        BigDecimal cum = where(db.profits, p -> s(it, "id").equals(s(p, "userItemId"))).stream()
                .map(p -> m(p, "profitMoney")).reduce(ZERO, BigDecimal::add);
        String uid = s(it, "foxUserId");
        BigDecimal all = cumulative(db, uid);
        // withdrawals are taken from the owner's spaces in proportion to what each earned
        BigDecimal surplus = all.signum() == 0 ? ZERO
                : cum.subtract(withdrawn(db, uid).multiply(cum).divide(all, 2, java.math.RoundingMode.HALF_UP));
        boolean expired = s(it, "expireDate").compareTo(db.today()) < 0;
        Db.put(v, "foxParkName", sp.get("parkName"));
        Db.put(v, "foxParkItemName", sp.get("name"));
        Db.put(v, "cityCode", sp.get("cityCode"));
        Db.put(v, "deviceNo", sp.get("deviceNo"));
        Db.put(v, "mac", sp.get("mac"));
        Db.put(v, "startPeriod", sp.get("startPeriod"));
        Db.put(v, "endPeriod", sp.get("endPeriod"));
        v.addProperty("status", i(sp, "status"));
        v.addProperty("isExpire", expired ? 1 : 0);
        v.addProperty("isPayed", expired ? 0 : 1);
        v.addProperty("cumulativeProfit", cum);
        v.addProperty("surplusProfit", surplus);
        return v;
    }

    private static BigDecimal cumulative(Db db, String uid) {
        return where(db.profits, p -> uid.equals(s(p, "foxUserId"))).stream().map(p -> m(p, "profitMoney")).reduce(ZERO, BigDecimal::add);
    }

    private static BigDecimal withdrawn(Db db, String uid) {
        return where(db.withdrawals, w -> uid.equals(s(w, "foxUserId"))).stream().map(w -> m(w, "money")).reduce(ZERO, BigDecimal::add);
    }

    private static JsonObject profitPage(List<JsonObject> all, int pageNum, int pageSize) {
        com.google.gson.JsonArray content = new com.google.gson.JsonArray();
        Db.page(all, pageNum, pageSize).forEach(content::add);
        boolean more = pageNum * pageSize < all.size();
        // pageNum is the page to ask for next: the screens send back what they got and never count on
        return obj("content", content, "more", more, "pageNum", more ? pageNum + 1 : pageNum);
    }
}
