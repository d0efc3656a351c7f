/*
 * Loads and assembles the product list for both the category list page (URLTYPE 0) and the search
 * result page (URLTYPE 1), and keeps its filters and request params in step with the user's
 * choices. initViewData reads the launching Intent into mapLpParams and the arrMainSelect chips.
 * loadPelvaTorUrlData posts those params, and a parsing Observable turns the reply into the
 * ordered mSendData list that LpAdapter renders. While parsing runs, follow-up requests are queued
 * in three lists; when the first stage ends they are merged, and parsingSecond inserts each reply
 * at the slot getMyPosition computes. setURLTYPE and setmAdapter must run before the first load.
 */
package com.minovo.android.util.pelvator;
import com.minovo.android.adapter.LpAdapter;
import com.minovo.android.extend.activity.BaseListActivity;
import com.minovo.android.util.DisposableHolder;
import com.minovo.android.util.ShopLogoMap;
import com.minovo.android.util.category.CategoryController;
import com.minovo.android.util.category.CategoryItem;
import com.minovo.android.util.db.DataBaseUse;
import com.minovo.android.util.pelvator.draw_bravatec.ListDrawFBMenuPresenter;
import com.minovo.android.util.pelvator.draw_bravatec.ListBravaTecBottomTypePresenter;
import com.minovo.android.util.pelvator.draw_bravatec.ListBravaTecDefaultTypePresenter;
import com.minovo.android.util.pelvator.draw_srpcate.ListDrawSrpCateMenuPresenter;
import com.minovo.android.views.bravatec.defaulttype.SpecViewVo;
import com.minovo.android.views.bravatec.defaulttype.FilterModel;
import com.minovo.android.vo.ADGoodsVo;
import com.minovo.android.vo.pelvator.AttGoodsImageData;
import com.minovo.android.vo.pelvator.BrandOfMonth;
import com.minovo.android.vo.pelvator.InfoADListVo;
import com.minovo.android.vo.pelvator.ListCateMapVo;
import com.minovo.android.vo.pelvator.ListGoodsCntVo;
import com.minovo.android.vo.pelvator.ListSpecVo;
import com.minovo.android.vo.pelvator.LpCMBannerVo;
import com.minovo.android.vo.pelvator.LpListMiseVo;
import com.minovo.android.vo.pelvator.LpSelect;
import com.minovo.android.vo.pelvator.NaverPowerVo;
import com.minovo.android.vo.pelvator.SortSelectCellVo;
import com.minovo.android.vo.pelvator.SortSelectVo;
import com.minovo.android.vo.pelvator.Srp2CateVo;
import com.minovo.android.vo.pelvator.Srp2Vo;
import com.minovo.android.vo.pelvator.SrpExceptKeywordVo;
import com.minovo.android.vo.pelvator.SrpListGoodsVo;
import com.minovo.android.vo.pelvator.SrpSearchCateListVo;
import com.google.android.gms.ads.AdView;
import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import org.json.JSONObject;
import android.content.Intent;
import com.minovo.android.act.main.SrpActivity;
import com.minovo.android.listener.OnComplete;
import com.minovo.android.util.Utils;
import com.minovo.android.vo.NavigationSaveDataVo;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import java.net.URL;
import java.net.URLDecoder;
import org.json.JSONArray;
import co.ab180.airbridge.event.StandardEventCategory;
import com.minovo.android.AppLog;
import com.minovo.android.ApplicationMinovo;
import com.minovo.android.browser.utils.TokenManager;
import com.minovo.android.util.Cons;
import com.minovo.android.util.ErrorLogSend;
import com.minovo.android.util.retrofit.ApiHelper;
import com.minovo.android.util.retrofit.RxJava2ApiCallBack;
import com.minovo.android.util.retrofit.RxJava2ApiCallHelper;
import com.minovo.android.util.retrofit.interfaces.MinovoApiService;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import java.util.Iterator;
import java.util.Map;
import com.minovo.android.vo.DefineVo;
import com.minovo.android.vo.FooterVo;
import com.minovo.android.vo.Space8dpVo;
import com.minovo.android.vo.UsedcarVo;
import com.minovo.android.vo.pelvator.EmptyVo;
import com.minovo.android.vo.pelvator.LpListHeaderVo;
import com.minovo.android.vo.pelvator.LpListOptionSelectVo;
import com.minovo.android.vo.pelvator.LpPageVo;
import com.minovo.android.vo.pelvator.Srp2CTypeVo;
import com.minovo.android.vo.pelvator.Srp2DTypeVo;
import com.minovo.android.vo.pelvator.SrpCateGroupListVo;
import com.minovo.android.vo.pelvator.SrpLinkageKeywordVo;
import com.google.gson.ExclusionStrategy;
import com.google.gson.FieldAttributes;
import com.google.gson.annotations.Expose;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import java.net.URLEncoder;
import com.minovo.android.vo.pelvator.ListGoodsVo;
import com.minovo.android.vo.pelvator.LpGoSrpVo;
import org.json.JSONTokener;
import com.minovo.android.act.main.LpActivity;
import com.minovo.android.util.CommonWebView;
import com.minovo.android.util.ZzimListData;
import com.minovo.android.views.holder.pelvator.BrandOfMonthHolder;
import com.minovo.android.views.holder.pelvator.BrandOfMonthPopView;
import com.minovo.android.vo.pelvator.BrandStoreList;
import com.minovo.android.vo.pelvator.Cpc11DataVo;
import com.minovo.android.vo.pelvator.Cpc11stListDataVo;
import com.minovo.android.vo.pelvator.CpcADShoppingListDataVo;
import com.minovo.android.vo.pelvator.CpcDataVo;
import com.minovo.android.vo.pelvator.CpcListDataVo;
import com.minovo.android.vo.pelvator.LpEmptyRecommendListVo;
import com.minovo.android.vo.pelvator.LpInfoAdContentVo;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import java.util.Random;
import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;
import com.minovo.android.views.bravatec.defaulttype.BravaTecDefaultViewAdapter;
import com.minovo.android.vo.ErrorPageVo;
import com.minovo.android.vo.pelvator.ListBravaTecFilterVo;
import android.view.View;
import android.app.AlertDialog;
import android.content.DialogInterface;
import com.minovo.android.act.main.VipActivity;
import com.minovo.android.vo.RecentDBVo;
import com.minovo.android.vo.pelvator.GroupModelListNewVo;
import com.minovo.android.vo.pelvator.ListContentVo;
import com.minovo.android.vo.pelvator.PelvaTorListVo;
import com.minovo.android.vo.pelvator.ProdData;
import java.util.Date;
import java.util.Locale;
import com.minovo.android.R;
import com.minovo.android.vo.pelvator.PelvaTorPlnoListVo;
import com.minovo.android.vo.pelvator.SponsorLinkVo;
import com.minovo.android.vo.pelvator.SuperTop;
import java.util.Collections;
import java.util.LinkedList;
import com.minovo.android.act.main.minprice.MinpriceLowListDialog;
import com.minovo.android.util.SharedPrefManager;
import com.minovo.android.util.retrofit.interfaces.MinovoApiCallService;
import com.minovo.android.views.ClickableDimPopupDialog;
import com.minovo.android.vo.MinpriceVo;
import com.google.android.gms.ads.AdListener;
import java.util.Comparator;
import retrofit2.Call;
import com.minovo.android.act.main.newzzim.RecentCateDao;
import com.minovo.android.act.main.newzzim.RecentCate;
import com.minovo.android.act.main.newzzim.RecentCategoryDatabase;
import com.minovo.android.act.main.newzzim.ZzimMyPresenter;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * LP/SRP(리스트) 처리 관련 프레젠터
 */
