/* Stand-in API server (see ApiServer): gifts (code pools handed out once per user), news/articles and the mail box. */
package apiserver;

import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Map;
import java.util.function.Predicate;
import java.util.stream.Collectors;

import apiserver.ApiServer.Env;
import apiserver.ApiServer.Fail;
import apiserver.Store.User;

import static apiserver.Store.map;
import static apiserver.Store.s;

class Content {
    static final String[] CATEGORY = {"", "资讯", "公告", "活动", "攻略"};

    static void register(ApiServer a) {
        Store s = a.store;
        a.on("game/gameGiftLists", r -> {
            User u = r.userOrNull();
            List<Map<String, Object>> l = new ArrayList<>();
            for (JsonObject g : Games.games(s, r, g -> true)) {
                List<Object> gifts = gifts(s, x -> s(x, "game_id").equals(s(g, "id"))).stream().map(x -> gift(s, x, u)).collect(Collectors.toList());
                if (!gifts.isEmpty()) l.add(map("game_id", s(g, "id"), "game_name", s(g, "game_name"), "icon", "/img/game_" + s(g, "id") + ".png", "gblist", gifts));
            }
            return Store.page(l, r.num("p", 1), r.num("limit", 10));
        });
        a.on("game/giftDetail", r -> {
            JsonObject x = s.gifts.get(r.get("gift_id"));
            if (x == null) throw new Fail("礼包不存在");
            User u = r.userOrNull();
            JsonObject g = s.game(s(x, "game_id"));
            Map<String, Object> v = s.gameView(g);
            v.putAll(gift(s, x, u));
            v.put("micro_url", g.get("micro").getAsInt() == 1 ? "/apk/" + s(g, "id") + ".apk" : "");
            v.put("otherGift", gifts(s, o -> s(o, "game_id").equals(s(g, "id")) && o != x).stream().map(o -> gift(s, o, u)).collect(Collectors.toList()));
            return v;
        });
        a.on("game/getNovice", r -> {
            User u = r.user();
            JsonObject x = s.gifts.get(r.get("gift_id"));
            if (x == null) throw new Fail("礼包不存在");
            String id = s(x, "id");
            if (s.giftTaken.get(id).containsKey(u.uid)) throw new Fail("您已领取过该礼包");
            if (expired(s, x)) throw new Fail("礼包已过期");
            String code = s.giftCodes.get(id).poll();
            if (code == null) throw new Fail("礼包已领完");
            s.giftTaken.get(id).put(u.uid, new String[]{code, "" + Store.now()});
            return new Env(code).msg("领取成功");
        });
        // my gifts: every gift the user received (the screen sends sdk_version 1 but lists both kinds)
        a.on("center/userGift", r -> {
            User u = r.user();
            List<Map<String, Object>> l = new ArrayList<>();
            for (JsonObject x : s.gifts.values()) {
                String[] t = s.giftTaken.get(s(x, "id")).get(u.uid);
                if (t != null) l.add(map("gift_id", s(x, "id"), "gift_name", s(x, "giftbag_name"), "icon", "/img/game_" + s(x, "game_id") + ".png",
                        "novice", t[0], "giftbag_version", s(s.game(s(x, "game_id")), "sdk_version"), "create_time", t[1]));
            }
            l.sort(Comparator.comparing((Map<String, Object> m) -> (String) m.get("create_time")).reversed());
            return Store.page(l, r.num("p", 1), r.num("limit", 10));
        });
        a.on("game/gameGift", r -> {
            User u = r.userOrNull();
            return gifts(s, x -> s(x, "game_id").equals(r.get("game_id"))).stream().map(x -> gift(s, x, u)).collect(Collectors.toList());
        });
        a.on("article/lists", r -> {
            String cat = r.get("category"), sdk = r.get("sdk_version");
            List<JsonObject> l = articles(s, x -> (cat.isEmpty() || cat.equals(s(x, "category")))
                    && (sdk.isEmpty() || sdk.equals("0") || sdk.equals(s(s.game(s(x, "game_id")), "sdk_version"))));
            return Store.page(l.stream().map(x -> map("id", s(x, "id"), "title", s(x, "title"), "cover", s(x, "cover"),
                    "belong_game", s(s.game(s(x, "game_id")), "game_name"), "start_time", "" + s.day(x.get("start_day").getAsInt()),
                    "end_time", x.get("end_day").getAsInt() == 0 ? "" : "" + s.day(x.get("end_day").getAsInt()))).collect(Collectors.toList()),
                    r.num("p", 1), r.num("limit", 10));
        });
        a.on("article/detailApi", r -> {
            JsonObject x = s.articles.get(r.get("id"));
            if (x == null) throw new Fail("文章不存在");
            List<Object> more = articles(s, o -> o != x && s(o, "game_id").equals(s(x, "game_id"))).stream()
                    .map(o -> map("id", s(o, "id"), "title", s(o, "title"), "category_title", CATEGORY[o.get("category").getAsInt()]))
                    .collect(Collectors.toList());
            return map("url", "/article/" + s(x, "id"), "game", s.gameView(s.game(s(x, "game_id"))), "article", more);
        });
    }

    static boolean expired(Store s, JsonObject x) {
        int end = x.get("end_day").getAsInt();
        return end != 0 && s.day(end) < Store.now();
    }

    /** Gifts still on offer, matching the filter. */
    static List<JsonObject> gifts(Store s, Predicate<JsonObject> f) {
        return s.gifts.values().stream().filter(x -> !expired(s, x) && f.test(x)).collect(Collectors.toList());
    }

    /** One gift as the gift beans read it, with the user's received state and code. */
    static Map<String, Object> gift(Store s, JsonObject x, User u) {
        String id = s(x, "id");
        String[] t = u == null ? null : s.giftTaken.get(id).get(u.uid);
        int left = s.giftCodes.get(id).size();
        return map("gift_id", id, "id", id, "giftbag_name", s(x, "giftbag_name"), "desribe", s(x, "desribe"), "digest", s(x, "digest"),
                "novice_surplus", left, "num", "" + left, "novice_all", "" + (left + s.giftTaken.get(id).size()),
                "received", t == null ? 0 : 1, "novice", t == null ? "" : t[0], "giftbag_version", s(s.game(s(x, "game_id")), "sdk_version"),
                "start_time", "" + s.day(x.get("start_day").getAsInt()),
                "end_time", x.get("end_day").getAsInt() == 0 ? "0" : "" + s.day(x.get("end_day").getAsInt()));
    }

    /** Published articles (newest first) matching the filter. */
    static List<JsonObject> articles(Store s, Predicate<JsonObject> f) {
        return s.articles.values().stream().filter(x -> s.day(x.get("start_day").getAsInt()) <= Store.now() && f.test(x))
                .sorted(Comparator.comparingInt((JsonObject x) -> x.get("start_day").getAsInt()).reversed()).collect(Collectors.toList());
    }
}
