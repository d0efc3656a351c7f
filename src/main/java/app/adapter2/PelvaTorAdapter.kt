/*
 * Feeds a RecyclerView with a mixed list of listing rows (product cards, sort and filter headers,
 * keyword blocks, pagination, ad slots, empty and error states) by turning each element's runtime
 * class into a view-type number. For product rows the number also depends on fields of the item
 * and on the activity's listMode and pageType. getItemViewType picks the number,
 * onCreateViewHolder turns it into a holder with its layout or binding, and onBindViewHolder
 * matches the holder's class and casts the item to feed it. The three must stay in step: a number
 * with no create branch gets a blank holder, and a guarded holder whose item fails its type check
 * is left unbound. items is what is shown, originItems is a parallel list kept by the setters and
 * addItem, and the option-selector and header holders are remembered so refreshHeader,
 * reloadHeader and applyOptionBar can update them without going through a bind.
 */
package app.adapter2

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.databinding.DataBindingUtil
import androidx.lifecycle.LifecycleCoroutineScope
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView

import app.binding.EmptyRecommendBinding
import app.binding.FooterAdRelayBinding
import app.binding.HealthRatioBinding
import app.binding.KeywordListBinding
import app.binding.LandingPagerBinding
import app.binding.LpCardBinding3
import app.binding.NapBannerBinding
import app.binding.PowerLinkItemBinding
import app.binding.ProductCardBinding
import app.binding.ProductCardBinding2
import app.binding.SearchEmptyBinding
import app.binding.BravatecFilterBinding2
import app.binding.BravatecSelectorBinding2
import app.binding.SortFilterBinding2
import app.binding.SpecCardListBinding
import app.binding.SponsorPagerBinding
import app.binding.SrpLpCardBinding
import app.binding.TextLineBinding
import app.binding.TitleListBinding

import app.listing2.LpListPresenter

import app.main.activity.PelvaTorBaseActivity

import app.nap.ads.PelvaTorAdHolder
import app.nap.ads.NapItemVo

import ads3.AdItem
import ads3.AdSmartListHolder
import ads3.PelvaTorAdSmartListItemHolder
import ads3.MappingCpcAdSmartVo

import app.healthratio.HealthRatioPageHolder

import ui.bravatec.MiddleCateHolder

import com.minovo.android.AppLog
import com.minovo.android.R
import com.minovo.android.act.main.LpActivity
import com.minovo.android.act.main.SrpActivity
import com.minovo.android.util.AppUtils
import com.minovo.android.util.Cons
import com.minovo.android.views.holder.AdRelayViewHolder
import com.minovo.android.views.holder.BlankViewHolder
import com.minovo.android.views.holder.FooterHolder
import com.minovo.android.views.holder.GenericViewHolder
import com.minovo.android.views.holder.HealthNoResultViewHolder
import com.minovo.android.views.holder.LoadingViewHolder
import com.minovo.android.views.holder.ProgressViewHolder
import com.minovo.android.views.holder.pelvator.AdRelayHolder
import com.minovo.android.views.holder.pelvator.BrandOfMonthViewHolder2
import com.minovo.android.views.holder.pelvator.CategoryViewHolder
import com.minovo.android.views.holder.pelvator.EmptySearchViewHolder
import com.minovo.android.views.holder.pelvator.KeywordListHolder
import com.minovo.android.views.holder.pelvator.LpCardHolder
import com.minovo.android.views.holder.pelvator.LpCardPlnoHolder
import com.minovo.android.views.holder.pelvator.LpCardSmallHolder
import com.minovo.android.views.holder.pelvator.LpCardViewHolder
import com.minovo.android.views.holder.pelvator.LpEmptyRecommendViewHolder
import com.minovo.android.views.holder.pelvator.LpGoSrpViewHolder
import com.minovo.android.views.holder.pelvator.LpBravaTecFilterViewHolder
import com.minovo.android.views.holder.pelvator.LpBravaTecHeaderHolderNew
import com.minovo.android.views.holder.pelvator.LpListOptionHolder
import com.minovo.android.views.holder.pelvator.CompanionCreative
import com.minovo.android.views.holder.pelvator.ListSoftGoodsCardHolder
import com.minovo.android.views.holder.pelvator.MakeshopListItemHolder
import com.minovo.android.views.holder.pelvator.PaginationHolder
import com.minovo.android.views.holder.pelvator.PowerLinkHolder
import com.minovo.android.views.holder.pelvator.RelatedCategoryHolder
import com.minovo.android.views.holder.pelvator.LpSimilarKeywordHolder
import com.minovo.android.views.holder.pelvator.TypoCorrectionHolder
import com.minovo.android.vo.AdRelayVo
import com.minovo.android.vo.ErrorPageVo
import com.minovo.android.vo.FooterVo
import com.minovo.android.vo.Space8dpVo
import com.minovo.android.vo.pelvator.BrandOfMonth
import com.minovo.android.vo.pelvator.EmptyVo
import com.minovo.android.vo.pelvator.HealthNoResultVo
import com.minovo.android.vo.pelvator.ListCateMapVo
import com.minovo.android.vo.pelvator.ListSpecVo
import com.minovo.android.vo.pelvator.LpEmptyRecommendListVo
import com.minovo.android.vo.pelvator.LpGoSrpVo
import com.minovo.android.vo.pelvator.LpListHeaderVo
import com.minovo.android.vo.pelvator.LpListMiseVo
import com.minovo.android.vo.pelvator.LpListOptionSelectVo
import com.minovo.android.vo.pelvator.LpPageVo
import com.minovo.android.vo.pelvator.PelvaTorListVo
import com.minovo.android.vo.pelvator.NaverPowerVo
import com.minovo.android.vo.pelvator.SrpExceptKeywordVo
import com.minovo.android.vo.pelvator.SrpLinkageKeywordVo
import com.minovo.android.vo.pelvator.SrpRelatedCategoryVo
import com.minovo.android.vo.pelvator.SuperTop
import com.minovo.android.vo.pelvator.healthRatio.HealthGoodsRatioVo

