/*
 * Shows a home tab as one RecyclerView list assembled from a single JSON document holding news,
 * community posts, menus, banners and video clips. onCreateView first tries the cached copy of
 * that document and calls getData only when no cache is found. getData fetches the document,
 * randomizes and trims several arrays, writes the result back to the cache file and passes it to
 * initiallizeViewDataWithTopView. settingViewData turns the JSON into view objects in mData in a
 * fixed section order, and callEndLogic hands mData to the adapter on the UI thread. callEndLogic
 * then loads a randomly chosen floating banner ad, which onClick opens. The scroll listener and
 * the swipe-refresh state share the inherited ScrollY counter, which onCreate resets to zero.
 */
package com.minovo.android.act.main.mainFragment;

import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.minovo.android.ApplicationMinovo;
import com.minovo.android.R;
import com.minovo.android.act.main.MainActivity;
import com.minovo.android.adapter.GardanixAdapter;
import com.minovo.android.extend.BaseRecyclerFragment;
import com.minovo.android.extend.activity.BaseActivity;
import com.minovo.android.listener.OnComplete;
import com.minovo.android.util.DisposableHolder;
import com.minovo.android.util.Cons;
import com.minovo.android.util.GlideUtil;
import com.minovo.android.util.Utils;
import com.minovo.android.util.retrofit.ApiHelper;
import com.minovo.android.util.retrofit.RxJava2ApiCallBack;
import com.minovo.android.util.retrofit.RxJava2ApiCallHelper;
import com.minovo.android.util.retrofit.interfaces.MinovoApiService;
import com.minovo.android.vo.ADGoodsVo;
import com.minovo.android.vo.BbsNuriDataVo;
import com.minovo.android.vo.CppMainBannerVo;
import com.minovo.android.vo.DefineVo;
import com.minovo.android.vo.ErrorPageVo;
import com.minovo.android.vo.FooterVo;
import com.minovo.android.vo.MainTitleVo;
import com.minovo.android.vo.GardaNixBBSDataVo;
import com.minovo.android.vo.ShoppingNewsDataVo;
import com.minovo.android.vo.pelvator.EmptyVo;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import io.reactivex.Observable;

import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Random;

import org.json.JSONArray;
import org.json.JSONObject;

public class MainGardaNixFragment extends BaseRecyclerFragment {

    int index = 0 ;
    LinearLayoutManager mLinear;
    GardanixAdapter mAdapter;
    WindowManager mWindowManager;
    ImageView ivFloatingBanner;
    /**
     * Stays null until an ad loads in callEndLogic; onClick checks it before opening the link.
     */
    ADGoodsVo mFloatingBanner;

    /**
     * Stores the given id in the fragment arguments under the key "id" and returns the new
     * fragment.
     */
    public static MainGardaNixFragment newInstance(int id){
        MainGardaNixFragment f = new MainGardaNixFragment();
        Bundle args = new Bundle();
        args.putInt("id", id);
        f.setArguments(args);
        return f;
    }

    /**
     * Android re-creates fragments through a public no-argument constructor, so arguments must go
     * through newInstance rather than through constructor parameters.
     */
    public MainGardaNixFragment(){  }
    /**
     * Row model for the adapter; settingViewData clears and refills it on each load, and
     * callEndLogic passes it to the adapter.
     */
    ArrayList<Object> mData = new ArrayList<>();

    /**
     * This is a non-static inner class, so each instance holds a reference to this fragment.
     * GardaNixMenuVO below is static and does not.
     */
    public class ShoppingKnowitemListVo{
        public int layoutid;
        public int viewType;
        public ArrayList<Object> data = new ArrayList<>();
        /**
         * The passed list replaces the default empty list, so the caller's list is shared rather
         * than copied.
         */
        public ShoppingKnowitemListVo(int layoutid ,  ArrayList<Object> data , int viewType){
            this.layoutid = layoutid;
            this.data = data;
            this.viewType = viewType;

            Utils.Print(this.toString());
        }
    }

