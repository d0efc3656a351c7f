/*
 * Appends a footer item to the given list, pushes the list into the adapter with a full refresh,
 * and then asks the activity for an ad. The ad request goes through an AdRelayCallback that holds
 * this loader, so the callback can later reach the same list and adapter.
 */
package com.minovo.android.act.main;

import com.minovo.android.vo.FooterVo;

import com.minovo.android.extend.BaseCycleAdapter;

import java.util.ArrayList;

public class AdLoader implements Runnable {

    public final PushListActivity activity;
    public final ArrayList dataList;
    public final BaseCycleAdapter adapter;

    public AdLoader(final PushListActivity activity, final ArrayList dataList, final BaseCycleAdapter adapter) {

        this.activity = activity;
        this.dataList = dataList;
        this.adapter = adapter;

    }

    @Override
    public void run() {

        FooterVo footerVo = new FooterVo();
        dataList.add(footerVo);
        adapter.setData(dataList);
        adapter.notifyDataSetChanged();

        // The ad is requested only after the footer is in the list, so AdInsertTask's size minus
        // one puts the ad in front of the footer.
        activity.loadAd(new AdRelayCallback(this));


    }


}
