package ads.video

import com.naver.ads.internal.video.DurationParser

/**
 * Uses 'HH:MM:SS.mmm' or percent values for specifying the start and end of an ad break.
 * @constant UNSET Indicates no time offset value, typically used as a default or fallback.
 */
public class TimeOffset private constructor() {
    /**
     * The private constructor keeps TimeOffset from being instantiated, so it only holds these
     * static helpers.
     */
    public companion object {
        /**
         * A negative sentinel that marks an absent time offset.
         */
        public const val UNSET: Long = -1L
        /**
         * Parses a time string and converts it to milliseconds.
         *
         * @param text The time string to parse.
         * @return The parsed time in milliseconds.
         */
        @JvmStatic
        public fun parseTime(text: String?): Long {
            // Takes a nullable string, unlike parseOffset, which requires a non-null clock string.
            return DurationParser.parseOffset(text)
        }

        /**
         * Formats a time in milliseconds into a string in the format `hh:mm:ss.mmm`.
         *
         * @param value The time in milliseconds.
         * @return The formatted time string.
         */
        @JvmStatic
        public fun formatTime(value: Long): String {
            // JvmStatic on each helper lets Java call TimeOffset.formatTime without going through
            // Companion.
            return DurationParser.formatSeconds(value)
        }

        /**
         * Parses a time offset string and returns the value in milliseconds.
         * The input should be in the format `hh:mm:ss.mmm` for clock offsets or a percentage value (e.g.,
         * `50%`).
         * Allowed percentage format is 0 to 100.
         * Invalid input will return the default value.
         *
         * @param text The input time offset string.
         * @param defaultValue The default value to return if parsing fails.
         * @return The parsed time offset in milliseconds, or the default value if parsing fails.
         */
        @JvmStatic
        public fun parseTimeOrDefault(text: String?, defaultValue: Long): Long {
            // Returns defaultValue on bad input instead of throwing, so this is the variant that
            // accepts percentages as well as clock strings.
            return DurationParser.parseOffsetOrPercent(text, defaultValue)
        }

        /**
         * Parses a clock offset string and returns the value in milliseconds.
         * The input should be in the format `hh:mm:ss.mmm`.
         * If the input is in an invalid format or cannot be parsed, an exception is thrown.
         *
         * @param offset The input clock offset string.
         * @return The parsed clock offset in milliseconds.
         * @throws NumberFormatException if the input format is invalid.
         */
        @JvmStatic
        public fun parseOffset(offset: String): Long {
            // Throws on malformed input, so callers passing untrusted text need to catch
            // NumberFormatException.
            return DurationParser.parseClockOffset(offset)
        }
    }
}
