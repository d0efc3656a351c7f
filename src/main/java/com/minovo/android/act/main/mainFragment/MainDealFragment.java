/*
 * Shows a grid of hot-deal products in two modes: best items per shopping mall (mode 0) and best
 * items per category group (mode 1). When the view is created, it reads its arguments, builds the
 * list and tab views, copies saved deal-tab data into the static Cons arrays, and picks a random
 * sub-tab. getTabUrl turns the mode and sub-tab index into a request URL. Each load first tries a
 * cache file named after that URL, and only a miss or read error calls getData, which fetches the
 * URL, writes the cache and passes the bytes on. settingViewData turns a JSON array into a header
 * row, sorted deal items and a footer, and showErrorPage replaces the list with one error row. The
 * shared fields mUrl, mTabbarBottomtabMode, mSubtabType and isFirstTF carry the current selection
 * between these steps.
 */
package com.minovo.android.act.main.mainFragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.minovo.android.ApplicationMinovo;
import com.minovo.android.R;
import com.minovo.android.act.main.MainActivity;
import com.minovo.android.act.main.mygoods.DaeDaeCategory;
import com.minovo.android.adapter.BaseRecyclerAdapter;
import com.minovo.android.adapter.DealListAdapter;
import com.minovo.android.browser.utils.TokenManager;
import com.minovo.android.extend.BaseRecyclerFragment;
import com.minovo.android.extend.activity.BaseActivity;
import com.minovo.android.listener.ZzimTokenListener;
import com.minovo.android.util.Cons;
import com.minovo.android.util.DDCategoryInfo;
import com.minovo.android.util.ExtraFragmentData;
import com.minovo.android.util.SharedPrefManager;
import com.minovo.android.util.TabAllCell;
import com.minovo.android.util.TabSubCell;
import com.minovo.android.util.Utils;
import com.minovo.android.util.ZzimListData;
import com.minovo.android.util.retrofit.ApiHelper;
import com.minovo.android.util.retrofit.RxJava2ApiCallBack;
import com.minovo.android.util.retrofit.RxJava2ApiCallHelper;
import com.minovo.android.util.retrofit.interfaces.MinovoApiService;
import com.minovo.android.views.BestTabView;
import com.minovo.android.views.WrapContentGridLayoutManager;
import com.minovo.android.views.holder.TabbarBottomTabHolder;
import com.minovo.android.vo.BestDealVo;
import com.minovo.android.vo.DealTabVo;
import com.minovo.android.vo.ErrorPageVo;
import com.minovo.android.vo.FooterVo;
import com.minovo.android.vo.TabbarBottomVo;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Random;

/**
 * 홈 > 핫딜 (쇼핑몰별 베스트, 카테고리별 베스트)
 */
public class MainDealFragment extends BaseRecyclerFragment {
    /**
     * Top tab view for switching modes. Its click handler acts only when the clicked best index
     * equals this fragment's tabType.
     */
    BestTabView mBestTopTab;
    DealListAdapter mAdapter;// 오늘의 핫딜

    /**
     * Grid manager with deal_grid_num columns. The span lookup set in onCreateView decides how
     * many columns each row takes.
     */
    WrapContentGridLayoutManager mGrid;

    /**
     * Layout resource id and RecyclerView id, read from the "rootid" and "listid" arguments.
     * newInstance must supply real ids, because both are inflated and looked up as given.
     */
    int mRootViewId = 0;
    int mListId = 0;
    /**
     * Passed to the adapter constructor once, then overwritten with the sub-tab index on each
     * setSubtabRefresh and reload.
     */
    int tabindex = 0;
    /**
     * Key into TabAllCell for this fragment's main tab cell. It is also compared with the best
     * index in the top tab click handler.
     */
    int tabType;
    int maintabType;
    /**
     * Current mode: 0 for mall best, 1 for category best. It is used both for mode checks and as
     * the index into the main cell's getSubCells list.
     */
    int mTabbarBottomtabMode = 0;
    /**
     * Index of the selected sub-tab. In mall mode it picks the entry in Cons.DEAL_LIST_SMALLLOGO
     * whose logo goes on every item.
     */
    int mSubtabType = 0;
    /**
     * True only for the load started in onCreateView, and set false by setSubtabRefresh.
     * settingViewData passes it into the header row.
     */
    boolean isFirstTF = true;

