package com.minovo.android.util.pelvator;
import com.minovo.android.adapter.LpAdapter;
import com.minovo.android.extend.activity.BaseListActivity;
import com.minovo.android.util.CompositeDisposableHelper;
import com.minovo.android.util.ShopLogoMap;
import com.minovo.android.util.category.CategoryController;
import com.minovo.android.util.category.CategoryItem;
import com.minovo.android.util.db.DataBaseUse;
import com.minovo.android.util.pelvator.draw_bravatec.ListDrawFBMenuPresenter;
import com.minovo.android.util.pelvator.draw_bravatec.ListBravaTecBottomTypePresenter;
import com.minovo.android.util.pelvator.draw_bravatec.ListBravaTecDefaultTypePresenter;
import com.minovo.android.util.pelvator.draw_srpcate.ListDrawSrpCateMenuPresenter;
import com.minovo.android.views.bravatec.defaulttype.SpecViewVo;
import com.minovo.android.vo.ADMcronyVo;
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

/**
 * LP/SRP(리스트) 처리 관련 프레젠터
 */
public class ListCommonPresenter implements
        OnListDrawMenuAndCommonListener {
    private BaseListActivity mAct;    //부모 액티비티 레퍼런스
    public OnListCommonPresenterListener mListener;
    private ListSpecVo mSrpSpecVo;              //SRPSPEC 데이터
    private ListSpecVo mLpSpecVo;
    private CategoryItem.CategoryVo mCategoryVo;
    private LpListMiseVo mLpListMiseVo;
    private ListCateMapVo mListCateMapVo;
    private LpCMBannerVo mLpCMBannerVo;
    private ListGoodsCntVo mListGoodsCntVo;
    private ListSpecVo.CategoryLayer miseCateSelect;
    /**
     * Created eagerly and never reset by initValue(), so its contents outlive a reset.
     */
    public ListSpecVo.WrapperMiddleCategory wrapperMiddleCategory = new ListSpecVo.WrapperMiddleCategory();
    private SrpExceptKeywordVo srpExceptKeywordVo;
    private AttGoodsImageData mAttGoodsImageData;

    private ListDrawFBMenuPresenter DrawFBPresenter;
    private ListBravaTecBottomTypePresenter DrawBravaTecBottomPresenter;
    private ListBravaTecDefaultTypePresenter DrawBravaTecDefaultPresenter;
    private ListDrawSrpCateMenuPresenter DrawSrpCatePresenter;

    public CategoryController mCategoryCtrl = null;

    public final int PAGEGAP=40;
    private int pageIndex;
    private int pageMax;
    private int pageStartIndex;
    private int InfoAdTabIndex;
    private int ScrollY;
    private int today;
    private int totalcnt;

    Disposable disTask, mainDisTask;

    private int SrpCTypeTabIndex;
    private boolean selectABTypeSubCategoryShow = false;
    private BrandOfMonth mBrandOfMonth = new BrandOfMonth();

    private SortSelectVo mSortSelectVo;
    private SortSelectCellVo mSortSelectCellVo;

    LpAdapter mAdapter;
    private SrpListGoodsVo mSrpListGoodsVo = null;

    private String mainPageUrl;

    private Srp2Vo mSrp2Vo;

    private final int COUPANG_CPC_MAX_COUNT = 10;

    private final int COUPANG_CPC_VISIBLE_COUNT = 4;

    public final int RANK_VISIBLE_MAX_COUNT = 11;

    private ArrayList<Observable<JSONObject>> arrSecondCall;
    private ArrayList<Observable<JSONObject>> arrThirdCall;
    private ArrayList<Observable<JSONObject>> extraCall;

    private ArrayList<LpSelect> arrMainSelect;
    private ArrayList<Object> mSendData;
    private HashMap<String, String> mapLpParams = new HashMap<>();

    private boolean f11stCpc;
    private boolean fCoupangCpc;
    private boolean fEbayCpc;
    private boolean fNaverCpc;
    private boolean fPowerShopping = false;
    private boolean isSRPResearch = false;
    NaverPowerVo.NaverPowerLinkVo mNaverCpcLinkVo;
    NaverPowerVo.NaverPowerShoppingVo mNaverShopLinkVo;

    private AdView adView;
    public SpecViewVo.DeliveryType mDeliveryType = new SpecViewVo.DeliveryType();
    public ADMcronyVo TopAdVo = null;
    /**
     * Every element stays null until it is assigned. Unboxing an unset slot throws a
     * NullPointerException.
     */
    Long[] starttime = new Long[5];

    SrpSearchCateListVo selectABSoCates;
    Srp2CateVo selectABSoCateTitle;
    public String tempSaveCate = "";
    private int myseq, parentseq;


    private int selectABTypeTab, selectABTypePage, selectABTypeTabType, selectABTypeSubPage;
    private String LpKeyword;
    public boolean isBravaTecFasionCate = false;

    public String callUrlParamInPELVATOR = "";
    private String goUrl;

    private int listCnt = 0;

    private ShopLogoMap logoMap;
    private int URLTYPE;
    private ArrayList<InfoADListVo> arrInfoADListVo;
    private ArrayList<InfoADListVo> arrSponsorADListVo;
    private String[] strPriceRange;
    private boolean isAudlt;
    private String adID;
    private CompositeDisposableHelper mCompositeDisposableHelper;
    private int LpTypeLinear;
    private int SrpTypeLinear;

    public ListCommonPresenter(BaseListActivity mAct, OnListCommonPresenterListener mListener) {
        this.mAct = mAct;
        this.mListener = mListener;
        logoMap = ShopLogoMap.getInstance(mAct);
        // Set only here and never touched by initValue(), so it keeps its value across later
        // resets.
        URLTYPE = -1;
        arrInfoADListVo = new ArrayList<>();
        arrSponsorADListVo = new ArrayList<>();
        // Three slots that initValue() refills with "" on every reset, so they hold empty strings
        // rather than null after construction.
        strPriceRange = new String[3];
        // Must run after the two ad lists and strPriceRange are allocated, because initValue()
        // clears the lists and fills strPriceRange with no null check on the array.
        initValue();
        // Read once per presenter, and initValue() does not refresh it. A later change to the
        // stored value is only picked up by a new presenter.
        isAudlt = DataBaseUse.getInstance(this.mAct).selectAdult();
        adID = this.mAct.mShared.getAdID(this.mAct);
        // Created after initValue(), so initValue() must not depend on this helper.
        mCompositeDisposableHelper = new CompositeDisposableHelper();
        // 저장된 리스트 보기 형태 (LP 기본 0, SRP 기본 1)
        LpTypeLinear = this.mAct.mShared.getIntValue("LpListTypeLinear", 0);
        SrpTypeLinear = this.mAct.mShared.getIntValue("SrpListTypeLinear", 1);
    }

    /*각 값 초기화*/
    public void initValue() {

        pageIndex = 0;
        pageStartIndex = 0;
        InfoAdTabIndex = 0;
        // The page state restarts at index 0 with a max of 10.
        pageMax = 10;
        SrpCTypeTabIndex = 0;
        ScrollY = 0;

        // Both start at -1 after every reset, not 0.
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

        // Restores every slot to "" in place, so the array length stays 3.
        Arrays.fill(strPriceRange, "");
        mAttGoodsImageData = null;
    }
}
