/*
 * Shows a card's banners in a looping horizontal pager whose pages are sized from the screen
 * width. The holder creates one adapter and attaches it the first time bindBanners runs. Later
 * binds replace the adapter's list, return to the first page and post a refresh. The inner adapter
 * inflates one page per position, wraps positions onto the banner list and opens a banner's link
 * when its image is tapped.
 */
package galrivan;

import android.os.Handler;
import android.os.Parcelable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.minovo.android.R;
import com.minovo.android.loopviewpager.LoopViewPager;
import com.minovo.android.util.Constants2;
import com.minovo.android.util.AppUtils;
import com.minovo.android.util.GlideImageLoader;
import com.minovo.android.vo.galrivan.GalriVanBannerVo;
import com.minovo.android.vo.galrivan.GalriVanBigCardVo.BannersFrame;
import com.minovo.android.vo.galrivan.GalriVanBigCardVo;

import java.util.ArrayList;

import app.main.activity.MinovoBaseActivity;

public class GalriVanPagerHolder extends GalriVanDetailHolder {

    public LoopViewPager viewPager;
    public BannerPagerAdapter adapter;
    public BannersFrame bannersFrame;


    public GalriVanPagerHolder(View itemView, MinovoBaseActivity act, GalriVanBigCardVo vomother) {
        super(itemView, act);

        setBigCard(vomother);

        viewPager = itemView.findViewById(R.id.bannerPager);
        // Padding of 10 dp on each side with clipToPadding off lets neighboring pages show at the
        // edges, separated by a 5 dp margin.
        viewPager.setClipToPadding(false);
        viewPager.setPadding(AppUtils.dpToPx(act, 10), 0, AppUtils.dpToPx(act, 10), 0);
        viewPager.setPageMargin(AppUtils.dpToPx(act, 5));

    }

    /**
     * The adapter and its attachment survive rebinding, so a recycled holder only swaps the banner
     * list.
     */
    public void bindBanners(Object vo) {
        bannersFrame = (BannersFrame) vo;
        if(adapter == null) {
            adapter = new BannerPagerAdapter(activity, viewPager);
        }

        adapter.setBanners(bannersFrame.getBanners());
        if(viewPager.getAdapter() == null) {
            viewPager.setAdapter(adapter);


        }
        viewPager.setCurrentItem(0);

        // The refresh is posted to run after the current binding pass. Together with
        // POSITION_NONE, notifyDataSetChanged makes the pager rebuild every page.
        new Handler().post(new Runnable() {
            @Override
            public void run() {
                AppUtils.log("run psoisj8371");
                adapter.notifyDataSetChanged();
                viewPager.invalidate();
            }
        });
    }

    public class BannerPagerAdapter extends PagerAdapter {
        public MinovoBaseActivity activity;
        public LayoutInflater inflater;
        public ArrayList<GalriVanBannerVo> banners;
        public int pageWidth;
        public int pageHeight;
        public ViewPager pager;

        public BannerPagerAdapter(MinovoBaseActivity act, ViewPager vp) {
            inflater = LayoutInflater.from(act);
            activity = act;
            pager = vp;
            // Page width is the screen width less the 10 dp padding on both sides, and height
            // keeps a 738:200 ratio. For 1080 pixels with 30-pixel padding that is 1020 wide and
            // 276 tall. The pager itself is set to that height.
            pageWidth = Constants2.SCREEN_WIDTH - 2 * AppUtils.dpToPx(act, 10);
            pageHeight = (int) (pageWidth * 200.0F / 738.0F);
            ViewGroup.LayoutParams params = pager.getLayoutParams();
            params.height = pageHeight;
            pager.setLayoutParams(params);
        }


        /**
         * The adapter keeps its own list, emptied and refilled from data, so later changes to the
         * caller's list do not reach it; a notify follows.
         */
        public void setBanners(ArrayList<GalriVanBannerVo> data) {
            if(banners != null) {
                banners.clear();
            } else {
                banners = new ArrayList<>();
            }

            banners.addAll(data);
            notifyDataSetChanged();
        }

        @Override
        public int getCount() {
            if (banners == null)
                return 0;
            return banners.size();
        }

        @Override
        public int getItemPosition(Object object) {
            return POSITION_NONE;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int pos) {
            View view = inflater.inflate(R.layout.bannerPagerItem, null);

            // With no banners, an empty page is returned without being added to the container.
            if (banners.size()==0)
                return  view;
                // Positions are wrapped by the banner count for the looping pager: with 3 banners,
                // position 4 maps to banner 1.
                final int position = pos % banners.size();
            final GalriVanBannerVo banner = banners.get(position);

            ImageView imgView = view.findViewById(R.id.bannerImage);
            imgView.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
            imgView.setImageResource(R.drawable.bannerPlaceholder);
            imgView.getLayoutParams().height = pageHeight;
            imgView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    String url = banner.getLinkUrl();
                    openUrl(url);
                }
            });

            GlideImageLoader.Companion.load(activity, banner.getImageUrl(), imgView, null);
            // The page view itself is the key object returned, which isViewFromObject matches by
            // identity.
            container.addView(view, 0);
            return view;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            // Removes the page view that instantiateItem added to the container.
            container.removeView((FrameLayout)object);
        }

        @Override
        public boolean isViewFromObject(View view, Object o) {
            return view == o;
        }

        /**
         * State restoring and the update hooks are left empty.
         */
        @Override
        public void restoreState(Parcelable state, ClassLoader loader) {
        }

        @Override
        public void startUpdate(View container) {
        }

        @Override
        public void finishUpdate(View container) {
        }



    }
}
