/*
 * Drives the main RecyclerView of CppActivity. getChildItemViewType maps each element of a mixed
 * object list to a view type, onCreatedViewHolder builds the holder for that type, and
 * onBindViewHolder binds by testing the holder's class and casting the element at the same
 * position. The adapter keeps its own list, which setData fills and addData and clear change. It
 * also keeps the main banner holder and every created plan holder, so that startCppADPagerHandler
 * and DestroyCppADPagerHandler can resume and pause their banner views from outside.
 */
package com.minovo.android.adapter;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.minovo.android.R;
import com.minovo.android.act.main.CppActivity;
import com.minovo.android.views.holder.CppCategoryHolder;
import com.minovo.android.views.holder.CppGoodsHolder;
import com.minovo.android.views.holder.CppMainBannerHolder;
import com.minovo.android.views.holder.CppNewsHolder;
import com.minovo.android.views.holder.CppPlanHolder;
import com.minovo.android.views.holder.CppShoppingHolder;
import com.minovo.android.views.holder.CppSocialHolder;
import com.minovo.android.views.holder.FooterHolder;
import com.minovo.android.views.holder.MainDefaultHolder;
import com.minovo.android.views.holder.MainFooterADHolder;
import com.minovo.android.views.holder.MainMallreeHolder;
import com.minovo.android.vo.ADGoodsVo;
import com.minovo.android.vo.CppCateVo;
import com.minovo.android.vo.CppGoodsVo;
import com.minovo.android.vo.CppMainBannerVo;
import com.minovo.android.vo.CppNewsVo;
import com.minovo.android.vo.CppPlanVo;
import com.minovo.android.vo.CppShoppingGuideVo;
import com.minovo.android.vo.CppSocialGoodsVo;
import com.minovo.android.vo.FooterVo;
import com.minovo.android.vo.MainDefaultVo;
import com.minovo.android.vo.MallreeVo;
import com.minovo.android.util.Cons;

import java.util.ArrayList;

/**
 * Main list for CppActivity. The item's class decides the view type, except ADGoodsVo, which
 * supplies its own TYPE.
 */
public class CppMainAdapter extends BaseRecyclerAdapter {

    private final String TAG = "CppMainAdapter";

    /**
     * Java rejects duplicate case labels, so Cons.RECYCLE_TYPE_FOOTER_AD, which is also a label in
     * onCreatedViewHolder, differs from all of these values. VIEW_TYPE_GOODS alone is public and
     * static.
     */
    private final int VIEW_TYPE_CATEGORY        = 0;
    private final int VIEW_TYPE_MAIN_BANNER     = 1;
    private final int VIEW_TYPE_NEWS            = 2;
    private final int VIEW_TYPE_PLAN            = 3;
    private final int VIEW_TYPE_SHOPPING_GUIDE  = 4;
    private final int VIEW_TYPE_SOCIAL          = 5;
    public static final int VIEW_TYPE_GOODS     = 6;
    private final int VIEW_TYPE_GOODS_MAIN      = 7;
    private final int VIEW_TYPE_FOOTER          = 9;
    private final int VIEW_TYPE_MALLREE = 10;

    /**
     * Owned by the adapter: setData copies the elements into it, so later changes to the caller's
     * list do not reach the rows.
     */
    private ArrayList<Object> datas = new ArrayList<>();

    private CppActivity mActivity;

    /**
     * Set only once a banner row has been created; until then the pause and resume methods skip
     * the banner.
     */
    CppMainBannerHolder mCppMainBannerHolder;

    /** Every plan holder made, so their banners pause and resume with the main banner. */
    private final ArrayList<CppPlanHolder> mCppPlanHolders = new ArrayList<>();

    public CppMainAdapter(CppActivity activity) {
        super();
        mActivity = activity;
    }

    /**
     * Replaces the contents without notifying the RecyclerView, and a null argument just empties
     * the list, so the caller must trigger a refresh afterwards.
     */
    public void setData(ArrayList<Object> items) {
        datas.clear();
        if ( items != null ) {
            datas.addAll(items);
        }
    }

