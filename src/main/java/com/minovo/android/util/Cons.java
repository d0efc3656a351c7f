/*
 * Holds the app's shared settings as static fields: server and API URLs, build and test switches,
 * request and result codes, Intent flag sets, list view-type numbers, and key and filter strings.
 * Most URLs are assembled during class initialization, in declaration order, from SERVER_TARGET
 * or, for the https ones, from a system property, so they are fixed once the class is first
 * touched. Fields that are static final with a literal value are compile-time constants copied
 * into the classes that read them. The non-final fields are shared mutable state that any code can
 * reassign at run time. The nested GO_ACTIVITY class groups one more set of int codes.
 */
package com.minovo.android.util;

import android.content.Intent;
import android.graphics.Color;

/**
 * Every member is static, including the nested GO_ACTIVITY class, so no instance is ever needed.
 * Loading the class runs each field initializer in declaration order, including the
 * System.getProperty and Color.parseColor calls. An exception from any of them makes
 * initialization fail with ExceptionInInitializerError, and every later access then fails with
 * NoClassDefFoundError.
 */
public class Cons {

    /////////////////////////////////////////////////////////////////////////////////////////////////
    public static final String IMAGE_URL = "http://img.pricehub-cdn.example"; // 이미지 주소
    /**
     * Like IMAGE_URL, this is a fixed host that does not follow SERVER_TARGET.
     */
    public static final String IMAGE_STORAGE_URL = "http://storage.pricehub-cdn.example/pic_upload";
    /**
     * Unlike the static final booleans, which are compile-time constants copied into each reader,
     * these non-final flags are read from this class at run time. Code may therefore change them
     * after startup, and later reads see the new value.
     */
    public static boolean IS_REAL_BUILD = true;
    // BUILD S
    public static boolean IS_ONESTORE_BUILD = false;
    /**
     * Has no initializer, so it is false until some code assigns it.
     */
    public static boolean SAVEFILE;
    public static final String JSONFILENAME_MAIN = "appMainMake";
    // END BUILD
    // TEST
    public static final boolean TUTORIALTEST = false;// 튜토리얼 등 과 같은 테스트 용 변수
    public static final boolean STAGE_AUTH = false;// 스테이지 인증 서버 sns로그인용
    public static boolean MINOVO_PAY_TEST = false;
    // FEEDBACK
    public static final boolean MARKETDATASAVE = true;
    public static final String NGIT_URL = "100.100.100.234";
    /**
     * Root of most URLs below. The initializers concatenate its value once, during class
     * initialization, so reassigning it later changes none of the strings already built. It has to
     * stay above its first use, because a simple-name forward reference in a field initializer
     * does not compile.
     */
    public static String SERVER_TARGET = "m";
    // S
    public static final String DOMAIN1 = SERVER_TARGET + ".pricehub.example";
    public static final String DOMAIN = SERVER_TARGET + ".pricehub.example/mobilefirst";
    public static final String DEPART_URL = "http://" + SERVER_TARGET + ".pricehub.example";
    public static final String BASE_URL = "http://" + DOMAIN;
    public static final String BASE_URL_M = "http://" + SERVER_TARGET + ".pricehub.example/m";
    public static final String BASE_URL_NEW = "http://" + SERVER_TARGET + ".pricehub.example/m";
    public static final String GET_PLNO_INFO = BASE_URL_M
            + "/ajax/resentZzim/getPlno_infos_ajax.jsp?plno="; // 기획전 정보 요청
    /**
     * Seven arrays of six slots each, with valid indices 0 to 5; index 6 throws
     * ArrayIndexOutOfBoundsException. Every slot starts null. The arrays are not final, so code
     * can replace a whole array as well as its elements.
     */
    public static String[] DEAL_LIST_TITLE = new String[6];
    public static String[] DEAL_LIST_MALL = new String[6];
    public static String[] DEAL_LIST_URL = new String[6];
    public static String[] DEAL_LIST_LOGO = new String[6];
    public static String[] DEAL_LIST_FILE = new String[6];
    public static String[] DEAL_LIST_SMALLLOGO = new String[6];
    public static String[] DEAL_LIST_SHOPCODE = new String[6];
    /**
     * Both start at 0. An integer division by either before it is assigned throws
     * ArithmeticException.
     */
    public static int MAIN_IMAGE_HEIGHT = 0;
    public static int HEIGHT2 = 0;
    /**
     * Holds the same text as SOCIAL_HOME_URL further down.
     */
    public static final String SOCIAL_URL = DEPART_URL + "/deal/newdeal/index.deal";
    /**
     * Starts null, since nothing here assigns it.
     */
    public static String G_CATE_CODE;
    public static final boolean BLOCK_MINOVO_BROWSER = false; // 브라우저를 사용할지 여부
    public static final String MAIN_URL = BASE_URL + "/Index.jsp";
    /**
     * Both start at 1, not 0. An integer division by either before the real size is stored
     * therefore returns the dividend instead of throwing.
     */
    public static int MAIN_SCREEN_WIDTH = 1, MAIN_SCREEN_HEIGHT = 1;
    public static final String TAB_TRNAD_NEWS_URL = DEPART_URL
            + "/mobilefirst/trend_news.jsp";
    public static final String TAB_EVENT_URL = DEPART_URL + "/mobilefirst/plan_event.jsp";
    /**
     * Ends in "?cate=", so a category code is appended to form the full URL.
     */
    public static final String CATEGORY_URL = BASE_URL + "/list.jsp?cate=";
    public static String LP_API_URL = DEPART_URL + "/m/api/app/appLP_new.jsp";
    public static String LP_API_ENC_URL = BASE_URL + "/api/appLP_enc.jsp";
    public static String SRP_API_URL = DEPART_URL + "/m/api/app/appSRP_new.jsp";
    public static String SRP_API_ENC_URL = BASE_URL + "/api/appSRP_enc.jsp";
    /**
     * Here LP is 1 and SRP is 2, while URLTYPE_LP and URLTYPE_SRP further down are 0 and 1. The
     * value 1 therefore means LP in this pair but SRP in the other.
     */
    public static int LPSRPLISTVO_LP = 1;
    public static int LPSRPLISTVO_SRP = 2;


