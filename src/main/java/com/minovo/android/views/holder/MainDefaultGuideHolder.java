/*
 * Shows one guide banner image from a MainDefaultVo; OnBind stores the vo in the image's tag, and
 * onClick reads it back to open a link.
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

/** Guide banner (part 8). One MainDefaultVo image; a tap opens its link. */
public class MainDefaultGuideHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
    MinovoBaseActivity mAct;
    ImageView iv_main_guide;

    public MainDefaultGuideHolder(MinovoBaseActivity mAct, View view) {
        super(view);
        this.mAct = mAct;
        iv_main_guide = view.findViewById(R.id.iv_main_guide);
        iv_main_guide.setOnClickListener(this);
    }

    public void OnBind(Object obj) {
        MainDefaultVo vo = (MainDefaultVo) obj;
        // The tag is stored even when the image ends up hidden.
        iv_main_guide.setTag(vo);
        // When bigImageUrl is empty, imageUrl is used; when both are empty, the view is GONE and
        // Glide is not called.
        String img = Utils.isEmpty(vo.bigImageUrl) ? vo.imageUrl : vo.bigImageUrl;
        if (Utils.isEmpty(img)) {
            iv_main_guide.setVisibility(View.GONE);
        } else {
            iv_main_guide.setVisibility(View.VISIBLE);
            GlideUtil.Companion.setImageForGlideSimple(mAct, img, iv_main_guide);
        }
    }

    @Override
    public void onClick(View v) {
        MainDefaultVo vo = (MainDefaultVo) v.getTag();
        if (vo == null) return;
        // Returns when no vo is tagged; otherwise opens link, or defaultLink when link is empty.
        mAct.handleUrlLoading(null, Utils.isEmpty(vo.link) ? vo.defaultLink : vo.link, null, false);
    }
}
