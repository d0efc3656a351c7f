/*
 * Shows one CM ad image bound from a MainDefaultVo that is kept in the image's tag, and on a tap
 * opens the vo's link through the activity.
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

/** CM ad row (part 5). One MainDefaultVo image; a tap opens its link. */
public class MainCMHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
    MinovoBaseActivity mAct;
    ImageView iv_main_cm;

    public MainCMHolder(MinovoBaseActivity mAct, View view) {
        super(view);
        this.mAct = mAct;
        iv_main_cm = view.findViewById(R.id.iv_main_cm);
        iv_main_cm.setOnClickListener(this);
    }

    public void OnBind(Object obj) {
        MainDefaultVo vo = (MainDefaultVo) obj;
        // The tag is set before the image check, so a hidden image still carries the vo.
        iv_main_cm.setTag(vo);
        // bigImageUrl wins when it is set; when both urls are empty, the image is hidden with
        // GONE.
        String img = Utils.isEmpty(vo.bigImageUrl) ? vo.imageUrl : vo.bigImageUrl;
        if (Utils.isEmpty(img)) {
            iv_main_cm.setVisibility(View.GONE);
        } else {
            iv_main_cm.setVisibility(View.VISIBLE);
            GlideUtil.Companion.setImageForGlideSimple(mAct, img, iv_main_cm);
        }
    }

    @Override
    public void onClick(View v) {
        MainDefaultVo vo = (MainDefaultVo) v.getTag();
        if (vo == null) return;
        // An empty link falls back to defaultLink; a tap before OnBind finds no tag and returns.
        mAct.handleUrlLoading(null, Utils.isEmpty(vo.link) ? vo.defaultLink : vo.link, null, false);
    }
}
