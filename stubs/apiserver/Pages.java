/* Stand-in API server (see ApiServer): what the app opens in web views or downloads - H5 game pages (calling the app's JS bridge
 * `mengchuang`), sign-in, web cashier, small accounts, invite and invite-register pages, articles, agreement pages, generated
 * APKs (with Range support) and PNG images. */
package apiserver;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;
import java.util.Random;
import java.util.zip.CRC32;
import java.util.zip.Deflater;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import apiserver.ApiServer.Fail;
import apiserver.ApiServer.Page;
import apiserver.ApiServer.Req;
import apiserver.Store.User;

import static apiserver.Store.s;

class Pages {
    static final Map<String, byte[]> APKS = new HashMap<>();
    /** The app's screens, named by class for the JS bridge's openAnyPage. */
    static final String APP = "com.bradenix.h5shouyougame.ui.activity.";

    static Page serve(Req r) {
        Store s = r.store;
        String p = r.path;
        if (p.startsWith("/img/")) return new Page("image/png", png(p));
        if (p.startsWith("/upload/")) {
            byte[] b = s.uploads.get(p);
            return b == null ? notFound() : new Page(p.endsWith(".jpg") ? "image/jpeg" : "image/png", b);
        }
        if (p.startsWith("/apk/") && p.endsWith(".apk")) return apk(s, r, p.substring(5, p.length() - 4));
        if (p.startsWith("/game/h5/")) return game(s, r, args(r, p, "/game/h5/"));
        if (p.startsWith("/article/")) return article(s, p.substring(9));
        if (p.startsWith("/mobile.php/Subscriber/recharge")) return cashier(s, r, args(r, p, "/mobile.php/Subscriber/recharge"));
        if (p.startsWith("/mobile.php/Subscriber/pay")) return payOrder(s, r);
        if (p.startsWith("/mobile.php/Recycle/index")) { args(r, p, "/mobile.php/Recycle/index"); return smallAccounts(s, r); }
        if (p.startsWith("/mobile.php/Recycle/record")) { args(r, p, "/mobile.php/Recycle/record"); return smallAccountRecords(s, r); }
        if (p.startsWith("/mobile.php/Share/invite/uid/")) return invite(s, args(r, p, "/mobile.php/Share/invite/uid/"));
        if (p.startsWith("/mobile.php/Share/register/invite/")) return inviteRegister(s, r, args(r, p, "/mobile.php/Share/register/invite/"));
        return notFound();
    }

    /** The first path segment after prefix; the rest is read as /key/value pairs into the params (e.g. /is_app/1/token/t). */
    static String args(Req r, String path, String prefix) {
        String[] seg = path.substring(Math.min(prefix.length(), path.length())).split("/");
        for (int i = 1; i + 1 < seg.length; i += 2) r.p.putIfAbsent(seg[i], seg[i + 1]);
        return seg.length > 0 ? seg[0] : "";
    }

    static Page notFound() {
        Page pg = html("页面不存在", "<p>页面不存在</p>");
        pg.status = 404;
        return pg;
    }

    static String esc(String t) {
        return t == null ? "" : t.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;").replace("'", "&#39;");
    }

    /** JS string literal. */
    static String js(String t) {
        return "'" + t.replace("\\", "\\\\").replace("'", "\\'") + "'";
    }

    static Page html(String title, String body) {
        return Page.html("<!DOCTYPE html><html><head><meta charset='utf-8'><meta name='viewport' content='width=device-width,initial-scale=1'>"
                + "<title>" + esc(title) + "</title><style>body{font-family:sans-serif;margin:0;padding:12px;color:#333}h2{font-size:18px}"
                + "button,.btn{display:inline-block;margin:4px;padding:8px 12px;border:0;border-radius:16px;background:#3b7cff;color:#fff;text-decoration:none}"
                + ".box{border:1px solid #eee;border-radius:8px;padding:10px;margin:8px 0}.muted{color:#999;font-size:12px}</style>"
                + "<script>function say(t){var e=document.getElementById('log');if(e)e.innerText=t}"   // outside the app: show what would be called
                + "window.mengchuang=window.mengchuang||new Proxy({},{get:function(o,n){return function(){say('mengchuang.'+n)}}})</script>"
                + "</head><body><h2>" + esc(title) + "</h2>" + body + "<p id='log' class='muted'></p></body></html>");
    }

    static User user(Store s, Req r) { return s.byToken(r.get("token")); }

