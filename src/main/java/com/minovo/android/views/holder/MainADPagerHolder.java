/*
 * Binds a looping banner pager and a row of page-indicator dots for a home screen list item. The
 * banner adapter is created once per holder and attached to the pager only on the first bind;
 * later binds just swap its data and rebuild the dots. The holder listens to its own pager and, on
 * every scroll, selection or state change, sets the owning HomeFragmentAdapter's auto delay
 * counter to 0. When the selected page changes, it repaints the dots.
 */
package com.minovo.android.views.holder;

import android.os.Handler;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.minovo.android.R;
import com.minovo.android.adapter.HomeAdPagerAdapter;
import com.minovo.android.adapter.HomeFragmentAdapter;
import com.minovo.android.extend.activity.BaseActivity;
import com.minovo.android.loopviewpager.LoopViewPager;
import com.minovo.android.util.Utils;
import com.minovo.android.vo.MainADPagerVo;

import java.util.Random;

@Deprecated
public class MainADPagerHolder extends RecyclerView.ViewHolder implements ViewPager.OnPageChangeListener {


    BaseActivity mAct;
    MainADPagerVo vo;



    public LoopViewPager vp_main_ad_page;
    public LinearLayout frame_main_ad_pager_bg;
    public HomeAdPagerAdapter mAdAdapter;

    LinearLayout.LayoutParams param;
    /**
     * Starts at -1, which no page position equals, so the first onPageSelected always repaints the
     * dots.
     */
    int currentPoint = -1;
    HomeFragmentAdapter mAdapter;

    public MainADPagerHolder(BaseActivity act, View itemView) {
        super(itemView);

        mAct = act;
        vp_main_ad_page = itemView.findViewById(R.id.vp_main_ad_page);
        frame_main_ad_pager_bg = itemView.findViewById(R.id.frame_main_ad_pager_bg);
        param = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,LinearLayout.LayoutParams.WRAP_CONTENT);
    }

    public void OnBind(Object vo, HomeFragmentAdapter homeFragmentAdapter) {
        this.vo = (MainADPagerVo) vo;
        this.mAdapter = homeFragmentAdapter;

        if (mAdAdapter == null) {
            mAdAdapter = new HomeAdPagerAdapter(mAct);
        }

        // Each bind replaces the banner list in the same adapter instance, so the pager never
        // needs a new adapter.
        mAdAdapter.setData(this.vo.banners);


        PagerAdapter adapter = vp_main_ad_page.getAdapter();
        // Only a pager without an adapter gets one and the random start page; rebinding an already
        // set-up holder skips this block.
        if (adapter == null) {
            vp_main_ad_page.setAdapter(mAdAdapter);
            vp_main_ad_page.setCurrentItem(0, false);
            mAdAdapter.setPageView(vp_main_ad_page);

            // start on a random banner once the pager is attached
            (new Handler()).post(new Runnable() {
                @Override
                public void run() {

                    Utils.Print(("run 4568899"));

                    Random rd = new Random();
                    int ran_num = rd.nextInt(MainADPagerHolder.this.vo.banners.size());
                    vp_main_ad_page.setCurrentItem(ran_num,false);

                }
            });


        }

        // Dots are rebuilt from scratch each bind so their count always matches the current banner
        // list; all of them share one LayoutParams that centers them with 10 px side margins.
        frame_main_ad_pager_bg.removeAllViews();
        param.gravity = Gravity.CENTER;
        param.setMargins(10,  0, 10, 0);
        for(int i = 0; i<this.vo.banners.size(); i++) {
            ImageView iv = new ImageView(mAct);
            // The looping pager's item index can exceed the banner count, so the modulo maps it to
            // a dot: item 7 with 5 banners marks dot 2.
            if(i==  (vp_main_ad_page.getCurrentItem()%this.vo.banners.size()))
            {
                iv.setBackgroundResource(R.drawable.home_banner_pageon);
            } else {
                iv.setBackgroundResource(R.drawable.home_banner_pageoff);
            }

            frame_main_ad_pager_bg.addView(iv,param);
        }
        // Removing before adding keeps the holder registered once even when OnBind runs again on
        // the same pager.
        vp_main_ad_page.removeOnPageChangeListener(this);
        vp_main_ad_page.addOnPageChangeListener(this);
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        if (mAdapter != null)
            mAdapter.setAutoDelayCnt(0);
    }


    @Override
    public void onPageSelected(int position) {
        if (mAdapter != null)
            mAdapter.setAutoDelayCnt(0);

        if(currentPoint != position) {
            currentPoint = position;
            Utils.Print("***MainADPagerHolder onPageSelected " + position + " currentPoint " + currentPoint );
            int m_position = vp_main_ad_page.getCurrentItem();
            Utils.Print("***MainADPagerHolder onPageSelected " + m_position + " " + vo.banners.size() );
            // Dots are matched against getCurrentItem() directly, without the modulo used in
            // OnBind.
            for(int i = 0; i< frame_main_ad_pager_bg.getChildCount(); i++) {
                if(m_position== i)
                {
                    frame_main_ad_pager_bg.getChildAt(i).setBackgroundResource(R.drawable.home_banner_pageon);
                } else {
                    frame_main_ad_pager_bg.getChildAt(i).setBackgroundResource(R.drawable.home_banner_pageoff);
                }
            }
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {
        if (mAdapter != null)
            mAdapter.setAutoDelayCnt(0);

    }
}
