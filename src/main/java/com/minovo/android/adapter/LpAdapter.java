/*
 * Supplies a RecyclerView with cells for a mixed list of item objects held in `data`.
 * getItemViewType turns each item into an integer code from its class and, for some classes, from
 * the activity's list type or URL type, the presenter's grid count or the item's own fields.
 * onCreateViewHolder turns that code into a holder with its layout, and onBindViewHolder picks a
 * bind call by the holder's class and casts the item at the same position. The three methods must
 * agree: if a code builds a holder whose bind branch expects another item class, the cast throws
 * ClassCastException. Three option and header holders are kept after creation, so
 * mLpOptionSelectHolderRefresh can update them without rebinding the list.
 */
package com.minovo.android.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.minovo.android.R;
import com.minovo.android.extend.activity.BaseListActivity;
import com.minovo.android.util.Utils;
import com.minovo.android.util.pelvator.ListCommonPresenter;
import com.minovo.android.views.holder.CppSocialHolder;
import com.minovo.android.views.holder.BlankViewHolder;
import com.minovo.android.views.holder.FooterHolder;
import com.minovo.android.views.holder.MainFooterADHolder;
import com.minovo.android.views.holder.MainUsedcarHolder;
import com.minovo.android.views.holder.Space8dpHolder;
import com.minovo.android.views.holder.pelvator.ADShoppingGridItemHolder;
import com.minovo.android.views.holder.pelvator.ADShoppingListItemHolder;
import com.minovo.android.views.holder.pelvator.BrandOfMonthHolder;
import com.minovo.android.views.holder.pelvator.BrandStoreListHolder;
import com.minovo.android.views.holder.pelvator.CoupangCPCTailItemHolder;
import com.minovo.android.views.holder.pelvator.CpcPowerShoppingHolder;
import com.minovo.android.views.holder.pelvator.GoogleAdsHolder;
import com.minovo.android.views.holder.pelvator.LpCardExtensionHolder;
import com.minovo.android.views.holder.pelvator.LpCardHolder;
import com.minovo.android.views.holder.pelvator.LpCardNotCompareHolder;
import com.minovo.android.views.holder.pelvator.LpCardPlnoHolder;
import com.minovo.android.views.holder.pelvator.LpCardSmallHolder;
import com.minovo.android.views.holder.pelvator.LpCardSmallSponBTypeHolder;
import com.minovo.android.views.holder.pelvator.LpCardSponBTypeHolder;
import com.minovo.android.views.holder.pelvator.LpCenterBannerHolder;
import com.minovo.android.views.holder.pelvator.LpCpcGridListItemHolder;
import com.minovo.android.views.holder.pelvator.LpCpcOpenListItemHolder;
import com.minovo.android.views.holder.pelvator.LpEmptyHolder;
import com.minovo.android.views.holder.pelvator.LpEmptyRecommendListHolder;
import com.minovo.android.views.holder.pelvator.LpGoSrpHolder;
import com.minovo.android.views.holder.pelvator.LpInfoAdContentHolder;
import com.minovo.android.views.holder.pelvator.LpOptionSelectHolder;
import com.minovo.android.views.holder.pelvator.LpPageHolder;
import com.minovo.android.views.holder.pelvator.LpPowerLinkHolder;
import com.minovo.android.views.holder.pelvator.LpBravaTecCateMapHolder;
import com.minovo.android.views.holder.pelvator.LpBravaTecFilterViewHolder;
import com.minovo.android.views.holder.pelvator.LpBravaTecOptionSelectHolder;
import com.minovo.android.views.holder.pelvator.LpBravatecHeaderHolder;
import com.minovo.android.views.holder.pelvator.LpSupertopContensHolder;
import com.minovo.android.views.holder.pelvator.LpTopBannerHolder;
import com.minovo.android.views.holder.pelvator.MakeshopListItemHolder;
import com.minovo.android.views.holder.pelvator.MakeshopListItemSmallHolder;
import com.minovo.android.views.holder.pelvator.SrpABTypeHolder;
import com.minovo.android.views.holder.pelvator.SrpCTypeHolder;
import com.minovo.android.views.holder.pelvator.SrpCateCardHolder;
import com.minovo.android.views.holder.pelvator.SrpDTypeExtentionHolder;
import com.minovo.android.views.holder.pelvator.SrpDTypeHolder;
import com.minovo.android.views.holder.pelvator.SrpLinkageKeywordOpenHolder;
import com.minovo.android.views.holder.pelvator.SrpSimilarKeywordHolder;
import com.minovo.android.views.holder.pelvator.SrpTopBannerHolder;
import com.minovo.android.views.bravatec.MinovoBravaTecMiddleCateHolder;
import com.minovo.android.views.bravatec.bottom.MinovoBravaTecSpecHolder;
import com.minovo.android.vo.ADGoodsVo;
import com.minovo.android.vo.CppSocialGoodsVo;
import com.minovo.android.vo.ErrorPageVo;
import com.minovo.android.vo.FooterVo;
import com.minovo.android.vo.Space8dpVo;
import com.minovo.android.vo.UsedcarVo;
import com.minovo.android.vo.pelvator.BrandOfMonth;
import com.minovo.android.vo.pelvator.BrandStoreList;
import com.minovo.android.vo.pelvator.Cpc11DataVo;
import com.minovo.android.vo.pelvator.CpcADShoppingListDataVo;
import com.minovo.android.vo.pelvator.CpcDataVo;
import com.minovo.android.vo.pelvator.EmptyVo;
import com.minovo.android.vo.pelvator.GoogleAdsVo;
import com.minovo.android.vo.pelvator.ListCateMapVo;
import com.minovo.android.vo.pelvator.ListSpecVo;
import com.minovo.android.vo.pelvator.LpEmptyRecommendListVo;
import com.minovo.android.vo.pelvator.LpGoSrpVo;
import com.minovo.android.vo.pelvator.LpInfoAdContentVo;
import com.minovo.android.vo.pelvator.LpListHeaderVo;
import com.minovo.android.vo.pelvator.LpListMiseVo;
import com.minovo.android.vo.pelvator.LpListOptionSelectVo;
import com.minovo.android.vo.pelvator.LpPageVo;
import com.minovo.android.vo.pelvator.PelvaTorListVo;
import com.minovo.android.vo.pelvator.PelvaTorPlnoListVo;
import com.minovo.android.vo.pelvator.NaverPowerVo;
import com.minovo.android.vo.pelvator.SponsorBListVo;
import com.minovo.android.vo.pelvator.Srp2CTypeVo;
import com.minovo.android.vo.pelvator.Srp2Vo;
import com.minovo.android.vo.pelvator.SrpExceptKeywordVo;
import com.minovo.android.vo.pelvator.SrpLinkageKeywordVo;
import com.minovo.android.vo.pelvator.SrpSearchCateListVo;
import com.minovo.android.vo.pelvator.SuperTop;