    static Page text(Store s, String title, String kind) {
        String app = s(s.data.getAsJsonObject("share"), "title");
        String body = kind.equals("agreement")
                ? "<p>欢迎使用本平台（" + esc(app) + "）。注册即表示你同意遵守本协议：请妥善保管账号密码；不得利用本平台从事违法活动；平台币、绑币及积分仅限本平台内使用，不可提现。</p>"
                : "<p>我们仅收集提供服务所必需的信息：账号、绑定的手机号、实名认证信息及收货地址，用于登录、找回密码、防沉迷与商品配送。我们不会向第三方出售你的个人信息。</p>";
        return html(title, body + "<p class='muted'>" + esc(s(s.data.getAsJsonObject("app"), "APP_COPYRIGHT")) + "</p>");
    }

    /** An H5 game (sdk_version 3): its features plus buttons that call the app's JS bridge; APK games get a download page. */
    static Page game(Store s, Req r, String id) {
        JsonObject g = s.game(id);
        if (g == null) return notFound();
        User u = user(s, r);
        String name = s(g, "game_name");
        if (!s(g, "sdk_version").equals("3")) {
            String dl = g.get("xia_status").getAsInt() == 1 ? "<a class='btn' href='/apk/" + id + ".apk'>下载游戏</a>"
                    + "<button onclick=\"window.mengchuang.downloadFile(location.origin+'/apk/" + id + ".apk')\">浏览器下载</button>" : "<p>暂未开放下载</p>";
            return html(name, "<p>" + esc(s(g, "introduction")) + "</p>" + dl);
        }
        StringBuilder b = new StringBuilder();
        if (u != null) {
            u.played.add(id);
            g.addProperty("play_num", g.get("play_num").getAsLong() + 1);
            b.append("<p>玩家：").append(esc(u.nickname.isEmpty() ? u.account : u.nickname)).append("　UID ").append(u.uid).append("</p>");
        } else {
            b.append("<p>未登录（试玩模式）</p>");
        }
        b.append("<div class='box'><p>").append(esc(s(g, "features"))).append("</p></div>");
        String code = null;
        if (u != null) for (JsonObject x : s.gifts.values()) {
            String[] t = s.giftTaken.get(s(x, "id")).get(u.uid);
            if (t != null && s(x, "game_id").equals(id)) code = t[0];
        }
        if (code != null) b.append("<p>我的礼包码：").append(esc(code)).append(" <button onclick=\"window.mengchuang.copyMsg(").append(esc(js(code))).append(")\">复制</button></p>");
        String qq = s(s.data.getAsJsonObject("app"), "SERVICE_QQ"), icon = "/img/game_" + id + ".png", gift = null, art = null;
        for (JsonObject x : s.gifts.values()) if (gift == null && s(x, "game_id").equals(id)) gift = s(x, "id");
        for (JsonObject x : s.articles.values()) if (art == null && s(x, "game_id").equals(id)) art = s(x, "id");
        b.append("<div class='box'>")
                .append("<button onclick=\"window.mengchuang.pay()\">充值</button><button onclick=\"window.mengchuang.recharge('").append(id).append("')\">网页充值</button>")
                .append("<button onclick=\"window.mengchuang.payHistory()\">充值记录</button><button onclick=\"window.mengchuang.Sign()\">签到</button>")
                .append("<button onclick=\"window.mengchuang.shareGame(").append(esc(js(name))).append(",").append(esc(js(s(g, "features")))).append(",location.origin+'")
                .append(icon).append("',location.href)\">分享游戏</button><button onclick=\"window.mengchuang.share()\">邀请好友</button>")
                .append("<button onclick=\"window.mengchuang.goMall()\">积分商城</button><button onclick=\"window.mengchuang.goDetAtv('").append(id).append("','2')\">游戏详情</button>")
                .append("<button onclick=\"window.mengchuang.RealName(location.href)\">实名认证</button><button onclick=\"window.mengchuang.chatqq('").append(esc(qq)).append("')\">联系客服</button>")
                .append("<button onclick=\"window.mengchuang.loadAD()\">看视频领奖励</button><button onclick=\"window.mengchuang.changeLogin()\">切换账号</button>")
                .append("<button onclick=\"window.mengchuang.goIndex()\">返回首页</button><button onclick=\"window.mengchuang.finish()\">退出游戏</button></div>")
                .append("<div class='box'>").append(gift == null ? "" : "<button onclick=\"window.mengchuang.openAnyPage(" + esc(js(APP + "GiftDetActivity?{\"gift_id\":\"" + gift + "\"}")) + ")\">游戏礼包</button>")
                .append(art == null ? "" : "<button onclick=\"window.mengchuang.openNewWeb(location.origin+'/article/" + art + "',1,0)\">游戏攻略</button>")
                .append("<button onclick=\"window.mengchuang.recharge()\">充值平台币</button><button onclick=\"window.mengchuang.screenShots()\">保存截图</button>")
                .append("<button onclick=\"window.mengchuang.screenShotsShare()\">截图分享</button><button onclick=\"window.mengchuang.clearCache()\">清除缓存</button>")
                .append("<button onclick=\"window.mengchuang.refresh()\">刷新</button><button onclick=\"window.mengchuang.goUserCenter()\">个人中心</button></div>")
                .append("<script>function signCallback(s){say(s==1?'签到成功':'签到失败')}")
                .append("function adComplete(){say('奖励已发放')}</script>");
        return html(name, b.toString());
    }