    public static final String SHODA_MSG_NOT_SUPPORT_MALL = "구매내역을 지원하지 않는 쇼핑몰입니다.";
    // E
    public static final String SSL_DEPART_URL = System.getProperty("minovo.https.prefix", "https://") + SERVER_TARGET + ".pricehub.example"; // Constants2.HTTPS_PREFIX's debug setting
    /**
     * A fixed literal that follows neither SERVER_TARGET nor the https prefix property.
     */
    public static final String SSL_DEPART_M_URL = "https://m.pricehub.example";
    public static final String SSL_BASE_URL = SSL_DEPART_URL + "/mobilefirst";
    private static final String MEMBER_URL = SSL_BASE_URL + "/member";
    public static final String MEMBER_FIND_URL = MEMBER_URL + "/idpw.jsp";
    public static final String MEMBER_AUTH_URL = MEMBER_URL + "/myAuth.jsp";
    /**
     * Built on SSL_BASE_URL rather than MEMBER_URL, so the path sits under "/mobilefirst/login".
     * CERIFY_URL below has the same path, but over the plain-http BASE_URL.
     */
    public static final String MEMBER_REST_CANCEL_URL = SSL_BASE_URL
            + "/login/rest_cancel.jsp";
    /**
     * The IF_ strings carry no scheme, and the first five of them are non-final.
     */
    public static String IF_REWARD_LINK = "pricehub.example/reward/";
    public static String IF_PLANLIST_URL = "pricehub.example/mobilefirst/planlist.jsp";
    public static String IF_PLANLIST_NEW_URL = "pricehub.example/m/planlist.jsp";
    /**
     * A bare path with no host. GLOBAL_URL below contains it ("/global/m/Index.jsp"), while
     * USEDCAR_URL does not contain IF_USEDCAR_LINK.
     */
    public static String IF_GLOBAL_LINK = "/global/m/";
    public static String IF_USEDCAR_LINK = "/Redirect_resellcar.jsp";
    /**
     * IF_TREND_GUID is this string plus "?type=guide". Any text containing IF_TREND_GUID therefore
     * also contains IF_TREND_NEWS, so a contains test on the news string alone is true for both.
     */
    public static final String IF_TREND_NEWS = "pricehub.example/mobilefirst/trend_news.jsp"; // 취급 링크값 셋팅
    public static final String IF_TREND_GUID = "pricehub.example/mobilefirst/trend_news.jsp?type=guide";
    /**
     * Fixed hosts that ignore SERVER_TARGET. With the default target "m", BASE_URL_REAL equals
     * BASE_URL.
     */
    public static final String BASE_URL_DEV = "http://dev.pricehub.example/mobilefirst";
    public static final String BASE_URL_REAL = "http://m.pricehub.example/mobilefirst";

    /**
     * Int codes kept under one name, all distinct from each other, so they can share one switch
     * without duplicate labels. Each is a compile-time constant inlined into callers, so a changed
     * value reaches only code compiled afterwards.
     */
    public static final class GO_ACTIVITY {
        public static final int VIP_NOTITLE = 190426;
        public static final int LIST = 1;
        public static final int SRP = 1000;
        public static final int DETAIL = 2;
        public static final int BIG_IMAGE = 5;
        public static final int LOGIN = 6;
        public static final int SOCIAL = 7;
        public static final int SOCIAL_DETAIL = 8;
        public static final int DEPARTMENT = 9;
        public static final int DEPARTMENT_DETAIL = 10;
        public static final int EVENT_DETAIL = 11;
        public static final int ETC = 12;
        public static final int REWARD_LINK = 13;
        public static final int MAIN_TAB1 = 14;
        public static final int MAIN_TAB2 = 15;
        public static final int MAIN_TAB3 = 16;
        public static final int MAIN_TAB4 = 17;
        public static final int MAIN_TAB5 = 18;
        public static final int MAIN_TAB_EVENT = 19;
        public static final int MAIN_TAB_PLAN = 20;
        public static final int MAIN_TAB_BEST_GMARKET = 21;
        public static final int MAIN_TAB_BEST_AUCTION = 22;
        public static final int MAIN_TAB_BEST_11ST = 23;
        public static final int EMONEY = 24;
        public static final int EMONEY_SUB = 25;
        public static final int MAIN_TAB_NEWS = 27;
        public static final int MAIN_TAB_GUIDE = 28;
        public static final int OVERSEAS = 29;
        public static final int MYMENU = 30;
        public static final int REBORNCAR = 31;
        public static final int ENURIMART_HOME = 32;
        public static final int ENURIMART_CART = 33;
        public static final int ENURIMART_VIP = 34;
        public static final int ENURIMART_VIP_DETAIL = 35;
        public static final int ENURIMART_LP = 36;
        public static final int ENURIMART_SRP = 37;
        public static final int SHOPPINGMALL_LOGIN = 38;
        public static final int MY_ALARM_ACTIVTY = 39;
        public static final int SETTTING = 40;
        public static final int SHOPING_REPORT = 41;
        public static final int GO_NBTPAGE = 42;
        public static final int WEBVIEW_WITH_TITLE = 45;
        public static final int BRANDSTORE_LIST = 46;
        public static final int BRANDSTORE_RECOM = 47;
        public static final int SEARCH_PAGE = 48;
        public static final int RENEWAL_CATEMENU = 49;
        public static final int WINE_LIST = 50;
        public static final int WINE_DETAIL = 51;
        public static final int GNB_ACTIVTY = 160823;
        public static final int SUBSCRIPTION_LIST = 52;
        public static final int MAIN_TAB_MART = 3100;
        public static final int MAIN_TAB_BESTDEAL = 3102;
        public static final int CPP = 3103;
        public static final int PLAN = 3049;
        public static final int LOGIN_SUB = 3096;
        public static final int CATEGORY_APP = 100;


        //Push
        public static final int NEWSLISTPAGE = 6003;
        public static final int MAIN_TAB_SHOPPINGNEWS = 5000;
        public static final int MAIN_TAB_PICK = 5005;
        public static final int PUSH_PUBLIC_LIST = 5004;
        public static final int MAIN_TAB_SEASON = 5003;
        public static final int MAIN_TAB_GALRIVAN = 4000;
        public static final int MAIN_TAB_MYECLUB = 5007;
        public static final int PUSH_PRIVATE_LIST = 5006;
        public static final int MAIN_TAB_ECLUB = 5011;
        public static final int TRACKING_DETAILS = 5008;
        public static final int SHOPPIMGNALL_CONNECT = 5009;

        //Zzim
        public static final int ZZIMPAGE = 5010;

        public static final int PUSH_SHOPPING_KNOW = 7000;
        public static final int PUSH_SHOPPING_KNOW_SUB = 7001;
        public static final int LOGIN_TITLE = 61;
        public static final int MAIN = 4;
        /**
         * 9286 is also the value of the outer LOGIN_REWARD_RESULT, so an int holding 9286 equals
         * both constants.
         */
        public static final int FAQ = 9286;

    }

    public static final boolean SNSLOGIN_TEST = false;
    public static final String COOKIEDOMAIN = ".pricehub.example";
    public static final String COOKIEDOMAIN_DEV = "dev.pricehub.example";
    public static final String DATABASE_ENUR_LOGIN_COOKIE = "DDEEWSC2434";
    // BASE URL S
    public static final String SOCIAL_HOME_URL = DEPART_URL + "/deal/newdeal/index.deal";

