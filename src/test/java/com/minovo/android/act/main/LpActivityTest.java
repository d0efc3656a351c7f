package com.minovo.android.act.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import java.time.Duration;
import java.util.LinkedHashSet;
import java.util.Set;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** A category link as BaseActivity action 1 / goActivity(1, url) opens it (extra url with cate=): the list shows that category's goods. */
@RunWith(RobolectricTestRunner.class)
@Config(instrumentedPackages = "com.minovo.android.util.JniWrapper") // no native library here (see MainActivityStartTest)
public class LpActivityTest {
    @BeforeClass public static void startStub() throws Exception { MainActivityStartTest.startStub(); } // the backend stand-in, as the JVM's proxy
    @AfterClass public static void stopStub() { MainActivityStartTest.stopStub(); }

    @Test
    public void categoryLinkListsTheCategorysGoods() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), LpActivity.class)
                .putExtra("url", "https://m.shopping.example/mobilefirst/list.jsp?cate=DIGITAL"); // the home's category bar link
        LpActivity activity = Robolectric.buildActivity(LpActivity.class, intent).setup().get();
        RecyclerView list = activity.recyclerView;
        for (int i = 0; i < 100 && list.getAdapter().getItemCount() < 3; i++) idle();
        Set<String> texts = new LinkedHashSet<>();
        for (int p = 0; p < list.getAdapter().getItemCount(); p++) { // each row in turn, as scrolling shows it
            list.scrollToPosition(p);
            idle();
            texts(list, texts);
        }
        String shown = String.join("\n", texts);
        System.out.println("LpActivity rows " + activity.adapter.items.size() + ":\n" + shown);
        assertEquals("DIGITAL", activity.presenter.getCateCode());
        // the category's three goods, best seller first; none of another category
        int airpods = shown.indexOf("애플 에어팟 4"), buds = shown.indexOf("삼성 갤럭시 버즈3 프로"), gram = shown.indexOf("LG 그램 16 노트북");
        assertTrue(shown, airpods >= 0 && buds > airpods && gram > buds);
        assertFalse(shown, shown.contains("나이키 에어맥스 운동화"));
        assertEquals(3, activity.presenter.getGoodsCnt().getTotalCnt());
    }

    private static void idle() throws InterruptedException {
        Thread.sleep(50);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
    }

    private static void texts(View view, Set<String> out) {
        if (view == null || view.getVisibility() != View.VISIBLE) return;
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) out.add(((TextView) view).getText().toString());
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) texts(((ViewGroup) view).getChildAt(i), out);
        }
    }
}
