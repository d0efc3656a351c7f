/*
 * Gathers the app's shared values in one class: numeric codes, filter names, query parameter and
 * string keys, intent flag sets and server addresses, plus a set of public non-final statics that
 * any code can reassign. Most fields are compile-time constants, which the compiler copies into
 * every caller. The address fields are instead computed once, in declaration order, when the class
 * initializes. They are built from HTTPS_PREFIX, which reads the "minovo.https.prefix" system
 * property, and from MOBILE_SUBDOMAIN. Assigning either of those two fields later does not rebuild
 * the addresses already derived from them.
 */
package com.minovo.android.util;

import android.content.Intent;
import android.graphics.Color;

import text.TextFormatter;

/**
 * A static final field with a constant initializer is inlined into each caller at compile time, so
 * changing one means recompiling its users, and reading one does not run this class's static
 * initializer; the other fields do trigger it.
 */
public class Constants2 {
    /**
     * The numeric constants carry their own value in their name; constants that share a value,
     * such as ONE_VALUE and ONE_VALUE_ALT (both 1) or LIMIT_1000 and LIMIT_1000_ALT, cannot both
     * be case labels in one switch, since that is a compile error.
     */
    public static final int SEARCH_CODE_9431 = 9431;
    public static final int SEARCH_CODE_55 = 55;
    public static final int LIST_CODE_50003 = 50003;
    public static final int SHOP_CODE_8878 = 8878;
    /**
     * Filter names are case-sensitive strings, so an equals check of "brand" against FILTER_BRAND
     * fails.
     */
    public static final String FILTER_BRAND = "BRAND";
    public static final String IN_KEYWORD_PARAM = "in_keyword";
    public static final int SEARCH_CODE_9432 = 9432;
    public static final int SEARCH_CODE_56 = 56;
    public static final int LIST_CODE_54011 = 54011;
    /**
     * Positions run 0 through 8 as consecutive ints, and POSITION_NONE (-1) lies outside every
     * valid index.
     */
    public static final int POSITION_0 = 0;
    public static final String FILTER_FACTORY = "FACTORY";
    public static final String IS_RE_SEARCH_PARAM = "isReSearch";
    public static final int SEARCH_CODE_9433 = 9433;
    public static final int SEARCH_CODE_57 = 57;
    public static final int LIST_CODE_54002 = 54002;
    public static final int POSITION_1 = 1;
    public static final String FILTER_CUSTOM = "CUSTOM";
    public static final String PAGE_NUM_PARAM = "pageNum";
    public static final int SEARCH_CODE_9445 = 9445;
    public static final int SEARCH_CODE_58 = 58;
    public static final int LIST_CODE_60000 = 60000;
    public static final int POSITION_2 = 2;
    public static final String FILTER_PRICE = "PRICE";
    public static final String PROC_TYPE_PARAM = "procType";
    public static final int SEARCH_CODE_9010 = 9010;
    public static final int SEARCH_CODE_59 = 59;
    public static final int LIST_CODE_60002 = 60002;
    public static final int POSITION_3 = 3;
    public static final String FILTER_IN_SEARCH = "INSEARCH";
    /**
     * A fixed literal: unlike the derived addresses further down it ignores HTTPS_PREFIX and
     * MOBILE_SUBDOMAIN, and as a compile-time constant it is inlined into callers.
     */
    public static final String SCORE_URL = "https://auto.shopping.example/m/market/score?freetoken=reborncar&app=Y";
    public static final String TYPO_KEYWORD_PARAM = "typo_keyword";
    public static final int CODE_2000 = 2000;
    public static final int SEARCH_CODE_60 = 60;
    public static final int LIST_CODE_60003 = 60003;
    public static final int POSITION_4 = 4;
    public static final String FILTER_DELIVERY = "DELIVERY";
    public static final String SEARCH_KEYWORD_TYPE_PARAM = "searchKeywordType";
    public static final int CODE_2799 = 2799;
    public static final int SEARCH_CODE_61 = 61;
    public static final int LIST_CODE_60001 = 60001;
    public static final int POSITION_5 = 5;
    public static final String FILTER_REQ_BRAND = "REQBRAND";
    public static final String SORT_PARAM = "sort";
    public static final int CODE_1119 = 1119;
    public static final int LIST_SIZE_5 = 5;
    public static final int LIST_CODE_61001 = 61001;
    public static final int LIST_SIZE_50 = 50;
    public static final String FILTER_DISCOUNT = "DISCOUNT";
    public static final String TOKEN_ID = "YOUR_APP_ID";
    public static final String BENEFITS_PARAM = "benefits";
    public static final int CODE_6000 = 6000;
    /**
     * NO_VALUE, POSITION_NONE, RESULT_NONE and TYPE_NONE are all -1, so any one compares equal to
     * the others.
     */
    public static final int NO_VALUE = -1;
    public static final int LIST_CODE_60008 = 60008;
    public static final int POSITION_6 = 6;
    public static final String FILTER_RECOMMEND_BRAND = "RECOMMANDBRAND";
    /**
     * Reads the same system property as HTTPS_PREFIX itself, so it gets the same scheme without
     * depending on where HTTPS_PREFIX is declared; being no compile-time constant, it is computed
     * when the class initializes.
     */
    public static final String AD_OFFERLIST_URL = System.getProperty("minovo.https.prefix", "https://") + "api2.tnkfactory.com/tnk/ad.offerlist.main"; // HTTPS_PREFIX's debug setting (declared below)
    public static final String CARD_PARAM = "card";
    public static final int CODE_8466 = 8466;
    public static final int ZERO_VALUE = 0;
    public static final int LIST_CODE_61008 = 61008;
    public static final int POSITION_7 = 7;
    public static final String FILTER_BBS_SCORE = "BBSSCORE";
    /**
     * Built the same way as AD_OFFERLIST_URL; only the path differs.
     */
    public static final String AD_QUERYJOIN_URL = System.getProperty("minovo.https.prefix", "https://") + "api2.tnkfactory.com/tnk/ad.queryjoin.main"; // HTTPS_PREFIX's debug setting (declared below)
    public static final String SHOP_CODE_PARAM = "shopcode";
    public static final int TWO_VALUE = 2;
    public static final int LIST_CODE_71000 = 71000;
    public static final int POSITION_8 = 8;
    public static final String FILTER_SHOP = "SHOP";
    public static final String DELIVERY_PARAM = "delivery";
    public static final boolean DEFAULT_FLAG_FALSE = false;
    public static final int CODE_231122 = 231122;
    public static final int LIST_CODE_71001 = 71001;
    public static final int POSITION_NONE = -1;
    public static final String FILTER_CARD = "CARD";
    public static final String IS_MONTH_PRICE_PARAM = "isMonthPrice";
    /**
     * A host-relative path starting with a slash; it forms a full address only when appended to a
     * host base such as HTTPS_HOST_URL.
     */
    public static final String SET_RECENT_KEYWORD_PATH = "/healthy/api/setAppRecentKeyword.jsp";
    public static final int ONE_VALUE = 1;
    public static final int LIST_CODE_71002 = 71002;
    public static final int ZERO_INDEX = 0;
    public static final String FILTER_BENEFITS = "BENEFITS";
    /**
     * Market codes are strings, so they match only by exact text; the int 99 or the text "099"
     * would not equal MARKET_CODE_99.
     */
    public static final String MARKET_CODE_99 = "99";
    public static final String RENTAL_PARAM = "rental";
    public static final int CODE_3343 = 3343;
    public static final int LIST_CODE_71004 = 71004;
    public static final int ONE_INDEX = 1;
    public static final String EMPTY_LABEL = "Empty";
    public static final String MARKET_CODE_4 = "4";
    public static final String INLIST_SPEC_PARAM = "inlist_spec";
    public static final int CODE_53000 = 53000;
    public static final int LIST_CODE_71005 = 71005;
    public static final int TWO_INDEX = 2;
    public static final String FILTER_MONTH = "MONTH";
    public static final String MARKET_CODE_11100 = "11100";
    public static final String INLIST_BRAND_PARAM = "inlist_brand";
    public static final int CODE_53003 = 53003;
    public static final int LIST_CODE_71006 = 71006;
    public static final int THREE_INDEX = 3;
    public static final String FILTER_SORT = "SORT";
    public static final String MARKET_CODE_8782500 = "8782500";
    public static final String INLIST_FACTORY_PARAM = "inlist_factory";
    public static final int CODE_53004 = 53004;
    public static final int LIST_CODE_71007 = 71007;
    public static final String FILTER_RECOM = "RECOM_FILTER";
    public static final String MARKET_CODE_105035 = "105035";
    public static final String INLIST_F_PARAM = "inlist_f";
    /**
     * Unsynchronized shared state that starts at Java's default 0; nothing in this class assigns
     * it or cachedFlag, so readers see 0 until other code does.
     */
    public static int cachedCode;
    public static final int CODE_53005 = 53005;
    public static final int LIST_CODE_71008 = 71008;
    public static int cachedFlag;
    public static final String MARKET_CODE_105036 = "105036";
    public static final int CODE_603979776 = 603979776;
    public static final int CODE_53006 = 53006;
    public static final int LIST_CODE_71009 = 71009;
    public static final String MARKET_CODE_105037 = "105037";
    public static final int PAGE_SIZE_360 = 360;
    public static final String FAIL_LABEL = "fail";
    public static final int CODE_53007 = 53007;
    public static final int LIST_CODE_71012 = 71012;
    public static final String MARKET_CODE_105038 = "105038";
    public static final int PAGE_SIZE_10 = 10;
    /**
     * A store deep link rather than an https address, so HTTPS_PREFIX never applies to it or to
     * ONESTORE_DETAIL_URL.
     */
    public static final String MARKET_DETAIL_URL = "market://details?id=com.minovo.android";
    public static final int OFF_VALUE = 0;
    public static final int CODE_53008 = 53008;
    public static final int LIST_CODE_71016 = 71016;
    /**
     * Starts as null, and nothing in this class assigns it, so a reader must handle null.
     */
    public static String cachedName;
    public static final String MARKET_CODE_105039 = "105039";
    public static final double THRESHOLD_0007 = 0.0007;
    public static final String ONESTORE_DETAIL_URL = "onestore://common/product/com.minovo.android";
    public static final int ON_VALUE = 1;
    public static final int CODE_53009 = 53009;
    public static final int LIST_CODE_71017 = 71017;
    public static final int TYPE_0 = 0;
    public static final String MARKET_CODE_105040 = "105040";
    public static final double RATE_004 = 0.04;
    public static final String REGISTRATION_ID_KEY = "registration_id";
    public static final int LIMIT_100 = 100;
    public static final int CODE_53010 = 53010;
    public static final int LIST_CODE_71018 = 71018;
    public static final int TYPE_1 = 1;
    public static final String MARKET_CODE_105041 = "105041";
    public static final String APP_VERSION_KEY = "appVersion";
    public static final int LIMIT_1000 = 1000;
    public static final int CODE_53011 = 53011;
    public static final int LIST_CODE_71019 = 71019;
    public static final int TYPE_2 = 2;
    public static final String MARKET_CODE_105042 = "105042";
    public static final long DELAY_MS_500 = 500L;
    public static final String UP_STATE_KEY = "upstate";
    /**
     * Ends with "pd=", so the caller's value is appended straight after it.
     */
    public static final String MIN_PRICE_DIFF_PATH = "/mobilefirst/minPriceDiffList.jsp?pd=";
    public static final int CODE_53012 = 53012;
    public static final int LIST_CODE_71021 = 71021;
    public static final int TYPE_9 = 9;
    public static final int RESULT_0 = 0;
    public static final String MARKET_CODE_105043 = "105043";
    public static final String REGISTRATION_ID_YN_KEY = "registration_id_YN";
    public static final String APP_DATE_VERSION = "c20220627";
    public static final int CODE_53016 = 53016;
    public static final int TYPE_3 = 3;
    public static final int RESULT_1 = 1;
    public static final int LEVEL_0 = 0;
    public static final int CODE_5056 = 5056;
    public static final String FOLDER_KEY = "folder";
    public static final String SECRET_KEY_ID = "YOUR_SECRET_ID";
    public static final int CODE_53017 = 53017;
    public static final int LIST_CODE_71020 = 71020;
    public static final int TYPE_4 = 4;
    public static final int RESULT_NONE = -1;
    public static final int LEVEL_1 = 1;
    public static final int CODE_5057 = 5057;
    public static final String KEYWORD_KEY = "keyword";
    public static final String SECRET_KEY_TOKEN = "YOUR_SECRET_TOKEN";
    public static final int CODE_53018 = 53018;
    public static final int CODE_72023 = 72023;
    public static final int TYPE_5 = 5;
    public static final int MODE_1 = 1;
    public static final int LEVEL_2 = 2;
    public static final int CODE_5058 = 5058;
    public static final String SORT_KEY = "sort";
    public static final String SECRET_KEY_SALT = "YOUR_SECRET_SALT";
    public static final int CODE_53019 = 53019;
    public static final int CODE_72024 = 72024;
    public static final int TYPE_7 = 7;
    public static final int MODE_2 = 2;
    public static final int LEVEL_3 = 3;
    /**
     * Not final, unlike its neighbouring keys, so it is not inlined; a reassignment changes the
     * key for every later reader.
     */
    public static String FROM_ACTIVITY_KEY = "from_activity";
    public static final String CATE_KEY = "cate";
    public static final String SECRET_KEY_CODE = "YOUR_SECRET_CODE";
    public static final int CODE_53015 = 53015;
    public static final int CODE_72025 = 72025;
    public static final int TYPE_8 = 8;
    public static final int MODE_0 = 0;
    public static final int LEVEL_4 = 4;
    /**
     * Ends in an open shopUrl parameter; an appended target containing & or ? is read as further
     * query syntax unless it is URL-encoded first.
     */
    public static final String SHOP_URL_MOVE_PATH = "/mobilefirst/rawUrlMove.jsp?shopUrl=";
    public static final String EVENT_PLAN_ID_KEY = "eventplanid";
    public static final int CODE_53020 = 53020;
    public static final int CODE_72026 = 72026;
    public static final int TYPE_10 = 10;
    public static final String APP_MAIN_MAKE_KEY = "appMainMake";
    public static final int LEVEL_5 = 5;
    public static final String URL_KEY = "url";
    public static final String MODEL_NO_KEY = "modelno";
    public static final int CODE_53021 = 53021;
    public static final int LIST_CODE_71022 = 71022;
    public static final int TYPE_11 = 11;
    public static final int VALUE_24 = 24;
    public static final int LEVEL_6 = 6;
    public static final String STR_KEY = "str";
    public static final String NAME_KEY = "name";
    public static final int CODE_53022 = 53022;
    public static final int LIST_CODE_71025 = 71025;
    public static final int TYPE_12 = 12;
    public static final int VALUE_51 = 51;
    public static final int LEVEL_7 = 7;
    public static final String ID_KEY = "id";
    public static final String SOCIAL_URL_KEY = "socialurl";
    public static final int CODE_53023 = 53023;
    public static final int LIST_CODE_71026 = 71026;
    public static final int TYPE_17 = 17;
    /**
     * Begins with a dot, so putting a subdomain in front, as STAGE_COOKIE_DOMAIN does, yields a
     * full host name without an added separator.
     */
    public static final String SITE_DOMAIN = ".shopping.example";
    public static final int LEVEL_8 = 8;
    public static final String GAS_SCREEN_KEY = "gascreen";
    public static final String ETC_URL_KEY = "etcurl";
    public static final int CODE_53013 = 53013;
    public static final int LIST_CODE_71027 = 71027;
    public static final int TYPE_20 = 20;
    public static final int LEVEL_9 = 9;
    public static final int ORIGIN_1 = 1;
    public static final int CODE_50060 = 50060;
    public static final int CODE_NEG_72000 = -72000;
    public static final int TYPE_21 = 21;
    public static final int LEVEL_10 = 10;
    public static final int ORIGIN_0 = 0;
    public static final int CODE_50061 = 50061;
    public static final int LIST_CODE_71032 = 71032;
    public static final int TYPE_22 = 22;
    public static final int LEVEL_12 = 12;
    public static final int TARGET_1 = 1;
    public static final int CODE_51007 = 51007;
    public static final int LIST_CODE_71033 = 71033;
    public static final int TYPE_NONE = -1;
    public static final String NO_SHOP_PURCHASE_MSG = "구매내역을 지원하지 않는 쇼핑몰입니다.";
    public static final int TARGET_2 = 2;
    public static final int CODE_53014 = 53014;
    public static final int LIST_CODE_71034 = 71034;
    public static final int TYPE_13 = 13;
    public static final int ITEM_0 = 0;
    public static final String NO_UPDATE_PURCHASE_MSG = "구매내역이 업데이트 되지 않았습니다.";
    /**
     * This field is not final, but every URL built from it is fixed at class initialization.
     * Assigning a new prefix later only affects code that reads this field directly. It must stay
     * declared above the fields that use it.
     */
    // Debug setting: -Dminovo.https.prefix=http:// (with -Dhttp.proxyHost/-Dhttp.proxyPort) sends these hosts to the stub backend, stubs/backend/StubServer.java.
    public static String HTTPS_PREFIX = System.getProperty("minovo.https.prefix", "https://");
    public static final String EVENT_URL_KEY = "eventurl";
    public static final int CODE_50005 = 50005;
    public static final int LIST_CODE_71035 = 71035;
    public static final int TYPE_14 = 14;
    public static final int ITEM_1 = 1;
    /**
     * Not final, so each field built from it below captures "m" at initialization; no code here
     * assigns it before those initializers run, so every contains("stage") test in this class sees
     * "m" and takes its non-stage branch.
     */
    public static String MOBILE_SUBDOMAIN = "m";
    /** The store host of the configured server target; footer links go there outside the "m" target. */
    public static final String SERVERTARGET_DEV_DOMAIN = MOBILE_SUBDOMAIN + ".store.example";
    public static final String EVENT_DETAIL_URL_KEY = "eventdetailurl";
    public static final int CODE_NEG_100 = -100;
    public static final int CODE_50001 = 50001;
    public static final int LIST_CODE_71036 = 71036;
    public static final int TYPE_15 = 15;
    public static final int ITEM_10 = 10;
    public static final String SHOP_LOGIN_FAIL_LABEL = "SHOPPINMALL_LOGINFAIL";
    public static final int CODE_602 = 602;
    public static final int CODE_NEG_200 = -200;
    public static final int CODE_80009 = 80009;
    public static final int LIST_CODE_71037 = 71037;
    public static final int TYPE_16 = 16;
    public static final int ITEM_2 = 2;
    public static final String PRICE_HISTOGRAM_LABEL = "PriceHistogramList";
    public static final int CODE_5055 = 5055;
    public static final int ONE_VALUE_ALT = 1;
    public static final int CODE_51001 = 51001;
    public static final int LIST_CODE_71038 = 71038;
    public static final int TYPE_23 = 23;
    public static final int ITEM_3 = 3;
    public static final String CATEGORY_LABEL = "Category";
    public static final int CODE_1983 = 1983;
    public static final int FIFTY_VALUE = 50;
    public static final int CODE_50008 = 50008;
    public static final int CODE_90030 = 90030;
    public static final int TYPE_24 = 24;
    public static final int ITEM_4 = 4;
    public static final String FACTORY_LIST_LABEL = "FactoryList";
    public static final int CODE_850 = 850;
    public static final int FIFTY_ONE_VALUE = 51;
    public static final int CODE_51008 = 51008;
    public static final int TYPE_25 = 25;
    public static final int ITEM_5 = 5;
    public static final String BRAND_LIST_LABEL = "BrandList";
    public static final int CODE_851 = 851;
    public static final int FIFTY_TWO_VALUE = 52;
    public static final int CODE_51009 = 51009;
    public static final int TYPE_26 = 26;
    public static final int ITEM_6 = 6;
    public static final String CUSTOM_LIST_LABEL = "CustomList";
    public static final int CODE_852 = 852;
    public static final int FIFTY_THREE_VALUE = 53;
    public static final int CODE_50006 = 50006;
    public static final int TYPE_27 = 27;
    public static final int ITEM_7 = 7;
    public static final String COLOR_LIST_LABEL = "ColorList";
    public static final int CODE_8534 = 8534;
    public static final int FIFTY_FOUR_VALUE = 54;
    public static final int CODE_50040 = 50040;
    public static final int TYPE_28 = 28;
    public static final int ITEM_8 = 8;
    public static final String DISCOUNT_LIST_LABEL = "DiscountList";
    public static final int CODE_9286 = 9286;
    public static final int LIMIT_1000_ALT = 1000;
    public static final int CODE_50010 = 50010;
    public static final String CATEGORY_KEY = "CATEGORY";
    public static final int ITEM_9 = 9;
    public static final String SHOP_LIST_LABEL = "ShopList";
    public static final int CODE_9287 = 9287;
    public static final int FIFTY_FIVE_VALUE = 55;
    public static final int CODE_50020 = 50020;
    public static final String CATEGORY_TEMP_KEY = "CATEGORY_TEMP";
    public static final String SHOP_NEWS_FOLDER_NAME = "mf_쇼핑뉴스";
    /**
     * A fixed literal whose text equals HTTPS_MOBILE_FIRST_URL under the default prefix and
     * subdomain, but it follows neither HTTPS_PREFIX nor MOBILE_SUBDOMAIN.
     */
    public static final String MOBILE_FIRST_URL = "https://m.shopping.example/mobilefirst";
    public static final int CODE_9288 = 9288;
    public static final int FIFTY_SIX_VALUE = 56;
    public static final int CODE_50021 = 50021;
    public static final String CATE_TEMP_KEY = "CATE";
    public static final String SHOP_PLAN_FOLDER_NAME = "mf_쇼핑팁";
    /**
     * Same text as KEYWORD_KEY; both are string literals, so they are also the same interned
     * String instance.
     */
    public static final String KEYWORD_LABEL = "keyword";
    public static final int CODE_9289 = 9289;
    public static final int FIFTY_FOUR_VALUE_ALT = 54;
    public static final int CODE_50030 = 50030;
    public static final String BEST_JSON_PREFIX = "bestjson_";
    public static final String FACTORY_BRAND_KEY = "FACTORYBRAND";
    /**
     * Differs from CATEGORY_LABEL ("Category") and CATEGORY_KEY ("CATEGORY") only in case, and
     * equals treats the three as distinct.
     */
    public static final String CATEGORY_LABEL_LOWER = "category";
    /**
     * Captured from MOBILE_SUBDOMAIN at initialization; HOST_NAME copies this value later, so
     * reassigning SITE_HOST afterwards leaves HOST_NAME unchanged.
     */
    public static String SITE_HOST = MOBILE_SUBDOMAIN + ".shopping.example";
    public static boolean FLAG_PRIMARY = true;
    public static boolean FLAG_SECONDARY = true;
    public static boolean FLAG_TERTIARY = true;
    public static boolean FLAG_EXTRA = false;
    /** Integrity check switch: on, requests carry the "checked" code ("1") outside stage builds. */
    public static boolean INTEGRITY_CHECK_ENABLED = true;
    public static boolean FLAG_Q = true;
    /** On: a list card of show type 0 shows its spec summary instead of its tags. */
    public static boolean FLAG_R = true;
    /** On: the browser's shop list shows every shop, not only those with a default recall under 100. */
    public static boolean SHOW_ALL_SHOPS = false;
    /** On: the in-app browser hides its shop login bar. */
    public static boolean HIDE_LOGIN_CONTAINER = false;
    /** Release build: debug-only logging and toasts are skipped. */
    public static final boolean IS_RELEASE = !com.minovo.android.BuildConfig.DEBUG;
    /**
     * Carries no scheme; HTTPS_MOBILE_FIRST_URL below puts HTTPS_PREFIX in front of it.
     */
    public static final String MOBILE_FIRST_BASE_URL = MOBILE_SUBDOMAIN + ".shopping.example/mobilefirst";
    public static final String HTTPS_HOST_URL = HTTPS_PREFIX + MOBILE_SUBDOMAIN + ".shopping.example";
    public static final String HTTPS_MOBILE_FIRST_URL = HTTPS_PREFIX + MOBILE_FIRST_BASE_URL;
    public static final String HTTPS_M_URL = HTTPS_PREFIX + MOBILE_SUBDOMAIN + ".shopping.example/m";
    /**
     * Same parts, and so the same text, as HTTPS_MOBILE_FIRST_URL, and HTTPS_SUBDOMAIN_M_URL
     * likewise matches HTTPS_M_URL; as runtime concatenations they are separate String objects, so
     * compare them with equals, not ==.
     */
    public static final String HTTPS_MOBILE_FIRST_URL_DIRECT = HTTPS_PREFIX + MOBILE_SUBDOMAIN + ".shopping.example/mobilefirst";
    public static final String HTTPS_SUBDOMAIN_M_URL = HTTPS_PREFIX + MOBILE_SUBDOMAIN + ".shopping.example/m";
    /**
     * Built through TextFormatter.concat from HTTPS_M_URL, so it follows that field's scheme and
     * subdomain as captured at initialization; it ends with "plno=" so that the caller can append
     * the value.
     */
    public static final String PLNO_INFO_URL = TextFormatter.concat(HTTPS_M_URL, "/ajax/resentZzim/getPlno_infos_ajax.jsp?plno=");
    public static final String INDEX_PAGE_URL = TextFormatter.concat(HTTPS_MOBILE_FIRST_URL, "/Index.jsp");
    public static final String PLAN_EVENT_URL = TextFormatter.concat(HTTPS_HOST_URL, "/mobilefirst/plan_event.jsp");
    public static final String VIP_URL = TextFormatter.concat(HTTPS_HOST_URL, "/m/vip.jsp");
    public static final String KEYWORD_RANK_URL = TextFormatter.concat(HTTPS_HOST_URL, "/lsv2016/ajax/getSearch_Keyword_Rank_ajax.jsp");
    public static final String SHOP_MAIN_LOGO_JSON_URL = TextFormatter.concat(HTTPS_MOBILE_FIRST_URL, "/http/json/shopMainLogo.json");
    public static final String MART_VIP_URL = TextFormatter.concat(HTTPS_HOST_URL, "/mart/vip.jsp");
    public static final String LOGIN_URL = TextFormatter.concat(HTTPS_HOST_URL, "/member/login/login.jsp?freetoken=login");
    /**
     * Same login page as LOGIN_URL, with isAdult=Y added to the query.
     */
    public static final String ADULT_LOGIN_URL = TextFormatter.concat(HTTPS_HOST_URL, "/member/login/login.jsp?freetoken=login&isAdult=Y");
    public static final String ADULT_CHECK_URL = TextFormatter.concat(HTTPS_MOBILE_FIRST_URL, "/login/adult.jsp");
    public static final String SHORTFORM_URL = TextFormatter.concat(HTTPS_M_URL, "/shortform.jsp");
    public static final String POPULAR_KEYWORDS_URL = TextFormatter.concat(HTTPS_HOST_URL, "/view/popular_keywords.jsp?freetoken=webservice");
    public static final String INFO_CHECK_URL = TextFormatter.concat(HTTPS_HOST_URL, "/member/info/infoChk.jsp");
    public static final String CATEGORY_LIST_URL = TextFormatter.concat(HTTPS_MOBILE_FIRST_URL, "/list.jsp?cate=");
    /**
     * Ends with an open keyword parameter, as CATEGORY_LIST_URL and PLAN_LIST_URL end with cate=
     * and t=; a keyword containing spaces or non-ASCII text has to be URL-encoded before it is
     * appended.
     */
    public static final String SEARCH_URL = TextFormatter.concat(HTTPS_MOBILE_FIRST_URL, "/search.jsp?keyword=");
    public static final String PLAN_LIST_URL = TextFormatter.concat(HTTPS_SUBDOMAIN_M_URL, "/planlist.jsp?t=");
    /**
     * Built from the same arguments as ADULT_CHECK_URL.
     */
    public static final String ADULT_PAGE_URL = TextFormatter.concat(HTTPS_MOBILE_FIRST_URL, "/login/adult.jsp");
    public static final String RECENT_ZZIM_LIST_URL = TextFormatter.concat(HTTPS_MOBILE_FIRST_URL, "/resentzzim/resentzzimList.jsp");
    // Stage builds read the dev GNB file from their own host
    public static final String GNB_JSON_URL = MOBILE_SUBDOMAIN.contains("stage")
            ? HTTPS_PREFIX + MOBILE_SUBDOMAIN + ".shopping.example/gnb/json/2022_Mobile_Itg_GNB_dev.json"
            : HTTPS_PREFIX + "m.shopping.example/gnb/json/2022_Mobile_Itg_GNB_real.json";
    public static final String DEFINE_NUFARI_URL = TextFormatter.concat(HTTPS_HOST_URL, "/m/api/app/getDefine_NufariLib.jsp");
    public static final String SERVER_INFO_URL = TextFormatter.concat(HTTPS_HOST_URL, "/m/api/app/getServerInfo_new_ajax.jsp");
    public static final String APP_CATEGORY_INFO_URL = TextFormatter.concat(HTTPS_MOBILE_FIRST_URL, "/api/app/app_category_info.json");
    /**
     * This field and the next two are non-final fragments with no scheme or host, so any
     * reassignment is seen by every later reader.
     */
    public static String PLAN_LIST_PATH = "shopping.example/mobilefirst/planlist.jsp";
    public static String GLOBAL_PATH = "/global/m/";
    public static String RESELL_CAR_REDIRECT_PATH = "/Redirect_resellcar.jsp";
    /** Screen size in pixels, set by MinovoBaseActivity.onCreate; BANNER_HEIGHT is SCREEN_WIDTH * 260 / 640. */
    public static int SCREEN_WIDTH, SCREEN_HEIGHT, BANNER_HEIGHT;
    public static int SIZE_720 = 720;
    public static int SIZE_300 = 300;
    /**
     * Android does not keep an activity started with this flag in the back stack once the user
     * leaves it; VIP_INTENT_FLAGS holds the same value in a final field.
     */
    public static int NO_HISTORY_FLAG = Intent.FLAG_ACTIVITY_NO_HISTORY;
    /**
     * Chosen once, at initialization. With MOBILE_SUBDOMAIN at "m", contains("stage") is false, so
     * the fixed literal is used, and it does not follow HTTPS_PREFIX. A subdomain containing
     * "stage" would instead pick the dev-flagged address built from HTTPS_PREFIX.
     */
    public static final String EXH_DATA_URL = MOBILE_SUBDOMAIN.contains("stage")
            ? HTTPS_PREFIX + MOBILE_SUBDOMAIN +
            ".shopping.example/pick/api/getExhData.jsp?devflag=Y&deviceflag=M"
            : "https://m.shopping.example/m/api/main/getExhData.json";
    public static final String SHOP_TIP_TAB_URL = TextFormatter.concat(HTTPS_MOBILE_FIRST_URL, "/api/main/shoptipTab_all.jsp");
    public static final String NEWS_TAB_URL = TextFormatter.concat(HTTPS_MOBILE_FIRST_URL, "/api/main/newsTab_all.jsp");
    public static final String MAIN_TREND_URL = TextFormatter.concat(HTTPS_HOST_URL, "/m/api/main/m_trendJson_2022.json");
    /** Host that the trend category paths (GalriVanCateVoSub.url) and the e-money benefit page path are relative to. */
    public static final String TREND_URL = HTTPS_HOST_URL;
    public static final String BENEFIT_PAGE_URL = HTTPS_HOST_URL;
    public static final String ZZIM_LIST_URL = TextFormatter.concat(HTTPS_HOST_URL, "/m/api/requestZzimList.jsp");
    public static final String ZZIM_MOVE_FOLDER_URL = TextFormatter.concat(HTTPS_HOST_URL, "/m/api/requestZzimMoveFolder.jsp");
    /**
     * Ends with "?", so the caller appends a whole query string without a leading separator;
     * BEST_DEAL_GOODS_URL, EMONEY_HISTORY_URL and RELATE_GOODS_URL have the same form.
     */
    public static final String APP_MAIN_MAKE_URL = TextFormatter.concat(HTTPS_MOBILE_FIRST_URL, "/http/appMainMake_2022.jsp?");
    /**
     * Built from the same arguments as SHOP_MAIN_LOGO_JSON_URL.
     */
    public static final String SHOP_MAIN_LOGO_URL = TextFormatter.concat(HTTPS_MOBILE_FIRST_URL, "/http/json/shopMainLogo.json");
    public static final String SHOP_CODE_LIST_URL = TextFormatter.concat(HTTPS_MOBILE_FIRST_URL, "/http/json/shopCodeList.json");
    public static final String SHOPPING_KNOW_URL = TextFormatter.concat(HTTPS_MOBILE_FIRST_URL, "/http/appGardaNixMake_2019.jsp");
    /**
     * Only the reference is final: any code can change the five elements, which sit at indexes 0
     * to 4.
     */
    public static final int[] ICON_PADDING_DP = {8, 8, 10, 10, 15};
    /**
     * Each of the seven CACHE_ arrays has six slots, at indexes 0 to 5, all null at the start, and
     * index 6 throws ArrayIndexOutOfBoundsException. The fields are not final, so any code can
     * also replace a whole array.
     */
    public static String[] CACHE_URLS = new String[6];
    public static String[] CACHE_NAMES = new String[6];
    public static String[] CACHE_ICONS = new String[6];
    public static String[] CACHE_TITLES = new String[6];
    public static String[] CACHE_LABELS = new String[6];
    public static String[] CACHE_VALUES = new String[6];
    public static String[] CACHE_KEYS = new String[6];
    public static int currentIndex = 0;
    public static int currentPage = 1;
    public static int currentStep = 1;
    /**
     * Must be declared before IDPW_URL, MY_AUTH_URL and URL_MEMBER_BASE, which are built from it
     * during initialization.
     */
    public static final String MEMBER_URL = TextFormatter.concat(HTTPS_MOBILE_FIRST_URL, "/member");
    /**
     * The LP and SRP addresses are not final, so any code can swap them at runtime; LP_TYPE (1)
     * and SRP_TYPE (2) are distinct ints.
     */
    public static String LP_URL = TextFormatter.concat(HTTPS_HOST_URL, "/m/api/app/appLP_new.jsp");
    public static String LP_ENC_URL = TextFormatter.concat(HTTPS_MOBILE_FIRST_URL, "/api/appLP_enc.jsp");
    public static String SRP_URL = TextFormatter.concat(HTTPS_HOST_URL, "/m/api/app/appSRP_new.jsp");
    public static String SRP_ENC_URL = TextFormatter.concat(HTTPS_MOBILE_FIRST_URL, "/api/appSRP_enc.jsp");
    public static int LP_TYPE = 1;
    public static int SRP_TYPE = 2;
    /**
     * Takes SITE_HOST's value once at initialization; it has no scheme.
     */
    public static final String HOST_NAME = SITE_HOST;
    public static final String IDPW_URL = TextFormatter.concat(MEMBER_URL, "/idpw.jsp");
    public static final String MY_AUTH_URL = TextFormatter.concat(MEMBER_URL, "/myAuth.jsp");
    public static final String REST_CANCEL_URL = TextFormatter.concat(HTTPS_MOBILE_FIRST_URL, "/login/rest_cancel.jsp");
    public static final String PERSONAL_MESSAGE_LIST_URL = TextFormatter.concat(HTTPS_MOBILE_FIRST_URL, "/api/requestPersonalMessageList.jsp");
    public static final String NEWS_BOX_LIST_URL = TextFormatter.concat(HTTPS_MOBILE_FIRST_URL, "/api/requestNewsBoxList.jsp");
    public static final String KNOW_DETAIL_URL = TextFormatter.concat(HTTPS_HOST_URL, "/knowcom/detail.jsp?kbno=");
    public static final String BEST_DEAL_GOODS_URL = TextFormatter.concat(HTTPS_MOBILE_FIRST_URL, "/api/getBestDealGoods.jsp?");
    public static final String MY_NEWCAR_URL = TextFormatter.concat(HTTPS_HOST_URL, "/my/my_newcar_m.jsp?freetoken=reborncar");
    /**
     * With the "m" subdomain the stage test fails and the .json path is chosen; that choice is
     * made once, at initialization.
     */
    public static final String PICK_DATA_URL = TextFormatter.concat(HTTPS_HOST_URL,
            MOBILE_SUBDOMAIN.contains("stage") ? "/m/api/main/getPickData.jsp" : "/m/api/main/getPickData.json");
    public static final String EMONEY_HISTORY_URL = TextFormatter.concat(HTTPS_HOST_URL, "/my/my_emoney_history.jsp?");
    public static final String RELATE_GOODS_URL = TextFormatter.concat(HTTPS_HOST_URL, "/m/renew2020/include/relateGoodsAll.jsp?");
    public static final String MAIN_BANNER_URL = TextFormatter.concat(HTTPS_HOST_URL, "/mobilenew/gnb/category/mainBanner.json");
    /**
     * Joined with + instead of TextFormatter.concat, from the same parts as HTTPS_M_URL plus a
     * further path.
     */
    public static final String SHODA_RECEIVE_URL = HTTPS_PREFIX + MOBILE_SUBDOMAIN + ".shopping.example/m/api/shodaReceive.jsp";
    /**
     * Color.parseColor runs during class initialization and turns each "#rrggbb" string into an
     * opaque ARGB int. Because the initializer calls the Android framework, reading any
     * non-constant field of this class needs that framework present. Only the reference is final,
     * so any code can change the six elements.
     */
    public static final int[] CHART_COLORS = {Color.parseColor("#19aae3"), Color.parseColor("#4f98c5"),
            Color.parseColor("#065ca9"), Color.parseColor("#5c31d6"), Color.parseColor("#94ca48"),
            Color.parseColor("#3bb778")};
    public static boolean FLAG_SETTING = false;
    public static int TIMEOUT_6000 = 6000;

