package com.bradenix.h5shouyougame.ui.fragment;

import static com.bradenix.h5shouyougame.AppTestSupport.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.bradenix.h5shouyougame.R;
import com.bradenix.h5shouyougame.ui.activity.MainActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class HomeGameJobsTest {

    private Application app;

    @Before
    public void setUp() {
        startApi();
        app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    private MainActivity main() {
        return Robolectric.buildActivity(MainActivity.class, new Intent(app, MainActivity.class)).setup().get();
    }

    @Test
    public void explore() {
        MainActivity main = main();
        RecyclerView boutique = main.findViewById(R.id.home_Boutique_game);
        waitUntil(() -> boutique.getAdapter() != null && boutique.getAdapter().getItemCount() > 0);
        passTime(2000);
        System.out.println("TEXTS " + texts(main.getWindow().getDecorView()));
        System.out.println("BOUTIQUE " + boutique.getAdapter().getItemCount());
        RecyclerView types = main.findViewById(R.id.home_game_type);
        System.out.println("TYPES " + (types.getAdapter() == null ? null : types.getAdapter().getItemCount()));
        ViewPager pager = main.findViewById(R.id.game_pager);
        System.out.println("PAGER " + (pager.getAdapter() == null ? null : pager.getAdapter().getCount()));
        ViewGroup banner = main.findViewById(R.id.home_banner);
        ViewPager bp = (ViewPager) banner.getChildAt(0);
        System.out.println("BANNER " + (bp.getAdapter() == null ? null : bp.getAdapter().getCount()));
        System.out.println("NOTICE " + main.findViewById(R.id.home_message_layout).getVisibility());
        Intent i;
        while ((i = shadowOf(main).getNextStartedActivity()) != null) System.out.println("STARTED " + i);
    }
}
