/* Stand-in API server (see ApiServer): games - home page, lists, ranking, servers, search, detail, collections, download link. */
package apiserver;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.time.ZoneId;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Map;
import java.util.function.Predicate;
import java.util.stream.Collectors;

import apiserver.ApiServer.Env;
import apiserver.ApiServer.Fail;
import apiserver.ApiServer.Req;
import apiserver.Store.User;

import static apiserver.Store.map;
import static apiserver.Store.s;

class Games {
    static void register(ApiServer a) {
        Store s = a.store;
        a.on("index/home", r -> {
            Map<String, Object> lists = map("boGameLists", views(s, games(s, r, g -> rec(g, "0"))),
                    "hotGameLists", views(s, games(s, r, g -> rec(g, "2"))), "newGameLists", views(s, games(s, r, g -> rec(g, "3"))));
            return map("gameLists", lists, "gameTypeLists", new ArrayList<>(s.types.values()));
        });
        a.on("Game/gameGroup", r -> new ArrayList<>(s.types.values()));
        a.on("Game/lists", r -> {
            String type = r.get("game_type_id"), rec = r.get("rec_status");
            List<JsonObject> l = games(s, r, g -> (type.isEmpty() || type.equals("0") || type.equals(s(g, "type_id")))
                    && (rec.isEmpty() || rec(g, rec)) && (!r.get("hasBindMoney").equals("1") || g.get("bind_recharge").getAsInt() == 1));
            return Store.page(views(s, l), r.num("p", 1), r.num("limit", 10));
        });
        a.on("game/getDiscountGameLists", r -> {
            List<JsonObject> l = games(s, r, g -> Double.parseDouble(s(g, "discount")) < 10);
            l.sort(Comparator.comparingDouble(g -> Double.parseDouble(s(g, "discount"))));
            return Store.page(views(s, l), r.num("p", 1), r.num("limit", 10));
        });
        a.on("game/getRebateGameLists", r -> Store.page(views(s, games(s, r, g -> g.get("rebate").isJsonObject())), r.num("p", 1), r.num("limit", 10)));
        a.on("game/getGameRankLists", r -> {
            String rec = r.get("recommend");
            List<JsonObject> l = games(s, r, g -> rec.isEmpty() || rec(g, rec));
            l.sort(Comparator.comparingLong((JsonObject g) -> g.get("play_num").getAsLong()).reversed());
            return Store.page(views(s, l), r.num("p", 1), r.num("limit", 10));
        });
        a.on("Game/server", r -> {
            User u = r.userOrNull();
            String type = r.get("type");
            long dayStart = LocalDate.now().atStartOfDay(ZoneId.systemDefault()).toEpochSecond(), dayEnd = dayStart + 86400;
            List<Map<String, Object>> l = new ArrayList<>();
            for (JsonObject g : games(s, r, g -> true)) {
                for (Map<String, Object> sv : s.servers(g)) {
                    long t = Long.parseLong((String) sv.get("start_time"));
                    String kind = t < dayStart ? "0" : t < dayEnd ? "2" : "1";
                    if (!type.isEmpty() && !type.equals(kind)) continue;
                    Map<String, Object> v = s.gameView(g);
                    v.putAll(sv);
                    v.put("isnotice", u != null && u.notices.contains(sv.get("server_id")) ? 1 : 0);
                    l.add(v);
                }
            }
            Comparator<Map<String, Object>> byTime = Comparator.comparingLong(v -> Long.parseLong((String) v.get("start_time")));
            l.sort(type.equals("0") ? byTime.reversed() : byTime);
            return Store.page(l, r.num("p", 1), r.num("row", 10));
        });
        a.on("Game/setServerNotice", r -> {
            User u = r.user();
            String id = r.get("server_id");
            boolean known = s.games.values().stream().anyMatch(g -> s.servers(g).stream().anyMatch(v -> id.equals(v.get("server_id"))));
            if (!known) throw new Fail("区服不存在");
            if (r.get("type").equals("2")) {
                u.notices.remove(id);
                return new Env(Accounts.NONE).msg("已取消开服提醒");
            }
            u.notices.add(id);
            return new Env(Accounts.NONE).msg("已设置开服提醒");
        });
        a.on("Action/searchHot", r -> {
            String rec = r.get("rec_status");
            List<JsonObject> l = games(s, r, g -> rec.isEmpty() || rec(g, rec));
            l.sort(Comparator.comparingLong((JsonObject g) -> g.get("play_num").getAsLong()).reversed());
            return Store.page(l, r.num("p", 1), r.num("limit", 10)).stream().map(g -> map("id", s(g, "id"), "game_name", s(g, "game_name"))).collect(Collectors.toList());
        });
        // the search screen's adapter shows mobile and H5 games alike, so the keyword alone filters (games on the shelf)
        a.on("Action/search", r -> {
            String k = r.get("keyword").toLowerCase();
            if (k.isEmpty()) throw new Fail("请输入游戏名");
            List<JsonObject> l = s.games.values().stream().filter(g -> !g.has("offline") && (s(g, "game_name").toLowerCase().contains(k) || s(g, "game_tag").contains(k)))
                    .collect(Collectors.toList());
            return Store.page(views(s, l), r.num("p", 1), r.num("limit", 10));
        });
        a.on("game/gameDetail", r -> {
            JsonObject g = s.gameOrFail(r.get("game_id"));
            User u = r.userOrNull();
            String id = s(g, "id");
            Map<String, Object> v = s.gameView(g);
            v.put("introduction", s(g, "introduction"));
            v.put("screenshots", g.get("screenshots"));
            v.put("play_detail_url", "/game/h5/" + id);
            v.put("micro_url", g.get("micro").getAsInt() == 1 ? "/apk/" + id + ".apk" : "");
            v.put("collect_status", u != null && u.collects.contains(id) ? "1" : "0");
            List<JsonObject> arts = Content.articles(s, x -> s(x, "game_id").equals(id));
            JsonObject notice = arts.stream().filter(x -> s(x, "category").equals("2")).findFirst().orElse(arts.isEmpty() ? null : arts.get(0));
            v.put("article", notice == null ? null : map("id", s(notice, "id"), "title", s(notice, "title")));
            List<Object> huodong = arts.stream().filter(x -> s(x, "category").equals("3")).map(x -> map("id", s(x, "id"), "title", s(x, "title")))
                    .collect(Collectors.toList());
            v.put("fuli", map("rebate", g.get("rebate"), "huodong", huodong));
            v.put("server", s.servers(g));
            return v;
        });
        a.on("game/gsULike", r -> {
            JsonObject me = s.game(r.get("game_id"));
            List<JsonObject> l = games(s, r, g -> !s(g, "id").equals(r.get("game_id")));
            if (me != null) l.sort(Comparator.comparing((JsonObject g) -> !s(g, "type_id").equals(s(me, "type_id"))));
            return views(s, l.subList(0, Math.min(l.size(), r.num("getnum", 8))));
        });
        a.on("action/changeCollectStatus", r -> {
            User u = r.user();
            String id = s(s.gameOrFail(r.get("game_id")), "id");
            if (r.get("status").equals("1")) {
                u.collects.remove(id);
                u.collects.add(id);
                return new Env(Accounts.NONE).msg("收藏成功");
            }
            u.collects.remove(id);
            return new Env(Accounts.NONE).msg("已取消收藏");
        });
        // the collection screen sends sdk_version 1 but its adapter shows H5 games too: all of the user's games are answered
        a.on("Center/userCollection", r -> {
            List<String> ids = new ArrayList<>(r.user().collects);
            java.util.Collections.reverse(ids);
            return Store.page(views(s, ids.stream().map(s::game).collect(Collectors.toList())), r.num("p", 1), r.num("limit", 10));
        });
        a.on("Action/cancelCollect", r -> {
            User u = r.user();
            boolean any = false;
            for (String id : r.get("game_id").split(",")) any |= u.collects.remove(id.trim());
            if (!any) throw new Fail("未找到要删除的收藏");
            return new Env(Accounts.NONE).msg("删除成功");
        });
        a.on("Game/downUrl", r -> {
            JsonObject g = s.gameOrFail(r.get("game_id"));
            if (!s(g, "sdk_version").equals("1")) throw new Fail("该游戏无需下载");
            if (g.get("xia_status").getAsInt() == 0) throw new Fail("该游戏暂未开放下载");
            return map("url", "/apk/" + s(g, "id") + ".apk", "game_id", s(g, "id"));
        });
        a.on("game/selectList", r -> views(s, games(s, r, g -> g.get("bind_recharge").getAsInt() == 1)));
        a.on("game/getUserRechargeGame", r -> views(s, games(s, r, g -> g.get("bind_recharge").getAsInt() == 1)));
    }

    /** Games on the shelf whose platform matches sdk_version (empty or 0 = all) and the filter. */
    static List<JsonObject> games(Store s, Req r, Predicate<JsonObject> f) {
        String sdk = r.get("sdk_version");
        return s.games.values().stream().filter(g -> !g.has("offline") && (sdk.isEmpty() || sdk.equals("0") || sdk.equals(s(g, "sdk_version"))) && f.test(g))
                .collect(Collectors.toList());
    }

    /** Recommend status: 0 boutique, 1 recommended, 2 hot, 3 new. */
    static boolean rec(JsonObject g, String status) {
        for (JsonElement e : g.getAsJsonArray("rec")) if (e.getAsString().equals(status)) return true;
        return false;
    }

    static List<Map<String, Object>> views(Store s, List<JsonObject> l) {
        return l.stream().map(s::gameView).collect(Collectors.toList());
    }
}
