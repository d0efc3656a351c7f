/*
 * Wraps one private Android SharedPreferences file in a single shared object that stores app
 * settings, an RSA-encrypted login ID, a per-user smart shopping consent list and small JSON
 * arrays of key/count pairs. getInstance builds the object once, and later calls reuse it with the
 * Context from that first call; the constructor opens the file, creates one shared editor and an
 * RSAManager. Typed getters read straight from the preferences, while setters write through the
 * shared editor and either commit at once or leave puts pending until completeFast or another
 * commit. The JSON helpers read a stored string, parse it with org.json, rebuild or edit the array
 * and write it back, mostly with apply so the disk write is asynchronous; parse failures are
 * printed and otherwise ignored.
 */
package com.minovo.android.util;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.minovo.android.browser.utils.TokenManager;
import com.minovo.android.extend.activity.BaseActivity;

import java.util.Map;
import java.util.UUID;

import org.json.JSONArray;
import org.json.JSONObject;

public class SharedPrefManager {

    /**
     * Cached instance returned by getInstance; because it is public and static, setting it to null
     * from outside makes the next getInstance call build a fresh one with that call's Context.
     */
    public static SharedPrefManager mSharedPrefManager;
    /**
     * Used only for the login ID: setIDValue encrypts with it, and getIDValue and getEncripIDValue
     * decrypt with it.
     */
    RSAManager rsa;
    private Context mContext;
    private SharedPreferences mSharedPreferences;
    /**
     * One editor shared by every writer in this class, so puts made by the non-committing
     * setValueFast overloads stay pending until any later commit on it, whether from completeFast,
     * a setValue call, clear or a remove method.
     */
    private SharedPreferences.Editor mEditor;
    // isLoad = true  생성자 초기화시
    static boolean isLoad = false;

    public static final String SHAREDFILENAME = "minovo_pref";
    public static final String SPLASH = "splash";

    // 싱글톤패턴 적용
    public static SharedPrefManager getInstance(Context context) {
        // The constructor sets isLoad to true and nothing here resets it, so after the first call
        // only a null instance leads to a rebuild, and the context passed to later calls is
        // ignored.
        if (mSharedPrefManager == null || !isLoad) {
            mSharedPrefManager = new SharedPrefManager(context);
        }

        return mSharedPrefManager;
    }

    /**
     * @Constructor
     */
    public SharedPrefManager(Context context) {
        mContext = context;
        // Setting the flag before initialize means getInstance will treat this instance as loaded
        // even if opening the file or building RSAManager throws.
        isLoad = true;
        initialize();
    }

    /**
     * @Intialize
     */
    private void initialize() {
        // MODE_PRIVATE keeps the file readable only by this app, and every instance opens the same
        // file name, so all of them see the same data.
        mSharedPreferences = mContext.getSharedPreferences(SHAREDFILENAME, Context.MODE_PRIVATE);
        mEditor = mSharedPreferences.edit();
        rsa = new RSAManager(mContext);
    }

    /**
     *
     * @Brief : 모든 Data delete
     */
    public void clear() {

        // Android applies an editor's clear before its puts at commit time, so values put by
        // setValueFast and not yet committed are still written after this clear.
        mEditor.clear();
        mEditor.commit();
    }

    /**
     * @param _key
     * @return
     * @Brief : _key 가 있으면, true, 없으면 false.
     */
    public boolean contains(String _key) {
        return mSharedPreferences.contains(_key);
    }

    /**
     * @Brief : _key 값으로 _value 를 저장함
     * @Note : String 값은 바로 commit 됨
     * @Param _key : Key 값
     * @Param valueStr : 저장시킬 data
     */
    public void setValueFast(String _key, String valueStr) {
        // Unlike the other setValueFast overloads, this String version commits at once, which also
        // writes any values the other overloads left pending on the shared editor.
        mEditor.putString(_key, valueStr).commit();
    }

