package com.bradenix.h5shouyougame;

import static com.bradenix.h5shouyougame.AppTestSupport.*;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.bradenix.h5shouyougame.ui.activity.MainActivity;
import com.bradenix.h5shouyougame.ui.activity.WelcomeActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * Starts the program as a device would (README: the start command): the API stand-in on this machine, then the manifest's
 * LAUNCHER activity under Robolectric; prints each screen it reaches with its texts and saves a PNG of it in target/screens.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h720dp-xhdpi")
public class StartApp {

    private final File dir = new File(System.getProperty("screens.dir", "target/screens"));
    private int count;

    @Test
    public void start() throws Exception {
        System.out.println("API stand-in: " + startApi());
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        WelcomeActivity welcome = launch();
        show(welcome.getClass().getSimpleName() + " (consent sheet)", ShadowDialog.getLatestDialog().getWindow().getDecorView());
        Intent next = acceptConsent(welcome);   // the launcher's delayed set-up (the database) has run, as on a device by then
        settle(2000);                           // the start-up requests answered
        MainActivity main = Robolectric.buildActivity(MainActivity.class, next).setup().get();
        int[] tabs = {R.id.btn_home, R.id.btn_game, R.id.btn_gift, R.id.btn_my};
        for (int tab : tabs) {
            main.findViewById(tab).performClick();
            settle(3000);
            show("MainActivity / " + main.getResources().getResourceEntryName(tab), main.getWindow().getDecorView());
        }
    }

    /** The texts a person sees: visible text views inside the window's bounds (not the pager's other pages). */
    private static void onScreen(View v, List<String> out) {
        if (!v.isShown() || !v.getGlobalVisibleRect(new Rect())) {
            return;
        }
        if (v instanceof TextView && ((TextView) v).getText().length() > 0) {
            out.add(((TextView) v).getText().toString());
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                onScreen(((ViewGroup) v).getChildAt(i), out);
            }
        }
    }

    private void show(String name, View root) throws IOException {
        System.out.println("== screen " + (++count) + ": " + name);
        List<String> shown = new ArrayList<>();
        onScreen(root, shown);
        System.out.println("   texts: " + shown);
        if (root.getWidth() > 0 && root.getHeight() > 0) {
            Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
            root.draw(new Canvas(bitmap));
            dir.mkdirs();
            File png = new File(dir, count + "-" + name.replaceAll("[^A-Za-z0-9_]+", "_") + ".png");
            try (FileOutputStream out = new FileOutputStream(png)) {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            System.out.println("   picture: " + png.getAbsolutePath());
        }
    }
}
