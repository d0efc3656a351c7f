/*
 * Inflates a top navigation bar and forwards taps on its logo, alarm, search-icon and search-area
 * views to one GNBClickListener. Only the AttributeSet constructor calls init, so a view built
 * with just a Context has no inflated layout and its getters return null.
 */
package com.minovo.android.views

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.minovo.android.R
import com.minovo.android.vo.DefineVo

class GNBView434 : LinearLayout, View.OnClickListener {

    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        init(attrs)
    }

    var mainView: View? = null
    var mListener: GNBClickListener? = null

    /**
     * Inflated with attachToRoot = true, so the layout becomes this view's child; the search box
     * hint text comes from the DefineVo singleton.
     */
    fun init(attrs: AttributeSet?) {
        mainView = LayoutInflater.from(context).inflate(
            R.layout.gnbLayout,
            this,
            true
        )

        val menuButton: View = findViewById(R.id.gnb_search)
        val searchLabel = findViewById<TextView>(R.id.gnb_search_box)
        val searchButton = findViewById<ImageView>(R.id.btn_search)

        val currentOrientation = this.resources.configuration.screenLayout
        val homeButton = findViewById<ImageView>(R.id.btn_logo)
        val my_pageButton = findViewById<View>(R.id.gnb_alarm)

        homeButton.setOnClickListener(this)
        my_pageButton.setOnClickListener(this)
        searchButton.setOnClickListener(this)
        menuButton.setOnClickListener(this)

        searchLabel.text = DefineVo.getInstance().mainSearchHint
    }

    /**
     * Looks inside the inflated layout, so it returns null until init has run.
     */
    fun getSearchBox(): TextView? {
        return if (mainView != null) mainView!!.findViewById(R.id.gnb_search_box) else null
    }

    fun getBtnSearch(): ImageView? {
        return if (mainView != null) mainView!!.findViewById(R.id.btn_search) else null
    }

    fun reset() {
    }

    override fun onClick(v: View) {
        // Taps made before setOnClickGNB, or after it was given null, are dropped.
        if (mListener != null) {
            mListener!!.onGNBClick(v)
        }
    }

    /**
     * 클릭이벤트 리스너 설정
     * @param listener
     */
    fun setOnClickGNB(listener: GNBClickListener?) {
        mListener = listener
    }

    /**
     * GNB클릭이벤트 리스너
     */
    interface GNBClickListener {
        /**
         * @param view 클릭된 버튼
         */
        fun onGNBClick(view: View?)
    }
}
