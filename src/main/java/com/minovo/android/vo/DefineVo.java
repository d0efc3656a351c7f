/*
 * Holds the app's server-driven configuration as one process-wide object: link patterns, ad URLs,
 * feature flags, share and intent prefixes, and several lists. downloadDefine fetches the define
 * JSON. On success, parseDefineJson fills the fields from its "andDefineList" object, and only
 * then is the raw response written to a file in the "filesave" directory. On a parse or network
 * failure, emergencyDefineLoad re-parses that saved file first and then the bundled asset
 * define.json. checkDefineData starts the same fallback when no download is running and OUTLINKURL
 * was never filled. Parsing also writes to Constants2, SiteDefineRegistry, MinovoPrefs and
 * PrefsManager. The getters hand out the stored values and collections themselves, so callers see
 * whatever the last parse left.
 */
package com.minovo.android.vo;

import android.widget.Toast;

import app.network.ApiCallback;
import app.network.RetrofitProvider;
import app.network.RxHelper;

import com.minovo.android.AppLog;
import android.content.Context;
import com.minovo.android.util.AppUtils;
import com.minovo.android.util.Constants2;
import com.minovo.android.util.MinovoPrefs;
import com.minovo.android.util.ErrorLogger;
import com.minovo.android.util.PrefsManager;
import com.minovo.android.vo.pelvator.ImageSwapVo;
import com.minovo.android.vo.pelvator.PelvaTorSortingVo;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.reflect.TypeToken;

import minovo.api.LegacyApi;

import sitelogin.SiteDefineRegistry;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.lang.reflect.Type;
import java.net.URLDecoder;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Fields start with built-in defaults and are overwritten by each parseDefineJson call. A parse
 * that throws midway keeps the values assigned before the failing step and leaves later fields as
 * they were.
 */
public class  DefineVo {

    /**
     * Being volatile, together with the double-checked locking in getInstance, makes the fully
     * constructed instance visible to threads that skip the synchronized block.
     */
    private volatile static DefineVo mDefineVo;

    /**
     * Comes from the "version" key. Parsing appends a marker when SiteDefineRegistry rejects its
     * part, and replaces it with the exception message when the whole parse throws.
     */
    private String VERSION;
    /**
     * Null until a parse reaches the OUTLINKURL step; checkDefineData treats null or length 0 as
     * "nothing loaded yet".
     */
    private String OUTLINKURL[];
    /**
     * Filled by splitting the BROWSER_OUT value on "&".
     */
    private String BROWSER_OUT[];
    /**
     * Built from the LP_FIRST_SORT_NEW array. It stays null until a non-empty array arrives, and
     * an empty array keeps the previous contents.
     */
    private String BRANDCATENUMBERJSON[];
    private String POWERLINK_JOIN_LINK;
    private String CPC_JOIN_LINK;
    private String POWERSHOPPING_JOIN_LINK;

    /**
     * Both lists are refilled in place by parseHttpsConvertList, so a list obtained from a getter
     * earlier reflects later reloads.
     */
    private ArrayList<String> canConvertHttps = new ArrayList<>();
    private ArrayList<String> canNotConvertHttps = new ArrayList<>();

    /**
     * One entry per FREETOKEN_LINK item, with its "url" and all of its "addParams" joined into one
     * "&"-prefixed string; the list is cleared only when that key is present.
     */
    public ArrayList<FreetokenVo> arrFreetokens = new ArrayList<>();
    /**
     * Same shape as arrFreetokens but built from MUST_FREETOKEN, keeping only the first addParams
     * element and adding no "&" prefix.
     */
    public ArrayList<FreetokenVo> arrMustFreetokens = new ArrayList<>();
    public String MAKESHOP_LOGIN_CERTIFY_INFO = "";
    public String NEW_AD_MAIN_CENTER = "";
    public String REST_API = "";

    /**
     * Refilled in place only when the ADULT_CATE array is present; otherwise the previous
     * categories stay.
     */
    private List<String> ADULT_CATE = new ArrayList<>();


    /**
     * Returned by getIfLoginUrl. When the key is missing, parsing resets it to the built-in
     * default, whereas IF_LOGIN_URL and IF_LOGIN_URL2 keep their previous value.
     */
    private String IF_LOGIN_URL3 = "shop.example/member/login/";
    // Link patterns of the legacy screen router (extend.activity.BaseActivity); the define JSON sets them.
    private String IF_LOGIN_URL = "shop.example/member/login/";
    private String IF_LOGIN_URL2 = "shop.example/member/login/";
    private String IF_EVENT_DETAIL = "";
    private String IF_EVENT_DETAIL2 = "";
    private List<String> IF_EVENT_DETAIL3 = new ArrayList<>();
    private String IF_NEWS_DETAIL = "";
    private String IF_MAIN_URL2 = "";
    private String IF_BIG_IMAGE_URL = "";
    /**
     * Null before the first parse, then the ";"-separated IF_ETC_PAGE_URL entries without empty
     * ones; LPHARDCODINGCATEGORY below is built the same way.
     */
    private String[] IF_ETC_PAGE_URL;
    private String ZZIMWEBVIEWLINK = "";
    private String RECENTWEBVIEWLINK = "";
    private String[] LPHARDCODINGCATEGORY;

    /**
     * Overwritten by the JSON value even when that value is empty; of these four links, only
     * IF_VIP_URL falls back to its literal default.
     */
    private String IF_DETAIL_URL = "shop.example/mobilefirst/detail.jsp?modelno=";
    private String IF_VIP_URL = "shop.example/m/vip.jsp?modelno=";
    private String IF_LIST_URL = "shop.example/m/list.jsp";
    private String IF_SEARCH_URL = "shop.example/m/search.jsp";
    /**
     * Null until a WEB_STEPURL value parses through Gson into a string list.
     */
    private List<String> WEB_STEP_URL;

    /**
     * Link prefix that the share and close handling compares against; parsing replaces it, and
     * GO_SHARE, with the JSON values.
     */
    private String GO_CLOSE = "close://";
    /**
     * AFFILIATE_DETAIL_URL and MYPAGE_URL are replaced only when their key exists and is
     * non-empty, so these defaults survive a config without them.
     */
    public String AFFILIATE_DETAIL_URL = "/mobilefirst/reward_shop.jsp";
    public String MYPAGE_URL = "/my/m/mypage.jsp";
    private String FOOTER_OBJ = "";

    private String REWARD_EMPTY_IMAGE = "";
    /**
     * Replaced unconditionally by the IMAGE_DOMAIN value on every parse that reaches that step.
     */
    private String IMAGE_DOMAIN = "https://img.shop.example";
    public String HEALTH_HEADER_LANDING = "";
    private String YOUTUBE_URL = "";
    private String YOUTUBE_THUMBNAIL_URL = "";

    /**
     * The three ENABLE_ flags become true only when the JSON holds exactly "Y".
     */
    private boolean ENABLE_WEBVIEW_ERROR_LOG = false; // Web Error 로깅
    private boolean ENABLE_STEP_COUNT_SAVE_ERROR_LOG = false; // 만보기 서버 데이터 등록 에러 로깅
    private boolean ENABLE_STEP_COUNT_FROM_SENSOR = false; // 만보기 화면 센서 걸음수 저장

    /**
     * Starts true, but parsing sets it from LP_BACK, and any value other than "Y" turns it off.
     */
    private boolean MINOVO_LP_BACK = true;

    /**
     * Share defaults used until a parse replaces them with GO_SHARE, SHARE_TEXT, SHARE_TEXT_TITLE
     * and SHARE_TYPE.
     */
    private String GO_SHARE = "shareintent://";
    private String SHARE_TEXT = "sharetext:";
    private String SHARE_TEXT_TITLE = "공유";
    private String SHARE_TYPE = "text/plain";
    /** Page texts ("&"-separated) that mark a failed shop login in the in-app browser. */
    private String ENURIBROWSER_COMMON_FAIL = "";
    /** Link of the mart goods-detail rules page. */
    private String ENURIMART_VIPDETAIL_RULES_LINK = "";
    /** Rules text of the mart goods-detail page; seconds the mart add-to-cart screen waits. */
    private String ENURIMART_VIPDETAIL_RULES = "";
    /**
     * Keeps 120, or the previous value, when ENURIMART_ADDCARTTIME is missing or not a number,
     * because optInt falls back to it.
     */
    private int ENURIMART_ADDCARTTIME = 120;
    /** URL of the shopping-news tab's ad. */
    private String AD_SHOPPINGNEWS = "";
    /**
     * MINOVO_GATE and MINOVO_GETMOBILE are overwritten by their JSON values on every parse.
     */
    private String MINOVO_GATE = "freetoken";
    private String MINOVO_GETMOBILE = "shop.example/mobilefirst/move.jsp";
    /**
     * Read with getBoolean from EB_USE. A missing or non-boolean value throws there, which ends
     * the main parse: every later field keeps its old value and parseDefineJson returns false.
     */
    private boolean ENURIBROWSER_USE = true;
    /**
     * Kept when MAIN_SEARCH_HINT is absent, because parsing passes the current text as the
     * optString fallback.
     */
    private String MAIN_SEARCH_HINT = "최저가로 산다! 가격비교";
    private String NEW_AD_LPTOP = "";
    private String NEW_AD_LPTOP_ADULT = "";
    private String NEW_AD_FOOTER = "";

