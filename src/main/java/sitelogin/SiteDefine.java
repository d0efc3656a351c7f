/*
 * Holds the configuration of one shopping site as read from a define JSON object: the constructor
 * maps short keys onto public fields, splitting several packed strings on the "=-=" separator and
 * decoding a bit-packed "etc" integer. Later code reads these fields directly or through helpers
 * such as getLoginUrls and getSnsLogins, which parse the raw values again on each call. checkLogin
 * asks the activity's user manager for the stored login time of shopCode and reports through a
 * callback whether that time is missing, marked failed or older than the etcLoginDelay limit.
 * Runtime state such as curStatus, loginData and setting is assigned by callers after
 * construction.
 */
package sitelogin;

import kotlin.jvm.functions.Function1;

import app.emoney.model.LoginStatus;
import app.entity.ShoppingMallLoginInfo;
import app.main.activity.MinovoBaseActivity;

import com.minovo.android.AppLog;
import com.minovo.android.util.AppUtils;
import com.minovo.android.util.DateUtils;
import com.minovo.android.util.MinovoPrefs;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

import kotlin.Unit;

public class SiteDefine {
    public String iconName;
    public String mainCodeUrl;
    public String mainCodeUrlBridge;
    public String loginUrl;
    public String jsIdPwSubmit; // id, pwd, submit
    public String mainUrl;
    public String myInfoUrl;
    public String logoutUrl;
    public String icon2021;
    public String title;
    public String shopCode;
    public JSONArray snsList;

    /**
     * 설정 상태
     */
    public String curStatus = "";
    public String shopStatus;
    public String order;

    public String isCookie;
    public String loginHtml;
    public int reCallPercent;

    /**
     * Filled from keys "p" and "p2": one row per "=-="-separated entry, each row being that entry
     * split on ";"; stays null when both keys are absent or empty.
     */
    public String[][] vipToken = null;

    /**
     * True only when the "lc" value has a second "=-=" part equal to exactly "BLANK".
     */
    public boolean loginCookieValueFlag;
    /**
     * First "=-=" part of "lc", or null when "lc" is present but empty; left untouched when the
     * key is missing.
     */
    public String loginCookie;
    public String[] loginCookieMsg;
    public String[] loginCookieFailMsg;
    public String loginCookieUrl = "";
    /**
     * Raw bit-packed "etc" value; bits 16 to 19 become etcInputHintType and the low 12 bits become
     * etcLoginDelay.
     */
    public int etcData;
    public int etcInputHintType;
    /**
     * Minutes used by checkLoginTimeOut; when taken from "etc" it lies in 0 to 4095, otherwise the
     * constructor default applies.
     */
    public int etcLoginDelay;
    /**
     * Value of "re", with "=-=" and the "res" value appended when that key exists.
     */
    public String reward;
    public String rewardBypass;
    public String rewardNot;
    public String rewardLink;
    public String innerHtmlUrl;
    public String bgSizeUserAgentChange;
    public boolean loginFlag;
    public String homeShoppingName = "";
    /**
     * Filled from "reCoDomain" split on "=-="; null when the key is absent.
     */
    public String[] recoDomain = null;
    public int reCallDefault = 100;
    public int counter = 0;
    public String note = "";
    public boolean isLastItem = false;

    public String oScript;
    public String oScript2021;
    public String chkReturnUrl;
    /**
     * Builds a new list on each call by re-parsing every snsList element from its string form; an
     * element that does not parse as a JSON object ends the loop through the swallowed exception,
     * so only the entries before it are returned. A null or empty snsList gives an empty list.
     */
    public ArrayList<SnsLogin> getSnsLogins() {
        ArrayList<SnsLogin> result = new ArrayList<>();
        try {
            if (null != snsList && snsList.length() > 0) {
                for (int i = 0; i < snsList.length(); i++) {
                    SnsLogin logins = new SnsLogin(new JSONObject(snsList.optString(i)));
                    result.add(logins);
                }
            }
        } catch (Exception e) {
        }
        return result;

    }