    ///////////////////////////////////////////////////////////////////
    public static final String SEARCH_KEYWORD_RANK = DEPART_URL + "/lsv2016/ajax/getSearch_Keyword_Rank_ajax.jsp";
    public static final String SEARCH_KEYWORD_RELATIVE = DEPART_URL + "/mobilefirst/ajax/AjaxAutoMake.jsp";
    public static final String LOGO_URL = BASE_URL + "/http/json/shopMainLogo.json";
    public static final String GLOBAL_URL = DEPART_URL + "/global/m/Index.jsp?freetoken=global";
    public static final String USEDCAR_URL = DEPART_URL + "/enuricar/m/list.jsp?freetoken=reborncar";
    /**
     * Ends in "?", so query parameters are appended directly. MAIN_HOME_RELATEGOODS_ALLLIST,
     * URL_ALL_BESTDEAL_GOODS_API and EMONEY_URL end the same way.
     */
    public static final String ENURIMART_BRIDGE = DEPART_URL + "/mart/portal.jsp?";
    public static final String ENURIMART_VIP_URL = DEPART_URL + "/mart/vip.jsp";
    /**
     * Ends in "keyword=" and applies no encoding. A keyword appended as-is must already be
     * URL-encoded if it holds spaces or non-ASCII text.
     */
    public static final String SEARCH_URL = BASE_URL + "/search.jsp?keyword=";
    public static final String ROWURLMOVE = "/mobilefirst/rawUrlMove.jsp?shopUrl=";
    public static final String SMARTURL = "/mobilefirst/minPriceDiffList.jsp?pd=";
    public static final String EVENT_PLAN_LIST_URL = BASE_URL_NEW + "/planlist.jsp?t=";
    public static final String LOGIN_ADULT_URL = BASE_URL + "/login/adult.jsp";
    public static final String CERIFY_URL = BASE_URL + "/login/rest_cancel.jsp";
    public static final String RECENT_GOODS_URL = BASE_URL + "/resentzzim/resentzzimList.jsp";
    /**
     * RECENT_GOODS_URL_NEW sits under BASE_URL_NEW ("/m"), while RECENT_GOODS_URL above sits under
     * BASE_URL ("/mobilefirst").
     */
    public static final String RECENT_GOODS_URL_NEW = BASE_URL_NEW + "/recent/recentList.jsp";
    /**
     * Ends in "goodscode=", so a goods code is appended.
     */
    public static final String MODELNO_FROM_BARCODE_URL = BASE_URL + "/ajax/getBookISBN_Modelno_ajax.jsp?goodscode=";
    public static final String VIP_URL = DEPART_URL + "/m/vip.jsp";
    /**
     * Chosen once at class initialization by a substring test. Any target containing "dev" selects
     * the dev JSON; anything else, including the default "m", selects the real one. Both choices
     * are fixed hosts and do not embed SERVER_TARGET.
     */
    public static final String SERVER_CATEGORY_ALL = SERVER_TARGET.contains("dev") ?
            "http://dev.pricehub.example/gnb/json/2022_Mobile_Itg_GNB_dev.json"
            : "http://m.pricehub.example/gnb/json/2022_Mobile_Itg_GNB_real.json";
    /**
     * DEPART_URL + "/mobilefirst" is the same prefix as BASE_URL, so this equals BASE_URL +
     * "/ajax/appAjax/getDefine_NufariLib.jsp".
     */
    public static final String SERVER_DEFINE = DEPART_URL + "/mobilefirst/ajax/appAjax/getDefine_NufariLib.jsp";
    public static final String SERVER_VERSION_URL = BASE_URL + "/ajax/appAjax/getServerInfo_new_ajax.jsp";
    public static final String SERVER_EXTRATAB_URL = BASE_URL + "/ajax/appAjax/getDefine_new_Extra_ajax.jsp";
    /**
     * Spells out the DEPART_URL prefix by hand, so it tracks SERVER_TARGET the same way DEPART_URL
     * does.
     */
    public static final String SERVER_SEARCH_EXCEPTION = "http://" + SERVER_TARGET + ".pricehub.example/common/js/exception_keyword.js";
    public static final String SERVER_CATEGORY_INFO_JSON = BASE_URL + "/api/app/app_category_info.json";
    /**
     * A format template with one %s, which String.format(NEW_CPP_URL, value) replaces. Used
     * without formatting, the literal "%s" stays in the URL.
     */
    public static final String NEW_CPP_URL = BASE_URL + "/http/json/cppAppJson_2022_%s.json";

    public static final String SCHEME_EVENT_DETAIL = "eventdetailurl";
    public static final String SCHEME_EVENT_URL = "eventurl";
    public static final String CLOSE_EVENT_TUTO = "enurieventurl://tutoclose";

    public static final String FRAGMENT_SEND_URL = "url";
    public static final String FRAGMENT_SEND_STRING = "str";
    public static final String FRAGMENT_SEND_STRING2 = "str2";
    public static final String FRAGMENT_SEND_TABTYPE = "tab";
    public static final String FRAGMENT_SEND_INDEX = "index";
    public static final String FRAGMENT_SEND_BOTTOMTABTYPE = "bottomtab";
    public static final String FRAGMENT_SEND_ID = "id";
    public static final String FRAGMENT_SEND_LISTID = "listid";
    public static final String FRAGMENT_SEND_ROOTLAYOUTID = "rootid";
    public static final String FRAGMENT_SEND_WEBVIEWID = "webviewid";
    public static final String FRAGMENT_SEND_GASCREEN = "gascreen";


    /**
     * This group skips 3, 7 and 9 to 11. RECYCLE_TYPE_MAIN_CATE shares 0 with RECYCLE_TYPE_HEADER
     * and RECYCLE_TYPE_SHOPPINGNEWS_HEADER, so these groups stay distinct only within one group.
     */
    public static final int RECYCLE_TYPE_MAIN_CATE = 0;
    public static final int RECYCLE_TYPE_MAIN_AD_PAGER = 1;
    public static final int RECYCLE_TYPE_MAIN_AD_EVENTBAR = 2;


    public static final int RECYCLE_TYPE_MAIN_RECOMMAND_GOODS_TITLE = 4;
    public static final int RECYCLE_TYPE_MAIN_DEFAULT_CELL = 5;
    public static final int RECYCLE_TYPE_MAIN_BEST_CELL = 6;
    public static final int RECYCLE_TYPE_MAIN_CM_CELL = 8;
    public static final int RECYCLE_TYPE_MAIN_CM_SCROLL_CELL = 80;
    public static final int RECYCLE_TYPE_MAIN_MIDDLE_AD = 131;
    public static final int RECYCLE_TYPE_MAIN_DEFAULT_EVENT_CELL = 12;
    public static final int RECYCLE_TYPE_MAIN_DEFAULT_GUIDE_CELL = 13;
    public static final int RECYCLE_TYPE_MAIN_DEAL_BIG = 20;
    public static final int RECYCLE_TYPE_MAIN_DEAL_SMALL = 21;
    public static final int RECYCLE_TYPE_MAIN_BRANDNEWCAR_CELL = 3334;


