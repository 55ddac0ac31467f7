/* Stand-in API server (see ApiServer): app start-up - init/config values, version check, adverts, home notice, popup ad, agreement pages. */
package apiserver;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;

import static apiserver.Store.s;

class Misc {
    static void register(ApiServer a) {
        Store s = a.store;
        a.on("index/appInit", r -> s.data.get("app"));
        a.on("init/config", r -> s.data.get("config"));
        a.on("Index/checkVersion", r -> s.data.get("version"));
        a.on("index/getAdv", r -> {
            JsonElement l = s.data.getAsJsonObject("adverts").get(r.get("adv_pos_name"));
            return l == null ? new ArrayList<>() : l;
        });
        // the newest notice for this platform (sdk_version 0 = every platform), or no data
        a.on("init/notice", r -> {
            JsonObject best = null;
            for (JsonElement e : s.data.getAsJsonArray("notices")) {
                JsonObject n = e.getAsJsonObject();
                String sdk = s(n, "sdk_version");
                if ((sdk.equals("0") || r.get("sdk_version").isEmpty() || sdk.equals(r.get("sdk_version")))
                        && (best == null || n.get("day").getAsInt() > best.get("day").getAsInt())) best = n;
            }
            if (best == null) return null;
            JsonObject n = best.deepCopy();
            n.addProperty("status", "1");
            n.addProperty("c_time", "" + s.day(best.get("day").getAsInt()));
            return n;
        });
        a.on("init/popup", r -> s.data.get("popup"));
        a.on("Article/agreement", r -> Pages.text(s, "用户注册协议", "agreement"));
        a.on("Article/privacy", r -> Pages.text(s, "隐私政策", "privacy"));
    }
}
