/*
 * Draws one filter card inside a search-result RecyclerView. The card has a scrollable tab row of
 * middle categories and a ViewPager grid of eight choices per page below it, and can swap in a
 * sub-category panel with a breadcrumb row. All selection state lives in ListCommonPresenter (tab
 * index and type, page numbers, the sub-category flag, the LpSelect list, the price-range
 * strings), so each redraw through adapterNotifyItemChange and onBind rebuilds the card from it. A
 * tab switch loads data through loadDescData and then draws it with initDesc. A cell click edits
 * the presenter's selection list and calls refreshMainSelect.
 */
package com.minovo.android.views.holder.pelvator;

import android.content.Context;
import android.graphics.Color;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.minovo.android.AppLog;
import com.minovo.android.R;
import com.minovo.android.listener.OnComplete;
import com.minovo.android.util.Cons;
import com.minovo.android.util.ErrorLogSend;
import com.minovo.android.util.Utils;
import com.minovo.android.util.finishdailog.FinishDialogIndicator;
import com.minovo.android.util.pelvator.ListCommonPresenter;
import com.minovo.android.util.retrofit.RxJava2ApiCallBack;
import com.minovo.android.util.retrofit.RxJava2ApiCallHelper;
import com.minovo.android.vo.pelvator.BrandListVo;
import com.minovo.android.vo.pelvator.BrandVo;
import com.minovo.android.vo.pelvator.FactoryListVo;
import com.minovo.android.vo.pelvator.FactoryVo;
import com.minovo.android.vo.pelvator.ListSpecVo;
import com.minovo.android.vo.pelvator.LpSelect;
import com.minovo.android.vo.pelvator.Srp2CateVo;
import com.minovo.android.vo.pelvator.Srp2PriceRangeListVo;
import com.minovo.android.vo.pelvator.Srp2Vo;
import com.minovo.android.vo.pelvator.SrpCateListVo;
import com.minovo.android.vo.pelvator.SrpSearchCateListVo;
import com.google.android.material.tabs.TabLayout;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import io.reactivex.Observable;

import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONObject;

import retrofit2.Call;

/**
 * Bound by the list adapter through onBind; handles the "more" button and the breadcrumb's first
 * label through its own onClick.
 */