    /**
     * One social login option; the JSON constructor fills it from a snsList entry, while selected
     * and the entered id and password are UI state set afterwards through the setters.
     */
    public static class SnsLogin {
        public String icon;
        public String iconPressed;
        public String name;
        public String type;
        public String landingUrl;
        public String idHint;
        public String pwHint;
        public String idUrl;
        public String pwUrl;
        public boolean selected;
        public String snsLoginId="";
        public String snsLoginPw="";
        public SnsLogin(){
            icon = "";
            iconPressed = "";
            name = "";
            type = "";
            landingUrl = "";
            idHint = "아이디";
            pwHint = "비밀번호";
            idUrl = "";
            pwUrl = "";
            selected = false;
        }
        public void setType(String type){
        }
        public boolean isSelected(){
            return selected;
        }
        public void setSelected(boolean selected){
            this.selected = selected;
        }
        public String getSnsLoginId(){
            return snsLoginId;
        }
        public void setSnsLoginId(String snsLoginId){
            this.snsLoginId = snsLoginId;
        }
        public String getSnsLoginPw(){
            return snsLoginPw;
        }
        public void setSnsLoginPw(String snsLoginPw){
            this.snsLoginPw = snsLoginPw;
        }
        /**
         * optString yields an empty string for missing keys, so unlike the no-argument constructor
         * and InputHint, an absent "ihint" or "phint" gives an empty hint rather than the default
         * words.
         */
        public SnsLogin(JSONObject json){
            try {
                icon = json.optString("icon");
                iconPressed = json.optString("icon_p");
                name = json.optString("name");
                type = json.optString("type");
                landingUrl = json.optString("landing");
                idHint = json.optString("ihint");
                pwHint = json.optString("phint");
                idUrl = json.optString("f_id_url");
                pwUrl = json.optString("f_pw_url");
            }catch (Exception e){e.printStackTrace();}

        }
    }
    public InputHint inputHint = null;
    /**
     * Login field hints and helper links from the "inputHint" object; missing hint keys fall back
     * to the ID and password words, missing links to empty strings.
     */
    public static class InputHint{
        public String idHint = "";
        public String pwHint = "";
        public String idUrl = "";
        public String pwUrl = "";
        public InputHint(JSONObject jo){
            idHint = jo.optString("ihint","아이디");
            pwHint = jo.optString("phint","비밀번호");
            idUrl = jo.optString("f_id_url","");
            pwUrl = jo.optString("f_pw_url","");
        }
    }
    public String loginAgnt = "";
    /**
     * These three come from the "LRP", "LTO" and "LCP" keys respectively and stay empty when
     * absent.
     */
    public String loginPolicy = "";
    public String loginTimeout = "";
    public String loginCheckPolicy = "";
    public boolean isLoginAsUserAction = false;
    public String uaScript = "";
    public int uaScriptDelay = 0;
    public String addInfoScript = "";
    public boolean isShopLoginAsLibraryCookie = false;
    public boolean isDisableAccessCookies = false;
    public String crawlerGroupMallCode = "";

    public ArrayList<String> orderToolTips = new ArrayList<>();
    public ArrayList<String> statusExceptStrings = new ArrayList<>();

    /**
     * Named message list from one "lcmsg_etc" entry; a missing "list" array leaves messages empty,
     * and items are stored through optString.
     */
    public static class MessageGroup {
        public String key = "";
        public ArrayList<String> messages = new ArrayList<>();

        public MessageGroup(JSONObject json) {
            key = json.optString("key","");
            JSONArray jsonArray = json.optJSONArray("list");
            if(jsonArray != null){
                for(int i = 0; i < jsonArray.length(); i++) {
                    messages.add(jsonArray.optString(i));
                }
            }
        }
    }

    public ArrayList<MessageGroup> lcmsgEtcList = new ArrayList<>();
    public String sharedTag = "";
    public String aosCookieSt = "";

    public boolean enabled = true;
    public boolean forceReload = false;
    public boolean lastItem = false;
    /**
     * Key and value pairs parsed from "uws"; setUniqueWebviewSetting swaps in a different map
     * instance.
     */
    public Map<String, String> uniqueWebviewSetting = new HashMap<>();

