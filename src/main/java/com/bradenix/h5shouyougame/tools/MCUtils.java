/*
 * Static helpers shared across the app's screens: byte-size and timestamp formatting, masking and
 * validation of phone numbers, emails, account names and discount strings, navigation to the
 * in-app web page, banners, browser, downloads and package install or launch, and small UI aids
 * such as toasts, a loading dialog, a countdown, the status bar and an input filter. The class
 * keeps shared static state. `con` must hold the application context before TS, copy, installAPK,
 * getPackageName or OpenGame run. `loadingDialog` links ShowLoadDialog to DissLoadDialog.
 * getShareUrl stores its result in `shareBean`. Network failures are turned into user text by
 * getErrorString.
 */
package com.bradenix.h5shouyougame.tools;

import android.app.Activity;
import android.app.Application;
import android.app.DownloadManager;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.CountDownTimer;
import android.os.Environment;
import android.text.InputFilter;
import android.text.Spanned;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.FileProvider;

import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.NetworkUtils;
import com.blankj.utilcode.util.ObjectUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lljjcoder.citylist.Toast.ToastUtils;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.bradenix.h5shouyougame.R;
import com.bradenix.h5shouyougame.base.BaseApplication;
import com.bradenix.h5shouyougame.bean.CheckUpAppBean;
import com.bradenix.h5shouyougame.bean.ShareBean;
import com.bradenix.h5shouyougame.bean.ThirdLoginBean;
import com.bradenix.h5shouyougame.bean.UserInfo;
import com.bradenix.h5shouyougame.db.DBYkUser;
import com.bradenix.h5shouyougame.db.SQLiteDbHelper;
import com.bradenix.h5shouyougame.http.HttpCom;
import com.bradenix.h5shouyougame.http.JsonCallback;
import com.bradenix.h5shouyougame.http.McResponse;
import com.bradenix.h5shouyougame.ui.activity.GameDetActivity;
import com.bradenix.h5shouyougame.ui.activity.LoadH5GameActivity;
import com.bradenix.h5shouyougame.ui.activity.LoginActivity;
import com.bradenix.h5shouyougame.ui.dialog.LoadingDialog;

import java.io.File;
import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONException;
import org.json.JSONObject;

public class MCUtils {
    /**
     * Application context used where no Activity is passed in; installAPK returns early when it is
     * null, while TS, getPackageName and OpenGame use it directly.
     */
    public static Application con;
    /**
     * Single Toast reused by TS on Android versions below P so that a new message replaces the
     * text in place.
     */
    private static Toast toast;
    /**
     * Holds only the dialog most recently created by ShowLoadDialog; each call overwrites it, so
     * DissLoadDialog can reach only that latest one.
     */
    public static LoadingDialog loadingDialog;
    //上一条内容
    private static String oldMsg;
    //用来记录toast时间
    private static long oldTime = 0;
    //用来记录toast时间
    private static long currentTime = 0;
    public static String QQ = "";

    public static String APP_COPYRIGHT;
    public static String SMALL_ACCOUNT_URL = "";
    public static boolean SMALL_ACCOUNT_IS_OPEN = false;
    /**
     * Written by getShareUrl on every successful response, including when the response data is
     * null.
     */
    public static ShareBean shareBean;

    /**
     * 判断小号模块，是否从别的页面传值得
     */
    public static boolean otherPagerReceived = false;

    public static String gameType = "";

