/*
 * Holds the screen logic shared by list activities: a grid RecyclerView fed by a
 * ListCommonPresenter, a pull-to-refresh layout, a loading dialog, a floating header, a go-to-top
 * button, a floating banner, a slide-up options sheet and several bottom views. setContentView
 * builds every view, listener and animation, and it reads the presenter that onCreate creates, so
 * subclasses must call it after super.onCreate. The presenter pushes changes back through the
 * OnListCommonPresenterListener callbacks, which replace the adapter's data and refresh the views.
 * The scroll listener keeps a running scroll position in the presenter. That position decides
 * whether the toolbar, top button, banner and floating header are shown. Back presses and taps on
 * the dim background close the open overlays one at a time, in a fixed order.
 */
package com.minovo.android.extend.activity;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Rect;
import android.os.Bundle;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.TranslateAnimation;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.interpolator.view.animation.LinearOutSlowInInterpolator;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.minovo.android.AppLog;
import com.minovo.android.R;
import com.minovo.android.act.main.LoginActivity;
import com.minovo.android.act.main.LpActivity;
import com.minovo.android.adapter.LpAdapter;
import com.minovo.android.browser.utils.TokenManager;
import com.minovo.android.util.CommonWebView;
import com.minovo.android.util.Cons;
import com.minovo.android.util.GlideUtil;
import com.minovo.android.util.LoadingDialog;
import com.minovo.android.util.Utils;
import com.minovo.android.util.ZzimListData;
import com.minovo.android.util.category.CategoryItem;
import com.minovo.android.util.pelvator.ListCommonPresenter;
import com.minovo.android.util.pelvator.OnListCommonPresenterListener;
import com.minovo.android.util.retrofit.ApiHelper;
import com.minovo.android.util.retrofit.RxJava2ApiCallBack;
import com.minovo.android.util.retrofit.RxJava2ApiCallHelper;
import com.minovo.android.util.retrofit.interfaces.MinovoApiService;
import com.minovo.android.util.viewoffset.RecyclerViewOffsetHelper;
import com.minovo.android.views.DefaultBottomView;
import com.minovo.android.views.ListToolbarView;
import com.minovo.android.views.MyAlarmToast;
import com.minovo.android.views.MyAlarmView;
import com.minovo.android.views.holder.PelvaTorGridLayoutManager;
import com.minovo.android.views.holder.pelvator.BrandOfMonthPopView;
import com.minovo.android.views.holder.pelvator.LpBravatecHeaderHolder;
import com.minovo.android.views.bravatec.defaulttype.MinovoBravaTecDefaultView;
import com.minovo.android.views.bravatec.prod.LpProdModelBottomView;
import com.minovo.android.vo.ADGoodsVo;
import com.minovo.android.model.response.AlarmData;
import com.minovo.android.vo.pelvator.BrandStoreList;
import com.minovo.android.vo.pelvator.Cpc11DataVo;
import com.minovo.android.vo.pelvator.CpcADShoppingListDataVo;
import com.minovo.android.vo.pelvator.CpcArrDataVo;
import com.minovo.android.vo.pelvator.CpcDataVo;
import com.minovo.android.vo.pelvator.GoogleAdsVo;
import com.minovo.android.vo.pelvator.ListSpecVo;
import com.minovo.android.vo.pelvator.LpCMBannerVo;
import com.minovo.android.vo.pelvator.LpListHeaderVo;
import com.minovo.android.vo.pelvator.LpListOptionSelectVo;
import com.minovo.android.vo.pelvator.LpPageVo;
import com.minovo.android.vo.pelvator.PelvaTorListVo;
import com.minovo.android.vo.pelvator.NaverPowerVo;
import com.minovo.android.vo.pelvator.ProdData;
import com.minovo.android.vo.pelvator.SuperTop;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import io.reactivex.Observable;

import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * Subclasses supply the layout. It must contain the ids that setContentView uses directly, such as
 * recyclerView, swipe_layout, wrap_top_btn, iv_common_banner, frame_bottom_sheet and toobarview.
 * frame_float_sort_bravatec and default_smartfinderview are optional.
 */