    /**
     * These two values double as sub-cell indexes. The sub-cell at index 0 must therefore be the
     * mall group and the one at index 1 the category group.
     */
    static int DEAL_MODE_SHOPBEST = 0;// 쇼핑몰별 베스트
    static int DEAL_MODE_CATEGORYBEST = 1;// 카테고리별 베스트

    /**
     * Category groups that getTabUrl indexes by sub-tab position in category mode. Until this list
     * is filled, category-mode URLs come back empty.
     */
    ArrayList<DaeDaeCategory> cateList = new ArrayList<>();


    /**
     * The sub-tab index goes under the "id" key and the bottom tab mode under "bottomtab".
     * onCreateView reads them back into maintabType and mTabbarBottomtabMode.
     */
    public static MainDealFragment newInstance(int RootRes, int ListRes, int tabindex, int tabType, int subtabIndex, int bottomTabType) {
        MainDealFragment pageFragment = new MainDealFragment();
        Bundle arguments = new Bundle();

        arguments.putInt("rootid", RootRes);
        arguments.putInt("listid", ListRes);
        arguments.putInt("index", tabindex);
        arguments.putInt("tab", tabType);
        arguments.putInt("bottomtab", bottomTabType);
        arguments.putInt("id", subtabIndex);
        pageFragment.setArguments(arguments);

        return pageFragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);

        // Default used when reading the arguments throws, for example on null arguments. In that
        // case the exception comes before "tab" is read, so tabType stays 3 and the other fields
        // keep their initial values.
        tabType = 3;
        try {

            mRootViewId = getArguments().getInt("rootid");
            mListId = getArguments().getInt("listid");
            tabindex = getArguments().getInt("index");
            tabType = getArguments().getInt("tab");
            maintabType = getArguments().getInt("id");
            mTabbarBottomtabMode = getArguments().getInt("bottomtab");

        } catch (Exception e) {
        }

        animFadein = AnimationUtils.loadAnimation(getActivity(), R.anim.activity_fade_in);

        // Inflates whatever layout id came in the arguments. The view ids below must all exist in
        // that layout.
        View rootView = inflater.inflate(mRootViewId, container, false);

        iv_mainfragment_top = (ImageView) rootView.findViewById(R.id.iv_mainfragment_top);
        iv_mainfragment_top.setOnClickListener(this);

        // The spinner shows until settingViewData or showErrorPage hides it.
        tvLoading = (ProgressBar) rootView.findViewById(R.id.best_loading);
        tvLoading.setVisibility(View.VISIBLE);

        mSwipeRefreshLayout = rootView.findViewById(R.id.swipe_container);
        mSwipeRefreshLayout.setColorSchemeResources(R.color.tab_select);
        mSwipeRefreshLayout.setOnRefreshListener(this);

        mGrid = new WrapContentGridLayoutManager(getActivity(), getResources().getInteger(R.integer.deal_grid_num));
        mRecycler = (RecyclerView) rootView.findViewById(mListId);
        mRecycler.setItemViewCacheSize(10);
        mRecycler.setDrawingCacheEnabled(true);
        mRecycler.setDrawingCacheQuality(View.DRAWING_CACHE_QUALITY_HIGH);

