/*
 * Base for list screens built on a RecyclerView with pull-to-refresh and a back-to-top button.
 * initData hands the raw response to a background task that calls the subclass's parse hook off
 * the UI thread and its post hook on it, and shows the error page when there is no data. addFooter
 * appends a footer row and then asks for footer ads, slotting one picked at random just above the
 * footer. getData here only derives the per-screen tag from the URL and a random number drawn in
 * setContentView.
 */
package com.minovo.android.extend.activity;

import android.os.AsyncTask;
import android.view.View;
import android.view.animation.Animation;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.minovo.android.extend.BaseCycleAdapter;
import com.minovo.android.listener.OnComplete;
import com.minovo.android.util.Utils;
import com.minovo.android.vo.ADGoodsVo;
import com.minovo.android.vo.FooterVo;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Random;

import org.json.JSONArray;

public abstract class BaseSimpleRecyclerTitleActivity extends BaseActivity implements View.OnClickListener, SwipeRefreshLayout.OnRefreshListener {
    public RecyclerView mRecycler;
    public SwipeRefreshLayout mSwipeRefreshLayout;
    public ImageView ivTopButton;
    public ProgressBar tvLoading;
    public Animation animFadein, animFadeinFloating, animFadeoutFloating;
    public int ScrollY;
    public String saveTagUrl;
    public String mUrl;
    public int tagRandom;
    ProgressBar mProgress;
    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);


        // Each setContentView call resets the tracked scroll offset and draws a new random tag
        // suffix.
        ScrollY = 0;
        Random random = new Random();
        tagRandom = random.nextInt();
    }


    public void initData(byte[] bytes, LinearLayoutManager mLayoutManager) {

        // Null bytes mean no response: the loading bar is hidden, the error page shown and nothing
        // parsed.
        if (bytes == null) {
            tvLoading.setVisibility(View.GONE);
            showErrorPage();
            return;
        }
        try {
            // new String(bytes) decodes with the platform default charset, UTF-8 on Android.
            new InitDataAsynch(this).execute(new String(bytes));
            initGoTopButton(mLayoutManager);

        } catch (Exception e) {
            e.getStackTrace();
            showErrorPage();
        }

    }

    /**
     * Both callbacks are skipped once the weakly held activity is collected or finishing; in that
     * case doInBackground returns false without parsing.
     */
    static public class InitDataAsynch extends AsyncTask<String, Void, Boolean> {
        WeakReference<BaseSimpleRecyclerTitleActivity> mAct;

        public InitDataAsynch(BaseSimpleRecyclerTitleActivity act) {
            Utils.Print("InitDataAsynch");
            mAct = new WeakReference<>(act);
        }

        @Override
        protected Boolean doInBackground(String... strings) {
            boolean bRet = false;
            if (mAct.get() != null && !mAct.get().isFinishing()) {
                bRet = mAct.get().InitDataAsynch_doInBackground(strings[0]);
            }
            return bRet;
        }

        @Override
        protected void onPostExecute(Boolean result) {
            super.onPostExecute(result);
            if (mAct.get() == null || mAct.get().isFinishing()) return;
            mAct.get().InitDataAsynch_onPostExecute(result);
        }
    }

    /**
     * Runs on the task's worker thread, so it must not touch views.
     */
    public abstract boolean InitDataAsynch_doInBackground(String str);

    public abstract void InitDataAsynch_onPostExecute(boolean result);

    public abstract void showErrorPage();
    public void initGoTopButton(final LinearLayoutManager manager) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {

                // findFirstVisibleItemPosition returns -1 on an empty list, so the button hides at
                // -1 or 0 and shows from 1 up.
                if (manager.findFirstVisibleItemPosition() <= 0) {
                    ivTopButton.setVisibility(View.GONE);
                } else if (manager.findFirstVisibleItemPosition() > 0) {
                    ivTopButton.setVisibility(View.VISIBLE);
                }
            }
        });
    }

    @Override
    public void onRefresh() {
        getData(mUrl);
    }

    public void getData(String url) {
        // 화면마다 다른 태그가 되도록 난수를 붙임
        saveTagUrl = url + tagRandom;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == ivTopButton.getId()) {

            ivTopButton.setVisibility(View.GONE);
            // Jumps without animation and resets ScrollY, since the list is at the top again.
            mRecycler.scrollToPosition(0);
            ScrollY = 0;
        }
    }

    public void addFooter(final BaseCycleAdapter mAdapter, final ArrayList<Object> dataList) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {


                // The caller's list is changed in place and handed back to the adapter, so the
                // footer sits at its end until an ad is inserted.
                dataList.add(new FooterVo());
                mAdapter.setData(dataList);
                mAdapter.notifyDataSetChanged();

                getFooterAD(new OnComplete<JSONArray>() {
                    @Override
                    public void OnComplete(JSONArray result) {
                        try {
                            if (result != null && result.length() > 0) {
                                // nextInt(length) picks any index from 0 to length-1, so with
                                // three ads each has the same chance.
                                ADGoodsVo data = new ADGoodsVo(result.getJSONObject(new Random().nextInt(result.length())), -72000);
                                if (!data.isEmpty()) {
                                    BaseSimpleRecyclerTitleActivity.this.runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {


                                            if (mAdapter != null && mAdapter.getDataList() != null && mAdapter.getDataList().size() > 0) {
                                                // size-1 is the footer's slot, so the ad goes just
                                                // above it: [a, b, footer] gives index 2 and [a, b,
                                                // ad, footer].
                                                int index = mAdapter.getDataList().size() - 1;
                                                dataList.add(index, data);
                                                mAdapter.setData(dataList);
                                                // notifyItemInserted updates only the new row
                                                // instead of rebinding the whole list.
                                                mAdapter.notifyItemInserted(index);

                                            }

                                        }
                                    });

                                }
                            }
                        } catch (Exception e) {

                        }
                    }
                });
            }
        });

    }

}
