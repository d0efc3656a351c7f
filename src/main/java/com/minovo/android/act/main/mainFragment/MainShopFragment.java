/*
 * Shows a grid of best deals for one main tab, where a bottom sub-tab switches between a per-shop
 * list and a category list. onCreateView wires the views, picks a random starting sub-tab and
 * builds its request URL with getTabUrl. It then tries a cached response and falls back to
 * getData, which fetches the JSON, writes it to the cache and hands its bytes to
 * initiallizeViewDataWithTopView. settingViewData turns a JSON array string into adapter rows: a
 * tab-bar row, the deals sorted by view priority, then a footer. Sub-tab clicks, top-tab clicks
 * and pull-to-refresh all go through setSubtabRefresh, which updates tabindex and mUrl and repeats
 * the same cache-then-network load.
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
import com.minovo.android.adapter.BestListAdapter;
import com.minovo.android.extend.BaseRecyclerFragment;
import com.minovo.android.extend.activity.BaseActivity;
import com.minovo.android.util.Cons;
import com.minovo.android.util.DDCategoryInfo;
import com.minovo.android.util.ExtraFragmentData;
import com.minovo.android.util.TabAllCell;
import com.minovo.android.util.TabMainCell;
import com.minovo.android.util.TabSubCell;
import com.minovo.android.util.Utils;
import com.minovo.android.util.retrofit.ApiHelper;
import com.minovo.android.util.retrofit.RxJava2ApiCallBack;
import com.minovo.android.util.retrofit.RxJava2ApiCallHelper;
import com.minovo.android.util.retrofit.interfaces.MinovoApiService;
import com.minovo.android.views.BestTabView;
import com.minovo.android.views.WrapContentGridLayoutManager;
import com.minovo.android.views.holder.TabbarBottomTabHolder;
import com.minovo.android.vo.BestDealVo;
import com.minovo.android.vo.ErrorPageVo;
import com.minovo.android.vo.FooterVo;
import com.minovo.android.vo.TabbarBottomVo;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Random;

/**
 * State is set from the argument bundle in onCreateView and then changed by tab callbacks.
 * mTabbarBottomtabMode and tabindex together select the sub-tab that getTabUrl and settingViewData
 * read.
 */
public class MainShopFragment extends BaseRecyclerFragment {

    BestTabView mBestTopTab;
    /**
     * Adapter rows of mixed types: a TabbarBottomVo first, then BestDealVo items or an
     * ErrorPageVo, then a FooterVo. settingViewData clears and refills this list in place.
     */
    ArrayList<Object> mData = new ArrayList<>();

    WrapContentGridLayoutManager mGrid;
    BestListAdapter mAdapter;
    int mListId;

    /**
     * Main tab number from the "tab" argument. It is passed to TabAllCell to find this fragment's
     * main cell and is compared with the index of top-tab clicks.
     */
    int tabType;
    int mRootViewId;
    /**
     * Index into the main cell's sub-cell list, read from the "bottomtab" argument. MODE_SHOPBEST
     * (0) makes getTabUrl try shop URLs; any other value goes straight to category URLs.
     */
    int mTabbarBottomtabMode = 0;
    /**
     * Position within the current sub-cell's items. getTabUrl uses it to index the shop list or
     * cateList, and the tab-bar row receives it as the selected item.
     */
    int tabindex = 0;

    int mSubtabType = 0;


    static  int MODE_SHOPBEST = 0;
    static  int MODE_CATEGORYBEST = 1;
    /**
     * True only for the load started in onCreateView; setSubtabRefresh clears it, and the value is
     * passed into each TabbarBottomVo row.
     */
    boolean isFirst= true;

    int ShopIndex;
    /**
     * Stores the arguments under the keys onCreateView reads; layoutId goes under "listid".
     */
    public static MainShopFragment newInstance(String url, String title, int rootViewId,int layoutId,int index, int tab, int id, int bottomtab) {
        MainShopFragment neighborTabRecyclerFragment = new MainShopFragment();
        Bundle args = new Bundle();
        args.putString("url", url);
        args.putString("title", title);
        args.putInt("rootid", rootViewId);
        args.putInt("listid", layoutId);
        args.putInt("index", index);
        args.putInt("tab", tab);
        args.putInt("bottomtab", bottomtab);
        args.putInt("id", id);
        neighborTabRecyclerFragment.setArguments(args);
        return neighborTabRecyclerFragment;
    }


