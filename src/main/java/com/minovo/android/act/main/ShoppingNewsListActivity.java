/*
 * Shows shopping news grouped into categories, with a horizontal tab strip that filters one
 * downloaded list by category. requestNews fetches the URL chosen by readIntent. parseNews
 * rebuilds categoryNames and makes one row per news item, tagged with its category index, and
 * buildTabs draws one tab per category. The adapter then receives the selected tab together with
 * the rows. Switching tabs reuses the rows already loaded; only a refresh or a new intent fetches
 * again. scrollY and selectedTab are shared by the scroll listener, tab clicks and the parsing
 * path.
 */
package com.minovo.android.act.main;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.minovo.android.R;
import com.minovo.android.vo.ErrorPageVo;
import com.minovo.android.vo.FooterVo;
import com.minovo.android.vo.NewsAllDataVo;

import com.minovo.android.util.Cons;
import com.minovo.android.util.Constants2;
import app.network.RxHelper;
import app.network.ApiCallback;
import app.network.RetrofitProvider;
import minovo.api.MainApi;
import com.minovo.android.util.AppUtils;
import com.minovo.android.adapter.ShoppingnewsAdapter;
import com.minovo.android.extend.activity.BaseActivity;

import io.reactivex.Observable;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 쇼핑뉴스 목록 액티비티
 */
public class ShoppingNewsListActivity extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener,  View.OnClickListener {

    public ProgressBar extraProgressBar;

    /**
     * Set by readIntent from the url extra or the default news URL, and read by every requestNews
     * call.
     */
    public String url;
    public String pageTag;

    public SwipeRefreshLayout refreshLayout;
    public RecyclerView newsList;
    public LinearLayoutManager layoutManager;
    public ProgressBar progressBar;
    public ShoppingnewsAdapter adapter;
    public ImageView topButton;
    private LayoutInflater inflater;

    public LinearLayout tabContainer;
    /**
     * Index of the chosen category tab; buildTabs resets it to 0 when it falls outside
     * categoryNames.
     */
    public int selectedTab;
    /**
     * Null until the first parseNews runs, then cleared and refilled on each parse, with one name
     * per category in response order.
     */
    public ArrayList<String> categoryNames = null;


