/*
 * Names the step_count_sqlite table and its columns; the nested class also inherits _ID and _COUNT
 * from BaseColumns.
 */
package app.provider;

import android.provider.BaseColumns;

public class StepCountContract {

    public static abstract class StepCountColumns implements BaseColumns {
        public static final String COLUMN_DATE = "date";
        public static final String COLUMN_ID = "id";
        public static final String COLUMN_STEP_COUNT = "step_count";
        public static final String COLUMN_USER_ID = "user_id";
        public static final String COLUMN_UUID = "uuid";
        public static final String TABLE_NAME = "step_count_sqlite";
    }
}
