// Stand-in replacement for the app's backend: the operator (manager) endpoints of the replacement
// server, on the side/admin base (authorised cities, parks, spaces, gates, device binding,
// detectors, enable/restore, side orders, route points, coordinates, device logs).
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

import stubserver.StubServer.Fail;
import stubserver.StubServer.Reply;
import stubserver.StubServer.Req;

import static stubserver.Db.d;
import static stubserver.Db.first;
import static stubserver.Db.i;
import static stubserver.Db.obj;
import static stubserver.Db.s;
import static stubserver.Db.where;

final class AdminRoutes {
    private AdminRoutes() {
    }

    static void install(StubServer s, Db db) {
        s.on("getAuthCityList", r -> {
            JsonObject mgr = manager(db, r);
            return where(db.cities, c -> authorised(mgr, s(c, "cityCode")));
        });
        s.on("getAllFoxParkOpenId", r -> {
            JsonObject mgr = manager(db, r);
            String city = r.get("cityCode"), name = r.get("parkName"), device = r.get("deviceNo");
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject p : db.parks) {
                if (!authorised(mgr, s(p, "cityCode")) || (city != null && !city.equals(s(p, "cityCode")))) continue;
                if (name != null && !s(p, "name").contains(name)) continue;
                List<JsonObject> ss = db.spacesOf(i(p, "id"));
                if (device != null && first(ss, x -> s(x, "deviceNo").contains(device)) == null) continue;
                JsonObject v = db.parkView(p, null, null);
                out.add(obj("id", i(p, "id"), "name", s(p, "name"), "cityCode", s(p, "cityCode"), "isDel", i(p, "isDel"),
                        "isSideParking", Db.b(p, "sideParking"), "totalNum", i(v, "totalNum"), "freeNum", i(v, "freeNum"),
                        "damageNum", i(v, "damageNum"), "statusCount", where(ss, x -> i(x, "status") == 2).size()));
            }
            return out;
        });
        s.on("getFoxParkItem", r -> {
            manager(db, r);
            JsonObject p = db.needPark(r.need("id"));
            String device = r.get("deviceNo");
            return where(db.spacesOf(i(p, "id")), x -> device == null || s(x, "deviceNo").contains(device));
        });
        s.on("getFoxParkGate", r -> {
            manager(db, r);
            JsonObject p = db.needPark(r.need("id"));
            List<JsonObject> out = new ArrayList<>();
            p.getAsJsonArray("gates").forEach(g -> out.add(g.getAsJsonObject()));
            return out;
        });
        s.on("openFoxParkGate", r -> {
            manager(db, r);
            JsonObject[] pg = ParkRoutes.gate(db, r.need("deviceid"));
            db.devLog(s(pg[1], "deviceId"), "管理员开闸");
            return s(pg[1], "name") + "已开闸";
        });
        s.on("log/logIt", r -> {
            JsonObject mgr = manager(db, r);
            String content = r.need("content");
            JsonObject sp = first(db.spaces, x -> content.contains(s(x, "deviceNo")));
            db.opLogs.add(0, obj("id", db.nextId("oplog", db.opLogs), "deviceNo", sp == null ? "" : s(sp, "deviceNo"),
                    "content", r.get("userName", s(mgr, "userName")) + ": " + content, "source", r.get("source"), "createTime", db.now()));
            return "ok";
        });
        s.on("updateParkDelStatus", r -> {
            manager(db, r);
            JsonObject p = db.needPark(r.need("parkId"));
            p.addProperty("isDel", r.needInt("parkStatus") == 0 ? 1 : 0);
            return i(p, "isDel") == 1 ? "停车场已停用" : "停车场已启用";
        });
        s.on("AllstartBusiness", r -> {
            manager(db, r);
            List<JsonObject> ss = db.spacesOf(i(db.needPark(r.need("parkId")), "id"));
            ss.forEach(x -> {
                x.addProperty("enable", 1);
                db.devLog(s(x, "deviceNo"), "开始营业");
            });
            return "已启用" + ss.size() + "个车位";
        });
        s.on("up-all", r -> allLocks(db, r, 1));
        s.on("down-all", r -> allLocks(db, r, 0));

