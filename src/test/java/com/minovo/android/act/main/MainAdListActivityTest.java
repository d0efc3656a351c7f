/*
 * Checks that MainAdListActivity, given banners under the "MAINADLIST" extra, sets its title and
 * builds one RecyclerView row per banner, in the order passed. The test builds two banners and
 * starts the activity through Robolectric. It drains the main looper, then forces a layout so the
 * rows exist as child views. Last, it compares each row's tag with the banner at the same index.
 */
package com.minovo.android.act.main;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import com.minovo.android.R;
import com.minovo.android.vo.AdRelayVo;
import java.util.ArrayList;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** The home ad banners' "view all" list as AdBannerHolder opens it (extra MAINADLIST): one row a banner, each row holding its banner. */
@RunWith(RobolectricTestRunner.class)
@Config(instrumentedPackages = "com.minovo.android.util.JniWrapper") // no native library here (see MainActivityStartTest)
public class MainAdListActivityTest {
    @Test
    public void listsEveryBannerPassedIn() {
        // Two banners, numbered 1001 and 1002. The loop at the end relies on this count and
        // numbering: index 1 expects alt text "banner 1002".
        ArrayList<AdRelayVo.AdRelayInnerVo> banners = new ArrayList<>();
        for (String no : new String[]{"1001", "1002"}) {
            AdRelayVo.AdRelayInnerVo vo = new AdRelayVo.AdRelayInnerVo();
            vo.setAltText("banner " + no);
            vo.setImgUrl("http://img.pricehub-cdn.example/banner/main_" + no + ".png");
            vo.setClickUrl("https://m.shopping.example/mobilefirst/plan_event.jsp?no=" + no);
            banners.add(vo);
        }
        // An ArrayList is Serializable, so the list goes in through putExtra's Serializable
        // overload.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MainAdListActivity.class).putExtra("MAINADLIST", banners);
        MainAdListActivity activity = Robolectric.buildActivity(MainAdListActivity.class, intent).setup().get();
        // Runs the main-looper tasks posted during setup before any view is queried.
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView list = activity.findViewById(R.id.recyclerAdlist);
        assertEquals("전체보기", ((TextView) activity.findViewById(R.id.tvTitle)).getText().toString());
        // The adapter count only shows that the items arrived; rows exist as views only after a
        // layout pass.
        assertEquals(2, list.getAdapter().getItemCount());
        // A RecyclerView creates its child rows during layout. Measuring it exactly at 1080x1920
        // gives both rows room to be attached.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920); // the rows as laid out on screen, each tagged with the banner it shows
        assertEquals(2, list.getChildCount());
        for (int i = 0; i < 2; i++) {
            AdRelayVo.AdRelayInnerVo shown = (AdRelayVo.AdRelayInnerVo) list.getChildAt(i).getTag();
            assertEquals(banners.get(i).getClickUrl(), shown.getClickUrl());
            // Rebuilds the expected alt text from the index: i=0 gives "banner 1001" and i=1 gives
            // "banner 1002".
            assertEquals("banner 100" + (i + 1), shown.getAltText());
        }
    }
}
