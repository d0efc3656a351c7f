/*
 * Shows a shopping news list that comes from a local cache file when one exists, and from the
 * server otherwise. onCreateView sets up the list, the top button and the floating banner, then
 * reads the cache; on a miss it calls getData. getData picks one random top banner, shuffles the
 * bottom banners, writes the result to the cache and passes it on for display. settingViewData
 * turns the JSON into adapter rows through InitDataAsynch_doInBackground, then
 * InitDataAsynch_onPostExecute reveals the list and may load one random floating ad. ScrollY,
 * shared with the scroll listener, decides whether the top button and the floating banner are
 * visible.
 */
package com.minovo.android.act.main.mainFragment;

import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.minovo.android.ApplicationMinovo;
import com.minovo.android.R;
import com.minovo.android.adapter.ShoppingnewsAdapter;
import com.minovo.android.extend.BaseRecyclerFragment;
import com.minovo.android.extend.activity.BaseActivity;
import com.minovo.android.listener.OnComplete;
import com.minovo.android.util.Cons;
import com.minovo.android.util.ReadFileAsynch;
import com.minovo.android.util.Utils;
import com.minovo.android.util.WriteFileAsynch;
import com.minovo.android.util.retrofit.ApiHelper;
import com.minovo.android.util.retrofit.RxJava2ApiCallBack;
import com.minovo.android.util.retrofit.RxJava2ApiCallHelper;
import com.minovo.android.util.retrofit.interfaces.MinovoApiCallService;
import com.minovo.android.util.retrofit.interfaces.MinovoApiService;
import com.minovo.android.vo.ADGoodsVo;
import com.minovo.android.vo.DefineVo;
import com.minovo.android.vo.ErrorPageVo;
import com.minovo.android.vo.FooterVo;
import com.minovo.android.vo.NewsAllDataVo;
import com.minovo.android.vo.ShoppingNewsDataVo;
import com.minovo.android.vo.ShoppingNewsHeaderVo;
import com.minovo.android.vo.ShoppingNewsTabDataVo;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.Random;

import org.json.JSONArray;
import org.json.JSONObject;

public class MainShoppingNewsFragment extends BaseRecyclerFragment
{
    ShoppingnewsAdapter mAdapter;
    LinearLayoutManager mLinear;
    ImageView ivFloatingBanner;
    /**
     * Set only after an ad response parses; while it is null, scrolling never changes the floating
     * banner's visibility.
     */
    ADGoodsVo mFloatingBanner;

    int index = 0;

    /**
     * The id is stored in the arguments under "id"; this class never reads it itself.
     */
    public static MainShoppingNewsFragment newInstance(int id)
    {
        MainShoppingNewsFragment f = new MainShoppingNewsFragment();
        Bundle b = new Bundle();
        b.putInt("id", id);
        f.setArguments(b);
        return f;
    }

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        // Starting at 0 matches a list scrolled to the top, which both the scroll listener and the
        // ad callback test for.
        ScrollY = 0;
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        super.onCreateView(inflater, container, savedInstanceState);
        View v = inflater.inflate(R.layout.frag_shoppingnews_listview, container, false);

        animFadein = AnimationUtils.loadAnimation(getActivity(), R.anim.activity_fade_in);
        animFadeinFloating = AnimationUtils.loadAnimation(getActivity(), R.anim.floating_fade_in);
        animFadeoutFloating = AnimationUtils.loadAnimation(getActivity(), R.anim.floating_fade_out);

        iv_mainfragment_top = (ImageView) v.findViewById(R.id.btn_news_top);
        iv_mainfragment_top.setOnClickListener(this);
        tvLoading = (ProgressBar) v.findViewById(R.id.news_loading);
        ivFloatingBanner = (ImageView) v.findViewById(R.id.iv_common_banner);
        ivFloatingBanner.setOnClickListener(this);


        mSwipeRefreshLayout = (SwipeRefreshLayout) v.findViewById(R.id.pullToRefresh);
        mSwipeRefreshLayout.setColorSchemeResources(R.color.tab_select);
        mSwipeRefreshLayout.setOnRefreshListener(this);

