package com.minovo.android.views.loopbanner;

import android.os.Handler;
import android.os.Parcelable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.minovo.android.R;
import com.minovo.android.extend.activity.BaseActivity;
import com.minovo.android.util.Cons;
import com.minovo.android.util.GlideUtil;
import com.minovo.android.util.Utils;
import com.minovo.android.util.retrofit.ApiHelper;
import com.minovo.android.util.retrofit.RxJava2ApiCallBack;
import com.minovo.android.util.retrofit.RxJava2ApiCallHelper;
import com.minovo.android.util.retrofit.interfaces.MinovoApiCallService;

import java.util.ArrayList;

public class LoopAdapter extends PagerAdapter {
	private final String TAG = "LoopAdapter";

	/**
	 * LayoutInflater객체
	 **/
	private LayoutInflater mInflater;

	/***Activity  객체***/
	private BaseActivity mActivity;

	/** view Pager 객체  **/
	private ViewPager parent;

	/** 표시할 이미지 배열. **/
	private ArrayList<BannerObject> bannerList = new ArrayList<BannerObject>();

	/**
	 * 이미지 클릭시 배너 처리를 위한 값
	 **/
	private String gaCategory;
	private String gaEvent = "banner";

	/**
	 * 생성자.
	 **/
	public LoopAdapter(BaseActivity activity) {
		this.mActivity = activity;
		gaCategory = this.mActivity.getClass().getSimpleName();
		mInflater = LayoutInflater.from(activity);
	}

	int heightSize = 286;
	public LoopAdapter(BaseActivity activity,int height) {
		this.heightSize = height;
		this.mActivity = activity;
		gaCategory = this.mActivity.getClass().getSimpleName();
		mInflater = LayoutInflater.from(activity);
	}


	/**
	 * Copies the given items; null just empties the list.
	 */
	public void setData(ArrayList<BannerObject> bannerObjs){
		bannerList.clear();
		if(bannerObjs != null) bannerList.addAll(bannerObjs);

		notifyDataSetChanged();
	}

	public void setViewPager(ViewPager pager){
		this.parent = pager;
	}

	/**
	 * itemView 를 추가한다.
	 **/
	@Override
	public Object instantiateItem(ViewGroup container, final int position) {
		// 화면에 표시할 데이터 리스트에서 position을 사용하여 현재 코드에 해당하는 데이터를 가져온다.
		final BannerObject data = bannerList.get(position % bannerList.size());
		// itemView에 대한 view 객체 생성.
		View itemView = mInflater.inflate(R.layout.layout_looper_banner_image, null);

		ImageView iv = (ImageView) itemView.findViewById(R.id.iv_banner_image);

		LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) iv.getLayoutParams();


		// Height keeps the heightSize:640 ratio to the screen width, e.g. 1080 * 286 / 640 = 482
		// px after integer division.
		params.height = Cons.MAIN_SCREEN_WIDTH * heightSize  / 640;
		params.width = LinearLayout.LayoutParams.MATCH_PARENT;

		iv.setLayoutParams(params);


		// setViewPager must be called before any page is created, and the pager's parent must be a
		// RelativeLayout for this cast.
		RelativeLayout.LayoutParams pparams =  (RelativeLayout.LayoutParams) parent.getLayoutParams();
		pparams.height = Cons.MAIN_SCREEN_WIDTH * heightSize  / 640;
		pparams.width = RelativeLayout.LayoutParams.MATCH_PARENT;


		parent.setLayoutParams(pparams);


		Utils.Print("martbanner" + data.imgUrl);

		itemView.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				//콜링이 있을경우 해당 콜링을 한번 호출해줌
				if(!Utils.isEmpty(data.justCallLinkUrl)){
					// The call is not waited on; the link below opens whatever its result.
					RxJava2ApiCallHelper.call(ApiHelper.getInstance(mActivity).getService(MinovoApiCallService.class,true).getStringResponse(data.justCallLinkUrl), new RxJava2ApiCallBack<String>() {
						@Override
						public void onSuccess(String s) {
							Utils.Print("success >> " + s);
						}

						@Override
						public void onFailed(Throwable t) {
							Utils.Print(t.getLocalizedMessage());
						}
					});
				}

