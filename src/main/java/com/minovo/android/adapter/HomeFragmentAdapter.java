/*
 * Feeds the home screen's RecyclerView. getItemViewType turns each data object into a view type
 * based on its class (and, for MainDefaultVo, its part), onCreateViewHolder inflates the holder
 * for that type, and onBindViewHolder hands the object to that holder. The base class gets the
 * first say in all three steps, and its result wins whenever it recognises an item. The adapter
 * also runs the main ad banner's auto-advance. Binding the banner holder starts a Handler loop
 * that ticks every second and moves the banner one page on after more than five ticks; the holder
 * can stop or restart that loop through a listener.
 */
package com.minovo.android.adapter;

import android.app.Activity;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.minovo.android.ApplicationMinovo;
import com.minovo.android.R;
import com.minovo.android.act.main.mainFragment.personal.holder.MainEclubBannerHolder;
import com.minovo.android.act.main.mainFragment.personal.holder.PersonalBannerHolder;
import com.minovo.android.act.main.mainFragment.personal.holder.PersonalItemHolder;
import com.minovo.android.extend.BaseCycleAdapter;
import app.main.activity.MinovoBaseActivity;
import com.minovo.android.subscription.SubscriptionMainALLHolder;
import com.minovo.android.subscription.main.MainSubscribeOfferHolder;
import com.minovo.android.subscription.main.MainSubscriptionHeaderHolder;
import com.minovo.android.subscription.main.MainSubscriptionGoodsHolder;
import com.minovo.android.subscription.vo.SubscriptListData;
import com.minovo.android.util.BlockViewPager;
import com.minovo.android.util.HomeSettingDialog;
import com.minovo.android.util.Utils;
import com.minovo.android.views.holder.DealGoodsHolder;
import com.minovo.android.views.holder.DealGoodsMainHolder;
import com.minovo.android.views.holder.FooterHolder;
import com.minovo.android.views.holder.MainADPagerPauseHolder;
import com.minovo.android.views.holder.MainBestHolder;
import com.minovo.android.views.holder.MainBrandNewCarHolder;
import com.minovo.android.views.holder.MainCMHolder;
import com.minovo.android.views.holder.MainCMScrollHolder;
import com.minovo.android.views.holder.MainCateHolder;
import com.minovo.android.views.holder.MainDefaultEventHolder;
import com.minovo.android.views.holder.MainDefaultGuideHolder;
import com.minovo.android.views.holder.MainDefaultHolder;
import com.minovo.android.views.holder.MainEventBarHolder;
import com.minovo.android.views.holder.MainFooterADHolder;
import com.minovo.android.views.holder.MainMiddleADHolder;
import com.minovo.android.views.holder.MainRecommandGoodsTitleHolder;
import com.minovo.android.vo.ADGoodsVo;
import com.minovo.android.vo.BestDataVo;
import com.minovo.android.vo.BrandNewCarVo;
import com.minovo.android.vo.DealGoodsVo;
import com.minovo.android.vo.FooterVo;
import com.minovo.android.vo.MainADPagerCellVo;
import com.minovo.android.vo.MainADPagerVo;
import com.minovo.android.vo.MainCateVo;
import com.minovo.android.vo.MainDefaultVo;
import com.minovo.android.vo.MainEclubBannerVo;
import com.minovo.android.vo.MainEventBarVo;
import com.minovo.android.vo.MainKnowcomVo;
import com.minovo.android.vo.MainPersonalVo;
import com.minovo.android.vo.MainPlanScrollVo;
import com.minovo.android.vo.MainRecommandGoodsTitleVo;
import com.minovo.android.util.Cons;

import java.util.ArrayList;

public class HomeFragmentAdapter extends BaseCycleAdapter {

    /**
     * Handed to the subscription header and view-all holders in their constructors. Holders built
     * before setOnMainFragmentDataUpdate is called keep the value the field had at the time they
     * were created.
     */
    public OnMainFragmentDataUpdate mMainDataListener = null;
    public interface OnMainFragmentDataUpdate {
        public void onMainDataRefresh(int type, Object obj);
    }
    public void setOnMainFragmentDataUpdate(OnMainFragmentDataUpdate listener) {
        mMainDataListener = listener;
    }



    int smallImageHeight, imageWidth, imageHeight;
    BlockViewPager mMainViewPager;
    MinovoBaseActivity mAct;

