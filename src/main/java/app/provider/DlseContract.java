/*
 * Names the dlse table and its seq and sold columns; the nested class also inherits _ID and _COUNT
 * from BaseColumns.
 */
package app.provider;

import android.provider.BaseColumns;

public class DlseContract {

    public static abstract class DlseColumns implements BaseColumns {
        public static final String COLUMN_SEQ = "seq";
        public static final String COLUMN_SOLD = "sold";
        public static final String TABLE_NAME = "dlse";
    }
}
