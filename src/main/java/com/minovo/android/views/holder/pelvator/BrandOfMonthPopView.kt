package com.minovo.android.views.holder.pelvator

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.RelativeLayout
import app.binding.BrandOfMonthBinding

/**
 * Brand-of-the-month popup over the list: a small first part (the init bubble) that the list shows
 * at a goods row, and the ad pager with the user actions that opens from it.
 */
class BrandOfMonthPopView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    FrameLayout(context, attrs) {

    val binding: BrandOfMonthBinding = BrandOfMonthBinding.inflate(LayoutInflater.from(context), this, true)

    /** The list row the popup was last shown for. */
    var position = -1
        private set

    fun getRl_brand_of_month_init(): RelativeLayout = binding.brandOfMonthInitLayout

    /** Shows or hides the first part for the row at pos; the pager part stays closed. */
    fun setBrandVisibility(visibility: Int, pos: Int) {
        position = pos
        binding.brandOfMonthInitLayout.visibility = visibility
        binding.brandAdsPager.visibility = View.GONE
        binding.brandOfMonthUserActionLayout.visibility = View.GONE
        this.visibility = visibility
    }

    /** Opens (VISIBLE) or closes the pager part in place of the first part. */
    fun setPopupVisibility(visibility: Int) {
        binding.brandOfMonthInitLayout.visibility = View.GONE
        binding.brandAdsPager.visibility = visibility
        binding.brandOfMonthUserActionLayout.visibility = visibility
        this.visibility = visibility
    }

    fun hidePopup() {
        setPopupVisibility(View.GONE)
    }
}
