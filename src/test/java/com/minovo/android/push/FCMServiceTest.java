package com.minovo.android.push;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;

import com.google.firebase.messaging.RemoteMessage;
import com.minovo.android.util.MinovoPrefs;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** A received FCM data message becomes a notification, once per pushid, and only with the member's consent. */
@RunWith(RobolectricTestRunner.class)
@Config(instrumentedPackages = "com.minovo.android.util.JniWrapper") // as MainActivityStartTest
public class FCMServiceTest {

    private static RemoteMessage message(long pushId, String pushType) throws Exception {
        JSONObject data = new JSONObject().put("title", "가격 알림").put("message", "최저가가 내려갔습니다")
                .put("url", "https://m.shop.example/x?pushid=" + pushId + "&pushtype=" + pushType);
        String payload = new JSONArray().put(new JSONObject().put("GCM", new JSONObject().put("data", data))).toString();
        return new RemoteMessage.Builder("sender@fcm.googleapis.com").addData("default", payload).build();
    }

    private static List<Notification> posted() {
        Context context = RuntimeEnvironment.getApplication();
        return shadowOf((NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE)).getAllNotifications();
    }

    @Test
    public void infoPushIsPostedOncePerPushIdAndOnlyWithConsent() throws Exception {
        FCMService service = Robolectric.buildService(FCMService.class).create().get();
        MinovoPrefs prefs = MinovoPrefs.getInstance(RuntimeEnvironment.getApplication());

        prefs.putBoolean("ALRAM2", false);
        service.onMessageReceived(message(101, "i"));
        assertEquals(0, posted().size());

        prefs.putBoolean("ALRAM2", true);
        service.onMessageReceived(message(101, "i"));
        assertEquals(1, posted().size());
        assertEquals("가격 알림", posted().get(0).extras.getString(Notification.EXTRA_TITLE));

        service.onMessageReceived(message(101, "i")); // the same pushid again is not shown twice
        assertEquals(1, posted().size());
    }
}
