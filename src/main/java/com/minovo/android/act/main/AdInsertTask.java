/*
 * Runs on the UI thread to splice one relay ad into the list that AdLoader has just shown, just
 * above its last item, and tells the adapter about that single insertion.
 */
package com.minovo.android.act.main;

import com.minovo.android.vo.AdRelayVo;

public class AdInsertTask implements Runnable {

    public final AdRelayCallback callback;
    public final AdRelayVo.AdRelayInnerVo adVo;

    public AdInsertTask(final AdRelayCallback callback, final AdRelayVo.AdRelayInnerVo adVo) {
        this.callback = callback;
        this.adVo = adVo;
    }

    @Override
    public void run() {

        if (callback.adLoader.adapter != null && callback.adLoader.adapter.getDataList() != null && callback.adLoader.adapter.getDataList().size() > 0) {

            // 마지막 항목(푸터) 바로 앞에 광고 삽입
            int position = callback.adLoader.adapter.getDataList().size() - 1;
            // With a size of 3 the position is 2, so the ad lands just before the footer that
            // AdLoader appended last.
            callback.adLoader.dataList.add(position, adVo);
            callback.adLoader.adapter.setData(callback.adLoader.dataList);
            callback.adLoader.adapter.notifyItemInserted(position);
        }
    }

}
