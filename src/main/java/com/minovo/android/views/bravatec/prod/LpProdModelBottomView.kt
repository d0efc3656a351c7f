package com.minovo.android.views.bravatec.prod

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.minovo.android.util.AppUtils
import com.minovo.android.util.ZzimManager
import com.minovo.android.vo.pelvator.GroupModelListNewVo
import com.minovo.android.vo.pelvator.ListSpecVo
import com.minovo.android.views.holder.PelvaTorGridLayoutManager
import elbelia.dialog.ZzimMinPriceDialog
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import org.json.JSONObject
import app.listing2.LpListPresenter

class LpProdModelBottomView {

    /**
     * Spans for a two-span grid: typeCard takes one span (half a row), and typeCardSelected, other
     * types and NO_POSITION take the full row. adapterRef.element must be set before layout, or
     * the !! throws.
     */
    class ProductSpanSizeLookup(val adapterRef: Ref.ObjectRef<ProdListAdapter>) :
        GridLayoutManager.SpanSizeLookup() {
        /**
         * Returns the number of span occupied by the item at `position`.
         *
         * @param position The adapter position of the item
         * @return The number of spans occupied by the item at the provided position
         */
        override fun getSpanSize(position: Int): Int {
            return if (position == RecyclerView.NO_POSITION) {
                2
            } else when (adapterRef.element!!.getItemViewType(
                position
            )) {
                ProdListAdapter.typeCard -> 1
                ProdListAdapter.typeCardSelected -> 2
                else -> 2
            }
        }
    }

    /**
     * Same grid, but only typeShop items take half a row.
     */
    class ProductSpanSizeLookupAlt(val adapterRef: Ref.ObjectRef<ProdListAdapter>) :
        GridLayoutManager.SpanSizeLookup() {
        override fun getSpanSize(position: Int): Int {
            return if (position == RecyclerView.NO_POSITION) {
                2
            } else when (adapterRef.element!!.getItemViewType(
                position
            )) {
                ProdListAdapter.typeShop -> 1
                else -> 2
            }
        }
    }

    /**
     * Only one-span items get offsets. Odd positions get 16dp left and 4dp right, even positions
     * the reverse. For example, position 3 gets 16/4 and position 4 gets 4/16. It applies only
     * under PelvaTorGridLayoutManager, which the cast requires to be a GridLayoutManager.
     */
    class GridItemOffsetOddDecoration(val presenter: LpListPresenter) :
        RecyclerView.ItemDecoration() {
        override fun getItemOffsets(
            outRect: Rect,
            view: View,
            parent: RecyclerView,
            state: RecyclerView.State
        ) {
            val itemPosition: Int = parent.getChildPosition(view)
            val mLayoutManager = parent.layoutManager
            if (mLayoutManager is PelvaTorGridLayoutManager) {
                val layoutManager = mLayoutManager as GridLayoutManager
                val spanSize = layoutManager.spanSizeLookup.getSpanSize(itemPosition)
                if (spanSize == 1) {
                    if (itemPosition % 2 == 1) {
                        outRect.left = AppUtils.dpToPx(presenter.getmAct(), 16)
                        outRect.right = AppUtils.dpToPx(presenter.getmAct(), 4)
                    } else {
                        outRect.left = AppUtils.dpToPx(presenter.getmAct(), 4)
                        outRect.right = AppUtils.dpToPx(presenter.getmAct(), 16)
                    }
                }
            }
        }
    }

    /**
     * Mirror of the odd decoration, with even positions getting 16dp left. Pick whichever matches
     * the parity of the first half-width item, since parity decides which side gets the wider
     * margin.
     */
    class GridItemOffsetEvenDecoration(val presenter: LpListPresenter) :
        RecyclerView.ItemDecoration() {
        override fun getItemOffsets(
            outRect: Rect,
            view: View,
            parent: RecyclerView,
            state: RecyclerView.State
        ) {
            val itemPosition: Int = parent.getChildPosition(view)
            val mLayoutManager = parent.layoutManager
            if (mLayoutManager is PelvaTorGridLayoutManager) {
                val layoutManager = mLayoutManager as GridLayoutManager
                val spanSize = layoutManager.spanSizeLookup.getSpanSize(itemPosition)
                if (spanSize == 1) {
                    if (itemPosition % 2 == 0) {
                        outRect.left = AppUtils.dpToPx(presenter.getmAct(), 16)
                        outRect.right = AppUtils.dpToPx(presenter.getmAct(), 4)
                    } else {
                        outRect.left = AppUtils.dpToPx(presenter.getmAct(), 4)
                        outRect.right = AppUtils.dpToPx(presenter.getmAct(), 16)
                    }
                }
            }
        }
    }

