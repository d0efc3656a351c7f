/*
 * Names the idpwd table and its columns; the nested class also inherits _ID and _COUNT from
 * BaseColumns alongside its own COLUMN_ID of "id".
 */
package app.provider;

import android.provider.BaseColumns;

public class IdPwdContract {

    public static abstract class IdPwdColumns implements BaseColumns {
        public static final String COLUMN_ID = "id";
        public static final String COLUMN_ID_STR = "idstr";
        public static final String COLUMN_LOGIN_TIME = "logintime";
        public static final String COLUMN_PWD_STR = "pwdstr";
        public static final String COLUMN_SHOP_CODE = "shopcode";
        public static final String COLUMN_SITE_NAME = "sitename";
        public static final String COLUMN_SNS_TYPE = "snstype";
        public static final String COLUMN_USER_ID = "userid";
        public static final String TABLE_NAME = "idpwd";
    }
}