    /**
     * These and the RECYCLER_TYPE_MAIN_SUBSCRIP values, 3335 to 3340, follow
     * RECYCLE_TYPE_MAIN_BRANDNEWCAR_CELL's 3334 without overlap.
     */
    public static final int RECYCLER_TYPE_MAIN_PERSONAL_BANNER = 3335;
    public static final int RECYCLER_TYPE_MAIN_PERSONAL_GOODS = 3336;

    public static final String SF_OBJECTTYPE_EMPTY = "Empty";
    public static final String SF_OBJECTTYPE_CATEGORY_TEMP = "CATEGORY_TEMP";
    public static final String SF_OBJECTTYPE_CATEGORY = "CATEGORY";  //3 뎁스 카테고리
    public static final String SF_OBJECTTYPE_CUSTOM = "CUSTOM";
    public static final String SF_OBJECTTYPE_PRICE = "PRICE";
    public static final String SF_OBJECTTYPE_BRAND = "BRAND";
    public static final String SF_OBJECTTYPE_FACTORY = "FACTORY";
    public static final String SF_OBJECTTYPE_DISCOUNT = "DISCOUNT";
    /**
     * Names and values are crossed. SF_OBJECTTYPE_RECOMMANDBRAND holds "REQBRAND", while
     * SF_OBJECTTYPE_CORE holds "RECOMMANDBRAND", so a match on text goes by the value, not the
     * name.
     */
    public static final String SF_OBJECTTYPE_RECOMMANDBRAND = "REQBRAND";
    public static final String SF_OBJECTTYPE_CORE = "RECOMMANDBRAND";
    public static final String SF_OBJECTTYPE_INSEARCH = "INSEARCH";
    public static final String SF_OBJECTTYPE_BBSSCORE = "BBSSCORE";
    public static final String SF_OBJECTTYPE_DELIVERY_TYPE = "DELIVERY";

    public static final int RECYCLER_TYPE_MAIN_SUBSCRIPHEADER = 3337;
    public static final int RECYCLER_TYPE_MAIN_SUBSCRIPTEMPTY = 3338;
    public static final int RECYCLER_TYPE_MAIN_SUBSCRIPTITEM = 3339;
    public static final int RECYCLER_TYPE_MAIN_SUBSCRIPTITEMADD = 3340;


    public static final int RECYCLE_TYPE_HEADER = 0;
    public static final int RECYCLE_TYPE_BODY = 1;
    /**
     * The sentinels NONE, ERROR and FOOTER are negative, so they never equal any of the positive
     * view-type codes.
     */
    public static final int RECYCLE_TYPE_NONE = -1;
    public static final int RECYCLE_TYPE_ERROR = -100;
    public static final int RECYCLE_TYPE_FOOTER = -200;
    /**
     * Every RECYCLE_TYPE_LP_ and RECYCLE_TYPE_SRP_ value, and every 71xxx code, is distinct and at
     * least 40000. They therefore never collide with the small main-screen values.
     */
    public static final int RECYCLE_TYPE_LP_EMPTYHEADER = 40000;
    public static final int RECYCLE_TYPE_LP_CARD = 50001;
    public static final int RECYCLE_TYPE_LP_CARD_PLNO = 51001;
    public static final int RECYCLE_TYPE_LP_CARD_NOTCOMPARE = 51002;
    public static final int RECYCLE_TYPE_LP_CARD_SMALL = 50008;
    public static final int RECYCLE_TYPE_LP_CARD_SMALL_PLNO = 51008;
    public static final int RECYCLE_TYPE_LP_CARD_SMALL_SRPPLNO = 51009;
    public static final int RECYCLE_TYPE_LP_CPC_GALLERY = 54002;
    public static final int RECYCLE_TYPE_LP_CPC_LIST_SMALL = 54011;
    public static final int RECYCLE_TYPE_LP_MISE = 50030;
    public static final int RECYCLE_TYPE_LP_DTYPE_CARD = 80009;
    public static final int RECYCLE_TYPE_LP_DTYPE_CARD_EXTEND = 80010;
    public static final int RECYCLE_TYPE_LP_PAGE = 50003;
    public static final int RECYCLE_TYPE_LP_OPTION_SELECT = 50005;
    public static final int RECYCLE_TYPE_LP_POWER_SPONSOR = 50010;
    public static final int RECYCLE_TYPE_LP_POWER_SHOPPING = 50011;
    public static final int RECYCLE_TYPE_LP_SPACE = 90030;
    public static final int RECYCLE_TYPE_LP_SUPERTOP = 71004;
    public static final int RECYCLE_TYPE_LP_EMPTY = 50020;
    public static final int RECYCLE_TYPE_LP_GOOGLE_ADS = 54003;
    public static final int RECYCLE_TYPE_SPP_CATEMAP = 53000;


    /**
     * RECYCLE_TYPE_SHOPPINGNEWS_TOP_IMAGE and RECYCLE_TYPE_NEWS_BODY both equal 5, and this header
     * equals RECYCLE_TYPE_HEADER's 0. A view-type switch cannot tell equal values apart.
     */
    public static final int RECYCLE_TYPE_SHOPPINGNEWS_HEADER = 0;
    public static final int RECYCLE_TYPE_SHOPPINGNEWS_BODY_HEADER = 2;
    public static final int RECYCLE_TYPE_SHOPPINGNEWS_TOP_IMAGE_LIST = 3;
    public static final int RECYCLE_TYPE_SHOPPINGNEWS_BODY = 4;
    public static final int RECYCLE_TYPE_SHOPPINGNEWS_TOP_IMAGE = 5;
    public static final int RECYCLE_TYPE_SHOPPINGBBS_TOP_IMAGE = 13;
    public static final int RECYCLE_TYPE_NEWS_BODY = 5;

    /**
     * Together with RECYCLE_TYPE_SHOPPINGBBS_TOP_IMAGE (13), these fill 10 to 15 without repeats.
     */
    public static final int RECYCLE_TYPE_SHOPPINKNOW_MENU = 10;
    public static final int RECYCLE_TYPE_SHOPPINKNOW_BBSNURI = 11;
    public static final int RECYCLE_TYPE_SHOPPINKNOW_BANNER = 12;
    public static final int RECYCLE_TYPE_SHOPPINKNOW_ENURITV = 14;
    public static final int RECYCLE_TYPE_SHOPPINKNOW_HOTCLIP = 15;

