/*
 * Shows one bottom banner image for an ADGoodsVo, sized to the screen width, and opens the
 * banner's link when tapped. The image view's visibility follows the Glide load result, and the
 * bound vo reaches the click handler through the view's tag.
 */
package com.minovo.android.views.holder;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.minovo.android.ApplicationMinovo;
import com.minovo.android.R;
import androidx.fragment.app.FragmentActivity;

import app.main.activity.MinovoBaseActivity;
import com.minovo.android.extend.activity.BaseActivity;
import com.minovo.android.util.GlideUtil;
import com.minovo.android.util.Utils;
import com.minovo.android.vo.ADGoodsVo;

public class MainFooterADHolder extends MotherHolder {
	
	ImageView iv_footer_ad;
	FragmentActivity mAct;
			
 	public MainFooterADHolder(FragmentActivity mAct, View view) {
		super(mAct, view);
		this.mAct = mAct;
		iv_footer_ad = view.findViewById(R.id.iv_footer_ad);
		try
		{
			RelativeLayout.LayoutParams rl = (RelativeLayout.LayoutParams)iv_footer_ad.getLayoutParams();
			// Height keeps a 640:100 ratio to screen width; e.g. 1080 px wide gives 1080*100/640 =
			// 168 px after integer division. If the params are not RelativeLayout params, the
			// exception is swallowed and the layout's own size stays.
			rl.height = Utils.getScreenWidth(mAct)*100/640;
			rl.width = RelativeLayout.LayoutParams.MATCH_PARENT;
			iv_footer_ad.setLayoutParams(rl);		
		} catch(Exception e) {
			
		}
			
	}

	@Override
	public void OnBind(Object vo) {	
		ADGoodsVo mADMcronyVo = (ADGoodsVo)vo;
		iv_footer_ad.setOnClickListener(this);
		iv_footer_ad.setTag(mADMcronyVo);
		// Both callbacks return false, which lets Glide go on with its normal handling of the
		// target; a failed load removes the banner from the layout.
		GlideUtil.Companion.setImageForGlideByDrawableWithCallback(mAct, mADMcronyVo.TARGET, iv_footer_ad, new RequestListener<Drawable>() {
			@Override
			public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
				if(iv_footer_ad != null) {
					iv_footer_ad.setVisibility(View.GONE);
				}
				return false;
			}

			@Override
			public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
				if(iv_footer_ad != null) {
					iv_footer_ad.setVisibility(View.VISIBLE);
				}
				return false;
			}
		});
		mADMcronyVo.callImage(mAct);
	}
	@Override
	public void onClick(View v) {
		super.onClick(v);

		if(v.getId() == R.id.iv_footer_ad){
			// The tag is the ADGoodsVo set in OnBind.
			ADGoodsVo info = (ADGoodsVo) v.getTag();
			// The ALT link goes through whichever url handler the activity type offers; an
			// activity that is neither a BaseActivity nor a MinovoBaseActivity would fail the
			// cast.
			if (mAct instanceof BaseActivity) ((BaseActivity) mAct).shouldOverrideUrlLoading(null,info.ALT,null); else ((MinovoBaseActivity) mAct).handleUrlLoading(null, info.ALT, null, false);
			info.callLink(mAct);
			((ApplicationMinovo)mAct.getApplication()).doEventTrackerFA("common", "bottom_banner","");
		}
	}
}
