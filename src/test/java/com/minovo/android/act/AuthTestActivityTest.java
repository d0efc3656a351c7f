/*
 * Checks that the account test screen resolves from its manifest entry and, once created, writes
 * the expected lines under the TESTER log tag. The stored token is deleted first so the screen
 * starts logged out, and one account is added through the shadow account manager so there is
 * exactly one to report.
 */
package com.minovo.android.act;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.accounts.Account;
import android.accounts.AccountManager;
import android.app.Application;
import android.content.Intent;

import com.minovo.android.util.db.DataBaseUse;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLog;

/** The account test screen (a debug screen nothing starts), opened from its manifest entry: it logs the device's accounts and whether the test authenticator exists. */
@RunWith(RobolectricTestRunner.class)
@Config(instrumentedPackages = "com.minovo.android.util.JniWrapper") // no native library here (see MainActivityStartTest)
public class AuthTestActivityTest {

    @Test
    public void logsTheAccountsOnTheDevice() {
        Application app = RuntimeEnvironment.getApplication();
        DataBaseUse.getInstance(app).deleteToken(); // logged out
        // The account is added before the activity is built, so the screen's account query during
        // creation sees it.
        shadowOf(AccountManager.get(app)).addAccount(new Account("alice01", "testAccount!"));
        Intent intent = new Intent(app, AuthTestActivity.class);
        // resolveActivity returns null when no manifest entry matches the intent, so the test
        // stops here before building the screen.
        assertNotNull("declared in the manifest", app.getPackageManager().resolveActivity(intent, 0));
        Robolectric.buildActivity(AuthTestActivity.class, intent).setup();
        List<String> logged = new ArrayList<>();
        // Only messages under the TESTER tag are collected, and contains compares whole messages,
        // so spacing and punctuation in the expected strings must match exactly.
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("TESTER")) logged.add(item.msg);
        System.out.println("AuthTestActivity logged " + logged);
        assertTrue(logged.toString(), logged.contains("Authenticator cannot be found."));
        assertTrue(logged.toString(), logged.contains("---visible account 1"));
        assertTrue(logged.toString(), logged.contains("--- visible alice01 : testAccount!"));
    }
}
