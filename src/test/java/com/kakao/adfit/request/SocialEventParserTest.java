/*
 * Parses a JSON object holding one like entry and one share entry in socialEvents, then checks the
 * resulting TrackerSet type by type.
 */
package com.kakao.adfit.request;

import static org.junit.Assert.assertEquals;

import java.util.Arrays;
import java.util.Collections;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** An ad's "socialEvents" array: one tracker URL list per event type, readable by whoever fires them. */
@RunWith(RobolectricTestRunner.class)
public class SocialEventParserTest {

    @Test
    public void parsedTrackersAreReadablePerType() throws Exception {
        JSONObject json = new JSONObject("{\"socialEvents\":["
                + "{\"type\":\"like\",\"url\":\"https://t.example/like\"},"
                + "{\"type\":\"share\",\"url\":\"https://t.example/share\"}]}");
        // parseSocialEvents takes the whole ad object, not the array, and finds socialEvents
        // inside it.
        TrackerSet trackers = SocialEventParserKt.parseSocialEvents(json);
        assertEquals(Arrays.asList("https://t.example/like"), trackers.getLikeTrackers());
        // A type with no entry yields an empty list, not null.
        assertEquals(Collections.emptyList(), trackers.getLikeCancelTrackers());
        assertEquals(Arrays.asList("https://t.example/share"), trackers.getShareTrackers());
    }
}
