/*
 * Wraps one SharedPreferences file as a process-wide singleton. Its typed getters supply defaults,
 * and its putters write synchronously through one shared editor. The Deferred putters only stage
 * changes in that editor; the changes reach storage at the next commit or apply made through it,
 * not only at commitEdits. Some keys hold JSON text instead of plain values: arrays of
 * {"key","count"} pairs, a per-user shopping-agree array and Gson-serialized lists, each read back
 * by parsing the string. The user id is stored encrypted through RSAManager and decrypted when
 * read.
 */
package com.minovo.android.util;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

public class MinovoPrefs {
    public static final String PREF_NAME = "minovo_pref";

    /**
     * Shared by most write methods, so changes staged by one caller are written by another
     * caller's commit.
     */
    public SharedPreferences.Editor editor;
    public SharedPreferences prefs;
    /**
     * Encrypts and decrypts the stored user id.
     */
    public RSAManager crypto;

    /**
     * These strings are the stored key names; changing one makes data saved under the old name
     * unreachable.
     */
    public static final String MINOVO_VERSION_KEY = "minovo_version";
    public static final String SPLASH_KEY = "splash";
    public static final String PUSH_SERVER_KEY = "minovo_pushserver";
    public static final String CATE_VER_STR_KEY = "CATE_VER_STR";
    public static final String DEFINE_VER_KEY = "DEFINE_VER";
    public static final String PERMISSION_AGREE_KEY = "PERMISSION_AGREE";

    public static final String SC_KEY = "sc";
    public static final String L_KEY = "L";
    public static final String PUSH_ID_CHECK_STR = "PUSHIDCHECKSTR";
    public static final String SPD_KEY = "SPD";
    public static final String SPD_ID_KEY = "SPDID";
    public static final String PK_KEY = "PK";
    public static final String AK_KEY = "AK";
    public static final String ADD_DID_KEY = "adddid";
    public static final String NKT_KEY = "nkt";
    public static final String NEWTAB_KEY = "newtab3321";

    public static final String SHOPPING_GUIDE_TABS_KEY = "shoppingguidetabslds";
    public static final String EBU_KEY = "EBU";

    public static final String ALARM = "ALRAM";
    public static final String ALARM1 = "ALRAM1";
    public static final String ALARM1_DAY = "ALRAM1_DAY";
    public static final String ALARM2 = "ALRAM2";
    public static final String ALARM2_DAY = "ALRAM2_DAY";
    public static final String ALARM3 = "ALRAM3";
    public static final String ALARM3_DAY = "ALRAM3_DAY";

    public static final String ENCRYPTED_ID_KEY = "enuriyoyoo";
    public static final String WORKER_USE_KEY = "WORKER_USE";
    public static final String SHOPPING_AGREE_KEY = "SMART_SHOPPING_AGREE";
    public static final String SHOPPING_AGREE_NEW_KEY = "SMART_SHOPPING_AGREE_NEW";

    public static final String MART_CART_BILL_LIST_KEY = "martcartbilllist_new";

    public static final String LOWEST_PRICE_ALARM_KEY = "lowest_price_alarm";

    public static final String MINOVO_ALARM_ACTIVITY_KEY = "minovo_alarm_activity";

    public static final String EXIST_NC_DOWNLOAD_KEY = "existNCDownload";

    public static final String LOWEST_SPEECH_BUBBLE_DATE_KEY = "lowest_speech_buble_date";

    public static final String STEP_COUNT_NOTIFICATION_ENABLED_KEY = "is_enable_step_count_notification";
    public static final String STEP_COUNT_PROMOTION_URL_KEY = "step_count_promotion_url";
    public static final String STEP_COUNT_NOTIFICATION_URL_KEY = "step_count_notification_url";

    public static final String STEP_COUNT_SEND_MILLIS_KEY = "check_sending_step_count_data_millis";

    /** 데이터 저장에 실패했을 때 송신과 저장 시도 간의 지연 시간 */
    public static final String FAILURE_SAVE_DELAY_MILLIS_KEY = "failure_saving_pref_delay_millis";
    /** DB의 key 가 변경되었는지 플래그 */
    public static final String CHANGE_DB_KEY_FLAG = "is_change_db_key";

    public static final String CHECK_INSTALL_REFERER_KEY = "check_install_referer";

    public static final String SAVED_USER_ID_KEY = "saved_user_id";

    public static final String REJECT_PERMISSION_CNT_KEY ="reject_permission_cnt";

    public static final String AD_BRIDGE_TIMESTAMP_KEY = "ad_bridge_timestamp";

