package com.minovo.android.util.pelvator;

import co.ab180.airbridge.event.StandardEventCategory;

import com.minovo.android.ALog;
import com.minovo.android.ApplicationMinovo;
import com.minovo.android.adapter.LpAdapter;
import com.minovo.android.browser.utils.TokenManager;
import com.minovo.android.extend.activity.BaseListActivity;
import com.minovo.android.listener.OnComplete;
import com.minovo.android.util.CompositeDisposableHelper;
import com.minovo.android.util.Cons;
import com.minovo.android.util.ErrorLogSend;
import com.minovo.android.util.Utils;
import com.minovo.android.util.category.CategoryController;
import com.minovo.android.util.category.CategoryItem;
import com.minovo.android.util.db.DataBaseUse;
import com.minovo.android.util.retrofit.ApiHelper;
import com.minovo.android.util.retrofit.RxJava2ApiCallBack;
import com.minovo.android.util.retrofit.RxJava2ApiCallHelper;
import com.minovo.android.util.retrofit.interfaces.MinovoApiService;
import com.minovo.android.vo.pelvator.InfoADListVo;
import com.minovo.android.vo.pelvator.ListCateMapVo;
import com.minovo.android.vo.pelvator.ListSpecVo;
import com.minovo.android.vo.pelvator.LpCMBannerVo;
import com.minovo.android.vo.pelvator.LpListMiseVo;
import com.minovo.android.vo.pelvator.SortSelectCellVo;
import com.minovo.android.vo.pelvator.SortSelectVo;
import com.google.firebase.crashlytics.FirebaseCrashlytics;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import org.json.JSONObject;

public class ListCommonPresenter implements OnListDrawMenuAndCommonListener {
    private String adID;

    private LpCMBannerVo mLpCMBannerVo;
    private ArrayList<Observable<JSONObject>> arrThirdCall;
    private LpListMiseVo mLpListMiseVo;
    private ArrayList<InfoADListVo> arrInfoADListVo;
    private ArrayList<InfoADListVo> arrSponsorADListVo;
    public String callUrlParamInPELVATOR;
    public  String tempSaveCate;
    private ArrayList<Observable<JSONObject>> extraCall;
    private boolean isAudlt;
    /**
     * 선언 및 정의 부분
     */
    public CategoryController mCategoryCtrl;
    private SortSelectVo mSortSelectVo;
    private SortSelectCellVo mSortSelectCellVo;
    private BaseListActivity mAct;
    private ListCateMapVo mListCateMapVo;
    private CategoryItem.CategoryVo mCategoryVo;

    private int pageStartIndex = 0; //기여도 페이지 1p = 0
    private int ScrollY = 0; //기여도 페이지 스크롤 위치
    LpAdapter mAdapter = null;

    Long[] starttime;

    private String mainPageUrl;
    private ArrayList<Observable<JSONObject>> arrSecondCall;

    private int URLTYPE;
    private HashMap<String, String> mapLpParams = new HashMap<String, String>();
    private int pageIndex = 0;

    public OnListCommonPresenterListener mListener;

    private boolean fEbayCpc = false;
    private boolean f11stCpc = false;
    private boolean fCoupangCpc = false;
    private boolean fNaverCpc = false;

    private CompositeDisposableHelper mCompositeDisposableHelper;
    Disposable mainDisTask;
    Disposable disTask;


    /**
     * PELVATOR 공통 계열
     */

