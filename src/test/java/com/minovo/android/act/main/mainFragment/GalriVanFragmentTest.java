package com.minovo.android.act.main.mainFragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import app.adapter2.MainPagerAdapter;
import backend.StubServer;
import com.minovo.android.R;
import com.minovo.android.act.main.GalriVanVideoviewActivity;
import com.minovo.android.act.main.MainActivity;
import com.minovo.android.act.main.MainActivityStartTest;
import com.minovo.android.act.main.MainTabTexts;
import com.minovo.android.util.MinovoPrefs;
import com.minovo.android.vo.galrivan.GalriVanBigCardVo;
import galrivan.GalriVanBannerHolder;
import galrivan.GalriVanBigCardViewHolder;
import java.nio.file.Path;
import java.time.Duration;
import java.util.List;
import java.util.Map;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;

/**
 * The trend-pickup tab (TRANDPICKUP2018BIG): opened as freetoken main_tab|galrivan opens it, it shows the stand-in's shown cards with their
 * goods, a card's taps send its usage-log ids, and the video card plays its video.
 */
@RunWith(RobolectricTestRunner.class)
@Config(instrumentedPackages = "com.minovo.android.util.JniWrapper")
public class GalriVanFragmentTest {
    @Test
    public void showsTheShownTrendCardsWithTheirGoods() throws Exception {
        // MinovoBaseActivity.goActivity(4000, url): tabrow is the trend-pickup row (id 600, the stand-in's seventh tab)
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MainActivity.class)
                .putExtra("url", "https://m.shopping.example/m/main.jsp?freetoken=main_tab|galrivan").putExtra("tabrow", 6);
        Map.Entry<Fragment, String> tab = MainTabTexts.open(intent, "삼성 갤럭시 버즈3 프로");
        String s = tab.getValue();
        assertTrue(String.valueOf(tab.getKey()), tab.getKey() instanceof GalriVanFragment);
        // card A: its title (HTML), its goods list's title, then its three goods with their prices, in the card's order
        assertTrue(s, s.contains("겨울 가전 추천\n따뜻한 겨울 준비\n"));
        assertTrue(s, s.contains("다이슨 V15 무선청소기\n1,049,000"));
        assertTrue(s, s.indexOf("LG 그램 16 노트북") < s.indexOf("삼성 갤럭시 버즈3 프로"));
        // the card the server marks hidden (SHOW_YN N) is left out
        assertTrue(s, !s.contains("지난 시즌 특가") && !s.contains("나이키"));
    }

    @Test
    public void tappingACardsGoodsAndBannerSendsTheCardsLogIds() throws Exception {
        StubServer server = new StubServer(Path.of(StubServer.DEFAULT_DATA)).start(0);
        System.setProperty("http.proxyHost", "127.0.0.1"); System.setProperty("http.proxyPort", String.valueOf(server.port()));
        try {
            MinovoPrefs.getInstance(RuntimeEnvironment.getApplication()).putBoolean("PERMISSION_AGREE", true);
            MainActivity activity = MainActivityStartTest.launch(new Intent(RuntimeEnvironment.getApplication(), MainActivity.class)
                    .putExtra("url", "https://m.shopping.example/m/main.jsp?freetoken=main_tab|galrivan").putExtra("tabrow", 6));
            GalriVanBigCardViewHolder card = null; // card A, 겨울 가전 추천 (its log ids: the stand-in's trend row)
            for (int i = 0; i < 100 && card == null; i++) {
                Thread.sleep(50);
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
                Fragment shown = ((MainPagerAdapter) activity.blockViewPager.getAdapter()).getItem(activity.blockViewPager.getCurrentItem());
                if (!(shown instanceof GalriVanFragment) || ((GalriVanFragment) shown).recyclerView == null) continue;
                RecyclerView list = ((GalriVanFragment) shown).recyclerView;
                for (int c = 0; c < list.getChildCount(); c++) {
                    if (list.getChildViewHolder(list.getChildAt(c)) instanceof GalriVanBigCardViewHolder) card = (GalriVanBigCardViewHolder) list.getChildViewHolder(list.getChildAt(c));
                }
                if (card == null) list.scrollBy(0, 200);
            }
            card.itemView.findViewById(R.id.LinearLayoutItem1).performClick(); // its first goods
            card.bannerImage.performClick();
            List<Map<String, String>> logs = server.usageLogs();
            for (int i = 0; i < 100 && !(logs.contains(Map.of("kind", "3102")) && logs.contains(Map.of("kind", "3103"))); i++) Thread.sleep(50);
            assertTrue(String.valueOf(logs), logs.contains(Map.of("kind", "3102")) && logs.contains(Map.of("kind", "3103")));
            // the holder rebound with a card whose goods list is empty shows none of the previous card's goods
            card.bindCard(new GalriVanBigCardVo(new JSONObject("{\"TMPL_TP_CD\":\"A\",\"TITLE\":\"빈 카드\",\"GOODS_LIST\":[]}")), 888);
            assertEquals(View.GONE, card.itemView.findViewById(R.id.LinearLayoutItem1).getVisibility());
        } finally {
            System.clearProperty("http.proxyHost"); System.clearProperty("http.proxyPort"); server.stop();
        }
    }

    @Test
    public void theVideoCardsPlayButtonOpensItsVideo() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MainActivity.class)
                .putExtra("url", "https://m.shopping.example/m/main.jsp?freetoken=main_tab|galrivan").putExtra("tabrow", 6);
        Map.Entry<Fragment, String> tab = MainTabTexts.open(intent, "1분 만에 보는 무선청소기"); // card F's title, its ad's subtitle
        assertTrue(tab.getValue(), tab.getValue().contains("겨울 가전 영상\n1분 만에 보는 무선청소기"));
        RecyclerView list = ((GalriVanFragment) tab.getKey()).recyclerView;
        GalriVanBannerHolder card = null;
        for (int i = 0; i < list.getChildCount(); i++) {
            if (list.getChildViewHolder(list.getChildAt(i)) instanceof GalriVanBannerHolder) card = (GalriVanBannerHolder) list.getChildViewHolder(list.getChildAt(i));
        }
        // the play button asks about data charges; 확인 opens the video screen with the card's video id
        card.playButton.performClick();
        ((AlertDialog) ShadowAlertDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent started = shadowOf(tab.getKey().requireActivity()).getNextStartedActivity();
        assertEquals(GalriVanVideoviewActivity.class.getName(), started.getComponent().getClassName());
        assertEquals("wint3rV1de0", started.getStringExtra("videoId"));
        // the screen plays it: its player loads the player page once the network it watches is up (as Android reports it)
        GalriVanVideoviewActivity video = Robolectric.buildActivity(GalriVanVideoviewActivity.class, started).setup().get();
        assertEquals("wint3rV1de0", video.getVideoId());
        ConnectivityManager network = (ConnectivityManager) video.getSystemService(Context.CONNECTIVITY_SERVICE);
        for (ConnectivityManager.NetworkCallback c : shadowOf(network).getNetworkCallbacks()) c.onAvailable(network.getActiveNetwork());
        shadowOf(Looper.getMainLooper()).idle();
        WebView page = (WebView) ((ViewGroup) video.getPlayerView().getChildAt(0)).getChildAt(0);
        assertTrue(shadowOf(page).getLastLoadDataWithBaseURL().data.contains("YT.Player"));
    }
}
