/*
 * Shows the recent-search screen as one RecyclerView list of mixed items: section headers, a
 * filter row, category lists, recently viewed goods and recommended goods, with a spacer for
 * anything else. The class of each list element picks its view type. That type picks which holder
 * and layout onCreateViewHolder builds, and onBindViewHolder hands each holder its item. The
 * adapter implements View.OnClickListener and is passed into the bindings, and onClick reads the
 * clicked view's id and tag to log an event and open a product page, a URL or a lookup request,
 * mostly finishing the activity afterwards. New lists arrive through submitAutoList and are diffed
 * by SearchRecentDiffCallback.
 */
package com.minovo.android.act.main.search

import android.content.Context
import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView

import minovo.api.MainApi
import app.main.activity.MinovoBaseActivity
import app.binding.SearchFilterBinding
import app.binding.RecentItemBinding
import app.binding.SearchGoodsTitleBinding
import app.binding.RecommendItemBinding
import app.binding.RecentCategoryBinding2
import com.minovo.android.ApplicationMinovo
import com.minovo.android.R
import com.minovo.android.act.main.VipActivity
import recent.RecentItemVo
import com.minovo.android.util.AppUtils
import com.minovo.android.util.Constants2
import app.entity.RecentProduct
import app.network.ApiCallback
import app.network.RetrofitProvider
import app.network.RxHelper

import java.util.ArrayList

import org.json.JSONObject

