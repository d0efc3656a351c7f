/*
 * Tests MinovoBrowserLoginActivity against a define of four shops. For shop 55, typed credentials
 * drive a login in a hidden web view. After a page other than the login page finishes loading, the
 * activity finishes with RESULT_OK and the shop code, and the credentials are stored encrypted
 * under the member's key. For shop 6641, whose entry has no "l" login URL, the activity is already
 * finishing after setup. Each test installs the define through
 * MinovoShoppingmallListCtrlActivityTest.saveDefine.
 */
package com.minovo.android.browser;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.webkit.WebView;
import android.widget.EditText;

import app.entity.DownloadData;
import app.entity.ShoppingMallLoginInfo;

import com.minovo.android.R;
import com.minovo.android.db.room.database.MinovoDataBase;
import com.minovo.android.util.RSAManager;

import java.time.Duration;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;

/** A shop's login screen as the shop list's connect button opens it (extra shopcode): a login the shop accepts is stored and returns the shop. */
@RunWith(RobolectricTestRunner.class)
@Config(instrumentedPackages = "com.minovo.android.util.JniWrapper") // no native library here (see MainActivityStartTest)
public class MinovoBrowserLoginActivityTest {
    /** Shops of the define: SSG is gone, 롯데ON has no order history at the backend, only 11번가 has a login page. */
    static final String SITES = "[{\"shopCode\":\"6641\",\"t\":\"쿠팡\",\"shopStatus\":\"Y\"},{\"shopCode\":\"55\",\"n\":\"11st\",\"t\":\"11번가\","
            + "\"shopStatus\":\"Y\",\"l\":\"https://login.11st.example/login\"},{\"shopCode\":\"49\",\"t\":\"SSG\",\"shopStatus\":\"gone\"},"
            + "{\"shopCode\":\"75\",\"t\":\"롯데ON\",\"shopStatus\":\"Y\"}]";

    @Test
    public void aLoginTheShopAcceptsIsStoredAndReturnsTheShop() throws Exception {
        // Writes and loads the define, so the activity finds shop 55 with its "l" login URL.
        MinovoShoppingmallListCtrlActivityTest.saveDefine(SITES);
        MinovoDataBase room = MinovoDataBase.getDatabase(RuntimeEnvironment.getApplication());
        // the logged-in member, as the app's login stores it
        DownloadData member = new DownloadData(null, "ETOKEN", "tok-alice", "99991231235959", "alice01", "", "", "", "앨리스", 0, "md5-alice", "김앨리스");
        BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, c) -> room.getIdPwdDao().insertAndCleanup(member, c));
        try {
            // Kept in its own method, so the finally block removes the member row even when an
            // assertion inside throws.
            logIn(room);
        } finally {
            // Removes the member's token rows, so later tests do not find this member logged in.
            BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, c) -> room.getIdPwdDao().deleteAllToken(c));
        }
    }

    private static void logIn(MinovoDataBase room) throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MinovoBrowserLoginActivity.class).putExtra("shopcode", "55");
        MinovoBrowserLoginActivity activity = Robolectric.buildActivity(MinovoBrowserLoginActivity.class, intent).setup().get();
        ((EditText) activity.findViewById(R.id.et_login_id)).setText("alice11");
        ((EditText) activity.findViewById(R.id.et_login_pwd)).setText("pw-11st");
        activity.findViewById(R.id.btn_login).performClick();
        WebView web = activity.findViewById(R.id.wv_hiden); // the shop's login runs in the form's hidden web view
        // The hidden web view loads exactly the define's "l" value for shop 55.
        assertEquals("https://login.11st.example/login", shadowOf(web).getLastLoadedUrl());
        // A finished load of the login page itself must leave the activity open.
        shadowOf(web).getWebViewClient().onPageFinished(web, "https://login.11st.example/login");
        assertFalse(activity.isFinishing());
        // A finished page at another URL is what ends the login as accepted.
        shadowOf(web).getWebViewClient().onPageFinished(web, "https://m.11st.example/main"); // the shop's page after the login
        // Polls up to 100 rounds until the activity finishes, because storing the login and
        // returning the result can happen off the main thread.
        for (int i = 0; i < 100 && !activity.isFinishing(); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        }
        ShadowActivity shadow = shadowOf(activity);
        assertTrue(activity.isFinishing());
        assertEquals(Activity.RESULT_OK, shadow.getResultCode());
        assertEquals("55", shadow.getResultIntent().getStringExtra("shopcode"));
        // runBlocking returns Object, hence the cast; the row is looked up by shop code and the
        // member's key.
        ShoppingMallLoginInfo stored = (ShoppingMallLoginInfo) BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE,
                (scope, c) -> room.getRecentDao().findLoginInfoByShopCode("55", "md5-alice", c));
        // The site name comes from the define's "n" field for shop 55.
        assertEquals("11st", stored.getSiteName());
        // Decrypting the stored values with the private key file pri.der recovers the typed id and
        // password, which shows they were stored encrypted rather than as typed.
        RSAManager rsa = new RSAManager(RuntimeEnvironment.getApplication());
        assertEquals("alice11", rsa.decrypt("pri.der", stored.getIdStr()));
        assertEquals("pw-11st", rsa.decrypt("pri.der", stored.getPwdStr()));
    }

    @Test
    public void aShopWithoutLoginPageClosesAtOnce() throws Exception {
        MinovoShoppingmallListCtrlActivityTest.saveDefine(SITES);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MinovoBrowserLoginActivity.class).putExtra("shopcode", "6641");
        // setup() runs onCreate through onResume, so being finishing at this point means the
        // screen closes during start-up without any login.
        assertTrue(Robolectric.buildActivity(MinovoBrowserLoginActivity.class, intent).setup().get().isFinishing());
    }
}
