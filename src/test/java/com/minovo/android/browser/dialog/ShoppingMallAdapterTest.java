package com.minovo.android.browser.dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.minovo.android.R;
import com.minovo.android.act.main.MainActivityStartTest;
import com.minovo.android.act.main.RewardActivity;
import com.minovo.android.util.AppRefresher;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import sitelogin.SiteDefine;

/** The in-app browser's shop list (its menu panel's grid of shop logos), on a plain list in a screen of the app. */
@RunWith(RobolectricTestRunner.class)
@Config(instrumentedPackages = "com.minovo.android.util.JniWrapper") // no native library here (see MainActivityStartTest)
public class ShoppingMallAdapterTest {
    private RewardActivity host;
    private RecyclerView list;
    private ShoppingMallAdapter adapter;

    /** The list as CustomShoppingmallLayout sets it up: four shops a row. */
    private void showList() {
        host = Robolectric.buildActivity(RewardActivity.class).setup().get();
        adapter = new ShoppingMallAdapter(host, v -> { });
        list = new RecyclerView(host);
        list.setLayoutManager(new GridLayoutManager(host, 4));
        list.setAdapter(adapter);
        host.setContentView(list);
    }

    private static SiteDefine shop(String code, String name) throws Exception {
        return new SiteDefine(new JSONObject().put("shopCode", code).put("t", name));
    }

    @Test
    public void aShopRowReboundToAShopWithoutALogoNoLongerShowsTheFormerShopsLogo() throws Exception {
        showList();
        // the logo list has 11번가's logo (an image of the app's own), and none for 쿠팡
        String png = "android.resource://" + host.getPackageName() + "/" + R.drawable.img_placeholder;
        AppRefresher.updateFromJson(new JSONArray().put(new JSONObject().put("shopcode", 55).put("img_logo_96", png)));
        adapter.updateItems(new ArrayList<>(List.of(shop("55", "11번가"))));
        ImageView logo = MainActivityStartTest.await(() -> {
            View row = list.getChildAt(0);
            ImageView image = row == null ? null : row.findViewById(R.id.logoImage);
            return image != null && image.getDrawable() != null ? image : null;
        });
        assertNotNull(logo);
        adapter.updateItems(new ArrayList<>(List.of(shop("6641", "쿠팡")))); // the same row now shows 쿠팡
        View row = MainActivityStartTest.await(() -> list.getChildAt(0) != null
                && "쿠팡".contentEquals(((TextView) list.getChildAt(0).findViewById(R.id.logoTitle)).getText()) ? list.getChildAt(0) : null);
        assertSame(logo, row.findViewById(R.id.logoImage));
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(logo.getDrawable());
    }

    @Test
    public void shopsHandedOverFromAWorkerThreadReachTheListTogetherWithItsNotice() throws Exception {
        showList();
        adapter.updateItems(new ArrayList<>(List.of(shop("55", "11번가"), shop("6641", "쿠팡"))));
        shadowOf(Looper.getMainLooper()).idle();
        ArrayList<Object> one = new ArrayList<>(List.of(shop("6641", "쿠팡")));
        Thread worker = new Thread(() -> adapter.updateItems(one));
        worker.start();
        worker.join();
        assertEquals(2, adapter.getItemCount()); // the list has not been told yet: it still counts what it shows
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, adapter.getItemCount());
    }
}
