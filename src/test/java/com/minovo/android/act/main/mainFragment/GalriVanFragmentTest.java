package com.minovo.android.act.main.mainFragment;

import static org.junit.Assert.assertTrue;

import android.content.Intent;
import androidx.fragment.app.Fragment;
import com.minovo.android.act.main.MainActivity;
import com.minovo.android.act.main.MainTabTexts;
import java.util.Map;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** The trend-pickup tab (TRANDPICKUP2018BIG): opened as freetoken main_tab|galrivan opens it, it shows the stand-in's shown cards with their goods. */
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
}
