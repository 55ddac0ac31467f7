/* Stand-in API server (see ApiServer): points - daily sign-in, task centre, points shop and orders, points to coins, bills, coupons. */
package apiserver;

import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.function.Predicate;
import java.util.stream.Collectors;

import apiserver.ApiServer.Env;
import apiserver.ApiServer.Fail;
import apiserver.Store.User;

import static apiserver.Store.map;
import static apiserver.Store.s;

class Shop {
    static void register(ApiServer a) {
        Store s = a.store;
        a.on("pointShop/sign", r -> {
            boolean done = r.user().signDays.contains(Store.today());
            return new Env(done ? "1" : "0").msg(done ? "今日已签到" : "今日未签到");
        });
        a.on("pointShop/signIn", r -> {
            User u = r.user();
            if (!u.signDays.add(Store.today())) throw new Fail("今日已签到");
            s.points(u, s.ruleInt("sign_point"), "每日签到", "", 0);
            return new Env(Accounts.NONE).msg("签到成功，获得" + s.ruleInt("sign_point") + "积分");
        });
        a.on("PointShop/signView", r -> Pages.signView(s, r));
        a.on("pointShop/mallIntergral", r -> {
            User u = r.user();
            boolean signed = u.signDays.contains(Store.today());
            boolean paid = s.orders.stream().anyMatch(o -> o.get("uid").equals(u.uid) && "1".equals(o.get("pay_status")));
            String sp = s.rule("sign_point");
            return map("user_point", map("shop_point", "" + u.points),
                    "sign_in", map("remark", signed ? "已连续签到" + streak(u) + "天" : "每日签到可获得" + sp + "积分", "is_complete", signed ? 1 : 0,
                            "topoint", sp, "addpoint", sp),
                    "bind_phone", map("point", s.rule("bind_phone_point"), "is_complete", u.phone.isEmpty() ? 0 : 1),
                    "share_game", map("point", s.rule("first_pay_point"), "is_complete", paid ? 1 : 0),
                    "share_article", map("point", s.rule("pay_point_per_yuan")),
                    "invite_friend", map("point", s.rule("invite_point")));
        });
        a.on("PointShop/mall", r -> {
            String type = r.get("type");
            List<Map<String, Object>> l = s.goods.values().stream().filter(g -> type.isEmpty() || type.equals("0") || type.equals(s(g, "good_type")))
                    .map(g -> good(s, g)).collect(Collectors.toList());
            return Store.page(l, r.num("p", 1), r.num("limit", 10));
        });
        a.on("PointShop/mallDetail", r -> {
            JsonObject g = s.goods.get(r.get("gift_id"));
            if (g == null) throw new Fail("商品不存在");
            User u = r.userOrNull();
            Map<String, Object> v = good(s, g);
            v.put("detail_cover", s(g, "cover"));
            v.put("good_info", s(g, "good_info"));
            v.put("good_usage", s(g, "good_usage"));
            v.put("shop_point", u == null ? "0" : "" + u.points);
            v.put("SHOP_DISCLAIMER", s.rule("SHOP_DISCLAIMER"));
            v.put("SHOP_INSTRUCTIONS", s.rule("SHOP_INSTRUCTIONS"));
            if (u != null && u.address != null) v.putAll(Accounts.address(u));
            return v;
        });
        a.on("PointShop/mallBuy", r -> {
            User u = r.user();
            JsonObject g = s.goods.get(r.get("good_id"));
            if (g == null) throw new Fail("商品不存在");
            String id = s(g, "id");
            int num = r.num("num", 0), cost = Integer.parseInt(s(g, "price")) * Math.max(num, 0);
            boolean real = s(g, "good_type").equals("1");
            if (num < 1) throw new Fail("兑换数量不正确");
            if (s.stock.get(id) < num) throw new Fail("库存不足");
            if (cost > u.points) throw new Fail("积分不足");
            if (real && u.address == null) throw new Fail("未添加收货地址");
            List<String> codes = new ArrayList<>();
            if (!real) for (int i = 0; i < num; i++) codes.add(s.goodCodes.get(id).poll());
            s.stock.merge(id, -num, Integer::sum);
            s.points(u, -cost, s(g, "good_name"), "", Integer.parseInt(s(g, "good_type")));
            String key = String.join(",", codes), no = "SO" + Store.now() + (s.seq++);
            u.shopOrders.add(0, map("order_number", no, "good_name", s(g, "good_name") + (num > 1 ? " x" + num : ""), "good_key", key,
                    "good_type", Integer.parseInt(s(g, "good_type")), "cover", s(g, "cover"), "pay_amount", "" + cost,
                    "nickname", real ? u.address[0] : "", "phone", real ? u.address[1] : "", "address", real ? u.address[2] + u.address[3] : "",
                    "create_time", "" + Store.now()));
            s.message(u, "兑换成功", "你已使用" + cost + "积分兑换“" + s(g, "good_name") + "”" + (real ? "，我们将尽快发货。" : "，兑换码：" + key));
            return new Env(real ? no : key).msg("兑换成功");
        });
        a.on("PointShop/getPointRatio", r -> {
            User u = r.userOrNull();
            return map("ratio", s.rule("point_ratio"), "shop_point", u == null ? "0" : "" + u.points);
        });
        a.on("PointShop/pointConvertCoin", r -> {
            User u = r.user();
            int num = r.num("num", 0), cost = num * s.ruleInt("point_ratio");
            if (num < 1) throw new Fail("请输入兑换数量");
            if (cost > u.points) throw new Fail("积分不足");
            s.points(u, -cost, "兑换平台币", "", 6);
            s.coins(u, num, "积分兑换", "");
            return new Env(Accounts.NONE).msg("兑换成功");
        });
        // type 1 income / 2 expenditure (show_ptb_log 2 leaves out points-to-coins lines) / 3 shop orders
        a.on("pointShop/mallRecord", r -> {
            User u = r.user();
            String type = r.get("type");
            List<Map<String, Object>> l = type.equals("3") ? u.shopOrders : u.pointLog.stream()
                    .filter(m -> (type.isEmpty() || type.equals(m.get("type"))) && !(r.get("show_ptb_log").equals("2") && m.get("good_type").equals(6)))
                    .collect(Collectors.toList());
            return Store.page(l, r.num("p", 1), r.num("row", 10));
        });
        a.on("center/userBalanceRecord", r -> lines(r.user().coinLog, r));
        a.on("center/userBindBalacneRecord", r -> lines(r.user().bindLog, r));

        a.on("Coupon/getUnReceive", r -> {
            User u = r.user();
            return coupons(s, r, c -> !u.coupons.containsKey(s(c, "id")) && end(s, c) >= Store.now());
        });
        a.on("Coupon/getUsable", r -> {
            User u = r.user();
            return coupons(s, r, c -> u.coupons.containsKey(s(c, "id")) && start(s, c) <= Store.now() && end(s, c) >= Store.now());
        });
        a.on("Coupon/getExpiry", r -> {
            User u = r.user();
            return coupons(s, r, c -> u.coupons.containsKey(s(c, "id")) && end(s, c) < Store.now());
        });
        a.on("Coupon/receive", r -> {
            User u = r.user();
            JsonObject c = s.coupons.get(r.get("coupon_id"));
            if (c == null) throw new Fail("代金券不存在");
            if (u.coupons.containsKey(s(c, "id"))) throw new Fail("已领取过该代金券");
            if (start(s, c) > Store.now()) throw new Fail("领取时间未到");
            if (end(s, c) < Store.now()) throw new Fail("代金券已过期");
            u.coupons.put(s(c, "id"), Store.now());
            return new Env(Accounts.NONE).msg("领取成功");
        });
    }

