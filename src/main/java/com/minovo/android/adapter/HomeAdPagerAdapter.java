/*
 * Supplies pages for a banner ViewPager from a list of ad cells. setData stores the list, sets the
 * page count and forces every page to be rebuilt, and instantiateItem inflates one image page per
 * position. Each build sizes both the image and the pager to 182/360 of the screen width in
 * height, then loads the image from the cell's TARGET URL. setPageView must be called before any
 * page is built, because each build also rewrites the pager's layout params. Tapping an image
 * sends a GET to the cell's JURL1, opens its ALT link through the activity and logs a tracking
 * event.
 */
package com.minovo.android.adapter;

import android.graphics.drawable.Drawable;
import android.os.Parcelable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.minovo.android.ApplicationMinovo;
import com.minovo.android.R;
import com.minovo.android.extend.activity.BaseActivity;
import com.minovo.android.util.Cons;
import com.minovo.android.util.GlideUtil;
import com.minovo.android.util.Utils;
import com.minovo.android.util.retrofit.ApiHelperNotUsedContext;
import com.minovo.android.util.retrofit.RxJava2ApiCallBack;
import com.minovo.android.util.retrofit.RxJava2ApiCallHelper;
import com.minovo.android.util.retrofit.interfaces.MinovoApiCallService;
import com.minovo.android.vo.MainADPagerCellVo;

import java.util.ArrayList;

/**
 * 메인 광고 배너 페이저
 */
public class HomeAdPagerAdapter extends PagerAdapter implements View.OnClickListener {

    /**
     * Page count reported by getCount; kept equal to the list size, or 0 when the list is null.
     */
    int maxCount;
    ViewPager mVp;

    private BaseActivity mAct = null;
    private LayoutInflater mInflater;
    private ArrayList<MainADPagerCellVo> mListData;

    public HomeAdPagerAdapter(BaseActivity act) {
        mInflater 	= LayoutInflater.from(act);
        mAct 		= act;
    }

    public void setData(ArrayList<MainADPagerCellVo> listData) {
        mListData 	= listData;
        if (mListData==null) {
            maxCount = 0;
        } else {
            maxCount = mListData.size();
        }
        // Together with getItemPosition returning POSITION_NONE, this makes the pager drop and
        // rebuild every page, so a new list shows at once.
        notifyDataSetChanged();
    }

    public void setPageView(ViewPager vp) {
        mVp = vp;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {

        // Maps the position onto the list: with 3 cells, position 4 gives 1. Since getCount equals
        // the list size, positions already below it pass through unchanged.
        position = position % mListData.size();

        final MainADPagerCellVo VO = mListData.get(position);
        View v = mInflater.inflate(R.layout.cell_main_ad_pager_cell, null);
        final ImageView iv_main_ad_pager_cell = v.findViewById(R.id.iv_main_ad_pager_cell);
        iv_main_ad_pager_cell.setOnClickListener(this);
        // The cell is stored on the view so onClick can read it back from whichever image was
        // tapped.
        iv_main_ad_pager_cell.setTag(VO);

        // The cast requires the image's parent in the cell layout to be a LinearLayout.
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) iv_main_ad_pager_cell.getLayoutParams();
        // Multiplying before dividing keeps integer precision: a screen width of 1080 gives 1080 *
        // 182 / 360 = 546 pixels.
        layoutParams.height = (Cons.MAIN_SCREEN_WIDTH * 182) / 360;
        layoutParams.width = LinearLayout.LayoutParams.MATCH_PARENT;
        iv_main_ad_pager_cell.setLayoutParams(layoutParams);

        // The pager's parent must be a RelativeLayout. The pager gets the same height as the image
        // so it fits its pages.
        RelativeLayout.LayoutParams vpLP = (RelativeLayout.LayoutParams) mVp.getLayoutParams();
        vpLP.height = (Cons.MAIN_SCREEN_WIDTH * 182) / 360;
        vpLP.width = LinearLayout.LayoutParams.MATCH_PARENT;
        mVp.setLayoutParams(vpLP);

        Utils.Print("MAIN_IMAGE_HEIGHT "+layoutParams.height);

        if (!Utils.isEmpty(VO.TARGET)) {
            String url = VO.TARGET;
            Utils.Print("***HomeAdPagerAdapter displayImage "+url);

            GlideUtil.Companion.setImageForGlideByDrawableWithCallback(
                    mAct,
                    url,
                    iv_main_ad_pager_cell,
                    new RequestListener<Drawable>() {
                        @Override
                        public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                            // Returning false lets Glide carry on with its own failure handling.
                            // INVISIBLE keeps the page's space, so the banner height stays the
                            // same; a cell with no URL uses GONE instead and collapses.
                            if (iv_main_ad_pager_cell!=null) {
                                iv_main_ad_pager_cell.setVisibility(View.INVISIBLE);
                            }
                            return false;
                        }

                        @Override
                        public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                            if (iv_main_ad_pager_cell!=null) {
                                iv_main_ad_pager_cell.setVisibility(View.VISIBLE);
                            }
                            return false;
                        }
                    }
            );

        } else {
            // 이미지가 없으면 숨김 처리
            iv_main_ad_pager_cell.setVisibility(View.GONE);
        }

        // Inserted at index 0 of the container. The returned view is also the key that
        // isViewFromObject compares against.
        container.addView(v, 0);
        return v;
    }

    public int getCount() {
        return maxCount;
    }

    @Override
    public boolean isViewFromObject(View view, Object o) {
        return view == o;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // The cast requires the root of the cell layout to be a LinearLayout.
        container.removeView((LinearLayout) object);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.iv_main_ad_pager_cell) {
            MainADPagerCellVo data = (MainADPagerCellVo) v.getTag();

            Utils.Print("HomeAdPagerAdapter MainADPagerCellVo "+data.JURL1);

            // The GET to JURL1 runs asynchronously and its reply is only logged, so the navigation
            // and tracking below do not wait for it.
            RxJava2ApiCallHelper.call(
                    ApiHelperNotUsedContext.getServiceDoNotContext(MinovoApiCallService.class, true).getStringResponseGetUTF8(data.JURL1),
                    new RxJava2ApiCallBack<String>() {
                        @Override
                        public void onSuccess(String str) {
                            Utils.Print(" HomeAdPagerAdapter  > " +str);
                        }

                        @Override
                        public void onFailed(Throwable t) {
                            Utils.Print(t.toString());
                        }
                    }
            );

            mAct.shouldOverrideUrlLoading(null, data.ALT, null);
            ((ApplicationMinovo)mAct.getApplication()).doEventTrackerFA("homemain_banner", "banner_"+data.TXT1);
        }
    }

    @Override
    public void restoreState(@Nullable Parcelable state, @Nullable ClassLoader loader) {

    }

    @Override
    public int getItemPosition(@NonNull Object object) {
        // Reports every page as changed, so notifyDataSetChanged rebuilds all pages instead of
        // keeping the old ones.
        return PagerAdapter.POSITION_NONE;
    }
}
