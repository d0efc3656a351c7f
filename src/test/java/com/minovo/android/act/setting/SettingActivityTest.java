/*
 * Tests SettingActivity under Robolectric against the stub backend reached through the JVM proxy
 * properties. Its package-private helpers also serve SettingActivityLogoutTest: open() builds the
 * screen with a session cookie and waits, idle() turns the looper and flushes pending data
 * binding, texts() flattens the visible text, and click() taps a view by its text. Login state
 * comes from the token that DataBaseUse stores, so a test deletes or inserts it before open().
 */
package com.minovo.android.act.setting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.webkit.CookieManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;

import backend.StubServer;

import com.minovo.android.act.main.LoginActivityIdPwTest;
import com.minovo.android.act.main.MainActivity;
import com.minovo.android.util.Constants2;
import com.minovo.android.util.MinovoPrefs;
import com.minovo.android.util.Utils;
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
import org.robolectric.shadows.ShadowDialog;

/**
 * The settings screen as the alarm box opens it: logged out, it offers login and shows the app's version; a member's name shows,
 * the logout and cache dialogs act, and a push switch sends and then shows the choice.
 */
@RunWith(RobolectricTestRunner.class)
// no native library here: the push-consent request is RSA-encrypted with the app's key (see LoginActivityIdPwTest)
@Config(instrumentedPackages = {"com.minovo.android.util.JniWrapper", "com.minovo.android.util.RsaCipher"}, shadows = LoginActivityIdPwTest.DeviceKey.class)
public class SettingActivityTest {
    private static StubServer server;

    @BeforeClass
    public static void startStub() throws Exception {
        // Started with port 0; its real port is read back for the proxy setting.
        server = new StubServer(Path.of(StubServer.DEFAULT_DATA)).start(0);
        System.setProperty("http.proxyHost", "127.0.0.1");
        System.setProperty("http.proxyPort", String.valueOf(server.port()));
    }

    @AfterClass
    public static void stopStub() {
        System.clearProperty("http.proxyHost");
        System.clearProperty("http.proxyPort");
        // Properties are cleared first, so nothing is routed to the stopped server.
        server.stop();
    }

    // Depth first, each visible non-empty TextView adds "\n" plus its text. A hidden subtree is
    // skipped whole, so text inside a gone layout never counts.
    static void texts(View view, StringBuilder out) {
        if (view == null || view.getVisibility() != View.VISIBLE) return;
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) out.append('\n').append(((TextView) view).getText());
        if (view instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) texts(((ViewGroup) view).getChildAt(i), out);
    }

    static SettingActivity open() throws InterruptedException {
        // the WebView's session cookie, which the app's CookieInterceptor sends with every request
        CookieManager.getInstance().setCookie("https://m.minovo.com", "sid=stub-session");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SettingActivity.class)
                .addFlags(Constants2.INTENT_FLAGS).putExtra("ACTIVITY_KEY", "SettingActivity");
        // setup() creates, starts, resumes and shows the activity before the wait below.
        SettingActivity activity = Robolectric.buildActivity(SettingActivity.class, intent).setup().get();
        // 40 turns, about 2 s each of real and looper time, for the screen's first requests to
        // answer.
        idle(activity, 40);
        return activity;
    }

    static void idle(SettingActivity activity, int times) throws InterruptedException {
        for (int i = 0; i < times; i++) {
            // Real time lets background request threads finish before the looper runs what they
            // posted.
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            activity.getBinding().executePendingBindings(); // what the next drawn frame does on a device
        }
    }

    static String texts(View view) {
        StringBuilder shown = new StringBuilder();
        texts(view, shown);
        return shown.toString();
    }

    /** Clicks the shown text view whose text is text. */
    static boolean click(View view, String text) {
        if (view == null || view.getVisibility() != View.VISIBLE) return false;
        // contentEquals compares with the view's CharSequence as it is. The result is
        // performClick's, true only when a click listener ran.
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) return view.performClick();
        // The search stops at the first child that clicked.
        if (view instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) if (click(((ViewGroup) view).getChildAt(i), text)) return true;
        return false;
    }

    @Test
    public void loggedOutSettingsOfferLoginAndShowTheVersion() throws Exception {
        // Without a stored token the screen shows its logged-out state.
        DataBaseUse.getInstance(RuntimeEnvironment.getApplication()).deleteToken();
        SettingActivity activity = open();
        StringBuilder shown = new StringBuilder(texts(activity.getWindow().getDecorView()));
        System.out.println("SettingActivity texts:" + shown);
        assertTrue(shown.toString().contains("\n설정"));
        // "로그인" must be a whole line: either another text follows it or it is the last text
        // collected.
        assertTrue(shown.toString().contains("\n로그인\n") || shown.toString().endsWith("\n로그인"));
        assertTrue(shown.toString().contains("회원가입하고 혜택을 받아보세요."));
        assertTrue(shown.toString().contains("현재버전:5.0.2"));
    }

    @Test
    public void aMemberOfTheOldLoginSeesTheNameAndLogsOut() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // the login as the ID/password login screen stores it (TokenManager.getLoginToken)
        DataBaseUse.getInstance(app).insertToken("tok-alice", 99991231235959L, "alice01", "앨리스", "alice01", "alice01", "", 0, "", "김앨리스");
        SettingActivity activity = open();
        assertTrue(texts(activity.getWindow().getDecorView()).contains("\n김앨리스님"));

        activity.getBinding().layoutLoginLogout.performClick();
        // Two turns are enough for the confirmation dialog to show.
        idle(activity, 2);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(texts(dialog.getWindow().getDecorView()).contains("로그아웃 하시겠습니까?"));
        assertTrue(click(dialog.getWindow().getDecorView(), "확인"));
        idle(activity, 20);
        // Confirming the logout starts MainActivity.
        assertEquals(MainActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertEquals("", Utils.getTokenValue(app)); // what the old screens read
    }

    @Test
    public void deleteCacheAsksThenReportsTheCacheDeleted() throws Exception {
        SettingActivity activity = open();
        activity.getBinding().layoutDeleteCache.performClick();
        idle(activity, 2);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(texts(dialog.getWindow().getDecorView()).contains("현재 저장되어 있는 이미지 캐쉬파일을 삭제합니다."));
        assertTrue(click(dialog.getWindow().getDecorView(), "확인"));
        idle(activity, 20);
        // Confirming does not end the flow; a second dialog then reports the result.
        assertTrue(texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains("이미지 캐시가 삭제 되었습니다."));
    }

    @Test
    public void aPushSwitchSendsTheChoiceAndShowsItAgain() throws Exception {
        SettingActivity activity = open();
        SwitchCompat ad = activity.getBinding().switchAlarmAdSetting;
        // The switch starts off on a freshly opened screen.
        assertFalse(ad.isChecked());
        ad.performClick();
        idle(activity, 20);
        assertTrue(texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains("광고알림 허용 안내"));
        // After the backend reply the switch stays on, and the notice dialog is shown.
        assertTrue(ad.isChecked());

        // The local flag is forced to false, so a reopened screen that still shows the switch on
        // proves it did not just read this flag.
        MinovoPrefs.getInstance(RuntimeEnvironment.getApplication()).putBoolean("ALRAM1", false); // the stored consent comes from the backend
        assertTrue(open().getBinding().switchAlarmAdSetting.isChecked());
    }
}
