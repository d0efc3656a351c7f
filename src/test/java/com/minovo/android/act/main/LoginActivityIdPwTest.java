package com.minovo.android.act.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.webkit.CookieManager;
import android.widget.EditText;
import android.widget.TextView;

import app.entity.DownloadData;
import app.network.RetrofitProvider;

import backend.StubServer;

import com.minovo.android.R;
import com.minovo.android.util.db.DataBaseUse;
import com.minovo.android.browser.utils.TokenManager;
import com.minovo.android.db.room.database.MinovoDataBase;
import com.minovo.android.util.Cons;
import com.minovo.android.util.Constants2;
import com.minovo.android.util.JniWrapper;
import com.minovo.android.util.MinovoPrefs;
import com.minovo.android.util.RsaCipher;
import com.minovo.android.util.SharedPrefManager;
import com.minovo.android.util.Utils;
import com.minovo.android.util.network.MinovoWebAppInterface;
import com.minovo.android.util.retrofit.ApiHelper;
import com.minovo.android.util.retrofit.interfaces.MinovoApiService;

import java.nio.file.Files;
import java.nio.file.Path;
import java.time.Duration;
import java.util.Base64;
import java.util.Map;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;

import minovo.api.LegacyApi;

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
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

/**
 * ID/password login against the backend: the app's login screen (BaseActivity's LoginActivity) and the login page's reply
 * (LoginActivityTitle) each leave the member signed in, in the one login store (Room's download table) that the current
 * screens (TokenRepository) and the old ones (DataBaseUse.readToken, Utils.getTokenValue) read.
 */
@RunWith(RobolectricTestRunner.class)
// RsaCipher listed too gives this class a sandbox of its own, where JniWrapper's cached key is this shadow's.
@Config(instrumentedPackages = {"com.minovo.android.util.JniWrapper", "com.minovo.android.util.RsaCipher"}, shadows = LoginActivityIdPwTest.DeviceKey.class)
public class LoginActivityIdPwTest {
    private static StubServer server;

    /** The native library hands RsaCipher the backend's public key; here the app's key pair in assets stands for it (the stand-in backend holds the private half). */
    @Implements(JniWrapper.class)
    public static class DeviceKey {
        @Implementation
        protected String obtainPd1() throws Exception {
            return Base64.getEncoder().encodeToString(Files.readAllBytes(Path.of("src/main/assets/pub.der")));
        }
    }

    @BeforeClass
    public static void startStub() throws Exception {
        server = new StubServer(Path.of(StubServer.DEFAULT_DATA)).start(0);
        System.setProperty("http.proxyHost", "127.0.0.1");
        System.setProperty("http.proxyPort", String.valueOf(server.port()));
    }

    @AfterClass
    public static void stopStub() {
        System.clearProperty("http.proxyHost");
        System.clearProperty("http.proxyPort");
        server.stop();
    }

    private static void waitForFinish(Activity activity) throws InterruptedException {
        for (int i = 0; i < 200 && !activity.isFinishing(); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        }
        assertTrue(activity.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
    }

    /** Signs in on the app's ID/password login screen (with this class's DeviceKey shadow, the stand-in running). */
    public static LoginActivity logIn(String id, String password) throws Exception {
        LoginActivity activity = Robolectric.buildActivity(LoginActivity.class, new Intent(RuntimeEnvironment.getApplication(), LoginActivity.class)).setup().get();
        ((EditText) activity.findViewById(R.id.et_minovo_id)).setText(id);
        ((EditText) activity.findViewById(R.id.et_minovo_pw)).setText(password);
        activity.findViewById(R.id.btn_minovo_login).performClick();
        waitForFinish(activity);
        return activity;
    }

    @Test
    public void loginScreenSignsInTheMember() throws Exception {
        LoginActivity activity = logIn("Alice01", "alice-pw1");
        assertEquals("tok-alice", TokenManager.getInstance(activity).readToken().getmToken());
        assertEquals("alice01", SharedPrefManager.getInstance(activity).getIDValue());
        assertEquals("tok-alice", storedLogin(activity.getApplication()).getToken()); // what Settings and the current screens read
    }

    @Test
    public void aDormantMembersNoticeOpensTheReactivationPage() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        logIn("dora55", "dora-pw5"); // stub-data.tsv: dora55's member row is inactive
        MinovoPrefs.getInstance(app).putBoolean("PERMISSION_AGREE", true);
        MainActivity main = MainActivityStartTest.launch();
        for (int i = 0; i < 100 && ShadowAlertDialog.getLatestAlertDialog() == null; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        }
        AlertDialog notice = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("장기 미접속으로 인하여 휴면전환되었습니다.\n휴면해제 후 이용 해 주세요.",
                ((TextView) notice.findViewById(android.R.id.message)).getText().toString());
        notice.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // OK opens the define's reactivation page (REST_API) on the login screen, which loads it from the stand-in
        Intent page = MainActivityStartTest.opened(main, LoginActivityTitle.class);
        LoginActivityTitle title = Robolectric.buildActivity(LoginActivityTitle.class, page).setup().get();
        String loaded = null;
        for (int i = 0; i < 100 && loaded == null; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            loaded = shadowOf(title.webViewManager).getLastLoadedUrl();
        }
        System.out.println("dormant notice opened " + loaded);
        Uri uri = Uri.parse(loaded);
        assertEquals("/mobilefirst/member/rest_cancel.jsp", uri.getPath());
        assertEquals("dora55", uri.getQueryParameter("t1"));
        String body = RetrofitProvider.getInstance(app).createService(LegacyApi.class, true).fetchUrl(loaded).execute().body();
        assertTrue(body, body.contains("\"nickname\":\"도라\""));
    }

