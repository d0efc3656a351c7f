/*
 * Shows deal cards in a looping horizontal pager and picks the card it opens on. The constructor
 * reads the current time once as a yyyyMMddHHmmss number for the adapter, and sets padding and
 * margin so the neighbouring cards stay visible at the sides. OnBind reuses one adapter with fresh
 * data, then restores the page the user last selected. With no page remembered, it moves to the
 * first unsold deal whose sale start compares at or before today's midnight, and it records later
 * page changes in selectIndex. The holder also acts as an image-loading listener that makes a view
 * visible once its image completes.
 */
package com.minovo.android.views.holder;

import android.graphics.Bitmap;
import android.os.Handler;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.minovo.android.ApplicationMinovo;
import com.minovo.android.R;
import com.minovo.android.adapter.HomeEdealBigAdapter201709;
import com.minovo.android.extend.activity.BaseActivity;
import com.minovo.android.loopviewpager.LoopViewPager;
import com.minovo.android.util.Utils;
import com.minovo.android.vo.MainMinovoDealVo;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;

import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public class MainMinovoDealHolder201709 extends RecyclerView.ViewHolder implements View.OnClickListener,ImageLoadingListener {

    BaseActivity mAct;
    DisplayImageOptions mDisplayImageOptions;
    int width=0;
    /**
     * -1 means no page has been chosen yet; otherwise it holds the last selected pager position,
     * kept across binds of this holder.
     */
    int selectIndex=-1;
    LoopViewPager lp_edeal;
    HomeEdealBigAdapter201709 mBigAdapter;
    /**
     * The clock is read once at construction, so this value does not advance while the holder
     * lives.
     */
    long today;
    public MainMinovoDealHolder201709(BaseActivity act,View v) {
        super(v);
        mAct= act;
        lp_edeal=(LoopViewPager) v.findViewById(R.id.lp_edeal);

        today= Long.parseLong(Utils.getDefaultDateFormat("yyyyMMddHHmmss", Locale.KOREA).format(new Date()));
        selectIndex=-1;
        mDisplayImageOptions=((ApplicationMinovo)mAct.getApplication()).getImageLoaderOption();
        // With clipping off, the 48dp side padding lets parts of the previous and next pages show,
        // spaced 10dp apart.
        lp_edeal.setClipToPadding(false);
        lp_edeal.setPadding(Utils.pxFromDp(act,48),0, Utils.pxFromDp(act,48),0);
        lp_edeal.setPageMargin(Utils.pxFromDp(act,10));
    }

    public void OnBind(final MainMinovoDealVo vo){
        // The adapter is built once per holder and reused on later binds, which only replace its
        // data.
        if(mBigAdapter==null)
            mBigAdapter=new HomeEdealBigAdapter201709(mAct,lp_edeal,today);

        mBigAdapter.setData(vo.getmDatas());
        // selectIndex is copied before the pager is touched, because a listener attached in an
        // earlier bind may rewrite it while pages change.
        final int selectIndexinBind=selectIndex;

        lp_edeal.setAdapter(mBigAdapter);
        if(selectIndexinBind!=-1){
            lp_edeal.setCurrentItem(selectIndexinBind);
        }else
            lp_edeal.setCurrentItem(0,false);

        // Posting delays the data-change notice and the redraw until after this bind has finished
        // setting the adapter and position.
        new Handler().post(new Runnable() {
            @Override
            public void run() {
                Utils.Print("run 498189jkcn");
                mBigAdapter.notifyDataSetChanged();
                lp_edeal.invalidate();
            }
        });
        lp_edeal.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int i) {
                // Remembering the page lets the next bind restore it instead of searching for a
                // start page again.
                selectIndex=i;
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });

        Utils.Print("11111111119");
        if(selectIndex!=-1){
            // The loop only confirms that selectIndex is within the data; an index at or past the
            // size leaves the pager on the item set above.
            for(int i=0; i<vo.getmDatas().size(); i++){
                if(i==selectIndex){
                    lp_edeal.setCurrentItem(i);
                    break;
                }
            }
        }else{
            // start at the first unsold deal whose sale has begun by today
            for(int i=0; i<vo.getmDatas().size(); i++){
                MainMinovoDealVo.EDealCellVo cell=(MainMinovoDealVo.EDealCellVo)vo.getmDatas().get(i);
                // Sold-out deals are skipped; if no deal qualifies, the pager stays at 0 and
                // selectIndex stays -1.
                if(!cell.isGOODS_SOLD_FLAG()) {
                    // The calendar is moved to midnight of the current day, so a deal qualifies by
                    // the date of its sale start.
                    Calendar c = Calendar.getInstance();
                    c.setTime(new Date());
                    c.set(Calendar.HOUR_OF_DAY, 0);
                    c.set(Calendar.MINUTE, 0);
                    c.set(Calendar.SECOND, 0);
                    c.set(Calendar.MILLISECOND, 0);

                    if(Utils.DateCompare(cell.getGOODS_ST_SELLDATE(), c.getTime(), Utils.getDefaultDateFormat("yyyy-MM-dd HH:mm:ss",Locale.KOREA))<=0 ){
                        lp_edeal.setCurrentItem(i);
                        selectIndex=i;
                        break;
                    }
                }

            }
        }

        Utils.Print("111111111110");


    }

    @Override
    public void onClick(View view) {

    }

    @Override
    public void onLoadingStarted(String s, View view) {

    }

    @Override
    public void onLoadingFailed(String s, View view, FailReason failReason) {

    }

    /**
     * Makes the target view visible when its image finishes loading; the other loading callbacks
     * do nothing.
     */
    @Override
    public void onLoadingComplete(String s, View view, Bitmap bitmap) {
        if (view != null) {
            view.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onLoadingCancelled(String s, View view) {

    }
}
