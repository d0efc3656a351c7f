/*
 * Shows the label of one active filter selection, and removes that selection when tapped. The
 * label is chosen by the selection's numeric filter type.
 */
package app.finder.adapter

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.listing2.LpListPresenter
import com.minovo.android.R
import com.minovo.android.util.AppUtils
import com.minovo.android.vo.pelvator.ListSpecVo
import com.minovo.android.vo.pelvator.LpSelect

class LpSelectViewHolder(
    var presenter: LpListPresenter,
    itemView: View,
    var mAdapter: LpSelectAdapter
) : RecyclerView.ViewHolder(itemView), View.OnClickListener {

    /**
     * The LpSelect is stored as the row's tag so onClick can recover it.
     */
    fun bind(vo: LpSelect) {
        itemView.tag = vo
        itemView.setOnClickListener(this)
        val tv = itemView.findViewById<TextView>(R.id.selectName)
        // the label source depends on the filter type of the selection
        when (vo.type) {
            2 -> {
                val smenu = vo.obj as? ListSpecVo.Custom.SpecMenuVo
                // For the typed branches, a null obj falls back to objName. An obj of any other
                // class casts to null and is passed to safeText as null.
                tv.text = AppUtils.safeText(if (vo.obj == null) vo.objName else smenu?.strSpecGroupTitle)
            }
            17 -> {
                val sv = vo.obj as? ListSpecVo.ShopValue
                tv.text = AppUtils.safeText(if (vo.obj == null) vo.objName else sv?.shop_name)
            }
            22 -> {
                val cv = vo.obj as? ListSpecVo.CardValue
                tv.text = AppUtils.safeText(if (vo.obj == null) vo.objName else cv?.name)
            }
            // A type not listed here leaves the text as it was, which on a recycled view is the
            // previous row's label.
            4, 11, 12, 20, 21 -> tv.text = vo.objName
            3, 5 -> tv.text = AppUtils.safeText(vo.objName)
            // Shows a range, for example index 10 and motherIndex 50 give "10~50" after
            // safeNumberText.
            7 -> tv.text = AppUtils.safeNumberText(vo.index.toString()) + "~" + AppUtils.safeNumberText(vo.motherIndex.toString())
            0, 1, 8, 10, 26, 28 -> {
                val cv1 = vo.obj as? ListSpecVo.CodeValue
                tv.text = AppUtils.safeText(if (vo.obj == null) vo.objName else cv1?.name)
            }
        }
    }

    /**
     * Logs the cancel, deselects the item on the view, then refreshes the option bar if there is
     * one.
     */
    override fun onClick(v: View?) {
        if (v != null) {
            val vo = v.tag as? LpSelect ?: return
            presenter.sendContentLog("filter", "detail_item_cancel")
            presenter.view.deselect(vo)
            val optionBar = presenter.activity.bravaTecView.optionBar
            optionBar?.refreshOptionList()
        }
    }
}
