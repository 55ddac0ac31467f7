package com.bradenix.h5shouyougame.ui.activity;

import static com.bradenix.h5shouyougame.AppTestSupport.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.ResolveInfo;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import android.view.View;
import org.robolectric.RuntimeEnvironment;

import com.bradenix.h5shouyougame.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class StartChainTest {

    private Application app;

    @Before
    public void setUp() {
        freshStart();
        app = RuntimeEnvironment.getApplication();
    }

    private Activity launch() {
        Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.getPackageName());
        List<ResolveInfo> found = app.getPackageManager().queryIntentActivities(main, 0);
        assertEquals(1, found.size());
        assertEquals(WelcomeActivity.class.getName(), found.get(0).activityInfo.name);
        return Robolectric.buildActivity(WelcomeActivity.class, main).setup().get();
    }

    @Test
    public void acceptingTheConsentSheetLeadsToTheHomePageFilledFromTheServer() {
        Activity welcome = launch();
        Dialog sheet = ShadowDialog.getLatestDialog();
        assertNotNull(sheet);
        sheet.findViewById(R.id.goon).performClick();
        Intent next = nextStarted(welcome);
        assertNotNull(next);
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());

        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class, next).setup();
        MainActivity main = controller.get();
        RecyclerView boutique = main.findViewById(R.id.home_Boutique_game);
        ViewPager banner = (ViewPager) ((ViewGroup) main.findViewById(R.id.home_banner)).getChildAt(0);
        waitUntil(() -> boutique.getAdapter() != null && boutique.getAdapter().getItemCount() > 0
                && banner.getAdapter() != null && banner.getAdapter().getCount() > 0);
        boutique.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        boutique.layout(0, 0, 720, boutique.getMeasuredHeight());
        assertTrue(texts(boutique).contains("仙侠传说"));
    }

    @Test
    public void decliningTheConsentSheetEndsTheApp() {
        Activity welcome = launch();
        ShadowDialog.getLatestDialog().findViewById(R.id.close).performClick();
        assertTrue(welcome.isFinishing());
        passTime(3000);
        assertNull(shadowOf(welcome).getNextStartedActivity());
    }
}
