package com.naver.gfpsdk;

import androidx.annotation.NonNull;

import androidx.annotation.VisibleForTesting;
import androidx.annotation.IntRange;

import java.io.Serializable;
import java.util.Locale;

/**
 * Model class for ad settings.
 */

public class AdSettings2 implements Serializable {

    /**
     * Returned unchanged by getPlatform().
     */
    @VisibleForTesting
    public static final String PLATFORM = "aos";

    @VisibleForTesting
    public static final long DEFAULT_MILLIS = 0L;

    /**
     * All four enabled/sticky combinations exist. As a result, fromFlags always finds a match and
     * its null return is never reached. Removing a constant would let it return null and leave a
     * roll null.
     */
    public enum PlaybackPolicy {
        ON_ALWAYS(true, false),

        OFF_ALWAYS(false, false),

        ON(true, true),

        OFF(false, true),
        ;

        public final boolean enabled;
        /**
         * The sticky flag is read by no method in this class. toDebugString reports only enabled.
         */
        public final boolean sticky;

        PlaybackPolicy(boolean enabled, boolean sticky) {
            this.enabled = enabled;
            this.sticky = sticky;
        }

        /**
         * This indicates whether the playback policy has the intent to play.
         *
         * @return Whether playback policy is enabled or not.
         */
        public boolean isEnabled() {
            return enabled;
        }

        /**
         * Returns whether this playback policy is sticky.
         *
         * @return Whether the playback policy is sticky.
         */
        public boolean isSticky() {
            return sticky;
        }

        /**
         * Returns whether the given playback policy is enabled.
         *
         * @return Whether playback policy is enabled or not.
         */
        public static boolean isEnabledFor(PlaybackPolicy policy) {
            // A null policy throws NullPointerException.
            return policy.enabled;
        }

        public static PlaybackPolicy fromFlags(boolean enabled, boolean sticky) {
            for (PlaybackPolicy playbackPolicy : PlaybackPolicy.values()) {
                if (playbackPolicy.enabled == enabled && playbackPolicy.sticky == sticky) {
                    return playbackPolicy;
                }
            }
            return null;
        }

        /**
         * Same order as the declaration. A new array is made on each call, so callers may change
         * it.
         */
        public static PlaybackPolicy[] allValues() {
            return new PlaybackPolicy[]{
                ON_ALWAYS, OFF_ALWAYS,
                ON, OFF
            };
        }
    }


    /**
     * Mutable holder shared by Builder and AdSettings2. build() hands over this same instance, not
     * a copy.
     */
    public static final class Data implements Serializable {
        public final String id;
        public long timeout;
        public PlaybackPolicy preRoll;
        public PlaybackPolicy midRoll;
        public PlaybackPolicy postRoll;
        public long interval;
        public long delay;

        /**
         * Interval and delay start at 0 by field default. All three rolls start as ON, meaning
         * enabled and sticky.
         */
        public Data(@NonNull String id) {
            this.id = id;
            this.timeout = 0L;
            this.preRoll = PlaybackPolicy.ON;
            this.midRoll = PlaybackPolicy.ON;
            this.postRoll = PlaybackPolicy.ON;
        }

        /**
         * The static accessors return the value they assign, so they can be used as expressions.
         */
        public static PlaybackPolicy setPostRoll(Data data, PlaybackPolicy playbackPolicy) {
            data.postRoll = playbackPolicy;
            return playbackPolicy;
        }

        public static long getInterval(Data data) {
            return data.interval;
        }

        public static long getDelay(Data data) {
            return data.delay;
        }

        public static long getTimeout(Data data) {
            return data.timeout;
        }

        public static String getId(Data data) {
            return data.id;
        }

        public PlaybackPolicy getMidRoll() {
            return this.midRoll;
        }

        public static PlaybackPolicy getPostRoll(Data data) {
            return data.postRoll;
        }

        public static PlaybackPolicy getPreRoll(Data data) {
            return data.preRoll;
        }

        public PlaybackPolicy getPostRoll() {
            return this.postRoll;
        }

        public PlaybackPolicy getPreRoll() {
            return this.preRoll;
        }

        public static PlaybackPolicy setMidRoll(Data data, PlaybackPolicy playbackPolicy) {
            data.midRoll = playbackPolicy;
            return playbackPolicy;
        }

        public static long setInterval(Data data, long interval) {
            data.interval = interval;
            return interval;
        }

        public static PlaybackPolicy setPreRoll(Data data, PlaybackPolicy playbackPolicy) {
            data.preRoll = playbackPolicy;
            return playbackPolicy;
        }

        public static long setDelay(Data data, long delay) {
            data.delay = delay;
            return delay;
        }

        public static long setTimeout(Data data, long timeout) {
            data.timeout = timeout;
            return timeout;
        }

        public static PlaybackPolicy getMidRoll(Data data) {
            return data.midRoll;
        }
    }


    public final Data data;

    public AdSettings2(@NonNull Data data) {
        this.data = data;
    }

    public static final class Builder {

        public Data data;

