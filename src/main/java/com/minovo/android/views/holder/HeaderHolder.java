/*
 * Shows a deal section's logo: onBind passes the data's title field to the shared image loader as
 * the image URI for the logo view.
 */
package com.minovo.android.views.holder;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.minovo.android.R;
import com.minovo.android.util.Utils;
import com.minovo.android.vo.DealTitleDataVo;
import com.nostra13.universalimageloader.core.ImageLoader;

public class HeaderHolder extends RecyclerView.ViewHolder {
    public ImageView ivLogo;
    public HeaderHolder(View view) {
        super(view);
        ivLogo = view.findViewById(R.id.deal_logo);
    }

    public void onBind(DealTitleDataVo vo){
        Utils.Print("dealTitle " + vo.title );
        ImageLoader.getInstance().displayImage(vo.title, ivLogo);
    }
}
