package com.minovo.android.act.main.newzzim;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import backend.StubServer;
import com.minovo.android.R;
import com.minovo.android.act.main.LoginActivityIdPwTest;
import com.minovo.android.browser.utils.MinovoBrowserDataVo;
import com.minovo.android.browser.utils.MinovoBrowserDatas;
import com.minovo.android.util.AppUtils;
import com.minovo.android.util.Cons;
import com.minovo.android.util.ShopLogoMap;
import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import org.json.JSONArray;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** My zzim screen's cart tab (frag_id MODE_MY_CART_FRAGMENT; no first-commit caller sends it): the member's mart cart goods, the mall filter's groups, and the header's edit button. */
@RunWith(RobolectricTestRunner.class)
// no native library here: the request's pd is RSA-encrypted with the app's key (see LoginActivityIdPwTest)
@Config(instrumentedPackages = {"com.minovo.android.util.JniWrapper", "com.minovo.android.util.RsaCipher"}, shadows = LoginActivityIdPwTest.DeviceKey.class)
public class ZzimMyCartFragmentTest {
    @Test
    public void cartTabListsTheMembersCartGoods() throws Exception {
        StubServer server = new StubServer(Path.of(StubServer.DEFAULT_DATA)).start(0);
        System.setProperty("http.proxyHost", "127.0.0.1"); System.setProperty("http.proxyPort", String.valueOf(server.port()));
        Application app = RuntimeEnvironment.getApplication();
        LoginActivityIdPwTest.logIn(app, "alice01", "alice-pw1");
        // what the app holds after its start: the define's marts (saved as DefineVo.downloadDefine saves them; the list is
        // process-wide, so another test's define may have been read first) and the shop logo list
        String marts = "[{\"shopCode\":\"7101\",\"isMart\":true,\"martPriority\":2},{\"shopCode\":\"7102\",\"isMart\":true,\"martPriority\":1}]";
        Files.write(new File(AppUtils.getDirectory(app, "filesave"), Cons.SAVE_FILE_DEFINE).toPath(), ("{\"andDefineList\":{\"SITES\":" + marts + "}}").getBytes(StandardCharsets.UTF_8));
        List<MinovoBrowserDataVo> sites = MinovoBrowserDatas.getInstance().getBLockingGoUrlData(app);
        sites.removeIf(s -> "7101".equals(s.SHOPCODE) || "7102".equals(s.SHOPCODE));
        for (int i = 0; i < 2; i++) sites.add(new MinovoBrowserDataVo(new JSONArray(marts).getJSONObject(i)));
        ShopLogoMap.getInstance(new JSONArray("[{\"shopcode\":7101,\"name\":\"이마트몰\",\"isMart\":true},{\"shopcode\":7102,\"name\":\"홈플러스\",\"isMart\":true}]"));
        try {
            Intent intent = new Intent(app, ZzimMyActivity.class).addFlags(Cons.FLAGSET).putExtra("frag_id", ZzimMyActivity.Companion.getMODE_MY_CART_FRAGMENT());
            ZzimMyActivity activity = Robolectric.buildActivity(ZzimMyActivity.class, intent).setup().get();
            ZzimMyCartFragment fragment = (ZzimMyCartFragment) activity.getCurrentFragment();
            List<String> rows = rows(fragment), groups = new ArrayList<>();
            assertEquals(List.of("제주 삼다수 2L 12병/11,900", "CJ 햇반 210g 24개/21,800"), rows); // tok-alice's martcart rows as the cart goods rows draw them
            for (MyZzimGroup.ZzimGroup g : fragment.mAdapter.getMZzimGroup().shoppingmallList) groups.add(g.group_name + ":" + g.group_count);
            assertEquals(List.of("전체(2):2", "홈플러스:0", "이마트몰:0"), groups); // the mall filter: "all", then the marts by priority with their goods counts
            fragment.onDataChange(1); // a reload (what the screen asks after a change) lists the same goods once
            groups.clear();
            assertEquals(List.of("제주 삼다수 2L 12병/11,900", "CJ 햇반 210g 24개/21,800"), rows(fragment));
            for (MyZzimGroup.ZzimGroup g : fragment.mAdapter.getMZzimGroup().shoppingmallList) groups.add(g.group_name + ":" + g.group_count);
            assertEquals("전체(2):2", groups.get(0));
            View header = activity.findViewById(R.id.goods_holder);
            header.findViewById(R.id.btn_edit).performClick(); // delete mode: the header's delete bar and each row's check box show
            assertEquals(View.VISIBLE, header.findViewById(R.id.frame_delete).getVisibility());
            assertEquals(View.VISIBLE, row(fragment, 1).findViewById(R.id.chk_item).getVisibility());
        } finally {
            sites.removeIf(s -> "7101".equals(s.SHOPCODE) || "7102".equals(s.SHOPCODE)); LoginActivityIdPwTest.logOut(app);
            server.stop(); System.clearProperty("http.proxyHost"); System.clearProperty("http.proxyPort");
        }
    }

    /** The cart goods rows (name/price) once the list has loaded. */
    private static List<String> rows(ZzimMyCartFragment fragment) throws InterruptedException {
        List<String> rows = new ArrayList<>();
        for (int i = 0; i < 100 && rows.isEmpty(); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            for (int r = 0; r < fragment.mAdapter.getItemCount(); r++) {
                View row = row(fragment, r);
                if (row != null) rows.add(text(row, R.id.tv_goods_name) + "/" + text(row, R.id.tv_goods_price));
            }
        }
        return rows;
    }

    /** The row view the list's adapter builds and binds at position, if it is a cart goods row. */
    private static View row(ZzimMyCartFragment fragment, int position) {
        RecyclerView.ViewHolder holder = fragment.mAdapter.createViewHolder(fragment.recylerView, fragment.mAdapter.getItemViewType(position));
        if (!(holder instanceof ZzimMyCartGoodsHolder)) return null;
        fragment.mAdapter.bindViewHolder(holder, position);
        return holder.itemView;
    }

    private static String text(View row, int id) { return ((TextView) row.findViewById(id)).getText().toString(); }
}