        mLinear = new LinearLayoutManager(getActivity());
        mRecycler = (RecyclerView) v.findViewById(R.id.shoppingnews_list);
        mRecycler.setLayoutManager(mLinear);
        mRecycler.setItemViewCacheSize(20);
        mRecycler.setDrawingCacheEnabled(true);
        mRecycler.setDrawingCacheQuality(View.DRAWING_CACHE_QUALITY_HIGH);
        mRecycler.addOnScrollListener(new RecyclerView.OnScrollListener()
        {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState)
            {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy)
            {
                // ScrollY is a running sum of dy, so it returns to 0 only when the list is back at
                // its starting offset. For example, scrolling down 300 and then up 300 gives 0,
                // which hides the top button again.
                ScrollY += dy;
                if ( ScrollY == 0)
                {
                    iv_mainfragment_top.setVisibility(View.GONE);
                }
                else
                {
                    // 처음 보이기 시작
                    if (iv_mainfragment_top.getVisibility() != View.VISIBLE)
                    {
                        iv_mainfragment_top.setVisibility(View.VISIBLE);
                    }
                }

                // The floating banner fades in only at the top and fades out once on leaving it;
                // the GONE check keeps the fade-out from restarting on every scroll step.
                if(mFloatingBanner !=null)
                {
                    if (ScrollY == 0)
                    {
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
            }
        });

        mAdapter = new ShoppingnewsAdapter((BaseActivity) getActivity());
        // Starts the adapter with no rows, so the list is attached before any data arrives.
        mAdapter.setData(0, null, mRecycler);
        mRecycler.setAdapter(mAdapter);

        // The list stays hidden and the progress bar shown until InitDataAsynch_onPostExecute or
        // showErrorPage swaps them.
        mSwipeRefreshLayout.setVisibility(View.GONE);
        tvLoading.setVisibility(View.VISIBLE);

        mUrl = Cons.FRAGMENT_SHOPPINGNEWS_DATA_URL;
        // The cache file name is the last path segment of the data URL, read from the app's cache
        // directory. A null buffer means there is no cached copy, so the data is fetched from the
        // server instead. For example, a URL ending in "/news.json" reads the file "news.json".
        new ReadFileAsynch().onComplete(new OnComplete<ByteBuffer>()
        {
            @Override
            public void OnComplete(ByteBuffer o)
            {
                Utils.Print("MainShoppingNewsFragment ReadFileAsynch " + o);
                if (o != null)
                {
                    // 저장된 파일정보로
                    initiallizeViewDataWithTopView(o.array(), mLinear);
                }
                else
                {
                    // 서버로부터 새로
                    getData(mUrl);
                }
            }
        }).execute(((ApplicationMinovo) getActivity().getApplication()).cacheDir.getPath(), Uri.parse(mUrl).getLastPathSegment());

        return v;
    }

    @Override
    public void getData(String url)
    {
        // Requests and responses are dropped once the fragment's UI is no longer active, so no
        // view is touched after it goes away.
        if (!isFragmentUIActive()) {
            return;
        }
        Utils.Print("MainShoppingNewsFragment getDatas result url " + url);
        super.getData(url);

        RxJava2ApiCallHelper.call(
                ApiHelper.getInstance(getContext()).getService(MinovoApiService.class, true).getStringResponse(url)
                , new RxJava2ApiCallBack<String>() {
                    @Override
                    public void onSuccess(String response) {
                        if (!isFragmentUIActive()) {
                            return;
                        }
                        Utils.Print("MainShoppingNewsFragment getDatas result  " + response);
                        try
                        {
                            Random rn = new Random();
                            JSONObject object = new JSONObject(response);
                            try {
                                // Replaces newsTab_top with a one-element array holding a random
                                // entry. For example, with 4 entries nextInt(4) might give 2,
                                // leaving only entry 2. Because this happens before the cache
                                // write, a later start from the cache shows the same top banner. A
                                // missing key throws and is ignored, leaving the object unchanged.
                                JSONArray tabTopArray = object.getJSONArray("newsTab_top"); // TOP 배너
                                if (tabTopArray != null && tabTopArray.length() > 0) {
                                    int randomIndex = rn.nextInt(tabTopArray.length());
                                    JSONObject ob = tabTopArray.getJSONObject(randomIndex);
                                    JSONArray newtabTopArray = new JSONArray();
                                    newtabTopArray.put(ob);
                                    object.put("newsTab_top", newtabTopArray); // 배너를 오브젝트로 넣어준다
                                }
                            } catch (Exception e) {
                            }

                            try {
                                JSONArray tabBottomArray = object.getJSONArray("newsTab_bottom"); // BOTTOM 배너
                                if (tabBottomArray != null && tabBottomArray.length() > 0) {
                                    // In-place Fisher–Yates shuffle: walking i down from the last
                                    // index, each element swaps with a random index j in 0..i, so
                                    // every order is equally likely.
                                    for (int i = tabBottomArray.length() - 1; i >= 0; i--) {
                                        int j = rn.nextInt(i + 1);
                                        Object obj = tabBottomArray.get(j);
                                        tabBottomArray.put(j, tabBottomArray.get(i));
                                        tabBottomArray.put(i, obj);
                                    }
                                    // Only the first three shuffled entries are kept. With two
                                    // entries both stay; with five, a random three remain.
                                    JSONArray newtabBottomArray = new JSONArray();
                                    // 3개 까지만
                                    for (int i = 0; i < tabBottomArray.length(); i++) {
                                        if (i < 3) {
                                            newtabBottomArray.put(tabBottomArray.get(i));
                                        } else {
                                            break;
                                        }

                                    }
                                    object.put("newsTab_bottom", newtabBottomArray); // 배너를 오브젝트로 넣어준다
                                }
                            } catch (Exception e) {
                            }

                            String ss = "";
                            ss = object.toString();
                            // The trimmed JSON, not the raw response, is both written to the cache
                            // and displayed.
                            new WriteFileAsynch()
                                    .execute(((ApplicationMinovo) getActivity().getApplication()).cacheDir.getPath(), Uri.parse(Cons.BASE_URL + url).getLastPathSegment(), ss);
                            initiallizeViewDataWithTopView(ss.getBytes(), mLinear);
                        }catch(Exception e) {
                            showErrorPage();
                            e.printStackTrace();
                        }
                        finally
                        {
                            // Runs on success and on parse failure alike, so the refresh spinner
                            // stops after every response.
                            mSwipeRefreshLayout.setRefreshing(false);
                        }

                        }

                    @Override
                    public void onFailed(Throwable e) {
                        if (!isFragmentUIActive()) {
                            return;
                        }
                        showErrorPage();
                        mSwipeRefreshLayout.setRefreshing(false);
                    }
                });
        // mUrl is updated when the request is sent, not when it succeeds.
        mUrl = url;
    }