    private static DownloadData storedLogin(Application app) throws InterruptedException {
        return BuildersKt.<DownloadData>runBlocking(EmptyCoroutineContext.INSTANCE,
                (scope, c) -> MinovoDataBase.getDatabase(app).getIdPwdDao().queryLatestByFilename("ETOKEN", c));
    }

    private static LoginActivityTitle loginPageWithReply(Application app, String reply) {
        CookieManager.getInstance().setCookie("https://m.minovo.com", "sid=stub-session"); // see MainActivityStartTest
        Intent intent = new Intent(app, LoginActivityTitle.class).putExtra("initUrl", Constants2.LOGIN_URL);
        LoginActivityTitle activity = Robolectric.buildActivity(LoginActivityTitle.class, intent).setup().get();
        ((MinovoWebAppInterface) shadowOf(activity.webViewManager).getJavascriptInterface("android")).requestLifeStyle(reply);
        return activity;
    }

    @Test
    public void aWrongPasswordLeavesTheMemberSignedOut() throws Exception {
        DataBaseUse.getInstance(RuntimeEnvironment.getApplication()).deleteToken();
        LoginActivity activity = Robolectric.buildActivity(LoginActivity.class, new Intent(RuntimeEnvironment.getApplication(), LoginActivity.class)).setup().get();
        ((EditText) activity.findViewById(R.id.et_minovo_id)).setText("Alice01");
        ((EditText) activity.findViewById(R.id.et_minovo_pw)).setText("not-the-pw");
        activity.findViewById(R.id.btn_minovo_login).performClick();
        for (int i = 0; i < 40; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        }
        assertFalse(activity.isFinishing());
        assertFalse(TokenManager.getInstance(activity).isLogin());
    }

    /**
     * Logs the member in as the app's login page does (the stand-in must run): the page's form posts the encrypted ID and
     * password and hands the reply to the app's bridge, and the app keeps the login. Shared by the tests of a member's screens.
     */
    public static void logIn(Application app, String id, String pw) throws Exception {
        String reply = ApiHelper.getInstance(app).getServiceHttps(MinovoApiService.class, false).getListGoodWithPost(Cons.SSL_BASE_URL
                + "/ajax/login/loginProc_ajax.jsp", Map.of("pd", new RsaCipher().encrypt("id=" + id + "&pw=" + pw))).blockingFirst();
        waitForFinish(loginPageWithReply(app, reply));
    }

    /** Drops the login as the old layer's logout does (the saved ID, then the token). */
    public static void logOut(Application app) {
        SharedPrefManager.getInstance(app).removeIDValue(false);
        DataBaseUse.getInstance(app).deleteToken();
    }

    @Test
    public void loginPageReplySignsInTheMember() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        logOut(app); // a device without a login (another test here leaves its own)
        logIn(app, "alice01", "alice-pw1");
        assertEquals("tok-alice", storedLogin(app).getToken());
        assertEquals("alice01", SharedPrefManager.getInstance(app).getIDValue()); // where the old screens read the member

        // An old screen (the legacy BaseActivity) on a device not yet migrated renews the login at start, and keeps it.
        DataBaseUse db = DataBaseUse.getInstance(app);
        db.deleteDownload("MIGRATION");
        EtcActivity old = Robolectric.buildActivity(EtcActivity.class, new Intent(app, EtcActivity.class)
                .putExtra("url", "https://m.shopping.example/mobilefirst/event/notice.jsp?freetoken=etc")).setup().get();
        for (int i = 0; i < 100 && db.readDownloadData("MIGRATION") == null; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        }
        assertTrue(TokenManager.getInstance(old).isLogin());
        assertEquals("tok-alice", Utils.getTokenValue(app));
    }

    @Test
    public void aLoginTheServerRefusesIsDropped() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        loginPageWithReply(app, "{\"code\":\"100\",\"result_token\":\"tok-nobody\",\"result_id\":\"nobody\",\"userid\":\"nobody\",\"nickname\":\"x\"}");
        for (int i = 0; i < 100 && (ShadowDialog.getLatestDialog() == null || storedLogin(app) != null); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        }
        assertEquals("로그인 정보가 확인되지 않습니다.\n다시 로그인 해주세요.",
                ((TextView) ShadowDialog.getLatestDialog().findViewById(android.R.id.message)).getText().toString());
        assertEquals(null, storedLogin(app));
    }
}