    /**
     * More int constants. CODE_21 and CODE_21_ALT are both 21, and CODE_9286 equals the outer
     * class's CODE_9286, so one switch over these values can hold only one label from each pair.
     */
    public static final class RequestCodes {
        public static final int CODE_21 = 21;
        public static final int CODE_4000 = 4000;
        public static final int CODE_5003 = 5003;
        public static final int CODE_5005 = 5005;
        public static final int CODE_5007 = 5007;
        public static final int CODE_5009 = 5009;
        public static final int CODE_5010 = 5010;
        public static final int CODE_5011 = 5011;
        public static final int CODE_5013 = 5013;
        public static final int CODE_7000 = 7000;
        public static final int CODE_7001 = 7001;
        public static final int CODE_5017 = 5017;
        public static final int CODE_3103 = 3103;
        public static final int CODE_24 = 24;
        public static final int CODE_25 = 25;
        public static final int CODE_100 = 100;
        public static final int CODE_190426 = 190426;
        public static final int CODE_160823 = 160823;
        public static final int CODE_9286 = 9286;
        public static final int CODE_29 = 29;
        public static final int CODE_31 = 31;
        public static final int CODE_45 = 45;
        public static final int CODE_46 = 46;
        public static final int CODE_48 = 48;
        public static final int CODE_49 = 49;
        public static final int CODE_52 = 52;
        public static final int CODE_1 = 1;
        public static final int CODE_38 = 38;
        public static final int CODE_1000 = 1000;
        public static final int CODE_39 = 39;
        public static final int CODE_3049 = 3049;
        public static final int CODE_40 = 40;
        public static final int CODE_2 = 2;
        public static final int CODE_42 = 42;
        public static final int CODE_4 = 4;
        public static final int CODE_44 = 44;
        public static final int CODE_5 = 5;
        public static final int CODE_47 = 47;
        public static final int CODE_6 = 6;
        public static final int CODE_61 = 61;
        public static final int CODE_62 = 62;
        public static final int CODE_3096 = 3096;
        public static final int CODE_7 = 7;
        public static final int CODE_8 = 8;
        public static final int CODE_11 = 11;
        public static final int CODE_12 = 12;
        public static final int CODE_13 = 13;
        public static final int CODE_21_ALT = 21;
        public static final int CODE_22 = 22;
        public static final int CODE_23 = 23;
        public static final int CODE_27 = 27;
        public static final int CODE_14 = 14;
        public static final int CODE_15 = 15;
        public static final int CODE_16 = 16;
        public static final int CODE_17 = 17;
        public static final int CODE_18 = 18;
        public static final int CODE_19 = 19;
        public static final int CODE_20 = 20;
    }