    //NEW SRP
    public static final int SRP2_CATE_TITLE = 0;
    public static final int SRP2_MIDDLE_CATE_TITLE = 1;
    public static final int SRP2_SMALL_CATE = 2;
    public static final int SRP2_BRAND_TITLE = 3;
    public static final int SRP2_FACTORY_TITLE = 4;
    public static final int SRP2_DETAIL_SEARCH_TITLE = 5;
    public static final int SRP2_MIDDLE_CATE = 10;
    /**
     * 30 is above every SRP2 value; the largest is SRP2_MIDDLE_CATE at 10.
     */
    public static final int SRP2MAX = 30;


    public static final int GARDANIX_SUB_RESULT = 6000;

    public static final int RECYCLE_TYPE_LP_VISIBLE_GONE = 50021;
    public static final int RECYCLE_TYPE_LP_SOCIAL = 50006;
    public static final int RECYCLE_TYPE_LP_CARD_SMALL_SPON_BTYPE = 57000;
    public static final int RECYCLE_TYPE_LP_CARD_SPON_BTYPE = 57001;
    public static final int RECYCLE_TYPE_LP_CARD2_SPON_BTYPE = 57002;
    public static final int RECYCLE_TYPE_LP_INFOAD_CONTENT = 70000;
    public static final int RECYCLE_TYPE_LP_EMPTY_RECOMMEND = 50040;
    public static final int RECYCLE_TYPE_LP_GO_SRP = 50060;
    public static final int RECYCLE_TYPE_LP_TOP_AD = 71000;
    public static final int RECYCLE_TYPE_LP_CENTER_AD = 71001;
    /**
     * Negative, like RECYCLE_TYPE_FOOTER, so it stays clear of the positive LP codes.
     */
    public static final int RECYCLE_TYPE_FOOTER_AD = -72000;

    public static final int OPEN_RECYCLE_TYPE_LP_CPC_LIST = 71014;


    public static final int RECYCLE_TYPE_SRP_CARD = 60001;
    public static final int RECYCLE_TYPE_SRP_CARD_PLNO = 61001;
    public static final int RECYCLE_TYPE_SRP_CARD_SMALL = 60008;
    public static final int RECYCLE_TYPE_SRP_CARD_SMALL_PLNO = 61008;
    public static final int RECYCLE_TYPE_SRP_LINKAGE_KEYWORD_COMMON = 60000;
    public static final int RECYCLE_TYPE_SRP_SIMILAR_KEYWORD_COMMON = 60002;
    public static final int RECYCLE_TYPE_SRP_SIMILAR_KEYWORD_EMPTY = 60003;
    public static final int RECYCLE_TYPE_SRP_OPTION_SELECT = 51006;
    public static final int RECYCLE_TYPE_SRP_TYPE_AB = 61020;
    public static final int RECYCLE_TYPE_SRP_TYPE_C = 61030;
    public static final int RECYCLE_TYPE_SRP_LINKAGE_KEYWORDLIST = 51007;
    public static final int RECYCLE_TYPE_SRP_CATE_CARD = 61010;
    public static final int RECYCLE_TYPE_SRP_TOP_AD = 71002;
    public static final int RECYCLE_TYPE_SRP_USEDCAR = 71003;

    public static final int SRPCATE_TYPE = 8;

    public static final int RECYCLE_TYPE_BRAND_OF_MONTH = 71022;
    public static final int RECYCLE_TYPE_CPC_GRID = 71013;
    public static final int RECYCLE_TYPE_ADSHOPPINGLIST = 71010;
    public static final int RECYCLE_TYPE_ADSHOPPINGLIST_GRID = 71011;
    public static final int RECYCLE_TYPE_BRANDSTORELIST = 71024;
    public static final int RECYCLE_TYPE_COUPANG_CPC_TAIL = 71023;
    public static final int RECYCLE_TYPE_MAKESHOP_LIST = 71008;
    public static final int RECYCLE_TYPE_MAKESHOP_GALLERY = 71009;
    public static final int RECYCLE_TYPE_BRAVATEC_MIDDLECATE = 71006;
    public static final int RECYCLE_TYPE_BRAVATEC_CATESPECSELECTOR = 71005;
    public static final int RECYCLE_TYPE_BRAVATEC_CATEMAP = 71018;
    public static final int RECYCLE_TYPE_BRAVATEC_HEADER = 71007;
    public static final int RECYCLE_TYPE_BRAVATEC_FILTERVIEW = 71016;
    public static final int RECYCLE_TYPE_BRAVATEC_VIEWSUBTITLE = 71017;
    public static final int RECYCLE_TYPE_BRAVATEC_FILTERVIEWHEADER = 71020;
    public static final int RECYCLE_TYPE_BRAVATEC_SORTVIEWSUBTITLE = 71019;


    /**
     * NONE_BODY stands apart at 1000. From E_BODY on, the letter codes and the LIST_ codes share
     * values: E_BODY equals LIST_ROLLING (54), F_BODY equals LIST_TITLE (55), and H_BODY equals
     * LIST_ITEM (56). The two sets cannot be case labels in the same switch.
     */
    public static final int RECYCLE_GALRIVAN_NONE_BODY = 1000;
    public static final int RECYCLE_GALRIVAN_A_BODY = 50;
    public static final int RECYCLE_GALRIVAN_B_BODY = 51;
    public static final int RECYCLE_GALRIVAN_C_BODY = 52;
    public static final int RECYCLE_GALRIVAN_D_BODY = 53;
    public static final int RECYCLE_GALRIVAN_E_BODY = 54;
    public static final int RECYCLE_GALRIVAN_F_BODY = 55;
    public static final int RECYCLE_GALRIVAN_H_BODY = 56;
    public static final int RECYCLE_GALRIVAN_LIST_ROLLING = 54;
    public static final int RECYCLE_GALRIVAN_LIST_TITLE = 55;
    public static final int RECYCLE_GALRIVAN_LIST_ITEM = 56;
    public static final int RECYCLE_GALRIVAN_LIST_AD_GO = 57;
    public static final int RECYCLE_GALRIVAN_LIST_NEWS = 58;
    public static final int RECYCLE_GALRIVAN_LIST_NEWS_MORE = 59;
    public static final int RECYCLE_GALRIVAN_LIST_AD_TEXT = 60;
    public static final int RECYCLE_GALRIVAN_LIST_LINE = 61;

    public static final boolean PUBLICAPI_SECURITY = false;
    public static final boolean PURCHASEDB_PAGING = false;
    public static final int SPLASH_DELAY = 2000;
    /**
     * A Play Store market: URI with the package id com.minovo.android.
     */
    public static final String MARKET_URI = "market://details?id=com.minovo.android";

