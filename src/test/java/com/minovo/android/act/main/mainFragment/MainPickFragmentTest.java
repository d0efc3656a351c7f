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

/** The PICK tab: opened as goActivity(17, url) opens it, it lists the stand-in's keyword groups that have running entries. */
@RunWith(RobolectricTestRunner.class)
@Config(instrumentedPackages = "com.minovo.android.util.JniWrapper")
public class MainPickFragmentTest {
    @Test
    public void listsTheRunningKeywordGroups() throws Exception {
        // MinovoBaseActivity.goActivity(17, url): tabrow is the PICK row (id 14000, the stand-in's fifth tab)
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MainActivity.class)
                .putExtra("url", "https://m.shopping.example/m/pick.jsp").putExtra("tabrow", 4);
        Map.Entry<Fragment, String> tab = MainTabTexts.open(intent, "캠핑 난로 기획전");
        String s = tab.getValue();
        assertTrue(String.valueOf(tab.getKey()), tab.getKey() instanceof MainPickFragment);
        // the title, the keyword tabs and the group cards: only 겨울캠핑 has a mall entry and two other running entries
        assertTrue(s, s.contains("당신의 취향을 저격할 PICK"));
        assertTrue(s, s.contains("#겨울캠핑"));
        assertTrue(s, s.contains("캠핑 전기요 싱글\n39,800원") && s.contains("등유 난로 10평형\n189,000원"));
        assertTrue(s, s.contains("캠핑 난로 기획전\n따뜻한 겨울 캠핑"));
        assertTrue(s, !s.contains("홈카페"));
    }
}
