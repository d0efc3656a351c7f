/*
 * Opens MainActivity with a tab-row extra and a URL that select the Best page. It then polls,
 * collecting the visible texts of the page the block pager shows, until a known price appears.
 * Next it scrolls the list to the first row whose view type is R.layout.title_list and polls that
 * row's texts, applying its pending bindings each round, until an ad goods name shows. The server
 * is stopped and the proxy properties cleared before the assertions run, so a failed assertion
 * does not skip that cleanup.
 */
package com.minovo.android.act.main.best;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.CookieManager;
import android.widget.TextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.startup.AppInitializer;
import androidx.work.WorkManagerInitializer;
import app.adapter2.MainPagerAdapter;
import backend.StubServer;
import com.minovo.android.R;
import com.minovo.android.act.main.MainActivity;
import com.minovo.android.util.MinovoPrefs;
import java.nio.file.Path;
import java.time.Duration;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** The Best tab: MainActivity opened as freetoken main_tab|best opens it lists the stand-in's best goods under its tab row, with its ad row. */
@RunWith(RobolectricTestRunner.class)
@Config(instrumentedPackages = "com.minovo.android.util.JniWrapper")
public class MainBestFragmentTest {
    @Test
    public void bestTabListsTheBestGoods() throws Exception {
        StubServer server = new StubServer(Path.of(StubServer.DEFAULT_DATA)).start(0); // reached as the JVM's proxy
        System.setProperty("http.proxyHost", "127.0.0.1");
        System.setProperty("http.proxyPort", String.valueOf(server.port()));
        // Set before the activity starts, so MainActivity finds the agreement already given.
        MinovoPrefs.getInstance(RuntimeEnvironment.getApplication()).putBoolean("PERMISSION_AGREE", true);
        // WorkManager is initialized explicitly before the activity starts, so anything
        // MainActivity enqueues finds it ready.
        AppInitializer.getInstance(RuntimeEnvironment.getApplication()).initializeComponent(WorkManagerInitializer.class);
        CookieManager.getInstance().setCookie("https://m.minovo.com", "sid=stub-session");
        // MinovoBaseActivity.goActivity(5013, url): tabrow is the SHOPBEST row (the stand-in's second tab)
        String url = "https://m.shop.example?freetoken=main_tab|best";
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MainActivity.class)
                .putExtra("url", url).putExtra("tabrow", 1).putExtra("shopCode", url);
        MainActivity activity = Robolectric.buildActivity(MainActivity.class, intent).setup().get();
        Fragment shown = null;
        StringBuilder texts = new StringBuilder();
        // Up to 160 rounds, about 8 s. The texts are rebuilt from scratch each round, so they
        // reflect only the page shown in the current round.
        for (int i = 0; i < 160 && !texts.toString().contains("1,049,000"); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            // The pager and its adapter appear later; until then a round only advances the looper.
            if (activity.blockViewPager == null || activity.blockViewPager.getAdapter() == null) continue;
            // The fragment at the pager's current item, which the tab-row extra selects.
            shown = ((MainPagerAdapter) activity.blockViewPager.getAdapter()).getItem(activity.blockViewPager.getCurrentItem());
            texts.setLength(0);
            texts(shown.getView(), texts);
        }
        // down the list to its ad row (before the seventh goods): the stand-in's Coupang ads
        RecyclerView list = ((MainBestFragment) shown).getBinding().recyclerView;
        int ad = 0;
        while (ad < list.getAdapter().getItemCount() && list.getAdapter().getItemViewType(ad) != R.layout.title_list) ad++;
        list.scrollToPosition(ad);
        StringBuilder row = new StringBuilder();
        // The leading newline needs a view whose own text begins with the goods name, so the goods
        // list row, where the name follows the shop, does not match.
        for (int i = 0; i < 40 && !row.toString().contains("\n제주 삼다수 2L 12병"); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            row.setLength(0);
            // A holder exists only once the scroll has been laid out; until then the round only
            // advances the looper.
            if (list.findViewHolderForAdapterPosition(ad) == null) continue;
            drawn(list.findViewHolderForAdapterPosition(ad).itemView);
            texts(list.findViewHolderForAdapterPosition(ad).itemView, row);
        }
        server.stop();
        System.clearProperty("http.proxyHost");
        System.clearProperty("http.proxyPort");
        assertTrue(ad + ": " + row, row.toString().contains("\n제주 삼다수 2L 12병")); // the goods row reads "쿠팡 제주 ..."
        String s = texts.toString();
        assertTrue(String.valueOf(shown), shown instanceof MainBestFragment);
        // the tab row (HOT, then the categories), then the goods, best sellers (sales) first, with shop and price
        assertTrue(s, s.startsWith("\nHOT\n디지털\n패션\n식품\n생활\n"));
        assertTrue(s, s.contains("쿠팡 제주 삼다수 2L 12병\n11,900"));
        // Compares positions in the collected text, so this checks the order of the two goods.
        assertTrue(s, s.indexOf("쿠팡 애플 에어팟 4\n199,000") < s.indexOf("SSG 다이슨 V15 무선청소기\n1,049,000"));
    }

    /** What the next drawn frame does on a device: the pending bindings of the views under view are applied. */
    private static void drawn(View view) {
        // Views without a data binding give null and are only descended into.
        ViewDataBinding binding = DataBindingUtil.getBinding(view);
        if (binding != null) binding.executePendingBindings();
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) drawn(((ViewGroup) view).getChildAt(i));
    }

    private static void texts(View view, StringBuilder out) {
        if (view == null || view.getVisibility() != View.VISIBLE) return;
        // Each non-empty text is prefixed with a newline, unlike the shared helper's trailing bar,
        // and the expected strings above depend on that format.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) out.append('\n').append(((TextView) view).getText());
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) texts(((ViewGroup) view).getChildAt(i), out);
    }
}