    /**
     * Categories for category mode. getTabUrl indexes this list by the sub-tab index, so that
     * index must stay below its size.
     */
    ArrayList<DaeDaeCategory> cateList = new ArrayList<>();

    @Override
    public View onCreateView(LayoutInflater inflater,
                             ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        ShopIndex=0;
        tabType = 0;

        // If the bundle is absent, the first read throws and every later field keeps its value:
        // tabType and ShopIndex stay 0 as set just above, and mTabbarBottomtabMode stays 0.
        try {
            mUrl = getArguments().getString("url");
            String title = getArguments().getString("title");
            mRootViewId = getArguments().getInt("rootid");
            mListId = getArguments().getInt("listid");
            ShopIndex= getArguments().getInt("index");
            tabType = getArguments().getInt("tab");
            mTabbarBottomtabMode = getArguments().getInt("bottomtab");
        } catch (Exception e) {

        }

        animFadein = AnimationUtils.loadAnimation(getActivity(), R.anim.activity_fade_in);
        Utils.Print("MainShopFragment onCreate " + mUrl);
        View v = inflater.inflate(mRootViewId, container, false);

        iv_mainfragment_top = (ImageView) v.findViewById(R.id.iv_mainfragment_top);
        iv_mainfragment_top.setOnClickListener(this);

        tvLoading = (ProgressBar) v.findViewById(R.id.best_loading);
        tvLoading.setVisibility(View.VISIBLE);


        mSwipeRefreshLayout = (SwipeRefreshLayout) v.findViewById(R.id.refresh_layout);
        mSwipeRefreshLayout.setColorSchemeResources(R.color.tab_select);
        mSwipeRefreshLayout.setOnRefreshListener(this);
        // Column count comes from a resource integer. The same value goes to the adapter and to
        // the span lookup, so full-width rows cover every column.
        mGrid = new WrapContentGridLayoutManager(getActivity(), getResources().getInteger(R.integer.best_grid_num));
        mRecycler = (RecyclerView) v.findViewById(R.id.mart_list);

        mRecycler.setItemViewCacheSize(10);
        mRecycler.setDrawingCacheEnabled(true);
        mRecycler.setDrawingCacheQuality(View.DRAWING_CACHE_QUALITY_HIGH);
        mRecycler.setLayoutManager(mGrid);
        // The mode argument of a sub-tab click is ignored; the fragment's current mode decides
        // both the tracked event and the reload.
        mAdapter = new BestListAdapter(((BaseActivity) getActivity()), getResources().getInteger(R.integer.best_grid_num), new TabbarBottomTabHolder.onTabbarBottomTabListener() {
            @Override
            public void onTabbarBottomTab_Click(int mode, int position, String categroyCode) {

                //서브탭 클릭 추적
                if(mTabbarBottomtabMode ==MODE_SHOPBEST) {
                    // In shop mode the event is sent only when position indexes an existing
                    // mBestDealData entry.
                    if(ExtraFragmentData.getInstance(((BaseActivity) getActivity())).mBestDealData !=null){
                        if(ExtraFragmentData.getInstance(((BaseActivity) getActivity())).mBestDealData.size() > 0){
                            if(ExtraFragmentData.getInstance(((BaseActivity) getActivity())).mBestDealData.size() > position){
                                ExtraFragmentData.ExtraBestDealVo data = ExtraFragmentData.getInstance(((BaseActivity) getActivity())).mBestDealData.get(position);
                                ((ApplicationMinovo) getActivity().getApplication()).doEventTrackerShopId("home_specialprice","mallbest_selectmall" , data.getShopcode() );
                            }
                        }
                    }
                }
                else{
                    ((ApplicationMinovo) getActivity().getApplication()).doEventTrackerFA("home_specialprice","category_selectcategory" ,  "");
                }

                // Reloads with the clicked position as the new tabindex, keeping the current mode.
                setSubtabRefresh(mTabbarBottomtabMode, position);
            }
        });
        // The adapter starts with no rows until the first load renders.
        mAdapter.setData(null, mRecycler);
        mRecycler.setAdapter(mAdapter);
        if(cateList == null){
            cateList = new ArrayList<>();
        }

        // Clearing first stops a recreated view from doubling entries, since both branches add
        // into the same list. When ExtraFragmentData has no categories, DDCategoryInfo fills the
        // list through its callback. If nothing has been added yet, getTabUrl in category mode
        // finds the list empty and returns an empty string.
        cateList.clear();
        if(ExtraFragmentData.getInstance((BaseActivity) getContext()).mCategoryList  == null  || ExtraFragmentData.getInstance((BaseActivity) getContext()).mCategoryList.size() <= 0){
            DDCategoryInfo.getInstance(getContext()).getCateList(array -> cateList.addAll(array));
        }else{
            ArrayList<DaeDaeCategory> list = ExtraFragmentData.getInstance((BaseActivity) getContext()).mCategoryList;
            cateList.addAll(list);
        }


        mRecycler.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                Utils.Print("newState " + newState);
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                // ScrollY is the sum of every dy delivered, and onClick resets it when jumping to
                // the top. At 0, pull-to-refresh is enabled only while the app bar is not
                // collapsed, and the back-to-top button hides; any other value shows the button.
                ScrollY += dy;
                if (ScrollY == 0) {
                    MainActivity mainActivity = (MainActivity) requireActivity();
                    if (MainActivity.isAppBarCollapsed) {
                        mSwipeRefreshLayout.setEnabled(false);
                    } else {
                        mSwipeRefreshLayout.setEnabled(true);
                    }

                    iv_mainfragment_top.setVisibility(View.GONE);
                } else {
                    if (iv_mainfragment_top.getVisibility() != View.VISIBLE)
                        iv_mainfragment_top.setVisibility(View.VISIBLE);
                }

                ((MainActivity) requireActivity()).bottomviewSetY(ScrollY, iv_mainfragment_top,dy);
                super.onScrolled(recyclerView, dx, dy);
            }
        });

        // Stays hidden until settingViewData or showErrorPage makes it visible with rows.
        mSwipeRefreshLayout.setVisibility(View.GONE);


        mBestTopTab = (BestTabView) v.findViewById(R.id.top_best_frame);
        mBestTopTab.initMode(-1);
        mBestTopTab.setMode(TabAllCell.getInstance((BaseActivity) getActivity()).getTabMainCell_fromSubTabMode(tabType));

        mBestTopTab.setOnTabView(new BestTabView.onBestTabView() {
            @Override
            public void onBestTabView_Click(int mode, int index) {
                // Clicks act only when index equals this fragment's tabType. The pager moves to
                // the matching row, the mode switches to the clicked one, and the list reloads
                // from sub-tab 0.
                if (index == tabType) {
                    Utils.Print("MainShopFragment click index " + mode);
                    MainActivity mainActivity = ((MainActivity) getActivity());

                    int rowIndex = TabAllCell.getInstance((BaseActivity) getActivity()).getRowIndex_fromBestTabModeAndBestTabIndex(index, mode);
                    mainActivity.blockViewPager.setRowPagerItem(rowIndex);

                    mTabbarBottomtabMode = mode;

                    setSubtabRefresh(mTabbarBottomtabMode, 0);

                    //GA추적
                    String categoryName = mTabbarBottomtabMode == MODE_SHOPBEST ?  "mallbest" : "category";
                    ((ApplicationMinovo) getActivity().getApplication()).doEventTrackerFA("home_specialprice",categoryName,   "" );
                }
            }
        });
        mBestTopTab.setBestTab(argumentId);
        mGrid.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {

            @Override
            public int getSpanSize(int position) {

                // view type 1 takes a single column, everything else spans the full row
                int type = mAdapter.getItemViewType(position);
                switch (type) {
                    case -200:
                        return getResources().getInteger(R.integer.best_grid_num);
                    case 1:
                        return 1;
                    default:
                        return getResources().getInteger(R.integer.best_grid_num);
                }
            }

        });



        saveTagUrl = null;

        // Sub-cells are looked up by mode, so mTabbarBottomtabMode must be a valid position in
        // that list.
        TabSubCell subCell = (TabSubCell) TabAllCell.getInstance((BaseActivity) getActivity()).getTabMainCell_fromSubTabMode(tabType).getSubCells().get(mTabbarBottomtabMode);
        if(subCell.getItems().size() > 0) {
            // The starting sub-tab is random: with 5 items, nextInt(5) gives 0 to 4. An empty
            // sub-cell uses 0.
            Random random = new Random();
            tabindex = random.nextInt(subCell.getItems().size());
        }
        else{
            tabindex = 0;
        }

        // getTabUrl also sets the adapter's tracking info for the chosen tab.
        mUrl = getTabUrl(mTabbarBottomtabMode ,tabindex);
        isFirst = true;

        // The cache name strips the API prefix from the URL, so prefix + "scode=A&kncd=B" becomes
        // "bestjson_scode=A&kncd=B". A cached entry is rendered directly and no request is made. A
        // null result or a read error falls back to getData.
        mCompositeDisposableHelper.add (Utils.inputStreamData (((ApplicationMinovo) getActivity().getApplication()).cacheDir, "bestjson_" + mUrl.replace(Cons.URL_ALL_BESTDEAL_GOODS_API, ""))
                .subscribe(array -> {

                    if (array != null) {
                        initiallizeViewDataWithTopView(array.array(), mGrid);
                    } else {
                        getData(mUrl);
                    }
                }, e -> {
                    getData(mUrl);
                }));

        return v;
    }

    /**
     * Every caller here passes mTabbarBottomtabMode as bottomTabMode, which is also the mode
     * settingViewData reads for the tab-bar row. The spinner is shown before the cache lookup
     * starts.
     */
    public void  setSubtabRefresh(int bottomTabMode, int tabSelectIndex){

        tabindex = tabSelectIndex;
        mSubtabType = bottomTabMode;

        mUrl = getTabUrl(bottomTabMode ,tabindex);

        isFirst = false;
        tvLoading.setVisibility(View.VISIBLE);
        // The cache read and its callbacks are subscribed from the UI thread, the same way as in
        // onCreateView.
        getActivity().runOnUiThread(() -> {
            mCompositeDisposableHelper.add (Utils.inputStreamData (((ApplicationMinovo) getActivity().getApplication()).cacheDir, "bestjson_" + mUrl.replace(Cons.URL_ALL_BESTDEAL_GOODS_API, ""))
                    .subscribe(array -> {

                        if (array != null) {
                            initiallizeViewDataWithTopView(array.array(), mGrid);
                        } else {
                            getData(mUrl);
                        }
                    }, e -> {
                        getData(mUrl);
                    }));
        });


    }


    @Override
    public void getData(String url) {
        // Each callback repeats this check, because the response can arrive after the view is
        // gone.
        if(!isFragmentUIActive()){
            return;
        }
        Utils.Print("MainShopFragment getDatas start ");


        Observable call = ApiHelper.getInstance(getContext()).getService(MinovoApiService.class, true).getStringResponse(url);
        mCompositeDisposableHelper.add (RxJava2ApiCallHelper.call(call, new RxJava2ApiCallBack<String>() {
            @Override
            public void onSuccess(String obj) {
                if(!isFragmentUIActive())return;

                Utils.Print("MainShopFragment getDatas result  ");
                try {

                    // The cache name is built from the url argument of this request. The write
                    // runs alongside the render, and a failed write only prints a message.
                    mCompositeDisposableHelper.add (Utils.outputStreamData(((ApplicationMinovo) getActivity().getApplication()).cacheDir, "bestjson_" + url.replace(Cons.URL_ALL_BESTDEAL_GOODS_API, ""), obj)
                            .subscribe(data-> Utils.Print("outputStreamData success " + data),
                                    e-> Utils.Print("outputStreamData fail" + e)));
                    // Rendering uses the response bytes directly; an exception from the cache
                    // write setup or from rendering shows the error page.
                    initiallizeViewDataWithTopView(obj.getBytes(), mGrid);
                } catch (Exception e) {
                    showErrorPage();
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailed(Throwable e) {
                if(!isFragmentUIActive())return;

                // On a network failure the spinner of a pull-to-refresh also stops, along with the
                // error page.
                showErrorPage();
                mSwipeRefreshLayout.setRefreshing(false);
            }
        }));
    }

    /**
     * Expects a JSON array; malformed text or a non-array value throws and leads to showErrorPage.
     */
    @Override
    public void settingViewData(String jsonS) {

        try {
            if (mData == null) {
                mData = new ArrayList<>();
            } else {
                mData.clear();
            }


            TabbarBottomVo tabData;

            TabMainCell mainCell = TabAllCell.getInstance((BaseActivity) getActivity()).getTabMainCell_fromSubTabMode(tabType);
            TabSubCell subCell = (TabSubCell) mainCell.getSubCells().get(mTabbarBottomtabMode);
            // The tab-bar row uses TABGROUP_MODE_BEST for mode 0 and TABGROUP_MODE_BEST_CATE for
            // any other mode.
            tabData=  new TabbarBottomVo(subCell, tabindex,isFirst, mTabbarBottomtabMode,mTabbarBottomtabMode == 0  ?  TabbarBottomTabHolder.TABGROUP_MODE_BEST : TabbarBottomTabHolder.TABGROUP_MODE_BEST_CATE);
            mData.add(tabData);
            JsonParser jparser = new JsonParser();
            JsonArray array = jparser.parse(jsonS.trim()).getAsJsonArray();

            ArrayList<BestDealVo> dealList = new ArrayList<>();

            for (JsonElement data : array) {
                BestDealVo best = new GsonBuilder ().serializeNulls().create().fromJson(data, BestDealVo.class);
                dealList.add(best);
            }

            // Sorts in ascending view priority, so priorities 3, 1, 2 become 1, 2, 3.
            // Collections.sort is stable, so deals with equal priority keep the server order, and
            // a null element compares equal to all others.
            Collections.sort( dealList, (vo1, vo2) -> {
                if(vo1 == null || vo2 == null){
                    return  0;
                }
                return Integer.compare(vo1.getViewPriority(((BaseActivity) getActivity())) , vo2.getViewPriority(((BaseActivity) getActivity()))) ;
            });


            // An empty array shows the error row in place of deals. The tab-bar row stays on top,
            // so the user can still switch sub-tabs.
            if (dealList.size() == 0) {
                mData.add(new ErrorPageVo());
                mData.add(new FooterVo());
            } else {
                mData.addAll(dealList);
                mData.add(new FooterVo());
            }

            // The list is fully built before the adapter and view updates are posted to the UI
            // thread.
            getActivity().runOnUiThread(() -> {
                mAdapter.setData(mData, mRecycler);

                mSwipeRefreshLayout.setRefreshing(false);
                mSwipeRefreshLayout.setVisibility(View.VISIBLE);
                tvLoading.setVisibility(View.GONE);

                mAdapter.notifyDataSetChanged();
            });

        } catch (Exception e) {
            e.printStackTrace();
            showErrorPage();
        }
    }

    /**
     * Unlike the empty case in settingViewData, this list has no tab-bar row. It is a fresh list,
     * so mData keeps its previous contents.
     */
    @Override
    public void showErrorPage() {
        if(!isFragmentUIActive())return;
        ArrayList<Object> errorList = new ArrayList<>();
        errorList.add(new ErrorPageVo());
        errorList.add(new FooterVo());
        mAdapter.setData(errorList, mRecycler);

        mSwipeRefreshLayout.setRefreshing(false);
        mSwipeRefreshLayout.setVisibility(View.VISIBLE);
        tvLoading.setVisibility(View.GONE);
        mAdapter.notifyDataSetChanged();
    }


    /**
     * Returns the request URL for a mode and item index, and records the matching tracking info in
     * the adapter as a side effect.
     */
    public String getTabUrl(int bottomTabMode, int tabSelectIndex) {

        if (bottomTabMode == MODE_SHOPBEST) {

            // Shop mode with no data, or with an index outside mBestDealData, does not return
            // here. It falls through to the category branch with the same index.
            if (ExtraFragmentData.getInstance((BaseActivity) getActivity()).mBestDealData != null && ExtraFragmentData.getInstance((BaseActivity) getActivity()).mBestDealData.size() > 0 && ExtraFragmentData.getInstance((BaseActivity) getActivity()).mBestDealData.size() > tabSelectIndex) {

                ExtraFragmentData.ExtraBestDealVo data = ExtraFragmentData.getInstance((BaseActivity) getActivity()).mBestDealData.get(tabSelectIndex);

                String tabUrl = Cons.URL_ALL_BESTDEAL_GOODS_API +

                        "scode=" + data.getShopcode() +
                        "&kncd=" + data.getDealtype();

                mAdapter.setGaInfo(data.getTitle(), data.getShopcode());


                return tabUrl;

            }
        }

        // Each entry of the chosen category's data contributes its code cut to two characters,
        // followed by "|". Codes "1203", "45" and "7" give "12|45|7|"; after the trailing bar is
        // dropped, the URL ends in "kncd=B&cate=12|45|7".
        if (cateList != null && cateList.size() > 0) {

            String cateS = "";

            JsonArray array = cateList.get(tabSelectIndex).data;

            for (int k = 0; k < array.size(); k++) {
                JsonObject obj = array.get(k).getAsJsonObject();
                String code = obj.get("code").getAsString();

                if (code.length() > 2) {
                    code = code.substring(0, 2);
                }
                cateS = cateS + code + "|";
            }

            int startIndex = 0;
            // The length check covers an empty data array: cateS stays "" instead of calling
            // substring(0, -1).
            String tabUrl = Cons.URL_ALL_BESTDEAL_GOODS_API +
                    "kncd=B" +
                    "&cate=" + cateS.substring(startIndex, cateS.length() > 0 ? cateS.length() - 1 : cateS.length());

            // Tracking gets a fixed label and the code string with its trailing bar kept.
            mAdapter.setGaInfo("카테고리", cateS);
            return tabUrl;

        }
        // Reached when no shop entry matches and no categories are loaded. The caller then builds
        // its cache name and request from this empty URL.
        return "";
    }


    /**
     * Removes every child fragment before the base teardown. commitAllowingStateLoss lets the
     * removal go through even after the state has been saved.
     */
    @Override
    public void onDestroyView () {

        if (getChildFragmentManager ().getFragments () != null) {//remove all child fragment
            for (Fragment fragment : getChildFragmentManager ().getFragments () ) {
                getChildFragmentManager ().beginTransaction ().remove (fragment).commitAllowingStateLoss () ;
            }
        }
        super.onDestroyView ();
    }



    /**
     * Pull-to-refresh picks a new random sub-tab in the current mode, or 0 when the sub-cell has
     * no items. A refresh can therefore change the selected sub-tab.
     */
    @Override
    public void onRefresh() {

        if(!isFragmentUIActive()){
            return;
        }

        TabAllCell mTabAllVo = TabAllCell.getInstance(((BaseActivity) getActivity()));
        TabMainCell cell = mTabAllVo.getTabMainCell_fromSubTabMode(tabType);
        TabSubCell subCell = (TabSubCell) cell.getSubCells().get(mTabbarBottomtabMode);

        int index =0;
        if(subCell.getItems() != null  && subCell.getItems().size() > 0){
            Random random = new Random();
            index = random.nextInt(subCell.getItems().size());
        }

        setSubtabRefresh(mTabbarBottomtabMode,  index);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == iv_mainfragment_top.getId()) {
            iv_mainfragment_top.setVisibility(View.GONE);
            // Resetting ScrollY keeps the scroll listener's running sum in line with the jump back
            // to the first row.
            mRecycler.scrollToPosition(0);
            ScrollY = 0;
            ((ApplicationMinovo) ((BaseActivity)getActivity()).getApplication()).doEventTrackerFA("common", "top");
        }
    }
}