    public void loadPelvaTorUrlData(final boolean fAni) {
        ((ApplicationMinovo) mAct.getApplication()).doFacebookEventLogger("lp_view");
        // Drops pending subscriptions from the previous load before starting a new one.
        mCompositeDisposableHelper.clear();

        mCategoryCtrl.getCompleteCategoryItems(new OnComplete<CategoryItem>() {
            @Override
            public void OnComplete(CategoryItem item) {
                // isTest is "Y" only when SERVER_TARGET contains "dev".
                if (Cons.SERVER_TARGET.contains("dev"))
                    mapLpParams.put("isTest", "Y");
                else
                    mapLpParams.put("isTest", "N");

                // For LP only, when the category differs from tempSaveCate, the sort resets to
                // "인기순". That cell is marked selected, every other cell is cleared, and its value
                // becomes the "sort" parameter.
                if(getURLTYPE() == 0 && mapLpParams.get("category") != null && !tempSaveCate.equals(mapLpParams.get("category")) && mSortSelectVo != null && mSortSelectVo.getSortingArr(URLTYPE) != null) {

                    for (int i = 0; i < mSortSelectVo.getSortingArr(URLTYPE).size(); i++) {
                        SortSelectCellVo mSortSelectCellVoTemp = (SortSelectCellVo) mSortSelectVo.getSortingArr(URLTYPE).get(i);

                        if (mSortSelectCellVoTemp.getText().equals("인기순")) {
                            mSortSelectCellVoTemp.setfSelect(true);
                            getmSortSelectCellVo().copy(mSortSelectCellVoTemp);
                            mapLpParams.put("sort", mSortSelectCellVoTemp.getValue());
                        } else {
                            mSortSelectCellVoTemp.setfSelect(false);
                        }
                    }

                }

                String paramUrl = makeParam();

                callUrlParamInPELVATOR = paramUrl;

                // URLTYPE 1 loads SRP and 0 loads LP. Any other value sends no request.
                if(getURLTYPE() == 1) {
                    loadDataUrl(fAni, Cons.SRP_API_URL, mapLpParams);
                    ALog.e("=== URLTYPE_SRP> "+Cons.SRP_API_URL);
                    ((ApplicationMinovo) mAct.getApplication()).doAirBridgeEvent(StandardEventCategory.SEARCH_RESULT_VIEW, "core_view", "srp");
                }else if (getURLTYPE() == 0){
                    loadDataUrl(fAni, Cons.LP_API_URL, mapLpParams);
                    ((ApplicationMinovo) mAct.getApplication()).doAirBridgeEvent(StandardEventCategory.PRODUCT_LIST_VIEW, "core_view", "list");
                }
            }
        });
    }