    static Page signView(Store s, Req r) {
        User u = user(s, r);
        if (u == null) return html("每日签到", "<p>请先登录</p>");
        boolean done = u.signDays.contains(Store.today());
        String month = Store.today().substring(0, 7);
        StringBuilder days = new StringBuilder();
        for (String d : u.signDays) if (d.startsWith(month)) days.append(d.substring(8)).append("日 ");
        return html("每日签到", "<div class='box'><p>我的积分：<b>" + u.points + "</b></p><p>已连续签到 " + Shop.streak(u) + " 天，每日签到得 "
                + s.rule("sign_point") + " 积分</p><p>本月已签：" + (days.length() == 0 ? "无" : days) + "</p>"
                + (done ? "<p>今日已签到</p>" : "<button onclick=\"window.mengchuang.Sign()\">立即签到</button>")
                + "<button onclick=\"window.mengchuang.goShop()\">积分商城</button></div>"
                + "<script>function signCallback(s){if(s==1){location.reload()}else{say('签到失败')}}</script>");
    }

    static Page article(Store s, String id) {
        JsonObject x = s.articles.get(id);
        if (x == null) return notFound();
        return html(s(x, "title"), "<p class='muted'>" + esc(s(s.game(s(x, "game_id")), "game_name")) + " · " + Content.CATEGORY[x.get("category").getAsInt()]
                + "</p>" + s(x, "content"));
    }

    /** Web cashier: the user's recharge form (platform coins, or bound coins of the game id after the path). */
    static Page cashier(Store s, Req r, String gameId) {
        User u = user(s, r);
        if (u == null) return html("充值中心", "<p>请先登录</p>");
        JsonObject g = gameId.matches("\\d+") ? s.game(gameId) : null;
        StringBuilder b = new StringBuilder("<form method='post' action='/mobile.php/Subscriber/pay'><input type='hidden' name='token' value='")
                .append(esc(r.get("token"))).append("'>");
        b.append("<p>账号：").append(esc(u.account)).append("　平台币余额：").append(Store.money(u.coins)).append("</p>");
        if (g != null) b.append("<input type='hidden' name='game_id' value='").append(gameId).append("'><p>充值游戏：")
                .append(esc(s(g, "game_name"))).append("（").append(s(g, "discount")).append("折绑币）</p>");
        b.append("<div class='box'>充值金额：");
        for (JsonElement e : s.data.getAsJsonObject("config").getAsJsonArray("pay_amount_list")) {
            b.append("<label><input type='radio' name='price' value='").append(e.getAsString()).append("'")
                    .append(e.getAsString().equals(s(s.data.getAsJsonObject("config"), "pay_amount_default")) ? " checked" : "")
                    .append(">").append(e.getAsString()).append("元</label> ");
        }
        b.append("</div><div class='box'>支付方式：");
        JsonObject ways = s.data.getAsJsonObject("pay_way");
        if (s(ways, "alipay").equals("1")) b.append("<label><input type='radio' name='way' value='1' checked>支付宝</label> ");
        if (s(ways, "weixin").equals("1")) b.append("<label><input type='radio' name='way' value='3'>微信</label>");
        return html("充值中心", b.append("</div><button type='submit'>立即充值</button></form>").toString());
    }

    static Page payOrder(Store s, Req r) {
        User u = user(s, r);
        if (u == null) return html("充值中心", "<p>请先登录</p>");
        try {
            String way = r.get("way").equals("3") ? "3" : "1";
            Map<String, Object> o = Pay.order(s, u, r.get("price"), r.get("game_id").isEmpty() ? "2" : "3", r.get("game_id"), way);
            String link = way.equals("3") ? "weixin://wap/pay?prepayid=wx" + o.get("pay_order_number")
                    : "alipays://platformapi/startapp?saId=10000007&orderNo=" + o.get("pay_order_number");
            return html("订单已创建", "<div class='box'><p>订单号：" + o.get("pay_order_number") + "</p><p>" + esc((String) o.get("title")) + "："
                    + o.get("pay_amount") + "元</p><p>状态：未支付</p></div><a class='btn' href='" + esc(link) + "'>去" + o.get("pay_way_name") + "</a>"
                    + "<button onclick=\"window.mengchuang.payHistory()\">充值记录</button>");
        } catch (Fail f) {
            return html("充值中心", "<p>" + esc(f.getMessage()) + "</p>");
        }
    }

