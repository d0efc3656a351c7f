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
import app.main.activity.PelvaTorBaseActivity;
import backend.StubServer;
import com.minovo.android.R;
import com.minovo.android.vo.pelvator.PelvaTorListVo;
import java.nio.file.Path;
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

/** Search results as SearchUtil.moveToSrp opens them (extras keyword, cate): the list shows the goods the backend finds, and a result opens its product page. */
@RunWith(RobolectricTestRunner.class)
@Config(instrumentedPackages = "com.minovo.android.util.JniWrapper") // no native library here (see MainActivityStartTest)
public class SrpActivityTest {
    private static StubServer server;

    @BeforeClass
    public static void startStub() throws Exception { // the backend stand-in, reached as the JVM's proxy
        server = new StubServer(Path.of(StubServer.DEFAULT_DATA)).start(0);
        System.setProperty("http.proxyHost", "127.0.0.1");
        System.setProperty("http.proxyPort", String.valueOf(server.port()));
    }

    @AfterClass
    public static void stopStub() {
        System.clearProperty("http.proxyHost");
        System.clearProperty("http.proxyPort");
        server.stop();
    }

    /** The results of keyword, once the reply's rows are listed. */
    private static SrpActivity open(String keyword) throws InterruptedException {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SrpActivity.class).putExtra("keyword", keyword).putExtra("cate", "");
        SrpActivity activity = Robolectric.buildActivity(SrpActivity.class, intent).setup().get();
        for (int i = 0; i < 100 && activity.recyclerView.getAdapter().getItemCount() < 3; i++) idle();
        return activity;
    }

    @Test
    public void keywordSearchListsTheMatchingProducts() throws Exception {
        SrpActivity activity = open("에어");
        RecyclerView list = activity.recyclerView;
        Set<String> texts = new LinkedHashSet<>();
        for (int p = 0; p < list.getAdapter().getItemCount(); p++) { // each row in turn, as scrolling shows it
            list.scrollToPosition(p);
            idle();
            texts(list, texts);
        }
        String shown = String.join("\n", texts);
        System.out.println("SrpActivity rows " + activity.adapter.items.size() + ":\n" + shown);
        assertEquals("에어", ((TextView) activity.findViewById(R.id.tv_keyword)).getText().toString());
        // the two goods whose names hold the keyword, best seller first; nothing else
        int airpods = shown.indexOf("애플 에어팟 4"), shoes = shown.indexOf("나이키 에어맥스 운동화");
        assertTrue(shown, airpods >= 0 && shoes > airpods);
        assertFalse(shown, shown.contains("LG 그램 16 노트북"));
        assertEquals(2, activity.presenter.getGoodsCnt().getTotalCnt());
    }

    @Test
    public void aResultOpensItsProductPage() throws Exception {
        SrpActivity activity = open("에어");
        rowOf(activity, "10003").findViewById(R.id.X3).performClick(); // the card's main area
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(VipActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(next.getStringExtra("url"), next.getStringExtra("url").endsWith("/m/vip.jsp?modelno=10003"));
    }

    /** The row of the goods modelNo, scrolled into view. */
    static View rowOf(PelvaTorBaseActivity activity, String modelNo) throws InterruptedException {
        int p = 0;
        while (!(activity.adapter.items.get(p) instanceof PelvaTorListVo && modelNo.equals(((PelvaTorListVo) activity.adapter.items.get(p)).strModelNo))) p++;
        activity.recyclerView.scrollToPosition(p);
        idle();
        return activity.recyclerView.findViewHolderForAdapterPosition(p).itemView;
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
