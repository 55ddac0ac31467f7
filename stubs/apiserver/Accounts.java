/* Stand-in API server (see ApiServer): accounts - SMS codes, login/register/guest/QQ/WeChat, profile, phone binding, real name, address, invites. */
package apiserver;

import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import apiserver.ApiServer.Env;
import apiserver.ApiServer.Fail;
import apiserver.Store.User;

import static apiserver.Store.map;

class Accounts {
    static final List<Object> NONE = new ArrayList<>();

    static void register(ApiServer a) {
        Store s = a.store;
        a.on("user/sendSms", r -> {
            String phone = r.get("phone"), type = r.get("type");
            if (!Store.isPhone(phone)) throw new Fail("手机号码格式不正确");
            switch (type) {
                case "1":
                    if (s.byPhone(phone) != null) throw new Fail("该手机号已被注册");
                    break;
                case "2": {
                    User u = r.user();
                    if (!u.phone.isEmpty()) throw new Fail("该账号已绑定手机");
                    User o = s.byPhone(phone);
                    if (o != null && o != u) throw new Fail("该手机号已被其他账号绑定");
                    break;
                }
                case "3":
                    if (!phone.equals(r.user().phone)) throw new Fail("手机号与绑定的手机号不一致");
                    break;
                case "4":
                    if (s.byPhone(phone) == null) throw new Fail("该手机号未绑定账号");
                    break;
                default:
                    throw new Fail("验证码类型错误");
            }
            s.sendSms(phone, type);
            return new Env(NONE).msg("验证码已发送");
        });
        a.on("user/login", r -> {
            if (r.get("account").isEmpty()) throw new Fail("请输入账号");
            User u = s.byAccount(r.get("account"));
            if (u == null) throw new Fail("账号不存在");
            if (!u.password.equals(r.get("password"))) throw new Fail("密码错误");
            return userInfo(s, u);
        });
        a.on("user/register", r -> {
            User u = newAccount(s, r.get("account"), r.get("password"));
            return new Env(userInfo(s, u)).msg("注册成功").put("bind_amount", u.pendingBind);
        });
        a.on("user/phoneRegister", r -> {
            String phone = r.get("account"), pw = r.get("password");
            if (!Store.isPhone(phone)) throw new Fail("手机号码格式不正确");
            checkPass(pw);
            if (s.byPhone(phone) != null) throw new Fail("该手机号已被注册");
            s.checkSms(phone, "1", r.get("code"));
            User u = s.register(phone, pw, phone, "2");
            u.phoneAwarded = true;
            return new Env(userInfo(s, u)).msg("注册成功").put("bind_amount", u.pendingBind);
        });
        a.on("user/getThirdLoginSet", r -> s.data.get("login_type"));
        a.on("user/ykRegister", r -> {
            User u;
            String bonus = "0";
            if (!r.get("account").isEmpty()) {
                u = s.byAccount(r.get("account"));
                if (u == null) throw new Fail("账号不存在");
                if (!u.password.equals(r.get("password"))) throw new Fail("密码错误");
            } else {
                String acc;
                do { acc = "yk" + Store.code(8); } while (s.byAccount(acc) != null);
                StringBuilder pw = new StringBuilder();
                for (int i = 0; i < 8; i++) pw.append("abcdefghjkmnpqrstuvwxyz23456789".charAt(Store.RND.nextInt(31)));
                u = s.register(acc, pw.toString(), "", "0");
                u.modify = "0";
                bonus = u.pendingBind;
            }
            return new Env(map("account", u.account, "password", u.password, "token", s.login(u), "user_id", "" + u.uid)).put("bind_amount", bonus);
        });
        // QQ / WeChat sign-in: the account tied to the openid, made the first time (the platforms' tokens can't be checked here)
        a.on("user/qqLogin", r -> userInfo(s, thirdUser(s, r, true)));
        a.on("user/wxLogin", r -> userInfo(s, thirdUser(s, r, false)));
        a.on("user/bindWechatOpenID", r -> {
            User u = r.user();
            String openid = authorized(r);
            User o = s.byOpenid(openid, false);
            if (o != null && o != u) throw new Fail("该微信已绑定其他账号");
            u.wxOpenid = openid;
            return new Env(openid).msg("绑定成功");
        });
        a.on("user/forgetPassword", r -> {
            String phone = r.get("phone");
            if (!Store.isPhone(phone)) throw new Fail("手机号码格式不正确");
            User u = s.byPhone(phone);
            if (u == null) throw new Fail("该手机号未绑定账号");
            checkPass(r.get("newpwd"));
            s.checkSms(phone, "4", r.get("code"));
            u.password = r.get("newpwd");
            s.tokens.values().removeIf(v -> v == u.uid);
            return new Env(NONE).msg("密码修改成功");
        });
        a.on("user/registerGetBind", r -> {
            User u = r.user();
            if (u.pendingBind == null) throw new Fail("注册奖励已领取");
            var g = s.gameOrFail(r.get("game_id"));
            if (g.get("bind_recharge").getAsInt() != 1) throw new Fail("该游戏不支持绑币");
            String amount = u.pendingBind;
            s.bindCoins(u, r.get("game_id"), Double.parseDouble(amount), "注册赠送");
            u.pendingBind = null;
            return new Env(amount).msg("领取成功").put("game_name", Store.s(g, "game_name"));
        });
        a.on("user/myRebate", r -> Store.page(r.user().rebates, r.num("p", 1), 10));

        a.on("center/user", r -> userDet(s, r.user()));
        a.on("center/bindPhone", r -> {
            User u = r.user();
            String phone = r.get("phone"), pw = r.get("password");
            if (!u.phone.isEmpty()) throw new Fail("该账号已绑定手机");
            if (!Store.isPhone(phone)) throw new Fail("手机号码格式不正确");
            User o = s.byPhone(phone);
            if (o != null && o != u) throw new Fail("该手机号已被其他账号绑定");
            boolean setPass = (u.way.equals("0") || u.way.equals("3") || u.way.equals("4")) && u.modify.equals("0");
            if (setPass) checkPass(pw);
            s.checkSms(phone, "2", r.get("code"));
            u.phone = phone;
            if (setPass) { u.password = pw; u.modify = "1"; }
            if (!u.phoneAwarded) {
                u.phoneAwarded = true;
                s.points(u, s.ruleInt("bind_phone_point"), "绑定手机", "", 0);
            }
            return new Env(map("token", r.get("token"))).msg("绑定成功");
        });
        a.on("center/unBindPhone", r -> {
            User u = r.user();
            if (u.phone.isEmpty()) throw new Fail("该账号未绑定手机");
            if (!r.get("phone").equals(u.phone)) throw new Fail("手机号与绑定的手机号不一致");
            s.checkSms(u.phone, "3", r.get("code"));
            u.phone = "";
            return new Env(NONE).msg("解绑成功");
        });
        a.on("center/userAddress", r -> address(r.user()));
        a.on("center/userAddressEdit", r -> {
            User u = r.user();
            if (r.get("name").length() < 2) throw new Fail("请输入收货人姓名");
            if (!Store.isPhone(r.get("phone"))) throw new Fail("手机号码格式不正确");
            if (r.get("address").isEmpty()) throw new Fail("请选择所在地区");
            if (r.get("detail").isEmpty()) throw new Fail("请输入详细地址");
            u.address = new String[]{r.get("name"), r.get("phone"), r.get("address"), r.get("detail")};
            return new Env(NONE).msg("保存成功");
        });
        a.on("center/userAddressDel", r -> {
            User u = r.user();
            if (u.address == null) throw new Fail("暂无收货地址");
            u.address = null;
            return new Env(NONE).msg("删除成功");
        });
        a.on("center/realNameAuth", r -> {
            User u = r.user();
            if (!u.idcard.isEmpty()) throw new Fail("已完成实名认证");
            if (!r.get("real_name").matches("^[\\u4e00-\\u9fa5·]{2,20}$")) throw new Fail("请输入真实姓名");
            if (birth(r.get("idcard").toUpperCase()) == null) throw new Fail("身份证号码不正确");
            u.realName = r.get("real_name");
            u.idcard = r.get("idcard").toUpperCase();
            return new Env(NONE).msg("认证成功");
        });
        a.on("center/modPassword", r -> {
            User u = r.user();
            if (!u.password.equals(r.get("oldpwd"))) throw new Fail("原密码错误");
            checkPass(r.get("newpwd"));
            if (!r.get("newpwd").equals(r.get("nnewpwd"))) throw new Fail("两次密码不一致");
            u.password = r.get("newpwd");
            return new Env(map("token", s.relogin(u))).msg("修改成功");
        });
        a.on("center/modNickname", r -> {
            User u = r.user();
            String n = r.get("nickname");
            if (n.isEmpty()) throw new Fail("请输入昵称");
            if (n.length() > 16) throw new Fail("昵称不能超过16个字");
            u.nickname = n;
            return new Env(NONE).msg("修改成功");
        });
        a.on("action/uploadHeadIcon", r -> {
            User u = r.user();
            byte[] f = r.files.get("file");
            if (f == null || f.length == 0) throw new Fail("请选择头像图片");
            String path = "/upload/head_" + u.uid + "_" + (s.seq++) + (f.length > 1 && (f[0] & 0xff) == 0xFF ? ".jpg" : ".png");
            s.uploads.put(path, f);
            u.head = path;
            return new Env(map("head_icon", path)).msg("上传成功");
        });
        a.on("center/userMessage", r -> {
            User u = r.user();
            List<Map<String, Object>> all = new ArrayList<>(u.messages);
            s.data.getAsJsonArray("messages").forEach(e -> {
                var m = e.getAsJsonObject();
                long t = s.day(m.get("day").getAsInt());
                if (t >= u.created - 86400L * 60) all.add(map("id", Store.s(m, "id"), "title", Store.s(m, "title"),
                        "content", Store.s(m, "content"), "create_time", "" + t, "status", "1"));
            });
            all.sort((x, y) -> Long.compare(Long.parseLong((String) y.get("create_time")), Long.parseLong((String) x.get("create_time"))));
            return Store.page(all, r.num("p", 1), 10);
        });
        a.on("share/getShareUrl", r -> share(s, r.user()));
        a.on("share/getInviteRecord", r -> Store.page(r.user().invites, r.num("p", 1), 10));
    }

