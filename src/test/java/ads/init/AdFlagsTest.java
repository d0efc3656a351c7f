/*
 * Checks how PreferenceValue reads flags once AdFlags is initialized with the application context.
 * A shared-preferences value (mask 2, mode 1) writes its default on the first read and afterwards
 * returns whatever the preferences hold. An extras value (mask 4) returns what applyExtras
 * supplied for its key and falls back to its default for any other key.
 */
package ads.init;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;

import org.robolectric.RuntimeEnvironment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.ads.consent.PreferenceValue;

@RunWith(RobolectricTestRunner.class)
public class AdFlagsTest {
    @Test
    public void storedFlagKeepsItsFirstValueAndExtrasOverrideOnlyTheirFlag() {
        Context context = RuntimeEnvironment.getApplication();
        AdFlags.INSTANCE.initialize(context);
        SharedPreferences prefs = PrefsProvider.getPreferences(context);

        // mask 2 reads shared preferences; mode 1 stores the default when nothing is found
        PreferenceValue<String> userId = PreferenceValue.ofString("test.USER_ID", "first", 2, 1);
        assertEquals("first", userId.getValue());
        assertEquals("first", prefs.getString("test.USER_ID", null));
        // commit writes synchronously, so the next getValue sees "stored"; getValue therefore
        // reads the preferences again instead of keeping "first".
        prefs.edit().putString("test.USER_ID", "stored").commit();
        assertEquals("stored", userId.getValue());

        // mask 4 reads the extras only
        Bundle extras = new Bundle();
        extras.putBoolean("test.ALLOW", false);
        AdFlags.INSTANCE.applyExtras(extras);
        assertFalse(PreferenceValue.ofBoolean("test.ALLOW", true, 4, -1).getValue());
        // test.OTHER was never put into the extras, so its default 7 comes back.
        assertEquals(Integer.valueOf(7), PreferenceValue.ofInt("test.OTHER", 7, 4, -1).getValue());
    }
}
