/*
 * Shows category chips in a wrapping Flexbox RecyclerView and serves as the click listener for
 * every chip. After inflation, showCategories must be called: it stores the presenter, configures
 * the layout manager and adapter, and loads the list. A chip click marks its CodeValue selected.
 * The presenter's activity then opens the chip's link, or the presenter resets its list by
 * category code. Either way it then scrolls to the top and sends a content log.
 */
package com.minovo.android.views

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.listing2.LpListPresenter
import com.minovo.android.R
import com.minovo.android.util.AppUtils
import com.minovo.android.views.holder.ProgressViewHolder
import com.minovo.android.vo.pelvator.ListSpecVo
import com.google.android.flexbox.FlexDirection
import com.google.android.flexbox.FlexWrap
import com.google.android.flexbox.FlexboxLayoutManager
import com.google.android.flexbox.JustifyContent

class SmartTabCateView : RelativeLayout, View.OnClickListener {
    var inflater : LayoutInflater
    var recycler_expand : RecyclerView
    var layoutManager : FlexboxLayoutManager ? = null
    var mPresenter : LpListPresenter ? = null
    var initposition = 0

    /**
     * This is the only constructor, so the view is built from XML attributes. The inner layout is
     * inflated without attaching and then added by hand.
     */
    constructor(context: Context, attrs: AttributeSet) : super(context, attrs){

        inflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        val v = inflater.inflate(R.layout.e2_smart_cate_expand, this, false)

        recycler_expand = v.findViewById(R.id.Qh_smart_cate)
        addView(v)
    }

    /**
     * Takes effect only if it is called before showCategories, which is where the value is read.
     */
    fun setIndex(index:Int){
        this.initposition = index;
    }

    fun showCategories(
        activity_: LpListPresenter,
        catelist:ArrayList<ListSpecVo.CodeValue>
    ) {
        mPresenter = activity_

        layoutManager =
            FlexboxLayoutManager(activity_.activity)
        // Wrapping rows let chips flow left to right and continue onto new lines, starting at the
        // left edge.
        layoutManager!!.flexWrap = FlexWrap.WRAP
        layoutManager!!.flexDirection = FlexDirection.ROW
        layoutManager!!.justifyContent = JustifyContent.FLEX_START
        recycler_expand.layoutManager = layoutManager

        // The view itself is passed as the listener, so every chip click reaches onClick below.
        val adapter = CateAdapter(inflater, activity_, this)
        recycler_expand.adapter = adapter
        adapter.replaceItems(catelist, this.initposition)
    }
    /**
     * getItemViewType returns cateViewType for every position, so onCreateViewHolder builds a
     * CateViewHolder for each item.
     */
    class CateAdapter(var inflater : LayoutInflater, var presenter : LpListPresenter, var listener : View.OnClickListener)
        : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

        val cateViewType = 1

        var items = arrayListOf<ListSpecVo.CodeValue>()


        override fun getItemCount(): Int {
            return items.size
        }

        /**
         * Each item's id is taken from its hashCode.
         */
        override fun getItemId( position: Int): Long {
            return items[position].hashCode().toLong()
        }

        override fun getItemViewType(position: Int): Int {
            val data = items[position]
            return  cateViewType
        }

        fun replaceItems(datas: ArrayList<ListSpecVo.CodeValue>, initPosition: Int) {
            // An empty list leaves the current items as they are instead of clearing them.
            if (datas.size > 0) {
                this.items.clear()
                this.items.addAll(datas)
                // Redraws every row, because the whole list is replaced.
                notifyDataSetChanged()
            }
        }

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            val data = items.get(position)
            if ( holder is  CateViewHolder) {
                holder.bind(data, position)
            } else {
                // data 로딩 중
                holder as ProgressViewHolder
            }
        }

        override fun onCreateViewHolder(
            parent: ViewGroup,
            viewType: Int
        ): RecyclerView.ViewHolder {
            if (viewType == cateViewType) {
                val v = inflater.inflate(R.layout.q2_smart_cate_expand_item, parent, false)
                return CateViewHolder(presenter, v, listener)

            } else{
                val v = inflater.inflate(R.layout.e3_progressbar, parent, false)
                return ProgressViewHolder(v, 0)
            }
        }
    }

    class CateViewHolder(var presenter : LpListPresenter, itemView : View, var listener : View.OnClickListener) : RecyclerView.ViewHolder(itemView) {
        var textView = itemView.findViewById<TextView>(R.id.xp_cate)
        fun bind(vo : ListSpecVo.CodeValue, position: Int) {
            // A null name leaves the previous text on a recycled view unchanged.
            vo.let {
                (it.name)?.let {
                    textView.text = it
                }

                // A selected chip gets a purple background with H0 text, and an unselected one
                // gets gray with F0. Both need presenter.activity to be non-null.
                if (vo.isCodevalueSelected) {
                    textView.setBackgroundResource(R.drawable.h0_rectangle_purple_corner40)
                    textView.setTextColor(presenter.activity!!.getColor(R.color.H0))
                } else {
                    textView.setBackgroundResource(R.drawable.b1_rectangle_gray1_corner40)
                    textView.setTextColor(presenter.activity!!.getColor(R.color.F0))
                }
                // The tag carries the CodeValue so that onClick can read it back from the clicked
                // view.
                textView.tag = vo
                textView.setOnClickListener(listener)
            }
        }
    }

    override fun onClick( v: View?) {
        v?.let{
            when (v.id) {
                R.id.xp_cate->{
                    val selected = v.tag
                    if (selected != null) {
                        val cv = selected as ListSpecVo.CodeValue
                        // Sets the flag on the clicked item only. With no presenter, this flag is
                        // the only effect of the click.
                        cv.isCodevalueSelected = true
                        mPresenter?.let{
                            // A non-empty linkUrl is passed through buildUrl and loaded in the
                            // activity. An empty one resets the list to the item's code instead.
                            if(cv.linkUrl.length > 0 ) {

                                it.activity!!.loadUrlIfValid(null, AppUtils.buildUrl(cv.linkUrl), null)
                            } else {
                                it.resetWithCategory(cv.code)
                            }
                            mPresenter?.activity?.scrollToTop()
                            // Logged as type "filter" with "smart_tab_cate" after either path.
                            mPresenter?.sendContentLog("filter", "smart_tab_cate")
                        }
                    }
                }
            }
        }
    }

}