    static void checkPass(String pw) {
        if (pw.length() < 6 || pw.length() > 15) throw new Fail("密码为6-15位字母或数字组合");
    }

    /** Account-name registration (USER_REGISTER and the invite page). */
    static User newAccount(Store s, String account, String pw) {
        if (!account.matches("^[a-zA-Z][a-zA-Z0-9_]{5,15}$")) throw new Fail("账号为字母开头的6-16位字母、数字或下划线");
        checkPass(pw);
        if (s.byAccount(account) != null) throw new Fail("账号已存在");
        return s.register(account, pw, "", "1");
    }

    /** The openid of a QQ/WeChat sign-in, sent with its access token. */
    static String authorized(ApiServer.Req r) {
        if (r.get("openid").isEmpty() || r.get("access_token").isEmpty()) throw new Fail("授权失败，请重新登录");
        return r.get("openid");
    }

    /** The account tied to the request's QQ or WeChat openid, made the first time (register way 4 / 3, no password of its own). */
    static User thirdUser(Store s, ApiServer.Req r, boolean qq) {
        String openid = authorized(r);
        User u = s.byOpenid(openid, qq);
        if (u == null) {
            String acc;
            do { acc = (qq ? "qq" : "wx") + Store.code(8); } while (s.byAccount(acc) != null);
            u = s.register(acc, Long.toHexString(Store.RND.nextLong()), "", qq ? "4" : "3");
            u.modify = "0";
            if (qq) u.qqOpenid = openid; else u.wxOpenid = openid;
        }
        return u;
    }

