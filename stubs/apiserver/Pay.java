/* Stand-in API server (see ApiServer): pay ways, recharge orders (created unpaid; nothing confirms a payment here, so nothing
 * is credited), recharge history and bound-coin balances. */
package apiserver;

import com.google.gson.JsonObject;

import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import apiserver.ApiServer.Fail;
import apiserver.Store.User;

import static apiserver.Store.map;
import static apiserver.Store.s;

class Pay {
    static void register(ApiServer a) {
        Store s = a.store;
        a.on("pay/payWay", r -> s.data.get("pay_way"));
        a.on("Pay/alipay_pay", r -> {
            Map<String, Object> o = order(s, r.user(), r.get("price"), r.get("code"), r.get("game_id"), "1");
            String biz = ApiServer.GSON.toJson(map("out_trade_no", o.get("pay_order_number"), "total_amount", o.get("pay_amount"),
                    "subject", o.get("title"), "product_code", "QUICK_MSECURITY_PAY"));
            String info = "app_id=gamebox&method=alipay.trade.app.pay&charset=utf-8&version=1.0&timestamp=" + o.get("create_time")
                    + "&biz_content=" + URLEncoder.encode(biz, StandardCharsets.UTF_8);
            return map("out_trade_no", o.get("pay_order_number"), "orderInfo", info);
        });
        a.on("Pay/wx_pay", r -> {
            Map<String, Object> o = order(s, r.user(), r.get("price"), r.get("code"), r.get("game_id"), "3");
            String nonce = Long.toHexString(Store.RND.nextLong()), ts = (String) o.get("create_time"), prepay = "wx" + o.get("pay_order_number");
            String sign = md5("appid=wxgamebox&noncestr=" + nonce + "&package=Sign=WXPay&partnerid=1900000109&prepayid=" + prepay + "&timestamp=" + ts);
            return map("pay_order_number", o.get("pay_order_number"), "appid", "wxgamebox", "partnerid", "1900000109", "out_trade_no", prepay,
                    "noncestr", nonce, "timestamp", ts, "package", "Sign=WXPay", "sign", sign);
        });
        a.on("pay/payInfo", r -> {
            User u = r.user();
            return s.orders.stream().filter(o -> o.get("uid").equals(u.uid) && o.get("pay_order_number").equals(r.get("pay_order_number")))
                    .findFirst().orElseThrow(() -> new Fail("订单不存在"));
        });
        a.on("center/userDeposit", r -> history(s, r, "2"));
        a.on("center/userBind", r -> history(s, r, "3"));
        // spending inside games: the coin expenditure lines of the user
        a.on("center/userSpend", r -> Store.page(r.user().coinLog.stream().filter(m -> m.get("type").equals("2"))
                .map(m -> map("game_name", m.get("game_name"), "server_name", "", "props_name", m.get("remark"), "pay_amount", m.get("pay_amount"),
                        "pay_order_number", "", "pay_way_name", "平台币", "pay_status", "1", "pay_time", m.get("create_time"), "create_time", m.get("create_time")))
                .collect(Collectors.toList()), r.num("page", 1), r.num("size", 10)));
        a.on("center/userBalance", r -> {
            User u = r.user();
            List<Object> l = u.bind.entrySet().stream().map(e -> map("game_id", e.getKey(), "game_name", s(s.game(e.getKey()), "game_name"),
                    "icon", "/img/game_" + e.getKey() + ".png", "bind_balance", Store.money(e.getValue()))).collect(Collectors.toList());
            return map("bind_total", Store.money(u.bindTotal()), "binddata", Store.page(l, r.num("p", 1), r.num("limit", 10)));
        });
    }

    /** A new unpaid recharge order: code 2 = platform coins (plus bound coins of game_id when one is given), 3 = bound coins of game_id
     *  (at the game's discount); way 1 Alipay, 3 WeChat. */
    static Map<String, Object> order(Store s, User u, String price, String code, String gameId, String way) {
        double p;
        try { p = Double.parseDouble(price); } catch (NumberFormatException e) { p = 0; }
        if (!(p > 0) || p > 100000) throw new Fail("充值金额不正确");
        String game = "", title = "平台币充值", bindMoney = "";
        double amount = p;
        if (code.equals("2") && !gameId.isEmpty()) {
            // platform coins with a game picked (pay centre): the game's bound coins come on top, amount / discount x 10 rounded up
            JsonObject g = s.game(gameId);
            if (g == null || g.get("bind_recharge").getAsInt() != 1) throw new Fail("该游戏不支持绑币充值");
            game = s(g, "game_name");
            bindMoney = Store.money(Math.ceil(p / Double.parseDouble(s(g, "discount")) * 10));
        } else if (code.equals("3")) {
            JsonObject g = s.game(gameId);
            if (g == null) throw new Fail("请选择游戏");
            if (g.get("bind_recharge").getAsInt() != 1) throw new Fail("该游戏不支持绑币充值");
            game = s(g, "game_name");
            title = game + "绑币充值";
            amount = p * 10 / Double.parseDouble(s(g, "discount"));
            bindMoney = Store.money(amount);
        } else if (!code.equals("2")) {
            throw new Fail("充值类型错误");
        }
        String no = "PT" + Store.now() + String.format("%04d", s.seq++);
        Map<String, Object> o = map("uid", u.uid, "id", no, "pay_order_number", no, "code", code, "title", title,
                "game_id", game.isEmpty() ? "" : gameId, "game_name", game, "pay_amount", Store.money(p), "amount", Store.money(amount),
                "bind_money", bindMoney, "pay_way", way, "pay_way_name", way.equals("3") ? "微信支付" : "支付宝支付",
                "pay_status", "0", "create_time", "" + Store.now(), "pay_time", "" + Store.now());
        s.orders.add(0, o);
        return o;
    }

    static Object history(Store s, ApiServer.Req r, String code) {
        User u = r.user();
        return Store.page(s.orders.stream().filter(o -> o.get("uid").equals(u.uid) && o.get("code").equals(code)).collect(Collectors.toList()),
                r.num("page", 1), r.num("size", 10));
    }

    static String md5(String t) {
        try {
            StringBuilder b = new StringBuilder();
            for (byte x : MessageDigest.getInstance("MD5").digest(t.getBytes(StandardCharsets.UTF_8))) b.append(String.format("%02X", x));
            return b.toString();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }
}
