package com.minovo.android.act.main.mainFragment.exhibition;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import app.exhibition.ExhibitionAdapter;
import com.minovo.android.act.main.MainActivity;
import com.minovo.android.act.main.MainTabTexts;
import exhibition.adapter.model.ExhibitionDataItem;
import java.util.Map;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** The exhibition tab (PLAN2022): opened as goActivity(18, url) opens it, it lists the stand-in's menu bar and the running exhibitions. */
@RunWith(RobolectricTestRunner.class)
@Config(instrumentedPackages = "com.minovo.android.util.JniWrapper")
public class MainExhibitionFragmentTest {
    @Test
    public void listsTheMenusAndRunningExhibitions() throws Exception {
        // MinovoBaseActivity.goActivity(18, url): tabrow is the PLAN2022 row (id 400, the stand-in's third tab)
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MainActivity.class)
                .putExtra("url", "https://m.shopping.example/mobilefirst/planList.jsp").putExtra("tabrow", 2);
        Map.Entry<Fragment, String> tab = MainTabTexts.open(intent, "겨울 아우터 대전");
        String s = tab.getValue();
        assertTrue(String.valueOf(tab.getKey()), tab.getKey() instanceof MainExhibitionFragment);
        // the menu bar (exhmenu rows), then the running exhibitions of the first menu, newest first; the ended one is left out
        assertTrue(s, s.startsWith("\n전체\n디지털\n패션·생활"));
        assertTrue(s, s.indexOf("무선청소기 고르는 법\n흡입력부터 무게까지") < s.indexOf("연말 디지털 페스타\n최대 30% 할인"));
        assertTrue(s, s.indexOf("연말 디지털 페스타") < s.indexOf("겨울 아우터 대전\n패딩 특가 모음"));
        assertTrue(s, !s.contains("추석 선물세트"));
        // two exhibitions a row: only the third, alone on the final row, takes the last-line margin
        StringBuilder lastLine = new StringBuilder();
        for (ExhibitionDataItem item : ((ExhibitionAdapter) recycler(tab.getKey().getView()).getAdapter()).getList()) {
            if (!(item instanceof ExhibitionDataItem.ExhibitionItem)) continue;
            ExhibitionDataItem.ExhibitionItem exhibition = (ExhibitionDataItem.ExhibitionItem) item;
            if (exhibition.isLastLine()) lastLine.append(exhibition.getData().getBanNm1()).append(';');
        }
        assertEquals("겨울 아우터 대전;", lastLine.toString());
    }

    /** The first RecyclerView under view, or null. */
    private static RecyclerView recycler(View view) {
        if (view instanceof RecyclerView) return (RecyclerView) view;
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            RecyclerView found = recycler(((ViewGroup) view).getChildAt(i));
            if (found != null) return found;
        }
        return null;
    }
}
