package com.naver.gfpsdk.internal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import androidx.fragment.app.FragmentActivity;
import java.time.Duration;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/** The inspector fragment and its tabs keep their names when the system recreates them. */
@RunWith(RobolectricTestRunner.class)
public class InspectorFragmentTest {

    @Test
    public void theTabNameAndTheTabsReportIdSurviveRecreation() {
        ActivityController<FragmentActivity> controller = Robolectric.buildActivity(FragmentActivity.class).setup();
        controller.get().getSupportFragmentManager().beginTransaction()
                .add(android.R.id.content, new InspectorFragment("e1"), "inspector").commitNow();
        // A frame lays the pager out, so its tabs exist before the recreation.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        controller.recreate();
        InspectorFragment restored = (InspectorFragment)
                controller.get().getSupportFragmentManager().findFragmentByTag("inspector");
        assertEquals("e1", restored.getTabName());
        // The tabs that the pager restores with it keep the report id too.
        restored.getChildFragmentManager().executePendingTransactions();
        assertFalse(restored.getChildFragmentManager().getFragments().isEmpty());
        for (androidx.fragment.app.Fragment tab : restored.getChildFragmentManager().getFragments()) {
            assertEquals("e1", ((AdLogTabFragment) tab).getReportId());
        }
    }
}
