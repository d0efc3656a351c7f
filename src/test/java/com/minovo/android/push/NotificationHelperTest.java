/*
 * Calls NotificationHelper.showPushNotification directly with a Publish built from title, message
 * and link JSON plus a push type, then reads the notifications Robolectric recorded. The cases
 * show that type "i" lands on the notice channel with its title intact and type "a" on the ad
 * channel.
 */
package com.minovo.android.push;

import static org.junit.Assert.assertEquals;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;

import org.robolectric.RuntimeEnvironment;

import com.minovo.android.vo.Publish;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class NotificationHelperTest {

    private List<Notification> post(String pushType) throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        // The JSON carries only title, message and url, with no image entry.
        Publish publish = new Publish(new JSONObject()
                .put("title", "가격 알림").put("message", "최저가가 내려갔습니다").put("url", "https://m.shop.example/x"));
        NotificationHelper.showPushNotification(context, publish, pushType);
        return shadowOf((NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE)).getAllNotifications();
    }

    @Test
    public void pushWithoutImagesIsPostedWithItsTitleOnTheNoticeChannel() throws Exception {
        List<Notification> posted = post("i");
        assertEquals(1, posted.size());
        assertEquals("가격 알림", posted.get(0).extras.getString(Notification.EXTRA_TITLE));
        assertEquals(NotificationHelper.ChannelId.NOTICE_CHANNEL_ID, posted.get(0).getChannelId());
    }

    @Test
    public void adPushGoesToTheAdChannel() throws Exception {
        // Same publish as the notice case; only the push type differs.
        assertEquals(NotificationHelper.ChannelId.AD_CHANNEL_ID, post("a").get(0).getChannelId());
    }
}
