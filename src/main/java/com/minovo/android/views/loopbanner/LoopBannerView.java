/*
 * Shows banners in a ViewPager with a row of indicator dots, inflated from a layout resource. init
 * or setActivity must run before setData, because setData uses the adapter they create. setData
 * hands the items to the adapter and rebuilds the dots. It attaches the adapter and a page
 * listener to the pager only on its first call. The listener resets the adapter's auto-delay count
 * on any scroll activity and highlights the dot for the selected position. pause and resume
 * forward to the adapter's page handler.
 */
package com.minovo.android.views.loopbanner;

import android.content.Context;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.viewpager.widget.ViewPager;

import com.minovo.android.R;

import com.minovo.android.extend.activity.BaseActivity;

import java.util.ArrayList;
import java.util.Random;

public class LoopBannerView extends RelativeLayout {

    private ViewPager viewPager;
    private LinearLayout indicatorRoot;
    private int bannerCount = 0;
    private BaseActivity activity;
    private LoopAdapter adapter;
    private Context context;
    private final String TAG = "LoopBannerView";

    public LoopBannerView(Context context) {
        super(context);
        initView(context);
    }

    public LoopBannerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    private void initView(Context context) {
        this.context = context;

        LayoutInflater inflater = LayoutInflater.from(context);
        inflater.inflate(R.layout.layout_loop_banner, this, true);

        viewPager = findViewById(R.id.loop_view_pager);


        indicatorRoot = findViewById(R.id.indicator_root_view);
    }


    public void pause() {
        if (adapter != null)
            adapter.onDestroyPageHandler();
    }

    public void resume() {
        if (adapter != null)
            adapter.onStartPageHandler();
    }

    /**
     * Replaces the adapter. If setData has already bound the pager, the pager keeps the earlier
     * adapter, because setData binds only a pager that has none.
     */
    public void init(BaseActivity activity, int pos) {
        this.activity = activity;
        adapter = new LoopAdapter(activity, pos);
    }


    public void scrollToRandomPage() {
        new Handler().post(new Runnable() {
            @Override
            public void run() {
                // Posted to the calling thread's looper, so it runs after pending work.
                // bannerCount must be above 0, since Random.nextInt(0) throws.
                int page = new Random().nextInt(bannerCount);
                viewPager.setCurrentItem(page, false);
            }
        });
    }

    public void scrollToRandomPosition() {
        if (adapter.getCount() > 1) {
            // Rounds down to a multiple of bannerCount, so adding a random index gives a position
            // whose remainder is that index. With 5 banners: 1073741823 % 5 = 3, giving
            // 1073741820; adding 2 gives 1073741822, which maps to banner 2.
            int oldPosition = 1073741823 - (1073741823 % bannerCount);
            oldPosition += new Random().nextInt(bannerCount);
            viewPager.setCurrentItem(oldPosition, false);
        }
    }


    /**
     * Before init or setActivity there is no adapter, and the call is ignored.
     */
    public void logEvent(String screenName, String page) {
        if ( adapter != null) {
            adapter.setTrackingMessage(screenName, page);
        }
    }

    public void setActivity(BaseActivity activity) {
        this.activity = activity;
        adapter = new LoopAdapter(activity);
    }

    public void setData(final ArrayList<BannerObject> bannerItems) {
        // With no banners, bannerCount, the adapter, pager and dots keep their previous state.
        if (bannerItems.size() == 0) {
            return;
        }
        bannerCount = bannerItems.size();

        adapter.setData(bannerItems);
        setBannerIndicator(bannerCount);

        // The pager only has no adapter on the first call, so the listener is added once. It reads
        // the bannerCount field, so later setData calls still change its modulo.
        if (viewPager.getAdapter() == null) {
            viewPager.setAdapter(this.adapter);
            adapter.setViewPager(viewPager);
            viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                @Override
                public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                    adapter.resetAutoDelayCnt();

                }

                @Override
                public void onPageScrollStateChanged(int state) {
                    adapter.resetAutoDelayCnt();
                }

                @Override
                public void onPageSelected(int position) {
                    adapter.resetAutoDelayCnt();

                    // Example: with 3 banners, position 7 selects dot 1.
                    int indicatorIndex = position % bannerCount;
                    for (int i = 0; i < indicatorRoot.getChildCount(); i++) {
                        if (indicatorIndex == i)
                            indicatorRoot.getChildAt(i).setBackgroundResource(R.drawable.home_banner_pageon);
                        else
                            indicatorRoot.getChildAt(i).setBackgroundResource(R.drawable.home_banner_pageoff);
                    }
                }
            });
        }
    }


    private void setBannerIndicator(int size) {
        // With a single banner the row is neither cleared nor made visible, so any earlier dots
        // stay as they were.
        if (size == 1 || size == 0) {
            return;
        }

        indicatorRoot.removeAllViews();

        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        params.gravity = Gravity.CENTER;
        // These margins are raw pixels, not dp.
        params.setMargins(10, 0, 10, 0);
        for (int i = 0; i < size; i++) {
            ImageView img = new ImageView(context);
            // Only the pager's current item % size matters, so exactly the dot of the shown page
            // is highlighted.
            if (i == viewPager.getCurrentItem() % size) {
                img.setBackgroundResource(R.drawable.home_banner_pageon);
            } else img.setBackgroundResource(R.drawable.home_banner_pageoff);

            indicatorRoot.addView(img, params);
        }
        indicatorRoot.setVisibility(View.VISIBLE);

    }

}
