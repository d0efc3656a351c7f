package com.minovo.android.views.bravatec.defaulttype

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.binding.BravatecSublistBinding
import app.listing2.LpListPresenter
import com.minovo.android.util.AppUtils
import com.minovo.android.vo.pelvator.ListSpecVo

/**
 * One checkable option row of a finder filter (code, shop, card, benefit or custom spec value):
 * its name and checked mark; a tap goes to the adapter's listener with the row's data.
 */
class FilterItemViewHolder(
    val presenter: LpListPresenter,
    val binding: BravatecSublistBinding
) : RecyclerView.ViewHolder(binding.root) {

    fun bind(data: Any, clickListener: BravaTecDefaultViewAdapter.OnItemClickListener) {
        val (name, checked) = when (data) {
            is ListSpecVo.CodeValue -> data.name to data.isCodevalueSelected
            is ListSpecVo.ShopValue -> data.shop_name to data.isChecked
            is ListSpecVo.CardValue -> data.name to data.isChecked
            is ListSpecVo.BenefitsValue -> data.benefitsName to data.isChecked
            is ListSpecVo.Custom.SpecMenuVo -> data.strSpecGroupTitle to data.isSelected
            else -> "" to false
        }
        binding.sublistCheckText.text = AppUtils.toDisplayText(name.replace("<[^>]*>".toRegex(), " "))
        binding.sublistCheckText.isSelected = checked
        binding.sublistCheckIcon.visibility = if (checked) View.VISIBLE else View.INVISIBLE
        binding.root.setOnClickListener {
            val position = bindingAdapterPosition
            if (position != RecyclerView.NO_POSITION) clickListener.onItemClick(data, position)
        }
    }
}
