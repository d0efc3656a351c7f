/*
 * Shows a pull-to-refresh list of notifications fetched from a URL given in the launching intent,
 * titled by the intent's title extra. requestData downloads the response, and parseResponse turns
 * it into row value objects according to which endpoint the URL names. showList then posts an
 * AdLoader to the UI thread, which adds a footer, refreshes the adapter and asks loadAd for an ad.
 * Network and parse failures replace the rows with a single error page item. The field url is
 * shared state: requestData sets it and parseResponse reads it to choose the parser.
 */
package com.minovo.android.act.main;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.minovo.android.R;
import com.minovo.android.vo.AdRelayVo;
import com.minovo.android.vo.DefineVo;
import com.minovo.android.vo.ErrorPageVo;
import com.minovo.android.vo.MyItemEmptyVo;
import com.minovo.android.vo.PushListCellVo;
import com.minovo.android.vo.PushPersonalMinpriceCellVo;
import com.minovo.android.vo.PushPublicListSaveDataVo;

import com.minovo.android.util.DisposableHolder;
import app.network.RxHelper;
import app.network.ApiCallback;
import app.network.RetrofitProvider;
import minovo.api.MainApi;
import com.minovo.android.util.AppUtils;
import com.minovo.android.adapter.PushListAdapter;
import com.minovo.android.extend.BaseCycleAdapter;
import com.minovo.android.extend.activity.BaseActivity;
import com.minovo.android.AppLog;

import io.reactivex.Observable;

import callback.ResultCallback;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 *
 *
 * 알림으로 전달되는 목록 액티비티
 *
 */
public class PushListActivity extends BaseActivity implements View.OnClickListener , SwipeRefreshLayout.OnRefreshListener {

    public SwipeRefreshLayout refreshLayout;
    public RecyclerView recyclerView;
    public LinearLayoutManager layoutManager;
    public ProgressBar loadingBar;
    public PushListAdapter adapter;
    public ImageView topButton;

    /**
     * Running total of vertical scroll deltas, used only to decide whether the back-to-top button
     * shows; it is reset to 0 whenever the list is sent to the top.
     */
    public int scrollY = 0;