    /**
     * Divides by 1024 step by step and stops at the first unit whose next step would be below 1.
     * Example: 1536 gives kiloByte 1.5 and megaByte about 0.0015, so the result is "1.50KB".
     * Negative sizes return "0KB", and 0 returns "0B" because kiloByte 0 is below 1.
     */
    public static String getFileSize(long size) {
        if (size < 0) {
            return "0KB";
        }
        double kiloByte = size / 1024.0;
        if (kiloByte < 1) {
            return size + "B";
        }

        double megaByte = kiloByte / 1024;
        if (megaByte < 1) {
            // Double.toString gives the shortest decimal form, so the half-up rounding to two
            // places works on that decimal and not on the long binary expansion of the double.
            BigDecimal result1 = new BigDecimal(Double.toString(kiloByte));
            return result1.setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString() + "KB";
        }

        double gigaByte = megaByte / 1024;
        if (gigaByte < 1) {
            BigDecimal result2 = new BigDecimal(Double.toString(megaByte));
            return result2.setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString() + "MB";
        }

        double teraBytes = gigaByte / 1024;
        if (teraBytes < 1) {
            BigDecimal result3 = new BigDecimal(Double.toString(gigaByte));
            return result3.setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString() + "GB";
        }
        BigDecimal result4 = new BigDecimal(teraBytes);
        return result4.setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString() + "TB";
    }

    /**
     * 获取分享链接并打开
     */
    public static void getShareUrl(Context activity) {
        // The dialog is shown before the request and dismissed in both callbacks, so every outcome
        // clears it.
        ShowLoadDialog(activity);
        // Tagging with the context lets OkGo cancel this request by that tag.
        OkGo.<McResponse<ShareBean>>post(HttpCom.SHARE_URL).tag(activity).execute(new JsonCallback<McResponse<ShareBean>>() {
            @Override
            public void onSuccess(Response<McResponse<ShareBean>> response) {
                MCUtils.shareBean = response.body().data;
                if (MCUtils.shareBean == null) {
                    MCUtils.DissLoadDialog();
                    MCUtils.TS("页面跳转失败：shareBean is null !");
                    return;
                }
                // Opens the returned home page in the in-app web activity with no title bar,
                // login, game or new-task flag.
                MCUtils.openWeb(activity, MCUtils.shareBean.getHome_url(), false, false, false, false);
                MCUtils.DissLoadDialog();
            }

            @Override
            public void onError(Response<McResponse<ShareBean>> response) {
                MCUtils.DissLoadDialog();
                // Only responses that carry an exception are logged; otherwise the failure is
                // silent apart from closing the dialog.
                if (response.getException() != null) {
                    MCLog.e("获取分享链接失败", MCUtils.getErrorString(response));
                }
            }
        });
    }

    /**
     * 卡广告部分点击跳转
     *
     * @param type       1、跳转应用内部页  2、跳转外部网页  3、转游戏页
     * @param url
     * @param isNeedLogin 是否需要登录权限
     */
    public static void openBanner(Context context, String type, String url,String isNeedLogin) {

        // The three type checks are separate ifs, but a string can equal only one of "1", "2" and
        // "3", so at most one branch runs. Any other type does nothing.
        if (type.equals("1")) {
            // Type "1" with an http(s) link opens the web activity, passing islogin true only when
            // isNeedLogin is "1". Any other value is read as "ClassName?{json}" and launches that
            // class directly, which requires a logged-in user.
            if (url.startsWith("http")) {
                if (isNeedLogin.equals("1")) {
                    openWeb(context, url, false, true, false, false);
                } else {
                    openWeb(context, url, false, false, false, false);
                }
            } else {
                if (SQLiteDbHelper.getUser() == null) {
                    context.startActivity(new Intent(context, LoginActivity.class));
                } else {
                    try {
                        // The regex escapes '?', so the split happens on a literal question mark.
                        // Only the text between the first and second '?' is used as the JSON part.
                        String[] urls = url.split("\\?");//分割类名以及跳转数据
                        Class<?> aClass = Class.forName(urls[0]);
                        Intent intent = new Intent(context, aClass);
                        if (urls.length > 1) {
                            if (!StringUtils.isTrimEmpty(urls[1])) {
                                // Example: "com.app.ui.FooActivity?{\"id\":\"5\"}" starts
                                // FooActivity with the string extra id="5". Only
                                // ClassNotFoundException is caught here, so a JSON parse error is
                                // not handled in this block.
                                Map<String, String> map = new Gson().fromJson(urls[1], new TypeToken<Map<String, String>>() {
                                }.getType());//根据泛型转换为map集合
                                for (String key : map.keySet()) {
                                    intent.putExtra(key, map.get(key));
                                }
                            }
                        }
                        context.startActivity(intent);
                    } catch (ClassNotFoundException e) {
                        ToastUtils.showLongToast(context, "类名错误~");
                    }
                }
            }
        }
        // Type "2" requires a logged-in user and rejects an empty link or the literal "null". It
        // then opens the web activity with islogin and isgame both true.
        if (type.equals("2")) {
            if (SQLiteDbHelper.getUser() == null) {
                context.startActivity(new Intent(context, LoginActivity.class));
            } else {
                if (url == null || url.equals("") || url.equals("null")) {
                    ToastUtils.showLongToast(context, "链接为空~");
                    return;
                }
                openWeb(context, url, false, true, true, false);
            }
        }
        // Type "3" reads url as a game id and passes it as the "game_id" extra. No login check
        // happens on this path.
        if (type.equals("3")) {
            Intent intent = new Intent(context, GameDetActivity.class);
            intent.putExtra("game_id", url);
            context.startActivity(intent);
        }
    }

