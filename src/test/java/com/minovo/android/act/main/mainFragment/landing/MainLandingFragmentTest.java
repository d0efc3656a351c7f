package com.minovo.android.act.main.mainFragment.landing;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import androidx.fragment.app.Fragment;
import com.minovo.android.act.event.EventViewDetailActivity;
import com.minovo.android.act.main.MainActivity;
import com.minovo.android.act.main.MainActivityStartTest;
import com.minovo.android.act.main.MainTabTexts;
import com.minovo.android.act.main.PlanListActivity;
import com.minovo.android.act.main.mainFragment.health.MainHealthFragment;
import com.minovo.android.util.MainTabDataUtil;
import java.util.Map;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * The landing and health tabs (web tabs): opened by their tab row (as goActivity 5017 opens the health tab), each gets
 * its tab data's URL and runs BaseBindingLaunchFragment.initLandingFragment, which opens that URL's page.
 */
@RunWith(RobolectricTestRunner.class)
@Config(instrumentedPackages = "com.minovo.android.util.JniWrapper")
public class MainLandingFragmentTest {
    /** Opens MainActivity on the tab row; the page the row's web tab fragment (of type) opened, a screen of type page. */
    private static Intent open(int tabrow, Class<? extends Fragment> type, Class<? extends Activity> page) throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MainActivity.class).putExtra("url", "").putExtra("tabrow", tabrow);
        Map.Entry<Fragment, String> tab = MainTabTexts.open(intent, "\u0000"); // runs the looper its full time
        assertTrue(String.valueOf(tab.getKey()), type.isInstance(tab.getKey()));
        assertEquals(tabrow, ((MainActivity) tab.getKey().requireActivity()).blockViewPager.getCurrentItem());
        return MainActivityStartTest.opened(tab.getKey().requireActivity(), page);
    }

    @Test
    public void landingTabOpensItsPage() throws Exception {
        Intent page = open(7, MainLandingFragment.class, EventViewDetailActivity.class); // the LANDING row, the stand-in's eighth tab: freetoken event
        assertEquals("https://m.shopping.example/mobilefirst/event2016/winter_landing.jsp?freetoken=event", page.getStringExtra("url"));
    }

    @Test
    public void healthTabOpensItsPage() throws Exception {
        Intent page = open(8, MainHealthFragment.class, PlanListActivity.class); // the HEALTH row: freetoken gnbpage
        assertEquals(8, MainTabDataUtil.getInstance(RuntimeEnvironment.getApplication()).getTabRow(19000)); // the id freetoken main_tab|health looks up
        assertEquals("https://m.shopping.example/healthy/main.jsp?freetoken=gnbpage", page.getStringExtra("url"));
    }
}
