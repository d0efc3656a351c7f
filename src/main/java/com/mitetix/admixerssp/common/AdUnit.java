/*
 * Ad unit configuration assembled through the nested Builder, whose build() is the only way to
 * reach the private constructor. The constructor copies every builder field, and most of them
 * become final. The exceptions are count, which is public and adjusted by addCount and
 * subtractCount, and the non-final adNetworks, closeBtnDelay and playbackMode. adNetworks holds
 * the same list instance that was given to the builder.
 */
package com.mitetix.admixerssp.common;

import java.util.ArrayList;
import java.util.HashMap;

public class AdUnit extends HashMap {

    private final String adUnitId;
    private final String adFormat;
    private final String size;
    private final int width;
    private final int height;
    private final int interstitial;
    private final long interval;
    private final String videoType;
    private final String videoPlacement;
    private final String extraName;
    private final String extraUrl;
    private final String extraData;
    /**
     * Public and unbounded: it can be written directly, and subtracting can drive it below zero.
     */
    public int count;
    private final int priority;
    /**
     * The exact list passed to Builder.setAdNetworks, shared with any other unit built from the
     * same builder. It is null if no non-null list was set.
     */
    private ArrayList adNetworks;
    private int closeBtnDelay;
    private int playbackMode;

    private AdUnit(Builder builder) {
        this.adUnitId = builder.adUnitId;
        this.adFormat = builder.adFormat;
        this.size = builder.size;
        this.width = builder.width;
        this.height = builder.height;
        this.interstitial = builder.interstitial;
        this.interval = builder.interval;
        this.videoType = builder.videoType;
        this.videoPlacement = builder.videoPlacement;
        this.adNetworks = builder.adNetworks;
        this.count = builder.count;
        this.priority = builder.priority;
        this.extraName = builder.extraName;
        this.extraUrl = builder.extraUrl;
        this.extraData = builder.extraData;
        this.closeBtnDelay = builder.closeBtnDelay;
        this.playbackMode = builder.playbackMode;
    }

    /**
     * Returns the updated value. For example, with count 2, addCount(3) returns 5.
     */
    public int addCount(int plus) {
        this.count += plus;
        return this.count;
    }

    /**
     * There is no floor. For example, with count 2, subtractCount(5) returns -3.
     */
    public int subtractCount(int minus) {
        this.count -= minus;
        return this.count;
    }

    public int getPlaybackMode() {
        return playbackMode;
    }

    public int getInterstitial() {
        return interstitial;
    }

    public long getInterval() {
        return interval;
    }

    public String getVideoPlacement() {
        return videoPlacement;
    }

    public String getVideoType() {
        return videoType;
    }

    public int getWidth() {
        return width;
    }

    public ArrayList getAdNetworks() {
        return adNetworks;
    }

    public String getAdUnitId() {
        return adUnitId;
    }

    public int getHeight() {
        return height;
    }

    @Override
    public String toString() {
        // The text leaves out count, priority, the extra fields, playbackMode and adNetworks.
        return "AdUnit{" +
                "adUnitId='" + adUnitId + '\'' +
                ", adFormat='" + adFormat + '\'' +
                ", size='" + size + '\'' +
                ", width=" + width +
                ", height=" + height +
                ", interstitial='" + interstitial + '\'' +
                ", interval=" + interval +
                ", videoType='" + videoType + '\'' +
                ", videoPlacement='" + videoPlacement + '\'' +
                ", close_btn_delay='" + closeBtnDelay + '\'' +
                '}';
    }

    /**
     * Only adUnitId and adFormat are required, through the constructor. Unset fields keep Java
     * defaults (0 or null). No setter here covers priority, extraName, extraUrl or extraData, so
     * build() always passes their defaults.
     */
    public static class Builder {
        private final String adUnitId;
        private final String adFormat;
        private String size;
        private int width;
        private int height;
        private int interstitial;
        private long interval;
        private String videoType;
        private String videoPlacement;
        private ArrayList adNetworks;
        private String extraName;
        private String extraUrl;
        private String extraData;
        private int count;
        private int priority;
        private int closeBtnDelay;
        private int playbackMode;

        public Builder(String adUnitId, String adFormat) {
            this.adUnitId = adUnitId;
            this.adFormat = adFormat;
        }

        public Builder setWidth(int width) {
            this.width = width;
            return this;
        }

        public Builder setHeight(int height) {
            this.height = height;
            return this;
        }

        public Builder setCloseBtnDelay(int closeBtnDelay) {
            this.closeBtnDelay = closeBtnDelay;
            return this;
        }
        public Builder setPlaybackMode(int playbackMode) {
            this.playbackMode = playbackMode;
            return this;
        }

        public Builder setInterstitial(int interstitial) {
            this.interstitial = interstitial;
            return this;
        }

        public Builder setInterval(long interval) {
            this.interval = interval;
            return this;
        }

        public Builder setVideoType(String videoType) {
            this.videoType = videoType;
            return this;
        }

        public Builder setVideoPlacement(String videoPlacement) {
            this.videoPlacement = videoPlacement;
            return this;
        }

        public Builder setCount(int count) {
            this.count = count;
            return this;
        }

        public Builder setAdNetworks(ArrayList adNetworks) {
            // A null list makes this return null instead of the builder, so a chained call after
            // it throws NullPointerException. A non-null list is stored and the builder is
            // returned.
            if (adNetworks != null)
                this.adNetworks = adNetworks;
            else
                return null;
            return this;
        }

        public Builder setSize(String size) {
            this.size = size;
            return this;
        }

        public AdUnit build() {
            // Each call creates a new unit from the current builder state. A builder reused after
            // build() still shares its adNetworks list with the units it built earlier.
            return new AdUnit(this);
        }
    }

}
