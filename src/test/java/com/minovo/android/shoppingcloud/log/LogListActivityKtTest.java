package com.minovo.android.shoppingcloud.log;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.minovo.android.R;
import com.minovo.android.util.SharedPrefManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** The crawl worker's log viewer as the settings' debug dialog opens it (no extras): the stored entries, newest first. */
@RunWith(RobolectricTestRunner.class)
@Config(instrumentedPackages = "com.minovo.android.util.JniWrapper") // no native library here (see MainActivityStartTest)
public class LogListActivityKtTest {
    @Test
    @SuppressWarnings("unchecked")
    public void listsTheWorkersLogNewestFirst() {
        SharedPrefManager.getInstance(RuntimeEnvironment.getApplication()).setValue("worker-log",
                "{\"date\":\"2026-12-01 10:00\",\"shopcode\":\"55\",\"tag\":\"sync\",\"msg\":\"started\"},"
                        + "{\"date\":\"2026-12-01 10:05\",\"shopcode\":\"55\",\"tag\":\"sync\",\"msg\":\"12 orders\"}");
        LogListActivityKt activity = Robolectric.buildActivity(LogListActivityKt.class,
                new Intent(RuntimeEnvironment.getApplication(), LogListActivityKt.class)).setup().get();
        assertFalse(activity.isFinishing());
        RecyclerView list = activity.findViewById(R.id.recycler_view);
        RecyclerView.Adapter<RecyclerView.ViewHolder> adapter = (RecyclerView.Adapter<RecyclerView.ViewHolder>) list.getAdapter();
        assertEquals(2, adapter.getItemCount());
        RecyclerView.ViewHolder row = adapter.createViewHolder(list, 0);
        adapter.bindViewHolder(row, 0);
        assertEquals("2026-12-01 10:05", ((TextView) row.itemView.findViewById(R.id.tv_time)).getText().toString());
        assertEquals("12 orders", ((TextView) row.itemView.findViewById(R.id.tv_msg)).getText().toString());
    }
}
