/*
 * Draws one unit chip in the horizontal list under a RangeFilterHolder, reading that holder's
 * customSpec and selectedValue. A click toggles the chip's selection and passes it to the
 * presenter's view. It then moves the holder's slider to the range written in the chip's title.
 */
package app.pelvator

import android.graphics.Color
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.binding.UnitTagBinding
import app.listing2.LpListPresenter
import com.minovo.android.util.AppUtils
import com.minovo.android.views.holder.pelvator.LpBravaTecFilterAdapter
import com.minovo.android.vo.pelvator.ListSpecVo.Custom.SpecMenuVo

class SpecMenuHolder(
    var mPresenter: LpListPresenter,
    var binder: UnitTagBinding,
    var mHolder: RangeFilterHolder,
) : RecyclerView.ViewHolder(binder.root) {

    fun bind(vo: SpecMenuVo, adapter: LpBravaTecFilterAdapter) {
        try {
            vo.let {
                itemView.tag = it
                val isSelected: Boolean = adapter.isSelectedObject(it)
                // With a selectedText of "mg", "10~30mg" gives "10~30". The tag card shows only
                // when this matches the holder's selectedValue.
                val strIsHealthCSort: String =
                    it.strSpecGroupTitle.replace(mHolder.customSpec.contObj!!.selectedText, "")
                if (mHolder.selectedValue == strIsHealthCSort) {
                    binder.tagCardView.visibility = View.VISIBLE
                } else {
                    binder.tagCardView.visibility = View.GONE
                }

                binder.unitTextView.text = AppUtils.toDisplayText(it.strSpecGroupTitle)
                // Colours follow vo.isSelected, while the click toggles from
                // adapter.isSelectedObject, read once at bind time.
                if (it.isSelected) {
                    binder.unitTextView.setTextColor(Color.parseColor("#1a70dd"))
                    binder.unitCardView.setStrokeColor(Color.parseColor("#cc1a70dd"))
                } else {
                    binder.unitTextView.setTextColor(Color.parseColor("#444444"))
                    binder.unitCardView.setStrokeColor(Color.parseColor("#eeeeee"))
                }

                itemView.setOnClickListener {
                    vo.isSelected = !isSelected
                    mPresenter.sendContentLog("filter", "filter_content_select")
                    mPresenter.view.addSelect(vo)
                    // A value without "~" sets both ends to it. A part that does not parse falls
                    // back to the contObj limit.
                    if (strIsHealthCSort.contains("~")) {
                        val array = strIsHealthCSort.split("~")
                        if (array.size >= 2) {
                            mHolder.setRangeValues(array[0], array[1])
                        }
                    } else {
                        mHolder.setRangeValues(strIsHealthCSort, strIsHealthCSort)
                    }
                    // Clears the flag that RangeFilterHolder.bind passes to setSearchEnabled.
                    mPresenter.isHealthMcActive = false
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