        // ---- one space ----
        s.on("ScanCode", r -> {
            manager(db, r);
            JsonObject sp = db.needSpace(r.need("parkItemId"));
            String no = uniqueDevice(db, r.need("deviceNo"), sp);
            db.devLog(no, "绑定设备到 " + s(sp, "parkName") + s(sp, "name"));
            sp.addProperty("deviceNo", no);
            sp.addProperty("enable", 1); // a space with a device bound is in use again
            return "绑定成功";
        });
        s.on("item/rebind", r -> {
            manager(db, r);
            JsonObject sp = db.needSpace(r.need("parkItemId"));
            String no = uniqueDevice(db, r.need("deviceNo"), sp);
            db.devLog(s(sp, "deviceNo"), "更换设备号为 " + no);
            sp.addProperty("deviceNo", no);
            if (r.get("mac") != null) sp.addProperty("mac", r.get("mac"));
            return "更换成功";
        });
        s.on("device/bindmac", r -> {
            manager(db, r);
            JsonObject sp = db.spaceByDevice(r.need("deviceNo"));
            sp.addProperty("mac", r.need("mac"));
            return "绑定成功";
        });
        s.on("bindDici", r -> {
            manager(db, r);
            JsonObject sp = db.needSpace(r.need("parkItemId"));
            String dici = r.need("deviceNo");
            if (first(db.spaces, x -> dici.equals(s(x, "diciNo")) && x != sp) != null) throw new Fail("该地磁已绑定其他车位");
            sp.addProperty("diciNo", dici);
            sp.addProperty("isBindDici", true);
            sp.addProperty("isDiciCheckCar", i(sp, "status") == 2 ? 1 : 0);
            db.devLog(s(sp, "deviceNo"), "绑定地磁 " + dici);
            return "地磁绑定成功";
        });
        s.on("unBind", r -> {
            manager(db, r);
            String dici = r.need("deviceNo");
            JsonObject sp = first(db.spaces, x -> dici.equals(s(x, "diciNo")));
            if (sp == null) throw new Fail("该地磁未绑定车位");
            sp.add("diciNo", null);
            sp.addProperty("isBindDici", false);
            db.devLog(s(sp, "deviceNo"), "解绑地磁 " + dici);
            return "地磁解绑成功";
        });
        s.on("getDiciStatus", r -> {
            manager(db, r);
            String no = r.need("deviceNo");
            JsonObject sp = first(db.spaces, x -> no.equals(s(x, "diciNo")) || no.equals(s(x, "deviceNo")));
            if (sp == null || s(sp, "diciNo") == null) throw new Fail("未找到该地磁");
            return String.valueOf(i(sp, "isDiciCheckCar"));
        });
        s.on("item/getDetectorStatusLogs", r -> {
            manager(db, r);
            String no = r.need("geoDeviceNo");
            List<JsonObject> logs = where(db.geoLogs, g -> no.equals(s(g, "geoDeviceNo")));
            logs.sort((x, y) -> s(y, "createTime").compareTo(s(x, "createTime")));
            return logs;
        });
        s.on("updateEnable", r -> {
            manager(db, r);
            JsonObject sp = db.needSpace(r.need("id"));
            sp.addProperty("enable", 0);
            db.devLog(s(sp, "deviceNo"), "车位停用");
            return "车位已停用";
        });
        s.on("updateStatus", r -> {
            manager(db, r);
            JsonObject sp = db.needSpace(r.need("id"));
            sp.addProperty("enable", 1);
            sp.addProperty("deviceStatus", 0);
            db.devLog(s(sp, "deviceNo"), "车位恢复使用");
            return "车位已恢复使用";
        });
        s.on("updateBattery", r -> {
            manager(db, r);
            JsonObject sp = db.needSpace(r.need("parkItemId"));
            sp.addProperty("updateTime", db.now());
            db.devLog(s(sp, "deviceNo"), "更换电池");
            return "电池更换已记录";
        });
        s.on("item/startSideOrder", r -> {
            manager(db, r);
            JsonObject sp = db.spaceByDevice(r.need("deviceNo"));
            JsonObject o = ParkRoutes.startSide(db, sp);
            db.devLog(s(sp, "deviceNo"), "管理员开始订单 " + s(o, "orderNum"));
            return "订单已开始";
        });
        s.on("checkOrderStatus", r -> {
            manager(db, r);
            JsonObject sp = db.needSpace(r.need("parkItemId"));
            JsonObject side = first(db.sideOrders, x -> i(x, "foxParkItemId") == i(sp, "id") && i(x, "orderStatus") == ParkRoutes.IN_USE);
            if (side != null) {
                ParkRoutes.endSide(db, side);
                db.devLog(s(sp, "deviceNo"), "管理员结束订单 " + s(side, "orderNum"));
                return "订单已结束";
            }
            JsonObject o = first(db.orders, x -> i(x, "foxParkItemId") == i(sp, "id") && i(x, "orderStatus") == ParkRoutes.IN_USE);
            if (o == null) throw new Fail("该车位没有进行中的订单");
            ParkRoutes.finish(db, o);
            return "订单已结束";
        });
        s.on("getParkItemOrderPhone", r -> {
            manager(db, r);
            JsonObject sp = db.needSpace(r.need("itemid"));
            JsonObject o = ParkRoutes.active(db, sp, x -> true);
            JsonObject u = o == null ? null : db.userById(s(o, "foxUserId"));
            return u == null || s(u, "phone") == null ? "该车位沒有进行中的订单" : s(u, "phone");
        });
        s.on("foxOrderSideParking", r -> {
            manager(db, r);
            JsonObject sp = db.needSpace(r.need("parkItemId"));
            JsonObject o = first(db.sideOrders, x -> i(x, "foxParkItemId") == i(sp, "id"));
            if (o == null) return Reply.msg("暂无订单");
            boolean running = i(o, "orderStatus") == ParkRoutes.IN_USE;
            BigDecimal fee = running ? ParkRoutes.sideFee(db, o) : Db.m(o, "actualPrice");
            return obj("orderStatus", i(o, "orderStatus"), "startTime", s(o, "startTime"), "endTime", s(o, "endTime"),
                    "originalPrice", running ? fee : Db.m(o, "originalPrice"), "actualPrice", fee,
                    "lastStatus", String.valueOf(i(sp, "isDiciCheckCar")), "lastTime", s(sp, "updateTime"), "lockTime", null);
        });
        s.on("updateLatitudeAndLongitude", r -> {
            manager(db, r);
            JsonObject sp = db.needSpace(r.need("id"));
            setLocation(r, sp);
            db.devLog(s(sp, "deviceNo"), "更新车位坐标");
            return "车位位置已更新";
        });
        s.on("updateLatitudeAndLongitudeByFoxPark", r -> {
            manager(db, r);
            setLocation(r, db.needPark(r.need("id")));
            return "停车场位置已更新";
        });

