/*
 * Shows one selected filter option as a text label in a RecyclerView row and removes that option
 * when the row is tapped. bindOption puts the LpSelect into the item view's tag and registers the
 * holder as the click listener. onClick reads the option back from that tag, logs the current
 * selection, and clears extra presenter state for some options before calling presenter.deselect.
 * So bindOption must run before a tap can do anything.
 */
package com.minovo.android.views.holder.pelvator

import android.view.View
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import app.listing2.LpListPresenter

import com.minovo.android.AppLog
import com.minovo.android.R
import com.minovo.android.util.AppUtils
import com.minovo.android.vo.pelvator.ListSpecVo
import com.minovo.android.vo.pelvator.LpSelect

class LpBravaTecOptionSelectItemHolder(var presenter : LpListPresenter, itemView: View) : RecyclerView.ViewHolder(itemView), View.OnClickListener {


    /**
     * The label's source depends on vo.type: sometimes objName, sometimes a field of vo.obj cast
     * to the class that type expects.
     */
    fun bindOption(vo: LpSelect, i: Int) {
        itemView.tag=vo
        itemView.setOnClickListener(this)
        val view = itemView.findViewById<TextView>(R.id.optionName)
        // the label source depends on the option type; unknown types leave the text as is
        when(vo.type){
            3, 5 ->{
                view.text = AppUtils.displayText(vo.objName)
            }
            17-> {
                // The elvis branch runs only when obj is null, because the run block evaluates to
                // Unit. A non-null obj of the wrong class gives displayText(null), not objName.
                vo.obj?.run {
                    val value = this as? ListSpecVo.ShopValue
                    view.text = AppUtils.displayText(value?.shop_name)
                }?: run{
                    view.text = AppUtils.displayText(vo.objName)
                }
            }
            2-> {
                vo.obj?.run {
                    val custom = this as? ListSpecVo.Custom.SpecMenuVo
                    view.text = AppUtils.displayText(custom?.strSpecGroupTitle)
                }?: run{
                    view.text = AppUtils.displayText(vo.objName)
                }
            }
            7-> {
                // Type 7 shows a range, built from index and motherIndex, each passed through
                // formatIndex and joined by "~".
                view.text = AppUtils.formatIndex(vo.index.toString())+"~"+ AppUtils.formatIndex(vo.motherIndex.toString())
            }

            0, 1, 8, 10, 26, 28 ->{
                vo.obj?. run{
                    val value = this as? ListSpecVo.CodeValue
                    view.text = AppUtils.displayText(value?.name)
                }?: run{
                    view.text = AppUtils.displayText(vo.objName)
                }
            }

            4, 11, 12, 20, 21->{
                // These types use objName as it is, without going through displayText.
                view.text = vo.objName
            }
            22->{
                vo.obj?.run {
                    val value = this as? ListSpecVo.CardValue
                    view.text = AppUtils.displayText(value?.name)
                }?: run{
                    view.text = AppUtils.displayText(vo.objName)
                }
            }
        }
    }

    override fun onClick(view: View?) {
        // Taps on a row that was never bound to an LpSelect are ignored.
        view?:return
        var item = view.tag
        if( item !is LpSelect) return
        var mLpSelect : LpSelect = item

        presenter.sendLog("list_cancel_prop")
        // A type 3 option also drops the "category" entry from the presenter's paramsMap, before
        // deselect runs.
        if(mLpSelect.type == 3) presenter.paramsMap.remove("category")
        AppLog.log("[list_cancel_prop] ${mLpSelect.objValue}, ${mLpSelect.objName}")
        presenter.arrMainSelect.forEachIndexed { index, item ->
            AppLog.log("[ $index ${item.type}, ${item.objName}, ${item.index} ]")
        }

        // healthMc is the option's obj only when it is a SpecMenuVo; any other obj, or none, gives
        // null.
        var healthMc = mLpSelect.obj?.let {
            if( it is ListSpecVo.Custom.SpecMenuVo){
                return@let it
            } else {
                return@let null
            }
        }
        // Health mode is switched off only for a health menu option, and always before the option
        // is deselected.
        if(healthMc?.isHealth == true){
            presenter.setHealthMcActive(false)
        }
        presenter.deselect(mLpSelect)
    }

}
