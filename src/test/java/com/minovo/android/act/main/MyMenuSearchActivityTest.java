/*
 * Saves two recent searches, one without a category and one with, then opens MyMenuSearchActivity
 * and reads its date and keyword texts in view order. Clicking the categorized keyword must start
 * LpActivity with keyword and cate, and the screen must finish. The test then turns the
 * search-save toggle off and opens the screen again. Clicking the uncategorized keyword must then
 * start SrpActivity. The toggle is switched back on in finally.
 */
package com.minovo.android.act.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import com.minovo.android.R;
import com.minovo.android.util.SharedPrefManager;
import com.minovo.android.util.db.DBHelper;
import com.minovo.android.util.db.DataBaseUse;
import com.minovo.android.vo.SearchVo;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** The recent-searches screen: the keywords saved by searches, under today's date; a keyword with a category reopens its category list. */
@RunWith(RobolectricTestRunner.class)
@Config(instrumentedPackages = "com.minovo.android.util.JniWrapper") // no native library here (see MainActivityStartTest)
public class MyMenuSearchActivityTest {
    @Test
    public void listsTheSavedSearchesAndReopensOneWithOrWithoutSaving() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        DataBaseUse.getInstance(app).deleteToken(); // logged out (the old BaseActivity's login renewal needs the native key)
        // Each pair is a keyword and its category; the empty string is the case with no category.
        for (String[] s : new String[][]{{"에어팟", ""}, {"노트북", "DIGITAL"}}) {
            SearchVo vo = new SearchVo();
            vo.keyword = s[0];
            vo.cate = s[1];
            DBHelper.getInstance(app).addRecentSearched(vo);
            Thread.sleep(5); // searched one after the other (the list orders by the time saved)
        }
        MyMenuSearchActivity activity = Robolectric.buildActivity(MyMenuSearchActivity.class, new Intent(app, MyMenuSearchActivity.class)).setup().get();
        // Lets tasks posted during setup fill the list before it is read.
        shadowOf(Looper.getMainLooper()).idle();
        List<TextView> shown = new ArrayList<>();
        // Only the date and word TextViews are collected, in tree order. Index 0 is the date
        // header, index 1 the newest keyword and index 2 the older one.
        rowTexts(activity.findViewById(R.id.recyclerview), shown);
        List<String> words = new ArrayList<>();
        for (TextView t : shown) words.add(t.getText().toString());
        System.out.println("MyMenuSearchActivity rows: " + words);
        assertEquals("최근 검색어", ((TextView) activity.findViewById(R.id.actionbar_title)).getText().toString());
        // Uses the same yyyy.MM.dd pattern as the header. Both searches were saved moments ago, so
        // they fall under today's date.
        String today = new SimpleDateFormat("yyyy.MM.dd", Locale.getDefault()).format(new Date());
        assertEquals(List.of(today, "# 노트북", "# 에어팟"), words); // newest first, under their date
        // Index 1 is the "# 노트북" row, saved with category DIGITAL.
        shown.get(1).performClick();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(LpActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("노트북", next.getStringExtra("keyword"));
        assertEquals("DIGITAL", next.getStringExtra("cate"));
        // After starting the category list, the screen closes itself.
        assertTrue(activity.isFinishing());

        SharedPrefManager.getInstance(app).setValue(SharedPrefManager.SEARCH_TOGGLE, false); // the member turned saving off
        try {
            // A new activity is built because the first one is finishing. Its rows are read again
            // from the database.
            activity = Robolectric.buildActivity(MyMenuSearchActivity.class, new Intent(app, MyMenuSearchActivity.class)).setup().get();
            shadowOf(Looper.getMainLooper()).idle();
            shown.clear();
            rowTexts(activity.findViewById(R.id.recyclerview), shown);
            // Index 2 is the older keyword, saved with an empty category, provided the rows are
            // listed as in the first pass.
            shown.get(2).performClick(); // a keyword without a category still opens its search results
            next = shadowOf(activity).getNextStartedActivity();
            assertEquals(SrpActivity.class.getName(), next.getComponent().getClassName());
            assertEquals("에어팟", next.getStringExtra("keyword"));
        } finally {
            // Runs in finally, so a failed assertion above does not leave saving turned off in the
            // shared preferences.
            SharedPrefManager.getInstance(app).setValue(SharedPrefManager.SEARCH_TOGGLE, true);
        }
    }

    /**
     * Same depth-first walk as the text collector for the home tabs, but it keeps only views
     * carrying the two row ids and casts them to TextView. Hidden subtrees are skipped.
     */
    private static void rowTexts(View view, List<TextView> out) {
        if (view == null || view.getVisibility() != View.VISIBLE) return;
        if (view.getId() == R.id.tv_word || view.getId() == R.id.tv_mymenu_search_date) out.add((TextView) view); // the rows' own texts
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) rowTexts(((ViewGroup) view).getChildAt(i), out);
        }
    }
}