				mActivity.shouldOverrideUrlLoading(null,data.linkUrl,null);
			}
		});


		GlideUtil.Companion.setImageForGlideSimple(mActivity,data.imgUrl,iv);


		container.addView(itemView);

		return itemView;
	}


	/**
	 * 전체 아이템의 개수가아닌 이미지 배열의 내용으로 몇개 페이지로 표시할것인지 결정한다.
	 **/
	@Override
	public int getCount() {
		// 이미지가 2개 이상이면 Integer.MAX_VALUE 를 반환해 끝없이 넘길 수 있게 한다.
		if (bannerList.size() > 1) {
			// With two or more banners the count is effectively endless, so swiping never reaches
			// an end; instantiateItem maps each position back with position % size.
			return Integer.MAX_VALUE;
		} else {
			return bannerList.size();
		}
	}


	/**
	 * 해당 position에 해당하는 페이지를 삭제 한다.
	 **/
	@Override
	public void destroyItem(ViewGroup container, int position, Object object) {
		// 여기서 사용한 됐던 객체들을 제거한다.
		container.removeView((LinearLayout) object);

	}


	@Override
	public int getItemPosition(Object object) {
		// Forces every page to be rebuilt on notifyDataSetChanged, so setData refreshes pages
		// already shown.
		return POSITION_NONE;
	}


	@Override
	public boolean isViewFromObject(View v, Object object) {
		if (v == object) { // instantiateItem에서 리턴한 값이 object로 들어와서 화면 표시 여부 결정
			return true;
		} else {
			return false;
		}
	}

	/**
	 *  ViewPager 를 자동 스크롤 하기 위해서 삭제 될때  핸들러 쓰래드를 삭제해 주면서 설정한 값을 제거해준다.
	 */

	private Handler mScrollHandler;
	/**
	 * Each LoopAdapter has its own handler and scroll loop; starting or destroying one leaves
	 * the others alone.
	 */
	private PagerRunnable mPagerRunnable;
	private int AutoDelayCnt = 0;
	public void onDestroyPageHandler(){
		// 핸들러에 예약해 놓은 일들을 지운다.
		if(mScrollHandler != null && mPagerRunnable != null){
			mScrollHandler.removeCallbacks(mPagerRunnable);
			mPagerRunnable = null;
			mScrollHandler = null;
		}

	}


	/**
	 *  ViewPager 를 자동 스크롤 하기 위해서 설정한다.
	 */

	public void onStartPageHandler(){
		if(this.getCount() > 1){

			// Removes any pending tick first so two loops never run together and double the scroll
			// rate.
			if(mScrollHandler != null && mPagerRunnable != null){
				mScrollHandler.removeCallbacks(mPagerRunnable);
			}
			AutoDelayCnt=0;
			if(mScrollHandler == null){
				mScrollHandler = new Handler();
			}

			if(mPagerRunnable == null){
				mPagerRunnable = new PagerRunnable();
			}


			mScrollHandler.postDelayed(mPagerRunnable, 1000);
		}

	}

	/**
	 * Restarts the wait before the next automatic advance.
	 */
	public void resetAutoDelayCnt(){
		AutoDelayCnt =0;
	}

	@Override
	public void restoreState(Parcelable state, ClassLoader loader) {
	}

	@Override
	public Parcelable saveState() {
		return null;
	}

	@Override
	public void finishUpdate(View container) {
	}

	@Override
	public void startUpdate(View container) {
	}

	/**
	 * Auto Scrolling기능
	 */
	private class PagerRunnable implements Runnable {
		private final long SCROLL_DELAY = 1000L;

		@Override
		public void run() {
			// Ticks come every second, so the first advance comes 7 s after start (1 s delay plus
			// six ticks), then every 6 s.
			if( AutoDelayCnt > 5) {
				mActivity.runOnUiThread(new Runnable() {
					@Override
					public void run() {

						// parent 가 없으면 넘기지 않는다.
						if ( parent !=  null ) {
							parent.setCurrentItem(parent.getCurrentItem() + 1, true);
						}
					}
				});
				AutoDelayCnt = 0;
			}
			AutoDelayCnt++;

			// The loop ends once onDestroyPageHandler has cleared these fields.
			if(mScrollHandler != null && mPagerRunnable != null){
				mScrollHandler.postDelayed(mPagerRunnable, SCROLL_DELAY);
			}
		}
	}

	/**
	 * 배너 처리를 위한 categoryName과 event를 설정한다
	 */
	public void setTrackingMessage(String category,String event) {
		gaCategory = category;
		gaEvent = event;
	}

}
