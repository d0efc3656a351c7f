/*
 * Custom layout that shows a looping banner pager with a row of indicator dots. initView inflates
 * the pager and indicator row. initAdapter or setActivity must then create the LoopBannerAdapter
 * before setData, which loads items and builds the dots. On its first non-empty call, setData also
 * attaches the adapter and a page listener. That listener moves the highlighted dot to position
 * modulo itemCount and resets the adapter's tick count on every scroll event, so a swipe postpones
 * the next automatic advance. startAutoScroll and pauseAutoScroll pass straight through to the
 * adapter.
 */
package app.banner3;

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

import app.main.activity.MinovoBaseActivity;

import com.minovo.android.R;

import java.util.ArrayList;
import java.util.Random;

public class LoopBannerView extends RelativeLayout {

    public final String tag = "LoopBannerView";
    public LoopBannerAdapter adapter;
    /**
     * Size of the last list passed to setData; used as the modulo for page positions.
     */
    public int itemCount = 0;
    public LinearLayout indicatorLayout;
    public ViewPager viewPager;
    public MinovoBaseActivity activity;
    public Context _context;

    public LoopBannerView(Context context) {
        super(context);
        initView(context);
    }

    public LoopBannerView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        initView(context);
    }


    // Builds one indicator dot per banner and highlights a random one.
    private void setBannerIndicator(int size) {
        this.indicatorLayout.removeAllViews();
        // Zero or one item builds no dots.
        if (size != 1 && size != 0) {
            // With two or more items getCount is Integer.MAX_VALUE, so count * size is a multiple
            // of size and nextInt % size equals the random offset alone. For size 4, nextInt % 4
            // is a random index from 0 to 3.
            int count = (this.adapter.getCount() / size) / 3;
            int nextInt = new Random().nextInt(size) + (count * size);
            this.indicatorLayout.removeAllViews();
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            layoutParams.gravity = Gravity.CENTER;
            // Ten pixels of margin on each side separate the dots.
            layoutParams.setMargins(10, 0, 10, 0);
            for (int i = 0; i < size; i++) {
                ImageView imageView = new ImageView(this._context);
                if (i == nextInt % size) {
                    imageView.setBackgroundResource(R.drawable.indicator_selected);
                } else {
                    imageView.setBackgroundResource(R.drawable.indicator_default);
                }
                this.indicatorLayout.addView(imageView, layoutParams);
            }
            this.indicatorLayout.setVisibility(View.VISIBLE);
        }
    }

    public final void initView(Context context) {
        this._context = context;
        // Adds the inflated layout to this view; it must contain vp_banner and ll_indicator.
        LayoutInflater.from(this._context).inflate(R.layout.view_loop_banner, this, true);
        this.viewPager = findViewById(R.id.vp_banner);
        this.indicatorLayout = findViewById(R.id.ll_indicator);
    }

    public void startAutoScroll() {
        if (this.adapter != null) {
            this.adapter.startAutoScroll();
        }
    }

    /**
     * Replaces any earlier adapter with one using the given design height; call before setData.
     */
    public void initAdapter(MinovoBaseActivity activity, int height) {
        this.activity = activity;
        this.adapter = new LoopBannerAdapter(activity, height);
    }

    public void scrollToRandomPage() {
        new Handler().post(new Runnable() {
            public void run() {
                // itemCount must be positive or Random.nextInt throws. The jump lands on a low
                // position from 0 to itemCount - 1 without animation, and it is posted so it runs
                // after the current message on the calling thread's looper.
                int nextInt = (new Random().nextInt(LoopBannerView.this.itemCount));
                viewPager.setCurrentItem(nextInt, false);
            }
        });
    }

    public void randomizeStartPosition() {
        if (this.adapter.getCount() > 1) {
            // 1073741823 is Integer.MAX_VALUE / 2, so the pager starts mid-range and can be swiped
            // far both ways. Subtracting the remainder makes the base a multiple of itemCount, so
            // adding r shows item r: for 4 items the base is 1073741820, and r = 2 gives item 2.
            final int nextInt = ((1073741823 - (1073741823 % this.itemCount))) + new Random().nextInt(this.itemCount);
            this.viewPager.setCurrentItem(nextInt, false);
        }
    }

    public void setActivity(MinovoBaseActivity activity) {
        this.activity = activity;
        // Like initAdapter, but uses the adapter's default height of 286.
        this.adapter = new LoopBannerAdapter(activity);
    }

    /**
     * items must not be null. An empty list only sets itemCount to 0 and leaves the adapter and
     * dots as they were.
     */
    public void setData(final ArrayList<BannerItem> items) {
        this.itemCount = items.size();
        if (this.itemCount != 0) {
            // Requires initAdapter or setActivity first, since the adapter is used here.
            this.adapter.setItems(items);
            setBannerIndicator(this.itemCount);
            // The pager is bound and the listener added only once; later calls refresh the same
            // adapter, whose POSITION_NONE rebuilds the pages.
            if (this.viewPager.getAdapter() == null) {
                this.viewPager.setAdapter(this.adapter);
                this.adapter.setViewPager(this.viewPager);
                this.viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {

                    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                        LoopBannerView.this.adapter.resetTickCount();
                    }

                    public void onPageSelected(int position) {
                        LoopBannerView.this.adapter.resetTickCount();
                        // Guards the modulo below against itemCount being 0 after an empty
                        // setData.
                        if (LoopBannerView.this.itemCount == 0) {
                            return;
                        }
                        // Example: position 10 with 4 items highlights dot 2.
                        int i = position % LoopBannerView.this.itemCount;

                        for (int j = 0; j < LoopBannerView.this.indicatorLayout.getChildCount(); j++) {
                            if (i == j) {
                                LoopBannerView.this.indicatorLayout.getChildAt(j).setBackgroundResource(R.drawable.indicator_selected);
                            } else {
                                LoopBannerView.this.indicatorLayout.getChildAt(j).setBackgroundResource(R.drawable.indicator_default);
                            }
                        }
                    }

                    public void onPageScrollStateChanged(int state) {
                        LoopBannerView.this.adapter.resetTickCount();
                    }
                });
            }
        }
    }

    public void pauseAutoScroll() {
        if (this.adapter != null) {
            this.adapter.stopAutoScroll();
        }
    }

    public void setAnalytics(String category, String event) {
        if (this.adapter != null) {
            this.adapter.setAnalytics(category, event);
        }
    }
}
