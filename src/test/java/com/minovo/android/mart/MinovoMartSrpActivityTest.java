package com.minovo.android.mart;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import backend.StubServer;

import com.minovo.android.util.Cons;

import java.nio.file.Path;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** The mart goods lists (one screen builder): search results (extra keyword) and a category's list (goLP's "data" bundle), and both as mart links open them. */
@RunWith(RobolectricTestRunner.class)
@Config(instrumentedPackages = "com.minovo.android.util.JniWrapper") // no native library here (see MainActivityStartTest)
public class MinovoMartSrpActivityTest {

    @Test
    public void searchAndCategoryListTheMartsGoods() throws Exception {
        StubServer server = new StubServer(Path.of(StubServer.DEFAULT_DATA)).start(0);
        System.setProperty("http.proxyHost", "127.0.0.1");
        System.setProperty("http.proxyPort", String.valueOf(server.port()));
        try {
            Intent srp = new Intent(RuntimeEnvironment.getApplication(), MinovoMartSrpActivity.class).putExtra("keyword", "햇반");
            assertEquals(List.of("햇반", "CJ 햇반 210g 24개\n21,800원"), shown(Robolectric.buildActivity(MinovoMartSrpActivity.class, srp.addFlags(Cons.FLAGSET_VIP)).setup().get()));
            Bundle data = new Bundle();
            data.putString("category", "RICE");
            Intent lp = new Intent(RuntimeEnvironment.getApplication(), MinovoMartLpActivity.class).putExtra("data", data);
            assertEquals(List.of("", "CJ 햇반 210g 24개\n21,800원", "오뚜기 오뚜기밥 210g 24개\n19,900원"),
                    shown(Robolectric.buildActivity(MinovoMartLpActivity.class, lp.addFlags(Cons.FLAGSET_VIP)).setup().get()));
        } finally {
            System.clearProperty("http.proxyHost");
            System.clearProperty("http.proxyPort");
            server.stop();
        }
    }

    @Test
    public void martListAndSearchLinksOpenTheirScreens() throws Exception {
        StubServer server = new StubServer(Path.of(StubServer.DEFAULT_DATA)).start(0);
        System.setProperty("http.proxyHost", "127.0.0.1");
        System.setProperty("http.proxyPort", String.valueOf(server.port()));
        try {
            Intent page = new Intent(RuntimeEnvironment.getApplication(), MinovoMartVipActivity.class)
                    .putExtra("url", Cons.ENURIMART_VIP_URL + "?seq=9001&model_no=10005").addFlags(Cons.FLAGSET_VIP);
            MinovoMartVipActivity vip = Robolectric.buildActivity(MinovoMartVipActivity.class, page).setup().get();
            vip.goMinovoGate(Cons.ENURIMART_BRIDGE + "freetoken=mart_lp&cate=RICE"); // BaseActivity action 36
            Intent lp = shadowOf(vip).getNextStartedActivity();
            assertEquals(MinovoMartLpActivity.class.getName(), lp.getComponent().getClassName());
            assertEquals(List.of("", "CJ 햇반 210g 24개\n21,800원", "오뚜기 오뚜기밥 210g 24개\n19,900원"),
                    shown(Robolectric.buildActivity(MinovoMartLpActivity.class, lp).setup().get()));
            vip.goMinovoGate(Cons.ENURIMART_BRIDGE + "freetoken=mart_srp&keyword=" + Uri.encode("햇반")); // action 37
            Intent srp = shadowOf(vip).getNextStartedActivity();
            assertEquals(MinovoMartSrpActivity.class.getName(), srp.getComponent().getClassName());
            assertEquals(List.of("햇반", "CJ 햇반 210g 24개\n21,800원"), shown(Robolectric.buildActivity(MinovoMartSrpActivity.class, srp).setup().get()));
        } finally {
            System.clearProperty("http.proxyHost");
            System.clearProperty("http.proxyPort");
            server.stop();
        }
    }

    /** The screen's title, then its list's rows as the adapter binds them, once the mart's answer has been applied. */
    @SuppressWarnings("unchecked")
    private static List<String> shown(MinovoMartBaseActivity activity) throws Exception {
        ViewGroup root = (ViewGroup) ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
        RecyclerView list = (RecyclerView) root.getChildAt(2);
        for (int i = 0; i < 100 && list.getAdapter() == null; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        }
        List<String> shown = new ArrayList<>(List.of(((TextView) root.getChildAt(0)).getText().toString()));
        RecyclerView.Adapter<RecyclerView.ViewHolder> adapter = (RecyclerView.Adapter<RecyclerView.ViewHolder>) list.getAdapter();
        for (int r = 0; r < adapter.getItemCount(); r++) {
            RecyclerView.ViewHolder holder = adapter.createViewHolder(list, 0);
            adapter.bindViewHolder(holder, r);
            shown.add(((TextView) holder.itemView).getText().toString());
        }
        return shown;
    }
}
