/*
 * Drives MakeshopListSearchActivity against a StubServer reached through the JVM HTTP proxy. The
 * test first reads the names in the picked-shops layout, then runs two searches: one from the
 * search icon and one from the keyboard's search action. After each step, idle() gives background
 * requests time to finish and runs the main looper. The adapter read after the first search is
 * reused, so the second search must replace its shop rows with the single empty-result row.
 */
package com.minovo.android.browser;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.webkit.CookieManager;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import backend.StubServer;
import com.minovo.android.R;
import java.nio.file.Path;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** The stand-alone shop search as MinovoBrowserMakeshopLoginActivity opens it: picked shops, then what searches find. */
@RunWith(RobolectricTestRunner.class)
@Config(instrumentedPackages = "com.minovo.android.util.JniWrapper") // no native library here (see MainActivityStartTest)
public class MakeshopListSearchActivityTest {
    /**
     * A fixed wait of 30 rounds, about 1.5 s of real time plus the same amount of looper time,
     * rather than polling for a condition; results that arrive later make the assertions fail.
     */
    private static void idle() throws InterruptedException {
        for (int i = 0; i < 30; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        }
    }

    @Test
    public void showsThePickedShopsAndWhatASearchFinds() throws Exception {
        StubServer server = new StubServer(Path.of(StubServer.DEFAULT_DATA)).start(0);
        System.setProperty("http.proxyHost", "127.0.0.1");
        System.setProperty("http.proxyPort", String.valueOf(server.port()));
        CookieManager.getInstance().setCookie("https://m.minovo.com", "sid=stub-session"); // the WebView session the app's requests carry
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MakeshopListSearchActivity.class);
        MakeshopListSearchActivity activity = Robolectric.buildActivity(MakeshopListSearchActivity.class, intent).setup().get();
        idle();
        List<String> shown = new ArrayList<>();
        // Reads each child's pickshopName text in layout order, so the assertion checks the order
        // of the shops as well as their names.
        for (int i = 0; i < activity.actMakeshopBinding.pickshopItemsLayout.getChildCount(); i++) {
            shown.add(((TextView) activity.actMakeshopBinding.pickshopItemsLayout.getChildAt(i).findViewById(R.id.pickshopName)).getText().toString());
        }
        assertEquals(List.of("오가닉맘", "캠핑하우스"), shown); // the stand-in's picked shops

        activity.actMakeshopBinding.searchEdit.setText("오가닉");
        activity.actMakeshopBinding.searchImage.performClick(); // the search icon
        idle();
        MakeshopSearchAdapter adapter = (MakeshopSearchAdapter) activity.actMakeshopBinding.recyclerSearch.getAdapter();
        shown.clear();
        // Collects only ShopItem entries; other kinds of item, such as the closing row, are
        // skipped here and counted by getItemCount below.
        for (Object item : adapter.getItems()) if (item instanceof MakeshopSearchVo.ShopItem) shown.add(((MakeshopSearchVo.ShopItem) item).getShopName());
        assertEquals(List.of("오가닉맘", "오가닉팜"), shown);
        assertEquals(3, adapter.getItemCount()); // and the list's closing row

        activity.actMakeshopBinding.searchEdit.setText("없는몰");
        // IME_ACTION_SEARCH goes through the edit text's editor-action handling, the same path the
        // keyboard's search key takes.
        activity.actMakeshopBinding.searchEdit.onEditorAction(EditorInfo.IME_ACTION_SEARCH); // the keyboard's search key
        idle();
        // The row is created and bound by hand, so the holder can be inspected without relying on
        // the RecyclerView's layout pass.
        RecyclerView.ViewHolder row = adapter.onCreateViewHolder(activity.actMakeshopBinding.recyclerSearch, adapter.getItemViewType(0));
        adapter.onBindViewHolder(row, 0);
        assertEquals(1, adapter.getItemCount());
        // The message quotes the searched term, which confirms that the typed text reached the
        // empty row.
        assertTrue(((MakeshopSearchAdapter.SearchEmptyHolder) row).getBinder().emptyPrimaryText.getText().toString().contains("\"없는몰\" 검색결과가 없습니다"));
        System.clearProperty("http.proxyHost");
        server.stop();
    }
}
