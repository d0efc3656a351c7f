/*
 * Exercises ZzimMyAdapter directly, hosted in a bare BaseActivity with a new ZzimMyCartFragment.
 * The first test builds and binds one holder by hand without attaching the adapter, to see which
 * holder a NoResult entry maps to. The second attaches the adapter to a RecyclerView set as the
 * activity's content, so layout and item animations really run on the main looper. It then checks
 * that replacing four rows with two through addHeaderRangeData leaves exactly the two new rows on
 * screen.
 */
package com.minovo.android.act.main.newzzim;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import com.minovo.android.R;
import com.minovo.android.extend.activity.BaseActivity;
import com.minovo.android.mart.vo.MinovoMart;
import com.minovo.android.util.db.DataBaseUse;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** My zzim list's adapter, hosted by the old BaseActivity it takes: the rows it builds for its entries. */
@RunWith(RobolectricTestRunner.class)
@Config(instrumentedPackages = "com.minovo.android.util.JniWrapper") // no native library here (see MainActivityStartTest)
public class ZzimMyAdapterTest {
    @Test
    public void aNoResultEntryGetsTheEmptyListRow() {
        DataBaseUse.getInstance(RuntimeEnvironment.getApplication()).deleteToken(); // logged out (see GnbPageActivityTest)
        // Robolectric drives the host through create, start and resume before the adapter receives
        // it.
        BaseActivity host = Robolectric.buildActivity(BaseActivity.class).setup().get();
        ZzimMyAdapter adapter = new ZzimMyAdapter(host, new ZzimMyCartFragment());
        MinovoMart.NoResult none = new MinovoMart.NoResult();
        none.keyword = "이마트몰";
        adapter.setData(new ArrayList<>(List.of(none)));
        RecyclerView list = new RecyclerView(host);
        list.setLayoutManager(new LinearLayoutManager(host));
        // The view type from getItemViewType(0) alone decides which holder createViewHolder
        // builds.
        RecyclerView.ViewHolder row = adapter.createViewHolder(list, adapter.getItemViewType(0));
        adapter.bindViewHolder(row, 0);
        // The holder's toString is the failure message, so a wrong holder type is named in the
        // report.
        assertTrue(String.valueOf(row), row instanceof ZzimMyAdapter.EmptyListViewHolder);
    }

    @Test
    public void aTabSwitchToAShorterListShowsTheShorterList() {
        DataBaseUse.getInstance(RuntimeEnvironment.getApplication()).deleteToken(); // logged out (see GnbPageActivityTest)
        BaseActivity host = Robolectric.buildActivity(BaseActivity.class).setup().get();
        ZzimMyAdapter adapter = new ZzimMyAdapter(host, new ZzimMyCartFragment());
        RecyclerView list = new RecyclerView(host);
        list.setLayoutManager(new LinearLayoutManager(host));
        list.setAdapter(adapter);
        // Attaching the list to the window lets it lay out, so getChildCount counts the rows
        // actually drawn.
        host.setContentView(list);
        MyZzimVo.DateVo top = new MyZzimVo.DateVo("2024.05.03", false, false); // the first row, which a tab switch keeps
        adapter.setData(new ArrayList<>(List.of(top, new MyZzimVo.DateVo("2024.05.02", false, false),
                new MyZzimVo.DateVo("2024.05.01", false, false), new MyZzimVo.DateVo("2024.04.30", false, false))));
        // Running the pending layout draws all four date rows.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(4, list.getChildCount());
        // The new list keeps only the first row, so four rows become two: two rows are removed and
        // position 1 gets a new date.
        adapter.addHeaderRangeData(new ArrayList<>(List.of(top, new MyZzimVo.DateVo("2024.04.29", false, false))), true); // the selected tab's one day
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1)); // the removed rows' animations end
        // Once the animations have ended, only the two rows of the new list remain as children.
        assertEquals(2, list.getChildCount());
        // The second child shows the new date, so position 1 was rebound rather than left with
        // "2024.05.02".
        assertEquals("2024.04.29", ((TextView) list.getChildAt(1).findViewById(R.id.tv_date)).getText().toString());
    }
}
