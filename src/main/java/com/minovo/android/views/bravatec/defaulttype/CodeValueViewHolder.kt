/*
 * Renders one selectable code-value row of a filter list and passes taps to the adapter's
 * listener. bind stores the listener and sets the label. It sets the text color and check icon
 * from two flags on a ListSpecVo.CodeValue, then stores the data as the root view's tag. onClick
 * reads that tag back, sends a filter content log and hands the tag and the current layout
 * position to the listener. bind has to run before any click, because onClick relies on the tag
 * and on the lateinit listener.
 */
package com.minovo.android.views.bravatec.defaulttype

import androidx.core.content.ContextCompat
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.minovo.android.R
import com.minovo.android.util.AppUtils
import com.minovo.android.vo.pelvator.ListSpecVo
import app.binding.BravatecSublistRadioBinding2
import app.listing2.LpListPresenter

internal class CodeValueViewHolder(
    var presenter: LpListPresenter,
    var binding: BravatecSublistRadioBinding2
) : RecyclerView.ViewHolder(binding.getRoot()), View.OnClickListener {
    /**
     * Overwritten on every bind, so onClick always uses the listener from the most recent bind.
     */
    lateinit var clickListener: BravaTecDefaultViewAdapter.OnItemClickListener

    fun bind(data: Any, clickListener: BravaTecDefaultViewAdapter.OnItemClickListener) {
        this.clickListener = clickListener
        // Data of any other type gets no label or styling, but it is still tagged and made
        // clickable below.
        if (data is ListSpecVo.CodeValue) {
            val listSpecVo = data
            // A row flagged as the temporary all-list category shows a fixed label instead of its
            // name.
            if (listSpecVo.isTempAllListViewCate) {
                binding.radioText.text = "전체보기"
            } else {
                // Each markup tag is replaced by a space and every '@' is removed before AppUtils
                // formats the text; for example "<b>Red</b>@" becomes " Red " before formatting.
                binding.radioText.text = AppUtils.toDisplayText(
                    listSpecVo.name.replace("<[^>]*>".toRegex(), " ").replace("@", "")
                )
            }
            // Text color depends only on selection. The icon depends on both flags: selected
            // all-category gets the all-checked icon and a selected item the checked icon.
            // Unselected all-category still gets the checked icon, and an unselected item gets the
            // unchecked icon.
            if (listSpecVo.isCodevalueSelected) {
                // 선택된 스타일
                if (listSpecVo.isTempAllListViewCate) {
                    binding.radioText.setTextColor(
                        ContextCompat.getColor(
                            presenter.activity,
                            R.color.colorSelected
                        )
                    )
                    binding.radioImage.setImageDrawable(
                        ContextCompat.getDrawable(
                            presenter.activity,
                            R.drawable.iconCheckedAll
                        )
                    )
                } else {
                    binding.radioText.setTextColor(
                        ContextCompat.getColor(
                            presenter.activity,
                            R.color.colorSelected
                        )
                    )
                    binding.radioImage.setImageDrawable(
                        ContextCompat.getDrawable(
                            presenter.activity,
                            R.drawable.iconChecked
                        )
                    )
                }
            } else {
                // 선택되지 않은 스타일
                if (listSpecVo.isTempAllListViewCate) {
                    binding.radioText.setTextColor(
                        ContextCompat.getColor(
                            presenter.activity,
                            R.color.colorDefault
                        )
                    )
                    binding.radioImage.setImageDrawable(
                        ContextCompat.getDrawable(
                            presenter.activity,
                            R.drawable.iconChecked
                        )
                    )
                } else {
                    binding.radioText.setTextColor(
                        ContextCompat.getColor(
                            presenter.activity,
                            R.color.colorDefault
                        )
                    )
                    binding.radioImage.setImageDrawable(
                        ContextCompat.getDrawable(
                            presenter.activity,
                            R.drawable.iconUnchecked
                        )
                    )
                }
            }
        }
        // onClick recovers the bound item from this tag, so the tag must be reset on every bind,
        // including for recycled views.
        binding.root.setTag(data) // 뷰와 데이터를 바인딩해줌
        binding.root.setOnClickListener(this)
    }

    override fun onClick(v: View?) {
        if (v != null) {
            clickListener?.let {
                presenter.sendContentLog("filter", "detail_cate_select")
                // The do-not-refresh flag is cleared before the listener is notified, so it
                // affects a single click; both branches pass the same tag and position.
                if ((v.tag as ListSpecVo.CodeValue).isCategoryDoNotRefresh) {
                    (v.tag as ListSpecVo.CodeValue).isCategoryDoNotRefresh = false
                    it.onItemClick(
                        v.tag,
                        layoutPosition
                    )
                } else {
                    it.onItemClick(v.tag, layoutPosition)
                }
            }
        }
    }
}
