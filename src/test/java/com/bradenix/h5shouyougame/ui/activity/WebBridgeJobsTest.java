package com.bradenix.h5shouyougame.ui.activity;

import static com.bradenix.h5shouyougame.AppTestSupport.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;

import com.bradenix.h5shouyougame.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class WebBridgeJobsTest {
    private Application app;

    @Before
    public void setUp() {
        startApi();
        app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    @Test
    public void probe() {
        long t0 = System.currentTimeMillis();
        WelcomeActivity welcome = Robolectric.buildActivity(WelcomeActivity.class, new Intent(Intent.ACTION_MAIN)).setup().get();
        Dialog sheet = ShadowDialog.getLatestDialog();
        sheet.findViewById(R.id.btn_xieyi).performClick();
        Intent web = shadowOf(welcome).getNextStartedActivity();
        System.out.println("PROBE web " + web + " " + web.getExtras());
        LoadH5GameActivity lh5 = Robolectric.buildActivity(LoadH5GameActivity.class, web).setup().get();
        android.webkit.WebView sys = (android.webkit.WebView) lh5.txWebview.getView();
        System.out.println("PROBE loaded " + shadowOf(sys).getLastLoadedUrl() + " js=" + shadowOf(sys).getJavascriptInterface("mengchuang"));
        sheet.findViewById(R.id.goon).performClick();
        waitUntil(() -> welcome.advOk || shadowOf(welcome).peekNextStartedActivity() != null);
        System.out.println("PROBE advOk=" + welcome.advOk + " after " + (System.currentTimeMillis() - t0));
        Intent next = nextStarted(welcome);
        System.out.println("PROBE next " + next + " " + next.getExtras() + " after " + (System.currentTimeMillis() - t0) + " " + welcome.tvJeep.getText());
    }
}