    /**
     * @Brief : _key 값으로 _value 를 저장하고, 저장하는 속도가 빠르지만,
     * 그 결과가 불확실함
     * @Note : completeFast(); 실행해 주어야 값이 저장됨
     * @Param _key : Key 값
     * @Param valueStr : 저장시킬 data
     */
    public void setValueFast(String _key, boolean valueStr) {
        mEditor.putBoolean(_key, valueStr);
    }

    /**
     * @Brief : _key 값으로 _value 를 저장하고, 저장하는 속도가 빠르지만,
     * 그 결과가 불확실함
     * @Note : completeFast(); 실행해 주어야 값이 저장됨
     * @Param _key : Key 값
     * @Param valueStr : 저장시킬 data
     */
    public void setValueFast(String _key, int valueStr) {
        mEditor.putInt(_key, valueStr);
    }

    /**
     * @Brief : _key 값으로 _value 를 저장하고, 저장하는 속도가 빠르지만,
     * 그 결과가 불확실함
     * @Note : completeFast(); 실행해 주어야 값이 저장됨
     * @Param _key : Key 값
     * @Param valueStr : 저장시킬 data
     */
    public void setValueFast(String _key, float valueStr) {
        mEditor.putFloat(_key, valueStr);
    }

    /**
     * @Brief : _key 값으로 _value 를 저장하고, 저장하는 속도가 빠르지만,
     * 그 결과가 불확실함
     * @Note : completeFast(); 실행해 주어야 값이 저장됨
     * @Param _key : Key 값
     * @Param valueStr : 저장시킬 data
     */
    public void setValueFast(String _key, long valueStr) {
        mEditor.putLong(_key, valueStr);
    }

    /**
     * @Brief : _key, _value 를 저장함, put 값들을 다 적용시킴
     * @Note : _key, _value 등의 설정을 setValueFast(_key, _value) 로
     * 적용시요.
     */
    public void completeFast() {
        // Writes every put made since the last commit in one synchronous commit, including puts
        // from unrelated callers sharing this editor.
        mEditor.commit();
    }

    /**
     * @Brief : _key 값으로 _value 를 저장함
     * @Note : 완전히 저장하고 나서 다음 단계를 진행하나,
     * setValueFast 함수보다 속도가 느림
     * @Param _key : Key 값
     * @Param valueStr : 저장시킬 data
     */
    public void setValue(String _key, String valueStr) {
        mEditor.putString(_key, valueStr).commit();
        mEditor.commit();
    }

    /**
     * @Brief : _key 값으로 _value 를 저장함
     * @Note : 완전히 저장하고 나서 다음 단계를 진행하나,
     * setValueFast 함수보다 속도가 느림
     * @Param _key : Key 값
     * @Param valueStr : 저장시킬 data
     */
    public void setValue(String _key, boolean valueStr) {
        mEditor.putBoolean(_key, valueStr);
        mEditor.commit();
    }

    /**
     * @Brief : _key 값으로 _value 를 저장함
     * @Note : 완전히 저장하고 나서 다음 단계를 진행하나,
     * setValueFast 함수보다 속도가 느림
     * @Param _key : Key 값
     * @Param valueStr : 저장시킬 data
     */
    public void setValue(String _key, int valueStr) {
        mEditor.putInt(_key, valueStr);
        mEditor.commit();
    }

    /**
     * @Brief : _key 값으로 _value 를 저장함
     * @Note : 완전히 저장하고 나서 다음 단계를 진행하나,
     * setValueFast 함수보다 속도가 느림
     * @Param _key : Key 값
     * @Param valueStr : 저장시킬 data
     */
    public void setValue(String _key, float valueStr) {
        mEditor.putFloat(_key, valueStr);
        mEditor.commit();
    }

    /**
     * @Brief : _key 값으로 _value 를 저장함
     * @Note : 완전히 저장하고 나서 다음 단계를 진행하나,
     * setValueFast 함수보다 속도가 느림
     * @Param _key : Key 값
     * @Param valueStr : 저장시킬 data
     */
    public void setValue(String _key, long valueStr) {
        mEditor.putLong(_key, valueStr);
        mEditor.commit();
    }

