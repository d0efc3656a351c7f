/*
 * Names the recent table and its columns; the nested class also inherits _ID and _COUNT from
 * BaseColumns.
 */
package app.provider;

import android.provider.BaseColumns;

public class RecentContract {

    public static abstract class RecentColumns implements BaseColumns {
        public static final String COLUMN_ADULT = "adult";
        public static final String COLUMN_CODE = "code";
        public static final String COLUMN_ID = "id";
        public static final String COLUMN_IMG_URL = "imgurl";
        public static final String COLUMN_NAME = "name";
        public static final String COLUMN_URL = "url";
        public static final String TABLE_NAME = "recent";
    }
}
