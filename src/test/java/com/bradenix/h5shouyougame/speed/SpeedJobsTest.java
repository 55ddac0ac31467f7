package com.bradenix.h5shouyougame.speed;

import static com.bradenix.h5shouyougame.AppTestSupport.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import com.bradenix.h5shouyougame.R;
import com.bradenix.h5shouyougame.db.SQLiteDbHelper;
import com.bradenix.h5shouyougame.tools.ClickGo;
import com.bradenix.h5shouyougame.ui.activity.LoginActivity;
import com.bradenix.h5shouyougame.ui.activity.MainActivity;
import com.bradenix.h5shouyougame.ui.activity.WelcomeActivity;

import java.io.IOException;

import java.util.ArrayList;
import java.util.List;

import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The speed-up module, opened as a server route opens it (ClickGo with the class name). */
@RunWith(RobolectricTestRunner.class)
public class SpeedJobsTest {

    /** Screens this test opened: destroyed after it, so those that registered on the bus get no later test's posts. */
    private static final List<ActivityController<?>> OPENED = new ArrayList<>();

    private static <T extends Activity> T keep(ActivityController<T> c) {
        OPENED.add(c);
        return c.get();
    }

    @After
    public void tearDown() {
        for (ActivityController<?> c : OPENED) {
            try {
                c.pause().stop().destroy();
            } catch (RuntimeException ignored) {
                // already finished
            }
        }
        OPENED.clear();
    }

    @Before
    public void setUp() {
        freshStart();
        // the speed screen pings this host: this machine, never the address the code names
        System.setProperty("speed.ping.host", "127.0.0.1");
    }

    private static void login(String account) {
        LoginActivity login = keep(Robolectric.buildActivity(LoginActivity.class).setup());
        ((EditText) login.findViewById(R.id.edit_account)).setText(account);
        ((EditText) login.findViewById(R.id.edit_pass)).setText("123456");
        login.findViewById(R.id.btn_login).performClick();
        waitUntil(() -> SQLiteDbHelper.getUser() != null);
    }

    /** A fresh account (12 characters, no nickname) registered on the API stand-in. */
    private static String newUser() throws IOException {
        String account = "sp" + (1000000000L + System.nanoTime() % 1000000000L);
        RequestBody form = new FormBody.Builder().add("account", account).add("password", "123456").build();
        new OkHttpClient().newCall(new Request.Builder().url(startApi() + "/app2.php/user/register").post(form).build()).execute().close();
        return account;
    }

    /** Starts the app from its launcher (consent accepted), then follows the route a server item sends for the speed screen. */
    private static SpeedMainActivity openSpeed() {
        Application app = RuntimeEnvironment.getApplication();
        Intent launch = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.getPackageName());
        Activity welcome = keep(Robolectric.buildActivity(WelcomeActivity.class, launch).setup());
        ShadowDialog.getLatestDialog().findViewById(R.id.goon).performClick();
        Intent home = nextStarted(welcome);
        passTime(1100); // the launcher opens the app's database a second after the consent
        MainActivity main = keep(Robolectric.buildActivity(MainActivity.class, home).setup());
        ClickGo.ClickGo(main, "com.bradenix.h5shouyougame.speed.SpeedMainActivity", "1");
        Intent route = shadowOf(main).getNextStartedActivity();
        assertEquals(SpeedMainActivity.class.getName(), route.getComponent().getClassName());
        return keep(Robolectric.buildActivity(SpeedMainActivity.class, route).setup());
    }

    /** The latest toast's text (utilcode's ToastUtils shows it in its own view). */
    private static String toast() {
        passTime(10);
        Toast t = ShadowToast.getLatestToast();
        if (t == null || ShadowToast.getTextOfLatestToast() != null) return ShadowToast.getTextOfLatestToast();
        return t.getView() == null ? null : String.join("", texts(t.getView()));
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    @Test
    public void pickingAnAppAndSpeedingUpShowsTheResultAndStopResetsIt() {
        SpeedMainActivity speed = openSpeed();
        View start = speed.findViewById(R.id.start_speed);

        // no user: the button sends to login
        start.performClick();
        assertEquals("请先登录", toast());
        assertEquals(LoginActivity.class.getName(), shadowOf(speed).getNextStartedActivity().getComponent().getClassName());

        login("tester1");
        start.performClick();
        assertEquals("请先选择应用", toast());

        // pick an installed app from the list screen
        speed.findViewById(R.id.app_icon).performClick();
        Intent pick = shadowOf(speed).getNextStartedActivity();
        assertEquals(AppListActivity.class.getName(), pick.getComponent().getClassName());
        AppListActivity list = keep(Robolectric.buildActivity(AppListActivity.class, pick).setup());
        RecyclerView apps = list.findViewById(R.id.recycle);
        apps.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        apps.layout(0, 0, 1080, 1920);
        assertTrue(apps.getChildCount() > 0);
        TextView first = apps.getChildAt(0).findViewById(R.id.item_tv);
        String label = first.getText().toString();
        first.performClick();
        assertTrue(list.isFinishing());
        assertEquals(label, text(speed, R.id.app_name));

        // speed up: the wave dialog runs, then the result shows (no ping answer here, so it counts as congested)
        start.performClick();
        Dialog wave = ShadowDialog.getLatestDialog();
        assertTrue(wave instanceof SpeedDialog);
        assertFalse(start.isEnabled());
        passTime(4000);
        assertFalse(wave.isShowing());
        assertEquals("加速成功", toast());
        assertTrue(start.isEnabled());
        assertEquals("停止加速", text(speed, R.id.start_speed));
        assertEquals("ms", text(speed, R.id.speed_tx_1));
        assertEquals("拥堵", text(speed, R.id.speed_tx_2));
        int gain = Integer.parseInt(text(speed, R.id.speed_tx_3).replace("%", ""));
        assertTrue(gain >= 10 && gain < 20);

        // a second press stops the speed-up
        start.performClick();
        assertEquals("立即加速", text(speed, R.id.start_speed));
        assertEquals("--", text(speed, R.id.speed_tx_1));
        assertEquals("--", text(speed, R.id.speed_tx_3));
    }

    @Test
    public void profilePageShowsTheSignedInAccountFromTheServer() throws IOException {
        SpeedMainActivity speed = openSpeed();
        speed.findViewById(R.id.gomy).performClick();
        Intent my = shadowOf(speed).getNextStartedActivity();
        assertEquals(SpeedMyActivity.class.getName(), my.getComponent().getClassName());

        SpeedMyActivity out = keep(Robolectric.buildActivity(SpeedMyActivity.class, my).setup());
        assertEquals(View.VISIBLE, out.findViewById(R.id.login).getVisibility());
        out.findViewById(R.id.login).performClick();
        assertEquals(LoginActivity.class.getName(), shadowOf(out).getNextStartedActivity().getComponent().getClassName());

        // a user with no nickname: the account shows, cut to 8 characters
        String account = newUser();
        login(account);
        SpeedMyActivity in = keep(Robolectric.buildActivity(SpeedMyActivity.class, my).setup());
        TextView name = in.findViewById(R.id.register);
        waitUntil(() -> !name.isEnabled());
        assertEquals(View.GONE, in.findViewById(R.id.login).getVisibility());
        assertEquals(account.substring(0, 8) + "...", name.getText().toString());
    }
}
