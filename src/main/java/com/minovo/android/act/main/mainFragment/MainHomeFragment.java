/*
 * Home tab of the main screen: it builds a scrolling feed from one main-page JSON document, shows
 * popups, and then fills in sections that arrive later. On start it tries the cached file first
 * and falls back to the network. The text then goes through settingViewData, which adds each
 * section to mAppMainData through addAppMainData in display order; dataEndLogic then hands that
 * list to the adapter and decides which popups appear. Subscription, personal-banner, footer-ad
 * and related-goods requests run on their own and edit the adapter's live list, each finding its
 * place by searching for marker item types. popupcount, fWebDataLoad and the login-id snapshot are
 * shared between the lifecycle callbacks and reload.
 */
package com.minovo.android.act.main.mainFragment;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Handler;
import android.util.Pair;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.Toast;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import co.ab180.airbridge.event.StandardEventCategory;

import com.minovo.android.AppLog;
import com.minovo.android.ApplicationMinovo;
import com.minovo.android.R;
import com.minovo.android.act.main.MainActivity;
import com.minovo.android.adapter.HomeFragmentAdapter;
import com.minovo.android.browser.dialog.MainEclubDailog;
import com.minovo.android.browser.dialog.SettingsDialog;
import com.minovo.android.browser.tuto.MainTutorialDailog;
import com.minovo.android.browser.utils.TokenManager;
import com.minovo.android.extend.BaseRecyclerFragment;
import com.minovo.android.extend.activity.BaseActivity;
import app.main.activity.MinovoBaseActivity;
import com.minovo.android.listener.OnComplete;
import com.minovo.android.listener.ZzimTokenListener;
import com.minovo.android.subscription.vo.SubscriptListData;
import com.minovo.android.util.RsaCipher;
import com.minovo.android.util.DisposableHolder;
import com.minovo.android.util.Cons;
import com.minovo.android.util.ErrorLogSend;
import com.minovo.android.util.SharedPrefManager;
import com.minovo.android.util.ShopLogoMap;
import com.minovo.android.util.Utils;
import com.minovo.android.util.ZzimListData;
import com.minovo.android.util.db.DataBaseUse;
import com.minovo.android.util.retrofit.ApiHelper;
import com.minovo.android.util.retrofit.ApiHelperNotUsedContext;
import com.minovo.android.util.retrofit.RxJava2ApiCallBack;
import com.minovo.android.util.retrofit.RxJava2ApiCallHelper;
import com.minovo.android.util.retrofit.interfaces.MinovoApiCallService;
import com.minovo.android.util.retrofit.interfaces.MinovoApiService;
import com.minovo.android.views.DimPopupDialog;
import com.minovo.android.views.WrapContentGridLayoutManager;
import com.minovo.android.vo.ADGoodsVo;
import com.minovo.android.vo.BrandNewCarVo;
import com.minovo.android.vo.DealGoodsVo;
import com.minovo.android.vo.ErrorPageVo;
import com.minovo.android.vo.FooterVo;
import com.minovo.android.vo.LogoMainVo;
import com.minovo.android.vo.MainADPagerCellVo;
import com.minovo.android.vo.MainADPagerVo;
import com.minovo.android.vo.MainCateVo;
import com.minovo.android.vo.MainDefaultVo;
import com.minovo.android.vo.MainEclubBannerVo;
import com.minovo.android.vo.MainPersonalVo;
import com.minovo.android.vo.MainPlanScrollVo;
import com.minovo.android.vo.MainRecommandGoodsTitleVo;
import com.minovo.android.vo.RecentDBVo;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import io.reactivex.Observable;

import java.io.File;
import java.io.FileInputStream;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collection;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.Random;
import java.util.Set;

import org.json.JSONArray;
import org.json.JSONObject;

import retrofit2.HttpException;

public class MainHomeFragment extends BaseRecyclerFragment implements SwipeRefreshLayout.OnRefreshListener, HomeFragmentAdapter.OnMainFragmentDataUpdate {
    /**
     * The key of the category-bar array. Its presence decides three things: whether the response
     * is written to the cache, whether the saved fallback file is read instead, and whether a
     * MainCateVo row is added.
     */
    String CATEBAR_PARSING_PARAMKEY = "main_catebar";

    /** The step data source, set by the Hilt component (injectMainHomeFragment). */
    public com.minovo.android.usecase.stepper.StepDataSource stepCounter;
    /**
     * The span count comes from R.integer.home_grid_num. The span lookup set in onCreateView makes
     * most rows span the full width.
     */
    public WrapContentGridLayoutManager mGrid;
    /**
     * Popups for the daily dim-event popup, from dimEventPopup entries whose SORT is not "5".
     * showDimPopup picks one at random.
     */
    ArrayList<ADGoodsVo> arrDimAd;
    /**
     * Popups from dimEventPopup entries with SORT "5". dataEndLogic shows one at random while the
     * FIRSTPOPUP preference is still true.
     */
    ArrayList<ADGoodsVo> arrDimFirstAd;
    /**
     * Shop logos, rebuilt on every settingViewData. Deals and fixed items get their logo image
     * from the first entry whose shop code matches.
     */
    ArrayList<LogoMainVo> logo;
    /**
     * Category code prefixes, filled from a preference value split on ';'. When the list is empty,
     * both isMyCategory overloads accept every item.
     */
    ArrayList<String> strPersonals;
    View root;
    int indexFooterAd;
    RecentDBVo tempRecentDBVo = null;

    HomeFragmentAdapter mAdapter;
    /**
     * The staging list for one build. settingViewData clears it first and appends sections in
     * display order; dataEndLogic passes it to the adapter and then clears it.
     */
    ArrayList<Object> mAppMainData = new ArrayList<Object>(); //handler를 위한 백업용 리스트
    /**
     * One entry per section name. Lists are stored as a fresh ArrayList copy, so clearing the
     * source list afterwards (settingViewData clears arrMainData) does not empty the stored value.
     */
    HashMap<String, Object> mMapAppBackup = new HashMap<>();
    /**
     * Page size for subscription requests. It is sent as "size", and addSubscribeDatas uses it to
     * decide when the last page has been reached.
     */
    int MAX_CALL_SUBSCIPTIONLIST = 200;

    /**
     * Login id snapshot, taken in onCreateView and onPause. onResume compares it with the current
     * id and reloads the whole feed when they differ.
     */
    String currentLoginId = "$$";
    /**
     * True from onCreateView until the first onPause. While it is set, onResume skips the
     * login-change and subscription checks, so the resume that follows view creation does not
     * trigger a second load.
     */
    boolean isCreateview = false;

    /** Cars per page of the used-car pager (a 2 x 2 grid). */
    public static final int RECOMMEND_SPAN = 4;
    /** Goods per page of the related-goods pager (3 columns, 2 rows). */
    public static final int bestGoodsCount = 6;

    /**
     * The "gascreen" argument is read back in onCreate as the screen name for tracking. "id" is
     * stored for callers that read the arguments.
     */
    public static MainHomeFragment newInstance(int id, String gaSreen) {
        MainHomeFragment fragment = new MainHomeFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("id", id);
        bundle.putString("gascreen", gaSreen);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Scroll tracking in onScrolled sums dy from this zero, so a fresh fragment treats itself
        // as being at the top.
        ScrollY = 0;
        // A tracking failure, such as a missing argument or a different Application type, is
        // swallowed so that creation still completes.
        try {
            ((ApplicationMinovo) getActivity().getApplication()).doTracker(getActivity(), getArguments().getString("gascreen"));
        } catch (Exception ex) {

        }

    }


    /**
     * True while the main-data request is in flight. reload returns at once while it is set, so a
     * pull-to-refresh cannot start a second request.
     */
    boolean fWebDataLoad = false;
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        root = inflater.inflate(R.layout.frag_recycle, container, false);
        fWebDataLoad = false;

        isCreateview = true;
        // All three animations are loaded per view. fade-in is used when the list first appears;
        // the floating pair runs as the banner is shown and hidden.
        animFadein = AnimationUtils.loadAnimation(getActivity(), R.anim.activity_fade_in);
        animFadeinFloating = AnimationUtils.loadAnimation(getActivity(), R.anim.floating_fade_in);
        animFadeoutFloating = AnimationUtils.loadAnimation(getActivity(), R.anim.floating_fade_out);

        iv_mainfragment_top = root.findViewById(R.id.iv_mainfragment_top);
        iv_mainfragment_top.setOnClickListener(this);

        tvLoading = root.findViewById(R.id.common_loading);
        ivFloatingBanner = (ImageView) root.findViewById(R.id.iv_common_banner);
        ivFloatingBanner.setOnClickListener(this);

        mSwipeRefreshLayout = (SwipeRefreshLayout) root.findViewById(R.id.common_refresh);
        mSwipeRefreshLayout.setColorSchemeResources(R.color.tab_select);
        mSwipeRefreshLayout.setOnRefreshListener(this);

        mGrid = new WrapContentGridLayoutManager(getActivity(), getResources().getInteger(R.integer.home_grid_num));
        mRecycler = (RecyclerView) root.findViewById(R.id.common_recycler);
        // Keeps up to 20 off-screen item views bound, so that scrolling back over the mixed row
        // types does not rebind them.
        mRecycler.setItemViewCacheSize(20);
        mRecycler.setDrawingCacheEnabled(true);
        mRecycler.setDrawingCacheQuality(View.DRAWING_CACHE_QUALITY_HIGH);
        mRecycler.setLayoutManager(mGrid);

        // The cast of requireActivity to MainActivity fails with ClassCastException if this
        // fragment is hosted by any other activity. The onScrolled listener below makes the same
        // assumption.
        mAdapter = new HomeFragmentAdapter((MinovoBaseActivity) getActivity(), ((MainActivity) requireActivity()).blockViewPager);
        mAdapter.setOnMainFragmentDataUpdate(this);
        // Starts with no data. The real list is set in dataEndLogic or showErrorPage.
        mAdapter.setData(null, mRecycler);

        mRecycler.setAdapter(mAdapter);
        // Taken here so that onResume can tell whether the user logged in or out while the tab was
        // away.
        currentLoginId = strMinovoID();
        mRecycler.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                // ScrollY is the running sum of dy, so it is back to 0 only when the list returns
                // to the very top. For example, +300 followed by -300 gives 0 and hides the top
                // button.
                ScrollY += dy;
                if (ScrollY == 0) {
                    iv_mainfragment_top.setVisibility(View.GONE);
                    // Swipe-to-refresh is only switched here, at the top. It is left off while the
                    // activity's app bar is collapsed, so that a pull gesture in that state does
                    // not start a reload.
                    MainActivity mainActivity = (MainActivity) requireActivity();
                    if (mainActivity.isAppBarCollapsed == true) {
                        mSwipeRefreshLayout.setEnabled(false);
                    } else {
                        mSwipeRefreshLayout.setEnabled(true);
                    }

                } else {
                    iv_mainfragment_top.setVisibility(View.VISIBLE);
                }