import java.util.ArrayList;

/**
 * Codes in the 50000 to 90000 range, plus -1, -100, -200 and -72000, are the view types shared by
 * getItemViewType and onCreateViewHolder. A new item kind needs a matching branch in all three of
 * getItemViewType, onCreateViewHolder and onBindViewHolder.
 */
public class LpAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Every adapter position indexes this list: getItemCount, getItemViewType, onBindViewHolder,
     * getItemId and getLPRealPosition all read it. setData copies the caller's elements into it,
     * so later changes to the caller's list show up only after another setData call.
     */
    public ArrayList<Object> data = new ArrayList<Object>();

    /**
     * Kept beside data. setOriginalyData replaces its contents, and setDataChangeWithPosition
     * inserts into it at the same index as into data. Binding always reads data, never this list.
     */
    public ArrayList<Object> originalydata = new ArrayList<Object>();

    /**
     * Taken from the activity in the constructor. Every layout below is inflated with the parent
     * and attachToRoot false, because RecyclerView attaches the item view itself.
     */
    public LayoutInflater mInflater;

    /**
     * Its getListType and getURLTYPE decide several view types in getItemViewType. A list type of
     * 2 selects the small or grid cells.
     */
    public BaseListActivity mAct;

    /**
     * Passed into most holders. getItemViewType also reads getGridCount and getURLTYPE from it
     * directly.
     */
    private ListCommonPresenter mPresenter;

    /**
     * The last option bar created for code 51006. Each new holder of that code overwrites this
     * reference, so only the newest instance is refreshed by mLpOptionSelectHolderRefresh.
     */
    private LpOptionSelectHolder mLpOptionSelectHolder;

    /**
     * The last option bar created for code 50005. It is overwritten on each creation, in the same
     * way as mLpOptionSelectHolder.
     */
    private LpBravaTecOptionSelectHolder mBravaTecOptionSelectHolder;

    /**
     * The last sort header created for code 71007, kept so that mLpOptionSelectHolderRefresh can
     * rebind it.
     */
    private LpBravatecHeaderHolder mLpBravatecHeaderHolder;

    /**
     * Starts at 4 and is replaced by the presenter's grid count in the constructor. The grid
     * checks in getItemViewType call mPresenter.getGridCount() themselves.
     */
    int galleryviewVisibleCount = 4;

    /**
     * The presenter must be non-null, because getGridCount is called on it right away. The
     * activity must be able to give the layout inflater service.
     */
    public LpAdapter(BaseListActivity act, ListCommonPresenter presenter) {
        mAct = act;
        mPresenter = presenter;
        // getSystemService returns Object, so the cast to LayoutInflater is needed.
        mInflater = (LayoutInflater) mAct.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        this.galleryviewVisibleCount =  mPresenter.getGridCount();
    }

    /**
     * Updates the cached option and header holders in place, without any notify call on the
     * adapter. A holder that was never created stays null and is skipped. Holders recycled out of
     * view are not tracked, only the last one created per code.
     */
    public void mLpOptionSelectHolderRefresh() {
        if (mLpOptionSelectHolder != null) {
            mLpOptionSelectHolder.refresh();
        }

        if (mBravaTecOptionSelectHolder != null) {
            mBravaTecOptionSelectHolder.refresh();
        }

        if (mLpBravatecHeaderHolder != null) {
            // Passes null in place of an LpListHeaderVo, unlike onBindViewHolder, which passes the
            // item at the holder's position.
            mLpBravatecHeaderHolder.onBind(null);
        }
    }

    /**
     * Does not notify RecyclerView, so the caller must call notifyDataSetChanged or a similar
     * method afterwards. A null argument leaves data empty.
     */
    public void setData(ArrayList<Object> arr) {
        data.clear();
        if (arr != null) {
            data.addAll(arr);
        }
    }

    /**
     * A null argument leaves originalydata empty. The method does not notify, because nothing
     * bound on screen comes from this list.
     */
    public void setOriginalyData(ArrayList<Object> arr) {
        originalydata.clear();
        if (arr != null) {
            originalydata.addAll(arr);
        }
    }


    /**
     * A chain of if checks on the code. Several codes share one holder class, for example 50001,
     * 60001 and 61001 all build LpCardHolder. Codes -1, -100, 40000 and 50021 build
     * BlankViewHolder with different layouts. onBindViewHolder has no branch for BlankViewHolder,
     * so those cells show their layout exactly as inflated.
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        // Returned for Space8dpVo items.
        if (viewType == 90030)
            return new Space8dpHolder(mInflater.inflate(R.layout.cell_space_8dp, parent, false));
        // Returned by getItemViewType when the position is at or past the end of data.
        if (viewType == -1)
            return new BlankViewHolder(mInflater.inflate(R.layout.cell_none, parent, false));
        // Sponsor B card for the normal list. getItemViewType returns 57001 when the list type is
        // not 2.
        if (viewType == 57001) {
            return new LpCardSponBTypeHolder(mPresenter, mInflater.inflate(R.layout.cell_lp_card_spon_btype, parent, false));
        }
        // Small sponsor B card, used when the activity's list type is 2.
        if (viewType == 57000) {
            return new LpCardSmallSponBTypeHolder(mPresenter, mInflater.inflate(R.layout.cell_lp_card_small_spon_btype, parent, false));
        }
        // Reached in the normal list by an PelvaTorListVo item with showType 0 and an empty model
        // number.
        if (viewType == 51002) {
            return new LpCardNotCompareHolder(mPresenter, mInflater.inflate(R.layout.cell_lp_card_notcompare, parent, false));
        }
        // Reached in the normal list by PL items and by PelvaTorPlnoListVo items. The grid
        // counterpart is 51009.
        if (viewType == 51001)
            return new LpCardPlnoHolder(mPresenter, mInflater.inflate(R.layout.cell_lp_card_plno, parent, false));
        // The default normal-list card. For example, an PelvaTorListVo with showType 0, a model
        // number and the keyword flag false gets 50001 and lands here.
        if (viewType == 50001 || viewType == 60001 || viewType == 61001)
            return new LpCardHolder(mPresenter, mInflater.inflate(R.layout.cell_lp_card, parent, false));
        // Small card for the grid list. Plain grid items (50008) and PL grid items (51009) both
        // use it, and onBindViewHolder then decides between onBind and onBindPlno.
        if (viewType == 50008 || viewType == 60008 || viewType == 51009 || viewType == 51008 || viewType == 61008) {
            return new LpCardSmallHolder(mPresenter,  mInflater.inflate(R.layout.cell_lp_card_small, parent, false));
        }


        // Keyword search card for a non-zero showType with the keyword flag set.
        if (viewType == 80010) {
            return new SrpDTypeExtentionHolder(mPresenter, mInflater.inflate(R.layout.cell_srp_d_extension_card, parent, false));

        }

        // Keyword search card for showType 0 with a model number and the keyword flag set.
        if (viewType == 80009) {
            return new SrpDTypeHolder(mPresenter, mInflater.inflate(R.layout.cell_srp_d_card, parent, false));
        }


        // option
        if (viewType == 51006) {
            // The assignment both caches the holder for mLpOptionSelectHolderRefresh and returns
            // it.
            return mLpOptionSelectHolder = new LpOptionSelectHolder(mPresenter, mInflater.inflate(R.layout.cell_lp_option_select_bar_srp, parent, false));
        }
        // Chosen by getItemViewType when the activity's URL type is 0. Any other URL type gets
        // 51006 above.
        if (viewType == 50005) {
            return mBravaTecOptionSelectHolder = new LpBravaTecOptionSelectHolder(mPresenter, mInflater.inflate(R.layout.cell_lp_option_select_bar_lp, parent, false));
        }
        //pagenator
        if (viewType == 50003) {
            // Page index cell for LpPageVo items.
            return new LpPageHolder(mPresenter, mInflater.inflate(R.layout.cell_lp_pageindex, parent, false));
        }

        // This holder takes the activity rather than the presenter.
        if (viewType == -72000) {
            return new MainFooterADHolder(mAct, mInflater.inflate(R.layout.cell_main_footerad, parent, false));
        }
        // Receives the activity and its local class name along with the view.
        if (viewType == 50006)
            return new CppSocialHolder(mInflater.inflate(R.layout.cell_lp_card_social, parent, false), mAct, mAct.getLocalClassName());
        // 검색어 없을때 나오는 추천 아이템 리스트
        if (viewType == 50040)
            return new LpEmptyRecommendListHolder(mInflater.inflate(R.layout.cell_lp_empty_recommend, parent, false), mPresenter);
        // 최저가비교 파워링크
        if (viewType == 50010)
            return new LpPowerLinkHolder(mPresenter, mInflater.inflate(R.layout.cell_lp_power_link, parent, false));
        //Create footer holder instance
        if (viewType == -200)

            return new FooterHolder(mInflater.inflate(R.layout.cell_minovo_footer_2020, parent, false));

            //Create error view
        if (viewType == -100)
            return new BlankViewHolder(mInflater.inflate(R.layout.view_hotdeal_error, parent, false));

        // Empty result cell for EmptyVo items.
        if (viewType == 50020)
            return new LpEmptyHolder(mInflater.inflate(R.layout.cell_srp_empty, parent, false));

        // Category map, chosen only when the presenter's URL type is 0. The other case, 53000, has
        // no branch and gets the footer.
        if (viewType == 71018)
            return new LpBravaTecCateMapHolder(mPresenter, mInflater.inflate(R.layout.cell_lp_main_catemap, parent, false));

        // Holder for SrpLinkageKeywordVo items.
        if (viewType == 60000)
            return new SrpLinkageKeywordOpenHolder(mPresenter, mInflater.inflate(R.layout.cell_srp_linkage_keywordlist_common, parent, false));
        // Codes 60002 and 60003 share a holder class but inflate different layouts.
        if (viewType == 60002)
            return new SrpSimilarKeywordHolder(mPresenter, mInflater.inflate(R.layout.cell_srp_similar_keywordlist, parent, false));

        // Empty variant, reached by SrpSimilarKeywordEmptyVo items.
        if (viewType == 60003)
            return new SrpSimilarKeywordHolder(mPresenter, mInflater.inflate(R.layout.cell_srp_similar_keywordlist_empty, parent, false));
        // Holder for SrpSearchCateListVo items.
        if (viewType == 61010)
            return new SrpCateCardHolder(mPresenter, mInflater.inflate(R.layout.cell_srp_category_card, parent, false));
        // Codes 71000 to 71002 come from an ADGoodsVo item's TYPE field. All three inflate the
        // same banner layout, and only the holder class differs.
        if (viewType == 71000)
            return new LpTopBannerHolder(mPresenter, mInflater.inflate(R.layout.cell_lp_banner, parent, false));
        if (viewType == 71001)
            return new LpCenterBannerHolder(mPresenter, mInflater.inflate(R.layout.cell_lp_banner, parent, false));
        if (viewType == 71002)
            return new SrpTopBannerHolder(mPresenter, mInflater.inflate(R.layout.cell_lp_banner, parent, false));

        // Holder for LpGoSrpVo items.
        if (viewType == 50060)
            return new LpGoSrpHolder(mPresenter, mInflater.inflate(R.layout.cell_lp_go_srp, parent, false));
        // The toolbar layout is shown through BlankViewHolder, so nothing is bound into it.
        if (viewType == 40000)
            return new BlankViewHolder(mInflater.inflate(R.layout.cell_lp_card_toolbar, parent, false));


        // Holder for LpInfoAdContentVo items.
        if (viewType == 70000)
            return new LpInfoAdContentHolder(mPresenter, mInflater.inflate(R.layout.cell_lp_card_infoad_tab, parent, false));

        // Codes 61020 and 61030 come from Srp2Vo and Srp2CTypeVo items.
        if (viewType == 61020)
            return new SrpABTypeHolder(mPresenter, mInflater.inflate(R.layout.cell_srp_card_abtype, parent, false));
        if (viewType == 61030)
            return new SrpCTypeHolder(mPresenter, mInflater.inflate(R.layout.cell_srp_card_ctype, parent, false));
        // Built with the presenter's activity and the constant 1 as its third argument.
        if (viewType == 71003) {
            return new MainUsedcarHolder( mPresenter.getmAct(),mInflater.inflate(R.layout.cell_main_usedcar, parent, false), 1);
        }

        // Holder for NaverPowerVo.NaverPowerShoppingVo items.
        if (viewType == 50011) {
            return new CpcPowerShoppingHolder(mInflater.inflate(R.layout.cell_lp_cpc_powershop, parent, false), mPresenter);
        }
        // Holder for GoogleAdsVo items.
        if (viewType == 54003)
            return new GoogleAdsHolder(mInflater.inflate(R.layout.cell_lp_card_google_ads, parent, false), mPresenter);
        // Used for both SuperTop list classes. onBindViewHolder unwraps either one.
        if (viewType == 71004) {
            return new LpSupertopContensHolder(mPresenter, mInflater.inflate(R.layout.cell_lp_supertop_looplayer, parent, false));
        }
        // Holder for ListSpecVo.WrapperMiddleCategory items.
        if (viewType == 71006) {
            return new MinovoBravaTecMiddleCateHolder(mPresenter, mInflater.inflate(R.layout.cell_bravatec_middle_cate, parent, false));
        }

        // Holder for ListSpecVo.WrapperSpecSelectorVo items.
        if (viewType == 71005) {
            return new MinovoBravaTecSpecHolder(mPresenter, mInflater.inflate(R.layout.cell_bravatec_spec_select, parent, false));
        }

        if (viewType == 71007) {
            // Cached in the same way as the option bars above, so mLpOptionSelectHolderRefresh can
            // rebind it.
            return mLpBravatecHeaderHolder = new LpBravatecHeaderHolder(mPresenter, mInflater.inflate(R.layout.cell_bravatec_sortbar_lp, parent, false));
        }

        if (viewType == 71016) {
            // This holder's bind takes no item.
            return new LpBravaTecFilterViewHolder(mPresenter, mInflater.inflate(R.layout.cell_lp_card_bravatec_filter, parent, false));
        }

        // Codes 71008 and 71009 both build MakeshopListItemHolder, with list or gallery layouts.
        // onBindViewHolder also passes the list type, so the holder can tell the two apart.
        if (viewType == 71008) {
            return new MakeshopListItemHolder(mPresenter, mInflater.inflate(R.layout.cell_lp_card_makeshop_list, parent, false));
        }

        // Gallery layout, reached by prodType "M" items when the list type is 2.
        if (viewType == 71009) {
            return new MakeshopListItemHolder(mPresenter, mInflater.inflate(R.layout.cell_lp_card_makeshop_gallery, parent, false));
        }

        // Ad shopping row for any list type other than 2.
        if (viewType == 71010) {
            return new ADShoppingListItemHolder(mPresenter, mInflater.inflate(R.layout.cell_lp_cpc_adshopping_list, parent, false));
        }

        // Ad shopping grid row, built only when the item holds at least grid-count entries.
        if (viewType == 71011) {
            return new ADShoppingGridItemHolder(mPresenter, mInflater.inflate(R.layout.cell_lp_cpc_adshopping, parent, false));
        }
        // CPC grid row, built for CpcTopDataVo or Cpc11DataVo items with enough entries to fill a
        // grid row.
        if (viewType == 71013) {
            return new LpCpcGridListItemHolder(mPresenter, mInflater.inflate(R.layout.cell_srp_lp_grid, parent, false));
        }

        // CPC open list row, built when the activity's list type is exactly 1.
        if (viewType == 71014) {
            return new LpCpcOpenListItemHolder(mPresenter, mInflater.inflate(R.layout.cell_cpc_open_list, parent, false));
        }

        // Holder for BrandOfMonth.BrandData items.
        if (viewType == 71022) {
            return new BrandOfMonthHolder(mPresenter, mInflater.inflate(R.layout.cell_brandofmonth_holder, parent, false));
        }
        // Zero-margin blank cell, used in place of a grid row whose item has fewer entries than
        // the grid count.
        if (viewType == 50021) {
            return new BlankViewHolder(mInflater.inflate(R.layout.cell_recycler_margin_zero, parent, false));
        }
        // Holder for CpcADShoppingListDataVo.CpcCoupangDataVo items.
        if (viewType == 71023) {
            return new CoupangCPCTailItemHolder(mInflater.inflate(R.layout.cell_lp_card_coupang_cpc_tail, parent, false), mPresenter);
        }
        // Holder for BrandStoreList items.
        if (viewType == 71024) {
            return new BrandStoreListHolder(mPresenter, mInflater.inflate(R.layout.cell_brandlist_holder, parent, false));
        }

        // Any view type without a branch above gets a footer cell, and onBindViewHolder binds a
        // footer without reading its item. Types 50030, 53000 and 54002 from getItemViewType end
        // up here, and so does any ADGoodsVo TYPE other than 71000, 71001 or 71002.
        return new FooterHolder(mInflater.inflate(R.layout.cell_minovo_footer_2020, parent, false));
    }


    /**
     * Each branch casts data.get(position) to the class that getItemViewType matched for that
     * code. The instanceof checks run in order, so a holder whose class extends one tested earlier
     * takes the earlier branch. FooterHolder is bound without reading the item, which is why
     * fallback codes with any item class are safe to bind as footers. BlankViewHolder has no
     * branch, so nothing is bound into it.
     */
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {


        // A standalone check, outside the else-if chain below. That chain has no Space8dpHolder
        // branch, so a spacer is bound only by this call.
        if (holder instanceof Space8dpHolder) {
            ((Space8dpHolder) holder).OnBind();
        }
        /**
         *     이쪽 엘피 페이지에서 쓰는 카드 그리는 곳
         */

        if (holder instanceof SrpDTypeHolder) {
            ((SrpDTypeHolder) holder).onBind((PelvaTorListVo) data.get(position), position);
        } else if (holder instanceof SrpCTypeHolder) {
            ((SrpCTypeHolder) holder).onBind((Srp2CTypeVo) data.get(position));
        } else if (holder instanceof SrpABTypeHolder) {
            ((SrpABTypeHolder) holder).onBind((Srp2Vo) data.get(position), position);
        } else if (holder instanceof LpGoSrpHolder) {
            ((LpGoSrpHolder) holder).onBind((LpGoSrpVo) data.get(position));
        } else if (holder instanceof SrpLinkageKeywordOpenHolder) {
            ((SrpLinkageKeywordOpenHolder) holder).onBind((SrpLinkageKeywordVo) data.get(position));
        } else if (holder instanceof SrpSimilarKeywordHolder) {
            ((SrpSimilarKeywordHolder) holder).onBind(data.get(position));
        } else if (holder instanceof LpCardExtensionHolder) {
            ((LpCardExtensionHolder) holder).onBind((PelvaTorListVo) data.get(position), position);
        } else if (holder instanceof LpCardNotCompareHolder) {
            ((LpCardNotCompareHolder) holder).onBind((PelvaTorListVo) data.get(position), position);
        } else if (holder instanceof LpCardHolder) {
            ((LpCardHolder) holder).onBind((PelvaTorListVo) data.get(position), position);
        } else if (holder instanceof LpCardPlnoHolder) {
            ((LpCardPlnoHolder) holder).onBind((PelvaTorListVo) data.get(position), position);
        } else if (holder instanceof LpCardSmallHolder) {
            // This holder is created for plain small cards and for PL items (51009), but only
            // PelvaTorListVo items are bound here. An empty model number binds through onBindPlno.
            LpCardSmallHolder card = ((LpCardSmallHolder) holder);
            // For code 51009 a PelvaTorPlnoListVo item can reach this holder, and this check keeps
            // it from being cast.
            if (data.get(position) instanceof PelvaTorListVo) {
                PelvaTorListVo vo = ((PelvaTorListVo) data.get(position));
                // Uses the same empty test on the model number that getItemViewType uses to pick
                // 51002 in the normal list.
                if (Utils.isEmpty0(vo.getStrModelNo())) {
                    card.onBindPlno(((PelvaTorListVo) data.get(position)), position);
                } else {
                    card.onBind(((PelvaTorListVo) data.get(position)), position);
                }
            }

        } else if (holder instanceof LpCardSponBTypeHolder) {
            // Reached for codes 57000 and 57001 when the list type is not 2.
            LpCardSponBTypeHolder card = ((LpCardSponBTypeHolder) holder);

            // A sponsor B cell comes either from an PelvaTorListVo carrying a sponsor B entry or from
            // a standalone SponsorBListVo. Any other item fails the cast in the else branch.
            if (data.get(position) instanceof PelvaTorListVo) {
                // getItemViewType returns a sponsor code for an PelvaTorListVo only when
                // getSponsorB() is non-null, so this call receives a non-null sponsor entry.
                card.onBind(((PelvaTorListVo) data.get(position)).getSponsorB(), position);
            } else {
                card.onBind(((SponsorBListVo) data.get(position)), position);
            }


        } else if (holder instanceof LpCardSmallSponBTypeHolder) {
            // Small sponsor variant. It splits on the item's class in the same way as the branch
            // above.
            LpCardSmallSponBTypeHolder card = ((LpCardSmallSponBTypeHolder) holder);
            if (data.get(position) instanceof PelvaTorListVo) {
                card.onBind(((PelvaTorListVo) data.get(position)).getSponsorB(), position);
            } else {
                card.onBind(((SponsorBListVo) data.get(position)), position);
            }
        } else if (holder instanceof LpOptionSelectHolder) {
            ((LpOptionSelectHolder) holder).onBind((LpListOptionSelectVo) data.get(position));
        } else if (holder instanceof LpBravaTecOptionSelectHolder) {
            ((LpBravaTecOptionSelectHolder) holder).onBind((LpListOptionSelectVo) data.get(position));
        } else if (holder instanceof LpPageHolder) {
            ((LpPageHolder) holder).onBind((LpPageVo) data.get(position));
        } else if (holder instanceof CppSocialHolder) {
            ((CppSocialHolder) holder).onBind((CppSocialGoodsVo) data.get(position));
        } else if (holder instanceof LpEmptyRecommendListHolder) {
            ((LpEmptyRecommendListHolder) holder).onBind((LpEmptyRecommendListVo) data.get(position));
        } else if (holder instanceof FooterHolder) {
            ((FooterHolder) holder).onBind(mPresenter.getmAct(), mInflater);
            ((FooterHolder) holder).setAdapter(this);
        } else if (holder instanceof MainFooterADHolder) {
            ((MainFooterADHolder) holder).OnBind(data.get(position));
        } else if (holder instanceof LpEmptyHolder) {
            ((LpEmptyHolder) holder).onBind((EmptyVo) data.get(position));
        } else if (holder instanceof LpBravaTecCateMapHolder) {
            ((LpBravaTecCateMapHolder) holder).onBind((ListCateMapVo) data.get(position), mPresenter.isBravaTecFasionCate);
        } else if (holder instanceof SrpCateCardHolder) {
            ((SrpCateCardHolder) holder).onBind((SrpSearchCateListVo) data.get(position));
        } else if (holder instanceof LpTopBannerHolder) {
            ((LpTopBannerHolder) holder).onBind((ADGoodsVo) data.get(position));
        } else if (holder instanceof LpCenterBannerHolder) {
            ((LpCenterBannerHolder) holder).onBind((ADGoodsVo) data.get(position));
        } else if (holder instanceof SrpTopBannerHolder) {
            ((SrpTopBannerHolder) holder).onBind((ADGoodsVo) data.get(position));
        } else if (holder instanceof LpInfoAdContentHolder) {
            ((LpInfoAdContentHolder) holder).onBind((LpInfoAdContentVo) data.get(position), position);
        } else if (holder instanceof MainUsedcarHolder) {
            // Any exception here, whether from the cast or from inside onBind, is printed. The
            // bind then stops, so the row shows whatever the holder displayed before.
            try {
                ((MainUsedcarHolder) holder).onBind((UsedcarVo) data.get(position));
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else if (holder instanceof LpPowerLinkHolder) {
            ((LpPowerLinkHolder) holder).onBind(data.get(position));
        } else if (holder instanceof CpcPowerShoppingHolder) {
            ((CpcPowerShoppingHolder) holder).onBind((NaverPowerVo.NaverPowerShoppingVo) data.get(position));
        } else if (holder instanceof GoogleAdsHolder) {
            ((GoogleAdsHolder) holder).onBind((GoogleAdsVo) data.get(position));
        } else if (holder instanceof LpSupertopContensHolder) {
            // Both SuperTop classes map to 71004. An item of neither class leaves the holder
            // unbound.
            if (data.get(position) instanceof SuperTop.SuperTopListVo)
                ((LpSupertopContensHolder) holder).onBind(((SuperTop.SuperTopListVo) data.get(position)).getData());
            else if (data.get(position) instanceof SuperTop.SuperTopLightListVo)
                ((LpSupertopContensHolder) holder).onBind(((SuperTop.SuperTopLightListVo) data.get(position)).getData());
        } else if (holder instanceof MinovoBravaTecSpecHolder) {
            ((MinovoBravaTecSpecHolder) holder).onBind((ListSpecVo.WrapperSpecSelectorVo) data.get(position));
        } else if (holder instanceof MinovoBravaTecMiddleCateHolder) {
            ((MinovoBravaTecMiddleCateHolder) holder).onBind((ListSpecVo.WrapperMiddleCategory) data.get(position));
        } else if (holder instanceof LpBravatecHeaderHolder) {
            ((LpBravatecHeaderHolder) holder).onBind((LpListHeaderVo) data.get(position));
        } else if (holder instanceof MakeshopListItemHolder) {
            ((MakeshopListItemHolder) holder).onBind((PelvaTorListVo) data.get(position), position, mPresenter.getListType());
        } else if (holder instanceof MakeshopListItemSmallHolder) {
            ((MakeshopListItemSmallHolder) holder).onBind((PelvaTorListVo) data.get(position), position);
        } else if (holder instanceof ADShoppingListItemHolder) {
            ((ADShoppingListItemHolder) holder).onBind((CpcADShoppingListDataVo) data.get(position), mPresenter.getListType());
        } else if (holder instanceof ADShoppingGridItemHolder) {

            // getItemViewType gives 71011 only when the item has at least getGridCount() coupang
            // entries.
            CpcADShoppingListDataVo mCpcADShoppingListDataVo = (CpcADShoppingListDataVo) data.get(position);
            ((ADShoppingGridItemHolder) holder).onBind(mCpcADShoppingListDataVo);
        } else if (holder instanceof LpCpcGridListItemHolder) {
            // The grid row accepts two item classes. Anything that is not a CpcTopDataVo is cast
            // to Cpc11DataVo.
            if (data.get(position) instanceof CpcDataVo.CpcTopDataVo) {
                CpcDataVo.CpcTopDataVo vo = (CpcDataVo.CpcTopDataVo) data.get(position);
                ((LpCpcGridListItemHolder) holder).onBind(vo);

            } else {
                Cpc11DataVo vo = (Cpc11DataVo) data.get(position);
                ((LpCpcGridListItemHolder) holder).onBind(vo);

            }
        } else if (holder instanceof LpCpcOpenListItemHolder) {

            // Same two-class split as the grid row above, used for the list-type-1 layout.
            if (data.get(position) instanceof CpcDataVo.CpcTopDataVo) {
                ((LpCpcOpenListItemHolder) holder).onBind((CpcDataVo.CpcTopDataVo) data.get(position));
            } else {
                ((LpCpcOpenListItemHolder) holder).onBind((Cpc11DataVo) data.get(position));
            }
        } else if (holder instanceof LpBravaTecFilterViewHolder) {
            ((LpBravaTecFilterViewHolder) holder).onBind();
        } else if (holder instanceof BrandOfMonthHolder) {
            ((BrandOfMonthHolder) holder).onBind((BrandOfMonth.BrandData) data.get(position));
        } else if (holder instanceof CoupangCPCTailItemHolder) {
            ((CoupangCPCTailItemHolder) holder).onBind((CpcADShoppingListDataVo.CpcCoupangDataVo) data.get(position));
        } else if (holder instanceof BrandStoreListHolder) {
            ((BrandStoreListHolder) holder).onBind((BrandStoreList) data.get(position));
        }


    }

    /**
     * The checks run in order, and the first class that matches returns. For example, an
     * PelvaTorListVo with prodType "N", not PL, no sponsor, showType 0, model number present and
     * keyword flag false gets 50001 (LpCardHolder) when the list type is 1. The same item gets
     * 50008 (LpCardSmallHolder) when the list type is 2.
     */
    @Override
    public int getItemViewType(int position) {


        // A position at or past the end of data gets the blank cell rather than an index error.
        if (data.size() <= position) {
            return -1;
        } else {

            // Sort header for LpListHeaderVo items.
            if (data.get(position) instanceof LpListHeaderVo) {
                return 71007;
            }
            if (data.get(position) instanceof SponsorBListVo) {
                // A list type of 2 picks the small variant. Every other value picks the normal
                // one.
                if (mAct.getListType() == 2)
                    return 57000;
                else
                    return 57001;
            }
            // In both list types the order is: prodType "M", then PL, then sponsor B, then plain
            // cards. An item that is both PL and sponsored gets the PL code.
            if (data.get(position) instanceof PelvaTorListVo) {
                if (mAct.getListType() == 2) {
                    // getProdType() must not return null for PelvaTorListVo items, because equals is
                    // called on its result.
                    if (((PelvaTorListVo) data.get(position)).getProdType().equals("M")) {
                        // prodType "M" selects the makeshop gallery cell.
                        return 71009;
                    }
                    // A PL item selects the small card, which binds through onBind or onBindPlno.
                    if (((PelvaTorListVo) data.get(position)).isGoodsPL()) {
                        return 51009;
                    }
                    // A non-null sponsor B entry selects the small sponsor card.
                    if (((PelvaTorListVo) data.get(position)).getSponsorB() != null) {
                        return 57000;
                    }
                    // Any other grid item gets the plain small card.
                    return 50008;
                } else {
                    // In the normal list, prodType "M" selects the makeshop list cell.
                    if (((PelvaTorListVo) data.get(position)).getProdType().equals("M")) {
                        return 71008;
                    }
                    if (((PelvaTorListVo) data.get(position)).isGoodsPL()) {
                        return 51001;
                    }
                    if (((PelvaTorListVo) data.get(position)).getSponsorB() != null) {
                        return 57001;
                    }
                    // Only showType 0 looks at the model number. Any other showType skips straight
                    // to the keyword flag.
                    if (((PelvaTorListVo) data.get(position)).getShowType() == 0) {
                        if (Utils.isEmpty0(((PelvaTorListVo) data.get(position)).getStrModelNo())) { // 모델번호 없을때
                            // For example, showType 0 with an empty model number gives 51002,
                            // whatever the keyword flag says.
                            return 51002;
                        } else {
                            if (((PelvaTorListVo) data.get(position)).getStrKeywordDTypeYN()) {// 키워드 검색 결과일때
                                return 80009;
                            }
                            return 50001;
                        }
                    } else {
                        if (((PelvaTorListVo) data.get(position)).getStrKeywordDTypeYN())// 키워드 검색 결과일때
                            return 80010;
                        else
                            return 50001;
                    }
                }
            }
            // Mapped to the same PL codes as PL PelvaTorListVo items.
            if (data.get(position) instanceof PelvaTorPlnoListVo) {
                if (mAct.getListType() == 2)
                    return 51009;
                else
                    return 51001;

            }
            if (data.get(position) instanceof LpListOptionSelectVo) {
                // Reads the activity's URL type. The ListCateMapVo check below reads the
                // presenter's URL type instead.
                if (mAct.getURLTYPE() == 0)
                    return 50005;
                else
                    return 51006;
            }
            // LpPageVo gets the page index code.
            if (data.get(position) instanceof LpPageVo)
                return 50003;
            // FooterVo gets the footer code, which matches the fallback at the end.
            if (data.get(position) instanceof FooterVo)
                return -200;
            // ErrorPageVo gets the error layout, which is bound like a blank holder.
            if (data.get(position) instanceof ErrorPageVo)
                return -100;
            // CppSocialGoodsVo gets the social card code.
            if (data.get(position) instanceof CppSocialGoodsVo)
                return 50006;
            // NaverPowerVo.NaverPowerLinkVo.PowerlinkAds gets the power link code.
            if (data.get(position) instanceof NaverPowerVo.NaverPowerLinkVo.PowerlinkAds)
                return 50010;
            // EmptyVo gets the empty result code.
            if (data.get(position) instanceof EmptyVo)
                return 50020;
            // SrpLinkageKeywordVo gets the linkage keyword code.
            if (data.get(position) instanceof SrpLinkageKeywordVo) {
                return 60000;
            }
            // SrpExceptKeywordVo gets the similar keyword code.
            if (data.get(position) instanceof SrpExceptKeywordVo) {
                return 60002;
            }
            // Because the first match wins, an item that is also an SrpExceptKeywordVo gets 60002
            // above instead.
            if (data.get(position) instanceof SrpExceptKeywordVo.SrpSimilarKeywordEmptyVo) {
                return 60003;
            }
            // A non-empty cell list gives 50030, which has no branch in onCreateViewHolder and
            // becomes a footer. A null or empty list falls through the later checks, matches none
            // of them and ends at -200.
            if (data.get(position) instanceof LpListMiseVo) {
                if (((LpListMiseVo) data.get(position)).getArrMiseCell() != null && ((LpListMiseVo) data.get(position)).getArrMiseCell().size() > 0) {
                    return 50030;
                }
            }
            if (data.get(position) instanceof ListCateMapVo) {
                // 53000 has no creation branch and also ends as a footer cell.
                if (mPresenter.getURLTYPE() == 0)
                    return 71018;
                else
                    return 53000;
            }
            // SrpSearchCateListVo gets the category card code.
            if (data.get(position) instanceof SrpSearchCateListVo) {
                return 61010;
            }

            // LpGoSrpVo gets its own cell code.
            if (data.get(position) instanceof LpGoSrpVo) {
                return 50060;
            }
            // LpEmptyRecommendListVo gets the recommendation list code.
            if (data.get(position) instanceof LpEmptyRecommendListVo) {
                return 50040;
            }
            // Any CpcDataVo, including any subclass, stops here with 54002 before the
            // CpcDataVo.CpcTopDataVo check further down. 54002 falls back to a footer.
            if (data.get(position) instanceof CpcDataVo) {
                return 54002;
            }
            // LpInfoAdContentVo gets the info ad code.
            if (data.get(position) instanceof LpInfoAdContentVo) {
                return 70000;
            }

            // Srp2Vo and Srp2CTypeVo each get their own card code.
            if (data.get(position) instanceof Srp2Vo) {
                return 61020;
            }
            if (data.get(position) instanceof Srp2CTypeVo) {
                return 61030;
            }
            // The item's own TYPE field becomes the view type. Values 71000, 71001 and 71002 give
            // the banner holders, and any other value with no branch becomes a footer.
            if (data.get(position) instanceof ADGoodsVo) {
                return  ((ADGoodsVo) data.get(position)).TYPE;
            }

            // Space8dpVo gets the spacer code.
            if (data.get(position) instanceof Space8dpVo) {

                return 90030;

            }
            // UsedcarVo gets the used car code.
            if (data.get(position) instanceof UsedcarVo) {
                return 71003;
            }
            // NaverPowerVo.NaverPowerShoppingVo gets the power shopping code.
            if (data.get(position) instanceof NaverPowerVo.NaverPowerShoppingVo) {
                return 50011;
            }
            // GoogleAdsVo gets 54003, the only one of the 54000 codes here that has its own
            // holder.
            if (data.get(position) instanceof GoogleAdsVo) {
                return 54003;
            }
            // Both SuperTop list classes share one code.
            if (data.get(position) instanceof SuperTop.SuperTopLightListVo || data.get(position) instanceof SuperTop.SuperTopListVo) {
                return 71004;
            }
            // ListSpecVo.WrapperSpecSelectorVo gets the spec selector code.
            if (data.get(position) instanceof ListSpecVo.WrapperSpecSelectorVo) {
                return 71005;
            }

            // ListSpecVo.WrapperMiddleCategory gets the middle category code.
            if (data.get(position) instanceof ListSpecVo.WrapperMiddleCategory) {
                return 71006;
            }
            if (data.get(position) instanceof CpcADShoppingListDataVo) {

                // Grid rows are drawn only when they can be filled. With a grid count of 2, an
                // item with 3 coupang entries gives 2 <= 3, so 71011. An item with 1 entry gives
                // 50021, the zero-margin blank cell.
                if (mAct.getListType() == 2) {
                    CpcADShoppingListDataVo cpcSaveData = (CpcADShoppingListDataVo) data.get(position);
                    if (mPresenter.getGridCount() <= cpcSaveData.getArrCpcCoupangList().size()) {

                        return 71011;
                    } else {
                        return 50021;
                    }

                } else {
                    // Any list type other than 2 always gets the list row, however many entries
                    // there are.
                    return 71010;
                }
            }
            if (data.get(position) instanceof CpcDataVo.CpcTopDataVo) {
                // This check tests for list type 1. Every other value, including 2, takes the grid
                // path.
                if (mAct.getListType() == 1) { //리스트형일때
                    return 71014;
                }
                else{ //그리드형일때
                    CpcDataVo.CpcTopDataVo cpcSaveData = (CpcDataVo.CpcTopDataVo) data.get(position);
                    // With a grid count of 4 and 3 entries, 4 <= 3 is false, so the row becomes
                    // the blank cell.
                    if (mPresenter.getGridCount() <= cpcSaveData.getArrCpcListDataVo().size()) {
                        return 71013;
                    } else {
                        return 50021;
                    }
                }
            }
            // Same rule as CpcDataVo.CpcTopDataVo, but it counts getArrCpc11DataVo().
            if (data.get(position) instanceof Cpc11DataVo) {
                if (mAct.getListType() == 1) { //리스트형일때
                    return 71014;
                }
                else {
                    Cpc11DataVo cpcSaveData = (Cpc11DataVo) data.get(position);
                    if (mPresenter.getGridCount() <= cpcSaveData.getArrCpc11DataVo().size()) {
                        return 71013;
                    } else {
                        return 50021;
                    }
                }
            }
            // ListSpecVo.WrapperBravaTecFilterVo gets the filter code.
            if(data.get(position) instanceof ListSpecVo.WrapperBravaTecFilterVo){
                return 71016;
            }
            // BrandOfMonth.BrandData gets the brand of month code.
            if(data.get(position) instanceof BrandOfMonth.BrandData){
                return 71022;
            }
            // CpcADShoppingListDataVo.CpcCoupangDataVo gets the tail item code.
            if(data.get(position) instanceof CpcADShoppingListDataVo.CpcCoupangDataVo){
                return 71023;
            }
            // BrandStoreList gets the brand list code.
            if(data.get(position) instanceof BrandStoreList){
                return 71024;
            }


        }

        // Any item whose class matched nothing above is drawn as the footer.
        return -200;


    }

    /**
     * Inserts the same object at one index in both lists. The position must be within 0 to size
     * for each list. data is changed before originalydata, so an index that fits data but not
     * originalydata throws after data has already grown. notifyItemInserted lets RecyclerView
     * animate only the new row.
     */
    public void setDataChangeWithPosition(int position, Object o) {
        data.add(position, o);
        originalydata.add(position,o);
        notifyItemInserted(position);
    }

    @Override
    public long getItemId(int position) {
        // Converting to a String and parsing it back gives the item's hashCode widened to long,
        // for example a hashCode of -5 gives -5L. RecyclerView uses these ids only when stable ids
        // are enabled. Items with equal hash codes get the same id.
        return Long.parseLong((String.valueOf(data.get(position).hashCode())));
    }

    @Override
    public int getItemCount() {
        // data is set when declared and never reassigned in this class. It is public, though, so
        // the null check covers outside reassignment.
        return data == null ? 0 : data.size();
    }

    /**
     * Finds the adapter position of an item equal in content to the argument, not necessarily the
     * same object. The scan is linear and returns the first matching index. For example, if data
     * holds a header at 0 and the matching card at 3, the result is 3.
     */
    public int getLPRealPosition(PelvaTorListVo pelvaTorListVo) {
        // An empty list returns -1, the same result as no match.
        if (data.isEmpty()) return -1;
        // Items of other classes, such as headers and banners, are passed over but still count
        // toward the index, so the result is a true adapter position.
        for (int i = 0; i < data.size(); i++) {
            // An exception while comparing, such as a null field, skips that item, and the search
            // goes on with the later items.
            try {
                if (data.get(i) instanceof PelvaTorListVo) {
                    PelvaTorListVo tmpData = (PelvaTorListVo) data.get(i);
                    // An item matches only when all six fields agree. Rank is compared with ==,
                    // and each string is compared by calling equals on the stored item's value, so
                    // a null there throws and the item is skipped.
                    if (tmpData.getStrModelNo().equals(pelvaTorListVo.getStrModelNo())
                            && tmpData.getStrPlNo().equals(pelvaTorListVo.getStrPlNo())
                            && tmpData.getRank() == pelvaTorListVo.getRank()
                            && tmpData.getStrBbsNum().equals(pelvaTorListVo.getStrBbsNum())
                            && tmpData.getStrModelName().equals(pelvaTorListVo.getStrModelName())
                            && tmpData.getStrMallCnt3().equals(pelvaTorListVo.getStrMallCnt3())
                    ) {
                        return i;
                    }
                }
            } catch (Exception e) {
                continue;
            }
        }
        // Reached when no PelvaTorListVo matched, or when every candidate threw during comparison.
        return -1;
    }
}
