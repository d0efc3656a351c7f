/*
 * Feeds banner pages to a ViewPager as an endless loop and advances them on a timer. With two or
 * more items, getCount reports Integer.MAX_VALUE, and instantiateItem maps each page position back
 * to an item by modulo, so the pager can be swiped far in either direction. A static Handler
 * reposts an AutoScrollTask every second. The task counts ticks and scrolls the pager one page
 * forward once the count passes five, and resetTickCount lets page events restart the count.
 * setViewPager must be called before the pager asks for pages, because instantiateItem resizes
 * that pager.
 */
package app.banner3;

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

import minovo.api.LegacyApi;

import app.main.activity.MinovoBaseActivity;
import app.network.ApiCallback;
import app.network.RetrofitProvider;
import app.network.RxHelper;

import com.minovo.android.R;
import com.minovo.android.AppLog;
import com.minovo.android.util.AppUtils;
import com.minovo.android.util.Constants2;
import com.minovo.android.util.GlideImageLoader;

import java.util.ArrayList;

public class LoopBannerAdapter extends PagerAdapter {
    /**
     * Static, so every adapter instance shares the handler, task and tick count; the latest
     * startAutoScroll call decides which adapter's pager is driven.
     */
    public static Handler handler;
    public static AutoScrollTask scrollTask;
    /**
     * Seconds since the last automatic advance, counted up by AutoScrollTask and zeroed by
     * resetTickCount and startAutoScroll.
     */
    public static int tickCount;
    public final String tag;
    public ArrayList<BannerItem> items;
    public String category;
    public MinovoBaseActivity activity;
    public ViewPager viewPager;
    /**
     * Banner height in units of a 640-wide design; instantiateItem scales it to the screen width.
     */
    public int height;
    public LayoutInflater inflater;
    public String event;

    public LoopBannerAdapter(final MinovoBaseActivity act, int height) {
        this.tag = "LoopAdapter";
        this.items = new ArrayList<>();
        this.event = "banner";
        this.height = height;
        this.activity = act;
        this.category = act.getClass().getSimpleName();
        this.inflater = LayoutInflater.from(act);
    }

    public LoopBannerAdapter(MinovoBaseActivity activity) {
        this.tag = "LoopAdapter";
        this.items = new ArrayList<>();
        this.event = "banner";
        // 286 is the design height used when no height is given.
        this.height = 286;
        this.activity = activity;
        this.category = activity.getClass().getSimpleName();
        this.inflater = LayoutInflater.from(activity);
    }

    /**
     * Clearing both static fields ends the loop, because AutoScrollTask reposts itself only while
     * both are set, and makes the next startAutoScroll build a fresh Handler.
     */
    public void stopAutoScroll() {
        if (handler != null && scrollTask != null) {
            handler.removeCallbacks(scrollTask);
            scrollTask = null;
            handler = null;
        }
    }

    // Ticks once a second and moves to the next page after more than five ticks.
    public class AutoScrollTask implements Runnable {
        public final long delayMillis;

        {
            this.delayMillis = 1000;
        }

        @Override
        public void run() {
            // Trace from a fresh start at zero: runs one to six raise the count to six. The
            // seventh run sees six, advances and restarts at one, so later advances come every six
            // runs, about six seconds, unless page events reset the count.
            if (LoopBannerAdapter.tickCount > 5) {
                activity.runOnUiThread(new Runnable() {
                    public void run() {
                        if (viewPager != null) {
                            // With two or more items getCount is Integer.MAX_VALUE, so moving one
                            // position forward simply shows the next item by modulo.
                            viewPager.setCurrentItem(viewPager.getCurrentItem() + 1, true);
                        }
                    }
                });
                tickCount = 0;
            }
            tickCount = tickCount + 1;
            if (handler != null && scrollTask != null) {
                // Reposts the current static task rather than this instance, so the loop stops
                // once stopAutoScroll clears it.
                handler.postDelayed(scrollTask, this.delayMillis);
            }
        }
    }

    public void startAutoScroll() {
        // At least two items are needed, since getCount is 0 or 1 otherwise, and a single banner
        // is never scrolled.
        if (getCount() > 1) {
            if (!(handler == null || scrollTask == null)) {
                handler.removeCallbacks(scrollTask);
            }
            tickCount = 0;
            if (handler == null) {
                // new Handler() binds to the calling thread's Looper, so this must be called from
                // a thread that has one, such as the main thread.
                handler = new Handler();
            }
            // A new task replaces any earlier one, whose callbacks were removed above, so the loop
            // drives this adapter's pager and no longer holds the earlier adapter's activity.
            scrollTask = new AutoScrollTask();
            handler.postDelayed(scrollTask, 1000);
        }
    }