    /**
     * Builds the adapter rows in display order: the top banner cell, one cell per bottom banner,
     * the category title, the category tab row, every news item and a footer. It then passes them
     * to the adapter with a randomly chosen tab index, running synchronously from settingViewData.
     * Each section sits in its own try, so a missing or malformed section is skipped while the
     * rest still appear. false is returned only when the response is not a JSON object or handing
     * the rows to the adapter throws.
     */
    public boolean InitDataAsynch_doInBackground(String response)
    {
        ArrayList<Object> arlist = new ArrayList<Object>();

        try
        {
            JSONObject jData = new JSONObject(response);

            ShoppingNewsDataVo vParent = null;
            JSONArray jArray2 = null;

            try
            {
                JSONArray tabTopArray = jData.getJSONArray("newsTab_top"); // TOP 배너
                if (tabTopArray != null && tabTopArray.length() > 0)
                {
                    // Only the first top entry becomes a cell; the array's length is passed along
                    // with it.
                    JSONObject jobj = tabTopArray.getJSONObject(0);
                    vParent = new ShoppingNewsDataVo(R.layout.cell_shoppingnews_top
                            , 0, jobj, 5, tabTopArray.length());

                    arlist.add(vParent);
                }
            }
            catch (Exception e)
            {
            }

            try
            {
                JSONArray tabBottomArray = jData.getJSONArray("newsTab_bottom"); // BOTTOM 배너
                for (int i=0; i<tabBottomArray.length(); i++) {
                    vParent = new ShoppingNewsDataVo(R.layout.cell_shoppingnews_top_list
                            , 0, tabBottomArray.getJSONObject(i), 3, tabBottomArray.length());

                    arlist.add(vParent);
                }
            }
            catch (Exception e)
            {
            }

            int nSelIDx = 0;
            try
            {
                // The title row is added before category_tip is read, so it appears even when that
                // key is missing.
                arlist.add(new ShoppingNewsHeaderVo(R.layout.cell_shoppingnews_category_title,
                        6, "카테고리별", "핫뉴스"));

                JSONArray jTip = jData.getJSONArray("category_tip");
                ArrayList<String> arrCategory = new ArrayList<String>();
                for (int i = 0; i < jTip.length(); i++)
                {
                    String s = Utils.getData(jTip.getJSONObject(i), "category_name");
                    arrCategory.add(s);
                }

                {
                    arlist.add(new ShoppingNewsTabDataVo(R.layout.cell_shoppingnews_body_header, 0, arrCategory, 2));

                    java.util.Random rn = new Random();
                    // nextInt throws when there are no categories, and the surrounding catch
                    // absorbs it: nSelIDx stays 0 and no news rows are added, though the tab row
                    // already was. With three categories the index is 0, 1 or 2.
                    nSelIDx = rn.nextInt(arrCategory.size());

                    for (int n = 0; n < jTip.length(); n++)
                    {
                        jArray2 = jTip.getJSONObject(n).getJSONArray("list");

                        for (int i = 0; i < jArray2.length(); i++)
                        {
                            // Each news row carries n, the index of its category, which matches
                            // the position of that category's name in arrCategory.
                            NewsAllDataVo vChild = new NewsAllDataVo(R.layout.cell_news_body, n, jArray2.getJSONObject(i));

                            arlist.add(vChild);
                        }
                    }
                }
            }
            catch (Exception e)
            {
            }

            // The footer is added even if every section failed, so the list always ends with it.
            arlist.add(new FooterVo());
            mAdapter.setData(nSelIDx, arlist, mRecycler);
            return true;
        } catch (Exception e)
        {
            e.printStackTrace();
        }
        return false;
    }


