package com.bradenix.h5shouyougame;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.FileProvider;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.BusUtils;
import com.blankj.utilcode.util.Utils;
import com.bradenix.h5shouyougame.base.BaseApplication;
import com.bradenix.h5shouyougame.db.SQLiteDbHelper;
import com.bradenix.h5shouyougame.third.ThirdUtils;
import com.bradenix.h5shouyougame.tools.MCUtils;
import com.bradenix.h5shouyougame.ui.activity.LoginActivity;
import com.bradenix.h5shouyougame.ui.activity.MainActivity;
import com.bradenix.h5shouyougame.ui.activity.WelcomeActivity;
import com.bradenix.h5shouyougame.ui.fragment.HomeHomeFragment;
import com.bradenix.h5shouyougame.ui.fragment.HomeMyFragment;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.lzy.okgo.OkGo;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.function.BooleanSupplier;
import java.util.function.Supplier;
import java.util.stream.Collectors;

import apiserver.ApiServer;
import okhttp3.Dispatcher;
import okhttp3.OkHttpClient;

/**
 * Test helpers: the API stand-in on a free local port, driving the main looper as a device would, and the app's screens used as a
 * person uses them.
 */
public final class AppTestSupport {

    /** The games of the stand-in's data, to pick them out of a screen's texts. */
    public static final List<String> GAMES = List.of("仙侠传说", "消除乐园", "三国霸业", "极速飞车", "萌宠物语", "武侠江湖", "王城争霸", "星际射手");

    /** Screens the test opened: closeScreens() destroys them after it, so those registered on the bus get no later test's posts. */
    private static final List<ActivityController<?>> OPENED = new ArrayList<>();
    private static int seq;

    private AppTestSupport() {
    }

    /** Starts the API stand-in once per JVM and points the app at it (HttpCom reads api.url when it loads). */
    public static synchronized String startApi() {
        if (System.getProperty("api.url") == null) {
            System.setProperty("api.url", ApiServer.start(0).baseUrl());
        }
        return System.getProperty("api.url");
    }

