/*
 * Holder for a single banner image. bind sizes the ImageView to the banner's stated aspect ratio
 * at full screen width, stores the item as the view's tag and loads its first image. onClick reads
 * that tag back to record the tap and open the banner's link.
 */
package com.minovo.android.views.holder;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.minovo.android.ApplicationMinovo;
import com.minovo.android.R;
import com.minovo.android.util.AppUtils;
import com.minovo.android.util.Constants2;
import com.minovo.android.util.GlideImageLoader;
import com.minovo.android.vo.MainSeasonVo;

import app.main.activity.MinovoBaseActivity;

public class MainEventBarViewHolder extends ActivityImageViewHolder {
    public ImageView imageView;


    /**
     * Position given at construction; used only to build the "banner" + index label for tracking.
     */
    public int index = 0;
    public String title;

    public MainEventBarViewHolder(MinovoBaseActivity activity, View itemView, int pos, String title) {
        super(activity, itemView);

        this.index = pos;
        this.title = title;
        this.activity = activity;

        AppUtils.log("MainEventBarHolder");
        imageView = itemView.findViewById(R.id.iv_main_season);
        imageView.setOnClickListener(this);
    }

    @Override
    public void bind(Object item) {
        MainSeasonVo seasonVo = (MainSeasonVo)item;
        imageView.setTag(seasonVo);

        // A zero width leaves the layout params as they are, which also avoids dividing by zero.
        // For example, a 720x240 banner on a 1080-wide screen gets height 1080 * 240 / 720 = 360.
        if (seasonVo.width != 0) {
            ViewGroup.LayoutParams vlp = imageView.getLayoutParams();
            vlp.width = ViewGroup.LayoutParams.MATCH_PARENT;
            vlp.height = Constants2.SCREEN_WIDTH * seasonVo.height / seasonVo.width;
            imageView.setLayoutParams(vlp);
        }

        // Only the first entry of img_app is loaded, so the list needs at least one entry.
        GlideImageLoader.Companion.loadFallbackListener(activity, seasonVo.img_app.get(0), imageView, null);
    }

    @Override
    public void onClick(View v) {
        MainSeasonVo seasonVo = (MainSeasonVo)v.getTag();
        // The tag is the item stored by bind, so a click before any bind does nothing.
        if (seasonVo != null) {
            if (!AppUtils.isEmpty(seasonVo.url)) {
                ((ApplicationMinovo)(activity.getApplication()))
                        .trackSelectContent("home_season", "banner" + index);
                // A link starting with "http" (which also matches "https") is opened as is; any
                // other value is appended to HTTPS_HOST_URL.
                if (seasonVo.url.startsWith("http")) {
                    activity.loadUrlIfValid(null, seasonVo.url , null);
                } else {
                    activity.loadUrlIfValid(null, Constants2.HTTPS_HOST_URL + seasonVo.url, null);
                }
            }
        }
    }
}
