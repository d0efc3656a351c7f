/*
 * Shows the home ad banners in a ViewPager whose page count is multiplied so that swipes wrap
 * around the banner list. OnBind builds a fresh PagerAdapter for each bound MainADPagerVo, which
 * inflates one page per position and maps the position back onto a banner by modulo. The listeners
 * set in the constructor talk to the home adapter: touches stop and restart its runnable through
 * the RunnableHandlerListener, and each page change resets its auto-delay count.
 * setHandlerListener must be called for the touch pause to take effect.
 */
package com.minovo.android.views.holder;

import android.annotation.SuppressLint;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.minovo.android.R;
import com.minovo.android.adapter.HomeFragmentAdapter;
import app.main.activity.MinovoBaseActivity;
import com.minovo.android.util.GlideUtil;
import com.minovo.android.util.Utils;
import com.minovo.android.vo.MainADPagerCellVo;
import com.minovo.android.vo.MainADPagerVo;

/**
 * Home ad pager. The home adapter advances vp_main_ad_page; a touch pauses auto-advance until the
 * finger is lifted, and a page changed by hand restarts the delay count.
 */
public class MainADPagerPauseHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
    MinovoBaseActivity mAct;
    public ViewPager vp_main_ad_page;
    public PagerAdapter mAdAdapter;
    HomeFragmentAdapter.RunnableHandlerListener mHandlerListener;
    HomeFragmentAdapter mAdapter;

    @SuppressLint("ClickableViewAccessibility")
    public MainADPagerPauseHolder(MinovoBaseActivity mAct, View view) {
        super(view);
        this.mAct = mAct;
        vp_main_ad_page = view.findViewById(R.id.vp_main_ad_page);
        // Returning false leaves the touch unconsumed, so the pager still scrolls while the
        // runnable is paused.
        vp_main_ad_page.setOnTouchListener((v, event) -> {
            if (mHandlerListener != null) {
                int action = event.getAction();
                // Down and move both stop the runnable, and up or cancel restarts it, so a
                // cancelled gesture does not leave auto-advance stopped.
                if (action == MotionEvent.ACTION_DOWN || action == MotionEvent.ACTION_MOVE) {
                    mHandlerListener.StopRunnable(MainADPagerPauseHolder.this);
                } else if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
                    mHandlerListener.StartRunnable(MainADPagerPauseHolder.this);
                }
            }
            return false;
        });
        vp_main_ad_page.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                // Any page change, by hand or by the adapter, resets the delay count; before
                // OnBind, mAdapter is null and nothing is reset.
                if (mAdapter != null) mAdapter.setAutoDelayCnt(0);
            }
        });
    }

    public void OnBind(Object obj, HomeFragmentAdapter adapter) {
        mAdapter = adapter;
        final MainADPagerVo vo = (MainADPagerVo) obj;
        mAdAdapter = new PagerAdapter() {
            @Override
            public int getCount() {
                // More than one banner cycles: the pager only ever moves forward.
                return vo.banners.size() > 1 ? vo.banners.size() * 1000 : vo.banners.size();
            }

            @Override
            public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
                return view == object;
            }

            @NonNull
            @Override
            public Object instantiateItem(@NonNull ViewGroup container, int position) {
                // With 3 banners, position 1501 maps to 1501 % 3 = 2, the third banner.
                MainADPagerCellVo cell = vo.banners.get(position % vo.banners.size());
                View page = LayoutInflater.from(mAct).inflate(R.layout.cell_main_ad_pager_cell, container, false);
                ImageView iv = page.findViewById(R.id.iv_main_ad_pager_cell);
                if (!Utils.isEmpty(cell.TARGET)) GlideUtil.Companion.setImageForGlideSimple(mAct, cell.TARGET, iv);
                page.setTag(cell);
                page.setOnClickListener(MainADPagerPauseHolder.this);
                container.addView(page);
                return page;
            }

            @Override
            public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
                container.removeView((View) object);
            }
        };
        vp_main_ad_page.setAdapter(mAdAdapter);
        // Starting in the middle leaves room to swipe both ways. With 3 banners the count is 3000
        // and the start is 1500, and 1500 % 3 = 0 shows the first banner. A single banner keeps a
        // count of 1 at position 0.
        if (vo.banners.size() > 1) vp_main_ad_page.setCurrentItem(vo.banners.size() * 500, false);
    }

    public void setHandlerListener(HomeFragmentAdapter.RunnableHandlerListener listener) {
        mHandlerListener = listener;
    }

    @Override
    public void onClick(View v) {
        MainADPagerCellVo cell = (MainADPagerCellVo) v.getTag();
        // The tag is the MainADPagerCellVo set in instantiateItem, and its JURL1 is the link that
        // is opened.
        mAct.handleUrlLoading(null, cell.JURL1, null, false);
    }
}
