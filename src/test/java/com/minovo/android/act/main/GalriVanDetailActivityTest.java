/*
 * Checks the trend-card detail screen end to end. A card is built from JSON and serialized with
 * Gson into the intent's vo extra. The activity is then started and the main looper drained. The
 * test then compares the title view, the row list returned by buildItems(3) and the adapter's item
 * count. The row list is read directly from buildItems, so the row layout is checked without
 * scrolling the RecyclerView.
 */
package com.minovo.android.act.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;
import com.google.gson.Gson;
import com.minovo.android.R;
import com.minovo.android.vo.FooterVo;
import com.minovo.android.vo.galrivan.GalriVanBigCardVo;
import com.minovo.android.vo.galrivan.GalriVanGoodsDetail2Vo;
import com.minovo.android.vo.galrivan.GalriVanGoodsVo;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** A trend card's detail (extra vo: the card as Gson writes it): its title, then the rows of its template ("D": banners, the goods group, goods two a row). */
@RunWith(RobolectricTestRunner.class)
@Config(instrumentedPackages = "com.minovo.android.util.JniWrapper") // no native library here (see MainActivityStartTest)
public class GalriVanDetailActivityTest {
    @Test
    public void showsTheCardsTitleAndItsGoodsTwoARow() throws Exception {
        // Template D with one banner and one goods group of three items: three goods laid two a
        // row give two goods rows, the second holding a single item.
        JSONObject card = new JSONObject("{TMPL_TP_CD:'D',TITLE:'겨울 가전 모음',SUBTITLE_YN:'N',"
                + "BANNER_LIST:[{IMG_URL:'http://img.pricehub-cdn.example/banner/main_1001.png',LINK_URL:'https://m.shopping.example/mobilefirst/plan_event.jsp?no=1001'}],"
                + "GOODS_LIST:[{TITLE:'추천 상품',TYPE:'G',GOODS_LIST:[{GOODS_NM:'다이슨 V15 무선청소기',MODELNO:'10006',PRICE:'1049000'},"
                + "{GOODS_NM:'LG 그램 16 노트북',MODELNO:'10002',PRICE:'1689000'},{GOODS_NM:'애플 에어팟 4',MODELNO:'10003',PRICE:'199000'}]}]}");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), GalriVanDetailActivity.class)
                .putExtra("vo", new Gson().toJson(new GalriVanBigCardVo(card)));
        // setup() drives create, start, resume and visible, so the views and adapter exist before
        // anything is read.
        GalriVanDetailActivity activity = Robolectric.buildActivity(GalriVanDetailActivity.class, intent).setup().get();
        // Runs the tasks posted to the main looper during setup, so work queued there has finished
        // before the title view is read.
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(activity.isFinishing());
        assertEquals("겨울 가전 모음", ((TextView) activity.findViewById(R.id.tv_title)).getText().toString());
        java.util.List<Object> rows = activity.buildItems(3);
        assertEquals(5, rows.size()); // banners, the group, 2 + 1 goods, footer
        assertEquals(GalriVanBigCardVo.BannersFrame.class, rows.get(0).getClass());
        assertEquals("추천 상품", ((GalriVanGoodsVo) rows.get(1)).getTitle());
        assertEquals("LG 그램 16 노트북", ((GalriVanGoodsDetail2Vo) rows.get(2)).getItems()[1].getName());
        assertEquals("애플 에어팟 4", ((GalriVanGoodsDetail2Vo) rows.get(3)).getItems()[0].getName());
        // The odd third good leaves the last row's second slot null rather than repeating or
        // padding an item.
        assertEquals(null, ((GalriVanGoodsDetail2Vo) rows.get(3)).getItems()[1]);
        assertEquals(FooterVo.class, rows.get(4).getClass());
        // The adapter's count matches the five built rows, tying what the list shows to the layout
        // checked above.
        assertEquals(5, activity.recyclerView.getAdapter().getItemCount());
    }
}