        // ---- route points of a space ----
        s.on("mapAdd", r -> {
            manager(db, r);
            JsonObject sp = db.needSpace(r.need("foxParkItemId"));
            db.routePoints.add(obj("id", db.nextId("point", db.routePoints), "foxParkId", i(sp, "parkId"), "foxParkItemId", i(sp, "id"),
                    "latitude", coordinate(r, "latitude"), "longitude", coordinate(r, "longitude"),
                    "major", r.get("major"), "minor", r.get("minor"), "remind", r.get("remind"), "createTime", db.now()));
            return "ok";
        });
        s.on("clearMap", r -> {
            manager(db, r);
            JsonObject sp = db.needSpace(r.need("parkItemId"));
            int before = db.routePoints.size();
            db.routePoints.removeIf(pt -> i(pt, "foxParkItemId") == i(sp, "id"));
            return "已清除" + (before - db.routePoints.size()) + "个点";
        });
        s.on("selectMap", r -> {
            manager(db, r);
            JsonObject sp = db.needSpace(r.need("parkItemId"));
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject pt : db.routePoints)
                if (i(pt, "foxParkItemId") == i(sp, "id")) out.add(obj("latitude", d(pt, "latitude"), "longitude", d(pt, "longitude")));
            return out;
        });

        s.on("item/pageDevicelogs", r -> {
            manager(db, r);
            String device = r.need("deviceNo"), text = r.get("content"), from = r.get("queryStartDate", ""), to = r.get("queryEndDate");
            List<JsonObject> all = where(db.opLogs, l -> device.equals(s(l, "deviceNo")) && (text == null || s(l, "content").contains(text))
                    && s(l, "createTime").compareTo(from) >= 0 && (to == null || s(l, "createTime").compareTo(to.length() > 10 ? to : to + " 23:59:59") <= 0));
            int pageNo = r.getInt("pageNo", 1), pageSize = r.getInt("pageSize", 20);
            JsonArray logs = new JsonArray();
            Db.page(all, pageNo, pageSize).forEach(logs::add);
            return obj("logs", logs, "hasMore", pageNo * pageSize < all.size());
        });
    }

    /** The manager calling: by open_id/openId, else the calling user, who must be a manager. */
    private static JsonObject manager(Db db, Req r) {
        String openId = r.get("open_id", r.get("openId"));
        JsonObject u = openId != null ? first(db.users, x -> openId.equals(s(x, "managerOpenId"))) : r.user("userId");
        if (u == null || i(u, "isManager") != 1) throw new Fail(403, "无管理权限");
        return u;
    }

    private static boolean authorised(JsonObject mgr, String cityCode) {
        JsonElement codes = mgr.get("authCityCodes");
        if (codes == null || codes.isJsonNull()) return true;
        for (JsonElement c : codes.getAsJsonArray()) if (c.getAsString().equals(cityCode)) return true;
        return false;
    }

    private static Object allLocks(Db db, Req r, int up) {
        manager(db, r);
        List<JsonObject> free = where(db.spacesOf(i(db.needPark(r.need("parkId")), "id")), x -> i(x, "status") == 0);
        free.forEach(x -> {
            x.addProperty("locksts", up);
            db.devLog(s(x, "deviceNo"), up == 1 ? "一键升锁" : "一键降锁");
        });
        return (up == 1 ? "已升锁" : "已降锁") + free.size() + "个空闲车位";
    }

    private static String uniqueDevice(Db db, String no, JsonObject sp) {
        if (!no.matches("\\d{12}")) throw new Fail("设备号应为12位数字");
        if (first(db.spaces, x -> no.equals(s(x, "deviceNo")) && x != sp) != null) throw new Fail("该设备已绑定其他车位");
        return no;
    }

    private static double coordinate(Req r, String key) {
        try {
            return Double.parseDouble(r.need(key));
        } catch (NumberFormatException e) {
            throw new Fail("坐标格式不正确");
        }
    }

    private static void setLocation(Req r, JsonObject o) {
        o.addProperty("latitude", coordinate(r, "latitude"));
        o.addProperty("longitude", coordinate(r, "longitude"));
    }
}