    /** Small accounts: one per game the user has played here, with its bound coins. */
    static Page smallAccounts(Store s, Req r) {
        User u = user(s, r);
        if (u == null) return html("小号交易", "<p>请先登录</p>");
        StringBuilder b = new StringBuilder("<p>主账号：").append(esc(u.account)).append("</p>");
        for (String id : u.played) {
            b.append("<div class='box'>").append(esc(s(s.game(id), "game_name"))).append("　小号：").append(esc(u.account)).append("_").append(id)
                    .append("<br><span class='muted'>绑币 ").append(Store.money(u.bind.getOrDefault(id, 0.0))).append("</span></div>");
        }
        if (u.played.isEmpty()) b.append("<p>暂无可交易的小号，进入游戏后会自动创建小号</p>");
        return html("小号交易", b.toString());
    }

    /** The small-account recycle records (SmallAccountRecoveryRecordActivity): nothing is recycled here, so the list is empty. */
    static Page smallAccountRecords(Store s, Req r) {
        User u = user(s, r);
        if (u == null) return html("回收记录", "<p>请先登录</p>");
        return html("回收记录", "<p>主账号：" + esc(u.account) + "</p><p>暂无回收记录</p>");
    }

    static Page invite(Store s, String uid) {
        User u = s.users.get(uid.matches("\\d+") ? Integer.parseInt(uid) : -1);
        if (u == null) return notFound();
        Map<String, Object> sh = Accounts.share(s, u);
        StringBuilder b = new StringBuilder("<div class='box'><p>每邀请一位好友注册，奖励 ").append(s.rule("invite_award_coin")).append(" 平台币 + ")
                .append(s.rule("invite_point")).append(" 积分</p><p>已邀请 ").append(u.invites.size()).append(" 人</p>")
                .append("<p class='muted' id='reg'></p><button onclick=\"window.mengchuang.share()\">分享邀请</button>")
                .append("<button onclick=\"window.mengchuang.copyMsg(document.getElementById('reg').innerText)\">复制邀请链接</button>")
                .append("<button onclick=\"window.mengchuang.openAnyPage('").append(APP).append("InviteActivity')\">邀请记录</button></div>")
                .append("<script>document.getElementById('reg').innerText=location.origin+").append(js((String) sh.get("register_url"))).append("</script>");
        for (Map<String, Object> i : u.invites) b.append("<p>").append(esc((String) i.get("user_account"))).append(" +").append(i.get("award_coin")).append("</p>");
        return html("邀请好友", b.toString());
    }

    static Page inviteRegister(Store s, Req r, String uid) {
        User inviter = s.users.get(uid.matches("\\d+") ? Integer.parseInt(uid) : -1);
        if (inviter == null) return notFound();
        String err = "";
        if (r.method.equals("POST")) {
            try {
                User u = Accounts.newAccount(s, r.get("account"), r.get("password"));
                int award = s.ruleInt("invite_award_coin");
                inviter.invites.add(0, Store.map("user_account", u.account, "award_coin", "" + award, "create_time", "" + Store.now()));
                s.points(inviter, s.ruleInt("invite_point"), "邀请好友", "", 0);
                s.coins(inviter, award, "邀请好友 " + u.account, "");
                s.message(inviter, "邀请成功", "好友 " + u.account + " 通过你的邀请注册，奖励已发放。");
                return html("注册成功", "<p>账号 " + esc(u.account) + " 注册成功，下载游戏盒子登录即可开玩。</p>");
            } catch (Fail f) {
                err = "<p style='color:red'>" + esc(f.getMessage()) + "</p>";
            }
        }
        return html("注册领福利", "<p>好友 " + esc(inviter.account) + " 邀请你加入</p>" + err + "<form method='post'><p><input name='account' placeholder='账号（字母开头6-16位）'></p>"
                + "<p><input name='password' type='password' placeholder='密码（6-15位）'></p><button type='submit'>注册</button></form>");
    }

    // ---------------------------------------------------------------- files

