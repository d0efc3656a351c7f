/*
 * Binds a brand-theme search-result card. The card has a title bar with an ad label and an
 * optional logo, and a pager of one or two pages. The first page shows a brand image or a cued
 * YouTube video, and the second shows up to three related products. onBind stores the value object
 * and lifecycle in fields that the inner pager adapter reads when it builds pages and handles
 * taps, so a bind must happen before the pager creates items. Taps open an in-app detail URL or a
 * goods URL, and the page indicator follows the pager's selected page.
 */
package com.minovo.android.views.holder.pelvator;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.Lifecycle;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.minovo.android.AppLog;
import com.minovo.android.R;
import com.minovo.android.util.Cons;
import com.minovo.android.util.GlideUtil;
import com.minovo.android.util.Utils;
import com.minovo.android.util.finishdailog.FinishDialogIndicator;
import com.minovo.android.util.pelvator.ListCommonPresenter;
import com.minovo.android.views.CustomViewPager;
import com.minovo.android.vo.DefineVo;
import com.minovo.android.vo.pelvator.BrandThemaNewVo;
import com.minovo.android.vo.pelvator.DetailModelList;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.YouTubePlayer;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.listeners.AbstractYouTubePlayerListener;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.views.YouTubePlayerView;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class SrpBrandThemaNewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

    ConstraintLayout frame_srp_brand_title_bar;
    TextView tv_srp_brand_thema_ad;
    ImageView iv_srp_brand_thema_logo_Image;

    /**
     * Created on the first bind and reused on later binds of this holder, since the pager keeps
     * its adapter.
     */
    private DescAdapter mDescAdapter;
    private CustomViewPager vp_srp_brand_thema_ad;
    private FinishDialogIndicator indicator_brand_thema;
    private LayoutInflater mInflater;

    ListCommonPresenter mPresenter;
    BrandThemaNewVo mVo;

    /**
     * Replaced on each bind; video page views are added to it as observers and removed again in
     * destroyItem.
     */
    private Lifecycle mlifecycle;
    /**
     * Player of the last video page that became ready; set in onReady, paused when a non-video
     * page becomes primary, and cleared when a video page is destroyed.
     */
    private YouTubePlayer mYouTubePlayer;

    public SrpBrandThemaNewHolder(ListCommonPresenter presenter, View frame_srp_card_brand_thema_new) {
        super(frame_srp_card_brand_thema_new);

        mPresenter = presenter;
        // The adapter uses this inflater to inflate each page layout.
        mInflater = (LayoutInflater) presenter.getmAct().getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        // Adapter methods dereference mVo, so the pager must not build pages before the first
        // onBind.
        mVo = null;

        Utils.Print("SrpBrandThemaHolder02 >> " + mPresenter.getSelectABTypeTab());

        frame_srp_brand_title_bar = (ConstraintLayout) frame_srp_card_brand_thema_new.findViewById(R.id.frame_srp_brand_title_bar);
        tv_srp_brand_thema_ad = (TextView) frame_srp_card_brand_thema_new.findViewById(R.id.tv_srp_brand_thema_ad);
        iv_srp_brand_thema_logo_Image = (ImageView) frame_srp_card_brand_thema_new.findViewById(R.id.iv_srp_brand_thema_logo_Image);

        vp_srp_brand_thema_ad = (CustomViewPager) frame_srp_card_brand_thema_new.findViewById(R.id.vp_srp_brand_thema_ad);

        indicator_brand_thema = (FinishDialogIndicator) frame_srp_card_brand_thema_new.findViewById(R.id.indicator_brand_thema);

        // The indicator is set up once per holder; each bind then moves it back to the first page.
        indicator_brand_thema.init();
    }

    public void onBind(BrandThemaNewVo vo, Lifecycle lifecycle) {
        mVo = vo;
        mlifecycle = lifecycle;

        // When the ad owner equals the fixed literal, the title bar and ad label are both hidden
        // and no logo is loaded; equals is called on the owner, so it must not be null.
        if (mVo.getStrAdOwner().equals("에누리")) {
            frame_srp_brand_title_bar.setVisibility(View.GONE);
            tv_srp_brand_thema_ad.setVisibility(View.GONE);
        } else {
            tv_srp_brand_thema_ad.setVisibility(View.VISIBLE);

            frame_srp_brand_title_bar.setVisibility(View.VISIBLE);

            //브랜드 BI이미지 사용시 노출,호출
            iv_srp_brand_thema_logo_Image.setVisibility(View.VISIBLE);
            // A logo is requested only for a non-empty URL; otherwise the image view is hidden.
            if (!mVo.getStrLogoUrl().isEmpty()) {
                // Falls back to a 360-unit design width if the activity call throws.
                int designWidth = 360;
                try {
                    designWidth = mPresenter.getmAct().getDesigndeviceWidth();
                } catch (Exception e) {
                }
                // Scales 20 design units to the screen width, multiplying before the integer
                // division; for example, a 1080-pixel screen and a 360 design width give
                // 1080*20/360 = 60 pixels.
                final int itemheight = Cons.MAIN_SCREEN_WIDTH * 20 / designWidth;

                GlideUtil.Companion.setImageForGlideWithListener(mPresenter.getmAct(), mVo.getStrLogoUrl(), iv_srp_brand_thema_logo_Image, new RequestListener<Bitmap>() {
                    @Override
                    public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Bitmap> target, boolean isFirstResource) {
                        // Hides the logo on failure; returning false leaves Glide's default
                        // failure handling in place.
                        iv_srp_brand_thema_logo_Image.setVisibility(View.GONE);
                        return false;
                    }

                    @Override
                    public boolean onResourceReady(Bitmap resource, Object model, Target<Bitmap> target, DataSource dataSource, boolean isFirstResource) {
                        iv_srp_brand_thema_logo_Image.getLayoutParams().height = itemheight;
                        // Keeps the bitmap's aspect ratio at the fixed height; a 300x100 bitmap at
                        // height 60 gets width 60*300/100 = 180.
                        iv_srp_brand_thema_logo_Image.getLayoutParams().width = itemheight * resource.getWidth() / resource.getHeight();
                        iv_srp_brand_thema_logo_Image.setVisibility(View.VISIBLE);
                        return false;
                    }
                });
            } else {
                iv_srp_brand_thema_logo_Image.setVisibility(View.GONE);
            }
        }

        if (mDescAdapter == null) mDescAdapter = new DescAdapter();
        // The adapter is set only once, because a recycled holder's pager still holds it.
        if (vp_srp_brand_thema_ad.getAdapter() == null) vp_srp_brand_thema_ad.setAdapter(mDescAdapter);

        // A recycled holder may still show another page, so each bind resets the indicator and the
        // pager to page 0.
        indicator_brand_thema.select(0, mDescAdapter.getCount());
        vp_srp_brand_thema_ad.setCurrentItem(0);
        // Clearing first keeps a single listener, even after many rebinds.
        vp_srp_brand_thema_ad.clearOnPageChangeListeners();
        vp_srp_brand_thema_ad.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                indicator_brand_thema.select(position, mDescAdapter.getCount());
            }
        });

        // Together with getItemPosition returning POSITION_NONE, this makes the pager rebuild
        // every page from the new value object.
        mDescAdapter.notifyDataSetChanged();
    }

    @Override
    public void onClick(View view) {

    }

    /**
     * Resolves a view ID resource by its name, used to find the numbered product cells.
     */
    int getResId(String name) {
        return mPresenter.getIdentifier(name, "id");
    }

    public String getUrlIDData(String url) {
        Pattern compiledPattern = Pattern.compile("(?<=watch\\?v=|/videos/|embed\\/)[^#\\&\\?]*");
        Matcher matcher = compiledPattern.matcher(url);
        if (matcher.find()) {
            Utils.Print("GalriVanCardHolder data :    " + matcher.group());
            return matcher.group();
        }
        return "";
    }


    /**
     * Multiplies by the display density and rounds; at density 3, 16 dp gives 48 px.
     */
    public int dpToPx(int dp) {
        return Math.round(dp * mPresenter.getmAct().getResources().getDisplayMetrics().density);
    }

    class DescAdapter extends PagerAdapter implements View.OnClickListener {
        private View mCurrentView;

        @Override
        public int getCount() {
            // One page, the brand page only, when the product list is null or empty; otherwise
            // two.
            return (mVo.getDetailModelList() == null || mVo.getDetailModelList().size() == 0) ? 1 : 2;
        }

        @Override
        public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
            // Each page object is the inflated view itself, as returned by instantiateItem.
            return view == object;
        }

        @Override
        public void onClick(View view) {
            // Product cells 1 to 3 map to list indexes 0 to 2; a cell only receives clicks if
            // instantiateItem bound a product to it.
            if (view.getId() == R.id.ic_srp_card_brand_thema_cell_item1) {
                mPresenter.doEventTrackerFA("brand_ad_product");
                // The in-app detail URL is used only when the flag is "Y" and the model number has
                // more than one character; otherwise goPCUrlActivity is tried with the goods URL,
                // and goActivityUseUrl is the fallback when it returns false.
                if (((mVo.getDetailModelList().get(0).getStrMinovoGoodsFlag().equals("Y")) && (mVo.getDetailModelList().get(0).getIntModelNo().length() > 1))) {
                    // The URL joins the server target, the VIP path from the DefineVo singleton
                    // and the model number.
                    String url = "http://" + Cons.SERVER_TARGET + "." + DefineVo.getInstance().getIfVipUrl() + mVo.getDetailModelList().get(0).getIntModelNo();
                    mPresenter.getmAct().goActivity(2, url);
                } else {
                    //PC링크 전환시 앱으로 여는 코드
                    if (!mPresenter.getmAct().goPCUrlActivity(mVo.getDetailModelList().get(0).getGoodsUrl()))
                        mPresenter.goActivityUseUrl(mVo.getDetailModelList().get(0).getGoodsUrl());

                }
            } else if (view.getId() == R.id.ic_srp_card_brand_thema_cell_item2) {
                // The same routing as the first cell, for the product at index 1.
                mPresenter.doEventTrackerFA("brand_ad_product");
                if (((mVo.getDetailModelList().get(1).getStrMinovoGoodsFlag().equals("Y")) && (mVo.getDetailModelList().get(1).getIntModelNo().length() > 1))) {
                    String url = "http://" + Cons.SERVER_TARGET + "." + DefineVo.getInstance().getIfVipUrl() + mVo.getDetailModelList().get(1).getIntModelNo();
                    mPresenter.getmAct().goActivity(2, url);
                } else {
                    //PC링크 전환시 앱으로 여는 코드
                    if (!mPresenter.getmAct().goPCUrlActivity(mVo.getDetailModelList().get(1).getGoodsUrl()))
                        mPresenter.goActivityUseUrl(mVo.getDetailModelList().get(1).getGoodsUrl());
                }
            } else if (view.getId() == R.id.ic_srp_card_brand_thema_cell_item3) {
                // The same routing again, for the product at index 2.
                mPresenter.doEventTrackerFA("brand_ad_product");
                if (((mVo.getDetailModelList().get(2).getStrMinovoGoodsFlag().equals("Y")) && (mVo.getDetailModelList().get(2).getIntModelNo().length() > 1))) {
                    String url = "http://" + Cons.SERVER_TARGET + "." + DefineVo.getInstance().getIfVipUrl() + mVo.getDetailModelList().get(2).getIntModelNo();
                    mPresenter.getmAct().goActivity(2, url);
                } else {
                    //PC링크 전환시 앱으로 여는 코드
                    if (!mPresenter.getmAct().goPCUrlActivity(mVo.getDetailModelList().get(2).getGoodsUrl()))
                        mPresenter.goActivityUseUrl(mVo.getDetailModelList().get(2).getGoodsUrl());

                }
            } else if (view.getId() == R.id.cell_srp_brand_image) {
                //PC링크 전환시 앱으로 여는 코드
                if (!mPresenter.getmAct().goPCUrlActivity(mVo.getStrMainImgUrl()))
                    mPresenter.goActivityUseUrl(mVo.getStrMainImgUrl());
            }
        }

        @NonNull
        @Override
        public Object instantiateItem(@NonNull ViewGroup container, int position) {
            Utils.Print("SrpBrandThemaNewHolder instantiateItem position " + position);
            View view = null;
            // Same 360-unit fallback as in onBind.
            int deviceWidth=360;
            try {
                deviceWidth= mPresenter.getmAct().getDesigndeviceWidth();
            } catch (Exception e) {
            }
            if (position == 0) {//브랜드 이미지/동영상 페이지
                // The page-0 media box is 340 by 192 design units; a 1080-pixel screen with a 360
                // design width gives 1020 by 576 pixels.
                final int itemheight = Cons.MAIN_SCREEN_WIDTH * 192 / deviceWidth;
                final int itemWidth = Cons.MAIN_SCREEN_WIDTH * 340 / deviceWidth;
                // Type "I" selects the image layout; any other type value is treated as a video.
                if(mVo.getStrMainType().equals("I")){//브랜드 이미지
                    view = mInflater.inflate(R.layout.cell_srp_card_brand_thema_cell4, null);
                    TextView tvTitle = (TextView) view.findViewById(R.id.cell_srp_card_title);
                    TextView tvSubTitle = (TextView) view.findViewById(R.id.cell_srp_card_title_sub);
                    ImageView ivLogoImage = (ImageView) view.findViewById(R.id.cell_srp_brand_image);

                    ivLogoImage.getLayoutParams().height = itemheight;
                    ivLogoImage.getLayoutParams().width = itemWidth;

                    // Shows the placeholder drawable until the image loads at the box size.
                    GlideUtil.Companion.setImageForGlideOverride(mPresenter.getmAct(), mVo.getStrMainImg(), ivLogoImage, R.drawable.minovo_rod_bg, itemWidth, itemheight);

                    tvTitle.setText(Utils.convertHtml(mVo.getStrMainTitleText()));
                    tvSubTitle.setText(Utils.convertHtml(mVo.getStrMainTitleDesc()));

                    // A tap on the image reaches the brand-image branch of onClick above.
                    ivLogoImage.setOnClickListener(this);
                }else{//브랜드 동영상
                    view = mInflater.inflate(R.layout.cell_srp_card_brand_thema_cell3, null);
                    YouTubePlayerView youtubePlayerView = (YouTubePlayerView) view.findViewById(R.id.cell_srp_brand_youtube);

                    // The video ID is empty if the URL does not match the pattern.
                    String youtubeLink = getUrlIDData(mVo.getStrMainVideoUrl());

                    youtubePlayerView.getLayoutParams().height = itemheight;
                    youtubePlayerView.getLayoutParams().width = itemWidth;

                    // The player becomes ready asynchronously; it then cues the video at 0 seconds
                    // without starting playback.
                    youtubePlayerView.addYouTubePlayerListener(new AbstractYouTubePlayerListener() {
                        @Override
                        public void onReady(@NonNull YouTubePlayer youTubePlayer) {
                            super.onReady(youTubePlayer);
                            mYouTubePlayer = youTubePlayer;
                            mYouTubePlayer.cueVideo(youtubeLink, 0);
                        }
                    });
                    // Registered as an observer so the player follows the host lifecycle;
                    // destroyItem removes it again.
                    mlifecycle.addObserver(youtubePlayerView);
                }
            } else {
                view = mInflater.inflate(R.layout.cell_srp_card_brand_thema_cell2, null);
                final int BRAND_THEME_ITEM_MAX = 3;
                ((TextView) view.findViewById(R.id.tv_srp_brand_theme_title)).setText(String.format("'%s' 관련 브랜드 검색", mPresenter.getParams("keyword")));
                // Product images are square, 110 design units per side; that is 330 pixels at
                // 1080/360.
                final int itemSize = Cons.MAIN_SCREEN_WIDTH * 110 / deviceWidth;
                LinearLayout layoutItem;
                ImageView imageView;
                // Caps the number of shown products at three.
                int size = mVo.getDetailModelList().size() > BRAND_THEME_ITEM_MAX ? BRAND_THEME_ITEM_MAX : mVo.getDetailModelList().size();
                // subValue is the one-based suffix matching the layout IDs item1 to item3, while i
                // indexes the list.
                for (int i = 0, subValue = 1; i < size; i++, subValue++) {
                    layoutItem = view.findViewById(getResId("ic_srp_card_brand_thema_cell_item" + subValue));
                    imageView = layoutItem.findViewById(R.id.iv_srp_brand_thema_cell_item);
                    ((TextView) layoutItem.findViewById(R.id.tv_srp_brand_thema_cell_item_name)).setText(mVo.getDetailModelList().get(i).getStrModelDesc());
                    GlideUtil.Companion.setImageForGlideOverrideWithCallback(mPresenter.getmAct(), mVo.getDetailModelList().get(i).getStrModelImage(), imageView, R.drawable.minovo_rod_bg, itemSize, itemSize, new RequestListener<Bitmap>() {
                        @Override
                        public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Bitmap> target, boolean isFirstResource) {
                            // Only logs; returning false lets Glide handle the failure as usual.
                            AppLog.e("-- onLoadFailed :" + model + " : " + e.getMessage());
                            return false;
                        }

                        @Override
                        public boolean onResourceReady(Bitmap resource, Object model, Target<Bitmap> target, DataSource dataSource, boolean isFirstResource) {
                            return false;
                        }
                    });

                    // Only filled cells get the click listener.
                    layoutItem.setOnClickListener(this);
                }
                // Hides the unused cells from item3 downward; with one product, item3 and item2
                // are hidden.
                if (size < BRAND_THEME_ITEM_MAX) {
                    // 상품 수가 최대치보다 적으면 남는 칸을 숨긴다
                    for (int i = BRAND_THEME_ITEM_MAX; i > size; i--) {
                        view.findViewById(getResId("ic_srp_card_brand_thema_cell_item" + i)).setVisibility(View.GONE);
                    }
                }
            }

            // The page view is added to the container and also returned as the page object.
            container.addView(view, 0);
            return view;
        }

        @Override
        public void setPrimaryItem(ViewGroup container, int position, Object object) {
            super.setPrimaryItem(container, position, object);
            // Only page 0 can hold a video, so a running video is paused when another page becomes
            // primary.
            if (position != 0) {
                if (mYouTubePlayer != null) mYouTubePlayer.pause();
            }
        }

        @Override
        public int getItemPosition(Object object) {
            // Reports every page as changed, so the pager destroys and recreates all pages on
            // notifyDataSetChanged.
            return POSITION_NONE;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            // Only video pages contain this view; for other pages the lookup returns null and only
            // removal runs.
            YouTubePlayerView youtubePlayerView = ((View) object).findViewById(R.id.cell_srp_brand_youtube);
            if (youtubePlayerView != null) {
                mlifecycle.removeObserver(youtubePlayerView);
                // Releases the player and drops the reference, so setPrimaryItem never pauses a
                // released player.
                youtubePlayerView.release();
                mYouTubePlayer = null;
            }
            container.removeView((View) object);
        }
    }

}