    public HomeFragmentAdapter(MinovoBaseActivity act, BlockViewPager viewPager) {
        super();

        mAct 	    = act;
        mMainViewPager = viewPager;
        imageWidth	= 0;
        imageHeight = 0;
        // The inflater comes from the activity's system service and is used for every holder
        // created below.
        mInflater 	= (LayoutInflater) mAct.getSystemService(Activity.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    public void setData(ArrayList<Object> data, RecyclerView recyclerView) {
        super.setData(data, recyclerView);
        // Runs after the base class has taken the new list; smallImageHeight starts again at 0 for
        // each new data set.
        smallImageHeight = 0;
    }

    public ArrayList<Object> getData() {
        return data;
    }

    //OnCreateViewviewType
    //MainCateVo 0
    //MainADPagerVo 1
    //MainEventBarVo 2
    //MainRecommandGoodsTitleVo 4
    //MainDefaultVo 5 (part 4: 12, part 5: 8, part 8: 13)
    //BestDataVo 6
    //DealGoodsVo 20
    //MainADPagerCellVo 131
    //MainPlanScrollVo 80(= 0x50)
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Utils.Print("HomeFragmentAdapter onCreateViewHolder viewType "+viewType);
        RecyclerView.ViewHolder viewHolder = null;

        //그외 나머지 공통
        viewHolder = super.onCreateViewHolder(parent, viewType);
        if(viewHolder != null) {
            return viewHolder;
        }

        // 메인 카테고리
        if (viewType == 0) {
            viewHolder = new MainCateHolder(mAct, mInflater.inflate(R.layout.cell_main_cate, parent, false));
        }
        // 메인 광고 페이저
        else if (viewType == 1) {
            viewHolder = new MainADPagerPauseHolder(mAct, mInflater.inflate(R.layout.cell_main_ad_pause_pager, parent, false));
        }
        // 메인 이벤트 바
        else if (viewType == 2) {
            viewHolder = new MainEventBarHolder(mAct, mInflater.inflate(R.layout.cell_main_eventbar, parent, false));
        }
        // 추천 상품 타이틀
        else if (viewType == 4) {
            viewHolder = new MainRecommandGoodsTitleHolder(mInflater.inflate(R.layout.cell_main_recommandgoodstitle, parent, false));
        }
        // 메인 기본 이벤트 베너 이미지 속지광고
        else if (viewType == 5) {
            // Type 5 is the fallback for MainDefaultVo parts other than 4, 5 and 8; see
            // getItemViewType.
            viewHolder = new MainDefaultHolder(mAct, mInflater.inflate(R.layout.cell_main_default_new, parent, false));
        }
        // CM 광고
        else if (viewType == 8) {
            viewHolder = new MainCMHolder(mAct, mInflater.inflate(R.layout.cell_main_cm, parent, false));
        }
        // CM 광고 스크롤 XML
        else if (viewType == 0x50) {
            viewHolder = new MainCMScrollHolder(mAct, mInflater.inflate(R.layout.cell_main_cm_scroll, parent, false));
        }
        // 인기 상품 베너
        else if (viewType == 6) {
            viewHolder = new MainBestHolder(mAct, mInflater.inflate(R.layout.cell_main_default, parent, false));
        }
        // 하단플로팅 배너
        else if (viewType == Cons.RECYCLE_TYPE_FOOTER_AD) {
            // Only reachable through ADGoodsVo.TYPE, since getItemViewType never assigns RECYCLE_TYPE_FOOTER_AD
            // itself.
            viewHolder = new MainFooterADHolder(mAct, mInflater.inflate(R.layout.cell_main_footerad_renewal, parent, false));
        }
        // 플로팅 배너 with 이벤트바
        else if (viewType == 12) {
            viewHolder = new MainDefaultEventHolder(mAct, mInflater.inflate(R.layout.cell_main_footerad, parent, false));
        }
        // 가이드 배너
        else if (viewType == 13) {
            viewHolder = new MainDefaultGuideHolder(mAct, mInflater.inflate(R.layout.cell_main_default_guide, parent, false));
        }
        // 오늘의 득템
        else if (viewType == 20) {

            viewHolder = new DealGoodsMainHolder(mInflater.inflate(R.layout.cell_deal_goods_big, parent, false), mAct, -1);

        } else if (viewType == 21) {

            // getItemViewType below never produces type 21 itself. It can arrive only from the
            // base class or from the value an ADGoodsVo carries in TYPE.
            viewHolder = new DealGoodsHolder(mInflater.inflate(R.layout.cell_deal_goods_small, parent, false), mAct, -1);

        }
        // 메인 미들 이벤트광고 > MainMiddleADHolder
        else if (viewType == 131) {
            viewHolder = new MainMiddleADHolder(mAct, mInflater.inflate(R.layout.cell_main_ad_middle_cell, parent, false));
        }
        // 신차/중고 직거래
        else if (viewType == 3334) {
            viewHolder = new MainBrandNewCarHolder(mAct, mInflater.inflate(R.layout.cell_main_usedcar, parent, false), 0);
        }
        // 이클럽 배너 메인
        else if (viewType == 3335) {

            viewHolder = new MainEclubBannerHolder(mAct, mInflater.inflate(R.layout.cell_main_eclub_banner, parent, false));

        }
        // 개인화 추천상품
        else if (viewType == 3336) {

            viewHolder = new PersonalItemHolder(mAct, mInflater.inflate(R.layout.cell_home_personal_recommend, parent, false));

        }
        // 상품 구독 타이틀
        else if (viewType == 3337) {

            // The header holder gets this adapter and the data listener as they stand at creation
            // time.
            viewHolder = new MainSubscriptionHeaderHolder(mInflater.inflate(R.layout.cell_main_subscription, parent, false), mAct, this, mMainDataListener);

        }
        // 상품 구독 기간 / 혜택 선택
        else if (viewType == 3338) {

            viewHolder = new MainSubscribeOfferHolder(mInflater.inflate(R.layout.cell_main_subscription_offerdata, parent, false), mAct);

        }
        // 상품 구독 아이템
        else if (viewType == 3339) {

            viewHolder = new MainSubscriptionGoodsHolder(mInflater.inflate(R.layout.cell_main_temp_chart, parent, false), mAct, this);

        }

        // 상품 구독 전체보기
        else if (viewType == 3340) {

            viewHolder = new SubscriptionMainALLHolder(mInflater.inflate(R.layout.cell_subscription_all, parent, false), mAct, mMainDataListener);

        }
        else {
            // Every type without a branch falls back to the footer layout. That includes -200,
            // which getItemViewType gives to unknown objects.
            viewHolder = new FooterHolder(mInflater.inflate(R.layout.cell_minovo_footer_2020, parent, false));
        }

        return viewHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The base class binds first; the chain below then binds the holder types it handles. A
        // holder that matches none of the tests is left as the base class bound it.
        super.onBindViewHolder(holder, position);
        if (holder instanceof MainCateHolder) { // 메인 카테고리
            ((MainCateHolder) holder).OnBind((MainCateVo) data.get(position));
        }
        else if (holder instanceof MainADPagerPauseHolder) { // 메인 광고 페이저

            MainADPagerPauseHolder mainADPagerCell = (MainADPagerPauseHolder) holder;

            mainADPagerCell.OnBind(data.get(position), this);

            // The holder can pause and resume auto-advance through this listener, which forwards
            // to DestroyMainAdPageHandler and StartMainAdPageHandler.
            mainADPagerCell.setHandlerListener(new RunnableHandlerListener() {
                @Override       //메인 배너 자동 넘김 시작
                public void StartRunnable(Object o) {
                    StartMainAdPageHandler();
                }

                @Override       //메인 배너 자동 넘김 정지
                public void StopRunnable(Object o) {
                    DestroyMainAdPageHandler();
                }
            });

            // The most recently bound banner holder becomes the one the loop advances. The count
            // is reset so the first page change comes a full cycle after this bind.
            holderRunnuable = mainADPagerCell;
            AutoDelayCnt = 0;
            StartMainAdPageHandler();
        }

        else if (holder instanceof MainEventBarHolder) { // 메인 이벤트 바
            ((MainEventBarHolder) holder).OnBind(data.get(position));
        }

        else if (holder instanceof MainRecommandGoodsTitleHolder) { // 추천 상품 타이틀

            MainRecommandGoodsTitleVo vo = (MainRecommandGoodsTitleVo) data.get(position);

            MainRecommandGoodsTitleHolder mainRecommandGoodsTitle = (MainRecommandGoodsTitleHolder) holder;

            // The title VO travels on the button's tag. onClick checks the tag's type to decide
            // whether to open the home settings dialog.
            mainRecommandGoodsTitle.ib_recommandgoods.setTag(vo);
            mainRecommandGoodsTitle.ib_recommandgoods.setOnClickListener(this);
        }

        else if (holder instanceof MainDefaultHolder) { // 메인 기본 이벤트 베너 이미지
            ((MainDefaultHolder) holder).OnBind(data.get(position));
        }

        else if (holder instanceof MainCMHolder) { // CM 광고
            ((MainCMHolder) holder).OnBind(data.get(position));
        }

        else if (holder instanceof MainFooterADHolder) { // 하단플로팅 배너
            ((MainFooterADHolder) holder).OnBind(data.get(position));
        }

        else if (holder instanceof MainDefaultEventHolder) { // 플로팅 배너 with 이벤트바
            ((MainDefaultEventHolder) holder).OnBind(data.get(position));
        }

        else if (holder instanceof FooterHolder) {
            FooterHolder footerHolder = (FooterHolder) holder;
            footerHolder.onBind(mAct, mInflater);
            footerHolder.setAdapter(this);
        }

        else if (holder instanceof DealGoodsMainHolder) {
            DealGoodsMainHolder viewHolder = (DealGoodsMainHolder) holder;
            viewHolder.onBind((DealGoodsVo) data.get(position));
        }
        else if (holder instanceof MainMiddleADHolder) { // 메인 미들 이벤트광고
            ((MainMiddleADHolder) holder).OnBind(data.get(position));
        }
        // CM 광고 xml 스크롤형
        else if (holder instanceof MainCMScrollHolder) { // CM 광고 스크롤
            ((MainCMScrollHolder) holder).OnBind(data.get(position));
        }
        else if (holder instanceof MainDefaultGuideHolder) {
            ((MainDefaultGuideHolder) holder).OnBind(data.get(position));
        }
        else if (holder instanceof MainBrandNewCarHolder) {
            // A wrong data type or an exception in the holder's bind is caught and printed here
            // instead of leaving onBindViewHolder. The same pattern wraps the personal and e-club
            // branches below.
            try {
                ((MainBrandNewCarHolder) holder).onBind((BrandNewCarVo) data.get(position));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // 개인화 배너
        else if (holder instanceof PersonalBannerHolder) {
            try {
                PersonalBannerHolder personalItemHolder = (PersonalBannerHolder) holder;
                personalItemHolder.onBind((MainPersonalVo) data.get(position));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // 아이템 개별 표기
        else if (holder instanceof PersonalItemHolder) {

            try {
                PersonalItemHolder personalItemHolder = (PersonalItemHolder) holder;
                personalItemHolder.onBind((MainPersonalVo.PersonalGoods) data.get(position));

            } catch (Exception e) {
                e.printStackTrace();
            }

        }
        // 이클럽 배너 메인
        else if (holder instanceof MainEclubBannerHolder) {

            try {
                MainEclubBannerHolder eclubBannerHolder = (MainEclubBannerHolder) holder;
                eclubBannerHolder.onBind((MainEclubBannerVo.TopBanner) data.get(position));
            } catch (Exception e) {
                e.printStackTrace();
            }

        }
        // 상품 구독 타이틀
        else if (holder instanceof MainSubscriptionHeaderHolder) {

            MainSubscriptionHeaderHolder viewHolder = (MainSubscriptionHeaderHolder) holder;
            viewHolder.onBind((SubscriptListData) data.get(position));

        }
        // 상품 구독 기간/혜택 선택
        else if (holder instanceof MainSubscribeOfferHolder) {

            MainSubscribeOfferHolder viewHolder = (MainSubscribeOfferHolder) holder;
            viewHolder.onBind((SubscriptListData.LayerContents) data.get(position));

        }
        // 상품 구독 아이템
        else if (holder instanceof MainSubscriptionGoodsHolder) {

            MainSubscriptionGoodsHolder viewHolder = (MainSubscriptionGoodsHolder) holder;
            // This holder is the only one that also receives its adapter position.
            viewHolder.onBind((SubscriptListData.SubscriptListGoodsVo) data.get(position), position);

        }
        // 상품 구독 전체보기
        else if (holder instanceof SubscriptionMainALLHolder) {

            SubscriptionMainALLHolder viewHolder = (SubscriptionMainALLHolder) holder;
            viewHolder.onBind((SubscriptListData.SubscriptListMoreVo) data.get(position));

        }
    }

    @Override
    public int getItemViewType(int position) {
        // The base class marks an item it does not handle with Integer.MAX_VALUE; any other value
        // is returned unchanged.
        int viewType = super.getItemViewType(position);
        if(viewType == Integer.MAX_VALUE) {
            // The tests run in order and the first matching class wins, so an object that passes
            // more than one test takes the earlier branch's type.
            Object obj = data.get(position);
            
            if (obj instanceof MainCateVo) {                // 메인 카테고리
                viewType = 0;
            } else if (obj instanceof MainADPagerVo) {      // 메인 광고 페이저
                viewType = 1;
            } else if (obj instanceof MainEventBarVo) {     // 메인 이벤트 바
                viewType = 2;
            } else if (obj instanceof MainRecommandGoodsTitleVo) {      // 추천 상품 타이틀
                viewType = 4;
            }
            else if (obj instanceof MainPlanScrollVo) {    // CM 광고 스크롤 XML
                viewType = 80;
            }
            else if (obj instanceof MainDefaultVo) {        // 메인 기본 이벤트 베너 이미지 속지광고

                // The part picks the layout: 4 gives 12 (floating banner with event bar), 5 gives
                // 8 (CM ad) and 8 gives 13 (guide banner). Anything else gives 5; for example,
                // part 7 gets the default banner holder.
                int type = ((MainDefaultVo) obj).getPart();

                if (type == 4) {
                    viewType = 12;
                } else if (type == 5) {
                    viewType = 8;
                }
                else if (type == 8) {
                    viewType = 13;
                }
                else {
                    viewType = 5;
                }
            }
            else if (obj instanceof BestDataVo) {           // 인기 상품 베너
                viewType = 6;
            }
            else if (obj instanceof ADGoodsVo) {
                ADGoodsVo vo = (ADGoodsVo) obj;
                // The object carries its own view type, so onCreateViewHolder needs a branch for
                // that value; otherwise the item falls through to the footer layout.
                viewType=  vo.TYPE;
            } else if (obj instanceof DealGoodsVo) {
                viewType = 20;
            }
            else if (obj instanceof MainADPagerCellVo) { // 메인 미들 이벤트광고
                viewType = 131;
            } else if (obj instanceof BrandNewCarVo) { // 신차/중고 직거래
                viewType = 3334;
            }
            // 이클럽 배너 메인
            else if (obj instanceof MainEclubBannerVo.TopBanner) {
                viewType = 3335;
            }
            // 개별 PersonalGoods
            else if (obj instanceof MainPersonalVo.PersonalGoods) {
                viewType = 3336;
            }
            // 구독 타이틀
            else if (obj instanceof SubscriptListData) {
                viewType = 3337;
            }
            // 구독 구독/혜택 기간 선택
            else if (obj instanceof SubscriptListData.LayerContents) {
                viewType = 3338;
            }
            // 구독 상품 아이템
            else if (obj instanceof SubscriptListData.SubscriptListGoodsVo) {
                viewType = 3339;
            }
            // 구독 상품 전체보기
            else if (obj instanceof SubscriptListData.SubscriptListMoreVo) {
                viewType = 3340;
            }
            else {
                // -200 has no branch in onCreateViewHolder, so such an item shows the footer
                // layout. The FooterHolder bind does not read the item's data.
                viewType=  -200;
            }
        }
        return viewType;
    }

    /**
     * Returns true only for category, ad pager, e-club top banner, ADGoodsVo and FooterVo items.
     * Every other object returns false, including the classes listed in the second test and null.
     */
    public boolean isMinovoLoginVisibleData(Object data) {
        if (data instanceof MainCateVo
                || data instanceof MainADPagerVo
                || data instanceof MainEclubBannerVo.TopBanner
                || data instanceof ADGoodsVo
                || data instanceof FooterVo) {
            return true;
        }
        else if (data instanceof MainRecommandGoodsTitleVo
                || data instanceof MainADPagerCellVo
                || data instanceof MainPlanScrollVo
                || data instanceof MainDefaultVo
                || data instanceof BestDataVo
                || data instanceof DealGoodsVo
                || data instanceof MainKnowcomVo
                || data instanceof MainPersonalVo.PersonalGoods
                || data instanceof BrandNewCarVo
                ) {

            return false;
        }
        return false;
    }

    @Override
    public void onClick(View view) {
        // The base class handles the click first. This adapter then reacts only to views tagged
        // with a recommended-goods title VO: it opens the settings dialog and logs an event.
        super.onClick(view);
        if (view.getTag() instanceof MainRecommandGoodsTitleVo) {
            HomeSettingDialog dialog = new HomeSettingDialog(mAct);
            dialog.show((MainRecommandGoodsTitleVo) view.getTag());

            ((ApplicationMinovo)mAct.getApplication()).doEventTrackerFA("homemain_list", "list_personalset");
        }
    }

    /**
     * Stops the loop by removing the pending tick and dropping both the handler and the runnable.
     * A tick already running finds them null at its end and does not post again. Does nothing when
     * the loop is not running.
     */
    public void DestroyMainAdPageHandler() {
        if (mMainHandler!=null && mPagerRunnable!=null) {
            Utils.Print("=========== DestroyMainAdPageHandler");
            mMainHandler.removeCallbacks(mPagerRunnable);
            mPagerRunnable = null;
            mMainHandler = null;
        }
    }

    PagerRunnable mPagerRunnable;
    Handler mMainHandler;
    /**
     * The last bound banner holder, passed to the runnable on each start.
     */
    Object holderRunnuable;
    /**
     * Ticks since the last page change; the page moves on the tick that finds it above 5.
     */
    int AutoDelayCnt = 0;

    /**
     * Creates the handler and runnable if they are missing and resets the count. Removing
     * callbacks before posting leaves a single pending tick, so repeated binds or restarts do not
     * stack extra loops. The Handler is tied to the Looper of the thread that calls this method.
     */
    public void StartMainAdPageHandler() {
        Utils.Print("=========== StartMainAdPageHandler " + holderRunnuable);
        AutoDelayCnt = 0;

        if (mMainHandler==null) {
            mMainHandler = new Handler();
        }

        if (mPagerRunnable==null) {
            mPagerRunnable = new PagerRunnable();
        }

        mPagerRunnable.setHolder(holderRunnuable);
        mMainHandler.removeCallbacks(mPagerRunnable);
        mMainHandler.postDelayed(mPagerRunnable, 1000);
    }

    public interface RunnableHandlerListener {
        public void StartRunnable(Object obj);
        public void StopRunnable(Object obj);
    }

    /**
     * One tick of the loop. Starting from a count of 0, the ticks at 1 to 6 seconds raise it to 6.
     * The tick at 7 seconds sees 6 > 5, moves the page, resets to 0 and counts up to 1, so later
     * page changes come every 6 seconds.
     */
    class PagerRunnable implements Runnable {
        Object holder;

        public PagerRunnable() {

        }

        public void setHolder(Object holder) {
            // A null holder keeps the previous one, so the loop continues to advance the last
            // known banner.
            if (holder!=null) {
                this.holder = holder;
            }
        }

        @Override
        public void run() {
            if (AutoDelayCnt>5) {
                // UI 변경은 메인 쓰레드에서 처리
                mAct.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            if (holder instanceof MainADPagerPauseHolder) {
                                MainADPagerPauseHolder holderVo = (MainADPagerPauseHolder) holder;
                                if (holderVo!=null && holderVo.vp_main_ad_page!=null && holderVo.mAdAdapter!=null) {
                                    // Moves to the next page with smooth scrolling, then refreshes
                                    // the banner adapter. Any exception here is caught and
                                    // dropped, and the tick goes on to repost itself.
                                    holderVo.vp_main_ad_page.setCurrentItem(holderVo.vp_main_ad_page.getCurrentItem() + 1, true);
                                    holderVo.mAdAdapter.notifyDataSetChanged();
                                }
                            }
                        } catch (Exception e) {
                        }
                    }
                });

                AutoDelayCnt = 0;
            }

            AutoDelayCnt++;

            // Reposts only while the loop is running. After DestroyMainAdPageHandler both fields
            // are null, so the loop ends here.
            if (mMainHandler!=null && mPagerRunnable!=null) {
                mMainHandler.postDelayed(mPagerRunnable, 1000);
            }
        }
    }

    /**
     * Lets callers move the countdown. Setting it to 0 pushes the next page change to the seventh
     * tick after this call.
     */
    public void setAutoDelayCnt(int autoDelayCnt) {
        AutoDelayCnt = autoDelayCnt;
    }
}
