/*
 * Receives the relay-ad response and picks one ad from its list at random. It copies the
 * response's image size onto that ad and posts an AdInsertTask to the activity's UI thread; a null
 * response does nothing.
 */
package com.minovo.android.act.main;

import com.minovo.android.vo.AdRelayVo;

import callback.ResultCallback;

import java.util.Random;

public class AdRelayCallback implements ResultCallback<AdRelayVo> {

    public final AdLoader adLoader;

    public AdRelayCallback(final AdLoader adLoader) {
        this.adLoader = adLoader;
    }

    @Override
    public void onResult(AdRelayVo value) {

        if(value != null){
            try {
                //광고 1개만 입력
                AdRelayVo.AdRelayInnerVo adVo = (AdRelayVo.AdRelayInnerVo) value.getList().get(new Random().nextInt(value.getList().size()));
                adVo.setImgHeight(value.getImgHeight());
                adVo.setImgWidth(value.getImgWidth());
                adVo.setType(-72000);
                adLoader.activity.runOnUiThread(new AdInsertTask(this, adVo));

            } catch (Exception e) {
            }
        }

    }

}
