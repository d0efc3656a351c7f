/*
 * Shows one event banner image from a MainDefaultVo and opens its link when tapped. A separate
 * zzim mark is set only by the caller through setZzimVisible; OnBind leaves it untouched.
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

/** Default event banner row. One MainDefaultVo image; a tap opens its link. */
public class MainDefaultHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
    MinovoBaseActivity mAct;
    ImageView iv_main_default;
    ImageView iv_zzim;

    public MainDefaultHolder(MinovoBaseActivity mAct, View view) {
        super(view);
        this.mAct = mAct;
        iv_main_default = view.findViewById(R.id.iv_main_default);
        iv_main_default.setOnClickListener(this);
        iv_zzim = view.findViewById(R.id.iv_zzim);
    }

    public void OnBind(Object obj) {
        MainDefaultVo vo = (MainDefaultVo) obj;
        iv_main_default.setTag(vo);
        // The big image is chosen first, then imageUrl; with no url at all, the banner is hidden
        // with GONE.
        String img = Utils.isEmpty(vo.bigImageUrl) ? vo.imageUrl : vo.bigImageUrl;
        if (Utils.isEmpty(img)) {
            iv_main_default.setVisibility(View.GONE);
        } else {
            iv_main_default.setVisibility(View.VISIBLE);
            GlideUtil.Companion.setImageForGlideSimple(mAct, img, iv_main_default);
        }
    }

    /** Shows or hides the zzim mark (View.VISIBLE / GONE ...). */
    public void setZzimVisible(int visibility) {
        // The value goes straight to setVisibility, so it must be one of View.VISIBLE, INVISIBLE
        // or GONE.
        iv_zzim.setVisibility(visibility);
    }

    @Override
    public void onClick(View v) {
        MainDefaultVo vo = (MainDefaultVo) v.getTag();
        if (vo == null) return;
        // A tap before OnBind finds no tag and does nothing; an empty link falls back to
        // defaultLink.
        mAct.handleUrlLoading(null, Utils.isEmpty(vo.link) ? vo.defaultLink : vo.link, null, false);
    }
}