        public Builder(@NonNull String adUnitId) {
            data = new Data(adUnitId);
        }

        /**
         * Sets the playback policies of pre-roll, mid-roll and post-roll.
         *
         * @param preRoll  The setting value for playback in the pre-roll.
         * @param midRoll  The setting value for playback in the mid-roll.
         * @param postRoll The setting value for playback in the post-roll.
         * @return This builder.
         */
        public Builder setPlaybackPolicies(@NonNull PlaybackPolicy preRoll, @NonNull PlaybackPolicy midRoll, @NonNull PlaybackPolicy postRoll) {
            data.preRoll = preRoll;
            data.midRoll = midRoll;
            data.postRoll = postRoll;
            return this;
        }

        /**
         * Set the sticky playback policy of pre-roll/mid-roll/post-roll.
         *
         * @param enabledPreRoll  The setting value for playback in the pre-roll. {@code true} to play, {@code false} to skip
         * @param enabledMidRoll  The setting value for playback in the mid-roll. {@code true} to play, {@code false} to skip
         * @param enabledPostRoll The setting value for playback in the post-roll. {@code true} to play, {@code false} to skip
         * @return This builder.
         */
        public Builder setAllPolicies(boolean enabledPreRoll, boolean enabledMidRoll, boolean enabledPostRoll) {
            // Always sticky, so each flag maps to ON or OFF.
            data.preRoll = PlaybackPolicy.fromFlags(enabledPreRoll, true);
            data.midRoll = PlaybackPolicy.fromFlags(enabledMidRoll, true);
            data.postRoll = PlaybackPolicy.fromFlags(enabledPostRoll, true);
            return this;
        }

        /**
         * Sets the interval.
         *
         * @param adIntervalSeconds The interval.
         * @return This builder.
         */
        public Builder setInterval(long adIntervalSeconds) {
            // Unlike setTimeout, no range check is done here. A negative value is stored as is.
            data.interval = adIntervalSeconds;
            return this;
        }

        /**
         * Sets the delay.
         *
         * @param adDurationSeconds The delay.
         * @return This builder.
         */
        public Builder setDelay(long adDurationSeconds) {
            data.delay = adDurationSeconds;
            return this;
        }

        /**
         * Set the timeout for fetching the ad response.
         *
         * @param timeout The timeout; negative values are set to 0.
         * @return This builder.
         */
        public Builder setTimeout(@IntRange(from = 0L) long timeout) {
            // Negative values clamp to 0, so -5 becomes 0. 0 is also the default.
            data.timeout = timeout < 0 ? 0 : timeout;
            return this;
        }

        public Builder setMidRollPolicy(final boolean enabled, final boolean sticky) {
            data.midRoll = PlaybackPolicy.fromFlags(enabled, sticky);
            return this;
        }

        public Builder setPostRollPolicy(final boolean enabled, final boolean sticky) {
            data.postRoll = PlaybackPolicy.fromFlags(enabled, sticky);
            return this;
        }

        /**
         * Passes the builder's own Data. Calling setters on this builder afterwards changes the
         * settings already built.
         */
        public AdSettings2 build() {
            return new AdSettings2(data);
        }

        public Builder setPreRollPolicy(final boolean enabled, final boolean sticky) {
            data.preRoll = PlaybackPolicy.fromFlags(enabled, sticky);
            return this;
        }
    }

    /**
     * Returns the timeout setting value for the ad set.
     *
     * @return Timeout setting value for the ad set.
     */
    public long getTimeout() {
        return data.timeout;
    }

    /**
     * Returns the ad setting ID.
     *
     * @return Ad setting ID.
     */
    public String getId() {
        return data.id;
    }

    @VisibleForTesting
    public String toDebugString() {
        // Prints 1 or 0 per roll from the enabled flag only, ignoring sticky. For example,
        // ON_ALWAYS, OFF and ON give "pre:1,mid:0,post:1".
        return String.format(Locale.US, "pre:%d,mid:%d,post:%d",
            PlaybackPolicy.isEnabledFor(data.preRoll) ? 1 : 0, data.midRoll.enabled ? 1 : 0, data.postRoll.enabled ? 1 : 0);
    }

    @VisibleForTesting
    public String getPlatform() {
        return PLATFORM;
    }

    /**
     * Returns the interval.
     */
    public long getInterval() {
        return data.interval;
    }

    /**
     * Returns the delay.
     */
    public long getDelay() {
        return data.delay;
    }

    /**
     * Copies values into a fresh Data, so the returned builder shares no state with these
     * settings. A negative timeout stored through Data.setTimeout becomes 0 in the copy.
     */
    public Builder build() {
        Builder builder = new Builder(this.data.id);
        builder.data.delay = this.data.delay;
        Builder builder2 = builder.setPlaybackPolicies(this.data.preRoll, this.data.midRoll, this.data.postRoll);
        builder2.data.interval = this.data.interval;
        return builder2.setTimeout(this.data.timeout);
    }

    /**
     * Returns the live Data. Changes through it alter these settings.
     */
    public Data getData() {
        return data;
    }

}
