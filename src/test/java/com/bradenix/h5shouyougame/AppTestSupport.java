package com.bradenix.h5shouyougame;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.content.FileProvider;

import com.blankj.utilcode.util.BusUtils;
import com.blankj.utilcode.util.Utils;
import com.bradenix.h5shouyougame.base.BaseApplication;
import com.bradenix.h5shouyougame.db.SQLiteDbHelper;
import com.bradenix.h5shouyougame.third.ThirdUtils;
import com.bradenix.h5shouyougame.tools.MCUtils;
import com.bradenix.h5shouyougame.ui.fragment.HomeHomeFragment;
import com.lzy.okgo.OkGo;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.function.BooleanSupplier;

import apiserver.ApiServer;
import okhttp3.Dispatcher;
import okhttp3.OkHttpClient;

/** Test helpers: the API stand-in on a free local port, and driving the main looper as a device would. */
public final class AppTestSupport {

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
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** Lets time pass on the main looper (timers and delayed messages run). */
    public static void passTime(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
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
}
