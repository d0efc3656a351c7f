/*
 * Keeps the ad and info push consent flags and their consent days in MinovoPrefs, and decides when
 * a consent has lapsed. Keys ALRAM1 and ALRAM1_DAY hold the ad consent; ALRAM2 and ALRAM2_DAY hold
 * the info consent. setPrefs must be called on the shared instance first. The enable and set
 * writers return silently when prefs is null, but getBoolean, putBoolean, setAllAlarm and
 * putString use prefs directly. isAlarmExpired combines the stored flags with isOverYear to apply
 * a two-year limit.
 */
package com.minovo.android.util;

import com.minovo.android.AppLog;

public class PushAgreeManager {
    public static PushAgreeManager instance;
    public MinovoPrefs prefs;

    /**
     * Lazily creates one shared instance on the first call; the prefs it uses are whatever
     * setPrefs last set.
     */
    public static PushAgreeManager getInstance() {
        if (instance == null) {
            instance = new PushAgreeManager();
        }
        return instance;
    }

    public PushAgreeManager() {
    }

    /**
     * Returns this so that setPrefs can be chained onto getInstance.
     */
    public PushAgreeManager setPrefs(MinovoPrefs prefs) {
        this.prefs = prefs;
        return this;
    }

    public boolean getBoolean(String key) {
        // A missing key reads as false; prefs must already be set.
        return prefs.getBooleanOr(key, false);
    }

    /**
     * 저장 날짜가 현재 날짜(yyyyMMdd)보다 2년 이상 이전이면 true, 아니면 false 리턴
     * 저장 날짜가 비어 있으면 true, 현재 날짜가 비어 있거나 파싱 오류면 false
     * @param strSaveDate
     * @param strCurrentDate
     * @return
     */
    public boolean isOverYear(String strSaveDate, String strCurrentDate) {
        try {

            if (AppUtils.isEmpty(strSaveDate)) return true;
            if (AppUtils.isEmpty(strCurrentDate)) return false;

            // Only the first 8 characters are compared, so a longer stamp that starts with
            // yyyyMMdd, such as one with a time appended, is treated the same.
            if (strCurrentDate.length() > 8) strCurrentDate = strCurrentDate.substring(0, 8);
            if (strSaveDate.length() > 8) strSaveDate = strSaveDate.substring(0, 8);


            // A non-numeric value makes parseInt throw; the exception is caught and the method
            // returns false.
            int currentDateInt = Integer.parseInt(strCurrentDate);
            int saveDateInt = Integer.parseInt(strSaveDate);
            // Subtracting 20000 from a yyyyMMdd integer lowers the year by two and leaves month
            // and day intact. The saved day therefore counts as over when it falls on or before
            // the same month and day two years back.
            currentDateInt = currentDateInt - 20000;
            AppUtils.log("PushAgreeManager isOverYear saveDate " +  saveDateInt +  " currentDate " + currentDateInt);
            if (saveDateInt <= currentDateInt) {
                return true;
            } else return false;


        } catch (Exception e) {
            e.printStackTrace();
        }

        return false;
    }

    /**
     * 광고/정보 알람 동의를 삭제 해야 하는 시간인지 판별 해서 삭제 대상인 시간이면 true 아니면 false 리턴
     * @param strCurrentDate
     * @return
     */
    public boolean isAlarmExpired(String strCurrentDate) {
        if (prefs == null) return false;
        // The day strings are read even when a flag is off, but isOverYear runs only for a consent
        // that is on. A consent that is on with an empty day therefore counts as expired.
        String strAdPushDate = prefs.getString("ALRAM1_DAY");
        boolean adPushAgree = prefs.getBoolean("ALRAM1");


        String strInfoPushDate = prefs.getString("ALRAM2_DAY");
        boolean infoPushAgree = prefs.getBoolean("ALRAM2");
        if ((adPushAgree && isOverYear(strAdPushDate, strCurrentDate)) ||
                (infoPushAgree && isOverYear(strInfoPushDate, strCurrentDate))) return true;
        return false;
    }

    /**
     * 광고 푸시 수신 동의를 true로 하고
     * 수신 동의 날짜 업데이트
     * @param strSplashDate
     */
    public void enablePushAd(String strSplashDate) {
        if (prefs == null) return ;
        // The flag is staged with putBooleanDeferred and the day with putStringCommit, then
        // commitEdits is called. The enable and set methods below repeat this order.
        prefs.putBooleanDeferred("ALRAM1", true);
        prefs.putStringCommit("ALRAM1_DAY", strSplashDate);
        prefs.commitEdits();
    }
    /**
     * push Ad 여부, 시간 refresh
     * @param on
     * @param strSplashDate
     */
    public void setPushAd(String strSplashDate, boolean on) {
        // Logged before the null check, so the call shows in the log even when nothing is stored.
        AppLog.log("setPushAdRefresh serverTime : " + strSplashDate  + " on : " +  on);
        if (prefs == null) return;
        prefs.putBooleanDeferred("ALRAM1", on);
        prefs.putStringCommit("ALRAM1_DAY", strSplashDate);
        prefs.commitEdits();
    }

    /**
     * 광고/정보 푸시 모두 true로,
     * 수신 동의 날짜는 serverTime으로
     * @param strSplashDate
     */
    public void enableAllPush(String strSplashDate) {
        if (prefs == null) return ;
        prefs.putBooleanDeferred("ALRAM1", true);
        prefs.putBooleanDeferred("ALRAM2", true);
        prefs.putStringCommit("ALRAM1_DAY", strSplashDate);
        prefs.putStringCommit("ALRAM2_DAY", strSplashDate);
        prefs.commitEdits();
    }

    /**
     * Unlike enableAllPush, each consent gets its own value and its own day.
     */
    public void setPushAgreement(boolean adValue, String strAdRegDate, boolean infoValue, String strInfoRegDate ) {
        if (prefs == null) return;
        prefs.putBooleanDeferred("ALRAM1", adValue);
        prefs.putStringCommit("ALRAM1_DAY", strAdRegDate);
        prefs.putBooleanDeferred("ALRAM2", infoValue);
        prefs.putStringCommit("ALRAM2_DAY", strInfoRegDate);
        prefs.commitEdits();
    }

    public void enablePushInfo(String strSplashDate) {
        if (prefs == null) return ;
        prefs.putBooleanDeferred("ALRAM2", true);
        prefs.putStringCommit("ALRAM2_DAY", strSplashDate);
        prefs.commitEdits();
    }

    public void setPushInfo(String strSplashDate, boolean on) {
        AppLog.log("setPushInfoRefresh serverTime : " + strSplashDate  + " on : " +  on);
        if (prefs == null) return;
        prefs.putBooleanDeferred("ALRAM2", on);
        prefs.putStringCommit("ALRAM2_DAY", strSplashDate);
        prefs.commitEdits();
    }

    public void putBoolean(String key, boolean b) {
        prefs.putBoolean(key, b);
    }

    /**
     * 광고/정보 알람 모두 설정/해제
     * @param on
     */
    public void setAllAlarm(boolean on) {
        // There is no null check, and only the flags change while the stored days stay as they
        // were. A consent turned on here is therefore judged against its older day by
        // isAlarmExpired.
        prefs.putBooleanDeferred("ALRAM1", on);
        prefs.putBooleanDeferred("ALRAM2", on);
        prefs.commitEdits();
    }

    public void putString(String key, String contents) {
        prefs.putStringSafe(key , contents);
    }
}