    static int streak(User u) {
        int n = 0;
        for (LocalDate d = LocalDate.now(); u.signDays.contains(d.toString()); d = d.minusDays(1)) n++;
        return n;
    }

    static Map<String, Object> good(Store s, JsonObject g) {
        return map("id", s(g, "id"), "good_name", s(g, "good_name"), "short_name", s(g, "short_name"), "cover", s(g, "cover"),
                "price", s(g, "price"), "number", "" + s.stock.get(s(g, "id")), "good_type", s(g, "good_type"));
    }

    static Object lines(List<Map<String, Object>> log, ApiServer.Req r) {
        String type = r.get("type");
        return Store.page(log.stream().filter(m -> type.isEmpty() || type.equals(m.get("type"))).collect(Collectors.toList()), r.num("p", 1), r.num("row", 10));
    }

    static long start(Store s, JsonObject c) { return s.day(c.get("start_day").getAsInt()); }

    static long end(Store s, JsonObject c) { return s.day(c.get("end_day").getAsInt()); }

    static Object coupons(Store s, ApiServer.Req r, Predicate<JsonObject> f) {
        long now = Store.now();
        return Store.page(s.coupons.values().stream().filter(f).map(c -> map("coupon_id", s(c, "id"), "coupon_name", s(c, "coupon_name"),
                "coupon_type", s(c, "coupon_type"), "subtract_money", s(c, "subtract_money"), "require_money", s(c, "require_money"),
                "remark", s(c, "remark"), "start_time", "" + start(s, c), "end_time", "" + end(s, c),
                // "1": claimable in the receive list, expired unused in the expired list (no coupon is used here)
                "status", start(s, c) <= now ? "1" : "0")).collect(Collectors.toList()), r.num("p", 1), r.num("limit", 10));
    }
}
