/*
 * Shows CppMainBannerVo entries in a looping LoopBannerView. The constructor initialises the
 * banner with the activity, pauses it until data arrives and sets its event label from the
 * activity's "banner" prefix. onBind maps each DataVo to a BannerObject, with TARGET as image URL,
 * ALT as link URL, JURL1 as justCallLinkUrl and TXT1 as label. It then sets the data, jumps to a
 * random position and resumes scrolling.
 */
package com.minovo.android.views.holder;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.minovo.android.R;
import com.minovo.android.act.main.CppActivity;
import com.minovo.android.views.loopbanner.BannerObject;
import com.minovo.android.views.loopbanner.LoopBannerView;
import com.minovo.android.vo.CppMainBannerVo;

import java.util.ArrayList;

public class CppMainBannerHolder extends RecyclerView.ViewHolder {

    private final String TAG = "CppMainBannerHolder";

    public LoopBannerView bannerView;

    public CppMainBannerHolder(View itemView, CppActivity activity) {
        super(itemView);

        bannerView = itemView.findViewById(R.id.loop_banner);

        bannerView.init(activity, 260);
        bannerView.pause();

        String eventActionMsg = activity.getEventActionPrefix("banner");

        bannerView.logEvent("cpp", eventActionMsg);
    }

    public void onBind(CppMainBannerVo cppMainBnnerVo) {

        ArrayList<BannerObject> bannerObjects = new ArrayList<>();
        for(CppMainBannerVo.DataVo dataVo: cppMainBnnerVo.list) {
            BannerObject bannerObject = new BannerObject();
            bannerObject.imgUrl = dataVo.TARGET;
            bannerObject.linkUrl = dataVo.ALT;
            bannerObject.justCallLinkUrl = dataVo.JURL1;
            bannerObject.label = dataVo.TXT1;

            bannerObjects.add(bannerObject);
        }

        bannerView.setData(bannerObjects);
        bannerView.scrollToRandomPosition();
        bannerView.resume();
    }
}
