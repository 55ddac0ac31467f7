/*
 * Robolectric tests of the two answers to the consent sheet on a first start: accepting leads to a
 * home page that the server fills, and declining ends the app. Both tests start from freshStart
 * and read the sheet from ShadowDialog.
 */
package com.bradenix.h5shouyougame.ui.activity;

import static com.bradenix.h5shouyougame.AppTestSupport.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.bradenix.h5shouyougame.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class StartChainTest {

    @Before
    public void setUp() {
        freshStart();
    }

    @Test
    public void acceptingTheConsentSheetLeadsToTheHomePageFilledFromTheServer() {
        WelcomeActivity welcome = launch();
        assertNotNull(ShadowDialog.getLatestDialog());
        // acceptConsent returns the intent that starts MainActivity, which is then opened with it.
        MainActivity main = open(MainActivity.class, acceptConsent(welcome));
        RecyclerView boutique = main.findViewById(R.id.home_Boutique_game);
        // The banner's pager is the first child of the banner view. The test waits until both it
        // and the boutique list have adapters with items, because the server data arrives
        // asynchronously.
        ViewPager banner = (ViewPager) ((ViewGroup) main.findViewById(R.id.home_banner)).getChildAt(0);
        waitUntil(() -> boutique.getAdapter() != null && boutique.getAdapter().getItemCount() > 0
                && banner.getAdapter() != null && banner.getAdapter().getCount() > 0);
        assertTrue(texts(layout(boutique)).contains("仙侠传说"));
    }

    @Test
    public void decliningTheConsentSheetEndsTheApp() {
        WelcomeActivity welcome = launch();
        ShadowDialog.getLatestDialog().findViewById(R.id.close).performClick();
        assertTrue(welcome.isFinishing());
        // Three seconds pass without any next screen starting, so declining also stops the start
        // chain.
        passTime(3000);
        assertNull(shadowOf(welcome).getNextStartedActivity());
    }
}