    private String NEW_AD_LP_CENTER = "";
    private String NEW_AD_LP_CENTER_ADULT = "";

    private String NEW_AD_SRP_TOP = "";
    /**
     * Holds JSON array text; getAdOasRandingChkUrls parses it on each call.
     */
    private String AD_OAS_RANDING_CHK_URL = "";

    /**
     * Read from the key OUT_AD_TERM through AppUtils.getJsonInt.
     */
    private int AD_OUT_TERM = 0;
    /** Labels of detail pages shown zoomed out (overview, wide viewport) in the review dialog. */
    private String DETAIL_VIEWPORT = "";
    /** Error logs are sent only from app versions at least this (0: all) and never from the listed ones. */
    private int ERROR_LOG_OVERVERSION = 0;
    /**
     * Null before the first parse; afterwards an array, empty when no listed piece is a number.
     */
    private int[] ERROR_LOG_STOPWORKVERSION = null;
    private boolean ISP_INFO_CLOSE = false;
    private String LP_BRAVATEC_TOOLTIP_SHOW = "";

    /**
     * Stored URL-encoded; getBrowserPassLinkRegexp decodes it. Parsing uses optString without a
     * fallback, so a missing key leaves "" in place of this default.
     */
    private String BROWSER_PASS_LINK_REGEXP = "market%3A%5C%2F%5C%2Fdetails%5C%3Fid%3D%28%5B%5C.%5D%7B0%2C3%7D%5B0-9a-zA-Z%5D%29%2A";
    /**
     * Several package names may be joined with "=-="; getBrowserPassPackageList splits them. A
     * missing key also turns this into "".
     */
    private String BROWSER_PASS_PACKAGE_LIST = "com.himart.main";
    /** Prefix marking the fine ("mise") category names that show the icon; from the server config. */
    private String CATEGORY_MISE_ICON = "";

    private String ECLUB_CAUTIONS = "";
    /**
     * Filled from the key "MEMBER_JOIN" and appended to the host by getMemberJoinUrl; a missing
     * key makes it "".
     */
    private String MEMEBER_JOIN = "/member/join/join.jsp";

    private String NUFARI_EMONEY = "";
    private String NUFARI_EMONEY_POPUP_BENEFIT = "";
    /**
     * JSON array text of objects with a "screen" field, matched by isWindowOpenEnabled.
     */
    private String A_WINDOWOPEN_ENABLE_LIST = "";

    /**
     * JSON array text of URL fragments that matchesAddParam tests.
     */
    private String ADDPARAM_T1PD = "";

    /**
     * When empty, getZzimPopup shows its built-in message instead.
     */
    private String ZZIM_POPUP = "";

    /**
     * Replaced by a new list on each parse that reaches the SPEC_IMGS step, so a reference taken
     * earlier keeps the old entries.
     */
    public ArrayList<SpecImgsVo> arrSPEC_IMGS = new ArrayList<>();

    /**
     * Both values come from the ACRAWL object. Missing keys inside it reset them to 360 and 180,
     * while a missing ACRAWL object leaves them unchanged.
     */
    public long CRAWL_CHK_TIME = 360;
    public long JOBSCHEDULER_REPEAT_TIME = 180;
    /**
     * Set to "N" when the key is absent.
     */
    public String SET_LOGOUT_DOMAIN_LOGOUT_YN = "";
    public boolean POPUP_GOODS_INFO = false;
    private boolean MYPAGE_AOS_CERTIFY_SHOW_YN = false;
    private String MYPAGE_EMONEY_DETAIL_NOTICE_TEXT = "";
    private String COPYRIGHT = "";
    private String NEWSBOX_SAVE_DATA = "";
    private String PERSONAL_MESSAGE_SAVE_DATA = "";

    /**
     * Replaced by the Gson-parsed MOVE_LINK list when that key is present.
     */
    public List<String> moveUrlList = new ArrayList<>();

    /**
     * A single object that parsing mutates in place, so holders of getHomeFolatingVo see updates
     * without asking again.
     */
    private HomeFolatingVo homeFolatingVo = new HomeFolatingVo();

    /**
     * Non-static inner class: each instance is tied to a DefineVo, which parseDefineJson supplies
     * implicitly through "new FreetokenVo()".
     */
    public class FreetokenVo {

        public FreetokenVo (){

        }

         /**
          * Both stay "" for an item whose "url" is missing or empty; such items are still added to
          * the lists.
          */
         String containsUrl = "";
         String arrparams ="";

        public String getArrparams() {
            return arrparams;
        }

        public String getContainsUrl() {
            return containsUrl;
        }

        public void setArrparams(String arrparams) {
            this.arrparams = arrparams;
        }

        public void setContainsUrl(String containsUrl) {
            this.containsUrl = containsUrl;
        }

        @Override
        public String toString() {
            // Used in logs; prints both fields quoted.
            return "FreetokenVo{" +
                    "containsUrl='" + containsUrl + '\'' +
                    ", arrparams='" + arrparams + '\'' +
                    '}';
        }
    }

    /**
     * One SPEC_IMGS item. Each field keeps its default when its JSON key is absent or empty, and
     * the lookup methods read shopCode, badgeName and change directly.
     */
    public class SpecImgsVo{
        String change = "";
        String shopCode = "";
        String badgeName = "";
        String badgeNameColor = "";
        String filterImg = "";
        String lpModelImg ="";
        int filterWidth = 0;
        double lpModelRate = 0;

        public SpecImgsVo (){
        }

        public String getBadgeName() {
            return badgeName;
        }

        public String getBadgeNameColor() {
            return badgeNameColor;
        }

        public String getChange() {
            return change;
        }

        public String getFilterImg() {
            return filterImg;
        }

        public int getFilterWidth() {
            return filterWidth;
        }

        public String getLpModelImg() {
            return lpModelImg;
        }

        public double getLpModelRate() {
            return lpModelRate;
        }

        public String getShopCode() {
            return shopCode;
        }

        public void setBadgeName(String badgeName) {
            this.badgeName = badgeName;
        }

        public void setBadgeNameColor(String badgeNameColor) {
            this.badgeNameColor = badgeNameColor;
        }

        public void setChange(String change) {
            this.change = change;
        }

        public void setFilterImg(String filterImg) {
            this.filterImg = filterImg;
        }

        public void setFilterWidth(int filterWidth) {
            this.filterWidth = filterWidth;
        }

        public void setLpModelImg(String lpModelImg) {
            this.lpModelImg = lpModelImg;
        }

        public void setLpModelRate(double lpModelRate) {
            this.lpModelRate = lpModelRate;
        }

        public void setShopCode(String shopCode) {
            this.shopCode = shopCode;
        }
    }


    /**
     * Both arrays stay null until their JSON array is present and non-empty, and an empty array
     * keeps the previous contents.
     */
    public String[] MAKESHOP_LOGIN_SHOP_INFO_ARR;
    public String[] MAKESHOP_SEARCHSHOP_INFO_ARR;


    /**
     * Set by downloadDefine and cleared when either callback finishes, or by the constructor.
     * While it is true, checkDefineData does not start a fallback load.
     */
    static boolean downLoading = false;

    /**
     * First check without the lock for speed, then a second check under the class lock, so two
     * racing threads still create only one instance.
     */
    public static DefineVo getInstance() {
        if (mDefineVo == null) {
            synchronized (DefineVo.class) {
                if (mDefineVo == null) {
                    mDefineVo = new DefineVo();
                }
            }
        }
        return mDefineVo;
    }

    public String getFooterObj() {
        return FOOTER_OBJ;
    }

    /**
     * Returns the whole saved define response as bytes, or null when the file does not exist or
     * reading throws. The buffer is sized from the file length, and errors are logged under
     * DATA_DEFINE.
     */
    public byte[] readDefineFile(Context mApplication) {
        try {
            // Same directory and name that downloadDefine writes to after a successful parse.
            File defineFile = new File(AppUtils.getDirectory(mApplication, "filesave"), "d279900128");
            if (defineFile.exists()) {
                FileInputStream in = new FileInputStream(defineFile);
                byte[] bytes = new byte[(int) defineFile.length()];
                in.read(bytes);
                in.close();
                AppUtils.log("Define readDefineJson success");
                return bytes;
            }
        } catch (Exception e) {
            e.printStackTrace();
            ErrorLogger.getInstance(mApplication.getApplicationContext()).logError("DATA_DEFINE", "[중요] readDefine 저장파일 읽기 실패 " + e.getMessage());
            // The toast is shown only when the subdomain contains "stage"; other builds only log.
            if (Constants2.MOBILE_SUBDOMAIN.contains("stage")) {
                Toast.makeText(mApplication, "[중요] readDefine 저장파일 읽기 실패 " + e.getMessage(), Toast.LENGTH_SHORT).show();
            }
        }
        return null;
    }

