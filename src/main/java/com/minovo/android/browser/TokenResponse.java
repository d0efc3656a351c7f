/*
 * Holds a login token response that Gson fills by matching the SerializedName keys to the private
 * fields. It reads the token from result and the SNS flag from snslogin, and has no sex or yob.
 * Setters let callers replace identity fields after parsing, and keys missing from the JSON leave
 * fields null.
 */
package com.minovo.android.browser;

import com.google.gson.annotations.SerializedName;

public class TokenResponse {
    @SerializedName("code")
    private String code;
    @SerializedName("message")
    private String message;
    @SerializedName("result")
    private String result;
    @SerializedName("result_id")
    private String resultId;
    @SerializedName("nickname")
    private String nickname;
    @SerializedName("nextpage")
    private String nextpage;
    @SerializedName("userid")
    private String userid;
    @SerializedName("snslogin")
    private String snslogin;
    @SerializedName("userMtcEnc")
    private String userMtcEnc;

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
     * Alias of getResultId; both read result_id.
     */
    public String getId() {
        return resultId;
    }

    public String getSnslogin() {
        // Strips surrounding whitespace and returns null unchanged.
        return snslogin != null ? snslogin.trim() : snslogin;
    }

    public String getResult() {
        return result;
    }

    public String getUserMtcEnc() {
        return userMtcEnc;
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

    public void setSnslogin(String snslogin) {
        this.snslogin = snslogin;
    }

    @Override
    public String toString() {
        // Prints result under the result_token label and names the class TokenItem, the same log
        // format ExtendedTokenResponse uses.
        return "TokenItem{code='" + code + '\'' +
                ", message='" + message + '\'' +
                ", result_token='" + result + '\'' +
                ", result_id='" + resultId + '\'' +
                ", nickname='" + nickname + '\'' +
                ", nextpage='" + nextpage + '\'' +
                ", userid='" + userid + '\'' +
                ", snslogin='" + snslogin + '\'' +
                ", userMtcEnc='" + userMtcEnc + '\'' +
                '}';
    }
}
