/*
 * Launches MainActivity under Robolectric with VIEW intents of the shopapp scheme, a shortcut
 * intent, or onNewIntent on a running activity, and checks which screen or tab each one reaches.
 * For the whole class, a StubServer runs on a port it reports, set as the JVM's HTTP proxy.
 * Shadows replace the JniWrapper methods and the FridaDetector checks with fixed strings, so the
 * device check can run without native libraries. One test adds a package to the package manager so
 * that check fails and no link is routed. Started screens are read back as recorded intents
 * through MainActivityStartTest.opened().
 */
package com.minovo.android.act.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Looper;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import backend.StubServer;

import com.minovo.android.R;
import com.minovo.android.act.main.best.MainBestFragment;
import com.minovo.android.act.main.mainFragment.gardanix.MainGardaNixFragment;
import com.minovo.android.act.main.search.SearchReActivity;
import com.minovo.android.browser.MinovoShoppingmallListCtrlActivity;
import com.minovo.android.util.Constants2;
import com.minovo.android.util.JniWrapper;
import com.minovo.android.util.MainTabDataUtil;
import com.minovo.android.util.MinovoPrefs;
import com.minovo.android.util.db.DataBaseUse;

import java.nio.file.Path;
import java.time.Duration;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowDialog;

/**
 * A link of the app's own scheme, or a home-screen shortcut, started on a cold start: MainActivity routes it once the
 * device's security check has passed (and a running MainActivity routes a later one as well).
 */
@RunWith(RobolectricTestRunner.class)
@Config(instrumentedPackages = {"com.minovo.android.util.JniWrapper", "kr.co.melrator"},
        shadows = {MainActivitySchemeTest.NativeLib.class, MainActivitySchemeTest.FridaLib.class})
public class MainActivitySchemeTest {
    /** The host's part: the app's native-lib (not in the tree) names the digest its signature check uses and its error kinds. */
    @Implements(JniWrapper.class)
    public static class NativeLib {
        @Implementation
        protected String getCheckRootData4() {
            // Each of these shadows returns a fixed string that the app reads in place of the
            // native library's value.
            return "INTEGRITY";
        }

        @Implementation
        protected String getCheckRootData5() {
            return "ROOTING";
        }

        @Implementation
        protected String getCheckRootData6() {
            // A standard MessageDigest algorithm name, so the signature digest can be computed on
            // the JVM.
            return "SHA-256";
        }

        /** The backend's public key, which RsaCipher encrypts a login with (see LoginActivityIdPwTest.DeviceKey). */
        @Implementation
        protected String obtainPd1() throws Exception {
            // Delegates to LoginActivityIdPwTest's key shadow, so logins in both test classes are
            // encrypted with the same key.
            return new LoginActivityIdPwTest.DeviceKey().obtainPd1();
        }
    }

    /** The host's part: the Frida checks of the detection-f library (not in the tree) find nothing, as on a clean device. */
    @Implements(className = "kr.co.melrator.FridaDetector")
    public static class FridaLib {
        @Implementation
        protected String CheckFridaBinary() {
            // The class is matched by name in @Implements because it is not available as a type at
            // compile time. Each of its four checks returns an empty string.
            return "";
        }

        @Implementation
        protected String CheckFridaDBus() {
            return "";
        }

        @Implementation
        protected String CheckFridaServer() {
            return "";
        }

        @Implementation
        protected String CheckFridaLibrary() {
            return "";
        }
    }

    // Shared by every test in the class; it is started once before them and stopped once after.
    private static StubServer server;

    @BeforeClass
    public static void startStub() throws Exception {
        // The server is started with 0 as the port, and the actual port is then read back from
        // port() for the proxy property.
        server = new StubServer(Path.of(StubServer.DEFAULT_DATA)).start(0);
        // With http.proxyHost and http.proxyPort set, Java's URL connections send http requests to
        // the local server whatever the host.
        System.setProperty("http.proxyHost", "127.0.0.1");
        System.setProperty("http.proxyPort", String.valueOf(server.port()));
    }

    @AfterClass
    public static void stopStub() {
        // The properties are cleared before the server stops, so later test classes do not send
        // requests to a closed port.
        System.clearProperty("http.proxyHost");
        System.clearProperty("http.proxyPort");
        server.stop();
    }