class SearchRecentAdapter(
    val activity: MinovoBaseActivity,
    val searchRecentFragment: SearchRecentGoodsFragment
) : ListAdapter<Any, RecyclerView.ViewHolder>(SearchRecentDiffCallback()), View.OnClickListener {
    /**
     * Fallback type returned by getItemViewType for an item of any unlisted class;
     * onCreateViewHolder sends it, and any other unmatched type, to the spacer holder.
     */
    var defaultViewType = 0
    /**
     * These constants are only compared with one another and with defaultViewType, so they must
     * stay distinct for the mapping between getItemViewType and onCreateViewHolder to hold.
     */
    val headerViewType = 222
    val cateViewType = 224
    val myGoodsViewType = 223
    val recomViewType = 225
    val emptyViewType = 226
    /**
     * Assigned once in init from the activity's system service; every holder layout is inflated
     * through it.
     */
    val layoutInflater: LayoutInflater

    override fun getItemCount(): Int {
        return currentList.size
    }

    /**
     * The id comes from the item's hashCode, so two items with equal hashes share an id, the same
     * test SearchRecentDiffCallback.areItemsTheSame uses.
     */
    override fun getItemId(position: Int): Long {
        return currentList[position].hashCode().toLong()
    }

    /**
     * The checks run in this order and the first matching class wins; an item of any other class
     * gets defaultViewType and is shown as a spacer.
     */
    override fun getItemViewType(position: Int): Int {
        if (currentList[position] is SearchConstants.SearchOption) return headerViewType
        if (currentList[position] is SearchConstants.SearchTag) return emptyViewType
        if (currentList[position] is RecentItemVo) return myGoodsViewType
        if (currentList[position] is SearchConstants.ItemList) return cateViewType
        return if (currentList[position] is SearchConstants.SearchProduct) recomViewType else defaultViewType
    }

    /**
     * Each branch re-checks the item's class before casting, so a holder paired with an item of
     * another class is left with its old contents instead of throwing; the spacer is always bound
     * with 16 whatever its item is.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is HeaderViewHolder) {
            if (getItem(position) is SearchConstants.SearchOption) (holder as HeaderViewHolder).bindHeader(
                getItem(
                    position
                ) as SearchConstants.SearchOption
            )
        } else if (holder is EmptyViewHolder) {
            if (getItem(position) is SearchConstants.SearchTag) (holder as EmptyViewHolder).bindEmpty(
                getItem(
                    position
                ) as SearchConstants.SearchTag
            )
        } else if (holder is SearchRecentCategoryHolder) {
            if (getItem(position) is SearchConstants.ItemList) (holder as SearchRecentCategoryHolder).bind(
                getItem(
                    position
                ) as SearchConstants.ItemList
            )
        } else if (holder is SearchRecentItemHolder) {
            if (getItem(position) is RecentItemVo) (holder as SearchRecentItemHolder).onBind(
                getItem(
                    position
                ) as RecentItemVo
            )
        } else if (holder is RecommendViewHolder) {
            if (getItem(position) is SearchConstants.SearchProduct) (holder as RecommendViewHolder).bindItem(
                getItem(
                    position
                ) as SearchConstants.SearchProduct
            )
        } else if (holder is SearchSpacerViewHolder) {
            (holder as SearchSpacerViewHolder).bindSpacer(16)
        }
    }

    /**
     * Builds the holder for each type from getItemViewType; every holder except the spacer also
     * gets the activity and this adapter, and layouts are inflated with attachToRoot false because
     * RecyclerView attaches them itself.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        if (viewType == headerViewType) {
            val binder: SearchGoodsTitleBinding = DataBindingUtil.inflate(
                layoutInflater,
                R.layout.search_goods_title,
                parent, false
            )
            return HeaderViewHolder(binder, activity, this)
        } else if (viewType == emptyViewType) {
            val binder: SearchFilterBinding = DataBindingUtil.inflate(
                layoutInflater,
                R.layout.search_filter,
                parent, false
            )
            return EmptyViewHolder(binder, activity, this)
        } else if (viewType == cateViewType) {
            val binder: RecentCategoryBinding2 =
                DataBindingUtil.inflate(
                    layoutInflater,
                    R.layout.recent_category,
                    parent, false
                )
            return SearchRecentCategoryHolder(binder, activity, this)
        } else if (viewType == myGoodsViewType) {
            val binder: RecentItemBinding = DataBindingUtil.inflate(
                layoutInflater,
                R.layout.recent_item,
                parent, false
            )
            return SearchRecentItemHolder(binder, activity, this)
        } else if (viewType == recomViewType) {
            val binder: RecommendItemBinding = DataBindingUtil.inflate(
                layoutInflater,
                R.layout.recommend_item,
                parent, false
            )
            return RecommendViewHolder(binder, activity, this)
        } else {
            // The spacer layout is inflated without data binding.
            val view = layoutInflater.inflate(R.layout.item_search_spacer, parent, false)
            return SearchSpacerViewHolder(activity, view)
        }
    }

    /**
     * Binds a SearchOption to the section title row and gives the binding this adapter as its
     * titleVo variable.
     */
    class HeaderViewHolder(
        var binder: SearchGoodsTitleBinding,
        val activity: Context,
        var adapter: SearchRecentAdapter
    ) : RecyclerView.ViewHolder(
        binder.root
    ) {
        fun bindHeader(vo: SearchConstants.SearchOption) {
            binder.goodsItem = vo
            binder.titleVo = adapter
            // The option's position field is used as a drawable resource id for the title icon.
            binder.ivSearchregoodsTitle.setImageResource(vo.position)
            // The link is shown only for a non-empty label, the same condition onClick checks
            // before opening that label as a URL.
            if (vo.label.length > 0) {
                binder.tvSearchregoodsTitleLink.setVisibility(View.VISIBLE)
            } else {
                binder.tvSearchregoodsTitleLink.setVisibility(View.GONE)
            }
        }
    }

    /**
     * Binds a SearchTag and exposes the adapter to the layout as its presenter variable.
     */
    class EmptyViewHolder(
        var binder: SearchFilterBinding,
        val activity: Context,
        var adapter: SearchRecentAdapter
    ) : RecyclerView.ViewHolder(
        binder.root
    ) {
        fun bindEmpty(vo: SearchConstants.SearchTag) {
            binder.item = vo
            binder.presenter = adapter
        }
    }

    /**
     * Submits a copy made by toList, so the caller can keep mutating its ArrayList without
     * touching the list being diffed, and ListAdapter never gets the instance it already holds,
     * which it would ignore.
     */
    fun submitAutoList(autolist: ArrayList<Any>) {
        submitList(autolist.toList())
    }

    /**
     * Dispatches on the clicked view's id and reads the item from its tag; a null tag does nothing
     * in every branch but the recent card, where it fails the type check. Events are logged only
     * when the activity is a SearchReActivity.
     */
    override fun onClick(v: View?) {
        if (v != null) {
            // Title link: needs a SearchOption tag with a non-empty label, which is loaded as a
            // URL before the activity is closed.
            if (v.id == R.id.tv_title_link) {
                if (v.tag != null) {
                    val vo = if (v.tag is SearchConstants.SearchOption) v.tag as SearchConstants.SearchOption else null
                    if (vo != null && vo.label.length > 0) {
                        // An option whose count equals SMALL_SIZE logs the card-list event; any
                        // other count logs the category-list event.
                        if (vo.count == SearchConstants.SMALL_SIZE) {
                            val act = if (activity is SearchReActivity) activity else null
                            act?.logEvent("search_recent_card_list_go")
                        } else {
                            val act = if (activity is SearchReActivity) activity else null
                            act?.logEvent("search_recent_category_list_go")
                        }
                        activity.loadUrlIfValid(null, vo.label, null)
                        activity.finish()
                    }
                }
            } else if (v.id == R.id.iv_zzim || v.id == R.id.btn_zzim) {
                if (v.tag != null) {
                    // The tag, whatever its class, goes to the fragment first; the logged event
                    // then depends only on whether it was a RecentItemVo.
                    searchRecentFragment.settingsSubscriptItem(v.getTag())
                    if (v.tag is RecentItemVo) {
                        val act = if (activity is SearchReActivity) activity else null
                        act?.logEvent("search_recent_card_zzim")
                    } else {
                        val act = if (activity is SearchReActivity) activity else null
                        act?.logEvent("search_hot_card_zzim")
                    }
                }
            } else if (v.id == R.id.cl_recom_goods) {
                // Recommended card: nothing opens when the url is empty, but search_hot_card is
                // still logged below for any SearchProduct tag.
                if (v.tag != null) {
                    val hotItem =
                        if (v.tag is SearchConstants.SearchProduct) v.tag as SearchConstants.SearchProduct else null
                    if (hotItem != null) {
                        if (hotItem.url.length > 0) {
                            // A valid model number opens VipActivity on VIP_URL with a modelno
                            // query, so model 123 gives VIP_URL + "?modelno=123"; otherwise the
                            // product's own url is loaded.
                            if (AppUtils.isValidModelNo(hotItem.modelNo)) {
                                var intent = Intent(activity, VipActivity::class.java)
                                intent.putExtra("url", Constants2.VIP_URL + "?modelno=" + hotItem.modelNo)
                                intent.addFlags(Constants2.NO_HISTORY_FLAG)
                                val act = if (activity is SearchReActivity) activity else null
                                // Started with request code 602 through the SearchReActivity
                                // helper.
                                act?.startActivityWithAnimation(intent, 602)
                                activity.finish()
                            } else {
                                activity.loadUrlIfValid(null, hotItem.url, null)
                                activity.finish()
                            }
                        }

                        val act = if (activity is SearchReActivity) activity else null
                        act?.logEvent("search_hot_card")
                    }

                }
            } else if (v.id == R.id.cl_recent_goods) {
                // Recent card: tries, in order, a valid model number, then a non-empty
                // mksp_model_no, then a network lookup by plNo.
                val item = if ((v.tag is RecentItemVo)) v.tag as RecentItemVo else null
                if (item != null) {
                    if (AppUtils.isValidModelNo(item.modelNo)) {
                        var intent = Intent(activity, VipActivity::class.java)
                        intent.putExtra("url", Constants2.VIP_URL + "?modelno=" + item.modelNo)
                        intent.addFlags(Constants2.NO_HISTORY_FLAG)
                        // Unlike the recommended card, this launch goes through the fragment under
                        // the key VIPACTIVITY.
                        searchRecentFragment.launchWithActivityKey("VIPACTIVITY", intent)
                        activity.finish()
                    } else if (item.mksp_model_no.isNotEmpty()) {
                        // Recorded as a recent product whose code is "M:" plus the mksp number and
                        // whose url is the stored url1, the same page loaded next.
                        activity.addRecentProduct(
                            RecentProduct(
                                name = item.modelName,
                                code = "M:" + item.mksp_model_no,
                                imgUrl = item.imageUrl,
                                url = item.dbVo.jsonData.url1
                            )
                        )
                        activity.loadUrlIfValid(null, item.dbVo.jsonData.url1, null)
                        activity.finish()
                    } else {
                        // Look up the shop item by its plan number, then open its url
                        RxHelper.subscribeWithCallback(
                            RetrofitProvider.getInstance(activity).createGsonService(
                                MainApi::class.java,
                                false
                            ).fetchUrl(
                                Constants2.PLNO_INFO_URL + item.plNo.replace("P:", "") + "&ver=" + ((
                                        activity.getApplication() as? ApplicationMinovo))?.loadAppVersion() +
                                        "&device=aos"
                            ),
                            object : ApiCallback<String?> {
                                // Called when the lookup returns. Its URL strips every "P:" from
                                // plNo, so "P:55" sends 55, then appends the app version and
                                // device=aos. If the application is not an ApplicationMinovo the
                                // version part reads "null". A null result does nothing.
                                override fun onSuccess(result: String?) {
                                    if (result != null) {
                                        try {
                                            activity?.let {
                                                // The response arrives later, so nothing is
                                                // recorded, tracked or opened once the activity is
                                                // already finishing.
                                                if (!it.isFinishing()) {
                                                    val jo = JSONObject(result)
                                                    // The stored code prefixes "P:" to plNo as held on
                                                    // the item, while the request sent it stripped.
                                                    it.addRecentProduct(
                                                        RecentProduct(
                                                            name = item.modelName,
                                                            code = "P:" + item.plNo,
                                                            imgUrl = item.imageUrl,
                                                            url = AppUtils.normalizeUrl(jo.optString("url"))
                                                        )
                                                    )
                                                    (it.application as ApplicationMinovo).trackSelectContentWithShop(
                                                        "search_recent_shop",
                                                        AppUtils.getJsonString(jo, "pl_no"),
                                                        AppUtils.getJsonString(jo, "shop_code")
                                                    )
                                                    // The url from the JSON is normalized the same way
                                                    // here and for the recent product, so both point at
                                                    // the same page.
                                                    it.loadUrlIfValid(
                                                        null,
                                                        AppUtils.normalizeUrl(
                                                            jo.optString("url")
                                                        ), null
                                                    )
                                                    it.finish()
                                                }
                                            }
                                        } catch (e: Exception) {
                                            // Malformed JSON or a failure inside the block is
                                            // printed and swallowed, leaving the activity open.
                                            e.printStackTrace()
                                        }
                                    }
                                }

                                // Network errors are ignored: the screen stays as it is and only
                                // the card event below has been logged.
                                override fun onError(throwable: Throwable) {

                                }

                            })
                    }

                    // Logged as soon as the click is handled, for every branch above and before
                    // any lookup finishes.
                    val act = if (activity is SearchReActivity) activity else null
                    act?.logEvent("search_recent_card")
                }
            }
        }
    }

    /**
     * Resolves the inflater from the activity while the adapter is constructed, so it is set
     * before the first onCreateViewHolder call.
     */
    init {
        layoutInflater =
            activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
    }
}