    static Map<String, Object> userInfo(Store s, User u) {
        return map("token", s.login(u), "user_id", "" + u.uid, "account", u.account);
    }

    static Map<String, Object> address(User u) {
        if (u.address == null) return null;
        return map("consignee", u.address[0], "consignee_phone", u.address[1], "consignee_address", u.address[2], "detailed_address", u.address[3]);
    }

    static Map<String, Object> userDet(Store s, User u) {
        String age = "0";
        LocalDate b = u.idcard.isEmpty() ? null : birth(u.idcard);
        if (b != null) age = b.plusYears(18).isAfter(LocalDate.now()) ? "3" : "2";
        return map("uid", "" + u.uid, "account", u.account, "nickname", u.nickname, "head_icon", u.head, "phone", u.phone,
                "real_name", u.realName, "idcard", u.idcard, "age_status", age, "register_way", u.way, "is_modify_account", u.modify,
                "shop_point", "" + u.points, "bind_phone_point", s.rule("bind_phone_point"), "bind_total", Store.money(u.bindTotal()),
                "balance", Store.money(u.coins), "invite_code", null, "shop_address", address(u));
    }

    static Map<String, Object> share(Store s, User u) {
        var sh = s.data.getAsJsonObject("share");
        return map("title", Store.s(sh, "title"), "content", Store.s(sh, "content"), "icon", Store.s(sh, "icon"),
                "home_url", "/mobile.php/Share/invite/uid/" + u.uid, "register_url", "/mobile.php/Share/register/invite/" + u.uid,
                "award_coin", s.rule("invite_award_coin"), "invite_num", "" + u.invites.size());
    }

    /** Birth date of a valid 18-digit (with check digit) or 15-digit ID card number, else null. */
    static LocalDate birth(String id) {
        try {
            if (id.matches("\\d{17}[\\dX]")) {
                int[] w = {7, 9, 10, 5, 8, 4, 2, 1, 6, 3, 7, 9, 10, 5, 8, 4, 2};
                int sum = 0;
                for (int i = 0; i < 17; i++) sum += (id.charAt(i) - '0') * w[i];
                if ("10X98765432".charAt(sum % 11) != id.charAt(17)) return null;
                LocalDate d = LocalDate.parse(id.substring(6, 14), DateTimeFormatter.BASIC_ISO_DATE);
                return d.isAfter(LocalDate.now()) ? null : d;
            }
            if (id.matches("\\d{15}")) return LocalDate.parse("19" + id.substring(6, 12), DateTimeFormatter.BASIC_ISO_DATE);
        } catch (RuntimeException e) {
            return null;
        }
        return null;
    }
}
