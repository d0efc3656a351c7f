/*
 * Binds one radio-style finder row. bind picks the label and checked state from the data type,
 * paints the text colour and radio icon from that state, and stores the data in the row's tag so
 * the shared onClick can report it. Stars show only for code values. The listener that onClick
 * calls is the one saved by bind, so bind must run before a tap is handled.
 */
package com.minovo.android.views.bravatec.defaulttype

import android.view.View
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import app.binding.BravatecSublistRadioBinding
import app.listing2.LpListPresenter
import com.minovo.android.R
import com.minovo.android.vo.pelvator.ListSpecVo

/**
 * Radio-style row for a rating value (BBSSCORE code value, shown with its stars) or a health spec
 * menu entry. The row's tag carries the bound data to onClick.
 */
internal class SpecRatingViewHolder(
    var presenter: LpListPresenter,
    var binding: BravatecSublistRadioBinding
) : RecyclerView.ViewHolder(binding.root), View.OnClickListener {
    var clickListener: BravaTecDefaultViewAdapter.OnItemClickListener? = null

    fun bind(data: Any, clickListener: BravaTecDefaultViewAdapter.OnItemClickListener) {
        this.clickListener = clickListener
        // Any other data type gives an empty label and an unchecked row.
        val (text, checked) = when (data) {
            is ListSpecVo.CodeValue -> data.name to data.isCodevalueSelected
            is ListSpecVo.Custom.SpecMenuVo -> data.strSpecGroupTitle to data.isSelected
            else -> "" to false
        }
        binding.radioText.text = text
        binding.starLayout.visibility = if (data is ListSpecVo.CodeValue) View.VISIBLE else View.GONE
        binding.radioText.setTextColor(ContextCompat.getColor(presenter.activity, if (checked) R.color.colorSelected else R.color.colorDefault))
        binding.radioIcon.setImageDrawable(ContextCompat.getDrawable(presenter.activity, if (checked) R.drawable.iconChecked else R.drawable.iconUnchecked))
        binding.root.tag = data
        binding.root.setOnClickListener(this)
    }

    override fun onClick(v: View?) {
        // An untagged row reports nothing; the position passed is layoutPosition at the moment of
        // the tap.
        if (v?.tag != null) clickListener?.onItemClick(v.tag, layoutPosition)
    }
}