    /**
     * These thirteen codes are distinct and all below 65536, so each fits in 16 bits.
     */
    public static final int LOGIN_RESULT = 5055;
    public static final int LOGIN_NEED_ADULT = 9431;
    public static final int LOGIN_ADULT_RESULT = 9432;
    public static final int LOGIN_REWARD_RESULT = 9286;
    public static final int LOGIN_TRACKING_RESULT = 9287;
    public static final int LOGIN_MAINTAB_RESULT = 9288;
    public static final int TNK_RESULT_COMPLETE = 9445;
    public static final int FOOTER_LOGIN_LOGOUT = 9433;
    public static final int LOGIN_PUSH_PERSONALLIST = 9444;
    public static final int MYMENU_REFRESH = 602;
    public static final int LOGIN_ZZIM_RESULT = 8534;
    public static final int VIP_REFRESH = 1983;
    public static final int REFRESH_MINPRICEALARM = 8466;
    ///////////////////////////////////////////////////////////////////
    public static int DEAL_WIDTH = 720, DEAL_HEIGHT = 300;
    public static final int COMMON_DIALOG_TYPE_VERIFICATION = 51;
    public static final String PROPERTY_APP_VERSION = "appVersion";
    public static final String PROPERTY_REG_ID_LOG_YN = "registration_id_YN";
    public static final String PROPERTY_REG_ID = "registration_id";
    /**
     * Four distinct values, 0, 1, 100 and 1000, so no two of these states compare equal.
     */
    public static final int SENDPUSH_NONE = 0;
    public static final int SENDPUSH_START = 1;
    public static final int SENDPUSH_NO_ID_COMPLETE = 100;
    public static final int SENDPUSH_YES_ID_COMPLETE = 1000;
    /**
     * RECENT_MODE is defined as LIST_TYPE, and SEARCH_RESULT is also 1, so an int of 1 equals all
     * three.
     */
    public static final int LIST_TYPE = 1;
    public static final int RECENT_MODE = LIST_TYPE;
    public static final int DETAIL_MODE = 2;
    public static final int SEARCH_MODE = 0;
    public static final int SEARCH_RESULT = 1;
    /**
     * FB_STYLE is 3, a value none of the FB_STYLE_ constants below uses (they are 0, 1, 2, 4 and
     * 9). SRPCATE_STYLE (5) also differs from SRPCATE_TYPE (8).
     */
    public static final int CATE_STYLE = 6, FB_STYLE = 3;
    public static final int LPCATE_STYPE = 7;
    public static final int SRPCATE_STYLE = 5;

    // Requets Code
    public static final int NONE_TYPE = 0;

    public static final int CATESELECTACTIVITY_RESULT = 1117;
    public static final int ZZIMACTIVITY_RESULT = 2799;
    public static final int GALLARY_TYPE = 2;
    public static final int HEIGHT_TYPE_COMPAIRWIDTH = 360;
    public static final int FILE_UPLOAD_RESULT1 = 850;
    public static final int FILE_UPLOAD_RESULT2 = 851;
    public static final int FILE_UPLOAD_MULTIPART = 852;
    /**
     * Main-cell kinds run from -1 (none) through 8 without gaps. MAIN_CELL_TYPE_PLAN_SCROLL, at
     * 50, sits outside that run.
     */
    public static final int MAIN_CELL_TYPE_NONE = -1;
    public static final int MAIN_CELL_TYPE_TRANDPICKUP = 0;    // 트랜드 픽업
    public static final int MAIN_CELL_TYPE_DEPARTMENT = 1;        // 백화점
    public static final int MAIN_CELL_TYPE_SOCIAL = 2;        // 소셜 쇼핑
    public static final int MAIN_CELL_TYPE_PRICECOMPARISE = 3; // 가격비교
    public static final int MAIN_CELL_TYPE_EVENT = 4;        // 이벤트
    public static final int MAIN_CELL_TYPE_PLAN = 5;        // 기획전
    public static final int MAIN_CELL_TYPE_BEST = 6;        // 베스트
    public static final int MAIN_CELL_TYPE_N = 7;        // N
    public static final int MAIN_CELL_TYPE_GUIDE = 8;        // 쇼핑 가이드
    public static final int MAIN_CELL_TYPE_PLAN_SCROLL = 50;
    // CATE
    public static final int MAIN_CELL_BOTTOM_TYPE_ONE_CATE = 0;        // 카테고리 TYPE 1
    public static final int MAIN_CELL_BOTTOM_TYPE_TWO_CATE_PRICECNT = 1;  // 카테고리 TYPE 2
    public static final int MAIN_CELL_BOTTOM_TYPE_TWO_STAR_PRICECNT = 2;    // 카테고리 TYPE 3
    public static final int MAIN_CELL_BOTTOM_TYPE_TWO_SECTION_PRICECNT = 3;    // 카테고리 TYPE 4
    // SPEC
    public static final int SELECT_NONE = -1;
    public static final int SELECT_FACTORY = 0;
    public static final int SELECT_BRAND = 1;
    public static final int SELECT_SPEC = 2;
    public static final int SELECT_CATE = 3;
    public static final int SELECT_PRICE = 4;
    public static final int SELECT_INKEYOWRD = 5;
    public static final int SELECT_BRAVATEC = 6;
    public static final int SELECT_CORESPEC = 7;
    public static final int SELECT_REQBRAND = 8;
    public static final int SELECT_SPEC_COLOR = 9;
    public static final int SELECT_DISCOUNT = 10;
    public static final int SELECT_DELIVERY = 11;
    public static final int SELECT_BBSSCORE = 12;

    public static final int SELECT_INLIST_FACTORY = 13;
    public static final int SELECT_INLIST_BRAND = 14;
    public static final int SELECT_INLIST_SPEC = 15;
    public static final int SELECT_INLIST_FACTORY_CD = 16;

    public static final int SUBSCRIPTION_SIZE = 200;

    /**
     * Starts at 0, meaning no Intent flags, until code assigns it.
     */
    public static int FLAGSET;
    /**
     * FLAG_RECEIVER_REPLACE_PENDING (0x20000000) and FLAG_ACTIVITY_CLEAR_TOP (0x04000000) share no
     * bit, so their sum equals their OR, 0x24000000. 0x20000000 is also FLAG_ACTIVITY_SINGLE_TOP,
     * so on an activity Intent this acts as single-top plus clear-top.
     */
    public static final int MAINFLAGSET = Intent.FLAG_RECEIVER_REPLACE_PENDING + Intent.FLAG_ACTIVITY_CLEAR_TOP;
    /**
     * FLAG_ACTIVITY_NO_HISTORY is 2^30 (0x40000000), a single bit, so OR-ing it with flags that lack that bit
     * adds exactly one flag. Not final, so it can be reassigned.
     */
    public static int FLAGSET_VIP = Intent.FLAG_ACTIVITY_NO_HISTORY;