public abstract class BaseListActivity extends BaseActivity
        implements View.OnClickListener, SwipeRefreshLayout.OnRefreshListener, OnListCommonPresenterListener {

    public ListCommonPresenter mPresenter;
    public CardView CMBannerFrame;
    public FrameLayout frame_bottom_sheet_bg;
    public LinearLayout frame_bottom_sheet;
    public ImageView CMBanner;
    protected SwipeRefreshLayout mSwipeRefreshLayout;
    protected RecyclerView mRecyclerView;
    protected PelvaTorGridLayoutManager lManager;
    public BrandOfMonthPopView mBrandOfMonthPopup;
    public LpAdapter mAdapter;
    public LoadingDialog mLoading;
    protected ImageView ivTopButton;
    /**
     * Top button slides, built in setContentView from getUpAnimation and getDownAnimation; their
     * end listeners set the button's bottom margin.
     */
    TranslateAnimation aniTopButtonUp;
    TranslateAnimation aniTopButtonDown;
    public LpBravatecHeaderHolder mLpBravatecHeaderFloatHolder = null;
    /**
     * Static, so one flag is shared by every instance of every subclass. The scroll listener sets
     * it to true while the floating header is shown and to false when it hides the header.
     */
    public static boolean isVisibleLpBravatecHeader = false;
    public DefaultBottomView mBravaTecBottomViewHolder;
    public LpProdModelBottomView mLpProdModelBottomView;
    public MinovoBravaTecDefaultView mBravatecDefaultView;
    public ConstraintLayout list_gnb_view = null;
    /**
     * Set by initBaseListAlarm when the fetched alarm should be shown. Upward scrolls re-show
     * my_alarm_view only while this is true, and onResume clears it when no user is logged in.
     */
    public boolean isShowMyAlarm=false;
    /**
     * Pending offsets that setContentView applies to viewOffsetHelper once and then resets to
     * zero, so each one is used only a single time.
     */
    private int tempTopBottomOffset = 0;
    private int tempLeftRightOffset = 0;
    public LinearLayout frameZzimAlert;
    /**
     * Phase of the toolbar slide, one of the four constants below. The animation listeners move it
     * from UPING to UP and from DOWNNING to DOWN. The scroll listener starts a hide only from UP
     * and a show only from DOWN, so a slide already in progress is never restarted.
     */
    int BottomAniState;
    final int BOTTOMANI_UPING = 0;
    final int BOTTOMANI_UP = 1;
    final int BOTTOMANI_DOWNNING = 2;
    final int BOTTOMANI_DOWN = 3;
    /**
     * Scroll position in pixels taken when a scroll gesture changes state or a toolbar slide
     * starts. The toolbar toggles only after the position moves more than 80 px away from this
     * baseline.
     */
    int BottomMoveSize;
    /**
     * Same four-state phase for the options sheet. It starts at DOWN, and hideBottomSheet acts
     * only in UP or UPING.
     */
    int BottomSheetAniState;
    TranslateAnimation aniBottomSheetUp;
    TranslateAnimation aniBottomSheetDown;
    AlphaAnimation aniBottomSheetBGShow;
    AlphaAnimation aniBottomSheetBGHide;
    TranslateAnimation aniBottomNavigationUp;
    TranslateAnimation aniBottomNavigationDown;
    ListToolbarView mListToolBarView;
    Animation animFadein;
    MyAlarmView my_alarm_view;
    /**
     * Arguments of the last showBottomSheetToAnimation call. They are kept so the slide-up end
     * listener can pass the style and custom spec to the presenter once the animation ends.
     */
    ListSpecVo.Custom mBottomSheetMenuCustomSpec;
    CategoryItem.CategoryVo mBottomSheetMenuLpCategory;
    int mBottomSheetMenuStyle;
    /**
     * Vertical shift in pixels applied to list_gnb_view while the floating header is visible; it
     * stays between minus 56 dp and zero, and bottomOffset copies it for the floating header's
     * translation.
     */
    int headerOffset = 0;
    int bottomOffset = 0;
    private RecyclerViewOffsetHelper viewOffsetHelper;
    /**
     * The callback for this launcher is registered in setContentView. It uses the returned Intent
     * to update the Zzim flag of a matching list row.
     */
    public ActivityResultLauncher<Intent> browserActivityResultLauncher;

    /**
     * Minimum gap in milliseconds between accepted calls that open the related-product list.
     * mLastClickTime holds the uptime of the last call that carried an item, whether it was
     * accepted or rejected.
     */
    private static final long MIN_CLICK_INTERVAL = 500;
    private long mLastClickTime = 0;

    /**
     * Besides inflating the layout, sets up every view reference, listener and animation this
     * class uses. The float header, default view, adapter and presenter link are all given
     * mPresenter here, so onCreate must already have created it.
     */
    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);

        mLoading = new LoadingDialog(this);
        // Cancelling the loading dialog finishes the whole activity, not just the dialog.
        mLoading.setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog) {
                BaseListActivity.this.finish();
            }
        });


        // Layouts without frame_float_sort_bravatec leave mLpBravatecHeaderFloatHolder null;
        // setFloatHolderBind and the scroll visibility loop check for that.
        if(findViewById(R.id.frame_float_sort_bravatec)!=null){
            mLpBravatecHeaderFloatHolder = new LpBravatecHeaderHolder(mPresenter, findViewById(R.id.frame_float_sort_bravatec));
        }
        mBravatecDefaultView = findViewById(R.id.default_smartfinderview);
        if(mBravatecDefaultView!=null){
            mBravatecDefaultView.setPresenter(mPresenter);
        }

        frameZzimAlert = findViewById(R.id.frame_zzim_alert);
        CMBannerFrame = findViewById(R.id.frame_common_banner);
        CMBanner = findViewById(R.id.iv_common_banner);
        CMBanner.setOnClickListener(this);
        // The banner starts hidden. Later show calls take effect only once its image has loaded,
        // as enforced by setCmBannerVisible.
        setCmBannerVisible(View.GONE);

        ivTopButton = findViewById(R.id.wrap_top_btn);
        ivTopButton.setOnClickListener(this);

        mBrandOfMonthPopup = findViewById(R.id.ll_brand_ads_popup);
        mSwipeRefreshLayout = findViewById(R.id.swipe_layout);
        mSwipeRefreshLayout.setColorSchemeResources(R.color.tab_select);
        mSwipeRefreshLayout.setOnRefreshListener(this);
        // Hidden until the first data arrives; OnAdapterFirstAllDataChange and
        // OnAdapterAddDataChange make it visible.
        mSwipeRefreshLayout.setVisibility(View.GONE);

        // Created only when a subclass has not already set one, so a subclass may supply its own
        // manager. The default span count is the best_grid_num integer resource.
        if (lManager == null) {
            lManager = new PelvaTorGridLayoutManager(this, getResources().getInteger(R.integer.best_grid_num));
        }

        mRecyclerView = findViewById(R.id.recyclerView);
        mRecyclerView.setLayoutManager(lManager);
        // Keeps up to 20 off-screen item views so rows scrolled back into view can be reused
        // without binding them again.
        mRecyclerView.setItemViewCacheSize(20);
        mRecyclerView.setDrawingCacheEnabled(true);
        mRecyclerView.setDrawingCacheQuality(View.DRAWING_CACHE_QUALITY_HIGH);


        // Same rule as the layout manager: a subclass may set the adapter before this runs.
        if (mAdapter == null) {
            mAdapter = new LpAdapter(this, mPresenter);
        }
        // Stable ids together with a null item animator make row changes redraw in place without
        // change animations. setHasStableIds is not allowed once an adapter has observers, which
        // is why it comes before setAdapter.
        mAdapter.setHasStableIds(true);
        mRecyclerView.setItemAnimator(null);
        mRecyclerView.setAdapter(mAdapter);
        // Removes the first existing decoration so that calling this again does not stack a second
        // SpacesItemDecoration and double the spacing.
        if (mRecyclerView.getItemDecorationCount() > 0) {
            mRecyclerView.removeItemDecorationAt(0);
        }
        mRecyclerView.addItemDecoration(new SpacesItemDecoration());
        if (viewOffsetHelper == null) {
            viewOffsetHelper = new RecyclerViewOffsetHelper(mRecyclerView);
        }
        viewOffsetHelper.onViewLayout();
        viewOffsetHelper.applyOffsets();
        if (tempTopBottomOffset != 0) {
            viewOffsetHelper.setTopAndBottomOffset(tempTopBottomOffset);
            tempTopBottomOffset = 0;
        }
        if (tempLeftRightOffset != 0) {
            viewOffsetHelper.setLeftAndRightOffset(tempLeftRightOffset);
            tempLeftRightOffset = 0;
        }

        // Gives the adapter to the presenter, so changes the presenter makes reach the same
        // adapter that the RecyclerView shows.
        mPresenter.setmAdapter(mAdapter);
        my_alarm_view = findViewById(R.id.my_alarm_view);
        // Span sizes come from getSpanValue, so every item is either one column wide or a full
        // row.
        lManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                return getSpanValue(position);
            }

            @Override
            public int getSpanIndex(int position, int spanCount) {
                return super.getSpanIndex(position, spanCount);
            }

        });
        // The toolbar starts shown with a zero baseline. This matches the UP state the scroll
        // listener needs before it can hide the toolbar.
        BottomMoveSize = 0;
        BottomAniState = BOTTOMANI_UP;
        mListToolBarView = findViewById(R.id.toobarview);
        mRecyclerView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {

                // Any touch on the list closes the brand-of-month popup while its init view is
                // showing. Returning false lets the RecyclerView still treat the touch as a scroll
                // or click.
                if(mBrandOfMonthPopup != null && mBrandOfMonthPopup.getVisibility() == View.VISIBLE && mBrandOfMonthPopup.getRl_brand_of_month_init().getVisibility() == View.VISIBLE){
                    mBrandOfMonthPopup.setVisibility(View.GONE);
                }
                return false;
            }
        });
        mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // Resets the toolbar baseline whenever the scroll state changes, so the 80 px
                // threshold is measured from the start of each drag or fling.
                BottomMoveSize = mPresenter.getScrollY();
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                // The presenter's scroll position is a running sum of every dy reported here. Code
                // that jumps the list, such as the top button in onClick, sets it back to 0
                // itself.
                mPresenter.setScrollY(mPresenter.getScrollY() + dy);
                // At the very top, the button hides with its bottom margin restored to 56 dp, the
                // banner may reappear, and a toolbar that is not fully up slides back.
                if (mPresenter.getScrollY() == 0) {
                    RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) ivTopButton.getLayoutParams();
                    layoutParams.bottomMargin = Utils.pxFromDp(BaseListActivity.this, 56);
                    ivTopButton.setLayoutParams(layoutParams);
                    ivTopButton.setVisibility(View.GONE);
                    setCmBannerVisible(View.VISIBLE);
                    if (BottomAniState != BOTTOMANI_UP) {
                        mListToolBarView.startAnimation(aniBottomNavigationUp);
                    }
                } else {
                    // Away from the top, the button shows and the banner hides. This happens only
                    // on the first scroll that leaves the top, because the check skips it while
                    // the button is already visible.
                    if (ivTopButton.getVisibility() != View.VISIBLE) {
                        ivTopButton.setVisibility(View.VISIBLE);
                        setCmBannerVisible(View.GONE);
                    }
                }
                // 스크롤시 float 스마트파인더헤더의 visible 제어
                for (int index = 0;index<=lManager.findFirstVisibleItemPosition();index++) {
                    // Positions 0 through the first visible one are scanned, and the floating
                    // header shows as soon as one of them has view type 71007, that is, once that
                    // item has reached or passed the top. Otherwise each pass hides it. For
                    // example, with the 71007 item at position 3 and the first visible position at
                    // 2, the loop hides the header three times and never shows it.
                    if (mAdapter.getItemViewType(index) == 71007) {
                        if(mLpBravatecHeaderFloatHolder!=null) {
                            ((LpBravatecHeaderHolder)mLpBravatecHeaderFloatHolder).itemView.setVisibility(View.VISIBLE);
                            isVisibleLpBravatecHeader = true;
                        }
                        break;
                    }else{
                        if(mLpBravatecHeaderFloatHolder!=null) {
                            ((LpBravatecHeaderHolder)mLpBravatecHeaderFloatHolder).itemView.setVisibility(View.INVISIBLE);
                            isVisibleLpBravatecHeader = false;
                        }
                    }
                }

                // Largest shift of the top bar: 56 dp, which is 168 px at 3x density.
                int defaultDistance = Utils.pxFromDp(mContext, 56);
                // While the floating header is visible, list_gnb_view and the header move together
                // by headerOffset, kept between minus 56 dp and 0. With a 168 px limit: starting
                // at -100, dy 30 gives -130, then dy 50 gives -180 clamped to -168, then dy -20
                // gives -148. Once the header is hidden, both snap back to 0.
                if (list_gnb_view != null) {
                    if(((LpBravatecHeaderHolder)mLpBravatecHeaderFloatHolder).itemView.getVisibility() == View.VISIBLE) {

                        if(Math.abs(headerOffset)<=defaultDistance) {
                            // Scrolling up adds |dy| so the bar slides back in. The result is
                            // clamped to the 56 dp magnitude and then capped at 0, so the bar
                            // never moves below its resting place.
                            if (dy < 0) {//up

                                headerOffset += Math.abs(dy);
                                int overOffset = Math.abs(headerOffset);
                                overOffset = Math.min(overOffset, defaultDistance);

                                if (headerOffset < 0) {
                                    headerOffset = overOffset * -1;
                                } else {
                                    headerOffset = overOffset;
                                }
                                if (headerOffset > 0) {
                                    headerOffset = 0;
                                }
                                bottomOffset = headerOffset;
                                list_gnb_view.setY(headerOffset);
                                ((LpBravatecHeaderHolder) mLpBravatecHeaderFloatHolder).itemView.setTranslationY(bottomOffset);
                            } else {
                                // Scrolling down, or a call with dy of 0, subtracts dy so the bar
                                // slides up and out. The clamp keeps it at most 56 dp above its
                                // resting place.
                                headerOffset += (-dy);
                                int overOffset = Math.abs(headerOffset);
                                overOffset = Math.min(overOffset, defaultDistance);

                                if (headerOffset < 0) {
                                    headerOffset = overOffset * -1;
                                } else {
                                    headerOffset = overOffset;
                                }
                                bottomOffset = headerOffset;
                                list_gnb_view.setY(headerOffset);
                                ((LpBravatecHeaderHolder) mLpBravatecHeaderFloatHolder).itemView.setTranslationY(bottomOffset);
                            }
                        }
                    }else{
                        headerOffset = 0;
                        list_gnb_view.setY(0);
                        ((LpBravatecHeaderHolder) mLpBravatecHeaderFloatHolder).itemView.setTranslationY(0);
                    }
                }

                // The toolbar hides only from the fully shown state, and only after more than 80
                // px of downward scrolling since the baseline. For example, with a baseline of
                // 400, reaching 481 starts the slide and moves the baseline to 481. The alarm view
                // hides with it, and a visible top button slides down.
                if (dy > 0) {

                    if (BottomAniState == BOTTOMANI_UP) {
                        int scrollPosition = mPresenter.getScrollY() - BottomMoveSize;
                        if (Math.abs(scrollPosition) > 80) {
                            BottomMoveSize = mPresenter.getScrollY();
                            mListToolBarView.startAnimation(aniBottomNavigationDown);
                            if(my_alarm_view.getVisibility() == View.VISIBLE){
                                my_alarm_view.setVisibility(View.GONE);
                            }
                            if(ivTopButton.getVisibility()==View.VISIBLE){
                                ivTopButton.startAnimation(aniTopButtonDown);
                            }

                        }
                    }
                } else if (dy < 0) {
                    // The reverse case: from the fully hidden state, more than 80 px of upward
                    // scrolling slides the toolbar back. The alarm reappears only if isShowMyAlarm
                    // is set, and a visible top button gets its 56 dp margin back before it slides
                    // up.
                    if (BottomAniState == BOTTOMANI_DOWN) {
                        int scrollPosition = mPresenter.getScrollY() - BottomMoveSize;
                        if (Math.abs(scrollPosition) > 80) {
                            BottomMoveSize = mPresenter.getScrollY();
                            mListToolBarView.startAnimation(aniBottomNavigationUp);
                            if(isShowMyAlarm) {
                                my_alarm_view.setVisibility(View.VISIBLE);
                            }
                            if(ivTopButton.getVisibility()==View.VISIBLE){
                                RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) ivTopButton.getLayoutParams();
                                layoutParams.bottomMargin = Utils.pxFromDp(BaseListActivity.this, 56);
                                ivTopButton.setLayoutParams(layoutParams);
                                ivTopButton.startAnimation(aniTopButtonUp);
                            }
                        }
                    }
                }
                super.onScrolled(recyclerView, dx, dy);
            }
        });

        // These listeners keep BottomAniState in step with the slide. They set the toolbar GONE
        // only after it has fully slid down.
        aniBottomNavigationUp = getUpAnimation(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
                BottomAniState = BOTTOMANI_UPING;
                mListToolBarView.setVisibility(View.VISIBLE);
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                BottomAniState = BOTTOMANI_UP;
                mListToolBarView.setVisibility(View.VISIBLE);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });

        aniBottomNavigationDown = getDownAnimation(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
                BottomAniState = BOTTOMANI_DOWNNING;
                mListToolBarView.setVisibility(View.VISIBLE);
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                BottomAniState = BOTTOMANI_DOWN;
                mListToolBarView.setVisibility(View.GONE);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });

        // After the top button slides, its bottom margin is set to 56 dp when it moved up and to 0
        // when it moved down. So it sits above the toolbar only while the toolbar is shown.
        aniTopButtonUp = getUpAnimation(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) ivTopButton.getLayoutParams();
                layoutParams.bottomMargin = Utils.pxFromDp(BaseListActivity.this, 56);
                ivTopButton.setLayoutParams(layoutParams);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
        aniTopButtonDown = getDownAnimation(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) ivTopButton.getLayoutParams();
                layoutParams.bottomMargin = Utils.pxFromDp(BaseListActivity.this, 0);
                ivTopButton.setLayoutParams(layoutParams);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });

        //bottom sheet 셋팅
        BottomSheetAniState = BOTTOMANI_DOWN;
        // The sheet and its dim background start GONE, matching the DOWN state set just above.
        frame_bottom_sheet = findViewById(R.id.frame_bottom_sheet);
        frame_bottom_sheet.setVisibility(View.GONE);
        frame_bottom_sheet_bg = findViewById(R.id.frame_bottom_sheet_bg);
        frame_bottom_sheet_bg.setVisibility(View.GONE);
        frame_bottom_sheet_bg.setOnClickListener(this);

        // Slides the sheet up from Cons.MAIN_SCREEN_HEIGHT pixels below its place over 300 ms. The
        // fill flags hold the first frame before the start and the last frame after the end, so
        // the sheet neither flashes in place nor jumps back.
        aniBottomSheetUp = new TranslateAnimation(
                Animation.RELATIVE_TO_SELF, 0,
                Animation.RELATIVE_TO_SELF, 0,
                Animation.ABSOLUTE, Cons.MAIN_SCREEN_HEIGHT,
                Animation.ABSOLUTE, 0);
        aniBottomSheetUp.setDuration(300);
        aniBottomSheetUp.setFillAfter(true);
        aniBottomSheetUp.setFillBefore(true);
        aniBottomSheetUp.setFillEnabled(true);
        aniBottomSheetUp.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
                Utils.Print("onScrolled onAnimationStart aniUp");
                BottomSheetAniState = BOTTOMANI_UPING;
                frame_bottom_sheet.setVisibility(View.VISIBLE);
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                Utils.Print("onScrolled onAnimationEnd aniUp");
                BottomSheetAniState = BOTTOMANI_UP;
                frame_bottom_sheet.setVisibility(View.VISIBLE);
                // The presenter's second step runs only after the slide-up ends. It uses the style
                // and spec that showBottomSheetToAnimation stored.
                mPresenter.showBottomSheetSetTyleAniEnd(mBottomSheetMenuStyle,mBottomSheetMenuCustomSpec);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
                Utils.Print("onScrolled onAnimationRepeat ");
            }
        });

        aniBottomSheetDown = new TranslateAnimation(
                Animation.RELATIVE_TO_SELF, 0,
                Animation.RELATIVE_TO_SELF, 0,
                Animation.ABSOLUTE, 0,
                Animation.ABSOLUTE, Cons.MAIN_SCREEN_HEIGHT);
        aniBottomSheetDown.setDuration(300);
        aniBottomSheetDown.setFillAfter(true);
        aniBottomSheetDown.setFillBefore(true);
        aniBottomSheetDown.setFillEnabled(true);
        aniBottomSheetDown.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
                Utils.Print("onScrolled onAnimationStart aniDown");
                BottomSheetAniState = BOTTOMANI_DOWNNING;
                frame_bottom_sheet.setVisibility(View.VISIBLE);
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                Utils.Print("onScrolled onAnimationEnd aniDown");
                BottomSheetAniState = BOTTOMANI_DOWN;
                // At the end of the slide down the sheet's content frame is emptied, so the next
                // sheet starts with no leftover views.
                getFrame_bottom_sheet_Canvas().removeAllViews();
                frame_bottom_sheet.setVisibility(View.GONE);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
                Utils.Print("onAnimationRepeat ");
            }
        });


        // The dim background fades in and out over the same 300 ms as the sheet. The hide listener
        // keeps it visible during the fade and sets it GONE only at the end.
        aniBottomSheetBGShow = new AlphaAnimation(0,1);
        aniBottomSheetBGShow.setDuration(300);
        aniBottomSheetBGShow.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
                frame_bottom_sheet_bg.setVisibility(View.VISIBLE);
            }

            @Override
            public void onAnimationEnd(Animation animation) {

            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });

        aniBottomSheetBGHide = new AlphaAnimation(1,0);
        aniBottomSheetBGHide.setDuration(300);
        aniBottomSheetBGHide.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
                frame_bottom_sheet_bg.setVisibility(View.VISIBLE);
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                frame_bottom_sheet_bg.setVisibility(View.GONE);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });

        animFadein = AnimationUtils.loadAnimation(this,R.anim.activity_fade_in);

        // Handles results from screens launched through setBrowserActivityResultLauncher. Only
        // data with an ACTIVITY_KEY extra equal to VIPACTIVITY and a non-empty modelNo changes
        // anything.
        browserActivityResultLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), result -> {

            AppLog.e("onActivityReslut  getResultCode"+result.getResultCode()+" : "+result.getData());
            if (result.getData() != null) {
                if(result.getData().getStringExtra("ACTIVITY_KEY")!=null) {

                    String ref = result.getData().getStringExtra("ACTIVITY_KEY");
                    boolean isZzim = result.getData().getBooleanExtra("isZzim",false);
                    String modelno = result.getData().getStringExtra("modelNo");

                    // The modelNo marker chooses which field to compare: G: uses strModelNo (type
                    // 0), P: uses strPlNo (type 1), M: uses strMakeshopID (type 2). For example,
                    // P:1234 becomes 1234 with type 1. A value with none of the markers keeps type
                    // 0 and is compared unchanged. contains and replace match the marker anywhere
                    // in the string.
                    int modeltype = 0;

                    if (modelno.contains("G:")) {
                        modelno = modelno.replace("G:", "");
                        modeltype = 0;
                    }else if (modelno.contains("P:")) {
                        modelno = modelno.replace("P:", "");
                        modeltype = 1;
                    }else if (modelno.contains("M:")) {
                        modelno = modelno.replace("M:", "");
                        modeltype = 2;
                    }

                    if ("VIPACTIVITY".equals(ref) && !modelno.isEmpty()) {
                        // 현재 화면 리스트에서 찾아서 업데이트한다.

                        try {
                            // Only the first matching PelvaTorListVo is updated, and only that row
                            // is redrawn. An exception during the scan is printed and the list is
                            // left as it was.
                            if (mAdapter.data.size() > 0) {

                                for (int i = 0; i < mAdapter.data.size(); i++) {
                                    if (mAdapter.data.get(i) instanceof PelvaTorListVo) {
                                        if(modeltype==0) {
                                            if (((PelvaTorListVo) (mAdapter.data.get(i))).strModelNo.equals(modelno)) {
                                                // 변경된 찜설정
                                                ((PelvaTorListVo) (mAdapter.data.get(i))).setFZzim(isZzim);
                                                mAdapter.notifyItemChanged(i);
                                                break;
                                            }
                                        }else if(modeltype==1) {
                                            // 변경된 찜설정
                                            if (((PelvaTorListVo) (mAdapter.data.get(i))).strPlNo.equals(modelno)) {
                                                ((PelvaTorListVo) (mAdapter.data.get(i))).setFZzim(isZzim);
                                                mAdapter.notifyItemChanged(i);
                                                break;
                                            }
                                        }else if(modeltype==2) {
                                            // 변경된 찜설정
                                            if (((PelvaTorListVo) (mAdapter.data.get(i))).strMakeshopID.equals(modelno)) {
                                                ((PelvaTorListVo) (mAdapter.data.get(i))).setFZzim(isZzim);
                                                mAdapter.notifyItemChanged(i);
                                                break;
                                            }
                                        }
                                    }
                                }
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }
            }
        });

    }

    /**
     * Fetches alarm data over HTTPS with the current token, the default pd value, the platform aos
     * and the app version, and uses only the first entry. That entry is shown when
     * MyAlarmToast.dataCompareMNO accepts it against the shared preferences, and its mNo is then
     * stored under a key ending in this screen's class name. An empty result, a failed call or an
     * exception while building the call hides the alarm view.
     */
    public void initBaseListAlarm(){
        try {
            Observable<List<AlarmData>> observable = ApiHelper.getInstance(this).getServiceHttps(MinovoApiService.class,true).getMyAlarmToast(
                                                        Utils.getTokenValue(this), //t1
                                                        Utils.getDefaultPD(this),
                                                        "aos",
                                                        getVer());
            mCompositeDisposableHelper.add(RxJava2ApiCallHelper.call(observable, new RxJava2ApiCallBack<List<AlarmData>>() {
                @Override
                public void onSuccess(List<AlarmData> data) {
                    if( data != null && !data.isEmpty()) {
                        isShowMyAlarm = MyAlarmToast.Companion.dataCompareMNO(data.get(0), mShared, BaseListActivity.this);
                        if (isShowMyAlarm) {
                            my_alarm_view.setData(BaseListActivity.this, BaseListActivity.this, data.get(0));
                            my_alarm_view.setVisibility(View.VISIBLE);
                            mShared.setValueFast("minovo_alarm_activity_"+getClassName(), data.get(0).getMNo());
                        }
                    } else {
                        my_alarm_view.setVisibility(View.GONE);
                    }
                }

                @Override
                public void onFailed(Throwable t) {
                    my_alarm_view.setVisibility(View.GONE);
                }
            }));

        }catch (Exception e){
            my_alarm_view.setVisibility(View.GONE);
        }
    }

    public void readGone() {
        my_alarm_view.setVisibility(View.GONE);
    }

    /**
     * Returns the number of columns an item spans. List type 1 makes every item a full row.
     * Otherwise only the listed view types take one column and every other type takes a full row.
     * For example, with best_grid_num of 2, two type 50008 items share a row, while any other type
     * fills one.
     */
    private int getSpanValue(int position) {

        if (mPresenter.getListType() == 1) {
            return getResources().getInteger(R.integer.best_grid_num);
        } else {
            switch (mAdapter.getItemViewType(position)) {
                case 50008:
                case 51008:
                case 51009:
                case 54011:
                case 57000:
                case 60008:
                case 61008:
                case 71009:
                    return 1;
                default:
                    return getResources().getInteger(R.integer.best_grid_num);
            }
        }
    }

    /**
     * Spaces the product grid. Adapter positions are used as indexes into the presenter's
     * getmSendData list, so that list must hold the same items in the same order as the adapter.
     * One-column items also get 2 px side margins written into their layout params.
     */
    protected class SpacesItemDecoration extends RecyclerView.ItemDecoration {
        public SpacesItemDecoration() {

        }

        @Override
        public void getItemOffsets(Rect outRect, final View view, RecyclerView parent, RecyclerView.State state) {
            GridLayoutManager.LayoutParams lp = null;
            final int pos = parent.getChildLayoutPosition(view);
            int spanType = getSpanValue(pos);
            int gridCount = getResources().getInteger(R.integer.best_grid_num);
            if (spanType == 1) {
                // The column is read from the layout params of a bound holder. When no holder is
                // found for the position, spanIndex stays -1 and no offsets or margins are set.
                RecyclerView.ViewHolder holder = parent.findViewHolderForAdapterPosition(pos);
                if (holder == null) {
                    holder = parent.findViewHolderForItemId(pos);
                }

                int spanIndex = -1;
                if (holder != null) {
                    lp = (GridLayoutManager.LayoutParams) holder.itemView.getLayoutParams();
                    spanIndex = lp.getSpanIndex();
                }

                if (spanIndex != -1) {
                    // Column 0 gets a 2 px right margin. For its bottom it looks one item ahead
                    // when the next item is not a list item, as when a row ends early, and a full
                    // row ahead otherwise.
                    if (spanIndex == 0) {
                        if (lp != null) {
                            lp.rightMargin = 2;
                        }
                        if (pos + 1 < mPresenter.getmSendData().size() && !(mPresenter.getmSendData().get(pos + 1) instanceof PelvaTorListVo)) {
                            outRect.top = topChange(outRect, pos, 0);
                            outRect.bottom = bottomChange(outRect, pos, 1);
                        } else {
                            outRect.top = topChange(outRect, pos, 0);
                            outRect.bottom = bottomChange(outRect, pos, getResources().getInteger(R.integer.best_grid_num));
                        }
                    } else if (spanIndex == getResources().getInteger(R.integer.best_grid_num) - 1) {
                        // The last column gets a 2 px left margin. For its top it looks back a
                        // full row, and for its bottom one item ahead.
                        if (lp != null)
                            lp.leftMargin = 2;

                        outRect.top = topChange(outRect, pos, getResources().getInteger(R.integer.best_grid_num) - 1);
                        outRect.bottom = bottomChange(outRect, pos, 1);
                    } else {//가운데
                        // Middle columns get 2 px on both sides, and only span indexes 1 and 2 get
                        // top and bottom values here. The offsets are chosen so every cell of a
                        // row checks the same neighbours. For example, with four columns, column 1
                        // at position 9 looks back to 7 and ahead to 12, just as column 0 at
                        // position 8 does.
                        if (lp != null) {
                            lp.rightMargin = 2;
                            lp.leftMargin = 2;
                        }
                        if (spanIndex == 1) {
                            outRect.top = topChange(outRect, pos, 1);
                            outRect.bottom = bottomChange(outRect, pos, getResources().getInteger(R.integer.best_grid_num) - 1);

                        } else if (spanIndex == 2) {
                            outRect.top = topChange(outRect, pos, 2);
                            outRect.bottom = bottomChange(outRect, pos, getResources().getInteger(R.integer.best_grid_num) - 2);
                        }
                    }
                    // The changed margins are written back to the holder's layout params during
                    // the offset pass.
                    if (holder != null) {
                        if (lp != null)
                            holder.itemView.setLayoutParams(lp);
                    }

                }

            } else {
                // For full-width items, a list item at position 2 or later whose previous item is
                // not a list item gets the normal card spacing on top. An LpPageVo followed by a
                // CpcDataVo gets the small spacing below it, and one followed by a PowerlinkAds
                // item gets the normal spacing below it.
                int verticalSpacing = (int) getResources().getDimension(R.dimen.pelvator_card_spage_margin);
                if (mPresenter.getmSendData().size() > 0 && mPresenter.getmSendData().size() > pos) {
                    if (mPresenter.getmSendData().get(pos) instanceof PelvaTorListVo) {
                        if (pos > 0) {
                            if (pos - 1 > 0 && !(mPresenter.getmSendData().get(pos - 1) instanceof PelvaTorListVo)) {
                                outRect.top = verticalSpacing;
                            }
                        }
                    }else{
                        if (pos + 1 < mPresenter.getmSendData().size()) {
                            if( mPresenter.getmSendData().get(pos) instanceof LpPageVo) {
                                RecyclerView.ViewHolder holder = parent.findViewHolderForAdapterPosition(pos);
                                if (holder == null) {
                                    holder = parent.findViewHolderForItemId(pos);
                                }
                                GridLayoutManager.LayoutParams lps = null;
                                if (holder != null) {
                                    lps = (GridLayoutManager.LayoutParams) holder.itemView.getLayoutParams();
                                }

                                if(mPresenter.getmSendData().get(pos + 1) instanceof CpcDataVo){
                                    int con_height = (int)getResources().getDimension(R.dimen.pelvator_card_small_spage_margin);
                                    outRect.bottom = con_height;
                                }else if( mPresenter.getmSendData().get(pos + 1) instanceof NaverPowerVo.NaverPowerLinkVo.PowerlinkAds ){
                                    outRect.bottom = verticalSpacing;
                                }
                            }
                        }
                    }
                }
            }
        }

        /**
         * Returns the top offset for the cell at originalPos in column pos by checking the item
         * pos+1 places back, which is the item just before the cell's row. An option-select or
         * ADGoodsVo neighbour gives one small margin. A SuperTopListVo or the other listed ad
         * item, a header before a cell that is not option-select, or two PowerlinkAds in a row
         * give two. An LpPageVo before a cell that is not PowerlinkAds also gives two. Index 0
         * never counts as a neighbour, and in any other case outRect.top is kept.
         */
        private int topChange(Rect outRect, int originalPos, int pos) {
            int returnTopValue = outRect.top;
            int small_margin = (int) getResources().getDimension(R.dimen.pelvator_card_small_spage_margin);

            if (mPresenter.getmSendData() != null && mPresenter.getmSendData().size() > 0) {
                if (originalPos - (pos + 1) > 0
                        && ((mPresenter.getmSendData().get(originalPos - (pos + 1)) instanceof LpListOptionSelectVo)
                        || (mPresenter.getmSendData().get(originalPos - (pos + 1)) instanceof ADGoodsVo))) {
                    returnTopValue = small_margin;
                } else if ((originalPos - (pos + 1) > 0 && ((mPresenter.getmSendData().get(originalPos - (pos + 1)) instanceof SuperTop.SuperTopListVo) || (mPresenter.getmSendData().get(originalPos - (pos + 1)) instanceof NaverPowerVo.NaverPowerShoppingVo)))
                        || ((originalPos - (pos + 1) > 0 && mPresenter.getmSendData().get(originalPos - (pos + 1)) instanceof LpListHeaderVo) && !(mPresenter.getmSendData().get(originalPos) instanceof LpListOptionSelectVo))
                        || ((originalPos - (pos + 1) > 0 && mPresenter.getmSendData().get(originalPos - (pos + 1)) instanceof NaverPowerVo.NaverPowerLinkVo.PowerlinkAds) && (mPresenter.getmSendData().get(originalPos) instanceof NaverPowerVo.NaverPowerLinkVo.PowerlinkAds))
                        ) {
                    returnTopValue = small_margin + small_margin;
                } else {
                    if (mPresenter.getmSendData().get(originalPos) instanceof NaverPowerVo.NaverPowerLinkVo.PowerlinkAds) {
                        AppLog.e("[POWERLINK]" + mPresenter.getmSendData().get(originalPos - (pos + 1)));
                    } else {
                        if ((originalPos - (pos + 1)) > 0 && (mPresenter.getmSendData().get(originalPos - (pos + 1)) instanceof LpPageVo)) {
                            AppLog.e("[POWERLINK]" + mPresenter.getmSendData().get(originalPos));
                            returnTopValue = small_margin + small_margin;
                        }
                    }
                }
            }
            return returnTopValue;
        }


        /**
         * Returns the bottom offset by checking the item pos places ahead, which is the first item
         * of the next row. Below a list item, an LpPageVo or PowerlinkAds gives two small margins
         * and an ADGoodsVo gives 0. Below a PowerlinkAds item, another PowerlinkAds gives 0 and an
         * ADGoodsVo or the other listed ad type gives two. When that index is past the end,
         * outRect.bottom is kept.
         */
        private int bottomChange(Rect outRect, int originalPos, int pos) {
            int returnValue = outRect.bottom;
            int small_margin = (int) getResources().getDimension(R.dimen.pelvator_card_small_spage_margin);
            if (mPresenter.getmSendData() != null && mPresenter.getmSendData().size() > 0) {
                if (mPresenter.getmSendData().size() > originalPos + pos) {
                    if (mPresenter.getmSendData().get(originalPos) instanceof PelvaTorListVo) {
                        if ((mPresenter.getmSendData().get(originalPos + pos) instanceof LpPageVo)
                                || (mPresenter.getmSendData().get(originalPos + pos) instanceof NaverPowerVo.NaverPowerLinkVo.PowerlinkAds)) {
                            returnValue = small_margin + small_margin;
                        } else if (mPresenter.getmSendData().get(originalPos + pos) instanceof ADGoodsVo) {
                            returnValue = 0;
                        }
                    } else if (mPresenter.getmSendData().get(originalPos) instanceof NaverPowerVo.NaverPowerLinkVo.PowerlinkAds) {
                        if ((mPresenter.getmSendData().get(originalPos + pos) instanceof NaverPowerVo.NaverPowerLinkVo.PowerlinkAds)) {
                            returnValue = 0;
                        } else {
                            if ((mPresenter.getmSendData().get(originalPos + pos) instanceof ADGoodsVo) || (mPresenter.getmSendData().get(originalPos + pos) instanceof GoogleAdsVo)) {
                                returnValue = small_margin + small_margin;
                            }
                        }
                    }
                }
            }
            return returnValue;
        }
    }

    /**
     * Pull-to-refresh: stops the spinner, sets the ZzimListData set flag to false, and asks the
     * presenter to reload the list data.
     */
    @Override
    public void onRefresh() {
        OnLoadingShow(false);
        ZzimListData.getInstance(this).setfSetZzimData(false);
        mPresenter.loadPelvaTorUrlData(false);
    }

    public BaseListActivity() {
        tempPelvatorListvo = null;
    }

    /**
     * The three overloads forward to showBottomSheetToAnimation, with null for the argument they
     * do not take.
     */
    public void showBottomSheet(int style) {
        showBottomSheetToAnimation(style, null, null);
    }

    public void showBottomSheet(int style, CategoryItem.CategoryVo vo) {
        showBottomSheetToAnimation(style, null, vo);
    }

    public void showBottomSheet(int style, ListSpecVo.Custom vo) {
        showBottomSheetToAnimation(style, vo, null);
    }

    /**
     * Stores the request, then lets the presenter prepare the sheet's content. Only when the
     * presenter returns true do the sheet and its dim background become visible and start their
     * 300 ms slide and fade. The background click listener is attached again so a tap there closes
     * the sheet through onClick.
     */
    public void showBottomSheetToAnimation(int style, ListSpecVo.Custom customvo,CategoryItem.CategoryVo categoryvo) {
        mBottomSheetMenuStyle = style;
        mBottomSheetMenuCustomSpec = customvo;
        mBottomSheetMenuLpCategory = categoryvo;
        if (mPresenter.showBottomSheetSetTyle(style,customvo,categoryvo)) {

            frame_bottom_sheet.setVisibility(View.VISIBLE);
            frame_bottom_sheet_bg.setVisibility(View.VISIBLE);

            frame_bottom_sheet.startAnimation(aniBottomSheetUp);
            frame_bottom_sheet_bg.startAnimation(aniBottomSheetBGShow);

            frame_bottom_sheet_bg.setOnClickListener(this);

        }
    }

    @Override
    public void hideBottomSheet() {
        // Starts the slide down only while the sheet is up or rising, so calls made during or
        // after a slide down are ignored. Both views are made visible first so the animation has
        // something to draw, and the end listeners then set them GONE.
        if (BottomSheetAniState == BOTTOMANI_UP || BottomSheetAniState == BOTTOMANI_UPING) {
            frame_bottom_sheet.setVisibility(View.VISIBLE);
            frame_bottom_sheet_bg.setVisibility(View.VISIBLE);

            frame_bottom_sheet.startAnimation(aniBottomSheetDown);
            frame_bottom_sheet_bg.startAnimation(aniBottomSheetBGHide);
        }
    }
    /**
     * Looked up on each call rather than cached; the slide-down end listener empties this frame.
     */
    public FrameLayout getFrame_bottom_sheet_Canvas() {
        return findViewById(R.id.frame_bottom_sheet_view);
    }
    public FrameLayout getFrame_bottom_sheet_bg() {
        return frame_bottom_sheet_bg;
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Created here, before any subclass calls setContentView, which reads it.
        mPresenter = new ListCommonPresenter(this,this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (mPresenter != null && mPresenter.getAdView() != null) {
            mPresenter.getAdView().resume();
        }

        if(my_alarm_view!=null){
            if(!mShared.getIDValue().isEmpty()&& TokenManager.getInstance(this).isLogin()){
                if(my_alarm_view.getVisibility() == View.VISIBLE){
                    my_alarm_view.setVisibility(View.GONE);
                }
                initBaseListAlarm();

                if(!mShared.getIDValue().equals(MyAlarmToast.Companion.getId())){
                    MyAlarmToast.Companion.setId(mShared.getIDValue());
                }
            }else{
                if(my_alarm_view!=null){
                    my_alarm_view.setVisibility(View.GONE);
                }
                isShowMyAlarm = false;
            }
        }
    }

    public int getURLTYPE() {
        return mPresenter.getURLTYPE();
    }

    public int getListType() {
        return mPresenter.getListType();
    }

    @Override
    public void onBackPressed() {

        if (frame_bottom_sheet.getVisibility() == View.VISIBLE) {
            hideBottomSheet();
        } else if( mBravaTecBottomViewHolder!=null &&
                (mBravaTecBottomViewHolder.getBottomAniState() == DefaultBottomView.BOTTOMANI_UP
                        || mBravaTecBottomViewHolder.getBottomAniState() == DefaultBottomView.BOTTOMANI_UPING)){

            mBravaTecBottomViewHolder.hideBottomSheet(300);
        }else if((mBravatecDefaultView!=null && mBravatecDefaultView.getVisibility() == View.VISIBLE)){//defaultBravatecView
            // The double cast through Object lets the base class call an LpActivity method when
            // this instance is one.
            if (((Object) this) instanceof LpActivity) {
                ((LpActivity) (Object) this).onBravaTecDefaultViewVisible(null, false);
            } else {
                super.onBackPressed();
            }

        }else if(mBrandOfMonthPopup!=null && mBrandOfMonthPopup.getVisibility() == View.VISIBLE){
            mBrandOfMonthPopup.hidePopup();
        }else if( mLpProdModelBottomView!=null &&
                (mLpProdModelBottomView.getBottomAniState() == DefaultBottomView.BOTTOMANI_UP
                        || mLpProdModelBottomView.getBottomAniState() == DefaultBottomView.BOTTOMANI_UPING)){

            mLpProdModelBottomView.hideBottomSheet(300);
        }
        else {
            super.onBackPressed();
        }
    }

    @Override
    public void onClick(View v) {
        // A tap on the dim background hides the keyboard. If a default BravaTec view exists, it is
        // closed, which takes effect only in an LpActivity; otherwise the options sheet is closed.
        if (v.getId() == R.id.frame_bottom_sheet_bg) {
            hideKeyboard(this);
            if(mBravatecDefaultView!=null){
                if (((Object) this) instanceof LpActivity) {
                    ((LpActivity) (Object) this).onBravaTecDefaultViewVisible(null, false);
                }
            }else{
                hideBottomSheet();
            }
        }


        // The top button jumps to position 0 and sets the presenter's running scroll sum back to
        // 0, so the later scroll checks start from the top.
        if (v.getId() == ivTopButton.getId()) {
            ivTopButton.setVisibility(View.GONE);
            setCmBannerVisible(View.VISIBLE);
            mRecyclerView.scrollToPosition(0);
            mPresenter.setScrollY(0);
        }

        // The banner hides itself, opens its link through the presenter and logs a tracking event.
        // A banner whose link is empty does nothing.
        if (v.getId() == R.id.iv_common_banner) {
            LpCMBannerVo mLpCMBannerVo = mPresenter.getmLpCMBannerVo();
            if (!Utils.isEmpty(mLpCMBannerVo.getLinkurl())) {
                setCmBannerVisible(View.GONE);

                mPresenter.goActivityUseUrl(mLpCMBannerVo.getLinkurl());
                mPresenter.doEventTrackerFA("list_floating_banner");
            }
        }


        // Each option bar button opens the options sheet with its own style number, from 0 to 3.
        if (v.getId() == R.id.tv_lp_optionbar_factory) {
            showBottomSheet(0);
        }
        if (v.getId() == R.id.tv_lp_optionbar_brand) {
            showBottomSheet(1);
        }
        if (v.getId() == R.id.tv_lp_optionbar_search) {
            showBottomSheet(2);
        }
        if (v.getId() == R.id.tv_lp_optionbar_gengoods) {
            showBottomSheet(3);
        }
    }

    public void initGoTopButton(LinearLayoutManager lm) {
        // A first visible position of 0, or -1 when nothing is laid out, counts as the top: the
        // top button hides and the banner may show.
        if (lm.findFirstVisibleItemPosition() <= 0) {
            ivTopButton.setVisibility(View.GONE);
            setCmBannerVisible(View.VISIBLE);
        } else if (lm.findFirstVisibleItemPosition() > 0) {
            ivTopButton.setVisibility(View.VISIBLE);
            setCmBannerVisible(View.GONE);
        }
    }

    @Override
    public void OnDrawMenuSelect() {
        mAdapter.mLpOptionSelectHolderRefresh();
    }

    @Override
    public void OnAdapterReFresh() {
        mAdapter.notifyDataSetChanged();
    }



    @Override
    public void OnAdapterFirstAllDataChange(ArrayList<Object> newList, boolean fAni) {

        setFloatHolderBind(null);
        if (newList != null) {
            mAdapter.setData(newList);
        }
        mSwipeRefreshLayout.setVisibility(View.VISIBLE);
        mSwipeRefreshLayout.setRefreshing(false);
        if (fAni) {
            mSwipeRefreshLayout.startAnimation(animFadein);
        }
        // Posted so the decorations are recomputed and the list scrolls to the top after the new
        // data has been laid out.
        mRecyclerView.post(new Runnable() {
            @Override
            public void run() {
                mRecyclerView.invalidateItemDecorations();
                mRecyclerView.scrollToPosition(0);
            }
        });

        initGoTopButton(lManager);
    }

    /**
     * Rebuilds the adapter list from originalydata when the list type changes. The product items
     * are collected in order. Ad and store items found in the header range are inserted among them
     * at fixed offsets, while items before the first product stay in front and items after the
     * last product go to the end. Each insertion raises cpcIndexCount, which shifts every later
     * offset by one. Any exception, such as an insert index beyond the list size, is printed and
     * the adapter is only told to redraw.
     */
    public void setHeaderListTypeChange() {
        ArrayList<Object> newList = mAdapter.originalydata;

        try {
            ArrayList<Object> tmpgraList = new ArrayList<>();

            int gridCount = getResources().getInteger(R.integer.best_grid_num);
            boolean typeGrid = false;


            // List type 2 is grid mode; the insert offsets below then scale with gridCount instead
            // of using fixed values.
            if (getListType() == 2) {
                typeGrid = true;
            }

            // 100 is the start sentinel. When no PelvaTorListVo is found, both values stay at their
            // initial values and the method returns without changing the adapter.
            int lpsrplistStartIndex = 100;
            int lpsrplistLastIndex = 0;

            for (int i = 0; i < newList.size(); i++) {
                if (newList.get(i) instanceof PelvaTorListVo) {
                    lpsrplistStartIndex = Math.min(lpsrplistStartIndex, i);
                    lpsrplistLastIndex = Math.max(lpsrplistLastIndex, i);
                    tmpgraList.add((PelvaTorListVo) newList.get(i));
                }
            }
            if (lpsrplistStartIndex == 100 && lpsrplistLastIndex == 0) {
                return;
            }

            // In grid mode with more than one page, the last row is filled by appending the first
            // items again with isGalleryAddItem set. For example, 9 items in 2 columns leave 1
            // over, so item 0 is appended once. The same object is appended, so the flag is also
            // set where the item first appears.
            if (typeGrid && mPresenter.getPageMax() > 1) {
                int collectionSize = tmpgraList.size() % gridCount;
                if (collectionSize > 0) {
                    for (int i = 0; i < gridCount - collectionSize; i++) {
                        PelvaTorListVo svo = (PelvaTorListVo) tmpgraList.get(i);
                        svo.isGalleryAddItem = true;
                        tmpgraList.add(svo);
                    }
                }
            }

            // The banner part is everything before the first product. The header range runs from
            // one item before the first product up to just before the last product. The footer is
            // everything after the last product.
            ArrayList<Object> aryDataBanner = new ArrayList<Object>(newList.subList(0, lpsrplistStartIndex));
            ArrayList<Object> aryDataHeader = new ArrayList<Object>(newList.subList(Math.max(0, lpsrplistStartIndex - 1), lpsrplistLastIndex));
            ArrayList<Object> aryDataFooter = new ArrayList<Object>(newList.subList(lpsrplistLastIndex + 1, newList.size()));
            // Insert offsets inside the product list: grid mode with gridCount 2 gives 2, 6, 8, 12
            // and 18, and list mode uses 2, 6, 8, 14 and 20.
            int cpcHeadIndex = typeGrid ? gridCount : 2;
            int cpcEndIndex = typeGrid ? gridCount * 3 : 6;
            int superTopIndex = typeGrid ? gridCount * 4 : 8;
            int cpcIndex = typeGrid ? gridCount * 6 : 14;
            int cpcAINEndIndex = typeGrid ? gridCount * 9 : 20;

            int cpcIndexCount = 0;
            int powerindex = -1;

            for (int j = 0; j < aryDataHeader.size(); j++) {

                // PowerlinkAds items go to the head offset plus the number of insertions so far.
                // The position is remembered so a following store list can take it.
                if (aryDataHeader.get(j) instanceof NaverPowerVo.NaverPowerLinkVo.PowerlinkAds) {
                    powerindex = cpcHeadIndex + cpcIndexCount;
                    tmpgraList.add(powerindex, aryDataHeader.get(j));
                    try {
                        int native_type = ((NaverPowerVo.NaverPowerLinkVo.PowerlinkAds) aryDataHeader.get(j)).getType();
                        if ((native_type & 0x10) != 16) { //parship 아니면
                            native_type = native_type & 0x1011;// 그냥 native 광고
                        }
                    } catch (Exception e) {
                    }
                    cpcIndexCount++;
                }

                // A BrandStoreList goes to the last PowerlinkAds position when there is one, which
                // puts it in front of that ad, and otherwise to the head offset. In grid mode it
                // is also flagged to get a top margin.
                if (aryDataHeader.get(j) instanceof BrandStoreList) {
                    if (powerindex > -1)
                        tmpgraList.add(powerindex, aryDataHeader.get(j));
                    else
                        tmpgraList.add(cpcHeadIndex + cpcIndexCount, aryDataHeader.get(j));
                    cpcIndexCount++;

                    if (typeGrid) {// 브랜드스토어 탑에 마진 넣줌
                        ((BrandStoreList) aryDataHeader.get(j)).setTopMargin(true);
                    } else {
                        ((BrandStoreList) aryDataHeader.get(j)).setTopMargin(false);
                    }
                }

                if (aryDataHeader.get(j) instanceof CpcDataVo.CpcTopDataVo) {
                    tmpgraList.add(cpcEndIndex + cpcIndexCount, aryDataHeader.get(j));
                    cpcIndexCount++;
                }

                // SuperTopLightListVo and ADGoodsVo items also push the two later offsets down by
                // one row of the presenter's grid count.
                if (aryDataHeader.get(j) instanceof SuperTop.SuperTopLightListVo || aryDataHeader.get(j) instanceof ADGoodsVo) {
                    tmpgraList.add(superTopIndex + cpcIndexCount, aryDataHeader.get(j));
                    cpcIndexCount++;
                    cpcIndex += mPresenter.getGridCount();
                    cpcAINEndIndex += mPresenter.getGridCount();
                }

                if (aryDataHeader.get(j) instanceof CpcArrDataVo) {
                    tmpgraList.add(cpcEndIndex + cpcIndexCount, aryDataHeader.get(j));
                    cpcIndexCount++;
                }

                if (aryDataHeader.get(j) instanceof CpcADShoppingListDataVo) {
                    tmpgraList.add(cpcIndex + cpcIndexCount, aryDataHeader.get(j));
                    cpcIndexCount++;
                }

                if (aryDataHeader.get(j) instanceof Cpc11DataVo) {
                    // In list type 2, a Cpc11DataVo with fewer entries than the grid count is
                    // skipped, so it never leaves a partly filled row.
                    if (mPresenter.getListType() == 2 && ((Cpc11DataVo) aryDataHeader.get(j)).getArrCpc11DataVo().size() < mPresenter.getGridCount()) {
                        continue;
                    }
                    tmpgraList.add(cpcAINEndIndex + cpcIndexCount, aryDataHeader.get(j));
                    cpcIndexCount++;
                }

            }

            // The header list is reused for the result: banner part, then the rebuilt product
            // part, then the footer.
            aryDataHeader.clear();
            aryDataHeader.addAll(aryDataBanner);
            aryDataHeader.addAll(tmpgraList);
            aryDataHeader.addAll(aryDataFooter);
            mAdapter.setData(aryDataHeader);
            AppLog.e("--OnAdapterReFresh (setHeaderListTypeChange)");
            // Notifies from the first product position over the new list size instead of redrawing
            // the whole data set.
            mAdapter.notifyItemRangeChanged(lpsrplistStartIndex, mAdapter.data.size());

        } catch (Exception e) {
            e.printStackTrace();
            mAdapter.notifyDataSetChanged();
        }
        setFloatHolderBind(null);//플로팅용
        // After the next layout, decorations are recomputed and the list returns to the top, since
        // every item offset may have changed.
        mRecyclerView.post(() -> {
            mRecyclerView.invalidateItemDecorations();
            mRecyclerView.invalidate();
            mRecyclerView.requestLayout();
            mRecyclerView.scrollToPosition(0);
        });

        initGoTopButton(lManager);
        OnLoadingShow(false);
    }

    @Override
    public void OnAdapterAddDataChange(ArrayList<Object> newList) {
        try {
            mAdapter.setData(newList);
            mAdapter.notifyDataSetChanged();

        } catch (Exception e) {
            e.printStackTrace();
        }

        initGoTopButton(lManager);
        mSwipeRefreshLayout.setVisibility(View.VISIBLE);
        mSwipeRefreshLayout.setRefreshing(false);

        OnLoadingShow(false);
        mRecyclerView.invalidate();

        if(getListType()==2)
            mRecyclerView.post(() -> {
                mRecyclerView.invalidateItemDecorations();
            });
    }

    @Override
    public void OnLoadingShow(boolean fShow) {
        // Runs on the UI thread, so the presenter may call it from any thread. Showing skips a
        // dialog that is already showing, and hiding also stops the pull-to-refresh spinner.
        runOnUiThread(new Runnable() {
            public void run() {
                if (fShow) {
                    if (mLoading != null && !mLoading.isShowing()) {
                        mLoading.show();
                    }
                } else {
                    if (mLoading.isShowing()) {
                        mLoading.dismiss();
                    }
                    mSwipeRefreshLayout.setRefreshing(false);
                }
            }
        });
    }

    @Override
    public void setLpHeaderFloatHolder(LpListHeaderVo lpListHeaderVo) {
        setFloatHolderBind(lpListHeaderVo);
    }

    /**
     * 200 ms slide used by the toolbar and the top button: it moves from the resting place to 56
     * dp below it, easing with LinearOutSlowInInterpolator.
     */
    public TranslateAnimation getDownAnimation(Animation.AnimationListener listener) {
        TranslateAnimation ani = new TranslateAnimation(
                Animation.RELATIVE_TO_SELF, 0,
                Animation.RELATIVE_TO_SELF, 0,
                Animation.ABSOLUTE, 0,
                Animation.ABSOLUTE, Utils.pxFromDp(this, 56));
        ani.setDuration(200);
        ani.setInterpolator(new LinearOutSlowInInterpolator());
        if (listener != null)
            ani.setAnimationListener(listener);
        return ani;
    }

    /**
     * The opposite slide: it starts 56 dp below the resting place and returns to it over 200 ms.
     */
    public TranslateAnimation getUpAnimation(Animation.AnimationListener listener) {
        TranslateAnimation ani = new TranslateAnimation(
                Animation.RELATIVE_TO_SELF, 0,
                Animation.RELATIVE_TO_SELF, 0,
                Animation.ABSOLUTE, Utils.pxFromDp(this, 56),
                Animation.ABSOLUTE, 0);
        ani.setDuration(200);
        ani.setInterpolator(new LinearOutSlowInInterpolator());
        if (listener != null)
            ani.setAnimationListener(listener);
        return ani;
    }


    @Override
    public void OnCmBannerShowing(LpCMBannerVo vo) {
        // Prepares the floating banner: hides it, sets its background colour, and loads the image
        // with Glide using a placeholder drawable. Only a successful load marks the banner
        // complete, and it is then shown only while the scroll position is 0. A failed load keeps
        // it hidden. Returning false from both callbacks lets Glide carry on with its default
        // handling.
        setCmBannerVisible(View.GONE);
        CMBanner.setBackgroundColor(vo.getBgcolor());
        GlideUtil.Companion.setImageForGlideDefaultImgWithListener(mContext, vo.getBanner_img(), CMBanner,  R.drawable.minovo_rod, new RequestListener<Bitmap>() {
                    @Override
                    public boolean onLoadFailed(GlideException e, Object model, Target<Bitmap> target, boolean isFirstResource) {
                        setCmBannerVisible(View.GONE);
                        mPresenter.getmLpCMBannerVo().setImageLoadingComplete(false);
                        return false;
                    }

                    @Override
                    public boolean onResourceReady(Bitmap resource, Object model, Target<Bitmap> target, DataSource dataSource, boolean isFirstResource) {

                        mPresenter.getmLpCMBannerVo().setImageLoadingComplete(true);
                        if( mPresenter.getScrollY() == 0)
                            setCmBannerVisible(View.VISIBLE);

                        return false;
                    }
                });
    }

    @Override
    public void OnSetGnbCateName(String cateName) {
    }

    @Override
    public String OnGetGnbCateName() {
        return null;
    }

    public void setCmBannerVisible(int flag) {
        // Hiding always applies. Showing applies only when the presenter has a banner that isAlive
        // and whose image has finished loading, so show calls from scrolling do nothing before a
        // banner is ready.
        if(flag==View.VISIBLE){
            if( mPresenter.getmLpCMBannerVo()!=null && mPresenter.getmLpCMBannerVo().isAlive()){
                if(mPresenter.getmLpCMBannerVo().isImageLoadingComplete())
                    CMBannerFrame.setVisibility(flag);
            }
        }else{
            CMBannerFrame.setVisibility(flag);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        // Request code 10102 is the screen capture. When the first permission is granted, the
        // window's decor view is captured; otherwise a toast says the capture cannot run.
        switch(requestCode){
            //스크린 캡쳐
            case 10102:
                if (grantResults.length > 0
                        && grantResults[0] == PackageManager.PERMISSION_GRANTED)
                {
                    Utils.capture(mContext,getWindow().getDecorView());
                }else{
                    Toast.makeText(this, "저장 권한이 거부되어 화면 캡쳐기능을 사용 할 수 없습니다", Toast.LENGTH_SHORT).show();
                }
                break;
        }
    }


    @Override
    protected void onDestroy() {
        // Dismisses a showing loading dialog while the window still exists, and lets the presenter
        // release its resources before the base class teardown.
        if (mLoading != null && mLoading.isShowing()) {
            mLoading.dismiss();
        }
        mPresenter.onDestroy();
        super.onDestroy();
    }

    @Override
    public void finish() {
        // Before finishing, dismisses the loading dialog, records navigation through the presenter
        // and tears down the shared CommonWebView instance. The exit animation is applied after
        // super.finish.
        if (mLoading != null && mLoading.isShowing()) {
            mLoading.dismiss();
        }
        mPresenter.addNavigation();
        (CommonWebView.getInstance()).destory();
        super.finish();
        finishWithAnimation();
    }


    @Override
    public void goActivity(int requestCode, String url, String install, boolean paramEncoting) {
        super.goActivity(requestCode, url, install, paramEncoting);
    }

    public void zzimAlertAnimation() {
        // Plays the Zzim alert frame animation once. The frame is shown when it starts and hidden
        // when it ends, unless the activity is finishing.
        Animation zzimAni = AnimationUtils.loadAnimation(this, R.anim.zzim_frame_ani);
        frameZzimAlert.startAnimation(zzimAni);
        zzimAni.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
                if (!isFinishing()) {
                    frameZzimAlert.setVisibility(View.VISIBLE);
                }

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                if (!isFinishing()) {
                    frameZzimAlert.setVisibility(View.GONE);
                }
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
    }

    @Override
    public void onPause() {
        // Pauses the presenter's ad view and hides the alarm; onResume decides again whether to
        // show it.
        if (mPresenter != null && mPresenter.getAdView() != null) {
            mPresenter.getAdView().pause();
        }
        if (my_alarm_view != null) {
            my_alarm_view.setVisibility(View.GONE);
        }
        super.onPause();
    }

    public void setFloatHolderBind(LpListHeaderVo lpListHeaderVo) {
        // Binds the floating header to the given header data, or to null to clear it. Does nothing
        // in layouts without the floating header.
        if(mLpBravatecHeaderFloatHolder!=null)
            mLpBravatecHeaderFloatHolder.onBind(lpListHeaderVo);
    }

    public void bravatecInit() {
        // Sets up the BravaTec bottom view again and then closes it immediately.
        settingBravaTecView();
        if(mBravaTecBottomViewHolder!=null){
            mBravaTecBottomViewHolder.hideBottomSheetforFinishing();
        }
    }

    public void settingBravaTecView() {

        // The layout must contain bravatec_bottom_view_holder. The view shares the dim background
        // and starts hidden in the DOWN state, which onBackPressed reads. When its sheet hides,
        // the presenter clears its BravaTec view and resets isCLICKBYBOTOMVIEWREFRESH.
        mBravaTecBottomViewHolder = findViewById(R.id.bravatec_bottom_view_holder);
        mBravaTecBottomViewHolder.prepareData(this, frame_bottom_sheet_bg);
        mBravaTecBottomViewHolder.setVisibility(View.GONE);
        mBravaTecBottomViewHolder.setBottonAniState(DefaultBottomView.BOTTOMANI_DOWN);

        mBravaTecBottomViewHolder.setOnViewListener(new DefaultBottomView.onViewStatusListener() {
            @Override
            public void onShowSeet() {
            }

            @Override
            public void onHideSeet(boolean isItemClear) {
                mPresenter.getDrawBravaTecBottomPresenter().clearBravaTecView(true);
                mPresenter.getDrawBravaTecBottomPresenter().isCLICKBYBOTOMVIEWREFRESH = false;
            }
        });
    }

    public void settingProdModelListView() {

        // Same setup for the product-model bottom view, but this view is optional. Without it in
        // the layout the field stays null and the related-product calls do nothing. No status
        // listener is set.
        mLpProdModelBottomView = findViewById(R.id.prod_modellist_bottom_view_holder);
        if(mLpProdModelBottomView!=null) {
            mLpProdModelBottomView.prepareData(this, frame_bottom_sheet_bg);
            mLpProdModelBottomView.setVisibility(View.GONE);
            mLpProdModelBottomView.setBottonAniState(DefaultBottomView.BOTTOMANI_DOWN);

            mLpProdModelBottomView.setOnViewListener(null);
        }
    }

    public MinovoBravaTecDefaultView getmBravatecDefaultView() {
        return mBravatecDefaultView;
    }

    public void setBrandOfMonthVisible(int induvvisible,int move_dis) {
        // Positions the brand-of-month popup relative to adapter position move_dis, then sets its
        // popup visibility.
        setBrandOfMonthPopupMargintop(move_dis,"POPUP");
        mBrandOfMonthPopup.setPopupVisibility(induvvisible);
    }

    public void setBrandOfMonthInitializeView(int move_dis) {
        // Shows the popup's init view next to move_dis, then after a delay hides it by passing 8,
        // the value of View.GONE, if it is still visible. The delay is 1 second when
        // Cons.SERVER_TARGET contains dev and 3 seconds otherwise.
        setBrandOfMonthPopupMargintop(move_dis,"INIT");
        mBrandOfMonthPopup.setBrandVisibility(0, move_dis);
        int time_out = 3;
        if(Cons.SERVER_TARGET.contains("dev")){
            time_out = 1;
        }else{
            time_out = 3;
        }
        // The timer fires off the main thread, so the view change is posted through runOnUiThread.
        // The subscription is kept in the composite disposable helper.
        getmCompositeDisposableHelper().add(
                Observable.timer(time_out, TimeUnit.SECONDS).subscribe(aLong -> runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if(mBrandOfMonthPopup != null && mBrandOfMonthPopup.getRl_brand_of_month_init().getVisibility() == View.VISIBLE) {
                            mBrandOfMonthPopup.setBrandVisibility(8, move_dis);
                        }
                    }
                })));
    }

    private void setBrandOfMonthPopupMargintop(int move_dis,String type) {
        // Computes the popup's top margin. For POPUP the offset is the layout manager's offset of
        // move_dis minus 6 dp; for INIT it is -6 dp. At position 0 the margin is 44 dp minus the
        // offset, so 50 dp for INIT. Otherwise, an offset above 44 dp gives 44 dp minus (offset
        // minus 56 dp) minus 11 dp, and a smaller offset gives 44 dp plus the first child's
        // decorated height minus the offset. Any exception falls back to 56 + 44 = 100 dp.
        try {
            RecyclerView.ViewHolder holder = mRecyclerView.findViewHolderForAdapterPosition(move_dis);
            FrameLayout.LayoutParams layout = (FrameLayout.LayoutParams) mBrandOfMonthPopup.getLayoutParams();

            int toobarHegght = Utils.pxFromDp(this, 56);
            int grid_layout_margin = Utils.pxFromDp(this, 44);

            int absOffsetY;
            if(type.equals("POPUP")){
                absOffsetY = ((PelvaTorGridLayoutManager) (mRecyclerView.getLayoutManager())).getOffsetOfPosition(move_dis) - Utils.pxFromDp(this, 6);
            }else{
                absOffsetY = -(Utils.pxFromDp(this, 6));
            }
            int perTopHeaderMin = ((PelvaTorGridLayoutManager)(mRecyclerView.getLayoutManager())).getDecoratedMeasuredHeight(mRecyclerView.getChildAt(0));
            if(move_dis == 0) {
                layout.topMargin = grid_layout_margin - absOffsetY;
            }else {
                if (absOffsetY > grid_layout_margin) {
                    int tmpabsOffsetY = absOffsetY - toobarHegght;
                    layout.topMargin = (grid_layout_margin - tmpabsOffsetY) - Utils.pxFromDp(this, 11);
                } else {
                    layout.topMargin = grid_layout_margin + perTopHeaderMin - absOffsetY;
                }
            }

            mBrandOfMonthPopup.setLayoutParams(layout);
        }catch (Exception e){
            e.printStackTrace();

            FrameLayout.LayoutParams layout = (FrameLayout.LayoutParams) mBrandOfMonthPopup.getLayoutParams();
            int toobarHegght = Utils.pxFromDp(this, 56);
            int grid_layout_margin = Utils.pxFromDp(this, 44);
            layout.topMargin = toobarHegght + grid_layout_margin;
            mBrandOfMonthPopup.setLayoutParams(layout);

        }
    }

    //gridlayoutmanager isSCrollable
    public void setRecyclerviewScrollmode(boolean flag){
        lManager.setScrollEnabled(flag);
    }

    //recyclerviewposition
    public int getPositioninRecyclerview(String classname){
        // Returns the first adapter position whose bound holder's simple class name equals
        // classname. Only holders currently attached to the RecyclerView are found. 0 is returned
        // both when nothing matches and when position 0 matches.
        try {
            for (int i = 0; i < mAdapter.data.size(); i++) {
                RecyclerView.ViewHolder holder = mRecyclerView.findViewHolderForAdapterPosition(i);
                if(holder!=null&&classname.equals(holder.getClass().getSimpleName())) {
                    return i;
                }
            }
        } catch (Exception e){
            e.printStackTrace();
        }
        return 0;
    }
    public void setRecyclerViewPosition(int position){
        mRecyclerView.scrollToPosition(position);
    }


    public void ShowLoginAlert() {
            // Asks the user to log in. Confirming opens LoginActivity with request code 9286
            // through startActivityAddAnimation; cancelling only closes the dialog.
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.setMessage("찜 하시려면 로그인이 필요합니다.\n로그인 하시겠습니까?")
                    .setCancelable(true)
                    .setPositiveButton("확인", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int id) {
                            Intent intent = new Intent(BaseListActivity.this, LoginActivity.class);
                            startActivityAddAnimation(intent, 9286);
                        }
                    }).setNegativeButton("취소", new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int id) {
                                }
                            });
            builder.show();
    }

    /**
     * Last item passed to onBravaTecProdmodellistViewVisible; a later call with null reuses it.
     */
    PelvaTorListVo tempPelvatorListvo = null;

    //<editor-fold desc="relatedProdV2" >
    public void onBravaTecProdmodellistViewVisible(boolean isVisible, PelvaTorListVo pelvatorVo) {
        // Opening runs on the UI thread, remembers the item, and requests relatedProdV2 only if
        // the product-model view exists and more than 500 ms have passed since the previous call.
        // mLastClickTime is updated on every call that has an item, even a rejected one, so taps
        // 300 ms apart keep blocking each other. With the last call at 1000, a call at 1300 is
        // rejected and moves the mark to 1300, so a call at 1700 is rejected too.
        if(isVisible) {
            runOnUiThread(() -> {

                long currentClickTime = SystemClock.uptimeMillis();
                long elapsedTime = currentClickTime - mLastClickTime;
                if( pelvatorVo!=null){
                    tempPelvatorListvo = pelvatorVo;
                }

                // A null argument with no earlier item stops here, before the click time is
                // updated.
                if (pelvatorVo==null && tempPelvatorListvo == null) {
                    return;
                }

                mLastClickTime = currentClickTime;

                if( mLpProdModelBottomView!=null && elapsedTime > MIN_CLICK_INTERVAL) {

                    // The request URL is built by hand. The related name and button text are
                    // URL-encoded as UTF-8, and those two parameters are added only when the item
                    // has a non-empty strModelName.
                    StringBuilder apiURL = new StringBuilder(Cons.DEPART_URL);
                    apiURL.append("/wide/api/product/relatedProdV2.jsp?");
                    apiURL.append("&relmodelno=").append(tempPelvatorListvo.relProdObj.getModelNo());
                    if(tempPelvatorListvo.strModelName!=null && !tempPelvatorListvo.strModelName.isEmpty()) {
                        try {
                            apiURL.append("&relmodelnm=").append(URLEncoder.encode(tempPelvatorListvo.relProdObj.getModelNm(),"UTF-8"));
                        }catch(Exception e){e.printStackTrace();}
                    }
                    apiURL.append("&modelno=").append(tempPelvatorListvo.strModelNo);
                    if(tempPelvatorListvo.strModelName!=null && !tempPelvatorListvo.strModelName.isEmpty()) {
                        try {
                            apiURL.append("&reltext=").append(URLEncoder.encode(tempPelvatorListvo.relProdObj.getBtnText(),"UTF-8"));
                        }catch(Exception e){e.printStackTrace();}
                    }

                    // The token, pd value and appYN flag are appended last, so the log line can
                    // cut the URL at &t1= and still show every other parameter.
                    apiURL.append("&t1=").append(Utils.getTokenValue(this));
                    apiURL.append("&pd=").append(Utils.getDefaultPD(this));
                    apiURL.append("&appYN=").append("Y");

                    // 토큰 값은 로그에 남기지 않는다
                    AppLog.e("=== 잉크토너 > "+apiURL.substring(0, apiURL.indexOf("&t1=")));

                    Observable<String> observable = ApiHelper.getInstance(this).getService(MinovoApiService.class, true).getStringResponse(apiURL.toString());
                    getmCompositeDisposableHelper().add(RxJava2ApiCallHelper.call(observable, new RxJava2ApiCallBack<String>() {
                                @Override
                                public void onSuccess(String response) {

                                    // Parses the body into ProdData with Gson. Only a result that
                                    // reports success logs the tracking event, takes the button
                                    // text as title, swaps the options sheet for the dim
                                    // background and shows the model list. Parse errors are
                                    // printed and nothing is shown.
                                    try {
                                        AppLog.e("[relatedProdV2]" + response);
                                        Gson gson = new GsonBuilder().serializeNulls().create();
                                        ProdData prodData = gson.fromJson(response, ProdData.class);


                                        if (prodData != null && prodData.getSuccess()) {
                                            mPresenter.doEventTrackerFA("list_ink_more");
                                            prodData.setTitle(tempPelvatorListvo.relProdObj.getBtnText());

                                            frame_bottom_sheet.setVisibility(View.GONE);
                                            frame_bottom_sheet_bg.setVisibility(View.VISIBLE);

                                            mLpProdModelBottomView.onBindProdModelList(mPresenter, prodData);
                                            mLpProdModelBottomView.showBottomSheet();
                                        }
                                    }catch (Exception e){
                                        e.printStackTrace();
                                    }
                                }

                                @Override
                                public void onFailed(Throwable t) {
                                    t.printStackTrace();
                                }
                            }));
                }


            });
        }else{
            // Closing hides the dim background and finishes the product-model view, passing false.
            runOnUiThread(() -> {
                if(mLpProdModelBottomView!=null) {
                    frame_bottom_sheet_bg.setVisibility(View.GONE);
                    mLpProdModelBottomView.hideBottomSheetforFinishing(false);
                }
            });
        }
    }
    //</editor-fold>

    public void setActivityTitle(String title){
        // Runs on the UI thread. Replaces <br> with a space and removes @ and </br>; for example,
        // New<br>Arrivals@ becomes New Arrivals. The layout must contain tv_listview_title.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                TextView textView = (TextView) (findViewById(R.id.tv_listview_title));
                textView.setText(title.replaceAll("<br>", " ").replaceAll("@","").replaceAll("</br>",""));
            }
        });
    }

    public void setBrowserActivityResultLauncher(Intent intent){
        // Launching through the registered launcher sends the result to the Zzim update handler
        // set up in setContentView; the slide-in transition is applied right after.
        browserActivityResultLauncher.launch(intent);
        overridePendingTransition(R.anim.activity_right_move_anim_in, R.anim.activity_anim_null);
    }

}
