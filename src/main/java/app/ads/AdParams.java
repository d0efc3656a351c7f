/*
 * Serializable key/value ad parameters assembled through AdParamsBuilder. The builder keeps only
 * entries whose key and value are both non-empty. build() wraps the builder's own holder without
 * copying it, so puts made after build() still show in the built AdParams.
 */
package app.ads;

import ads.util.CollectionUtils;
import ads.util.StringUtils;

import androidx.annotation.NonNull;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public class AdParams
implements Serializable {
    public ParamsHolder source;

    public AdParams(ParamsHolder paramsHolder) {
        this.source = paramsHolder;
    }

    public Map<String, String> getParams() {
        return this.source.params;
    }

    /**
     * Returns an empty string if building the JSON object throws.
     */
    public String toJsonString() {
        try {
            return new JSONObject(this.source.params).toString();
        }
        catch (Exception exception) {
            return "";
        }
    }

    public static final class ParamsHolder
    implements Serializable {
        public Map<String, String> params;

        public ParamsHolder() {
        }
    }

    public static final class AdParamsBuilder {
        public ParamsHolder data = new ParamsHolder();

        public AdParamsBuilder() {
            this.data.params = new HashMap<>();
        }

        /**
         * Entries with an empty key or value are skipped silently, and a repeated key replaces the
         * earlier value. For example, put("a", "") leaves the map unchanged.
         */
        public AdParamsBuilder put(@NonNull String key, @NonNull String value) {
            if (StringUtils.isNotEmpty(key) && StringUtils.isNotEmpty(value)) {
                this.data.params.put(key, value);
            }
            return this;
        }

        public AdParams build() {
            return new AdParams(this.data);
        }

        /**
         * A null or empty map adds nothing. Each entry goes through put, so the same non-empty
         * filter applies.
         */
        public AdParamsBuilder putAll(@NonNull Map<String, String> map) {
            if (CollectionUtils.isNullOrEmpty(map)) {
                map = new HashMap<String, String>();
            }
            for (Map.Entry<String, String> entry : map.entrySet()) {
                this.put(entry.getKey(), entry.getValue());
            }
            return this;
        }
    }

}
