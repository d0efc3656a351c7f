package com.minovo.android.act.main.mainFragment.landing;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import androidx.fragment.app.Fragment;
import com.minovo.android.act.main.MainActivity;
import com.minovo.android.act.main.MainTabTexts;
import com.minovo.android.act.main.mainFragment.MainHomeFragment;
import com.minovo.android.act.main.mainFragment.health.MainHealthFragment;
import com.minovo.android.util.MainTabDataUtil;
import java.util.Map;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * The landing and health tabs (web tabs): opened by their tab row, each gets its tab data's URL and runs
 * BaseBindingLaunchFragment.initLandingFragment, which sends the user back to the home tab once the app is ready.
 */
@RunWith(RobolectricTestRunner.class)
@Config(instrumentedPackages = "com.minovo.android.util.JniWrapper")
public class MainLandingFragmentTest {
    /** Opens MainActivity on the tab row; the row's web tab fragment, once the home tab is shown again. */
    private static Fragment open(int tabrow, Class<? extends Fragment> type) throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MainActivity.class).putExtra("url", "").putExtra("tabrow", tabrow);
        Map.Entry<Fragment, String> tab = MainTabTexts.open(intent, "\u0000"); // runs the looper its full time
        MainActivity activity = (MainActivity) tab.getKey().requireActivity();
        assertTrue(String.valueOf(tab.getKey()), tab.getKey() instanceof MainHomeFragment);
        assertEquals(0, activity.blockViewPager.getCurrentItem());
        Object page = MainTabDataUtil.getInstance(activity).getTab(tabrow).getFragment();
        assertTrue(String.valueOf(page), type.isInstance(page));
        return (Fragment) page;
    }

    @Test
    public void landingTabGetsItsPageAndReturnsHome() throws Exception {
        Fragment landing = open(7, MainLandingFragment.class); // the LANDING row, the stand-in's eighth tab
        assertEquals("https://m.shopping.example/mobilefirst/event2016/winter_landing.jsp?freetoken=event", landing.requireArguments().getString("url"));
    }

    @Test
    public void healthTabGetsItsPageAndReturnsHome() throws Exception {
        Fragment health = open(8, MainHealthFragment.class); // the HEALTH row: id 19000, the one freetoken main_tab|health looks up
        assertEquals(8, MainTabDataUtil.getInstance(RuntimeEnvironment.getApplication()).getTabRow(19000));
        assertEquals("https://m.shopping.example/healthy/main.jsp?freetoken=gnbpage", health.requireArguments().getString("url"));
    }
}