    public int scrollY = 0;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_shoppingnews);

        // This call must follow setContentView because readIntent writes the title view.
        readIntent(getIntent());

        findViewById(R.id.btn_back).setVisibility(View.VISIBLE);

        findViewById(R.id.btn_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        findViewById(R.id.btn_back2).setVisibility(View.INVISIBLE);

        inflater = (LayoutInflater)getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        topButton = (ImageView) findViewById(R.id.btn_news_top);
        topButton.setOnClickListener(this);

        progressBar = (ProgressBar)findViewById(R.id.news_loading);
        tabContainer = (LinearLayout)findViewById(R.id.sv_allnews_frame);

        refreshLayout = findViewById(R.id.swipeRefreshLayout);
        refreshLayout.setColorSchemeResources(R.color.tab_select);
        refreshLayout.setOnRefreshListener(this);

        layoutManager = new LinearLayoutManager(this);
        newsList = (RecyclerView)findViewById(R.id.news_list);
        newsList.setLayoutManager(layoutManager);
        newsList.setItemViewCacheSize(20);
        newsList.setDrawingCacheEnabled(true);
        newsList.setDrawingCacheQuality(View.DRAWING_CACHE_QUALITY_HIGH);

        newsList.addOnScrollListener( new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);

            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                // Same running sum as in the push list: the button hides only when the total
                // returns to exactly 0.
                scrollY += dy;

                if(scrollY == 0){
                    topButton.setVisibility(View.GONE);

                }else{
                    if(topButton.getVisibility() != View.VISIBLE){
                        topButton.setVisibility(View.VISIBLE);
                    }

                }

                super.onScrolled(recyclerView, dx, dy);
            }
        });

        adapter = new ShoppingnewsAdapter(this);
        adapter.setData(null, newsList);
        newsList.setAdapter(adapter);

        refreshLayout.setVisibility(View.GONE);
        progressBar.setVisibility(View.VISIBLE);

        // The tab header stays hidden until buildTabs has at least one category to show.
        findViewById(R.id.frame_tab_header).setVisibility(View.GONE);

        requestNews();

    }

    @Override
    public void onNewIntent(Intent intent) {
       super.onNewIntent(intent);
        // Resets scroll and tab selection and may switch the URL before fetching again; the old
        // categoryNames stay until the new response is parsed.
        readIntent(intent);

        requestNews();

        setIntent(intent);
    }

    public void requestNews(){

        Observable<String> observable = RetrofitProvider.getInstance(this)
                .createGsonService(MainApi.class, true)
                .fetchUrl(url);

        RxHelper.subscribeWithCallback(observable, new ApiCallback<String>() {
            @Override
            public void onSuccess(String response) {
                // Responses that arrive after the screen has started finishing are ignored, so
                // views of a closing activity are not touched.
                if(isFinishing() == false) {
                    try {
                        parseNews(response);
                    } catch (Exception e) {

                        showError();
                        e.printStackTrace();

                    }finally {
                        // Stops the swipe spinner whether parsing succeeded or showError ran.
                        refreshLayout.setRefreshing(false);

                    }
                }
            }

            @Override
            public void onError(Throwable throwable) {
                if(isFinishing() == false) {
                    showError();

                    refreshLayout.setRefreshing(false);
                }
            }
        });
    }

    public void readIntent(Intent intent){

        // A new intent starts at the top and on the first tab unless a tab extra says otherwise.
        scrollY = 0;

        selectedTab = 0;

        if(intent != null) {

            // If reading the extras throws, whatever was already assigned stays, and selectedTab
            // remains 0 at worst.
            try {
                url = intent.getStringExtra("url");
                selectedTab = intent.getIntExtra("tab", 0);

            } catch (Exception e) {
            }
        }

        // Without a usable url extra, the constant default news URL is used.
        if(AppUtils.isEmpty(url)){
            url = Cons.FRAGMENT_NEWSALL_DATA_URL;

        }

        // A URL containing newsTab_all gets the category-news title and page tag; any other URL is
        // treated as the shopping-tip list.
        if(url.contains("newsTab_all")){
            pageTag = "mf_쇼핑뉴스";
            ( (TextView) findViewById(R.id.tv_title)).setText("카테고리별 핫뉴스");
        }else{
            pageTag = "mf_쇼핑팁";
            ( (TextView) findViewById(R.id.tv_title)).setText("쇼핑팁 전체보기");
        }
    }

    public void buildTabs(){
        // With no categories nothing is rebuilt, and the header keeps its current visibility.
        if(categoryNames != null && categoryNames.size() > 0) {
            findViewById(R.id.frame_tab_header).setVisibility(View.VISIBLE);

            ArrayList<Integer> widthArray = new ArrayList<Integer>();

            // Old tabs are removed first so that widthArray indices line up with child indices in
            // the sizing loop below.
            tabContainer.removeAllViews();
            TextView tv_news_tab_title;

            if(selectedTab >= categoryNames.size() || selectedTab <0){
                selectedTab=0;
            }

            int maxWidth = 0;

            for(int i = 0 ; i < categoryNames.size(); i++) {

                View cell = inflater.inflate(R.layout.cell_allnews_tab_cell, null, false);

                tv_news_tab_title = (TextView) cell.findViewById(R.id.tv_news_tab_title);

                try {
                    tv_news_tab_title.setText(categoryNames.get(i));
                } catch (Exception e) {
                }

                // The first tab has no divider line; every later tab shows one.
                if (i == 0) {
                    cell.findViewById(R.id.iv_news_tab_line).setVisibility(View.GONE);

                } else {
                    cell.findViewById(R.id.iv_news_tab_line).setVisibility(View.VISIBLE);

                }

                // The selected tab gets a visible underline and blue text. The others get a hidden
                // underline, which still takes space, and grey text.
                if (selectedTab == i) {
                    cell.findViewById(R.id.v_news_tab_select).setVisibility(View.VISIBLE);
                    tv_news_tab_title.setTextColor(Color.parseColor("#2d9fe8"));

                } else {
                    cell.findViewById(R.id.v_news_tab_select).setVisibility(View.INVISIBLE);
                    tv_news_tab_title.setTextColor(Color.parseColor("#666666"));

                }

                tabContainer.addView(cell);
                // The tag carries the tab index for the click handler, which reads it back as an
                // Integer.
                cell.setTag(i);
                cell.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {

                        // Switching tabs rebuilds the strip to move the highlight and re-filters
                        // the rows the adapter already holds, with no network call. It then
                        // returns the list to the top and hides the button.
                        int tempSelectedTab = (Integer) view.getTag();
                        selectedTab = tempSelectedTab;

                        if(categoryNames == null){
                            requestNews();

                        }else{
                            buildTabs();

                            adapter.setData(selectedTab, adapter.getDataList(), newsList);
                            adapter.notifyDataSetChanged();

                            newsList.scrollToPosition(0);
                            scrollY = 0;
                            topButton.setVisibility(View.GONE);
                        }
                    }
                });

                // The measured widths are summed to decide whether the tabs fill the screen.
                cell.measure(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                widthArray.add(cell.getMeasuredWidth());
                maxWidth += cell.getMeasuredWidth();
            }


            // 탭 전체 폭이 화면보다 좁으면 화면 폭에 맞게 늘림
            float rate = 1.0f;
            // Example: tabs measuring 200, 150 and 250 sum to 600, so on a 1080-wide screen the
            // rate is 1.8 and they become 360, 270 and 450. When the sum reaches the screen width,
            // the rate stays 1 and the strip scrolls instead.
            if(maxWidth < Constants2.SCREEN_WIDTH){
                rate = (float) Constants2.SCREEN_WIDTH/maxWidth;
            }

            AppUtils.log("ShoppingNewsActivity rate " + rate);

            for(int i = 0; i < tabContainer.getChildCount(); i ++){
                // Each added cell's params are edited in place so it fills the strip's height and
                // takes the scaled width.
                ViewGroup.LayoutParams params = tabContainer.getChildAt(i).getLayoutParams();
                params.height = ViewGroup.LayoutParams.MATCH_PARENT;
                params.width = (int)(widthArray.get(i) * rate);
            }
        }
    }

    public void parseNews(String result){

        try{
            ArrayList<Object> dataList = new ArrayList<Object>();

            if(categoryNames == null){
                categoryNames = new ArrayList<String>();
            }

            // Names are rebuilt from scratch so that tab indices match the category index i stored
            // in each row below.
            categoryNames.clear();

            JSONArray responses = new JSONObject(result).getJSONArray("category_tip");
            for(int i  = 0;i  < responses.length(); i ++){
                JSONObject category = responses.getJSONObject(i);
                categoryNames.add(AppUtils.getJsonString(category, "category_name"));

                JSONArray news = category.getJSONArray("list");

                for(int j = 0; j < news.length(); j++){
                    // Each row records its category index i, the same index that a tab click
                    // stores in selectedTab.
                    NewsAllDataVo vo = new NewsAllDataVo(R.layout.cell_news_body, i, news.getJSONObject(j));

                    dataList.add(vo);
                }
            }

            // Tabs must be built before the adapter update below, so that selectedTab is already
            // clamped to a valid category.
            buildTabs();

            HorizontalScrollView tabScroll = (HorizontalScrollView) findViewById(R.id.sv_allnews_tab);

            // Posted so it runs after the new tabs are laid out; when the fourth tab or a later
            // one is selected, the strip jumps to its right end.
            tabScroll.post(new Runnable() {
                @Override
                public void run() {
                    AppUtils.log("run 23239890");
                    if(selectedTab >2){
                        tabScroll.fullScroll(View.FOCUS_RIGHT);
                    }
                }
            });

            if(layoutManager.findFirstVisibleItemPosition() <=0){
                topButton.setVisibility(View.GONE);
            }else if(layoutManager.findFirstVisibleItemPosition() >0){
                topButton.setVisibility(View.VISIBLE);
            }

            refreshLayout.setVisibility(View.VISIBLE);
            progressBar.setVisibility(View.GONE);

            adapter.setData(selectedTab, dataList, newsList);
            adapter.notifyDataSetChanged();

            // A fresh response returns the list to the top, and scrollY is reset to match.
            newsList.scrollToPosition(0);
            scrollY = 0;
            topButton.setVisibility(View.GONE);
            AppUtils.log("=================================== mAdapter.getItemCount() ="+adapter.getItemCount()+" "+dataList.size());

        }catch (Exception e){
            // Parse failures are only logged here, so the caller's catch never sees them and any
            // previous list stays on screen. With nothing loaded yet, the error page is shown.
            AppUtils.log(e.toString());
            if(progressBar.getVisibility() == View.VISIBLE){
                showError();
            }
        }
    }

    public void showError(){
        if(isFinishing() == false) {
            ArrayList<Object> dataList = new ArrayList<Object>();
            ErrorPageVo vo = new ErrorPageVo();
            dataList.add(vo);

            FooterVo footerVo = new FooterVo();
            dataList.add(footerVo);

            // Tab -1 is passed with the error and footer rows; it matches no category index from
            // parseNews, which starts at 0.
            adapter.setData(-1, dataList, newsList);

            refreshLayout.setVisibility(View.VISIBLE);
            progressBar.setVisibility(View.GONE);

            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onClick(View v) {
        // Jumps to the first row and zeroes scrollY so the scroll sum stays consistent.
        if(v.getId() == topButton.getId()){
            topButton.setVisibility(View.GONE);
            newsList.scrollToPosition(0);
            scrollY = 0;
        }
    }

    @Override
    public void onRefresh() {
        requestNews();
    }

    @Override
    public void finish(){
        // finishWithAnimation runs after the platform's finish call, both here and for the back
        // button.
        super.finish();
        finishWithAnimation();
    }
}
