package com.minovo.android.act.main.mygoods;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.net.Uri;
import android.widget.TextView;

import backend.StubServer;
import com.minovo.android.R;
import com.minovo.android.act.main.LoginActivityIdPwTest;
import com.minovo.android.util.Cons;

import java.nio.file.Path;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** The zzim folder manager as the folder filter's manage button opens it (no extras): the member's folder page, on its first opening after the login. */
@RunWith(RobolectricTestRunner.class)
// no native library here (see MainActivityStartTest); the page's pd is RSA-encrypted with the app's key (see LoginActivityIdPwTest,
// which shares this sandbox: JniWrapper.INSTANCE keeps the shadow it was made with, so both name the same one).
@Config(instrumentedPackages = {"com.minovo.android.util.JniWrapper", "com.minovo.android.util.RsaCipher"}, shadows = LoginActivityIdPwTest.DeviceKey.class)
public class ZzimFolderManagerActivityTest {
    @Test
    public void opensTheMembersFolderPage() throws Exception {
        StubServer server = new StubServer(Path.of(StubServer.DEFAULT_DATA)).start(0);
        System.setProperty("http.proxyHost", "127.0.0.1"); System.setProperty("http.proxyPort", String.valueOf(server.port()));
        Application app = RuntimeEnvironment.getApplication();
        LoginActivityIdPwTest.logIn(app, "alice01", "alice-pw1");
        try {
            ZzimFolderManagerActivity activity = Robolectric.buildActivity(ZzimFolderManagerActivity.class,
                    new Intent(app, ZzimFolderManagerActivity.class)).setup().get();
            assertEquals("찜 폴더 관리", ((TextView) activity.findViewById(R.id.tv_title)).getText().toString());
            Uri loaded = Uri.parse(shadowOf((android.webkit.WebView) activity.findViewById(R.id.webview)).getLastLoadedUrl());
            assertEquals(Cons.ZZIM_MANAGE_URL, loaded.buildUpon().clearQuery().build().toString());
            assertEquals("Y", loaded.getQueryParameter("app"));
            assertEquals("tok-alice", loaded.getQueryParameter("t1"));
            assertFalse(loaded.getQueryParameter("pd").isEmpty());
        } finally {
            LoginActivityIdPwTest.logOut(app);
            server.stop(); System.clearProperty("http.proxyHost"); System.clearProperty("http.proxyPort");
        }
    }
}
