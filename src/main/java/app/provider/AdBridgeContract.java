/*
 * Holds only string constants: the adbridge table name and the names of its columns, nested in a
 * BaseColumns subclass.
 */
package app.provider;

import android.provider.BaseColumns;

public class AdBridgeContract {

    /**
     * Implementing BaseColumns also inherits the _ID and _COUNT names, which are separate from
     * COLUMN_ID's value "id".
     */
    public static abstract class AdBridgeColumns implements BaseColumns {
        public static final String COLUMN_ID = "id";
        public static final String COLUMN_C_CATE = "c_cate";
        public static final String COLUMN_C_MODEL_NO = "c_modelno";
        public static final String COLUMN_C_TMP_ID = "c_tmp_id";
        public static final String COLUMN_G_KIND = "g_kind";
        public static final String COLUMN_G_NO = "g_no";
        public static final String COLUMN_MODEL_NO = "model_no";
        public static final String COLUMN_TGATE = "tgate";
        public static final String COLUMN_TMP_ID = "tmp_id";
        public static final String COLUMN_UTM_CAMPAIGN = "utm_campaign";
        public static final String COLUMN_UTM_MEDIUM = "utm_medium";
        public static final String COLUMN_UTM_SOURCE = "utm_source";
        public static final String TABLE_NAME = "adbridge";
    }
}
