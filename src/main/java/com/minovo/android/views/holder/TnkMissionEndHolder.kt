/*
 * Shows a row of category tabs above an inner vertical list that displays the items of the
 * selected category. bindTabs rebuilds the inner adapter and the tabs from the given groups,
 * installs a new selection listener bound to that data, and selects the first tab. The listener
 * restyles selected and unselected tab views and pushes the matching group's items into the
 * adapter. When a group is missing or empty, the adapter instead receives a one-entry placeholder
 * list.
 */
package com.minovo.android.views.holder

import android.content.Context
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.adapter2.ProductListAdapter
import com.minovo.android.R
import com.minovo.android.views.LinearLayoutManagerWrapper
import com.minovo.android.vo.TnkEndDataVo
import com.google.android.material.tabs.TabLayout
import androidx.core.content.ContextCompat

class TnkMissionEndHolder(itemView: View, var context: Context) :
    RecyclerView.ViewHolder(itemView) {

    var tabLayout: TabLayout = itemView.findViewById(R.id.mission_tab_layout)
    var recyclerView: RecyclerView = itemView.findViewById(R.id.mission_recycler_view)
    lateinit var insideTnkMissionAdapter: ProductListAdapter
    private var tabSelectionListener: TabSelectionListener? = null
    /**
     * One-entry list given to the adapter whenever there are no real items to show.
     */
    var placeholderList = listOf("complete")

    fun bindTabs(vo:ArrayList<TnkEndDataVo>){
        insideTnkMissionAdapter = ProductListAdapter(context)
        // A new adapter and layout manager are created on every bind, so items from an earlier
        // binding are not reused.
        recyclerView.layoutManager = LinearLayoutManagerWrapper(context, LinearLayoutManager.VERTICAL, false)
        recyclerView.adapter = insideTnkMissionAdapter

        // With an empty vo the existing tabs are not cleared, and the adapter receives the
        // placeholder below.
        if(vo.size != 0) {
            tabLayout.removeAllTabs()
            for (i in 0.. vo.size-1) {
                val tab = tabLayout.newTab()
                val customTabView = createTabView(vo[i].title)
                tab.setCustomView(customTabView)
                // Tabs are added unselected. Selection happens only once, after the new listener
                // is attached.
                tabLayout.addTab(tab, false)
            }
        }

        if(vo.isEmpty() || vo[0].list.isEmpty()){
            insideTnkMissionAdapter.updateItems(placeholderList)
        }else {
            insideTnkMissionAdapter.updateItems(vo[0].list)
        }

        // The previous listener is removed before adding one bound to the new data, so only one
        // listener responds and it reads the current vo.
        tabSelectionListener?.let { tabLayout.removeOnTabSelectedListener(it) }
        tabSelectionListener = TabSelectionListener(vo).also { tabLayout.addOnTabSelectedListener(it) }
        // Selecting tab 0 runs onTabSelected, which styles that tab and loads its group. This
        // matches the items set just above.
        tabLayout.getTabAt(0)?.select()


    }

    inner class TabSelectionListener(private val list:ArrayList<TnkEndDataVo>) : TabLayout.OnTabSelectedListener {
        override fun onTabSelected(tab: TabLayout.Tab) {
            val position = tab.position
            val tabView = tab.customView
            // 선택된 탭의 스타일 변경
            tabView?.let {
                val textView = it.findViewById<TextView>(R.id.tab_text)
                textView.setTextColor(Color.parseColor("#ffffff")) // 선택된 텍스트 색상
                it.background = ContextCompat.getDrawable(context, R.drawable.round_tab_selected)

            }
            // Positions past the end of the list fall back to the placeholder. For example, tab 3
            // falls back when the list has 3 groups.
            if(position <= list.size-1){
                if(list[position].list.isEmpty()){
                    insideTnkMissionAdapter.updateItems(placeholderList)
                }else {
                    insideTnkMissionAdapter.updateItems(list[position].list)
                }
            }else{
                insideTnkMissionAdapter.updateItems(placeholderList)
            }

        }

        override fun onTabUnselected(tab: TabLayout.Tab) {
            val tabView = tab.customView
            // 선택 해제된 탭의 스타일로 복원
            tabView?.let {
                val textView = it.findViewById<TextView>(R.id.tab_text)
                textView.setTextColor(Color.parseColor("#333333")) // 기본 텍스트 색상
                // Unselected tabs get dark text and the default drawable, the reverse of the white
                // text and selected drawable set in onTabSelected.
                it.background = ContextCompat.getDrawable(context, R.drawable.url_lev_2)

            }
        }
        override fun onTabReselected(tab: TabLayout.Tab) {
            // 탭이 다시 선택된 경우
        }
    }

    private fun createTabView(text:String): View {
        val inflater = LayoutInflater.from(context)
        // The view is inflated without a parent, so its root layout params are ignored, and
        // TabLayout places the view inside its own tab view.
        val customView = inflater.inflate(R.layout.item_mission_tab, null)

        // 텍스트 설정 (Tab 이름 설정)
        val textView = customView.findViewById<View>(R.id.tab_text)
        // The type check skips setting the title if the layout's tab_text view is not a TextView.
        if (textView is TextView) {
            textView.text = text
        }

        return customView
    }
}