    /** A generated APK-like zip for a game id (or "update"), served whole or by byte range. */
    static Page apk(Store s, Req r, String id) {
        JsonObject g = s.game(id);
        boolean apk = g != null && (s(g, "sdk_version").equals("1") && g.get("xia_status").getAsInt() == 1 || g.get("micro").getAsInt() == 1);
        if (!apk && !id.equals("update")) return notFound();
        byte[] all = APKS.computeIfAbsent(id, k -> zip(k, g == null ? 96 : g.has("apk_kb") ? g.get("apk_kb").getAsInt() : 64));
        int from = 0, to = all.length - 1;
        Page pg;
        if (r.range != null && r.range.startsWith("bytes=")) {
            String[] ab = r.range.substring(6).split("-", 2);
            from = ab[0].isEmpty() ? Math.max(0, all.length - Integer.parseInt(ab[1])) : Integer.parseInt(ab[0]);
            if (!ab[0].isEmpty() && ab.length > 1 && !ab[1].isEmpty()) to = Math.min(to, Integer.parseInt(ab[1]));
            if (from > to) {
                pg = new Page("application/vnd.android.package-archive", new byte[0]);
                pg.status = 416;
                pg.headers.put("Content-Range", "bytes */" + all.length);
                return pg;
            }
            pg = new Page("application/vnd.android.package-archive", Arrays.copyOfRange(all, from, to + 1));
            pg.status = 206;
            pg.headers.put("Content-Range", "bytes " + from + "-" + to + "/" + all.length);
        } else {
            pg = new Page("application/vnd.android.package-archive", all);
        }
        if (g != null && g.has("apk_rate_kb")) pg.rate = g.get("apk_rate_kb").getAsInt() * 1024;
        pg.headers.put("Accept-Ranges", "bytes");
        pg.headers.put("Content-Disposition", "attachment; filename=\"" + id + ".apk\"");
        return pg;
    }

    static byte[] zip(String id, int kb) {
        try {
            ByteArrayOutputStream o = new ByteArrayOutputStream();
            try (ZipOutputStream z = new ZipOutputStream(o)) {
                for (String n : new String[]{"AndroidManifest.xml", "assets/data.bin"}) {
                    ZipEntry e = new ZipEntry(n);
                    e.setTime(315532800000L);   // fixed, so the bytes stay the same across restarts (ranged resumes)
                    z.putNextEntry(e);
                    if (n.endsWith(".xml")) z.write(("<manifest package=\"com.gamebox.game" + id + "\"/>").getBytes(StandardCharsets.UTF_8));
                }
                byte[] pad = new byte[kb * 1024];
                new Random(id.hashCode()).nextBytes(pad);
                z.write(pad);
            }
            return o.toByteArray();
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    /** A 96x96 PNG, its colour taken from the path, with a lighter band so images differ. */
    static byte[] png(String path) {
        int w = 96, h = 96, c = path.hashCode();
        int r0 = 60 + (c & 0x7f), g0 = 60 + ((c >> 8) & 0x7f), b0 = 60 + ((c >> 16) & 0x7f);
        byte[] raw = new byte[h * (1 + w * 3)];
        for (int y = 0, i = 0; y < h; y++) {
            raw[i++] = 0;
            for (int x = 0; x < w; x++) {
                boolean band = Math.abs(x - y) < 12;
                raw[i++] = (byte) (band ? 255 : r0);
                raw[i++] = (byte) (band ? 255 : g0);
                raw[i++] = (byte) (band ? 255 : b0);
            }
        }
        Deflater d = new Deflater();
        d.setInput(raw);
        d.finish();
        ByteArrayOutputStream z = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        while (!d.finished()) z.write(buf, 0, d.deflate(buf));
        ByteArrayOutputStream o = new ByteArrayOutputStream();
        o.writeBytes(new byte[]{(byte) 0x89, 'P', 'N', 'G', '\r', '\n', 0x1a, '\n'});
        chunk(o, "IHDR", ByteBuffer.allocate(13).putInt(w).putInt(h).put((byte) 8).put((byte) 2).put((byte) 0).put((byte) 0).put((byte) 0).array());
        chunk(o, "IDAT", z.toByteArray());
        chunk(o, "IEND", new byte[0]);
        return o.toByteArray();
    }

    static void chunk(ByteArrayOutputStream o, String type, byte[] data) {
        CRC32 crc = new CRC32();
        byte[] t = type.getBytes(StandardCharsets.US_ASCII);
        crc.update(t);
        crc.update(data);
        o.writeBytes(ByteBuffer.allocate(4).putInt(data.length).array());
        o.writeBytes(t);
        o.writeBytes(data);
        o.writeBytes(ByteBuffer.allocate(4).putInt((int) crc.getValue()).array());
    }
}
