/*
 * Helps the home tab tests open MainActivity and read what its current tab shows. open starts a
 * local StubServer and makes it the JVM's HTTP proxy through system properties. It then prepares
 * app state, builds the activity and polls. Each round sleeps, advances the main looper, takes the
 * pager's current fragment and collects the visible texts of that fragment's view again. The
 * finally block clears the proxy properties and stops the server, so callers get only the returned
 * fragment and text.
 */
package com.minovo.android.act.main;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.CookieManager;
import android.widget.TextView;
import androidx.fragment.app.Fragment;
import androidx.startup.AppInitializer;
import androidx.work.WorkManagerInitializer;
import app.adapter2.MainPagerAdapter;
import backend.StubServer;
import com.minovo.android.util.MinovoPrefs;
import java.nio.file.Path;
import java.time.Duration;
import java.util.AbstractMap;
import java.util.Map;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/** For the home tab tests: MainActivity opened with a tab intent against the backend stand-in, and what the shown tab displays. */
public final class MainTabTexts {
    private MainTabTexts() {
    }

    /** Starts MainActivity with intent, runs its looper until the shown tab's texts hold waitFor (at most ~8 s); the shown tab and its visible texts. */
    public static Map.Entry<Fragment, String> open(Intent intent, String waitFor) throws Exception {
        // Port 0 lets the server take any free port, which is read back with port().
        StubServer server = new StubServer(Path.of(StubServer.DEFAULT_DATA)).start(0); // reached as the JVM's proxy
        System.setProperty("http.proxyHost", "127.0.0.1");
        System.setProperty("http.proxyPort", String.valueOf(server.port()));
        try {
            // These three steps run before buildActivity, so the preference flag, the WorkManager
            // component and the session cookie are already in place during the activity's setup.
            MinovoPrefs.getInstance(RuntimeEnvironment.getApplication()).putBoolean("PERMISSION_AGREE", true);
            AppInitializer.getInstance(RuntimeEnvironment.getApplication()).initializeComponent(WorkManagerInitializer.class);
            CookieManager.getInstance().setCookie("https://m.minovo.com", "sid=stub-session");
            MainActivity activity = Robolectric.buildActivity(MainActivity.class, intent).setup().get();
            Fragment shown = null;
            StringBuilder texts = new StringBuilder();
            // 160 rounds of 50 ms give the cap of about 8 s. The loop stops as soon as the
            // collected text contains waitFor.
            for (int i = 0; i < 160 && !texts.toString().contains(waitFor); i++) {
                // The real sleep gives background threads time to answer. idleFor then runs the
                // main-looper tasks due within 50 ms of looper time.
                Thread.sleep(50);
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
                // Until the pager and its adapter exist, the round is skipped and shown stays as
                // before, null at first.
                if (activity.blockViewPager == null || activity.blockViewPager.getAdapter() == null) continue;
                shown = ((MainPagerAdapter) activity.blockViewPager.getAdapter()).getItem(activity.blockViewPager.getCurrentItem());
                // Cleared each round, so the result holds only the latest view tree rather than
                // texts piled up over rounds.
                texts.setLength(0);
                texts(shown.getView(), texts);
            }
            // If waitFor never appears, this returns whatever was last seen, possibly a null
            // fragment and an empty string.
            return new AbstractMap.SimpleEntry<>(shown, texts.toString());
        } finally {
            server.stop();
            System.clearProperty("http.proxyHost");
            System.clearProperty("http.proxyPort");
        }
    }

    /**
     * Depth-first walk that skips any view not VISIBLE, together with its subtree. Each non-empty
     * TextView adds its text after a newline: labels "A" then "B" give "\nA\nB".
     */
    private static void texts(View view, StringBuilder out) {
        if (view == null || view.getVisibility() != View.VISIBLE) return;
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) out.append('\n').append(((TextView) view).getText());
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) texts(((ViewGroup) view).getChildAt(i), out);
    }
}
