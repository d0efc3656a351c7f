/*
 * Shows a swipeable run of four tutorial images in a ViewPager, opening at the page passed in the
 * "guid_page" extra. Every page carries a close button that finishes the activity with a slide-out
 * animation. Orientation is left free only on Android O and forced to portrait on every other
 * version.
 */
package com.minovo.android.browser.tuto;

import android.app.Activity;
import android.content.pm.ActivityInfo;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import androidx.core.content.res.ResourcesCompat;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.bumptech.glide.Glide;
import com.minovo.android.R;

/**
 *  외부 브라우저 튜토 리얼
 */
@Deprecated
public class OutBrowserTutorial extends Activity  {
 public ViewPager pager;
 TutoAdapter mAdapter;
	@Override
	protected void onCreate(Bundle savedInstanceState)  {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_browser_tuto);
		if(Build.VERSION.SDK_INT == Build.VERSION_CODES.O) setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED);
		else setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);

		pager = findViewById(R.id.br_tuto_pager);
		// Keeps two pages on each side of the current one attached, so from page 0 pages 1 and 2
		// stay built and only page 3 is created on demand.
		pager.setOffscreenPageLimit(2);
		int page = 0;
		if( getIntent()!=null && getIntent().getExtras()!=null) {
			// getInt yields 0 when the key is absent, and ViewPager clamps an out-of-range value,
			// so 9 opens the last page.
			page = getIntent().getExtras().getInt("guid_page");
		}
		mAdapter = new TutoAdapter();
		pager.setAdapter(mAdapter);
		pager.setCurrentItem(page);
	}



	@Override
	protected void onResume()  {
		super.onResume();

	}

	@Override
	protected void onPause() {
		super.onPause();
	}
	@Override
	protected void onDestroy() {
		super.onDestroy();
	}

	@Override
	public void finish() {
		super.finish();
		// Set after finish so the exit animation applies to every way out, including the close
		// buttons on the pages.
		overridePendingTransition(R.anim.activity_anim_null, R.anim.activity_left_move_anim_out);
	}

	@Override
	public void setRequestedOrientation(int requestedOrientation)  {
		// Exceptions from the platform's orientation request are ignored, so onCreate goes on to
		// build the pager.
		try {
			super.setRequestedOrientation(requestedOrientation);
		}catch (Exception e){
		}
	}

	public class TutoAdapter extends PagerAdapter {
		int res[] = {R.drawable.img_minovo_pop_01,R.drawable.img_minovo_pop_02,R.drawable.img_minovo_pop_03,R.drawable.img_minovo_pop_04,};
		@Override
		public int getCount() {
			return res.length;
		}
		@Override
		public Object instantiateItem(View v, final int position) {
			// Each page is inflated without a parent, added to the pager here and returned as its
			// own key, which is why isViewFromObject compares by identity and destroyItem removes
			// that same view.
			View layout = LayoutInflater.from(OutBrowserTutorial.this).inflate(R.layout.view_outbrowser_tutorial, null, false);
			ImageView iv = layout.findViewById(R.id.tuto_image);
			Glide.with(OutBrowserTutorial.this).load(ResourcesCompat.getDrawable(getResources(), res[position], null)).into(iv);
			View btnClose = layout.findViewById(R.id.btn_close);
			btnClose.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					OutBrowserTutorial.this.finish();
				}
			});
			((ViewPager) v).addView(layout);
			return layout;
		}

		@Override
		public void destroyItem(View v, int position, Object object) {
			((ViewPager) v).removeView((View) object);
		}
		@Override
		public int getItemPosition(Object object) { //notifyDataSetChanged 사용시 재생성 화게 하기 위해 필요	
			return POSITION_NONE;
		}

		@Override
		public boolean isViewFromObject(View v, Object obj) {
			return v == obj;
		}

	}
}
