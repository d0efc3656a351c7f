/*
 * Mutable holder for one stored login record, filled and read field by field through plain getter
 * and setter pairs. isEmpty treats a null or empty token as no login, whatever the other fields
 * hold. toString masks the token and leaves out the user id MD5, so printing the object does not
 * expose either.
 */
package com.minovo.android.util.db;

/**
 * The login row of the legacy "download" table as DataBaseUse reads it: token, version, user
 * id, cid, social login type/id/certify flag, nickname, MD5 of the user id and real name.
 */
public class DownloadDataColums {
    /**
     * The only field isEmpty looks at; a row with a user id but no token still counts as empty.
     */
    private String mToken;
    /**
     * Primitive, so it reads 0 until setmVersion is called.
     */
    private long mVersion;
    private String mUserId;
    private String mCId;
    private String mSocialLoginType;
    private String mSocialLoginID;
    /**
     * Primitive int, so it reads 0 until set; the misspelled name is the one every accessor uses.
     */
    private int mSocailLoginCertify;
    private String nickname;
    private String mUserIdMD5;
    private String realName;

    public String getmToken() { return mToken; }
    public void setmToken(String token) { mToken = token; }
    public long getmVersion() { return mVersion; }
    public void setmVersion(long version) { mVersion = version; }
    public String getmUserId() { return mUserId; }
    public void setmUserId(String userId) { mUserId = userId; }
    public String getmCId() { return mCId; }
    public void setmCId(String cId) { mCId = cId; }
    public String getmSocialLoginType() { return mSocialLoginType; }
    public void setmSocialLoginType(String type) { mSocialLoginType = type; }
    public String getmSocialLoginID() { return mSocialLoginID; }
    public void setmSocialLoginID(String id) { mSocialLoginID = id; }
    public int getmSocailLoginCertify() { return mSocailLoginCertify; }
    public void setmSocailLoginCertify(int certify) { mSocailLoginCertify = certify; }
    public String getNickname() { return nickname; }
    public void setNickname(String nickname) { this.nickname = nickname; }
    public String getmUserIdMD5() { return mUserIdMD5; }
    public void setmUserIdMD5(String md5) { mUserIdMD5 = md5; }
    /**
     * The getter carries the m prefix while its setter does not, so search for both names when
     * renaming.
     */
    public String getmRealName() { return realName; }
    public void setRealName(String realName) { this.realName = realName; }

    /** No login stored: the row has no token. */
    public boolean isEmpty() { return mToken == null || mToken.isEmpty(); }

    @Override
    public String toString() {
        // The token prints as **** when it has text and as an empty string otherwise, for example
        // "abc" gives mToken='****'; null String fields print as "null".
        return "DownloadDataColums{mToken='" + (mToken == null || mToken.isEmpty() ? "" : "****") + "', mVersion=" + mVersion
                + ", mUserId='" + mUserId + "', mCId='" + mCId + "', mSocialLoginType='" + mSocialLoginType
                + "', mSocialLoginID='" + mSocialLoginID + "', mSocailLoginCertify=" + mSocailLoginCertify
                + ", nickname='" + nickname + "', realName='" + realName + "'}";
    }
}
