// Stand-in replacement for the app's backend: parks, spaces and orders of the replacement server
// (near list, price rules, reservations, immediate and pay-first orders, their states and payments,
// the unlock flow's checks, monthly rents, gated parks, side parking, navigation routes).
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.time.Duration;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.LocalTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

import stubserver.StubServer.Fail;
import stubserver.StubServer.Reply;
import stubserver.StubServer.Req;

import static stubserver.Db.ZERO;
import static stubserver.Db.b;
import static stubserver.Db.d;
import static stubserver.Db.first;
import static stubserver.Db.i;
import static stubserver.Db.m;
import static stubserver.Db.obj;
import static stubserver.Db.s;
import static stubserver.Db.where;

final class ParkRoutes {
    private static final DateTimeFormatter PERIOD = DateTimeFormatter.ofPattern("MM-dd HH:mm");
    /** OrderInfo.orderStatus: 0 reserved not started, 1 in use, 2 finished, 4 cancelled, 6 to pay, 8 pay-first unpaid. */
    static final int RESERVED = 0, IN_USE = 1, DONE = 2, CANCELLED = 4, TO_PAY = 6, UNPAID_FIRST = 8;

    private ParkRoutes() {
    }

    static void install(StubServer s, Db db) {
        // ---- parks and spaces ----
        s.on("app/new/parkList", r -> {
            JsonObject city = db.cityByName(r.get("cityName"));
            Double lat = r.get("latitude") == null ? null : Double.valueOf(r.get("latitude"));
            Double lng = r.get("longitude") == null ? null : Double.valueOf(r.get("longitude"));
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject p : db.parks)
                if (i(p, "isDel") == 0 && (city == null || s(p, "cityCode").equals(s(city, "cityCode"))))
                    out.add(db.parkView(p, lat, lng));
            out.sort(Comparator.comparingInt(p -> i(p, "distance")));
            int limit = r.getInt("limit", 0);
            List<JsonObject> list = limit > 0 && out.size() > limit ? out.subList(0, limit) : out;
            List<JsonObject> wrapped = new ArrayList<>();
            list.forEach(p -> wrapped.add(obj("foxPark", p)));
            return wrapped;
        });
        s.on("app/parkList", r -> {
            List<JsonObject> out = new ArrayList<>();
            db.parks.forEach(p -> out.add(obj("foxPark", db.parkView(p, null, null))));
            return out;
        });
        s.on("app/parkListByCityCode", r -> {
            String code = r.need("cityCode");
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject p : db.parks)
                if (s(p, "cityCode").equals(code) && i(p, "isDel") == 0 && p.getAsJsonArray("foxParkMonthRentList").size() > 0)
                    out.add(db.parkView(p, null, null));
            return out;
        });
        s.on("app/getParkInfo", r -> {
            JsonObject p = db.needPark(r.need("parkId"));
            return obj("foxPark", db.parkView(p, null, null), "foxPriceRule", obj("rules", db.rules(p)), "contactPhone", s(p, "contactPhone"));
        });
        s.on("app/itemList", r -> {
            JsonObject p = db.needPark(r.need("parkId"));
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject sp : db.spacesOf(i(p, "id"))) if (i(sp, "enable") == 1) out.add(db.spaceView(sp));
            return out;
        });
        s.on("app/parkItemInfo", r -> db.spaceView(db.needSpace(r.need("foxParkItemId"))));
        s.on("app/parkItem/infoByDeviceNo", r -> {
            String no = r.get("deviceNo");
            if (no == null) // the scanned QR's own key names pass through: take the value that names a device
                no = r.p.values().stream().filter(v -> v != null && first(db.spaces, x -> v.equals(s(x, "deviceNo"))) != null)
                        .findFirst().orElseThrow(() -> new Fail("二维码无效"));
            JsonObject sp = db.spaceByDevice(no);
            JsonObject p = db.park(i(sp, "parkId"));
            return obj("cityCode", s(p, "cityCode"), "cityName", db.cityName(s(p, "cityCode")), "hasGate", i(p, "hasGate"),
                    "foxPark", db.parkView(p, null, null), "foxParkItem", db.spaceView(sp), "rules", db.rules(p));
        });
        s.on("app/countPrePrice", r -> {
            JsonObject p = db.needPark(r.need("parkId"));
            LocalDateTime[] w = window(r);
            return db.hasRent(r.get("carLicense"), i(p, "id")) ? ZERO : Db.reserveFee(p, Duration.between(w[0], w[1]).toMinutes());
        });
        s.on("app/navication/detail", r -> {
            JsonObject sp = db.needSpace(r.need("parkItemId"));
            JsonArray route = new JsonArray(), voice = new JsonArray();
            for (JsonObject pt : pointsOf(db, sp)) {
                route.add(obj("lat", d(pt, "latitude"), "long", d(pt, "longitude")));
                if (s(pt, "major") != null)
                    voice.add(obj("major", s(pt, "major"), "minor", s(pt, "minor"), "remind", s(pt, "remind"),
                            "routeRecord", obj("latitude", d(pt, "latitude"), "longitude", d(pt, "longitude"))));
            }
            // a space with no gathered route has none (the app then opens the space's panel on arrival)
            return obj("routeList", route, "voiceRemindList", voice);
        });
        s.on("app/getParkItemNavigation", r -> {
            JsonObject sp = db.needSpace(r.need("foxParkItemId"));
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject pt : pointsOf(db, sp))
                out.add(obj("id", i(pt, "id"), "foxParkId", i(sp, "parkId"), "foxParkItemId", i(sp, "id"), "latitude", d(pt, "latitude"),
                        "longitude", d(pt, "longitude"), "createTime", s(pt, "createTime")));
            return out;
        });

        // ---- orders ----
        s.on("app/orderCreat", r -> {
            JsonObject u = r.user("foxUserId");
            boolean payFirst = r.get("orderType") == null; // createXOrder sends no orderType
            if (db.hasUnpaid(u)) throw new Fail(payFirst ? "您还有待支付订单，请前往[订单]进行支付" : "hasOrder");
            JsonObject p = db.needPark(r.need("foxParkId"));
            if (!payFirst && r.needInt("orderType") == 0 && !r.get("foxParkItemId", "0").equals("0")) { // parking on the space one reserved starts that reservation
                JsonObject mine = active(db, db.needSpace(r.get("foxParkItemId")), o -> s(u, "id").equals(s(o, "foxUserId")) && i(o, "orderStatus") == RESERVED);
                if (mine != null) {
                    mine.addProperty("orderStatus", IN_USE);
                    mine.addProperty("orderStartTime", db.now());
                    db.setSpace(db.space(i(mine, "foxParkItemId")), 2);
                    return mine;
                }
            }
            JsonObject sp = pickSpace(db, p, r.get("foxParkItemId"), u);
            if (payFirst) {
                JsonObject o = newOrder(db, u, sp, 0, 9, UNPAID_FIRST, r.get("carLicense"));
                o.addProperty("originalPrice", m(p, "xlockPrice"));
                o.addProperty("actualPrice", m(p, "xlockPrice"));
                db.setSpace(sp, 1);
                return o;
            }
            int type = r.needInt("orderType");
            if (type == 1) { // a reservation taken without payment: its price is paid when it ends
                LocalDateTime[] w = window(r);
                JsonObject o = newOrder(db, u, sp, 1, 0, RESERVED, r.get("carLicense"));
                o.addProperty("startPeriod", w[0].format(PERIOD));
                o.addProperty("endPeriod", w[1].format(PERIOD));
                o.addProperty("originalPrice", db.hasRent(r.get("carLicense"), i(p, "id")) ? ZERO : Db.reserveFee(p, Duration.between(w[0], w[1]).toMinutes()));
                db.setSpace(sp, 1);
                return o;
            }
            JsonObject o = newOrder(db, u, sp, 0, 0, IN_USE, r.get("carLicense"));
            o.addProperty("orderStartTime", db.now());
            db.setSpace(sp, 2);
            return o;
        });
        s.on("app/orderList", r -> {
            String uid = s(r.user("foxUserId"), "id");
            return where(db.orders, o -> uid.equals(s(o, "foxUserId")));
        });
        s.on("app/getUserOrderInfo", r -> {
            String uid = s(r.user("foxUserId"), "id");
            return where(db.orders, o -> uid.equals(s(o, "foxUserId")) && List.of(RESERVED, IN_USE, TO_PAY, UNPAID_FIRST).contains(i(o, "orderStatus")));
        });
        s.on("app/cancleOrder", r -> cancel(db, r, RESERVED, UNPAID_FIRST));
        s.on("app/cancleNoPayFirstOrder", r -> cancel(db, r, UNPAID_FIRST, RESERVED));
        s.on("app/canclePayedFirstOrder", r -> cancel(db, r, IN_USE, IN_USE));
        s.on("app/endOrder", r -> {
            JsonObject o = own(db, r);
            if (i(o, "orderStatus") != IN_USE) throw new Fail("订单不在进行中");
            JsonObject sp = db.space(i(o, "foxParkItemId"));
            if (sp != null && i(sp, "deviceStatus") != 0 && b(o, "lockDown")) { // a faulted lock that went down for this order can't rise: the order runs on
                db.devLog(s(sp, "deviceNo"), "结束订单: 设备故障，升锁失败");
                return Reply.msg("break");
            }
            finish(db, o);
            return Reply.msg("订单已结束");
        });
        s.on("app/balancepay/payOrder", r -> {
            JsonObject u = r.user("foxUserId");
            JsonObject o = db.order(r.need("foxOrderId"));
            if (!s(u, "id").equals(s(o, "foxUserId"))) throw new Fail("订单不存在");
            if (i(o, "orderStatus") != TO_PAY) throw new Fail("订单无需支付");
            BigDecimal due = m(o, "actualPrice");
            db.debit(u, due, 1);
            BigDecimal total = due.add(m(o, "prepaid"));
            o.addProperty("actualPrice", total);
            o.addProperty("orderStatus", DONE);
            o.addProperty("paid", true);
            db.settled(o, total);
            return Reply.msg("支付成功");
        });
        s.on("app/alipay/APPAliPayunifiedorder", r -> payString(db, r, "alipay", "foxOrderId"));
        s.on("app/pay/APPWxPayunifiedorder", r -> payString(db, r, "wechat", "foxOrderId"));
        s.on("app/balancepay/payFoxXlockFirst", r -> {
            JsonObject u = r.user("payUserId", "foxUserId");
            JsonObject o = db.orderByNum(db.orders, r.need("foxOrderNum"));
            if (i(o, "orderStatus") != UNPAID_FIRST) throw new Fail("订单无需支付");
            db.debit(u, m(o, "actualPrice"), 1);
            o.addProperty("prepaid", m(o, "actualPrice"));
            o.addProperty("paid", true);
            o.addProperty("orderStatus", IN_USE);
            o.addProperty("orderStartTime", db.now());
            JsonObject sp = db.space(i(o, "foxParkItemId"));
            if (sp != null) db.setSpace(sp, 2);
            return Reply.msg("支付成功");
        });
        s.on("app/alipay/payFoxXlockFirst", r -> {
            r.user("payUserId", "foxUserId");
            JsonObject o = db.orderByNum(db.orders, r.need("foxOrderNum"));
            if (i(o, "orderStatus") != UNPAID_FIRST) throw new Fail(203, "订单已支付");
            return db.payString("alipay", s(o, "orderNum"), m(o, "actualPrice"));
        });
        s.on("app/balancepay/payPreOrder", r -> {
            JsonObject u = r.user("foxUserId");
            JsonObject open = openReservation(db, r, u);
            JsonObject o = open != null ? open : reserve(db, r, u);
            BigDecimal price = m(o, "originalPrice");
            try {
                db.debit(u, price, 2);
            } catch (Fail f) {
                if (open == null) undoReserve(db, o);
                throw f;
            }
            o.addProperty("prepaid", price);
            o.addProperty("actualPrice", price);
            o.addProperty("paid", true);
            db.notify(s(u, "id"), 1, "预约成功", o.get("foxParkName").getAsString() + o.get("foxParkItemName").getAsString() + " " + s(o, "startPeriod") + "至" + s(o, "endPeriod"));
            return Reply.msg("预约余额支付成功");
        });
        s.on("app/alipay/aliPayPreMoney", r -> reservePayString(db, r, "alipay"));
        s.on("app/pay/wxPayPreMoney", r -> reservePayString(db, r, "wechat"));
        s.on("app/checkOrderPayStatusByOrderNumber", r -> {
            String num = r.need("orderNumber");
            for (List<JsonObject> l : List.of(db.orders, db.monthOrders, db.gateOrders, db.sideOrders, db.privateOrders, db.recharges)) {
                JsonObject o = first(l, x -> num.equals(s(x, "orderNum")));
                if (o != null) {
                    if (b(o, "paid")) return Reply.msg("已支付");
                    throw new Fail("未支付");
                }
            }
            throw new Fail("订单不存在");
        });

        // ---- the unlock flow's checks ----
        s.on("app/checkParkItemAppointmentOrder", r -> {
            JsonObject u = r.user("foxUserId");
            JsonObject sp = db.spaceByDevice(r.need("deviceNo"));
            if (db.hasUnpaid(u)) return Reply.msg("unpaid");
            JsonObject mine = active(db, sp, o -> s(u, "id").equals(s(o, "foxUserId")));
            JsonObject other = active(db, sp, o -> !s(u, "id").equals(s(o, "foxUserId")));
            if (other != null)
                return Reply.msg(mine != null ? "appoint|您预约的车位当前被占用，系统将为您协调其他车位" : "appoint|该车位已被他人预约或使用，请选择其他车位");
            if (i(sp, "enable") == 0) return Reply.msg("appoint|该车位暂停使用，请选择其他车位");
            return Reply.msg("ok");
        });
        s.on("app/deviceNotUnlock", r -> reassign(db, r));
        s.on("app/deviceNotUnlockAppointment", r -> reassign(db, r));
        s.on("app/updateOrderPark", r -> {
            JsonObject u = r.user("foxUserId");
            JsonObject sp = db.spaceByDevice(r.need("deviceNo"));
            JsonObject o = active(db, sp, x -> s(u, "id").equals(s(x, "foxUserId")) && i(x, "orderStatus") == RESERVED);
            if (o == null) throw new Fail("未找到该车位的预约订单");
            if ("accept".equals(r.need("updateStatus"))) {
                JsonObject free = db.freeSpace(i(sp, "parkId"), i(sp, "id"));
                if (free == null) throw new Fail("本停车场已没有其他车位");
                moveOrder(db, o, sp, free);
                return Reply.msg(s(free, "parkName") + s(free, "name"));
            }
            cancelOrder(db, o);
            return Reply.msg("预约已取消");
        });
        s.on("app/bluetoothOpenLock", r -> {
            JsonObject u = r.user("foxUserId");
            JsonObject sp = db.spaceByDevice(r.need("topic"));
            JsonObject o = active(db, sp, x -> s(u, "id").equals(s(x, "foxUserId")));
            if (o == null) throw new Fail("未找到该车位的订单");
            if (i(o, "orderStatus") == RESERVED) {
                o.addProperty("orderStatus", IN_USE);
                o.addProperty("orderStartTime", db.now());
                db.setSpace(sp, 2);
            }
            sp.addProperty("locksts", 0);
            o.addProperty("lockDown", true);
            db.devLog(s(sp, "deviceNo"), "用户开锁 " + s(o, "orderNum"));
            return Reply.msg("开锁成功");
        });
        s.on("app/device/repair/insert", r -> {
            JsonObject sp = db.spaceByDevice(r.need("deviceNo"));
            sp.addProperty("deviceStatus", 1);
            db.devLog(s(sp, "deviceNo"), "用户报修: 开锁异常");
            return Reply.msg("报修成功");
        });
        s.on("app/getDeviceStatus", r -> {
            JsonObject sp = db.spaceByDevice(r.need("deviceNo"));
            return obj("deviceNo", s(sp, "deviceNo"), "locksts", i(sp, "locksts"), "deviceStatus", i(sp, "deviceStatus"), "status", i(sp, "status"));
        });
        s.on("app/pushDataForMqtt", r -> {
            JsonObject sp = db.spaceByDevice(r.need("topic"));
            db.devLog(s(sp, "deviceNo"), "下发指令 " + r.get("data", ""));
            return Reply.msg("ok");
        });

        // ---- monthly rents of a park ----
        s.on("app/foxParkMonthRent/createOrder", r -> {
            JsonObject u = r.user("foxUserId");
            JsonObject rent = rentOption(db, r.need("montRentId"));
            int qty = r.needInt("purchaseQuantity");
            if (qty < 1 || qty > 12) throw new Fail("购买月数不正确");
            JsonObject p = db.park(i(rent, "parkId"));
            String plate = i(p, "hasGate") == 1 ? r.need("carLicense") : r.get("carLicense", ""); // a plate only for a gated park
            JsonObject o = obj("id", db.nextId("monthOrder", db.monthOrders), "orderNum", db.orderNo("YZ"), "foxUserId", s(u, "id"),
                    "foxUserName", r.get("foxUserName", s(u, "userName")), "carLicense", plate, "cityCode", s(p, "cityCode"),
                    "cityName", db.cityName(s(p, "cityCode")), "foxParkId", i(p, "id"), "foxParkName", s(p, "name"), "montRentId", i(rent, "id"),
                    "purchaseQuantity", qty, "totalPrice", m(rent, "monthRentPrice").multiply(BigDecimal.valueOf(qty)), "orderStatus", 0,
                    "isDel", 0, "createBy", "", "dataScope", "", "remark", "", "searchValue", "", "updateBy", "",
                    "createTime", db.now(), "updateTime", db.now(), "paid", false);
            db.monthOrders.add(0, o);
            return o;
        });
        s.on("app/balancepay/payMonthOrder", r -> {
            JsonObject o = db.orderByNum(db.monthOrders, r.need("orderNumber"));
            if (b(o, "paid")) throw new Fail("订单已支付");
            JsonObject u = db.userById(s(o, "foxUserId"));
            if (u == null) throw new Fail(401, "登录信息失效，请重新登录");
            db.debit(u, m(o, "totalPrice"), 1);
            o.addProperty("paid", true);
            o.addProperty("orderStatus", 1);
            JsonObject rent = rentOption(db, s(o, "montRentId"));
            String plate = s(o, "carLicense");
            JsonObject held = first(db.rents, x -> s(x, "foxUserId").equals(s(u, "id")) && plate.equals(s(x, "carLicense"))
                    && i(x.getAsJsonObject("foxParkMonthRent"), "id") == i(rent, "id"));
            if (held == null) {
                held = obj("id", db.nextId("rent", db.rents), "foxUserId", s(u, "id"), "carLicense", plate, "foxParkName", s(o, "foxParkName"),
                        "endTime", db.today(), "foxParkMonthRent", rent.deepCopy());
                db.rents.add(held);
            }
            LocalDate from = LocalDate.parse(s(held, "endTime")).isBefore(db.clock().toLocalDate()) ? db.clock().toLocalDate() : LocalDate.parse(s(held, "endTime"));
            held.addProperty("endTime", from.plusMonths(i(o, "purchaseQuantity")).toString());
            db.notify(s(u, "id"), 1, "月租缴费成功", s(o, "foxParkName") + " " + plate + " 到期时间 " + s(held, "endTime"));
            return Reply.msg("支付成功");
        });
        s.on("app/alipay/aliPayMonthOrder", r -> {
            JsonObject o = db.orderByNum(db.monthOrders, r.need("orderNumber"));
            if (b(o, "paid")) throw new Fail(203, "订单已支付");
            return db.payString("alipay", s(o, "orderNum"), m(o, "totalPrice"));
        });
        s.on("app/foxParkMonthRent/wxAppPay", r -> {
            JsonObject o = db.orderByNum(db.monthOrders, r.need("orderNumber"));
            return obj("orderNum", s(o, "orderNum"), "prepay", db.payString("wechat", s(o, "orderNum"), m(o, "totalPrice")));
        });
        s.on("app/foxParkMonthRent/listMyParkRent", r -> {
            String uid = s(r.user("foxUserId"), "id");
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject x : where(db.rents, x -> uid.equals(s(x, "foxUserId")))) {
                JsonObject v = x.deepCopy();
                v.addProperty("isOverTime", s(x, "endTime").compareTo(db.today()) < 0);
                out.add(v);
            }
            return out;
        });
        s.on("app/foxParkMonthRent/removeMyParkRent", r -> {
            JsonObject x = Db.byId(db.rents, r.need("foxParkUserId"));
            if (x == null) throw new Fail("月租记录不存在");
            db.rents.remove(x);
            return Reply.msg("删除成功");
        });

        // ---- gated parks ----
        s.on("app/gate/noCarLicenseComeIn", r -> {
            JsonObject u = r.user("foxUserId");
            gateEnter(db, r.need("deviceId"), "无牌车", s(u, "id"));
            return Reply.msg("入场成功");
        });
        s.on("app/gate/selectNoPayOrder", r -> {
            JsonObject u = r.user();
            JsonObject p = gate(db, r.need("deviceid"))[0];
            List<String> plates = new ArrayList<>();
            where(db.cars, c -> s(u, "id").equals(s(c, "foxUserId"))).forEach(c -> plates.add(s(c, "carLicense")));
            return gateView(db, first(db.gateOrders, o -> !b(o, "paid") && s(o, "foxParkId").equals(s(p, "id"))
                    && (s(u, "id").equals(s(o, "foxUserId")) || plates.contains(s(o, "carLicense")))));
        });
        s.on("app/gate/getGateInfoByDeviceNo", r -> {
            JsonObject u = r.user();
            JsonObject p = gate(db, r.need("deviceid"))[0];
            return gateView(db, first(db.gateOrders, o -> !b(o, "paid") && s(o, "foxParkId").equals(s(p, "id"))
                    && s(u, "id").equals(s(o, "foxUserId")) && b(o, "noPlate")));
        });
        s.on("app/gate/selectNoPayOrderByCarLicense", r -> {
            String park = r.need("parkId"), plate = r.need("carLicense");
            return gateView(db, first(db.gateOrders, o -> !b(o, "paid") && s(o, "foxParkId").equals(park) && plate.equals(s(o, "carLicense"))));
        });
        s.on("app/balancepay/payGateOrder", r -> {
            JsonObject u = r.user("foxUserId");
            JsonObject o = db.orderByNum(db.gateOrders, r.need("orderNumber"));
            if (b(o, "paid")) throw new Fail("订单已支付");
            BigDecimal due = gateDue(db, o);
            if (due.signum() > 0) db.debit(u, due, 1);
            o.addProperty("paid", true);
            o.addProperty("paidAmount", due);
            o.addProperty("payTime", db.now());
            if (o.get("foxUserId").isJsonNull()) o.addProperty("foxUserId", s(u, "id"));
            return Reply.msg(due.signum() > 0 ? "支付成功" : "无需缴费");
        });
        s.on("app/alipay/aliPayGateOrder", r -> {
            JsonObject o = db.orderByNum(db.gateOrders, r.need("orderNumber"));
            BigDecimal due = b(o, "paid") ? ZERO : gateDue(db, o);
            if (due.signum() == 0) throw new Fail(203, "无需缴费");
            return db.payString("alipay", s(o, "orderNum"), due);
        });

        // ---- side parking ----
        s.on("app/sideParkOrder/scanGetOrderInfo", r -> {
            r.user("userId");
            JsonObject sp = db.spaceByDevice(r.need("deviceNo"));
            JsonObject o = first(db.sideOrders, x -> i(x, "foxParkItemId") == i(sp, "id") && !b(x, "paid"));
            if (o == null) throw new Fail("该车位暂无待缴费订单");
            JsonObject v = o.deepCopy();
            if (i(o, "orderStatus") == IN_USE) v.addProperty("actualPrice", sideFee(db, o));
            JsonObject p = db.park(i(sp, "parkId"));
            return obj("contactPhone", s(p, "contactPhone"), "foxOrderSideParking", v, "priceRule", obj("rules", db.rules(p)));
        });
        s.on("app/balancepay/paySideParkOrder", r -> {
            JsonObject u = r.user("userId");
            JsonObject o = db.orderByNum(db.sideOrders, r.need("orderNumber"));
            if (b(o, "paid")) throw new Fail("订单已支付");
            if (i(o, "orderStatus") == IN_USE) endSide(db, o);
            BigDecimal due = m(o, "actualPrice");
            if (due.signum() > 0) db.debit(u, due, 1);
            o.addProperty("paid", true);
            o.addProperty("payUserId", s(u, "id"));
            o.addProperty("orderStatus", DONE);
            db.notify(s(u, "id"), 1, "停车缴费成功", s(o, "foxParkName") + s(o, "foxParkItemName") + " 已支付" + due + "元");
            return Reply.msg("支付成功");
        });
        s.on("app/alipay/aliPaySideOrder", r -> {
            JsonObject o = db.orderByNum(db.sideOrders, r.need("orderNum"));
            BigDecimal due = b(o, "paid") ? ZERO : i(o, "orderStatus") == IN_USE ? sideFee(db, o) : m(o, "actualPrice");
            if (due.signum() == 0) throw new Fail(203, "无需缴费");
            return db.payString("alipay", s(o, "orderNum"), due);
        });
        s.on("app/sideParkOrder/wxAppPayUnifyOrder", r -> {
            JsonObject o = db.orderByNum(db.sideOrders, r.get("orderNum", r.get("orderNumber")));
            return obj("orderNum", s(o, "orderNum"), "prepay", db.payString("wechat", s(o, "orderNum"), sideFee(db, o)));
        });
    }

    // ---- orders ----

    static JsonObject newOrder(Db db, JsonObject u, JsonObject sp, int type, int category, int status, String plate) {
        JsonObject p = db.park(i(sp, "parkId"));
        JsonObject o = obj("id", db.nextId("order", db.orders), "orderNum", db.orderNo("FX"), "foxUserId", s(u, "id"),
                "foxUserName", s(u, "userName"), "foxParkId", i(p, "id"), "foxParkName", s(p, "name"), "foxParkItemId", i(sp, "id"),
                "foxParkItemName", s(sp, "name"), "cityCode", s(p, "cityCode"), "cityName", db.cityName(s(p, "cityCode")),
                "createTime", db.now(), "orderStatus", status, "orderType", type, "orderCategory", category, "stall", null,
                "startPeriod", null, "endPeriod", null, "orderStartTime", null, "orderEndTime", null,
                "actualPrice", ZERO, "originalPrice", ZERO, "prepaid", ZERO, "isSelected", false, "carLicense", plate, "paid", false);
        db.orders.add(0, o);
        return o;
    }

    /** Ends an order in use: the fee for its time less what was paid ahead; 6 to pay, or 2 done. */
    static void finish(Db db, JsonObject o) {
        JsonObject p = db.park(i(o, "foxParkId"));
        JsonObject sp = db.space(i(o, "foxParkItemId"));
        o.addProperty("orderEndTime", db.now());
        BigDecimal prepaid = m(o, "prepaid");
        BigDecimal fee = i(o, "orderCategory") == 9 || i(o, "orderCategory") == 2 || db.hasRent(s(o, "carLicense"), i(p, "id")) ? ZERO
                : Db.parkingFee(p, db.minutesSince(o, "orderStartTime"));
        BigDecimal due = fee.subtract(prepaid).max(ZERO);
        o.addProperty("originalPrice", fee.max(prepaid));
        if (sp != null) {
            db.setSpace(sp, 0);
            db.devLog(s(sp, "deviceNo"), "结束订单 " + s(o, "orderNum"));
        }
        if (due.signum() > 0) {
            o.addProperty("actualPrice", due);
            o.addProperty("orderStatus", TO_PAY);
        } else {
            o.addProperty("actualPrice", prepaid);
            o.addProperty("orderStatus", DONE);
            db.settled(o, prepaid);
        }
    }

    /** The space asked for ("0" or none = any free space of the park), if this user may take it now. */
    static JsonObject pickSpace(Db db, JsonObject p, String spaceId, JsonObject u) {
        if (i(p, "isDel") != 0) throw new Fail("该停车场已停用");
        if (spaceId == null || spaceId.equals("0")) {
            JsonObject free = first(db.spacesOf(i(p, "id")), x -> i(x, "status") == 0 && i(x, "enable") == 1 && usable(db, x, u));
            if (free == null) throw new Fail("该停车场暂无空闲车位");
            return free;
        }
        JsonObject sp = db.needSpace(spaceId);
        if (i(sp, "parkId") != i(p, "id")) throw new Fail("车位不属于该停车场");
        if (i(sp, "enable") != 1) throw new Fail("该车位暂停使用");
        if (i(sp, "status") != 0) throw new Fail("车位已被占用，请选择其他车位");
        if (!usable(db, sp, u)) throw new Fail("该车位当前不在共享时段");
        return sp;
    }

    /** A shared owner's space is open to others only while sharing is on and within its period. */
    private static boolean usable(Db db, JsonObject sp, JsonObject u) {
        JsonObject item = first(db.userItems, it -> i(it, "foxParkItemId") == i(sp, "id"));
        if (item == null || s(item, "foxUserId").equals(s(u, "id"))) return true;
        if (i(item, "enable") != 1) return false;
        String from = s(sp, "startPeriod"), to = s(sp, "endPeriod");
        if (from == null || to == null) return true;
        LocalTime now = db.clock().toLocalTime();
        return !now.isBefore(LocalTime.parse(from)) && now.isBefore(LocalTime.parse(to));
    }

    /** The reservation window from startDayNum/startPeriod and endDayNum/endPeriod (days from today, "HH:mm"). */
    static LocalDateTime[] window(Req r) {
        Db db = r.db;
        LocalDate today = db.clock().toLocalDate();
        LocalDateTime from, to;
        try {
            from = today.plusDays(r.getInt("startDayNum", 0)).atTime(LocalTime.parse(r.need("startPeriod")));
            to = today.plusDays(r.getInt("endDayNum", 0)).atTime(LocalTime.parse(r.need("endPeriod")));
        } catch (java.time.format.DateTimeParseException e) {
            throw new Fail("时间格式不正确");
        }
        if (!to.isAfter(from)) throw new Fail("离场时间需晚于入场时间");
        if (!to.isAfter(db.clock())) throw new Fail("离场时间已过");
        return new LocalDateTime[]{from, to};
    }

    /** Creates a reservation (status 0) with its price in originalPrice; payment is up to the caller. */
    private static JsonObject reserve(Db db, Req r, JsonObject u) {
        if (db.hasUnpaid(u)) throw new Fail("hasOrder");
        JsonObject p = db.needPark(r.need("foxParkId"));
        LocalDateTime[] w = window(r);
        String plate = r.get("carLicense");
        if (i(p, "hasGate") == 1 && plate == null) throw new Fail("请选择车牌号");
        JsonObject sp = pickSpace(db, p, r.get("foxParkItemId"), u);
        JsonObject o = newOrder(db, u, sp, 1, 0, RESERVED, plate);
        o.addProperty("startPeriod", w[0].format(PERIOD));
        o.addProperty("endPeriod", w[1].format(PERIOD));
        o.addProperty("originalPrice", db.hasRent(plate, i(p, "id")) ? ZERO : Db.reserveFee(p, Duration.between(w[0], w[1]).toMinutes()));
        db.setSpace(sp, 1);
        return o;
    }

    private static void undoReserve(Db db, JsonObject o) {
        db.orders.remove(o);
        JsonObject sp = db.space(i(o, "foxParkItemId"));
        if (sp != null) db.setSpace(sp, 0);
    }

    /** The caller's unpaid reservation at the park of the request (made by app/orderCreat), which a reservation payment pays. */
    private static JsonObject openReservation(Db db, Req r, JsonObject u) {
        String park = r.need("foxParkId");
        return Db.first(db.orders, o -> s(u, "id").equals(s(o, "foxUserId")) && i(o, "orderStatus") == RESERVED
                && park.equals(s(o, "foxParkId")) && !o.get("paid").getAsBoolean());
    }

    /** Third-party reservation payment: the order string; the order itself waits for the payment notice, which never comes. */
    private static Object reservePayString(Db db, Req r, String channel) {
        JsonObject u = r.user("foxUserId");
        JsonObject open = openReservation(db, r, u);
        JsonObject o = open != null ? open : reserve(db, r, u);
        if (open == null) undoReserve(db, o); // the space stays free until paid
        BigDecimal price = m(o, "originalPrice");
        if (price.signum() == 0) throw new Fail(203, "无需支付");
        return db.payString(channel, s(o, "orderNum"), price);
    }

    /** The order named by orderId, if it belongs to the caller. */
    private static JsonObject own(Db db, Req r) {
        JsonObject u = r.user("foxUserId");
        JsonObject o = db.order(r.need("orderId"));
        if (!s(u, "id").equals(s(o, "foxUserId"))) throw new Fail("订单不存在");
        return o;
    }

    private static Object cancel(Db db, Req r, int status, int alsoStatus) {
        JsonObject o = own(db, r);
        int st = i(o, "orderStatus");
        if (st != status && st != alsoStatus) throw new Fail("当前订单状态不可取消");
        cancelOrder(db, o);
        return Reply.msg("订单已取消");
    }

    /** Cancels and refunds what was paid ahead (capital type 3). */
    static void cancelOrder(Db db, JsonObject o) {
        o.addProperty("orderStatus", CANCELLED);
        o.addProperty("orderEndTime", db.now());
        JsonObject sp = db.space(i(o, "foxParkItemId"));
        if (sp != null) db.setSpace(sp, 0);
        BigDecimal prepaid = m(o, "prepaid");
        JsonObject u = db.userById(s(o, "foxUserId"));
        if (prepaid.signum() > 0 && u != null) {
            db.credit(u, prepaid, 3);
            o.addProperty("prepaid", ZERO);
        }
    }

    /** An order holding this space: reserved, in use or pay-first unpaid. */
    static JsonObject active(Db db, JsonObject sp, java.util.function.Predicate<JsonObject> who) {
        return first(db.orders, o -> i(o, "foxParkItemId") == i(sp, "id") && List.of(RESERVED, IN_USE, UNPAID_FIRST).contains(i(o, "orderStatus")) && who.test(o));
    }

    /** The reserved space can't be opened: move the caller's reservation to another free space, or answer "used". */
    private static Object reassign(Db db, Req r) {
        JsonObject u = r.user("foxUserId");
        JsonObject sp = db.spaceByDevice(r.need("deviceNo"));
        JsonObject o = active(db, sp, x -> s(u, "id").equals(s(x, "foxUserId")) && i(x, "orderStatus") == RESERVED);
        if (o == null) throw new Fail("未找到该车位的预约订单");
        JsonObject free = db.freeSpace(i(sp, "parkId"), i(sp, "id"));
        if (free == null) return Reply.msg("used");
        moveOrder(db, o, sp, free);
        return Reply.msg(s(free, "parkName") + s(free, "name"));
    }

    private static void moveOrder(Db db, JsonObject o, JsonObject from, JsonObject to) {
        if (active(db, from, x -> x != o) == null) db.setSpace(from, 0);
        db.setSpace(to, 1);
        o.addProperty("foxParkItemId", i(to, "id"));
        o.addProperty("foxParkItemName", s(to, "name"));
        db.devLog(s(from, "deviceNo"), "订单 " + s(o, "orderNum") + " 改派至 " + s(to, "name"));
    }

    private static Object payString(Db db, Req r, String channel, String idKey) {
        JsonObject u = r.user("foxUserId");
        JsonObject o = db.order(r.need(idKey));
        if (!s(u, "id").equals(s(o, "foxUserId"))) throw new Fail("订单不存在");
        if (i(o, "orderStatus") != TO_PAY) throw new Fail(203, "订单已支付");
        return db.payString(channel, s(o, "orderNum"), m(o, "actualPrice"));
    }

    private static JsonObject rentOption(Db db, String id) {
        for (JsonObject p : db.parks)
            for (JsonElement e : p.getAsJsonArray("foxParkMonthRentList"))
                if (s(e.getAsJsonObject(), "id").equals(id)) return e.getAsJsonObject();
        throw new Fail("月租套餐不存在");
    }

    private static List<JsonObject> pointsOf(Db db, JsonObject sp) {
        return where(db.routePoints, pt -> i(pt, "foxParkItemId") == i(sp, "id"));
    }

    // ---- gates ----

    /** [park, gate] of a gate device. */
    static JsonObject[] gate(Db db, String deviceId) {
        for (JsonObject p : db.parks)
            for (JsonElement g : p.getAsJsonArray("gates"))
                if (deviceId.equals(s(g.getAsJsonObject(), "deviceId"))) return new JsonObject[]{p, g.getAsJsonObject()};
        throw new Fail("道闸不存在");
    }

    static void gateEnter(Db db, String deviceId, String plate, String userId) {
        JsonObject[] pg = gate(db, deviceId);
        JsonObject p = pg[0];
        if (i(pg[1], "inFlag") != 1) throw new Fail("请扫描入口道闸二维码");
        boolean noPlate = userId != null;
        if (first(db.gateOrders, o -> !b(o, "paid") && s(o, "foxParkId").equals(s(p, "id"))
                && (noPlate ? userId.equals(s(o, "foxUserId")) : plate.equals(s(o, "carLicense")))) != null)
            throw new Fail("车辆已在场内");
        db.gateOrders.add(0, obj("id", db.nextId("gate", db.gateOrders), "orderNum", db.orderNo("DZ"), "carLicense", plate, "noPlate", noPlate,
                "foxUserId", userId, "cityCode", s(p, "cityCode"), "cityName", db.cityName(s(p, "cityCode")), "foxParkId", s(p, "id"),
                "foxParkName", s(p, "name"), "contactPhone", s(p, "contactPhone"), "orderStartTime", db.now(), "gateIn", deviceId, "paid", false));
        db.devLog(deviceId, "车辆入场 " + plate);
    }

    private static BigDecimal gateDue(Db db, JsonObject o) {
        JsonObject p = db.park(Integer.parseInt(s(o, "foxParkId")));
        return db.hasRent(s(o, "carLicense"), i(p, "id")) ? ZERO : Db.parkingFee(p, db.minutesSince(o, "orderStartTime"));
    }

    private static JsonObject gateView(Db db, JsonObject o) {
        if (o == null) throw new Fail("未查询到待缴费订单");
        JsonObject v = o.deepCopy();
        v.addProperty("waitedPayAmount", gateDue(db, o));
        v.addProperty("isOpenFoxUserItemContinuePay", first(db.userItems, it -> s(o, "carLicense").equals(s(it, "carLicense"))
                && String.valueOf(i(it, "foxParkId")).equals(s(o, "foxParkId")) && s(it, "expireDate").compareTo(db.today()) < 0) != null);
        return v;
    }

    // ---- side parking ----

    static JsonObject startSide(Db db, JsonObject sp) {
        if (first(db.sideOrders, x -> i(x, "foxParkItemId") == i(sp, "id") && i(x, "orderStatus") == IN_USE) != null)
            throw new Fail("该车位已有进行中的订单");
        JsonObject p = db.park(i(sp, "parkId"));
        JsonObject o = obj("id", db.nextId("side", db.sideOrders), "orderNum", db.orderNo("CF"), "foxParkId", i(p, "id"),
                "foxParkName", s(p, "name"), "foxParkItemId", i(sp, "id"), "foxParkItemName", s(sp, "name"), "deviceNo", s(sp, "deviceNo"),
                "cityCode", s(p, "cityCode"), "createTime", db.now(), "startTime", db.now(), "endTime", "", "originalPrice", ZERO,
                "actualPrice", ZERO, "orderStatus", IN_USE, "paid", false);
        db.sideOrders.add(0, o);
        db.setSpace(sp, 2);
        return o;
    }

    static BigDecimal sideFee(Db db, JsonObject o) {
        return Db.parkingFee(db.park(i(o, "foxParkId")), db.minutesSince(o, "startTime"));
    }

    static void endSide(Db db, JsonObject o) {
        BigDecimal fee = sideFee(db, o);
        o.addProperty("endTime", db.now());
        o.addProperty("originalPrice", fee);
        o.addProperty("actualPrice", fee);
        o.addProperty("orderStatus", fee.signum() > 0 ? TO_PAY : DONE);
        if (fee.signum() == 0) o.addProperty("paid", true);
        JsonObject sp = db.space(i(o, "foxParkItemId"));
        if (sp != null) db.setSpace(sp, 0);
    }
}
