/*
 * Wraps an inspector event so it can be written as JSON. Implementers supply the event type, the
 * event itself and a label. The default methods derive the id, timestamp, failure flag and
 * formatted creation time from the wrapped event.
 */
package com.naver.gfpsdk.internal;

import androidx.annotation.VisibleForTesting;

import org.jetbrains.annotations.NotNull;
import org.json.JSONException;
import org.json.JSONObject;

import json.JsonSerializable;

public interface EventPayload<T extends InspectorEvent> extends JsonSerializable {

    @NotNull
    String getEventType();

    @NotNull
    T getEvent();

    @NotNull
    default String getEventId() {
        return getEvent().getUuid();
    }

    default long getTimestamp() {
        return getEvent().getCreatedAt();
    }

    default boolean isFailed() {
        return getEvent().isFailed();
    }

    @NotNull
    default String createdAt() {
        // Formats the value that getTimestamp returns, so overriding getTimestamp also changes
        // this string.
        return InspectorEvent.Companion.formatDate(getTimestamp());
    }

    @NotNull
    String getLabel();

    @NotNull
    @Override
    default JSONObject toJson() throws JSONException {
        // The object always holds four keys. success is the inverse of the event's failure flag,
        // so a failed event writes false, and event nests the event's own JSON.
        JSONObject json = new JSONObject();
        json.put(Keys.EVENT_ID_KEY, getEventId());
        json.put(Keys.CREATED_AT_KEY, createdAt());
        json.put(Keys.SUCCESS_KEY, !getEvent().isFailed());
        json.put(Keys.EVENT_KEY, getEvent().toJson());
        return json;
    }

    @VisibleForTesting
    final class Keys {
        @NotNull
        public static final Keys INSTANCE = new Keys();

        @NotNull
        public static final String EVENT_ID_KEY = "eventId";
        @NotNull
        public static final String CREATED_AT_KEY = "createdAt";
        @NotNull
        public static final String SUCCESS_KEY = "success";
        @NotNull
        public static final String EVENT_KEY = "event";

        public Keys() {
        }
    }
}