    /**
     * Holds a group of menu entries as raw JSONObjects; settingViewData builds one with menuMode 1
     * for the category menu and one with menuMode 0 for the board menu.
     */
    public static class GardaNixMenuVO{
        public int layoutid;
        public int viewType;
        public int menuMode;
        /**
         * Defaults to true; only the board menu group built in settingViewData turns it off.
         */
        public boolean margintopvisible = true;
        public ArrayList<JSONObject> data = new ArrayList<>();

        public GardaNixMenuVO(int layoutid ,  ArrayList<JSONObject> data , int viewType ,int menuMode){
            this.layoutid = layoutid;
            this.data = data;
            this.viewType = viewType;
            this.menuMode = menuMode;

            Utils.Print(this.toString());
        }

    }


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // ScrollY is accumulated from scroll deltas, so it must start at zero for the value zero
        // to mean the list is at its top.
        ScrollY = 0;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);

        View v = inflater.inflate(R.layout.frag_gardanix_listview, container, false);
        animFadein = AnimationUtils.loadAnimation(getActivity(), R.anim.activity_fade_in);
        animFadeinFloating = AnimationUtils.loadAnimation(getActivity(), R.anim.floating_fade_in);
        animFadeoutFloating = AnimationUtils.loadAnimation(getActivity(), R.anim.floating_fade_out);

        // The holder is created once and reused across view re-creations; every request in this
        // class is added to it.
        if(mCompositeDisposableHelper == null){
            mCompositeDisposableHelper = new DisposableHolder();
        }
        iv_mainfragment_top   = (ImageView)v.findViewById(R.id.iv_mainfragment_top);
        iv_mainfragment_top.setOnClickListener(this);
        tvLoading = (ProgressBar)v.findViewById(R.id.news_loading);
        ivFloatingBanner = v.findViewById(R.id.iv_common_banner);
        ivFloatingBanner.setOnClickListener(this);

        mSwipeRefreshLayout = (SwipeRefreshLayout) v.findViewById(R.id.swipe_gardanix_layout);
        mSwipeRefreshLayout.setColorSchemeResources(R.color.tab_select);
        mSwipeRefreshLayout.setOnRefreshListener(this);

        mLinear = new LinearLayoutManager(getActivity());
        mRecycler = (RecyclerView)v.findViewById(R.id.gardanix_list);
        mRecycler.setLayoutManager(mLinear);
        // Keeps up to 20 off-screen rows bound so that scrolling back does not re-bind them.
        mRecycler.setItemViewCacheSize(20);
        mRecycler.setDrawingCacheEnabled(true);
        mRecycler.setDrawingCacheQuality(View.DRAWING_CACHE_QUALITY_HIGH);
        mRecycler.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {

                // The offset is the running sum of dy values rather than a value read from the
                // layout manager; it stays correct only while every scroll goes through this
                // listener.
                ScrollY += dy;

                if( ScrollY == 0 ){
                    iv_mainfragment_top.setVisibility(View.GONE);
                    MainActivity mainActivity = (MainActivity)requireActivity();
                    // Pull-to-refresh is enabled only at the very top of the list and only while
                    // the activity's app bar is expanded.
                    if (MainActivity.isAppBarCollapsed) mSwipeRefreshLayout.setEnabled(false);
                    else mSwipeRefreshLayout.setEnabled(true);
                }else{
                    if (iv_mainfragment_top.getVisibility() != View.VISIBLE) iv_mainfragment_top.setVisibility( View.VISIBLE);
                }

                ((MainActivity)requireActivity()).bottomviewSetY(ScrollY, iv_mainfragment_top, dy);
                super.onScrolled(recyclerView, dx, dy);
            }
        });

        mAdapter = new GardanixAdapter((BaseActivity) getActivity());
        // Starts the adapter with no data so the RecyclerView can be attached before any JSON is
        // available.
        mAdapter.setData(null, mRecycler);
        mRecycler.setAdapter(mAdapter);

        // The list stays hidden behind the progress bar until callEndLogic or showErrorPage swaps
        // their visibility.
        mSwipeRefreshLayout.setVisibility(View.GONE);
        tvLoading.setVisibility(View.VISIBLE);

        // The cache file name used below is the URL's last path segment, which excludes the query.
        // For example, a URL ending in /tab/data.json?ver=3&t=1 is cached as data.json whatever
        // ver and t are.
        mUrl = Cons.FRAGMENT_GARDANIX_DATA_URL +"?ver="+((ApplicationMinovo) getActivity().getApplication()).getVer() +"&t="+Cons.SERVER_TARGET;

        // A cached copy is rendered directly; the network is contacted from here only when the
        // read returns null.
        Utils.ReadFileBackground( ((ApplicationMinovo)getActivity().getApplication()).cacheDir.getPath() ,  Uri.parse(mUrl).getLastPathSegment(), requireActivity(),new OnComplete<ByteBuffer>() {
            @Override
            public void OnComplete(ByteBuffer array) {
                if (array != null ){
                    // array() needs a ByteBuffer backed by an accessible array, because it returns
                    // that backing array and throws otherwise.
                    initiallizeViewDataWithTopView(array.array(), mLinear);
                }else {
                    getData(mUrl);
                }

            }
        } );

        Utils.Print("MainGardaNixFragment!!!! "+ ((ApplicationMinovo)getActivity().getApplication()).cacheDir.getPath() + " : "+Uri.parse(mUrl).getLastPathSegment());

        return v;
    }

    @Override
    public void getData(String url){

        // Skips the request entirely when the fragment's UI is not active.
        if (!isFragmentUIActive()) return;

        Utils.Print(    "MainGardaNixFragment getDatas result url "+url    );

        super.getData(url);

        // The request is registered in the disposable holder so that it can be disposed together
        // with the fragment's other requests.
        mCompositeDisposableHelper.add( RxJava2ApiCallHelper.call(ApiHelper.getInstance(getActivity())
                .getService(MinovoApiService.class ,true)
                .getStringResponse(url), new RxJava2ApiCallBack<String>() {
            @Override
            public void onSuccess(String s) {

                // The response can arrive after the fragment has left the screen, so the UI check
                // is repeated before anything is touched.
                if (!isFragmentUIActive()) return;

                try{
                    //json parsing
                    if (s.isEmpty()){
                        //에러발생
                        if (isFragmentUIActive()) {
                            showErrorPage();
                            mSwipeRefreshLayout.setRefreshing(false);
                        }

                    }else{
                        JSONObject task = null;
                        // A body that is not valid JSON throws here and reaches the outer catch,
                        // which shows the error page.
                        task = new JSONObject(s);
                        JSONObject news = null;
                        //랜덤
                        try {
                            // If getTodayNews.json or its News object is absent, the news
                            // reshaping is skipped and the community part still runs.
                            news = task.optJSONObject("getTodayNews.json");
                            JSONObject newsBody = news != null ? news.optJSONObject("News") : null;
                            if(newsBody != null){
                                JSONArray jarray = newsBody.optJSONArray("NewsTop");
                                // Only arrays with more than two entries are shuffled and copied;
                                // with two or fewer, this step writes no top-level NewsTop key.
                                if(jarray != null && jarray.length() > 2) {
                                    // Fisher-Yates shuffle: each position i from the end swaps
                                    // with a random index in 0..i. For example, with 4 entries i
                                    // runs 3, 2, 1, 0, and the random bounds are 4, 3, 2 and 1.
                                    for (int i = jarray.length() - 1; i >= 0; i--) {
                                        int rnd = getRandomIndex(i + 1);
                                        // 랜덤 위치의 값을 현재 위치의 값으로 교체
                                        Object temp = jarray.get(rnd);
                                        jarray.put(rnd, jarray.get(i));
                                        jarray.put(i, temp);
                                    }

                                    // After the shuffle, the first two entries form a random pair,
                                    // and only that pair is kept.
                                    JSONArray jsArray = new JSONArray();
                                    for (int i = 0; i < jarray.length() && i < 2; i++) {
                                        jsArray.put(jarray.get(i));
                                    }
                                    // The trimmed array is written at the top level of task, which
                                    // is where settingViewData reads NewsTop; the nested copy is
                                    // left in place.
                                    task.put("NewsTop", jsArray);

                                }
                            }
                            //하위
                            JSONArray jarray = newsBody != null ? newsBody.optJSONArray("NewsBottom") : null;
                            if(jarray != null && jarray.length() > 0){
                                JSONArray finalArray = new JSONArray();
                                //kk_code 05 최대 2개
                                int jj=0;
                                // Both passes scan every entry of NewsBottom. The result lists up
                                // to two "05" items and then up to two "10" items. Entries with
                                // any other kk_code are
                                // dropped. Example: [05,10,05,05,10,x] becomes [05,05,10,10].
                                for (int i = 0; i < jarray.length() ; i++){
                                    JSONObject object = jarray.getJSONObject(i);
                                    if(object.optString("kk_code").equals("05")){
                                        finalArray.put(object);
                                        // jj counts the matches already taken, so the loop stops
                                        // right after the second match.
                                        if(jj == 1)
                                            break;
                                        else
                                            jj++;
                                    }
                                }
                                jj=0;
                                //kk_code 10 최대 2개
                                for (int i = 0; i < jarray.length() ; i++){
                                    JSONObject object = jarray.getJSONObject(i);
                                    if(object.optString("kk_code").equals("10")){
                                        finalArray.put(object);
                                        if(jj == 1)
                                            break;
                                        else
                                            jj++;
                                    }
                                }
                                // This overwrites any NewsBottom already present at the top level;
                                // settingViewData reads only this top-level key.
                                task.put("NewsBottom", finalArray);
                            }
                            //커뮤니티 top2, nuri 5
                            news = task.optJSONObject("getKnowcomTab.json");
                            if(news != null && news.has("Community")){
                                if ( news.optJSONObject("Community") != null ) {
                                    jarray = news.optJSONObject("Community").optJSONArray("NuriThumb");
                                    // Same shuffle and keep-two rule as NewsTop; the result
                                    // becomes the top-level NuriThumb key.
                                    if (jarray != null && jarray.length() > 2) {
                                        for (int i = jarray.length() - 1; i >= 0; i--) {
                                            int rnd = getRandomIndex(i + 1);
                                            // 랜덤 위치의 값을 현재 위치의 값으로 교체
                                            Object temp = jarray.get(rnd);
                                            jarray.put(rnd, jarray.get(i));
                                            jarray.put(i, temp);
                                        }
                                        JSONArray jsArray = new JSONArray();
                                        for (int i = 0; i < jarray.length() && i < 2; i++) {
                                            jsArray.put(jarray.get(i));
                                        }
                                        task.put("NuriThumb", jsArray);
                                    }
                                    //nuri
                                    jarray = news.optJSONObject("Community").optJSONArray("Nuri");
                                    if (jarray != null && jarray.length() > 0) {
                                        // Only the first five positions are permuted: index idx
                                        // swaps with a random index in 0..idx, so entries past the
                                        // fifth never move forward. For example, from 8 entries
                                        // the output is the original first five in random order.
                                        for (int idx = 0; idx < jarray.length() && idx < 5; idx++) {
                                            int rnd = getRandomIndex(idx + 1);
                                            // 랜덤 위치의 값을 현재 위치의 값으로 교체
                                            Object temp = jarray.get(rnd);
                                            jarray.put(rnd, jarray.get(idx));
                                            jarray.put(idx, temp);
                                        }
                                        JSONArray jsArray = new JSONArray();
                                        // Keeps at most five entries, all taken from the permuted
                                        // front of the array.
                                        for (int i = 0; i < jarray.length() && i < 5; i++) {
                                            jsArray.put(jarray.get(i));
                                        }
                                        task.put("Nuri", jsArray);
                                    }
                                }
                            }
                        }catch (Exception e){
                            e.printStackTrace();
                        }
                        String result =  task.toString();
                        // Uses the same last-path-segment name that onCreateView reads, so the
                        // next launch loads this reshaped JSON instead of the raw response.
                        Utils.writeFileBackground( ((ApplicationMinovo)getActivity().getApplication()).cacheDir.getPath() ,  Uri.parse(mUrl).getLastPathSegment(),  result ,requireActivity() );
                        initiallizeViewDataWithTopView(result.getBytes(), mLinear);
                    }
                }catch(Exception e){
                    showErrorPage();
                    e.printStackTrace();
                }finally {
                    // Runs on both the success and the error path, so the refresh spinner always
                    // stops after a response.
                    mSwipeRefreshLayout.setRefreshing(false);
                }
            }

            @Override
            public void onFailed(Throwable throwable) {

                if (isFragmentUIActive()){
                    showErrorPage();
                    mSwipeRefreshLayout.setRefreshing(false);
                }

            }
        }) );

        // mUrl is updated after the request is set up; onSuccess reads mUrl when it runs, so the
        // cache name comes from the latest URL.
        mUrl = url;

    }

    @Override
    public void settingViewData(String json) {
        // Exceptions that the inner section blocks do not catch end up here and replace the list
        // with the error page.
        try {   //전체적으로 try catch 걸어야함

            GsonBuilder builder1 = new GsonBuilder();
            builder1.serializeNulls();
            Gson gson1 = builder1.create();

            // Clearing makes repeated loads, such as a refresh, replace the rows instead of
            // appending to them.
            if (mData == null ){
                mData = new ArrayList<>();
            }else{
                mData.clear();
            }

            MainTitleVo mainTitleVo1 = new MainTitleVo("오늘의 뉴스",null, true, new View.OnClickListener(){ @Override public void onClick(View v) {
                //뉴스 더보기
                ((BaseActivity) getActivity() ).goLinkActivity(Cons.DEPART_URL+"/knowcom/news.jsp?");
                ((ApplicationMinovo)getActivity().getApplication()).doEventTrackerFA("home_gardanix","news_more" ,"" );

            }});
            mainTitleVo1.topmargin = true;
            mData.add(mainTitleVo1);

            // The JSON is the document reshaped in getData, either fresh or read from the cache
            // file.
            JSONObject jsonObject = new JSONObject(json);
            //MainNewstop
            try{
                // Uses optJSONArray so that a missing key just leaves out this row; the empty
                // catch keeps the rest of the page building.
                JSONArray obj = jsonObject.optJSONArray("NewsTop");
                if(obj != null && obj.length() > 0){
                    ArrayList<Object> list = new ArrayList<>();
                    for(int i = 0; i < obj.length(); i++){
                        JSONObject o = obj.getJSONObject(i);
                        list.add(o);
                    }
                    // All top news entries share one row with view type 5 instead of one row each.
                    ShoppingKnowitemListVo item = new ShoppingKnowitemListVo(R.layout.cell_gardanix_2image_body ,list ,5);
                    mData.add(item);
                }
            }catch (Exception ex){
            }

            // The "top" and "bottom" EmptyVo markers bracket each list-style section.
            mData.add(new EmptyVo("top"));

            // totalItem is the index that the first bottom news row will take in mData.
            int totalItem = mData.size();
            //bottom
            try{
                // getJSONArray throws when the key is missing; the surrounding catch then leaves
                // out only this section.
                JSONArray obj = jsonObject.getJSONArray("NewsBottom");
                if(obj != null){
                    for(int i = 0; i< obj.length(); i++){
                        JSONObject data = obj.getJSONObject(i);
                        // The last argument is the index of the section's last row. For example,
                        // with totalItem 3 and 4 entries the rows land at 3 to 6, and each row
                        // receives 6.
                        ShoppingNewsDataVo f = new ShoppingNewsDataVo(R.layout.cell_allnews_body, 0 ,  data , 3 ,  totalItem  + obj.length() -1 );
                        mData.add(f);
                    }
                }
            }catch (Exception e){
            }

            mData.add(new EmptyVo("bottom"));

            // categorymenu is required: getJSONArray throws when it is missing, and the outer
            // catch turns the whole page into the error page.
            JSONArray mJsonMenuArray = jsonObject.getJSONArray("categorymenu"); //카테고리 메뉴
            ArrayList<JSONObject> menuList = new ArrayList<>();
            for(int i = 0; i < mJsonMenuArray.length(); i++){
                menuList.add(mJsonMenuArray.getJSONObject(i));
            }
            mData.add(new GardaNixMenuVO(R.layout.cell_gardanix_menu_group , menuList , 10  , 1) );

            //Banner
            if (jsonObject.optJSONObject("getKnowcomTab.json") != null  ){
                JSONArray mBannerArray = jsonObject.optJSONObject("getKnowcomTab.json").optJSONArray("Banner");
                mData.add( new CppMainBannerVo((BaseActivity) getActivity(), mBannerArray)  );
            }

            MainTitleVo mainTitleVo2 = new MainTitleVo("커뮤니티 인기글",null, true, new View.OnClickListener(){ @Override public void onClick(View v) {
                //커뮤니티 더보기
                ((BaseActivity) getActivity() ).goLinkActivity(Cons.DEPART_URL+"/knowcom/board.jsp?bbsname=nuri");
                ((ApplicationMinovo)getActivity().getApplication()).doEventTrackerFA("home_gardanix","community_more" ,"" );

            }});
            mData.add(mainTitleVo2);


            //MainCommunitytop
            try{
                JSONArray obj = jsonObject.optJSONArray("NuriThumb");
                if(obj != null && obj.length() > 0){
                    ArrayList<Object> list = new ArrayList<>();
                    for(int i = 0; i < obj.length(); i++){
                        JSONObject o = obj.getJSONObject(i);
                        list.add(o);
                    }
                    // Same two-image layout as the news row, but with view type 13.
                    ShoppingKnowitemListVo item = new ShoppingKnowitemListVo(R.layout.cell_gardanix_2image_body ,list ,13);
                    mData.add(item);
                }
            }catch (Exception e){
                e.printStackTrace();
            }

            mData.add(new EmptyVo("top"));

            // Recomputed so that the Nuri rows get their own last-row index, computed the same way
            // as for the bottom news.
            totalItem = mData.size();
            //MainCommunityitem
            try{
                JSONArray obj = jsonObject.optJSONArray("Nuri");
                if(obj != null && obj.length() > 0){
                    for(int i = 0; i < obj.length(); i++)
                    {
                        // optString(i) gives the entry's JSON text, which Gson maps onto
                        // BbsNuriDataVo; a failure drops the remaining rows of this section.
                        BbsNuriDataVo data = gson1.fromJson(obj.optString(i), BbsNuriDataVo.class);
                        data.setTotal(totalItem + obj.length() -1 );

                        mData.add(data);
                    }
                }
            }catch (Exception e){
                e.printStackTrace();
            }

            mData.add(new EmptyVo("bottom"));



            MainTitleVo mainTitleVo3 = new MainTitleVo("쇼핑지식 인기메뉴",null, true, new View.OnClickListener(){ @Override public void onClick(View v) {
                //인기메뉴 더보기
                ((BaseActivity) getActivity() ).goLinkActivity(Cons.DEPART_URL+"/knowcom/index.jsp?");
                ((ApplicationMinovo)getActivity().getApplication()).doEventTrackerFA("home_gardanix","menu_more" ,"" );

            }});
            mainTitleVo3.topmargin = true;
            mData.add(mainTitleVo3);

            // boardmenu is required in the same way as categorymenu.
            mJsonMenuArray = jsonObject.getJSONArray("boardmenu"); //게시판 메뉴
            menuList = new ArrayList<>();
            for(int i = 0; i < mJsonMenuArray.length(); i++){
                menuList.add(mJsonMenuArray.getJSONObject(i));
            }
            GardaNixMenuVO s = new GardaNixMenuVO(R.layout.cell_gardanix_menu_group , menuList , 10  , 0);
            s.margintopvisible = false;
            mData.add( s  );

            MainTitleVo mainTitleVo4 = new MainTitleVo("투데이 HOT CLIP",null, false, null);
            mainTitleVo4.topmargin = true;
            mData.add(mainTitleVo4);

            ArrayList<Object> list = new ArrayList<>();
            // HotClip must exist inside getKnowcomTab.json; if either is missing, a
            // NullPointerException reaches the outer catch and the error page is shown.
            mJsonMenuArray = jsonObject.optJSONObject("getKnowcomTab.json").optJSONArray("HotClip");
            for(int i = 0; i < mJsonMenuArray.length(); i++){

                GardaNixBBSDataVo data = gson1.fromJson(mJsonMenuArray.optString(i), GardaNixBBSDataVo.class);

                list.add(data);

            }

            // Sorts the clips by ascending view priority. Collections.sort is stable, so clips
            // with equal priority keep their JSON order.
            Collections.sort(list, new Comparator() {

                public int compare(Object o1, Object o2) {

                    if (o1 instanceof GardaNixBBSDataVo &&
                            o2 instanceof GardaNixBBSDataVo) {
                        GardaNixBBSDataVo p1 = (GardaNixBBSDataVo) o1;
                        GardaNixBBSDataVo p2 = (GardaNixBBSDataVo) o2;

                        // 우선순위로 비교
                        return Integer.compare(p1.getViewPriority(), p2.getViewPriority());
                    }
                    // Returns 0 for pairs that are not both GardaNixBBSDataVo, leaving their
                    // relative order unchanged.
                    return 0;
                }

            });


            // All clips share one horizontal-list row with view type 15.
            ShoppingKnowitemListVo item = new ShoppingKnowitemListVo(R.layout.cell_hotclip_list, list ,15);
            mData.add(item);

            //에누리TV
            mainTitleVo4 = new MainTitleVo("에누리TV",null, true, new View.OnClickListener(){ @Override public void onClick(View v) {
                //에누리tv 더보기
                ((BaseActivity) getActivity() ).goLinkActivity(Cons.DEPART_URL+"/knowcom/enuritv.jsp?bbsname=enuritv");
                ((ApplicationMinovo)getActivity().getApplication()).doEventTrackerFA("home_gardanix","enuritv_more" ,"" );

            }});
            mData.add(mainTitleVo4);

            mData.add(new EmptyVo("top"));

            //MinovoTV
            JSONArray minovoTV = jsonObject.optJSONObject("getKnowcomTab.json").optJSONArray("MinovoTV");
            GardaNixBBSDataVo data;
            for(int i = 0; i< minovoTV.length(); i++){
                data = gson1.fromJson(minovoTV.optString(i), GardaNixBBSDataVo.class);
                // The view type is forced to 14 for every MinovoTV row, whatever the JSON holds.
                data.viewType = 14;
                mData.add(data);

            }

            mData.add(new EmptyVo("bottom"));

            // The footer is always the final row.
            mData.add(new FooterVo());

            // Called only when every required section was built; any failure before this point
            // shows the error page instead.
            callEndLogic();

        }catch (Exception e){
            e.printStackTrace();
            showErrorPage();
        }


    }

    public void callEndLogic(){

        // runOnUiThread runs the block at once on the main thread or posts it there from another
        // thread, so the adapter is updated only on the UI thread.
        requireActivity().runOnUiThread(()->{

            mAdapter.setData(mData, mRecycler);

            mSwipeRefreshLayout.setVisibility(View.VISIBLE);
            tvLoading.setVisibility(View.GONE);
            mAdapter.notifyDataSetChanged();

        });

        // The floating banner request runs only when an ad URL is defined; otherwise the banner
        // view keeps its layout state.
        if( !Utils.isEmpty( DefineVo.getInstance().getAD_SHOPPINGNEWS() ) ){

            Observable stringObservable = ApiHelper.getInstance(getActivity())
                    .getService(MinovoApiService.class, true)
                    .getStringResponse(DefineVo.getInstance().getAD_SHOPPINGNEWS());

            mCompositeDisposableHelper.add(   RxJava2ApiCallHelper.call(stringObservable,new RxJava2ApiCallBack<String>() {
                @Override
                public void onSuccess(String s) {
                    try{
                        if(!Utils.isEmpty(s)){

                            JSONObject jsonObject ;

                            JSONArray jsonArray = new JSONArray(s);
                            if (jsonArray.length() > 0  ){
                                // Picks one ad at random from the returned array; the length check
                                // keeps the bound at least 1.
                                int rndPos = getRandomIndex( jsonArray.length());
                                jsonObject = jsonArray.getJSONObject(rndPos);
                                mFloatingBanner = new ADGoodsVo(jsonObject);
                                // BGCOLOR is accepted with or without a leading '#'. For example,
                                // "ff8800" is parsed as "#ff8800". A value that Color.parseColor
                                // rejects throws, and the catch below hides the banner.
                                if (!Utils.isEmpty(mFloatingBanner.BGCOLOR)){
                                    if (mFloatingBanner.BGCOLOR.startsWith("#")) {
                                        ivFloatingBanner.setBackgroundColor(Color.parseColor(mFloatingBanner.BGCOLOR));
                                    }else{
                                        ivFloatingBanner.setBackgroundColor(Color.parseColor("#"+mFloatingBanner.BGCOLOR));
                                    }
                                }else{
                                    ivFloatingBanner.setBackgroundColor(Color.TRANSPARENT);
                                }
                                ivFloatingBanner.setScaleType(ImageView.ScaleType.FIT_CENTER);
                                mFloatingBanner.callImage(getActivity());
                                // Loads the ad image from TARGET into the floating view.
                                GlideUtil.Companion.setImageForGlideSimple(getActivity() ,  mFloatingBanner.TARGET ,  ivFloatingBanner);
                            }

                        }
                    }catch (Exception e){
                        // Any parse or color failure hides the banner rather than leaving a
                        // half-filled view.
                        ivFloatingBanner.setVisibility(View.GONE);
                    }
                }

                @Override
                public void onFailed(Throwable throwable) {
                    ivFloatingBanner.setVisibility(View.GONE);
                }
            }) );

        }

    }

    @Override
    public void showErrorPage()
    {
        // The error list is shown only while the fragment's UI is active, so late callbacks cannot
        // touch a detached view.
        if(isFragmentUIActive()){
            ArrayList<Object> list = new ArrayList<>();
            ErrorPageVo errorVo = new ErrorPageVo();
            list.add(errorVo);//에러 데이터 넣는다
            list.add( new FooterVo());

            // Replaces whatever was shown with just an error row and the footer.
            mAdapter.setData(list, mRecycler);

            mSwipeRefreshLayout.setVisibility(View.VISIBLE);
            tvLoading.setVisibility(View.GONE);
            mAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);

        // A click does nothing when the banner is hidden or no ad has loaded yet.
        if(v.getId() == R.id.iv_common_banner){
            if (ivFloatingBanner.getVisibility() == View.VISIBLE ){
                if (mFloatingBanner != null && getActivity() != null) {
                    // Runs the ad's own link handling first, then opens JURL1 through the
                    // activity's URL handling.
                    mFloatingBanner.callLink(getActivity());
                    ((BaseActivity)getActivity()).shouldOverrideUrlLoading(null, mFloatingBanner.JURL1, null);
                }
            }
        }

    }

    /**
     * Returns a value from 0 to max - 1; Random.nextInt throws IllegalArgumentException when max
     * is not positive, and every caller here passes at least 1.
     */
    public  int getRandomIndex(int max){

        Random rand = new Random();
        return rand.nextInt(max);

    }

}