    /**
     * compareValues orders null names before any non-null name.
     */
    class CardNameComparator() : Comparator<ListSpecVo.CardValue> {
        override fun compare(o1: ListSpecVo.CardValue, o2: ListSpecVo.CardValue): Int {
            return compareValues(o1.name, o2.name)
        }
    }

    class CardValueComparator() : Comparator<ListSpecVo.CardValue> {
        override fun compare(o1: ListSpecVo.CardValue, o2: ListSpecVo.CardValue): Int {
            // Sorts by checkOrderindex, with nulls first when the type allows them.
            return compareValues(o1.checkOrderindex, o2.checkOrderindex)
        }
    }

    class ShopNameComparator() : Comparator<ListSpecVo.ShopValue> {
        override fun compare(o1: ListSpecVo.ShopValue, o2: ListSpecVo.ShopValue): Int {
            return compareValues(o1.shop_name, o2.shop_name)
        }
    }

    class ShopValueComparator() : Comparator<ListSpecVo.ShopValue> {
        override fun compare(o1: ListSpecVo.ShopValue, o2: ListSpecVo.ShopValue): Int {
            return compareValues(o1.checkOrderindex, o2.checkOrderindex)
        }
    }

    class CardNameComparatorAlt() : Comparator<ListSpecVo.CardValue> {
        override fun compare(o1: ListSpecVo.CardValue, o2: ListSpecVo.CardValue): Int {
            return compareValues(o1.name, o2.name)
        }
    }

    class CardValueComparatorAlt() : Comparator<ListSpecVo.CardValue> {
        override fun compare(o1: ListSpecVo.CardValue, o2: ListSpecVo.CardValue): Int {
            return compareValues(o1.checkOrderindex, o2.checkOrderindex)
        }
    }

    class ShopNameComparatorAlt() : Comparator<ListSpecVo.ShopValue> {
        override fun compare(o1: ListSpecVo.ShopValue, o2: ListSpecVo.ShopValue): Int {
            return compareValues(o1.shop_name, o2.shop_name)
        }
    }

    class ShopValueComparatorAlt() : Comparator<ListSpecVo.ShopValue> {
        override fun compare(o1: ListSpecVo.ShopValue, o2: ListSpecVo.ShopValue): Int {
            return compareValues(o1.checkOrderindex, o2.checkOrderindex)
        }
    }

    /**
     * position must be updated for each bind, because onSuccess reads it when the request
     * finishes, not when the click happens.
     */
    inner class GroupModelItemHolder(
        private val presenter: LpListPresenter,
        private val adapter: ProdModelAdapter
    ) {
        var position: Int = 0

        fun clickCoroutine(isLogin: Boolean, v: View) {
            // Runs on Main because it shows a login sheet or dialog and notifies the adapter.
            GlobalScope.launch(Dispatchers.Main) {
                if (!isLogin) {
                    // 미로그인시
                    presenter.getmAct().showLoginSheet()
                } else {
                    // 로그인
                    val vo: GroupModelListNewVo? = v.tag as? GroupModelListNewVo
                    // A view without a GroupModelListNewVo tag is ignored.
                    if (vo != null) {
                        // The flag flips before the request is sent, and zzimYn mirrors it as "Y"
                        // or "N".
                        vo.setZzim(!vo.isZzim())
                        val zzim = if (vo.isZzim()) "Y" else "N"
                        vo.setZzimYn(zzim)
                        presenter.getmAct().requestZzim(vo, object : ZzimManager.ZzimListener {
                            override fun onSuccess() {
                                if (vo.isZzim()) {
                                    // The min-price dialog shows only after adding a zzim whose
                                    // min price is non-empty.
                                    if (!AppUtils.isEmpty(vo.getMinPrice())) {
                                        ZzimMinPriceDialog(presenter.getmAct()).show()
                                    }
                                }
                                adapter.notifyItemChanged(position)
                                adapter.listener?.onResult(vo)
                            }

                            override fun onError() {}
                            override fun onData(obj: JSONObject) {}
                        })
                    }
                }
            }
        }
    }
}
