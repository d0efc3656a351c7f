package com.minovo.android.act.main;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import app.entity.DownloadData;

import com.minovo.android.db.room.database.MinovoDataBase;
import com.minovo.android.util.Constants2;

import java.time.Duration;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** The reward page: opened bare it shows the reward main; a reward link (goActivityByType 13) passes the login gate for a signed-in member and opens its page. */
@RunWith(RobolectricTestRunner.class)
@Config(instrumentedPackages = "com.minovo.android.util.JniWrapper") // no native library here (see MainActivityStartTest)
public class RewardActivityTest {
    @Test
    public void rewardLinkOfAMemberOpensItsPage() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        DownloadData alice = new DownloadData(null, "ETOKEN", "tok-alice", "99991231235959", "alice01", "", "", "", "앨리스", 0, "", "김앨리스");
        BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, c) -> MinovoDataBase.getDatabase(app).getIdPwdDao().insertAndCleanup(alice, c));
        RewardActivity activity = Robolectric.buildActivity(RewardActivity.class, new Intent(app, RewardActivity.class)).setup().get();
        assertEquals(Constants2.URL_REWARD, shadowOf(activity.webView).getLastLoadedUrl());

        String link = Constants2.URL_REWARD + "emoney.jsp?tab=point";
        activity.goActivityByType(13, link, false);
        for (int i = 0; i < 100 && shadowOf(activity).peekNextStartedActivity() == null; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        }
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(RewardActivity.class.getName(), next.getComponent().getClassName());
        RewardActivity page = Robolectric.buildActivity(RewardActivity.class, next).setup().get();
        assertEquals(link, shadowOf(page.webView).getLastLoadedUrl());
    }
}
