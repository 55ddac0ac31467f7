/*
 * Sends a tapped link to a screen or action according to is_url. A value of "1" treats url as an
 * in-app route, "2" hands it to MCUtils.openBanner, and any other value opens it through
 * MCUtils.openWeb. In-app routes are matched case-insensitively against fixed keywords, and each
 * keyword starts one activity or helper call, most also logging an analytics event. A url that
 * starts with the detail prefix carries a game id. Any other route is loaded as a fully qualified
 * activity class name with optional JSON extras.
 */
package com.bradenix.h5shouyougame.tools;

import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lljjcoder.citylist.Toast.ToastUtils;
import com.umeng.analytics.MobclickAgent;
import com.bradenix.h5shouyougame.base.BaseApplication;
import com.bradenix.h5shouyougame.db.SQLiteDbHelper;
import com.bradenix.h5shouyougame.ui.activity.BalanceActivity;
import com.bradenix.h5shouyougame.ui.activity.ChongzhiHistoryActivity;
import com.bradenix.h5shouyougame.ui.activity.FullCouponActivity;
import com.bradenix.h5shouyougame.ui.activity.GameDetActivity;
import com.bradenix.h5shouyougame.ui.activity.IntegrationTaskActivity;
import com.bradenix.h5shouyougame.ui.activity.MyGameActivity;
import com.bradenix.h5shouyougame.ui.activity.MyGiftActivity;
import com.bradenix.h5shouyougame.ui.activity.MyMsgActivity;
import com.bradenix.h5shouyougame.ui.activity.ShopOrderActivity;
import com.bradenix.h5shouyougame.ui.activity.UserInfoActivity;

import java.util.Map;

public class ClickGo {
    /**
     * is_url is compared with equals, so it must not be null. url is lowercased only for matching,
     * while its original casing is kept for the game id and the class name.
     */
    public static void ClickGo(Context con, String url, String is_url) {
        Log.e("www", "" + is_url);
        if (is_url.equals("1")) {
            String temp = url.toLowerCase();
            // "goDetAtv" is followed by the game id.
            switch (temp.startsWith("godetatv") ? "godetatv" : temp) {
                case "coupon":
                    con.startActivity(new Intent(con, FullCouponActivity.class));
                    MobclickAgent.onEvent(con, "my_daijinquan");
                    break;
                case "shoporder":
                    con.startActivity(new Intent(con, ShopOrderActivity.class));
                    MobclickAgent.onEvent(con, "my_shangpindingdan");
                    break;
                case "gifted":
                    con.startActivity(new Intent(con, MyGiftActivity.class));
                    MobclickAgent.onEvent(con, "my_wodelibao");
                    break;
                case "mygame":
                    con.startActivity(new Intent(con, MyGameActivity.class));
                    MobclickAgent.onEvent(con, "my_wodeyouxi");
                    break;
                case "message":
                    con.startActivity(new Intent(con, MyMsgActivity.class));
                    break;
                case "bindphone":
                    // Without a stored user nothing starts and no event is logged, so the tap is
                    // ignored.
                    if (SQLiteDbHelper.getUser() != null) {
                        con.startActivity(new Intent(con, UserInfoActivity.class));
                        MobclickAgent.onEvent(con, "my_bangdingshouji");
                    }


                    break;
                case "task":
                    con.startActivity(new Intent(con, IntegrationTaskActivity.class));
                    MobclickAgent.onEvent(con, "my_renwuzhongxin");
                    break;
                case "rechargelog":
                    con.startActivity(new Intent(con, ChongzhiHistoryActivity.class));
                    MobclickAgent.onEvent(con, "my_chongzhijilu");
                    break;
                case "godetatv":
                    // Removes the exact-case prefix from the original url, so "goDetAtv123" gives
                    // the game id "123".
                    String replace = url.replace("goDetAtv", "");

                    // Writes the shared static MCUtils.gameType before the detail screen starts,
                    // and the value stays set afterwards.
                    MCUtils.gameType = "2";
                    Intent intent = new Intent(con, GameDetActivity.class);
                    intent.putExtra("game_id", replace);
                    con.startActivity(intent);
                    break;
                case "contact":
                    MCUtils.contactQQ(con, MCUtils.QQ);
                    MobclickAgent.onEvent(con, "my_lianxikefu");
                    break;
                case "invitation":
                    MCUtils.getShareUrl(con);
                    MobclickAgent.onEvent(con, "my_yaoqingjiangli");
                    break;
                case "bindbalance":
                    con.startActivity(new Intent(con, BalanceActivity.class));
                    MobclickAgent.onEvent(con, "my_bangbiyue");
                    break;
                default:
                    try {
                        // "<activity class>?<json extras>"
                        String[] split = url.split("\\?");

                        Log.d("tag_map", split[0]);
                        if (split.length > 1) {
                            Log.d("tag_map", split[1]);
                        }

                        // Needs the fully qualified name, e.g.
                        // "com.bradenix.h5shouyougame.ui.activity.MyMsgActivity". A name that does
                        // not resolve goes to the catch below.
                        Intent it = new Intent(con, Class.forName(split[0]));

                        if (split.length > 1 && split[1] != null) {
                            Gson gson = new Gson();
                            // Extras must be a flat JSON object of string values, e.g.
                            // {"game_id":"5"} becomes the extra game_id="5". The TypeToken keeps
                            // the Map<String,String> type for Gson.
                            Map<String, String> o = gson.fromJson(split[1], new TypeToken<Map<String, String>>() {
                            }.getType());
                            Log.d("tag_map", o.toString() + "??");

                            for (String key : o.keySet()) {
                                it.putExtra(key, o.get(key));
                            }
                        }

                        con.startActivity(it);
                    } catch (ClassNotFoundException e) {
                        // A class name that cannot be resolved shows the app config's update_note
                        // as a short toast and starts nothing.
                        ToastUtils.showShortToast(con, BaseApplication.appconfigBean.update_note);
                    }
                    break;
            }
        } else if (is_url.equals("2")) {
            MCUtils.openBanner(con, "1",url, "1");
        } else {
            MCUtils.openWeb(con, url, false, false, false, false);
        }
    }
}