    /**
     * Works asynchronously: the stored login time for shopCode arrives through the user manager
     * and is judged by checkLoginTimeOut, which then invokes callBack once.
     */
    public void checkLogin(MinovoBaseActivity mAct, Function1<Boolean, Unit> callBack) {
        mAct.userManager.getLoginTimeByShopCodeForJava(mAct, shopCode, (s) -> checkLoginTimeOut(callBack, s));
    }
    /**
     * Passes true when time is empty, equals "fail", cannot be parsed, or exceeds the limit, and
     * false otherwise; it returns null to satisfy the Kotlin Unit return type of the lambda.
     */
    private Unit checkLoginTimeOut(Function1<Boolean, Unit> callBack, String time) {

        AppLog.debug("===== LOGINCHECK >> isLoginCheckTimeOut 시작 >> "+time);
        // The limit is mTimeOut multiplied by 60 and by 1000, so a value of 30 gives 1,800,000.
        int mTimeOut = etcLoginDelay;

        if(AppUtils.isEmpty(time)){
            callBack.invoke(true);
            return null;
        }
        if(time.equals("fail")){
            AppLog.debug("===== LOGINCHECK >> LoginLog에 실패 처리되어있음 >> "+time);
            callBack.invoke(true);
            return null;
        }
        try {
            long date = Long.parseLong(time);
            // Both values are yyyyMMddHHmmss timestamps read as longs, and their plain numeric
            // difference is what gets compared with the limit.
            long now = Long.parseLong(DateUtils.formatNow("yyyyMMddHHmmss"));
            if((now - date) > (mTimeOut * 1000L*60)){
                AppLog.debug("===== LOGINCHECK >> isLoginCheckTimeOut 타임이 지났음 >> "+mTimeOut + " : "+getTitle());
                callBack.invoke(true);
                return null;
            }

        }catch (Exception e){
            AppLog.debug("===== LOGINCHECK >> isLoginCheckTimeOut error>> "+e.getLocalizedMessage());
            callBack.invoke(true);
            return null;
        }
        callBack.invoke(false);

        return null;
    }

    /**
     * Returns the first "=-=" part, so "a=-=b" gives "a"; a null loginUrl throws inside the try
     * and null is returned.
     */
    public String getLoginUrl() {
        try {
            if(loginUrl.contains("=-=")) {
                return loginUrl.split("=-=")[0];
            }
            else {
                return loginUrl;
            }
        } catch (Exception e) {
            return loginUrl;
        }
    }


    /**
     * Lists every "=-=" part in order, or the single URL; a null loginUrl yields an empty list,
     * and split drops trailing empty parts, so "a=-=" gives only "a".
     */
    public ArrayList<String> getLoginUrls() {
        ArrayList<String> urls = new ArrayList<>();

        try {
            if(loginUrl.contains("=-=")) {
                String[] urlArr = loginUrl.split("=-=");
                for(String s : urlArr) {
                    urls.add(s);
                }
            }
            else {
                urls.add(loginUrl);
            }
        } catch (Exception e) {
        }

        return urls;
    }

    public ShoppingMallLoginInfo loginData;

    public LoginStatus.LoginState setting = null;


    public ShoppingMallLoginInfo getLoginData() {
        return loginData;
    }

    public String getLoginAgnt() {
        return loginAgnt;
    }


    public LoginStatus.LoginState getSetting() {
        return setting;
    }

    public String getTitle() {
        return title;
    }

    public Map<String, String> getUniqueWebviewSetting() {
        return uniqueWebviewSetting;
    }

    /**
     * Only the exact string "true" from the "isCookie" key counts as enabled.
     */
    public boolean isCookieEnabled() {
        return isCookie != null && isCookie.equals("true");
    }

    /**
     * Stores time in preferences under a key made of "init" followed by the title.
     */
    public void logInit(MinovoBaseActivity mAct, String time) {
        MinovoPrefs.getInstance(mAct).putStringSafe("init" + getTitle(), time);
    }

    public String getCurStatus() {
        return curStatus;
    }

    public void setCurStatus(String CUR_STATUS) {
        this.curStatus = CUR_STATUS;
    }


