/*
 * Shows CppPlanVo entries in a looping LoopBannerView, deriving each banner's URLs from its
 * TODAY_ID. The constructor attaches the activity, pauses the banner and sets its event label from
 * the "plan" prefix. onBind builds the banner list, then sets the data, scrolls to a random
 * position and resumes; if any of these steps fails it logs the error instead of throwing.
 */
package com.minovo.android.views.holder;

import android.util.Log;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.minovo.android.R;
import com.minovo.android.act.main.CppActivity;
import com.minovo.android.views.loopbanner.BannerObject;
import com.minovo.android.views.loopbanner.LoopBannerView;
import com.minovo.android.vo.CppPlanVo;

import java.util.ArrayList;

public class CppPlanHolder extends RecyclerView.ViewHolder {

    public LoopBannerView bannerView;
    CppActivity mAct;

    public CppPlanHolder(View itemView, CppActivity act) {
        super(itemView);
        mAct = act;
        bannerView = itemView.findViewById(R.id.loop_banner);
        bannerView.setActivity(act);
        bannerView.pause();

        String eventActionMsg = act.getEventActionPrefix("plan");
        bannerView.logEvent("cpp", eventActionMsg);
    }

    public void onBind(CppPlanVo cppPlanVo) {

        ArrayList<BannerObject> bannerObjects = new ArrayList<>();
        for(CppPlanVo.DataVo dataVO: cppPlanVo.list) {

            String linkUrl = mAct.strUrl_CppPlan + "t=" + makeBannerId(dataVO.TODAY_ID);
            BannerObject bannerObject = new BannerObject();
            bannerObject.imgUrl = makePlanBannerImage(dataVO.TODAY_ID);
            bannerObject.linkUrl = linkUrl;
            bannerObject.label = dataVO.TODAY_ID;

            bannerObjects.add(bannerObject);
        }

        try {
            bannerView.setData(bannerObjects);
            bannerView.scrollToRandomPosition();
            bannerView.resume();
        } catch (Exception e) {
            Log.e("CppPlanHolder", "Failed to set banner data", e);
        }
    }

    public String makeBannerId(String planId) {
        return "B_" + planId;
    }

    /**
     * Example: planId "123" gives strUrl_CppPlanImage + "/B_123/B_123_main.png", and onBind builds
     * the matching link as strUrl_CppPlan + "t=B_123".
     */
    public String makePlanBannerImage(String planId) {
        String planBannerId = makeBannerId(planId);
        return mAct.strUrl_CppPlanImage + "/"+planBannerId+"/"+planBannerId+"_main.png";
    }
}
