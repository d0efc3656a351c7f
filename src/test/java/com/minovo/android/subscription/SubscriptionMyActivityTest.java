/*
 * Runs SubscriptionMyActivity under Robolectric against a local StubServer, which the app's
 * network calls reach through the JVM proxy properties. Each test launches the screen with a url
 * extra and then runs the main looper, sometimes sleeping in real time as well, so that background
 * responses can land. The server starts once before all tests, and the proxy properties are
 * cleared before it stops. The last test seeds a member token and version rows in the local
 * database first, and deletes the token in a finally block.
 */
package com.minovo.android.subscription;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import backend.StubServer;

import com.minovo.android.ApplicationMinovo;
import com.minovo.android.R;
import com.minovo.android.act.main.newzzim.frags.ZzimMyZzimFragment;
import com.minovo.android.subscription.vo.SubscriptListData;
import com.minovo.android.util.db.DataBaseUse;

import java.nio.file.Path;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

/** The subscription_list link (BaseActivity action 52, extra url): the price-subscription settings screen shows its title and the zzim list fragment. */
@RunWith(RobolectricTestRunner.class)
@Config(instrumentedPackages = "com.minovo.android.util.JniWrapper") // no native library here (see MainActivityStartTest)
public class SubscriptionMyActivityTest {
    private static StubServer server;

    @BeforeClass
    public static void startStub() throws Exception {
        // The port is not fixed: start(0) is followed by reading server.port(), and that value
        // feeds the proxy port below.
        server = new StubServer(Path.of(StubServer.DEFAULT_DATA)).start(0);
        System.setProperty("http.proxyHost", "127.0.0.1");
        System.setProperty("http.proxyPort", String.valueOf(server.port()));
    }

    @AfterClass
    public static void stopStub() {
        // The properties are cleared before the server stops, so nothing later in the same JVM is
        // routed to a port that is no longer listening.
        System.clearProperty("http.proxyHost");
        System.clearProperty("http.proxyPort");
        server.stop();
    }

    @Test
    public void showsTheSubscriptionSettingsWithTheZzimList() throws Exception {
        String url = "https://m.shopping.example/mobilefirst/zzim.jsp?freetoken=subscription_list";
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SubscriptionMyActivity.class).putExtra("url", url);
        // setup() drives create, start, postCreate, resume and visible, so the views and the
        // fragment transaction exist before the looper is pumped.
        SubscriptionMyActivity activity = Robolectric.buildActivity(SubscriptionMyActivity.class, intent).setup().get();
        // Twenty rounds of a 50 ms real sleep plus 50 ms of looper time give about 1000 ms of
        // each, because the network work runs on other threads, and idleFor alone only advances
        // the paused main-looper clock.
        for (int i = 0; i < 20; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        }
        assertEquals("가격구독 상품 설정", ((TextView) activity.findViewById(R.id.tv_title)).getText().toString());
        Fragment shown = activity.getSupportFragmentManager().findFragmentById(R.id.ll_zzim_main_frame);
        // The fragment itself is the failure message, so a null or wrong fragment shows up in the
        // report.
        assertTrue(String.valueOf(shown), shown instanceof ZzimMyZzimFragment);
        // A non-null view means the fragment got as far as onCreateView, not just that it was
        // added.
        assertNotNull(shown.getView());
        assertEquals(url, shown.getArguments().getString("url")); // the launch extras are the fragment's arguments
    }

    @Test
    public void backFirstClosesTheOpenSheetAndLeavingTheScreenIsClean() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SubscriptionMyActivity.class).putExtra("url", "https://m.shopping.example/mobilefirst/zzim.jsp?freetoken=subscription_list");
        // The controller is kept instead of only get(), so the test can drive the lifecycle down
        // to destroy at the end.
        ActivityController<SubscriptionMyActivity> screen = Robolectric.buildActivity(SubscriptionMyActivity.class, intent).setup();
        // idle() runs only the work already due at the current looper time, so the fragment is
        // attached before the overlay is opened.
        shadowOf(Looper.getMainLooper()).idle();
        screen.get().showOverlay(); // the sheet is open
        screen.get().onBackPressed();
        assertFalse(screen.get().isFinishing()); // back only closed it
        assertEquals(View.GONE, screen.get().findViewById(R.id.frame_bottom_sheet_bg).getVisibility());
        // The order follows the Android lifecycle, and the test passes as long as none of these
        // steps throws.
        screen.pause().stop().destroy(); // the zzim list fragment is removed after the state is saved, without a crash
    }

    @Test
    public void listsTheMembersSubscribedGoodsByName() throws Exception {
        DataBaseUse db = DataBaseUse.getInstance(RuntimeEnvironment.getApplication());
        // The token is stored before the activity is built, so the list request is made as bob77
        // rather than as a guest.
        db.insertToken("tok-bob", 99991231235959L, "bob77", "밥", "", "", "", 0, "", "이밥");
        String ver = ((ApplicationMinovo) RuntimeEnvironment.getApplication()).getVer(); // a member already on this version: no token re-issue at start
        // Both rows use the running app's version read just above, so they match whatever version
        // the build reports.
        db.insertVersion(ver); db.insertDownloadData("MIGRATION", ver, 1, "", "", "", "", "", 0, "", "");
        // The try/finally deletes the token even when an assertion fails, so the member does not
        // outlive this test.
        try {
            String url = "https://m.shopping.example/mobilefirst/zzim.jsp?freetoken=subscription_list";
            Intent intent = new Intent(RuntimeEnvironment.getApplication(), SubscriptionMyActivity.class).putExtra("url", url);
            SubscriptionMyActivity activity = Robolectric.buildActivity(SubscriptionMyActivity.class, intent).setup().get();
            List<String> names = new ArrayList<>();
            // The loop runs up to 100 rounds of 50 ms, about 5 s, and stops as soon as any name is
            // collected, so it reports the first non-empty batch of rows.
            for (int i = 0; i < 100 && names.isEmpty(); i++) {
                Thread.sleep(50);
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
                ZzimMyZzimFragment list = (ZzimMyZzimFragment) activity.getSupportFragmentManager().findFragmentById(R.id.ll_zzim_main_frame);
                // The fragment is looked up again each round, because in early rounds it may not
                // be attached yet and the lookup returns null.
                if (list != null) for (SubscriptListData.SubscriptListGoodsVo vo : list.getMAllSubscriptData()) names.add(vo.getInfo().getModelName());
            }
            // the first page of bob77's subscribe rows, newest first
            assertEquals(List.of("나이키 에어맥스 운동화", "애플 에어팟 4", "다이슨 V15 무선청소기"), names);
        } finally {
            db.deleteToken();
        }
    }
}