    /**
     * Key strings. LIST_P_KEYWORD and SEARCH_KEYWORD below both hold "keyword", so they are
     * interchangeable.
     */
    public static final String LIST_CATE = "cate";
    public static final String LIST_P_KEYWORD = "keyword";
    public static final String LIST_P_CATEGORY = "category";
    public static final String LIST_P_INLIST_BRAND = "inlist_brand";
    public static final String LIST_P_INLIST_FACTORY = "inlist_factory";
    public static final String LIST_P_INLIST_FACTORY_CODE = "inlist_f";
    public static final String LIST_P_INLIST_SPEC = "inlist_spec";
    public static final String LIST_P_IN_KEYWORD = "in_keyword";
    public static final String LIST_P_ISRESEARCH = "IsReSearch";
    public static final String LIST_P_PAGENUM = "pageNum";
    public static final String LIST_P_PROCTYPE = "procType";
    public static final String SEARCH_KEYWORD = "keyword";

    public static final String DETAIL_MODELNO = "modelno";

    public static final int GOOGLEPLAY_RESULT = 1119;
    public static final int ENURIMART_VIP_RETURNCODE = 89;
    public static final int ENURIMART_ACTIVITY_RESULT = 8878;
    ///////////////////////////////////////////////////////////////////
    public static final String CATEGORY_NAME = "name";
    public static final String DEPARTMENT_URL = "departurl";
    public static final String NEWS_URL = "newsurl";
    public static final String ETC_URL = "etcurl";
    public static final String EXTRA_MESSAGE = "message";
    public static final String EVENT_PLAN_LIST = "eventplanid";
    public static final String ZZIM_FOLDER = "folder";
    /**
     * 710 and 711 are adjacent, and no other code in this class reuses them.
     */
    public static final int ZZIM_FOLDER_MANAGER = 710;
    public static final int ZZIM_FOLDER_CHANGED = 711;
    /**
     * The zzim URLs hang off DEPART_URL + "/m", while the two push URLs below use BASE_URL, so
     * their paths differ in "/m" versus "/mobilefirst".
     */
    public static final String ZZIMLIST_URL = DEPART_URL + "/m/api/requestZzimList.jsp";
    public static final String ZZIM_MANAGE_URL = DEPART_URL + "/m/zzim/zzimFolderList.jsp";
    public static final String ZZIM_FOLDER_MOVE_URL = DEPART_URL + "/m/api/requestZzimMoveFolder.jsp";
    public static final String PUSH_PERSONAL_URL = BASE_URL + "/api/requestPersonalMessageList.jsp";
    public static final String PUSH_COMMON_URL = BASE_URL + "/api/requestNewsBoxList.jsp";
    public static final String KNOWCOM_URL = DEPART_URL + "/knowcom/index.jsp";
    public static final String KNOWCOM_DETAIL_URL = DEPART_URL + "/knowcom/detail.jsp?kbno=";
    public static final String URL_ALL_BESTDEAL_GOODS_API = BASE_URL + "/api/getBestDealGoods.jsp?";
    public static final String SOCIALMOA_URL = "socialurl";

    public static final String LOGINFAILALERTVISIBLE = "LOGINFAIL_ALERT_VISIBLE";
    public static final String LOGIN_FAIL = "fail";

    public static final boolean isMartEnabled = true;

    public static final String FRAGMENT_MAIN_LIST_URL = BASE_URL + "/http/appMainMake_2022.jsp";
    public static final String SHOPPING_CLOUD_SHOPCODE_MAP = BASE_URL + "/http/json/shopCodeList.json";

    /* FRAGMENT S */
    public static final String FRAGMENT_GARDANIX_DATA_URL = BASE_URL + "/http/appGardaNixMake_2019.jsp";


    //Tnk 광고 카테고리 별 url S
    public static final String TNK_PID_KEY = "YOUR_TNK_PID_KEY";
    /**
     * Both point to a fixed external host and are independent of SERVER_TARGET.
     */
    public static final String TNK_ALL_LIST_URL = "http://api2.tnkfactory.com/tnk/ad.offerlist.main"; // 전체 캠페인 리스트
    public static final String TNK_QUERYJOIN_URL = "http://api2.tnkfactory.com/tnk/ad.queryjoin.main"; // 캠페인 상세 보기

    /**
     * 3 is skipped between SEARCH and SPEC, and CATE is 9, so these values are not a dense 0-based
     * range.
     */
    public static final int FB_STYLE_FACTORY = 0, FB_STYLE_BRAND = 1, FB_STYLE_SEARCH = 2,
            FB_STYLE_SPEC = 4, FB_STYLE_CATE = 9;

    public static final int URLTYPE_LP = 0;
    public static final int URLTYPE_SRP = 1;
    public static final int URLTYPE_NONE = -1;

    public static final String SHOPPINGMALLLOGINFAILCOUNTER = "SHOPPINMALL_LOGINFAIL";


    public static final String SHOPPINGNEWSLIST_GACATEGORY_NEWS = "mf_쇼핑뉴스";
    public static final String SHOPPINGNEWSLIST_GACATEGORY_SHOPPINGTIP = "mf_쇼핑팁";


    public static final String PROPERTY_APP_UPGRADE_STATE = "upstate";

    /**
     * Non-final and false by default.
     */
    public static boolean IS_GOOGLE_ADS_ENABLE = false;

    ///////////////////////////////////////////////////////////////////

    ///////////////////////////////////////////////////////////////////

    /* FRAGMENT E */

    ///////////////////////////////////////////////////////////////////

    // 구매내역
    public static final String SHODA_MSG_DONT_LIBRARY_ACCESS = "구매내역이 업데이트 되지 않았습니다.";
    ///////////////////////////////////////////////////////////////////
    ///////////////////////////////////////////////////////////////////
    public static final String MY_BRAND_NEW_CAR = "http://auto.pricehub.example/m/market/score?freetoken=reborncar&app=Y";


    public static final String MAIN_FRAGMENT_SETPERSONAL = "PER39458SJZ";
    public static final String SAVE_FILE_DEFINE = "d279900128";
    public static final String SAVE_FILE_CATEGORY = "c750519286";
    public static final String SAVE_FILE_CATEGORY_NEW = "c20220627";
    public static final String SAVE_HOME_PERSONAL = "3984UIJKFDLKA";
    public static final String SAVE_HOME_PERSONAL_SEX = "495KLSJCMLA";
    public static final String SAVE_FILE_EXTRATAB = "8dej392sd2017";
    public static final String SAVEFILEHEADER_BEST = "bestjson_";

