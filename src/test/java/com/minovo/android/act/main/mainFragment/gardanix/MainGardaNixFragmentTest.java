package com.minovo.android.act.main.mainFragment.gardanix;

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

/** The shopping-tips tab (GARDANIX): MainActivity opened with tab 3 selects it; it shows the stand-in's news and menus. */
@RunWith(RobolectricTestRunner.class)
@Config(instrumentedPackages = "com.minovo.android.util.JniWrapper")
public class MainGardaNixFragmentTest {
    @Test
    public void showsTodaysNewsAndMenus() throws Exception {
        // MainActivity.buildTabs: the tab extra 3 is the shopping-tips tab, found by its id (13000)
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MainActivity.class).putExtra("url", "").putExtra("tab", 3);
        Map.Entry<Fragment, String> tab = MainTabTexts.open(intent, "구매 후기");
        String s = tab.getValue();
        assertTrue(String.valueOf(tab.getKey()), tab.getKey() instanceof MainGardaNixFragment);
        // today's news: the two newest on top, the others below; then the category menu (cate rows) and the knowledge menu
        assertTrue(s, s.startsWith("\n오늘의 뉴스"));
        assertTrue(s, s.indexOf("겨울 패딩 최저가 비교") < s.indexOf("이어폰 연말 특가 정리"));
        assertTrue(s, s.indexOf("이어폰 연말 특가 정리") < s.indexOf("김장철 식재료 가격 동향"));
        assertTrue(s, s.contains("노트북 살 때 볼 것 세 가지"));
        assertTrue(s, s.contains("디지털\n패션\n식품\n생활"));
        assertTrue(s, s.contains("쇼핑지식 인기메뉴") && s.contains("가격비교 꿀팁\n구매 후기"));
    }
}