    public String makeParam() {

        String strValue = "";
        if (mapLpParams != null) {

            // pageIndex counts from 0 but the server's pageNum counts from 1, so index 0 is sent
            // as pageNum 1.
            setParams("pageNum", pageIndex + 1);
            setParams("pageGap", 40);
            setParams("procType", 1);
            // LP takes the tab from the selected sort cell, and SRP always sends tab 0.
            if(URLTYPE == 0){
                setParams("tab",mSortSelectCellVo.getTabType());
            }else if(URLTYPE == 1){
                setParams("tab",0);
            }

            // Falls back to "popular DESC" when no sort has been chosen.
            if (Utils.isEmpty(mapLpParams.get("sort"))) {
                setParams("sort", "popular DESC");
            }

            setParams("device", "AOS");
            setParams("version", getVer());
            setParams("chk_id", adID);

            setParams("isMakeshop", "Y");
            // A failure reading the token or pd is only printed, so the URL is still built without
            // them.
            try {
                setParams("t1", Utils.getTokenValue(mAct));
                setParams("pd", Utils.getDefaultPD(mAct));
            } catch (Exception e) {
                e.printStackTrace();
            }
            // 성인인증
            try {
                // The adult flag is sent as "Y" only for a logged-in user whose stored flag is
                // true. If the lookup throws, mobileAppAdult keeps whatever value the map already
                // held.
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
            // The ad lists are emptied each time the parameters are built, so a new request starts
            // with no ads from the last one.
            arrInfoADListVo.clear();

            if(arrSponsorADListVo==null){
                arrSponsorADListVo = new ArrayList<>();
            }
            arrSponsorADListVo.clear();

            // Drops the last character, the trailing "&" after the final pair, e.g. "?a=1&b=2&"
            // becomes "?a=1&b=2".
            strValue = sb.substring(0, sb.length() - 1);
        }
        return strValue;
    }

    private void loadDataUrl(final boolean fAni, String url, Map<String, String> param) {
        mListener.OnLoadingShow(true);

        // The CPC flags are reset on every load so the new response decides them again.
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
        RxJava2ApiCallHelper.call(ApiHelper.getInstance(mAct).getService(MinovoApiService.class, false).getListGoodWithPost(url, param),
                new RxJava2ApiCallBack<String>() {
                    @Override
                    public void onSuccess(String result) {

                        JSONObject objMainListPage = null;
                        try {
                            objMainListPage = new JSONObject(result);
                            parsing(objMainListPage, fAni);
                        } catch (Exception e) {
                            e.printStackTrace();

                            // A parse failure shows the error page, hides the loading view and is
                            // logged with the URL.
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
                });

    }

    private void parsing(JSONObject object, final boolean fAni) {

        // These lists are emptied before parsing so calls queued for the previous page are not run
        // again.
        if (arrSecondCall == null)
            arrSecondCall = new ArrayList<>();
        arrSecondCall.clear();

        if (arrThirdCall == null)
            arrThirdCall = new ArrayList<>();
        arrThirdCall.clear();

        if (extraCall == null)
            extraCall = new ArrayList<>();
        extraCall.clear();

        // starttime must already hold at least one element.
        starttime[0] = System.currentTimeMillis();
        Observable<ArrayList<Object>> firstObserbable = null;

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

        // Dispose the tasks from an earlier load so a slower, older response cannot overwrite this
        // one.
        if (mainDisTask != null)
            mainDisTask.dispose();

        if (disTask != null)
            disTask.dispose();

        if (firstObserbable != null) {

            // doFinally runs once the first parsing stage ends, on success or error. Only then are
            // the follow-up calls merged, because parsing is what fills extraCall, arrSecondCall
            // and arrThirdCall.
            mainDisTask = firstObserbable.doFinally(
                    () -> {
                        mainDisTask.dispose();


                ALog.e("=== DOFINALLY >> ");
                ArrayList<Observable<JSONObject>> arrAll = new ArrayList<>();
                arrAll.addAll(extraCall);
                arrAll.addAll(arrSecondCall);
                arrAll.addAll(arrThirdCall);

                if (arrAll.size() > 0) {
                    // mergeArrayDelayError subscribes to all follow-up calls at once. Each result
                    // goes to parsingSecond in arrival order, not list order. One failing call
                    // does not stop the others, and the error is reported once after all have
                    // finished.
                    disTask = Observable.mergeArrayDelayError(arrAll.toArray(new Observable[arrAll.size()]))
                            .subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .doFinally(() -> {
                                ALog.e("--- RxJava2ApiCallHelper zipWith Parsing end >> ");
                                disTask.dispose();
                            })
                            .subscribe(resultObj -> {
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
                    // With no follow-up calls, the adapter is refreshed here directly.
                    ALog.e("--OnAdapterReFresh data empty (OnAdapterFirstAllDataChange)");
                    mAdapter.notifyDataSetChanged();
                }
            })
                    .subscribe(
                            result -> {
                                if (getURLTYPE() == 0 && mLpListMiseVo != null && mLpListMiseVo.isMisecellsEnable()) {
                                    String cate = mapLpParams.get("category");
                                    // A mise category layer is made only for a category code of 8
                                    // or more characters.
                                    if (cate != null && !Utils.isEmpty(cate) && cate.length() >= 8) {
                                        ListSpecVo.CategoryLayer missCategoryLayer = new ListSpecVo.CategoryLayer(cate, mLpListMiseVo.getCateName(), true);
                                        mListCateMapVo.setMiseCategory(missCategoryLayer);
                                        setMiseCateSelect(missCategoryLayer);
                                    }
                                    setLpTitle(mCategoryVo);
                                }
                                // The adapter is refreshed and the loading view hidden before the
                                // listener receives the first-page data. Scroll position then goes
                                // back to 0.
                                mAdapter.notifyDataSetChanged();
                                mListener.OnLoadingShow(false);

                                // Rounds down to the first page of a five-page block, e.g.
                                // pageIndex 7 gives 5 and pageIndex 4 gives 0. The check below
                                // keeps it at 0 or more.
                                pageStartIndex = (pageIndex / 5) * 5;//기여도
                                Utils.Print("pageStartIndex "+pageStartIndex + " pageIndex "+ pageIndex);
                                if (pageStartIndex < 0)
                                    pageStartIndex = 0;

                                mListener.OnAdapterFirstAllDataChange(result, fAni);
                                ScrollY = 0;
                            },
                            e -> {
                                e.printStackTrace();
                                showErrorPage();
                                ErrorLogSend.getInstance(mAct).Send("LIST_DATA", "parsing error>", e);
                            }
                    );
        }
    }

    private void setLpTitle(CategoryItem.CategoryVo mCategoryVo) {

        // At level 3 the name comes from the field. Otherwise it comes from the argument.
        if (this.mCategoryVo.getLv() == 3) {
            mListener.OnSetGnbCateName(this.mCategoryVo.getNm());
        } else {
            mListener.OnSetGnbCateName(mCategoryVo.getNm());
        }
    }
}
