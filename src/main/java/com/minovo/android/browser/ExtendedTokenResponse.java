/*
 * Holds a token response body that Gson fills by matching the SerializedName keys to the private
 * fields. Getters expose the fields, and a few setters let callers replace identity fields after
 * parsing. No field is checked, and keys missing from the JSON leave the strings null and yob at
 * 0.
 */
package com.minovo.android.browser;

import com.google.gson.annotations.SerializedName;

public class ExtendedTokenResponse {
    @SerializedName("code")
    private String code;
    @SerializedName("message")
    private String message;
    @SerializedName("result_token")
    private String resultToken;
    @SerializedName("result_id")
    private String resultId;
    @SerializedName("nickname")
    private String nickname;
    @SerializedName("nextpage")
    private String nextpage;
    @SerializedName("userid")
    private String userid;
    @SerializedName("snsType")
    private String snsType;
    @SerializedName("usrMtcEnc")
    private String usrMtcEnc;
    @SerializedName("sex")
    private String sex;
    /**
     * A primitive, so a missing or null value reads as 0 rather than null.
     */
    @SerializedName("yob")
    private int yob;

    public String getCode() {
        return code;
    }

    public String getResultId() {
        return resultId;
    }

    public String getUserid() {
        return userid;
    }

    public String getMessage() {
        return message;
    }

    public String getNextpage() {
        return nextpage;
    }

    public String getNickname() {
        return nickname;
    }

    /**
     * Returns the same value as getResultId; both read result_id.
     */
    public String getId() {
        return resultId;
    }

    public String getSex() {
        return sex;
    }

    /**
     * Strips surrounding whitespace. A null snsType is returned as null.
     */
    public String getSnsType() {
        return snsType != null ? snsType.trim() : snsType;
    }

    public String getResultToken() {
        return resultToken;
    }

    public String getUsrMtcEnc() {
        return usrMtcEnc;
    }

    public int getYob() {
        return yob;
    }

    public void setUserid(String userid) {
        this.userid = userid;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public void setResultId(String resultId) {
        this.resultId = resultId;
    }

    public void setSex(String sex) {
         this.sex = sex;
    }

    public void setSnsType(String snsType) {
        this.snsType = snsType;
    }

    public void setYob(int yob) {
         this.yob = yob;
    }

    /**
     * The output is labelled TokenItem and shows usrMtcEnc as userMtcEnc. It leaves out sex and
     * yob, so log lines don't match the JSON keys one to one.
     */
    @Override
    public String toString() {
        return "TokenItem{code='" + code + '\'' +
                ", message='" + message + '\'' +
                ", result_token='" + resultToken + '\'' +
                ", result_id='" + resultId + '\'' +
                ", nickname='" + nickname + '\'' +
                ", nextpage='" + nextpage + '\'' +
                ", userid='" + userid + '\'' +
                ", snsType='" + snsType + '\'' +
                ", userMtcEnc='" + usrMtcEnc + '\'' +
                '}';
    }
}
