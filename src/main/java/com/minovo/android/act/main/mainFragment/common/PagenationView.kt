/*
 * A pagination bar that shows the current and total page numbers and turns taps on its previous
 * and next areas into PREV_ACTION or NEXT_ACTION callbacks on a MainAdapter.PositionListener.
 * Construction inflates the layout and wires the clicks. setupPaging then supplies the listener,
 * total and content type, and setcurrentPage keeps the displayed page in step with the pager.
 * Unless the view is marked as related, each tap is also logged through the hosting MainActivity
 * under facontent_Type.
 */
package com.minovo.android.act.main.mainFragment.common

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout

import androidx.databinding.DataBindingUtil
import androidx.viewpager2.widget.ViewPager2

import app.binding.PagingBinding

import com.minovo.android.R
import com.minovo.android.act.main.MainActivity

import app.adapter2.MainAdapter

class PagenationView : LinearLayout, View.OnClickListener {

    lateinit var viewPagenationBinding: PagingBinding

    companion object {
        /**
         * These codes are passed to listner.onPosition, and the listener decides how to move the
         * pager.
         */
        val PREV_ACTION = 0
        val NEXT_ACTION = 1
    }

    /**
     * The buttons never change curPage themselves; only setcurrentPage updates it and the page
     * text.
     */
    var curPage: Int = 1
    var total: Int = 1
    var mIsRelate : Boolean = false

    var listner : MainAdapter.PositionListener?= null
    var facontent_Type:String="homemain_related_goods"


    constructor(context: Context) : super(context) {
        initView(context)
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        initView(context)
    }

    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        initView(context)
    }

    fun initView(context: Context) {
        val layoutInflater = LayoutInflater.from(context)
        // The layout is inflated with attachToRoot true, so it becomes this LinearLayout's child.
        // Clicks are wired only after this line assigns the lateinit binding.
        viewPagenationBinding = DataBindingUtil.inflate(layoutInflater, R.layout.view_pagenation, this, true)

        viewPagenationBinding.prevPageLayout.setOnClickListener(this)
        viewPagenationBinding.nextPageLayout.setOnClickListener(this)

    }


    /**
     * This resets the displayed current page to "1" without touching curPage, so later page
     * changes must come through setcurrentPage.
     */
    fun setupPaging(
        pager: ViewPager2, total: Int, _facontent_Type:String,
        isRelate :Boolean = false, _listner: MainAdapter.PositionListener) {

        this.listner = _listner

        viewPagenationBinding.totalPageText.text = total.toString()
        viewPagenationBinding.currentPageText.text = "1"

        this.total = total
        this.facontent_Type = _facontent_Type
        this.mIsRelate = isRelate

    }

    fun setcurrentPage(page: Int) {
        this.curPage = page
        viewPagenationBinding.currentPageText.text=curPage.toString()
    }


    override fun onClick(view: View?) {
        view?.let {
            when (it.id) {
                R.id.prev_page_layout -> {
                    //이전
                    listner?.onPosition(PREV_ACTION)

                    // Logging casts context to MainActivity, so an unrelated view must be hosted
                    // there or the tap throws after the listener has already run.
                    if (!mIsRelate)
                        (context as MainActivity).logContentEvent(facontent_Type,  "pagenation_btn")


                }
                R.id.next_page_layout -> {
                    //다음
                    listner?.onPosition(NEXT_ACTION)

                    if (!mIsRelate)
                        (context as MainActivity).logContentEvent(facontent_Type,  "pagenation_btn")

                }
                else -> {}
            }
        }

    }

}
