/*
 * An ad event carries one type from a fixed set and a string-to-string data map. Listeners receive
 * events through onAdEvent.
 */
package com.naver.gfpsdk.internal.mediation.nda;

import java.util.Map;

import org.jetbrains.annotations.NotNull;

public interface AdEvent2 {

    /**
     * Key under which a slot index may appear in getData(). It is copied from Constants so
     * implementers can use it directly.
     */
    @NotNull String SLOT_INDEX_KEY = Constants.SLOT_INDEX_KEY;
    @NotNull Constants CONSTANTS = Constants.INSTANCE;

    @NotNull
    AdEventType getType();

    @NotNull
    Map<String, String> getData();

    interface AdEventListener {

        void onAdEvent(@NotNull AdEvent2 adEvent);
    }

    enum AdEventType {
        AD_CLICKED,
        AD_SLOT_CLICKED,
        AD_MUTED,
        PRIVACY_CLICKED,
        FULL_SCREEN_AD_CLOSED,
        FULL_SCREEN_AD_START,
        FULL_SCREEN_AD_IMPRESSION,
        FULL_SCREEN_AD_COMPLETE,
        MARKUP_AD_LOADED,
        MARKUP_AD_META_CHANGED,
        MARKUP_AD_RESIZED,
        MARKUP_AD_UNLOADED,
        LAZY_RENDER_MEDIA_FAILED;

        /**
         * Takes the exact constant name, such as AD_CLICKED, and valueOf throws
         * IllegalArgumentException for anything else.
         */
        public static AdEventType fromName(String name) {
            return valueOf(name);
        }

        /**
         * values() returns a new array on each call, so callers may change it without affecting
         * later calls.
         */
        public static AdEventType[] allTypes() {
            return values();
        }
    }

    final class Constants {
        @NotNull
        public static final Constants INSTANCE = new Constants();
        @NotNull
        public static final String SLOT_INDEX_KEY = "slotIndex";

        public Constants() {
        }
    }
}