    // 추천상품관련리스트
    public static final String MAIN_HOME_RELATEGOODS_ALLLIST = DEPART_URL + "/m/renew2020/include/relateGoodsAll.jsp?";
    /**
     * Uses "/mobilenew" under DEPART_URL, a different path tree from the "/m" and "/mobilefirst"
     * URLs elsewhere.
     */
    public static final String MAIN_HOME_MAINBANNERS = DEPART_URL + "/mobilenew/gnb/category/mainBanner.json";

    public static final String BRAVATEC_DATATYPE_CATEGORY = "Category";
    public static final String BRAVATEC_DATATYPE_CUSTOM = "CustomList";
    public static final String BRAVATEC_DATATYPE_BRANDLIST = "BrandList";
    public static final String BRAVATEC_DATATYPE_PRICERANGE = "PriceHistogramList";
    public static final String BRAVATEC_DATATYPE_COLORMAP = "ColorList";
    public static final String BRAVATEC_DATATYPE_FACTORY = "FactoryList";
    public static final String BRAVATEC_DATATYPE_DISCOUNT = "DiscountList";

    /**
     * Six ARGB ints computed by Color.parseColor during class initialization. A "#rrggbb" string
     * gets full alpha, so "#19aae3" becomes 0xFF19AAE3. The array is final but its elements are
     * not, so any code can overwrite a color.
     */
    public static final int[] PIE_CHART_COLOR_CATE = {Color.parseColor("#19aae3"), Color.parseColor("#4f98c5"), Color.parseColor("#065ca9"), Color.parseColor("#5c31d6"), Color.parseColor("#94ca48"), Color.parseColor("#3bb778")};

    /**
     * Uses the same "dev" substring test as SERVER_CATEGORY_ALL. The dev branch calls a JSP with
     * devflag=Y&deviceflag=M and the other reads a JSON file; neither embeds SERVER_TARGET.
     */
    public static final String FRAGMENT_PLANLIST_DATA_URL = SERVER_TARGET.contains("dev")
            ? "http://dev.pricehub.example/pick/api/getExhData.jsp?devflag=Y&deviceflag=M"
            : "http://m.pricehub.example//m/api/main/getExhData.json";
    public static final String FRAGMENT_TIPALL_DATA_URL = BASE_URL + "/api/main/shoptipTab_all.jsp";
    public static final String FRAGMENT_NEWSALL_DATA_URL = BASE_URL + "/api/main/newsTab_all.jsp";
    /** The news tab's list (newsTab_top, newsTab_bottom, category_tip): the all-news list's data. */
    public static final String FRAGMENT_SHOPPINGNEWS_DATA_URL = FRAGMENT_NEWSALL_DATA_URL;
    public static final String FRAGMENT_NEWS_TOP_URL = BASE_URL + "/http/json/getNews_top.json";
    public static final String FRAGMENT_NEWSEST_TOP_URL = BASE_URL + "/http/json/getNews_list.json";
    /**
     * The four getNews_cate_0N URLs are gathered into FRAGMENT_NEWS_ALL below, in order 01 to 04.
     */
    public static final String FRAGMENT_NEWS_DIGITAL_TOP_URL = BASE_URL + "/http/json/getNews_cate_01.json";
    public static final String FRAGMENT_NEWS_COM_TOP_URL = BASE_URL + "/http/json/getNews_cate_02.json";
    public static final String FRAGMENT_NEWS_SPORTS_TOP_URL = BASE_URL + "/http/json/getNews_cate_03.json";
    public static final String FRAGMENT_NEWS_LIFE_TOP_URL = BASE_URL + "/http/json/getNews_cate_04.json";
    public static final String FRAGMENT_SHOPPINGTIP_DATA_URL = BASE_URL + "/api/main/shoptipTab.json";
    public static final String FRAGMENT_GUID_DIGITAL_URL = BASE_URL + "/http/json/getShopping_list_01.json";
    public static final String FRAGMENT_GUID_COM_URL = BASE_URL + "/http/json/getShopping_list_02.json";
    public static final String FRAGMENT_GUID_SPORTS_URL = BASE_URL + "/http/json/getShopping_list_03.json";
    public static final String FRAGMENT_GUID_LIFE_URL = BASE_URL + "/http/json/getShopping_list_04.json";
    public static final String FRAGMENT_GALRIVAN_BIGCARD_ALL_URL = DEPART_URL + "/m/api/main/m_trendJson_2022.json";

    /**
     * Indices 0 to 3 hold the cate_01 to cate_04 news URLs and the getShopping_list_01 to _04
     * guide URLs, in declaration order. final fixes only the array reference, so the elements stay
     * writable.
     */
    public static final String[] FRAGMENT_NEWS_ALL = {FRAGMENT_NEWS_DIGITAL_TOP_URL, FRAGMENT_NEWS_COM_TOP_URL, FRAGMENT_NEWS_SPORTS_TOP_URL, FRAGMENT_NEWS_LIFE_TOP_URL};
    public static final String[] FRAGMENT_GUID_ALL = {FRAGMENT_GUID_DIGITAL_URL, FRAGMENT_GUID_COM_URL, FRAGMENT_GUID_SPORTS_URL, FRAGMENT_GUID_LIFE_URL};

    // 쇼핑가이드
    public static final String FRAGMENT_GUID_TOP_URL = BASE_URL + "/http/json/getShopping_list.json";

    public static final String FRAGMENT_PICK_DATA_URL = SERVER_TARGET.contains("dev") ? DEPART_URL + "/m/api/main/getPickData.jsp" : DEPART_URL + "/m/api/main/getPickData.json";

    public static final String FRAGMENT_ECLUB_DATA_URL = SERVER_TARGET.contains("dev") ? DEPART_URL + "/my/api/getEclubBenefit.jsp?os=AOS" : DEPART_URL + "/my/api/getEclubBenefit.jsp?os=AOS";

    public static final String EMONEY_URL = SSL_DEPART_URL + "/my/my_emoney_m.jsp?";

    ///////////////////////////////////////////////////////////////////

    ///////////////////////////////////////////////////////////////////
    public static final String MY_NEWCAR_VIP_URL = SSL_DEPART_URL + "/my/my_newcar_m.jsp?freetoken=reborncar";
    /**
     * Like MY_NEWCAR_VIP_URL, this uses the https root and carries the same freetoken=reborncar
     * parameter as USEDCAR_URL.
     */
    public static final String MY_BRAND_NEW_CAR_GO_MY_QUOTE = SSL_DEPART_URL + "/my/my_car_quote_m.jsp?freetoken=reborncar&app=Y";
    /**
     * Unlike the SSL URLs above, this is plain http built directly from SERVER_TARGET.
     */
    public static final String SEND_SHODA_DATA_URL = "http://" + SERVER_TARGET + ".pricehub.example/m/api/shodaReceive.jsp";
    ///////////////////////////////////////////////////////////////////
}
