package com.minovo.android.util.pelvator;

import android.view.View;

import com.minovo.android.ALog;
import com.minovo.android.ApplicationMinovo;
import com.minovo.android.R;
import com.minovo.android.act.main.minprice.MinpriceLowListDialog;
import com.minovo.android.adapter.LpAdapter;
import com.minovo.android.extend.activity.BaseListActivity;
import com.minovo.android.util.CompositeDisposableHelper;
import com.minovo.android.util.Cons;
import com.minovo.android.util.SharedPrefManager;
import com.minovo.android.util.Utils;
import com.minovo.android.util.category.CategoryItem;
import com.minovo.android.util.pelvator.draw_bravatec.ListBravaTecBottomTypePresenter;
import com.minovo.android.util.retrofit.ApiHelper;
import com.minovo.android.util.retrofit.RxJava2ApiCallBack;
import com.minovo.android.util.retrofit.RxJava2ApiCallHelper;
import com.minovo.android.util.retrofit.interfaces.MinovoApiCallService;
import com.minovo.android.util.retrofit.interfaces.MinovoApiService;
import com.minovo.android.views.ClickableDimPopupDialog;
import com.minovo.android.views.bravatec.defaulttype.SpecViewVo;
import com.minovo.android.vo.MinpriceVo;
import com.minovo.android.vo.pelvator.AttGoodsImageData;
import com.minovo.android.vo.pelvator.InfoADListVo;
import com.minovo.android.vo.pelvator.ListCateMapVo;
import com.minovo.android.vo.pelvator.ListSpecVo;
import com.minovo.android.vo.pelvator.LpCMBannerVo;
import com.minovo.android.vo.pelvator.LpListMiseVo;
import com.minovo.android.vo.pelvator.LpSelect;
import com.minovo.android.vo.pelvator.PelvaTorListVo;
import com.minovo.android.vo.pelvator.Srp2Vo;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.LoadAdError;
import com.google.gson.GsonBuilder;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;

import retrofit2.Call;

/**
 * Presenter holding state shared by the LP and SRP list screens. URLTYPE selects which screen it
 * serves, and mapLpParams holds the request parameters built from the smart finder.
 */
public class ListCommonPresenter implements OnListDrawMenuAndCommonListener {
    public SpecViewVo.DeliveryType mDeliveryType;
    LpAdapter mAdapter;
    private int URLTYPE;
    private int LpTypeLinear;    // 0 : gallery  , 1 : list
    private int SrpTypeLinear;
    private Srp2Vo mSrp2Vo;
    private int SrpCTypeTabIndex;
    private BaseListActivity mAct;
    private LpCMBannerVo mLpCMBannerVo;


    private boolean isAudlt;
    private String LpKeyword;
    private int pageIndex;
    private int pageStartIndex;
    private int pageMax;
    private ArrayList<InfoADListVo> arrInfoADListVo;
    private ArrayList<InfoADListVo> arrSponsorADListVo;
    private AttGoodsImageData mAttGoodsImageData;
    private ArrayList<Object> mSendData;
    private ListCateMapVo mListCateMapVo;

    private CategoryItem.CategoryVo mCategoryVo;
    /**
     * Request parameters by key. setBravaTecSelectorParams rewrites the filter keys in this
     * map.
     */
    private HashMap<String, String> mapLpParams = new HashMap<String, String>();

    private ArrayList<LpSelect> arrMainSelect;
    private LpListMiseVo mLpListMiseVo;
    private AdView adView;    // 구글광고

    //BravaTecBottomTypePresenter
    private ListBravaTecBottomTypePresenter DrawBravaTecBottomPresenter;
    private int ScrollY;

    private boolean fPowerShopping; // 파워쇼핑 리스트 화면 여부
    private boolean isSRPResearch; // 검색으로 따라 온 화면인지 여부 ...

    // compositeDisposableHelper
    private CompositeDisposableHelper mCompositeDisposableHelper;


    /**
     * Rebuilds the filter entries of mapLpParams from the smart finder selection. Multi-selects
     * are joined with commas and custom spec groups are split by "_". LpKeyword is cleared. The
     * method only changes state and sends no request.
     */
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

        // Price, keyword, score and discount keys are dropped first so a filter cleared in the
        // finder does not carry over. They are put back below only when a value exists.
        removeParam("s_price");
        removeParam("e_price");
        removeParam("m_price");

        removeParam("keyword");
        removeParam("in_keyword");

