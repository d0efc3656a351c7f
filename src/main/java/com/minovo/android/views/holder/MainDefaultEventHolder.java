/*
 * Shows one floating banner image from a MainDefaultVo and opens its link on a tap; the vo reaches
 * onClick through the image's tag.
 */
package com.minovo.android.views.holder;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.minovo.android.R;
import app.main.activity.MinovoBaseActivity;
import com.minovo.android.util.GlideUtil;
import com.minovo.android.util.Utils;
import com.minovo.android.vo.MainDefaultVo;

/** Floating banner with event bar (part 4). One MainDefaultVo image; a tap opens its link. */
public class MainDefaultEventHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
    MinovoBaseActivity mAct;
    ImageView iv_footer_ad;

    public MainDefaultEventHolder(MinovoBaseActivity mAct, View view) {
        super(view);
        this.mAct = mAct;
        iv_footer_ad = view.findViewById(R.id.iv_footer_ad);
        // The listener is set once here, because OnBind changes only the tag and the image.
        iv_footer_ad.setOnClickListener(this);
    }

    public void OnBind(Object obj) {
        MainDefaultVo vo = (MainDefaultVo) obj;
        iv_footer_ad.setTag(vo);
        // bigImageUrl is preferred. If both it and imageUrl are empty, the image is hidden with
        // GONE, so it takes no space.
        String img = Utils.isEmpty(vo.bigImageUrl) ? vo.imageUrl : vo.bigImageUrl;
        if (Utils.isEmpty(img)) {
            iv_footer_ad.setVisibility(View.GONE);
        } else {
            iv_footer_ad.setVisibility(View.VISIBLE);
            GlideUtil.Companion.setImageForGlideSimple(mAct, img, iv_footer_ad);
        }
    }

    @Override
    public void onClick(View v) {
        MainDefaultVo vo = (MainDefaultVo) v.getTag();
        if (vo == null) return;
        // A null tag, from a tap before OnBind, returns early; an empty link falls back to
        // defaultLink.
        mAct.handleUrlLoading(null, Utils.isEmpty(vo.link) ? vo.defaultLink : vo.link, null, false);
    }
}