    /** The base fragment's hook for the list's JSON, read from the cache file or the server (on the UI thread). */
    @Override
    public void settingViewData(String response) {
        InitDataAsynch_onPostExecute(InitDataAsynch_doInBackground(response));
    }

    /**
     * On success this shows the list and, if an ad URL is configured, requests the ads; on failure
     * it shows the error page.
     */
    public void InitDataAsynch_onPostExecute(boolean success) {
        if (success) {
            mSwipeRefreshLayout.setVisibility(View.VISIBLE);
            tvLoading.setVisibility(View.GONE);
            mAdapter.notifyDataSetChanged();

            if(!Utils.isEmpty(DefineVo.getInstance().getAD_SHOPPINGNEWS())) {
                RxJava2ApiCallHelper.call(
                        ApiHelper.getInstance(mContext)
                                .getService(MinovoApiCallService.class, true).getStringResponseGetUTF8(DefineVo.getInstance().getAD_SHOPPINGNEWS())
                        , new RxJava2ApiCallBack<String>() {
                            @Override
                            public void onSuccess(String result) {
                                try {
                                    if (!Utils.isEmpty(result)) {
                                        // Picks one random ad from the returned array and styles
                                        // the floating banner with it. A background color gets a
                                        // leading "#" if it lacks one, e.g. "FFCC00" becomes
                                        // "#FFCC00"; an empty color means transparent. Any parse
                                        // error, including a color that Color.parseColor rejects,
                                        // hides the banner.
                                        JSONArray adm = new JSONArray(result);
                                        if (adm.length() > 0) {
                                            java.util.Random rn = new Random();
                                            int nIIdx = rn.nextInt(adm.length());

                                            JSONObject tempVdata = adm.getJSONObject(nIIdx);
                                            mFloatingBanner = new ADGoodsVo(tempVdata);

                                            if (!Utils.isEmpty(mFloatingBanner.BGCOLOR)) {
                                                if (mFloatingBanner.BGCOLOR.startsWith("#")) {
                                                    ivFloatingBanner.setBackgroundColor(Color.parseColor(mFloatingBanner.BGCOLOR));
                                                } else {
                                                    ivFloatingBanner.setBackgroundColor(Color.parseColor("#" + mFloatingBanner.BGCOLOR));
                                                }
                                            } else {
                                                ivFloatingBanner.setBackgroundColor(0x00000000);
                                            }
                                            ivFloatingBanner.setScaleType(ImageView.ScaleType.FIT_CENTER);
                                            mFloatingBanner.callImage(getActivity());
                                            ImageLoader.getInstance().displayImage(mFloatingBanner.TARGET, ivFloatingBanner);

                                            // The banner is made visible only when the list is
                                            // still at the top; otherwise the scroll listener
                                            // shows it when the list returns to the top.
                                            if (ScrollY == 0) {
                                                ivFloatingBanner.setVisibility(View.VISIBLE); // 처음 접속때만 보이여야 한다.
                                            } else {
                                                ivFloatingBanner.setVisibility(View.GONE);
                                            }
                                        }
                                    }
                                } catch (Exception e) {
                                    ivFloatingBanner.setVisibility(View.GONE);
                                }
                            }

                            @Override
                            public void onFailed(Throwable e) {
                                ivFloatingBanner.setVisibility(View.GONE);
                            }
                        });
            }

        }else {
            showErrorPage();
        }
    }

    @Override
    public void showErrorPage() {
        if (!isFragmentUIActive())
            return;
        // Replaces all rows with an error row and a footer, reveals the list and uses selected
        // index 0.
        ArrayList<Object> arrList = new ArrayList<Object>();
        arrList.add(new ErrorPageVo());
        arrList.add(new FooterVo());

        mAdapter.setData(0, arrList, mRecycler);
        mSwipeRefreshLayout.setVisibility(View.VISIBLE);
        tvLoading.setVisibility(View.GONE);
        mAdapter.notifyDataSetChanged();
    }


    @Override
    public void onClick(View v)
    {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.iv_common_banner:
                // The banner responds only while it is visible and loaded: it calls callLink, then
                // passes ALT to the activity's shouldOverrideUrlLoading with null for the other
                // arguments. Other view ids get only the base class handling.
                if (ivFloatingBanner.getVisibility() == View.VISIBLE) {
                    if (mFloatingBanner != null) {
                        mFloatingBanner.callLink(getActivity());
                        ((BaseActivity) getActivity()).shouldOverrideUrlLoading(null, mFloatingBanner.ALT, null);
                    }
                }
                break;
        }
    }

}
