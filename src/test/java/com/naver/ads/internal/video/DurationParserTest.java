/*
 * Checks how DurationParser reads VAST time offsets into milliseconds, taking percentages of a
 * given duration and returning -1 for blank or malformed input, and how formatSeconds writes a
 * time back as text.
 */
package com.naver.ads.internal.video;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

/** VAST time offsets: clock forms, percentages of the duration, and the -1 for anything else. */
public class DurationParserTest {

    @Test
    public void parsesClockOffsetsToMillis() {
        // Hours, minutes, seconds and milliseconds: 30 s plus 500 ms gives 30500.
        assertEquals(30_500L, DurationParser.parseOffset("00:00:30.500"));
        assertEquals(3_600_000L, DurationParser.parseOffset("01:00:00"));
        // Two fields are read as minutes and seconds: 1 minute 30 seconds gives 90000.
        assertEquals(90_000L, DurationParser.parseOffset("01:30"));
    }

    @Test
    public void blankOrMalformedOffsetGivesMinusOne() {
        assertEquals(-1L, DurationParser.parseOffset(null));
        assertEquals(-1L, DurationParser.parseOffset(" "));
        // A clock value out of range gives -1 rather than a large time.
        assertEquals(-1L, DurationParser.parseOffset("25:00:00"));
        // A percentage above 100 is rejected.
        assertEquals(-1L, DurationParser.parseOffsetOrPercent("100.5%", 30_000L));
    }

    @Test
    public void percentIsTakenOfTheDurationButClockFormWins() {
        // 25% of 30000 ms is 7500.
        assertEquals(7_500L, DurationParser.parseOffsetOrPercent("25%", 30_000L));
        // A clock string is read as a time and not scaled by the duration.
        assertEquals(5_000L, DurationParser.parseOffsetOrPercent("00:00:05", 30_000L));
    }

    @Test
    public void formatsWithHoursOnlyWhenNonZero() {
        // 90500 ms is 90 whole seconds, written as 01:30 because the hour is zero.
        assertEquals("01:30", DurationParser.formatSeconds(90_500L));
        // 3723000 ms is 1 h 2 min 3 s, so the hour field appears.
        assertEquals("01:02:03", DurationParser.formatSeconds(3_723_000L));
        // A negative time formats as an empty string.
        assertEquals("", DurationParser.formatSeconds(-1L));
    }
}
