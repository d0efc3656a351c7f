/*
 * Checks that putStringSet on an EncryptedPreferences editor stores each string of a plain HashSet
 * encrypted and Base64-encoded without line wraps. Because the cipher returns its input, the
 * stored set is just the Base64 of each plain string, so "a" and "b" are expected as their
 * encodings.
 */
package app.prefs;

import static org.junit.Assert.assertEquals;

import android.util.Base64;

import com.facebook.crypto.Crypto;
import com.facebook.crypto.Entity;

import java.util.HashSet;
import java.util.Set;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class EncryptedPreferencesTest {

    @Test
    public void aPlainHashSetOfStringsIsStoredEncrypted() {
        EncryptedPreferences prefs = new EncryptedPreferences(RuntimeEnvironment.getApplication(), "test");
        // Conceal's native cipher is not here: a pass-through one in its place
        prefs.crypto = new Crypto(null, null) {
            @Override public byte[] encrypt(byte[] plain, Entity entity) { return plain; }
        };
        // No commit or apply follows, so the test expects putStringSet itself to write to the
        // underlying preferences.
        prefs.newEditor().putStringSet("keywords", new HashSet<>(Set.of("a", "b")));
        // For ASCII letters, getBytes gives the same bytes under any usual platform charset.
        assertEquals(Set.of(Base64.encodeToString("a".getBytes(), Base64.NO_WRAP), Base64.encodeToString("b".getBytes(), Base64.NO_WRAP)),
                prefs.getPrefs().getStringSet("keywords", null));
    }
}