    /**
     * @Breif : _key 값으로 값을 얻음
     * @Param _key : Key 값
     */
    public String getStringValue(String _key) {
        // Returns null, not an empty string, when the key is missing, so callers must check for
        // null before using the result.
        return mSharedPreferences.getString(_key, null);
    }

    /**
     * @Breif : _key 값으로 값을 얻음, 값이 없을 때 defalut 값을 받음
     * @Param _key : Key 값
     */
    public String getStringValue(String _key, String defaultData) {
        return mSharedPreferences.getString(_key, defaultData);
    }


    public boolean getBooleanValue(String _key) {
        // The single-argument getters fall back to false, 0, 0f and 0L when the key is missing, so
        // a stored zero or false cannot be told apart from an absent key without contains.
        return mSharedPreferences.getBoolean(_key, false);
    }

    public boolean getBooleanValue(String _key, boolean defaultData) {
        return mSharedPreferences.getBoolean(_key, defaultData);
    }

    public int getIntValue(String _key) {
        return mSharedPreferences.getInt(_key, 0);
    }

    public int getIntValue(String _key, int defaultData) {
        return mSharedPreferences.getInt(_key, defaultData);
    }

    public float getFloatValue(String _key) {
        return mSharedPreferences.getFloat(_key, 0);
    }

    public float getFloatValue(String _key, float defaultData) {
        return mSharedPreferences.getFloat(_key, defaultData);
    }

    public long getLongValue(String _key) {
        return mSharedPreferences.getLong(_key, 0);
    }

    public long getLongValue(String _key, long defaultData) {
        return mSharedPreferences.getLong(_key, defaultData);
    }

    /**
     * The string values below are the actual names stored in the preference file; changing one
     * leaves data saved under the old name unread.
     */
    public static final String AWSKEY = "AK";

    public static final String PUSHKEY = "PK";

    public static final String SENDPUSHDATASTATE = "SPD";

    public static final String SENDPUSHDATASTATE_ID = "SPDID";

    public static final String LOGINSAVE = "L";

    public static final String SOCIALLOGINSAVETIME = "nkt";
    /**
     * Holds the login ID in encrypted form, written only by setIDValue and removed by
     * removeIDValue.
     */
    public static final String SAVELOGIN_ID = "enuriyoyoo";

    public static final String TUTORIALLINK = "TUTOLINK";

    public static final String WORKER_USE = "WORKER_USE";

    public static final String PUSH_ALRAM = "ALRAM";
    public static final String PUSH_ALRAM2 = "ALRAM2";
    public static final String PUSH_ALRAM3 = "ALRAM3";
    public static final String PUSH_ALRAM1 = "ALRAM1";
    public static final String PUSH_ALRAM1_DAY = "ALRAM1_DAY";
    public static final String PUSH_ALRAM2_DAY = "ALRAM2_DAY";
    public static final String PUSH_ALRAM3_DAY = "ALRAM3_DAY";
    public static final String PUSH_IDCHECK = "PUSHIDCHECKSTR";

    public static final String CATEGORYSAVE = "sc";

    public static final String ENURIBROWSERUSE = "EBU";

    public static final String ANDROIDID = "adddid";

    public static final String SAVE_CATEGORY = "CATE_VER_STR";

    public static final String EXIST_SAVE_CATEGORY = "existNCDownload";

    public static final String SAVE_DEFINE = "DEFINE_VER";

    public static final String SAVE_KEYWORD = "KEYWORD_VER";

    public static final String SMART_SHOPPING_AGREE = "SMART_SHOPPING_AGREE";

    /**
     * Stored as a JSON array of objects with "id", "shopping_agree" and "shopping_save" fields,
     * one entry per login ID, built by the smart shopping methods below.
     */
    public static final String SMART_SHOPPING_AGREE_NEW = "SMART_SHOPPING_AGREE_NEW";