        mRecycler.setLayoutManager(mGrid);
        // The listener receives clicks on the header row's sub-tabs. A click both logs an event
        // and reloads data for the clicked position.
        mAdapter = new DealListAdapter((BaseActivity) getActivity(), tabindex, getResources().getInteger(R.integer.deal_grid_num),
                new TabbarBottomTabHolder.onTabbarBottomTabListener() {
                    @Override
                    public void onTabbarBottomTab_Click(int Mode, int position, String data) {
                        // In mall mode, a position past the end of mDealData flips the mode to
                        // category before refreshing. With 5 malls, position 5 becomes
                        // setSubtabRefresh(1, 5), so getTabUrl reads cateList.get(5). If mDealData
                        // is null or empty, the mode stays and nothing is logged.
                        if (mTabbarBottomtabMode == DEAL_MODE_SHOPBEST) {
                            if (ExtraFragmentData.getInstance((BaseActivity) getActivity()).mDealData != null && ExtraFragmentData.getInstance((BaseActivity) getActivity()).mDealData.size() > 0) {
                                if (position < ExtraFragmentData.getInstance((BaseActivity) getActivity()).mDealData.size()) {
                                    DealTabVo itemData = ExtraFragmentData.getInstance((BaseActivity) getActivity()).mDealData.get(position);
                                    ((ApplicationMinovo) (getActivity().getApplication())).doEventTrackerShopId("home_hotdeal", "mallbest_selectmall", itemData.shopcode);
                                }else{
                                    mTabbarBottomtabMode=DEAL_MODE_CATEGORYBEST;
                                }
                            }
                        } else {
                            //homehotdealcategoryselect
                            ((ApplicationMinovo) (getActivity().getApplication())).doEventTrackerFA("home_hotdeal", "category_selectcategory");
                        }
                        setSubtabRefresh(mTabbarBottomtabMode, position);
                    }
                });
        // Starts with no rows. The header and items arrive later through settingViewData.
        mAdapter.setData(null, mRecycler);
        mRecycler.setAdapter(mAdapter);

        mBestTopTab = rootView.findViewById(R.id.top_best_frame);
        // Resets the tab view before giving it the main cell for this tabType.
        mBestTopTab.initMode(-1);
        mBestTopTab.setMode(TabAllCell.getInstance((BaseActivity) getActivity()).getTabMainCell_fromSubTabMode(tabType));
        mBestTopTab.setOnTabView(new BestTabView.onBestTabView() {

            @Override
            public void onBestTabView_Click(int Mode, int bestIndex) {
                // Mode 0 logs "mallbest" and any other mode logs "category".
                String gaStr = Mode == DEAL_MODE_SHOPBEST ? "mallbest" : "category";
                ((ApplicationMinovo) (getActivity().getApplication())).doEventTrackerFA("home_hotdeal", gaStr);

                // Only the fragment whose tabType matches reacts. It moves MainActivity's pager to
                // the row for this mode and index, then loads sub-tab 0 of the new mode.
                if (bestIndex==tabType) {
                    MainActivity mMainActivity = (MainActivity) getActivity();
                    mMainActivity.blockViewPager.setRowPagerItem(TabAllCell.getInstance((BaseActivity) getActivity()).getRowIndex_fromBestTabModeAndBestTabIndex(bestIndex, Mode));

                    mTabbarBottomtabMode = Mode;
                    setSubtabRefresh(Mode, 0);
                }
            }
        });
        mBestTopTab.setBestTab(argumentId);

        mRecycler.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                // ScrollY is the running sum of dy since the last reset in onClick. For example,
                // scrolling down 30 then up 30 brings it back to 0, which hides the top button.
                ScrollY += dy;

                if (ScrollY == 0) {
                    iv_mainfragment_top.setVisibility(View.GONE);
                } else {
                    if (iv_mainfragment_top.getVisibility() != View.VISIBLE) {
                        iv_mainfragment_top.setVisibility(View.VISIBLE);
                    }
                }