public class ListCommonPresenter implements
        OnListDrawMenuAndCommonListener {
    /**
     * Every resource, preference, dialog and navigation call goes through this activity;
     * isFinishing treats a null reference as finished.
     */
    private BaseListActivity mAct;    //부모 액티비티 레퍼런스
    /**
     * Host callbacks: the loading spinner, the title, the bottom sheet and the OnAdapter*
     * notifications that hand mSendData to the screen.
     */
    public OnListCommonPresenterListener mListener;
    /**
     * Built from the "listSpec" part of a search reply; getSrpParsingObservable sets it to null at
     * the start of every parse, so it only ever describes the latest search.
     */
    private ListSpecVo mSrpSpecVo;              //SRPSPEC 데이터
    /**
     * Spec data for a category list page, rebuilt by getLpParsingObservable whenever the reply
     * carries "listSpec"; setLpMiddleCateWrapper, getMiCategoryParentCate and isSpecOpenExpectYN
     * read it.
     */
    private ListSpecVo mLpSpecVo;
    /**
     * Category node for the current list page, resolved by initDataDefaultForLp or set by
     * showBravaTecFromLpCateMap; initViewData nulls it before a search load, and
     * setMapLpParamsClear copies its code into "category".
     */
    private CategoryItem.CategoryVo mCategoryVo;
    private LpListMiseVo mLpListMiseVo;
    /**
     * Category path shown as its own row; LP parsing adds it to mSendData, and mise or micate
     * selections write their layer into its fourth level.
     */
    private ListCateMapVo mListCateMapVo;
    /**
     * Banner data reused between loads: loadDataUrl clears it before each request and the
     * "appLP_planbanner" reply refills the same object through init.
     */
    private LpCMBannerVo mLpCMBannerVo;
    /**
     * Holds the total count from the last parse; both parsers derive pageMax from it.
     */
    private ListGoodsCntVo mListGoodsCntVo;
    private ListSpecVo.CategoryLayer miseCateSelect;
    /**
     * Middle-category chips built by setLpMiddleCateWrapper; LP parsing adds this same object as a
     * row, and showBravaTecFromLpCateMap copies its entries for level three and deeper categories.
     */
    public ListSpecVo.WrapperMiddleCategory wrapperMiddleCategory = new ListSpecVo.WrapperMiddleCategory();
    /**
     * Set from the "ExceptKeyword" extra and shown by search parsing only while isSRPResearch is
     * true.
     */
    private SrpExceptKeywordVo srpExceptKeywordVo;
    /**
     * Color and image attributes from the "PELVATOR_IMAGE_ATTR" reply; initValue resets it to
     * null, and later replies refill the same object.
     */
    private AttGoodsImageData mAttGoodsImageData;

    /**
     * The four sub-presenters are created lazily in initViewData and reused across later calls;
     * each receives URLTYPE only at construction. DrawSrpCatePresenter exists only after an
     * initViewData run with URLTYPE 1, and search parsing calls it directly.
     */
    private ListDrawFBMenuPresenter DrawFBPresenter;
    private ListBravaTecBottomTypePresenter DrawBravaTecBottomPresenter;
    private ListBravaTecDefaultTypePresenter DrawBravaTecDefaultPresenter;
    private ListDrawSrpCateMenuPresenter DrawSrpCatePresenter;

    public CategoryController mCategoryCtrl = null;

    /**
     * Page size: makeParam sends pageGap 40, and the pageMax arithmetic in both parsers divides
     * totals by 40.
     */
    public final int PAGEGAP=40;
    /**
     * Zero-based page; makeParam sends pageIndex + 1 as pageNum, and every filter change resets it
     * to 0 before reloading.
     */
    private int pageIndex;
    /**
     * Number of pages for the pager row; initValue starts it at 10 and each parse recomputes it
     * from the total.
     */
    private int pageMax;
    /**
     * First page of the block of five pages that contains pageIndex, e.g. page index 7 gives 5; it
     * is set after each first-stage load.
     */
    private int pageStartIndex;
    private int InfoAdTabIndex;
    /**
     * Reset to 0 after every first-stage load; the activity stores its scroll offset here through
     * setScrollY.
     */
    private int ScrollY;
    private int today;
    /**
     * Total goods count from the last parse; the ebayCpc and 11stCpc inserts in parsingSecond
     * place ads only when it is large enough.
     */
    private int totalcnt;

    /**
     * mainDisTask is the subscription to the first-stage parsing Observable and disTask the merged
     * follow-up requests. parsing and initDataDefaultForLp dispose both before starting, so
     * replies from an older load do not insert rows into the new list.
     */
    Disposable disTask, mainDisTask;

    private int SrpCTypeTabIndex;
    private boolean selectABTypeSubCategoryShow = false;
    private BrandOfMonth mBrandOfMonth = new BrandOfMonth();

    /**
     * Sort options per URLTYPE and a copy of the chosen one; makeParam reads the LP tab value from
     * mSortSelectCellVo, and setMapLpParamsClear restores "sort" from the selected option.
     */
    private SortSelectVo mSortSelectVo;
    private SortSelectCellVo mSortSelectCellVo;

    /**
     * Must be set through setmAdapter before the first load: both parsers call setOriginalyData on
     * it, and parsingSecond inserts rows through it.
     */
    LpAdapter mAdapter;
    /**
     * Replaced only when a search reply contains "getSearchGoods_ajax"; otherwise the previous
     * search's goods object is used again.
     */
    private SrpListGoodsVo mSrpListGoodsVo = null;

    /**
     * Endpoint of the last main request; the CPC request URLs send it, URL-encoded, as their
     * referrer.
     */
    private String mainPageUrl;

    private Srp2Vo mSrp2Vo;

    private final int COUPANG_CPC_MAX_COUNT = 10;

    private final int COUPANG_CPC_VISIBLE_COUNT = 4;

    public final int RANK_VISIBLE_MAX_COUNT = 11;

    /**
     * Follow-up requests queued during parsing by addObserverSecondConnect,
     * addObserverThirdConnect and addObserverExtraConnect. parsing clears all three at its start
     * and merges them, extra first, once the first stage finishes.
     */
    private ArrayList<Observable<JSONObject>> arrSecondCall;
    private ArrayList<Observable<JSONObject>> arrThirdCall;
    private ArrayList<Observable<JSONObject>> extraCall;

    /**
     * Active filter chips. setSelectSpecListParams maps them to params by type: 0 factory, 1 and 8
     * brand, 2 spec, 3 category, 4 price, 5 keyword, 10 discount, 11 delivery, 12 review score.
     * Types 13 to 16 come from URL parsing, and LP parsing converts 13, 14 and 15 to 0, 1 and 2.
     */
    private ArrayList<LpSelect> arrMainSelect;
    /**
     * The row list for the adapter, reused across loads: each parser clears and refills it and
     * emits this same object, and parsingSecond later inserts into it.
     */
    private ArrayList<Object> mSendData;
    /**
     * Every request parameter; makeParam adds the paging, device and token keys, and the whole map
     * is the POST body of the main request.
     */
    private HashMap<String, String> mapLpParams = new HashMap<>();

    /**
     * Flags read from the reply's "…cpcA" and "POWERSHOPPING" values; loadDataUrl resets the four
     * CPC flags to false before each request, while fPowerShopping is only overwritten by parsing.
     */
    private boolean f11stCpc;
    private boolean fCoupangCpc;
    private boolean fEbayCpc;
    private boolean fNaverCpc;
    private boolean fPowerShopping = false;
    private boolean isSRPResearch = false;
    /**
     * The last parsed "naverCpc" and "naverPowerShopping" replies.
     */
    NaverPowerVo.NaverPowerLinkVo mNaverCpcLinkVo;
    NaverPowerVo.NaverPowerShoppingVo mNaverShopLinkVo;

    private AdView adView;
    /**
     * Delivery filter items; setBravaTecSelectorParams removes each item's param before
     * rebuilding, and setDeleveryOptionClear unchecks them all.
     */
    public SpecViewVo.DeliveryType mDeliveryType = new SpecViewVo.DeliveryType();
    /**
     * Top banner kept across loads: both parsers re-add it near the top so it shows at once, the
     * AD_LP_TOP and AD_SRP_TOP replies replace it, and showErrorPage clears it.
     */
    public ADGoodsVo TopAdVo = null;
    /**
     * Timestamps taken while parsing, used only in timing logs.
     */
    Long[] starttime = new Long[5];

    SrpSearchCateListVo selectABSoCates;
    Srp2CateVo selectABSoCateTitle;
    /**
     * Category of the last LP parse, written at its end; loadPelvaTorUrlData resets the sort when
     * the category differs from it, and LP parsing reuses brand-of-month data while it still
     * matches.
     */
    public String tempSaveCate = "";
    private int myseq, parentseq;


    private int selectABTypeTab, selectABTypePage, selectABTypeTabType, selectABTypeSubPage;
    /**
     * From the "lpkeyword" extra; adds an LpGoSrpVo row, switches the detail log to lp_type K, and
     * is preferred as the keyword of the LP ebayCpc and 11stCpc requests.
     */
    private String LpKeyword;
    /**
     * Set from the reply's "BravaTec" value; true routes filters through the bottom-type
     * presenter, false through the default-type presenter.
     */
    public boolean isBravaTecFasionCate = false;

    /**
     * Query string built by makeParam for the last load, kept for callers; the request itself
     * posts mapLpParams.
     */
    public String callUrlParamInPELVATOR = "";
    private String goUrl;

    /**
     * Goods rows counted by getMyPosition(77772) after the rows are added; 0 puts an EmptyVo where
     * the pager would be.
     */
    private int listCnt = 0;

    private ShopLogoMap logoMap;
    /**
     * 0 for a category list page, 1 for a search page, -1 until setURLTYPE runs; initViewData
     * loads nothing for any other value.
     */
    private int URLTYPE;
    private ArrayList<InfoADListVo> arrInfoADListVo;
    private ArrayList<InfoADListVo> arrSponsorADListVo;
    /**
     * Three price-range slots; removeSelectSpecList blanks slot 0 for a type 5 chip and slots 1
     * and 2 for a type 4 chip, and initValue blanks all three.
     */
    private String[] strPriceRange;
    /**
     * Refreshed from the database by loadDataUrl before each request; LP parsing consults it for
     * categories starting with "163630".
     */
    private boolean isAudlt;
    private String adID;
    private DisposableHolder mCompositeDisposableHelper;
    /**
     * Stored list view types, LP default 0 and search default 1; getListType returns the one for
     * URLTYPE, and type 2 selects the grid-cell counting in getMyPosition.
     */
    private int LpTypeLinear;
    private int SrpTypeLinear;

    /**
     * Captures the activity and listener, allocates the ad and price containers and reads stored
     * preferences. URLTYPE starts at -1, so setURLTYPE has to run before initViewData can load
     * anything.
     */
    public ListCommonPresenter(BaseListActivity mAct, OnListCommonPresenterListener mListener) {
        this.mAct = mAct;
        this.mListener = mListener;
        logoMap = ShopLogoMap.getInstance(mAct);
        URLTYPE = -1;
        arrInfoADListVo = new ArrayList<>();
        arrSponsorADListVo = new ArrayList<>();
        // strPriceRange must exist before initValue, which fills it with Arrays.fill and would
        // throw on a null array.
        strPriceRange = new String[3];
        initValue();
        isAudlt = DataBaseUse.getInstance(this.mAct).selectAdult();
        adID = this.mAct.mShared.getAdID(this.mAct);
        mCompositeDisposableHelper = new DisposableHolder();
        // 저장된 리스트 보기 형태 (LP 기본 0, SRP 기본 1)
        LpTypeLinear = this.mAct.mShared.getIntValue("LpListTypeLinear", 0);
        SrpTypeLinear = this.mAct.mShared.getIntValue("SrpListTypeLinear", 1);
    }

    /*각 값 초기화*/
    public void initValue() {

        // Resets paging, tab and selection state and empties the chip list in place; mapLpParams,
        // the sort choice and the sub-presenters are left as they are, and pageMax starts at 10
        // until a parse recomputes it.
        pageIndex = 0;
        pageStartIndex = 0;
        InfoAdTabIndex = 0;
        pageMax = 10;
        SrpCTypeTabIndex = 0;
        ScrollY = 0;

        myseq = -1;
        parentseq = -1;

        selectABTypeTab = 0;
        selectABTypePage = 0;
        selectABTypeTabType = -1;
        selectABTypeSubCategoryShow = false;
        selectABTypeSubPage = 0;
        selectABSoCates = null;
        selectABSoCateTitle = null;
        LpKeyword = null;

        initArrMainSelect();

        if (arrInfoADListVo != null) {
            arrInfoADListVo.clear();
        }
        if (arrInfoADListVo != null) {
            arrSponsorADListVo.clear();
        }

        Arrays.fill(strPriceRange, "");
        mAttGoodsImageData = null;
    }
    /**
     * Reads the launching Intent into request state and then starts the first load. Extras
     * applied: "nextdatas" restores a saved state; "keyword", "IsReSearch", "ExceptKeyword",
     * "cate", "lpkeyword" and "in_keyword" set params; only without a keyword are "g_seqno",
     * "p_seqno" and "url" read. Exceptions are caught and printed, and the view log and the load
     * after the outer try still run.
     */
    public void initViewData(Intent intent){
        try {
            myseq = -1;
            parentseq = -1;
            LpKeyword=      null;
            // Params are cleared, but "sort" is re-added from the selected sort option and
            // "category" from mCategoryVo, which at this point is still the previous page's node.
            setMapLpParamsClear();

            // The follow-up lists are emptied so requests queued by an earlier load are not sent
            // with the next one.
            if(arrSecondCall == null)arrSecondCall = new ArrayList<>();
            arrSecondCall.clear();

            if(arrThirdCall == null)arrThirdCall = new ArrayList<>();
            arrThirdCall.clear();

            if(extraCall == null)extraCall = new ArrayList<>();
            extraCall.clear();
            if(mSortSelectVo == null)mSortSelectVo = new SortSelectVo();
            if(mSortSelectCellVo == null)mSortSelectCellVo = new SortSelectCellVo();
            // The first option for this URLTYPE becomes the current sort; other options keep their
            // own selected flags. An exception here skips everything up to the outer catch,
            // including the presenter creation below.
            this.mSortSelectCellVo.copy(mSortSelectVo.getSortListByType(URLTYPE).get(0));
            mSortSelectVo.getSortListByType(URLTYPE).get(0).setfSelect(true);

            if(DrawFBPresenter == null) DrawFBPresenter = new ListDrawFBMenuPresenter(mAct, this, URLTYPE);
            if(DrawBravaTecBottomPresenter == null) DrawBravaTecBottomPresenter    = new ListBravaTecBottomTypePresenter(mAct, URLTYPE);
            if(DrawBravaTecDefaultPresenter == null) DrawBravaTecDefaultPresenter    = new ListBravaTecDefaultTypePresenter(mAct, URLTYPE);
            if(URLTYPE == 1 && DrawSrpCatePresenter == null) DrawSrpCatePresenter          = new ListDrawSrpCateMenuPresenter(mAct, this, URLTYPE);
            mCategoryCtrl = CategoryController.Companion.getInstance(getmAct());
            if(intent != null){

                // "nextdatas" is JSON for a NavigationSaveDataVo, the class addNavigation builds
                // from mapLpParams, arrMainSelect, myseq and parentseq; obj1 restores the params,
                // obj2 the chips, int1 and int2 the seqs.
                if (intent.hasExtra("nextdatas")) {
                    try{
                        String strData = intent.getStringExtra("nextdatas");

                        Gson gson = new GsonBuilder().serializeNulls().create();
                        NavigationSaveDataVo mNavigationSaveDataVo = gson.fromJson(strData, NavigationSaveDataVo.class);

                        if (mNavigationSaveDataVo != null) {
                            if (mapLpParams == null) mapLpParams = new HashMap<>();
                            mapLpParams.clear();
                            initArrMainSelect();

                            mapLpParams.putAll(mNavigationSaveDataVo.getObj1());

                            // The saved pageNum is one-based, so "3" restores pageIndex 2.
                            if (mapLpParams.containsKey("pageNum"))
                                pageIndex = Integer.parseInt(mapLpParams.get("pageNum")) - 1;

                            try{
                                try {
                                    // obj2 is read with org.json so each chip's obj can be decoded
                                    // into the class its type needs: 0 and 1 CodeValue, 2
                                    // SpecMenuVo, 3 a CateInfo wrapped in Srp2CateVo (search
                                    // only), 8 LpReqBrand. Type 6 instead restores the bottom
                                    // panel's submit data.
                                    JSONObject jsonObject = new JSONObject(strData);
                                    JSONArray arraySelect = jsonObject.getJSONArray("obj2");
                                    for(int i=0 ; i < arraySelect.length(); i++){
                                        JSONObject jsonItem = arraySelect.getJSONObject(i);
                                        LpSelect item = new LpSelect();

                                        item.index = Utils.getIntData(jsonItem, "index");
                                        item.motherIndex = Utils.getIntData(jsonItem, "mother");
                                        item.type = Utils.getIntData(jsonItem, "type");
                                        item.objValue = Utils.getData(jsonItem, "cate");
                                        item.objName = Utils.getData(jsonItem, "name");

                                        if(jsonItem.has("obj")){
                                            JSONObject jsonObj = jsonItem.getJSONObject("obj");
                                            if(item.type == 0){
                                                item.obj = new GsonBuilder().serializeNulls().create().fromJson(jsonObj.toString(), ListSpecVo.CodeValue.class);
                                            }else if(item.type == 1){
                                                item.obj = new GsonBuilder().serializeNulls().create().fromJson(jsonObj.toString(), ListSpecVo.CodeValue.class);
                                            }else if(item.type == 2){
                                                item.obj = new GsonBuilder().serializeNulls().create().fromJson(jsonObj.toString(), ListSpecVo.Custom.SpecMenuVo.class);
                                            }else if(URLTYPE == 1 && item.type == 3){
                                                ListSpecVo.AbCateList.CateInfo data = new GsonBuilder().serializeNulls().create().fromJson(jsonObj.toString(), ListSpecVo.AbCateList.CateInfo.class);
                                                item.obj= new Srp2CateVo(data);
                                            }else if(item.type == 8){
                                                item.obj = new GsonBuilder().serializeNulls().create().fromJson(jsonObj.toString(), ListSpecVo.LpReqBrand.class);
                                            }
                                            // 스마트파인더 선택값은 하단 패널의 submit 데이터로 복원
                                            if(item.type == 6){
                                                getDrawBravaTecBottomPresenter().getSubmitData().cloneFromNabvigation(jsonObj);
                                            }
                                        }

                                        arrMainSelect.add(item);
                                    }
                                }catch (Exception e){
                                    e.printStackTrace();
                                }

                                // The seqs are read after the chips; a chip parsing failure is
                                // caught by the inner catch, so they are still restored.
                                myseq = mNavigationSaveDataVo.getInt1();
                                parentseq = mNavigationSaveDataVo.getInt2();
                            }catch (Exception e){
                                e.printStackTrace();
                            }
                        }
                    }catch (Exception e){
                        e.printStackTrace();
                    }
                }

                // keyword stays empty unless "keyword" or "in_keyword" supplies one, and only an
                // empty keyword lets the seq and url extras below apply.
                String keyword = "";
                if(intent.hasExtra("keyword")){
                    keyword = intent.getStringExtra("keyword");
                    if(!Utils.isEmpty(keyword)){
                        setParams("keyword", keyword);
                    }

                    // Any "IsReSearch" extra, even "N", marks the search as a re-search, which
                    // makes search parsing show srpExceptKeywordVo; without the extra
                    // isSRPResearch is cleared.
                    if(intent.hasExtra("IsReSearch")){
                        String isRe = intent.getStringExtra("IsReSearch");
                        if(!Utils.isEmpty(isRe)){
                            setParams("IsReSearch", isRe);
                        }

                        isSRPResearch = true;
                        if(mAct instanceof SrpActivity) {
                            ((SrpActivity) mAct).setKeywordTextUpdate();
                        }
                    }else isSRPResearch = false;
                }

                if(intent.hasExtra("ExceptKeyword")){
                    srpExceptKeywordVo      = intent.getParcelableExtra("ExceptKeyword");

                }

                if(intent.hasExtra("cate")){
                    setParams("category", intent.getStringExtra("cate"));
                }
                if(intent.hasExtra("lpkeyword")){
                    LpKeyword = intent.getStringExtra("lpkeyword");
                }
                // An in-search keyword replaces every chip with one type 5 chip holding that
                // keyword.
                if(intent.hasExtra("in_keyword")){
                    keyword = intent.getStringExtra("in_keyword");
                    setParams("in_keyword", keyword);
                    initArrMainSelect();
                    arrMainSelect.add(new LpSelect(null, 5, 0, 0, "", keyword));
                }

                if(Utils.isEmpty(keyword)){
                    if (intent.hasExtra("g_seqno")) {
                        myseq = intent.getIntExtra("g_seqno", -1);

                    }
                    if (intent.hasExtra("p_seqno")) {
                        parentseq = intent.getIntExtra("p_seqno", -1);

                    }

                    // Each query pair is split at its first '=' and both halves URL-decoded, e.g.
                    // "?cate=1234&brand=A,B" sets category 1234 and inlist_brand A,B, and on LP
                    // adds two type 14 brand chips. A pair without '=' makes substring throw,
                    // ending the loop; a url with no query makes getQuery return null and throws
                    // too.
                    if (intent.hasExtra("url")) {
                        try {
                            String url = intent.getStringExtra("url");
                            URL u = new URL(url);
                            String[] arrQuery = u.getQuery().split("&");
                            // Chips are cleared before URL parsing, so the url's filters replace
                            // any restored ones.
                            initArrMainSelect();
                            for (String query : arrQuery) {
                                int pos = query.indexOf("=");
                                if (URLDecoder.decode(query.substring(0, pos), "UTF-8").equals("cate")) {
                                    setParams("category", URLDecoder.decode(query.substring(pos + 1), "UTF-8"));
                                }
                                if (URLDecoder.decode(query.substring(0, pos), "UTF-8").equals("parent")) {
                                    parentseq = Integer.parseInt(URLDecoder.decode(query.substring(pos + 1), "UTF-8"));
                                }
                                if (URLDecoder.decode(query.substring(0, pos), "UTF-8").equals("keyword")) {
                                    String tempKeyword = URLDecoder.decode(query.substring(pos + 1), "UTF-8");
                                    setParams("keyword", tempKeyword);
                                    // Both keyword forms force procType 1; chips are built only
                                    // for LP, while search pages get the params alone.
                                    setParams("procType", 1);
                                    if (URLTYPE == 0) {
                                        arrMainSelect.add(new LpSelect(null, 5, 0, 0, "", tempKeyword));
                                    }
                                }

                                if (URLDecoder.decode(query.substring(0, pos), "UTF-8").equals("in_keyword")) {
                                    String tempKeyword = URLDecoder.decode(query.substring(pos + 1), "UTF-8");
                                    setParams("in_keyword", tempKeyword);
                                    setParams("procType", 1);
                                    if (URLTYPE == 0) {
                                        arrMainSelect.add(new LpSelect(null, 5, 0, 0, "", tempKeyword));
                                    }
                                }
                                if (URLDecoder.decode(query.substring(0, pos), "UTF-8").equals("spec")) {
                                    setParams("inlist_spec", URLDecoder.decode(query.substring(pos + 1), "UTF-8"));
                                    if (URLTYPE == 0) {
                                        // Spec numbers become type 15 chips holding the number as
                                        // objValue, with empty entries skipped, e.g. "12,,34"
                                        // gives two chips; LP parsing later converts type 15 to 2.
                                        String[] arrSpecNo = URLDecoder.decode(query.substring(pos + 1)).split(",");
                                        for (String specNo : arrSpecNo) {
                                            if (specNo.isEmpty()) continue;
                                            ListSpecVo.Custom.SpecMenuVo specMenuVo = new ListSpecVo.Custom.SpecMenuVo();
                                            specMenuVo.setStrSpecNo(specNo);
                                            arrMainSelect.add(new LpSelect(specMenuVo, 15, 0, 0, specNo, ""));
                                        }
                                    }
                                }
                                if (URLDecoder.decode(query.substring(0, pos), "UTF-8").equals("brand")) {
                                    setParams("inlist_brand", URLDecoder.decode(query.substring(pos + 1), "UTF-8"));
                                    if (URLTYPE == 0) {
                                        // Brand names become type 14 chips with index -1 and the
                                        // name as objName; LP parsing converts them to type 1.
                                        // Empty entries are not skipped here.
                                        String[] arrSpecNo = URLDecoder.decode(query.substring(pos + 1)).split(",");
                                        for (String specNo : arrSpecNo) {
                                            ListSpecVo.CodeValue codeValue = new ListSpecVo.CodeValue();
                                            codeValue.setParentType("BRAND");
                                            codeValue.setName(specNo);
                                            arrMainSelect.add(new LpSelect(codeValue, 14, -1, 0, "", specNo));
                                        }
                                    }
                                }
                                if (URLDecoder.decode(query.substring(0, pos), "UTF-8").equals("factory")) {
                                    setParams("inlist_factory", URLDecoder.decode(query.substring(pos + 1), "UTF-8"));
                                    if (URLTYPE == 0) {
                                        // Factory names become type 13 chips, which LP parsing
                                        // converts to 0.
                                        String[] arrSpecNo = URLDecoder.decode(query.substring(pos + 1)).split(",");
                                        for (String specNo : arrSpecNo) {
                                            ListSpecVo.CodeValue codeValue = new ListSpecVo.CodeValue();
                                            codeValue.setParentType("FACTORY");
                                            codeValue.setName(specNo);

                                            arrMainSelect.add(new LpSelect(codeValue, 13, -1, 0, "", specNo));
                                        }
                                    }
                                }
                                if (URLDecoder.decode(query.substring(0, pos), "UTF-8").equals("f")) {
                                    setParams("inlist_f", URLDecoder.decode(query.substring(pos + 1), "UTF-8"));
                                    if (URLTYPE == 0) {
                                        // "f" values are also tagged FACTORY but keep type 16, and
                                        // store the value in objValue rather than objName.
                                        String[] arrSpecNo = URLDecoder.decode(query.substring(pos + 1)).split(",");
                                        for (String specNo : arrSpecNo) {
                                            ListSpecVo.CodeValue codeValue = new ListSpecVo.CodeValue();
                                            codeValue.setParentType("FACTORY");
                                            codeValue.setName(specNo);

                                            arrMainSelect.add(new LpSelect(codeValue, 16, -1, 0, specNo, ""));
                                        }
                                    }
                                }
                                // "myseq" in the url overrides the g_seqno extra read above.
                                if (URLDecoder.decode(query.substring(0, pos), "UTF-8").equals("myseq")) {
                                    myseq = Integer.parseInt(URLDecoder.decode(query.substring(pos + 1), "UTF-8"));
                                }
                            }

                        } catch (Exception e) {
                            e.printStackTrace();
                            Utils.Print("BaseListActivity initViewData error > " + e.toString());
                        }
                    }
                }
            }
        }catch (Exception e){
            e.printStackTrace();
            Utils.Print("BaseListActivity initViewData error > " + e.toString());
        }

        // The view log and the load run even when reading the Intent failed above.
        sendLpLogDataInitView();
        if (getURLTYPE() == 0) {
            initDataDefaultForLp();
        } else if (getURLTYPE() == 1) {
            // Search pages drop the category node and map before loading, since a search has no
            // category path.
            mCategoryVo = null;
            mListCateMapVo = null;
            loadPelvaTorUrlData(false);
        }else showMessage("타입이없는 버그");
    }
    /**
     * Cancels both parsing stages, waits for category data and resolves the LP category node;
     * codes longer than six characters are looked up by their parent, e.g. "12345678" uses
     * "123456". An unknown category opens the search page with LpKeyword and the category and
     * finishes this activity; otherwise the category map is fetched and the first load starts. A
     * missing "category" param would throw inside the callback.
     */
    private void initDataDefaultForLp() {
        if(mainDisTask != null) mainDisTask.dispose();
        if(disTask != null) disTask.dispose();

        mCategoryCtrl.getCompleteCategoryItems(new OnComplete<CategoryItem>() {
            @Override
            public void OnComplete(CategoryItem resp) {

                if(resp != null){
                    String cate = mapLpParams.get("category");
                    if (cate.length() > 6) cate = cate.substring(0, cate.length() - 2);
                    mCategoryVo    = mCategoryCtrl.getCategoryItem(cate);

                    // 카테고리 정보가 없으면 SRP 로 이동.
                    if(mCategoryVo == null){
                        Intent intent = new Intent(mAct, SrpActivity.class);
                        intent.putExtra("keyword", LpKeyword);
                        intent.putExtra("cate", mapLpParams.get("category"));
                        mAct.startActivityAddAnimation(intent, -1);
                        mAct.finish();
                    }else {
                        mListCateMapVo = mCategoryCtrl.getListCateMap(cate);
                        // fAni is true only for this first LP load; every later reload passes
                        // false.
                        boolean fAniSecondCall = true;

                        loadPelvaTorUrlData(fAniSecondCall);
                        setLpTitle(mCategoryVo);
                        showAdultDimpopup(mCategoryVo.getCate());
                    }
                }
            }
        });
    }


    /**
     * PELVATOR 공통 계열
     */

    public void loadPelvaTorUrlData(final boolean fAni) {
        ((ApplicationMinovo) mAct.getApplication()).doFacebookEventLogger("lp_view");
        // Common reload entry for page, filter and sort changes. It clears this presenter's
        // disposables, waits until category data is loaded, sets isTest from the server target,
        // and for LP resets the sort to the "인기순" option when the category differs from
        // tempSaveCate. makeParam then fills the fixed params, and the request goes to the search
        // or list endpoint with mapLpParams as the body.
        mCompositeDisposableHelper.clear();

        mCategoryCtrl.getCompleteCategoryItems(new OnComplete<CategoryItem>() {
            @Override
            public void OnComplete(CategoryItem item) {
                if (Cons.SERVER_TARGET.contains("dev"))
                    mapLpParams.put("isTest", "Y");
                else
                    mapLpParams.put("isTest", "N");

                // The sort reset fires only when the category changed since the last LP parse:
                // moving to another category returns to the popular sort, while paging or
                // filtering keeps the user's choice. The chosen option's value is written to
                // "sort".
                if(getURLTYPE() == 0 && mapLpParams.get("category") != null && !tempSaveCate.equals(mapLpParams.get("category")) && mSortSelectVo != null && mSortSelectVo.getSortListByType(URLTYPE) != null) {

                    for (int i = 0; i < mSortSelectVo.getSortListByType(URLTYPE).size(); i++) {
                        SortSelectCellVo mSortSelectCellVoTemp = (SortSelectCellVo) mSortSelectVo.getSortListByType(URLTYPE).get(i);

                        if (mSortSelectCellVoTemp.getText().equals("인기순")) {
                            mSortSelectCellVoTemp.setfSelect(true);
                            getmSortSelectCellVo().copy(mSortSelectCellVoTemp);
                            mapLpParams.put("sort", mSortSelectCellVoTemp.getValue());
                        } else {
                            mSortSelectCellVoTemp.setfSelect(false);
                        }
                    }

                }

                // makeParam also writes pageNum, pageGap, device and token keys into mapLpParams,
                // so it has to run before the request whose body is that map.
                String paramUrl = makeParam();

                callUrlParamInPELVATOR = paramUrl;

                if(getURLTYPE() == 1) {
                    loadDataUrl(fAni, Cons.SRP_API_URL, mapLpParams);
                    AppLog.e("=== URLTYPE_SRP> "+Cons.SRP_API_URL);
                    ((ApplicationMinovo) mAct.getApplication()).doAirBridgeEvent(StandardEventCategory.SEARCH_RESULT_VIEW, "core_view", "srp");
                }else if (getURLTYPE() == 0){
                    loadDataUrl(fAni, Cons.LP_API_URL, mapLpParams);
                    ((ApplicationMinovo) mAct.getApplication()).doAirBridgeEvent(StandardEventCategory.PRODUCT_LIST_VIEW, "core_view", "list");
                }
            }
        });
    }

    /**
     * Adds paging, tab, default sort, device, version, ad id, token and adult keys to mapLpParams,
     * clears both ad lists, and returns every entry joined as "?key=value&…" with the last '&'
     * removed. Values are not URL-encoded and HashMap order is not fixed, e.g. {pageNum=1,
     * sort=popular DESC} may give "?sort=popular DESC&pageNum=1". It returns "" only when
     * mapLpParams is null.
     */
    public String makeParam() {

        String strValue = "";
        if (mapLpParams != null) {

            setParams("pageNum", pageIndex + 1);
            setParams("pageGap", 40);
            setParams("procType", 1);
            if(URLTYPE == 0){
                // LP takes the tab from the current sort option; search pages always send tab 0.
                setParams("tab",mSortSelectCellVo.getTabType());
            }else if(URLTYPE == 1){
                setParams("tab",0);
            }

            // "popular DESC" is filled in only when no sort was chosen.
            if (Utils.isEmpty(mapLpParams.get("sort"))) {
                setParams("sort", "popular DESC");
            }

            setParams("device", "AOS");
            setParams("version", getVer());
            setParams("chk_id", adID);

            setParams("isMakeshop", "Y");
            try {
                setParams("t1", Utils.getTokenValue(mAct));
                setParams("pd", Utils.getDefaultPD(mAct));
            } catch (Exception e) {
                e.printStackTrace();
            }
            // 성인인증
            try {
                // mobileAppAdult is Y only for a logged-in user whose database flag is set; if
                // this block throws, the param keeps whatever an earlier call stored.
                boolean fAdult = false;
                if (TokenManager.getInstance(mAct).isLogin()) {
                    fAdult = DataBaseUse.getInstance(mAct).selectAdult();
                }
                setParams("mobileAppAdult", fAdult ? "Y" : "N");
            } catch (Exception e) {
            }

            StringBuffer sb = new StringBuffer();
            sb.append("?");

            Iterator<String> keys = mapLpParams.keySet().iterator();
            while (keys.hasNext()) {
                String key = keys.next();
                sb.append(key).append("=").append(mapLpParams.get(key)).append("&");
            }

            if(arrInfoADListVo==null){
                arrInfoADListVo = new ArrayList<>();
            }
            arrInfoADListVo.clear();

            if(arrSponsorADListVo==null){
                arrSponsorADListVo = new ArrayList<>();
            }
            arrSponsorADListVo.clear();

            strValue = sb.substring(0, sb.length() - 1);
        }
        return strValue;
    }

    /**
     * Shows the spinner, resets the CPC flags that parsing sets again, clears the cached banner,
     * refreshes the adult flag and posts param to url. A reply that is not a JSON object, or a
     * network failure, shows the error page, hides the spinner and sends an error log tagged
     * "parsing>" or "net>" plus the url. The call is held by the activity's disposable holder, so
     * clearing this presenter's mCompositeDisposableHelper does not cancel it.
     */
    private void loadDataUrl(final boolean fAni, String url, Map<String, String> param) {
        mListener.OnLoadingShow(true);

        fNaverCpc = false;
        fEbayCpc = false;
        fCoupangCpc = false;
        f11stCpc = false;

        if(mLpCMBannerVo != null){
            mLpCMBannerVo.clear();
        }

        isAudlt = DataBaseUse.getInstance(mAct).selectAdult();

        mainPageUrl = url;
        Utils.Print("loadDataUrl  " + mainPageUrl);
        getmAct().getmCompositeDisposableHelper().add(RxJava2ApiCallHelper.call(ApiHelper.getInstance(mAct).getService(MinovoApiService.class, false).getListGoodWithPost(url, param),
                new RxJava2ApiCallBack<String>() {
                    @Override
                    public void onSuccess(String result) {

                        JSONObject objMainListPage = null;
                        try {
                            objMainListPage = new JSONObject(result);
                            parsing(objMainListPage, fAni);
                        } catch (Exception e) {
                            e.printStackTrace();

                            showErrorPage();
                            mListener.OnLoadingShow(false);

                            ErrorLogSend.getInstance(mAct).Send("LIST_DATA", "parsing>" +url, e);
                        }
                    }

                    @Override
                    public void onFailed(Throwable e) {

                        Utils.Print("shop.example loadDataUrl " + e.toString());
                        showErrorPage();
                        mListener.OnLoadingShow(false);

                        ErrorLogSend.getInstance(mAct).Send("LIST_DATA", "net>" +url, e);
                    }
                }));

    }

    /**
     * Runs the first stage and then the follow-up requests. The follow-up lists are cleared, the
     * search or list parsing Observable runs on an io thread with results on the main thread, and
     * earlier stages are disposed first. onNext hands the finished list to the listener;
     * doFinally, which runs on completion, error or dispose, merges every request queued during
     * parsing and passes each reply to parsingSecond. Because the lists are cleared before the old
     * tasks are disposed, a doFinally fired by that dispose finds them empty.
     */
    private void parsing(JSONObject object, final boolean fAni) {

        if (arrSecondCall == null)
            arrSecondCall = new ArrayList<>();
        arrSecondCall.clear();

        if (arrThirdCall == null)
            arrThirdCall = new ArrayList<>();
        arrThirdCall.clear();

        if (extraCall == null)
            extraCall = new ArrayList<>();
        extraCall.clear();

        starttime[0] = System.currentTimeMillis();
        Observable<ArrayList<Object>> firstObserbable = null;

        // Search pages show the keyword as the title before parsing starts.
        if (getURLTYPE() == 1) {
            //api 호출
            mAct.setActivityTitle(getParams("keyword"));
            firstObserbable = getSrpParsingObservable(object).subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread());
        } else if (getURLTYPE() == 0) {
            //api 호출
            firstObserbable = getLpParsingObservable(object).subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread());
        }

        if (mainDisTask != null)
            mainDisTask.dispose();

        if (disTask != null)
            disTask.dispose();

        // firstObserbable stays null for any URLTYPE other than 0 or 1, and then nothing is
        // subscribed.
        if (firstObserbable != null) {

            mainDisTask = firstObserbable.doFinally(
                    () -> {
                        mainDisTask.dispose();


                AppLog.e("=== DOFINALLY >> ");
                // Queued requests are merged in the order extra, second, third;
                // mergeArrayDelayError lets the others finish when one fails and reports the error
                // once at the end, where it is logged and recorded to Crashlytics.
                ArrayList<Observable<JSONObject>> arrAll = new ArrayList<>();
                arrAll.addAll(extraCall);
                arrAll.addAll(arrSecondCall);
                arrAll.addAll(arrThirdCall);

                if (arrAll.size() > 0) {
                    disTask = Observable.mergeArrayDelayError(arrAll.toArray(new Observable[arrAll.size()]))
                            .subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .doFinally(() -> {
                                AppLog.e("--- RxJava2ApiCallHelper zipWith Parsing end >> ");
                                disTask.dispose();
                            })
                            .subscribe(resultObj -> {
                                        // parsingSecond receives each zipped {name: reply} object
                                        // on the main thread and inserts rows into mSendData.
                                        JSONObject json = (JSONObject) resultObj;
                                        parsingSecond(object, json);
                                    }, throwable -> {
                                        ErrorLogSend.getInstance(mAct).Send("LIST_DATA", "arrExtraCall error>" + throwable.toString(), "");
                                        if(throwable instanceof Throwable) {
                                            FirebaseCrashlytics.getInstance().recordException((Throwable) throwable);
                                        }
                                    }
                            );
                } else {
                    // With nothing queued, the adapter is simply redrawn.
                    AppLog.e("--OnAdapterReFresh data empty (OnAdapterFirstAllDataChange)");
                    mAdapter.notifyDataSetChanged();
                }
            })
                    .subscribe(
                            result -> {
                                // For an LP page with mise cells enabled and a category code of at
                                // least eight characters, that code becomes the mise layer of the
                                // category map and the current mise selection, and the title is
                                // refreshed.
                                if (getURLTYPE() == 0 && mLpListMiseVo != null && mLpListMiseVo.isMisecellsEnable()) {
                                    String cate = mapLpParams.get("category");
                                    if (cate != null && !Utils.isEmpty(cate) && cate.length() >= 8) {
                                        ListSpecVo.CategoryLayer missCategoryLayer = new ListSpecVo.CategoryLayer(cate, mLpListMiseVo.getCateName(), true);
                                        mListCateMapVo.setMiseCategory(missCategoryLayer);
                                        setMiseCateSelect(missCategoryLayer);
                                    }
                                    setLpTitle(mCategoryVo);
                                }
                                mAdapter.notifyDataSetChanged();
                                mListener.OnLoadingShow(false);

                                // pageStartIndex is pageIndex rounded down to a multiple of five,
                                // e.g. 7 gives 5 and 4 gives 0.
                                pageStartIndex = (pageIndex / 5) * 5;//기여도
                                Utils.Print("pageStartIndex "+pageStartIndex + " pageIndex "+ pageIndex);
                                if (pageStartIndex < 0)
                                    pageStartIndex = 0;

                                // The listener gets mSendData itself, so rows that parsingSecond
                                // inserts later land in the same list.
                                mListener.OnAdapterFirstAllDataChange(result, fAni);
                                ScrollY = 0;
                            },
                            e -> {
                                // An exception thrown inside the parsing Observable shows the
                                // error page and is sent to the error log.
                                e.printStackTrace();
                                showErrorPage();
                                ErrorLogSend.getInstance(mAct).Send("LIST_DATA", "parsing error>", e);
                            }
                    );
        }
    }

    /**
     * Both callers pass the mCategoryVo field itself, so either branch shows that node's name; a
     * null field throws.
     */
    private void setLpTitle(CategoryItem.CategoryVo mCategoryVo) {

        if (this.mCategoryVo.getLv() == 3) {
            mListener.OnSetGnbCateName(this.mCategoryVo.getNm());
        } else {
            mListener.OnSetGnbCateName(mCategoryVo.getNm());
        }
    } // 판매처별로 로고정보를 가지고 있음 - 빈리스트 판매처 로고 보여주기 필요시 사용

    public static class GsonSkipExposeAnnotationStrategy implements ExclusionStrategy {
        @Override
        public boolean shouldSkipField(FieldAttributes attribute) {
            return attribute.getAnnotation(Expose.class) != null;

        }

        @Override
        public boolean shouldSkipClass(Class<?> clazz) {
            return false;
        }
    }


    /**
     * Builds the search page's rows on subscription and emits mSendData once. Order:
     * keyword-suggestion row, C-type row, Srp2Vo, option-select row, spacer, used car, TopAdVo,
     * header, category map, goods rows with super-top lists inserted, EmptyVo or pager, footer.
     * Follow-up requests are queued along the way: power shopping, brand of the month and
     * AD_SRP_TOP, then on page 0 brandList and the CPC calls, then colors and the footer ad. It
     * runs on an io thread and writes presenter fields the main thread reads.
     */
    private Observable<ArrayList<Object>> getSrpParsingObservable(JSONObject parParam) {

        return Observable.create(new ObservableOnSubscribe<ArrayList<Object>>() {
            @Override
            public void subscribe(ObservableEmitter<ArrayList<Object>> emitter) throws Exception {

                System.currentTimeMillis();

                // listCnt starts at 0 and is only set inside the goods block, so the page-0
                // brandList request, which needs two rows, stays off when the reply has no goods.
                listCnt = 0;

                // If Utils.getData throws, the remaining flags are skipped: the four CPC flags
                // keep the false set by loadDataUrl, and fPowerShopping keeps its last value.
                try{
                    //현시점부터 CPC 광고 시작!
                    fNaverCpc = Utils.getData(parParam, "navercpcA").equals("Y")?true:false;
                    fEbayCpc = Utils.getData(parParam, "ebaycpcA").equals("Y")?true:false;
                    fPowerShopping = Utils.getData(parParam, "POWERSHOPPING").equals("Y")?true:false;
                    fCoupangCpc = Utils.getData(parParam, "coupangcpcA").equals("Y")?true:false;
                    f11stCpc = Utils.getData(parParam, "11stcpcA").equals("Y")?true:false;

                } catch(Exception innerException){

                }

                // The same list object is cleared and refilled rather than replaced.
                if(mSendData==null){
                    mSendData = new ArrayList<Object>();
                }else{
                    mSendData.clear();
                }

                System.currentTimeMillis();

                try{
                    // Power shopping is requested with the URL-encoded keyword and type SRP;
                    // parsingSecond inserts its reply.
                    if(fPowerShopping){
                        StringBuffer sb = new StringBuffer();
                        sb.append(Cons.DEPART_URL);
                        sb.append("/lsv2016/ajax/connectApiNaverShop.jsp?");
                        sb.append("keyword=");
                        if(mapLpParams.get("keyword")!=null)
                            sb.append(URLEncoder.encode(mapLpParams.get("keyword"), "UTF-8"));
                        sb.append("&");
                        sb.append("type=SRP");
                        sb.append("&");
                        sb.append("device=mo");

                        addObserverSecondConnect("naverPowerShopping", ApiHelper.getInstance(mAct).getService(MinovoApiService.class, false).getStringResponse(sb.toString()));
                    }
                }catch (Exception e){
                    e.printStackTrace();
                }


                // 관련키워드 Vo가 추가되었거나 추가 도중 예외가 났을때 true - false면 연관키워드를 대신 보여줌
                boolean isExceptKeyword = false;

                System.currentTimeMillis();

                try{
                    //1. LP/SRP 조건에 들어갈 GoodsVo

                    if(parParam.has("getSearchGoods_ajax")) {
                        // When the reply lacks this key, the previous search's goods object is
                        // used below.
                        mSrpListGoodsVo = new SrpListGoodsVo(parParam.getJSONObject("getSearchGoods_ajax"), ListCommonPresenter.this);
                    }
                    if(mSrpListGoodsVo!=null){

                        //있는지 없는지 확인이 필요함.
                        if(mSrpListGoodsVo.getIntFuzzy()>0){

                            // A fuzzy match with no original keywords adds an
                            // empty-similar-keyword row naming the searched keyword.
                            if( mSrpListGoodsVo.getSearchedKeywordOrgAry().size() == 0 ){
                                mSendData.add(new SrpExceptKeywordVo.SrpSimilarKeywordEmptyVo(mSrpListGoodsVo.getSearchedKeyword()));
                            }
                        }

                        SrpExceptKeywordVo tempVo = new SrpExceptKeywordVo();
                        // On a re-search, the exception vo passed in the Intent is shown again,
                        // provided its keyword string is non-empty and it has original keywords;
                        // otherwise the reply's original keywords build a new row.
                        if(isSRPResearch){ // 재검색일경우
                            if(srpExceptKeywordVo!=null&&srpExceptKeywordVo!=null && !srpExceptKeywordVo.getSearchedKeywordArrayString().equals("") && srpExceptKeywordVo.getSearchedKeywordAryOrg().size()>0){
                                isExceptKeyword = true;
                                tempVo.setSearchedKeywordArrayString(srpExceptKeywordVo.getSearchedKeywordArrayString());
                                tempVo.setSearchedKeywordAry(srpExceptKeywordVo.getSearchedKeywordAry());
                                //기존 정보를 새로운 Vo에 넣어줌
                                tempVo.setSearchedKeywordAryOrg(srpExceptKeywordVo.getSearchedKeywordAryOrg());
                                mSendData.add(tempVo);
                            }
                        }else{
                            if(mSrpListGoodsVo.getSearchedKeywordOrgAry().size()>0) {
                                isExceptKeyword = true;
                                tempVo.setSearchedKeywordArrayString(mSrpListGoodsVo.getSearchedKeyword());
                                tempVo.setSearchedKeywordAry(tempVo.getSearchedKeywordAry());
                                tempVo.setSearchedKeywordAryOrg((ArrayList<String>)mSrpListGoodsVo.getSearchedKeywordOrgAry());
                                mSendData.add(tempVo);
                            }
                        }
                    }

                }catch(Exception e){
                    e.printStackTrace();
                }

                // Related-keyword suggestions appear only when no exception-keyword row was added,
                // and only when their list is non-empty.
                if(!isExceptKeyword){
                    try{
                        if(parParam.has("getLinkageKeyword_ajax")) {
                            JSONObject specObj = parParam.getJSONObject("getLinkageKeyword_ajax");
                            SrpLinkageKeywordVo srpLinkageKeywordVo = new SrpLinkageKeywordVo(specObj);
                            if(srpLinkageKeywordVo.getArrLinkageKeyword().size()>0){
                                mSendData.add(srpLinkageKeywordVo);
                            }
                        }

                        Utils.Print("parsing getLinkageKeyword_ajax end");
                    }catch(Exception e){
                        Utils.Print("Exception e getLinkageKeyword_ajax >>>> "+e.toString());
                        e.printStackTrace();
                    }

                }


                // Brand of the month is requested on the first page only.
                System.currentTimeMillis();
                //브랜드 맘 추가!
                if(pageIndex==0)
                    callBrandOfMonthData();
                System.currentTimeMillis();


                //search_type_c_d 의 타입(C/D)에 따라서 뷰가 따라가야함.
                try{
                    // search_type_c_d: type C adds a Srp2CTypeVo row from its title and list
                    // array; type D adds no row and makes each goods row select the group model
                    // with the given modelno.
                    if(parParam.has("search_type_c_d")) {
                        JSONObject childObj = parParam.getJSONObject("search_type_c_d");
                        if(childObj.has("type")){
                            JSONObject typeObj = childObj.getJSONObject("type");
                            String typeStr = Utils.getData(typeObj, "type");
                            if(childObj.has("list")){
                                if(typeStr.equals("C")){
                                    String titleStr = Utils.getData(typeObj, "title_name");
                                    Srp2CTypeVo srp2CTo = new Srp2CTypeVo(titleStr,  childObj.getJSONArray("list"));
                                    mSendData.add(srp2CTo);
                                }else if(typeStr.equals("D")){
                                    Srp2DTypeVo srp2DTypeVo = new Srp2DTypeVo(childObj.getJSONObject("list"));
                                    if(!Utils.isEmpty(srp2DTypeVo.modelno)&&mSrpListGoodsVo!=null&&mSrpListGoodsVo.getArrPelvaTorListVo()!=null){
                                        for(int i=0;i<mSrpListGoodsVo.getArrPelvaTorListVo().size();i++){
                                            mSrpListGoodsVo.getArrPelvaTorListVo().get(i).selectGroupModel(srp2DTypeVo.modelno);
                                        }
                                    }
                                }
                            }
                        }
                    }
                }catch(Exception e){
                    e.printStackTrace();
                }


                System.currentTimeMillis();

                //listSpec
                //spek할때 사용할 데이터에 관련한 Vo기때문에 무조건 보여질 리스트 UI라기보다는 스펙박스를 보여주기 위한 데이터라고 생각하면됨
                mSrpSpecVo = null;
                // Spec data is built only when "listSpec" exists and the search has goods; without
                // listSpec mSrp2Vo is dropped too, and a null goods object throws here and is
                // caught, leaving mSrpSpecVo null.
                try{
                    //스펙데이터 넣기전에 리스트데이터가 없음 mSrpSpecVo를 생성하지 않고 펑션에서 null체크로 리스트 비어있을때는 안나오게 처리함!!
                    if(parParam.has("listSpec")&&mSrpListGoodsVo.getTotal()>0) {
                        // This empty ListSpecVo stays in place when "success" is false or Gson
                        // fails, and the steps below then run on that blank object.
                        mSrpSpecVo = new ListSpecVo();

                        JSONObject totalObj = parParam.optJSONObject("listSpec");
                        Boolean result = totalObj.optBoolean("success", false);
                        if(result){
                            JSONObject rootObj = totalObj.optJSONObject("data");
                            int total = totalObj.optInt("total",0);
                            if(rootObj!=null){
                                try{
                                    final Gson gson = new GsonBuilder()
                                            .addSerializationExclusionStrategy(new GsonSkipExposeAnnotationStrategy())
                                            .addDeserializationExclusionStrategy(new GsonSkipExposeAnnotationStrategy()).serializeNulls().create();
                                    mSrpSpecVo = gson.fromJson(rootObj.toString(), ListSpecVo.class);
                                }catch(Exception gsonException){
                                    // Parse failures are sent to the error log only outside dev
                                    // targets.
                                    if(Cons.SERVER_TARGET.contains("dev")){
                                    }else {
                                        ErrorLogSend.getInstance(mAct).Send("LIST_DATA_PARSINGERROR", "SRP SPEC "+mapLpParams.get("keyword")+" " + gsonException.getMessage());
                                    }
                                }

                                //데이터 넣기전에 데이터 정보를 넣어줘야함.
                                mDeliveryType.setViewType(mSrpSpecVo.isDeliveryDisplay(), mSrpSpecVo.isRentalDisplay());
                                mSrpSpecVo.setSpecDataSuccess(true);
                                // The total comes from listSpec's own "total" field, not from its
                                // data object.
                                mSrpSpecVo.setTotalcnt(total);

                                //스펙박스 카테고리 값이 추가되어야 하기 때문에 리스트에 보여지는부분이지만 우측부분과 같이 쓰기로함
                                if(!mSrpSpecVo.getReqCateList().isEmpty()&&mSrpSpecVo.getReqCateList().size()>0) {
                                    // Each required category becomes a group entry numbered by its
                                    // position and appended to the goods object's group list,
                                    // which then seeds the category bottom-sheet presenter.
                                    for (int i = 0; i < mSrpSpecVo.getReqCateList().size(); i++) {
                                        SrpCateGroupListVo temp = new SrpCateGroupListVo(mSrpSpecVo.getReqCateList().get(i),i);
                                        mSrpListGoodsVo.getArrSrpCateGroupListVo().add(temp);
                                    }
                                    DrawSrpCatePresenter.initSrpCateGroupListVo(mSrpListGoodsVo.getArrSrpCateGroupListVo());
                                }


                                // Srp2Vo is reused across loads and becomes a row only when the
                                // middle-category list is non-empty.
                                if(mSrp2Vo==null)
                                    mSrp2Vo = new Srp2Vo(mSrpSpecVo.getAbCateList(), mSrpSpecVo.getTotalcnt());
                                else
                                    mSrp2Vo.init(mSrpSpecVo.getAbCateList(), mSrpSpecVo.getTotalcnt());

                                if(mSrpSpecVo.getAbCateList()!=null) if(mSrpSpecVo.getAbCateList().getMCateList()!=null) if(mSrpSpecVo.getAbCateList().getMCateList().size()>0){
                                    mSendData.add(mSrp2Vo);
                                }
                            }
                        }
                    }else{
                        mSrp2Vo = null;
                    }
                }catch(Exception e){
                    e.printStackTrace();
                }

                // The right-side spec menu below is filled whenever mSrpSpecVo is non-null; its
                // flag is true when there is no Srp2Vo or when Srp2Vo reports getViewFactory.
                System.currentTimeMillis();


                //SRP / spek add
                if(mSrpSpecVo!=null) DrawFBPresenter.initSrpRightSpecHttpList(mSrpSpecVo,
                        mSrp2Vo == null||(mSrp2Vo.getViewFactory())?true:false);
                //SRP / spek add - end

                //SRP searchManageCond
                String srpCateNm = "";
                try{
                    // The category for the search category sheet comes from specMenuCate; a
                    // missing key or any error leaves "".
                    if(parParam.has("getSearchManageCond_ajax")) {
                        JSONObject rootObj = parParam.getJSONObject("getSearchManageCond_ajax");
                        srpCateNm = rootObj.getString("specMenuCate");
                    }
                }catch(Exception e){
                    srpCateNm = "";
                }

                System.currentTimeMillis();

                String strKeyword = mapLpParams.get("keyword");

                // DrawSrpCatePresenter has to exist here, which holds once initViewData ran with
                // URLTYPE 1.
                DrawSrpCatePresenter.setCategory(srpCateNm);
                DrawSrpCatePresenter.setKeyword(strKeyword);

                //각종 정렬 조건
                if(arrMainSelect.size()>0){
                    // The option-select row appears only while at least one chip is active.
                    LpListOptionSelectVo tempselectVo = new LpListOptionSelectVo();
                    mSendData.add(tempselectVo);
                }

                //전체리스트까지 갭이 필요함.
                mSendData.add(new Space8dpVo());

                //중고차 관련 add
                try{
                    // A used-car row is added only when reborn_car.listAll.hits.hits is a
                    // non-empty array; a missing listAll throws on the chained call and is caught,
                    // adding nothing.
                    if(parParam.has("reborn_car")){
                        JSONObject srpUsedcar = parParam.optJSONObject("reborn_car").optJSONObject("listAll").optJSONObject("hits");
                        JSONObject usedCarOutline = parParam.optJSONObject("reborn_car");
                        if(srpUsedcar != null&&srpUsedcar.optJSONArray("hits") != null&& srpUsedcar.optJSONArray("hits").length() > 0)
                            mSendData.add(new UsedcarVo(usedCarOutline.optString("title"),usedCarOutline.optString("link"),srpUsedcar.optJSONArray("hits").toString(),usedCarOutline.optJSONObject("ad"),usedCarOutline.optString("bridge"),usedCarOutline.optString("freetoken")));
                    }
                }catch(Exception e){
                    e.printStackTrace();
                }
                //중고차 관련 add - end

                //상단 상품광고 추가
                if(TopAdVo!=null)
                    mSendData.add(TopAdVo);

                //상단 이벤트 광고
                if(pageIndex==0&&!Utils.isEmpty(DefineVo.getInstance().getNewAdSrpTop())){
                    // TopAdVo from an earlier load was re-added just above so the banner shows at
                    // once; the event banner request goes out on page 0 only when DefineVo
                    // supplies a URL, and parsingSecond may replace TopAdVo.
                    addObserverExtraConnect("AD_SRP_TOP", ApiHelper.getInstance(mAct).getService(MinovoApiService.class, false).getStringResponse(DefineVo.getInstance().getNewAdSrpTop()));
                }

                //서브카테헤더 fb
                LpListHeaderVo tempHeaderVo = new LpListHeaderVo();
                // Header type 0; getMyPosition searches for this header when placing several
                // inserts.
                tempHeaderVo.setCurType(0);
                mSendData.add(tempHeaderVo);


                //카테고리 roundmenu FB
                if(mListCateMapVo!=null){
                    // Added only when non-null; initViewData nulls it before a search load.
                    mSendData.add(mListCateMapVo);
                }



                String strSrpListTopItemCategoryCode = null;

                System.currentTimeMillis();

                //2. LP/SRP 데이터..
                try{
                    // The top goods category read here is sent as the category of the ebayCpc and
                    // 11stCpc requests below.
                    if(mSrpListGoodsVo!=null){

                        //상품리스트 제일 상단에 있는 카테고리 취득
                        strSrpListTopItemCategoryCode = mSrpListGoodsVo.getStrCaCode();

                        if(mSrpListGoodsVo.getArrPelvaTorListVo()!=null && mSrpListGoodsVo.getArrPelvaTorListVo().size()>0){

                            // getListFillIn may pad the rows with duplicates in grid mode, and
                            // listCnt counts those copies too.
                            mSendData.addAll(getListFillIn(mSrpListGoodsVo.getArrPelvaTorListVo(),mSrpListGoodsVo.getTotal()));
                        }


                        //superTList 신규 추가
                        if(mSrpListGoodsVo.getSuperTopList()!=null&&mSrpListGoodsVo.getSuperTopList().getData().size()>0){
                            // Super-top lists are inserted after the rows exist, since
                            // getMyPosition scans them: 77759 gives the index right after the
                            // header, and 77758 the index after the eighth counted item in list
                            // mode.
                            mSendData.add(getMyPosition(77759), mSrpListGoodsVo.getSuperTopList());
                        }

                        if(mSrpListGoodsVo.getSuperTopLightList()!=null&&mSrpListGoodsVo.getSuperTopLightList().getData().size()>0){
                            mSendData.add(getMyPosition(77758) ,mSrpListGoodsVo.getSuperTopLightList());
                        }



                        // When the reply's total is 0, the number of rows stands in for it.
                        if(mListGoodsCntVo==null) mListGoodsCntVo = new ListGoodsCntVo();
                        //totalCnt는 반응형에서는  total이 없고 총리스트 개수로 판단해야하기 때문에 사용!!
                        if(mSrpListGoodsVo.getTotal()!=0){
                            mListGoodsCntVo.setTotalCnt(mSrpListGoodsVo.getTotal());
                        }else{
                            mListGoodsCntVo.setTotalCnt(mSrpListGoodsVo.getArrPelvaTorListVo().size());
                        }

                        //필요시 사용할 totalcnt
                        totalcnt = mListGoodsCntVo.getTotalCnt();

                        //이거는 스팜(속검)을 제외한 리스트 개수를 가지고 있다.
                        //이게 0일때만 빈리스트 띄우면 되는데 위에거 모든게 있어도 안뜰뿐이라.. 개별로 빼서 예외처리해야함
                        listCnt = getMyPosition(77772);

                        // No rows: an EmptyVo with the keyword, plus a request for recommendations
                        // that parsingSecond inserts after it.
                        if(listCnt ==0 ){
                            mSendData.add(new EmptyVo(mapLpParams.get("keyword")));
                            //빈리스트 로고 보여줄경우 사용!!
                            if(logoMap!=null){
                                goUrl = Cons.BASE_URL + "/api/main/mobile_mainlistfix.json";
                                addObserverSecondConnect("mobile_mainlistfix", ApiHelper.getInstance(mAct).getService(MinovoApiService.class, false).getStringResponse(goUrl));
                            }

                        }else{
                            //pageSize=40; 만약 1 page에서 아이템개수가 40 미만일 경우 추가적으로 page호출을 안하기 위해 pageSize를 바꾼다
                            if( pageIndex == 0 && listCnt < 40 && totalcnt <= 40){
                                pageMax = 1;
                            }else{
                                pageMax = (mListGoodsCntVo.getTotalCnt() / 40) + ((mListGoodsCntVo.getTotalCnt() % 40) > 0 ? 1 : 0);
                            }
                            mSendData.add(new LpPageVo());
                        }

                    }

                    Utils.Print("parsing getSearchGoods_ajax end");
                }catch(Exception e){
                    e.printStackTrace();
                    Utils.Print("getListGoods_ajax Exception eeeeee "+e.toString());
                }

                // Brand list and CPC requests below go out only with the first page.
                System.currentTimeMillis();

                //ajax 수행가능한 url 관련 데이터!!!
                if(pageIndex==0){

                    //추천브랜드(이거는 여기에서 강제 호출임!!!
                    if(listCnt >=2&&mSrpListGoodsVo.getStrCaCode()!=null){
                        // brandList needs at least two rows and a category code, cut to its first
                        // four characters, e.g. "12345678" becomes "1234".
                        StringBuffer url = new StringBuffer();

                        String cacode = mSrpListGoodsVo.getStrCaCode();
                        if(cacode.length()>4){
                            cacode = cacode.substring(0,4);
                        }

                        url.append(Cons.DEPART_URL);
                        url.append("/brandstore/api/brandList.jsp?");
                        url.append("cate=");
                        url.append(cacode);
                        url.append("&");
                        url.append("device=aos");
                        try{
                            url.append("&version=");
                            url.append(((ApplicationMinovo) mAct.getApplication()).getVer());
                        }catch(Exception e){

                        }
                        addObserverSecondConnect("brandList", ApiHelper.getInstance(mAct).getService(MinovoApiService.class, false).getStringResponse(url.toString()));
                    }


                    // naverCpc needs goods rows as well as the reply's flag.
                    if(getMyPosition(77772)!=0&&fNaverCpc){
                        StringBuffer sb = new StringBuffer();
                        sb.append(Cons.DEPART_URL);
                        sb.append("/lsv2016/ajax/connectApiPowerlink.jsp?");
                        sb.append("keyword=");
                        try{
                            if(mapLpParams.containsKey("keyword")){
                                sb.append(URLEncoder.encode(mapLpParams.get("keyword"), "UTF-8"));
                            }
                        }catch(Exception e){

                        }
                        sb.append("&");
                        sb.append("type=SRP");
                        sb.append("&");
                        sb.append("device=mo");

                        addObserverSecondConnect("naverCpc", ApiHelper.getInstance(mAct).getService(MinovoApiService.class, false).getStringResponse(sb.toString()));
                    }
                    //ajax 수행가능한 url 관련 데이터!!! -end

                    if(fEbayCpc){
                        //LP/SRP 내부 EBAY CPC
                        Utils.Print("setCpcData strSrpListTopItemCategoryCode "+strSrpListTopItemCategoryCode);
                        // ebayCpc asks for at most six items tagged SRP, with the encoded keyword,
                        // the top goods category and the main endpoint as referrer.
                        StringBuffer urlEbay = new StringBuffer(Cons.DEPART_URL);
                        urlEbay.append("/ebayCpc/jsp/connectApi2.jsp?");
                        urlEbay.append("&app_type=A");
                        urlEbay.append("&type=SRP");
                        urlEbay.append("&isCate=SRP");
                        urlEbay.append("&maxCnt=6");
                        urlEbay.append("&chInfo=a_pelvator");
                        urlEbay.append("&appversion=");
                        urlEbay.append(((ApplicationMinovo) mAct.getApplication()).getVer());
                        urlEbay.append("&keyword=");
                        try {
                            urlEbay.append(URLEncoder.encode(mapLpParams.get("keyword"), "UTF-8"));
                        } catch (Exception e1) {
                            e1.printStackTrace();
                        }

                        urlEbay.append("&cateCode=");
                        urlEbay.append(strSrpListTopItemCategoryCode);

                        try {
                            urlEbay.append("&appReFer=");
                            urlEbay.append(URLEncoder.encode(mainPageUrl, "UTF-8"));
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                        addObserverSecondConnect("ebayCpc", ApiHelper.getInstance(mAct).getService(MinovoApiService.class, false).getStringResponse(urlEbay.toString()));
                    }

                    //11번 CPC광고 - start
                    if(f11stCpc){
                        // 11stCpc asks for four items with the keyword, the top goods category and
                        // the main endpoint as referrer.
                        StringBuffer url = new StringBuffer(Cons.DEPART_URL);
                        url.append("/lsv2016/ajax/getSponsor11st_ajax.jsp?");
                        url.append("device=android");
                        url.append("&type=" + "SRP");
                        url.append("&size=" + "4");
                        url.append("&appversion=");
                        url.append(((ApplicationMinovo) mAct.getApplication()).getVer());
                        url.append("&keyword=");
                        try {
                            url.append(URLEncoder.encode(mapLpParams.get("keyword"), "UTF-8"));
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                        url.append("&cate=");
                        url.append(strSrpListTopItemCategoryCode);

                        try {
                            url.append("&referrer=");
                            url.append(URLEncoder.encode(mainPageUrl, "UTF-8"));
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                        addObserverSecondConnect("11stCpc", ApiHelper.getInstance(mAct).getService(MinovoApiService.class, false).getStringResponse(url.toString()));
                    }
                    //11번 CPC광고 - end

                    //쿠팡 CPC광고 - start
                    if(fCoupangCpc){
                        // coupangCPC asks for ten items by keyword; parsingSecond shows a subset
                        // of them.
                        StringBuffer url = new StringBuffer();
                        url.append(Cons.DEPART_URL);
                        url.append("/wide/api/ad/cpcCoupang.jsp?");
                        url.append("&app_type=A");
                        url.append("&type=srp");
                        url.append("&version=");
                        url.append(((ApplicationMinovo) mAct.getApplication()).getVer());
                        url.append("&keyword=");

                        try{
                            url.append(URLEncoder.encode(mapLpParams.get("keyword"), "UTF-8"));
                        }catch(Exception e){
                            e.printStackTrace();
                        }
                        url.append("&size=");
                        url.append(10);

                        addObserverSecondConnect("coupangCPC", ApiHelper.getInstance(mAct).getService(MinovoApiService.class, false).getStringResponse(url.toString()));
                    }
                    //쿠팡 CPC광고 - end
                }

                // Colors for the listed model numbers are requested in the third group, with the
                // app's common params appended.
                if(mSrpListGoodsVo != null && !Utils.isEmpty(mSrpListGoodsVo.getModelnos())){
                    if(mSrpListGoodsVo.getModelnos().length()>0) {
                        StringBuffer urlcolor = new StringBuffer();
                        urlcolor.append(Cons.DEPART_URL);
                        urlcolor.append("/lsv2016/ajax/getGoods_List_Colors_ajax.jsp?procType=1");
                        urlcolor.append("&modelnos=" + mSrpListGoodsVo.getModelnos());

                        addObserverThirdConnect("PELVATOR_IMAGE_ATTR", ApiHelper.getInstance(mAct).getService(MinovoApiService.class, false).getStringResponse(((ApplicationMinovo) mAct.getApplication()).appendAppParam(urlcolor.toString())));
                    }
                }

                //footer ad가져오기
                if (mAct.getFooterAD() == null &&  !Utils.isEmpty(DefineVo.getInstance().getNewAdFooter())) {
                    // The footer banner is requested only while the activity reports none and
                    // DefineVo supplies a URL.
                    addObserverSecondConnect("footerAD", ApiHelper.getInstance(mAct).getService(MinovoApiService.class, false).getStringResponse(DefineVo.getInstance().getNewAdFooter()));
                }

                //리스트가 1개도 없을경우 등등 리스트 마지막에는 무조건 보여져야하는 문구 - EmptyVo와는 상관없이 보여져야함.
                mSendData.add(new FooterVo());


                //복사할 오리지널 데이터를 집어넣어줌.
                //이거 해주지 않으면 검색조건변경하는 시점에 수행시켜주는 필터링처리 가 불가능함.
                mAdapter.setOriginalyData(mSendData);

                System.currentTimeMillis();

                // The emitted list is mSendData itself, already handed to the adapter as its
                // original data.
                emitter.onNext(mSendData);

                emitter.onComplete();

            }
        });
    }

    /**
     * Builds the category list page's rows and emits mSendData once. Order: keyword link, category
     * map, middle-category and filter rows, option-select row, brand of the month, TopAdVo,
     * spacer, header, goods rows with super-top lists, EmptyVo or pager, footer. It pushes the
     * category into the sub-presenters, converts URL chips into spec selections, and queues
     * banner, brand, color, knowledge-box, plan-banner and CPC requests. tempSaveCate is written
     * at the end, so the next load can tell a category change from a page change.
     */
    Observable<ArrayList<Object>> getLpParsingObservable(final JSONObject obj) {
        return Observable.create(new ObservableOnSubscribe<ArrayList<Object>>() {
            public void subscribe(ObservableEmitter<ArrayList<Object>> emitter) throws Exception {
                ListCommonPresenter.this.starttime[1] = System.currentTimeMillis();
                ListCommonPresenter.this.listCnt = 0;
                ListCommonPresenter.this.totalcnt = 0;

                JSONObject extraObj;
                String url;
                StringBuffer str;
                try {
                    // Flags from the reply; BravaTec decides between the bottom and default filter
                    // presenters for this page.
                    ListCommonPresenter.this.fNaverCpc = Utils.getData(obj, "navercpcA").equals("Y");
                    ListCommonPresenter.this.fEbayCpc = Utils.getData(obj, "ebaycpcA").equals("Y");
                    ListCommonPresenter.this.fPowerShopping = Utils.getData(obj, "POWERSHOPPING").equals("Y");
                    ListCommonPresenter.this.isBravaTecFasionCate = Utils.getData(obj, "BravaTec").equals("Y");

                    ListCommonPresenter.this.fCoupangCpc = Utils.getData(obj, "coupangcpcA").equals("Y");
                    ListCommonPresenter.this.f11stCpc = Utils.getData(obj, "11stcpcA").equals("Y");
                } catch (Exception e) {
                }

                if (ListCommonPresenter.this.mSendData == null) {
                    ListCommonPresenter.this.mSendData = new ArrayList();
                } else {
                    ListCommonPresenter.this.mSendData.clear();
                }

                // With an LP keyword, a row leading to the search page comes first.
                if (!Utils.isEmpty(ListCommonPresenter.this.LpKeyword)) {
                    ListCommonPresenter.this.mSendData.add(new LpGoSrpVo(ListCommonPresenter.this.LpKeyword));
                }
                try {
                    String category = (String)ListCommonPresenter.this.mapLpParams.get("category");
                    // Each sub-presenter learns the current category before any spec data is
                    // handed to it.
                    ListCommonPresenter.this.DrawFBPresenter.setCategory(category);
                    ListCommonPresenter.this.DrawBravaTecBottomPresenter.setCategory(category);
                    ListCommonPresenter.this.DrawBravaTecBottomPresenter.setSetFromLpPageCate(category);
                    ListCommonPresenter.this.DrawBravaTecDefaultPresenter.setCategory(category);
                    ListCommonPresenter.this.DrawBravaTecDefaultPresenter.setSetFromLpPageCate(category);
                    // Categories listed by DefineVo get the fourth sort option selected; the sort
                    // list for URLTYPE must hold at least four entries, and the "sort" param
                    // itself is not changed here.
                    String[] brandCateNumbers = DefineVo.getInstance().getBrandCateNumberJson();
                    int i = 0;

                    for(int count = brandCateNumbers.length; i < count; ++i) {
                        String brandCate = brandCateNumbers[i];
                        if (brandCate.equals(category)) {
                            ListCommonPresenter.this.mSortSelectCellVo.copy((SortSelectCellVo)ListCommonPresenter.this.mSortSelectVo.getSortListByType(ListCommonPresenter.this.URLTYPE).get(3));
                            ((SortSelectCellVo)ListCommonPresenter.this.mSortSelectVo.getSortListByType(ListCommonPresenter.this.URLTYPE).get(3)).setfSelect(true);
                            break;
                        }
                    }

                    try {
                        // Power shopping for LP is asked by category rather than keyword and goes
                        // into the extra group.
                        if (ListCommonPresenter.this.fPowerShopping) {
                            str = new StringBuffer();
                            str.append(Cons.DEPART_URL);
                            str.append("/lsv2016/ajax/connectApiNaverShop.jsp?");
                            str.append("cate=");
                            if (ListCommonPresenter.this.mapLpParams.containsKey("category")) {
                                str.append((String)ListCommonPresenter.this.mapLpParams.get("category"));
                            }

                            str.append("&").append("type=LP").append("&").append("device=mo");
                            ListCommonPresenter.this.addObserverExtraConnect("naverPowerShopping", ApiHelper.getInstance(ListCommonPresenter.this.mAct).getService(MinovoApiService.class, false).getStringResponse(str.toString()));
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                    // listSpec outcomes: a non-object value adds only the category map; success
                    // false adds the map and lets the default presenter fall back to its initial
                    // spec list; success parses the spec, matches URL chips and adds the filter
                    // rows.
                    if (obj.has("listSpec")) {
                        ListCommonPresenter.this.mLpSpecVo = null;
                        extraObj = obj.optJSONObject("listSpec");
                        if (extraObj == null) {
                            ListCommonPresenter.this.mSendData.add(ListCommonPresenter.this.mListCateMapVo);
                        } else {
                            ListCommonPresenter.this.mLpSpecVo = new ListSpecVo();
                            try {
                                if (!extraObj.optBoolean("success", false)) {
                                    ListCommonPresenter.this.mLpSpecVo.setSpecDataSuccess(false);
                                    ListCommonPresenter.this.mSendData.add(ListCommonPresenter.this.mListCateMapVo);
                                    ListCommonPresenter.this.DrawBravaTecDefaultPresenter.parserInitDefaultTypeSpecList();
                                } else {
                                    try {
                                        GsonSkipExposeAnnotationStrategy exclusionStrategy = new GsonSkipExposeAnnotationStrategy();
                                        ListCommonPresenter.this.mLpSpecVo = (ListSpecVo)(new GsonBuilder()).addSerializationExclusionStrategy(exclusionStrategy).addDeserializationExclusionStrategy(exclusionStrategy).serializeNulls().create().fromJson(String.valueOf(extraObj.optJSONObject("data")), ListSpecVo.class);
                                        ListCommonPresenter.this.mDeliveryType.setViewType(ListCommonPresenter.this.mLpSpecVo.isDeliveryDisplay(), ListCommonPresenter.this.mLpSpecVo.isRentalDisplay());
                                        ListCommonPresenter.this.mLpSpecVo.setSpecDataSuccess(true);
                                        AppLog.e("-- SETSUCCE > true : " + ListCommonPresenter.this.mLpSpecVo.isSpecDataSuccess());
                                        // URL chips are converted once, 14 to 1, 13 to 0, 15 to 2,
                                        // with 16 kept, and each is passed to matchSelect; a
                                        // converted chip no longer meets these checks on later
                                        // loads.
                                        if (!ListCommonPresenter.this.arrMainSelect.isEmpty()) {
                                            Iterator selectIterator = ListCommonPresenter.this.arrMainSelect.iterator();

                                            while(selectIterator.hasNext()) {
                                                LpSelect lpSelect = (LpSelect)selectIterator.next();
                                                if (lpSelect.type == 14) {
                                                    lpSelect.type = 1;
                                                    ListCommonPresenter.this.mLpSpecVo.matchSelect(lpSelect);
                                                }

                                                if (lpSelect.type == 13) {
                                                    lpSelect.type = 0;
                                                    ListCommonPresenter.this.mLpSpecVo.matchSelect(lpSelect);
                                                }

                                                if (lpSelect.type == 16) {
                                                    ListCommonPresenter.this.mLpSpecVo.matchSelect(lpSelect);
                                                }

                                                if (lpSelect.type == 15) {
                                                    lpSelect.type = 2;
                                                    ListCommonPresenter.this.mLpSpecVo.matchSelect(lpSelect);
                                                }
                                            }
                                        }
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                        ErrorLogSend.getInstance(ListCommonPresenter.this.mAct).Send("LIST_DATA_PARSINGERROR", "LP SPEC " + category + " " + e.getMessage());
                                    }

                                    // If Gson failed above, this and the steps below run on the
                                    // blank ListSpecVo created before it.
                                    ListCommonPresenter.this.mLpSpecVo.setSpecSelectTotal(extraObj.optInt("total"));
                                    if (ListCommonPresenter.this.mCategoryVo != null) {
                                        ListCommonPresenter.this.isCategoryMapLevelMatch(ListCommonPresenter.this.mCategoryVo, (String)ListCommonPresenter.this.mapLpParams.get("category"));
                                        // When the current category is not a fourth-level code and
                                        // the spec has no fourth level, the map's third and fourth
                                        // levels are cleared.
                                        if (!ListCommonPresenter.this.isCurCateMiCate() && ListCommonPresenter.this.mLpSpecVo.getCategory().getDepth_4().isEmpty()) {
                                            ListCommonPresenter.this.mListCateMapVo.setLevelfour(null);
                                            ListCommonPresenter.this.mListCateMapVo.setLevelthree(null);
                                        }
                                    }

                                    ListCommonPresenter.this.mSendData.add(ListCommonPresenter.this.mListCateMapVo);
                                    // Fashion pages: the middle-category row is shown for two or
                                    // more entries, or for one entry whose name lacks "전체";
                                    // otherwise the map's bottom bar color flag is set. The filter
                                    // row follows when the bottom presenter has filters.
                                    if (ListCommonPresenter.this.isBravaTecFasionCate) {
                                        ListCommonPresenter.this.DrawBravaTecBottomPresenter.setListSpecData(ListCommonPresenter.this.mLpSpecVo);
                                        if (ListCommonPresenter.this.getLPMiddleCateWrapper().getCatelist().size() > 0) {
                                            if (ListCommonPresenter.this.getLPMiddleCateWrapper().getCatelist().size() > 1) {
                                                ListCommonPresenter.this.mSendData.add(ListCommonPresenter.this.getLPMiddleCateWrapper());
                                            } else {
                                                try {
                                                    if (((ListSpecVo.CodeValue)ListCommonPresenter.this.getLPMiddleCateWrapper().getCatelist().get(0)).getName().contains("전체")) {
                                                        ListCommonPresenter.this.mListCateMapVo.setBottombarColorChange(true);
                                                    } else {
                                                        ListCommonPresenter.this.mSendData.add(ListCommonPresenter.this.getLPMiddleCateWrapper());
                                                    }
                                                } catch (Exception e) {
                                                }
                                            }
                                        } else {
                                            ListCommonPresenter.this.mListCateMapVo.setBottombarColorChange(true);
                                        }

                                        if (!ListCommonPresenter.this.DrawBravaTecBottomPresenter.getWrapperBravaTecFilterVo().getFilterList().isEmpty()) {
                                            ListCommonPresenter.this.mSendData.add(ListCommonPresenter.this.DrawBravaTecBottomPresenter.getWrapperBravaTecFilterVo());
                                        }
                                    } else {
                                        ListCommonPresenter.this.mSendData.size();

                                        try {
                                            // Other pages: the middle-category row appears when
                                            // the list is non-empty and is not just the
                                            // all-category entry; otherwise the color flag is set,
                                            // and the default presenter's filter row follows when
                                            // it has filters.
                                            ListCommonPresenter.this.DrawBravaTecDefaultPresenter.setListSpecData(ListCommonPresenter.this.mLpSpecVo);
                                            if (ListCommonPresenter.this.getLPMiddleCateWrapper().getCatelist().size() > 0 && !ListCommonPresenter.this.DrawBravaTecDefaultPresenter.IsCatelistOnlyAllCate()) {
                                                ListCommonPresenter.this.mSendData.add(ListCommonPresenter.this.getLPMiddleCateWrapper());
                                            } else {
                                                ListCommonPresenter.this.mListCateMapVo.setBottombarColorChange(true);
                                            }

                                            if (!ListCommonPresenter.this.DrawBravaTecDefaultPresenter.getWrapperBravaTecFilterVo().getFilterList().isEmpty()) {
                                                ListCommonPresenter.this.mSendData.add(ListCommonPresenter.this.DrawBravaTecDefaultPresenter.getWrapperBravaTecFilterVo());
                                            }
                                        } catch (Exception e) {
                                            e.printStackTrace();
                                        }
                                    }
                                }
                            } catch (Exception e) {
                            }
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

                // The option-select row appears only while at least one chip is active.
                if (ListCommonPresenter.this.arrMainSelect.size() > 0) {
                    ListCommonPresenter.this.mSendData.add(new LpListOptionSelectVo());
                }

                // Brand of the month on page 0: stored brands are reused when the category equals
                // tempSaveCate or shares its first four characters, e.g. "12345678" then
                // "12349999"; any other change, or no stored data, requests them again.
                if (ListCommonPresenter.this.pageIndex == 0) {
                    if (ListCommonPresenter.this.getBrandOfMonthData().getBrandArr().size() > 0 && !Utils.isEmpty(ListCommonPresenter.this.tempSaveCate)) {
                        if (ListCommonPresenter.this.tempSaveCate.equals(ListCommonPresenter.this.getParams("category"))) {
                            // Here 77756 usually gives the index just after the category map,
                            // since the header is not yet in the list.
                            ListCommonPresenter.this.mSendData.add(ListCommonPresenter.this.getMyPosition(77756), ListCommonPresenter.this.pickMainBrandData());
                        } else if (ListCommonPresenter.this.tempSaveCate.length() >= 4 && ListCommonPresenter.this.getParams("category").startsWith(ListCommonPresenter.this.tempSaveCate.substring(0, 4))) {
                            ListCommonPresenter.this.mSendData.add(ListCommonPresenter.this.getMyPosition(77756), ListCommonPresenter.this.pickMainBrandData());
                        } else {
                            ListCommonPresenter.this.callBrandOfMonthData();
                        }
                    } else {
                        ListCommonPresenter.this.callBrandOfMonthData();
                    }
                }

                if (ListCommonPresenter.this.TopAdVo != null) {
                    ListCommonPresenter.this.mSendData.add(ListCommonPresenter.this.TopAdVo);
                }

                // Categories starting with "163630" request banners only when isAudlt is true,
                // using DefineVo's Adult URLs plus the first four characters; other categories use
                // the standard URLs with the code cut to four characters.
                String adCate = (String)ListCommonPresenter.this.mapLpParams.get("category");
                if (!Utils.isEmpty(adCate) && adCate.length() >= 4 && adCate.startsWith("163630")) {
                    if (ListCommonPresenter.this.isAudlt) {
                        adCate = adCate.substring(0, 4);
                        ListCommonPresenter.this.addObserverExtraConnect("AD_LP_TOP", ApiHelper.getInstance(ListCommonPresenter.this.mAct).getService(MinovoApiService.class, false).getStringResponse(DefineVo.getInstance().getNewAdLptopAdult() + adCate));
                        if (ListCommonPresenter.this.pageIndex == 0) {
                            ListCommonPresenter.this.addObserverSecondConnect("getAD_LP_CENTER", ApiHelper.getInstance(ListCommonPresenter.this.mAct).getService(MinovoApiService.class, false).getStringResponse(DefineVo.getInstance().getNewAdLpCenterAdult() + adCate));
                        }
                    } else {
                        Utils.Print("LP 성인카테고리 :: 성인인증 안함.");
                    }
                } else {
                    adCate = (String)ListCommonPresenter.this.mapLpParams.get("category");
                    if (adCate != null && adCate.length() > 4) {
                        adCate = adCate.substring(0, 4);
                    }

                    // The top banner is requested on every page, the center banner only on page 0.
                    if (!Utils.isEmpty(DefineVo.getInstance().getNewAdLptop())) {
                        Utils.Print("getAD_LP_TOP " + DefineVo.getInstance().getNewAdLptop());
                        ListCommonPresenter.this.addObserverExtraConnect("AD_LP_TOP", ApiHelper.getInstance(ListCommonPresenter.this.mAct).getService(MinovoApiService.class, false).getStringResponse(DefineVo.getInstance().getNewAdLptop() + adCate));
                    }

                    if (ListCommonPresenter.this.pageIndex == 0 && !Utils.isEmpty(DefineVo.getInstance().getNewAdLpCenter())) {
                        ListCommonPresenter.this.addObserverSecondConnect("getAD_LP_CENTER", ApiHelper.getInstance(ListCommonPresenter.this.mAct).getService(MinovoApiService.class, false).getStringResponse(DefineVo.getInstance().getNewAdLpCenter() + adCate));
                    }
                }

                ListCommonPresenter.this.mSendData.add(new Space8dpVo());
                LpListHeaderVo headerVo = new LpListHeaderVo();
                ListCommonPresenter.this.mSendData.add(headerVo);

                try {
                    if (obj.has("getListGoods_ajax")) {
                        // totalcnt comes from the reply. The list type is re-read from the stored
                        // preference; 0 means unset, so the reply's type is used, and 1 when that
                        // is 0 too.
                        ListGoodsVo mListGoodsVo = new ListGoodsVo(obj.getJSONObject("getListGoods_ajax"), ListCommonPresenter.this);
                        ListCommonPresenter.this.totalcnt = mListGoodsVo.getTotal();
                        AppLog.e("--- getListGoods_ajax > " + ListCommonPresenter.this.totalcnt);
                        ListCommonPresenter.this.LpTypeLinear = ((BaseListActivity)ListCommonPresenter.this.mAct).mShared.getIntValue("LpListTypeLinear", 0);
                        if (ListCommonPresenter.this.LpTypeLinear == 0) {
                            ListCommonPresenter.this.LpTypeLinear = mListGoodsVo.getListType();
                            if (ListCommonPresenter.this.LpTypeLinear == 0) {
                                ListCommonPresenter.this.LpTypeLinear = 1;
                            }
                        }

                        if (mListGoodsVo.getArrLpListVo() != null && mListGoodsVo.getArrLpListVo().size() > 0) {
                            ListCommonPresenter.this.mSendData.addAll(ListCommonPresenter.this.getListFillIn(mListGoodsVo.getArrLpListVo(), ListCommonPresenter.this.totalcnt));
                        }

                        if (mListGoodsVo.getSuperTopList() != null && mListGoodsVo.getSuperTopList().getData().size() > 0) {
                            ListCommonPresenter.this.mSendData.add(ListCommonPresenter.this.getMyPosition(77759), mListGoodsVo.getSuperTopList());
                        }

                        if (mListGoodsVo.getSuperTopLightList() != null && mListGoodsVo.getSuperTopLightList().getData().size() > 0) {
                            ListCommonPresenter.this.mSendData.add(ListCommonPresenter.this.getMyPosition(77758), mListGoodsVo.getSuperTopLightList());
                        }

                        // listCnt counts rows including grid padding and super-top lists.
                        ListCommonPresenter.this.listCnt = ListCommonPresenter.this.getMyPosition(77772);
                        if (ListCommonPresenter.this.listCnt == 0) {
                            ListCommonPresenter.this.mSendData.add(new EmptyVo(null));
                        } else {
                            ListCommonPresenter.this.mSendData.add(new LpPageVo());
                        }

                        if (ListCommonPresenter.this.mListGoodsCntVo == null) {
                            ListCommonPresenter.this.mListGoodsCntVo = new ListGoodsCntVo();
                        }

                        ListCommonPresenter.this.mListGoodsCntVo.setTotalCnt(ListCommonPresenter.this.totalcnt);
                        // Without a keyword, an empty row list forces the count to 0 and pageMax
                        // uses the count object; with one, pageMax uses the reply total directly.
                        // Either way, a total of 120 on page 0 with 40 rows gives 120 / 40 = 3
                        // pages.
                        if (!ListCommonPresenter.this.mapLpParams.containsKey("keyword") || Utils.isEmpty((String)ListCommonPresenter.this.mapLpParams.get("keyword"))) {
                            if (mListGoodsVo.getArrLpListVo().size() == 0) {
                                ListCommonPresenter.this.mListGoodsCntVo.setTotalCnt(0);
                            }

                            if (ListCommonPresenter.this.pageIndex == 0 && ListCommonPresenter.this.listCnt < 40 && ListCommonPresenter.this.totalcnt <= 40) {
                                ListCommonPresenter.this.pageMax = 1;
                            } else {
                                ListCommonPresenter.this.pageMax = ListCommonPresenter.this.mListGoodsCntVo.getTotalCnt() / 40 + (ListCommonPresenter.this.mListGoodsCntVo.getTotalCnt() % 40 > 0 ? 1 : 0);
                            }

                            Utils.Print("run 112790");
                        } else {
                            if (ListCommonPresenter.this.pageIndex == 0 && ListCommonPresenter.this.listCnt < 40 && mListGoodsVo.getTotal() <= 40) {
                                ListCommonPresenter.this.pageMax = 1;
                            } else {
                                ListCommonPresenter.this.pageMax = mListGoodsVo.getTotal() / 40 + (mListGoodsVo.getTotal() % 40 > 0 ? 1 : 0);
                            }
                        }

                        // LP's brandList uses the full category code, not its first four
                        // characters.
                        if (ListCommonPresenter.this.pageIndex == 0 && ListCommonPresenter.this.listCnt >= 2) {
                            str = new StringBuffer();
                            str.append(Cons.DEPART_URL);
                            str.append("/brandstore/api/brandList.jsp?");
                            str.append("cate=");
                            str.append((String)ListCommonPresenter.this.mapLpParams.get("category"));
                            str.append("&");
                            str.append("device=aos");

                            try {
                                str.append("&version=");
                                str.append(((ApplicationMinovo)ListCommonPresenter.this.mAct.getApplication()).getVer());
                            } catch (Exception e) {
                            }

                            ListCommonPresenter.this.addObserverSecondConnect("brandList", ApiHelper.getInstance(ListCommonPresenter.this.mAct).getService(MinovoApiService.class, false).getStringResponse(str.toString()));
                        }

                        if (!Utils.isEmpty(mListGoodsVo.getModelnos()) && mListGoodsVo.getModelnos().length() > 0) {
                            url = Cons.DEPART_URL + "/lsv2016/ajax/getGoods_List_Colors_ajax.jsp?procType=1&modelnos=" + mListGoodsVo.getModelnos();
                            ListCommonPresenter.this.addObserverThirdConnect("PELVATOR_IMAGE_ATTR", ApiHelper.getInstance(ListCommonPresenter.this.mAct).getService(MinovoApiService.class, false).getStringResponse(((ApplicationMinovo)ListCommonPresenter.this.mAct.getApplication()).appendAppParam(url)));
                        }
                    } else {
                        // With no goods object there is only an EmptyVo and no pager row.
                        ListCommonPresenter.this.mSendData.add(new EmptyVo(null));
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

                // Saved here so the next loadPelvaTorUrlData can compare categories.
                ListCommonPresenter.this.tempSaveCate = (String)ListCommonPresenter.this.mapLpParams.get("category");
                ListCommonPresenter.this.starttime[2] = System.currentTimeMillis();
                if (ListCommonPresenter.this.pageIndex == 0 && ListCommonPresenter.this.fNaverCpc) {
                    str = new StringBuffer();
                    str.append(Cons.DEPART_URL);
                    str.append("/lsv2016/ajax/connectApiPowerlink.jsp?");
                    str.append("cate=");
                    if (ListCommonPresenter.this.mapLpParams.containsKey("category")) {
                        str.append((String)ListCommonPresenter.this.mapLpParams.get("category"));
                    }

                    str.append("&").append("type=LP").append("&").append("device=mo");
                    ListCommonPresenter.this.addObserverSecondConnect("naverCpc", ApiHelper.getInstance(ListCommonPresenter.this.mAct).getService(MinovoApiService.class, false).getStringResponse(str.toString()));
                }

                // Knowledge box and plan banner are requested on every LP page, not only the
                // first.
                ListCommonPresenter.this.addObserverThirdConnect("getKnowboxContent_Ajax", ApiHelper.getInstance(ListCommonPresenter.this.mAct).getService(MinovoApiService.class, false).getStringResponse(Cons.DEPART_URL + "/lsv2016/ajax/getKnowboxContent_Ajax.jsp?deviceType=2&cate=" + (String)ListCommonPresenter.this.mapLpParams.get("category")));
                ListCommonPresenter.this.addObserverSecondConnect("appLP_planbanner", ApiHelper.getInstance(ListCommonPresenter.this.mAct).getService(MinovoApiService.class, false).getStringResponse(Cons.BASE_URL + "/api" + "/appLP_planbanner.jsp?cate=" + (String)ListCommonPresenter.this.mapLpParams.get("category")));
                if (ListCommonPresenter.this.pageIndex == 0) {
                    if (ListCommonPresenter.this.fEbayCpc) {
                        str = new StringBuffer(Cons.DEPART_URL);
                        str.append("/ebayCpc/jsp/connectApi2.jsp?");
                        str.append("app_type=A");
                        str.append("&type=LP");
                        str.append("&isCate=LP");
                        str.append("&maxCnt=6");
                        str.append("&appversion=" + ((ApplicationMinovo)ListCommonPresenter.this.mAct.getApplication()).getVer());
                        // The keyword is LpKeyword when set, else the "keyword" param, with chInfo
                        // app_s_lp; with neither, the category code is sent as the keyword and
                        // chInfo is app_b_pelvator. The condition groups as (has keyword and
                        // non-empty) or LpKeyword non-empty.
                        if (ListCommonPresenter.this.mapLpParams.containsKey("keyword") && !Utils.isEmpty((String)ListCommonPresenter.this.mapLpParams.get("keyword")) || !Utils.isEmpty(ListCommonPresenter.this.LpKeyword)) {
                            str.append("&keyword=");

                            try {
                                if (!Utils.isEmpty(ListCommonPresenter.this.LpKeyword)) {
                                    str.append(URLEncoder.encode(ListCommonPresenter.this.LpKeyword, "UTF-8"));
                                } else {
                                    str.append(URLEncoder.encode((String)ListCommonPresenter.this.mapLpParams.get("keyword"), "UTF-8"));
                                }

                                str.append("&chInfo=app_s_lp");
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        } else {
                            str.append("&keyword=");
                            str.append((String)ListCommonPresenter.this.mapLpParams.get("category"));
                            str.append("&chInfo=app_b_pelvator");
                        }

                        str.append("&cateCode=");
                        str.append((String)ListCommonPresenter.this.mapLpParams.get("category"));

                        try {
                            str.append("&appReFer=");
                            str.append(URLEncoder.encode(ListCommonPresenter.this.mainPageUrl, "UTF-8"));
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                        ListCommonPresenter.this.addObserverSecondConnect("ebayCpc", ApiHelper.getInstance(ListCommonPresenter.this.mAct).getService(MinovoApiService.class, false).getStringResponse(str.toString()));
                    }

                    // Same keyword choice as the ebayCpc request above, without a chInfo value.
                    if (ListCommonPresenter.this.f11stCpc) {
                        str = new StringBuffer(Cons.DEPART_URL);
                        str.append("/lsv2016/ajax/getSponsor11st_ajax.jsp?");
                        str.append("device=android");
                        str.append("&type=LP");
                        str.append("&size=4");
                        str.append("&appversion=" + ((ApplicationMinovo)ListCommonPresenter.this.mAct.getApplication()).getVer());
                        if (ListCommonPresenter.this.mapLpParams.containsKey("keyword") && !Utils.isEmpty((String)ListCommonPresenter.this.mapLpParams.get("keyword")) || !Utils.isEmpty(ListCommonPresenter.this.LpKeyword)) {
                            str.append("&keyword=");

                            try {
                                if (!Utils.isEmpty(ListCommonPresenter.this.LpKeyword)) {
                                    str.append(URLEncoder.encode(ListCommonPresenter.this.LpKeyword, "UTF-8"));
                                } else {
                                    str.append(URLEncoder.encode((String)ListCommonPresenter.this.mapLpParams.get("keyword"), "UTF-8"));
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        } else {
                            str.append("&keyword=");
                            str.append((String)ListCommonPresenter.this.mapLpParams.get("category"));
                        }

                        str.append("&cate=");
                        str.append((String)ListCommonPresenter.this.mapLpParams.get("category"));

                        try {
                            str.append("&referrer=");
                            str.append(URLEncoder.encode(ListCommonPresenter.this.mainPageUrl, "UTF-8"));
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                        ListCommonPresenter.this.addObserverSecondConnect("11stCpc", ApiHelper.getInstance(ListCommonPresenter.this.mAct).getService(MinovoApiService.class, false).getStringResponse(str.toString()));
                    }

                    // coupangCPC for LP is asked by category, ten items.
                    if (ListCommonPresenter.this.fCoupangCpc) {
                        str = new StringBuffer();
                        str.append(Cons.DEPART_URL);
                        str.append("/wide/api/ad/cpcCoupang.jsp?");
                        str.append("&app_type=A");
                        str.append("&type=lp");
                        str.append("&version=").append(((ApplicationMinovo)ListCommonPresenter.this.mAct.getApplication()).getVer());
                        str.append("&cate=").append((String)ListCommonPresenter.this.mapLpParams.get("category"));
                        str.append("&size=").append(10);
                        ListCommonPresenter.this.addObserverSecondConnect("coupangCPC", ApiHelper.getInstance(ListCommonPresenter.this.mAct).getService(MinovoApiService.class, false).getStringResponse(str.toString()));
                    }
                }

                ListCommonPresenter.this.mSendData.add(new FooterVo());
                // Original data is set before the footer request is queued; queuing sends nothing
                // until doFinally merges the groups.
                ListCommonPresenter.this.mAdapter.setOriginalyData(ListCommonPresenter.this.mSendData);
                if (ListCommonPresenter.this.mAct.getFooterAD() == null && !Utils.isEmpty(DefineVo.getInstance().getNewAdFooter())) {
                    ListCommonPresenter.this.addObserverSecondConnect("footerAD", ApiHelper.getInstance(ListCommonPresenter.this.mAct).getService(MinovoApiService.class, false).getStringResponse(DefineVo.getInstance().getNewAdFooter()));
                }

                ListCommonPresenter.this.starttime[3] = System.currentTimeMillis();
                emitter.onNext(ListCommonPresenter.this.mSendData);
                emitter.onComplete();
            }
        });
    }


    /**
     * Queues callSecond in the second group, zipped with its name into {nameSpace: reply}. The
     * trimmed reply is parsed as an object or an array, or else kept as a plain value; a blank
     * reply gives an empty object that parsingSecond skips, and a parse error gives {nameSpace:
     * ""}. E.g. ("brandList", {"success":true}) gives {"brandList":{"success":true}}. A failed
     * request makes the zipped Observable fail instead.
     */
    private void addObserverSecondConnect(String nameSpace, Observable<String> callSecond) {
        if (arrSecondCall == null) {
            arrSecondCall = new ArrayList<>();
        }
        arrSecondCall.add(Observable.zip(Observable.just(nameSpace), callSecond, (storeName, jsonArrayString) -> {
            JSONObject jObj = new JSONObject();
            try {
                String trimmed = jsonArrayString.trim();
                if (!trimmed.equals("")) {

                    Object json = new JSONTokener(trimmed).nextValue();
                    if (json instanceof JSONObject)
                        jObj.put(storeName, new JSONObject((String) jsonArrayString));
                    else if (json instanceof JSONArray)
                        jObj.put(storeName, new JSONArray((String) jsonArrayString));
                    else
                        jObj.put(storeName, jsonArrayString);
                }
                return jObj;
            } catch (Exception e) {
                e.printStackTrace();
                Utils.Print("addObserverSecondConnect > error" + jsonArrayString);
                Utils.Print("addObserverSecondConnect > error" + storeName);
                Utils.Print("addObserverSecondConnect > error" + e.toString());
                // JSONObject.put returns the object itself, so this returns {storeName: ""}.
                return jObj.put(storeName, "");
            }
        }));

    }


    /**
     * Same as addObserverSecondConnect but for the extra group, and a blank reply is not
     * special-cased: JSONTokener throws on it and {nameSpace: ""} is returned, while a plain value
     * gives an empty object.
     */
    private void addObserverExtraConnect(String nameSpace, Observable<String> callThird) {
        if (extraCall == null) {
            extraCall = new ArrayList<>();
        }
        extraCall.add(Observable.zip(Observable.just(nameSpace), callThird, (storeName, jsonArrayString) -> {
            JSONObject jObj = new JSONObject();
            Utils.Print("addObserverExtraConnect > " + storeName + jsonArrayString);
            try {
                String trimmed = jsonArrayString.trim();
                Object json = new JSONTokener(trimmed).nextValue();
                if (json instanceof JSONObject)
                    jObj.put(storeName, new JSONObject((String) jsonArrayString));
                else if (json instanceof JSONArray)
                    jObj.put(storeName, new JSONArray((String) jsonArrayString));
                return jObj;
            } catch (Exception e) {
                e.printStackTrace();
                Utils.Print("addObserverThirdConnect > " + e.toString());
                return jObj.put(storeName, "");
            }
        }));

    }

    /**
     * Third-group version with the same parsing as addObserverExtraConnect; its replies reach
     * parsingSecond through the same merge.
     */
    private void addObserverThirdConnect(String nameSpace, Observable<String> callThird) {
        if (arrThirdCall == null) {
            arrThirdCall = new ArrayList<>();
        }
        arrThirdCall.add(Observable.zip(Observable.just(nameSpace), callThird, (storeName, jsonArrayString) -> {
            JSONObject jObj = new JSONObject();
            Utils.Print("addObserverThirdConnect > " + storeName);
            try {
                String trimmed = jsonArrayString.trim();
                Object json = new JSONTokener(trimmed).nextValue();
                if (json instanceof JSONObject)
                    jObj.put(storeName, new JSONObject((String) jsonArrayString));
                else if (json instanceof JSONArray)
                    jObj.put(storeName, new JSONArray((String) jsonArrayString));
                return jObj;
            } catch (Exception e) {
                e.printStackTrace();
                Utils.Print("addObserverThirdConnect > " + e.toString());
                return jObj.put(storeName, "");
            }
        }));

    }


    /**
     * Inserts object at insertIdx in mSendData and tells the adapter; index 0 also scrolls to the
     * top. Every later row shifts by one, so callers compute the index with getMyPosition right
     * before each insert, and insertIdx must lie between 0 and the list size.
     */
    private void setmSendDataListADobjectByAsync(int insertIdx, Object object) {
        mSendData.add(insertIdx, object);
        mAdapter.setDataChangeWithPosition(insertIdx, object);

        if (insertIdx == 0)
            try {
                mAct.setRecyclerViewPosition(0);
            } catch (Exception e) {
                e.printStackTrace();
            }
    }

    /**
     * 기존에 있는지 검사 (항상 false 반환)
     */
    private boolean isExistDataInit(Object dataClass, Object object) {
        if (dataClass.getClass().equals(object.getClass())) {
            for (Object obj : mSendData) {
                if (obj instanceof BrandOfMonth.BrandData) {
                    AppLog.e("[setmSendDataListADobjectByAsync] " + dataClass);

                }
            }


            return false;
        } else
            return false;

    }

    /**
     * Dispatches one zipped follow-up reply by its key and turns it into rows inserted at
     * getMyPosition slots, or into cached state. It runs on the main thread. Each branch catches
     * its own errors, except the image-attribute branch, whose failure reaches the outer catch.
     */
    private void parsingSecond(JSONObject parsing1, JSONObject parsingETC) {

        try {

            // A blank reply arrives as an empty object, whose names() is null.
            if (parsingETC == null || parsingETC.names() == null) {
                return;
            }

            for (int j = 0; j < parsingETC.names().length(); j++) {

                String name = parsingETC.names().getString(j);

                // Zzim data goes to the ZzimListData singleton, which is then marked as loaded.
                if (name.equals("zzim")) {
                    ZzimListData.getInstance(mAct).setmDatas(parsingETC.getJSONObject(name));
                    ZzimListData.getInstance(mAct).setfSetZzimData(true);
                } else if(name.equals("getKnowboxContent_Ajax")){ //지식박스
                    try {
                        LpInfoAdContentVo tmpData = new LpInfoAdContentVo(parsingETC.getJSONObject(name));
                        // The knowledge box is shown only with exactly three frames, each holding
                        // at least one slot; 77771 places it before the first ad, shopping item or
                        // footer found from the pager or empty row onward.
                        if(!tmpData.getArrLpInfoAdContentFrameVo().isEmpty() && tmpData.getArrLpInfoAdContentFrameVo().size() == 3){
                            boolean isDisplay = true;
                            for(int i = 0; i<tmpData.getArrLpInfoAdContentFrameVo().size(); i++){
                                if(tmpData.getArrLpInfoAdContentFrameVo().get(i).getArrLpInfoAdContentSlotVo().isEmpty()){
                                    isDisplay = false;
                                    break;
                                }
                            }

                            if(isDisplay)
                                setmSendDataListADobjectByAsync(getMyPosition(77771),tmpData);

                        }
                    }catch (Exception e){
                        e.printStackTrace();
                    }
                }  else if (name.equals("AD_LP_TOP")){  //자동플랜 배너 LP 상단
                    try {
                        JSONArray tmp = parsingETC.getJSONArray(name);
                        if(tmp != null && tmp.length() > 0 ){
                            // One top-banner entry is picked at random and tagged 71000. 77765
                            // scans back from index 6 and returns the index before the header,
                            // e.g. a header at 4 gives 3, or -1 when a 71000 banner is already
                            // there; 0 is raised to 1 so the banner never precedes the first row.
                            ADGoodsVo mTemp = new ADGoodsVo(tmp.getJSONObject(new Random().nextInt(tmp.length())),71000);
                            int sequence = getMyPosition(77765);

                            if(sequence == 0){
                                sequence = 1;
                            }

                            // With no TopAdVo and a slot, the banner is inserted. Otherwise only
                            // TopAdVo is replaced and rows tagged 71000 are redrawn; the object
                            // already in the list is not swapped, and with a -1 slot the new
                            // banner waits for the next parse to place it.
                            if(TopAdVo == null && sequence != -1){
                                TopAdVo = mTemp;
                                setmSendDataListADobjectByAsync(sequence,mTemp);
                            }else {
                                TopAdVo = mTemp;
                                for(int i =0; i < mAdapter.data.size();i++){
                                    Object object = mAdapter.data.get(i);

                                    if(object instanceof ADGoodsVo && ((ADGoodsVo) object).TYPE == 71000){
                                        mAdapter.notifyItemChanged(i);
                                    }
                                }
                            }
                        }
                    }catch (Exception e){
                        e.printStackTrace();
                    }

                }else if(name.equals("AD_SRP_TOP")){
                    try {

                        JSONArray tmp = parsingETC.getJSONArray(name);

                        if(tmp != null && tmp.length() > 0 ){
                            // Search top banner: a random non-empty entry tagged 71002, placed
                            // through 77762 at the first spacer, used-car or header row, with 0
                            // raised to 1; with an existing TopAdVo, only TopAdVo is replaced and
                            // rows tagged 71002 redrawn.
                            ADGoodsVo mTemp = new ADGoodsVo(tmp.getJSONObject(new Random().nextInt(tmp.length())),71002);
                            if(!mTemp.isEmpty()){
                                int sequence = getMyPosition(77762);
                                if(sequence == 0){
                                    sequence = 1;
                                }

                                if(TopAdVo == null) {
                                    TopAdVo = mTemp;
                                    setmSendDataListADobjectByAsync(sequence, mTemp);
                                }else {
                                    TopAdVo = mTemp;
                                    for(int i =0; i < mAdapter.data.size();i++){
                                        Object object = mAdapter.data.get(i);

                                        if(object instanceof ADGoodsVo && ((ADGoodsVo) object).TYPE == 71002){
                                            mAdapter.notifyItemChanged(i);
                                        }
                                    }

                                }
                            }
                        }
                    }catch (Exception e){
                        e.printStackTrace();
                    }
                }else if(name.equals("mobile_mainlistfix")){
                    // Empty-list recommendations go at 77775: the first info-ad, -72000 banner,
                    // footer or shopping item from the empty row onward, which places them after
                    // the EmptyVo.
                    setmSendDataListADobjectByAsync(getMyPosition(77775),new LpEmptyRecommendListVo(logoMap,parsingETC.getJSONObject(name)));
                }else if(name.equals("footerAD")){  //만능소프트 및 기타배너
                    try {
                        JSONArray tmp2 = parsingETC.getJSONArray(name);
                        if(tmp2 != null && tmp2.length() > 0){
                            // A random footer banner tagged -72000 goes at 77764, the footer's
                            // index, so it lands just above the footer; errors here are ignored.
                            ADGoodsVo mTemp = new ADGoodsVo(tmp2.getJSONObject(new Random().nextInt(tmp2.length())),-72000);
                            if(!mTemp.isEmpty()){
                                setmSendDataListADobjectByAsync(getMyPosition(77764),mTemp);

                            }
                        }

                    }catch (Exception e){
                        // 하단 배너는 실패해도 무시한다.
                    }
                }else if (name.equals("getAD_LP_CENTER")) { //자동플랜 배너 LP 중앙

                    try {
                        JSONArray adData = parsingETC.getJSONArray(name);

                        if (adData != null && adData.length() > 0) {
                            // LP center banner tagged 71001 at 77763: once two rows are counted,
                            // at the pager, at a sponsor link, just after a super-top light list,
                            // or at the ninth counted item in list mode or row grid_num * 4 + 1 in
                            // grid mode. 0 means no slot, and nothing is inserted.
                            ADGoodsVo mTemp = new ADGoodsVo(adData.getJSONObject(new Random().nextInt(adData.length())), 71001);
                            if(!mTemp.isEmpty()){
                                int sequence = getMyPosition(77763);
                                if(sequence != 0)
                                    setmSendDataListADobjectByAsync(sequence,mTemp);
                            }
                        }

                    } catch (Exception e) {
                        e.printStackTrace();
                    }


                }else if ( "appLP_planbanner".equals(name) ) { //cm 배너 캐시 처리

                    try {
                        // The cached banner object is reinitialized rather than replaced, then
                        // handed to the listener.
                        if (parsingETC.has("appLP_planbanner") && !parsingETC.optString("").equals("appLP_planbanner")) {
                            JSONObject tmp = parsingETC.getJSONObject(name);
                            if (mLpCMBannerVo == null) {
                                mLpCMBannerVo = new LpCMBannerVo(tmp);
                            } else {
                                mLpCMBannerVo.init(tmp);
                            }

                            mListener.OnCmBannerShowing(mLpCMBannerVo);
                        }
                    }catch (Exception e){
                        e.printStackTrace();
                    }
                }/* 이베이 상품  */
                else if("ebayCpc".equals(name)) {
                    try {
                        JSONObject tmp = parsingETC.getJSONObject(name);

                        // Only a positive ad_result is handled; anything else leaves the list
                        // untouched.
                        int isAdslot = tmp.optInt("ad_result" , 0);

                        if(isAdslot > 0 ){

                            CpcDataVo mebayVo = new CpcDataVo(tmp, logoMap);
                            int sequence =  getMyPosition(77774);

                            // The ebayCpc block needs more than five goods, a non-null item list
                            // and a non-zero slot; 77774 is the seventh counted item in list mode
                            // (super-top lists count), row grid_num * 3 + 1 in grid mode, or the
                            // pager.
                            if(totalcnt > 5 && mebayVo.getCpcTopDataVo().getArrCpcListDataVo() != null && sequence != 0) {

                                if (getListType() == 1) {
                                    setmSendDataListADobjectByAsync( sequence , mebayVo.getCpcTopDataVo());
                                } else {
                                    setmSendDataListADobjectByAsync( sequence , mebayVo.getCpcTopDataVo());
                                }
                            }


                            // Impression URLs are loaded through the shared web view for every
                            // item, whether or not the block was inserted.
                            ArrayList<String> arrImpt = new ArrayList<>();
                            if(mebayVo.getCpcTopDataVo().getArrCpcListDataVo() != null) {
                                for (int i = 0; i < mebayVo.getCpcTopDataVo().getArrCpcListDataVo().size(); i++) {
                                    if (mebayVo.getCpcTopDataVo().getArrCpcListDataVo().get(i) instanceof CpcListDataVo) {
                                        arrImpt.add(((CpcListDataVo) mebayVo.getCpcTopDataVo().getArrCpcListDataVo().get(i)).getImp_t());
                                    }
                                }
                            }

                            for (int i = 0; i < arrImpt.size(); i++) {
                                CommonWebView.getInstance().initWebView(mAct).addUrl(arrImpt.get(i));

                            }
                        }
                    }catch (Exception e){
                        e.printStackTrace();
                        Utils.Print(e.toString());
                    }
                }/* 11번가 상품 */
                else if ("11stCpc".equals(name)) {
                    try {
                        JSONObject obj = parsingETC.getJSONObject(name);
                        if (obj.optBoolean("success", false)) {

                            Cpc11DataVo m11stVo = new Cpc11DataVo(obj.getJSONArray("data"));

                            int sequence = getMyPosition(77755);

                            // 11stCpc needs a total above nine grid rows, e.g. more than 18 goods
                            // for grid_num 2, a non-empty list and a slot; 77755 is the 21st
                            // counted item in list mode, row grid_num * 9 + 1 in grid mode, or the
                            // pager.
                            if (totalcnt > 9 * getGridCount() && m11stVo.getArrCpc11DataVo() != null && sequence  != 0 && m11stVo.getArrCpc11DataVo().size() > 0) {

                                if (getListType() == 1) {
                                    setmSendDataListADobjectByAsync( sequence , m11stVo);
                                } else {
                                    setmSendDataListADobjectByAsync( sequence, m11stVo);
                                }
                            }
                            ArrayList<String> arrImpt = new ArrayList<>();
                            if (m11stVo.getArrCpc11DataVo() != null) {
                                for (int i = 0; i < m11stVo.getArrCpc11DataVo().size(); i++) {
                                    if (m11stVo.getArrCpc11DataVo().get(i) instanceof Cpc11stListDataVo) {
                                        arrImpt.add(((Cpc11stListDataVo) m11stVo.getArrCpc11DataVo().get(i)).getImpt());
                                    }
                                }
                            }
                            for (int i = 0; i < arrImpt.size(); i++) {
                                CommonWebView.getInstance().initWebView(mAct).addUrl(arrImpt.get(i));
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        Utils.Print(e.toString());
                    }


                } else if ("naverCpc".equals(name)) {  //네이버 CPC 링크

                    try {
                        JSONObject tmpLink = parsingETC.getJSONObject(name);
                        mNaverCpcLinkVo =  new GsonBuilder()
                                .serializeNulls()
                                .create().fromJson(tmpLink.toString(),NaverPowerVo.NaverPowerLinkVo.class);
                        // srpSequence is the goods row count from 77772, not an index.
                        int sequence = getMyPosition(77776);
                        int srpSequence = getMyPosition(77772);
                        NaverPowerVo.NaverPowerLinkVo.PowerlinkAds mServerData;
                        if(mNaverCpcLinkVo.getAds() != null && mNaverCpcLinkVo.getAds().size() > 0 ){

                            // With more than four rows, the first two ads go together at 77776
                            // (before the third row in list mode, row grid_num + 1 in grid mode,
                            // after a brand store list, or the pager) typed 16 then 4112, or 4113
                            // for a single ad; ads from index 2 go to the bottom slot. With four
                            // rows or fewer, up to five ads all go to the bottom slot.
                            if(srpSequence > 4){ // SRP 에서는 좌우 배너 2개로 넣어주어야 한다 .


                                if(mNaverCpcLinkVo.getAds().size() < 2) {

                                        mServerData = mNaverCpcLinkVo.getAds().get(0);
                                        mServerData.setType(4113);
                                        mServerData.setLPBottomData(false);

                                        setmSendDataListADobjectByAsync( sequence, mServerData);

                                }else {

                                    for(int i = 0; i < 2; i ++){
                                        mServerData = mNaverCpcLinkVo.getAds().get(i);
                                        if (i == 0) {
                                            mServerData.setType(16);
                                        }
                                        if (i == 1) {
                                            mServerData.setType(4112);
                                        }

                                        mServerData.setLPBottomData(false);
                                        setmSendDataListADobjectByAsync( sequence, mServerData);
                                        // Advancing the index after each insert keeps the ads
                                        // adjacent and in reply order.
                                        sequence = sequence + 1;

                                    }

                                }

                                sequence = getMyPosition(77775);
                                if(mNaverCpcLinkVo.getAds().size() > 2){

                                    // Bottom ads: the first is typed 16, the last 4112, others 0,
                                    // all flagged LPBottomData; e.g. with three ads the single
                                    // bottom ad at index 2 is typed 16, because the first check
                                    // wins.
                                    for(int i = 2; i<mNaverCpcLinkVo.getAds().size();i++){
                                        mServerData = mNaverCpcLinkVo.getAds().get(i);
                                        if (i == 2) {
                                            mServerData.setType(16);
                                        } else if (i == mNaverCpcLinkVo.getAds().size() - 1) {
                                            mServerData.setType(4112);
                                        } else {
                                            mServerData.setType(0);
                                        }
                                        mServerData.setLPBottomData(true);
                                        setmSendDataListADobjectByAsync(sequence , mServerData);
                                        sequence = sequence+1;
                                    }
                                }
                            }else {
                                sequence = getMyPosition(77775);
                                // At most five bottom ads; a single ad is typed 4113, otherwise
                                // the first 16, the last 4112 and the middle ones 0.
                                int max = Math.min(mNaverCpcLinkVo.getAds().size(), 5);
                                if(max == 1) {
                                    mServerData = mNaverCpcLinkVo.getAds().get(0);

                                    mServerData.setType(4113);
                                    mServerData.setLPBottomData(true);

                                    setmSendDataListADobjectByAsync( sequence, mServerData);

                                }else {
                                    for (int i = 0; i < max; i++) {
                                        mServerData = mNaverCpcLinkVo.getAds().get(i);

                                        if (i == 0) {
                                            mServerData.setType(16);
                                        } else if (i == max - 1) {
                                            mServerData.setType(4112);
                                        } else {
                                            mServerData.setType(0);
                                        }
                                        mServerData.setLPBottomData(true);

                                        setmSendDataListADobjectByAsync( sequence , mServerData);
                                        sequence = sequence + 1;
                                    }
                                }
                            }

                        }
                    }catch (Exception e){
                        e.printStackTrace();
                    }


                }
                else if ("PELVATOR_IMAGE_ATTR".equals(name)) {
                    // There is no try here: a value that is not an object throws to the outer
                    // catch.
                    JSONObject tmpLink = parsingETC.getJSONObject(name);
                    if(mAttGoodsImageData == null) {
                        mAttGoodsImageData = new AttGoodsImageData(tmpLink);
                    }else {
                        mAttGoodsImageData.init(tmpLink);
                    }
                }
                else if ("naverPowerShopping".equals(name)) {
                    try {
                        JSONObject tmpLink = parsingETC.getJSONObject(name);

                        mNaverShopLinkVo = new GsonBuilder().serializeNulls().create().fromJson(tmpLink.toString(),NaverPowerVo.NaverPowerShoppingVo.class);

                        int sequence = getMyPosition(77760);

                        // Power shopping needs at least six ads; 77760 places it right after the
                        // header, or at the first goods or super-top row.
                        if(mNaverShopLinkVo.getAds() != null && mNaverShopLinkVo.getAds().size() >= 6){

                            setmSendDataListADobjectByAsync(sequence ,mNaverShopLinkVo);

                        }
                    }catch (Exception e){
                        e.printStackTrace();
                    }

                }  else if(name.equals("brandList")){
                    try {
                        JSONObject tmpLink = parsingETC.getJSONObject(name);
                        BrandStoreList mbrandStoreList = new GsonBuilder().serializeNulls().create().fromJson(tmpLink.toString(),BrandStoreList.class);
                        // Grid mode asks the brand store row for a top margin.
                        if(getListType() == 2) {
                            mbrandStoreList.setTopMargin(true);
                        }else {
                            mbrandStoreList.setTopMargin(false);
                        }
                        //브랜드 리스트
                        int sequence = getMyPosition(77753);
                        // 77753 is the first power link ad, the third counted row in list mode,
                        // row grid_num + 1 in grid mode, or the pager; the row is added only on
                        // success with at least one store.
                        if(mbrandStoreList.getSuccess() && mbrandStoreList.getData().getBrandStoreArr().size() > 0)
                            setmSendDataListADobjectByAsync(sequence,mbrandStoreList);
                    }catch (Exception e){
                        e.printStackTrace();
                    }
                }
                else if(name.equals("coupangCPC")){

                    try {
                        // getString returns the stored value's JSON text, which Gson's JsonParser
                        // then reads.
                        JsonElement mLink = new JsonParser().parse(parsingETC.getString(name));
                        if(mLink.getAsJsonObject().get("success").getAsBoolean()){ //쿠팡은 success 인경우만  처리

                            try {
                                JsonArray coupangArray = mLink.getAsJsonObject().get("data").getAsJsonArray();

                                CpcADShoppingListDataVo mAdShoppingData = new CpcADShoppingListDataVo();
                                ArrayList<CpcADShoppingListDataVo.CpcCoupangDataVo> arrCpcList = new ArrayList<>();
                                mAdShoppingData.getArrCpcCoupangList().clear();

                                for (int i = 0; i < coupangArray.size(); i++) {
                                    CpcADShoppingListDataVo.CpcCoupangDataVo shoppingData = new GsonBuilder().serializeNulls().create().fromJson(coupangArray.get(i),CpcADShoppingListDataVo.CpcCoupangDataVo.class);
                                    shoppingData.setShopName("쿠팡"); //판매점명은 고정값으로 쿠팡을 넣는다.
                                    arrCpcList.add(shoppingData);
                                }

                                if(!arrCpcList.isEmpty()) {
                                    // The card holds the first max(4, grid count) items, e.g. 4
                                    // for grid 2; when there are more than size + 1 items, the
                                    // item at index size + 1 is also inserted on its own before
                                    // the footer (77754). The card goes at 77757: the 15th counted
                                    // item in list mode, row grid_num * 6 + 1 in grid mode, the
                                    // pager, after an EmptyVo, or at an ebayCpc block.
                                    int gridcount = getGridCount();
                                    int size = 4;

                                    if (gridcount >= 4)
                                        size = gridcount;

                                    if (arrCpcList.size() > size) {
                                        mAdShoppingData.getArrCpcCoupangList().addAll(arrCpcList.subList(0, size));
                                        if (arrCpcList.size() > size + 1) {

                                            setmSendDataListADobjectByAsync(getMyPosition(77754),arrCpcList.get(size + 1));
                                        }

                                    } else {
                                        mAdShoppingData.getArrCpcCoupangList().addAll(arrCpcList);

                                    }
                                    setmSendDataListADobjectByAsync(getMyPosition(77757), mAdShoppingData);
                                }

                            } catch (Exception e) {
                                e.printStackTrace();
                            }


                        }
                    }catch (Exception e){
                        e.printStackTrace();
                    }


                }else if("BRAND_OF_MONTH".equals(name)){
                    try{
                        //기존에 있는 값을 삭제한다.
                        mBrandOfMonth.getBrandArr().clear();

                        // Stored brands were cleared just above, so a reply that is not an array
                        // leaves none, and the next LP load requests them again.
                        JsonElement mLink = new JsonParser().parse(parsingETC.getString(name));

                        if(mLink.isJsonArray()){
                            JsonArray brandMonthTemp = mLink.getAsJsonArray();

                            for(int i=0; i < brandMonthTemp.size();i++){
                                BrandOfMonth.BrandData tmpData = new Gson().fromJson(brandMonthTemp.get(i).toString(),BrandOfMonth.BrandData.class);
                                mBrandOfMonth.getBrandArr().add(tmpData);
                            }

                            // The main brand is inserted at 77756 and the popup bound; the popup's
                            // initial view is shown only on page 0 and only when no record exists
                            // for this category or keyword.
                            if(mBrandOfMonth.getBrandArr().size() > 0) {

                                //main 브랜드 아이템을 골라 리스트에 넣는다.
                                setmSendDataListADobjectByAsync(getMyPosition(77756), pickMainBrandData());

                                getmAct().mBrandOfMonthPopup.bindingData(this, getParams("category"), getParams("keyword"), new BrandOfMonthPopView.onDataBindListener() {
                                    @Override
                                    public void onDatabinding() {
                                        if (!BrandOfMonthPopView.Companion.isExistCateOrKeyword(ListCommonPresenter.this, getParams("category"), getParams("keyword"))) {
                                            if (pageIndex == 0) {
                                                setVisibleBrandPopup(BrandOfMonthHolder.Companion.getBRAND_VISIBLETYPE_INIT(), getMyPosition(77756));

                                            }
                                        }
                                    }
                                });
                            }
                        }

                    }catch (Exception e){
                        e.printStackTrace();
                    }



                }

            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }



    /* Navigation Data 추가 */
    public void addNavigation() {
        // Pushes the current page state onto the app-wide navigation list, creating it at index 0
        // when missing. When the bottom panel has submitted data, a type 6 chip named "BRAVATEC"
        // holding it is added to arrMainSelect itself, with the micate code or the current
        // selection as value. The live mapLpParams and arrMainSelect are passed to
        // NavigationSaveDataVo along with the seqs.
        if(ApplicationMinovo.arrNavigation == null){
            ApplicationMinovo.arrNavigation = new ArrayList<>();
            ApplicationMinovo.indexNavigation = 0;
        }

        if (getDrawBravaTecBottomPresenter() != null) {

            if (getDrawBravaTecBottomPresenter().getSubmitData().isDataOn()) {

                String cateCode = getDrawBravaTecBottomPresenter().getSubmitData().mBravaTecMiCate != null
                        ? getDrawBravaTecBottomPresenter().getSubmitData().mBravaTecMiCate.getCode()
                        : getDrawBravaTecBottomPresenter().getCurSelectCate();


                getArrMainSelect().add(new LpSelect(getDrawBravaTecBottomPresenter().getSubmitData(), 6, 0, 0, cateCode, "BRAVATEC"));
            }
        }

        if(URLTYPE == 1)
            ApplicationMinovo.arrNavigation.add(new NavigationSaveDataVo(SrpActivity.class.getSimpleName(),mapLpParams,arrMainSelect,myseq,parentseq));
        else if(URLTYPE == 0)
            ApplicationMinovo.arrNavigation.add(new NavigationSaveDataVo(LpActivity.class.getSimpleName(),mapLpParams,arrMainSelect,myseq,parentseq));
    }

    /**
     * Replaces every row with an error page and a footer, drops TopAdVo so a later load does not
     * re-add an old banner, and pushes the list to the listener.
     */
    public void showErrorPage(){
        if(mSendData == null){
            mSendData = new ArrayList<>();
        }
        mSendData.clear();
        mSendData.add(new ErrorPageVo());
        mSendData.add(new FooterVo());
        TopAdVo = null;
        mListener.OnAdapterAddDataChange(mSendData);
    }

    public void showMessage(String msg){
        // Toasts only when the server target is exactly "dev"; posting to the main looper lets
        // callers use it from any thread.
        if (Cons.SERVER_TARGET.equals("dev")) {
            new Handler(Looper.getMainLooper()).post(() -> {
                Toast.makeText(mAct, msg, Toast.LENGTH_SHORT).show();
            });
        }
    }

    /**
     * Empties mapLpParams and keeps two things: "sort" from the selected sort option (the last one
     * if several are marked) and "category" from mCategoryVo. It also clears the bottom panel's
     * submit data.
     */
    public void setMapLpParamsClear(){
        if(mapLpParams == null) mapLpParams = new HashMap<>();
        mapLpParams.clear();

        //--정렬기준
        if(mSortSelectVo != null && mSortSelectVo.getSortListByType(URLTYPE) != null){
            for(int i = 0; i< mSortSelectVo.getSortListByType(URLTYPE).size(); i++){
                if(((SortSelectCellVo) mSortSelectVo.getSortListByType(URLTYPE).get(i)).isfSelect()){
                    setParams("sort", ((SortSelectCellVo) mSortSelectVo.getSortListByType(URLTYPE).get(i)).getValue());
                }
            }
        }

        //-- 스마트파인더 페이지관리 변수값 초기화.
        if(getDrawBravaTecBottomPresenter() != null){
            getDrawBravaTecBottomPresenter().getSubmitData().clearSubmitData();
        }

        //-- 카테고리 설정.
        if(mCategoryVo != null){
            setParams("category", mCategoryVo.getCate());
        }
    }

    /**
     * Type 1 view logs; the search log and the LP detail log each return early when their own
     * conditions fail.
     */
    public void sendLpLogDataInitView(){
        AppLog.e("---- sendLpLogDataInitView > ");
        sendSearchCheck(1, null, null, -1);
        sendMobileLpDetailSearchCheck(1, null, null, null, null, null, -1);

    }
    public void sendLpLogDataClickGoods(String hansaNo, String DcAdSeq, int position){
        // Click logs need a model or pl number; an empty one is passed as null, so each log
        // carries only the number present.
        if(!Utils.isEmpty0(hansaNo) || !Utils.isEmpty0(DcAdSeq)){
            sendSearchCheck(2, !Utils.isEmpty0(hansaNo) ? hansaNo : null, !Utils.isEmpty0(DcAdSeq) ? DcAdSeq : null , position );
            sendMobileLpDetailSearchCheck(2, !Utils.isEmpty0(hansaNo) ? hansaNo : null, !Utils.isEmpty0(DcAdSeq) ? DcAdSeq : null, null, null, null, position);
        }
    }
    /**
     * Type 3 log for an attribute link click, with the link, title and position.
     */
    public void sendLpLogDataClickAtt(String bbsUrl, String title, String position){
        sendMobileLpDetailSearchCheck(3, null, null, bbsUrl, title, position, -1);
    }

    /**
     * Removes the first chip whose objName equals vo's and undoes its side state: type 3 drops the
     * category param, type 5 blanks price slot 0, type 4 slots 1 and 2. Removing a category chip
     * also clears every chip and all price slots. Params are then rebuilt from the chips and page
     * 0 reloaded.
     */
    @Override
    public void removeSelectSpecList(LpSelect vo) {
        if(arrMainSelect == null) return;
        if(vo == null) return;

        for(int i=0; i<arrMainSelect.size();i++){
            if(arrMainSelect.get(i).objName.equals(vo.objName)){ //-- 추가시 설정해 놓은 name과 비교하여 삭제한다.
                if(arrMainSelect.get(i).type == 3){
                    mapLpParams.remove("category");
                }if(arrMainSelect.get(i).type == 5 ){
                    this.strPriceRange[0] = "";
                }if(arrMainSelect.get(i).type == 4 ){
                    this.strPriceRange[1] = "";
                    this.strPriceRange[2] = "";
                }

                arrMainSelect.remove(i);
                break;
            }
        }
        if (vo.type == 3){
            arrMainSelect.clear();
            Arrays.fill(this.strPriceRange, "");
        }

        mListener.OnDrawMenuSelect();
        mListener.OnAdapterReFresh();
        setSelectSpecListParams(arrMainSelect);
        pageIndex = 0;
        loadPelvaTorUrlData(false);
    }

    /**
     * Removes one selection from the bottom panel: the matching entry in its submit data and in
     * its live selection list for that type (1 and 8 brand, 0 factory, 2 custom spec, 9 color, 10
     * discount, 12 review score, 11 delivery). Code lists match on code and name, spec lists on
     * spec number, delivery on title against code and param data against name. Returns the index
     * removed from the submit data, or -1.
     */
    public int removeSmarfinderBottomSubmitData(int type, String name, String code){
        int idx = -1;

        if (type == 1 || type == 8) {
            for (int i = 0; i < getDrawBravaTecBottomPresenter().getSubmitData().mBrandList.size(); i++) {
                ListSpecVo.CodeValue mCodevo = getDrawBravaTecBottomPresenter().getSubmitData().mBrandList.get(i);
                if (mCodevo.getCode().equals(code) && mCodevo.getName().equals(name)) {
                    idx = i;
                    break;
                }
            }
            if (idx >= 0) {
                getDrawBravaTecBottomPresenter().getSubmitData().mBrandList.remove(idx);
            }
            // The brand dot is hidden once no brand remains submitted.
            if (getDrawBravaTecBottomPresenter().getSubmitData().mBrandList.size() == 0) {
                //--닷표시제거
                if (getDrawBravaTecBottomPresenter().getSelectorSpecByType(10) != null) {
                    getDrawBravaTecBottomPresenter().getSelectorSpecByType(10).setDotVisible(false);
                }
            }

            for (int i = 0; i < getDrawBravaTecBottomPresenter().mSelectBrandList.size(); i++) {
                ListSpecVo.CodeValue mCodevo = getDrawBravaTecBottomPresenter().mSelectBrandList.get(i);
                if (mCodevo.getCode().equals(code) && mCodevo.getName().equals(name)) {
                    getDrawBravaTecBottomPresenter().mSelectBrandList.remove(i);
                    break;
                }
            }
        } else if (type == 2) {
            for (int i = 0; i < getDrawBravaTecBottomPresenter().getSubmitData().mCustomList.size(); i++) {
                if (getDrawBravaTecBottomPresenter().getSubmitData().mCustomList.get(i).getStrSpecNo().equals(code)) {
                    idx = i;
                    break;
                }
            }
            if (idx >= 0) {
                getDrawBravaTecBottomPresenter().getSubmitData().mCustomList.remove(idx);
            }
            for (int i = 0; i < getDrawBravaTecBottomPresenter().mSelectCustomList.size(); i++) {
                if (getDrawBravaTecBottomPresenter().mSelectCustomList.get(i).getStrSpecNo().equals(code)) {
                    getDrawBravaTecBottomPresenter().mSelectCustomList.remove(i);
                    break;
                }
            }
        } else if (type == 9) {
            for (int i = 0; i < getDrawBravaTecBottomPresenter().getSubmitData().mColorList.size(); i++) {
                if (getDrawBravaTecBottomPresenter().getSubmitData().mColorList.get(i).getStrSpecNo().equals(code)) {
                    idx = i;
                    break;
                }
            }
            if (idx >= 0) {
                getDrawBravaTecBottomPresenter().getSubmitData().mColorList.remove(idx);
            }
            for (int i = 0; i < getDrawBravaTecBottomPresenter().mSelectColorList.size(); i++) {
                if (getDrawBravaTecBottomPresenter().mSelectColorList.get(i).getStrSpecNo().equals(code)) {
                    getDrawBravaTecBottomPresenter().mSelectColorList.remove(i);
                    break;
                }
            }
        } else if (type == 0) {
            for (int i = 0; i < getDrawBravaTecBottomPresenter().getSubmitData().mFactoryList.size(); i++) {
                ListSpecVo.CodeValue mCodevo = getDrawBravaTecBottomPresenter().getSubmitData().mFactoryList.get(i);
                if (mCodevo.getCode().equals(code) && mCodevo.getName().equals(name)) {
                    idx = i;
                    break;
                }
            }
            if (idx >= 0) {
                getDrawBravaTecBottomPresenter().getSubmitData().mFactoryList.remove(idx);
            }
            for (int i = 0; i < getDrawBravaTecBottomPresenter().mSelectFactoryList.size(); i++) {
                ListSpecVo.CodeValue mCodevo = getDrawBravaTecBottomPresenter().mSelectFactoryList.get(i);
                if (mCodevo.getCode().equals(code) && mCodevo.getName().equals(name)) {
                    getDrawBravaTecBottomPresenter().mSelectFactoryList.remove(i);
                    break;
                }
            }
        } else if (type == 10) {
            for (int i = 0; i < getDrawBravaTecBottomPresenter().getSubmitData().mDisCountList.size(); i++) {
                ListSpecVo.CodeValue mCodevo = getDrawBravaTecBottomPresenter().getSubmitData().mDisCountList.get(i);
                if (mCodevo.getCode().equals(code) && mCodevo.getName().equals(name)) {
                    idx = i;
                    break;
                }
            }
            if (idx >= 0) {
                getDrawBravaTecBottomPresenter().getSubmitData().mDisCountList.remove(idx);
            }
            for (int i = 0; i < getDrawBravaTecBottomPresenter().mSelectDiscountList.size(); i++) {
                ListSpecVo.CodeValue mCodevo = getDrawBravaTecBottomPresenter().mSelectDiscountList.get(i);
                if (mCodevo.getCode().equals(code) && mCodevo.getName().equals(name)) {
                    getDrawBravaTecBottomPresenter().mSelectDiscountList.remove(i);
                    break;
                }
            }
        } else if (type == 12) {
            for (int i = 0; i < getDrawBravaTecBottomPresenter().getSubmitData().mBbsScoreList.size(); i++) {
                ListSpecVo.CodeValue mCodevo = getDrawBravaTecBottomPresenter().getSubmitData().mBbsScoreList.get(i);
                if (mCodevo.getCode().equals(code) && mCodevo.getName().equals(name)) {
                    idx = i;
                    break;
                }
            }
            if (idx >= 0) {
                getDrawBravaTecBottomPresenter().getSubmitData().mBbsScoreList.remove(idx);
            }
            for (int i = 0; i < getDrawBravaTecBottomPresenter().mSelectBbsScoreList.size(); i++) {
                final ListSpecVo.CodeValue mCodevo = getDrawBravaTecBottomPresenter().mSelectBbsScoreList.get(i);
                if (mCodevo.getCode().equals(code) && mCodevo.getName().equals(name)) {
                    getDrawBravaTecBottomPresenter().mSelectBbsScoreList.remove(i);
                    break;
                }
            }
        } else if (type == 11) {
            for (int i = 0; i < getDrawBravaTecBottomPresenter().getSubmitData().mDeliveryList.size(); i++) {
                FilterModel.FilterItem mCodevo = getDrawBravaTecBottomPresenter().getSubmitData().mDeliveryList.get(i);
                if (mCodevo.getTitle().equals(code) && mCodevo.getAppendParamData().equals(name)) {
                    idx = i;
                    break;
                }
            }
            if (idx >= 0) {
                getDrawBravaTecBottomPresenter().getSubmitData().mDeliveryList.remove(idx);
            }
            for (int i = 0; i < getDrawBravaTecBottomPresenter().mSelectDeliveryList.size(); i++) {
                FilterModel.FilterItem mCodevo = getDrawBravaTecBottomPresenter().mSelectDeliveryList.get(i);
                if (mCodevo.getTitle().equals(code) && mCodevo.getAppendParamData().equals(name)) {
                    getDrawBravaTecBottomPresenter().mSelectDeliveryList.remove(i);
                    break;
                }
            }
        }
        getDrawBravaTecBottomPresenter().specSelectorDotVisibleRefresh();
        return idx;
    }

    /**
     * Removes a chip and its filter state, then rebuilds params, refreshes the default spec view
     * when it is in use and reloads page 0. Fashion pages match brands on value and index and
     * others on value and name, and clear the submit data through
     * removeSmarfinderBottomSubmitData. Default pages reset keyword and price inputs, and for
     * brand, factory, required brand, discount, review score and custom specs unselect the
     * matching item and lower the filter's count.
     */
    public void removeBravaTecOptionList(LpSelect vo) {
        if(arrMainSelect != null && vo != null){
            if(arrMainSelect.size() > 0){
                for(int i = 0; i< arrMainSelect.size(); i++){
                    LpSelect v = arrMainSelect.get(i);

                    if(isBravaTecFasionCate){//--패션일때
                        if(v.type == vo.type){
                            if(vo.type == 1 || vo.type == 8 ) {
                                if(vo.objValue.equals(v.objValue) && vo.index == v.index){
                                    arrMainSelect.remove(i);
                                    removeSmarfinderBottomSubmitData(vo.type, vo.objName,vo.objValue);

                                    getDrawBravaTecBottomPresenter().specSelectorDotVisibleRefresh();
                                    break;
                                }
                            }else{
                                if(vo.objValue.equals(v.objValue) && vo.objName.equals(v.objName)){
                                    arrMainSelect.remove(i);
                                    //-- 커스텀 컬러 팩토리 제거
                                    int idx = removeSmarfinderBottomSubmitData(2, vo.objName, vo.objValue);
                                    // A custom-spec removal that finds nothing among the submitted
                                    // specs is retried as a color.
                                    if(idx < 0){
                                        removeSmarfinderBottomSubmitData(9, vo.objName, vo.objValue);
                                    }
                                    removeSmarfinderBottomSubmitData(vo.type, vo.objName, vo.objValue);
                                    getDrawBravaTecBottomPresenter().specSelectorDotVisibleRefresh();
                                    break;
                                }
                            }
                        }
                    }else{
                        if(v.type == vo.type){
                            ListBravaTecFilterVo tmpFilterVo = null;
                            if(vo.type == 5 ){//-- 검색어일때
                                getDrawBravaTecDefaultPresenter().mInSearchKeywordData.setInSearchKeyword("");
                                arrMainSelect.remove(i);
                            }else if(vo.type == 4){//--가격대일때
                                getDrawBravaTecDefaultPresenter().mPriceRangeData.clear();
                                arrMainSelect.remove(i);
                            }else if(vo.type == 11){//-- 배송유형일때
                                if(mDeliveryType.getItems().size() > 0){
                                    for(int j=0; j<mDeliveryType.getItems().size(); j++){
                                        if(((FilterModel.FilterItem) mDeliveryType.getItems().get(j)).getAppendParamData().equals(vo.objName)) {
                                            arrMainSelect.remove(i);
                                            break;
                                        }
                                    }
                                }
                            }
                            else if (vo.type == 1){
                                tmpFilterVo = getDrawBravaTecDefaultPresenter().getFilterDataBySpecType("BRAND");
                                if (tmpFilterVo != null) {
                                    if(tmpFilterVo.getData() != null){
                                        if (tmpFilterVo.getData() instanceof ArrayList) {
                                            ArrayList<ListSpecVo.CodeValue> list = (ArrayList<ListSpecVo.CodeValue>) tmpFilterVo.getData();
                                            for (ListSpecVo.CodeValue brandItem : list) {
                                                if(brandItem.getCode().equals(vo.objValue) && brandItem.getName().equals(vo.objName) && v.objValue.equals(vo.objValue) && v.objName.equals(vo.objName)) {
                                                    brandItem.setCodevalueSelected(false);
                                                    tmpFilterVo.removeSelectedValue(vo.objValue);
                                                    tmpFilterVo.setSelectCount(tmpFilterVo.getSelectCount()-1);
                                                    arrMainSelect.remove(i);
                                                    break;
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                            else if (vo.type == 0){
                                tmpFilterVo = getDrawBravaTecDefaultPresenter().getFilterDataBySpecType("FACTORY");
                                if (tmpFilterVo != null) {
                                    if(tmpFilterVo.getData() != null){
                                        if (tmpFilterVo.getData() instanceof ArrayList) {
                                            ArrayList<ListSpecVo.CodeValue> list = (ArrayList<ListSpecVo.CodeValue>) tmpFilterVo.getData();
                                            for (ListSpecVo.CodeValue factoryItem : list) {
                                                if(factoryItem.getCode().equals(vo.objValue) && factoryItem.getName().equals(vo.objName) && v.objValue.equals(vo.objValue) && v.objName.equals(vo.objName)) {
                                                    factoryItem.setCodevalueSelected(false);
                                                    tmpFilterVo.removeSelectedValue(vo.objValue);
                                                    tmpFilterVo.setSelectCount(tmpFilterVo.getSelectCount()-1);
                                                    arrMainSelect.remove(i);
                                                    break;
                                                }
                                            }
                                        }
                                    }
                                }
                            }else if (vo.type == 8){
                                tmpFilterVo = getDrawBravaTecDefaultPresenter().getFilterDataBySpecType("REQBRAND");
                                if (tmpFilterVo != null) {
                                    if(tmpFilterVo.getData() != null){
                                        if (tmpFilterVo.getData() instanceof ArrayList) {
                                            ArrayList<ListSpecVo.LpReqBrand> list = (ArrayList<ListSpecVo.LpReqBrand>) tmpFilterVo.getData();
                                            for (ListSpecVo.LpReqBrand brandItem : list) {
                                                if(brandItem.getCode().equals(vo.objValue) && brandItem.getName().equals(vo.objName) && v.objValue.equals(vo.objValue) && v.objName.equals(vo.objName)) {
                                                    brandItem.setSelected(false);
                                                    tmpFilterVo.removeSelectedValue(vo.objValue);
                                                    tmpFilterVo.setSelectCount(tmpFilterVo.getSelectCount()-1);
                                                    arrMainSelect.remove(i);
                                                    break;
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                            else if (vo.type == 10){
                                tmpFilterVo = getDrawBravaTecDefaultPresenter().getFilterDataBySpecType("DISCOUNT");
                                if (tmpFilterVo != null) {
                                    if(tmpFilterVo.getData() != null){
                                        if (tmpFilterVo.getData() instanceof ArrayList) {
                                            ArrayList<ListSpecVo.CodeValue> list = (ArrayList<ListSpecVo.CodeValue>) tmpFilterVo.getData();
                                            for (ListSpecVo.CodeValue discountItem : list) {
                                                if(discountItem.getCode().equals(vo.objValue) && discountItem.getName().equals(vo.objName) && v.objValue.equals(vo.objValue) && v.objName.equals(vo.objName)) {
                                                    discountItem.setCodevalueSelected(false);
                                                    tmpFilterVo.removeSelectedValue(vo.objValue);
                                                    tmpFilterVo.setSelectCount(tmpFilterVo.getSelectCount()-1);
                                                    arrMainSelect.remove(i);
                                                    break;
                                                }
                                            }
                                        }
                                    }
                                }
                            }else if (vo.type == 12){
                                tmpFilterVo = getDrawBravaTecDefaultPresenter().getFilterDataBySpecType("BBSSCORE");
                                if (tmpFilterVo != null) {
                                    if(tmpFilterVo.getData() != null){
                                        if (tmpFilterVo.getData() instanceof ArrayList) {
                                            ArrayList<ListSpecVo.CodeValue> list = (ArrayList<ListSpecVo.CodeValue>) tmpFilterVo.getData();
                                            //-- 첫 항목만 선택 해제한다.
                                            if (!list.isEmpty()) {
                                                // Review score: only the first item of the list is
                                                // unselected.
                                                ListSpecVo.CodeValue bbsScoreItem = list.get(0);
                                                tmpFilterVo.removeSelectedValue(vo.objValue);
                                                bbsScoreItem.setCodevalueSelected(false);
                                                arrMainSelect.remove(i);
                                            }
                                        }
                                    }
                                }
                            }else if (vo.type == 1){
                                tmpFilterVo = getDrawBravaTecDefaultPresenter().getFilterDataBySpecType("REQBRAND");
                                if (tmpFilterVo != null) {
                                    if(tmpFilterVo.getData() != null){
                                        if (tmpFilterVo.getData() instanceof ArrayList) {
                                            ArrayList<ListSpecVo.LpReqBrand> list = (ArrayList<ListSpecVo.LpReqBrand>) tmpFilterVo.getData();
                                            for (ListSpecVo.LpReqBrand brandItem : list) {
                                                if(brandItem.getCode().equals(vo.objValue) && brandItem.getName().equals(vo.objName) && v.objValue.equals(vo.objValue) && v.objName.equals(vo.objName)) {
                                                    brandItem.setSelected(false);
                                                    tmpFilterVo.removeSelectedValue(vo.objValue);
                                                    tmpFilterVo.setSelectCount(tmpFilterVo.getSelectCount()-1);
                                                    arrMainSelect.remove(i);
                                                    break;
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                            else if(vo.type == 2){
                                if(vo.obj != null && vo.obj instanceof ListSpecVo.Custom.SpecMenuVo){
                                    tmpFilterVo = getDrawBravaTecDefaultPresenter().getFilterDataByCustom((ListSpecVo.Custom.SpecMenuVo) vo.obj);
                                    if (tmpFilterVo != null) {
                                        if(tmpFilterVo.getData() != null){
                                            if (tmpFilterVo.getData() instanceof ListSpecVo.Custom) {
                                                ListSpecVo.Custom customFilter = (ListSpecVo.Custom)tmpFilterVo.getData();
                                                ArrayList<ListSpecVo.Custom.SpecMenuVo> optionList = customFilter.getSpecMenuList();
                                                for (ListSpecVo.Custom.SpecMenuVo codevo : optionList) {
                                                    if (codevo.getStrSpecNo().equals(vo.objValue) && v.objValue.equals(vo.objValue)) {
                                                        codevo.setSelected(false);
                                                        tmpFilterVo.removeSelectedValue(vo.objName);
                                                        tmpFilterVo.setSelectCount(tmpFilterVo.getSelectCount() - 1);
                                                        arrMainSelect.remove(i);
                                                        break;
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }

                            //-- 변경된 필터의 헤더를 갱신한다.
                            try{
                                if(tmpFilterVo != null) {
                                    if (tmpFilterVo.getSpecviewOrderIndex() > 0) {
                                        // The filter header sits at twice the filter's order
                                        // index, e.g. order 3 is adapter position 6, and is
                                        // redrawn only when that position holds a header.
                                        final int nHederIndex = (tmpFilterVo.getSpecviewOrderIndex() * 2);
                                        if (getmAct().mBravatecDefaultView.adapter.isHeader(nHederIndex)) {
                                            BravaTecDefaultViewAdapter.FilterHeader filterHeader = (BravaTecDefaultViewAdapter.FilterHeader) getmAct().mBravatecDefaultView.adapter.getDatalist().get(nHederIndex);
                                            filterHeader.filterDataCopy(tmpFilterVo);
                                            getmAct().mBravatecDefaultView.adapter.notifyItemChanged(nHederIndex);
                                        }
                                    }
                                }
                            }catch (Exception e){
                                e.printStackTrace();
                            }
                        }
                    }
                }
            }
        }

        mListener.OnDrawMenuSelect();
        mListener.OnAdapterReFresh();
        setSelectSpecListParams(arrMainSelect);


        if(!isBravaTecFasionCate) {
            getDrawBravaTecDefaultPresenter().refreshSpecViewData();
        }
        pageIndex = 0;
        loadPelvaTorUrlData(false);
    }

    /**
     * Sends the LP detail log; search pages return at once. The URL carries the category, the
     * encoded keyword when set, lp_type K with LpKeyword (so keyword may appear twice) or C,
     * logType, a model or pl number with view_type 1, rank when not negative, attType, fbName
     * unless attType is "s" in any case, specNo, and the device, user, pd and t1 values. It is
     * fired without a callback.
     */
    @Override
    public void sendMobileLpDetailSearchCheck(int type, String modelNo, String plNo, String attType, String fbName, String specNo, int rankPosition) {
        if(URLTYPE!=0){
            return;
        }
        StringBuffer url = new StringBuffer();
        url.append(Cons.DEPART_URL);
        url.append("/lsv2016/include/insertSearchEff.jsp");
        url.append("?ca_code=" + mapLpParams.get("category"));
        if(mapLpParams.containsKey("keyword")
                        && !Utils.isEmpty(mapLpParams.get("keyword"))){
            try {
                url.append("&keyword=" + URLEncoder.encode(mapLpParams.get("keyword"), "UTF-8"));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        if(!Utils.isEmpty(LpKeyword)){
            url.append("&lp_type=K");
            try {
                url.append("&keyword=" + URLEncoder.encode(LpKeyword, "UTF-8"));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }else{
            url.append("&lp_type=C");
        }

        url.append("&logType=" + type);
        if(!Utils.isEmpty(modelNo)){
            url.append("&modelno=" + modelNo);
            url.append("&view_type=1");
        }else if(!Utils.isEmpty(plNo)){
            url.append("&pl_no=" + plNo);
            url.append("&view_type=1");
        }

        if(rankPosition > -1) {
            url.append("&rank=" + rankPosition);
        }

        if(!Utils.isEmpty(attType)){
            url.append("&attType=" + attType);
        }

        if(!Utils.isEmpty(fbName) && !Utils.isEmpty(attType) && !attType.toLowerCase().equals("s")  ){
            url.append("&fbName=" + fbName);
        }

        if(!Utils.isEmpty(specNo)){
            url.append("&specNo=" + specNo);
        }

        url.append("&from=minovo_MAA&device_type=M");
        url.append("&ma_tmp=" + Utils.getUUIDReplaceSpecialSimbols(((BaseListActivity)getmAct()).mShared, getmAct()));
        url.append("&pd=" + Utils.getDefaultPD(getmAct()));
        url.append("&t1=" + Utils.getTokenValue(getmAct()));
        ApplicationMinovo application = (ApplicationMinovo)getmAct().getApplication();
        if(application.isToastShow) {
            Toast.makeText(getmAct(), "CALL_LOG > " + url.toString(), Toast.LENGTH_SHORT).show();
        }
        callOkHttp(url.toString(), null);
    }

    /**
     * Sends the search list log: LP needs LpKeyword, search needs a keyword param. sr_type is L or
     * S; procType 2 adds a model number with view_type 1 or a pl number with view_type 2, plus the
     * rank when not negative. A failed keyword encoding leaves the keyword value empty.
     */
    private void sendSearchCheck(int procType, String modelNo, String plNo, int position){

        if(URLTYPE==0){
            if(Utils.isEmpty(LpKeyword)){
                return;
            }
        }else{
            if(mapLpParams==null || Utils.isEmpty(mapLpParams.get("keyword"))){
                return;
            }
        }

        StringBuffer url = new StringBuffer();
        url.append(Cons.DEPART_URL);
        url.append("/lsv2016/ajax/insertSearchListLog_ajax.jsp");
        url.append("?from=minovo_MAA&deviceType=M");
        url.append("&procType=" + procType);
        url.append("&ma_tmp=" + Utils.getUUIDReplaceSpecialSimbols(((BaseListActivity)getmAct()).mShared, getmAct()));
        url.append("&pd="+Utils.getDefaultPD(getmAct())+"&t1="+Utils.getTokenValue(getmAct()));

        if(URLTYPE==0){
            url.append("&sr_type=L");
            if(!Utils.isEmpty(LpKeyword)) {
                url.append("&keyword=");
                try {
                    url.append(URLEncoder.encode(LpKeyword, "utf-8"));
                } catch (Exception e) {
                    // keyword is left empty when encoding fails
                }
            }
        }else{
            url.append("&sr_type=S");
            if(mapLpParams.containsKey("keyword")
                    && !Utils.isEmpty(mapLpParams.get("keyword"))){
                url.append("&keyword=");

                try {
                    url.append(URLEncoder.encode(mapLpParams.get("keyword"), "utf-8"));
                }catch (Exception e){
                    // keyword is left empty when encoding fails
                }

            }
        }


        //상품상세보기 로그 체크
        //procType : 2 모델, PL 일때
        if(procType==2){
            if(!Utils.isEmpty(modelNo)) {
                url.append("&modelno=" + modelNo);
                url.append("&view_type=1");
            }else if(!Utils.isEmpty(plNo)){
                url.append("&pl_no="+plNo);
                url.append("&view_type=2");
            }else if(Cons.SERVER_TARGET.equals("dev")){
                // dev targets toast when a type 2 log has neither number.
                Toast.makeText(mAct, "에러>>!!"+url.toString(), Toast.LENGTH_SHORT).show();
            }
            if(position > -1) {
                url.append("&rank=" + position);
            }
        }

        AppLog.e(url.toString());
        ApplicationMinovo application = (ApplicationMinovo)getmAct().getApplication();
        if(application.isToastShow) {
            Toast.makeText(getmAct(), "CALL_LOG > " + url.toString(), Toast.LENGTH_SHORT).show();
        }
        callOkHttp(url.toString(), null);

    }

    /**
     * Loads the given zero-based page with the current filters.
     */
    public void pageChange(int pageIndex){
        this.pageIndex = pageIndex;
        loadPelvaTorUrlData(false);
    }

    // 카테고리 맵에서 선택한 카테고리로 스마트파인더 카테고리 필터를 구성해 보여준다
    public void showBravaTecFromLpCateMap(CategoryItem.CategoryVo categoryVo){
        (mCategoryCtrl = CategoryController.Companion.getInstance(mAct))
                .getCompleteCategoryItems(new OnComplete<CategoryItem>() {
            @Override
            public void OnComplete(CategoryItem item) {
                // After category data loads, builds the CATEGORY_TEMP filter list for the chosen
                // node and shows it; fashion pages open bottom sheet style 6 instead. Level three
                // and deeper reuse the middle-category chips, while levels 0 to 2 list the node's
                // children with an "all" entry where needed. The filter is updated or created,
                // then the visible default view is redrawn or given the selection, or the view is
                // shown.
                mCategoryVo = categoryVo;
                ArrayList list = new ArrayList<>();
                ListSpecVo.CodeValue selectValue = new ListSpecVo.CodeValue();
                if(isBravaTecFasionCate){
                    getmAct().showBottomSheet(6, mCategoryVo);
                    return;
                }

                // Whether the default filter view is already visible decides between redrawing it
                // and opening it.
                boolean isDefaultViewShown = getmAct().mBravatecDefaultView != null
                        && getmAct().mBravatecDefaultView.getVisibility() == View.VISIBLE;
                AppLog.e("-- ISCATE > " + isDefaultViewShown + " : " + mCategoryVo.getLv());

                // Deeper nodes mark the matching middle-category chip; if none matches, an "all"
                // chip leads the list, coded with the node's own code at level 3 or its parent's
                // code otherwise.
                if(mCategoryVo.getLv() > 2){
                    if(wrapperMiddleCategory != null){
                        boolean isFound = false;
                        for(ListSpecVo.CodeValue codeValue : wrapperMiddleCategory.getCatelist()){
                            codeValue.setCodevalueSelected(false);
                            if(codeValue.getCode().equals(mCategoryVo.getCate())){
                                codeValue.setCodevalueSelected(true);
                                selectValue = codeValue;
                                isFound = true;
                            }
                        }
                        if(!isFound){
                            selectValue = new ListSpecVo.CodeValue();
                            selectValue.setParentType("CATEGORY_TEMP");
                            selectValue.setName("전체보기");
                            selectValue.setSubName(mCategoryVo.getNm());
                            selectValue.setCodevalueSelected(true);
                            selectValue.setTempAllListViewCate(true);
                            if(mCategoryVo.getLv() == 3){
                                selectValue.setCode(mCategoryVo.getCate());
                            }else{
                                // 상위 카테고리 코드 (마지막 두 자리 제외)
                                selectValue.setCode(mCategoryVo.getCate().substring(0, mCategoryVo.getCate().length() - 2));
                            }
                            list.add(selectValue);
                        }
                        list.addAll(wrapperMiddleCategory.getCatelist());
                    }
                }else{
                    AppLog.e("--- 대중카테 > " + mCategoryVo.getDataString()
                            + " : " + getMapLpParams().get("category") + " : " + isDefaultViewShown);
                    // With the view open, a level 0 to 2 node that has a code is added as the
                    // selection directly, and nothing else is built.
                    if(isDefaultViewShown && !mCategoryVo.getCate().isEmpty()){
                        ListSpecVo.CodeValue codeValue = new ListSpecVo.CodeValue();
                        codeValue.setParentType("CATEGORY_TEMP");
                        codeValue.setName(mCategoryVo.getNm());
                        codeValue.setSubName(mCategoryVo.getNm());
                        codeValue.setCode(mCategoryVo.getCate());
                        codeValue.setTempAllListViewCate(true);
                        codeValue.setCategoryVo(mCategoryVo);
                        codeValue.setLinkUrl(mCategoryVo.getMurl());
                        AppLog.e("--- CATEGORY REFRESH >" + codeValue.getCode());
                        DrawBravaTecDefaultPresenter.addselect(codeValue);
                        return;
                    }

                    ArrayList<CategoryItem.CategoryVo> child = mCategoryCtrl.getChild(mCategoryVo);
                    int lv = mCategoryVo.getLv();
                    // Level 0: only children without a mobile URL are listed, each bundle title
                    // added once before its first child, e.g. A and B in bundle X and C in Y give
                    // X, A, B, Y, C; the child matching the map's first level is selected.
                    if(lv == 0){
                        ArrayList<String> bundleNames = new ArrayList<>();
                        for(int i = 0; i < child.size(); i++){
                            CategoryItem.CategoryVo childVo = child.get(i);
                            if(childVo.getMurl().isEmpty()){
                                // 묶음 제목은 한 번만 추가
                                if(!bundleNames.contains(childVo.getBd_lcate_nm())){
                                    bundleNames.add(childVo.getBd_lcate_nm());
                                    ListSpecVo.CodeValue titleValue = new ListSpecVo.CodeValue();
                                    titleValue.setParentType("CATEGORY_TEMP");
                                    titleValue.setName(childVo.getBd_lcate_nm());
                                    titleValue.setCode(childVo.getCate());
                                    titleValue.setCategoryDoNotRefresh(true);
                                    titleValue.setCategoryVo(childVo);
                                    titleValue.setLinkUrl(childVo.getMurl());
                                    titleValue.setBundleTitle(true);
                                    list.add(titleValue);
                                }
                                AppLog.e("--- 1depth > " + childVo.getDataString() + " : "
                                        + getMapLpParams().get("category") + " : "
                                        + mListCateMapVo.getLevelone().getDataString());
                                ListSpecVo.CodeValue codeValue = new ListSpecVo.CodeValue();
                                codeValue.setParentType("CATEGORY_TEMP");
                                codeValue.setName(childVo.getNm());
                                codeValue.setCode(childVo.getCate());
                                codeValue.setCategoryDoNotRefresh(true);
                                codeValue.setCategoryVo(childVo);
                                codeValue.setLinkUrl(childVo.getMurl());
                                codeValue.setBundleTitle(false);
                                if(mListCateMapVo.getLevelone().getNo() == childVo.getNo()){
                                    codeValue.setCodevalueSelected(true);
                                    selectValue = codeValue;
                                }else{
                                    codeValue.setCodevalueSelected(false);
                                }
                                list.add(codeValue);
                            }
                        }
                    }else if(lv == 1){
                        // Level 1: a child named "전체보기" becomes the selection holder without being
                        // selected; otherwise a child is selected when it matches the map's second
                        // level, or the category param when the map has no second level. An "all"
                        // entry goes first only when no child equals the node or is named "전체보기".
                        boolean isParentCateExist = false;
                        for(int i = 0; i < child.size(); i++){
                            CategoryItem.CategoryVo childVo = child.get(i);
                            AppLog.e("--- 2depth > " + childVo.getDataString() + " : "
                                    + getMapLpParams().get("category"));
                            if(!childVo.getCate().isEmpty()
                                    && !mCategoryVo.getCate().isEmpty()
                                    && childVo.getCate().equals(mCategoryVo.getCate())){
                                isParentCateExist = true;
                            }
                            ListSpecVo.CodeValue codeValue = new ListSpecVo.CodeValue();
                            codeValue.setParentType("CATEGORY_TEMP");
                            codeValue.setName(childVo.getNm());
                            codeValue.setCode(childVo.getCate());
                            codeValue.setCategoryVo(childVo);
                            codeValue.setLinkUrl(childVo.getMurl());
                            if(childVo.getNm().startsWith("전체보기")){
                                codeValue.setCodevalueSelected(false);
                                selectValue = codeValue;
                                isParentCateExist = true;
                            }else if(mListCateMapVo.getLeveltwo() == null
                                    && childVo.getCate().equals(getMapLpParams().get("category"))){
                                codeValue.setCodevalueSelected(true);
                                selectValue = codeValue;
                            }else if(mListCateMapVo.getLeveltwo() == null
                                    || mListCateMapVo.getLeveltwo().getNo() != childVo.getNo()){
                                codeValue.setCodevalueSelected(false);
                            }else{
                                codeValue.setCodevalueSelected(true);
                                selectValue = codeValue;
                            }
                            codeValue.setCategoryDoNotRefresh(mCategoryVo.getCate().isEmpty());
                            list.add(codeValue);
                        }
                        AppLog.e("--  isParentCateExist >" + isParentCateExist);
                        if(!isParentCateExist){
                            ListSpecVo.CodeValue allValue = new ListSpecVo.CodeValue();
                            allValue.setParentType("CATEGORY_TEMP");
                            allValue.setName("전체보기");
                            allValue.setSubName(mCategoryVo.getNm());
                            allValue.setTempAllListViewCate(true);
                            // With no node code and no selected code, the "all" entry is selected
                            // and marked not to refresh.
                            if(mCategoryVo.getCate().isEmpty() && selectValue.getCode().isEmpty()){
                                allValue.setCodevalueSelected(true);
                                allValue.setCategoryDoNotRefresh(true);
                                selectValue = allValue;
                            }else{
                                allValue.setCategoryDoNotRefresh(false);
                                allValue.setSelected(mCategoryVo.getCate().equals(getMapLpParams().get("category")));
                                if(allValue.isCodevalueSelected()){
                                    selectValue = allValue;
                                }
                            }
                            allValue.setCategoryVo(mCategoryVo);
                            allValue.setLinkUrl(mCategoryVo.getMurl());
                            allValue.setCode(mCategoryVo.getCate());
                            list.add(0, allValue);
                        }
                    }else if(lv == 2){
                        // Level 2: the child equal to the category param is selected; when the
                        // node itself is not among the children, an "all" entry goes first,
                        // selected only if no child was.
                        boolean isCateExist = false;
                        boolean isChildSelected = false;
                        for(int i = 0; i < child.size(); i++){
                            CategoryItem.CategoryVo childVo = child.get(i);
                            if(!childVo.getCate().isEmpty()
                                    && !mCategoryVo.getCate().isEmpty()
                                    && childVo.getCate().equals(mCategoryVo.getCate())){
                                isCateExist = true;
                            }
                            ListSpecVo.CodeValue codeValue = new ListSpecVo.CodeValue();
                            codeValue.setParentType("CATEGORY_TEMP");
                            codeValue.setName(childVo.getNm());
                            codeValue.setCode(childVo.getCate());
                            codeValue.setCategoryVo(childVo);
                            codeValue.setLinkUrl(childVo.getMurl());
                            if(!childVo.getCate().isEmpty()
                                    && getMapLpParams().get("category").equals(childVo.getCate())){
                                codeValue.setCodevalueSelected(true);
                                selectValue = codeValue;
                                isChildSelected = true;
                            }else{
                                codeValue.setCodevalueSelected(false);
                            }
                            codeValue.setCategoryDoNotRefresh(false);
                            AppLog.e("--- 3depth > " + childVo.getNm() + " : " + childVo.getCate() + " : "
                                    + codeValue.isCodevalueSelected());
                            list.add(codeValue);
                        }
                        if(!isCateExist){
                            ListSpecVo.CodeValue allValue = new ListSpecVo.CodeValue();
                            allValue.setParentType("CATEGORY_TEMP");
                            allValue.setName("전체보기");
                            allValue.setSubName(mCategoryVo.getNm());
                            allValue.setCodevalueSelected(!isChildSelected);
                            if(allValue.isCodevalueSelected()){
                                selectValue = allValue;
                            }
                            allValue.setTempAllListViewCate(true);
                            allValue.setCategoryDoNotRefresh(false);
                            allValue.setCategoryVo(mCategoryVo);
                            allValue.setLinkUrl(mCategoryVo.getMurl());
                            allValue.setCode(mCategoryVo.getCate());
                            list.add(0, allValue);
                        }
                    }else{
                        AppLog.e("== CATE 위치오류");
                    }
                }

                AppLog.e("--- 대중카테 사이즈 > " + list.size() + selectValue.isCategoryDoNotRefresh());
                // An existing CATEGORY_TEMP filter gets the new list; otherwise one titled "카테고리"
                // is added. Both take the node's category map and level and copy the CATEGORY
                // filter's subtitle when it exists.
                if(getDrawBravaTecDefaultPresenter().getFilterDataBySpecType("CATEGORY_TEMP") != null){
                    ListBravaTecFilterVo filterVo = getDrawBravaTecDefaultPresenter().getFilterDataBySpecType("CATEGORY_TEMP");
                    filterVo.setData(list);
                    filterVo.setmListCateMap(mCategoryCtrl.getListCateMap(mCategoryVo));
                    filterVo.setSelected(true);
                    filterVo.setInCateMap(true);
                    filterVo.getmListCateMap().setCatelevel(mCategoryVo.getLv());
                    if(getDrawBravaTecDefaultPresenter().getFilterDataBySpecType("CATEGORY") != null){
                        filterVo.setSubtitle(getDrawBravaTecDefaultPresenter().getFilterDataBySpecType("CATEGORY").getSubtitle());
                    }
                }else{
                    ListBravaTecFilterVo filterVo = new ListBravaTecFilterVo("카테고리", "",
                            "CATEGORY_TEMP", list, true, true, false, 0, false);
                    filterVo.setmListCateMap(mCategoryCtrl.getListCateMap(mCategoryVo));
                    filterVo.setSelected(true);
                    filterVo.setInCateMap(true);
                    filterVo.getmListCateMap().setCatelevel(mCategoryVo.getLv());
                    if(getDrawBravaTecDefaultPresenter().getFilterDataBySpecType("CATEGORY") != null){
                        filterVo.setSubtitle(getDrawBravaTecDefaultPresenter().getFilterDataBySpecType("CATEGORY").getSubtitle());
                    }
                    getDrawBravaTecDefaultPresenter().getWrapperBravaTecFilterVo().addFilter(filterVo);
                }

                // A no-refresh selection only redraws the open view; otherwise the selection is
                // handed to the default presenter.
                if(isDefaultViewShown){
                    if(selectValue.isCategoryDoNotRefresh()){
                        getmAct().mBravatecDefaultView.BravaTecDefaultViewRefresh(ListCommonPresenter.this);
                    }else{
                        AppLog.e("--- CATEGORY REFRESH >" + selectValue.getCode());
                        DrawBravaTecDefaultPresenter.addselect(selectValue);
                    }
                }else{
                    showBravaTecDefaultType();
                }
            }
        });
    }

    @Override
    public void bottomFBClose(){
        mListener.hideBottomSheet();
    }

    //연관검색어
    public void sendSrpLinkageKeyword(String setKeyword){
        // Opens a new search for the keyword and clears the navigation list.
        Intent intent = new Intent(mAct, SrpActivity.class);
        intent.putExtra("keyword", setKeyword);
        goActivityAndClearStack(intent);
    }

    //제외검색어
    public void sendSrpSimilarKeyword(String setKeyword, SrpExceptKeywordVo keywordVo){
        // Re-runs the search in place rather than starting the intent: the IsReSearch extra makes
        // it a re-search that shows the exception keywords, chips and AB state are reset, and
        // initViewData reads the intent.
        Intent intent = new Intent(mAct, SrpActivity.class);
        intent.putExtra("keyword", setKeyword);
        intent.putExtra("IsReSearch", "N");
        intent.putExtra("ExceptKeyword", keywordVo);

        arrMainSelect.clear();
        sendLpLogDataInitView();
        DrawFBPresenter.initFBMenu();
        setSelectABTypeTabType(0);
        setSelectABTypeSubCategoryShow(false);
        initViewData(intent);
    }

    public void changeSrpLinkageKeyword() {
        // Only adapter position 0 is redrawn.
        mAdapter.notifyItemChanged(0);
    }

    public void changeMise(){
        // Only adapter position 1 is redrawn.
        mAdapter.notifyItemChanged(1);
    }

    public int getSelectABTypeTab(){
        return selectABTypeTab;
    }

    public void setSelectABTypeTab(int selectABTypeTab) {
        this.selectABTypeTab = selectABTypeTab;
    }

    public int getSelectABTypePage() {
        return selectABTypePage;
    }

    public void setSelectABTypePage(int selectABTypePage) {
        this.selectABTypePage = selectABTypePage;
    }

    public int getSelectABTypeSubPage() {
        return selectABTypeSubPage;
    }

    public void setSelectABTypeSubPage(int selectABTypeSubPage) {
        this.selectABTypeSubPage = selectABTypeSubPage;
    }

    public int getSelectABTypeTabType() {
        return selectABTypeTabType;
    }

    public void setSelectABTypeTabType(int selectABTypeTabType) {
        this.selectABTypeTabType = selectABTypeTabType;
    }

    public boolean isSelectABTypeSubCategoryShow() {
        return selectABTypeSubCategoryShow;
    }

    public void setSelectABTypeSubCategoryShow(boolean selectABTypeSubCategoryShow) {
        this.selectABTypeSubCategoryShow = selectABTypeSubCategoryShow;
    }



    public SrpSearchCateListVo getSelectABSoCates() {
        return selectABSoCates;
    }

    public void setSelectABSoCates(SrpSearchCateListVo selectABSoCates) {
        this.selectABSoCates = selectABSoCates;
    }
    public Srp2CateVo getSelectABSoCateTitle() {
        return selectABSoCateTitle;
    }
    public void setSelectABSoCateTitle(Srp2CateVo selectABSoCateTitle) {
        this.selectABSoCateTitle = selectABSoCateTitle;
    }

    public ListDrawFBMenuPresenter getDrawFBPresenter() {
        return DrawFBPresenter;
    }

    public ListDrawSrpCateMenuPresenter getDrawSrpCatePresenter() {
        return DrawSrpCatePresenter;
    }

    @Override
    public ArrayList<LpSelect> getArrMainSelect() {
        return arrMainSelect;
    }

    public ListSpecVo.CategoryLayer getMiseCateSelect() {
        return miseCateSelect;
    }

    public void setMiseCateSelect(ListSpecVo.CategoryLayer miseCateSelect) {
        this.miseCateSelect = miseCateSelect;
    }

    @Override
    public String[] getStrPriceRange() {
        return strPriceRange;
    }

    public void setStrPriceRange(String[] strPriceRange) {
        this.strPriceRange = strPriceRange;
    }


    public ListSpecVo getmSrpSpecVo() {
        return mSrpSpecVo;
    }

    /**
     * registDate is a yyyyMMdd number; the result is true only when it is greater than today's
     * value in that format, and false on any parse failure.
     */
    public boolean compareNewGoods(int registDate){
        try{
            Date nowDate = new Date();
            if(registDate > Integer.parseInt(  Utils.getDefaultDateFormat("yyyyMMdd",Locale.KOREA).format(nowDate))){
                return true;
            }
        }catch (Exception ignored){}
        return false;
    }

    public int getInfoAdTabIndex() {
        return InfoAdTabIndex;
    }
    /**
     * Stores the tab and redraws that adapter position only when it exists.
     */
    public void setInfoAdTabIndex(int index, int nIndexAdapter) {
        InfoAdTabIndex = index;

        if(mAdapter.getItemCount() > nIndexAdapter){
            mAdapter.notifyItemChanged(nIndexAdapter);
        }
    }

    public ArrayList<Object> getmSendData() {
        return mSendData;
    }




    public SortSelectVo getmSortSelectVo() {
        return mSortSelectVo;
    }

    public SortSelectCellVo getmSortSelectCellVo() {
        return mSortSelectCellVo;
    }





    public ListGoodsCntVo getmListGoodsCntVo() {
        return mListGoodsCntVo;
    }

    public void setmListGoodsCntVo(ListGoodsCntVo mListGoodsCntVo) {
        this.mListGoodsCntVo = mListGoodsCntVo;
    }

    /**
     * Applies a mise category: clears chips, writes the layer into the map's fourth level, sets
     * its g_cate as the category, resets the filter menu and reloads page 0.
     */
    public void selectMiseCategoryNew(ListSpecVo.CategoryLayer cateSelect) {

        AppLog.e("--selectMiseCategoryNew > "+ cateSelect);
        arrMainSelect.clear();

        mListCateMapVo.setLevelfour(CategoryItem.Companion.copyCategoryVo(cateSelect));

        setParams("category", cateSelect.getG_cate());
        DrawFBPresenter.initFBMenu();
        pageIndex = 0;
        loadPelvaTorUrlData(false);
        sendLpLogDataInitView();
    }

    public void showBottomSheetSetCate(String strData){
        DrawSrpCatePresenter.setmSrpBottomSheetCategoryData(strData);
    }

    // Styles 0-4 and 9 use the filter menu sheet, 5 the search category sheet, 6 the fashion category list.
    public boolean showBottomSheetSetTyle(int nStyle, ListSpecVo.Custom mCustom, CategoryItem.CategoryVo cateVo){

        // Returns false for any other style, or when style 6 throws.
        switch (nStyle) {
            case 0:
            case 1:
            case 2:
            case 3:
            case 4:
            case 9: return DrawFBPresenter.initBottomSheet(mAct.getFrame_bottom_sheet_Canvas(), nStyle, mCustom);
            case 5: return DrawSrpCatePresenter.initBottomSheet(mAct.getFrame_bottom_sheet_Canvas());
            case 6:
                try{
                    return getDrawBravaTecDefaultPresenter().getLpSmartFationCateList().initBottomSheet(mAct.getFrame_bottom_sheet_Canvas(), cateVo);
                }catch (Exception e){
                    e.printStackTrace();
                }

                break;
        }
        return false ;
    }

    public void showBottomSheetSetTyleAniEnd(final int nStyle, final ListSpecVo.Custom mCustom){

        // Fills the sheet 50 ms after it opens; new Handler() binds to the calling thread's
        // looper, so this must be called from a looper thread such as the main one.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                switch (nStyle) {
                    case 0:
                    case 1:
                    case 2:
                    case 3:
                    case 4:
                    case 9: DrawFBPresenter.setBottomSheet(nStyle, mCustom);break;
                    case 5: DrawSrpCatePresenter.setBottomSheet();break;
                    case 6: break;
                }
            }
        }, 50);
    }



    /**
     * Opens a product offer. Without a pl number, a dialog offers to save it to the zzim list,
     * which needs login; otherwise the offer info is fetched and, unless the activity is
     * finishing, the item is stored as recent under "P:" plus the pl number, a click-out is logged
     * and its URL opened with the referrer appended. The click log is sent in both branches.
     */
    public void goVip(PelvaTorListVo pelvaTorListVo, ListContentVo svo){
        if(svo == null || pelvaTorListVo == null ){ return ;}

        if( Utils.isEmpty(svo.getPl_no())){
            // 에누리 PC에만 있어 로딩이 안되는 상품 처리
            new AlertDialog.Builder(mAct)
                    .setMessage("에누리 PC웹으로 접속 시 더 저렴하게 구매 가능합니다\n찜 하신후 PC웹으로 접속해 구매해주세요.")
                    .setCancelable(true)
                    .setPositiveButton("확인", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialogInterface, int i) {

                            if(!TokenManager.getInstance(mAct).isLogin()){
                                getmAct().ShowLoginAlert();
                                return;
                            }
                            ZzimListData.getInstance(mAct).toggleZzimListData(true, pelvaTorListVo.strModelNo, pelvaTorListVo.strPlNo, new ZzimListData.OnZzimListData() {
                                @Override public void onResult(JSONObject json) {}
                                @Override public void onSuccess() { Toast.makeText(mAct, "찜 되었습니다", Toast.LENGTH_SHORT).show();}
                                @Override public void onFail() {}
                            });
                        }
                    })
                    .setNegativeButton("취소", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialogInterface, int i) {
                            dialogInterface.dismiss();
                        }
                    }).show();

            sendLpLogDataClickGoods( null, svo.getPl_no(), pelvaTorListVo.getTotRankValue());

        }else {

            Utils.Print("goVip svo.toString " + svo.toString());
            callOkHttp(Cons.GET_PLNO_INFO + svo.getPl_no() +"&ver="+((ApplicationMinovo) mAct.getApplication()).getVer()+"&os=aos", true, new RxJava2ApiCallBack<String>() {
                @Override
                public void onSuccess(String Result) {
                    JSONObject json = null;
                    try {
                        if(!ListCommonPresenter.this.isFinishing())
                        {
                            json = new JSONObject(Result);

                            DataBaseUse db = DataBaseUse.getInstance(mAct);

                            RecentDBVo recentVo = new RecentDBVo(
                                    pelvaTorListVo.strModelName, "P:" + svo.getPl_no(),
                                    (Utils.isEmpty(pelvaTorListVo.strImageUrl)) ? pelvaTorListVo.strImageUrl : pelvaTorListVo.strImageUrl,
                                    appendUrlReferrer( json.optString("url")),
                                    pelvaTorListVo.getStrAdultYN()
                            );
                            db.insertRecent(recentVo);
                            Utils.clickout(mAct, svo.getPl_no(), Utils.getData(json, "shop_code"), pelvaTorListVo.strModelNo, Utils.getData(json, "ca_code"));

                            goActivityUseUrl(appendUrlReferrer( json.optString("url")));
                        }


                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                }
                @Override
                public void onFailed(Throwable ex) {
                }
            });

            sendLpLogDataClickGoods( null, svo.getPl_no(), pelvaTorListVo.getTotRankValue());
        }

    }
    /**
     * Opens the group model's VIP page: stores it as recent under "G:" plus the model number,
     * clears the navigation list and launches through the activity's result launcher.
     */
    public void goVip(PelvaTorListVo listItemVo, GroupModelListNewVo vo){
        if(vo == null || listItemVo == null || Utils.isEmpty0(vo.getModelNo()) ){ return ;}
        DataBaseUse db = DataBaseUse.getInstance(mAct);

        RecentDBVo recentVo = new RecentDBVo(listItemVo.strModelName, "G:" + vo.getModelNo(),
                (Utils.isEmpty(listItemVo.strImageUrl)) ? listItemVo.strImageUrl : listItemVo.strImageUrl,
                appendUrlReferrer(Cons.VIP_URL+"?modelno=" + vo.getModelNo()), listItemVo.getStrAdultYN()
        );
        db.insertRecent(recentVo);

        Intent mIntent = new Intent(mAct, VipActivity.class);
        mIntent.putExtra("url", appendUrlReferrer(Cons.VIP_URL+"?modelno=" + vo.getModelNo()));
        mIntent.addFlags(Cons.FLAGSET_VIP);

        goActivityAndClearStackWithRegistActivityResult(mIntent);

        sendLpLogDataClickGoods( vo.getModelNo(), null, listItemVo.getTotRankValue());

    }

    /**
     * A model number opens VIP directly; otherwise the pl info is fetched and handled like the
     * offer path, with the URL passed through getServerChange.
     */
    public void goVip(PelvaTorListVo vo){

        if(vo == null ){ return ;}

        if(!  Utils.isEmpty0(vo.strModelNo)){
            DataBaseUse db = DataBaseUse.getInstance(mAct);

            RecentDBVo recentVo = new RecentDBVo(vo.strModelName, "G:" + vo.strModelNo,
                    (Utils.isEmpty(vo.strImageUrl)) ? vo.strImageUrl : vo.strImageUrl,
                    appendUrlReferrer(Cons.VIP_URL +"?modelno=" + vo.strModelNo), vo.getStrAdultYN()
            );
            db.insertRecent(recentVo);

            Intent mIntent = new Intent(mAct, VipActivity.class);
            mIntent.putExtra("url",  appendUrlReferrer(Cons.VIP_URL +"?modelno=" + vo.strModelNo));
            mIntent.addFlags(Cons.FLAGSET_VIP);

            goActivityAndClearStackWithRegistActivityResult(mIntent);
            sendLpLogDataClickGoods( vo.strModelNo, null, vo.getTotRankValue());

        }else {


            callOkHttp(Cons.GET_PLNO_INFO +vo.strPlNo+"&ver="+((ApplicationMinovo) mAct.getApplication()).getVer()+"&os=aos", true, new RxJava2ApiCallBack<String>() {
                @Override
                public void onSuccess(String Result) {
                    JSONObject json = null;
                    try {
                        if(!ListCommonPresenter.this.isFinishing())
                        {
                            json = new JSONObject(Result);

                            DataBaseUse db = DataBaseUse.getInstance(mAct);
                            RecentDBVo recentVo;

                            recentVo = new RecentDBVo(vo.strModelName, "P:" + vo.strPlNo,
                                        (Utils.isEmpty(vo.strImageUrl)) ? vo.strImageUrl : vo.strImageUrl,
                                        Utils.getServerChange( appendUrlReferrer(json.optString("url"))), vo.getStrAdultYN()
                                );

                            db.insertRecent(recentVo);

                            Utils.clickout(mAct, Utils.getData(json,"pl_no"), Utils.getData(json,"shop_code"), vo.strModelNo, Utils.getData(json,"ca_code"));
                            goActivityUseUrl(Utils.getServerChange( appendUrlReferrer(json.optString("url"))));
                        }


                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                }
                @Override
                public void onFailed(Throwable ex) {
                }
            });

            sendLpLogDataClickGoods( null, vo.strPlNo, vo.getTotRankValue());
        }
    }
    /**
     * Related products open VIP only by model number and are stored as recent with adult flag N.
     */
    public void goVip(ProdData.RelProdData relVo){
        if(relVo == null ){ return ;}

        if( !Utils.isEmpty0(relVo.getModelno())) {

            DataBaseUse db = DataBaseUse.getInstance(mAct);

            RecentDBVo recentVo = new RecentDBVo(relVo.getModelnm(), "G:" + relVo.getModelno(),
                    relVo.getImgUrl(),
                    appendUrlReferrer(Cons.VIP_URL+"?modelno=" + relVo.getModelno()),
                    "N"
            );
            db.insertRecent(recentVo);
            Intent vip  = new Intent(mAct, VipActivity.class);
            vip.putExtra("url",  appendUrlReferrer(Cons.VIP_URL+"?modelno=" + relVo.getModelno()));
            vip.addFlags(Cons.FLAGSET_VIP);

            goActivityAndClearStackWithRegistActivityResult(vip);
            sendLpLogDataClickGoods( relVo.getModelno(), null, 0);

        }

    }

    /**
     * plno may carry a "P:" prefix, which is stripped for the request.
     */
    public void goGoodsNufari(String plno, String name, String img, boolean isAdult, int rank){
        if (!Utils.isEmpty(plno)) {

            callOkHttp(Cons.GET_PLNO_INFO + plno.replace("P:","")+"&ver="+getVer()+"&os=aos",new RxJava2ApiCallBack<String>() {
                @Override
                public void onSuccess(String Result) {
                    JSONObject json;
                    try {
                        if(!ListCommonPresenter.this.isFinishing())
                        {
                            json = new JSONObject(Result);

                            DataBaseUse.getInstance(getmAct()).insertRecent(new RecentDBVo(name, "P:" + plno, img, Utils.getServerChange(json.optString("url")), isAdult ? "Y" : "N"));

                            Utils.clickout(getmAct(), Utils.getData(json,"pl_no"), Utils.getData(json,"shop_code"), "",Utils.getData(json,"ca_code"));

                            goActivityUseUrl(Utils.getServerChange(json.optString("url")));

                        }


                    } catch (Exception e) {
                    }

                }
                @Override
                public void onFailed(Throwable ex) {
                }
            });

            sendLpLogDataClickGoods( null, plno, rank);
        }
    }





    /**
     * Clears the navigation list and launches through the activity's result launcher.
     */
    public void goActivityAndClearStackWithRegistActivityResult(Intent mIntent){
        ApplicationMinovo.arrNavigation.clear();
        if (mAct instanceof BaseListActivity) {
            mAct.setBrowserActivityResultLauncher(mIntent) ;
        }
    }

    /**
     * Clears the navigation list and starts the activity with the animation.
     */
    public void goActivityAndClearStack(Intent mIntent){
        ApplicationMinovo.arrNavigation.clear();

        mAct.startActivityAddAnimation(mIntent,-1);
    }

    public int getIdentifier(String name, String defType){
        return mAct.getResources().getIdentifier(name, defType, mAct.getPackageName());
    }
    public void adapterNotifyItemChange(int listItem){
        if(mAdapter.getItemCount() > listItem){
            mAdapter.notifyItemChanged(listItem);
        }
    }

    public boolean isFinishing(){
        return mAct == null ? true : mAct.isFinishing();
    }

    /**
     * Returns "" for missing keys so callers can call string methods on the result.
     */
    @Override
    public String getParams(String key) {
        if(mapLpParams.containsKey(key)){
            return mapLpParams.get(key);
        }
        return "";
    }
    @Override
    public void removeParam(String removekey) {
        if(mapLpParams.containsKey(removekey)){
            mapLpParams.remove(removekey);
        }
    }
    @Override
    public HashMap<String, String> getMapLpParams(){
        return mapLpParams;
    }

    @Override
    public void setParams(String key, String value){
        try{
            mapLpParams.put(key,value);
        }catch (Exception e){
            e.printStackTrace();
        }
    }
    /**
     * Stores int values as decimal strings, e.g. 2 becomes "2".
     */
    @Override
    public void setParams(String key, int value){
        try{
            mapLpParams.put(key,Integer.toString(value));
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * Non-empty URLs are routed through the activity's URL handler after getServerChange.
     */
    public void goActivityUseUrl( String url){

        if( !Utils.isEmpty(url)){
            mAct.shouldOverrideUrlLoading(null,Utils.getServerChange(url),null);
        }
    }

    public void goActivityUseADUrl( String url){

        if( !Utils.isEmpty(url)){
            mAct.shouldOverrideUrlLoading(null,Utils.getServerChange(url),null);
        }
    }

    /**
     * Index of the first pager or EmptyVo row, where the list tail starts; with neither, the last
     * index, which is -1 for an empty list.
     */
    private int getBottomStartIndex(){

        for (int i = 0; i < mSendData.size(); i++) {
            if(  mSendData.get(i) instanceof LpPageVo
                    || mSendData.get(i) instanceof EmptyVo){

                return getMyPositionsub(i);
            }
        }
       return mSendData.size()-1;
    }

    /**
     * Maps a PositionType code to an insertion index by scanning the current mSendData. Most
     * results pass through getMyPositionsub, which clamps into 0..size - 1; some branches return
     * size to append. 0 often means no slot, and several callers skip the insert on 0. 77772
     * returns a row count rather than an index, 77770 returns -1 when no Srp2Vo exists, 77765 can
     * return -1, and unhandled codes return 0.
     */
    public int getMyPosition(int  TYPE)
    {
        int INFOAD_CONTENT_INDEX = 0;
        int recyclerViewPosition = 0;

        if(TYPE == 77764)
        {
            // 77764: the footer's index, or the index after a shopping item or empty-list
            // recommendation found first; size when neither exists.
            for ( INFOAD_CONTENT_INDEX = 0; INFOAD_CONTENT_INDEX < mSendData.size(); INFOAD_CONTENT_INDEX ++)
            {
                if(mSendData.get(INFOAD_CONTENT_INDEX ) instanceof FooterVo)
                {
                    return getMyPositionsub(INFOAD_CONTENT_INDEX );
                }
                else if(mSendData.get(INFOAD_CONTENT_INDEX ) instanceof CpcADShoppingListDataVo.CpcCoupangDataVo
                        || mSendData.get(INFOAD_CONTENT_INDEX ) instanceof LpEmptyRecommendListVo
                )
                {
                    return getMyPositionsub(INFOAD_CONTENT_INDEX + 1);
                }
            }
            return mSendData.size();
        }
        else if(TYPE == 77775)
        {
            // 77775: from the tail start, the first info-ad block, -72000 banner, footer or
            // shopping item; an ebayCpc block ends the scan with size.
            int NPLindex = getBottomStartIndex() ;
            for ( INFOAD_CONTENT_INDEX = NPLindex ; INFOAD_CONTENT_INDEX < mSendData.size(); INFOAD_CONTENT_INDEX ++)
            {
                if(mSendData.get(INFOAD_CONTENT_INDEX ) instanceof LpInfoAdContentVo)
                {
                    return getMyPositionsub(INFOAD_CONTENT_INDEX );
                }
                else  if( mSendData.get(INFOAD_CONTENT_INDEX ) instanceof ADGoodsVo)
                {
                    int type = ((ADGoodsVo)mSendData.get(INFOAD_CONTENT_INDEX )).TYPE;
                    // Only ADGoodsVo items with TYPE -72000 end this scan; other ADGoodsVo items
                    // are skipped.
                    if(type == -72000)
                    {
                        return getMyPositionsub(INFOAD_CONTENT_INDEX );
                    }
                }
                else  if( mSendData.get(INFOAD_CONTENT_INDEX ) instanceof FooterVo)
                {
                    return getMyPositionsub(INFOAD_CONTENT_INDEX );
                }
                else  if( mSendData.get(INFOAD_CONTENT_INDEX ) instanceof CpcADShoppingListDataVo.CpcCoupangDataVo)
                {
                    return getMyPositionsub(INFOAD_CONTENT_INDEX );
                }
                else  if( mSendData.get(INFOAD_CONTENT_INDEX ) instanceof CpcDataVo)
                {
                    // A CpcDataVo match returns the list size directly, without
                    // getMyPositionsub.
                    return mSendData.size();
                }
            }
            return mSendData.size();
        }
        else if(TYPE == 77771)
        {
            // 77771: from the tail start, the first ad, shopping item or footer.
            int NPLINKDATAindex = getBottomStartIndex() ;
            AppLog.e("INFOAD_CONTENT_INDEX "+NPLINKDATAindex);
            for ( INFOAD_CONTENT_INDEX = NPLINKDATAindex ; INFOAD_CONTENT_INDEX < mSendData.size(); INFOAD_CONTENT_INDEX ++)
            {
                AppLog.e("INFOAD_CONTENT_INDEX "+mSendData.get(INFOAD_CONTENT_INDEX ));
                if(mSendData.get(INFOAD_CONTENT_INDEX ) instanceof ADGoodsVo )
                {
                    return getMyPositionsub(INFOAD_CONTENT_INDEX );
                }
                else if(mSendData.get(INFOAD_CONTENT_INDEX ) instanceof CpcADShoppingListDataVo.CpcCoupangDataVo)
                {
                    return getMyPositionsub(INFOAD_CONTENT_INDEX );
                }
                else  if( mSendData.get(INFOAD_CONTENT_INDEX ) instanceof FooterVo)
                {
                    return getMyPositionsub(INFOAD_CONTENT_INDEX );
                }
            }
            return mSendData.size();
        }
        else  if(TYPE == 77756)
        {
            // 77756: just after the first keyword-link, C-type, suggestion or category-map row, at
            // the first header, Srp2Vo or spec row, or 0 when a 71000 banner comes first or
            // nothing matches.
            for ( INFOAD_CONTENT_INDEX = 0; INFOAD_CONTENT_INDEX < mSendData.size(); INFOAD_CONTENT_INDEX ++)
            {
                if( mSendData.get(INFOAD_CONTENT_INDEX ) instanceof LpGoSrpVo
                        || mSendData.get(INFOAD_CONTENT_INDEX ) instanceof Srp2CTypeVo
                        || mSendData.get(INFOAD_CONTENT_INDEX ) instanceof SrpLinkageKeywordVo
                        || mSendData.get(INFOAD_CONTENT_INDEX ) instanceof SrpExceptKeywordVo
                        || mSendData.get(INFOAD_CONTENT_INDEX ) instanceof ListCateMapVo
                )
                {
                    INFOAD_CONTENT_INDEX  += 1;
                    return getMyPositionsub(INFOAD_CONTENT_INDEX );
                }
                else if(mSendData.get(INFOAD_CONTENT_INDEX ) instanceof LpListHeaderVo
                        || mSendData.get(INFOAD_CONTENT_INDEX ) instanceof Srp2Vo
                        || mSendData.get(INFOAD_CONTENT_INDEX ) instanceof ListSpecVo
                )
                {
                    return getMyPositionsub(INFOAD_CONTENT_INDEX );
                }
                else if( mSendData.get(INFOAD_CONTENT_INDEX ) instanceof ADGoodsVo && ((ADGoodsVo)mSendData.get(INFOAD_CONTENT_INDEX )).TYPE == 71000)
                {
                    // An ADGoodsVo with TYPE 71000 ends the search with 0, without
                    // getMyPositionsub.
                    return 0;
                }

            }
            return 0;
        }
        else  if(TYPE == 77765)
        {
            // 목록 앞쪽(최대 인덱스 6)에서 역순으로 탐색
            for ( INFOAD_CONTENT_INDEX = Math.min(mSendData.size() - 1, 6); INFOAD_CONTENT_INDEX  >= 0; INFOAD_CONTENT_INDEX --)
            {
                if(mSendData.get(INFOAD_CONTENT_INDEX ) instanceof LpListHeaderVo
                        || mSendData.get(INFOAD_CONTENT_INDEX ) instanceof BrandOfMonth
                )
                {
                    INFOAD_CONTENT_INDEX  -= 1;
                    return getMyPositionsub(INFOAD_CONTENT_INDEX );
                }else if( mSendData.get(INFOAD_CONTENT_INDEX ) instanceof ADGoodsVo
                        && ((ADGoodsVo)mSendData.get(INFOAD_CONTENT_INDEX)).TYPE == 71000
                )
                {
                    // An ADGoodsVo with TYPE 71000 ends this search with -1.
                    return -1;
                }
            }
        }
        else
        {
            int cnt = 0;
            // Grid columns from resources; the grid thresholds below are multiples of it.
            int grid_num = mAct.getResources().getInteger(R.integer.best_grid_num);

            for ( recyclerViewPosition = 0; recyclerViewPosition < mSendData.size(); recyclerViewPosition ++)
            {
                // 77768 and 77767 find the first header and the first pager row.
                if (TYPE == 77768){
                    if (mSendData.get(recyclerViewPosition) instanceof LpListHeaderVo) {
                        return getMyPositionsub(recyclerViewPosition);
                    }
                }

                if (TYPE == 77767){
                    if( mSendData.get(recyclerViewPosition) instanceof LpPageVo) {
                        return getMyPositionsub(recyclerViewPosition);
                    }
                }

                if (TYPE == 77769){
                    if( mSendData.get(recyclerViewPosition) instanceof Srp2CTypeVo) {
                        return getMyPositionsub(recyclerViewPosition);
                    }
                }else if (TYPE == 77770){
                    if( mSendData.get(recyclerViewPosition) instanceof Srp2Vo) {
                        return getMyPositionsub(recyclerViewPosition);
                    }
                }else if (TYPE == 77762){
                    if( (mSendData.get(recyclerViewPosition) instanceof Space8dpVo)
                            ||(mSendData.get(recyclerViewPosition) instanceof UsedcarVo)
                            || (mSendData.get(recyclerViewPosition) instanceof LpListHeaderVo)
                    ) {
                        return getMyPositionsub(recyclerViewPosition);
                    }
                }else if (TYPE == 77777){
                    // 77777 gives the index before the first power shopping row.
                    if( mSendData.get(recyclerViewPosition) instanceof NaverPowerVo.NaverPowerShoppingVo) {
                        return getMyPositionsub(recyclerViewPosition - 1);
                    }
                } else if (TYPE == 77759){
                    // 77759 gives the index after the first power shopping or header row, or
                    // before the first goods row if that comes first.
                    if(mSendData.get(recyclerViewPosition) instanceof NaverPowerVo.NaverPowerShoppingVo
                            || (mSendData.get(recyclerViewPosition) instanceof LpListHeaderVo)
                    ) {
                        return getMyPositionsub(recyclerViewPosition + 1);
                    }else if(mSendData.get(recyclerViewPosition) instanceof PelvaTorListVo) {
                        return getMyPositionsub(recyclerViewPosition - 1);
                    }
                } else if (TYPE == 77758){
                    if( mSendData.get(recyclerViewPosition) instanceof PelvaTorListVo ){
                        cnt ++;
                    }
                    // List type 2 counts grid cells. With grid_num 2, it returns after the 8th
                    // PelvaTorListVo; otherwise it returns after 8 items, also counting
                    // SuperTopListVo.
                    if(getListType() == 2) {
                        if(cnt == grid_num * 4 ) {
                            return getMyPositionsub(recyclerViewPosition + 1);
                        }
                    }else {
                        if (mSendData.get(recyclerViewPosition) instanceof SuperTop.SuperTopListVo) {
                            cnt++;
                        }
                        if (cnt == 8) {
                            return getMyPositionsub(recyclerViewPosition + 1);
                        }
                    }
                } else if (TYPE == 77763){
                    // 77763: nothing is returned before two goods rows are counted; in list mode
                    // super-top lists add to the count, so the ninth counted item is the slot.
                    if( mSendData.get(recyclerViewPosition) instanceof PelvaTorListVo ) {
                        cnt ++;
                    }
                    // Nothing is returned until at least 2 PelvaTorListVo items have been counted.
                    if(cnt >= 2) {
                        if (mSendData.get(recyclerViewPosition) instanceof LpPageVo) {
                            return getMyPositionsub(recyclerViewPosition);
                        } else if( mSendData.get(recyclerViewPosition) instanceof SponsorLinkVo.adLinkListVo) {
                            return getMyPositionsub(recyclerViewPosition);
                        } else if( mSendData.get(recyclerViewPosition) instanceof SuperTop.SuperTopLightListVo ){
                            return getMyPositionsub(recyclerViewPosition + 1);
                        }
                        if(getListType() == 2) {
                            if (cnt > grid_num * 4) {
                                return getMyPositionsub(recyclerViewPosition);
                            }
                        }else{
                            if ( mSendData.get(recyclerViewPosition) instanceof SuperTop.SuperTopListVo ) {
                                cnt ++;
                            }
                            if (cnt > 8) {
                                return getMyPositionsub(recyclerViewPosition);
                            }
                        }
                    }
                }else if (TYPE == 77776){
                    // 77776: the third goods row in list mode or row grid_num + 1 in grid mode,
                    // just after a brand store list, or the pager.
                    if( mSendData.get(recyclerViewPosition) instanceof PelvaTorListVo ) {
                        cnt ++;
                    }
                    if( mSendData.get(recyclerViewPosition) instanceof PelvaTorPlnoListVo ) {
                        cnt ++;
                    }
                    if(mSendData.get(recyclerViewPosition) instanceof BrandStoreList) {
                        return getMyPositionsub(recyclerViewPosition + 1);
                    }
                    if(getListType() == 2) {
                        if (cnt == grid_num + 1) {
                            return getMyPositionsub(recyclerViewPosition);
                        }
                    }else{
                        if (cnt == 3) {
                            return getMyPositionsub(recyclerViewPosition);
                        }
                    }
                    if( mSendData.get(recyclerViewPosition) instanceof LpPageVo) {
                        return getMyPositionsub(recyclerViewPosition);
                    }
                } else if (TYPE == 77753){
                    // 77753: like 77776, but an existing power link ad ends the scan at that ad.
                    if( mSendData.get(recyclerViewPosition) instanceof NaverPowerVo.NaverPowerLinkVo.PowerlinkAds) {
                        return getMyPositionsub(recyclerViewPosition );
                    }
                    if( mSendData.get(recyclerViewPosition) instanceof PelvaTorListVo ) {
                        cnt ++;
                    }
                    if( mSendData.get(recyclerViewPosition) instanceof PelvaTorPlnoListVo ) {
                        cnt ++;
                    }
                    if(getListType() == 2) {
                        if (cnt == grid_num + 1) {
                            return getMyPositionsub(recyclerViewPosition);
                        }
                    }else{
                        if (cnt == 3) {
                            return getMyPositionsub(recyclerViewPosition);
                        }
                    }
                    if( mSendData.get(recyclerViewPosition) instanceof LpPageVo) {
                        return getMyPositionsub(recyclerViewPosition);
                    }
                } else if (TYPE == 77774){
                    // 77774: the seventh counted item in list mode (super-top lists count) or row
                    // grid_num * 3 + 1 in grid mode, or the pager.
                    if( (mSendData.get(recyclerViewPosition) instanceof PelvaTorListVo )
                            ||(mSendData.get(recyclerViewPosition) instanceof PelvaTorPlnoListVo )
                    ) {
                        cnt ++;
                    }
                    if(getListType() == 2) {
                        if (cnt == grid_num * 3 + 1) {
                            return getMyPositionsub(recyclerViewPosition);
                        }
                    }else{
                        if ( mSendData.get(recyclerViewPosition) instanceof SuperTop.SuperTopListVo ) {
                            cnt = cnt + 1;
                        }
                        if (cnt == 7) {
                            return getMyPositionsub(recyclerViewPosition);
                        }
                    }
                    if( mSendData.get(recyclerViewPosition) instanceof LpPageVo) {
                        return getMyPositionsub(recyclerViewPosition);
                    }
                } else if (TYPE == 77755){
                    // 77755: the 21st counted item in list mode or row grid_num * 9 + 1 in grid
                    // mode, or the pager.
                    if( (mSendData.get(recyclerViewPosition) instanceof PelvaTorListVo )
                            ||(mSendData.get(recyclerViewPosition) instanceof PelvaTorPlnoListVo )
                    ) {
                        cnt ++;
                    }
                    if(getListType() == 2) {
                        if (cnt == grid_num * 9 + 1) {
                            return getMyPositionsub(recyclerViewPosition);
                        }
                    }else{
                        if ( mSendData.get(recyclerViewPosition) instanceof SuperTop.SuperTopListVo ) {
                            cnt = cnt + 1;
                        }
                        if (cnt == 21) {
                            return getMyPositionsub(recyclerViewPosition);
                        }
                    }
                    if( mSendData.get(recyclerViewPosition) instanceof LpPageVo) {
                        return getMyPositionsub(recyclerViewPosition);
                    }
                }else if (TYPE == 77773){
                    // 77773: the index after the first EmptyVo or pager row.
                    if( mSendData.get(recyclerViewPosition) instanceof EmptyVo) {
                        return getMyPositionsub(recyclerViewPosition + 1);
                    }
                    if( mSendData.get(recyclerViewPosition) instanceof LpPageVo) {
                        return getMyPositionsub(recyclerViewPosition + 1);
                    }
                }else if (TYPE == 77772){
                    // 77772 counts goods, pl and super-top rows over the whole list; the count is
                    // returned after the loop.
                    if( (mSendData.get(recyclerViewPosition) instanceof PelvaTorListVo )
                            ||(mSendData.get(recyclerViewPosition) instanceof PelvaTorPlnoListVo )
                            ||(mSendData.get(recyclerViewPosition) instanceof SuperTop.SuperTopListVo )
                    ) {
                        cnt ++;
                    }
                }else if (TYPE == 77760){
                    // 77760: after the header, or at the first goods or super-top row.
                    if( mSendData.get(recyclerViewPosition) instanceof LpListHeaderVo) {
                        return getMyPositionsub(recyclerViewPosition + 1);
                    }
                    if( (mSendData.get(recyclerViewPosition) instanceof PelvaTorListVo )
                            ||(mSendData.get(recyclerViewPosition) instanceof SuperTop.SuperTopListVo )
                    ) {
                        return getMyPositionsub(recyclerViewPosition);
                    }
                }else if (TYPE == 77757){
                    if( (mSendData.get(recyclerViewPosition) instanceof PelvaTorListVo )) {
                        cnt ++;
                    }
                    if(getListType() == 2) {
                        if (cnt == grid_num * 6 + 1) {
                            return getMyPositionsub(recyclerViewPosition);
                        }
                    }else{
                        if ( mSendData.get(recyclerViewPosition) instanceof SuperTop.SuperTopListVo ) {
                            cnt = cnt + 1;
                        }
                        if (cnt == 15) {
                            return getMyPositionsub(recyclerViewPosition);
                        }
                    }
                    if( mSendData.get(recyclerViewPosition) instanceof LpPageVo) {
                        return getMyPositionsub(recyclerViewPosition);
                    }
                    if( mSendData.get(recyclerViewPosition) instanceof EmptyVo) {
                        return getMyPositionsub(recyclerViewPosition + 1);
                    }
                    if( mSendData.get(recyclerViewPosition) instanceof CpcDataVo) {
                        return getMyPositionsub(recyclerViewPosition);
                    }
                }else if (TYPE == 77754){
                    if( mSendData.get(recyclerViewPosition) instanceof FooterVo) {
                        return getMyPositionsub(recyclerViewPosition);
                    }
                }
            }
            if (TYPE == 77772){
                return getMyPositionsub(cnt);
            }else if (TYPE == 77770){
                return -1;
            }
        }
        return 0;
    }

    @Override
    public void refreshLpCateSelect(String category) {
        initValue();
        mListCateMapVo.initListCateMap();
        setMapLpParamsClear();
        setParams("category", category);
        AppLog.e("refreshLpCateSelect "+category);
        initDataDefaultForLp();

        DrawFBPresenter.setmMiseCateVo(null);
        sendLpLogDataInitView();
    }


    public void refreshBravaTecBottomViewSelect() {
        AppLog.e("-- refreshBravaTecViewSelect");

        setBravaTecSelectorParams(true);
        if (DrawBravaTecBottomPresenter != null) {
            ((LpActivity) mAct).onBravaTecViewVisible(DrawBravaTecBottomPresenter.getmListSpecVo(), false, -1);
        }

        pageIndex = 0;
        mListener.OnDrawMenuSelect();
        loadPelvaTorUrlData(false);
    }

    @Override
    public void refreshMainSelect() {
        AppLog.e("--- refreshMainSelect >>> " );
        setSelectSpecListParams(arrMainSelect);
        pageIndex = 0;
        mListener.OnDrawMenuSelect();
        loadPelvaTorUrlData(false);
    }

    @Override
    public void refreshMicateMainSelect(ListSpecVo.CategoryLayer layer) {
        AppLog.e("--- refreshMicateMainSelect >>> " + layer);
        mListCateMapVo.setLevelfour(CategoryItem.Companion.copyCategoryVo(layer));
        setSelectSpecListParams(arrMainSelect);

        removeParam("category");
        setParams("category", layer.getG_cate());

        pageIndex = 0;
        mListener.OnDrawMenuSelect();
        loadPelvaTorUrlData(false);
    }

    /**
     * 선택항목 모두 취소
     */
    public void removeAllSpecList() {
        AppLog.e("--- removeAllSpecList >>> ");
        if(arrMainSelect == null){
            return;
        }
        arrMainSelect.clear();

        mAdapter.mLpOptionSelectHolderRefresh();
        mAdapter.notifyDataSetChanged();



        try {
            for (String compareValue: getStrPriceRange()) {

            }
        }catch (Exception e){
            e.printStackTrace();
        }

        setSelectSpecListParams(arrMainSelect);

        Utils.Print("ListCommonPresenter removeAllSpecList2>>"+makeParam());

        pageIndex = 0;

        loadPelvaTorUrlData(false);

        if(!isBravaTecFasionCate) {
            DrawBravaTecDefaultPresenter.refreshSpecViewData();
        }else{
            DrawBravaTecBottomPresenter.getSubmitData().clearSubmitData();
        }
    }

    @Override
    public void mainSelectAll(ArrayList<LpSelect> arrmainSelect) {
        if(arrmainSelect == null){
            arrmainSelect = new ArrayList<LpSelect>();
        }

        this.arrMainSelect.clear();
        this.arrMainSelect.addAll(arrmainSelect);
    }

    @Override
    public void pureReload() {
        AppLog.e("--- pureReload >>> ");
        pageIndex = 0;
        loadPelvaTorUrlData(false);
    }

    @Override
    public void setSelectSpecListParams(ArrayList<LpSelect> arrMainSelect) {
        if (arrMainSelect == null) return;

        StringBuilder sbFactory = new StringBuilder();
        StringBuilder sbFactory_code = new StringBuilder();
        StringBuilder sbBrand = new StringBuilder();
        StringBuilder sbBrand_code = new StringBuilder();
        StringBuilder sbSpec = new StringBuilder();
        StringBuilder sbSpec_name = new StringBuilder();
        StringBuilder sbDiscount = new StringBuilder();
        StringBuilder sbBbsScore = new StringBuilder();
        LinkedList<LpSelect> spec_list_fd = new LinkedList<>();
        String category = null;

        //파라미터 초기화 작업
        removeParam("s_price");
        removeParam("e_price");
        removeParam("m_price");
        removeParam("discount");
        removeParam("bbsscore");

        if(URLTYPE == 0){
            removeParam("keyword");
        }else {
            removeParam("in_keyword");
            removeParam("category");
        }

        try {
            for (int i = 0; i < arrMainSelect.size(); i++) {

                LpSelect selectData = arrMainSelect.get(i);
                AppLog.e("-SELECT > " + selectData.toString());
                if (selectData.type == 0) {
                    sbFactory.append(selectData.objName);
                    sbFactory.append(",");
                    sbFactory_code.append(selectData.objValue);
                    sbFactory_code.append(",");
                } else if (selectData.type == 1) {
                    sbBrand.append(selectData.objName);
                    sbBrand.append(",");
                    sbBrand_code.append(selectData.objValue);
                    sbBrand_code.append(",");
                } else if (selectData.type == 10) {
                    sbDiscount.append(selectData.objValue.replace("%", ""));
                    sbDiscount.append(",");
                } else if (selectData.type == 2) {
                    spec_list_fd.add(selectData);
                } else if (selectData.type == 3) {
                    category = selectData.objValue;
                } else if (selectData.type == 4) {
                    setParams("s_price", selectData.index);
                    setParams("e_price", selectData.motherIndex);
                    setParams("m_price", selectData.index + "~" + selectData.motherIndex);
                } else if (arrMainSelect.get(i).type == 5) {
                    if (URLTYPE == 0) {
                        setParams("keyword", selectData.objName);
                    } else {
                        setParams("in_keyword", selectData.objName);
                    }
                } else if (arrMainSelect.get(i).type == 8) {
                    sbBrand.append(selectData.objName);
                    sbBrand.append(",");
                    sbBrand_code.append(selectData.objValue);
                    sbBrand_code.append(",");
                } else if (arrMainSelect.get(i).type == 11) {
                    setParams(selectData.objName, "Y");
                } else if (arrMainSelect.get(i).type == 12) {
                    //bbsScore
                    sbBbsScore.append(selectData.objValue);
                    sbBbsScore.append(",");
                }
            }
        }catch (Exception e){
            e.printStackTrace();
        }

        try {
            if (sbFactory.length() > 0) {
                setParams("factory", sbFactory.toString().substring(0, sbFactory.length() - 1));
                setParams("factory_code", sbFactory_code.toString().substring(0, sbFactory_code.length() - 1));
            } else {
                setParams("factory", "");
                setParams("factory_code", "");
            }
        }catch (Exception e){

        }

        try {
            if (sbBrand.length() > 0) {
                setParams("brand", sbBrand.toString().substring(0, sbBrand.length() - 1));
                setParams("brand_code", sbBrand_code.toString().substring(0, sbBrand_code.length() - 1));
            } else {
                setParams("brand", "");
                setParams("brand_code", "");
            }
        }catch (Exception e){

        }

        try {
            AppLog.e("--- sbDiscount > " + sbDiscount.toString() + " : ");
            if (sbDiscount.length() > 0) {
                setParams("discount", sbDiscount.toString().substring(0, sbDiscount.length() - 1));
            } else {
                setParams("discount", "");
            }
        }catch (Exception e){

        }

        try {
            if(spec_list_fd.size() > 0) {
                //motherIndex 순으로 정렬
                Collections.sort(spec_list_fd, (lhs, rhs) -> Integer.compare(lhs.motherIndex, rhs.motherIndex));
                int prevSpec = -1;
                for (LpSelect lpSelect : spec_list_fd) {
                    if (lpSelect.motherIndex != prevSpec) {
                        if (prevSpec > -1) {
                            sbSpec.append("_");
                            sbSpec_name.append("_");
                        }
                        prevSpec = lpSelect.motherIndex;
                    }
                    sbSpec.append(lpSelect.objValue);
                    sbSpec.append(",");
                    sbSpec_name.append(lpSelect.objName);
                    sbSpec_name.append(",");
                }
                setParams("spec", sbSpec.toString().substring(0, sbSpec.length() - 1));
                setParams("spec_name", sbSpec_name.toString().substring(0, sbSpec_name.length() - 1));
            }else{
                setParams("spec", "");
                setParams("spec_name", "");
            }
        }catch (Exception e){

        }

        try {
            AppLog.e("--- sbBbsScore > " + sbBbsScore.toString());
            if (sbBbsScore.length() > 0) {
                setParams("bbsscore", sbBbsScore.toString().substring(0, sbBbsScore.length() - 1));
            } else {
                setParams("bbsscore", "");
            }
        }catch (Exception e){

        }

        if (!Utils.isEmpty(category)) {
            setParams("category", category);
        }
    }


    public void setBravaTecSelectorParams(boolean isSubmit) {
        StringBuilder _sbFactoryName = new StringBuilder();
        StringBuilder _sbFactoryCode = new StringBuilder();
        StringBuilder _sbBrandName = new StringBuilder();
        StringBuilder _sbBrandCode = new StringBuilder();
        StringBuilder _sbSpecCode = new StringBuilder();
        StringBuilder _sbSpecName = new StringBuilder();
        StringBuilder _sbDisCount = new StringBuilder();

        StringBuilder _sbColorCode = new StringBuilder();
        StringBuilder _sbColorName = new StringBuilder();
        StringBuilder _sbBbsScore = new StringBuilder();

        removeParam("s_price");
        removeParam("e_price");
        removeParam("m_price");

        removeParam("keyword");
        removeParam("in_keyword");

        removeParam("bbsscore");

        removeParam("discount");

        if (mDeliveryType != null && mDeliveryType.getItems().size() > 0) {
            for (FilterModel.FilterItem vo : mDeliveryType.getItems()) {
                removeParam(vo.getAppendParamData());
            }
        }
        removeParam("discount");

        LpKeyword = null;
        if (isSubmit && getDrawBravaTecBottomPresenter().getSubmitData().isDataOn()) {
            ListSpecVo.Custom.SpecMenuVo vo;
            ListSpecVo.CodeValue cvo;

            ListBravaTecBottomTypePresenter.BravaTecSubmitData vSubmit = getDrawBravaTecBottomPresenter().getSubmitData();

            if (!vSubmit.mFactoryList.isEmpty()) {
                for (int i = 0, len = vSubmit.mFactoryList.size(); i < len; i++) {
                    cvo = vSubmit.mFactoryList.get(i);
                    _sbFactoryName.append(cvo.getName()).append(",");
                    _sbFactoryCode.append(cvo.getCode()).append(",");
                }
            }

            if (!vSubmit.mBrandList.isEmpty()) {
                for (int i = 0, len = vSubmit.mBrandList.size(); i < len; i++) {
                    cvo = vSubmit.mBrandList.get(i);
                    _sbBrandName.append(cvo.getName()).append(",");
                    _sbBrandCode.append(cvo.getCode()).append(",");
                }
            }

            if (!vSubmit.mDisCountList.isEmpty()) {
                for (int i = 0, len = vSubmit.mDisCountList.size(); i < len; i++) {
                    cvo = vSubmit.mDisCountList.get(i);
                    _sbDisCount.append(cvo.getCode().replace("%", "")).append(",");
                }
            }

            if (!vSubmit.mCustomList.isEmpty()) {

                // 상위 그룹 순으로 정렬해 그룹별로 "_" 구분자를 붙임
                Collections.sort(vSubmit.mCustomList, new Comparator<ListSpecVo.Custom.SpecMenuVo>() {
                    @Override
                    public int compare(ListSpecVo.Custom.SpecMenuVo o1, ListSpecVo.Custom.SpecMenuVo o2) {
                        return Integer.compare(o1.getParentIndex(), o2.getParentIndex());
                    }
                });

                for (int i = 0, bef = -1, len = vSubmit.mCustomList.size(); i < len; i++) {
                    vo = vSubmit.mCustomList.get(i);
                    AppLog.e("--- CUSTOM > " + vo.getParentIndex() + " : " + bef);
                    if (vo.getParentIndex() != bef) {
                        if (bef > -1) {
                            _sbSpecCode.append("_");
                            _sbSpecName.append("_");
                        }
                        bef = vo.getParentIndex();
                    }
                    _sbSpecCode.append(vo.getStrSpecNo()).append(",");
                    _sbSpecName.append(vo.getStrSpecGroupTitle()).append(",");
                }
            }

            if (!vSubmit.mColorList.isEmpty()) {
                for (int i = 0, len = vSubmit.mColorList.size(); i < len; i++) {
                    vo = vSubmit.mColorList.get(i);
                    _sbColorCode.append(vo.getStrSpecNo()).append(",");
                    _sbColorName.append(vo.getStrSpecGroupTitle()).append(",");
                }
            }

            String sCurSelectCate = "";

            if (getDrawBravaTecBottomPresenter().getSubmitData().mBravaTecMiCate != null) {
                sCurSelectCate = getDrawBravaTecBottomPresenter().getSubmitData().mBravaTecMiCate.getCode();
            } else if ((getDrawBravaTecBottomPresenter().getCurSelectCate() != null)) {
                sCurSelectCate = getDrawBravaTecBottomPresenter().getCurSelectCate();
            }

            // 오류처리 되지 않도록
            if (!sCurSelectCate.isEmpty()) {
                setParams("category", sCurSelectCate);
            }

            if (vSubmit.mSubmitPricePosition != null) {
                if (vSubmit.mSubmitPricePosition.rbSelMinVal >= 0) {
                    setParams("s_price", vSubmit.mSubmitPricePosition.rbSelMinVal);
                }

                if (vSubmit.mSubmitPricePosition.rbSelMaxVal >= 0) {
                    int max = vSubmit.mSubmitPricePosition.isSelectedMaxValue ? Integer.MAX_VALUE : vSubmit.mSubmitPricePosition.rbSelMaxVal;
                    setParams("e_price", max);
                }
            }

            // 고객 만족도
            if (!vSubmit.mBbsScoreList.isEmpty()) {
                for (int i = 0, len = vSubmit.mBbsScoreList.size(); i < len; i++) {
                    cvo = vSubmit.mBbsScoreList.get(i);
                    _sbBbsScore.append(cvo.getCode()).append(",");
                }
            }

            // 설치 / 배송 필터 ...getViewDataList
            if (!vSubmit.mDeliveryList.isEmpty()) {
                FilterModel.FilterItem vo_delivery;
                for (int i = 0, len = vSubmit.mDeliveryList.size(); i < len; i++) {
                    vo_delivery = vSubmit.mDeliveryList.get(i);
                    setParams(vo_delivery.getAppendParamData(), "Y");
                }
            }

        } else {
            ListSpecVo.Custom.SpecMenuVo vo;
            ListSpecVo.CodeValue cvo;

            if (!getDrawBravaTecBottomPresenter().mSelectFactoryList.isEmpty()) {
                for (int i = 0, len = getDrawBravaTecBottomPresenter().mSelectFactoryList.size(); i < len; i++) {
                    cvo = getDrawBravaTecBottomPresenter().mSelectFactoryList.get(i);
                    _sbFactoryName.append(cvo.getName()).append(",");
                    _sbFactoryCode.append(cvo.getCode()).append(",");
                }
            }

            if (!getDrawBravaTecBottomPresenter().mSelectBrandList.isEmpty()) {
                for (int i = 0, len = getDrawBravaTecBottomPresenter().mSelectBrandList.size(); i < len; i++) {
                    cvo = getDrawBravaTecBottomPresenter().mSelectBrandList.get(i);
                    _sbBrandName.append(cvo.getName()).append(",");
                    _sbBrandCode.append(cvo.getCode()).append(",");
                }
            }

            if (!getDrawBravaTecBottomPresenter().mSelectDiscountList.isEmpty()) {
                for (int i = 0, len = getDrawBravaTecBottomPresenter().mSelectDiscountList.size(); i < len; i++) {
                    cvo = getDrawBravaTecBottomPresenter().mSelectDiscountList.get(i);
                    _sbDisCount.append(cvo.getCode().replace("%", "")).append(",");
                }
            }

            // 고객 만족도
            if (!getDrawBravaTecBottomPresenter().mSelectBbsScoreList.isEmpty()) {
                for (int i = 0, len = getDrawBravaTecBottomPresenter().mSelectBbsScoreList.size(); i < len; i++) {
                    cvo = getDrawBravaTecBottomPresenter().mSelectBbsScoreList.get(i);
                    _sbBbsScore.append(cvo.getCode()).append(",");
                }
            }

            // 설치리스트 처리
            if (!getDrawBravaTecBottomPresenter().mSelectDeliveryList.isEmpty()) {
                FilterModel.FilterItem vo_delivery;
                for (int i = 0, len = getDrawBravaTecBottomPresenter().mSelectDeliveryList.size(); i < len; i++) {
                    vo_delivery = getDrawBravaTecBottomPresenter().mSelectDeliveryList.get(i);
                    setParams(vo_delivery.getAppendParamData(), "Y");
                }
            }

            if (!getDrawBravaTecBottomPresenter().mSelectCustomList.isEmpty()) {

                // 상위 그룹 순으로 정렬해 그룹별로 "_" 구분자를 붙임
                Collections.sort(getDrawBravaTecBottomPresenter().mSelectCustomList, new Comparator<ListSpecVo.Custom.SpecMenuVo>() {
                    @Override
                    public int compare(ListSpecVo.Custom.SpecMenuVo o1, ListSpecVo.Custom.SpecMenuVo o2) {
                        return Integer.compare(o1.getParentIndex(), o2.getParentIndex());
                    }
                });

                for (int i = 0, bef = -1, len = getDrawBravaTecBottomPresenter().mSelectCustomList.size(); i < len; i++) {
                    vo = getDrawBravaTecBottomPresenter().mSelectCustomList.get(i);
                    AppLog.e("--- CUSTOM > " + vo.getParentIndex() + " : " + bef);
                    if (vo.getParentIndex() != bef) {
                        if (bef > -1) {
                            _sbSpecCode.append("_");
                            _sbSpecName.append("_");
                        }
                        bef = vo.getParentIndex();
                    }

                    _sbSpecCode.append(vo.getStrSpecNo()).append(",");
                    _sbSpecName.append(vo.getStrSpecGroupTitle()).append(",");
                }
            }

            if (!getDrawBravaTecBottomPresenter().mSelectColorList.isEmpty()) {
                for (int i = 0, len = getDrawBravaTecBottomPresenter().mSelectColorList.size(); i < len; i++) {
                    vo = getDrawBravaTecBottomPresenter().mSelectColorList.get(i);
                    _sbColorCode.append(vo.getStrSpecNo()).append(",");
                    _sbColorName.append(vo.getStrSpecGroupTitle()).append(",");
                }
            }

            String sCurSelectCate = "";
            if ((getDrawBravaTecBottomPresenter().mSelectDepth4Cate != null)) {
                sCurSelectCate = getDrawBravaTecBottomPresenter().mSelectDepth4Cate.getCode();
            } else if ((getDrawBravaTecBottomPresenter().getCurSelectCate()) != null) {
                sCurSelectCate = getDrawBravaTecBottomPresenter().getCurSelectCate();
            }

            // 오류처리 되지 않도록
            if (!sCurSelectCate.isEmpty()) {
                setParams("category", sCurSelectCate);
            }

            if (!Cons.IS_REAL_BUILD) {
                AppLog.e("=== CATEGORY > " + getDrawBravaTecBottomPresenter().getCurSelectCate());

                AppLog.e("--- brand > " + _sbBrandName.toString());
                AppLog.e("--- brand_code > " + _sbBrandCode.toString());
                AppLog.e("--- SPEC > " + _sbSpecCode.toString());
                AppLog.e("--- color > " + _sbColorCode.toString());
                AppLog.e("--- discount > " + _sbDisCount.toString());
            }

            if (getDrawBravaTecBottomPresenter().getSelectPricePosition() != null) {
                if (getDrawBravaTecBottomPresenter().getSelectPricePosition().rbSelMinVal >= 0) {
                    setParams("s_price", getDrawBravaTecBottomPresenter().getSelectPricePosition().rbSelMinVal);
                }

                if (getDrawBravaTecBottomPresenter().getSelectPricePosition().rbSelMaxVal >= 0) {
                    int max = getDrawBravaTecBottomPresenter().getSelectPricePosition().isSelectedMaxValue ? Integer.MAX_VALUE : getDrawBravaTecBottomPresenter().getSelectPricePosition().rbSelMaxVal;
                    setParams("e_price", max);
                }
            }
        }

        if (_sbFactoryName.length() > 0) {
            setParams("factory", _sbFactoryName.toString().substring(0, _sbFactoryName.length() - 1));
            setParams("factory_code", _sbFactoryCode.toString().substring(0, _sbFactoryCode.length() - 1));
        } else {
            setParams("factory", "");
            setParams("factory_code", "");
        }

        if (_sbBrandName.length() > 0) {
            setParams("brand", _sbBrandName.toString().substring(0, _sbBrandName.length() - 1));
            setParams("brand_code", _sbBrandCode.toString().substring(0, _sbBrandCode.length() - 1));
        } else {
            setParams("brand", "");
            setParams("brand_code", "");
        }

        if (_sbDisCount.length() > 0) {
            setParams("discount", _sbDisCount.toString().substring(0, _sbDisCount.length() - 1));
        } else {
            setParams("discount", "");
        }

        if (_sbSpecCode.length() > 0) {
            setParams("spec", _sbSpecCode.toString().substring(0, _sbSpecCode.length() - 1));
            setParams("spec_name", _sbSpecName.toString().substring(0, _sbSpecName.length() - 1));
        } else {
            setParams("spec", "");
            setParams("spec_name", "");
        }

        if (_sbColorCode.length() > 0) {
            setParams("color", _sbColorCode.toString().substring(0, _sbColorCode.length() - 1));
            setParams("color_name", _sbColorName.toString().substring(0, _sbColorName.length() - 1));
        } else {
            setParams("color", "");
            setParams("color_name", "");
        }

        // 만족도
        if (_sbBbsScore.length() > 0) {
            setParams("bbsscore", _sbBbsScore.toString().substring(0, _sbBbsScore.length() - 1));
        } else {
            setParams("bbsscore", "");
        }

        if (!Cons.IS_REAL_BUILD) {
            for (String key : mapLpParams.keySet()) {
                AppLog.e("--- BRAVATEC PARMAS >> " + key + " : " + mapLpParams.get(key));
            }
        }
    }


    private int getMyPositionsub(int position) {
        if (position < 0) {
            return 0;
        }

        if (position >= mSendData.size()) {
            return mSendData.size() - 1;
        }
        return position;
    }

    @Override
    public void initArrMainSelect() {
        if (arrMainSelect == null) {
            arrMainSelect = new ArrayList<LpSelect>();
        }
        arrMainSelect.clear();
    }

    public void setURLTYPE(int URLTYPE) {
        this.URLTYPE = URLTYPE;
    }

    public int getURLTYPE() {
        return URLTYPE;
    }

    // LP Type 요청
    public int getListType() {
        return URLTYPE == 0 ? LpTypeLinear : SrpTypeLinear;
    }

    public void setListType(int type) {
        if (URLTYPE == 0) {
            LpTypeLinear = type;
        } else {
            SrpTypeLinear = type;
        }
    }

    public LpAdapter getmAdapter() {
        return mAdapter;
    }

    public void setmAdapter(LpAdapter mAdapter) {
        this.mAdapter = mAdapter;
    }

    public void onDestroy() {
        if (getAdView() != null) {
            getAdView().destroy();
        }

        if (mainDisTask != null) mainDisTask.dispose();
        if (disTask != null) disTask.dispose();
        mCompositeDisposableHelper.clear();
    }

    public int getSrpCTypeTabIndex() {
        return SrpCTypeTabIndex;
    }

    public void setSrpCTypeTabIndex(int srpCTypeTabIndex) {
        SrpCTypeTabIndex = srpCTypeTabIndex;
    }

    @Override
    public Srp2Vo getmSrp2Vo() {
        return mSrp2Vo;
    }

    public LpCMBannerVo getmLpCMBannerVo() {
        return mLpCMBannerVo;
    }

    public LpListMiseVo getmLpListMiseVo() {
        return mLpListMiseVo;
    }

    public BaseListActivity getmAct() {
        return mAct;
    }

    public int getColor(int colorId) {
        return mAct.getResources().getColor(colorId);
    }

    public float getDimen(int colorId) {
        return mAct.getResources().getDimension(colorId);
    }

    public boolean isAudlt() {
        return isAudlt;
    }

    public String getLpKeyword() {
        return LpKeyword;
    }

    public int getScrollY() {
        return ScrollY;
    }

    public void setScrollY(int scrollY) {
        ScrollY = scrollY;
    }

    public int getPageIndex() {
        return pageIndex;
    }

    public int getPageStartIndex() {
        return pageStartIndex;
    }

    public int getPageMax() {
        return pageMax;
    }

    public ListCateMapVo getmListCateMapVo() {
        return mListCateMapVo;
    }

    public ArrayList<InfoADListVo> getArrInfoADListVo() {
        return arrInfoADListVo;
    }

    public ArrayList<InfoADListVo> getArrSponsorADListVo() {
        return arrSponsorADListVo;
    }

    public CategoryItem.CategoryVo getmCateVo() {
        return mCategoryVo;
    }

    public AttGoodsImageData getmAttGoodsImageData() {
        return mAttGoodsImageData;
    }

    @Override
    public void doEventTrackerFA(String label) {
        if (URLTYPE == 1) {
            ((ApplicationMinovo) mAct.getApplication()).doEventTrackerFA("srp", label);
        } else {
            ((ApplicationMinovo) mAct.getApplication()).doEventTrackerFA("lp", label);
        }
    }

    @Override
    public void doEventTrackerFA(String category, String label) {
        if (URLTYPE == 1) {
            ((ApplicationMinovo) mAct.getApplication()).doEventTrackerFA("srp_" + category, label);
        } else {
            ((ApplicationMinovo) mAct.getApplication()).doEventTrackerFA("lp_" + category, label);
        }
    }


    public String getVer() {
        return ((ApplicationMinovo) mAct.getApplication()).getVer();
    }

    public void doTracker(String title) {
        ((ApplicationMinovo) mAct.getApplication()).doTracker(mAct, title);
    }

    public void doTrackerCategory(String title) {
        if (mapLpParams.containsKey("category")) {
            ((ApplicationMinovo) mAct.getApplication()).doTrackerCategory(mAct, title, mapLpParams.get("category"));
        } else {
            // 카테고리값이 없는 경우에 리포트 오류가 발생되지 않도록 기본 리포트 처리
            ((ApplicationMinovo) mAct.getApplication()).doTracker(mAct, title);
        }
    }

    public Call callOkHttp(String url, RxJava2ApiCallBack<String> callback) {
        return callOkHttp(url, false, callback);
    }

    public Call callOkHttp(String url, boolean _fprofile, RxJava2ApiCallBack<String> callback) {
        Call call = ApiHelper.getInstance(mAct).getService(MinovoApiCallService.class, _fprofile).getStringResponse(url);
        RxJava2ApiCallHelper.call(call, callback);
        return call;
    }

    // 성인 카테고리 선택 시 dimpopup 노출 (하루 한 번)
    public void showAdultDimpopup(String category) {
        if (!isAudlt && getmAct().mBravatecDefaultView != null
                && getmAct().mBravatecDefaultView.getVisibility() != View.VISIBLE
                && category.startsWith("163630")) {
            if (mAct != null) {
                SharedPrefManager mShared = SharedPrefManager.getInstance(mAct);

                Date mDate = new Date();
                String todayDate = Utils.getDefaultDateFormat("yyyyMMdd", Locale.KOREA).format(mDate);

                if (Cons.SERVER_TARGET.contains("dev") || mShared.getStringValue("ADULT_DIMPOPUP_DATE") == null || !mShared.getStringValue("ADULT_DIMPOPUP_DATE").equals(todayDate)) {
                    new ClickableDimPopupDialog(mAct, R.style.EventDialog).show();
                }
            }
        }
    }

    public boolean getPowerShopping() {
        return fPowerShopping;
    }

    public void setSRPResearch(boolean researchSrp) {
        isSRPResearch = researchSrp;
    }

    public AdView getAdView() {
        return adView;
    }

    public void setAdView(AdView ad) {
        adView = ad;
        if (adView != null) {
            adView.setAdListener(new AdListener() {
                @Override
                public void onAdLoaded() {
                    AppLog.e("---- onAdLoaded >> ");
                }

                @Override
                public void onAdFailedToLoad(int errorCode) {
                }

                @Override
                public void onAdClosed() {
                    AppLog.e("---- onAdClosed >> ");
                }

                @Override
                public void onAdOpened() {
                    AppLog.e("---- onAdOpened >> ");
                }

                @Override
                public void onAdClicked() {
                }
            });
        }
    }

    public void setZzimInAppMessageDialog() {
        Date mDate = new Date();
        String todayDate = Utils.getDefaultDateFormat("yyyyMMdd", Locale.KOREA).format(mDate);

        if (((BaseListActivity) mAct).mShared.getStringValue("MINPRICELOWLIST_ALARM_DATE") == null || !((BaseListActivity) mAct).mShared.getStringValue("MINPRICELOWLIST_ALARM_DATE").equals(todayDate)) {
            getmAct().getmCompositeDisposableHelper().add(RxJava2ApiCallHelper.call(
                    ApiHelper.getInstance(getmAct()).getService(MinovoApiService.class, true).
                            getRequestMinPriceAlarmDrop(Utils.getTokenValue(mAct), Utils.getDefaultPD(mAct)),
                    new RxJava2ApiCallBack<String>() {
                        @Override
                        public void onSuccess(String strData) {
                            try {
                                MinpriceVo.ZzimListWithMinPrice vo = new GsonBuilder()
                                        .serializeNulls().create()
                                        .fromJson(strData, MinpriceVo.ZzimListWithMinPrice.class);
                                if (vo.getDataCount() > 0 && (vo.getData().size() > 0)) {
                                    MinpriceLowListDialog MinpriceDialog = new MinpriceLowListDialog(mAct);
                                    MinpriceDialog.show(vo.getData());
                                }

                            } catch (Exception e) {
                                e.printStackTrace();
                            }

                        }

                        @Override
                        public void onFailed(Throwable t) {
                            t.printStackTrace();
                        }
                    }

            ));
        }
    }

    // 갤러리형일 때 마지막 줄이 비지 않도록 앞쪽 아이템을 채워 넣음
    public ArrayList<PelvaTorListVo> getListFillIn(final ArrayList<PelvaTorListVo> listData, final int totalCount) {
        try {
            if (getListType() == 1) {
                return listData;
            }

            int pagePer = (totalCount / 40);
            int pageMod = (totalCount % 40 > 0) ? 1 : 0;
            int m_pageMax = pagePer + pageMod;

            if(listData.size() > 0 && m_pageMax > 1) {
                int row = mAct.getResources().getInteger(R.integer.best_grid_num);
                int modNum = (listData.size() % row);

                if (modNum > 0) {
                    for (int i = 0, len = (row - modNum); i < len; i++) {
                        listData.get(i).isGalleryAddItem = true;
                        listData.add(listData.get(i));
                    }
                }
            }
        }catch(Exception e) {
            e.printStackTrace();
        }
        return listData;
    }

    // BravaTec
    public ListBravaTecBottomTypePresenter getDrawBravaTecBottomPresenter() {
        return DrawBravaTecBottomPresenter;
    }

    public ListBravaTecDefaultTypePresenter getDrawBravaTecDefaultPresenter() {
        return DrawBravaTecDefaultPresenter;
    }

    /**
     * 상단 추가 필터 스마트파인더
     */
    public void showBravaTec(int diffScrollY){
        if(DrawBravaTecBottomPresenter != null){
            ((LpActivity)mAct).onBravaTecViewVisible(DrawBravaTecBottomPresenter.getmListSpecVo(), true, diffScrollY);
        }
    }

    public void showBravaTecDefaultType(){
        if(DrawBravaTecDefaultPresenter != null){
            AppLog.e("--- showBravaTec > ");

            if(!DrawBravaTecDefaultPresenter.getWrapperBravaTecFilterVo().getFilterList().isEmpty()){
                for(ListBravaTecFilterVo filterVo : DrawBravaTecDefaultPresenter.getWrapperBravaTecFilterVo().getFilterList()){
                    if(filterVo.getSpectype().equals("CATEGORY")
                            || filterVo.getSpectype().equals("CATEGORY_TEMP")){
                        filterVo.setSelected(true);
                    }else{
                        filterVo.setSelected(false);
                    }
                    filterVo.setClickMore(false);
                }
            }
            ((LpActivity)mAct).onBravaTecDefaultViewVisible(DrawBravaTecDefaultPresenter.getmListSpecVo(), true);
        }
    }

    public void hideBravaTecDefaultType(){
        if(DrawBravaTecDefaultPresenter != null){
            AppLog.e("--- hideBravaTec > ");
            ((LpActivity)mAct).onBravaTecDefaultViewVisible(DrawBravaTecDefaultPresenter.getmListSpecVo(), false);
        }
    }

    /**
     * 미카테고리 선택시 부모 카테고리를 받아옴
     * @param cateCode : 미카테고리
     * @return : 부모 카테고리 코드
     */
    public String getMiCategoryParentCate(String cateCode){
        try {
            AppLog.e("--- 미카테 선택 > getMiCategoryParentCate >> " + mLpSpecVo);
        }catch (Exception e){
            AppLog.e("---ERROR >> "+e.getMessage());
            AppLog.e("--- 미카테선택 부모카테 cate > cate >> ");
            return "";
        }
        try {
            if (mLpSpecVo != null && mLpSpecVo.getCategory().getDepth_3() != null) {
                for (ListSpecVo.Category.InnerCategory categoryDepth_3 : mLpSpecVo.getCategory().getDepth_3()) {
                    if (categoryDepth_3.getChild() != null) {
                        for (ListSpecVo.CodeValue depth_4 : categoryDepth_3.getChild()) {
                            if (depth_4 == null) continue;
                            if (depth_4.getCode().equals(cateCode)) {
                                AppLog.e("---getMiCategoryParentCate >> " + categoryDepth_3.getData().getCode() + " : " + cateCode);
                                return categoryDepth_3.getData().getCode();
                            }
                        }
                    }
                }
            }
        }catch (Exception e){
            AppLog.e("---ERROR >> "+e.getMessage());
        }

        //찾지 못하면 코드 끝 두 자리를 잘라 부모 카테고리로 사용
        if(cateCode.length() > 6){
            cateCode = cateCode.substring(0, cateCode.length()-2);
        }

        AppLog.e("--- 미카테선택 부모카테 cate > cate >> "+cateCode);

        return cateCode;
    }


    //상단 구분값 필터 클릭 시
    public boolean removeSelectMainSpecList(int type, int idx){
        try{
            boolean isRemove = false;
            if(idx == -1) {
                for(int i=0; i<getArrMainSelect().size(); i++){
                    if(getArrMainSelect().get(i).type == type){
                        getArrMainSelect().remove(i);
                        isRemove = true;
                        break;
                    }
                }
            } else {
                for (Iterator<LpSelect> iterator = getArrMainSelect().iterator(); iterator.hasNext(); ) {
                    LpSelect spec = iterator.next();
                    if(spec.type == type && spec.index == idx) {
                        iterator.remove();
                        isRemove = true;
                        break;
                    }
                }
            }

            return isRemove;
        }catch (Exception e){
        }

        return false;
    }

    //필터 클릭 시
    public boolean removeSelectMainSpecList(int type, String name, String cate){
        try{
            AppLog.e("removeSelectMainSpecList");
            boolean result = false;
            int deleteIndex = -1;
            for(int i=0; i<getArrMainSelect().size(); i++){
                if(getArrMainSelect().get(i).type == type && getArrMainSelect().get(i).objName.equals(name) && getArrMainSelect().get(i).objValue.equals(cate)){
                    deleteIndex = i;
                    result = true;
                    break;
                }
            }

            if(deleteIndex >= 0) {
                getArrMainSelect().remove(deleteIndex);

            }

            if(isBravaTecFasionCate) {
                switch (type){
                    case 0:
                    case 1:
                    case 8:
                        removeSmarfinderBottomSubmitData(type, name, cate);
                        break;
                    case 2:
                        int idx = removeSmarfinderBottomSubmitData(type, name, cate);
                        if(idx < 0){
                            removeSmarfinderBottomSubmitData(9, name, cate);
                        }
                        break;
                }
            }

            return result;
        }catch (Exception e){
            e.printStackTrace();
        }

        return false;
    }

    //필터 클릭 시
    public boolean removeSelectMainSpecList(int type){
        try{
            AppLog.e("removeSelectMainSpecList");
            boolean result = false;
            int deleteIndex = -1;
            for(int i=0; i<getArrMainSelect().size(); i++){
                if(getArrMainSelect().get(i).type == type){
                    deleteIndex = i;
                    result = true;
                    break;
                }
            }
            if(deleteIndex >= 0) {
                getArrMainSelect().remove(deleteIndex);

            }

            if(isBravaTecFasionCate){
                switch(type){
                    case 12:
                        removeSmarfinderBottomSubmitData(type, "", "");
                        break;
                }
            }
            return result;
        }catch (Exception e){
            e.printStackTrace();
        }

        return false;

    }

    public Observable<String> getListSpecCall(String category){
        String reqUrl = Cons.DEPART_URL+"/wide/api/listSpec.jsp";

        Observable<String> res = null;
        try {

            Map<String, String> params = new HashMap<>();

            if (category == null || Utils.isEmpty(category)) {
                category = getMapLpParams().get("category");
            }


            //srp 기본 파라미터
            params.put("from", "search");
            params.put("isMakeshop", "Y");
            params.put("device", "AOS");
            params.put("appVersion", getVer());

            if (getMapLpParams().get("keyword") != null) {
                params.put("keyword", getMapLpParams().get("keyword"));
            }
            params.put("category", category);

            if (getMapLpParams().get("sort") != null) {
                params.put("sort", getMapLpParams().get("sort"));
            }
            if (Cons.SERVER_TARGET.contains("dev")) {
                params.put("isTest", "Y");
            }else {
                params.put("isTest", "N");
            }

            StringBuffer sb = new StringBuffer(reqUrl+"?");
            Iterator<String> it = params.keySet().iterator();

            while(it.hasNext()){
                String key = it.next();
                sb.append(key);
                sb.append("=");
                sb.append(params.get(key));
                sb.append("&");
            }

            if(!Cons.IS_REAL_BUILD) {
                AppLog.e("-- DEBUG> >" + sb.toString());
            }

            res = ApiHelper.getInstance(getmAct()).getService(MinovoApiService.class, false).getListGoodWithPost(reqUrl, params);
        }catch (Exception e){
            e.printStackTrace();
        }

        return res;
    }

    //현재 호출 url
    public String getCurrentCallUrl(){
        String url = "empty";
        try {
            url = ((BaseListActivity) getmAct()).getIntent().getStringExtra("url");
        }catch (Exception e){
            e.printStackTrace();
        }
        return url;
    }

    //그리드뷰 아이템 간격
    public int getDpSpand(){
        return mAct.getResources().getDimensionPixelOffset(R.dimen.gird_spand);
    }

    public int getGridCount(){
        return mAct.getResources().getInteger(R.integer.best_grid_num);
    }



    public FilterModel.PriceFilter getPriceData(){
      String strspman =   mapLpParams.get("s_price");
      String strepman = mapLpParams.get("e_price");

        if(!Utils.isEmpty(strspman) ){
            FilterModel.PriceFilter priceVo = new FilterModel.PriceFilter();
            priceVo.setChecked(true);
            priceVo.setStartPrice(strspman);
            priceVo.setEndPrice(strepman);

            return priceVo;
        }


        return null;
    }


    public FilterModel.InSearchKeyword getInsearchData(){
        String strin_keyword =   mapLpParams.get("in_keyword");

        if(!Utils.isEmpty(strin_keyword) ){
            FilterModel.InSearchKeyword priceVo = new FilterModel.InSearchKeyword();
            priceVo.setInSearchKeyword(strin_keyword);

            return priceVo;
        }


        return null;
    }


    //ListSpecVo의 카테고리 ListSpecVo.Category를 중분류카테고리 리스트로 만들어야된다.(소분류카테고리 3depth가 비었을경우 중분류 속성목록)
    public void setLpMiddleCateWrapper(){
        if(mapLpParams.get("category") != null){
            String category = mapLpParams.get("category");
            CategoryItem.CategoryVo cateVo = mCategoryCtrl.getCategoryItem(category);
            AppLog.e("[setLpMiddleCateWrapper] "+(cateVo != null ? cateVo.getDataString() : "") +" : "+(mLpSpecVo != null && mLpSpecVo.isSpecDataSuccess()));
            ArrayList<ListSpecVo.CodeValue> cateList = new ArrayList<>();
            if(mLpSpecVo !=null  && mLpSpecVo.isSpecDataSuccess()){

                if(category.length() > 4){
                    if(!mLpSpecVo.getCategory().getDepth_4().isEmpty()){
                        ListSpecVo.CodeValue all = new ListSpecVo.CodeValue();
                        all.setName("전체보기");
                        all.setTempAllListViewCate(true);
                        all.setSubName(mLpSpecVo.getCategory().getAppCateName());
                        all.setParentType("CATEGORY");
                        AppLog.e("--- 소미카테 선택 > 전체보기 >> "+category.length());
                        if(category.length() > 6){

                            all.setCode(getMiCategoryParentCate(category));
                            all.setCodevalueSelected(false);
                            AppLog.e("--- 미카테 선택 > 전체보기 >> "+ all.getCode() +" : "+all.isCodevalueSelected());
                            cateList.add(all);
                        }else{
                            all.setCode(category);
                            all.setCodevalueSelected(true);
                            cateList.add(all);
                        }
                        //4depth 리스트
                        for(ListSpecVo.CodeValue _4depth : mLpSpecVo.getCategory().getDepth_4()){
                            _4depth.setParentType("CATEGORY");
                        }
                        cateList.addAll(mLpSpecVo.getCategory().getDepth_4());

                        wrapperMiddleCategory.setCatelist(cateList);

                    }else{
                        AppLog.e("-- 4depth가 없어요!! == 3depth에 4depth가 없는 경우 미들카테 리스트가 3depth가 됩니다.");
                        //4depth가 없으면 3depth를 보여준다.

                        if(!mLpSpecVo.getCategory().getDepth_3().isEmpty()){
                            ListSpecVo.CodeValue depth3_all = new ListSpecVo.CodeValue();
                            depth3_all.setName("전체보기");
                            depth3_all.setSubName(mLpSpecVo.getCategory().getAppCateName());
                            depth3_all.setCode(category.substring(0, category.length()-2));
                            depth3_all.setTempAllListViewCate(true);
                            depth3_all.setParentType("CATEGORY");
                            depth3_all.setCodevalueSelected(false);
                            cateList.add(depth3_all);
                            for(ListSpecVo.Category.InnerCategory _3depth : mLpSpecVo.getCategory().getDepth_3()){
                                ListSpecVo.CodeValue _3subCate = _3depth.getData();
                                _3subCate.setParentType("CATEGORY");
                                cateList.add(_3subCate);
                            }
                            wrapperMiddleCategory.setCatelist(cateList);
                        }
                    }
                }else{
                    AppLog.e("--뎁스를 찾자 >> "+(cateVo != null ? cateVo.getDataString() : ""));
                    //3depth가 없으면 4depth가 있는지 다시 체크
                    if(!mLpSpecVo.getCategory().getDepth_3().isEmpty()){
                        ListSpecVo.CodeValue all = new ListSpecVo.CodeValue();
                        all.setName("전체보기");
                        all.setSubName(mLpSpecVo.getCategory().getAppCateName());
                        all.setCode(category);
                        all.setTempAllListViewCate(true);
                        all.setParentType("CATEGORY");
                        all.setCodevalueSelected(true);
                        cateList.add(all);

                        for(ListSpecVo.Category.InnerCategory _3depth : mLpSpecVo.getCategory().getDepth_3()){
                            ListSpecVo.CodeValue _3subCate = _3depth.getData();
                            _3subCate.setParentType("CATEGORY");
                            cateList.add(_3subCate);
                        }

                        wrapperMiddleCategory.setCatelist(cateList);
                    }else if(!mLpSpecVo.getCategory().getDepth_4().isEmpty()){
                        ListSpecVo.CodeValue all = new ListSpecVo.CodeValue();
                        all.setName("전체보기");
                        all.setSubName(mLpSpecVo.getCategory().getAppCateName());
                        all.setCode(category);
                        all.setTempAllListViewCate(true);
                        all.setParentType("CATEGORY");
                        all.setCodevalueSelected(true);
                        cateList.add(all);

                        //4depth 리스트
                        for(ListSpecVo.CodeValue _4depth : mLpSpecVo.getCategory().getDepth_4()){
                            _4depth.setParentType("CATEGORY");
                        }
                        cateList.addAll(mLpSpecVo.getCategory().getDepth_4());

                        wrapperMiddleCategory.setCatelist(cateList);
                    }
                }
            }else{
                // listSpec이 없을때
                AppLog.e("-- listSpec이 없어요!!");
               ListSpecVo.CodeValue cateVoData = new ListSpecVo.CodeValue();
                cateVoData.setName("전체보기");
                cateVoData.setSubName(cateVo.getNm());
                cateVoData.setCode(category);
                cateVoData.setTempAllListViewCate(true);
                cateVoData.setParentType("CATEGORY");
                cateVoData.setCodevalueSelected(true);

                cateList.add(cateVoData);

                for (CategoryItem.CategoryVo _cateVo : mCategoryCtrl.getChild(cateVo)) {
                   ListSpecVo.CodeValue setData = new ListSpecVo.CodeValue();
                    setData.setCode(_cateVo.getCate());
                    setData.setCategoryVo(_cateVo);
                    setData.setName(_cateVo.getNm());
                    setData.setCodevalueSelected(false);
                    setData.setParentType("CATEGORY");
                    cateList.add(setData);
                }

                wrapperMiddleCategory.setCatelist(cateList);
            }
        }

        AppLog.e("-- SET MIDDLE CATE > > > > "+wrapperMiddleCategory.getCatelist().size()+" :"+mapLpParams.get("category"));
    }


    public ListSpecVo.WrapperMiddleCategory getLPMiddleCateWrapper(){
        return wrapperMiddleCategory;
    }

    public boolean isSelectedSpec(ListSpecVo.Custom custom){

        boolean isSelect = false;
        for(LpSelect _select : arrMainSelect){
            if(_select.type == 2){
                        for(ListSpecVo.Custom.SpecMenuVo _customCate : custom.getSpecMenuList()){
                            AppLog.e("---- isSelectedSpec > "+_select.objValue+" : "+_customCate.getStrSpecNo());
                            if(_select.objValue.equals(_customCate.getStrSpecNo())){
                                if(_select.objName.equals(_customCate.getStrSpecGroupTitle())){
                                    isSelect = true;
                                    break;
                                }
                            }

                        }
                        if(isSelect){
                            break;
                        }

            }

        }

        return isSelect;
    }


    //현재 보고 있는 selected 카테고리가 4depth인지
    public boolean isCurCateMiCate(){
        if(mapLpParams.get("category") != null){
            if(mapLpParams.get("category").length() > 6 ){
                 return true;
            }
        }
        return false;
    }

    //현재 카테고리에 하위 카테고리가 있는지
    public boolean isCategoryHasChild(){
        if(mapLpParams.get("category") != null && mCategoryCtrl != null){
            CategoryItem.CategoryVo cateVo = mCategoryCtrl.getCategoryItem(mapLpParams.get("category"));
            if(cateVo != null) {
                if (!mCategoryCtrl.getChild(cateVo).isEmpty()) {
                    return true;
                } else {
                    return false;
                }
            }
        }

        return true;
    }

    //카테고리가 ListSpec MAP의 category 필터레벨과 일치하는지 확인
    public boolean isCategoryMapLevelMatch(CategoryItem.CategoryVo cateVo, String lpCategory){
        if(cateVo != null && lpCategory != null){
            int depthLv = cateVo.getLv();
            int lpCateDepthLv = 0;
            switch (lpCategory.length()){
                case 2:
                    lpCateDepthLv = 1;
                    break;
                case 4:
                    lpCateDepthLv = 2;
                    break;
                case 6:
                    lpCateDepthLv = 3;
                    break;
                case 8:
                    lpCateDepthLv = 4;
                    break;
                default:
                    AppLog.e("CATE LEVEL DON'T FIND > "+lpCategory.length());
                    break;
            }

            if(depthLv == lpCateDepthLv){
                return true;
            }
        }
        return false;
    }


    //가격 범위를 가져오기
    public String getPriceRangeText(String price){
        try{
            long tempPrice = Long.parseLong(price);
            if(tempPrice > 0 && tempPrice%10000 == 0){
                return Utils.getStrMoney(String.valueOf(tempPrice/10000))+"만원";
            }else{
                return Utils.getStrMoney(String.valueOf(tempPrice))+"원";
            }
        }catch (Exception e){
            return Utils.getStrMoney(price)+"원";
        }


    }


    //스펙 출시예정 여부를 나타냄
    public boolean isSpecOpenExpectYN(){
        try {
            if(getURLTYPE() == 0) {
                return mLpSpecVo.isOpenExpect();
            }else {
                return mSrpSpecVo.isOpenExpect();
            }
        }catch (Exception e){
            return false;
        }
    }



    private void callBrandOfMonthData(){
        try {
            String url = Cons.DEPART_URL + "/lsv2016/ajax/getNewBrandThema_ajax.jsp?";
            if(getURLTYPE() == 0){
                url +="cate="+getParams("category");
            }else{
                url += "keyword="+URLEncoder.encode(getParams("keyword"), "UTF-8");
            }

            addObserverSecondConnect("BRAND_OF_MONTH",
                                     ApiHelper.getInstance(mAct).getService(MinovoApiService.class, false).getStringResponse(((ApplicationMinovo)mAct.getApplication()).appendAppParam(url)));
        }catch (Exception e){
            e.printStackTrace();
        }
    }



    /***
     * 이달의 브랜드 팝업 표시 여부
     * @param visibleType 초기화 여부
     * @param diffScrollY 스크롤 변화량
     */
    public void setVisibleBrandPopup(int visibleType, int diffScrollY){

        if(visibleType == BrandOfMonthHolder.Companion.getBRAND_VISIBLETYPE_INIT()){

            ((BaseListActivity)getmAct()).setBrandOfMonthInitializeView(diffScrollY);

        }else {
            if (getBrandOfMonthData().isExpand()) {
                ((BaseListActivity)getmAct()).setBrandOfMonthVisible(View.VISIBLE, diffScrollY);
            } else {
                ((BaseListActivity)getmAct()).setBrandOfMonthVisible(View.GONE, diffScrollY);
            }
        }
    }

    public BrandOfMonth getBrandOfMonthData(){
        return mBrandOfMonth;
    }

    public BrandOfMonth.BrandData pickMainBrandData(){
        try{
            BrandOfMonth.BrandData resultBrandData = null;
            if(mBrandOfMonth.getBrandArr().size() > 0){
                int selectIdx = -1;
                for(int i=0; i<mBrandOfMonth.getBrandArr().size(); i++){
                    BrandOfMonth.BrandData brand = mBrandOfMonth.getBrandArr().get(i);
                    if(brand.getStrMainType().equals("H")){
                        selectIdx = i;
                        resultBrandData = brand;
                        resultBrandData.setInitialdata(true);
                        break;
                    }
                }

                // 메인 브랜드가 없으면 무작위로 선택
                if(selectIdx > -1){
                        mAct.mBrandOfMonthPopup.settingcurruntItem(selectIdx,mBrandOfMonth.getBrandArr().size());
                }else {

                    Random r = new Random();
                    int i = r.nextInt(mBrandOfMonth.getBrandArr().size());
                    resultBrandData = mBrandOfMonth.getBrandArr().get(i);
                    resultBrandData.setInitialdata(true);
                    mAct.mBrandOfMonthPopup.settingcurruntItem(i,mBrandOfMonth.getBrandArr().size());
                }
            }
            return resultBrandData;
        }catch (Exception e){
            e.printStackTrace();
        }

        return null;
    }

    public String appendUrlReferrer(String Url){
        if(getURLTYPE() == 0){

            Url +="&referrer=lp";
        }else{
            Url += "&referrer=srp";


        }
        return Url;
    }
    public void setDeleveryOptionChk(FilterModel.FilterItem mDeliveryData){
        if(getMapLpParams().get(mDeliveryData.getAppendParamData()) != null) {
            getMapLpParams().remove(mDeliveryData.getAppendParamData());
        }


        ListBravaTecFilterVo filterData = getDrawBravaTecDefaultPresenter().getFilterDataBySpecTypefromInit("DELIVERY");
            AppLog.e("== setDeleveryOptionChk >"+filterData+" : "+mDeliveryData.isChecked()+" : "+mDeliveryData.getTitle());
            if(mDeliveryData.isChecked()){
                if (filterData != null) {
                    filterData.addSelectedValue(mDeliveryData.getType(), mDeliveryData.getTitle(), "");
                    filterData.setSelectCount(filterData.getSelectCount() + 1);
                    getDrawBravaTecDefaultPresenter().refreshBravatecDefaultViewHeadeData(filterData);
                }
                getMapLpParams().put(mDeliveryData.getAppendParamData(), "Y");
            }else{
                if (filterData != null) {
                    filterData.removeSelectedValue(mDeliveryData.getTitle());
                    filterData.setSelectCount(filterData.getSelectCount() - 1);
                    getDrawBravaTecDefaultPresenter().refreshBravatecDefaultViewHeadeData(filterData);
                }

                if(getDrawBravaTecBottomPresenter() != null) {
                    removeSmarfinderBottomSubmitData(11, mDeliveryData.getTitle(), mDeliveryData.getAppendParamData());
                }
            }

        refreshMainSelect();
    }
    public void setDeleveryOptionChkForBottomView(ArrayList<FilterModel.FilterItem> listData){
        for (FilterModel.FilterItem mDeliveryData : listData) {
            if (getMapLpParams().get(mDeliveryData.getAppendParamData()) != null) {
                getMapLpParams().remove(mDeliveryData.getAppendParamData());
            }


            ListBravaTecFilterVo filterData = getDrawBravaTecDefaultPresenter().getFilterDataBySpecTypefromInit("DELIVERY");
            AppLog.e("== setDeleveryOptionChkForBottomView >" + filterData + " : " + mDeliveryData.isChecked() + " : " + mDeliveryData.getTitle());

            if (filterData != null) {
                filterData.addSelectedValue(mDeliveryData.getType(), mDeliveryData.getTitle(), "");
                filterData.setSelectCount(filterData.getSelectCount() + 1);
                getDrawBravaTecDefaultPresenter().refreshBravatecDefaultViewHeadeData(filterData);
            }
            getMapLpParams().put(mDeliveryData.getAppendParamData(), "Y");

        }
    }
    public void setDeleveryOptionClear(){
        try {
            if(mDeliveryType != null && mDeliveryType.getItems().size()>0){
                for(FilterModel.FilterItem deliveryData : mDeliveryType.getItems()){
                    deliveryData.setChecked(false);
                    removeParam(deliveryData.getAppendParamData());
                }
            }
        }catch (Exception e){}
    }
    public void addSerchCategory() {

        try {
            if (mapLpParams.get("category") != null && mListCateMapVo != null) {
                String insert_date_param = Utils.getDefaultDateFormat("yyyyMMddHHmmss", Locale.KOREA).format(new Date());
                ZzimMyPresenter.SearchCateMap searchCateMap = new ZzimMyPresenter.SearchCateMap();
                searchCateMap = new ZzimMyPresenter.SearchCateMap(mListCateMapVo.getLevelName(1), mListCateMapVo.getLevelName(2), mListCateMapVo.getLevelName(3), mListCateMapVo.getLevelName(4));
                RecentCate recentCateData = new RecentCate(mapLpParams.get("category"), insert_date_param, searchCateMap.getDaecate(), searchCateMap.getJungcate(), searchCateMap.getSocate(), searchCateMap.getMicate());
                RecentCategoryDatabase recentCategoryDatabase = RecentCategoryDatabase.Companion.getInstance(getmAct());
                RecentCateDao mRecentCateDao = com.minovo.android.act.main.newzzim.RecentCateDao();
                if (mRecentCateDao != null) {
                    RecentCate bookmarkcate = mRecentCateDao.getcate(mapLpParams.get("category"));
                    if (bookmarkcate != null) {
                        mRecentCateDao.updateDate(recentCateData.getInsert_date(), recentCateData.getCatecode());
                    } else {
                        mRecentCateDao.insert(recentCateData);
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    public static abstract class PositionType {

        public abstract int getPositionMode();

        public abstract void setPositionMode(int positionMode);

        @Retention(RetentionPolicy.SOURCE)
        public @interface PositionMode {
        }

        public static final int EBAYCPC_LIST_START_INDEX = 77774;
        public static final int EBAYCPC_TAIL_START_INDEX = 77773;
        public static final int NAVERCPC_LIST_START_INDEX = 77776;
        public static final int NAVERCPC_TAIL_START_INDEX = 77775;
        public static final int LIST_HEADER_INDEX = 77777;
        public static final int LIST_CNT = 77772;
        public static final int INFOAD_CONTENT_INDEX = 77771;
        public static final int LIST_SRP_ABTYPE_INDEX = 77770;
        public static final int LIST_SRP_CTYPE_INDEX = 77769;
        public static final int GETINDEX_LISTHEADER = 77768;
        public static final int GETINDEX_PAGE = 77767;
        public static final int LIST_LP_ABTYPE_INDEX = 77766;
        public static final int TOP_BANNER_INDEX = 77765;
        public static final int BOTTOM_BANNER_INDEX = 77764;
        public static final int LP_CENTER_BANNER_INDEX = 77763;
        public static final int SRP_TOP_BANNER_INDEX = 77762;
        public static final int GOOGLE_ADS_INDEX = 77761;
        public static final int NAVERPOWERSHOP_LIST_START_INDEX = 77760;
        public static final int SUPERTOP_CONTENS_START_INDEX = 77759;
        public static final int BRANDSTORE_LIST_INDEX = 77753;
        public static final int SUPERTOP_LIGHT_CONTENS_START_INDEX = 77758;
        public static final int COUPANGCPC_LIST_START_INDEX = 77757;
        public static final int COUPANGCPC_LIST_TAIL_INDEX = 77754;
        public static final int BRAND_OF_THE_MONTH = 77756;
        public static final int ADDOFFICECPC_LIST_START_INDEX = 77755;

    }
}