    @Test
    public void aSchemeLinkOpensItsScreen() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        MinovoPrefs.getInstance(app).putBoolean("PERMISSION_AGREE", true);
        Intent link = new Intent(Intent.ACTION_VIEW, Uri.parse("shopapp://detail?modelno=10001"));
        // resolveActivity checks that the manifest's intent filter routes the scheme URI to
        // MainActivity, and not merely that MainActivity handles it when named.
        ResolveInfo target = app.getPackageManager().resolveActivity(link, 0); // the manifest's VIEW filter
        assertEquals(MainActivity.class.getName(), target.activityInfo.name);
        // setClassName makes the launch explicit, aimed at the same component the filter resolved.
        MainActivity activity = MainActivityStartTest.launch(link.setClassName(app, target.activityInfo.name));
        assertEquals(Constants2.VIP_URL + "?modelno=10001", MainActivityStartTest.opened(activity, VipActivity.class).getStringExtra("url"));
        // a later link to the running screen: shopapp://gobest, the best tab
        activity.onNewIntent(new Intent(Intent.ACTION_VIEW, Uri.parse("shopapp://gobest")));
        // The tab's position is looked up through MainTabDataUtil by its id rather than written
        // into the test.
        int best = MainTabDataUtil.getInstance(app).findTabIndex(18000);
        for (int i = 0; i < 100 && activity.tabBarManager.getTabLayout().getSelectedTabPosition() != best; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        }
        assertEquals(best, activity.tabBarManager.getTabLayout().getSelectedTabPosition());
        // Also checks the fragment class of the pager's current page, so the tab bar and the pager
        // must agree.
        assertEquals(MainBestFragment.class, MainTabDataUtil.getInstance(app).getTab(activity.blockViewPager.getCurrentItem()).getFragment().getClass());
    }

    @Test
    public void aShopListLinkOpensTheMembersShopList() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        MinovoPrefs.getInstance(app).putBoolean("PERMISSION_AGREE", true);
        LoginActivityIdPwTest.logIn("alice01", "alice-pw1"); // the member logs in on the app's ID/password screen
        MainActivity activity = MainActivityStartTest.launch(new Intent(Intent.ACTION_VIEW, Uri.parse("shopapp://shoplist")).setClass(app, MainActivity.class));
        // opened() is given two candidate classes; the assertion below requires the shop-list
        // activity.
        Intent list = MainActivityStartTest.opened(activity, MinovoShoppingmallListCtrlActivity.class, LpActivity.class);
        assertEquals(MinovoShoppingmallListCtrlActivity.class.getName(), list.getComponent().getClassName());
        MinovoShoppingmallListCtrlActivity shops = Robolectric.buildActivity(MinovoShoppingmallListCtrlActivity.class, list).setup().get();
        RecyclerView rows = shops.findViewById(R.id.hi);
        // Waits until the list has an adapter with at least one row, for at most 100 rounds.
        for (int i = 0; i < 100 && (rows.getAdapter() == null || rows.getAdapter().getItemCount() == 0); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        }
        assertTrue(rows.getAdapter().getItemCount() > 0); // the define's shops
        // Clears the stored token so later tests start logged out.
        DataBaseUse.getInstance(app).deleteToken();
    }

    @Test
    public void onARootedDeviceTheCheckStopsTheLink() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        MinovoPrefs.getInstance(app).putBoolean("PERMISSION_AGREE", true);
        // the host's part: the device has the root manager app that the version check's data (rootcheck) names
        shadowOf(app.getPackageManager()).addPackage("com.example.rootmanager");
        MainActivity activity = MainActivityStartTest.launch(new Intent(Intent.ACTION_VIEW, Uri.parse("shopapp://detail?modelno=10001"))
                .setClass(app, MainActivity.class));
        TextView message = null; // the message of the dialog the check shows
        for (int i = 0; i < 100 && message == null; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            // Looks through every dialog Robolectric has shown for the framework's
            // android.R.id.message view, the message text of an AlertDialog.
            for (Dialog shown : ShadowDialog.getShownDialogs()) if (shown.findViewById(android.R.id.message) != null) message = shown.findViewById(android.R.id.message);
        }
        assertEquals("루팅된 기기에서는 앱을 사용할 수 없습니다.", message.getText().toString());
        // opened() must find no VipActivity start, so the failed check keeps the detail link from
        // being routed.
        assertNull(MainActivityStartTest.opened(activity, VipActivity.class)); // the link is not routed
    }

    @Test
    public void aNewsLinkOpensTheShoppingTipsTab() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        MinovoPrefs.getInstance(app).putBoolean("PERMISSION_AGREE", true);
        MainActivity activity = MainActivityStartTest.launch();
        // The link is delivered through onNewIntent to the already running activity, not through a
        // new launch.
        activity.onNewIntent(new Intent(Intent.ACTION_VIEW, Uri.parse("shopapp://trandnews")));
        int news = MainTabDataUtil.getInstance(app).findTabIndex(13000); // the GARDANIX tab
        for (int i = 0; i < 100 && activity.tabBarManager.getTabLayout().getSelectedTabPosition() != news; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        }
        // Only the pager's current fragment class is asserted after the wait.
        assertEquals(MainGardaNixFragment.class, MainTabDataUtil.getInstance(app).getTab(activity.blockViewPager.getCurrentItem()).getFragment().getClass());
    }

    @Test
    public void aShortcutOpensItsScreen() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        MinovoPrefs.getInstance(app).putBoolean("PERMISSION_AGREE", true);
        // as createShortcuts builds the search shortcut
        Intent shortcut = new Intent(app, MainActivity.class).putExtra(Constants2.EXTRA_SHOW_SPLASH, true)
                .setAction(Intent.ACTION_VIEW).putExtra("shortcut", 1)
                .setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        MainActivity activity = MainActivityStartTest.launch(shortcut);
        // Only the start of SearchReActivity is checked, not its extras.
        assertNotNull(MainActivityStartTest.opened(activity, SearchReActivity.class));
    }
}
