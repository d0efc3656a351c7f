/*
 * Fills the test-log database with three rows, opens LogActivity through an intent that the
 * manifest must resolve, and reads the list by binding rows by hand. It checks the title, the row
 * count, newest-first order, that timestamps are cut to the minute, and that a message's leading
 * crawler keyword is shown as a Korean label.
 */
package com.minovo.android.combinedoder.test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.minovo.android.R;
import com.minovo.android.util.AppUtils;

import db.logtest.LogTestItemData;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** The test-log screen (a debug screen nothing starts), opened from its manifest entry: the stored log rows, newest first, with crawler names in Korean. */
@RunWith(RobolectricTestRunner.class)
@Config(instrumentedPackages = "com.minovo.android.util.JniWrapper") // no native library here (see MainActivityStartTest)
public class LogActivityTest {

    /**
     * A log row with the given stamp, code and message, and a shop code of "0".
     */
    private static LogTestItemData row(String time, String code, String msg) {
        LogTestItemData data = new LogTestItemData();
        data.setInsert_time(time);
        data.setErr_cd(code);
        data.setMsg(msg);
        data.setShopcode("0");
        return data;
    }

    /** The list's row at position, as its adapter builds and binds it. */
    @SuppressWarnings("unchecked")
    static View row(RecyclerView list, int position) {
        // Creating and binding a holder directly gives the row's views without waiting for the
        // RecyclerView to lay out its children.
        RecyclerView.Adapter<RecyclerView.ViewHolder> adapter = (RecyclerView.Adapter<RecyclerView.ViewHolder>) list.getAdapter();
        RecyclerView.ViewHolder holder = adapter.createViewHolder(list, adapter.getItemViewType(position));
        adapter.bindViewHolder(holder, position);
        return holder.itemView;
    }

    @Test
    public void listsTheStoredLogsNewestFirst() {
        Application app = RuntimeEnvironment.getApplication();
        LogTestItemDatabase db = LogTestItemDatabase.Companion.getDatabase(app);
        // Stamps are 14-digit strings, so the second row below sorts as later than this one.
        db.getTestLogDao().insert(row("20261217091500", "E100", "controllerAddList shop 55"));
        db.getTestLogDao().insert(row("20261217093045", "E200", "closeService shop 55"));
        // an error logged now, stored as ErrorLogger stores it in a debug build
        String now = AppUtils.getCurrentDateTime();
        // The test expects this row, stamped with the current time, at position 0.
        db.getTestLogDao().insert(row(now, "E300", "controllerAddList shop 56"));
        Intent intent = new Intent(app, LogActivity.class);
        // Nothing in the app starts this screen, so the test first checks that the manifest
        // declares it.
        assertNotNull("declared in the manifest", app.getPackageManager().resolveActivity(intent, 0));
        LogActivity activity = Robolectric.buildActivity(LogActivity.class, intent).setup().get();
        // Runs whatever setup posted to the main looper, such as filling the list, before the list
        // is read.
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView list = activity.findViewById(R.id.recycler_testlog);
        assertEquals("테스트 로그 리스트", ((TextView) activity.findViewById(R.id.tv_title)).getText().toString());
        assertEquals(3, list.getAdapter().getItemCount());
        View logged = row(list, 0); // the newest, shown to the minute
        // Only the first 12 characters of the stamp are shown, so the seconds are dropped.
        assertEquals(now.substring(0, 12), ((TextView) logged.findViewById(R.id.tv_insert_time)).getText().toString());
        View first = row(list, 1);
        assertEquals("E200", ((TextView) first.findViewById(R.id.tv_err_cd)).getText().toString());
        // The stored "closeService" keyword is replaced by its Korean label, and the rest of the
        // message is kept.
        assertEquals("크롤링종료 shop 55", ((TextView) first.findViewById(R.id.tv_msg)).getText().toString());
        // A stored stamp ending in 093045 is shown as its first 12 characters, ending in 0930.
        assertEquals("202612170930", ((TextView) first.findViewById(R.id.tv_insert_time)).getText().toString());
        View second = row(list, 2);
        assertEquals("크롤링 시작 shop 55", ((TextView) second.findViewById(R.id.tv_msg)).getText().toString());
    }
}
