package com.minovo.android.act.main.newzzim;

import static org.junit.Assert.assertTrue;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import com.minovo.android.extend.activity.BaseActivity;
import com.minovo.android.mart.vo.MinovoMart;
import com.minovo.android.util.db.DataBaseUse;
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
        BaseActivity host = Robolectric.buildActivity(BaseActivity.class).setup().get();
        ZzimMyAdapter adapter = new ZzimMyAdapter(host, new ZzimMyCartFragment());
        MinovoMart.NoResult none = new MinovoMart.NoResult();
        none.keyword = "이마트몰";
        adapter.setData(new ArrayList<>(List.of(none)));
        RecyclerView list = new RecyclerView(host);
        list.setLayoutManager(new LinearLayoutManager(host));
        RecyclerView.ViewHolder row = adapter.createViewHolder(list, adapter.getItemViewType(0));
        adapter.bindViewHolder(row, 0);
        assertTrue(String.valueOf(row), row instanceof ZzimMyAdapter.EmptyListViewHolder);
    }
}