    /**
     * True if any ADGoodsVo in the list carries the footer-ad TYPE.
     */
    public boolean isContainFooterAD(ADGoodsVo vo) {
        if ( datas != null ) {
            for ( int i=0; i<datas.size(); i++ ) {
                if ( datas.get(i) instanceof ADGoodsVo ) {
                    ADGoodsVo adVo = (ADGoodsVo)datas.get(i);
                    if (adVo.TYPE == Cons.RECYCLE_TYPE_FOOTER_AD) {
                        return true;
                    }
                }
            }
        }
        return false;
    }

    public void addData(int index, Object o) {
        if (datas != null ) {
            // Index 0 and negative indexes are ignored, so nothing can be inserted before the
            // first row, and an index above size() makes ArrayList.add throw. For example, with 5
            // rows, addData(3, vo) puts vo at position 3, moves the old rows 3 and 4 to 4 and 5,
            // and notifyItemInserted(3) animates just that row.
            if ( index > 0 ) {
                datas.add(index,o);
                notifyItemInserted(index);
            }
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreatedViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder  ret = null;
        switch ( viewType ) {
            case VIEW_TYPE_CATEGORY:
                ret = new CppCategoryHolder(makeLayout(R.layout.cell_cpp_cate_holder), mActivity);
                break;
            case VIEW_TYPE_MAIN_BANNER:
                // the banner holder is created once and reused
                if ( mCppMainBannerHolder == null )
                mCppMainBannerHolder = new CppMainBannerHolder(makeLayout(R.layout.cell_cpp_main_banner), mActivity);
                ret = mCppMainBannerHolder;
                break;
            case VIEW_TYPE_NEWS:
                ret = new CppNewsHolder(makeLayout(R.layout.cell_cpp_news),mActivity);
                break;
            case VIEW_TYPE_PLAN:
                CppPlanHolder planHolder = new CppPlanHolder(makeLayout(R.layout.cell_cpp_plan),mActivity);
                // This list only grows, so pause and resume also reach plan holders that are
                // currently off screen.
                mCppPlanHolders.add(planHolder);
                ret = planHolder;
                break;
            case VIEW_TYPE_SHOPPING_GUIDE:
                ret = new CppShoppingHolder(makeLayout(R.layout.cell_cpp_shopping_guide),mActivity);
                break;
            case VIEW_TYPE_SOCIAL:
                ret = new CppSocialHolder(makeLayout(R.layout.cell_cpp_social),mActivity, mActivity.getLocalClassName());
                break;
            case VIEW_TYPE_GOODS:
                ret = new CppGoodsHolder(mActivity, makeLayout(R.layout.cell_cpp_goods));
                break;
            // MainDefaultVo rows get the same CppGoodsHolder and layout as CppGoodsVo rows, so
            // onBindViewHolder binds them through its CppGoodsHolder branch with the untyped item.
            case VIEW_TYPE_GOODS_MAIN:
                ret = new CppGoodsHolder(mActivity, makeLayout(R.layout.cell_cpp_goods));
                break;
            case Cons.RECYCLE_TYPE_FOOTER_AD:
                ret = new MainFooterADHolder(mActivity, makeLayout(R.layout.cell_main_footerad));
                break;
            case VIEW_TYPE_FOOTER:
                ret = new FooterHolder(makeLayout(R.layout.cell_minovo_footer_2020));
                break;
            case VIEW_TYPE_MALLREE:
                // Unlike makeLayout, this inflates against the parent without attaching to it; the
                // trailing 1 is passed straight to MainMallreeHolder.
                ret = new MainMallreeHolder(mActivity, mInflater.inflate(R.layout.cell_main_mallree, parent, false), 1);
                break;
        }
        return ret;
    }

    /**
     * Works only once a banner or plan row has been created. Because the main banner holder and
     * every plan holder are kept in fields, this reaches the same pagers that are on screen.
     */
    public void startCppADPagerHandler() {
        if ( mCppMainBannerHolder != null && mCppMainBannerHolder.bannerView != null ) {
            mCppMainBannerHolder.bannerView.resume();
        }
        for ( CppPlanHolder planHolder : mCppPlanHolders ) {
            planHolder.bannerView.resume();
        }
    }

    /**
     * Counterpart of startCppADPagerHandler: it pauses the same banner views rather than releasing
     * them, so a later start call can resume them.
     */
    public void DestroyCppADPagerHandler() {
        if ( mCppMainBannerHolder != null && mCppMainBannerHolder.bannerView != null ) {
            mCppMainBannerHolder.bannerView.pause();
        }
        for ( CppPlanHolder planHolder : mCppPlanHolders ) {
            planHolder.bannerView.pause();
        }
    }

    private View makeLayout(int layoutId) {
        // Inflates without a parent view, using mInflater inherited from BaseRecyclerAdapter,
        // which must be ready by the time rows are created.
        return mInflater.inflate(layoutId, null, false);
    }

    @Override
    public Object getItem(int index) {
        return datas.get(index);
    }

    @Override
    int getChildItemViewType(int position) {

        // The tests run in this order and the first match wins; an element of none of these
        // classes gets 99.
        Object item = datas.get(position);


        if (item instanceof CppCateVo) {
            return VIEW_TYPE_CATEGORY;
        } else if (item instanceof CppMainBannerVo) {
            return VIEW_TYPE_MAIN_BANNER;
        } else if (item instanceof CppNewsVo) {
            return VIEW_TYPE_NEWS;
        } else if (item instanceof CppPlanVo) {
            return VIEW_TYPE_PLAN;
        } else if (item instanceof CppShoppingGuideVo) {
            return VIEW_TYPE_SHOPPING_GUIDE;
        } else if (item instanceof CppSocialGoodsVo) {
            return VIEW_TYPE_SOCIAL;
        } else if (item instanceof CppGoodsVo) {
            return VIEW_TYPE_GOODS;
        } else if (item instanceof MainDefaultVo) {
            return VIEW_TYPE_GOODS_MAIN;
        } else if (item instanceof ADGoodsVo) {
            // TYPE is returned directly as the view type. onCreatedViewHolder builds a holder only
            // for RECYCLE_TYPE_FOOTER_AD.
            return ((ADGoodsVo) item).TYPE;
        } else if (item instanceof FooterVo) {
            return VIEW_TYPE_FOOTER;
        } else if (item instanceof MallreeVo) {
            return VIEW_TYPE_MALLREE;
        }
        return 99;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The element at this position is cast to whatever its holder expects, so the element's
        // type at a position must not change between the view-type lookup and binding.
        Object item = datas.get(position);
        if ( holder instanceof CppCategoryHolder ) {
          ((CppCategoryHolder)holder).onBind((CppCateVo)item);
        } else if ( holder instanceof CppMainBannerHolder ) {
          ((CppMainBannerHolder)holder).onBind((CppMainBannerVo) item);
        } else if ( holder instanceof CppNewsHolder ) {
          ((CppNewsHolder) holder).onBind((CppNewsVo) item);
        } else if ( holder instanceof CppShoppingHolder ) {
            ((CppShoppingHolder) holder).onBind((CppShoppingGuideVo) item);
        } else if ( holder instanceof CppSocialHolder ) {
            ((CppSocialHolder) holder).onBind((CppSocialGoodsVo) item);
        } else if ( holder instanceof CppGoodsHolder ) {
            ((CppGoodsHolder) holder).OnBind(item);
        } else if ( holder instanceof MainDefaultHolder ) {
            ((MainDefaultHolder)holder).OnBind(item);
            ((MainDefaultHolder)holder).setZzimVisible(8);
        } else if ( holder instanceof CppPlanHolder ) {
            ((CppPlanHolder)holder).onBind((CppPlanVo) item);
        } else if ( holder instanceof MainFooterADHolder ) {
            ((MainFooterADHolder)holder).OnBind(item);
        } else if ( holder instanceof FooterHolder) {
            // The footer receives the activity, the inflater and this adapter itself on every
            // bind.
            FooterHolder footer  = ((FooterHolder)holder);
            footer.onBind(mActivity, mInflater);
            footer.setAdapter(this);
        }
        else if ( holder instanceof MainMallreeHolder) {
            // Any exception from binding a Mallree row is printed and swallowed, so a bad
            // MallreeVo leaves its row unbound instead of ending the app.
            try {
                ((MainMallreeHolder)holder).onBind((MallreeVo)item);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public int getItemCount() {
        return datas.size();
    }

    @Override
    public long getItemId(int position) {
        // Ids equal positions, so an insert through addData shifts the id of every later row.
        return position;
    }


    /**
     * Unlike setData, clearing notifies the RecyclerView right away.
     */
    public void clear() {
        datas.clear();
        notifyDataSetChanged();
    }
}
