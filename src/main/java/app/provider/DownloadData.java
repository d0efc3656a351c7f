/*
 * Mutable holder of user identity and login fields, with the column names of the download table
 * nested inside. The getters differ in how they treat null: the OrEmpty getters and getUserIdMd5
 * turn null into "", getToken trims, and setUserIdMd5 ignores null, while the other accessors pass
 * values through as stored. getMessagePrefix builds on getNicknameOrEmpty.
 */
package app.provider;

import android.provider.BaseColumns;

import com.minovo.android.util.AppUtils;

public class DownloadData {
    public String fileName;
    public boolean flag;
    public int int1;
    public int int2;
    public String userId;
    /**
     * Defaults differ: userId, fileName, cId, nickname, str2 and the social-login strings start
     * null, while userIdMd5, realName and token start as "", which changes what the plain getters
     * return before any setter runs.
     */
    public String cId = null;
    public String userIdMd5 = "";
    public String realName = "";
    public String nickname = null;
    public String socialLoginType = null;
    public String socialLoginId = null;
    public int socialLoginCertify = 0;
    public String str2 = null;
    public String token = "";
    public long version = 0;

    /**
     * These column names stand apart from the fields above; nothing in this class maps one to the
     * other.
     */
    public static abstract class DownloadColumns implements BaseColumns {
        public static final String COLUMN_CREALNAME = "crealname";
        public static final String COLUMN_DDWX2 = "DDWx2";
        public static final String COLUMN_DESC = "desc";
        public static final String COLUMN_FILENAME = "filename";
        public static final String COLUMN_ID = "id";
        public static final String COLUMN_TEMP_BOOLEAN_2232 = "tempboolean2232";
        public static final String COLUMN_TEMP_BOOLEAN_311 = "tempboolean311";
        public static final String COLUMN_TEMP_INT_1111 = "tempint1111";
        public static final String COLUMN_TEMP_INT_2333 = "tempint2333";
        public static final String COLUMN_TEMP_STRING_111 = "tempstring111";
        public static final String COLUMN_TEMP_STRING_2222 = "tempstring2222";
        public static final String COLUMN_TEMP_STRING_5443 = "tempstring5443";
        public static final String COLUMN_TEMP_STRING_T121 = "stempstringt121";
        public static final String COLUMN_USER_ID = "userid";
        public static final String COLUMN_VERSION = "version";
        public static final String TABLE_NAME = "download";
    }

    public int getSocialLoginCertify() {
        return this.socialLoginCertify;
    }

    public void setSocialLoginCertify(int socialLoginCertify) {
        this.socialLoginCertify = socialLoginCertify;
    }

    public String getFileName() {
        return this.fileName;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    /**
     * Never returns null, which lets getMessagePrefix call isEmpty safely.
     */
    public String getNicknameOrEmpty() {
        if (this.nickname == null) {
            return "";
        }
        return this.nickname;
    }

    /** Greeting put before account notices: "<nickname>님, ", or "" without a nickname. */
    public String getMessagePrefix() {
        String name = getNicknameOrEmpty();
        // Null and "" both give ""; a nickname of "abc" gives "abc님, ".
        return name.isEmpty() ? "" : name + "님, ";
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getCId() {
        return this.cId;
    }

    public void setCId(String cid) {
        this.cId = cid;
    }

    public String getUserId() {
        return this.userId;
    }

    /**
     * Has the same effect as setUserId; both assign userId directly.
     */
    public void setUserIdLegacy(String userId) {
        this.userId = userId;
    }

    public String getRealNameOrEmpty() {
        if (this.realName == null) {
            return "";
        }
        return this.realName;
    }

    public void setRealName(String realName) {
        this.realName = realName;
    }

    /**
     * Unlike getUserId, which returns null until a user id is set, this maps null to "".
     */
    public String getUserIdOrEmpty() {
        if (this.userId == null) {
            return "";
        }
        return this.userId;
    }

    public String getUserIdMd5() {
        if (this.userIdMd5 == null) {
            return "";
        }
        return this.userIdMd5;
    }

    /**
     * A null argument is ignored and the old value kept; with the "" default, the field stays
     * non-null unless it is assigned directly.
     */
    public void setUserIdMd5(String userIdMd5) {
        if (userIdMd5 != null) {
            this.userIdMd5 = userIdMd5;
        }
    }

    public String getSocialLoginId() {
        return this.socialLoginId;
    }

    public void setSocialLoginId(String socialLoginId) {
        this.socialLoginId = socialLoginId;
    }

    public String getSocialLoginType() {
        return this.socialLoginType;
    }

    public void setSocialLoginType(String socialLoginType) {
        this.socialLoginType = socialLoginType;
    }

    /**
     * Returns a trimmed copy, so " abc " gives "abc" while the field keeps the spaces; null stays
     * null.
     */
    public String getToken() {
        String str = this.token;
        if (str != null) {
            return str.trim();
        }
        return str;
    }

    /**
     * Passes the raw, untrimmed field to AppUtils.isNotEmpty rather than the result of getToken().
     */
    public boolean hasToken() {
        if (AppUtils.isNotEmpty(this.token)) {
            return true;
        }
        return false;
    }

    /**
     * Stores the value exactly as given, including null and surrounding spaces.
     */
    public void setToken(String token) {
        this.token = token;
    }

    public long getVersion() {
        return this.version;
    }

    public void setVersion(long version) {
        this.version = version;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    /**
     * Prints the raw token rather than getToken(), leaves out fileName, and shows null fields as
     * the text null.
     */
    @Override
    public String toString() {
        return "DownloadDataColums{mStr2='" + this.str2 + "', Int1=" + this.int1 + ", Int2=" + this.int2 + ", fFlag=" + this.flag + ", mToken='" + this.token + "', mVersion=" + this.version + ", mUserId='" + this.userId + "', mCId='" + this.cId + "', mSocialLoginType='" + this.socialLoginType + "', mSocialLoginID='" + this.socialLoginId + "', mSocailLoginCertify=" + this.socialLoginCertify + ", nickname='" + this.nickname + "', mUserIdMD5='" + this.userIdMd5 + "', mRealName='" + this.realName + "'}";
    }
}
