/*
 * Turns a list of keyword tab items into the tabs of a TabLayout, each with an inflated title view
 * whose bold or normal typeface marks selection. onBind first clears old tabs and listeners, then
 * adds one tab per item with its preselected state, and only then attaches the selection listener.
 * When the user picks a tab, the listener forwards that tab's keyword to the adapter and logs a
 * tracking event through the application.
 */
package com.minovo.android.views.holder.pick

import android.content.Context
import android.graphics.Color
import android.graphics.Typeface
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.minovo.android.ApplicationMinovo
import com.minovo.android.R
import com.minovo.android.adapter.MainPickTabAdapter
import com.minovo.android.extend.activity.BaseActivity
import com.minovo.android.vo.PickDataVo.PickKWDTabVo
import com.google.android.material.tabs.TabLayout

class PickTabbarListHolder(itemView : View, context : Context) : RecyclerView.ViewHolder(itemView), View.OnClickListener{
    var mInflater : LayoutInflater
    var context : Context = context
    var saveTabSelectIndex = -1
    /**
     * Assigned at the start of every onBind, so the selection listener always talks to the adapter
     * from the latest bind.
     */
    lateinit var tabadapter : MainPickTabAdapter

    init {
        // Taken from the item view's context; it inflates one custom title view per tab.
        mInflater = itemView.getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
    }

    fun onBind(vo : ArrayList<PickKWDTabVo>, framebackgroudcolor: String?, adapter : MainPickTabAdapter) {
        tabadapter = adapter
        // Tabs are built from this copy rather than from the passed list.
        var tabitem = ArrayList<PickKWDTabVo>()
        for(item in vo){
            tabitem.add(item)
        }

        var filter_tab = itemView.findViewById<TabLayout>(R.id.filter_tab) as TabLayout
        if(framebackgroudcolor != null) {
            // A colour is applied only when the string is non-blank and contains '#', e.g.
            // "#F5F5F5" tints the strip while "white" leaves it unchanged.
            if (!framebackgroudcolor.isNullOrBlank() && framebackgroudcolor.contains("#")) {
                filter_tab?.setBackgroundColor(Color.parseColor(framebackgroudcolor))
            }
        }
        // The holder is recycled, so tabs and listeners from an earlier bind must go first;
        // otherwise tabs pile up and old listeners keep firing.
        filter_tab?.removeAllTabs()
        filter_tab?.clearOnTabSelectedListeners()
        for(item in tabitem) {
            val customView: View = mInflater.inflate(R.layout.cell_pick_recycler_tag_tab_item, null) //뷰 생성
            if(item.isSelect){
                customView.findViewById<TextView>(R.id.tv_tag_title).setTypeface(null, Typeface.BOLD)
            }else{
                customView.findViewById<TextView>(R.id.tv_tag_title).setTypeface(null, Typeface.NORMAL)
            }
            var txtv_title = customView.findViewById<TextView>(R.id.tv_tag_title)
            txtv_title.text = item.kwd
            // The item is stored as the view's tag because onTabSelected reads its kwd back from
            // the custom view.
            customView.setTag(item)
            // Tabs are added with item.isSelect before the listener exists, so the initial
            // selection triggers no adapter call and no tracking event.
            filter_tab.addTab(filter_tab.newTab().setCustomView(customView).setTag(item), item.isSelect)
        }
        filter_tab?.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener{
            override fun onTabReselected(tab: TabLayout.Tab?) {
            }

            override fun onTabUnselected(tab: TabLayout.Tab?) {
                 tab?.customView?.let {
                     it.findViewById<TextView>(R.id.tv_tag_title).setTypeface(null, Typeface.NORMAL)
                }
            }

            // Every later selection bolds the title, passes its keyword to setTagPosition and logs
            // "home_pick"/"keyword"; the casts need a BaseActivity whose application is
            // ApplicationMinovo, or they throw.
            override fun onTabSelected(tab: TabLayout.Tab?) {
                tab?.customView?.let {customView->
                    customView.findViewById<TextView>(R.id.tv_tag_title).setTypeface(null, Typeface.BOLD)
                    if(tabadapter != null){
                        tabadapter.setTagPosition((customView.getTag() as PickKWDTabVo).kwd)
                    }
                }
                ((context as BaseActivity).getApplication()as ApplicationMinovo).doEventTrackerFA("home_pick","keyword");
            }
        })
    }

    override fun onClick(p0: View?) {

    }
}
