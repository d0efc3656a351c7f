/*
 * Collects four image tiles, each a frame, an image and a caption, into parallel arrays indexed 0
 * to 3 so an adapter can fill them in a loop.
 */
package com.minovo.android.views.holder;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.minovo.android.extend.activity.BaseActivity;
import com.minovo.android.util.Utils;

public class ShoppingNews4ImageBodyHolder extends RecyclerView.ViewHolder {

    public ImageView[] iv_news_image = new ImageView[4];
    public TextView[] tv_news_image = new TextView[4];
    public LinearLayout[] frame_news_image = new LinearLayout[4];

    public ShoppingNews4ImageBodyHolder(BaseActivity act, View view) {
        super(view);

        // view ids are numbered 1..4
        for(int i=0; i<4; i++) {
            // Ids are resolved by name at runtime, so index i maps to the resource ending in i+1;
            // for example, index 0 maps to frame_news_image1. The loop bound 4 must match the
            // array sizes.
            frame_news_image[i] = (LinearLayout)view.findViewById(act.getResources().getIdentifier("frame_news_image" + (i+1), "id", act.getPackageName()));
            iv_news_image[i] = (ImageView)view.findViewById(act.getResources().getIdentifier("iv_news_image" + (i+1), "id", act.getPackageName()));
            tv_news_image[i] = (TextView)view.findViewById(act.getResources().getIdentifier("tv_news_image" + (i+1), "id", act.getPackageName()));

            Utils.settingImage(act, iv_news_image[i], 300, 226, 2);
        }



    }
}
