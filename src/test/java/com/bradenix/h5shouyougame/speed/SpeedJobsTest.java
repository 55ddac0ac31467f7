package com.bradenix.h5shouyougame.speed;

import static com.bradenix.h5shouyougame.AppTestSupport.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.bradenix.h5shouyougame.R;
import com.bradenix.h5shouyougame.tools.ClickGo;
import com.bradenix.h5shouyougame.ui.activity.LoginActivity;
import com.bradenix.h5shouyougame.ui.activity.MainActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** The speed-up module, opened as a server route opens it (ClickGo with the class name). */
@RunWith(RobolectricTestRunner.class)
public class SpeedJobsTest {

    @After
    public void tearDown() {
        closeScreens();
    }

    @Before
    public void setUp() {
        freshStart();
        // the speed screen pings this host: this machine, never the address the code names
        System.setProperty("speed.ping.host", "127.0.0.1");
    }

    /** Starts the app from its launcher (consent accepted), then follows the route a server item sends for the speed screen. */
    private static SpeedMainActivity openSpeed() {
        MainActivity main = startApp();
        ClickGo.ClickGo(main, "com.bradenix.h5shouyougame.speed.SpeedMainActivity", "1");
        return follow(main, SpeedMainActivity.class);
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
        AppListActivity list = open(AppListActivity.class, pick);
        TextView first = row(list.findViewById(R.id.recycle), 0).findViewById(R.id.item_tv);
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
    public void profilePageShowsTheSignedInAccountFromTheServer() {
        SpeedMainActivity speed = openSpeed();
        speed.findViewById(R.id.gomy).performClick();
        Intent my = shadowOf(speed).getNextStartedActivity();
        assertEquals(SpeedMyActivity.class.getName(), my.getComponent().getClassName());

        SpeedMyActivity out = open(SpeedMyActivity.class, my);
        assertEquals(View.VISIBLE, out.findViewById(R.id.login).getVisibility());
        out.findViewById(R.id.login).performClick();
        assertEquals(LoginActivity.class.getName(), shadowOf(out).getNextStartedActivity().getComponent().getClassName());

        // a user with no nickname: the account shows, cut to 8 characters
        String account = newUser();
        login(account);
        SpeedMyActivity in = open(SpeedMyActivity.class, my);
        TextView name = in.findViewById(R.id.register);
        waitUntil(() -> !name.isEnabled());
        assertEquals(View.GONE, in.findViewById(R.id.login).getVisibility());
        assertEquals(account.substring(0, 8) + "...", name.getText().toString());
    }
}
