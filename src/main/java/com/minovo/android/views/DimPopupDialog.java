/*
 * Builds a title-less dialog from dialog_dim_popup, with a transparent window, whose image and
 * close button both route to onClick. show(vo) loads the image from TARGET, calls callImage, then
 * displays. A tap on the image opens ALT through the activity's URL handling and calls callLink.
 * Every click dismisses.
 */
package com.minovo.android.views;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;

import com.minovo.android.R;
import app.main.activity.MinovoBaseActivity;
import com.minovo.android.util.GlideUtil;
import com.minovo.android.vo.ADGoodsVo;

/**
 * Dimmed home popup showing one ad image (TARGET); a tap opens its link (ALT), the close button
 * dismisses it.
 */
public class DimPopupDialog extends Dialog implements View.OnClickListener {
    MinovoBaseActivity mAct;
    ImageView iv_dim_event;
    ADGoodsVo mVo;

    public DimPopupDialog(MinovoBaseActivity act, int themeResId) {
        super(act, themeResId);
        mAct = act;
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        // Transparent window background, so the default dialog frame is not drawn behind the
        // layout.
        if (getWindow() != null) getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        setContentView(R.layout.dialog_dim_popup);
        iv_dim_event = findViewById(R.id.iv_dim_event);
        iv_dim_event.setOnClickListener(this);
        findViewById(R.id.iv_dim_event_close).setOnClickListener(this);
        setCanceledOnTouchOutside(true);
    }

    public void show(ADGoodsVo vo) {
        mVo = vo;
        GlideUtil.Companion.setImageForGlideSimple(mAct, vo.TARGET, iv_dim_event);
        vo.callImage(mAct);
        show();
    }

    @Override
    public void onClick(View v) {
        // The close button fails the id check and only dismisses; the image also only dismisses if
        // show(vo) was never called.
        if (v.getId() == R.id.iv_dim_event && mVo != null) {
            mAct.handleUrlLoading(null, mVo.ALT, null, false);
            mVo.callLink(mAct);
        }
        dismiss();
    }
}
