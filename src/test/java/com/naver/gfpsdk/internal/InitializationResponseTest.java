/*
 * Checks InitializationResponse.fromJson: it reads the uid, the update time, the invalid render
 * types and each provider's place id and product types, drops provider entries that are not JSON
 * objects, fills defaults for missing keys, and maps a null object to null.
 */
package com.naver.gfpsdk.internal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import java.util.Arrays;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The SDK initialization answer of the ad server: providers, timestamps and defaults for missing keys. */
@RunWith(RobolectricTestRunner.class)
public class InitializationResponseTest {

    @Test
    public void readsProvidersAndSkipsEntriesThatAreNotObjects() throws Exception {
        // The providers array ends with the bare string "junk", which is not an object.
        InitializationResponse r = InitializationResponse.fromJson(new JSONObject(
                "{\"uid\":\"u1\",\"sdkInitLastUpdateMillis\":42,\"invalidRenderTypes\":[\"A\",\"B\"],"
                        + "\"providers\":[{\"type\":\"NDA\",\"initPlaceId\":\"p1\","
                        + "\"additionalInfo\":{\"productTypes\":[\"BANNER\"]}},\"junk\"]}"));
        assertEquals("u1", r.getUid());
        assertEquals(42L, r.getSdkInitLastUpdateMillis());
        assertEquals(Arrays.asList("A", "B"), r.getInvalidRenderTypes());
        // Only the NDA object survives as a provider; the string entry is dropped.
        assertEquals(1, r.getProviders().size());
        assertEquals("p1", r.getProviders().get(0).getInitPlaceId());
        // Product types are read from the nested additionalInfo object.
        assertEquals(Arrays.asList("BANNER"), r.getProviders().get(0).getAdditionalInfo().getProductTypes());
    }

    @Test
    public void missingKeysGetDefaultsAndNullGivesNull() throws Exception {
        InitializationResponse r = InitializationResponse.fromJson(new JSONObject("{}"));
        // Missing keys give zero, an empty list and an empty string rather than nulls.
        assertEquals(0L, r.getSdkInitLastUpdateMillis());
        assertEquals(0, r.getProviders().size());
        assertEquals("", r.getNac());
        // A null object yields null instead of throwing.
        assertNull(InitializationResponse.fromJson(null));
    }
}