    /**
     * Only "Y" counts; rightSetting defaults to "N" and is replaced by the "isRightSetting" value
     * when present.
     */
    public boolean isRightSetting(){
        return rightSetting != null && rightSetting.equals("Y");
    }
    public String rightSetting = "N";
    /**
     * Stays -1 when "reDelay" is missing or not numeric.
     */
    public int reDelay = -1;
    public void logInitNow(MinovoBaseActivity mAct) {
        logInit(mAct,AppUtils.getCurrentTime());
    }

    public void setLastItem(boolean b) {
        this.isLastItem = b;
    }

    public void setLoginData(ShoppingMallLoginInfo info) {
        this.loginData = info;
    }

    public void setSetting(LoginStatus.LoginState loginState) {
        this.setting = loginState;
    }

    @Override
    public String toString() {
        return "MinovoBrowserDataVo{" +
                ", ALL_TITLE='" + title + '\'' +
                ", HOMESHOPPINGNAME='" + homeShoppingName + '\'' +
                ", MAINURL='" + mainUrl + '\'' +
                ", LOGINURL='" + loginUrl + '\'' +
                ", JS_IDPWD_SUMMIT='" + jsIdPwSubmit + '\'' +  // id, pwd, submit
                ", MAIN_CODE_URL='" + mainCodeUrl + '\'' +
                ", MAIN_CODE_URL_BRIDGE='" + mainCodeUrlBridge + '\'' +
                ", MY_INFO_URL='" + myInfoUrl + '\'' +
                ", ICONNAME='" + iconName + '\'' +
                ", LOGOUT='" + logoutUrl + '\'' +
                ", VIP_TOKEN=" + Arrays.toString(vipToken) +
                ", LOGIN_COOKIE='" + loginCookie + '\'' +
                ", LOGIN_COOKIE_VALUE_FLAG=" + loginCookieValueFlag +
                ", LOGIN_COOKIE_URL='" + loginCookieUrl + '\'' +
                ", ETCDATA=" + etcData +
                ", ETCDATA_INPUTHINTTYPE=" + etcInputHintType +
                ", ETCDATA_LOGINDELAY=" + etcLoginDelay +
                ", REWARD='" + reward + '\'' +
                ", fSetLogin=" + loginFlag +
                ", RECODOMAIN=" + Arrays.toString(recoDomain) +
                ", REWARD_JAVASCRIPT_DELAY" + reDelay +
                ", INNERHTMLNOTURL='" + innerHtmlUrl + '\'' +
                ", OSCRIPT=" + oScript +
                ", OSCRIPT2021=" + oScript2021 +
                ", CHKRETURNNURL = " + chkReturnUrl +
                ", SHOPCODE = " + shopCode +
                ", SNS_LOGIN_LIST = " + snsList +
                '}';
    }

