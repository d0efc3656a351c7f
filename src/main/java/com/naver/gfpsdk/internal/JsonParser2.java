/*
 * Parses an optional JSON object, with an optional link, into a T that may be null.
 */
package com.naver.gfpsdk.internal;

import org.jetbrains.annotations.Nullable;
import org.json.JSONObject;

public interface JsonParser2<T> {
    @Nullable
    T parse(@Nullable JSONObject json, @Nullable NativeData.Link link);
}
