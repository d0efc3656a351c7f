/*
 * Checks what FCMService does with incoming data messages and new tokens, driving the service's
 * callbacks directly instead of through a real FCM delivery. The message helpers wrap a title,
 * text and link in the JSON array the service reads from the "default" data entry. posted() reads
 * back every notification posted so far. A StubServer is started once for the class and reached
 * through the JVM's HTTP proxy properties. The token test polls it, and the app's prefs, until the
 * asynchronous registration shows up.
 */
package com.minovo.android.push;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import backend.StubServer;

import com.google.firebase.messaging.RemoteMessage;
import com.minovo.android.act.main.MainActivity;
import com.minovo.android.act.main.MainActivityStartTest;
import com.minovo.android.subscription.tab.ZzimTabActivity;
import com.minovo.android.util.MinovoPrefs;

import java.nio.file.Path;
import java.time.Duration;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * A received FCM data message becomes a notification, once per pushid, and only with the member's consent; a tap on it
 * opens the screen its link names; a new token is registered at the app's push server, or the one the server info names.
 */
@RunWith(RobolectricTestRunner.class)
@Config(instrumentedPackages = "com.minovo.android.util.JniWrapper") // as MainActivityStartTest
public class FCMServiceTest {
    /**
     * Shared by every test in the class; startStub creates it and stopStub stops it.
     */
    private static StubServer server;

    @BeforeClass
    public static void startStub() throws Exception {
        server = new StubServer(Path.of(StubServer.DEFAULT_DATA)).start(0);
        System.setProperty("http.proxyHost", "127.0.0.1");
        System.setProperty("http.proxyPort", String.valueOf(server.port()));
    }

    @AfterClass
    public static void stopStub() {
        // Cleared before the stub stops, so later test classes in the same JVM do not send HTTP to
        // a closed port.
        System.clearProperty("http.proxyHost");
        System.clearProperty("http.proxyPort");
        server.stop();
    }

    /**
     * Example: message("x") yields default = [{"GCM":{"data":{"title":…,"message":…,"url":"x"}}}],
     * a one-element array holding the GCM data object.
     */
    private static RemoteMessage message(String url) throws Exception {
        JSONObject data = new JSONObject().put("title", "가격 알림").put("message", "최저가가 내려갔습니다").put("url", url);
        String payload = new JSONArray().put(new JSONObject().put("GCM", new JSONObject().put("data", data))).toString();
        return new RemoteMessage.Builder("sender@fcm.googleapis.com").addData("default", payload).build();
    }

    /**
     * The push id and type ride in the link's query. For example, (101, "i") gives a URL ending in
     * ?pushid=101&pushtype=i.
     */
    private static RemoteMessage message(long pushId, String pushType) throws Exception {
        return message("https://m.shop.example/x?pushid=" + pushId + "&pushtype=" + pushType);
    }

    /**
     * The list is cumulative within a test, so a count that stays the same after a resend means
     * nothing new was posted.
     */
    private static List<Notification> posted() {
        Context context = RuntimeEnvironment.getApplication();
        return shadowOf((NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE)).getAllNotifications();
    }

    @Test
    public void infoPushIsPostedOncePerPushIdAndOnlyWithConsent() throws Exception {
        // create() runs the service's onCreate; onMessageReceived is then called on the same
        // instance for all three messages.
        FCMService service = Robolectric.buildService(FCMService.class).create().get();
        MinovoPrefs prefs = MinovoPrefs.getInstance(RuntimeEnvironment.getApplication());

        // With the ALRAM2 consent flag off, the message must be dropped and nothing posted.
        prefs.putBoolean("ALRAM2", false);
        service.onMessageReceived(message(101, "i"));
        assertEquals(0, posted().size());

        prefs.putBoolean("ALRAM2", true);
        // Pushid 101 is posted now, so the refused delivery did not mark 101 as already shown.
        service.onMessageReceived(message(101, "i"));
        assertEquals(1, posted().size());
        assertEquals("가격 알림", posted().get(0).extras.getString(Notification.EXTRA_TITLE));

        service.onMessageReceived(message(101, "i")); // the same pushid again is not shown twice
        assertEquals(1, posted().size());
    }

    @Test
    public void tappedPushOpensTheScreenItsLinkNames() throws Exception {
        MinovoPrefs prefs = MinovoPrefs.getInstance(RuntimeEnvironment.getApplication());
        // The permission agreement is stored before MainActivity is launched for the link routing
        // below.
        prefs.putBoolean("PERMISSION_AGREE", true);
        MainActivity main = MainActivityStartTest.launch();
        prefs.putBoolean("ALRAM2", true); // the member's consent to info pushes
        Robolectric.buildService(FCMService.class).create().get().onMessageReceived(message("shopapp://zzim?pushid=301&pushtype=i"));
        // getSavedIntent returns the intent the notification's PendingIntent would fire on a tap,
        // without firing it.
        Intent tap = shadowOf(posted().get(0).contentIntent).getSavedIntent();
        // the tap's implicit VIEW of the app's own link starts MainActivity (its shopapp filter), which routes the link
        assertEquals(MainActivity.class.getName(), RuntimeEnvironment.getApplication().getPackageManager().resolveActivity(tap, 0).activityInfo.name);
        // Clears earlier starts, so the next started activity is the one handleUri opens for the
        // link.
        shadowOf(main).clearNextStartedActivities();
        main.handleUri(tap.getData());
        assertEquals(ZzimTabActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void newTokenIsRegisteredAtTheBuiltInPushServerThenAtTheOneTheServerInfoNames() throws Exception {
        MinovoPrefs prefs = MinovoPrefs.getInstance(RuntimeEnvironment.getApplication());
        prefs.putBoolean("PERMISSION_AGREE", true);
        MainActivity main = MainActivityStartTest.launch();
        // a plain start reads no server info: the token goes to the app's built-in push server
        Robolectric.buildService(FCMService.class).create().get().onNewToken("fcm-token-36");
        // Registration runs asynchronously. The loop allows up to 100 idle() rounds (about 5 s of
        // sleeping) before the assertion, which prints the recorded tokens on failure.
        for (int i = 0; i < 100 && !server.pushTokens().contains("fcm-token-36"); i++) idle();
        assertTrue(server.pushTokens().toString(), server.pushTokens().contains("fcm-token-36"));

        main.checkUserStatus(false); // as onRestoreInstanceState: reads the server info (stub-data.tsv: serverinfo pushUrl)
        String pushServer = "http://m.pricehub.example/register?";
        // Waits for the push server URL from the server info to be saved under minovo_pushserver;
        // the second token must go there.
        for (int i = 0; i < 100 && !pushServer.equals(prefs.getString("minovo_pushserver")); i++) idle();
        assertEquals(pushServer, prefs.getString("minovo_pushserver"));

        // The saved push server URL is plain http, so through the proxy properties this
        // registration also lands on the stub, which records the token.
        Robolectric.buildService(FCMService.class).create().get().onNewToken("fcm-token-37");
        for (int i = 0; i < 100 && !server.pushTokens().contains("fcm-token-37"); i++) idle();
        assertTrue(server.pushTokens().toString(), server.pushTokens().contains("fcm-token-37"));
    }

    /**
     * The sleep lets background threads progress. idleFor then advances the main looper's clock by
     * 50 ms and runs what they posted back to it.
     */
    private static void idle() throws InterruptedException {
        Thread.sleep(50);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
    }
}