    public String url, title;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_push_list);

        title = getIntent().getStringExtra("title");
        url = getIntent().getStringExtra("url");

        // Both extras are required; if either is missing the screen closes before any view is
        // bound or any request is made.
        if(AppUtils.isEmpty(url)
            || AppUtils.isEmpty(title)){
            finish();
            return;
        }

        TextView tv_title = (TextView) findViewById(R.id.tv_title);
        tv_title.setText(title);

        findViewById(R.id.btn_back).setOnClickListener( new View.OnClickListener() {
            @Override
            public void onClick(View view) {
            finish();
            }
        });

        refreshLayout = findViewById(R.id.swipeRefreshLayout);
        refreshLayout.setColorSchemeResources(R.color.tab_select);
        refreshLayout.setOnRefreshListener(this);

        layoutManager = new LinearLayoutManager(this);
        recyclerView = (RecyclerView)findViewById(R.id.sg_list);
        recyclerView.setItemViewCacheSize(20);
        recyclerView.setDrawingCacheEnabled(true);
        recyclerView.setDrawingCacheQuality(View.DRAWING_CACHE_QUALITY_HIGH);
        recyclerView.setLayoutManager(layoutManager);

        recyclerView.addOnScrollListener( new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);

            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                // Example: scrolling down 300 and then up 300 brings the sum back to 0 and hides
                // the button; any other total shows it.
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

        topButton = (ImageView) findViewById(R.id.btn_sg_top);
        topButton.setOnClickListener(this);

        loadingBar = (ProgressBar)findViewById(R.id.sg_loading);

        // The list stays hidden behind the progress bar until parseResponse or showErrorPage swaps
        // the two.
        refreshLayout.setVisibility(View.GONE);
        loadingBar.setVisibility(View.VISIBLE);

        adapter = new PushListAdapter(this, title);
        adapter.setData(null, recyclerView);
        recyclerView.setAdapter(adapter);

        // The inherited holder is created only if it is still null; requestData adds its
        // subscription to it, so it must exist before the first request.
        if(mCompositeDisposableHelper == null){
            mCompositeDisposableHelper = new DisposableHolder();
        }

        requestData(url);
    }


    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);

        // Only stores the new intent for later getIntent calls; the title and URL read in onCreate
        // are not reloaded.
        setIntent(intent);
    }

    @Override
    public void onPause() {
        super.onPause();

    }

    public void finish(){
        super.finish();
        finishWithAnimation();
    }


    @Override
    public void onRefresh() {
        requestData(url);
    }

    public void requestData(String url){
        AppUtils.log("PushListActivity getDatas result url "+ url);
        Observable<String> observable = RetrofitProvider.getInstance(this)
                .createGsonService(MainApi.class, true)
                .fetchUrl(url);

        mCompositeDisposableHelper.add( RxHelper.subscribeWithCallback(observable, new ApiCallback<String>() {
            @Override
            public void onSuccess(String response) {
                AppLog.log("PushListActivity getDatas result  ",response);
                try{
                    parseResponse(response);

                }catch (Exception e){
                    e.printStackTrace();
                    showErrorPage();

                }finally {
                    // Runs both on success and when parsing throws, so the swipe spinner stops
                    // after every response.
                    refreshLayout.setRefreshing(false);

                }

            }

            @Override
            public void onError(Throwable throwable) {
                AppUtils.log(throwable.toString());
                showErrorPage();
                refreshLayout.setRefreshing(false);

            }


        }));

        // parseResponse branches on this field, so it has to hold the URL of the request being
        // answered.
        this.url = url;
    }

    public void parseResponse(String result){

        try{
            ArrayList<Object> dataList = new ArrayList<Object>();

            // Picks the parser from the URL's last path segment. A segment containing
            // requestNewsBoxList means a JSON object with a list array, and
            // requestPersonalMessageList means a bare JSON array. A URL matching neither shows no
            // rows but still reveals the list. A URL with no path makes getLastPathSegment return
            // null, and the resulting exception leads to the error page.
            if (Uri.parse(url).getLastPathSegment().contains("requestNewsBoxList")) {
                JSONObject body = new JSONObject(result);
                JSONArray list = body.getJSONArray("list");
                for (int i = 0; i < list.length(); i++) {
                    String push_type = AppUtils.getJsonString(list.getJSONObject(i), "newsType");

                    // Only news entries whose type is P, in either case, become rows; all others
                    // are skipped.
                    if (push_type.equalsIgnoreCase("P")) {
                        PushListCellVo vo = new PushListCellVo(list.getJSONObject(i));
                        dataList.add(vo);
                    }
                }

                // When no entries are kept, the list gets a placeholder row instead. Otherwise a
                // save-data row built from DefineVo is added after the entries and before the
                // footer that AdLoader appends.
                if (dataList.size() == 0) {
                    MyItemEmptyVo emptyVo = new MyItemEmptyVo("유용한 정보 또는 이벤트 소식을 제공해 드립니다.", "", R.drawable.icon_notice);
                    dataList.add(emptyVo);

                } else {
                    PushPublicListSaveDataVo vo = new PushPublicListSaveDataVo(DefineVo.getInstance().getNewsBoxSaveData());
                    dataList.add(vo);

                }

                showList(adapter, dataList);

            }else if(Uri.parse(url).getLastPathSegment().contains("requestPersonalMessageList")){
                JSONArray list = new JSONArray(result);
                for (int i = 0; i < list.length(); i++) {
                    String type = AppUtils.getJsonString(list.getJSONObject(i), "msgType");

                    // Personal messages follow the same pattern with type M: entries typed M, m
                    // and X give two rows plus the save-data row.
                    if (type.equalsIgnoreCase("M")) {
                        PushPersonalMinpriceCellVo vo = new PushPersonalMinpriceCellVo(list.getJSONObject(i));
                        dataList.add(vo);
                    }
                }

                if (dataList.size() == 0) {
                    MyItemEmptyVo emptyVo = new MyItemEmptyVo("수신된 알림이 없습니다.", "설정한 가격 도달 시 알림을 보내드립니다.", R.drawable.icon_lowest);
                    dataList.add(emptyVo);

                } else {
                    PushPublicListSaveDataVo vo = new PushPublicListSaveDataVo(DefineVo.getInstance().getPersonalMessageSaveData());
                    dataList.add(vo);

                }

                showList(adapter, dataList);

            }

            refreshLayout.setVisibility(View.VISIBLE);
            loadingBar.setVisibility(View.GONE);

        }catch (Exception e){
            // Parse and JSON failures are handled here instead of propagating, so requestData's
            // own catch is not reached for them.
            showErrorPage();

        }
    }

    public void showList(BaseCycleAdapter adapter, ArrayList<Object> dataList){
        // AdLoader appends the footer to this same list object before handing it to the adapter.
        runOnUiThread(new AdLoader(this, dataList, adapter));
    }


    /**
     * Asks for the relay ad placed before the footer. The relay-ad request is not part of this
     * tree, so no ad is loaded: the callback gets null and AdRelayCallback inserts nothing.
     */
    public void loadAd(ResultCallback<AdRelayVo> callback) {
        callback.onResult(null);
    }

    public void closeScreen(){
            finish();
    }


    public void showErrorPage(){
        ArrayList<Object> dataList = new ArrayList<Object>();
        ErrorPageVo vo = new ErrorPageVo();
        dataList.add(vo);

        // The error item is set directly on the adapter, and then showList runs the usual AdLoader
        // path. That path appends a footer to the same list and sets it again, so the error page
        // also ends with a footer and goes through the ad request.
        adapter.setData(dataList, recyclerView);

        refreshLayout.setVisibility(View.VISIBLE);
        loadingBar.setVisibility(View.GONE);

        showList(adapter, dataList);
    }

    @Override
    public void onClick(View view) {
        // Jumps without animation and clears scrollY so the onScrolled arithmetic starts again
        // from the top.
        if(view.getId() == topButton.getId()){
            topButton.setVisibility(View.GONE);
            recyclerView.scrollToPosition(0);
            scrollY = 0;
        }
    }

}