                MainActivity m = (MainActivity) requireActivity();
                // Pull-to-refresh turns off while the app bar is collapsed. It turns back on only
                // when the offset is exactly 0, and stays as it was for any other offset.
                if (m.isAppBarCollapsed) {
                    mSwipeRefreshLayout.setEnabled(false);
                } else {
                    m = (MainActivity) requireActivity();
                    if (m.appBarOffset == 0) {
                        mSwipeRefreshLayout.setEnabled(true);
                    }
                }

                m = (MainActivity) requireActivity();
                // Hands the running offset and this step's dy to MainActivity for positioning its
                // bottom view.
                m.bottomviewSetY(ScrollY, iv_mainfragment_top, dy);

                super.onScrolled(recyclerView, dx, dy);
            }
        });
        // grid span size
        mGrid.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                // Every view type other than 1 (header, footer, error row) spans the full row
                // width. For example, with deal_grid_num at 2 the header takes 2 columns and each
                // deal takes 1.
                int spanCount = getResources().getInteger(R.integer.deal_grid_num);
                // 딜 아이템은 한 칸만 차지
                switch (mAdapter.getItemViewType(position)) {
                    case 1:
                        spanCount = 1;
                        break;
                }
                return spanCount;
            }
        });

        // Gets a token for the stored user id, builds the zzim list URL, and redraws the adapter
        // when that finishes. Token errors are ignored.
        TokenManager.getInstance((BaseActivity) getActivity()).getToken(mShared.getIDValue(), new TokenManager.onTokenManager() {
            @Override
            public void onTokenManager_getTokenValue(String tokenValue, String zzimTokenUrl, String id) {
                zzimListUrlMake(zzimTokenUrl, tokenValue, new ZzimTokenListener() {
                    @Override
                    public void onOk() {
                        mAdapter.notifyDataSetChanged();
                    }
                });
            }

            @Override
            public void onTokenManager_getTokenValueError(String id, String zzimTokenUrl, int error) {
            }
        });

        // Keeps the list hidden behind the spinner until the first data is shown.
        mSwipeRefreshLayout.setVisibility(View.GONE);
        tvLoading.setVisibility(View.VISIBLE);


        if (cateList == null) {
            cateList = new ArrayList<>();
        }
        // Cleared so that a recreated view does not add the same categories twice.
        cateList.clear();
        // Uses the categories already held by ExtraFragmentData when it has any. Otherwise they
        // arrive through the DDCategoryInfo callback, and getTabUrl sees an empty list until that
        // callback has run.
        if (ExtraFragmentData.getInstance((BaseActivity)getContext()).mCategoryList==null
                || ExtraFragmentData.getInstance((BaseActivity) getContext()).mCategoryList.size()<=0){
            DDCategoryInfo.getInstance(getContext()).getCateList(daeDaeCategories -> cateList.addAll(daeDaeCategories));
        }else{
            cateList.addAll(ExtraFragmentData.getInstance((BaseActivity) getContext()).mCategoryList);
        }

        // With no URL yet, copies the saved deal tabs into the static Cons arrays. The loop is
        // bounded by DEAL_LIST_TITLE's length, so 12 tabs with 10 title slots copies 10. The other
        // Cons arrays must be at least that long.
        if (Utils.isEmpty(mUrl)) {
            ExtraFragmentData extraFragmentData = ExtraFragmentData.getInstance((BaseActivity) getActivity());
            extraFragmentData.parsingExtraDealTab(extraFragmentData.getSaveData());
            if (extraFragmentData.mDealData != null) {
                for (int i = 0; i < extraFragmentData.mDealData.size()&&i<Cons.DEAL_LIST_TITLE.length; i++) {
                    Cons.DEAL_LIST_TITLE[i] = extraFragmentData.mDealData.get(i).title;
                    Cons.DEAL_LIST_MALL[i] = extraFragmentData.mDealData.get(i).mall;
                    Cons.DEAL_LIST_URL[i] = extraFragmentData.mDealData.get(i).url;
                    Cons.DEAL_LIST_LOGO[i] = extraFragmentData.mDealData.get(i).logo;
                    Cons.DEAL_LIST_SMALLLOGO[i] = extraFragmentData.mDealData.get(i).smalllogo;
                    Cons.DEAL_LIST_SHOPCODE[i] = extraFragmentData.mDealData.get(i).shopcode;
                    Cons.DEAL_LIST_FILE[i] = extraFragmentData.mDealData.get(i).file;
                }
                // The first mall's URL becomes the fallback if getTabUrl below throws. If
                // mDealData is empty, DEAL_LIST_URL[0] keeps whatever it already held.
                mUrl = Cons.DEAL_LIST_URL[0];
            }
        }

        // Picks a random sub-tab in the current mode. With 6 items rand falls in 0..5, and with no
        // items it stays 0.
        TabSubCell subCell =
                (TabSubCell) TabAllCell.getInstance((BaseActivity) getActivity()).getTabMainCell_fromSubTabMode(tabType).getSubCells().get(mTabbarBottomtabMode);
        int rand = 0;
        if (subCell.getItems() != null && subCell.getItems().size() > 0) {
            Random random = new Random();
            rand = random.nextInt(subCell.getItems().size());
        }
        // A failure here leaves mUrl at its previous value, so the load below uses that URL.
        try {
            mUrl = getTabUrl(mTabbarBottomtabMode, rand);
        } catch (Exception e) {
        }
        mSubtabType = rand;
        isFirstTF = true;
        // The cache name is "bestjson_" plus mUrl with the API prefix removed. For example, API +
        // "scode=X&kncd=H" becomes "bestjson_scode=X&kncd=H". Cached bytes are shown directly
        // without a request, and null bytes or a read error fall through to getData.
        mCompositeDisposableHelper.add(
                Utils.inputStreamData(
                        ((ApplicationMinovo) getActivity().getApplication()).cacheDir
                        , "bestjson_" + mUrl.replace(Cons.URL_ALL_BESTDEAL_GOODS_API, ""))
                        .subscribe(bytes -> {
                            Utils.Print("MainDealFragment setSubtabRefresh onComplete " + (bytes != null ? bytes.array().length : "null") + "mUrl " + mUrl);
                            if (bytes != null) {
                                byte[] data = bytes.array();
                                initiallizeViewDataWithTopView(data, mGrid);

                            } else {
                                getData(mUrl);
                            }
                        }, throwable -> getData(mUrl))
        );
        return rootView;
    }

    // 하단 베스트 탭 변경 ex 쇼핑몰 -> 카테고리 or 카테고리->쇼핑몰
    public void setSubtabRefresh(int Mode, int subTabIndex) {
        // Updates the URL, both index fields and the first-load flag before reading. Any
        // exception, such as an out-of-range category position in getTabUrl, shows the error page
        // instead.
        try {
            mUrl = getTabUrl(Mode, subTabIndex);
            tabindex = subTabIndex;
            mSubtabType = subTabIndex;
            isFirstTF = false;
            tvLoading.setVisibility(View.VISIBLE);
            // Same cache-first step as the first load. A hit renders immediately, and a miss or
            // error fetches from the network.
            mCompositeDisposableHelper.add(
                    Utils.inputStreamData(
                            ((ApplicationMinovo) getActivity().getApplication()).cacheDir
                            , "bestjson_" + mUrl.replace(Cons.URL_ALL_BESTDEAL_GOODS_API, ""))
                            .subscribe(bytes -> {

                                Utils.Print("MainDealFragment setSubtabRefresh onComplete " + (bytes != null ? bytes.array().length : "null") + "mUrl " + mUrl);
                                if (bytes != null) {
                                    byte[] data = bytes.array();
                                    initiallizeViewDataWithTopView(data, mGrid);
                                } else {
                                    getData(mUrl);
                                }
                            }, throwable -> getData(mUrl))
            );
        } catch (Exception e) {
            if (isFragmentUIActive()) {
                showErrorPage();
                mSwipeRefreshLayout.setRefreshing(false);
            }
        }
    }

    @Override
    public void getData(String url) {
        // Skips the request once the fragment's UI is gone. The callbacks below check the same
        // condition again.
        if (!isFragmentUIActive()) {
            return;
        }
        super.getData(url);
        // Captures the URL at request time. A response that arrives after the user switched tabs
        // is still cached, but it is only shown if mUrl has not changed.
        final String reqUrl = mUrl;

        Observable<String> call = ApiHelper.getInstance(getContext())
                .getService(MinovoApiService.class, true)
                .getStringResponse(reqUrl);

        mCompositeDisposableHelper.add(
                RxJava2ApiCallHelper.call(
                        call,
                        new RxJava2ApiCallBack<String>() {
                            @Override
                            public void onSuccess(String result) {
                                if (!isFragmentUIActive()) {
                                    return;
                                }
                                try {
                                    // Writes under the same name the cache read builds, so the
                                    // next visit to this URL loads from disk.
                                    Utils.writeFileBackground(((ApplicationMinovo) getActivity().getApplication()).cacheDir.getPath(),
                                            "bestjson_" + reqUrl.replace(Cons.URL_ALL_BESTDEAL_GOODS_API, ""),
                                            result, requireActivity());

                                    if (reqUrl.equals(mUrl)) {
                                        initiallizeViewDataWithTopView(result.getBytes(), mGrid);
                                    }
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }

                            @Override
                            public void onFailed(Throwable throwable) {
                                // Any request failure replaces the list with the error row and
                                // stops the refresh spinner.
                                if (isFragmentUIActive()) {
                                    showErrorPage();
                                    mSwipeRefreshLayout.setRefreshing(false);
                                }
                            }
                        }
                )
        );
    }

    @Override
    public void settingViewData(String json) {
        try {
            ArrayList<Object> mArr = new ArrayList<>();
            // 탭 헤더
            TabSubCell subCell = (TabSubCell) TabAllCell.getInstance((BaseActivity) getActivity())
                    .getTabMainCell_fromSubTabMode(tabType)
                    .getSubCells().get(mTabbarBottomtabMode);

            // The header row always comes first. Its tab group mode is HOTDEAL for mode 0 and
            // HOTDEAL_CATE otherwise.
            mArr.add(new TabbarBottomVo(subCell, mSubtabType, isFirstTF, mTabbarBottomtabMode, mTabbarBottomtabMode == 0 ? TabbarBottomTabHolder.TABGROUP_MODE_HOTDEAL : TabbarBottomTabHolder.TABGROUP_MODE_HOTDEAL_CATE));

            ArrayList<Object> arrObject = new ArrayList<>();

            // The text must parse as a JSON array. Anything else throws, is caught below, leaves
            // the adapter data unchanged, and still runs the UI update at the end.
            JsonArray jsonarray = new JsonParser().parse(json.trim()).getAsJsonArray();

            // An empty array skips setData, so the previous rows stay and only the spinner and
            // refresh state change.
            if (jsonarray.size() > 0) {
                for (JsonElement element : jsonarray) {
                    BestDealVo vo = new GsonBuilder().serializeNulls().create().fromJson(element, BestDealVo.class);
                    // In mall mode, every item gets the small logo of the selected mall at index
                    // mSubtabType.
                    if (mTabbarBottomtabMode == DEAL_MODE_SHOPBEST) {
                        vo.shoppingmallicon = Cons.DEAL_LIST_SMALLLOGO[mSubtabType];
                    } else {
                        // In category mode, each item's SPM_CD is matched against the mall codes.
                        // A match at index 3 gives DEAL_LIST_SMALLLOGO[3], and if several match
                        // the last one wins. An exception, such as a null code, is caught and
                        // leaves the icon as parsed.
                        try {
                            if (Cons.DEAL_LIST_SHOPCODE.length > 0) {
                                for (int i = 0; i < Cons.DEAL_LIST_SHOPCODE.length; i++) {
                                    if (Cons.DEAL_LIST_SHOPCODE[i].trim().equals(vo.getSPM_CD().trim())) {
                                        vo.shoppingmallicon = Cons.DEAL_LIST_SMALLLOGO[i];
                                    }
                                }
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                    arrObject.add(vo);
                }

                // Sorts ascending by view priority. Collections.sort is stable, so items with
                // equal priority keep the server's order.
                Collections.sort(arrObject, (o1, o2) -> {
                    if ((o1 instanceof BestDealVo) && (o2 instanceof BestDealVo)) {

                        BestDealVo v1 = (BestDealVo) o1;
                        BestDealVo v2 = (BestDealVo) o2;
                        return Integer.compare(v1.getViewPriority(((BaseActivity) getActivity())), v2.getViewPriority(((BaseActivity) getActivity())));
                    }
                    return 0;
                });

                if (arrObject.size() == 0) {
                    mArr.add(new ErrorPageVo());
                    mArr.add(new FooterVo());
                } else {
                    mArr.addAll(arrObject);
                    mArr.add(new FooterVo());
                }
                mAdapter.setData(mArr, mRecycler);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        // The view changes are posted to the UI thread, so they run correctly whichever thread
        // calls settingViewData. Without an activity, the error page is tried instead.
        if (getActivity() != null) {
            getActivity().runOnUiThread(() -> {
                mSwipeRefreshLayout.setRefreshing(false);
                mSwipeRefreshLayout.setVisibility(View.VISIBLE);
                tvLoading.setVisibility(View.GONE);
                mAdapter.notifyDataSetChanged();
            });
        } else {
            showErrorPage();
        }
    }

    @Override
    public void showErrorPage() {
        if (isFragmentUIActive()) {
            ArrayList<Object> mArr = new ArrayList<>();
            mArr.add(new BaseRecyclerAdapter.ErrorVo());

            mAdapter.setData(mArr, mRecycler);
            mSwipeRefreshLayout.setVisibility(View.VISIBLE);
            tvLoading.setVisibility(View.GONE);
            mAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void reloadZzimData() {
        // Gets the preferences instance if it is not set yet, because its user id is needed for
        // the token request.
        if (mShared == null) {
            mShared = SharedPrefManager.getInstance(getActivity());
        }
        // Clears the ZzimListData flag before requesting a fresh token and zzim list, then redraws
        // the adapter when they arrive.
        ZzimListData.getInstance((BaseActivity) getActivity()).setfSetZzimData(false);
        TokenManager.getInstance((BaseActivity) getActivity()).getToken(mShared.getIDValue(), new TokenManager.onTokenManager() {
            @Override
            public void onTokenManager_getTokenValue(String tokenValue, String zzimTokenUrl, String id) {
                zzimListUrlMake(zzimTokenUrl, tokenValue, new ZzimTokenListener() {
                    @Override
                    public void onOk() {
                        mAdapter.notifyDataSetChanged();
                    }
                });
            }

            @Override
            public void onTokenManager_getTokenValueError(String id, String zzimTokenUrl, int error) {
            }
        });
    }

    @Override
    public void onRefresh() {
        // Pull-to-refresh does nothing once the fragment's UI is no longer active.
        if (isFragmentUIActive()) {
            reload();
        }
    }

    @Override
    public void reload() {
        super.reload();
        Utils.Print("MainDealFragment reload");
        ZzimListData.getInstance((BaseActivity) getActivity()).setfSetZzimData(false);
        TokenManager.getInstance((BaseActivity) getActivity()).getToken(mShared.getIDValue(), new TokenManager.onTokenManager() {
            @Override
            public void onTokenManager_getTokenValue(String tokenValue, String zzimTokenUrl, String id) {
                zzimListUrlMake(zzimTokenUrl, tokenValue, new ZzimTokenListener() {
                    @Override
                    public void onOk() {
                        mAdapter.notifyDataSetChanged();
                    }
                });
            }

            @Override
            public void onTokenManager_getTokenValueError(String id, String zzimTokenUrl, int error) {
            }
        });

        TabSubCell subCell =
                (TabSubCell) TabAllCell.getInstance((BaseActivity) getActivity()).getTabMainCell_fromSubTabMode(tabType).getSubCells().get(mTabbarBottomtabMode);
        Random random = new Random();
        int rand = 0;
        if (subCell.getItems() != null && subCell.getItems().size() > 0) {
            rand = random.nextInt(subCell.getItems().size());
        }

        tabindex = rand;
        setSubtabRefresh(mTabbarBottomtabMode, rand);
    }

    public String getTabUrl(int Mode, int position) throws Exception {
        // Mall mode with a position inside mDealData gives API + "scode=" + shop code + "&kncd=H".
        // Every other case, including an out-of-range mall position, falls through to the category
        // branch. Both branches also pass the chosen code to the adapter through setShopInfo.
        if (Mode == DEAL_MODE_SHOPBEST
                && (ExtraFragmentData.getInstance((BaseActivity) getActivity()).mDealData != null
                && ExtraFragmentData.getInstance((BaseActivity) getActivity()).mDealData.size() > 0
                && ExtraFragmentData.getInstance((BaseActivity) getActivity()).mDealData.size() > position)) {
            DealTabVo vo = ExtraFragmentData.getInstance((BaseActivity) getActivity()).mDealData.get(position);
            String sdeal = Cons.URL_ALL_BESTDEAL_GOODS_API + "scode=" + vo.shopcode + "&kncd=H";
            mAdapter.setShopInfo(vo.shopcode, Mode);
            return sdeal;
        }

        if (cateList != null && cateList.size() > 0) {

            // Throws IndexOutOfBoundsException when position is outside cateList. Callers either
            // swallow it or show the error page.
            JsonArray data = cateList.get(position).data;

            String cate = "";
            // Takes at most the first two characters of each code and joins them with "|". For
            // example, codes "1234" and "56" give "cate=12|56". Empty data gives an empty cate
            // value.
            for (int i = 0; i < data.size(); i++) {
                String catecode = data.get(i).getAsJsonObject().get("code").getAsString();
                if (catecode.length() > 2) {
                    catecode = catecode.substring(0, 2);
                }
                cate = cate + catecode + "|";
            }
            String sdeal = Cons.URL_ALL_BESTDEAL_GOODS_API + "kncd=H&cate=" + cate.substring(0, cate.length() > 0 ? cate.length() - 1 : cate.length());
            mAdapter.setShopInfo(cate, Mode);
            return sdeal;
        }
        // Returns an empty string when there are no categories. The cache file name then becomes
        // just "bestjson_".
        return "";
    }

    @Override
    public void onDestroyView() {
        // Removes every child fragment with commitAllowingStateLoss, which does not throw if the
        // state has already been saved.
        if (getChildFragmentManager().getFragments() != null) {
            for (Fragment f : getChildFragmentManager().getFragments()) {
                getChildFragmentManager().beginTransaction().remove(f).commitAllowingStateLoss();
            }
        }
        super.onDestroyView();
    }

    @Override
    public void onClick(View v) {
        // Scrolls back to the top and resets ScrollY, so the scroll listener's running sum starts
        // again from 0.
        if (v.getId() == iv_mainfragment_top.getId()) {
            iv_mainfragment_top.setVisibility(View.GONE);
            mRecycler.scrollToPosition(0);
            ScrollY = 0;
            ((ApplicationMinovo) ((BaseActivity) getActivity()).getApplication()).doEventTrackerFA("common", "top");
        }
    }
}
