/*
 * Holds one ad request's creative id, size and targeting map, and turns them into a compact
 * "key:value,key:value" string. The constructor folds the separate key-value map into params once,
 * so toQueryString only has to lay the creative id and size under that merged map before encoding
 * each entry.
 */
package app.ads;

import ads.util.CollectionUtils;
import ads.util.StringUtils;

import com.google.common.base.Joiner;

import android.net.Uri;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.annotation.VisibleForTesting;

import java.io.Serializable;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

public class AdRequestParams implements Serializable {

    /**
     * These key names are used in the query string, and a params entry with the same key replaces
     * the value computed for it.
     */
    @VisibleForTesting
    public static final String CRID_KEY = "crid";

    @VisibleForTesting
    public static final String SIZE_KEY = "sz";

    @VisibleForTesting
    public static final String AMAZON_HEADER_KEY = "amzn_h";

    public final int width;
    public final int height;
    @Nullable
    public final String creativeId;
    public final Map<String, List<String>> params;
    public final String requestId;

    /**
     * Merging happens once here, so params already holds the key-values and later changes to the
     * passed maps do not show through it.
     */
    public AdRequestParams(@Nullable String creativeId,
                           final int width, final int height,
                           final Map<String, List<String>> params,
                           final Map<String, String> keyValues,
                           final String requestId
    ) {
        this.creativeId = creativeId;
        this.width = width;
        this.height = height;
        // merge params and keyValues
        this.params = mergeParams(params, keyValues);
        this.requestId = requestId;
    }

    /**
     * @param params    the request params
     * @param keyValues the key-values, each added as a single-element list
     * @return the merged map
     */
    public static Map<String, List<String>> mergeParams(@NonNull Map<String, List<String>> params, @NonNull Map<String, String> keyValues) {
        // merge all params and key-values
        HashMap<String, List<String>> merged = new HashMap<>(params);
        // Key-values are written after the copy, so they win on duplicate keys: params {a:[1,2]}
        // with keyValues {a:"3", b:"4"} gives {a:[3], b:[4]}. The copy is shallow, so the lists
        // from params are shared, not cloned.
        for (Map.Entry<String, String> entry : keyValues.entrySet()) {
            merged.put(entry.getKey(), Collections.singletonList(entry.getValue()));
        }
        return merged;
    }

    public String getRequestId() {
        return requestId;
    }

    /**
     * Converts the params to a query string.
     *
     * @return query string format
     */
    public String toQueryString() {
        // putAll(params) runs last, so a params entry named crid or sz replaces the computed one.
        // Locale.US keeps the size digits ASCII on any device locale. Output pair order follows
        // HashMap iteration, not insertion.
        Map<String, List<String>> allTargeting = new HashMap<>();
        // puts the crid parameter
        if (StringUtils.isNotBlank(creativeId)) {
            allTargeting.put(CRID_KEY, Collections.singletonList(creativeId));
        }
        // puts the size parameter
        allTargeting.put(SIZE_KEY, Collections.singletonList(String.format(Locale.US, "%dx%d", width, height)));
        // puts custom addition params
        allTargeting.putAll(params);

        StringBuilder queryString = new StringBuilder();
        // key:value pairs separated by ",", values joined by "|"
        boolean firstPair = true;
        // Entries with a blank key or an empty value list are skipped, and firstPair puts commas
        // only between pairs that are written. Uri.encode escapes "|", "," and ":" inside keys and
        // values, so only the separators added here stay raw: creative id "abc" at 320x50 yields
        // "crid:abc" and "sz:320x50" joined by ",", and values ["a","b"] become "a%7Cb".
        for (Map.Entry<String, List<String>> targeting : allTargeting.entrySet()) {
            if (StringUtils.isNotBlank(targeting.getKey()) && CollectionUtils.isNotEmpty(targeting.getValue())) {
                if (firstPair) {
                    firstPair = false;
                } else {
                    queryString.append(",");
                }
                String name = Uri.encode(targeting.getKey());
                queryString.append(name);
                queryString.append(":");
                String value = Uri.encode(Joiner.on('|').join(targeting.getValue()));
                queryString.append(value);
            }
        }
        return queryString.toString();
    }

    @Override
    @NonNull
    public String toString() {
        return toQueryString();
    }

}