    /**
     * 是否是小米或者vivo
     *
     * @param mobileType
     * @return
     */
    public static boolean isXIAOMIorVIVO(String mobileType) {
        // Lowercases the input so that the match with either of the two fixed brand strings
        // ignores case. A null argument throws.
        if (mobileType.toLowerCase().equals("xiaomi") || mobileType.toLowerCase().equals("vivo")) {
            return true;
        } else {
            return false;
        }
    }
    /**
     * Passes four extras under fixed keys that LoadH5GameActivity reads. FLAG_ACTIVITY_NEW_TASK is
     * needed when the context is not an Activity, for example the application context.
     */
    public static void openWeb(Context context, String url, boolean isShowTitleBar, boolean islogin, boolean isgame, boolean isNeedIntent) {
        Intent intent = new Intent(context, LoadH5GameActivity.class);
        if (isNeedIntent) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        intent.putExtra("url", url);
        intent.putExtra("isShowTitleBar", isShowTitleBar);
        intent.putExtra("islogin", islogin);
        intent.putExtra("isgame", isgame);
        context.startActivity(intent);
    }
    /**
     * Same as the overload above, plus an int "isonlygame" extra.
     */
    public static void openWeb(Context context, String url, boolean isShowTitleBar, boolean islogin, boolean isgame, boolean isNeedIntent,int isOnlyGame) {
        Intent intent = new Intent(context, LoadH5GameActivity.class);
        if (isNeedIntent) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        intent.putExtra("url", url);
        intent.putExtra("isShowTitleBar", isShowTitleBar);
        intent.putExtra("islogin", islogin);
        intent.putExtra("isgame", isgame);
        intent.putExtra("isonlygame", isOnlyGame);
        context.startActivity(intent);
    }
    /**
     * 下载
     *
     * @param payUrl
     */
    public static void downLoad(Context context, String payUrl) {
        // Queues the URL in the system DownloadManager with the APK MIME type and saves it in the
        // public Downloads folder.
        com.blankj.utilcode.util.ToastUtils.showShort("开始下载");
        DownloadManager.Request request = null;
        request = new DownloadManager.Request(Uri.parse(payUrl));

        request.setTitle(AppUtils.getAppName() + "正在下载");
        request.setMimeType("application/vnd.android.package-archive");
        request.setDescription("下载中...");
        // The file name is everything after the last '/'. Example: ".../files/game.apk" is saved
        // as "game.apk", and any query string stays in the name.
        request.setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, payUrl.substring(payUrl.lastIndexOf("/") + 1));

        CheckUpAppBean checkUpAppBean = new CheckUpAppBean();
        checkUpAppBean.setAPP_DOWNLOAD(payUrl);
        checkUpAppBean.setAPP_VERSION_NAME("download");