    public static final String SMART_SHOPPING_IS_FIRST = "SMART_SHOPPING_IS_FIRST";

    public static final String SAVE_SPLASH_SHOW = "SSS";

    public static final String SEARCH_TOGGLE = "search_list_save_toggle";

    public static final String MARTSEARCH_TOGGLE = "martsearch_list_save_toggle";

    public static final String EXCEPTION_KEYWORD = "EXCEPTION_KEYWORD";

    /**
     * Stored as a JSON array of strings maintained by setMinovoMartCartBill.
     */
    public static final String ENURIMART_CART_BILLLIST = "martcartbilllist_new";

    public static final String FIRSTSHOW_PERMISSION_AGREE = "PERMISSION_AGREE";

    // enurimart 튜토리얼
    public static final String MINOVO_MART_TUTORIAL_SRP = "enurimart_tu_srp";
    public static final String MINOVO_MART_TUTORIAL_LP = "enurimart_tu_lp";
    public static final String MINOVO_MART_TUTORIAL_BILL = "enurimart_tu_bill";

    public static final String FINISH_DIALOG = "fdal";

    public static final String KEY_LAB = "minovo_lab_feat";

    public static final String RANDOM_NEWSTAB = "newtab3321";
    public static final String RANDOM_SHOPPINGGUIDETAB = "shoppingguidetabslds";

    // MINOVO PUSH SERVER KEY
    public static final String PREF_KEY_ENURIPUSHSERVER = "minovo_pushserver";
    public static final String PREF_KEY_MENU = "minovo_menu";
    public static final String PREF_KEY_SERVER_STATUS = "minovo_server_status";
    public static final String PREF_KEY_VERSION = "minovo_version";

    public static final String MINOVO_ALARM_MNO_FOR_EACH = "minovo_alarm_activity";
    public static final String MINOVO_ALARM_M_NO = "M_NO";


    // UUID
    public String getUUID() {
        // Missing and empty values are both treated as absent, so the first call creates a random
        // UUID and commits it at once, and every later call returns that same stored string until
        // the preferences are cleared.
        String rtnuuid = getStringValue("UUID");
        if (TextUtils.isEmpty(rtnuuid)) {
            rtnuuid = UUID.randomUUID().toString();
            setValue("UUID", rtnuuid);
        }
        return rtnuuid;
    }

    public boolean isAdId() {
        // True when Utils.isEmpty reports the stored "ADID" value as not empty; no other check is
        // made on its content.
        String rtnuuid = getStringValue("ADID");
        return !Utils.isEmpty(rtnuuid);
    }

    public String getAdID(Context context) {
        String[] rtnuuid = {getStringValue("ADID")};
        // Returns the stored value unless it is null or, after removing every hyphen and every
        // zero, nothing is left; in both of those cases an empty string is returned. The context
        // argument is not used.
        if (rtnuuid[0] != null && (rtnuuid[0] == null || ! rtnuuid[0].replaceAll("-","").replaceAll("0","").isEmpty())) {
            return rtnuuid[0];
        }
        return "";
    }


