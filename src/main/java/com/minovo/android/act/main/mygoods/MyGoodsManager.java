/*
 * Sets up a RecyclerView around a shared MyGoodsAdapter, appends a footer row and possibly one
 * footer ad to a list, and sorts wrapped items. addFooter runs on the UI thread: it shows the list
 * with a FooterVo at the end, then asks the activity for footer ads. When a non-empty ad comes
 * back, it is inserted just ahead of the footer in a second UI-thread pass. prepareRecyclerView
 * must run first, because it attaches the adapter that addFooter refreshes.
 */
package com.minovo.android.act.main.mygoods;

import android.content.Context;

import androidx.recyclerview.widget.RecyclerView;

import com.minovo.android.R;
import com.minovo.android.adapter.MyGoodsAdapter;
import com.minovo.android.extend.activity.BaseActivity;
import com.minovo.android.listener.OnComplete;
import com.minovo.android.util.Utils;
import com.minovo.android.views.WrapContentGridLayoutManager;
import com.minovo.android.vo.ADGoodsVo;
import com.minovo.android.vo.FooterVo;
import com.minovo.android.util.Cons;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Random;

import org.json.JSONArray;

public class MyGoodsManager {

    private static final String TAG = "MyGoodsManager";

    private MyGoodsAdapter mAdapter;


    /**
     * Static and shared by every instance; it stays 1 until prepareRecyclerView reads the
     * deal_grid_num resource into it. The layout manager itself is built with one column, so this
     * value only reaches the item decoration.
     */
    public static int ITEM_SPAN = 1;


    public MyGoodsManager(MyGoodsAdapter adapter) {
        mAdapter = adapter;

    }

    /**
     * Gives the adapter the same layout manager the RecyclerView uses, then adds the decoration
     * and finally attaches the adapter.
     */
    public void prepareRecyclerView(Context mContext, RecyclerView mRecyclerView) {
        ITEM_SPAN = mContext.getResources().getInteger(R.integer.deal_grid_num);
        WrapContentGridLayoutManager layoutManager = new WrapContentGridLayoutManager(mContext, 1);

        mRecyclerView.setLayoutManager(layoutManager);

        mAdapter.setLayoutManager(layoutManager);
        mRecyclerView.addItemDecoration(new MyGoodsAdapter.ItemDecoration(mContext, ITEM_SPAN));

        mRecyclerView.setAdapter(mAdapter);
    }

    /**
     * dataList is changed in place: the footer is appended here and the banner is later inserted
     * into this same list.
     */
    void addFooter(BaseActivity mContext, ArrayList<Object> dataList) {
        mContext.runOnUiThread(new Runnable() {
            @Override
            public void run() {

                Utils.Print("run 48793");
                dataList.add(new FooterVo());

                mAdapter.setData(dataList);
                mAdapter.notifyDataSetChanged();


                mContext.getFooterAD(new OnComplete<JSONArray>() {
                    @Override
                    public void OnComplete(JSONArray value) {
                        // Any exception while reading the ad JSON ends the callback quietly, and
                        // the footer-only list stays on screen.
                        try {
                            if (value == null || value.length() <= 0) return;

                            // Picks one ad at random; with three ads, nextInt(3) gives an index
                            // from 0 to 2.
                            ADGoodsVo bannerVo = new ADGoodsVo(value.getJSONObject(new Random().nextInt(value.length())), Cons.RECYCLE_TYPE_FOOTER_AD);

                            if (bannerVo.isEmpty()) return;


                            // The insertion and notify are posted back to the UI thread, whichever
                            // thread delivers the ad callback.
                            mContext.runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    Utils.Print("run 111234500");
                                    // Skips the insertion when the adapter list is empty.
                                    if (mAdapter != null && mAdapter.getDataList().size() > 0) {
                                        //footer 뺀값 -1 여기에 배너 추가함
                                        int position = mAdapter.getDataList().size() - 1;
                                        // With an adapter list of 5 the position is 4, the
                                        // footer's slot, so the banner lands just ahead of the
                                        // footer.
                                        dataList.add(position, bannerVo);

                                        mAdapter.setData(dataList);
                                        mAdapter.notifyItemInserted(position);
                                        Utils.Print("addFooter>>" + mAdapter.getDataList().size() + " " + position);
                                    }
                                }
                            });
                        } catch (Exception e) {

                        }

                    }
                });
            }
        });

    }


    /**
     * Sorts in place; Collections.sort is stable, so items that compare equal keep their incoming
     * order.
     */
    static void sort(ArrayList<MyItemWrapper> dataList) {
        Collections.sort(dataList, new MyItemComparator());
    }


    private static class MyItemComparator implements Comparator<MyItemWrapper> {

        /**
         * Example: zzim items with reg dates 200 and 100 give -1, so the item with date 200 comes
         * first.
         */
        @Override
        public int compare(MyItemWrapper o1, MyItemWrapper o2) {
            // Zzim items sort newest reg date first. Two recent items use their own compareTo. A
            // zzim item sorts before a recent item.
            int returnVal = 0;
            if (o1.isZzimData && o2.isZzimData) {
                if (o2.mZzimVo.getL_reg_date() < o1.mZzimVo.getL_reg_date()) {
                    returnVal = -1;
                } else if (o2.mZzimVo.getL_reg_date() == o1.mZzimVo.getL_reg_date()) {
                    returnVal = 0;
                } else {
                    returnVal = 1;
                }
            } else if (!o1.isZzimData && !o2.isZzimData) {
                returnVal = o1.mRecentVo.compareTo(o2.mRecentVo);
            } else {
                returnVal = o1.isZzimData ? -1 : 1;
            }
            return returnVal;
        }
    }
}