        DownloadManager manager = (DownloadManager) context.getSystemService(Context.DOWNLOAD_SERVICE);
        //添加一个下载任务
        try {
            // With no download service, or when enqueue throws, the URL is handed to whatever app
            // handles ACTION_VIEW, usually a browser.
            if (manager == null) {
                Uri uri = Uri.parse(payUrl);
                context.startActivity(new Intent(Intent.ACTION_VIEW, uri));
            } else {

                manager.enqueue(request);
            }
        } catch (Exception e) {
            Uri uri = Uri.parse(payUrl);
            context.startActivity(new Intent(Intent.ACTION_VIEW, uri));
        }
    }

    /**
     * app 是否通过审核
     *
     * @return
     */
    public static boolean isShenhePass() {
        // Returns true (passed) when no config has loaded or its trimmed status is anything other
        // than "0". Only a status of exactly "0" returns false.
        if (ObjectUtils.isEmpty(BaseApplication.appconfigBean)
                || !BaseApplication.appconfigBean.status.trim().equals("0")) {
            return true; //true: 审核已通过
        } else {
            return false;
        }
    }

    /**
     * 验证手机格式
     */
    public static boolean isPhone(String number) {
        // Checks the length first, then the pattern: 1, then a digit from 3 to 9, then nine more
        // digits. "13812345678" passes and "12812345678" fails.
        if (number.length() != 11) {
            Log.i("TbsReaderView", "isPhone: 手机位数不对");
            return false;
        } else {
            String num = "^1[3456789]\\d{9}$";
            boolean isOk = Pattern.compile(num).matcher(number).matches();
            Log.i("TbsReaderView", "isPhone: 是否正则匹配" + isOk);
            return isOk;
        }
    }

    /**
     * 带星号的手机号
     *
     * @param phone
     * @return
     */
    public static String setTingPhone(String phone) {
        // Keeps the first 3 and last 4 digits of each run of 11 digits. Example: "13812345678"
        // becomes "138****5678". Text with no 11-digit run comes back unchanged.
        String p = phone.replaceAll("(\\d{3})\\d{4}(\\d{4})", "$1****$2");
        return p;
    }

    /**
     * 带星号的邮箱
     *
     * @param email
     * @return
     */
    public static String setTingEmail(String email) {
        return email.replaceAll("(\\w?)(\\w+)(\\w)(@\\w+\\.[a-z]+(\\.[a-z]+)?)", "$1****$3$4");
    }

    /**
     * Returns 0 if the package manager cannot find this app's own package.
     */
    public static int getVersionCode(Context mContext) {
        int versionCode = 0;
        try {
            PackageManager pm = mContext.getPackageManager();
            PackageInfo pi = pm.getPackageInfo(mContext.getPackageName(), 0);
            versionCode = pi.versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return versionCode;
    }

    //检测微信是否安装
    public static boolean isWeixinAvilible(Context context) {
        // Scans every installed package for one fixed package name and returns true on the first
        // match.
        final PackageManager packageManager = context.getPackageManager();// 获取packagemanager
        List<PackageInfo> pinfo = packageManager.getInstalledPackages(0);// 获取所有已安装程序的包信息
        if (pinfo != null) {
            for (int i = 0; i < pinfo.size(); i++) {
                String pn = pinfo.get(i).packageName;
                if (pn.equals("com.tencent.mm")) {
                    return true;
                }
            }
        }
        return false;
    }

    public static boolean checkAliPayInstalled(Context context) {

        // Checks whether any installed activity can handle this custom URI scheme, and returns
        // false when none can.
        Uri uri = Uri.parse("alipays://platformapi/startApp");
        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
        ComponentName componentName = intent.resolveActivity(context.getPackageManager());
        return componentName != null;
    }

    /**
     * 联系客服QQ
     */
    public static void contactQQ(Context context, String qq) {
        // An empty number stops early with a toast.
        if (TextUtils.isEmpty(qq)) {
            TS("客服QQ信息为空");
            return;
        }
        try {
            // The number is appended to a chat deep link. If no app handles the scheme,
            // startActivity throws and the catch asks the user to install the app.
            String url = "mqqwpa://im/chat?chat_type=wpa&uin=" + qq;
            context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
        } catch (Exception e) {
            TS("请先安装QQ应用");
        }
    }

    public static void TS(String msg) {
        // From Android P onward, each call creates a new Toast. Before P, the static toast is
        // reused and its text changes only when msg differs from oldMsg. Both paths need con to be
        // set.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            Toast.makeText(con, msg, Toast.LENGTH_SHORT).show();
        } else {
            if (toast == null) {
                toast = Toast.makeText(con, msg, Toast.LENGTH_SHORT);
                toast.show();
                oldTime = System.currentTimeMillis();
            } else {
                currentTime = System.currentTimeMillis();
                if (msg.equals(oldMsg)) {
                    if (currentTime - oldTime > 0) {
                        toast.show();
                    }
                } else {
                    oldMsg = msg;
                    toast.setText(msg);
                    toast.show();
                }
            }
            oldTime = currentTime;
        }
    }

    /**
     * 设置透明沉浸式状态栏
     */
    public static void setTranslucentStatus(Activity activity) {
        Window window = activity.getWindow();
        // From Lollipop onward, content is laid out behind the status bar and the bar is painted
        // transparent. KitKat has no setStatusBarColor, so it falls back to the translucent-status
        // flag.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.getDecorView().setSystemUiVisibility(
                    View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                            | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(Color.TRANSPARENT);
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        }
    }

    /**
     * 网络连接失败打印
     *
     * @param response
     * @return
     */
    public static String getErrorString(Response<?> response) {
        // The connectivity check runs first, so an offline device always gets the network message,
        // whatever the exception says.
        if (!NetworkUtils.isConnected()) {
            return "网络异常请检查网络";
        }
        try {
            String errString = response.getException().getMessage();
            // Returns the text after the last full-width colon. Example: "Request failed：timeout"
            // gives "timeout". With no colon, lastIndexOf returns -1 and the whole message is
            // kept. A null exception or message throws, and the catch returns the fallback text.
            return errString.substring(errString.lastIndexOf("：") + 1, errString.length());
        } catch (Exception e) {
            e.printStackTrace();
            return "服务器开小差了~";
        }
    }

    public static void ShowLoadDialog(Context context) {
        // Builds a new dialog on each call and replaces the static reference.
        loadingDialog = new LoadingDialog(context, R.style.MyDialogStyle);
        loadingDialog.show();
    }

    public static void DissLoadDialog() {
        // The null and isShowing checks make this safe to call several times or before any dialog
        // exists.
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }

    /**
     * 发送验证码  倒计时
     */
    public static void getTiming(final TextView textView) {
        // Disables the button for 60 seconds. Each one-second tick shows the whole seconds left,
        // such as "59s". onFinish restores the label and enables the button again. The timer is
        // not kept, so it cannot be cancelled from here.
        textView.setEnabled(false);
        CountDownTimer timer = new CountDownTimer(60000, 1000) {

            @Override
            public void onTick(long millisUntilFinished) {
                textView.setText(millisUntilFinished / 1000 + "s");
            }

            @Override
            public void onFinish() {
                textView.setText("获取验证码");
                textView.setEnabled(true);
            }
        };
        timer.start();
    }

    /**
     * A letter first, then 5 to 15 letters, digits or underscores, for 6 to 16 characters in all.
     * "a12345" matches and "1abcde" does not.
     */
    public static final String REGULAR_ACCOUNT = "^[a-zA-Z][a-zA-Z0-9_]{5,15}$";
    /**
     * 验证是否账号格式
     *
     * @return
     */
    public static boolean isAccount(String text) {
        return text.matches(REGULAR_ACCOUNT);
    }

    public static Bitmap addLogo(Bitmap bit, Bitmap bitMap) {

        // A null or zero-size base returns null. A null or zero-size logo returns the base
        // unchanged.
        if (bit == null) {
            return null;
        }
        if (bitMap == null) {
            return bit;
        }
        int wid = bit.getWidth();
        int hig = bit.getHeight();
        int wid1 = bitMap.getWidth();
        int hig1 = bitMap.getHeight();
        if (wid == 0 || hig == 0) return null;
        if (wid1 == 0 || hig1 == 0) return bit;

        // 放大缩小图片
        float scaleW = wid * 1.0f / 7 / wid1;//logo缩放至原图宽度的七分之一
        Bitmap bitmap = Bitmap.createBitmap(wid, hig, Bitmap.Config.ARGB_8888);// 创建一个新的和SRC长度宽度一样的位图
        Canvas cv = null;
        try {
            cv = new Canvas(bitmap);
            cv.drawBitmap(bit, 0, 0, null);// 在 0，0坐标开始画入src

            //缩放图片画布
            cv.scale(scaleW, scaleW, wid / 2, hig / 2);
            //居中画入logo
            cv.drawBitmap(bitMap, (wid - wid1) / 2, (hig - hig1) / 2, null);
            //保存
            cv.save();
            //存储
            cv.restore();
            return bitmap;
        } catch (Exception e) {
            e.getStackTrace();
        }
        return null;

    }


    /**
     * 将时间戳转为时间字符串
     *
     * @param timeStamp 时间戳
     * @return 时间字符串
     */
    public static String getTimestamp(String timeStamp, String format) {
        // timeStamp is in seconds and is multiplied by 1000 for Date. A null input returns an
        // empty string. A non-numeric input throws NumberFormatException. The result is formatted
        // in the device's default time zone.
        if(timeStamp == null){
            return "";
        }
        SimpleDateFormat sdf = new SimpleDateFormat(format);
        long lcc_time = Long.valueOf(timeStamp);
        return sdf.format(new Date(lcc_time * 1000L));
    }

    /**
     * 复制功能
     */
    public static boolean copy(String copyStr) {

        // Any exception, including a null con, returns false instead of being thrown.
        try {
            //获取剪贴板管理器
            ClipboardManager cm = (ClipboardManager) con.getSystemService(Context.CLIPBOARD_SERVICE);
            // 创建普通字符型ClipData
            ClipData mClipData = ClipData.newPlainText("Label", copyStr);
            // 将ClipData内容放到系统剪贴板里。
            cm.setPrimaryClip(mClipData);
            return true;
        } catch (Exception e) {
            return false;
        }

    }

    //将逗号分隔开的字符串  转换集合
    public static List<String> Separation(String str) {
        // Removes every space, then splits on commas. Example: "a, b,c" gives [a, b, c]. split
        // drops trailing empty items, so "a,b," gives [a, b]. An empty input returns a new
        // ArrayList. Other inputs return the fixed-size list from Arrays.asList, which cannot be
        // added to.
        List<String> list = new ArrayList<>();
        if (str == null || str.equals("")) {
            return list;
        } else {
            return Arrays.asList(str.replace(" ", "").split(","));
        }
    }

    /**
     * 获取第三方登录信息
     *
     * @param loginType
     * @param obj
     * @return
     */
    public static ThirdLoginBean getThirdLoginBean(String loginType, JSONObject obj) {
        // access_token is read for every type. The id key depends on which of the two handled
        // login type strings is passed, and any other type leaves id unset. A missing key throws
        // JSONException, and the method then returns null.
        MCLog.e("第三方登录用户信息", obj.toString());
        ThirdLoginBean thirdLoginBean = new ThirdLoginBean();
        try {
            //获取用户信息
            thirdLoginBean.token = obj.getString("access_token");

            //获取用户信息
            if (loginType.equals("QQ")) {
                thirdLoginBean.id = obj.getString("openid");
            } else if (loginType.equals("Wechat")) {
                thirdLoginBean.id = obj.getString("unionid");
            }
            return thirdLoginBean;
        } catch (JSONException e) {
            e.printStackTrace();
            Log.e("获取第三方用户信息异常：", e.toString());
        }
        return null;
    }

    /**
     * 通过时间戳判断是不是明天 和今天
     *
     * @param stamp
     * @return
     */
    public static boolean isTomorrow(String stamp) {

        // Finds today's local midnight in seconds by formatting the current time as a date and
        // parsing it back at 00:00:00.
        long time = TimeUtils.getNowMills() / 1000;
        String currentTime = getTimestamp(time + "", "yyyy-MM-dd");//得到当前时间
        long todayTime = TimeUtils.string2Millis(currentTime + " 00:00:00") / 1000;//获取今天00时
        long today = todayTime + 2 * 24 * 60 * 60;//今天00点 转时间戳,加2天的时间
        MCLog.e("时间戳", "今日：" + todayTime + "   明日：" + today + "    当前时间：" + currentTime);
        Long resultTime = Long.valueOf(stamp);
        // The window is open at both ends, with M as today's midnight: stamp must be greater than
        // M+86400 and less than M+172800. M+90000 returns true, and exactly M+86400 returns false.
        // stamp must be in seconds.
        if ((todayTime + 1 * 24 * 60 * 60) < resultTime && resultTime < today) {//明天的开始 与结束
            return true;
        }
        return false;
    }

    /**
     * 当前登录用户是否为游客
     */
    public static boolean isYK() {
        // Returns false when no guest record is stored. Otherwise the user counts as a guest only
        // when the guest account equals the current user's account.
        DBYkUser ykUser = SQLiteDbHelper.getYKUser();
        if (ykUser == null) {
            return false;
        }
        if (ykUser.account.equals(SQLiteDbHelper.getUser().account)) {
            return true;
        }
        return false;
    }

    //使用时间戳格式化时间
    public static String timeToDate(String time) {
        // Integer.parseInt limits input to the int range, and larger values throw
        // NumberFormatException. Seconds are converted to milliseconds as a long.
        SimpleDateFormat sdfsdf = new SimpleDateFormat("yyyy-MM-dd");
        Long lcc_time = Long.valueOf(time);
        int times = Integer.parseInt(time);
        String d = sdfsdf.format(new Date(times * 1000L));
        return d;
    }

    //使用时间戳格式化时间
    public static String getDate(String time) {
        // Same conversion as timeToDate, with dots between the date parts.
        SimpleDateFormat sdfsdf = new SimpleDateFormat("yyyy.MM.dd");
        Long lcc_time = Long.valueOf(time);
        int times = Integer.parseInt(time);
        String d = sdfsdf.format(new Date(times * 1000L));
        return d;
    }

    public static String timeToHour(String time) {
        // Same seconds-to-Date conversion, showing only 24-hour hours and minutes.
        SimpleDateFormat sdfsdf = new SimpleDateFormat("HH:mm");
        Long lcc_time = Long.valueOf(time);
        int times = Integer.parseInt(time);
        String d = sdfsdf.format(new Date(times * 1000L));
        return d;
    }

    //使用时间戳格式化为时分秒
    public static String timeToSecond(String time) {
        // Same conversion, showing hours, minutes and seconds.
        SimpleDateFormat sdfsdf = new SimpleDateFormat("HH:mm:ss");
        Long lcc_time = Long.valueOf(time);
        int times = Integer.parseInt(time);
        String d = sdfsdf.format(new Date(times * 1000L));
        return d;
    }

    public static UserInfo getUserInfo() {
        return null;
    }

    /**
     * 判断是否为有效的平台折扣
     *
     * @param new_fanli_show
     * @return
     */
    public static Boolean effectiveDiscount(String new_fanli_show) {
        // This is an exact string comparison: empty, "0", "0.00", "10" and "10.00" are not valid
        // discounts. A value such as "10.0" still counts as valid.
        if (TextUtils.isEmpty(new_fanli_show)
                || new_fanli_show.equals("0.00")
                || new_fanli_show.equals("10.00")
                || new_fanli_show.equals("0")
                || new_fanli_show.equals("10")
        ) {
            return false;
        }
        return true;
    }

    /**
     * setFilters replaces any filters already on the field, such as a length limit, with this one
     * filter.
     */
    public static void setEditTextInhibitInputSpeChat(EditText editText) {
        InputFilter filter = new InputFilter() {

            @Override
            public CharSequence filter(CharSequence source, int start, int end,
                                       Spanned dest, int dstart, int dend) {
                String speChat = "[`~!@#$%^&*()+=|{}':;',\\[\\].<>/?~！@#￥%……&*（）——+|{}【】‘；：”“’。，、？]";
                Pattern pattern = Pattern.compile(speChat);
                Matcher matcher = pattern.matcher(source.toString());
                // Returning "" drops the whole inserted chunk if it holds any listed character, so
                // pasting "ab#c" inserts nothing. Returning null keeps the input as typed.
                if (matcher.find()) {
                    return "";
                } else {
                    return null;
                }
            }

        };
        editText.setFilters(new InputFilter[]{filter});
    }

    public static void installAPK(String path) {
        try {
            if (con == null || TextUtils.isEmpty(path))
                return;
            File file = new File(path);
            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            String authority = con.getPackageName();
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                Uri contentUri = FileProvider.getUriForFile(con, authority + ".fileProvider", file);
                intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                intent.setDataAndType(contentUri, "application/vnd.android.package-archive");
            } else {
                intent.setDataAndType(Uri.fromFile(file), "application/vnd.android.package-archive");
            }
            con.startActivity(intent);
        } catch (Exception e) {
            ToastUtils.showShortToast(con, "跳转安装出现异常");
            MCLog.e("安装应用程序异常", e.toString());
        }
    }

    /**
     * 根据文件路径 获取包名
     *
     * @param filePath
     * @return
     */
    public static String getPackageName(String filePath) {
        // Reads the package name from an APK file on disk. The result is null when the archive
        // cannot be parsed.
        PackageInfo info = con.getPackageManager().getPackageArchiveInfo(filePath,
                PackageManager.GET_ACTIVITIES);
        String packagename = null;
        if (info != null) {
            packagename = info.applicationInfo.packageName;
            MCLog.e("游戏包名",packagename);
        }
        return packagename;
    }

    public static void OpenGame(String packageName) {
        // A null or empty name stops early with a toast before any launch intent is looked up.
        if (packageName == null || packageName.equals("")) {
            MCUtils.TS("包名为空，打开游戏失败");
            return;
        }
        con.startActivity(con.getPackageManager().getLaunchIntentForPackage(packageName));
    }

    /**
     * 字节单位换算
     */
    private static final int MB = 1024 * 1024;
    /**
     * 1024^3 = 1073741824 still fits in an int.
     */
    private static final int GB = 1024 * 1024 * 1024;
    private static final int KB = 1024;

    /**
     * Integer division picks the largest unit that the value reaches at least once. Example:
     * 1572864 gives 1.50MB. Values under 1024, including negatives, return plain bytes.
     * DecimalFormat rounds half-even by default.
     */
    public static String bytes2kb(long bytes) {
        DecimalFormat df = new DecimalFormat("0.00");
        if (bytes / GB >= 1) {//如果当前Byte的值大于等于1GB
            return df.format(bytes / (double) GB) + "GB";
        } else if (bytes / MB >= 1) {//如果当前Byte的值大于等于1MB
            return df.format(bytes / (double) MB) + "MB";
        } else if (bytes / KB >= 1) {//如果当前Byte的值大于等于1KB
            return df.format(bytes / (double) KB) + "KB";
        } else {
            return bytes + "B";
        }
    }

    /**
     * 调用系统浏览器
     *
     * @param activity
     * @param currentUrl
     */
    public static void toBrowser(Activity activity, String currentUrl) {
        // An empty link stops with a toast. Otherwise any app that handles ACTION_VIEW for the URI
        // is started, and a failure is logged and shown as a toast.
        if (TextUtils.isEmpty(currentUrl)) {
            MCUtils.TS("跳转失败，链接为空");
            return;
        }
        try {
            Intent intent = new Intent();
            intent.setAction("android.intent.action.VIEW");
            Uri content_url = Uri.parse(currentUrl);
            intent.setData(content_url);
            activity.startActivity(intent);
        } catch (Exception e) {
            MCLog.e("TbsReaderView", e.toString());
            MCUtils.TS("跳转异常，请稍候再试");
        }
    }

}