    public int getCount() {
        // Example: three items give Integer.MAX_VALUE pages, and position 7 shows item 7 % 3 = 1;
        // zero or one item gives that many pages and no looping.
        return this.items.size() > 1 ? Integer.MAX_VALUE : this.items.size();
    }

    public boolean isViewFromObject(View view, Object object) {
        // instantiateItem returns the inflated page view itself as its key.
        return view == object;
    }

    public int getItemPosition(Object object) {
        // Returning POSITION_NONE makes the pager drop and rebuild every page on
        // notifyDataSetChanged, so setItems shows new banners at once.
        return POSITION_NONE;
    }

    public void restoreState(Parcelable parcelable, ClassLoader classLoader) {
    }

    /**
     * No state is saved or restored; the pager starts fresh after recreation.
     */
    public Parcelable saveState() {
        return null;
    }

    public void startUpdate(View view) {
    }

    public void finishUpdate(View view) {
    }

    public void destroyItem(ViewGroup viewGroup, int position, Object obj) {
        // The page's root view must be a LinearLayout or this cast throws.
        viewGroup.removeView((LinearLayout) obj);
    }

    public void resetTickCount() {
        tickCount = 0;
    }

    public Object instantiateItem(ViewGroup viewGroup, int position) {

        // Modulo turns the huge virtual position into an item index; items must not be empty here.
        final BannerItem item = this.items.get(position % this.items.size());


        View view = this.inflater.inflate(R.layout.item_loop_banner, null);
        ImageView imageView = (ImageView) view.findViewById(R.id.iv_banner);
        LinearLayout.LayoutParams imageParams = (LinearLayout.LayoutParams) imageView.getLayoutParams();
        // Scales the design height to the screen: with height 286 and a 1080-pixel SCREEN_WIDTH,
        // 1080 * 286 / 640 gives 482 after integer division.
        imageParams.height = Constants2.SCREEN_WIDTH * this.height / 640;
        imageParams.width = LinearLayout.LayoutParams.MATCH_PARENT;
        imageView.setLayoutParams(imageParams);
        // The pager is resized to the same height on every page build; its layout parameters must
        // be RelativeLayout ones, and viewPager must already be set.
        RelativeLayout.LayoutParams pagerParams = (RelativeLayout.LayoutParams) this.viewPager.getLayoutParams();
        pagerParams.height = Constants2.SCREEN_WIDTH * this.height / 640;
        pagerParams.width = RelativeLayout.LayoutParams.MATCH_PARENT;
        this.viewPager.setLayoutParams(pagerParams);

        AppUtils.log("martbanner" + item.imageUrl);

        view.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                // Reports the click to the tracking URL before opening the link.
                final String tracking = item.trackingUrl;
                if (!AppUtils.isEmpty(tracking)) {
                    // The tracking request is sent asynchronously and its result is only logged,
                    // so the link below opens whether or not tracking succeeds.
                    RxHelper.enqueueCall(
                            RetrofitProvider.getInstance(LoopBannerAdapter.this.activity)
                                    .createGsonService(LegacyApi.class, true)
                                    .fetchUrl(tracking),
                            new ApiCallback<String>() {
                                public void onFailure(Throwable throwable) {
                                    AppUtils.log(throwable.getLocalizedMessage());
                                }

                                public void onSuccess(String response) {
                                    AppLog.log("success >> ", response);
                                }
                            });
                }

                LoopBannerAdapter.this.activity.loadUrlIfValid(null, item.link, null);
            }
        });


        // Loads the image into the resized view; the page is then added to the container and
        // returned as its own key.
        GlideImageLoader.Companion.load(activity, item.imageUrl, imageView, null);
        viewGroup.addView(view);
        return view;
    }

    public void setAnalytics(String category, String event) {
        this.category = category;
        this.event = event;
    }

    public void setViewPager(ViewPager viewPager) {
        this.viewPager = viewPager;
    }

    public void setItems(ArrayList<BannerItem> arrayList) {

        // The adapter keeps its own list, so later changes to the passed list do not affect it;
        // null just clears the banners.
        items.clear();
        if (arrayList != null) {
            items.addAll(arrayList);
        }
        notifyDataSetChanged();
    }
}