    // id
    public void setIDValue(String idvalue) {
        // The dialog appears only when Cons.SERVER_TARGET contains "dev" and the ID is null, or is
        // empty while TokenManager reports a login; because of short-circuiting, mContext is cast
        // to BaseActivity only in that empty-ID case.
        if (Cons.SERVER_TARGET.contains("dev") && (idvalue == null || (idvalue.isEmpty() && TokenManager.getInstance((BaseActivity) mContext).isLogin())) ) {
            new AlertDialog.Builder(mContext)
                    .setTitle("로그아웃")
                    .setMessage("에누리 계정이 로그아웃 되었습니다.\n")
                    .setCancelable(true)
                    .setPositiveButton("확인", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                        }
                    }).setCancelable(true).create().show();
        }
        // Non-empty IDs are stored encrypted with "pub.der". getIDValue and getEncripIDValue
        // decrypt them with "pri.der". A null or empty ID is stored as "".
        mEditor.putString(SAVELOGIN_ID, (!Utils.isEmpty(idvalue) ? rsa.encrypt("pub.der", idvalue) : "").trim()).commit();
        mEditor.commit();
    }

    public String getIDValue() {
        // An empty or missing stored value is returned as an empty string without calling decrypt;
        // otherwise the stored value is decrypted with "pri.der" and trimmed.
        String idvalue = mSharedPreferences.getString(SAVELOGIN_ID, "");
        return (!Utils.isEmpty(idvalue) ? rsa.decrypt("pri.der", (mSharedPreferences.getString(SAVELOGIN_ID, ""))) : idvalue).trim();
    }

    public void removeIDValue(boolean isSendWebProtocol) {

        // Any exception from building or showing the dialog is swallowed here, so the stored ID is
        // still removed below.
        try {
            // dev 서버에서만 로그아웃 팝업 표시
            if (Cons.SERVER_TARGET.contains("dev") && isSendWebProtocol) {
                new AlertDialog.Builder(mContext)
                        .setTitle("로그아웃")
                        .setMessage("에누리 계정이 재로그인이나 사용자요청에 의해 로그아웃 되었습니다.")
                        .setCancelable(true)
                        .setPositiveButton("확인", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                            }
                        }).setCancelable(true).create().show();

            }
        }catch (Exception e){}

        // Only the ID key is removed; consent entries keyed by this ID in the smart shopping list
        // stay in place.
        mEditor.remove(SAVELOGIN_ID);
        mEditor.commit();
    }

    public String getEncripIDValue() {
        String idvalue = mSharedPreferences.getString(SAVELOGIN_ID, "");
        // Same result as getIDValue for a stored value: decrypted and trimmed, or an empty string
        // when nothing is stored.
        return !Utils.isEmpty(idvalue) ? rsa.decrypt("pri.der", (mSharedPreferences.getString(SAVELOGIN_ID, ""))).trim() : "";
    }

    /**
     * Returns "Y" or "N" from the entry whose id equals the current decrypted login ID, or "" when
     * there is no list, no matching entry, no shopping_agree field or a parse error. The loop does
     * not break, so if several entries share the ID, the last one with the field decides.
     */
    public String getSmartShoppingAgree() {

        String isAgree = "";


        try {
            if( getStringValue( SMART_SHOPPING_AGREE ) != null && !getStringValue( SMART_SHOPPING_AGREE ).isEmpty() ) {

                JSONArray shopping_agree_json = new JSONArray(getStringValue(SMART_SHOPPING_AGREE));

                for (int i = 0; i < shopping_agree_json.length(); ++i) {
                    JSONObject jsonObject = shopping_agree_json.getJSONObject(i);
                    // getIDValue runs again on every iteration, so each entry costs one
                    // decryption; with no login ID it returns "" and matches entries stored with
                    // an empty id.
                    if (jsonObject.optString("id").equals(getIDValue())) {
                        if (jsonObject.has("shopping_agree")) {
                            isAgree = jsonObject.optBoolean("shopping_agree") ? "Y" : "N";
                        }
                    }
                }
            }
        }catch (Exception e){
            e.printStackTrace();
        }

        return isAgree;
    }

    public String getSmartShoppingSave() {

        // "idle" is the default whenever the list is missing, has no matching entry, lacks
        // shopping_save or cannot be parsed.
        String isSaved = "idle";

        try {

            if( getStringValue( SMART_SHOPPING_AGREE ) != null && !getStringValue( SMART_SHOPPING_AGREE ).isEmpty() ) {
                JSONArray shopping_agree_json = new JSONArray(getStringValue(SMART_SHOPPING_AGREE));
                for (int i = 0; i < shopping_agree_json.length(); i++) {
                    JSONObject jsonObject = shopping_agree_json.getJSONObject(i);
                    if (jsonObject.optString("id").equals(getIDValue())) {
                        // optString with a fallback returns "idle" when the matching entry has no
                        // shopping_save field.
                        isSaved = jsonObject.optString("shopping_save", "idle");
                    }
                }
            }


        } catch (Exception e) {
            e.printStackTrace();
        }
        return isSaved;
    }

    public void setSmartShoppingAgree() {

        try {

            // Builds the entry for the current login ID with consent set to true; any
            // shopping_save value is copied from the old entry below so it survives the update.
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("id", getIDValue());
            jsonObject.put("shopping_agree", true);

            JSONArray jsonArray = new JSONArray();

            boolean isContain = false;
            // 기존 목록을 읽다 실패해도 현재 값은 저장함
            try {
                if( getStringValue( SMART_SHOPPING_AGREE ) != null && !getStringValue( SMART_SHOPPING_AGREE ).isEmpty() ) {

                    JSONArray shopping_agree_json = new JSONArray(getStringValue(SMART_SHOPPING_AGREE));

                    for (int i = 0; i < shopping_agree_json.length(); i++) {

                        // Entries for other IDs are copied unchanged, and each entry for this ID
                        // is replaced by the new object, so the order of entries is kept.
                        if (shopping_agree_json.getJSONObject(i).optString("id").equals(getIDValue())) {

                            jsonObject.put("shopping_save", shopping_agree_json.getJSONObject(i).optString("shopping_save", "idle"));
                            jsonArray.put(jsonObject);
                            isContain = true;
                        } else {
                            jsonArray.put(shopping_agree_json.getJSONObject(i));
                        }
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

            // With no previous entry for this ID, or a stored list that could not be read, the new
            // object is appended, so a failed parse replaces the whole stored list with this
            // single entry.
            if( !isContain ) {
                jsonArray.put(jsonObject);
            }

            // apply writes asynchronously and also flushes anything else pending on the shared
            // editor.
            mEditor.putString(SMART_SHOPPING_AGREE, jsonArray.toString() ).apply();
        }catch (Exception e){ e.printStackTrace();}

    }

    public void setSmartShoppingSave( String isSaved ) {

        try {

            JSONObject jsonObject = new JSONObject();
            jsonObject.put("id", getIDValue());
            jsonObject.put("shopping_save", isSaved);

            JSONArray jsonArray = new JSONArray();

            boolean isContain = false;
            // Unlike setSmartShoppingAgree, reading the old list has no separate try, so a
            // malformed stored value jumps to the outer catch and nothing is saved.
            if( getStringValue( SMART_SHOPPING_AGREE ) != null && !getStringValue( SMART_SHOPPING_AGREE ).isEmpty() ) {

                JSONArray shopping_agree_json = new JSONArray(getStringValue(SMART_SHOPPING_AGREE));

                for (int i = 0; i < shopping_agree_json.length(); i++) {

                    if (shopping_agree_json.getJSONObject(i).optString("id").equals( getIDValue() )) {
                        if( shopping_agree_json.getJSONObject(i).has("shopping_agree") ) {
                            // Keeps the previous consent only when the old entry has the field;
                            // otherwise the new entry has no shopping_agree, and
                            // getSmartShoppingAgree then returns "" for this ID.
                            jsonObject.put("shopping_agree", shopping_agree_json.getJSONObject(i).optBoolean("shopping_agree"));
                        }
                        jsonArray.put(jsonObject);
                        isContain = true;
                    } else {
                        jsonArray.put(shopping_agree_json.getJSONObject(i));
                    }
                }
            }

            if( !isContain ) {
                jsonArray.put(jsonObject);
            }

            mEditor.putString(SMART_SHOPPING_AGREE, jsonArray.toString() ).apply();
        }catch (Exception e){ e.printStackTrace();}

    }


    /**
     * @param _key
     */
    public void removeKey(String _key) {
        // Skips the commit when the key is absent, so pending setValueFast puts are not flushed by
        // a call on a missing key.
        if (mSharedPreferences.contains(_key)) {
            mEditor.remove(_key);
            mEditor.commit();
        }
    }

    /**
     * 전달받은 key 들을 모두 삭제
     *
     * @param _keys
     */
    public void removeKeys(String[] _keys) {
        // A null array throws NullPointerException before anything is removed; missing keys in the
        // array are ignored, and all removals go out in one commit.
        for (int i = 0; i < _keys.length; i++) {
            mEditor.remove(_keys[i]);
        }
        mEditor.commit();
    }

    /**
     * 정규식에 매칭되는 key값 삭제
     *
     * @param regularExpression
     */
    public void removeRegularExpression(String regularExpression) {
        // getAll reflects only committed data, so keys that exist solely as pending setValueFast
        // puts are not matched.
        Map<String, ?> map = mSharedPreferences.getAll();
        for (Map.Entry<String, ?> entry : map.entrySet()) {
            // String.matches needs the whole key to match; for example "enurimart_tu_.*" removes
            // the three mart tutorial keys, while "enurimart" alone removes none of them.
            if (entry.getKey().matches(regularExpression))
                mEditor.remove(entry.getKey());
        }
        mEditor.commit();
    }

    /**
     * @Brief "key=-=count" 형식의 값을 {key, count} json array 로 저장한다.
     * 같은 key 가 있으면 count 만 갱신한다.
     * @param prefName 저장할 pref key
     * @param newCertInfo "key=-=count" 형식의 값
     */
    public void setJsonArrayPref(String prefName, String newCertInfo) {

        boolean updated = false;
        // A separate editor is used so this write neither flushes nor is flushed with the puts
        // pending on the shared editor.
        SharedPreferences.Editor keyEditor = mSharedPreferences.edit();

        String existingCerts = mSharedPreferences.getString(prefName, null);

        try {
            if (newCertInfo.contains("=-=")) {
                // For "abc=-=3" the key is "abc" and the count is the string "3"; for "abc=-="
                // split drops the empty trailing part, so index 1 throws, the catch prints it and
                // nothing is stored.
                String newCertId = newCertInfo.split("=-=")[0];
                // count
                String newCertNum = newCertInfo.split("=-=")[1];
                JSONArray certArray = null;

                if (existingCerts != null) {
                    certArray = new JSONArray(existingCerts);

                    for (int a = 0; a < certArray.length(); ++a) {
                        JSONObject tempCertObj = certArray.getJSONObject(a);
                        String tempCertId = tempCertObj
                                .optString("key");

                        if (tempCertId.equals(newCertId)) {
                            // Only the first entry with this key is updated because of the break;
                            // the count is stored as a string, not a number.
                            certArray.getJSONObject(a).put("count", newCertNum);
                            updated = true;
                            break;
                        }
                    }
                }

                JSONObject certObj = null;

                // A key that is not found yet, or a missing preference, leads to a new {key,
                // count} object being appended, creating the array if needed.
                if (!updated) {

                    certObj = new JSONObject();
                    certObj.put("key", newCertId);
                    certObj.put("count", newCertNum);

                    if (certArray == null) {
                        certArray = new JSONArray();
                    }
                    certArray.put(certObj);

                }

                keyEditor.putString(prefName, certArray.toString());

            }
            // Input without the "=-=" separator reaches here with no put, so apply writes nothing.
            keyEditor.apply();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * @param prefName      pref key
     * @param updatedCertId 삭제할 항목의 key 값
     */
    public void removeJsonArrayValueFinder(String prefName, String updatedCertId) {
        String existingCerts = mSharedPreferences.getString(prefName, null);

        try {

            if (existingCerts != null) {

                JSONArray certArray = new JSONArray(existingCerts);

                JSONArray newArray = new JSONArray();

                if (certArray.length() > 0) {
                    for (int a = 0; a < certArray.length(); ++a) {
                        JSONObject tempCertObj = certArray.getJSONObject(a);
                        // getString throws if any entry lacks "key", which jumps to the catch and
                        // leaves the stored array unchanged.
                        String tempCertId = tempCertObj
                                .getString("key");

                        // Every entry whose key equals the given one is dropped, not just the
                        // first.
                        if (!tempCertId.equals(updatedCertId)) {
                            newArray.put(tempCertObj);
                        }
                    }
                }

                // The filtered array is written even when nothing was removed, and an array that
                // ends up empty is stored as "[]" rather than being deleted.
                mSharedPreferences.edit()
                        .putString(prefName, newArray.toString()).apply();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * @param prefName pref key
     * @param CertId   찾을 항목의 key 값
     * @return 찾은 항목의 count 값, 없으면 ""
     */
    public String getJsonArrayValueFinder(String prefName,
                                          String CertId, String count) {
        String existingCerts = mSharedPreferences.getString(prefName, null);

        String certCount = "";
        try {

            if (existingCerts != null) {

                JSONArray certArray = new JSONArray(existingCerts);

                if (certArray.length() > 0) {
                    for (int a = 0; a < certArray.length(); ++a) {
                        JSONObject tempCertObj = certArray.getJSONObject(a);
                        String tempCertId = tempCertObj
                                .getString("key");

                        if (tempCertId.equals(CertId)) {

                            // Returns the count string of the first matching entry; the count
                            // parameter is not read.
                            certCount = tempCertObj.optString("count");
                            break;
                        }
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return certCount;
    }

    /**
     * @param prefName pref key
     * @param CertId   찾을 항목의 key 값
     * @return 찾은 항목의 count 값, 없으면 0
     */
    public int getJsonArrayValueFinder(String prefName,
                                       String CertId) {
        String existingCerts = mSharedPreferences.getString(prefName, null);

        int certCount = 0;
        try {

            if (existingCerts != null) {

                JSONArray certArray = new JSONArray(existingCerts);

                if (certArray.length() > 0) {
                    for (int a = 0; a < certArray.length(); ++a) {
                        JSONObject tempCertObj = certArray.getJSONObject(a);
                        String tempCertId = tempCertObj
                                .getString("key");

                        if (tempCertId.equals(CertId)) {

                            // Counts written by setJsonArrayPref are strings, so "3" parses to 3;
                            // a non-numeric count throws NumberFormatException, the catch prints
                            // it, and 0 is returned.
                            certCount = Integer.parseInt(tempCertObj
                                    .optString("count"));
                            break;
                        }
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return certCount;
    }



    public void setMinovoMartCartBill(String value, boolean flag) {

        // A missing list is treated as an empty array, so the first add creates it.
        String tempStr = mSharedPreferences.getString(ENURIMART_CART_BILLLIST, "[]");

        try {
            JSONArray jsonArray = new JSONArray(tempStr);

            if (flag) {
                // Appending does not check for duplicates, so adding the same value twice stores
                // it twice.
                jsonArray.put(value);

                mEditor.putString(ENURIMART_CART_BILLLIST, jsonArray.toString()).apply();

            } else {

                JSONArray newArray = new JSONArray();

                for (int i = 0; i < jsonArray.length(); i++) {

                    // Entries are compared by their string form, and every entry equal to value is
                    // removed; a null value throws NullPointerException here, which the catch
                    // prints without saving.
                    final String data = jsonArray.get(i).toString();

                    if (!value.equals(data)) {
                        newArray.put(data);
                    }
                }
                mEditor.putString(ENURIMART_CART_BILLLIST, newArray.toString()).apply();
            }


        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public String getMinovoAlarmMNo() {
        // The stored value is trimmed, and "0" is returned when the key has never been saved.
        return mSharedPreferences.getString(MINOVO_ALARM_M_NO, "0").trim();
    }


}