    // MainActivity: launcher/shortcut extra, intent flags and the pages it opens.
    public static final String EXTRA_SHOW_SPLASH = "showSplash";
    /**
     * CLEAR_TOP with SINGLE_TOP: if the target activity is already in the task, Android finishes
     * the activities above it and delivers the intent to that instance through onNewIntent instead
     * of creating a new one. REWARD_INTENT_FLAGS and INTENT_FLAGS hold the same value.
     */
    public static final int PUSH_INTENT_FLAGS = android.content.Intent.FLAG_ACTIVITY_CLEAR_TOP | android.content.Intent.FLAG_ACTIVITY_SINGLE_TOP;
    public static final int REWARD_INTENT_FLAGS = android.content.Intent.FLAG_ACTIVITY_CLEAR_TOP | android.content.Intent.FLAG_ACTIVITY_SINGLE_TOP;
    public static final int INTENT_FLAGS = android.content.Intent.FLAG_ACTIVITY_CLEAR_TOP | android.content.Intent.FLAG_ACTIVITY_SINGLE_TOP;
    /**
     * These aliases take the values of fields declared earlier, at initialization, in declaration
     * order.
     */
    public static final String URL_APP_BASE = HTTPS_MOBILE_FIRST_URL;
    public static final String URL_MEMBER_BASE = MEMBER_URL;
    /**
     * Ends with a slash, as URL_STEP_COUNT does, so a caller appending a path that starts with a
     * slash gets a double slash.
     */
    public static final String URL_REWARD = TextFormatter.concat(HTTPS_HOST_URL, "/reward/");
    public static final String URL_STEP_COUNT = TextFormatter.concat(HTTPS_HOST_URL, "/step/");
    /** Screens opened from MinovoBaseActivity get no extra flags (legacy Cons.FLAGSET, never assigned); VIP pages are not kept in history. */
    public static final int NEW_SCREEN_INTENT_FLAGS = 0;
    public static final int VIP_INTENT_FLAGS = android.content.Intent.FLAG_ACTIVITY_NO_HISTORY;
    // Stage builds: the host of the configured subdomain and its cookie domain.
    public static final String STAGE_HOST = MOBILE_SUBDOMAIN + ".shopping.example";
    /**
     * The subdomain followed by SITE_DOMAIN; with "m" it holds the same text as STAGE_HOST,
     * reached by a different expression.
     */
    public static final String STAGE_COOKIE_DOMAIN = MOBILE_SUBDOMAIN + SITE_DOMAIN;
    /**
     * Host plus path, without a scheme or a trailing slash, unlike GLOBAL_PATH, which has a slash
     * at both ends.
     */
    public static final String GLOBAL_M_PATH = MOBILE_SUBDOMAIN + ".shopping.example/global/m";
    /** When true, MainPagerAdapter does not send its tab-count error report. */
    public static boolean SKIP_ERROR_REPORT = false;
    /** Daily step goal (6,000 steps); stepGoal starts there and takes the server's goal once read. */
    public static final int STEP_GOAL = 6000;
    /**
     * Mutable and unsynchronized; nothing here resets it, and it begins again at STEP_GOAL only
     * when the class is initialized in a new process.
     */
    public static int stepGoal = STEP_GOAL;
}
