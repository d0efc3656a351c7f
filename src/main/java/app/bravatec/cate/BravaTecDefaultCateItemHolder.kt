/*
 * Binds one Srp2CateVo category row in a RecyclerView and handles its click. bindItem stores the
 * category as selectedCate and as the item view's tag, then sets the selected state, name,
 * formatted count and bottom line from the category's type. On click, the adapter's container or
 * header is shown. A row with a bottom line clears the other sub-category selections in the
 * presenter's "CATE" filter data, then reports the click. Any other row reports at once if it
 * already has children. If it has none, requestScate fetches them, and SCateFetchCallback attaches
 * them to the category captured when the request was made.
 */
package app.bravatec.cate

import callback.ResultCallback
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import minovo.api.MainApi
import app.binding.BravatecSublistBinding2
import app.listing2.LpListPresenter
import app.network.ApiCallback
import app.network.RetrofitProvider
import app.network.RxHelper
import com.minovo.android.util.AppUtils
import com.minovo.android.views.bravatec.defaulttype.BravaTecDefaultViewAdapter
import com.minovo.android.views.bravatec.defaulttype.BravaTecFilterAdapter
import com.minovo.android.vo.pelvator.ListSpecVo
import com.minovo.android.vo.pelvator.Srp2CateVo
import com.minovo.android.vo.pelvator.Srp2Vo
import com.google.gson.GsonBuilder

/**
 * adapter is checked on click and only BravaTecFilterAdapter or SrpItemAdapter get their
 * container or header shown.
 */
class BravaTecDefaultCateItemHolder(

    var presenter: LpListPresenter,

    var binding : BravatecSublistBinding2,

    var adapter : Any
) : RecyclerView.ViewHolder(binding.root), View.OnClickListener {

    /**
     * Last category bound here; onClick reports it for rows that already have children, and
     * SCateFetchCallback captures it as the node that receives fetched children.
     */
    var selectedCate : Srp2CateVo? = null

    /**
     * lateinit, so bindItem must run before a click reaches onClick.
     */
    lateinit var clickListener: BravaTecDefaultViewAdapter.OnItemClickListener


    /**
     * The listener hears true only after the parsed children have been attached, and false on a
     * network error or a parse exception.
     */
    fun requestScate(cate: String, listener: ResultCallback<Boolean>) {

        // The presenter's "keyword" parameter is passed as null when it is absent from paramsMap.
        val appVersion = AppUtils.getAppVersion(presenter.activity)
        val observer = RetrofitProvider.getInstance(presenter.activity).createGsonService(MainApi::class.java, true)
            .getSearchCateList(cate, presenter.paramsMap["keyword"] as String?, appVersion, "aos")

        // The callback is built here, so it captures selectedCate as it is at request time, not at
        // response time.
        RxHelper.subscribeWithCallback(observer, BravaTecDefaultCateItemHolder.SCateFetchCallback(listener,this))

    }

    fun bindItem(cate: Srp2CateVo, clickListener: BravaTecDefaultViewAdapter.OnItemClickListener) {

        selectedCate = cate

        this.clickListener = clickListener

        binding.sublistSelected = cate.isSelected()

        binding.sublistText.setText(cate.getCateName())
        binding.sublistCountText.setText("(" + AppUtils.formatNumber(cate.getCateCnt()) + ")")

        // Only types 1 and 2 set the line; any other type keeps whatever value the recycled
        // binding last held.
        when(cate.getType()) {
            1 -> {
                binding.bottomLineVisible = false
            }

            2 -> {
                binding.bottomLineVisible = true
            }
        }

        // onClick reads the category back from this tag.
        itemView.tag = cate

        itemView.setOnClickListener(this)

        binding.executePendingBindings()
    }

    override fun onClick(view: View?) {
        if (view != null ) {
            if(clickListener == null) {
                return
            }
            val cate = view.getTag() as Srp2CateVo

            if (adapter is BravaTecFilterAdapter) {
                (adapter as? BravaTecFilterAdapter)?.setContainerVisible(true)
            } else if (adapter is SrpItemAdapter){
                (adapter as? SrpItemAdapter)?.setHeaderVisible(true)
            }

            //rdata init
            val rBravaTecVo = this.presenter!!.view.findFilter("CATE")

            // A bottom line marks type-2 rows, which are the fetched sub-categories.
            if(binding.bottomLineVisible == true)
            {
                if(rBravaTecVo != null) {
                    val rData = rBravaTecVo?.getData() as? Srp2Vo

                    // Deselect every sub-category except the clicked one
                    rData?.getItems()?.forEach {
                        it.getArrChild()?.forEach {
                            val step3Cate = it as? Srp2CateVo
                            // Children whose code matches the clicked one keep their current
                            // selection state.
                            if (step3Cate?.getCateCode() != cate.getCateCode()) {
                                step3Cate?.apply {
                                    this.setSelected(false)
                                }
                            }
                        }
                    }
                }
                clickListener.onItemClick(cate, this.layoutPosition)
            } else {
                // Rows whose children are already loaded report the bound category without a new
                // request.
                if (cate.getArrChild()?.isNotEmpty() == true) {
                    selectedCate?.let {
                        clickListener.onItemClick(it, this.layoutPosition)
                    }

                } else {
                    // The position is read before the asynchronous request so that the callback
                    // reports the row that was clicked.
                    val position = this.layoutPosition
                    requestScate(cate.getCateCode()) {
                        if (it) {
                            clickListener.onItemClick(cate, position)
                        }
                    }
                }
            }
        }
    }

    /**
     * Attaches to the selectedCate the holder had when the request was made.
     */
    class SCateFetchCallback(
        private val listener:ResultCallback<Boolean>,
        private val holder: BravaTecDefaultCateItemHolder
    ): ApiCallback<String> {

        /**
         * Captured at construction, so rebinding the recycled holder before the response arrives
         * does not move the children to another category.
         */
        private val target = holder.selectedCate

        override fun onError(throwable: Throwable) {
            listener.onResult(false)
        }

        override fun onSuccess(result: String?) {
            try {
                var gson = GsonBuilder().serializeNulls().create()
                // A null or empty response makes fromJson return null, and then the listener is
                // never called.
                val scate = gson.fromJson(result, SCateListVo::class.java)
                if (scate != null) {
                    val scateList = ArrayList<Srp2CateVo>()
                    // Leading "view all" entry for the middle category
                    val info = ListSpecVo.AbCateList.CateInfo()
                    info.cateName = "전체보기"
                    info.cateCode = scate.cateCode2
                    // toInt throws on a non-numeric count, such as the default "", and the catch
                    // below then reports false.
                    info.cateCnt = scate.cateModelCnt.toInt()
                    if (scate.sCateList.isNotEmpty()) {
                        for (sCateItem in scate.sCateList) {
                            // Type 2 makes fetched rows draw a bottom line and take the selection
                            // branch of onClick.
                            sCateItem.setType(2)
                            scateList.add(sCateItem)
                        }
                    }
                    // Inserted at index 0 after the loop, so the entry leads; for example, three
                    // fetched children give a list of four.
                    scateList.add(0, Srp2CateVo(info, 2))
                    // If no category was bound, the children are dropped but the listener still
                    // hears true.
                    target?.let { it.setArrChild(scateList) }
                    listener.onResult(true)
                }
            } catch (e: Exception) {
                e.printStackTrace()
                listener.onResult(false)
            }

        }

    }

}
