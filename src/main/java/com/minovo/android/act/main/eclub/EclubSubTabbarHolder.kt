/*
 * Draws a row of sub-tabs inside a TabLayout for one RecyclerView item and handles taps on them.
 * onBind clears the tabs and builds one custom view per sub-tab, styled from its isSelect flag.
 * Each sub-tab object is stored as the tag of both its view and its tab. Taps go through the
 * view's OnClickListener, not TabLayout selection. onClick rewrites isSelect on every tab's
 * object, restyles the views, then reports the chosen sub-tab to the listener. For
 * shopping-mall-manager sub-tabs, the shown count and whether a tap is accepted both come from the
 * size of fragdata's filtered list.
 */
package com.minovo.android.act.main.eclub

import android.content.Context
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.minovo.android.R
import com.minovo.android.act.main.mainFragment.MainMyEclubFragment
import com.minovo.android.vo.EclubVo
import com.google.android.material.tabs.TabLayout

//이클럽 서브탭바 홀더
class EclubSubTabbarHolder(itemView: View, var context: Context, var fragdata: MainMyEclubFragment,
                           var listener: EclubTabbarHolder.onSubtabSelectListener?) : RecyclerView.ViewHolder(itemView), View.OnClickListener {
    var tab_eclubsub: TabLayout = itemView.findViewById<TabLayout>(R.id.tab_eclubsub)
    var param = LinearLayout.LayoutParams(
            LinearLayout.LayoutParams.WRAP_CONTENT,
            LinearLayout.LayoutParams.WRAP_CONTENT)//레이아웃 파라메터
    var mInflater =
            itemView.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater

    fun onBind(vo: EclubVo.EclubSubTabData){
        // Clearing first stops a recycled holder from adding a second set of tabs when it is bound
        // again.
        tab_eclubsub.removeAllTabs()
        vo.datas.forEach {
            // Any element of vo.datas that is not an EclubSubTab makes this cast throw a
            // ClassCastException.
            val baseTab = it as EclubVo.EclubSubTab
            val v = mInflater.inflate(R.layout.cell_eclub_subtablist_item, null)
            var tab_item = v.findViewById<TextView>(R.id.tv_eclub_subtab_item)
            var tv_eclub_subtab_count = v.findViewById<TextView>(R.id.tv_eclub_subtab_count)
            tab_item.setText(baseTab.name)
            if(baseTab.parentType == EclubVo.EclubTab.ECLUB_TYPE_SHOPPINGMANAGER){//쇼핑몰 관리라면 개수표현
                tv_eclub_subtab_count.visibility = View.VISIBLE
                // The count is the size of the filtered shopping-mall list for this sub-tab's
                // type; for example, 3 matching entries show "(3)".
                tv_eclub_subtab_count.text = "(${fragdata.getShoppingMallListByFilter(baseTab.type).size})"
            }else{
                tv_eclub_subtab_count.visibility = View.GONE
            }
            //탭 선택 여부 픽스처리
            if(baseTab!!.isSelect) {
                v.background = context.resources.getDrawable(R.drawable.border_1a70dd_8)
                tab_item.setTextColor(context.resources.getColor(R.color.white))
                tv_eclub_subtab_count.setTextColor(Color.parseColor("#99ffffff"))
            }else{
                v.background = context.resources.getDrawable(R.drawable.border_f5f5f5_8)
                tab_item.setTextColor(context.resources.getColor(R.color.color_pelvator_333333))
                tv_eclub_subtab_count.setTextColor(Color.parseColor("#99333333"))
            }
            // onClick reads this tag back, so it must be the sub-tab object itself.
            v.tag = it
            v.setOnClickListener(this)
            var tab = tab_eclubsub.newTab().setCustomView(v).setTag(baseTab)
            // Passing false adds the tab without selecting it; the selected state is kept only in
            // isSelect and the view styling.
            tab_eclubsub.addTab(tab ,false)
        }

        // With no tab-selected listeners left, TabLayout's own selection triggers nothing; only
        // the custom views' click handler reacts.
        tab_eclubsub.clearOnTabSelectedListeners()

    }

    override fun onClick(v: View?) {//사용자에 의한 클릭일때 처리
        if (v != null) {
            var tag = v.tag
            if(tag != null && tag is EclubVo.EclubSubTab) {
                var selectTab = tag as EclubVo.EclubSubTab
                // Tapping a sub-tab that is already selected does nothing.
                if(!selectTab.isSelect){
                    if(selectTab.parentType == EclubVo.EclubTab.ECLUB_TYPE_SHOPPINGMANAGER && listener != null) {
                        // This empty-list check runs only when a listener is set; with no
                        // listener, an empty shopping-manager sub-tab can still be selected.
                        if (fragdata.getShoppingMallListByFilter(selectTab.type).size == 0) {//쇼핑몰 관리 데이터가 없다면 선택하지 않는다
                            return
                        }
                    }

                    //현재 선택되 있던거 해제
                    var tabs = tab_eclubsub.tabCount
                    // The range 0..tabs includes tabs itself, which is one past the last index;
                    // getTabAt returns null there, and the null check skips it.
                    for(n in 0..tabs){
                        var tab = tab_eclubsub.getTabAt(n)
                        if (tab != null && tab.customView != null) {
                            var customview = tab.customView
                            var isSubSelect = false
                            if (customview != null) {
                                    //현재 선택되어있는 서브탭을 해제 시켜준다.
                                var tag = customview.tag
                                if(tag != null && tag is EclubVo.EclubSubTab) {//태그가 서브탭 객체 타입일때
                                    var subTab = tag as EclubVo.EclubSubTab
                                    // Tabs are matched by type, so every tab whose type equals the
                                    // tapped one is marked selected and keeps its current look.
                                    if (subTab.type == selectTab.type) {//탭의 타입이 겹친다면
                                        subTab.isSelect = true
                                        isSubSelect = true
                                    } else {
                                        subTab.isSelect = false
                                    }
                                }
                            }
                            // Only the tabs that do not match are restyled here; the tapped view
                            // is styled after the loop.
                            if (!isSubSelect) {
                                customview!!.background =
                                        context.resources.getDrawable(R.drawable.border_f5f5f5_8)
                                var tab_item =
                                        customview.findViewById<TextView>(R.id.tv_eclub_subtab_item)
                                tab_item.setTextColor(context.resources.getColor(R.color.color_pelvator_333333))
                                var tv_eclub_subtab_count = customview.findViewById<TextView>(R.id.tv_eclub_subtab_count)
                                tv_eclub_subtab_count.setTextColor(Color.parseColor("#99333333"))
                            }
                        }
                    }
                    //현재 터치탭 모양처리
                    selectTab.isSelect = true
                    v.background = context.resources.getDrawable(R.drawable.border_1a70dd_8)
                    var tab_item = v.findViewById<TextView>(R.id.tv_eclub_subtab_item)
                    tab_item.setTextColor(context.resources.getColor(R.color.white))
                    var tv_eclub_subtab_count = v.findViewById<TextView>(R.id.tv_eclub_subtab_count)
                    tv_eclub_subtab_count.setTextColor(Color.parseColor("#99ffffff"))
                    if(listener != null){
                        // Here tag is the tapped view's tag from the outer scope, so the listener
                        // receives the tapped sub-tab object and its type.
                        listener!!.onSubtabSelect(tag , selectTab.type)
                    }
                }
            }
        }
    }
}