    public static final String ALARM_CLOSE_DATE_KEY = "alarm_close_date";

    public static final String APP_VERSION_KEY = "app_version";

    /**
     * Volatile, so the double-checked locking in getInstance publishes a fully initialized
     * instance.
     */
    public static volatile MinovoPrefs INSTANCE;

    public static final String SEARCH_LIST_SAVE_TOGGLE_KEY = "search_list_save_toggle";
    /** Search filters sent with list requests: the logged-in "show" setting (Y/N), the brand and the mall codes. */
    public static final String KEY_LOGIN_PREV = "login_prev";
    public static final String FILTER_BRAND = "filter_brand";
    public static final String FILTER_MALL_ACODE = "filter_mall_acode";

    public static MinovoPrefs getInstance( Context context){
        if (INSTANCE == null){
            synchronized (MinovoPrefs.class){
                if (INSTANCE == null){
                    // Only the application context is kept, so no Activity is retained; contexts
                    // passed on later calls are ignored.
                    INSTANCE = new MinovoPrefs(context.getApplicationContext());
                }
            }
        }
        return INSTANCE;
    }

    public MinovoPrefs(Context context){
        initPreferences(context);
    }
    @SuppressLint("CommitPrefEdits")
    public final void initPreferences(Context context) {
        prefs = context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE);
        // One editor for the life of the object; every commit through it also writes anything
        // staged earlier.
        editor = prefs.edit();
        crypto = new RSAManager(context);
    }

    public String getAdId() {
        try {
            String adid = getString("ADID");
            // Returns the stored id unless it is null, empty or made only of '-' and '0'
            // characters; those cases give "".
            if (adid != null && (adid == null || !adid.replaceAll("-", "").replaceAll("0", "").isEmpty())) {
                return adid;
            }
            return "";
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }

    /**
     * Non-empty ids are stored encrypted and trimmed; a null, empty or blank id is stored as "".
     */
    public void setEncryptedId(String id) {
        String ecyUserId = "";
        if (!AppUtils.isEmpty(id)) {
            ecyUserId = crypto.encrypt("pub.der", id);
        }
        editor.putString(ENCRYPTED_ID_KEY, ecyUserId.trim()).commit();
        editor.commit();
    }

    public String getDecryptedUserId() {
        String value = "";
        // An empty stored value skips decryption and gives "".
        if (!AppUtils.isEmpty(prefs.getString(ENCRYPTED_ID_KEY, ""))) {
            value = crypto.decrypt("pri.der", prefs.getString(ENCRYPTED_ID_KEY, ""));
        }
        return value.trim();
    }

    public String getUserId() {

        // Gives the same result as getDecryptedUserId: "" when nothing is stored, otherwise the
        // decrypted text, trimmed.
        String value = prefs.getString(ENCRYPTED_ID_KEY, "");
        if (!AppUtils.isEmpty(value)) {
            value = crypto.decrypt("pri.der", prefs.getString(ENCRYPTED_ID_KEY, ""));
        }

        return value.trim();
    }

    public boolean getBoolean(String key) {
        return prefs.getBoolean(key, false);
    }

    public void removeUserId(){
        // Removes the key without checking for it, and the commit also writes any staged Deferred
        // changes.
        editor.remove(ENCRYPTED_ID_KEY);
        editor.commit();
    }

    public void removeKey(String key) {
        // For a missing key nothing is committed, so staged Deferred changes stay pending.
        if (prefs.contains(key)) {
            editor.remove(key);
            editor.commit();
        }
    }

    public void clearAll() {
        editor.clear();
        editor.commit();
    }

    public boolean hasKey(String key) {
        return prefs.contains(key);
    }

    public void removeKeys(String[] keys) {
        // All removals share one commit.
        for (String key:keys) {
            editor.remove(key);
        }
        editor.commit();
    }

    public void removeKeysMatching(String regEx){
        Map<String, ?> allEntries = prefs.getAll();
        for (Map.Entry<String, ?> entry : allEntries.entrySet()) {
            // String.matches needs the whole key to match, so "ALRAM\\d" removes "ALRAM1" but not
            // "ALRAM1_DAY".
            if (entry.getKey().matches(regEx)) {
                editor.remove(entry.getKey());
            }
        }
        editor.commit();
    }


    public boolean getBooleanOr(String key, boolean defValue) {
        return prefs.getBoolean(key, defValue);
    }

    public int getInt(String key) {
        return prefs.getInt(key, 0);
    }

    public int getIntOr(String key, int defValue) {
        return prefs.getInt(key, defValue);
    }

    public long getLong(String key) {
        return prefs.getLong(key, 0l);
    }

    public long getLongOr(String key, long defValue) {
        return prefs.getLong(key, defValue);
    }

    public String getString(String key) {
        // Gives null for a missing key; getStringOr lets callers choose another default.
        return prefs.getString(key, null);
    }

    public String getStringOr(String key, String defValue) {
        return prefs.getString(key, defValue);
    }

    public void putBoolean(String key, boolean value){
        editor.putBoolean(key, value);
        editor.commit();
    }

    public void putFloat(String key, float value){
        editor.putFloat(key, value);
        editor.commit();
    }

    public void putInt(String key, int value){
        editor.putInt(key, value);
        editor.commit();
    }

    public void putLong(String key, long value){
        editor.putLong(key, value);
        editor.commit();
    }

    public void putStringSafe(String key, String value){
        editor.putString(key, value).commit();
        editor.commit();

    }

    /** 데이터를 바로 저장하지 않고 에디터에만 넣어 둠(이후 커밋 해줘야함) */
    public void putBooleanDeferred( String key,  boolean value) {
        editor.putBoolean(key, value);
    }

    public void putFloatDeferred( String key,  float value) {
        editor.putFloat(key, value);
    }

    public void putIntDeferred( String key,  int value) {
        editor.putInt(key, value);
    }

    public void putLongDeferred( String key,  long value) {
        editor.putLong(key, value);
    }

    public void putStringCommit( String key,  String value) {
        // Writes at once, unlike the Deferred methods above.
        editor.putString(key, value).commit();
    }
    public void commitEdits(){
        // Writes every staged Deferred change in a single commit.
        editor.commit();
    }

    public void savePairCount(String key, String value){
        // A fresh editor, so its apply writes only this change and leaves the shared editor's
        // staged changes pending.
        SharedPreferences.Editor editor = prefs.edit();
        String view_brand_tmp = prefs.getString(key,null);
        try {

            // value has the form "key=-=count": "brandA=-=3" sets the count of "brandA" to "3" or
            // appends {"key":"brandA","count":"3"}. A value without "=-=" writes nothing.
            if (value.contains("=-=")){

                String contain_key = value.split("=-=")[0];
                // Only the first two parts are used, so "a=-=b=-=c" gives count "b". "a=-=" leaves
                // no second part, throws, and writes nothing.
                String count = value.split("=-=")[1];

                if (view_brand_tmp != null){

                    JSONArray arr = new JSONArray(view_brand_tmp);

                    boolean createNew = true;

                    for (int i = 0; i < arr.length(); i++){

                        // Only the first entry with a matching key is updated; the count is stored
                        // as a string.
                        if (arr.getJSONObject(i).optString("key").equals(contain_key)){

                            arr.getJSONObject(i).put("count", count);

                            createNew = false;

                            break;
                        }

                    }

                    if (createNew){
                        arr.put(new JSONObject().put("key", contain_key).put("count", count));
                    }

                    editor.putString(key, arr.toString());

                }else{

                    JSONArray arr = new JSONArray();

                    arr.put(new JSONObject().put("key", contain_key).put("count", count));

                    editor.putString(key, arr.toString());
                }
            }

            editor.apply();
        }catch (Exception e){
            e.printStackTrace();
        }
    }


    public int getCountForKey(String key,String c_key){
        String count_tmp = prefs.getString(key,null);
        int count = 0;
        // A missing key, no matching entry or a count that is not an integer all give 0.
        if (count_tmp == null)return count;
        try {
            JSONArray arr = new JSONArray(count_tmp);
            if (arr.length() > 0){
                for (int i = 0; i < arr.length(); i++){
                    JSONObject jo = arr.getJSONObject(i);
                    // An entry without "key" throws and ends the search, returning 0.
                    if (jo.getString("key").equals(c_key)){
                        String rst_count = jo.optString("count");

                        count = Integer.parseInt(rst_count);
                        break;
                    }
                }
            }
        }catch (Exception e){
            e.printStackTrace();
        }
        return count;
    }

    public String getCountString(String key, String value, String vv){
        String dddddd = prefs.getString(key,null);
        String result = "";
        // Gives "" when the stored array or value is missing or nothing matches; otherwise it
        // returns the raw count string.
        if (dddddd == null || value == null)return result;
        try {
            JSONArray arr = new JSONArray(dddddd);
            if (arr.length() > 0){
                for (int i = 0; i < arr.length(); i++){
                    JSONObject jo = arr.getJSONObject(i);
                    if (jo.getString("key").equals(value)){
                        result = jo.optString("count");
                        break;
                    }
                }
            }
        }catch (Exception e){
            e.printStackTrace();
        }
        return result;
    }

    public void removeJsonEntry(String key,String value){
        String value_tmp = prefs.getString(key,null);
        if (value_tmp == null)return;
        try {
            JSONArray arr = new JSONArray(value_tmp);

            JSONArray result = new JSONArray();

            if (arr.length() > 0){

                for (int i = 0; i < arr.length(); i++){
                    JSONObject jo = arr.getJSONObject(i);

                    // Every entry with a different key is kept, so all duplicates of value are
                    // removed. An entry without "key" throws, and nothing is written.
                    if (!jo.getString("key").equals(value)){

                        result.put(jo);
                    }
                }
            }

            // Uses its own editor and apply, so the shared editor's staged changes are not written
            // here.
            prefs.edit().putString(key, result.toString()).apply();
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    public void saveShoppingAgree() {
        try {
            JSONObject json = new JSONObject();
            // The current user's record is replaced by {id, shopping_agree:true, shopping_save},
            // with shopping_save copied from the old record or set to "idle". Other records keep
            // their order, and if no record matches, the new one is appended.
            json.put("id", getUserId());

            json.put("shopping_agree", true);

            JSONArray jArr = new JSONArray();

            boolean modifyMode = false;

            try {
                if (getString(SHOPPING_AGREE_KEY) != null && !getString(SHOPPING_AGREE_KEY).isEmpty()) {

                    JSONArray arr = new JSONArray(getString(SHOPPING_AGREE_KEY));

                    for (int i = 0; i < arr.length(); i++) {

                        // getUserId decrypts the stored id again on each comparison.
                        if (arr.getJSONObject(i).optString("id").equals(getUserId())) {

                            // 기존 정보에서 shopping_save 값만 유지시킨다.
                            json.put("shopping_save", arr.getJSONObject(i).optString("shopping_save", "idle"));

                            jArr.put(json);

                            modifyMode = true;
                        } else {
                            jArr.put(arr.getJSONObject(i));
                        }
                    }
                }
            }catch (Exception e){
                e.printStackTrace();
            }

            if (!modifyMode){
                jArr.put(json);
            }

            // apply on the shared editor, so staged Deferred changes are written together with
            // this one.
            editor.putString(SHOPPING_AGREE_KEY, jArr.toString()).apply();

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public <T> void saveList(String key, List<T> list) {
        Gson gson = new Gson();
        String json = gson.toJson(list);
        editor.putString(key, json);
        editor.commit();
    }

    public <T> List<T> getList(String key, Class<T> type) {
        Gson gson = new Gson();
        List<T> arrayList = new ArrayList<>();
        String json = prefs.getString(key, null);

        if (json != null) {
            // TypeToken.getParameterized rebuilds List<T> for Gson, which erasure would otherwise
            // lose; a missing key gives an empty list.
            Type typeToken = TypeToken.getParameterized(List.class, type).getType();
            return gson.fromJson(json, typeToken);
        }
        return arrayList;
    }


    public String getShoppingAgreeValue() {
        String isAgree = "";
        try {
            if (getString(SHOPPING_AGREE_KEY) != null && !getString(SHOPPING_AGREE_KEY).isEmpty()) {

                JSONArray arr = new JSONArray(getString(SHOPPING_AGREE_KEY));

                for (int i = 0; i < arr.length(); i++){

                    JSONObject jObj = arr.getJSONObject(i);

                    // Gives "Y" or "N" from the last record with the current user's id that has
                    // shopping_agree, or "" when there is none.
                    if (jObj.optString("id").equals(getUserId())) {   // step1. 로그인 중인 아이디와 일치하는 키 찾기

                        if (jObj.has("shopping_agree") == true) {    // step2. 스마트쇼핑 약관동의 키 있는지 확인
                            if (jObj.optBoolean("shopping_agree") == true) {
                                isAgree = "Y";
                            } else {
                                isAgree = "N";
                            }
                        }
                    }
                }
            }
        } catch(Exception e) {
            e.printStackTrace();
        }
        return isAgree;
    }

    public void setAdBridgeTimestamp(Long oTime){
        // oTime is unboxed, so a null argument throws NullPointerException.
        editor.putLong(AD_BRIDGE_TIMESTAMP_KEY, oTime).commit();
        editor.commit();
    }

    public Long getAdBridgeTimestamp(){

        // Gives 0 when no timestamp has been saved.
        return prefs.getLong(AD_BRIDGE_TIMESTAMP_KEY,0L);
    }
}