    /**
     * Each field is read only when its key exists, so absent keys keep the declared defaults. The
     * first block is guarded only by the outer try: a failing read there, such as a non-numeric
     * "etc", jumps to the outer catch and skips every later key, whereas the nested try blocks
     * from oScript on keep earlier fields when a later read fails.
     */
    public SiteDefine(JSONObject temp) {
        try {
            if(temp.has("shopCode")){
                this.shopCode = temp.getString("shopCode");
            }
            if(temp.has("n")){
                this.title = temp.getString("n");
            }

            if(temp.has("ic")){
                this.iconName = temp.getString("ic");
            }

            if(temp.has("t")){
                this.homeShoppingName = temp.getString("t");
            }

            if(temp.has("m")){
                this.mainUrl = temp.getString("m");
            }

            if(temp.has("l")){
                this.loginUrl = temp.getString("l");
            }

            if(temp.has("i")){
                this.jsIdPwSubmit = temp.getString("i");
            }

            if(temp.has("h")){
                this.mainCodeUrl = temp.getString("h");
            }

            if(temp.has("hbridge")){
                this.mainCodeUrlBridge = temp.getString("hbridge");
            }

            if(temp.has("my")){
                this.myInfoUrl = temp.getString("my");
            }

            if(temp.has("o")){
                this.logoutUrl = temp.getString("o");
            }

            if(temp.has("i2021")){
                this.icon2021 = temp.getString("i2021");
            }
            if(temp.has("snsList")){
                this.snsList = temp.optJSONArray("snsList");
            }

            if(temp.has("shopStatus")){
                this.shopStatus = temp.getString("shopStatus");
            }

            if(temp.has("order")){
                this.order = temp.getString("order");
            }
            if(temp.has("isCookie")){
                this.isCookie = temp.getString("isCookie");
            }
            this.loginHtml = temp.optString("lhtml","");
            this.reCallPercent = AppUtils.getJsonInt(temp,"reCallPercent");

            // Tokens are joined before splitting: p "a;b" and p2 "c;d" give "a;b=-=c;d", hence
            // rows ["a","b"] and ["c","d"]; with only p2 set the string starts with "=-=", so the
            // first row is [""].
            StringBuffer sbToken = new StringBuffer();
            if(temp.has("p")) {
                String token = temp.getString("p");
                if (!AppUtils.isEmpty(token)) {
                    sbToken.append(token);
                }
            }
            if(temp.has("p2")) {
                String token = temp.getString("p2");
                if (!AppUtils.isEmpty(token)) {
                    sbToken.append("=-=");
                    sbToken.append(token);
                }
            }

            if (sbToken.length() > 0) {
                // The width of 2 is only the initial shape; each row is then replaced by the split
                // result, so a row can hold any number of parts.
                vipToken = new String[sbToken.toString().split("=-=").length][2];
                String[] tokenArray = sbToken.toString().split("=-=");
                for (int i = 0; i < vipToken.length; i++) {
                    vipToken[i] = tokenArray[i].split(";");
                }
            }

            sbToken.setLength(0);

            if(temp.has("lc")) {
                String lc = temp.getString("lc");
                // The flag is reset whenever "lc" exists; for example "sid=-=BLANK" gives
                // loginCookie "sid" and a true flag, while "sid" alone gives a false flag.
                loginCookieValueFlag = false;
                if (lc != null && lc.length() != 0) {
                    String[] cookies = temp.getString("lc").split("=-=");
                    loginCookie = cookies[0];
                    loginCookieValueFlag = cookies.length > 1 && !AppUtils.isEmpty(cookies[1]) && cookies[1].equals("BLANK");
                } else {
                    loginCookie = null;
                }
            }


            if(temp.has("lcmsg")) {
                loginCookieMsg = temp.getString("lcmsg").split("=-=");
            }

            if(temp.has("lcmsg_fail")){
                loginCookieFailMsg = temp.getString("lcmsg_fail").split("=-=");
            }

            if(temp.has("ld")){
                loginCookieUrl = temp.getString("ld");
            }

            // This default holds whenever "etc" is missing, and checkLoginTimeOut reads it as
            // minutes.
            etcLoginDelay = 5256000; // 10 년.
            etcInputHintType = 0;
            if(temp.has("etc")){
                etcData = temp.getInt("etc");
                // Example: etc 0x2001E (131102) gives input hint type 2 and login delay 0x01E,
                // which is 30; bits 12 to 15 and those above 19 are ignored.
                etcInputHintType = (etcData & 0xf0000) >> 16;
                etcLoginDelay = etcData & 0xfff;
            }

            if(temp.has("re")){
                reward = temp.getString("re");
            }

            if(temp.has("res")){
                // Appends to whatever "re" set, joined by "=-=", so re "x" with res "y" gives
                // "x=-=y".
                reward += "=-=" + temp.getString("res");
            }

            if(temp.has("reLink")){
                rewardLink = temp.getString("reLink");
            }

            if(temp.has("reBypass")){
                rewardBypass = temp.getString("reBypass");
            }

            if(temp.has("renot")){
                rewardNot = temp.getString("renot");
            }

            if(temp.has("reCoDomain")){
                recoDomain = temp.getString("reCoDomain").split("=-=");
            }
            reDelay = temp.optInt("reDelay",-1);

            try {
                if(temp.has("uws")){
                    // Each pair has the form key:value and is split on ":" using parts 0 and 1; a
                    // pair without a colon throws, which the local catch absorbs, keeping pairs
                    // already stored and skipping the rest.
                    String[] uwss = temp.optString("uws").split("=.=");
                    if(uwss.length > 0){
                        for(String s : uwss){
                            getUniqueWebviewSetting().put(s.split(":")[0],s.split(":")[1]);
                        }
                    }
                }
            }catch (Exception e){e.printStackTrace();}

            // From here each group sits in its own try, so a bad value stops only the remaining
            // reads of that group and everything above is kept.
            try {

                if(temp.has("oScript")){
                    oScript = temp.optString("oScript");
                }
                if(temp.has("oScript2021")){
                    oScript2021 = temp.optString("oScript2021");
                }
                if (temp.has("chkreturnurl")) {
                    chkReturnUrl = temp.getString("chkreturnurl");
                }
                if(temp.has("lBgSzUAgntChng")) {
                    bgSizeUserAgentChange = temp.optString("lBgSzUAgntChng");
                }
                if(temp.has("isRightSetting")) {
                    rightSetting = temp.optString("isRightSetting");
                }
                if(temp.has("inputHint")){
                    inputHint = new InputHint(temp.optJSONObject("inputHint"));
                }
                if(temp.has("setloginAgnt")){
                    loginAgnt = temp.optString("setloginAgnt");
                }
                if(temp.has("LRP")){
                    loginPolicy = temp.optString("LRP");
                }
                if(temp.has("LTO")){
                    loginTimeout = temp.optString("LTO");
                }
                if(temp.has("LCP")){
                    loginCheckPolicy = temp.optString("LCP");
                }
                if(temp.has("uaScript")){
                    uaScript = temp.optString("uaScript");
                }
                if (temp.has("uaScriptDelay")) {
                    uaScriptDelay = temp.optInt("uaScriptDelay");
                }

                if (temp.has("addInfoScript")) {
                    addInfoScript = temp.optString("addInfoScript");
                }

                if (temp.has("aosCookieST")) {
                    aosCookieSt = temp.optString("aosCookieST");
                }

                if (temp.has("isLoginAsUserAction")) {
                    isLoginAsUserAction = temp.optBoolean("isLoginAsUserAction");
                }

                if (temp.has("isShopLoginAsLibraryCookie")) {
                    isShopLoginAsLibraryCookie = temp.optBoolean("isShopLoginAsLibraryCookie");
                }

                // If "lcmsg_etc" is present but not an array, jsonArray is null and the loop
                // throws; the local catch lets the rest of the constructor continue.
                try {
                    if(temp.has("lcmsg_etc")) {
                        JSONArray jsonArray = temp.optJSONArray("lcmsg_etc");
                        for(int i = 0; i < jsonArray.length(); i++)
                            lcmsgEtcList.add(new MessageGroup(jsonArray.optJSONObject(i)));
                    }
                }catch (Exception e){e.printStackTrace();}


                try {
                    if(temp.has("isDisableAccessCookies")) {
                        isDisableAccessCookies = temp.optBoolean("isDisableAccessCookies");
                    }

                    if (temp.has("crawlerGroupMallCode")) {
                        crawlerGroupMallCode = temp.optString("crawlerGroupMallCode");
                    }

                    try {
                        // Items are appended in array order, and the tooltip and status-exception
                        // lists are filled independently, each under its own try.
                        if(temp.has("orderToolTip")) {
                            JSONArray jsonArray = temp.optJSONArray("orderToolTip");
                            for(int i = 0; i < jsonArray.length(); i++)
                                orderToolTips.add(jsonArray.getString(i));
                        }
                    }catch (Exception e){e.printStackTrace();}

                    try {
                        if(temp.has("statusExceptString")) {
                            JSONArray jsonArray = temp.optJSONArray("statusExceptString");
                            for(int i = 0; i < jsonArray.length(); i++)
                                statusExceptStrings.add(jsonArray.getString(i));
                        }
                    }catch (Exception e){e.printStackTrace();}

                }catch (Exception e){e.printStackTrace();}

            }catch (Exception e){
                e.printStackTrace();
            }

        } catch(Exception e) {
            AppUtils.log("requestDefineJson exception "+ e.toString());
        }
    }

    /**
     * Replaces the map that "uws" filled, so later getUniqueWebviewSetting calls return the given
     * map.
     */
    public void setUniqueWebviewSetting(Map<String, String> UNIQUE_WEBVIEW_SETTING) {
        this.uniqueWebviewSetting = UNIQUE_WEBVIEW_SETTING;
    }
}