                ((MainActivity) requireActivity()).bottomviewSetY(ScrollY, iv_mainfragment_top, dy);
                ((MainActivity) requireActivity()).bottomviewSetY(ScrollY, ivFloatingBanner, dy);

                // The floating banner only reacts when an ad is assigned. Fading out is skipped
                // when the banner is already GONE, so the fade-out animation runs once per hide
                // and not on every scroll event.
                if (mFloatingBanner != null) {
                    if (ScrollY == 0) {
                        ivFloatingBanner.setVisibility(View.VISIBLE);
                        ivFloatingBanner.startAnimation(animFadeinFloating);
                    } else {
                        if (ivFloatingBanner.getVisibility() != View.GONE) {
                            ivFloatingBanner.setVisibility(View.GONE);
                            ivFloatingBanner.startAnimation(animFadeoutFloating);
                        }
                    }
                }
                super.onScrolled(recyclerView, dx, dy);
            }//onScrolled
        });

        //헤더 푸터 전체 Grid사용하게 하기
        mGrid.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int i) {

                // View types 5 and 20 take one column each. Every other type, -200 included, takes
                // trend_pickup_group_footer_num columns, which lets headers and footers span the
                // row.
                int ty = mAdapter.getItemViewType(i);
                switch (ty) {
                    case -200:
                        return getResources().getInteger(R.integer.trend_pickup_group_footer_num);
                    case 5:
                    case 20:
                        return 1;
                    default:
                        return getResources().getInteger(R.integer.trend_pickup_group_footer_num);
                }
            }
        });

        //fAni의미:트렌디 카테고리 변경시 또는 refresh시는 false이고 최초로 초기화 되는 것이면 true
        mSwipeRefreshLayout.setVisibility(View.GONE);
        // The list stays hidden behind the loading view until dataEndLogic or showErrorPage makes
        // it visible again.
        tvLoading.setVisibility(View.VISIBLE);
        // fAni decides whether dataEndLogic plays the fade-in. reload and the broadcast receiver
        // set it to false before rebuilding.
        fAni = true;
        // Fetches the token, then runs zzimListUrlMake with the ids it returns. When that
        // completes, the adapter rebinds so the rows can show the loaded state. A token error is
        // ignored, and the feed still loads.
        TokenManager.getInstance((MinovoBaseActivity) getActivity()).getToken(mShared.getIDValue(),new TokenManager.onTokenManager(){
            @Override
            public void onTokenManager_getTokenValue(String deviceId, String strMinovoId, String ref) {
                zzimListUrlMake(strMinovoId, deviceId, new ZzimTokenListener() {
                    @Override
                    public void onOk() {
                        //로그인 찜목록 set 끝
                        mAdapter.notifyDataSetChanged();
                    }
                });
            }

            @Override
            public void onTokenManager_getTokenValueError(String deviceId, String strMinovoId, int errorType) {}
        });
        // Picks the main-document URL. A "dev" server target replaces it with a fixed page under
        // BASE_URL.
        mUrl = Cons.FRAGMENT_MAIN_LIST_URL;
        if(Cons.SERVER_TARGET.equals("dev")){
            mUrl = Cons.BASE_URL +"/http/appMainMake_2022.jsp";
        }

        // 캐시가 있으면 먼저 캐시로 화면 구성, 없으면 통신
        mCompositeDisposableHelper.add(
                Utils.inputStreamData(((ApplicationMinovo) getActivity().getApplication()).cacheDir, "appMainMake")
                        .subscribe(buffer -> {
                                    // A non-null buffer from cacheDir is drawn at once with no
                                    // network call. A null buffer or a read error both fall
                                    // through to getData.
                                    if (buffer != null) {
                                        initiallizeViewDataWithTopView(buffer.array(),mGrid);
                                    } else {
                                        getData(mUrl);
                                    }
                                },
                                throwable -> {
                                    getData(mUrl);
                                })
        );

        // A new receiver is created for each view, registered on the activity, and unregistered in
        // onDestroyView.
        broadcast = new MainHomeFragmentBroadCast();

        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("PER39458SJZ");
        getActivity().registerReceiver(broadcast, intentFilter);
        return root;
    }/////////////////////// ===== ===== ===== onCreateView ===== ===== ===== /////////////////////////

    @Override
    public void getData(String url) {
        super.getData(url);
        Utils.Print("MainHomeFragment getData " + url);
        // Does nothing once the fragment's UI is no longer active, so no request starts for a
        // detached view.
        if (false == isFragmentUIActive()) return;

        // Set before subscribing, so a reload that arrives during the request is ignored until a
        // callback clears it.
        fWebDataLoad = true;
        Observable<String> observable = ApiHelper.getInstance(getContext())
                .getService(MinovoApiService.class, true).getStringResponse(url);
        mCompositeDisposableHelper.add(RxJava2ApiCallHelper.call(observable, new RxJava2ApiCallBack<String>() {
            @Override
            public void onSuccess(String response) {
                // The callback can arrive after the view is gone. The guard stops it from touching
                // views that have been torn down.
                if (false == isFragmentUIActive()) return;

                fWebDataLoad = false;
                Utils.Print("MainHomeFragment getDatas result  " + response);
                try {
                    // Any parse failure is logged to the error service and the refresh spinner is
                    // stopped. The existing list stays on screen.
                    initiallizeViewDataWithTopView(response.getBytes(), mGrid);
                } catch (Exception ex) {
                    ErrorLogSend.getInstance(getActivity()).Send("DATA_APPMAINMAKE", "\ud30c\uc2f1 \uc624\ub958 " + ex.getMessage());
                    ex.printStackTrace();
                    mSwipeRefreshLayout.setRefreshing(false);
                }
            }

            @Override
            public void onFailed(Throwable throwable) {
                if (false == isFragmentUIActive()) return;

                ErrorLogSend.getInstance(getActivity()).Send("DATA_APPMAINMAKE", "\uc811\uc18d \uc624\ub958", throwable);
                if (Cons.SERVER_TARGET.equals("dev")) {
                    Toast.makeText(getActivity(), "\uba54\uc778\ub370\uc774\ud130 \uc774\uc0c1", Toast.LENGTH_SHORT).show();
                }
                // For HTTP errors, the status code goes to Utils.healthcheck. Other failures such
                // as timeouts skip that step.
                if (throwable instanceof HttpException) {
                    Utils.healthcheck((MinovoBaseActivity) getActivity(), ((HttpException) throwable).code());
                }
                // The fallback reads cacheSaveDir, not the cacheDir used at startup. If that file
                // is missing or cannot be read, the error page replaces the list.
                fWebDataLoad = false;
                // 통신 실패 시 저장된 캐시로 대체, 캐시도 없으면 에러 페이지
                mCompositeDisposableHelper.add(
                        Utils.inputStreamData(((ApplicationMinovo) getActivity().getApplication()).cacheSaveDir, "appMainMake")
                                .subscribe(buffer -> initiallizeViewDataWithTopView(buffer.array(), mGrid),
                                        error -> showErrorPage())
                );
                mSwipeRefreshLayout.setRefreshing(false);
            }
        }));
        // mUrl is stored after the request starts. The broadcast receiver reuses it when its cache
        // read comes back empty.
        this.mUrl = url;
    }

    /**
     * Returns true when no prefixes are stored or the item has no category. Part 2 items match
     * when any social category code starts with any stored prefix; other parts test their own
     * category. For example, prefixes ["10","2030"] and category "1020" give true. A part-2 item
     * with a null social list gives false.
     */
    boolean isMyCategory(MainDefaultVo item) {
        if (strPersonals == null || strPersonals.size() == 0) {
            return true;
        } else {
            if (Utils.isEmpty(item.getCategory()))
                return true;

            if (item.getPart() == 2) {//소셜
                if (item.getSocialcatelist() != null) {
                    for (int i = 0; i < strPersonals.size(); i++) {
                        for (int j = 0; j < item.getSocialcatelist().size(); j++) {
                            if (item.getSocialcatelist().get(j).get_ca_code().startsWith(strPersonals.get(i)))
                                return true;
                        }
                    }
                }
            } else {//일반
                for (int i = 0; i < strPersonals.size(); i++) {
                    if(item.getCategory() != null) {
                        if(item.getCategory().startsWith(strPersonals.get(i)))
                            return true;
                    }
                }
            }
            return false;
        }
    }

    /**
     * Same prefix rule for deals, on ca_code. An empty ca_code always passes. With prefixes
     * ["10"], a deal with ca_code "2001" is filtered out.
     */
    boolean isMyCategory(DealGoodsVo item ) {
        if(strPersonals == null || strPersonals.size() == 0) {//넘어온게 없으면 전체 요청
            return true;
        } else {
            if(Utils.isEmpty(item.ca_code))
                return true;

            for (int i = 0; i < strPersonals.size(); i++) {
                if(item.ca_code != null)
                    if(item.ca_code.startsWith(strPersonals.get(i)))
                        return true;
            }
            return false;
        }
    }

    @Override
    public void settingViewData(String result) {
        mAppMainData.clear();
        mMapAppBackup.clear();
        JSONObject json = null;
        try {
            json = new JSONObject(result);

            // Only a response that carries the category bar overwrites the cache, so a partial or
            // broken document never replaces a good cached one.
            if (json.has(CATEBAR_PARSING_PARAMKEY)) {
                mCompositeDisposableHelper.add(
                        Utils.outputStreamData(((ApplicationMinovo) getActivity().getApplication()).cacheDir, "appMainMake", result)
                                .subscribe(success -> {
                                }, error -> {
                                        })
                );
            }

            // dimEventPopup이 없으면 예외로 로그를 남긴다
            if (!json.has("dimEventPopup")) {
                // On a missing key, get throws JSONException, which the catch below prints. json
                // was already assigned before the throw, so the rest of the method still works
                // with it.
                json.get("dimEventPopup");
            }
        } catch (Exception ex) {
            ex.printStackTrace();
            Utils.Print("catebar401 ex exception " + ex.toString());
        }

        // Falls back to the saved file in cacheSaveDir when parsing failed or the category bar is
        // absent. If that file does not exist, a parsed json without the category bar is still
        // used as is.
        if (json == null || !json.has(CATEBAR_PARSING_PARAMKEY)) {
            try {
                File file = new File(((ApplicationMinovo) getActivity().getApplication()).cacheSaveDir, "appMainMake");
                if (file.exists()) {
                    FileInputStream fis = new FileInputStream(file);
                    // The buffer is sized to the file length and filled with one read call. A file
                    // over Integer.MAX_VALUE bytes would overflow the cast.
                    byte[] buffer = new byte[(int) file.length()];
                    fis.read(buffer);
                    fis.close();
                    json = new JSONObject(new String(buffer));
                }
            } catch (Exception ex) {
            }

            if (json == null) {
                showErrorPage();
                return;
            }
        }


        // The list is kept and cleared, not replaced. Clearing leaves no logos from the previous
        // document when the new one has none.
        if (logo == null)
            logo = new ArrayList<>();
        else
            logo.clear();


        //로고
        try {
            // shopimage_preurl is read with getString. If it is missing, the JSONException skips
            // every logo, and deals and fixed items then get no logo.
            if (json.has("shopMainLogo.json")) {
                JSONArray shopMainLogo = json.getJSONArray("shopMainLogo.json");
                String image_preurl = json.getString("shopimage_preurl");

                //로고
                ShopLogoMap.getInstance(shopMainLogo);
                for (int i = 0; i < shopMainLogo.length(); i++) {
                    logo.add(new LogoMainVo(shopMainLogo.getJSONObject(i), image_preurl));
                }
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }

        try {
            //중간메인배너
            if (json.has("mainBanner.json") &&
                    json.optJSONArray("mainBanner.json") != null && json.optJSONArray("mainBanner.json").length() > 0) {
                // Added first, so when the document has the array the banner pager is the first
                // row.
                addAppMainData("MainADPagerVo", new MainADPagerVo((MinovoBaseActivity) getActivity(), json.optJSONArray("mainBanner.json")));
            }
        } catch (Exception ex) {
            ex.printStackTrace();
            Utils.Print("mainBanner ex exception " + ex.toString());
        }

        //메인카테고리
        try {
            //main_catebar
            if (json.has(CATEBAR_PARSING_PARAMKEY) &&
                    json.optJSONArray(CATEBAR_PARSING_PARAMKEY) != null && json.optJSONArray(CATEBAR_PARSING_PARAMKEY).length() > 0) {
                addAppMainData("MainCateVo", new MainCateVo(json.optJSONArray(CATEBAR_PARSING_PARAMKEY)));
            }
        } catch (Exception ex) {
            ex.printStackTrace();
            Utils.Print("catebar401 ex exception " + ex.toString());
        }

        // 신차
        try
        {
            if(json.has("new_car"))
            {
                JSONObject carListAll = null;
                // Any missing level (new_car, listAll, data, carList) causes a
                // NullPointerException, which the catch turns into a log line. The section is then
                // skipped.
                carListAll = (JSONObject) json.optJSONObject("new_car").optJSONObject("listAll").optJSONObject("data");


                JSONObject newCarObj = json.optJSONObject("new_car");
                // Logged-out users get the new-car row in the list. For logged-in users it is only
                // stored in mMapAppBackup and not added to the list.
                if (!TokenManager.getInstance((MinovoBaseActivity) mContext).isLogin()) {

                    addAppMainData("BrandNewCarVo", new BrandNewCarVo(newCarObj.optString("title"), newCarObj.optString("link"), carListAll.optJSONArray("carList").toString(), newCarObj.optJSONObject("ad"), newCarObj.optString("bridge"), newCarObj.optString("freetoken")));
                    Utils.Print("new_car init " + carListAll.getJSONArray("carList").toString());

                } else {

                    mMapAppBackup.put("BrandNewCarVo", new BrandNewCarVo(newCarObj.optString("title"), newCarObj.optString("link"), carListAll.optJSONArray("carList").toString(), newCarObj.optJSONObject("ad"), newCarObj.optString("bridge"), newCarObj.optString("freetoken")));
                }
            }

        }catch (Exception ex){
            Utils.Print("new_car ex exception " + ex.toString());
        }


        //setpersonal -> 리스트타이틀
        try {
            // Without setpersonal, the two personal preference keys are removed. This runs before
            // strPersonals is rebuilt from the first key, so in that case the goods filter accepts
            // all categories.
            if(json.has("setpersonal")) {
                addAppMainData("MainRecommandGoodsTitleVo", new MainRecommandGoodsTitleVo(json.getJSONObject("setpersonal")));
            }else{
                mShared.removeKey("3984UIJKFDLKA");
                mShared.removeKey("495KLSJCMLA");
            }
        } catch (Exception ex) {
            ex.printStackTrace();
            Utils.Print("setpersonal ex exception " + ex.toString());
        }

        //중간배너 배열 shuffle
        ArrayList<MainADPagerCellVo> middle_banner = new ArrayList<>();
        ArrayList<Integer> middle_banner_fixlocation = new ArrayList<>();
        //중간배너
        try {
            // Positions are 1-based, separated by ';', and empty pieces are skipped. For example
            // "5;;12;" gives [5, 12]. A non-numeric piece throws, and the middle banners are then
            // not read.
            if (json.has("middle_banner_fixlocation")) {
                //middle_banner_fixlocation
                String banner_fixLocation = json.getString("middle_banner_fixlocation");
                String[] arr_fixlocation = banner_fixLocation.split(";");
                for (int i = 0; i < arr_fixlocation.length; i++) {
                    if (Utils.isEmpty(arr_fixlocation[i]))
                        continue;
                    middle_banner_fixlocation.add(Integer.parseInt(arr_fixlocation[i]));
                }

                // Middle banners are read only when fix locations exist. Without positions they
                // could not be placed.
                if (json.has("middle_banner.json")) {
                    JSONArray mainBanner = json.optJSONArray("middle_banner.json");
                    if (mainBanner != null && mainBanner.length() > 0) {
                        for (int i = 0; i < mainBanner.length(); i++) {
                            // Each banner image URL is fetched once with a GET and the body is
                            // thrown away. These calls are not added to
                            // mCompositeDisposableHelper, so they are not cancelled with the
                            // fragment.
                            MainADPagerCellVo cellVo = new MainADPagerCellVo(mainBanner.getJSONObject(i));
                            middle_banner.add(cellVo);
                            //미리 캐쉬하기
                            RxJava2ApiCallHelper.call(
                                    ApiHelperNotUsedContext.getServiceDoNotContext(
                                            MinovoApiCallService.class, false).getStringResponseGetUTF8(cellVo.IMG1),
                                    new RxJava2ApiCallBack<String>() {
                                        @Override
                                        public void onSuccess(String s) {
                                        }

                                        @Override
                                        public void onFailed(Throwable throwable) {
                                            Utils.Print(throwable.toString());
                                        }
                                    });
                        }
                    }
                }
            }
        } catch (Exception ex) {
            ex.printStackTrace();
            Utils.Print("middle_banner_fixlocation ex exception " + ex.toString());
        }

        // Rebuilt on every load, so a change to the stored prefixes applies to the next build.
        if(strPersonals == null){
            strPersonals = new ArrayList<>();
        }
        strPersonals.clear();
        String myPersonals = mShared.getStringValue("3984UIJKFDLKA", "");
        if (!Utils.isEmpty(myPersonals)) {
            Collections.addAll(strPersonals, myPersonals.split(";"));
        }

        try{
            ArrayList<DealGoodsVo> arrDeal = new ArrayList<>();
            JSONArray arrDealJSON = null;
            // Deals are optional. Only deals that pass isMyCategory are kept, each with the deal
            // image of the first logo whose shop code matches.
            if (json.has("main_deal") && json.optJSONArray("main_deal") != null)//딜은 있을수도, 없을수도있는 옵션
            {
                //딜이 있는 경우에만 카테고리에 해당하는 아이만 초기화 해서
                arrDealJSON = json.getJSONArray("main_deal");
                try{
                    int size = arrDealJSON.length();

                    for(int i = 0 ; i < size ; i++) {
                        DealGoodsVo item = new DealGoodsVo(arrDealJSON.getJSONObject(i));
                        if(isMyCategory(item)) {
                            for(int j = 0 ; j < logo.size() ; j++) {
                                if(item.shopcode ==  logo.get(j).getShopcode()) {
                                    item.smalllogo = logo.get(j).getDealImage();
                                    break;
                                }
                            }
                            arrDeal.add(item);
                        }
                    }
                }catch (Exception ex){
                    ex.printStackTrace();
                }
            }
            ArrayList<Object> arrFix = new ArrayList<Object>();
            int deedCnt = 0;
            // deedCnt counts fixed items placed at position 60 or earlier. It reduces how many
            // deals fit into the first 60 slots.
            if (json.has("mobile_mainlistfix.json")) {
                //메인 faq
                deedCnt = setDefaultArrayData(json.getJSONObject("mobile_mainlistfix.json").getJSONArray("MainJsonfix"), arrFix,false);
            }

            //레이어 리스트
            ArrayList<Object> arrMainData = new ArrayList<>();
            //메인 딜
            if (arrDeal.isEmpty() == false) {
                // Keeps deals 0 to 59 - deedCnt. For example, deedCnt 0 keeps 60 deals and deedCnt
                // 3 keeps 57. When deedCnt is 60 or more, no deals are kept.
                for (int i = 0; i < arrDeal.size(); i++) {
                    if (i < 60 - deedCnt) // 60 - fix수량, 예)3건 fix라면 57건만 falg들어가야 한다.
                    {
                        arrMainData.add(arrDeal.get(i));
                    }
                }
            }

            // Each fixed item goes to index fix_location when the list is longer than that, and
            // otherwise to the end. Items past 60 are dropped. Inserts run in arrFix order, so an
            // earlier insert pushes later rows down. For example, with 57 deals, fix 10 lands at
            // index 10 and fix 70 is discarded. Plan scrollers skip the category filter.
            for (int i = 0; i < arrFix.size(); i++) {
                if(arrFix.get(i) instanceof  MainDefaultVo) {
                    MainDefaultVo tvo = (MainDefaultVo) arrFix.get(i);
                    if (isMyCategory(tvo) && tvo.getFix_location() <= 60) {
                        if (arrMainData.size() > tvo.getFix_location())
                            arrMainData.add(tvo.getFix_location(), tvo);
                        else
                            arrMainData.add(tvo);
                    }
                }else if (arrFix.get(i) instanceof  MainPlanScrollVo) {
                    MainPlanScrollVo tvo = (MainPlanScrollVo) arrFix.get(i);
                    if (tvo.getFix_location() <= 60) {
                        if (arrMainData.size() > tvo.getFix_location())
                            arrMainData.add(tvo.getFix_location(), tvo);
                        else
                            arrMainData.add(tvo);
                    }
                }

            }
            // Seeded from nanoTime, so the banners come in a new order on each build.
            if(middle_banner.size() > 0){
                long seed = System.nanoTime();
                Collections.shuffle(middle_banner, new Random(seed));
            }
            for (int i = 0; i < middle_banner_fixlocation.size(); i++) {
                // The i-th shuffled banner goes to index location - 1, capped at the list size.
                // For example, location 1 goes to index 0, and location 100 in a 40-row list is
                // appended. Extra banners, or extra locations, are ignored.
                if (i < middle_banner.size())
                    arrMainData.add(Math.min(middle_banner_fixlocation.get(i) - 1, arrMainData.size()), middle_banner.get(i));
            }

            // The whole goods block is added as one section. addAppMainData copies it first, so
            // the clear below does not empty mAppMainData or the backup.
            addAppMainData("MainGoods", arrMainData);
            arrMainData.clear();
            arrDeal.clear();
            arrFix.clear();
        }catch (Exception ex){
            ex.printStackTrace();
        }
        // These three requests start before the list reaches the adapter. Their callbacks insert
        // rows into the adapter's data by searching for marker types, so they depend on
        // dataEndLogic having already run.
        String subscribe_sort = SharedPrefManager.getInstance(getActivity()).getStringValue("main_subscribe_sort", "1");
        callSubscribeDatas(subscribe_sort);

        callPersonalDatas();
        //마지막으로 오프라인 푸터배너
        callFooterAd();
        // The footer row comes last. callFooterAd, callPersonalDatas and later inserts use it, or
        // the rows before it, as an anchor.
        addAppMainData("FooterVo", new FooterVo());
//          디엠기존팝업
        try {
            // Each load rebuilds both popup lists. When dimEventPopup is missing, the lists from
            // the previous load are kept.
            if (json.has("dimEventPopup")) {
                JSONArray arr_pop = json.getJSONArray("dimEventPopup");
                if (arrDimAd == null) {
                    arrDimAd = new ArrayList<>();
                } else {
                    arrDimAd.clear();
                }

                if (arrDimFirstAd == null) {
                    arrDimFirstAd = new ArrayList<>();
                } else {
                    arrDimFirstAd.clear();
                }

                for (int i = 0; i < arr_pop.length(); i++) {
                    ADGoodsVo ad = new ADGoodsVo(arr_pop.getJSONObject(i));
                    if (ad.SORT.equals("5")) {//SORT 5는 가장먼저 노출되는 팝업
                        arrDimFirstAd.add(ad);
                    } else {
                        arrDimAd.add(ad);
                    }
                }
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        //컨텐츠 처리가 모두 끝나고 최 마지막에 불려지도록 예외처리가 되야한다.////
        dataEndLogic();

    }//setting func

    //init
    private int setDefaultArrayData(JSONArray jarr_goods, ArrayList<Object> arrMainData,boolean isShuffle) {
        // Turns fixed-list rows into feed items and returns how many of them sit at position 60 or
        // earlier. Rows whose part is "Q" are left out of the first pass and grouped into plan
        // scrollers by position in the second pass. In shuffle mode only isMyCategory decides;
        // otherwise part must not be -1 and show_yn must be set.
        int deed_cnt = 0;
        try {
            for (int i = 0; i < jarr_goods.length(); i++) {
                JSONObject item = jarr_goods.getJSONObject(i);
                if (Utils.getData(item, "part").equals("Q")) {
                    continue;//플랜시작태그
                }

                MainDefaultVo mainDefaultVo = new MainDefaultVo(item);
                //isShuffle이 true인 경우는 shuffle시에만 사용하는 타입이고, false는 평소 불리는 로직.
                if ((isShuffle && isMyCategory(mainDefaultVo) ) || (!isShuffle && mainDefaultVo.getPart() != -1 && mainDefaultVo.isShow_yn()) ) {
                    //쇼핑몰 로고
                    for (int j = 0; j < logo.size(); j++) {
                        // Attaches logo URL and name from the first logo whose shop code equals
                        // the item's shop code. Without a match, both stay unset.
                        if (mainDefaultVo.getShopcode().equals(logo.get(j).getShop())) {
                            mainDefaultVo.setShopcode_url(logo.get(j).getImg());
                            mainDefaultVo.setShopcode_name(logo.get(j).getName());
                            break;
                        }
                    }
                    mainDefaultVo.setfSquare(isShuffle);
                    // setfSquare gets the shuffle flag, so items built in shuffle mode carry that
                    // flag to the adapter.
                    arrMainData.add(mainDefaultVo);
                    if (mainDefaultVo.getFix_location() <= 60)//60 - fix수량, 예)3건 fix라면 57건만 falg들어가야 한다
                        deed_cnt++;
                }
            }

            //plan Alist 슬라이더 지원
            HashMap<Integer, JSONArray> PlanListMap = new HashMap<>();
            // Groups "Q" rows under fix_location - 1. For example, two rows with fix_location "5"
            // share key 4. Rows with an empty location are dropped.
            for (int i = 0; i < jarr_goods.length(); i++) {
                JSONObject item = jarr_goods.getJSONObject(i);
                if (Utils.getData(item, "part").equals("Q")) {
                    String key_location = Utils.getData(item, "fix_location");
                    if (Utils.isEmpty(key_location) == false) {
                        int location = Integer.parseInt(key_location) - 1;
                        if (PlanListMap.containsKey(location) == false)
                            PlanListMap.put(location, new JSONArray());
                        PlanListMap.get(location).put(item);
                    }
                }
            }
            if (PlanListMap.size() > 0) {
                // Each group whose key is below an item's fix_location is inserted just before
                // that item and then removed from the map. Inserting shifts the item to i + 1, so
                // the next pass sees it again with those keys gone. Only groups of 2 or 3 rows
                // become a scroller; other sizes are discarded.
                for (int i = 0; i < arrMainData.size(); i++) {
                    if (arrMainData.get(i) instanceof MainDefaultVo) {
                        MainDefaultVo mainDefaultVo = (MainDefaultVo) arrMainData.get(i);
                        Iterator<Integer> keySet = PlanListMap.keySet().iterator();
                        while (keySet.hasNext()) {
                            int key_location = keySet.next();
                            if (mainDefaultVo.getFix_location() > key_location) {
                                if (PlanListMap.get(key_location).length() >= 2 && PlanListMap.get(key_location).length() <= 3)
                                    arrMainData.add(i, new MainPlanScrollVo(PlanListMap.get(key_location)));
                                keySet.remove();
                            }
                        }
                    }
                }
                // Groups that no item passed, because their key is at least every item's
                // fix_location, are appended at the end under the same 2-to-3 size rule.
                if(PlanListMap.size() > 0){
                    Set<Integer> plankeySet = PlanListMap.keySet();
                    for(int key :plankeySet  ){
                        Utils.Print("PlanListMap.get(key).length() --" + PlanListMap.get(key).length());
                        if (PlanListMap.get(key).length() >= 2 && PlanListMap.get(key).length() <= 3)
                            arrMainData.add(arrMainData.size(), new MainPlanScrollVo(PlanListMap.get(key)));
                    }
                }
            }

        } catch (Exception ex) {
            ex.printStackTrace();
        }
        // The count covers only the first-pass items. Plan scrollers inserted later are not
        // counted, even though the caller places them within the 60 slots.
        return deed_cnt;
    }




    @Override
    public void onClick(View v) {

        // A tap on a hidden or fading banner is ignored. With an ad set, its link callback runs,
        // and then ALT is passed to the activity's URL handling.
        if (v.getId() == R.id.iv_common_banner) {
            if (ivFloatingBanner.getVisibility() != View.VISIBLE)
                return;

            if (mFloatingBanner != null) {
                mFloatingBanner.callLink(getActivity());
                ((MinovoBaseActivity) getActivity()).handleUrlLoading(null, mFloatingBanner.ALT, null, false);
            }
        }

        // Jumps to the top and resets ScrollY by hand. scrollToPosition alone would not bring the
        // sum back to zero.
        if (v.getId() == iv_mainfragment_top.getId()) {
            iv_mainfragment_top.setVisibility(View.GONE);
            mRecycler.scrollToPosition(0);
            ScrollY = 0;
            ((ApplicationMinovo) ((MinovoBaseActivity) getActivity()).getApplication()).doEventTrackerFA("common", "top");
        }

    }

    //애니메이션 포함 뷰 표출 처리 로직
    public void dataEndLogic(){
        // Shows the built list and the popups. It runs last in settingViewData, after every
        // section has been added.
        ivFloatingBanner.setVisibility(View.GONE);
        mSwipeRefreshLayout.setVisibility(View.VISIBLE);
        mSwipeRefreshLayout.setRefreshing(false);
        tvLoading.setVisibility(View.GONE);

        if(mAppMainData != null) {
            //단순 데이타 변경이 아닌 SetData를 해줌으로써 onBindViewHolder에서 따로 index체크등을 안해도 된다.
            mAdapter.setData(mAppMainData, mRecycler);
            mAdapter.notifyDataSetChanged();
            mAppMainData.clear();
        }


        if (fAni)
            mRecycler.startAnimation(animFadein);

        // DIMEVENTPOPUP holds the next midnight after the last dismissal. The popup is due when
        // the value is 0 or now is past it. For example, a dismissal at 15:00 stores the following
        // 00:00, so the popup comes back on the first load after midnight.
        long prevExitDate = mShared.getLongValue("DIMEVENTPOPUP", 0L);
        Date date = new Date();
        long today = date.getTime();
        Utils.Print("MainHomeFragment dimEventPopup " + prevExitDate + "//" + today);
        if (prevExitDate == 0 || today > prevExitDate) {
            //다음날 자정
            Calendar cal = Calendar.getInstance();
            cal.add(Calendar.DATE, 1);
            cal.set(Calendar.HOUR_OF_DAY, 0);
            cal.set(Calendar.MINUTE, 0);
            cal.set(Calendar.SECOND, 0);
            cal.set(Calendar.MILLISECOND, 0);
            Date end = cal.getTime();
            long dummy = end.getTime();

            Utils.Print("MainHomeFragment dimEventPopup " + dummy + "//" + today);

            showDimPopup(dummy);
        }

        // While FIRSTPOPUP is still true, a random SORT "5" popup is shown as well. popupcount is
        // raised so the personal bottom banner stays hidden for this load.
        if (mShared.getBooleanValue("FIRSTPOPUP", true)) {
            if (arrDimFirstAd != null && !arrDimFirstAd.isEmpty()) {
                if (getActivity() != null && !getActivity().isFinishing())
                {
                    DimPopupDialog dimPopupDialog = new DimPopupDialog((MinovoBaseActivity) getActivity(), R.style.EventDialog);
                    dimPopupDialog.show(arrDimFirstAd.get(new Random().nextInt(arrDimFirstAd.size())));
                    popupcount++;
                }
            }
        }

    }

    /**
     * Number of popups shown since the last reload. settingsPersonalBottomBanner shows nothing
     * unless it is 0, and reload resets it.
     */
    int popupcount = 0;

    private void showDimPopup(Long dummy) {
        // Shows a random dim popup. Its dismissal chains the tutorial, on first run, and the
        // settings dialog, when PUSH_SETTING is false, then stores the next midnight. With no
        // popups, the chain runs at once and nothing is stored, so the check repeats on every
        // dataEndLogic.
        if (getActivity() != null && !getActivity().isFinishing()) {
            try{
                Random rand2 = new Random(System.currentTimeMillis());
                if (arrDimAd != null && arrDimAd.size() > 0) {
                    popupcount++;
                    int pos = rand2.nextInt(arrDimAd.size());
                    DimPopupDialog dimPop = new DimPopupDialog((MinovoBaseActivity) getActivity(), R.style.EventDialog);
                    dimPop.show(arrDimAd.get(pos));
                    dimPop.setOnDismissListener(new DialogInterface.OnDismissListener() {
                        @Override
                        public void onDismiss(DialogInterface dialog) {
                            if (mShared.getBooleanValue("FIRSTPOPUP", true)) {
                                callTutorialDialog();
                            }
                            if(!mShared.getBooleanValue("PUSH_SETTING",false)) {
                                callNoticeDialog();
                            }

                            // The next midnight is computed at dismissal time, not at show time. A
                            // popup left open past midnight therefore stays hidden for the whole
                            // following day.
                            Calendar cal = Calendar.getInstance();
                            cal.add(Calendar.DATE, 1);
                            cal.set(Calendar.HOUR_OF_DAY, 0);
                            cal.set(Calendar.MINUTE, 0);
                            cal.set(Calendar.SECOND, 0);
                            cal.set(Calendar.MILLISECOND, 0);
                            Date end = cal.getTime();
                            long dummy2 = end.getTime();
                            mShared.setValue("DIMEVENTPOPUP", dummy2);

                            Date date2 = new Date();
                            long today = date2.getTime();

                            Utils.Print("MainHomeFragment dimEventPopup " + dummy2 + "//" + today);
                        }
                    });

                    dimPop.setOnCancelListener(new DialogInterface.OnCancelListener() {
                        @Override
                        public void onCancel(DialogInterface dialog) {
                            dimPop.dismiss();
                        }
                    });
                } else {

                    if (mShared.getBooleanValue("FIRSTPOPUP", true)) {
                        callTutorialDialog();
                    }
                    if(!mShared.getBooleanValue("PUSH_SETTING",false)) {
                        callNoticeDialog();
                    }

                }
            }catch (Exception ex){

            }
        }//if
    }//func

    /**
     * Clears FIRSTPOPUP once shown, so the tutorial and the SORT "5" popups appear only until the
     * first time this runs.
     */
    private void callTutorialDialog() {
        if (getActivity() != null && !getActivity().isFinishing()) {
            MainTutorialDailog mainTutorialDailog = new MainTutorialDailog((MinovoBaseActivity) getActivity(), 0);
            mainTutorialDailog.show();

            popupcount++;
            mShared.setValue("FIRSTPOPUP", false);
        }
    }

    private void callNoticeDialog() {
        if (getActivity() != null && !getActivity().isFinishing()) {
            SettingsDialog mainNoticeDailog = new SettingsDialog((app.main.activity.MinovoBaseActivity) getActivity());
            mainNoticeDailog.show();
        }
    }

    /**
     * Requests the personal banner data with the user token and default pd. A main banner is
     * inserted into the list and a popup banner is offered. Failures on either side are ignored.
     */
    private void callPersonalDatas() {
        try {
            HashMap<String, String> params = new HashMap();
            params.put("app", "Y");
            params.put("t1", Utils.getTokenValue((MinovoBaseActivity) getActivity()));
            params.put("pd", Utils.getDefaultPD((MinovoBaseActivity) getActivity()));
            params.put("verand", "4.1.7");

            Observable<String> observable = ApiHelper.getInstance(getContext())
                    .getService(MinovoApiService.class, true).getEclubMainBanner(params);
            mCompositeDisposableHelper.add(RxJava2ApiCallHelper.call(observable, new RxJava2ApiCallBack<String>() {
                @Override
                public void onSuccess(String response) {
                    // Gson's get returns null for a missing "success" or "data". The getAs calls
                    // on null then throw, which ends the callback before anything is inserted.
                    JsonElement je = new JsonParser().parse(response);
                    boolean success = je.getAsJsonObject().get("success").getAsBoolean();

                    JsonObject jsonObject = je.getAsJsonObject().get("data").getAsJsonObject();
                    if (success == false || jsonObject == null) {
                        return;
                    }
                    //성공
                    Gson gson = new GsonBuilder().serializeNulls().create();
                    MainEclubBannerVo mainEclubBannerVo = gson.fromJson(jsonObject, MainEclubBannerVo.class);
                    // The insert position starts at the earliest footer, ad, title or new-car row.
                    // It is then moved to just after the last subscription or personal-goods row.
                    // For example, with subscription rows 2 to 10 and the footer at 40, the
                    // position becomes 11.
                    int indexpos = 100;//최대

                    int index = 0;
                    boolean hasTopBanner = false;
                    for (; index < mAdapter.getData().size(); index++) {
                        if (mAdapter.getData().get(index) instanceof MainEclubBannerVo.TopBanner) {
                            hasTopBanner = true;
                            break;
                        }
                    }

                    // Skipped when a top banner is already in the list, so repeated calls from
                    // onResume do not stack banners.
                    if (hasTopBanner == false) {
                        for (int i = 0; i < mAdapter.getData().size(); i++) {
                            if (mAdapter.getData().get(i) instanceof FooterVo
                                    || mAdapter.getData().get(i) instanceof ADGoodsVo
                                    || mAdapter.getData().get(i) instanceof MainRecommandGoodsTitleVo
                                    || mAdapter.getData().get(i) instanceof BrandNewCarVo) {
                                indexpos = Math.min(indexpos, i);
                            }
                            //파란가방있다면 파란가방 뒤로 배너 추가
                            if (mAdapter.getData().get(i) instanceof SubscriptListData
                                    || mAdapter.getData().get(i) instanceof SubscriptListData.LayerContents
                                    || mAdapter.getData().get(i) instanceof SubscriptListData.SubscriptListGoodsVo
                                    || mAdapter.getData().get(i) instanceof SubscriptListData.SubscriptListMoreVo) {
                                indexpos = i + 1;
                            }
                            if ( mAdapter.getData().get(i) instanceof MainPersonalVo.PersonalGoods){
                                indexpos = i + 1;
                            }

                        }

                        // Only the first main banner is used, and only when its image is not
                        // empty.
                        if(mainEclubBannerVo.getMainbanner().size() > 0){
                            MainEclubBannerVo.TopBanner topBanner = mainEclubBannerVo.getMainbanner().get(0);
                            if(!topBanner.getImg().isEmpty()){
                                mAdapter.getData().add(indexpos, topBanner);
                                mAdapter.notifyItemInserted(indexpos);
                            }
                        }
                    }


                    // Only the first popup banner is offered, and only when its first title is not
                    // empty. settingsPersonalBottomBanner then applies its own gates.
                    if(mainEclubBannerVo.getPopupbanner().size() > 0){
                        MainEclubBannerVo.PopupBanner popupBanner = mainEclubBannerVo.getPopupbanner().get(0);
                        if (!popupBanner.getTitle1().isEmpty()) {
                            settingsPersonalBottomBanner(popupBanner);
                        }
                    }
                }

                @Override
                public void onFailed(Throwable throwable) {
                }
            }));
        } catch (Exception ex) {
        }
    }


    /**
     * Asks the activity for footer ads, picks one at random and inserts it just before the
     * FooterVo row. The list is changed on the UI thread because the callback thread is not
     * guaranteed.
     */
    public void callFooterAd() {
        try {
            AppLog.e("-- CALLFOOTER");
            ((BaseActivity) getActivity()).getFooterAD(new OnComplete<JSONArray>() {
                @Override
                public void OnComplete(JSONArray jsonArray) {
                    try {
                        if (jsonArray != null && jsonArray.length() > 0) {
                            Random rnd = new Random();
                            int index = rnd.nextInt(jsonArray.length());
                            ADGoodsVo footerad = new ADGoodsVo(jsonArray.getJSONObject(index), -72000);
                            if(!footerad.isEmpty()) {
                                requireActivity().runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        // Starts at the list end, so if no FooterVo exists, the ad
                                        // is appended instead.
                                        int footerPos = mAdapter.getData().size();
                                        for (int i = 0; i < mAdapter.getData().size(); i++) {
                                            if (mAdapter.getData().get(i) instanceof FooterVo) {
                                                footerPos = i;
                                                break;
                                            }
                                        }
                                        //푸터 비교 끝
                                        mAdapter.getData().add(footerPos, footerad);
                                        mAdapter.notifyItemInserted(footerPos);
                                    }
                                });
                            }
                        }

                    }catch (Exception ex){
                    }
                }
            });
        } catch (Exception ex) {
        }
    }

    public void callPersonalRelateItem() {
            // Logged-out users only. Up to 100 recent entries are read, and only codes containing
            // "G:" are kept, each followed by a comma. For example, two entries give "G:1,G:2,".
            if (TokenManager.getInstance((MinovoBaseActivity) mContext).isLogin() == false) {
                ArrayList<RecentDBVo> arr = DataBaseUse.getInstance((MinovoBaseActivity) getActivity()).readRecent((MinovoBaseActivity) getActivity(), 100);
                if(arr != null && arr.size() > 0) {
                    StringBuffer sbUrl = new StringBuffer();
                    for (int i = 0; i < arr.size(); i++) {
                        if (!arr.get(i).code.contains("G:"))
                            continue;
                        sbUrl.append(arr.get(i).code);
                        sbUrl.append(",");
                    }
                    HashMap<String, String> params = new HashMap();
                    params.put("modelno", sbUrl.toString());
                    params.put("t1", Utils.getTokenValue((MinovoBaseActivity) getActivity()));
                    params.put("pd", Utils.getDefaultPD((MinovoBaseActivity) getActivity()));

                    Observable<String> observable = ApiHelper.getInstance(getContext())
                            .getService(MinovoApiService.class, true).getRelateGoods(params);
                    mCompositeDisposableHelper.add(RxJava2ApiCallHelper.call(observable, new RxJava2ApiCallBack<String>() {
                        @Override
                        public void onSuccess(String response) {
                            // Defaults to index 3. A top-banner row moves it to that row, and the
                            // last subscription header moves it just after. An existing
                            // personal-goods row is replaced in place; otherwise the new row is
                            // inserted.
                            int indexpos = 3;
                            int pindex = -1;

                            int index = 0;
                            for (; index < mAdapter.getData().size(); index++) {
                                if (mAdapter.getData().get(index) instanceof MainEclubBannerVo.TopBanner) {
                                    indexpos = index;
                                }
                                if (mAdapter.getData().get(index) instanceof SubscriptListData) {
                                    indexpos = index + 1;
                                }
                                if ( mAdapter.getData().get(index) instanceof MainPersonalVo.PersonalGoods){
                                    pindex = index;
                                }
                            }


                            JsonElement je = new JsonParser().parse(response);
                            boolean success = je.getAsJsonObject().get("success").getAsBoolean();

                            if (success == false || je.getAsJsonObject().get("data") == null) {
                                return;
                            }
                            //성공
                            JsonObject jsonObject = je.getAsJsonObject().get("data").getAsJsonObject();
                            Gson gson = new GsonBuilder().serializeNulls().create();
                            MainPersonalVo.PersonalGoods personalGoods = gson.fromJson(jsonObject, MainPersonalVo.PersonalGoods.class);

                            if (!personalGoods.getShuffleList().isEmpty()) {
                                if(pindex > 0 ){
                                    mAdapter.getData().remove(pindex);
                                    mAdapter.getData().add(pindex, personalGoods);
                                    mAdapter.notifyItemChanged(pindex);
                                }
                                else {
                                    mAdapter.getData().add(indexpos, personalGoods);
                                    mAdapter.notifyItemInserted(indexpos);
                                }
                            }
                        }

                        @Override
                        public void onFailed(Throwable throwable) {
                        }
                    }));
                }
            }
    }


    ImageView ivFloatingBanner;
    ADGoodsVo mFloatingBanner;

    //디테치 시점
    @Override
    public void onDetach() {
        // Every exit from the screen (pause, stop, view destruction, detach, destroy) stops the
        // adapter's banner pager handler. onResume starts it again.
        if(mAdapter != null) {
            mAdapter.DestroyMainAdPageHandler();
        }
        super.onDetach();
    }

    @Override
    public void onStop() {
        if(mAdapter != null) {
            mAdapter.DestroyMainAdPageHandler();
        }
        super.onStop();
    }
    @Override
    public void onDestroy() {
        if(mAdapter != null) {
            mAdapter.DestroyMainAdPageHandler();
        }
        if (root != null) {
            // Clears any content container found inside the inflated root before the fragment is
            // destroyed.
            ViewGroup contentFrameLayout = (ViewGroup) root.findViewById(android.R.id.content);
            if (contentFrameLayout != null) {
                Utils.removeAllView(contentFrameLayout);
                contentFrameLayout.removeAllViews();
            }
        }
        super.onDestroy();
    }
    @Override
    public void onPause() {
        super.onPause();
        // The pager handler is stopped after super.onPause. The login id is stored again so that
        // the next onResume can detect a change.
        if(mAdapter != null) {
            mAdapter.DestroyMainAdPageHandler();
        }
        Utils.Print("=========== onPause");
        currentLoginId = strMinovoID();
        //탭 간 다시 들어올 때 방지
        isCreateview = false;
    }

    @Override
    public void onResume() {
        // Restarts the pager handler stopped on pause and sends the home-view event. Failures in
        // these checks are swallowed.
        super.onResume();

        if(mAdapter != null) {
            mAdapter.StartMainAdPageHandler();
        }
        try {
            ((ApplicationMinovo) getActivity().getApplication()).doAirBridgeEvent(StandardEventCategory.HOME_VIEW, "core_view", "home");
            if(!isCreateview)
            {
                // A different login id rebuilds the whole feed. Without one,
                // SUBSCRIBE_STATE_CHANGE only refreshes the subscription block and the personal
                // banner; the subscription success then clears that flag.
                if(!currentLoginId.equals(strMinovoID()))
                {
                    reload();

                }else if(SharedPrefManager.getInstance(getActivity()).getBooleanValue("SUBSCRIBE_STATE_CHANGE",false) == true){
                    String subscribe_sort = SharedPrefManager.getInstance(getActivity()).getStringValue("main_subscribe_sort", "1");
                    callSubscribeDatas(subscribe_sort);

                    callPersonalDatas();
                }
            }

        }catch (Exception ex){

        }
    }

    @Override
    public void onDestroyView() {
        if(mAdapter != null) {
            mAdapter.DestroyMainAdPageHandler();
        }
        Utils.Print("MainHomeFragment onDestroyView");
        // Unregisters the receiver registered in onCreateView before the view goes away.
        if(broadcast != null) {
            requireActivity().unregisterReceiver(broadcast);
        }

        super.onDestroyView();
    }

    @Override
    public void showErrorPage() {
        // Replaces the feed with an error row and a footer, then shows the list as dataEndLogic
        // would.
        if(false == isFragmentUIActive()) return;

        ArrayList<Object> arrMainData = new ArrayList<>();
        ErrorPageVo errorPageVo = new ErrorPageVo();
        arrMainData.add(errorPageVo);
        FooterVo footerVo = new FooterVo();
        arrMainData.add(footerVo);
        mAdapter.setData(arrMainData, mRecycler);
        mSwipeRefreshLayout.setVisibility(View.VISIBLE);
        mSwipeRefreshLayout.setRefreshing(false);
        tvLoading.setVisibility(View.GONE);

        mAdapter.notifyDataSetChanged();
        mRecycler.startAnimation(animFadein);
    }

    @Override
    public void onRefresh() {
        // Pull-to-refresh goes through reload, which ignores the gesture while a request is
        // running.
        if(false == isFragmentUIActive()) return;

        reload();
    }

    @Override
    public void reload() {
        super.reload();

        // A reload during a running request is dropped. The spinner is stopped later by that
        // request's own callbacks.
        if( fWebDataLoad == true) return;

        Utils.Print("MainHomeFragment reload");
        // Reloads skip the fade-in and clear the zzim flag before the token is fetched again.
        // popupcount is reset so the personal banner can appear after this load.
        fAni = false;
        ZzimListData.getInstance((MinovoBaseActivity) getActivity()).setfSetZzimData(false);
        TokenManager.getInstance((MinovoBaseActivity) getActivity()).getToken(mShared.getIDValue(),new TokenManager.onTokenManager(){
            @Override
            public void onTokenManager_getTokenValue(String deviceId, String strMinovoId, String ref) {
                zzimListUrlMake(strMinovoId, deviceId, new ZzimTokenListener() {
                    @Override
                    public void onOk() {
                        //로그인 찜목록 set 끝
                        mAdapter.notifyDataSetChanged();
                    }
                });
            }

            @Override
            public void onTokenManager_getTokenValueError(String deviceId, String strMinovoId, int errorType) {}
        });
        mUrl = Cons.FRAGMENT_MAIN_LIST_URL;
        if(Cons.SERVER_TARGET.equals("dev")){
            mUrl = Cons.BASE_URL+"/http/appMainMake_2022.jsp";
        }
        popupcount = 0;
        getData(mUrl);
    }

    /** Re-reads the last viewed product into the recent button, when this page has one. */
    public void updateRecentButton() {
        // Works only when the layout contains the recent button view and the host is a
        // MinovoBaseActivity. Otherwise it does nothing.
        View button = root == null ? null : root.findViewById(R.id.ll_mainfragment_recent);
        if (button instanceof com.minovo.android.act.main.MainRecentButtonView && getActivity() instanceof app.main.activity.MinovoBaseActivity) {
            ((com.minovo.android.act.main.MainRecentButtonView) button).bindRecentItem(
                    (app.main.activity.MinovoBaseActivity) getActivity(), androidx.lifecycle.LifecycleOwnerKt.getLifecycleScope(this));
        }
    }

    /** Re-binds the list so the step count cell shows the current count. */
    public void loadStepCount() {
        // No count is stored here. A full rebind lets the step cell read its value again.
        if (mAdapter != null) mAdapter.notifyDataSetChanged();
    }

    public void goTop(){
        // Does nothing before onCreateView has set the top button.
        if (iv_mainfragment_top != null) {
            iv_mainfragment_top.setVisibility(View.GONE);
            mRecycler.scrollToPosition(0);
            ScrollY = 0;
        }
    }

    @Override
    public void reloadZzimData() {
        AppLog.e(">>>>>> reloadZzimData");
        // mShared may still be null when this is called early, so it is fetched here.
        if (mShared == null)
            mShared = SharedPrefManager.getInstance(getActivity());

        ZzimListData.getInstance((MinovoBaseActivity) getActivity()).setfSetZzimData(false);
        TokenManager.getInstance((MinovoBaseActivity) getActivity()).getToken(mShared.getIDValue(), new TokenManager.onTokenManager() {
            @Override
            public void onTokenManager_getTokenValue(String deviceId, String strMinovoId, String ref) {
                zzimListUrlMake(strMinovoId, deviceId, new ZzimTokenListener() {
                    @Override
                    public void onOk() {
                        //로그인 찜목록 set 끝
                        mAdapter.notifyDataSetChanged();
                    }
                });

            }

            @Override
            public void onTokenManager_getTokenValueError(String deviceId, String strMinovoId, int errorType) {
            }

        });
    }

    private void settingsPersonalBottomBanner(MainEclubBannerVo.PopupBanner popupBanner) {
        // Shows the personal popup banner only when no other popup was shown this load, the
        // activity is alive, and DIM_HOME_EVENTPOPUP has expired. The expiry passed to the dialog
        // is the next midnight, or on a dev target now plus 30 minutes with seconds cleared. For
        // example, 14:12:45 gives 14:42:00.
        if (popupBanner == null) {
            return;
        }

        if(popupcount != 0){
            return;
        }

        if (getActivity() == null || getActivity().isFinishing()) {
            return;
        }

        long prevExitDate = mShared.getLongValue("DIM_HOME_EVENTPOPUP", 0L);
        Date date = new Date();
        long today = date.getTime();
        if (prevExitDate == 0 || today > prevExitDate) {
            try {
                Calendar cal = Calendar.getInstance();
                if(Cons.SERVER_TARGET.contains("dev")){
                    cal.add(Calendar.MINUTE, 30);
                    cal.set(Calendar.SECOND, 0);
                    cal.set(Calendar.MILLISECOND, 0);
                }
                else {
                    cal.add(Calendar.DATE, 1);
                    cal.set(Calendar.HOUR_OF_DAY, 0);
                    cal.set(Calendar.MINUTE, 0);
                    cal.set(Calendar.SECOND, 0);
                    cal.set(Calendar.MILLISECOND, 0);
                }
                Date end = cal.getTime();
                long dummy = end.getTime();

                // A dialog that is still showing is kept, so at most one instance is on screen.
                if (eclubDailog == null || eclubDailog.isShowing() == false) {
                    eclubDailog = new MainEclubDailog((MinovoBaseActivity) getActivity(), popupBanner, dummy);
                    eclubDailog.show();
                }

            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }
    }

//====== ===== 구독 메인 ====== =====
    private void callSubscribeDatas(String sort) {
        // Loads the first subscription page, sorted by sort, and rebuilds the subscription rows in
        // the adapter. Rows go at index 2, or where the last SubscriptListData header was.
        HashMap<String, String> params = new HashMap();
        params.put("t1", Utils.getTokenValue((MinovoBaseActivity) getActivity()));
        params.put("pd", Utils.getDefaultPD((MinovoBaseActivity) getActivity()));
        params.put("sort", sort);
        params.put("idx",String.valueOf(0));
        params.put("size",String.valueOf(MAX_CALL_SUBSCIPTIONLIST));
        params.put("device", "aos");
        //성인추가
        params.put("mobileAppAdult", isAdult() ? "Y" : "N");

        Observable<String> observable = ApiHelper.getInstance(getContext())
                .getService(MinovoApiService.class, true).getSubscriptionMain(params);
        mCompositeDisposableHelper.add(RxJava2ApiCallHelper.call(observable, new RxJava2ApiCallBack<String>() {
            @Override
            public void onSuccess(String response) {
                try{
                    SharedPrefManager sharedPrefManager = SharedPrefManager.getInstance(getActivity());
                    // The change flag is cleared before parsing, so even a failed parse stops
                    // onResume from repeating the request.
                    sharedPrefManager.setValue("SUBSCRIBE_STATE_CHANGE",false);

                    int idx=2;
                    //사전 위치 검색
                    Pair<Boolean,Integer> isExistAdapterData= new Pair<>(false,0);
                    for (int index = 0; index < mAdapter.getData().size(); index++) {
                        if (mAdapter.getData().get(index) instanceof SubscriptListData) {
                            isExistAdapterData= new Pair<>(true,index);
                            idx = index;
                        }
                    }
                    //사전 위치 검색 끝

                    JsonElement je = new JsonParser().parse(response.trim());
                    JsonObject jo = je.getAsJsonObject();

                    boolean success = jo.get("success").getAsBoolean();
                    if(success)
                    {
                        // A successful first page resets the page counter used by
                        // addSubscribeDatas.
                        addbtnflag = 1;
                        Gson gson = new GsonBuilder().serializeNulls().create();
                        SubscriptListData bindData = gson.fromJson(jo, SubscriptListData.class);
                        // The rows are rebuilt only when a tooltip is present. Otherwise the list
                        // is left as it was and only rebound.
                        if(bindData != null && !bindData.getData().getTooltip().isEmpty()){

                            // Logged out: old subscription rows are removed, and a header of
                            // logout type is inserted followed by its layer content, which
                            // receives the tooltip and login state.
                            if(TokenManager.getInstance((MinovoBaseActivity) mContext).isLogin() == false)
                            {//등록된 구독정보 로그아웃
                                bindData.setType(SubscriptListData.Companion.getTYPE_LOGOUT());
                                if(isExistAdapterData.first)
                                {
                                    //기존 데이터 삭제
                                    ArrayList<Object> deleteData = new ArrayList<>();
                                    for (int i = 0; i < mAdapter.getData().size(); i++) {
                                        if (mAdapter.getData().get(i) instanceof SubscriptListData
                                                || mAdapter.getData().get(i) instanceof SubscriptListData.LayerContents
                                                || mAdapter.getData().get(i) instanceof SubscriptListData.SubscriptListGoodsVo
                                                || mAdapter.getData().get(i) instanceof SubscriptListData.SubscriptListMoreVo
                                        ) {
                                            deleteData.add(mAdapter.getData().get(i));
                                        }
                                    }

                                    if(deleteData.size() > 0)
                                    {
                                        for (Object deleteItem :deleteData)
                                        {
                                            mAdapter.getData().remove(deleteItem);
                                        }
                                    }
                                    //기존 데이터 삭제 끝
                                }

                                mAdapter.getData().add(idx, bindData);

                                bindData.getData().getLayer_content().setTooltip(bindData.getData().getTooltip());
                                bindData.getData().getLayer_content().setLogin(bindData.getData().isLogin());
                                mAdapter.getData().add(idx + 1, bindData.getData().getLayer_content());
                            }
                            else
                            {//등록된 구독 정보 로그인 상태일때
                                if(isExistAdapterData.first)
                                {
                                    //기존 데이터 삭제
                                    ArrayList<Object> deleteData = new ArrayList<>();
                                    for (int i = 0; i < mAdapter.getData().size(); i++) {
                                        if (mAdapter.getData().get(i) instanceof SubscriptListData
                                                || mAdapter.getData().get(i) instanceof SubscriptListData.LayerContents
                                                || mAdapter.getData().get(i) instanceof SubscriptListData.SubscriptListGoodsVo
                                                || mAdapter.getData().get(i) instanceof SubscriptListData.SubscriptListMoreVo
                                        ) {
                                            deleteData.add(mAdapter.getData().get(i));
                                        }
                                    }

                                    if(deleteData.size() > 0){
                                        for (Object deleteItem :deleteData)
                                        {
                                            mAdapter.getData().remove(deleteItem);
                                        }
                                    }
                                    //기존 데이터 삭제 끝
                                }

                                // Logged in with goods: every row the adapter says is not shown
                                // while logged in is removed. The header and goods, numbered 0
                                // upward, are then inserted. For example, with 200 goods at header
                                // index 2, the goods fill 3 to 202.
                                if(bindData.getData().getList().isEmpty() == false)
                                {
                                    LinkedList<Object> tempData = new LinkedList<>();
                                    int lastPos = 0;
                                    for (int i = 0; i < mAdapter.getData().size(); i++) {
                                        //로그인 시 표출 대상이 아닌 데이터는 제거
                                        if (mAdapter.isMinovoLoginVisibleData(mAdapter.getData().get(i)) == false) {
                                            tempData.add(mAdapter.getData().get(i));

                                            if(i > lastPos)
                                            {
                                                lastPos = i;
                                            }
                                        }
                                    }

                                    for(int index=0; index < tempData.size(); index++)
                                    {
                                        mAdapter.getData().remove(tempData.get(index));
                                    }
                                    mAdapter.getData().add(idx, bindData);

                                    int goodsIdx = 0;
                                    for(SubscriptListData.SubscriptListGoodsVo subscriptListGoodsVo : bindData.getData().getList())
                                    {
                                        subscriptListGoodsVo.setIdx(goodsIdx++);
                                        idx++;

                                        mAdapter.getData().add(idx, subscriptListGoodsVo);
                                    }

                                    // A More row follows the last goods when the total is larger
                                    // than the page. For example, total 250 with 200 loaded puts
                                    // More at 203.
                                    if (bindData.getTotal() > bindData.getData().getList().size())
                                    {//더보기 버튼 추가
                                        mAdapter.getData().add(idx+1, new SubscriptListData.SubscriptListMoreVo());
                                    }

                                }
                                else
                                {
                                    // Logged in but with no goods, the block is shown in its
                                    // logout form.
                                    bindData.setType(SubscriptListData.Companion.getTYPE_LOGOUT());
                                    mAdapter.getData().add(idx, bindData);
                                    mAdapter.getData().add(idx+1, bindData.getData().getLayer_content());
                                }
                            }//end Else
                        }//end if(null)

                    }//end success

                    mAdapter.notifyDataSetChanged();
                }catch (Exception ex){
                    ex.printStackTrace();
                }
            }

            @Override
            public void onFailed(Throwable throwable) {
            }
        }));
    }

    private void addSubscribeDatas() {
        // Loads the next subscription page and inserts it where the More row is. The sort comes
        // from the current header's order. startIdx becomes the last goods number plus one, so 200
        // goods numbered 0 to 199 give 200. addbtnflag is used only when no goods row exists.
        try{
            String sort ="1";
            int startIdx = MAX_CALL_SUBSCIPTIONLIST * addbtnflag;
            int tempIdx = MAX_CALL_SUBSCIPTIONLIST;
            SubscriptListData.SubscriptListMoreVo moreVo = null;
            AppLog.e( "[addSubscribeDatas]" + mAdapter.getData().size() + " : " + startIdx);

            for (int index = 0; index < mAdapter.getData().size(); index++) {
                if (mAdapter.getData().get(index) instanceof SubscriptListData) {
                    sort = ((SubscriptListData) mAdapter.getData().get(index)).getData().getOrder();
                }
                if (mAdapter.getData().get(index) instanceof SubscriptListData.SubscriptListGoodsVo) {
                    SubscriptListData.SubscriptListGoodsVo last = ((SubscriptListData.SubscriptListGoodsVo) mAdapter.getData().get(index));
                    startIdx = last.getIdx() + 1;
                }
                else if (mAdapter.getData().get(index) instanceof SubscriptListData.SubscriptListMoreVo) {
                    moreVo = ((SubscriptListData.SubscriptListMoreVo) mAdapter.getData().get(index));
                    tempIdx = index;
                }
            }

            HashMap<String, String> params = new HashMap();
            params.put("t1", Utils.getTokenValue((MinovoBaseActivity) getActivity()));
            params.put("pd", Utils.getDefaultPD((MinovoBaseActivity) getActivity()));
            params.put("sort",sort);
            params.put("idx",String.valueOf(startIdx));
            params.put("size",String.valueOf(MAX_CALL_SUBSCIPTIONLIST));
            params.put("device", "aos");
            //성인추가
            params.put("mobileAppAdult", isAdult() ? "Y" : "N");

            Observable<String> observable = ApiHelper.getInstance(getContext())
                    .getService(MinovoApiService.class, true).getSubscriptionMain(params);
            int serchIdx = startIdx;
            final int findMoreVoPosition =tempIdx;
            final int fidx = startIdx;
            final SubscriptListData.SubscriptListMoreVo fmoredata = moreVo;

            mCompositeDisposableHelper.add(RxJava2ApiCallHelper.call(observable, new RxJava2ApiCallBack<String>() {
                @Override
                public void onSuccess(String response) {
                    try
                    {
                        JsonElement je = new JsonParser().parse(response.trim());
                        JsonObject jo = je.getAsJsonObject();
                        boolean success = jo.get("success").getAsBoolean();
                        if(success){
                            addbtnflag++;
                            Gson gson = new GsonBuilder().serializeNulls().create();
                            SubscriptListData bindData = gson.fromJson(jo, SubscriptListData.class);
                            if(bindData != null){
                                if (!bindData.getData().getList().isEmpty()) {
                                    for(int i=0; i < bindData.getData().getList().size() ; i++)
                                    {
                                        SubscriptListData.SubscriptListGoodsVo tempdata = bindData.getData().getList().get(i);
                                        // New goods are numbered from startIdx upward.
                                        tempdata.setIdx(serchIdx+i);
                                        // Each new row goes at the More row's old index plus i.
                                        // This pushes More down, so it stays below the added
                                        // goods.
                                        mAdapter.getData().add(findMoreVoPosition +i, bindData.getData().getList().get(i));
                                    }

                                    //남은 데이터가 없으면 더보기 버튼 제거
                                    if (bindData.getTotal() <= fidx + MAX_CALL_SUBSCIPTIONLIST && fmoredata != null) {
                                        // The More row is removed once this page reaches the
                                        // total. For example, start 200 with page 200 and total
                                        // 350: 350 <= 400, so it goes. It is also removed when no
                                        // More row was found.
                                        mAdapter.getData().remove(fmoredata);
                                    }

                                    mAdapter.notifyDataSetChanged();

                                }//(!bindData.getData().getList().isEmpty())
                            }//(bindData != null)
                        }
                    }
                    catch (Exception ex)
                    {
                        ex.printStackTrace();
                    }
                }

                @Override
                public void onFailed(Throwable throwable) {
                    throwable.printStackTrace();
                }
            }));
        }
        catch (Exception ex)
        {
            ex.printStackTrace();
        }
    }

    public void setSortList(String mode) {
        // Reloads the first subscription page with a new sort. The header, goods and More rows are
        // replaced at the old header position, with goods renumbered from 0. Layer-content rows
        // are left untouched.
        try {
            HashMap<String,String> params =  new HashMap();
            params.put("t1", Utils.getTokenValue((MinovoBaseActivity) getActivity()));
            params.put("pd", Utils.getDefaultPD((MinovoBaseActivity) getActivity()));
            params.put("sort", mode);
            params.put("idx",String.valueOf(0));
            params.put("size",String.valueOf(MAX_CALL_SUBSCIPTIONLIST));
            params.put("device", "aos");
            //성인추가
            params.put("mobileAppAdult", isAdult() ? "Y" : "N");

            Observable<String> observable = ApiHelper.getInstance(getContext()).getService(MinovoApiService.class, true).getSubscriptionMain(params);

            mCompositeDisposableHelper.add(RxJava2ApiCallHelper.call(observable, new RxJava2ApiCallBack<String>() {
                @Override
                public void onSuccess(String s) {
                    JsonElement je = new JsonParser().parse(s.trim());
                    JsonObject jo = je.getAsJsonObject();

                    boolean success = jo.get("success").getAsBoolean();
                    if (success) {
                        Gson gson = new GsonBuilder().serializeNulls().create();
                        SubscriptListData bindData = gson.fromJson(jo, SubscriptListData.class);
                        if(bindData != null && !bindData.getData().getList().isEmpty()){
                            int idx = -1;
                            ArrayList<Object> deleteData = new ArrayList<>();
                            for (int i = 0; i < mAdapter.getData().size(); i++) {
                                if (mAdapter.getData().get(i) instanceof SubscriptListData) {
                                    idx = i;
                                    deleteData.add(mAdapter.getData().get(i));
                                } else if (mAdapter.getData().get(i) instanceof SubscriptListData.SubscriptListGoodsVo
                                          || mAdapter.getData().get(i) instanceof SubscriptListData.SubscriptListMoreVo) {
                                    deleteData.add(mAdapter.getData().get(i));
                                }
                            }

                            if (deleteData.size() > 0) {
                                for (Object deleteItem : deleteData) {
                                    mAdapter.getData().remove(deleteItem);
                                }
                            }

                            // The chosen sort is stored in the header, so addSubscribeDatas
                            // requests later pages in the same order.
                            bindData.getData().setOrder(mode);
                            mAdapter.getData().add(idx, bindData);//SubscriptListData 헤더

                            int startIdx = idx + 1;
                            for(int i=0; i < bindData.getData().getList().size() ; i++) {
                                bindData.getData().getList().get(i).setIdx(i);
                                mAdapter.getData().add(startIdx, bindData.getData().getList().get(i));
                                startIdx = startIdx + 1;
                            }

                            if (bindData.getTotal() > bindData.getData().getList().size()) {
                                SubscriptListData.SubscriptListMoreVo moreVo = new SubscriptListData.SubscriptListMoreVo();
                                mAdapter.getData().add(startIdx, moreVo);
                            }

                            mAdapter.notifyDataSetChanged();
                        }//(bindData != null)
                    }//end success
                }

                @Override
                public void onFailed(Throwable throwable) {
                    throwable.printStackTrace();
                }
            }));
        }catch (Exception ex){
            ex.printStackTrace();
        }
    }

    @Override
    public void onMainDataRefresh(int action, Object param) {
        // Adapter callbacks: action 3337 carries a sort string for setSortList, and 3340 asks for
        // the next subscription page. Other codes are ignored.
        if(action == 3337)
        {
            String sort = (String) param;
            setSortList(sort);
        }
        else if(action == 3340)
        {
            addSubscribeDatas();
        }
    }
    @Override
    public void onMinovoIdChanged() {
        AppLog.e("[onMinovoIdChanged]");
        super.onMinovoIdChanged();
    }

    public void addAppMainData(String key, Object obj) {
        // Lists are added item by item to the staging list. Other values are added as one row.
        // Both are recorded in mMapAppBackup under key, and a later call with the same key
        // replaces that entry.
        if (obj instanceof ArrayList) {
            mAppMainData.addAll((Collection<? extends Object>) obj);

            ArrayList<Object> tempArrList = new ArrayList<>();
            tempArrList.addAll((ArrayList<Object>)obj);
            mMapAppBackup.put(key, tempArrList);
        }
        else
        {
            mAppMainData.add(obj);
            mMapAppBackup.put(key, obj);
        }
    }

    boolean fAni;

    /**
     * Number of subscription pages loaded. callSubscribeDatas resets it to 1, and each successful
     * addSubscribeDatas adds one.
     */
    int addbtnflag = 1;
    public boolean isAdult() {
        // Returns false when the user is logged out or the token or database lookup throws.
        // Otherwise it returns the stored adult flag.
        boolean isTrueOrFalse = false;
        try {
            if( TokenManager.getInstance((MinovoBaseActivity) mContext).isLogin() == true){
                isTrueOrFalse = DataBaseUse.getInstance(mContext).selectAdult();
            }
        } catch ( Exception e ){}

        return isTrueOrFalse;
    }


    MainHomeFragmentBroadCast broadcast;

    /**
     * Inner receiver, so it reads this fragment's fields and callbacks directly. Events that
     * arrive after the UI is inactive are ignored.
     */
    public class MainHomeFragmentBroadCast extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {

            if(false == isFragmentUIActive()) return;

            String intentAction = intent.getAction();

            if (intentAction.equals("PER39458SJZ")) {
                tvLoading.setVisibility(View.VISIBLE);
                fAni = false;
                // Redraws from the cacheDir copy without animation, or fetches mUrl when no copy
                // exists.
                Utils.ReadFileBackground(((ApplicationMinovo) getActivity().getApplication()).cacheDir.getPath(), "appMainMake", requireActivity(),
                        new OnComplete<ByteBuffer>() {
                            @Override
                            public void OnComplete(ByteBuffer byteBuffer) {
                                if (byteBuffer != null) {
                                    initiallizeViewDataWithTopView(byteBuffer.array(), mGrid);
                                } else {
                                    getData(mUrl);
                                }
                            }
                        });

                String serchValue = mShared.getStringValue("3984UIJKFDLKA", "");

                int childValue = mShared.getIntValue("495KLSJCMLA",0);
                String sex = "A";
                // The stored int is compared with the ids of the boy and girl buttons. M or F is
                // sent for a match, A otherwise.
                if(childValue == R.id.iv_sethome_boy)
                {
                    sex = "M";
                }
                else if(childValue == R.id.iv_sethome_girl)
                {
                    sex = "F";
                }


                String pdString = "app_id=1001&app_type=A&user_data=" + Utils.getAndroidId(mShared, getActivity())+ "&gender=" + sex
                        + "&categorys=" + serchValue;


                //Minovo RSA 암호화
                RsaCipher crsa = new RsaCipher();
                // The query string, with the device id, gender and stored category prefixes, is
                // RSA-encrypted as a whole before it goes into the URL.
                String pdEcType = crsa.encrypt(pdString);  //RSA encrypt pd

                // URL에 쓰기 위해 '/'는 '_', '+'는 '-'로 치환
                StringBuilder strEncData = new StringBuilder(pdEcType);
                for (int i = 0; i < strEncData.length(); i++) {
                    if (strEncData.charAt(i) == 47) {
                        strEncData.setCharAt(i, '_');
                    }
                    if (strEncData.charAt(i) == 43) {
                        strEncData.setCharAt(i, '-');
                    }
                }

                Utils.Print(Cons.BASE_URL + "/push_personal.jsp?pd=" + strEncData.toString());

                // Creates the holder when it does not exist yet, so the push call below can still
                // be tracked.
                if(mCompositeDisposableHelper == null)
                    mCompositeDisposableHelper = new DisposableHolder();
                String murl = Cons.BASE_URL + "/push_personal.jsp?pd=" + strEncData.toString();
                Observable<String> observable = ApiHelper.getInstance(getContext())
                        .getService(MinovoApiService.class, true).getStringResponse(murl);

                // The server's reply is only logged, and failures are ignored. This call sends the
                // saved choice and changes nothing on screen.
                mCompositeDisposableHelper.add(RxJava2ApiCallHelper.call(observable, new RxJava2ApiCallBack<String>() {
                    @Override
                    public void onSuccess(String response) {
                        Utils.Print("response");
                    }

                    @Override
                    public void onFailed(Throwable throwable) {
                    }
                }));
            }
        }
    }



    private MainEclubDailog eclubDailog = null;

    public void setscrolltarget(final String target) {
        // Waits one second, likely so that late inserts settle, then scrolls. "subscription" goes
        // to the first SubscriptListData row, and any other target, or a missing header, goes to
        // position 0. The offset is the recycler's top padding.
        try{

            new Handler().postDelayed(new Runnable() {
                public void run() {
                    int position = 0;

                    if(target.equals("subscription")) {
                        for (int i = 0 ; i < mAdapter.getData().size() ; i++) {
                            if (mAdapter.getData().get(i) instanceof SubscriptListData) {
                                position = i;
                                break;
                            }
                        }
                    }

                    ((WrapContentGridLayoutManager) mRecycler.getLayoutManager()).scrollToPositionWithOffset(position, mRecycler.getPaddingTop());
                }
            }, 1000);

        }catch (Exception ex) {
            ex.printStackTrace();
        }
    }
}//end class