    /**
     * The user sex and year-of-birth setters are never touched by parseDefineJson, so their values
     * survive config reloads.
     */
    public void setAppUserSex(String app_user_sex) {
        this.app_user_sex = app_user_sex;
    }

    public void setAppUserYob(String app_user_yob) {
        this.app_user_yob = app_user_yob;
    }

    public String getGoClose() {
        return GO_CLOSE;
    }

    public String getGoShare() {
        return GO_SHARE;
    }

    /**
     * Both lists are replaced by the entries of convertData. Null or unparsable input leaves them
     * empty, because Gson returns null and exceptions are swallowed.
     */
    public void parseHttpsConvertList(String convertData) {
        // Clearing first means an input lacking one of the two keys leaves that list empty instead
        // of keeping old entries.
        canConvertHttps.clear();
        canNotConvertHttps.clear();
        try {
            // Gson maps the JSON text onto HttpConverter, whose two lists are then copied into the
            // fields.
            Gson gson = new GsonBuilder().serializeNulls().create();
            HttpConverter httpConverter = gson.fromJson(convertData, HttpConverter.class);
            if (httpConverter != null) {
                if (httpConverter.getCanConvert() != null) {
                    canConvertHttps.addAll(httpConverter.getCanConvert());
                }
                if (httpConverter.getCanNotConvert() != null) {
                    canNotConvertHttps.addAll(httpConverter.getCanNotConvert());
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public String getHealthHeaderLanding() {
        return HEALTH_HEADER_LANDING;
    }

    /**
     * Returns without changing anything if any of the three strings is null. The width and height
     * are stored as given, so they may be null.
     */
    public void setAlarmBanner(String app_alarm_banner_image_url, String app_alarm_banner_yes_text, String app_alarm_banner_no_text, Double app_alarm_image_width, Double app_alarm_image_height) {
        if ((app_alarm_banner_image_url == null) || (app_alarm_banner_yes_text == null) || (app_alarm_banner_no_text == null))
            return;
        this.app_alarm_banner_image_url = app_alarm_banner_image_url;
        this.app_alarm_banner_yes_text = app_alarm_banner_yes_text;
        this.app_alarm_banner_no_text = app_alarm_banner_no_text;
        this.app_alarm_image_width_a = app_alarm_image_width;
        this.app_alarm_image_height_a = app_alarm_image_height;
    }

    public HomeFolatingVo getHomeFolatingVo() {
        return homeFolatingVo;
    }

    public String getIfDetailUrl() {
        return IF_DETAIL_URL;
    }

    public String getIfListUrl() {
        return IF_LIST_URL;
    }

    /**
     * These getters return the stored strings, arrays and lists themselves, so changing a returned
     * array or list changes the shared configuration.
     */
    public String getIF_LOGIN_URL() { return IF_LOGIN_URL; }
    public String getIF_LOGIN_URL2() { return IF_LOGIN_URL2; }
    public String getIF_EVENT_DETAIL() { return IF_EVENT_DETAIL; }
    public String getIF_EVENT_DETAIL2() { return IF_EVENT_DETAIL2; }
    public List<String> getIF_EVENT_DETAIL3() { return IF_EVENT_DETAIL3; }
    public String getIF_NEWS_DETAIL() { return IF_NEWS_DETAIL; }
    public String getIF_MAIN_URL2() { return IF_MAIN_URL2; }
    public String getIF_BIG_IMAGE_URL() { return IF_BIG_IMAGE_URL; }
    public String[] getIF_ETC_PAGE_URL() { return IF_ETC_PAGE_URL; }
    public String getZZIMWEBVIEWLINK() { return ZZIMWEBVIEWLINK; }
    public String getRECENTWEBVIEWLINK() { return RECENTWEBVIEWLINK; }
    public String[] getLPHARDCODINGCATEGORY() { return LPHARDCODINGCATEGORY; }

    /** The ";"-separated entries of value, empty ones left out (an empty pattern would match every link). */
    private static List<String> splitNonEmpty(String value) {
        List<String> list = new ArrayList<>();
        for (String v : value.split(";")) {
            if (!v.isEmpty()) list.add(v);
        }
        return list;
    }

    /**
     * Returns IF_LOGIN_URL3, not IF_LOGIN_URL.
     */
    public String getIfLoginUrl() {
        return IF_LOGIN_URL3;
    }

    public String getIfSearchUrl() {
        return IF_SEARCH_URL;
    }

    public String getIfVipUrl() {
        return IF_VIP_URL;
    }

    public String getImageDomain() {
        return IMAGE_DOMAIN;
    }

    /**
     * Returns "intent:" until a parse replaces it from INTENT_PROTOCOL_START.
     */
    public String getIntentProtocolStart() {
        return INTENT_PROTOCOL_START;
    }

    /**
     * Null until PELVATOR_IMAGE_URL_REPLACE arrives as a non-empty array; the pelvator sorting
     * list below follows the same rule.
     */
    public List<ImageSwapVo> getImageSwapList() {
        return imageSwapList;
    }

    public long getJobschedulerRepeatTime() {
        return JOBSCHEDULER_REPEAT_TIME;
    }

    public String getLpBravatecTooltipShow() {
        return LP_BRAVATEC_TOOLTIP_SHOW;
    }

    public List<PelvaTorSortingVo> getPelvaTorSortingList() {
        return pelvaTorSortingList;
    }

    public String getMainSearchHint() {
        return MAIN_SEARCH_HINT;
    }

    public String getMemberJoinUrl() {
        return "https://" + Constants2.MOBILE_SUBDOMAIN + ".shop.example" + MEMEBER_JOIN + "?freetoken=login";
    }

    public String getNewAdFooter() {
        return NEW_AD_FOOTER;
    }

    public String getNewAdLptop() {
        return NEW_AD_LPTOP;
    }

    public String getNewAdLptopAdult() {
        return NEW_AD_LPTOP_ADULT;
    }

    public String getNewAdLpCenter() {
        return NEW_AD_LP_CENTER;
    }

    public String getNewAdLpCenterAdult() {
        return NEW_AD_LP_CENTER_ADULT;
    }

    public String getNewAdSrpTop() {
        return NEW_AD_SRP_TOP;
    }

    /**
     * Returns url as given. Every IF_* link except IF_EVENT_DETAIL3 passes through here during
     * parsing, so a change here affects all of them.
     */
    public String normalizeUrl(String url) {
        return url;
    }

    public String getNufariEmoney() {
        return NUFARI_EMONEY;
    }

    /**
     * Falls back to the saved or bundled config only when no download is running and OUTLINKURL
     * was never set.
     */
    public void checkDefineData(Context mApplication, MinovoPrefs mShared) {
        AppUtils.log("DefineVo checkDefineData downLoading> " + downLoading);
        if (!downLoading) {
            if (OUTLINKURL == null || OUTLINKURL.length == 0) {
                emergencyDefineLoad(mApplication, mShared);
            }
        }
    }

    public String getNufariEmoneyPopupBenefit()
    {
        return NUFARI_EMONEY_POPUP_BENEFIT;
    }

    /**
     * Marks a download as running and enqueues the request; the result is handled asynchronously
     * in one of the two callbacks. newDefineVersion is stored under DEFINE_VER only after the
     * response has parsed and been written to the file.
     */
    public void downloadDefine(final Context mApplication, final long newDefineVersion, final MinovoPrefs mShared) {

        downLoading = true;

        // Example: with app version 7401 the request goes to the define URL plus
        // "?ver=7401&os=aos".
        final String urlStr = Constants2.DEFINE_NUFARI_URL + "?ver=" + AppUtils.getAppVersion(mApplication) + "&os=aos";
        RxHelper.enqueueCall(
                RetrofitProvider.getInstance(mApplication.getApplicationContext()).createGsonService(LegacyApi.class, true).fetchUrl(urlStr),
                new ApiCallback<String>() {
                    @Override
                    public void onSuccess(String response) {
                        FileOutputStream fos = null;
                        try {
                            // Parsing comes before saving, so the file only receives a response
                            // whose parse returned true, and a later fallback can rely on it.
                            if (parseDefineJson(new JSONObject(response), mApplication)) {
                                File parseDefineFile = new File(AppUtils.getDirectory(mApplication, "filesave"), "d279900128");
                                // The old file is deleted and a fresh stream writes the full
                                // response text.
                                if (parseDefineFile.exists()) {
                                    parseDefineFile.delete();
                                }
                                fos = new FileOutputStream(parseDefineFile);
                                fos.write(response.getBytes());
                                fos.close();
                                if (mShared != null)
                                    mShared.putLong("DEFINE_VER", newDefineVersion);
                                AppUtils.log("DefineVo requestDefineJson success");
                            } else {
                                // The failed parse may already have overwritten some fields; the
                                // fallback parse writes over them again from the saved file or the
                                // asset.
                                emergencyDefineLoad(mApplication, mShared);
                            }
                        } catch (Exception e) {
                            AppUtils.log("requestDefineJson result exception " + response);
                            String errorStr = "[중요] 다운로드 데이터 파싱|저장 오류";
                            if (!emergencyDefineLoad(mApplication, mShared)) {
                                errorStr += " + 저장 데이터 파싱|저장 오류";
                            }
                            ErrorLogger.getInstance(mApplication.getApplicationContext()).logError("DATA_DEFINE", errorStr + e.getMessage());
                            if (Constants2.MOBILE_SUBDOMAIN.contains("stage")) {
                                Toast.makeText(mApplication, "DefineVo Error " + errorStr, Toast.LENGTH_SHORT).show();
                            }
                            e.printStackTrace();
                        } finally {
                            if (fos != null) {
                                try {
                                    fos.close();
                                } catch (IOException e) {
                                    e.printStackTrace();
                                }
                            }
                        }
                        // Cleared after the success path and after the handled exception, so
                        // checkDefineData can run fallbacks again.
                        downLoading = false;
                        AppUtils.log("DefineVo downLoadDefine ok >");
                    }

                    @Override
                    public void onFailure(Throwable error) {
                        AppUtils.log("DefineVo Error " + error.toString());
                        String errorStr = "네트워크 오류";
                        if (!emergencyDefineLoad(mApplication, mShared))
                            errorStr += " + [중요]에셋파일|에셋파일 파싱오류";

                        ErrorLogger.getInstance(mApplication.getApplicationContext()).logException("DATA_DEFINE", errorStr, error);
                        downLoading = false;

                        if (Constants2.MOBILE_SUBDOMAIN.contains("stage")) {
                            Toast.makeText(mApplication, "DefineVo Error " + errorStr, Toast.LENGTH_SHORT).show();
                        }
                    }
                });
    }


    public List<NufariTitle> getNufariTitleList(){
        return this.nufariTitle;
    }

    // 저장 파일을 읽지 못하면 앱에 포함된 define.json 으로 대체
    public final boolean emergencyDefineLoad(Context mApplication, MinovoPrefs mShared) {
        AppUtils.log("DefineVo emergencyDefineLoad start");
        boolean success = false;
        // The assignment inside the condition records the file result, which is returned unchanged
        // when it is true.
        if (!(success = DefineVo.getInstance().loadDefineFromFile(mApplication))) {
            try {
                if (mShared != null)
                    mShared.removeKey("DEFINE_VER");

                // A missing asset or invalid JSON lands in the catch and makes the method return
                // false.
                byte[] buf = AppUtils.readAsset(mApplication, "define.json");
                AppUtils.log("DefineVo emergencyDefineLoad buf> " + buf.length);
                success = parseDefineJson(new JSONObject(new String(buf)), mApplication);
            } catch (Exception e) {
                success = false;
            }
        }
        return success;
    }

    public String[] getOutlinkUrls() {
        return OUTLINKURL;
    }

    public List<String> getAdultCate(){

        return ADULT_CATE;
    }

    public String getPowerlinkJoinLink() {
        return POWERLINK_JOIN_LINK;
    }

    public String getCPC_JOIN_LINK() {
        return CPC_JOIN_LINK;
    }

    public String getPOWERSHOPPING_JOIN_LINK() {
        return POWERSHOPPING_JOIN_LINK;
    }

    /**
     * Parses the stored text on every call. For '["a","b"]' it returns {"a","b"}; for empty,
     * non-array or invalid text, the catch returns a zero-length array.
     */
    public String[] getAdOasRandingChkUrls() {
        String[] ret = new String[]{};

        try {
            JSONArray AD_RANDING_CHK_URLS = new JSONArray(this.AD_OAS_RANDING_CHK_URL);
            if (AD_RANDING_CHK_URLS.length() > 0) {
                ret = new String[AD_RANDING_CHK_URLS.length()];
                for (int i = 0; i < AD_RANDING_CHK_URLS.length(); i++) {
                    ret[i] = AD_RANDING_CHK_URLS.getString(i);
                }
            }
        } catch (Exception e) {
        }

        return ret;
    }

    /**
     * Null until a PASS_INTENT value parses; getStopFallBackUrls and getNufariTitleList behave the
     * same for their keys.
     */
    public List<String> getPassIntentUrls(){
       return passIntentUrls;
    }

    public String getDETAIL_VIEWPORT() { return DETAIL_VIEWPORT; }

    public int getERROR_LOG_OVERVERSION() { return ERROR_LOG_OVERVERSION; }

    /**
     * Null before the first parse.
     */
    public int[] getERROR_LOG_STOPWORKVERSION() { return ERROR_LOG_STOPWORKVERSION; }

    public int getAdOutTerm() {
        return AD_OUT_TERM;
    }

    public String getRewardEmptyImage()
    {
        return REWARD_EMPTY_IMAGE;
    }

    /**
     * The alarm banner getters return what setAlarmBanner last stored, "" or 0.0 until then.
     */
    public String getAlarmBannerImageUrl() {
        return this.app_alarm_banner_image_url;
    }
    public String getShareText() {
        return this.SHARE_TEXT;
    }

    public String getAlarmBannerNoText() {
        return this.app_alarm_banner_no_text;
    }

    public String getShareTextTitle() {
        return this.SHARE_TEXT_TITLE;
    }

    public String getENURIBROWSER_COMMON_FAIL() { return ENURIBROWSER_COMMON_FAIL; }

    public String getENURIMART_VIPDETAIL_RULES_LINK() { return ENURIMART_VIPDETAIL_RULES_LINK; }

    public String getENURIMART_VIPDETAIL_RULES() { return ENURIMART_VIPDETAIL_RULES; }

    public int getENURIMART_ADDCARTTIME() { return ENURIMART_ADDCARTTIME; }

    public String getAD_SHOPPINGNEWS() { return AD_SHOPPINGNEWS; }

    public String getAlarmBannerYesText() {
        return this.app_alarm_banner_yes_text;
    }

    public String getShareType() {
        return this.SHARE_TYPE;
    }

    public Double getAlarmImageHeight() {
        return this.app_alarm_image_height_a;
    }

    public Double getAlarmImageWidth() {
        return this.app_alarm_image_width_a;
    }

    public List<String> getStopFallBackUrls(){
        return stopFallBackUrls;
    }

    public String getAppUserSex() {
        return app_user_sex;
    }

    public String getVersion() {
        return VERSION;
    }

    public String getAppUserYob() {
        return app_user_yob;
    }

    public List<String> getWebStepUrl(){
        return WEB_STEP_URL;
    }

    public String[] getBrandCateNumberJson() {
        return BRANDCATENUMBERJSON;
    }

    public String getYoutubeUrl() {
        return this.YOUTUBE_URL;
    }

    public String getYoutubeThumbnailUrl() {
        return this.YOUTUBE_THUMBNAIL_URL;
    }

    public String[] getBrowserOut() {
        return BROWSER_OUT;
    }

    /**
     * Decodes on every call; if decoding throws, the raw encoded text is returned instead.
     */
    public String getBrowserPassLinkRegexp() {
        try {
            return URLDecoder.decode(BROWSER_PASS_LINK_REGEXP, "utf-8");
        } catch (Exception e) {
            return BROWSER_PASS_LINK_REGEXP;
        }
    }

    /**
     * Falls back to the built-in message whenever ZZIM_POPUP is empty.
     */
    public String getZzimPopup(){
        String msg = "APP푸시 또는 카카오톡을 통하여\n알람을 받아보실 수 있습니다.";

        try {
            if(!AppUtils.isEmpty(this.ZZIM_POPUP)){
                msg = this.ZZIM_POPUP;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return msg;
    }

    public String getCATEGORY_MISE_ICON() { return CATEGORY_MISE_ICON; }

    /**
     * Returns a new list on each call. "a=-=b" gives [a, b], a value without the separator gives a
     * single entry, and an empty value gives an empty list.
     */
    public ArrayList<String> getBrowserPassPackageList() {
        ArrayList<String> resList = new ArrayList<>();
        try {
            if (!AppUtils.isEmpty(this.BROWSER_PASS_PACKAGE_LIST)) {

                if (BROWSER_PASS_PACKAGE_LIST.contains("=-=")) {
                    resList.addAll(Arrays.asList(BROWSER_PASS_PACKAGE_LIST.split("=-=")));
                } else
                    resList.add(BROWSER_PASS_PACKAGE_LIST);
            }
        }catch (Exception e){}
        return resList;
    }

    /**
     * Returns false when the saved file is absent or unreadable, or when parsing it fails. Parse
     * errors are logged both here and inside parseDefineJson.
     */
    public boolean loadDefineFromFile(Context mApplication) {

        boolean ret = true;
        try {
            byte[] buf = readDefineFile(mApplication);
            if (buf == null) return false;
            String defineJson = new String(buf);

            AppUtils.log("DefineVo hasReadFile str> " + defineJson.length());

            JSONObject response = new JSONObject(defineJson);

            ret = parseDefineJson(response, mApplication);


        } catch (Exception e) {
            ret = false;
            ErrorLogger.getInstance(mApplication.getApplicationContext()).logError("DATA_DEFINE", "[중요] hasReadFile 저장파일 읽기|세팅 실패 " + e.getMessage());
        }
        return ret;
    }

    public long getCrawlChkTime(){
        return CRAWL_CHK_TIME;
    }

    /**
     * Requires an "andDefineList" object; without it, getJSONObject throws and nothing is changed.
     * Steps in the outer try run in order, and the first throw stops the rest, sets VERSION to the
     * error message and returns false. The inner try blocks guard optional sections: their
     * failures are swallowed or only logged, and ret stays true.
     */
    public boolean parseDefineJson(JSONObject response, Context mApplication) {
        if (response == null) return false;
        boolean ret = true;
        try {
            Gson gson = new GsonBuilder().serializeNulls().create();
            JSONObject ad = response.getJSONObject("andDefineList");

            if (ad.has("MYPAGE_URL")) {
                String url = (AppUtils.getJsonString(ad, "MYPAGE_URL"));
                if (!AppUtils.isEmpty(url))
                    MYPAGE_URL = url;
            }

            if (ad.has("AFFILIATE_DETAIL_URL")) {
                String url = (AppUtils.getJsonString(ad, "AFFILIATE_DETAIL_URL"));
                if (!AppUtils.isEmpty(url))
                    AFFILIATE_DETAIL_URL = url;
            }
            // Only the exact string "Y" turns a flag on; "y" or "true" leave it off.
            ENABLE_WEBVIEW_ERROR_LOG = AppUtils.getJsonString(ad, "ENABLE_WEBVIEW_ERROR_LOG").equals("Y") ? true : false;
            ENABLE_STEP_COUNT_SAVE_ERROR_LOG = AppUtils.getJsonString(ad, "ENABLE_STEP_COUNT_SAVE_ERROR_LOG").equals("Y") ? true : false;
            ENABLE_STEP_COUNT_FROM_SENSOR = AppUtils.getJsonString(ad, "ENABLE_STEP_COUNT_FROM_SENSOR").equals("Y") ? true : false;


            // Plain split: "a;b;" gives [a, b] because trailing empties are dropped, while ""
            // gives [""] of length 1. An empty value therefore still counts as loaded in
            // checkDefineData.
            OUTLINKURL = (AppUtils.getJsonString(ad, "OUTLINKURL").split(";"));
            // When the key is missing, IF_LOGIN_URL3 falls back to the literal default, while the
            // next two lines fall back to their current values.
            IF_LOGIN_URL3 = normalizeUrl(ad.optString("IF_LOGIN_URL3", "shop.example/member/login/"));
            IF_LOGIN_URL = normalizeUrl(ad.optString("IF_LOGIN_URL", IF_LOGIN_URL));
            IF_LOGIN_URL2 = normalizeUrl(ad.optString("IF_LOGIN_URL2", IF_LOGIN_URL2));
            IF_EVENT_DETAIL = normalizeUrl(AppUtils.getJsonString(ad, "IF_EVENT_DETAIL"));
            IF_EVENT_DETAIL2 = normalizeUrl(AppUtils.getJsonString(ad, "IF_EVENT_DETAIL2"));
            // Unlike OUTLINKURL, "x;;y" becomes [x, y] and "" becomes an empty list.
            IF_EVENT_DETAIL3 = splitNonEmpty(AppUtils.getJsonString(ad, "IF_EVENT_DETAIL3"));
            IF_NEWS_DETAIL = normalizeUrl(AppUtils.getJsonString(ad, "IF_NEWS_DETAIL"));
            IF_MAIN_URL2 = normalizeUrl(AppUtils.getJsonString(ad, "IF_MAIN_URL2"));
            IF_BIG_IMAGE_URL = normalizeUrl(AppUtils.getJsonString(ad, "IF_BIG_IMAGE_URL"));
            IF_ETC_PAGE_URL = splitNonEmpty(AppUtils.getJsonString(ad, "IF_ETC_PAGE_URL")).toArray(new String[0]);
            ZZIMWEBVIEWLINK = AppUtils.getJsonString(ad, "ZZIMWEBVIEWLINK");
            RECENTWEBVIEWLINK = AppUtils.getJsonString(ad, "RECENTWEBVIEWLINK");
            LPHARDCODINGCATEGORY = splitNonEmpty(AppUtils.getJsonString(ad, "LPHARDCODINGCATEGORY")).toArray(new String[0]);

            IF_DETAIL_URL = normalizeUrl(AppUtils.getJsonString(ad, "IF_DETAIL_URL"));
            // Read from the key IF_DETAIL_URL_3G; an empty value restores the literal default.
            IF_VIP_URL = normalizeUrl(AppUtils.getJsonString(ad, "IF_DETAIL_URL_3G"));
            if (AppUtils.isEmpty(IF_VIP_URL))
                IF_VIP_URL = "shop.example/m/vip.jsp?modelno=";

            IF_LIST_URL = normalizeUrl(AppUtils.getJsonString(ad, "IF_LIST_URL"));
            IF_SEARCH_URL = normalizeUrl(AppUtils.getJsonString(ad, "IF_SEARCH_URL"));

            POWERLINK_JOIN_LINK = AppUtils.getJsonString(ad, "POWERLINK_JOIN_LINK");
            CPC_JOIN_LINK = AppUtils.getJsonString(ad, "CPC_JOIN_LINK");
            POWERSHOPPING_JOIN_LINK = AppUtils.getJsonString(ad, "POWERSHOPPING_JOIN_LINK");
            FOOTER_OBJ = AppUtils.getJsonString(ad, "FOOTER_OBJ");
            REWARD_EMPTY_IMAGE = AppUtils.getJsonString(ad, "REWARD_EMPTY_IMAGE");
            YOUTUBE_URL = AppUtils.getJsonString(ad, "YOUTUBE_URL");
            YOUTUBE_THUMBNAIL_URL = AppUtils.getJsonString(ad, "YOUTUBE_THUMBNAIL_URL");

            // The https_convert value is JSON text that parseHttpsConvertList hands to Gson.
            String httpsConvert = AppUtils.getJsonString(ad, "https_convert");
            parseHttpsConvertList(httpsConvert);

            GO_SHARE = AppUtils.getJsonString(ad, "GO_SHARE");
            GO_CLOSE = AppUtils.getJsonString(ad, "GO_CLOSE");
            INTENT_PROTOCOL_START = AppUtils.getJsonString(ad, "INTENT_PROTOCOL_START");
            GOOGLE_PLAY_STORE_PREFIX = AppUtils.getJsonString(ad, "GOOGLE_PLAY_STORE_PREFIX");
            SHARE_TEXT = AppUtils.getJsonString(ad, "SHARE_TEXT");
            SHARE_TEXT_TITLE = AppUtils.getJsonString(ad, "SHARE_TEXT_TITLE");
            SHARE_TYPE = AppUtils.getJsonString(ad, "SHARE_TYPE");
            MINOVO_GATE = AppUtils.getJsonString(ad, "MINOVO_GATE");
            MINOVO_GETMOBILE = AppUtils.getJsonString(ad, "MINOVO_GETMOBILE");

            MINOVO_LP_BACK = AppUtils.getJsonString(ad, "LP_BACK").equals("Y") ? true : false;

            // Split on "&": "a&b" gives [a, b].
            BROWSER_OUT = (AppUtils.getJsonString(ad, "BROWSER_OUT").split("&"));

            LP_BRAVATEC_TOOLTIP_SHOW = AppUtils.getJsonString(ad, "LP_BRAVATEC_TOOLTIP_SHOW");
            ENURIBROWSER_USE = ad.getBoolean("EB_USE");
            // An LP_FIRST_SORT_NEW value that is not an array makes getJSONArray throw, which ends
            // the main parse.
            if (ad.has("LP_FIRST_SORT_NEW"))
            {
                JSONArray jsonArray = ad.getJSONArray("LP_FIRST_SORT_NEW");
                if (jsonArray != null && jsonArray.length() > 0)
                {
                    BRANDCATENUMBERJSON = new String[jsonArray.length()];
                    for (int i = 0; i < jsonArray.length(); i++) {
                        BRANDCATENUMBERJSON[i] = jsonArray.getString(i);
                    }
                }
            }

            NEW_AD_LPTOP = AppUtils.getJsonString(ad, "NEW_AD_LPTOP");
            NEW_AD_LPTOP_ADULT = AppUtils.getJsonString(ad, "NEW_AD_LPTOP_ADULT");
            NEW_AD_FOOTER = AppUtils.getJsonString(ad, "NEW_AD_FOOTER");
            NEW_AD_LP_CENTER = AppUtils.getJsonString(ad, "NEW_AD_LP_CENTER");
            NEW_AD_LP_CENTER_ADULT = AppUtils.getJsonString(ad, "NEW_AD_LP_CENTER_ADULT");
            NEW_AD_SRP_TOP = AppUtils.getJsonString(ad, "NEW_AD_SRP_TOP");
            AD_OAS_RANDING_CHK_URL = AppUtils.getJsonString(ad, "AD_OAS_RANDING_CHK_URL");

            ISP_INFO_CLOSE = AppUtils.getJsonString(ad, "ISP_INFO_CLOSE").equals("Y") ? true : false;

            // These two sizes are set to the same fixed numbers on every parse, whatever the JSON
            // holds.
            Constants2.SIZE_720 = 640;
            Constants2.SIZE_300 = 337;

            // SiteDefineRegistry reads its own keys from the same object; its result only decides
            // the VERSION marker.
            SiteDefineRegistry eb = SiteDefineRegistry.getInstance();
            boolean isSiteInfoOk = eb.parseDefine(ad);

            AD_OUT_TERM = AppUtils.getJsonInt(ad, "OUT_AD_TERM");
            DETAIL_VIEWPORT = AppUtils.getJsonString(ad, "DETAIL_VIEWPORT");
            ERROR_LOG_OVERVERSION = AppUtils.getJsonInt(ad, "ERROR_LOG_OVERVERSION");
            // A comma-separated list of version codes, e.g. "7401,7402"; pieces that are no numbers are skipped.
            ArrayList<Integer> stopVersions = new ArrayList<>();
            // Example: " 7401, x,7402" gives {7401, 7402}. An empty value also yields an empty
            // array, because "" splits into one piece that parseInt rejects.
            for (String v : AppUtils.getJsonString(ad, "ERROR_LOG_STOPWORKVERSION").split(",")) {
                try {
                    stopVersions.add(Integer.parseInt(v.trim()));
                } catch (NumberFormatException ignored) {
                }
            }
            // Copied into a primitive array after the loop, so its length equals the count of
            // valid numbers.
            ERROR_LOG_STOPWORKVERSION = new int[stopVersions.size()];
            for (int i = 0; i < stopVersions.size(); i++) ERROR_LOG_STOPWORKVERSION[i] = stopVersions.get(i);
            VERSION = AppUtils.getJsonString(ad, "version");


            // The marker is appended after VERSION is read, so the stored version text shows that
            // the site data failed.
            if (!isSiteInfoOk)
                VERSION += "EnuriBrowserDatas parsing Error";

            IMAGE_DOMAIN = AppUtils.getJsonString(ad, "IMAGE_DOMAIN");

            // optString without a fallback turns a missing key into "", which replaces the
            // built-in defaults. Lines passing a second argument keep the current value instead.
            BROWSER_PASS_LINK_REGEXP = ad.optString("BROWSER_PASS_LINK_REGEXP");
            BROWSER_PASS_PACKAGE_LIST =  ad.optString("BROWSER_PASS_PACKAGE_LIST");
            CATEGORY_MISE_ICON = ad.optString("CATEGORY_MISE_ICON", CATEGORY_MISE_ICON);
            ENURIBROWSER_COMMON_FAIL = ad.optString("ENURIBROWSER_COMMON_FAIL");
            ENURIMART_VIPDETAIL_RULES_LINK = ad.optString("ENURIMART_VIPDETAIL_RULES_LINK");
            ENURIMART_VIPDETAIL_RULES = ad.optString("ENURIMART_VIPDETAIL_RULES");
            ENURIMART_ADDCARTTIME = ad.optInt("ENURIMART_ADDCARTTIME", ENURIMART_ADDCARTTIME);
            AD_SHOPPINGNEWS = ad.optString("AD_SHOPPINGNEWS");
            ECLUB_CAUTIONS =  ad.optString("ECLUB_CAUTIONS");
            MEMEBER_JOIN =  ad.optString("MEMBER_JOIN");
            NUFARI_EMONEY = ad.optString("NUFARI_EMONEY_POPUP_DESC");
            NUFARI_EMONEY_POPUP_BENEFIT = ad.optString("NUFARI_EMONEY_POPUP_BENEFIT");
            A_WINDOWOPEN_ENABLE_LIST =  ad.optString("A_WINDOWOPEN_ENABLE_LIST");
            ADDPARAM_T1PD =  ad.optString("ADDPARAM_T1PD");
            ZZIM_POPUP =  ad.optString("ZZIM_POPUP"); // 찜하기 알림

            try {
                // A present key passes this check. The list is cleared only then, so a config
                // without FREETOKEN_LINK keeps the previous entries.
                if (!ad.optString("FREETOKEN_LINK").isEmpty()) {

                    JSONArray freetoken = ad.optJSONArray("FREETOKEN_LINK");
                    if (arrFreetokens != null && !arrFreetokens.isEmpty())
                        arrFreetokens.clear();

                    if (freetoken.length() > 0) {
                        for (int i = 0; i < freetoken.length(); i++) {
                            // Each element is rebuilt as a JSONObject from its string form; an
                            // element that is not an object throws into the empty catch and skips
                            // the rest.
                            JSONObject item = new JSONObject(freetoken.get(i).toString());
                            FreetokenVo item1 = new FreetokenVo();
                            if (!item.optString("url").isEmpty()) {
                                item1.setContainsUrl(item.getString("url"));
                                if (item.optJSONArray("addParams") != null) {
                                    String params = "";
                                    // Example: addParams ["a=1","b=2"] gives "&a=1&b=2".
                                    for (int j = 0; j < item.optJSONArray("addParams").length(); j++) {
                                        params += "&" + item.getJSONArray("addParams").get(j).toString();
                                    }
                                    item1.setArrparams(params);
                                }
                            }
                            // Added even when "url" was empty, in which case both fields stay "".
                            arrFreetokens.add(item1);
                        }
                    }

                }
            } catch (Exception e) {
            }

            try {
                if (!ad.optString("MUST_FREETOKEN").isEmpty()) {

                    JSONArray freetoken = ad.optJSONArray("MUST_FREETOKEN");
                    if (arrMustFreetokens != null && !arrMustFreetokens.isEmpty())
                        arrMustFreetokens.clear();

                    if (freetoken.length() > 0) {
                        for (int i = 0; i < freetoken.length(); i++) {
                            JSONObject item = new JSONObject(freetoken.get(i).toString());
                            FreetokenVo item1 = new FreetokenVo();
                            if (!item.optString("url").isEmpty()) {
                                item1.setContainsUrl(item.getString("url"));
                                if (item.optJSONArray("addParams") != null) {
                                    // Only the first element is kept, without "&": ["a=1","b=2"]
                                    // gives "a=1". An empty addParams array throws into the empty
                                    // catch.
                                    item1.setArrparams(item.getJSONArray("addParams").get(0).toString());
                                }
                            }
                            arrMustFreetokens.add(item1);
                        }
                    }

                }
            } catch (Exception e) {
            }

            try {
                // Without an ACRAWL object, optJSONObject returns null and the next call throws
                // into the empty catch, leaving both times unchanged.
                JSONObject objAcrwl = ad.optJSONObject("ACRAWL");
                CRAWL_CHK_TIME = objAcrwl.optLong("CRAWL_CHK_TIME", 360);
                JOBSCHEDULER_REPEAT_TIME = objAcrwl.optLong("JOBSCHEDULER_REPEAT_TIME", 180);
            } catch (Exception e) {
            }

            // 성인인증 카테고리
            try {
                // The list is cleared only when ADULT_CATE is an array, so its absence keeps the
                // earlier categories.
                JSONArray adultCateArr = ad.optJSONArray("ADULT_CATE");
                if(adultCateArr != null){
                    ADULT_CATE.clear();
                    for(int i = 0; i < adultCateArr.length(); i++){
                        ADULT_CATE.add(adultCateArr.optString(i));
                    }
                }

            }catch (Exception e){
                AppLog.error( "define ADULT_CATE 파싱에러");
            }


            NEW_AD_MAIN_CENTER = ad.optString("NEW_AD_MAIN_CENTER");
            REST_API = ad.optString("REST_API");
            MAKESHOP_LOGIN_CERTIFY_INFO = ad.optString("MAKESHOP_LOGIN_CERTIFY_INFO");
            // Missing keys fall back here to "N", which the boolean fields below turn into false.
            SET_LOGOUT_DOMAIN_LOGOUT_YN = ad.optString("SET_LOGOUT_DOMAIN_LOGOUT_YN", "N");
            POPUP_GOODS_INFO = ad.optString("POPUP_GOODS_INFO", "N").equals("Y") ? true : false;
            MYPAGE_AOS_CERTIFY_SHOW_YN = ad.optString("MYPAGE_AOS_CERTIFY_SHOW_YN", "N").equals("Y");
            MYPAGE_EMONEY_DETAIL_NOTICE_TEXT = ad.optString("MYPAGE_EMONEY_DETAIL_NOTICE_TEXT");
            COPYRIGHT = ad.optString("COPYRIGHT");
            NEWSBOX_SAVE_DATA = ad.optString("NEWSBOX_SAVE_DATA");
            PERSONAL_MESSAGE_SAVE_DATA = ad.optString("PERSONAL_MESSAGE_SAVE_DATA");
            // The two MAKESHOP arrays are replaced only by non-empty arrays. A value that is not
            // an array throws and ends the main parse.
            if (ad.has("MAKESHOP_LOGIN_SHOP_INFO_ARR"))
            {
                JSONArray jsonArray = ad.getJSONArray("MAKESHOP_LOGIN_SHOP_INFO_ARR");
                if (jsonArray != null && jsonArray.length() > 0)
                {
                    MAKESHOP_LOGIN_SHOP_INFO_ARR = new String[jsonArray.length()];
                    for (int i = 0; i < jsonArray.length(); i++) {
                        MAKESHOP_LOGIN_SHOP_INFO_ARR[i] = jsonArray.getString(i);
                    }
                }
            }
            if (ad.has("MAKESHOP_SEARCHSHOP_INFO_ARR"))
            {
                JSONArray jsonArray = ad.getJSONArray("MAKESHOP_SEARCHSHOP_INFO_ARR");
                if (jsonArray != null && jsonArray.length() > 0)
                {
                    MAKESHOP_SEARCHSHOP_INFO_ARR = new String[jsonArray.length()];
                    for (int i = 0; i < jsonArray.length(); i++) {
                        MAKESHOP_SEARCHSHOP_INFO_ARR[i] = jsonArray.getString(i);
                    }
                }
            }

            // Only the "health" link is read from VIP_HEADER_LINK; without it the landing keeps
            // its previous value.
            if (ad.has("VIP_HEADER_LINK"))
            {
                JSONObject headerlink = ad.getJSONObject("VIP_HEADER_LINK");
                if(headerlink.has("health")){
                    HEALTH_HEADER_LANDING = headerlink.getString("health");
                }
            }

            // A fresh list is made even when SPEC_IMGS is missing, so old badge entries never
            // survive a parse.
            arrSPEC_IMGS = new ArrayList<>();

            try {
                if (!ad.optString("SPEC_IMGS").isEmpty()) {

                    JSONArray specArr = ad.optJSONArray("SPEC_IMGS");

                    // A SPEC_IMGS value that is not an array makes specArr null, and the length
                    // call throws into the empty catch, leaving the list empty.
                    if (specArr.length() > 0) {
                        for (int i = 0; i < specArr.length(); i++) {
                            JSONObject item = new JSONObject(specArr.get(i).toString());
                            SpecImgsVo item1 = new SpecImgsVo();
                            if (!item.optString("change").isEmpty()) {
                                item1.setChange(item.getString("change"));
                            }
                            if (!item.optString("shopCode").isEmpty()) {
                                item1.setShopCode(item.getString("shopCode"));
                            }
                            if (!item.optString("badgeName").isEmpty()) {
                                item1.setBadgeName(item.getString("badgeName"));
                            }
                            if (!item.optString("badgeNameColor").isEmpty()) {
                                item1.setBadgeNameColor(item.getString("badgeNameColor"));
                            }
                            if (!item.optString("lpModelImg").isEmpty()) {
                                item1.setLpModelImg(item.getString("lpModelImg"));
                            }
                            // getDouble and getInt accept numeric text as well; a non-number
                            // throws and drops this item and every later item.
                            if (!item.optString("lpModelRate").isEmpty()) {
                                item1.setLpModelRate(item.getDouble("lpModelRate"));
                            }
                            if (!item.optString("filterImg").isEmpty()) {
                                item1.setFilterImg(item.getString("filterImg"));
                            }
                            if (!item.optString("filterWidth").isEmpty()) {
                                item1.setFilterWidth(item.getInt("filterWidth"));
                            }

                            arrSPEC_IMGS.add(item1);
                        }

                    }
                }
            }catch (Exception e){
            }

            try {

                // Mutates the shared balloon object. When floatingViewYN is not "Y", only the flag
                // changes and the previous texts and dates stay.
                if (ad.has("HomeTabfloatingBalloon"))
                {
                    JSONObject object = ad.optJSONObject("HomeTabfloatingBalloon");

                    boolean show = object.optString("floatingViewYN").equals("Y");
                    homeFolatingVo.getHomeTabfloatingBalloon().setFloatingViewYN(show);

                    if (homeFolatingVo.getHomeTabfloatingBalloon().getFloatingViewYN()) {

                        homeFolatingVo.getHomeTabfloatingBalloon().setFloatingColor(object.optString("floatingColor"));
                        homeFolatingVo.getHomeTabfloatingBalloon().setFloatingName(object.optString("floatingName"));
                        homeFolatingVo.getHomeTabfloatingBalloon().setFloatingTextColor(object.optString("floatingTextColor"));
                        homeFolatingVo.getHomeTabfloatingBalloon().setFloatingText(object.optString("floatingText"));
                        homeFolatingVo.getHomeTabfloatingBalloon().setFloatingColor(object.optString("floatingColor"));

                        // Dates use a 14-digit year-to-second layout. A missing or malformed date
                        // throws into the empty catch after the text setters have already run.
                        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyyMMddHHmmss");
                        homeFolatingVo.getHomeTabfloatingBalloon().setFloatingStartDate(simpleDateFormat.parse(object.optString("floatingStartDate")));
                        homeFolatingVo.getHomeTabfloatingBalloon().setFloatingEndDate(simpleDateFormat.parse(object.optString("floatingEndDate")));
                    }
                }
            }catch (Exception e){

            }

            try{
                if (ad.has("NUFARI_TITLE"))
                {
                    String titles = ad.getString("NUFARI_TITLE");
                    // Gson builds the title list from the JSON text of NUFARI_TITLE. The same
                    // pattern fills the step URL, pass-intent, stop-fallback and move-link lists
                    // below.
                    nufariTitle = gson.fromJson(titles,new TypeToken<List<NufariTitle>>(){}.getType());
                }
            }catch (Exception e){
                AppLog.error( "define NUFARI_TITLE 파싱에러");
            }

            try{
                if (ad.has("WEB_STEPURL"))
                {
                    String webSteps = ad.getString("WEB_STEPURL");
                    WEB_STEP_URL = gson.fromJson(webSteps,new TypeToken<List<String>>(){}.getType());
                }
            }catch (Exception e){
                AppLog.error( "define WEB_STEP_URL 파싱에러");
            }

            try{
                if (ad.has("PASS_INTENT"))
                {
                    String passInetnts = ad.getString("PASS_INTENT");
                    passIntentUrls = gson.fromJson(passInetnts,new TypeToken<List<String>>(){}.getType());
                }
            }catch (Exception e){
                AppLog.error( "define IGNORE_URL 파싱에러");
            }

            try{
                if (ad.has("STOP_FALLBACKURL"))
                {
                    String stopFallBack = ad.getString("STOP_FALLBACKURL");
                    stopFallBackUrls = gson.fromJson(stopFallBack,new TypeToken<List<String>>(){}.getType());
                }
            }catch (Exception e){
                AppLog.error( "define STOP_FALLBACKURL 파싱에러");
            }

            try{
                if (ad.has("STEP_COUNT_NOTIFICATION_ANDROID"))
                {
                    String step_notification = ad.getString("STEP_COUNT_NOTIFICATION_ANDROID");
                    List<StepCountNotification> objects = gson.fromJson(step_notification,new TypeToken<List<StepCountNotification>>(){}.getType());
                    // The parsed notification list goes into shared preferences under
                    // "step_notification_list" instead of a field.
                    PrefsManager.INSTANCE.putList(mApplication.getApplicationContext(), "step_notification_list", objects);
                }
            }catch (Exception e){
                AppLog.error( "define STEP_COUNT_NOTIFICATION_ANDROID 파싱에러");
            }

            try{
                if (ad.has("ENABLE_SC_PR_NOTI"))
                {
                    // Stored in preferences only when the key exists; getBoolean throws for
                    // non-boolean values, which only logs.
                    MinovoPrefs.getInstance(mApplication.getApplicationContext()).putBoolean("is_enable_step_count_notification", ad.getBoolean("ENABLE_SC_PR_NOTI"));
                }
            }catch (Exception e){
                AppLog.error( "define STEP_COUNT_NOTIFICATION_ANDROID 파싱에러");
            }

            try{
                if (ad.has("STEP_COUNT_PROMOTION_URL"))
                {
                    // The promotion and notification URLs are also written to preferences only
                    // when their keys are present.
                    MinovoPrefs.getInstance(mApplication.getApplicationContext()).putStringSafe("step_count_promotion_url", ad.getString("STEP_COUNT_PROMOTION_URL"));
                }
            }catch (Exception e){
                AppLog.error( "define STEP_COUNT_PROMOTION_URL 파싱에러");

            }

            try{
                if (ad.has("STEP_COUNT_NOTIFICATION_URL"))
                {
                    MinovoPrefs.getInstance(mApplication.getApplicationContext()).putStringSafe("step_count_notification_url",ad.getString("STEP_COUNT_NOTIFICATION_URL"));
                }
            }catch (Exception e){
                AppLog.error( "define STEP_COUNT_PROMOTION_URL 파싱에러");
                e.printStackTrace();
            }

            try{
                // Replaced only by a non-empty array, so an empty or missing setting keeps the
                // previous sorting list.
                JSONArray pelvatorSortSetting = ad.optJSONArray("PELVATOR_SORT_SETTING");
                if(pelvatorSortSetting != null){
                    if(pelvatorSortSetting.length() > 0){
                        Type listType2 = new TypeToken<List<PelvaTorSortingVo>>(){}.getType();
                        pelvaTorSortingList = gson.fromJson(pelvatorSortSetting.toString(), listType2);
                    }
                }
            }catch (Exception e){
                AppLog.error( "define PELVATOR_SORT_SETTING 파싱에러");
            }

            try{
                if (ad.has("MOVE_LINK"))
                {
                    String moveLink = ad.getString("MOVE_LINK");
                    moveUrlList = gson.fromJson(moveLink,new TypeToken<List<String>>(){}.getType());
                }
            }catch (Exception e){
                AppLog.error( "define MOVE_LINK 파싱에러");
            }

            try{
                // Keeps the current hint when the key is missing.
                this.MAIN_SEARCH_HINT = ad.optString("MAIN_SEARCH_HINT", this.MAIN_SEARCH_HINT);
            }catch (Exception e){
                AppLog.error( "define MAIN_SEARCH_HINT 파싱에러");
            }

            try{
                JSONArray imageSwapstr = ad.optJSONArray("PELVATOR_IMAGE_URL_REPLACE");
                if(imageSwapstr != null){
                    if(imageSwapstr.length() > 0){

                        Type listType2 = new TypeToken<List<ImageSwapVo>>(){}.getType();
                        imageSwapList = gson.fromJson(imageSwapstr.toString(), listType2);
                    }
                }
            }catch (Exception e){
                AppLog.error( "define PELVATOR_IMAGE_URL_REPLACE 파싱에러");
            }

        } catch (Exception e) {
            // VERSION then carries the error text, so code reading getVersion sees the failure.
            VERSION = e.getLocalizedMessage();
            ret = false;
            AppUtils.log("requestDefineJson Define initDefine exception " + e.toString());

            ErrorLogger.getInstance(mApplication.getApplicationContext()).logError("DATA_DEFINE", "파싱 오류 " + e.getMessage());
            if (Constants2.MOBILE_SUBDOMAIN.contains("stage")) {
                Toast.makeText(mApplication, "DATA_DEFINE 파싱 오류 " + e.getMessage(), Toast.LENGTH_SHORT).show();
            }
        }

        return ret;
    }

    public List<String> getCanConvertHttps() {
        return canConvertHttps;
    }

    public boolean matchesAddParam(String targetUrl) {
        boolean addParam = false;

        try {
            if (!AppUtils.isEmpty(ADDPARAM_T1PD)) {
                JSONArray addParams = new JSONArray(ADDPARAM_T1PD);
                if (addParams.length() > 0) {
                    String sParam = "";
                    for (int i = 0; i < addParams.length(); i++) {
                        sParam = addParams.get(i).toString();
                        if (targetUrl.contains(".shop.example") && targetUrl.contains(sParam)) {
                            addParam = true;
                            return addParam;
                        }
                    }
                }
            }
        }catch (Exception e){
            e.printStackTrace();
        }

        return addParam;
    }

    public List<String> getCanNotConvertHttps() {
        return canNotConvertHttps;
    }

    public boolean isEnableStepCountSaveErrorLog() {
        return ENABLE_STEP_COUNT_SAVE_ERROR_LOG;
    }

    public boolean isEnableStepCountFromSensor() {
        return ENABLE_STEP_COUNT_FROM_SENSOR;
    }


    /**
     * Returns the first entry with an equal shopCode. It returns null when the list is empty, the
     * code is empty, or a null argument throws into the catch.
     */
    public SpecImgsVo getSpecImgsByShopCode(String shopCode){
        try{
            if(!arrSPEC_IMGS.isEmpty() && !shopCode.isEmpty()){
                for(SpecImgsVo spec : arrSPEC_IMGS){
                    if(spec.shopCode.equals(shopCode)){

                        return spec;
                    }
                }
            }
        }catch (Exception e){}

        return null;
    }



    public boolean isEnableWebviewErrorLog() {
        return ENABLE_WEBVIEW_ERROR_LOG;
    }

    /**
     * Matches either badgeName or change against the text and returns the first hit, or null under
     * the same conditions as getSpecImgsByShopCode.
     */
    public SpecImgsVo getSpecImgsByBadge(String shipinfo){
        try{
            if(!arrSPEC_IMGS.isEmpty() && !shipinfo.isEmpty()){
                for(SpecImgsVo spec : arrSPEC_IMGS){
                    if(spec.badgeName.equals(shipinfo) || spec.change.equals(shipinfo)){
                        return spec;
                    }
                }}
        }catch (Exception e){}
        return null;
    }

    public boolean isMYPAGE_AOS_CERTIFY_SHOW_YN() { return MYPAGE_AOS_CERTIFY_SHOW_YN; }

    public String getMYPAGE_EMONEY_DETAIL_NOTICE_TEXT() { return MYPAGE_EMONEY_DETAIL_NOTICE_TEXT; }

    public String getCopyright() { return COPYRIGHT; }

    public String getNewsBoxSaveData() { return NEWSBOX_SAVE_DATA; }

    public String getPersonalMessageSaveData() { return PERSONAL_MESSAGE_SAVE_DATA; }

    public boolean isMinovoBrowserUse() {
        return ENURIBROWSER_USE;
    }

    public String getEclubCautions() {
        return ECLUB_CAUTIONS;
    }

    public boolean isMinovoLpBack() {
        return MINOVO_LP_BACK;
    }

    public String getMinovoGate() {
        return MINOVO_GATE;
    }

    public boolean isIspInfoClose()
    {
        return ISP_INFO_CLOSE;
    }
    public String getMinovoGetmobile() {
        return MINOVO_GETMOBILE;
    }

    /**
     * Declared late but, like every field initializer, assigned before the constructor body runs;
     * parsing overwrites both values.
     */
    private String INTENT_PROTOCOL_START = "intent:";
    private String GOOGLE_PLAY_STORE_PREFIX = "market://details?id=";

    /**
     * Parses the stored list on every call and compares act with each non-empty "screen". With
     * '[{"screen":"Main"}]', act "Main" returns true and "main" returns false.
     */
    public boolean isWindowOpenEnabled(String act) {
        boolean success = false;
        String screen;
        try {
            if (!AppUtils.isEmpty(A_WINDOWOPEN_ENABLE_LIST)) {
                JSONArray ar = new JSONArray(A_WINDOWOPEN_ENABLE_LIST);
                if (ar.length() > 0) {
                    JSONObject json = null;
                    for (int i = 0; i < ar.length(); i++) {
                        json = new JSONObject(ar.get(i).toString());
                        screen = json.optString("screen", "");
                        if (!screen.isEmpty()) {
                            if (act.equals(screen)) {
                                success = true;
                                break;
                            }
                        }
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return success;
    }


    public String getGooglePlayStorePrefix()
    {
        return GOOGLE_PLAY_STORE_PREFIX;
    }

    /**
     * These list fields stay null until their JSON keys parse; callers of the matching getters
     * receive null until then.
     */
    private List<NufariTitle> nufariTitle = null;
    private List<String> passIntentUrls = null;
    private List<String> stopFallBackUrls = null;
    private String app_alarm_banner_image_url = "";
    private String app_alarm_banner_yes_text = "";
    private String app_alarm_banner_no_text = "";
    /**
     * Boxed Doubles, so setAlarmBanner can store null here.
     */
    private Double app_alarm_image_width_a = 0.0;
    private Double app_alarm_image_height_a = 0.0;
    private List<PelvaTorSortingVo> pelvaTorSortingList = null;
    private List<ImageSwapVo> imageSwapList = null;
    private String app_user_yob = "";
    private String app_user_sex = "";


    /**
     * Each construction resets the shared static downLoading flag to false.
     */
    public DefineVo() {
        downLoading = false;
    }

}