        removeParam("bbsscore");

        removeParam("discount");

        // Every delivery option known to mDeliveryType is removed, and then only the selected ones
        // are set back to "Y".
        if (mDeliveryType != null && mDeliveryType.getViewDataList().size() > 0) {
            for (SpecViewVo.DeliveryData vo : mDeliveryType.getViewDataList()) {
                removeParam(vo.getAppendParamData());
            }
        }
        removeParam("discount");

        LpKeyword = null;
        // With isSubmit and a submit snapshot holding data, the confirmed getSubmitData() values
        // are used. Otherwise the presenter's live selection lists are read.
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
                    // Percent signs are stripped, so a discount code "30%" is sent as "30".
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

                // Sorting by parent index keeps each spec group together, so a single "_" can
                // separate groups. For parent indexes 2, 2, 5 with specs A, B, C this gives
                // "A,B,_C,", which becomes "A,B,_C" once the trailing comma is cut.
                // Collections.sort is stable, so the order inside a group is kept.
                for (int i = 0, bef = -1, len = vSubmit.mCustomList.size(); i < len; i++) {
                    vo = vSubmit.mCustomList.get(i);
                    ALog.e("--- CUSTOM > " + vo.getParentIndex() + " : " + bef);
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

            // A category picked inside the finder wins over the current category. An empty result
            // leaves any earlier "category" value in place, because that key is never removed in
            // this method.
            if (getDrawBravaTecBottomPresenter().getSubmitData().mBravaTecMiCate != null) {
                sCurSelectCate = getDrawBravaTecBottomPresenter().getSubmitData().mBravaTecMiCate.getCode();
            } else if ((getDrawBravaTecBottomPresenter().getCurSelectCate() != null)) {
                sCurSelectCate = getDrawBravaTecBottomPresenter().getCurSelectCate();
            }

            // 오류처리 되지 않도록
            if (!sCurSelectCate.isEmpty()) {
                setParams("category", sCurSelectCate);
            }

            // A negative min or max means no bound was picked, so the matching key stays removed.
            // When the top of the range is selected, e_price becomes Integer.MAX_VALUE, so there
            // is no upper limit.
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
                SpecViewVo.DeliveryData vo_delivery;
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
                SpecViewVo.DeliveryData vo_delivery;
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

                // This is the same "_" grouping as in the submit branch. bef starts at -1, so no
                // separator is written before the first group. A parent index of -1 would count as
                // the same group as that start.
                for (int i = 0, bef = -1, len = getDrawBravaTecBottomPresenter().mSelectCustomList.size(); i < len; i++) {
                    vo = getDrawBravaTecBottomPresenter().mSelectCustomList.get(i);
                    ALog.e("--- CUSTOM > " + vo.getParentIndex() + " : " + bef);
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
            // The depth-4 category picked in the finder wins over the current category. An empty
            // result leaves the previous "category" value in place.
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
                ALog.e("=== CATEGORY > " + getDrawBravaTecBottomPresenter().getCurSelectCate());

                ALog.e("--- brand > " + _sbBrandName.toString());
                ALog.e("--- brand_code > " + _sbBrandCode.toString());
                ALog.e("--- SPEC > " + _sbSpecCode.toString());
                ALog.e("--- color > " + _sbColorCode.toString());
                ALog.e("--- discount > " + _sbDisCount.toString());
            }

            // The price rules match the submit branch: negative values are skipped, and a selected
            // top end becomes Integer.MAX_VALUE.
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

        // Every builder ends with a trailing comma, so one character is cut, e.g. "A,B," becomes
        // "A,B". Name and code are filled in the same loop, so they are empty or non-empty
        // together. Empty selections are written as "" rather than removed, so these keys always
        // remain in mapLpParams.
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
                ALog.e("--- BRAVATEC PARMAS >> " + key + " : " + mapLpParams.get(key));
            }
        }
    }


    /**
     * Clamps position into mSendData's index range. An empty list gives -1.
     */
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
        // The list is created once and then emptied, so other holders of the same reference see it
        // cleared.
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
        // URLTYPE 0 uses the LP layout type and any other value uses the SRP one, so each screen
        // keeps its own gallery/list choice.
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

    /**
     * Destroys the banner ad before clearing mCompositeDisposableHelper.
     */
    public void onDestroy() {
        if (getAdView() != null) {
            getAdView().destroy();
        }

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
        // Only URLTYPE 1 is tagged "srp". Every other value is tagged "lp", including values that
        // getListType treats as SRP.
        if (URLTYPE == 1) {
            ((ApplicationMinovo) mAct.getApplication()).doEventTrackerFA("srp", label);
        } else {
            ((ApplicationMinovo) mAct.getApplication()).doEventTrackerFA("lp", label);
        }
    }

    @Override
    public void doEventTrackerFA(String category, String label) {
        // The category is prefixed the same way, so "filter" becomes "srp_filter" or "lp_filter".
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

    /**
     * Defaults _fprofile to false.
     */
    public Call callOkHttp(String url, RxJava2ApiCallBack<String> callback) {
        return callOkHttp(url, false, callback);
    }

    /**
     * The Call is returned so the caller can keep or cancel it. _fprofile is passed straight to
     * getService.
     */
    public Call callOkHttp(String url, boolean _fprofile, RxJava2ApiCallBack<String> callback) {
        Call call = ApiHelper.getInstance(mAct).getService(MinovoApiCallService.class, _fprofile).getStringResponse(url);
        RxJava2ApiCallHelper.call(call, callback);
        return call;
    }

    // 성인 카테고리 선택 시 dimpopup 노출 (하루 한 번)
    public void showAdultDimpopup(String category) {
        // The popup is shown only for non-adult users, only while the default smart finder view
        // exists but is hidden, and only for categories starting with "163630". category must not
        // be null.
        if (!isAudlt && getmAct().mBravatecDefaultView != null
                && getmAct().mBravatecDefaultView.getVisibility() != View.VISIBLE
                && category.startsWith("163630")) {
            if (mAct != null) {
                SharedPrefManager mShared = SharedPrefManager.getInstance(mAct);

                Date mDate = new Date();
                String todayDate = Utils.getDefaultDateFormat("yyyyMMdd", Locale.KOREA).format(mDate);

                // Display is limited to once per day by comparing a stored yyyyMMdd date with
                // today's date in Korean locale. When SERVER_TARGET contains "dev", the popup is
                // shown every time. This method reads the date but does not store it.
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
        // Passing null only drops the reference. The listener only logs ad events.
        if (adView != null) {
            adView.setAdListener(new AdListener() {
                @Override
                public void onAdLoaded() {
                    ALog.e("---- onAdLoaded >> ");
                }

                @Override
                public void onAdFailedToLoad(LoadAdError loadAdError) {
                }

                @Override
                public void onAdClosed() {
                    ALog.e("---- onAdClosed >> ");
                }

                @Override
                public void onAdOpened() {
                    ALog.e("---- onAdOpened >> ");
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

        // This is the same once-a-day check as the adult popup, keyed on
        // MINPRICELOWLIST_ALARM_DATE. The date is not written here.
        if (((BaseListActivity) mAct).mShared.getStringValue("MINPRICELOWLIST_ALARM_DATE") == null || !((BaseListActivity) mAct).mShared.getStringValue("MINPRICELOWLIST_ALARM_DATE").equals(todayDate)) {
            // The request is registered on the activity's disposable helper rather than on
            // mCompositeDisposableHelper.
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
                                // The dialog opens only when both the count and the list are
                                // non-empty. A parse failure is caught and logged, so no dialog
                                // appears.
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
        // List type 1 returns the list unchanged. Otherwise the list is changed in place and
        // returned, and an exception leaves whatever had been appended so far.
        try {
            if (getListType() == 1) {
                return listData;
            }

            // The page count is totalCount over 40, rounded up; 85 items give 2 + 1 = 3 pages.
            // Filling happens only when there is more than one page.
            int pagePer = (totalCount / 40);
            int pageMod = (totalCount % 40 > 0) ? 1 : 0;
            int m_pageMax = pagePer + pageMod;

            if(listData.size() > 0 && m_pageMax > 1) {
                int row = mAct.getResources().getInteger(R.integer.best_grid_num);
                int modNum = (listData.size() % row);

                // The first row - modNum items are appended again to complete the last row. With
                // 38 items and 4 per row, items 0 and 1 are appended to reach 40. The same object
                // is added, so the gallery flag is set on both the original and the added entry.
                // When the list is shorter than the gap, the loop reads entries it has just
                // appended, so indexes stay in range.
                if (modNum > 0) {
                    for (int i = 0, len = (row - modNum); i < len; i++) {
                        listData.get(i).setGalleryAddItem(true);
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

}
