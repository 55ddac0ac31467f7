package com.bradenix.h5shouyougame.ui.activity;

import static com.bradenix.h5shouyougame.AppTestSupport.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.bradenix.h5shouyougame.R;
import com.bradenix.h5shouyougame.db.SQLiteDbHelper;
import com.bradenix.h5shouyougame.ui.fragment.HomeMyFragment;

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

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class AccountJobsTest {

    private Application app;
    private final List<ActivityController<?>> opened = new ArrayList<>();
    private ActivityController<MainActivity> mainCtl;

    @Before
    public void setUp() {
        startApi();
        app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        SQLiteDbHelper.sqLiteOpenHelper = null;
    }

    @After
    public void tearDown() {
        for (int i = opened.size() - 1; i >= 0; i--) {
            try {
                opened.get(i).pause().stop().destroy();
            } catch (RuntimeException ignored) {
            }
        }
    }

    // ------------------------------------------------------------------ helpers

    /** The launcher, the consent sheet, then MainActivity. */
    private MainActivity openMain() {
        Intent launch = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.getPackageName());
        WelcomeActivity welcome = keep(Robolectric.buildActivity(WelcomeActivity.class, launch).setup()).get();
        ShadowDialog.getLatestDialog().findViewById(R.id.goon).performClick();
        mainCtl = keep(Robolectric.buildActivity(MainActivity.class, nextStarted(welcome)).setup());
        return mainCtl.get();
    }

    private <T extends Activity> ActivityController<T> keep(ActivityController<T> c) {
        opened.add(c);
        return c;
    }

    /** Waits for from to start cls and brings that screen up. */
    private <T extends Activity> T follow(Activity from, Class<T> cls) {
        Intent next = nextStarted(from);
        assertEquals(cls.getName(), next.getComponent().getClassName());
        return keep(Robolectric.buildActivity(cls, next).setup()).get();
    }

    /** The my page (MainActivity's "my" button). */
    private View myPage(MainActivity main) {
        main.findViewById(R.id.btn_my).performClick();
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof HomeMyFragment) {
                return f.getView();
            }
        }
        throw new AssertionError("no HomeMyFragment");
    }

    /** MainActivity comes to the front again (its pages reload). */
    private void backToMain() {
        mainCtl.pause().resume();
    }

    private static void type(Activity a, int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
    }

    private static void click(Activity a, int id) {
        a.findViewById(id).performClick();
    }

    private static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    private void waitToast(String text) {
        waitUntil(() -> text.equals(toast()));
    }

    // ------------------------------------------------------------------ jobs

    @Test
    public void loginFromTheMyPageKeepsTheUserAndShowsTheProfile() {
        MainActivity main = openMain();
        View my = myPage(main);
        assertEquals(View.VISIBLE, my.findViewById(R.id.layout_login_on).getVisibility());
        my.findViewById(R.id.btn_login).performClick();
        LoginActivity login = follow(main, LoginActivity.class);
        type(login, R.id.edit_account, "tester1");
        type(login, R.id.edit_pass, "123456");
        click(login, R.id.btn_login);
        waitUntil(login::isFinishing);
        assertEquals("tester1", SQLiteDbHelper.getUser().account);
        backToMain();
        TextView uid = my.findViewById(R.id.tv_account);
        waitUntil(() -> uid.getText().toString().startsWith("UID"));
        System.out.println(texts(my));
    }
}
