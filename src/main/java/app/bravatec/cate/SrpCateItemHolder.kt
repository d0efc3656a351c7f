/*
 * Binds one category chip in a filter row. When the chip is tapped, it either reports the category
 * straight away or first fetches its subcategories from the search API. The tapped category is
 * kept in selectedCate. loadSubCates parses the JSON reply, puts a view-all entry first, stores
 * the list as that category's children, and then reports through a callback, after which the click
 * listener gets the category. selectAllOption works on whatever selectedCate holds from an earlier
 * tap, marking its view-all child and recording the category in the CATE filter's map.
 */
package app.bravatec.cate

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import minovo.api.MainApi
import app.binding.FilterItemBinding
import callback.ResultCallback
import app.listing2.LpListPresenter
import app.network.ApiCallback
import app.network.RetrofitProvider
import app.network.RxHelper
import com.minovo.android.R
import com.minovo.android.util.AppUtils
import com.minovo.android.views.holder.pelvator.LpBravaTecFilterAdapter
import com.minovo.android.views.bravatec.defaulttype.BravaTecDefaultViewAdapter.OnItemClickListener
import com.minovo.android.vo.pelvator.ListSpecVo
import com.minovo.android.vo.pelvator.Srp2CateVo
import com.minovo.android.vo.pelvator.Srp2Vo
import com.google.gson.GsonBuilder

class SrpCateItemHolder(var presenter: LpListPresenter, var binding: FilterItemBinding) :
    RecyclerView.ViewHolder(binding.root) {

    /**
     * Set only when the chip is tapped; loadSubCates attaches fetched children to it and
     * selectAllOption reads it.
     */
    var selectedCate: Srp2CateVo? = null

    fun bindCate(
        cate: Srp2CateVo?,
        adapter: LpBravaTecFilterAdapter,
        listener: OnItemClickListener?
    ) {
        // The chip counts as selected when any child is a Srp2CateVo marked selected; a null
        // category or null child list gives null rather than false.
        val isSelected = cate?.let { sCate ->
            sCate.arrChild?.let {
                it.any { iCate ->
                    (iCate is Srp2CateVo) && iCate.isSelected
                }
            }
        }
        binding.selected = isSelected
        binding.filterItemText.text = cate?.cateName

        presenter.view.findFilter("CATE")

        // the last item gets an end margin, the others none
        if (layoutPosition == adapter.items.size - 1) {
            (binding.filterItemText.layoutParams as ViewGroup.MarginLayoutParams).let { params ->
                params.marginEnd =
                    binding.root.context.resources.getDimensionPixelSize(R.dimen.filter_item_last_margin_end)
                binding.filterItemText.layoutParams = params
            }
        } else {
            (binding.filterItemText.layoutParams as ViewGroup.MarginLayoutParams).let { params ->
                params.marginEnd = 0
                binding.filterItemText.layoutParams = params
            }
        }

        // A tap on a null category does nothing. A category that already has children goes to the
        // listener at once. Otherwise its subcategories are fetched first, and the listener fires
        // only if that fetch reports true.
        binding.root.setOnClickListener(fun(it: View) {
            if (cate == null) return
            selectedCate = cate
            presenter.cateClicked = true
            if (!cate.arrChild.isNullOrEmpty()) {
                selectedCate?.let { checkSub -> listener?.onItemClick(checkSub, layoutPosition) }
            }
            else {
                loadSubCates(
                    cate.cateCode
                ) { hasItems ->
                    if (hasItems) {
                        selectedCate?.let { sCate -> listener?.onItemClick(sCate, layoutPosition) }
                    }
                }
            }
        })
    }

    /**
     * Asks for the subcategories of the given category code, sending the presenter's keyword
     * parameter, the app version and the platform string "aos". The callback gets true once the
     * children are stored and false on an exception or a network failure. It is not called at all
     * when the reply parses to null or has no subcategories.
     */
    fun loadSubCates(cate: String, listener: ResultCallback<Boolean>) {
        val searchKwd: String? =
            presenter.paramsMap.get("keyword") as String?
        val appVersion = AppUtils.getAppVersion(presenter.activity)
        var service: MainApi = RetrofitProvider.getInstance(presenter.activity)
            .createGsonService(MainApi::class.java, true)
        var call =
            service.getSearchCateList(cate, searchKwd, appVersion, "aos")
        RxHelper.subscribeWithCallback(call, object : ApiCallback<String?> {
            override fun onSuccess(res: String?) {
                try {
                    val gsonCateVo = GsonBuilder()
                        .serializeNulls()
                        .create()
                        .fromJson<SCateListVo?>(res, SCateListVo::class.java)
                    gsonCateVo?.let { vo ->
                        val scateList: ArrayList<Srp2CateVo> = ArrayList<Srp2CateVo>()
                        // The view-all entry takes the parent category's code and model count from
                        // the reply.
                        val abscateVo = ListSpecVo.AbCateList.CateInfo()
                        abscateVo.cateName = "전체보기"
                        abscateVo.cateCode = vo.cateCode2
                        abscateVo.cateCnt = vo.cateModelCnt.toInt()
                        if (vo.sCateList.isNullOrEmpty()) return@let
                        else {
                            for (cteVo in vo.sCateList) {
                                // Each fetched child gets type 2, the same type given to the
                                // view-all entry below.
                                cteVo.setType(2)
                                scateList.add(cteVo)
                            }
                            // the "view all" entry goes first
                            scateList.add(
                                0,
                                Srp2CateVo(abscateVo, 2)
                            )
                        }
                        // Children go to whatever selectedCate holds when the reply arrives.
                        selectedCate?.setArrChild(scateList)
                        listener.onResult(true)
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                    listener.onResult(false)
                }
            }

            override fun onFailure(throwable: Throwable) {
                listener.onResult(false)
            }
        })
    }

    fun selectAllOption() {
        val cateListItem = presenter.view.findFilter("CATE")
        // Finds the view-all child by the same label that loadSubCates gives it.
        selectedCate?.arrChild?.firstOrNull {
            (it is Srp2CateVo) && it.cateName == "전체보기"
        }?.let {
            (it as Srp2CateVo).setSelected(true)
        }
        (cateListItem?.data as Srp2Vo?)?.let { vo ->
            vo.cateMap?.let {
                it.put(
                    selectedCate?.cateCode,
                    selectedCate?.cateName
                )
            }
        }
    }

    companion object
}