    /** Runs the main looper as time passes, letting background requests answer, until the condition holds (10 s at most). */
    public static void waitUntil(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            if (condition.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("condition not met in 10 s");
            }
            sleep(20);
        }
    }

    /** Lets time pass on the main looper (timers and delayed messages run). */
    public static void passTime(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    /** Lets time pass on the main looper and on the clock alike, while answers from the stand-in arrive. */
    public static void settle(long millis) {
        for (long t = 0; t < millis; t += 50) {
            passTime(50);
            sleep(50);
        }
    }

    /** The texts shown in a view tree, in order. */
    public static List<String> texts(View root) {
        List<String> out = new ArrayList<>();
        collect(root, out);
        return out;
    }

    private static void collect(View v, List<String> out) {
        if (v.getVisibility() != View.VISIBLE) {
            return;
        }
        if (v instanceof TextView && ((TextView) v).getText().length() > 0) {
            out.add(((TextView) v).getText().toString());
        }
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) {
                collect(g.getChildAt(i), out);
            }
        }
    }

    /** Waits for the given activity to start another one, and returns its intent. */
    public static Intent nextStarted(Activity activity) {
        waitUntil(() -> shadowOf(activity).peekNextStartedActivity() != null);
        return shadowOf(activity).getNextStartedActivity();
    }

    /** The last SMS code the API stand-in sent to this phone (its log prints the same). */
    public static String smsCode(String phone) {
        return ApiServer.latest().lastSmsCode(phone);
    }

    /**
     * Puts the process back as a fresh start of the app has it, before a test. Robolectric gives each test a new application,
     * but statics of the app and its libraries live on in this JVM: reset those the app sets while it runs.
     */
    public static void freshStart() {
        startApi();
        Application app = RuntimeEnvironment.getApplication();
        // requests the last test left in flight answer now, into its own screens, before the reset below (5 s at most)
        if (lastHttp != null && lastHttp != OkGo.getInstance().getOkHttpClient()) {
            Dispatcher old = lastHttp.dispatcher();
            for (long end = System.currentTimeMillis() + 5000; inFlight(old) > 0 && System.currentTimeMillis() < end; ) {
                sleep(20);
            }
            shadowOf(Looper.getMainLooper()).idle();
        }
        lastHttp = OkGo.getInstance().getOkHttpClient();
        OPENED.clear();   // screens of a test class that closes none (they belong to the last application)
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // ButterKnife's tap guard, lifted by a main-looper post that a test ending right after a tap leaves unrun
        butterknife.internal.ButterKnifeClicks.enable();
        // the app's statics, as their declarations have them (the DB helper would still hold the last test's database)
        SQLiteDbHelper.sqLiteOpenHelper = null;
        BaseApplication.appconfigBean = null;
        BaseApplication.VersionCode = null;
        MCUtils.loadingDialog = null;
        MCUtils.QQ = "";
        MCUtils.APP_COPYRIGHT = null;
        MCUtils.SMALL_ACCOUNT_URL = "";
        MCUtils.SMALL_ACCOUNT_IS_OPEN = false;
        MCUtils.shareBean = null;
        MCUtils.otherPagerReceived = false;
        MCUtils.gameType = "";
        HomeHomeFragment.gameType = null;
        ThirdUtils.order_id = null;
        try {
            // FileProvider's roots, read from the last test's directories
            ((Map<?, ?>) field(FileProvider.class, "sCache").get(null)).clear();
            // BusUtils: every object registered by earlier tests' screens (a post would reach them); the tag table stays
            Object bus = field(Class.forName("com.blankj.utilcode.util.BusUtils$LazyHolder"), "INSTANCE").get(null);
            ((Map<?, ?>) field(BusUtils.class, "mClassName_BusesMap").get(bus)).clear();
            ((Map<?, ?>) field(BusUtils.class, "mClassName_Tag_Arg4StickyMap").get(bus)).clear();
            // utilcode: not yet initialised (its list would hold the earlier tests' activities); getApp() initialises it again
            Field sApp = field(Utils.class, "sApp");
            if (sApp.get(null) != null) {
                Method unInit = Class.forName("com.blankj.utilcode.util.UtilsBridge").getDeclaredMethod("unInit", Application.class);
                unInit.setAccessible(true);
                unInit.invoke(null, sApp.get(null));
                sApp.set(null, null);
            }
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
        // no dialog shown yet (the last test's answers may have shown some above): getLatestDialog() names only this test's
        ShadowDialog.reset();
    }

    /** The app's HTTP client when the last test started (each application makes its own). */
    private static OkHttpClient lastHttp;

    /** Waits until every request the app has sent has answered and its callback has run (those callbacks may send more). */
    public static void waitForAnswers() {
        Dispatcher http = OkGo.getInstance().getOkHttpClient().dispatcher();
        do {
            waitUntil(() -> inFlight(http) == 0);
            shadowOf(Looper.getMainLooper()).idle();
        } while (inFlight(http) > 0);
    }

    private static int inFlight(Dispatcher http) {
        return http.runningCallsCount() + http.queuedCallsCount();
    }

    private static void sleep(long millis) {
        try {
            Thread.sleep(millis);
        } catch (InterruptedException e) {
            throw new AssertionError(e);
        }
    }

    private static Field field(Class<?> type, String name) throws NoSuchFieldException {
        Field f = type.getDeclaredField(name);
        f.setAccessible(true);
        return f;
    }

    // ------------------------------------------------------------------ the app started as a person starts it

    /** The manifest's LAUNCHER activity (WelcomeActivity, the only one), started as the system starts it. */
    public static WelcomeActivity launch() {
        Application app = RuntimeEnvironment.getApplication();
        Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.getPackageName());
        List<ResolveInfo> found = app.getPackageManager().queryIntentActivities(main, 0);
        assertEquals(1, found.size());
        assertEquals(WelcomeActivity.class.getName(), found.get(0).activityInfo.name);
        return open(WelcomeActivity.class, main);
    }

    /**
     * Accepts the launcher's consent sheet; returns the intent it starts MainActivity with. The launcher sets up the database in a
     * main-looper message 1 s after the consent but starts MainActivity from a wall-clock timer after 2.5 s: on a device the first
     * has run by then, while the looper's clock here can fall behind the wall clock. So that second passes first.
     */
    public static Intent acceptConsent(WelcomeActivity welcome) {
        ShadowDialog.getLatestDialog().findViewById(R.id.goon).performClick();
        Intent main = next(welcome, MainActivity.class);
        passTime(1000);
        return main;
    }

    /** The launcher, its consent sheet accepted, then the main screen. */
    public static MainActivity startApp() {
        return open(MainActivity.class, acceptConsent(launch()));
    }

    // ------------------------------------------------------------------ screens

    /** Keeps the screen to close it after the test. */
    public static <T extends Activity> T keep(ActivityController<T> c) {
        OPENED.add(c);
        return c.get();
    }

    /** Brings a screen up for this intent (kept to close after the test). */
    public static <T extends Activity> T open(Class<T> screen, Intent intent) {
        return keep(Robolectric.buildActivity(screen, intent).setup());
    }

    public static ActivityController<?> controllerOf(Activity a) {
        for (ActivityController<?> c : OPENED) {
            if (c.get() == a) {
                return c;
            }
        }
        throw new AssertionError("not opened here: " + a);
    }

    /** The screen comes to the front again. */
    public static void resume(Activity a) {
        controllerOf(a).pause().resume();
    }

    /** Closes the screens the test opened, newest first (for an @After). */
    public static void closeScreens() {
        for (int i = OPENED.size() - 1; i >= 0; i--) {
            try {
                OPENED.get(i).pause().stop().destroy();
            } catch (RuntimeException ignored) {
                // already destroyed
            }
        }
        OPENED.clear();
    }

    /** Waits for from to start another screen, which must be this one; its intent. */
    public static Intent next(Activity from, Class<?> screen) {
        Intent next = nextStarted(from);
        assertEquals(screen.getName(), next.getComponent().getClassName());
        return next;
    }

    /** Waits for from to start this screen and brings it up. */
    public static <T extends Activity> T follow(Activity from, Class<T> screen) {
        return open(screen, next(from, screen));
    }

    /** The intent the activity started for this screen (others it started before are passed over). */
    public static Intent started(Activity from, Class<? extends Activity> screen) {
        return startedFor(() -> shadowOf(from).getNextStartedActivity(), screen);
    }

    /** Waits for the next intent for this component among those started (others started before are passed over). */
    public static Intent startedFor(Supplier<Intent> next, Class<?> component) {
        Intent[] found = new Intent[1];
        waitUntil(() -> {
            for (Intent i = next.get(); i != null; i = next.get()) {
                if (i.getComponent() != null && i.getComponent().getClassName().equals(component.getName())) {
                    found[0] = i;
                    return true;
                }
            }
            return false;
        });
        return found[0];
    }

    /** Brings up the screen the activity started (others it started before are passed over). */
    public static <T extends Activity> T openStarted(Activity from, Class<T> screen) {
        return open(screen, started(from, screen));
    }

    /** The activity's fragment of this class, once it has its view. */
    public static <T extends Fragment> T fragment(FragmentActivity a, Class<T> type) {
        waitUntil(() -> a.getSupportFragmentManager().getFragments().stream().anyMatch(f -> type.isInstance(f) && f.getView() != null));
        for (Fragment f : a.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f) && f.getView() != null) {
                return type.cast(f);
            }
        }
        throw new AssertionError("no " + type.getSimpleName());
    }

    /** The "my" page of the main screen (its "my" button tapped; other pages hold views with the same ids). */
    public static View myPage(MainActivity main) {
        click(main, R.id.btn_my);
        return fragment(main, HomeMyFragment.class).getView();
    }

    /** Logs the account (password 123456) in on the app's login screen; returns the token the app keeps. */
    public static String login(String account) {
        logInOn(open(LoginActivity.class, null), account, "123456");
        assertEquals(account, SQLiteDbHelper.getUser().account);
        return SQLiteDbHelper.getUser().token;
    }

    public static void logInOn(LoginActivity login, String account, String password) {
        ((EditText) login.findViewById(R.id.edit_account)).setText(account);
        ((EditText) login.findViewById(R.id.edit_pass)).setText(password);
        click(login, R.id.btn_login);
        waitUntil(login::isFinishing);
    }

    // ------------------------------------------------------------------ views

    /** A tap: ButterKnife ignores a second tap until the looper has run, as on a device. */
    public static void click(View v) {
        passTime(0);
        assertTrue(v.performClick());
        passTime(0);
    }

    public static void click(Activity a, int id) {
        click(a.findViewById(id));
    }

    public static String text(View v) {
        return ((TextView) v).getText().toString();
    }

    public static String text(View root, int id) {
        return text(root.findViewById(id));
    }

    public static String text(Activity a, int id) {
        return text(a.findViewById(id));
    }

    public static String text(Dialog d, int id) {
        return text(d.findViewById(id));
    }

    /** The text view under v showing exactly this text (null if none). */
    public static TextView viewWithText(View v, String text) {
        if (v instanceof TextView && text.contentEquals(((TextView) v).getText())) {
            return (TextView) v;
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                TextView found = viewWithText(((ViewGroup) v).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Lays a list out on a phone-sized area (1080 px wide, up to 5000 high) so its rows exist. */
    public static RecyclerView layout(RecyclerView list) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(5000, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 1080, Math.max(list.getMeasuredHeight(), 2000));
        return list;
    }

    /** The row at this position of a list, laid out. */
    public static View row(RecyclerView list, int position) {
        RecyclerView.ViewHolder h = layout(list).findViewHolderForAdapterPosition(position);
        assertNotNull("row " + position, h);
        return h.itemView;
    }

    /** The game names of a list's rows, each scrolled into view. */
    public static List<String> rowGames(RecyclerView list) {
        List<String> out = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            list.scrollToPosition(i);
            passTime(100);
            out.addAll(texts(list.findViewHolderForAdapterPosition(i).itemView).stream().filter(GAMES::contains).collect(Collectors.toList()));
        }
        return out;
    }

    /** The latest toast's text (utilcode's ToastUtils shows its text in a view of its own). */
    public static String toast() {
        Toast t = ShadowToast.getLatestToast();
        String text = ShadowToast.getTextOfLatestToast();
        if (t == null || text != null && !text.isEmpty() || t.getView() == null) {
            return text;
        }
        return String.join("", texts(t.getView()));
    }

    public static void waitToast(String text) {
        waitUntil(() -> text.equals(toast()));
    }

    /** The shown dialog of this class whose owner is this activity (null if none). */
    public static Dialog dialogOf(Activity owner, Class<? extends Dialog> type) {
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            Context c = d.getContext();
            while (c != owner && c instanceof ContextWrapper) {
                c = ((ContextWrapper) c).getBaseContext();
            }
            if (type.isInstance(d) && c == owner && d.isShowing()) {
                return d;
            }
        }
        return null;
    }

    /** The latest dialog, once it is one of this class. */
    public static <T extends Dialog> T latest(Class<T> type) {
        waitUntil(() -> type.isInstance(ShadowDialog.getLatestDialog()));
        return type.cast(ShadowDialog.getLatestDialog());
    }

    /** The URL the screen's web view loaded last. */
    public static String lastUrl(Activity page) {
        return shadowOf(webView(page.getWindow().getDecorView())).getLastLoadedUrl();
    }

    private static WebView webView(View v) {
        if (v instanceof WebView) {
            return (WebView) v;
        }
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            WebView w = webView(((ViewGroup) v).getChildAt(i));
            if (w != null) {
                return w;
            }
        }
        return null;
    }

    public static String clipboard() {
        ClipData c = ((ClipboardManager) RuntimeEnvironment.getApplication().getSystemService(Context.CLIPBOARD_SERVICE)).getPrimaryClip();
        return c == null ? null : c.getItemAt(0).getText().toString();
    }

    /** A phone on which the Alipay app is installed (it answers the alipays:// scheme). */
    public static void installAlipay() {
        ResolveInfo info = new ResolveInfo();
        info.activityInfo = new ActivityInfo();
        info.activityInfo.packageName = "com.eg.android.AlipayGphone";
        info.activityInfo.name = "com.alipay.mobile.quinox.SchemeLauncherActivity";
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager())
                .addResolveInfoForIntent(new Intent(Intent.ACTION_VIEW, Uri.parse("alipays://platformapi/startApp")), info);
    }

    // ------------------------------------------------------------------ the stand-in, as another client or a browser uses it

    /** A name no account has yet (10 to 13 letters and digits, a letter first). */
    public static String newName() {
        return "user" + Long.toString(System.currentTimeMillis() % 1000000000L, 36) + (seq++);
    }

    /** A fresh account registered on the API stand-in (password 123456, no nickname); its name. */
    public static String newUser() {
        String name = newName();
        assertEquals(200, api("user/register", "account", name, "password", "123456").get("code").getAsInt());
        return name;
    }

    /** One POST to the app's API on the stand-in, as the app's server would get it; the answer. */
    public static JsonObject api(String path, String... form) {
        return JsonParser.parseString(post(startApi() + "/app2.php/" + path, form)).getAsJsonObject();
    }

    /** A form POST of these name/value pairs, as a browser sends it; the page it answers (an error page too). */
    public static String post(String url, String... form) {
        try {
            StringBuilder b = new StringBuilder();
            for (int i = 0; i + 1 < form.length; i += 2) {
                b.append(i == 0 ? "" : "&").append(URLEncoder.encode(form[i], "UTF-8")).append('=').append(URLEncoder.encode(form[i + 1], "UTF-8"));
            }
            HttpURLConnection c = (HttpURLConnection) new URL(url).openConnection();
            c.setRequestMethod("POST");
            c.setDoOutput(true);
            c.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
            try (OutputStream out = c.getOutputStream()) {
                out.write(b.toString().getBytes(StandardCharsets.UTF_8));
            }
            try (InputStream in = c.getResponseCode() < 400 ? c.getInputStream() : c.getErrorStream()) {
                return new String(in.readAllBytes(), StandardCharsets.UTF_8);
            }
        } catch (IOException e) {
            throw new AssertionError(e);
        }
    }

    /** A page as a browser gets it. */
    public static String get(String url) {
        return new String(bytes(url), StandardCharsets.UTF_8);
    }

    public static byte[] bytes(String url) {
        try (InputStream in = new URL(url).openStream()) {
            return in.readAllBytes();
        } catch (IOException e) {
            throw new AssertionError(e);
        }
    }
}