/**
 * act is read for listMode and pageType on every view-type lookup and is the host tested in
 * applyOptionBar; because it is a var, reassigning it affects later lookups but not holders that
 * were already created with it.
 */
class PelvaTorAdapter(var act: PelvaTorBaseActivity, private val presenter: LpListPresenter): RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    @JvmField
    var items: ArrayList<Any> = arrayListOf()
    /**
     * Kept in step with items only by addItem, which inserts at the same index in both;
     * setOriginItems replaces it independently, so callers decide whether the two lists line up.
     */
    @JvmField
    var originItems: ArrayList<Any> = arrayListOf()
    /**
     * Taken from the activity once; used for every layout-resource inflation below and handed to
     * FooterHolder.render, while the view-binding branches use LayoutInflater.from(parent.context)
     * instead.
     */
    var inflater: LayoutInflater = act.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater

    private var spanCount: Int = 4

    /**
     * Both fields hold the most recent holder created for their view type and stay null until that
     * type is first created, which turns the ?. calls in refreshHeader, reloadHeader and
     * applyOptionBar into no-ops.
     */
    private var optionSelectHolder : LpListOptionHolder? = null
    private var headerHolder : LpBravaTecHeaderHolderNew? = null

    init {
        // Read once at construction, so the 4 above is only the value before init runs and a later
        // change in the presenter's column count is not picked up.
        spanCount= presenter.getColumnCount()
    }



    override fun getItemCount(): Int = items.size

    /**
     * The id is the item's hashCode widened to Long through a string round-trip, e.g. hashCode -42
     * gives "-42" and then -42L; two items with equal hashCode therefore get the same id.
     */
    override fun getItemId(position: Int): Long {
        return items[position].hashCode().toString().toLong()
    }

    /**
     * Branches run top to bottom and the first is-check that matches decides the type, so a class
     * tested after its supertype is only reached when the supertype check fails. A position at or
     * past items.size yields RECYCLE_TYPE_NONE, which onCreateViewHolder turns into a blank
     * holder.
     */
    override fun getItemViewType(position: Int): Int {
        return if (items.size > position) {
            if (items[position] is LpListHeaderVo) {
                Cons.RECYCLE_TYPE_BRAVATEC_HEADER
            } else if (items[position] is PelvaTorListVo) {
                val item = items[position] as PelvaTorListVo
                // listMode 2 selects the small gallery-style types. prodType "M" is tested first,
                // so an item that is both "M" and isPlProduct gets RECYCLE_TYPE_MAKESHOP_GALLERY.
                if (act.listMode == 2) {
                    when {
                        item.prodType == "M" -> Cons.RECYCLE_TYPE_MAKESHOP_GALLERY
                        item.isPlProduct() -> Cons.RECYCLE_TYPE_LP_CARD_SMALL_SRPPLNO
                        else -> Cons.RECYCLE_TYPE_LP_CARD_SMALL
                    }
                }else{
                    // Order matters here: prodType "M", then two routes to 71012, then
                    // isPlProduct, then isKeywordDType. Example: pageType 0, not an ad product,
                    // optionViewType "model" but an empty arrGroupModelList skips 71012 and falls
                    // through to the later checks.
                    when {
                        item.prodType == "M" -> Cons.RECYCLE_TYPE_MAKESHOP_LIST
                        // 71012 is created as ListSoftGoodsCardHolder in onCreateViewHolder; the
                        // pageType 1 route needs prodType "G", whereas the pageType 0 route needs
                        // a non-ad item with grouped models.
                        act.pageType == 1 && item.prodType == "G" && item.optionViewType == "model" -> 71012
                        act.pageType == 0 && !item.isAdProdFlag() && item.optionViewType == "model" && item.arrGroupModelList.isNotEmpty() -> 71012
                        item.isPlProduct() -> Cons.RECYCLE_TYPE_LP_CARD_PLNO
                        item.isKeywordDType() -> Cons.RECYCLE_TYPE_LP_DTYPE_CARD
                        else -> Cons.RECYCLE_TYPE_LP_CARD
                    }
                }
            } else if (items[position] is LpListOptionSelectVo) {
                Cons.RECYCLE_TYPE_LP_OPTION_SELECT
            } else if (items[position] is LpPageVo) {
                Cons.RECYCLE_TYPE_LP_PAGE
            } else if ( items[position] is FooterVo) {
                Cons.RECYCLE_TYPE_FOOTER
            } else if (items[position] is ErrorPageVo) {
                Cons.RECYCLE_TYPE_ERROR
            } else if (items[position] is NaverPowerVo.NaverPowerLinkVo.PowerlinkAds) {
                Cons.RECYCLE_TYPE_LP_POWER_SPONSOR
            } else if (items[position] is EmptyVo) {
                Cons.RECYCLE_TYPE_LP_EMPTY
            } else if (items[position] is SrpLinkageKeywordVo) {
                Cons.RECYCLE_TYPE_SRP_LINKAGE_KEYWORD_COMMON
            }  else if (items[position] is SrpExceptKeywordVo) {
                Cons.RECYCLE_TYPE_SRP_SIMILAR_KEYWORD_COMMON
            } else if (items[position] is SrpExceptKeywordVo.SrpSimilarKeywordEmptyVo) {
                Cons.RECYCLE_TYPE_SRP_SIMILAR_KEYWORD_EMPTY
            } else if (items[position] is LpListMiseVo) {
                // A null or empty arrMiseCell gives RECYCLE_TYPE_NONE, so the row is kept in items
                // but drawn as a blank view.
                if((items[position] as LpListMiseVo).arrMiseCell.isNullOrEmpty()) Cons.RECYCLE_TYPE_NONE
                else Cons.RECYCLE_TYPE_LP_MISE
            } else if (items[position] is ListCateMapVo) {
                // The same ListCateMapVo row uses a different type depending on
                // presenter.listType: 0 gives RECYCLE_TYPE_BRAVATEC_CATEMAP, any other value gives
                // RECYCLE_TYPE_SPP_CATEMAP.
                if(presenter.listType == 0) Cons.RECYCLE_TYPE_BRAVATEC_CATEMAP
                else Cons.RECYCLE_TYPE_SPP_CATEMAP
            } else if ( items[position] is LpGoSrpVo) {
                Cons.RECYCLE_TYPE_LP_GO_SRP
            } else if (items[position] is LpEmptyRecommendListVo) {
                Cons.RECYCLE_TYPE_LP_EMPTY_RECOMMEND
            } else if ( items[position] is AdRelayVo.AdRelayInnerVo) {
                (items[position] as AdRelayVo.AdRelayInnerVo).type
            } else if ( items[position] is Space8dpVo) {
                Cons.RECYCLE_TYPE_LP_SPACE
            } else if ( items[position] is SuperTop.SuperTopLightListVo || items[position] is SuperTop.SuperTopListVo) {
                // Both SuperTop variants share one view type; CompanionCreative tells them apart
                // at bind time through its light flag.
                Cons.RECYCLE_TYPE_LP_SUPERTOP
            }else if ( items[position] is ListSpecVo.WrapperSpecSelectorVo) {
                // spec selector
                Cons.RECYCLE_TYPE_BRAVATEC_CATESPECSELECTOR
            }else if ( items[position] is ListSpecVo.WrapperMiddleCategory) {
                // middle category
                Cons.RECYCLE_TYPE_BRAVATEC_MIDDLECATE
            }else if ( items[position] is ListSpecVo.WrapperBravaTecFilterVo) {
                // smart finder filter
                Cons.RECYCLE_TYPE_BRAVATEC_FILTERVIEW
            } else if ( items[position] is BrandOfMonth.BrandData) {
                Cons.RECYCLE_TYPE_BRAND_OF_MONTH
            } else if ( items[position] is SrpLinkageKeywordVo.SearchTypeCorrectionVo) {
                // From here on, literal numbers must match the literal branches in
                // onCreateViewHolder: 71025 gives TypoCorrectionHolder, 71026 gives
                // RelatedCategoryHolder, 71027 gives AdSmartListHolder, 71032 gives
                // HealthNoResultViewHolder, 71037 gives HealthRatioPageHolder and 71038 gives
                // PelvaTorAdSmartListItemHolder.
                71025
            } else if ( items[position] is SrpRelatedCategoryVo) {
                71026
            } else if ( items[position] is MappingCpcAdSmartVo) {
                71027
            } else if ( items[position] is HealthNoResultVo) {
                71032
            }else if ( items[position] is HealthGoodsRatioVo) {
                71037
            } else if ( items[position] is AdItem) {
                71038
            } else if ( items[position] is NapItemVo) {
                // Only a type equal to exactly "Top" gives 71019; any other value, null included,
                // gives 71021. Both share one create branch, which picks different ad names from
                // the number.
                if((items[position] as NapItemVo).type == "Top" )
                    71019
                else
                    71021
            } else Cons.RECYCLE_TYPE_FOOTER // any other item falls back to the footer type
        } else Cons.RECYCLE_TYPE_NONE
    }

    /**
     * Dispatch is by the holder's class and the first matching branch wins. Most branches also
     * check the item's class before casting, so a mismatched item leaves the holder showing
     * whatever it bound before. The option selector, header, filter view and footer ignore the
     * item and read their state from the presenter.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is LoadingViewHolder) {
            // Space8dpVo rows are created as LoadingViewHolder over the space_8dp layout, so
            // binding one only clears it.
            holder.clear()
        } else if (holder is LpCardViewHolder) {
            if (items[position] is PelvaTorListVo) {
                holder.bindData(items[position] as PelvaTorListVo, position)
            }
        } else if (holder is LpGoSrpViewHolder) {
            if (items[position] is LpGoSrpVo) {
                val vo = items[position] as LpGoSrpVo
                holder.bind(vo)
            }
        } else if (holder is KeywordListHolder) {
            if (items[position] is SrpLinkageKeywordVo) {
                holder.bindKeywords(items[position] as SrpLinkageKeywordVo)
            }
        } else if (holder is LpSimilarKeywordHolder) {
            // The raw item is passed unchecked because this holder serves both the similar-keyword
            // and the empty similar-keyword layouts.
            holder.bindSimilarKeywords(items[position])
        } else if (holder is LpCardHolder) {
            if (items[position] is PelvaTorListVo) {
                holder.bindData(items[position] as PelvaTorListVo, position)
            }
        } else if (holder is LpCardPlnoHolder) {
            if (items[position] is PelvaTorListVo) {
                holder.onBind(items[position] as PelvaTorListVo, position)
            }
        } else if (holder is LpCardSmallHolder) {
            if (items[position] is PelvaTorListVo) {
                // The choice is made per bind: when AppUtils.isEmpty reports strModelNo empty the
                // item is bound as a search result, otherwise as a listing item, within the same
                // small-card holder.
                if (AppUtils.isEmpty((items[position] as PelvaTorListVo).strModelNo)) {
                    holder.bindSrpItem(items[position] as PelvaTorListVo, position)
                } else {
                    holder.bindLpItem(items[position] as PelvaTorListVo, position)
                }
            }
        } else if (holder is LpListOptionHolder) {
            if (items[position] is LpListOptionSelectVo) {
                // refreshList takes no item, so the selector redraws from its own and the
                // presenter's state; applyOptionBar makes the same call outside a bind.
                holder.refreshList()
            }
        } else if (holder is PaginationHolder) {
            if (items[position] is LpPageVo) {
                holder.bindPage(items[position] as LpPageVo)
            }
        } else if (holder is LpEmptyRecommendViewHolder) {
            if (items[position] is LpEmptyRecommendListVo) {
                holder.bind(items[position] as LpEmptyRecommendListVo)
            }
        } else if (holder is FooterHolder) {
            // Rendering runs again on every bind with the presenter's activity and the shared
            // inflater, and the holder then receives this adapter.
            holder.render(presenter.getmAct(), inflater)
            holder.bindAdapter(this)
        } else if (holder is EmptySearchViewHolder) {
            if (items[position] is EmptyVo) {
                holder.bind(items[position] as EmptyVo)
            }
        } else if (holder is CategoryViewHolder) {
            if(items[position] is ListCateMapVo) {
                holder.bind(items[position] as ListCateMapVo)
            }
        } else if (holder is AdRelayHolder) {
            if (items[position] is AdRelayVo.AdRelayInnerVo) {
                holder.bind(items[position] as AdRelayVo.AdRelayInnerVo)
            }
        } else if (holder is PowerLinkHolder) {
            // The item is passed as Any without a type check, so the holder itself must cope with
            // whatever sits at this position.
            holder.bindPowerlink(items[position])
        }else if (holder is CompanionCreative) {
            val item = items[position]
            // SuperTopListVo binds with light = false and SuperTopLightListVo with light = true;
            // any other item leaves the holder unchanged.
            if (item is SuperTop.SuperTopListVo) {
                holder.bindItems(item.data, false)
            } else if (item is SuperTop.SuperTopLightListVo) {
                holder.bindItems(item.data, true)
            }
        } else if (holder is MiddleCateHolder) {
            if (items[position] is ListSpecVo.WrapperMiddleCategory) {
                holder.bind(items[position] as ListSpecVo.WrapperMiddleCategory)
            }
        } else if (holder is  LpBravaTecHeaderHolderNew) {
            // The header binds from the presenter alone, the same call that reloadHeader and
            // applyOptionBar make on the stored headerHolder.
            holder.bind(presenter, false)
        } else if (holder is MakeshopListItemHolder) {
            if (items[position] is PelvaTorListVo) {
                // presenter.limit is passed along with the item, for both the list and the gallery
                // layouts of this holder.
                holder.bind(items[position] as PelvaTorListVo, presenter.limit)
            }
        } else if (holder is LpBravaTecFilterViewHolder) {
            // The filter list is rebuilt from holder and presenter state, with no item argument.
            holder.bindFilterList()
        } else if (holder is BrandOfMonthViewHolder2) {
            if (items[position] is BrandOfMonth.BrandData) {
                holder.bind(items[position] as BrandOfMonth.BrandData)
            }
        } else if (holder is TypoCorrectionHolder){
            if (items[position] is SrpLinkageKeywordVo.SearchTypeCorrectionVo) {
                holder.bindTypoCorrection(items[position] as SrpLinkageKeywordVo.SearchTypeCorrectionVo, position)
            }
        } else if (holder is ListSoftGoodsCardHolder) {
            if (items[position] is PelvaTorListVo) {
                holder.bindItem(items[position] as PelvaTorListVo)
            }
        }
        else if (holder is AdRelayViewHolder) {
            if(items[position] is AdRelayVo.AdRelayInnerVo) {
                holder.bind(items[position] as AdRelayVo.AdRelayInnerVo)
            }
        } else if (holder is RelatedCategoryHolder){
            if (items[position] is SrpRelatedCategoryVo) {
                holder.bind(items[position] as SrpRelatedCategoryVo, position)
            }
        } else if (holder is AdSmartListHolder) {
            if (items[position] is MappingCpcAdSmartVo) {
                holder.bindAdSmartList(items[position] as MappingCpcAdSmartVo)
            }
        }else if (holder is HealthNoResultViewHolder) {
            if (items[position] is HealthNoResultVo) {
                holder.bind(items[position] as HealthNoResultVo)
            }
        }else if (holder is HealthRatioPageHolder) {
            if (items[position] is HealthGoodsRatioVo) {
                holder.bind(items[position] as HealthGoodsRatioVo)
            }
        } else if (holder is PelvaTorAdSmartListItemHolder) {
            if (items[position] is AdItem) {
                holder.bind(items[position] as AdItem)
            }
        } else if (holder is PelvaTorAdHolder && items[position] is NapItemVo) {
            holder.applyAdLayout(items[position] as NapItemVo)
        }
    }

    /**
     * Every type number that getItemViewType can return needs a branch here; any number not listed
     * reaches else and gets a blank holder. Several numbers share a holder class: three card types
     * use LpCardHolder, five small-card types use LpCardSmallHolder, and 71019 and 71021 both use
     * PelvaTorAdHolder.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val holder: RecyclerView.ViewHolder
        when (viewType) {
            Cons.RECYCLE_TYPE_FOOTER -> {
                val vi: View = inflater.inflate(R.layout.footer, parent, false)
                holder = FooterHolder(vi)

            }
            Cons.RECYCLE_TYPE_ERROR -> {
                val vi: View = inflater.inflate(R.layout.error_page, parent, false)
                holder = GenericViewHolder(vi, 0)
            }
            Cons.RECYCLE_TYPE_NONE -> {
                val vi: View = inflater.inflate(R.layout.blank, parent, false)
                holder = BlankViewHolder(vi, 0)
            }
            Cons.RECYCLE_TYPE_LP_CARD, Cons.RECYCLE_TYPE_SRP_CARD, Cons.RECYCLE_TYPE_SRP_CARD_PLNO -> {
                var binding = LpCardBinding3.inflate(LayoutInflater.from(parent.context), parent, false)
                holder = LpCardHolder(presenter, binding)
            }
            Cons.RECYCLE_TYPE_LP_CARD_SMALL, Cons.RECYCLE_TYPE_LP_CARD_SMALL_PLNO, Cons.RECYCLE_TYPE_LP_CARD_SMALL_SRPPLNO, Cons.RECYCLE_TYPE_SRP_CARD_SMALL, Cons.RECYCLE_TYPE_SRP_CARD_SMALL_PLNO -> {
                var binding = ProductCardBinding2.inflate(LayoutInflater.from(parent.context), parent, false)
                holder = LpCardSmallHolder(presenter, binding)
            }
            Cons.RECYCLE_TYPE_LP_CARD_PLNO -> {
                var binding = ProductCardBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                holder = LpCardPlnoHolder(presenter, binding)
            }
            Cons.RECYCLE_TYPE_LP_OPTION_SELECT -> {
                var binding = BravatecSelectorBinding2.inflate(LayoutInflater.from(parent.context), parent, false)
                val optionHolder = LpListOptionHolder(
                    presenter,
                    binding
                )
                // Remembering the holder lets applyOptionBar refresh the selector in place; a
                // later creation of this type overwrites the reference with the newer holder.
                optionSelectHolder = optionHolder
                holder = optionHolder
            }
            Cons.RECYCLE_TYPE_LP_PAGE -> {
                var binding = LandingPagerBinding.inflateWithRoot(LayoutInflater.from(parent.context), parent, false)
                holder = PaginationHolder(presenter, binding)
            }
            Cons.RECYCLE_TYPE_LP_VISIBLE_GONE -> {
                val viewBox: View = inflater.inflate(R.layout.progress, parent, false)
                holder = ProgressViewHolder(viewBox, 0)
            }
            Cons.RECYCLE_TYPE_LP_POWER_SPONSOR -> {
                var binding = DataBindingUtil.inflate<PowerLinkItemBinding>(inflater, R.layout.power_link_item, parent, false)
                holder = PowerLinkHolder(presenter, binding)
            }
            Cons.RECYCLE_TYPE_LP_EMPTY_RECOMMEND -> {
                val binding: EmptyRecommendBinding = EmptyRecommendBinding.inflate(LayoutInflater.from(parent.context))
                holder = LpEmptyRecommendViewHolder(binding, presenter)
            }
            Cons.RECYCLE_TYPE_LP_GO_SRP -> {
                val viewBox: View = inflater.inflate(R.layout.lp_go_srp, parent, false)
                holder = LpGoSrpViewHolder(presenter, viewBox)
            }
            Cons.RECYCLE_TYPE_LP_DTYPE_CARD -> {
                val binding: SrpLpCardBinding = SrpLpCardBinding.inflate(LayoutInflater.from(parent.context))
                holder = LpCardViewHolder(presenter, binding)
            }
            Cons.RECYCLE_TYPE_SRP_LINKAGE_KEYWORD_COMMON -> {
                val binding: KeywordListBinding = KeywordListBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                val coroutineScope: LifecycleCoroutineScope = act.lifecycleScope
                holder = KeywordListHolder(
                    presenter,
                    binding,
                    act
                )
            }
            Cons.RECYCLE_TYPE_SRP_SIMILAR_KEYWORD_COMMON -> {
                val vi: View = inflater.inflate(R.layout.srp_similar_keyword, parent, false)
                holder = LpSimilarKeywordHolder(presenter, vi)
            }
            // Same holder class as the branch above, but inflated from the empty-result layout;
            // onBindViewHolder treats both the same way.
            Cons.RECYCLE_TYPE_SRP_SIMILAR_KEYWORD_EMPTY -> {
                val vi: View = inflater.inflate(R.layout.srp_similar_keyword_empty, parent, false)
                holder = LpSimilarKeywordHolder(presenter, vi)
            }
            Cons.RECYCLE_TYPE_LP_EMPTY -> {
                AppLog.log("RECYCLE_TYPE_LP_EMPTY")
                val binding: SearchEmptyBinding = SearchEmptyBinding.inflate(LayoutInflater.from(parent.context))
                holder = EmptySearchViewHolder(binding, presenter)
            }
            Cons.RECYCLE_TYPE_LP_SPACE -> {
                val viewBox: View = inflater.inflate(R.layout.space_8dp, parent, false)
                // Spacer rows reuse LoadingViewHolder, whose only bind step is clear.
                holder = LoadingViewHolder(viewBox, 0)
            }
            // getItemViewType has no fixed branch for these ad-relay numbers. An
            // AdRelayVo.AdRelayInnerVo row returns its own type field, so the item decides which
            // of these branches, or the footer-ad one below, runs.
            Cons.RECYCLE_TYPE_LP_TOP_AD -> {
                val vi: View = inflater.inflate(R.layout.ad_relay, parent, false)
                holder = AdRelayHolder(presenter, vi)
            }
            Cons.RECYCLE_TYPE_LP_CENTER_AD -> {
                val vi: View = inflater.inflate(R.layout.ad_relay, parent, false)
                holder = AdRelayHolder(presenter, vi)
            }
            Cons.RECYCLE_TYPE_SRP_TOP_AD -> {
                val vi: View = inflater.inflate(R.layout.ad_relay, parent, false)
                holder = AdRelayHolder(presenter, vi)
            }
            // The footer ad takes the activity rather than the presenter and uses a data-binding
            // layout, unlike the three AdRelayHolder branches above.
            Cons.RECYCLE_TYPE_FOOTER_AD -> {
                val binding: FooterAdRelayBinding = DataBindingUtil.inflate(inflater, R.layout.footer_ad_relay, parent, false)
                holder = AdRelayViewHolder(act, binding)
            }
            Cons.RECYCLE_TYPE_LP_SUPERTOP -> {
                val binding: SponsorPagerBinding = DataBindingUtil.inflate<SponsorPagerBinding>(inflater, R.layout.sponsor_pager, parent, false)
                holder = CompanionCreative(presenter, binding)
            }
            Cons.RECYCLE_TYPE_BRAVATEC_MIDDLECATE -> {
                val vi: View = inflater.inflate(R.layout.middle_category, parent, false)
                holder = MiddleCateHolder(presenter, vi)
            }
            Cons.RECYCLE_TYPE_BRAVATEC_HEADER -> {
                val binding: SortFilterBinding2 = SortFilterBinding2.inflate(LayoutInflater.from(parent.context))
                val newHeaderHolder = LpBravaTecHeaderHolderNew(presenter, binding)
                // Stored for refreshHeader, reloadHeader and applyOptionBar; as with the selector,
                // only the latest created header is reachable.
                headerHolder = newHeaderHolder
                holder = newHeaderHolder
            }
            Cons.RECYCLE_TYPE_MAKESHOP_LIST -> {
                val vi: View = inflater.inflate(R.layout.makeshop_list_item, parent, false)
                holder = MakeshopListItemHolder(presenter, vi)
            }
            // Same holder class as the list branch, with the card layout used in listMode 2.
            Cons.RECYCLE_TYPE_MAKESHOP_GALLERY -> {
                val vi: View = inflater.inflate(R.layout.makeshop_card_item, parent, false)
                holder = MakeshopListItemHolder(presenter, vi)
            }
            Cons.RECYCLE_TYPE_BRAVATEC_FILTERVIEW -> {
                var binding = DataBindingUtil.inflate<BravatecFilterBinding2>(inflater, R.layout.bravatec_filter, parent, false)
                holder = LpBravaTecFilterViewHolder(presenter, binding)
            }
            Cons.RECYCLE_TYPE_BRAVATEC_CATEMAP -> {
                val vi: View = inflater.inflate(R.layout.list_cate_map, parent, false)
                holder = CategoryViewHolder(presenter, vi)
            }
            Cons.RECYCLE_TYPE_BRAND_OF_MONTH -> {
                holder = BrandOfMonthViewHolder2(presenter, inflater.inflate(R.layout.brand_of_month, parent, false))
            }
            71025 -> {
                holder = TypoCorrectionHolder(presenter, inflater.inflate(R.layout.typo_correction, parent, false))
            }
            71012 -> {
                holder = ListSoftGoodsCardHolder(presenter, SpecCardListBinding.inflate(LayoutInflater.from(parent.context), parent, false))
            }
            71026 ->{
                holder = RelatedCategoryHolder(presenter, inflater.inflate(R.layout.related_category, parent, false))
            }
            71027 ->{
                val binding = DataBindingUtil.inflate<TitleListBinding>(inflater, R.layout.title_list, parent, false)
                // listType 1 selects the SRP names ("AD_SRP_CPC", "CPC_SRP"); any other value
                // selects the LP names.
                val adType = if(presenter.listType == 1) "AD_SRP_CPC" else "AD_LP_CPC"
                val adName = if(presenter.listType == 1) "CPC_SRP" else "CPC_LP"
                holder = AdSmartListHolder(binding, presenter.getmAct(), presenter, adType, adName)
            }
            71038 ->{
                holder = PelvaTorAdSmartListItemHolder(DataBindingUtil.inflate(inflater, R.layout.ad_smart_list_item, parent, false), presenter)
            }
            71019, 71021 ->{
                val binding = DataBindingUtil.inflate<NapBannerBinding>(inflater, R.layout.nap_banner, parent, false)
                // isLevelZero picks the LP or SRP family, and the view type picks top or under.
                // Example: 71021 with isLevelZero false gives "AD_SRP_DA" and "DA_SRP_nasunder".
                val adType = if(presenter.isLevelZero) "AD_LP_DA" else "AD_SRP_DA"
                val mobonName = if(presenter.isLevelZero) {
                    if (viewType == 71019) "DA_LP_nastop" else "DA_LP_nasunder"
                }else{
                    if (viewType == 71019) "DA_SRP_nastop" else "DA_SRP_nasunder"
                }
                // The code string combines four inputs in order. Example: 71019, isLevelZero true,
                // limit 1 gives "MOBON_UNIT_ID_LP_TOP_1"; 71019, isLevelZero false, limit 3 gives
                // "MOBON_UNIT_ID_SRP_TOP_2", because any limit other than 1 takes the _2 form.
                val mobonCode = if(viewType == 71019) {
                    if(presenter.isLevelZero && presenter.limit == 1) "MOBON_UNIT_ID_LP_TOP_1" else if(presenter.isLevelZero) "MOBON_UNIT_ID_LP_TOP_2" else if(presenter.limit == 1) "MOBON_UNIT_ID_SRP_TOP_1" else "MOBON_UNIT_ID_SRP_TOP_2"
                } else{
                    if(presenter.isLevelZero && presenter.limit == 1) "MOBON_UNIT_ID_LP_UNDER_1" else  if(presenter.isLevelZero) "MOBON_UNIT_ID_LP_UNDER_2" else if(presenter.limit == 1) "MOBON_UNIT_ID_SRP_UNDER_1" else "MOBON_UNIT_ID_SRP_UNDER_2"
                }

                // The holder receives this adapter along with the chosen code and names, so
                // everything is fixed at creation and a recycled holder keeps the names of its
                // original view type.
                holder = PelvaTorAdHolder(binding, mobonCode, this, adType, mobonName)
            }
            71032 -> {
                holder = HealthNoResultViewHolder(DataBindingUtil.inflate<TextLineBinding>(inflater, R.layout.text_line, parent, false))
            }
            71037 -> {
                holder = HealthRatioPageHolder(presenter, DataBindingUtil.inflate<HealthRatioBinding>(inflater, R.layout.health_ratio, parent, false))
            }
            else -> {
                // Reached for RECYCLE_TYPE_LP_MISE and any other number without its own branch, so
                // those rows get a blank view.
                val vi: View = inflater.inflate(R.layout.blank, parent, false)
                BlankViewHolder(vi, 0)
                val blankView: View = inflater.inflate(R.layout.blank, parent, false)
                holder = BlankViewHolder(blankView, 0)
            }
        }
            return holder
        }

    /**
     * The first PelvaTorListVo whose six fields all compare equal (== is equals, so two nulls
     * match) gives the index; other row types are skipped. A list with no match gives -1, any
     * exception during the scan is caught and also gives -1, and an empty list returns 0.
     */
    fun indexOfVo(itemVo: PelvaTorListVo): Int {
        if (items.isEmpty()) {
            return 0
        }
        try {
            val size = items.size
            for (i in 0 until size) {
                    if (items[i] is PelvaTorListVo) {
                        val vo = items[i] as PelvaTorListVo
                        if (vo.strModelNo == itemVo.strModelNo &&
                            vo.strPlNo == itemVo.strPlNo &&
                            vo.getTotRankValue() == itemVo.getTotRankValue() &&
                            vo.strBbsNum == itemVo.strBbsNum &&
                            vo.strModelName == itemVo.strModelName &&
                            vo.strMallCnt3 == itemVo.strMallCnt3) {
                            return i
                        }
                    }
                }
        } catch (e: java.lang.Exception) {
        }
        return -1
    }
     /**
      * Passes the value to the stored header's setScrollPosition; nothing happens until a header
      * holder has been created.
      */
     fun refreshHeader(first: Int){
         headerHolder?.setScrollPosition(first)
    }

    /**
     * The header is rebound from the presenter first, then notifyDataSetChanged rebinds every
     * visible row, which binds the header once more through onBindViewHolder.
     */
    fun reloadHeader() {
          headerHolder?.bind(presenter, false)
          notifyDataSetChanged()
    }

    /**
     * Updates the selector and header in place. It then updates the activity's option bar, but
     * only when the activity is an LpActivity or SrpActivity with a non-null bravaTecView.
     */
    fun applyOptionBar() {
          optionSelectHolder?.refreshList()
          headerHolder?.bind(presenter, false)
        // The explicit casts repeat the is-checks because act is a var property, which Kotlin will
        // not smart-cast.
        val view = if( act is LpActivity &&  (act as LpActivity).bravaTecView !=null ) (act as LpActivity).bravaTecView 
        else if ( act is SrpActivity && (act as SrpActivity).bravaTecView !=null) (act as SrpActivity).bravaTecView 
        else null
        // The option bar is given the presenter, so it reflects whatever selection state the
        // presenter holds at this moment.
        view?.optionBar?.setOptionVIew(presenter)
    }

    /**
     * The argument's elements are copied in after clearing, so later changes to the caller's list
     * are not seen; null just empties the list. No notify is sent.
     */
    fun setOriginItems(items: ArrayList<Any>?) {
        originItems.clear()
        if (items != null) {
            originItems.addAll(items)
        }
    }

    /**
     * Same copy semantics as setOriginItems, also without a notify, so the caller must notify the
     * RecyclerView afterwards or it will keep using the old item count.
     */
    fun setItems(items: ArrayList<Any>?) {
        this.items.clear()
        if (items != null) {
            this.items.addAll(items)
        }
    }

    /**
     * i must lie in 0..size for both lists or ArrayList.add throws; the same object is inserted
     * into both, and only the single inserted position is announced to the RecyclerView.
     */
    fun addItem(i: Int, obj: Any) {
        this.items.add(i, obj)
        this.originItems.add(i, obj)
        notifyItemInserted(i)
    }
}