public class SrpABTypeHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

    /**
     * Static, so it is shared by every instance; a new brand/factory request cancels whichever
     * earlier request is still pending, even one started by another holder.
     */
    static Call getSearchInfoList_ajax;
    /**
     * Passed to runOnUiThread by DescAdapter.setData so the pager refreshes on the main thread;
     * afterwards it calls notify on its own monitor, waking any thread blocked in wait on this
     * runnable.
     */
    private final Runnable notifyDataSetChangedRunnalbe = new Runnable() {
        @Override
        public void run() {
            mDescAdapter.notifyDataSetChanged();
            synchronized (this) {
                notify();
            }
        }
    };
    /**
     * Set by onTabUnselected and cleared after each onTabSelected, so a selection does work only
     * when another tab was just left; a selection with no preceding unselect only resets the flag.
     */
    private boolean fTabSelect = false;
    /**
     * Owns every value that must survive a rebind, because the holder's own views and fields are
     * reused or rebuilt each time the adapter redraws this position.
     */
    private ListCommonPresenter mPresenter;
    private LayoutInflater mInflater;
    private Call mSaveCall;
    private ViewPager vp_srp_abtype_desc;
    private ProgressBar spr2_loading; //AB TYPE ViewPager 로딩시
    private RelativeLayout rl_vp_srp_desc_parent;

    //A/B타입공통
    private DescAdapter mDescAdapter;
    private FinishDialogIndicator indicator_abtype;
    private LinearLayout frame_abtype_more;
    /**
     * Adapter position of this card, passed back to the presenter to redraw or replace this row
     * after a network result.
     */
    int mPosition;
    /**
     * Cells per grid page: four rows of left and right cells. Page count is the ceiling of items /
     * 8, e.g. 17 items give 17 / 8 = 2 plus 1 for the remainder, so 3 pages.
     */
    final int MAX_ITEMS = 8;

    private TabLayout tab_srp_abtype_title;
    /**
     * Card data from the last onBind; the tab listener, onClick and the callbacks all read its
     * middle-category list.
     */
    Srp2Vo mVo;

    //=========SO
    private RelativeLayout frame_indicator;
    private LinearLayout frame_srp_abtype_socate;
    private TextView tv_srp_abtype_category1, tv_srp_abtype_category2, tv_srp_abtype_category3;
    private ImageView iv_srp_abtype_arrow1, iv_srp_abtype_arrow2;
    private ViewPager vp_srp_abtype_socate_desc;
    private MiddleDescAdapter mSoDescAdapter;

    /**
     * Sub-category page saved before a cell click triggers refreshMainSelect; onBind restores it
     * so the redrawn panel reopens on the same page.
     */
    int saveSocatePage;

    /**
     * Same value as MAX_ITEMS; used for the indicator page count in onBind and initDesc, while the
     * pager listeners and adapters divide by MAX_ITEMS.
     */
    final int MAX_SRP_JUNG_ITEM = 8;
    /**
     * Heights in dp summed into layout heights: 144 for the pager, 37 for the breadcrumb row, and
     * 31 or 0 for the indicator. With the indicator shown the sub panel is 31 + 144 + 37 = 212 dp
     * and the plain pager 175 dp.
     */
    final float HEIGHT_VIEWPAGER = 144;//dp
    float HEIGHT_SO_CATEGORY = 37;//dp
    /**
     * Rewritten on every bind to 31 or 0 depending on whether the indicator is shown, so heights
     * computed later in the same bind use the current value.
     */
    float HEIGHT_INDICATOR = 31;//dp

    /**
     * Looks up all views once, creates the inflater from the presenter's activity and attaches the
     * tab listener, which stays for the holder's lifetime.
     */
    public SrpABTypeHolder(ListCommonPresenter presenter, View view) {
        super(view);

        mPresenter = presenter;

        mInflater = (LayoutInflater) mPresenter.getmAct().getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        mVo = null;
        mSaveCall = null;

        saveSocatePage = 0;

        vp_srp_abtype_desc = (ViewPager) view.findViewById(R.id.vp_srp_abtype_desc);
        spr2_loading = (ProgressBar) view.findViewById(R.id.spr2_loading);
        rl_vp_srp_desc_parent = (RelativeLayout) view.findViewById(R.id.rl_vp_srp_desc_parent);

        indicator_abtype = (FinishDialogIndicator) view.findViewById(R.id.indicator_abtype);

        frame_abtype_more = (LinearLayout) view.findViewById(R.id.frame_abtype_more);
        frame_abtype_more.setOnClickListener(this);

        // The indicator is initialised once here; later binds only call select on it with a page
        // and a page count.
        indicator_abtype.init();

        tab_srp_abtype_title = (TabLayout) view.findViewById(R.id.tab_srp_abtype_title);
        // One listener for the holder's lifetime; it reads mVo at call time, so it always acts on
        // the data of the latest bind.
        tab_srp_abtype_title.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(final TabLayout.Tab tab) {

                Utils.Print("SrpABTypeHolder >>  onTabSelected  ");
                // Only a real switch between tabs gets past this check; see fTabSelect.
                if (fTabSelect == true) {
                    int position = (int) tab.getTag();

                    // Recolors every tab label: the picked one gets the highlight color and the
                    // rest the default text color.
                    for (int i = 0; i < tab_srp_abtype_title.getTabCount(); i++) {
                        View tabView = tab_srp_abtype_title.getTabAt(i).getCustomView();

                        RelativeLayout frame_ab_tab = (RelativeLayout) tabView.findViewById(R.id.frame_ab_tab);
                        TextView tv_ab_tab = (TextView) tabView.findViewById(R.id.tv_ab_tab);


                        if (position == i) {
                            tv_ab_tab.setTextColor(mPresenter.getmAct().getResources().getColor(R.color.text_30a7f7));
                        } else {
                            tv_ab_tab.setTextColor(mPresenter.getmAct().getResources().getColor(R.color.text_222222));
                        }

                        RelativeLayout.LayoutParams frame_ab_tab_layoutParams = (RelativeLayout.LayoutParams)
                                frame_ab_tab.getLayoutParams();
                        // Inner tabs get zero side margins, and only the first and last get the
                        // start/end dimension, matching the margins set when the tabs were built
                        // in setTitleView.
                        frame_ab_tab_layoutParams.leftMargin = Utils.pxFromDp(mPresenter.getmAct(), 0);
                        frame_ab_tab_layoutParams.rightMargin = Utils.pxFromDp(mPresenter.getmAct(), 0);
                        if (i == 0) {
                            frame_ab_tab_layoutParams.leftMargin = (int) mPresenter.getmAct().getResources().getDimension(R.dimen.abtype_tab_margin_start_end);
                        }

                        if (i == tab_srp_abtype_title.getTabCount() - 1) {
                            frame_ab_tab_layoutParams.rightMargin = (int) mPresenter.getmAct().getResources().getDimension(R.dimen.abtype_tab_margin_start_end);
                        }
                    }

                    // Both the index and the type are stored, because setTitleView later uses the
                    // type to find the same tab again when the tab list is rebuilt in another
                    // order.
                    Srp2CateVo mSrp2CateVo = mVo.getArrMiddleCate().get(position);
                    mPresenter.setSelectABTypeTab(position);
                    mPresenter.setSelectABTypeTabType(mSrp2CateVo.getType());

                    Utils.Print("SrpABTypeHolder >>  setOnClickListener mAct.selectABTypeTab  " + mPresenter.getSelectABTypeTab());

                    // Types 0 and 1 are tracked as category tabs, 3 as brand, 4 as factory and 5
                    // as search; other types send no event.
                    if (mSrp2CateVo.getType() == 0
                            || mSrp2CateVo.getType() == 1
                    ) {
                        mPresenter.doEventTrackerFA("filter", "filter_tab_cate");
                    } else if (mSrp2CateVo.getType() == 3) {
                        mPresenter.doEventTrackerFA("filter", "filter_tab_brand");
                    } else if (mSrp2CateVo.getType() == 4) {
                        mPresenter.doEventTrackerFA("filter", "filter_tab_factory");
                    } else if (mSrp2CateVo.getType() == 5) {
                        mPresenter.doEventTrackerFA("filter", "filter_tab_search");
                    }

                    // Keeps the sub-category panel only when it is already open and the first tab
                    // is picked; in both branches the stored flag keeps its prior value.
                    if (mPresenter.isSelectABTypeSubCategoryShow() == true && position == 0) {
                        soCateViewPagerViewComplete(true);
                        mPresenter.setSelectABTypeSubCategoryShow(true);
                    } else {
                        // The flag is reapplied unchanged, so an open sub panel stays visible for
                        // a non-first tab and the grid below is not rebuilt then.
                        boolean isShow = mPresenter.isSelectABTypeSubCategoryShow();
                        soCateViewPagerViewComplete(isShow);
                        mPresenter.setSelectABTypeSubCategoryShow(isShow);

                        // Type 0 children are already in the data, so the grid is redrawn at page
                        // 0 without a request; a type 0 tab with no children is left as drawn.
                        if (mSrp2CateVo.getType() == 0) {
                            if (mSrp2CateVo.getArrChild() != null && mSrp2CateVo.getArrChild().size() > 0) {
                                initDesc();
                            }

                        } else {
                            // Other types go through loadDescData, and initDesc runs whatever the
                            // callback value is; that method calls its listener with true on every
                            // path it reaches.
                            showLoading();
                            loadDescData(mSrp2CateVo, new OnComplete<Boolean>() {
                                @Override
                                public void OnComplete(Boolean fSucess) {
                                    initDesc();
                                }
                            });
                        }
                    }
                }

                // Cleared on every selection, handled or not, so the next selection again needs an
                // onTabUnselected first.
                fTabSelect = false;

            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                Utils.Print("SrpABTypeHolder >>  onTabUnselected  ");
                // A tab is being left, so the following onTabSelected belongs to a real switch.
                fTabSelect = true;
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });

        //SO
        frame_indicator = (RelativeLayout) view.findViewById(R.id.frame_indicator);
        frame_srp_abtype_socate = (LinearLayout) view.findViewById(R.id.frame_srp_abtype_socate);
        tv_srp_abtype_category1 = (TextView) view.findViewById(R.id.tv_srp_abtype_category1);
        tv_srp_abtype_category2 = (TextView) view.findViewById(R.id.tv_srp_abtype_category2);
        tv_srp_abtype_category3 = (TextView) view.findViewById(R.id.tv_srp_abtype_category3);
        iv_srp_abtype_arrow1 = (ImageView) view.findViewById(R.id.iv_srp_abtype_arrow1);
        iv_srp_abtype_arrow2 = (ImageView) view.findViewById(R.id.iv_srp_abtype_arrow2);
        // Only the first breadcrumb label is clickable; it goes back from the sub panel to the
        // full category list.
        tv_srp_abtype_category1.setOnClickListener(this);
        vp_srp_abtype_socate_desc = (ViewPager) view.findViewById(R.id.vp_srp_abtype_socate_desc);
    }

    /**
     * Hides both the plain pager and the sub panel while a request runs; the next
     * soCateViewPagerViewComplete, viewPagerBasicShow or redraw hides the spinner again.
     */
    private void showLoading() {
        spr2_loading.setVisibility(View.VISIBLE);
        vp_srp_abtype_desc.setVisibility(View.GONE);
        frame_srp_abtype_socate.setVisibility(View.GONE);
    }

    /**
     * Switches between the sub panel and the plain pager, which are never shown together, and
     * resets the sub page to 0, so callers that need a saved page must set it after this call.
     */
    private void soCateViewPagerViewComplete(boolean isShow) {
        mPresenter.setSelectABTypeSubPage(0);
        spr2_loading.setVisibility(View.GONE);

        frame_srp_abtype_socate.setVisibility(isShow ? View.VISIBLE : View.GONE);
        vp_srp_abtype_desc.setVisibility(isShow ? View.GONE : View.VISIBLE);
    }

    /**
     * Same as soCateViewPagerViewComplete(false): plain pager visible, sub panel and spinner
     * hidden, sub page reset to 0.
     */
    private void viewPagerBasicShow() {
        mPresenter.setSelectABTypeSubPage(0);
        spr2_loading.setVisibility(View.GONE);

        frame_srp_abtype_socate.setVisibility(View.GONE);
        vp_srp_abtype_desc.setVisibility(View.VISIBLE);
    }

    /**
     * Rebuilds every tab from mVo's middle categories and marks the presenter's tab as selected.
     */
    private void setTitleView(Srp2Vo mVo) {
        Utils.Print("SrpABTypeHolder ViewType >> " + mVo.getViewType());
        //탭 값 입력
        if (mPresenter.getSelectABTypeTabType() != -1 && (
                mPresenter.getSelectABTypeTabType() == 3
                        || mPresenter.getSelectABTypeTabType() == 4
                        || mPresenter.getSelectABTypeTabType() == 5
                        || mPresenter.getSelectABTypeTabType() == 0)
        ) {
            // Maps the remembered tab type back to an index. With types [0, 1, 3] and remembered
            // type 3 the index becomes 2. On several matches the last wins, and with no match the
            // old index stays.
            for (int i = 0; i < mVo.getArrMiddleCate().size(); i++) {
                if (mVo.getArrMiddleCate().get(i).getType() == mPresenter.getSelectABTypeTabType()) {
                    mPresenter.setSelectABTypeTab(i);
                }
            }
        }

        // Width is reset to wrap_content before new tabs are added, so the row is measured from
        // the new tab set.
        ViewGroup.LayoutParams paramsTabs = tab_srp_abtype_title.getLayoutParams();
        paramsTabs.width = ViewGroup.LayoutParams.WRAP_CONTENT;
        tab_srp_abtype_title.setLayoutParams(paramsTabs);
        // Kept invisible while tabs are removed and re-added, and shown again at the end of the
        // method.
        tab_srp_abtype_title.setVisibility(View.INVISIBLE);
        tab_srp_abtype_title.removeAllTabs();

        tab_srp_abtype_title.setTabMode(TabLayout.MODE_SCROLLABLE);

        for (int i = 0; i < mVo.getArrMiddleCate().size(); i++) {
            View tabView = mInflater.inflate(R.layout.cell_ab_tab, null);

            RelativeLayout frame_ab_tab = (RelativeLayout) tabView.findViewById(R.id.frame_ab_tab);
            TextView tv_ab_tab = (TextView) tabView.findViewById(R.id.tv_ab_tab);

            tv_ab_tab.setText(mVo.getArrMiddleCate().get(i).getCateName());
            if (mPresenter.getSelectABTypeTab() == i) {
                tv_ab_tab.setTextColor(mPresenter.getmAct().getResources().getColor(R.color.text_30a7f7));
            } else {
                tv_ab_tab.setTextColor(mPresenter.getmAct().getResources().getColor(R.color.text_222222));
            }

            RelativeLayout.LayoutParams frame_ab_tab_layoutParams = (RelativeLayout.LayoutParams) frame_ab_tab.getLayoutParams();
            frame_ab_tab_layoutParams.leftMargin = Utils.pxFromDp(mPresenter.getmAct(), 0);
            frame_ab_tab_layoutParams.rightMargin = Utils.pxFromDp(mPresenter.getmAct(), 0);
            if (i == 0) {
                frame_ab_tab_layoutParams.leftMargin = (int) mPresenter.getmAct().getResources().getDimension(R.dimen.abtype_tab_margin_start_end);
            }

            if (i == mVo.getArrMiddleCate().size() - 1) {
                frame_ab_tab_layoutParams.rightMargin = (int) mPresenter.getmAct().getResources().getDimension(R.dimen.abtype_tab_margin_start_end);
            }

            // The tag holds the tab index that onTabSelected reads; passing the selection flag
            // here marks the remembered tab during the build.
            this.tab_srp_abtype_title.addTab(tab_srp_abtype_title.newTab().setCustomView(tabView).setTag(i), mPresenter.getSelectABTypeTab() == i);
        }

        tab_srp_abtype_title.setTabMode(TabLayout.MODE_SCROLLABLE);
        tab_srp_abtype_title.setVisibility(View.VISIBLE);
    }

    /**
     * Draws the card from mVo and presenter state. The first tab with the sub flag set draws the
     * sub-category panel; every other case draws the plain grid and may start a load.
     */
    public void onBind(final Srp2Vo mVo, final int position) {

        Utils.Print("spr2_loading visibility 0> " + spr2_loading.getVisibility() + " " + vp_srp_abtype_desc.getVisibility());
        this.mVo = mVo;
        this.mPosition = position;

        Utils.Print("SrpABTypeHolder Srp2Vo >> " + mVo.toString());

        // Tabs are rebuilt first because the branch below reads the tab index, which setTitleView
        // may have remapped from the remembered tab type.
        setTitleView(this.mVo);

        LinearLayout.LayoutParams rl_vp_srp_desc_parentparams = (LinearLayout.LayoutParams)
                rl_vp_srp_desc_parent.getLayoutParams();

        // Sub-category branch: the grid comes from the presenter's sub list and title (set by
        // loadDescDataMiddleCateRefresh), not from mVo.
        if (mPresenter.getSelectABTypeTab() == 0 && mPresenter.isSelectABTypeSubCategoryShow()) {
            soCateViewPagerViewComplete(true);
            mPresenter.setSelectABTypeSubCategoryShow(true);
            // Must follow soCateViewPagerViewComplete, which resets the sub page to 0; this
            // restores the page saved by the last sub-cell click.
            mPresenter.setSelectABTypeSubPage(saveSocatePage);

            // Adapters are created and attached once per holder; later binds only swap their data.
            if (mSoDescAdapter == null) {
                mSoDescAdapter = new MiddleDescAdapter();

            }

            if (vp_srp_abtype_socate_desc.getAdapter() == null) {
                vp_srp_abtype_socate_desc.setAdapter(mSoDescAdapter);
            }
            mSoDescAdapter.setData(mPresenter.getSelectABSoCates());
            mSoDescAdapter.notifyDataSetChanged();

            vp_srp_abtype_socate_desc.setCurrentItem(mPresenter.getSelectABTypeSubPage());

            indicator_abtype.setVisibility(View.VISIBLE);
            // Page count is ceil(size / 8); e.g. 9 sub-categories give 1 + 1 = 2 pages, the
            // indicator showing the saved page of 2.
            indicator_abtype.select(mPresenter.getSelectABTypeSubPage(), mPresenter.getSelectABSoCates().getmSrpCateListVo().size() / MAX_ITEMS
                    + (mPresenter.getSelectABSoCates().getmSrpCateListVo().size() % MAX_ITEMS == 0 ? 0 : 1));

            // The first label is a fixed text and the second is the sub list's title, highlighted
            // until a deeper pick is found below.
            tv_srp_abtype_category1.setText("전체");
            iv_srp_abtype_arrow1.setVisibility(View.VISIBLE);
            tv_srp_abtype_category2.setText(Utils.convertHtml(mPresenter.getSelectABSoCateTitle().getCateName()));
            iv_srp_abtype_arrow2.setVisibility(View.GONE);
            tv_srp_abtype_category3.setVisibility(View.GONE);
            tv_srp_abtype_category2.setTextColor(Color.parseColor("#30a7f7"));

            // Only the first type-3 selection is examined. If its code is in the sub list, the
            // third label shows that item's name and the title label is dimmed, giving a
            // three-level breadcrumb.
            for (LpSelect select : mPresenter.getArrMainSelect()) {
                if (select.type == 3) {
                    for (SrpCateListVo cateVo : mPresenter.getSelectABSoCates().getmSrpCateListVo()) {
                        if (cateVo.getCa_code().equals(select.objValue)) {
                            iv_srp_abtype_arrow2.setVisibility(View.VISIBLE);
                            tv_srp_abtype_category3.setVisibility(View.VISIBLE);
                            tv_srp_abtype_category3.setText(Utils.convertHtml(cateVo.getCa_name()));
                            tv_srp_abtype_category2.setTextColor(mPresenter.getColor(R.color.color_pelvator_555555));
                            break;
                        }
                    }
                    break;
                }
            }

            // The indicator is shown only for more than eight sub items, i.e. more than one page;
            // otherwise its 31 dp are dropped from the height.
            if (mPresenter.getSelectABSoCates().getmSrpCateListVo() != null
                    && mPresenter.getSelectABSoCates().getmSrpCateListVo().size() > MAX_ITEMS) {

                indicator_abtype.setVisibility(View.VISIBLE);
                frame_indicator.setVisibility(View.VISIBLE);
                indicator_abtype.select(mPresenter.getSelectABTypeSubPage(),
                        mPresenter.getSelectABSoCates().getmSrpCateListVo().size() / MAX_ITEMS
                                + (mPresenter.getSelectABSoCates().getmSrpCateListVo().size() % MAX_ITEMS == 0 ? 0 : 1));

                HEIGHT_INDICATOR = 31;
            } else {
                indicator_abtype.setVisibility(View.GONE);
                frame_indicator.setVisibility(View.GONE);
                HEIGHT_INDICATOR = 0f;
            }

            RelativeLayout.LayoutParams paramsCategory = (RelativeLayout.LayoutParams)
                    frame_srp_abtype_socate.getLayoutParams();

            // The panel and its parent get the same height; e.g. 31 + 144 + 37 = 212 dp with an
            // indicator, 181 dp without.
            paramsCategory.height = Utils.pxFromDp(mPresenter.getmAct(), HEIGHT_INDICATOR + HEIGHT_VIEWPAGER + HEIGHT_SO_CATEGORY);
            rl_vp_srp_desc_parentparams.height = Utils.pxFromDp(mPresenter.getmAct(), HEIGHT_INDICATOR + HEIGHT_VIEWPAGER + HEIGHT_SO_CATEGORY);


            // Listeners are cleared first so repeated binds of this holder do not stack one
            // listener per bind.
            vp_srp_abtype_socate_desc.clearOnPageChangeListeners();
            vp_srp_abtype_socate_desc.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
                @Override
                public void onPageSelected(int position) {
                    // The page is stored in the presenter so a redraw returns to it; with no sub
                    // items the indicator gets a count of 0.
                    mPresenter.setSelectABTypeSubPage(position);
                    if (mPresenter.getSelectABSoCates().getmSrpCateListVo() == null
                            || mPresenter.getSelectABSoCates().getmSrpCateListVo().size() == 0) { //분류정보가 없는경우
                        indicator_abtype.select(mPresenter.getSelectABTypeSubPage(), 0);
                    } else {
                        indicator_abtype.select(mPresenter.getSelectABTypeSubPage(),
                                mPresenter.getSelectABSoCates().getmSrpCateListVo().size() / MAX_ITEMS
                                        + (mPresenter.getSelectABSoCates().getmSrpCateListVo().size() % MAX_ITEMS == 0 ? 0 : 1));
                    }
                }
            });

            frame_srp_abtype_socate.setLayoutParams(paramsCategory);

        } else {
            // Plain-grid branch: the sub panel is hidden and the grid shows children of the
            // presenter's current tab.
            soCateViewPagerViewComplete(false);

            if (mDescAdapter == null) {
                mDescAdapter = new DescAdapter();
            }

            if (vp_srp_abtype_desc.getAdapter() == null) {
                vp_srp_abtype_desc.setAdapter(mDescAdapter);
            }

            Utils.Print("spr2_loading visibility 2> " + spr2_loading.getVisibility() + " " + vp_srp_abtype_desc.getVisibility());

            // Draws only when the tab index is in range and the tab already has children; a null
            // child list takes the else branch, which draws nothing into the pager.
            if (mVo.getArrMiddleCate().size() > mPresenter.getSelectABTypeTab()
                    && mVo.getArrMiddleCate().get(mPresenter.getSelectABTypeTab()) != null
                    && mVo.getArrMiddleCate().get(mPresenter.getSelectABTypeTab()).getArrChild() != null) {

                Utils.Print("spr2_loading visibility 3> " + spr2_loading.getVisibility() + " " + vp_srp_abtype_desc.getVisibility());

                //결과 페이지 표시
                Utils.Print("SrpABTypeHolder onBind mPresenter.getSelectABTypeTab() " + mPresenter.getSelectABTypeTab());
                // setData also queues a notifyDataSetChanged on the UI thread, so pages rebuild
                // with the new tab's children.
                mDescAdapter.setData(mVo.getArrMiddleCate().get(mPresenter.getSelectABTypeTab()));
                vp_srp_abtype_desc.setCurrentItem(mPresenter.getSelectABTypePage());

                Utils.Print("spr2_loading visibility MAX_SRP_JUNG_ITEM> " + spr2_loading.getVisibility() + " " + vp_srp_abtype_desc.getVisibility());

                // The indicator shows when there are several tabs or more than eight children;
                // e.g. 1 tab with 20 children gives 3 pages, and 2 tabs with 5 children give an
                // indicator with 1 page.
                if (mVo.getArrMiddleCate().size() > 1
                        || (mVo.getArrMiddleCate().get(mPresenter.getSelectABTypeTab()) != null
                        && mVo.getArrMiddleCate().get(mPresenter.getSelectABTypeTab()).getArrChild() != null  // 최대카운드 일때는 페이지가 여러개가 됨
                        && mVo.getArrMiddleCate().get(mPresenter.getSelectABTypeTab()).getArrChild().size() >
                        MAX_SRP_JUNG_ITEM)) {

                    indicator_abtype.setVisibility(View.VISIBLE);
                    frame_indicator.setVisibility(View.VISIBLE);

                    indicator_abtype.select(mPresenter.getSelectABTypePage(),
                            mVo.getArrMiddleCate().get(mPresenter.getSelectABTypeTab()) != null
                                    && mVo.getArrMiddleCate().get(mPresenter.getSelectABTypeTab()).getArrChild() != null
                                    ? mVo.getArrMiddleCate().get(mPresenter.getSelectABTypeTab()).getArrChild().size() / MAX_SRP_JUNG_ITEM +
                                    (mVo.getArrMiddleCate().get(mPresenter.getSelectABTypeTab()).getArrChild().size() % MAX_SRP_JUNG_ITEM == 0 ? 0 : 1) : 0);
                    HEIGHT_INDICATOR = 31;
                } else {
                    indicator_abtype.setVisibility(View.GONE);
                    frame_indicator.setVisibility(View.GONE);
                    HEIGHT_INDICATOR = 0f;
                }

                // Parent height is 144 dp plus 31 dp when the indicator is shown.
                rl_vp_srp_desc_parentparams.height = Utils.pxFromDp(mPresenter.getmAct(), HEIGHT_INDICATOR + HEIGHT_VIEWPAGER);


                Utils.Print("spr2_loading visibility 5> " + spr2_loading.getVisibility() + " " + vp_srp_abtype_desc.getVisibility());

                // Cleared before adding for the same reason as the sub pager; the listener reads
                // the holder's current mVo, not the value captured at bind time.
                vp_srp_abtype_desc.clearOnPageChangeListeners();
                vp_srp_abtype_desc.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
                    @Override
                    public void onPageSelected(int position) {

                        Utils.Print("spr2_loading visibility MAX_ITEMS> " + spr2_loading.getVisibility() + " " + vp_srp_abtype_desc.getVisibility());
                        mPresenter.setSelectABTypePage(position);

                        // The stored page is updated before the indicator so both agree; an empty
                        // child list gives a count of 0.
                        if (SrpABTypeHolder.this.mVo.getArrMiddleCate().get(mPresenter.getSelectABTypeTab()).getArrChild() == null
                                || SrpABTypeHolder.this.mVo.getArrMiddleCate().get(mPresenter.getSelectABTypeTab()).getArrChild().size() == 0) { //분류정보가 없는경우
                            indicator_abtype.select(mPresenter.getSelectABTypePage(), 0);
                        } else {
                            indicator_abtype.select(mPresenter.getSelectABTypePage(), SrpABTypeHolder.this.mVo.getArrMiddleCate().get(mPresenter.getSelectABTypeTab()) != null
                                    && SrpABTypeHolder.this.mVo.getArrMiddleCate().get(mPresenter.getSelectABTypeTab()).getArrChild() != null
                                    ? SrpABTypeHolder.this.mVo.getArrMiddleCate().get(mPresenter.getSelectABTypeTab()).getArrChild().size() / MAX_ITEMS
                                    + (SrpABTypeHolder.this.mVo.getArrMiddleCate().get(mPresenter.getSelectABTypeTab()).getArrChild().size() % MAX_ITEMS == 0 ? 0 : 1) : 0);
                        }

                        Utils.Print("spr2_loading visibility 7> " + spr2_loading.getVisibility() + " " + vp_srp_abtype_desc.getVisibility());
                    }
                });

                Utils.Print("spr2_loading visibility 8> " + spr2_loading.getVisibility() + " " + vp_srp_abtype_desc.getVisibility());

            } else {
                // No children yet: the sub flag is cleared, so a later redraw does not reopen the
                // sub panel for this card.
                soCateViewPagerViewComplete(false);
                mPresenter.setSelectABTypeSubCategoryShow(false);

                if (mVo.getArrMiddleCate().size() > 1) {

                    indicator_abtype.setVisibility(View.VISIBLE);
                    frame_indicator.setVisibility(View.VISIBLE);

                    // With several tabs the indicator shows a single page until children arrive.
                    indicator_abtype.select(mPresenter.getSelectABTypePage(), 1);
                    HEIGHT_INDICATOR = 31;
                } else {
                    indicator_abtype.setVisibility(View.GONE);
                    frame_indicator.setVisibility(View.GONE);
                    HEIGHT_INDICATOR = 0f;
                }

                rl_vp_srp_desc_parentparams.height = Utils.pxFromDp(mPresenter.getmAct(), HEIGHT_INDICATOR + HEIGHT_VIEWPAGER);
            }

            // Decided after the branches because it depends on the tab type and the category
            // presenter's group list, not on the pager.
            viewMoreButton();

            Utils.Print("spr2_loading visibility 9> " + spr2_loading.getVisibility() + " " + vp_srp_abtype_desc.getVisibility());

            // An in-range tab with no children triggers a load; the grid is drawn at the
            // remembered page only when the callback reports success.
            if (mVo.getArrMiddleCate().size() > mPresenter.getSelectABTypeTab() && (//하위 분류 목록이 없는경우
                    mVo.getArrMiddleCate().get(mPresenter.getSelectABTypeTab()).getArrChild() == null
                            || mVo.getArrMiddleCate().get(mPresenter.getSelectABTypeTab()).getArrChild().isEmpty())
            ) {

                Utils.Print("spr2_loading visibility 10> " + spr2_loading.getVisibility() + " " + vp_srp_abtype_desc.getVisibility());

                loadDescData(mVo.getArrMiddleCate().get(mPresenter.getSelectABTypeTab()), new OnComplete<Boolean>() {
                    @Override
                    public void OnComplete(Boolean fSucess) {
                        Utils.Print("SrpABTypeHolder OnComplete " + fSucess);
                        if (fSucess) {
                            initDesc(mPresenter.getSelectABTypePage());
                        }
                    }
                });
                Utils.Print("spr2_loading visibility 11> " + spr2_loading.getVisibility() + " " + vp_srp_abtype_desc.getVisibility());
                // Returning here skips the final setLayoutParams on the parent; the pager's own
                // height is then set later by the redraw that follows a load.
                return;
            } else {
                // With children present the pager itself also gets the same height as its parent.
                RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) vp_srp_abtype_desc.getLayoutParams();
                params.height = Utils.pxFromDp(mPresenter.getmAct(), HEIGHT_INDICATOR + HEIGHT_VIEWPAGER);
                vp_srp_abtype_desc.setLayoutParams(params);
            }
        }

        rl_vp_srp_desc_parent.setLayoutParams(rl_vp_srp_desc_parentparams);
    }

    /**
     * Handles the "more" frame and the breadcrumb's first label; both read the tab selected in the
     * presenter.
     */
    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.frame_abtype_more) {
            // The index check guards against a tab list that shrank since the tab was stored.
            if (mPresenter.getSelectABTypeTab() < mVo.getArrMiddleCate().size()) {
                mPresenter.doEventTrackerFA("filter", "filter_more");

                final Srp2CateVo mSrp2CateVo = mVo.getArrMiddleCate().get(mPresenter.getSelectABTypeTab());

                // Type 0 passes the current "category" parameter (empty if absent), type 1 passes
                // its own category code; types 3, 4 and 5 open other sheets without setup.
                if (mSrp2CateVo.getType() == 0) {
                    String strCateName = "";
                    String category = mPresenter.getMapLpParams().containsKey("category") == true ? mPresenter.getParams("category") : "";
                    strCateName = !Utils.isEmpty(category) ? category : "";
                    mPresenter.showBottomSheetSetCate(strCateName);
                    mPresenter.getmAct().showBottomSheet(5);
                } else if (mSrp2CateVo.getType() == 1) {
                    String strCateName = mSrp2CateVo.getCateCode();
                    mPresenter.showBottomSheetSetCate(strCateName);
                    mPresenter.getmAct().showBottomSheet(5);
                } else if (mSrp2CateVo.getType() == 3) {
                    mPresenter.getmAct().showBottomSheet(1);
                } else if (mSrp2CateVo.getType() == 4) {
                    mPresenter.getmAct().showBottomSheet(0);
                } else if (mSrp2CateVo.getType() == 5) {
                    mPresenter.getmAct().showBottomSheet(2);
                }
            }
        } else if (v.getId() == R.id.tv_srp_abtype_category1) {  //중분류 상세에서 전체 선택시
            // Reloads the spec for the current "category" parameter. The spinner stays until the
            // row is redrawn, and every outcome (success, failure, parse error, thrown call setup)
            // clears the sub flag and redraws this position, so the card leaves the sub panel.
            showLoading();
            try {
                Observable listSpecCall = mPresenter.getListSpecCall((String) mPresenter.getMapLpParams().get("category"));
                if (listSpecCall != null) {
                    RxJava2ApiCallHelper.call(listSpecCall, new RxJava2ApiCallBack<String>() {
                        @Override
                        public void onSuccess(String data) {
                            try {

                                // The response must be a JSON object with a boolean "success"; a
                                // missing field or a non-object body throws into the outer catch,
                                // which still redraws.
                                JsonObject jsonObject = new JsonParser().parse(data.trim()).getAsJsonObject();
                                if (jsonObject.getAsJsonObject().get("success").getAsBoolean() == true) {
                                    try {
                                        Gson gson = new GsonBuilder().serializeNulls().create();
                                        ListSpecVo listSpecVo = gson.fromJson(jsonObject.getAsJsonObject().get("data"), ListSpecVo.class);
                                        // Rebuilds the shared card data from the returned category
                                        // list and total count, then refreshes the factory/brand
                                        // lists held by the draw presenter.
                                        mPresenter.getmSrp2Vo().init(listSpecVo.getAbCateList(),
                                                listSpecVo.getTotalcnt());

                                        mPresenter.getDrawFBPresenter().initSrpABTypeFactoryBrandList();

                                        // Replaces the entry at this position in the presenter's
                                        // data list, so the following redraw binds the rebuilt
                                        // card.
                                        mPresenter.getmSendData().remove(mPosition);
                                        mPresenter.getmSendData().add(mPosition, mPresenter.getmSrp2Vo());
                                    } catch (Exception e) {
                                        ErrorLogSend.getInstance(mPresenter.getmAct()).Send("LIST_DATA_PARSINGERROR",
                                                "SRP SPEC " + mPresenter.getMapLpParams().get("keyword") + " " + e.getMessage());
                                    }

                                    mPresenter.setSelectABTypeSubCategoryShow(false);
                                    mPresenter.adapterNotifyItemChange(mPosition);
                                } else {
                                    AppLog.e("--- RxJava2ApiCallHelper not success >> ");
                                    mPresenter.setSelectABTypeSubCategoryShow(false);
                                    mPresenter.adapterNotifyItemChange(mPosition);
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                                mPresenter.setSelectABTypeSubCategoryShow(false);
                                mPresenter.adapterNotifyItemChange(mPosition);
                            }
                        }

                        @Override
                        public void onFailed(Throwable throwable) {
                            mPresenter.setSelectABTypeSubCategoryShow(false);
                            mPresenter.adapterNotifyItemChange(mPosition);
                        }
                    });
                }
            } catch (Exception e) {
                mPresenter.setSelectABTypeSubCategoryShow(false);
                mPresenter.adapterNotifyItemChange(mPosition);
            }
        }
    }

    /**
     * Shown by default and hidden only for category tabs (type 0 or 1) when the category presenter
     * has no group list to show in the sheet.
     */
    void viewMoreButton() {
        frame_abtype_more.setVisibility(View.VISIBLE);
        if (mVo.getArrMiddleCate() != null && mVo.getArrMiddleCate().size() > mPresenter.getSelectABTypeTab()
                && mVo.getArrMiddleCate().get(mPresenter.getSelectABTypeTab()) != null
                && (mVo.getArrMiddleCate().get(mPresenter.getSelectABTypeTab()).getType() == 0
                || mVo.getArrMiddleCate().get(mPresenter.getSelectABTypeTab()).getType() == 1)
                && (mPresenter.getDrawSrpCatePresenter().getmSrpCateGroupListVo() == null
                || mPresenter.getDrawSrpCatePresenter().getmSrpCateGroupListVo().size() == 0)
        ) {
            frame_abtype_more.setVisibility(View.GONE);
        }
    }

    @Deprecated
    private void getSearchCateListData(final String cate, final RxJava2ApiCallBack<String> mListener) {
        try {
            String strCate = URLEncoder.encode(cate, "UTF-8");
            String strKeyword = URLEncoder.encode(mVo.getKeyword(), "UTF-8");

            String mNetworkInfo = Cons.DEPART_URL + "/lsv2016/ajax/getSearchCateList_ajax.jsp?"
                    + "cate=" + strCate
                    + "&keyword=" + strKeyword;

            if (mSaveCall != null && mSaveCall.isCanceled() == false) {
                mSaveCall.cancel();
            }

            mSaveCall = mPresenter.callOkHttp(mNetworkInfo, mListener);
        } catch (Exception ex) {
        }
    }

    /**
     * Fills a tab's children before initDesc draws them. Only type 1 makes a request. Types 3, 4
     * and 5 call the listener at once, and type 0 or other types never call it.
     */
    private void loadDescData(final Srp2CateVo mSrp2CateVo, final OnComplete<Boolean> mListener) {
        Utils.Print("SrpABTypeHolder loadDescData");

        // Whenever this request is made, the listener receives true, even after a failure or parse
        // error, so the caller redraws with whatever children are present.
        if (mSrp2CateVo.getType() == 1) {//중분류
            Observable listSpecCall = mPresenter.getListSpecCall(mSrp2CateVo.getCateCode());
            if (listSpecCall != null) {

                RxJava2ApiCallHelper.call(listSpecCall, new RxJava2ApiCallBack<String>() {
                    @Override
                    public void onSuccess(String data) {

                        try {
                            JsonObject jsonObject = new JsonParser().parse(data.trim()).getAsJsonObject();
                            if (jsonObject.getAsJsonObject().get("success").getAsBoolean() == true) {
                                try {
                                    Gson gson = new GsonBuilder().serializeNulls().create();
                                    ListSpecVo listSpecVo = gson.fromJson(jsonObject.getAsJsonObject().get("data"), ListSpecVo.class);
                                    ArrayList<Srp2CateVo> mChildCate = new ArrayList<>();

                                    // A leading "view all" entry that uses the parent's code and
                                    // model count; a count that does not parse becomes 0.
                                    ListSpecVo.AbCateList.CateInfo child = new ListSpecVo.AbCateList.CateInfo();
                                    child.setCateName("전체보기");
                                    child.setCateCode(listSpecVo.getReqCateSelList().getCateCode2());
                                    child.setCateCnt(Utils.getDataParseInt(listSpecVo.getReqCateSelList().getCateModelCnt(), 0));

                                    if (listSpecVo.getReqCateSelList() != null
                                            && listSpecVo.getReqCateSelList().getSCateList().size() > 0) {

                                        for (int i = 0; i < listSpecVo.getReqCateSelList().getSCateList().size(); i++) {
                                            // Keeps at most 30 sub-categories; e.g. 45 returned
                                            // give 30 plus the leading entry, 31 children, which
                                            // is 4 grid pages.
                                            if (i < 30) {
                                                mChildCate.add(new Srp2CateVo(listSpecVo.getReqCateSelList().getSCateList().get(i), 2));
                                            }
                                        }

                                        // Inserted at index 0 after the loop so it sits before the
                                        // sub-categories; children are set only when the server
                                        // sent at least one sub-category.
                                        mChildCate.add(0, new Srp2CateVo(child, 2));

                                        mSrp2CateVo.setArrChildCateVo(mChildCate);
                                    }
                                } catch (Exception e) {
                                    e.printStackTrace();
                                    ErrorLogSend.getInstance(mPresenter.getmAct()).Send("LIST_DATA_PARSINGERROR", "SRP SPEC "
                                            + mSrp2CateVo.getCateCode() + " " + e.getMessage());
                                }
                            } else {
                                AppLog.e("--- RxJava2ApiCallHelper not success >> ");
                            }

                            // Reached after the inner try whether parsing worked or not.
                            mListener.OnComplete(true);
                        } catch (Exception e) {
                            e.printStackTrace();
                            mListener.OnComplete(true);
                        }
                    }

                    @Override
                    public void onFailed(Throwable throwable) {
                        mListener.OnComplete(true);
                    }
                });
            }

            // If getListSpecCall returned null nothing else happens and the listener is not
            // called.
            return;
        } else if (mSrp2CateVo.getType() == 3) {//브랜드분류
            mListener.OnComplete(true);
        } else if (mSrp2CateVo.getType() == 4) {//제조사분류
            mListener.OnComplete(true);
        } else if (mSrp2CateVo.getType() == 5) {//상세검색
            mListener.OnComplete(true);
        }
    }

    /**
     * Without a non-empty sub-category list it only redraws the card. Otherwise it stores the list and title
     * in the presenter, sets the sub-category flag, then redraws the card so onBind takes the
     * sub-category branch.
     */
    private void loadDescDataMiddleCateRefresh(final Srp2CateVo mSrp2CateVo, final ListSpecVo listSpecVo) {
        if (listSpecVo != null && listSpecVo.getReqCateSelList() != null && listSpecVo.getReqCateSelList().getSCateList() != null
                && listSpecVo.getReqCateSelList().getSCateList().size() > 0) {
            try {
                // Copies the server's sub-category selection into the presenter; setting the flag
                // before the redraw makes onBind take the sub-category branch.
                SrpSearchCateListVo so = new SrpSearchCateListVo();
                so.init(listSpecVo.getReqCateSelList());
                mPresenter.setSelectABSoCates(so);
                mPresenter.setSelectABSoCateTitle(mSrp2CateVo);

                mPresenter.setSelectABTypeSubCategoryShow(true);

                mPresenter.adapterNotifyItemChange(mPosition);
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        } else {
            mPresenter.adapterNotifyItemChange(mPosition);
        }
    }

    //브랜드, 제조사 분류
    void getDownloadBrandFactoryPrice(final String key, final OnComplete<Boolean> mListener) {
        // Requests only when the current tab has no children; otherwise the listener is called at
        // once with true.
        if (mVo.getArrMiddleCate().get(mPresenter.getSelectABTypeTab()).getArrChild() == null
                || mVo.getArrMiddleCate().get(mPresenter.getSelectABTypeTab()).getArrChild().size() == 0) {
            try {
                showLoading();
                String strCategory = "";
                // The loop does not stop at a match, so the last type-3 selection's code is sent
                // as the category.
                for (int i = 0; i < mPresenter.getArrMainSelect().size(); i++) {
                    if (mPresenter.getArrMainSelect().get(i).type == 3) {
                        strCategory = mPresenter.getArrMainSelect().get(i).objValue;
                    }
                }

                // Only the keyword is URL-encoded; the key and category go into the query as they
                // are.
                String strKeyword = URLEncoder.encode(mVo.getKeyword(), "UTF-8");

                String mNetworkInfo = Cons.DEPART_URL + "/lsv2016/ajax/getSearchInfoList_ajax.jsp?"
                        + "tTy=" + key
                        + "&cate=" + strCategory
                        + "&keyword=" + strKeyword;

                // A request still pending from any holder is cancelled before the new one starts,
                // since the field is static.
                if (getSearchInfoList_ajax != null && getSearchInfoList_ajax.isCanceled() == false) {
                    getSearchInfoList_ajax.cancel();
                }

                // Either outcome hides the spinner, shows the plain pager and clears the sub flag.
                getSearchInfoList_ajax = mPresenter.callOkHttp(mNetworkInfo, new RxJava2ApiCallBack<String>() {
                    @Override
                    public void onSuccess(String data) {
                        soCateViewPagerViewComplete(false);
                        mPresenter.setSelectABTypeSubCategoryShow(false);
                        try {
                            JSONObject object = new JSONObject(data);
                            // Brand data sits under "brandList", nested inside another "brandList"
                            // object, and at most 30 entries are kept. The listener is called only
                            // after such a list was stored, so a response without one leaves it
                            // uncalled.
                            if (key.equals("brand") && object.has("brandList")) {
                                JSONObject brandListJSONObject = object.getJSONObject("brandList");
                                if (brandListJSONObject.has("brandList")) {
                                    ArrayList<BrandListVo> brandListVos = new ArrayList<>();
                                    JSONArray brandlist = brandListJSONObject.getJSONArray("brandList");
                                    for (int i = 0; i < brandlist.length(); i++) {
                                        if (i < 30) {
                                            BrandListVo brandListVo = new BrandListVo(-1, brandlist.getJSONObject(i), 0, i);
                                            brandListVos.add(brandListVo);
                                        }
                                    }

                                    mVo.getArrMiddleCate().get(mPresenter.getSelectABTypeTab()).setArrChildBrandListVo(brandListVos);
                                    mListener.OnComplete(true);
                                }
                            }
                            // Same nesting and 30-entry cap for factories under "factoryList".
                            if (key.equals("factory") && object.has("factoryList")) {
                                JSONObject factoryListJSONObject = object.getJSONObject("factoryList");
                                if (factoryListJSONObject.has("factoryList")) {
                                    ArrayList<FactoryListVo> factoryListVos = new ArrayList<>();
                                    JSONArray factorylist = factoryListJSONObject.getJSONArray("factoryList");
                                    for (int i = 0; i < factorylist.length(); i++) {
                                        if (i < 30) {
                                            FactoryListVo factoryListVo = new FactoryListVo(-1, factorylist.getJSONObject(i), 0, i);
                                            factoryListVos.add(factoryListVo);
                                        }
                                    }

                                    mVo.getArrMiddleCate().get(mPresenter.getSelectABTypeTab()).setArrChildFactoryListVo(factoryListVos);
                                    mListener.OnComplete(true);
                                }
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onFailed(Throwable throwable) {
                        // On failure the listener is not called.
                        soCateViewPagerViewComplete(false);
                        mPresenter.setSelectABTypeSubCategoryShow(false);
                    }
                });


            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            mListener.OnComplete(true);
        }
    }


    /**
     * Draws the current tab's grid from its first page.
     */
    void initDesc() {
        initDesc(0);
    }

    /**
     * Shows the plain pager, stores the page and rebinds the adapter; the indicator count is 1
     * when the tab has no children, else ceil(children / 8).
     */
    void initDesc(int page) {

        viewPagerBasicShow();

        mPresenter.setSelectABTypePage(page);
        Utils.Print("SrpABTypeHolder initDesc mPresenter.getSelectABTypePage() " + mPresenter.getSelectABTypePage());
        Utils.Print("SrpABTypeHolder initDesc mVo.getArrMiddleCate() " + mVo.getArrMiddleCate());

        if (mVo.getArrMiddleCate().get(mPresenter.getSelectABTypeTab()) != null) {

            if (mDescAdapter == null) {
                mDescAdapter = new DescAdapter();
            }

            // The adapter is reattached on each call, which makes the ViewPager drop its pages and
            // create them again from the new data.
            vp_srp_abtype_desc.setAdapter(mDescAdapter);
            mDescAdapter.setData(mVo.getArrMiddleCate().get(mPresenter.getSelectABTypeTab()));
            vp_srp_abtype_desc.setCurrentItem(mPresenter.getSelectABTypePage());

            Utils.Print("SrpABTypeHolder initDesc notifyDataSetChanged");

            // E.g. 16 children give 16 / 8 = 2 with no remainder, so 2 pages; 0 children still
            // report 1 page.
            indicator_abtype.select(mPresenter.getSelectABTypePage(), mVo.getArrMiddleCate().get(mPresenter.getSelectABTypeTab()).getArrChild() == null
                            || mVo.getArrMiddleCate().get(mPresenter.getSelectABTypeTab()).getArrChild().size() == 0 ? 1
                            : mVo.getArrMiddleCate().get(mPresenter.getSelectABTypeTab()).getArrChild().size() / MAX_SRP_JUNG_ITEM
                            + (mVo.getArrMiddleCate().get(mPresenter.getSelectABTypeTab()).getArrChild().size() % MAX_SRP_JUNG_ITEM == 0 ? 0 : 1)
            );
        }
    }


    /**
     * True when any type-3 selection holds this code; cells use it to pick the highlight color and
     * clicks use it to toggle.
     */
    boolean isCategorySelect(String strCode) {
        for (int i = 0; i < mPresenter.getArrMainSelect().size(); i++) {
            if (mPresenter.getArrMainSelect().get(i).type == 3
                    && strCode.equals(mPresenter.getArrMainSelect().get(i).objValue)) {
                return true;
            }
        }

        return false;
    }

    /**
     * Removes at most one entry of the given type: the first of that type when position is -1,
     * else the first whose index also equals position. Returns whether anything was removed.
     */
    boolean removeSelectMainSpecList(int type, int position) {
        if (position == -1) {
            for (int i = 0; i < mPresenter.getArrMainSelect().size(); i++) {
                if (mPresenter.getArrMainSelect().get(i).type == type) {
                    mPresenter.getArrMainSelect().remove(i);
                    return true;
                }
            }
        } else {
            for (int i = 0; i < mPresenter.getArrMainSelect().size(); i++) {
                if (mPresenter.getArrMainSelect().get(i).type == type
                        && mPresenter.getArrMainSelect().get(i).index == position) {
                    mPresenter.getArrMainSelect().remove(i);
                    return true;
                }
            }
        }

        return false;
    }

    private void initMiddleCateDesc() {

    }


    /**
     * Pages the presenter's sub-category list for the sub panel, eight cells per page in four
     * left/right rows.
     */
    class MiddleDescAdapter extends PagerAdapter implements View.OnClickListener {
        SrpSearchCateListVo mDatas;

        public void setData(SrpSearchCateListVo datas) {
            this.mDatas = datas;
        }

        @Override
        public int getCount() {
            if (mDatas == null || mDatas.getmSrpCateListVo() == null) {
                return 0;
            }

            // E.g. 10 sub items give 1 + 1 = 2 pages; a missing list gives 0.
            return mDatas.getmSrpCateListVo().size() / MAX_ITEMS + (mDatas.getmSrpCateListVo().size() % MAX_ITEMS == 0 ? 0 : 1);
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            // Without data it returns null, so the ViewPager gets no page for that position.
            if (mDatas == null) return null;

            Utils.Print("SrpABTypeHolder instantiateItem position " + position);

            View view = mInflater.inflate(R.layout.cell_srp_card_abtype_desc_jungcate, null);

            // Rows are found by names frame_srp_card_abtype_cell_1 to _4 resolved through the
            // presenter's identifier lookup.
            for (int i = 0; i < MAX_ITEMS / 2; i++) {
                LinearLayout frame = (LinearLayout) view.findViewById(mPresenter.getIdentifier("frame_srp_card_abtype_cell_" + (i + 1), "id"));
                LinearLayout frame_left = (LinearLayout) frame.findViewById(R.id.frame_srp2_abtype_left);
                LinearLayout frame_right = (LinearLayout) frame.findViewById(R.id.frame_srp2_abtype_right);

                // Row i of page p shows items 8p + 2i and 8p + 2i + 1. E.g. with 10 items page 1
                // row 0 shows items 8 and 9, and row 1 finds no item 10, so its cells become
                // invisible, keeping the grid's shape.
                if (mDatas.getmSrpCateListVo().size() > MAX_ITEMS * position + (i * 2)) {
                    frame_left.setVisibility(View.VISIBLE);
                    setViewDataSetting(frame_left, mDatas.getmSrpCateListVo().get(MAX_ITEMS * position + (i * 2)), frame, 1);

                } else {
                    frame_left.setVisibility(View.INVISIBLE);
                }


                if (mDatas.getmSrpCateListVo().size() > MAX_ITEMS * position + (i * 2) + 1) {
                    frame_right.setVisibility(View.VISIBLE);
                    setViewDataSetting(frame_right, mDatas.getmSrpCateListVo().get(MAX_ITEMS * position + (i * 2) + 1), frame, 2);
                } else {
                    frame_right.setVisibility(View.INVISIBLE);
                }
            }

            // Added at index 0 of the container; isViewFromObject matches by identity because the
            // page view itself is returned as the key.
            container.addView(view, 0);
            return view;
        }

        /**
         * Fills one cell. The name and count TextViews are found in the row frame by the suffix
         * idx, 1 for left and 2 for right.
         */
        void setViewDataSetting(LinearLayout view, Object vo, LinearLayout frame, int idx) {
            TextView tv_name_left = null;
            TextView tv_count_left = null;
            tv_name_left = (TextView) frame.findViewById(mPresenter.getIdentifier("tv_srp2_abtype_name" + idx, "id"));
            tv_count_left = (TextView) frame.findViewById(mPresenter.getIdentifier("tv_srp2_abtype_count" + idx, "id"));

            SrpCateListVo cell = ((SrpCateListVo) vo);
            tv_name_left.setText(Utils.convertHtml(cell.getCa_name()));
            tv_count_left.setVisibility(View.VISIBLE);

            // The count is formatted with %d, passed through getStrMoney and wrapped in
            // parentheses after the name.
            tv_count_left.setText(" (" + Utils.getStrMoney(String.format(Locale.getDefault(), "%d", Integer.valueOf(cell.getSearch_cnt()))) + ")");

            if (isCategorySelect(cell.getCa_code())) {
                tv_name_left.setTextColor(mPresenter.getmAct().getResources().getColor(R.color.color_pelvator_30a7f6));
            } else {
                tv_name_left.setTextColor(mPresenter.getmAct().getResources().getColor(R.color.color_pelvator_555555));
            }

            tv_count_left.setTextColor(mPresenter.getmAct().getResources().getColor(R.color.color_pelvator_c5cbd2));

            // The item is stored as the tag so the adapter's onClick can read it back from the
            // clicked cell.
            view.setOnClickListener(this);
            view.setTag(vo);
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }

        /**
         * POSITION_NONE makes every existing page be destroyed and rebuilt on
         * notifyDataSetChanged, so the highlight colors follow the new selections.
         */
        @Override
        public int getItemPosition(Object object) {
            return POSITION_NONE;
        }

        @Override
        public void onClick(View v) {
            if (v.getId() == R.id.frame_srp2_abtype_left
                    || v.getId() == R.id.frame_srp2_abtype_right) {

                Object vo = v.getTag();
                if (vo instanceof SrpCateListVo) {
                    SrpCateListVo cell = (SrpCateListVo) vo;

                    // Selecting a sub item clears all other selections and the category parameter,
                    // then adds one type-3 selection labelled "title>name"; clicking the selected
                    // item clears everything instead.
                    if (isCategorySelect(cell.getCa_code()) == false) {
                        mPresenter.getArrMainSelect().clear();
                        mPresenter.getMapLpParams().remove("category");

                        mPresenter.setParams("category", cell.getCa_code());
                        mPresenter.getArrMainSelect().add(new LpSelect(vo, 3,
                                0, 0,
                                cell.getCa_code(), mPresenter.getSelectABSoCateTitle().getCateName() + ">" + cell.getCa_name()));
                    } else {
                        mPresenter.getArrMainSelect().clear();
                        mPresenter.getMapLpParams().remove("category");
                    }

                    mPresenter.doEventTrackerFA("filter", "filter_select_cate");
                }
                // The current sub page is saved before refreshMainSelect so the next bind can
                // restore it.
                saveSocatePage = mPresenter.getSelectABTypeSubPage();
                mPresenter.refreshMainSelect();
            }
        }
    }

    /**
     * Pages a tab's children for the plain pager, or a single search/price form page for type 5
     * tabs, and turns clicks and editor actions into selection changes.
     */
    class DescAdapter extends PagerAdapter implements View.OnClickListener, TextView.OnEditorActionListener {
        Srp2CateVo middle;

        public void setData(Srp2CateVo middle) {
            // The parameter is already a Srp2CateVo, so this test fails only for null, which
            // clears the data and skips the refresh.
            if (middle instanceof Srp2CateVo == false) {
                this.middle = null;
                return;
            }

            this.middle = middle;

            try {
                // Posted through runOnUiThread, which runs it at once when called on the main
                // thread; a thrown exception is logged with the tab name.
                mPresenter.getmAct().runOnUiThread(notifyDataSetChangedRunnalbe);
            } catch (Exception ex) {
                if (middle != null) {
                    try {
                        ErrorLogSend.getInstance(mPresenter.getmAct()).Send("SRPBTYPE_ERROR", "SRPABTYPE SO CATE PAGER " + middle.getCateName());
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        }

        @Override
        public int getCount() {
            // Type 5 always has exactly one page, the form; other types need children, e.g. 9
            // children give 2 pages and none give 0.
            if (middle == null || middle.getArrChild() == null || middle.getArrChild().size() == 0) {
                if (middle != null && middle.getType() == 5) {
                    return 1;
                } else {
                    return 0;
                }
            } else if (middle.getType() == 5) {
                return 1;
            }

            return middle.getArrChild().size() / MAX_ITEMS + (middle.getArrChild().size() % MAX_ITEMS == 0 ? 0 : 1);
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            if (middle == null) return null;

            Utils.Print("SrpABTypeHolder instantiateItem position " + position);

            View view = null;
            // Type 5 inflates the form: one keyword field and a low/high price pair, each with a
            // clear icon and a submit button.
            if (middle.getType() == 5) {
                view = mInflater.inflate(R.layout.cell_srp_card_abtype_desc_detailsearch_cell, null);

                EditText et_srp2_right_cell_search = (EditText) view.findViewById(R.id.et_srp2_right_cell_search);
                View iv_srp2_right_cell_search = view.findViewById(R.id.iv_srp2_right_cell_search);
                iv_srp2_right_cell_search.setOnClickListener(this);
                // The clear icon carries its EditText as tag so onClick can empty the right field.
                iv_srp2_right_cell_search.setTag(et_srp2_right_cell_search);
                view.findViewById(R.id.btn_srp2_abtype_search1).setOnClickListener(this);

                EditText et_srp2_right_cell_range_small = (EditText) view.findViewById(R.id.et_srp2_right_cell_range_small);
                EditText et_srp2_right_cell_range_large = (EditText) view.findViewById(R.id.et_srp2_right_cell_range_large);

                View iv_srp2_right_cell_range_small = view.findViewById(R.id.iv_srp2_right_cell_range_small);
                iv_srp2_right_cell_range_small.setOnClickListener(this);
                iv_srp2_right_cell_range_small.setTag(et_srp2_right_cell_range_small);

                View iv_srp2_right_cell_range_large = view.findViewById(R.id.iv_srp2_right_cell_range_large);
                iv_srp2_right_cell_range_large.setOnClickListener(this);
                iv_srp2_right_cell_range_large.setTag(et_srp2_right_cell_range_large);
                view.findViewById(R.id.btn_srp2_abtype_search2).setOnClickListener(this);

                // Each watcher writes into slot 0, 1 or 2 of the presenter's string array as the
                // user types, and the submit buttons read from there.
                et_srp2_right_cell_search.addTextChangedListener(new EditTextWatcher(0));
                et_srp2_right_cell_range_small.addTextChangedListener(new EditTextWatcher(1));
                et_srp2_right_cell_range_large.addTextChangedListener(new EditTextWatcher(2));

                et_srp2_right_cell_search.setOnEditorActionListener(this);
                et_srp2_right_cell_range_small.setOnEditorActionListener(this);
                et_srp2_right_cell_range_large.setOnEditorActionListener(this);

                // The watchers are already attached, so restoring the saved strings writes the
                // same values back into their slots.
                et_srp2_right_cell_search.setText(mPresenter.getStrPriceRange()[0]);
                et_srp2_right_cell_range_small.setText(mPresenter.getStrPriceRange()[1]);
                et_srp2_right_cell_range_large.setText(mPresenter.getStrPriceRange()[2]);

                if (position == 0) {
                    view.findViewById(R.id.v_spr2_abtype_underline).setVisibility(View.GONE);
                } else {
                    view.findViewById(R.id.v_spr2_abtype_underline).setVisibility(View.VISIBLE);
                }
            } else {
                view = mInflater.inflate(R.layout.cell_srp_card_abtype_desc_normal, null);

                // Same 4-row by 2-cell layout as the sub panel, with rows named
                // frame_srp_abtype_cell_1 to _4.
                for (int i = 0; i < MAX_ITEMS / 2; i++) {
                    LinearLayout frame = (LinearLayout) view.findViewById(mPresenter.getIdentifier("frame_srp_abtype_cell_" + (i + 1), "id"));
                    LinearLayout frame_left = (LinearLayout) frame.findViewById(R.id.frame_srp2_abtype_left);
                    LinearLayout frame_right = (LinearLayout) frame.findViewById(R.id.frame_srp2_abtype_right);

                    // size >= index + 1 is the same test as size > index; e.g. 9 children on page
                    // 1 fill only row 0's left cell with item 8.
                    if ((middle.getArrChild().size() >= MAX_ITEMS * position + (i * 2) + 1)) {
                        frame_left.setVisibility(View.VISIBLE);
                        setViewDataSetting(frame_left, middle.getType(), middle.getArrChild().get(MAX_ITEMS * position + (i * 2)), frame, 1);
                    } else frame_left.setVisibility(View.INVISIBLE);

                    if ((middle.getArrChild().size() >= MAX_ITEMS * position + (i * 2) + 2)) {
                        frame_right.setVisibility(View.VISIBLE);
                        setViewDataSetting(frame_right, middle.getType(), middle.getArrChild().get(MAX_ITEMS * position + (i * 2) + 1), frame, 2);
                    } else frame_right.setVisibility(View.INVISIBLE);
                }
            }

            container.addView(view, 0);
            return view;
        }

        /**
         * Draws one cell by tab type: types 0 and 1 expect Srp2CateVo, type 3 expects
         * ListSpecVo.CodeValue, type 4 accepts either; other items only get the default color.
         */
        void setViewDataSetting(LinearLayout view, int type, Object vo, LinearLayout frame, int idx) {
            TextView tv_name_left = (TextView) frame.findViewById(mPresenter.getIdentifier("tv_srp2_abtype_name" + idx, "id"));
            TextView tv_count_left = (TextView) frame.findViewById(mPresenter.getIdentifier("tv_srp2_abtype_count" + idx, "id"));

            if (type == 1
                    || type == 0) {
                Srp2CateVo cell = ((Srp2CateVo) vo);
                tv_name_left.setText(Utils.convertHtml(cell.getCateName()));
                tv_count_left.setVisibility(View.VISIBLE);
                tv_count_left.setText(" (" + Utils.getStrMoney(String.format(Locale.getDefault(), "%d", Integer.valueOf(cell.getCateCnt()))) + ")");

                if (isCategorySelect(cell.getCateCode())) {
                    tv_name_left.setTextColor(mPresenter.getmAct().getResources().getColor(R.color.text_30a7f7));
                } else {
                    tv_name_left.setTextColor(mPresenter.getmAct().getResources().getColor(R.color.color_pelvator_333333));
                }
            } else if (type == 4) {
                if (vo instanceof ListSpecVo.CodeValue) {
                    ListSpecVo.CodeValue cell = ((ListSpecVo.CodeValue) vo);
                    tv_name_left.setText(Utils.convertHtml(cell.getName()));
                    tv_count_left.setVisibility(View.GONE);

                    // The item's stored selected flag is recomputed from the selection list on
                    // every draw, so it matches the list even after selections changed elsewhere.
                    int position = isSelect(vo);
                    cell.setCodevalueSelected(position == -1 ? false : true);

                    if (cell.isCodevalueSelected()) {
                        tv_name_left.setTextColor(mPresenter.getmAct().getResources().getColor(R.color.text_30a7f7));
                    } else {
                        tv_name_left.setTextColor(mPresenter.getmAct().getResources().getColor(R.color.color_pelvator_333333));
                    }
                } else if (vo instanceof Srp2CateVo) {
                    Srp2CateVo cell = ((Srp2CateVo) vo);
                    tv_name_left.setText(Utils.convertHtml(cell.getCateName()));

                    tv_count_left.setVisibility(View.VISIBLE);
                    tv_count_left.setText(" (" + Utils.getStrMoney(String.format(Locale.getDefault(), "%d", Integer.valueOf(cell.getCateCnt()))) + ")");

                    if (isCategorySelect(cell.getCateCode())) {
                        tv_name_left.setTextColor(mPresenter.getmAct().getResources().getColor(R.color.text_30a7f7));
                    } else {
                        tv_name_left.setTextColor(mPresenter.getmAct().getResources().getColor(R.color.color_pelvator_333333));
                    }
                } else {
                    tv_name_left.setTextColor(mPresenter.getmAct().getResources().getColor(R.color.color_pelvator_333333));
                }
            } else if (type == 3) {
                ListSpecVo.CodeValue cell = ((ListSpecVo.CodeValue) vo);
                tv_name_left.setText(Utils.convertHtml(cell.getName()));
                tv_count_left.setVisibility(View.GONE);

                int position = isSelect(vo);
                cell.setCodevalueSelected(position == -1 ? false : true);

                if (cell.isCodevalueSelected()) {
                    tv_name_left.setTextColor(mPresenter.getmAct().getResources().getColor(R.color.text_30a7f7));
                } else {
                    tv_name_left.setTextColor(mPresenter.getmAct().getResources().getColor(R.color.color_pelvator_333333));
                }
            } else {
                tv_name_left.setTextColor(mPresenter.getmAct().getResources().getColor(R.color.color_pelvator_333333));
            }

            view.setOnClickListener(this);
            view.setTag(vo);
        }

        /**
         * Returns the index of the first selection matching the item, 0 for a price-range match,
         * or -1 for none; callers only compare the result with -1.
         */
        int isSelect(Object vo) {
            for (int i = 0; i < mPresenter.getArrMainSelect().size(); i++) {
                LpSelect select = mPresenter.getArrMainSelect().get(i);

                if (select.type == 3) {
                    if (vo instanceof Srp2CateVo) {
                        Srp2CateVo cell = ((Srp2CateVo) vo);
                        if (select.objValue.equals(cell.getCateCode())) {
                            return i;
                        }
                    }
                } else if (select.type == 0) {
                    if (vo instanceof ListSpecVo.CodeValue) {
                        ListSpecVo.CodeValue cell = ((ListSpecVo.CodeValue) vo);
                        // Factory (type 0) and brand (type 1) selections match by name, but only
                        // for items whose parent type equals the simple class name of FactoryVo or
                        // BrandVo.
                        if (cell.getParentType().equals(FactoryVo.class.getSimpleName())) {
                            if (select.objName.equals(cell.getName())) {
                                return i;
                            }
                        }
                    }
                } else if (select.type == 1) {
                    if (vo instanceof ListSpecVo.CodeValue) {
                        ListSpecVo.CodeValue cell = ((ListSpecVo.CodeValue) vo);
                        if (cell.getParentType().equals(BrandVo.class.getSimpleName())) {
                            if (select.objName.equals(cell.getName())) {
                                return i;
                            }
                        }
                    }
                } else if (select.type == 4) {
                    if (vo instanceof Srp2PriceRangeListVo) {
                        Srp2PriceRangeListVo cell = ((Srp2PriceRangeListVo) vo);

                        // A price-range item counts as selected when either of its bounds is empty
                        // or when the selection's index and motherIndex equal its real first and
                        // last prices.
                        if (Utils.isEmpty(cell.getFirstPrice())
                                || Utils.isEmpty(cell.getLastPrice())
                                || (select.index == Integer.parseInt(cell.getRealFirstPrice())
                                && select.motherIndex == Integer.parseInt(cell.getRealLastPrice()))) {
                            return 0;
                        }
                    }
                }
            }

            return -1;
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }

        @Override
        public int getItemPosition(Object object) {
            // Same rebuild-all behaviour as the sub panel, so cell colors follow the current
            // selections.
            return POSITION_NONE;
        }

        @Override
        public void onClick(View v) {
            // Each clear icon empties the EditText in its tag; the watcher then clears the
            // matching slot in the presenter.
            if (v.getId() == R.id.iv_srp2_right_cell_search) {
                ((EditText) v.getTag()).setText("");
            }
            if (v.getId() == R.id.iv_srp2_right_cell_range_small) {
                ((EditText) v.getTag()).setText("");
            }
            if (v.getId() == R.id.iv_srp2_right_cell_range_large) {
                ((EditText) v.getTag()).setText("");
            }

            if (v.getId() == R.id.btn_srp2_abtype_search1) {
                mPresenter.doEventTrackerFA("filter", "filter_select_keyword");
                // A non-empty keyword replaces any earlier type-5 selection, so at most one
                // keyword filter is kept; an empty one only shows a toast.
                if (Utils.isEmpty(mPresenter.getStrPriceRange()[0]) == false) {
                    LpSelect select = new LpSelect(null, 5, 0, 0, "", mPresenter.getStrPriceRange()[0]);
                    removeSelectMainSpecList(5, -1);
                    mPresenter.getArrMainSelect().add(select);
                    mPresenter.refreshMainSelect();
                } else {
                    Toast.makeText(mPresenter.getmAct(), "검색 조건이 부족합니다.", Toast.LENGTH_SHORT).show();
                }
            }
            if (v.getId() == R.id.btn_srp2_abtype_search2) {
                mPresenter.doEventTrackerFA("filter", "fliter_select_price");
                boolean maxLong = true;
                // Both bounds are first parsed as long so values past the int range can be
                // refused. E.g. "3000000000" is at least Integer.MAX_VALUE, so a toast shows and
                // maxLong blocks the search; text that is not a number shows the same toast.
                if (Utils.isEmpty(mPresenter.getStrPriceRange()[1]) == false
                        && Utils.isEmpty(mPresenter.getStrPriceRange()[2]) == false) {
                    try {
                        long start = Long.parseLong(mPresenter.getStrPriceRange()[1]);
                        long end = Long.parseLong(mPresenter.getStrPriceRange()[2]);

                        if (start >= Integer.MAX_VALUE
                                || end >= Integer.MAX_VALUE) {
                            Toast.makeText(mPresenter.getmAct(), "가격 검색 범위가 너무 큽니다.", Toast.LENGTH_SHORT).show();
                            maxLong = false;
                        }
                    } catch (NumberFormatException e) {
                        Toast.makeText(mPresenter.getmAct(), "가격 검색 범위가 너무 큽니다.", Toast.LENGTH_SHORT).show();
                        maxLong = false;
                    }
                }

                boolean fNull = false;
                // A missing bound shows a toast and blocks the search; this check runs even after
                // the range check above, so both toasts can be queued.
                if (Utils.isEmpty(mPresenter.getStrPriceRange()[1]) == true
                        || Utils.isEmpty(mPresenter.getStrPriceRange()[2]) == true) {
                    Toast.makeText(mPresenter.getmAct(), "검색 조건이 부족합니다.", Toast.LENGTH_SHORT).show();
                    fNull = true;
                }

                if (maxLong
                        && fNull == false
                        && Utils.isEmpty(mPresenter.getStrPriceRange()[1]) == false
                        && Utils.isEmpty(mPresenter.getStrPriceRange()[2]) == false) {
                    Utils.Print(mPresenter.getStrPriceRange()[1] + " " + mPresenter.getStrPriceRange()[2]);
                    // Parsing as int is safe here, because the long check already refused values
                    // at or over Integer.MAX_VALUE.
                    int startRange = Integer.parseInt(mPresenter.getStrPriceRange()[1]);
                    int endRange = Integer.parseInt(mPresenter.getStrPriceRange()[2]);

                    int temp = 0;
                    // Reversed bounds are swapped, e.g. 50000 and 10000 become the range
                    // 10000~50000.
                    if (startRange > endRange) {
                        temp = startRange;
                        startRange = endRange;
                        endRange = temp;
                    }

                    // Any earlier price selection is removed first so only one range is active.
                    removeSelectMainSpecList(4, -1);
                    LpSelect select = new LpSelect(null, 4, startRange, endRange, "", startRange + "~" + endRange);
                    mPresenter.getArrMainSelect().add(select);
                    mPresenter.refreshMainSelect();
                }
            }

            if (v.getId() == R.id.frame_srp2_abtype_left
                    || v.getId() == R.id.frame_srp2_abtype_right) {

                Object vo = v.getTag();
                boolean refresh = false;
                // A factory or brand cell toggles its flag, then adds a selection with its origin
                // position or removes the one matching that position.
                if (vo instanceof ListSpecVo.CodeValue) {
                    ListSpecVo.CodeValue cell = ((ListSpecVo.CodeValue) vo);
                    cell.setCodevalueSelected(!cell.isCodevalueSelected());

                    // The parent type string decides factory versus brand; any other parent type
                    // is handled as brand.
                    if (cell.getParentType().equals(FactoryVo.class.getSimpleName())) {//제조사
                        if (cell.isCodevalueSelected()) {
                            mPresenter.sendLpLogDataClickAtt("F", cell.getName(), null);
                            mPresenter.getArrMainSelect().add(new LpSelect(vo, 0, cell.getOriginPosition(), 0, cell.getCode(), cell.getName()));
                        } else if (removeSelectMainSpecList(0, cell.getOriginPosition())) {
                            cell.setCodevalueSelected(false);
                        }
                        refresh = true;
                        mPresenter.doEventTrackerFA("filter", "filter_select_factory");
                    } else {//브랜드
                        if (cell.isCodevalueSelected()) {
                            mPresenter.sendLpLogDataClickAtt("B", cell.getName(), null);
                            mPresenter.getArrMainSelect().add(new LpSelect(vo, 1, cell.getOriginPosition(), 0, cell.getCode(), cell.getName()));
                        } else if (removeSelectMainSpecList(1, cell.getOriginPosition())) {
                            cell.setCodevalueSelected(false);
                        }

                        refresh = true;
                        mPresenter.doEventTrackerFA("filter", "filter_select_brand");
                    }
                } else if (vo instanceof Srp2CateVo) {
                    mPresenter.doEventTrackerFA("filter", "filter_select_cate");
                    final Srp2CateVo cell = ((Srp2CateVo) vo);
                    Utils.Print("SrpABTypeHolder Srp2CateVo >>" + cell.toString());

                    // A category cell of type 10 does not select anything here; it fetches that
                    // category's sub-categories and opens the sub panel through
                    // loadDescDataMiddleCateRefresh, which redraws the card itself.
                    if (cell.getType() == 10) {
                        showLoading();

                        Observable listSpecCall = mPresenter.getListSpecCall(cell.getCateCode());
                        if (listSpecCall != null) {
                            RxJava2ApiCallHelper.call(listSpecCall, new RxJava2ApiCallBack<String>() {
                                @Override
                                public void onSuccess(String data) {

                                    try {
                                        JsonObject jsonObject = new JsonParser().parse(data.trim()).getAsJsonObject();
                                        if (jsonObject.getAsJsonObject().get("success").getAsBoolean() == true) {
                                            try {
                                                Gson gson = new GsonBuilder().serializeNulls().create();
                                                ListSpecVo listSpecVo = gson.fromJson(jsonObject.getAsJsonObject().get("data"), ListSpecVo.class);
                                                loadDescDataMiddleCateRefresh(cell, listSpecVo);
                                            } catch (Exception e) {
                                                e.printStackTrace();
                                                ErrorLogSend.getInstance(mPresenter.getmAct()).Send("LIST_DATA_PARSINGERROR", "SRP SPEC "
                                                        + cell.getCateCode() + " " + e.getMessage());
                                            }
                                        } else {
                                            AppLog.e("--- RxJava2ApiCallHelper not success >> ");
                                        }
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                }

                                @Override
                                public void onFailed(Throwable throwable) {
                                    // Only failure redraws at once; a success without a usable
                                    // list is redrawn inside loadDescDataMiddleCateRefresh, and a
                                    // response without "success" true is not redrawn.
                                    mPresenter.adapterNotifyItemChange(mPosition);
                                }
                            });
                        }
                    } else {
                        // As in the sub panel, picking a category clears all other selections and
                        // toggling the current one off clears everything.
                        if (isCategorySelect(cell.getCateCode()) == false) {
                            mPresenter.getArrMainSelect().clear();
                            mPresenter.getMapLpParams().remove("category");

                            mPresenter.setParams("category", cell.getCateCode());

                            // For view type "A" the label is prefixed with the tab's name,
                            // "tab>item"; other view types show the item name alone.
                            if (mVo.getViewType().equals("A"))
                                mPresenter.getArrMainSelect().add(new LpSelect(vo, 3,
                                        0, 0,
                                        cell.getCateCode(), middle.getCateName() + ">" + cell.getCateName()));
                            else
                                mPresenter.getArrMainSelect().add(new LpSelect(vo, 3,
                                        0, 0,
                                        cell.getCateCode(), cell.getCateName()));
                        } else {
                            mPresenter.getArrMainSelect().clear();
                            mPresenter.getMapLpParams().remove("category");
                        }
                        refresh = true;
                    }
                } else if (vo instanceof Srp2PriceRangeListVo) {
                    // Price cells drop the old range before toggling, so deselecting leaves no
                    // range and selecting replaces it.
                    final Srp2PriceRangeListVo cell = ((Srp2PriceRangeListVo) vo);
                    removeSelectMainSpecList(4, -1);

                    cell.setfSelect(!cell.isfSelect());
                    if (cell.isfSelect()) {
                        mPresenter.getArrMainSelect().add(new LpSelect(vo, 4,
                                Integer.parseInt(cell.getRealFirstPrice()), Integer.parseInt(cell.getRealLastPrice()),
                                "", cell.getRealFirstPrice() + "~" + cell.getRealLastPrice()));
                    }
                    refresh = true;
                    mPresenter.doEventTrackerFA("filter", "filter_select_price");
                }

                Utils.Print("SrpABTypeHolder arrMainSelect " + mPresenter.getArrMainSelect().size());
                // Only clicks that changed the selection list trigger refreshMainSelect; the
                // type-10 path refreshes through its own callback.
                if (refresh) {//사용자가 선택값이 변경하면 새로고침

                    mPresenter.refreshMainSelect();
                }
            }
        }

        @Override
        public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
            // The event is read only when the action is neither search nor done, because || stops
            // at the first true test.
            if (actionId == EditorInfo.IME_ACTION_SEARCH
                    || actionId == EditorInfo.IME_ACTION_DONE
                    || (event.getAction() == KeyEvent.ACTION_DOWN && event.getKeyCode() == KeyEvent.KEYCODE_ENTER)) {

                if (v.getId() == R.id.et_srp2_right_cell_search) {
                    // Reuses the submit logic by calling onClick with the matching button, found
                    // by id from the window's root view.
                    onClick(v.getRootView().findViewById(R.id.btn_srp2_abtype_search1));
                } else if (v.getId() == R.id.et_srp2_right_cell_range_small
                        || v.getId() == R.id.et_srp2_right_cell_range_large) {
                    onClick(v.getRootView().findViewById(R.id.btn_srp2_abtype_search2));
                }

                return true;
            }

            return false;
        }
    }

    /**
     * Copies each field's text into the presenter's price-range array at the slot given by id: 0
     * keyword, 1 low bound, 2 high bound.
     */
    public class EditTextWatcher implements TextWatcher {

        private int id;

        public EditTextWatcher(int id) {
            this.id = id;
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            // Runs on every edit, so the presenter always holds the latest text and a rebuilt form
            // page can restore it.
            mPresenter.getStrPriceRange()[id] = s.toString();
        }

        @Override
        public void afterTextChanged(Editable s) {

        }
    }
}
