/*
 * Shows a popup ad in a title-less dialog with a transparent window over the host activity. The
 * constructor inflates the layout, wires the clicks and starts the pop-in animation on the ad
 * container. showAd then binds one ad record, sizes and loads its image, and shows the dialog. In
 * onClick, the close button and the container only dismiss, while the image fires the click-log
 * request, opens the click URL through the host activity and dismisses.
 */
package com.minovo.android.views;

import android.app.Dialog;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.minovo.android.R;
import com.minovo.android.util.AppUtils;
import com.minovo.android.util.Constants2;
import com.minovo.android.util.GlideImageLoader;
import com.minovo.android.vo.AdRelayVo;

import app.main.activity.MinovoBaseActivity;
import app.network.ApiCallback;
import app.network.RetrofitProvider;
import app.network.RxHelper;
import minovo.api.LegacyApi;

public class AdRelayDialog extends Dialog implements View.OnClickListener {
    /**
     * Host used for screen width, image loading, the network provider and opening the ad page;
     * showAd does nothing once it is finishing or destroyed.
     */
    public MinovoBaseActivity hostActivity;
    public ImageView adImageView;
    public AdRelayDialog(MinovoBaseActivity context,int themeResId) {
        super(context,themeResId);
        hostActivity = context;
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setBackgroundDrawable(new ColorDrawable(0x00000000));
        setContentView(R.layout.dialog_ad_relay);
        adImageView = findViewById(R.id.iv_ad_image);

        adImageView.setOnClickListener(this);
        findViewById(R.id.layout_ad_container).setOnClickListener(this);
        ConstraintLayout adLayout = findViewById(R.id.layout_ad_container);

        // The animation starts here, when the dialog is built, not when showAd later calls show.
        Animation animation = AnimationUtils.loadAnimation(hostActivity, R.anim.ad_popup_in);

        adLayout.startAnimation(animation);


        setCancelable(true);
    }



    public void showAd(AdRelayVo.AdRelayInnerVo obj) {
        // A null ad, or a call while the dialog is already visible, dismisses it instead of
        // showing.
        if(obj == null || isShowing()) {
            dismiss();
        }else if (hostActivity == null || hostActivity.isFinishing()||hostActivity.isDestroyed()) {
        }else{

            // The ad record rides on the image as its tag and onClick reads it back from there, so
            // the image click depends on this step.
            findViewById(R.id.iv_ad_image).setTag(obj);
            findViewById(R.id.iv_ad_image).setOnClickListener(this);

            // Sizing runs only when both dimension strings are non-empty; a non-numeric value
            // makes Integer.parseInt throw out of showAd.
            if(!obj.getImgHeight().isEmpty() && !obj.getImgWidth().isEmpty()) {
                int screenWidth = 360;
                if(hostActivity != null){
                    screenWidth = hostActivity.getCachedScreenWidth();
                }

                // The pixel size is halved, multiplied by Constants2.SCREEN_WIDTH, then divided by
                // the screen width. The multiply comes first so integer division does not drop to
                // zero early. Example: "720" gives 360 before scaling.
                int adWidth = Integer.parseInt(obj.getImgWidth())/2;
                adImageView.getLayoutParams().width = adWidth * Constants2.SCREEN_WIDTH/screenWidth;
                int adHeight = Integer.parseInt(obj.getImgHeight())/2;
                adImageView.getLayoutParams().height =adHeight * Constants2.SCREEN_WIDTH/screenWidth;
            }
            GlideImageLoader.Companion.load(hostActivity,obj.getImgUrl(),adImageView,null);
            ((ImageView)findViewById(R.id.iv_close)).setOnClickListener(this::onClick);
            super.show();
        }

    }

    @Override
    public void onClick(View v) {
        if(v.getId() == R.id.iv_close || v.getId() == R.id.layout_ad_container) {
            dismiss();
        }
        if(v.getId() == R.id.iv_ad_image) {
            AdRelayVo.AdRelayInnerVo tag = (AdRelayVo.AdRelayInnerVo) v.getTag();
            // The click-log request is sent only when a log URL is present; its response body is
            // ignored and only a failure is logged.
            if(!AppUtils.isEmpty(tag.getClickLog())) {
                RxHelper.enqueueCall(RetrofitProvider.getInstance(hostActivity).createGsonService(LegacyApi.class, true).fetchUrl(tag.getClickLog()), new ApiCallback<String>() {
                    @Override
                    public void onFailure(Throwable e) {
                        AppUtils.log(e.getLocalizedMessage());
                    }

                    @Override
                    public void onSuccess(String data) {
                    }
                });
            }
            // The page is opened without waiting for the log request's callback.
            hostActivity.setupAdWebView(hostActivity, tag.getClickUrl());
            dismiss();
        }
    }
}
