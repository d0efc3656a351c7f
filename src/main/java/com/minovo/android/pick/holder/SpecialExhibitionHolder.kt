/*
 * Shows exhibition items in a grid under a three-tab filter, as one section of an outer list. The
 * holder's init finds the tab bar and the inner RecyclerView, builds one grid layout manager whose
 * column count comes from the exhibition_grid_num resource, adds three tabs tagged with the
 * fragment's mode codes, and picks a spacing decoration by that count. onBind then highlights the
 * tab whose tag equals the fragment's CURRENT_SELECT_BBS_MODE, installs a new adapter holding the
 * data, and replaces the tab listener so a selection calls back into the fragment's checkVoData.
 */
package com.minovo.android.pick.holder

import android.content.Context
import android.graphics.Color
import android.graphics.Rect
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.minovo.android.ApplicationMinovo
import com.minovo.android.R
import com.minovo.android.act.main.mainFragment.MainEventFragment
import com.minovo.android.pick.adapter.SpecialExhibitionAdapter
import com.minovo.android.pick.vo.ExhibitionItemData
import com.minovo.android.util.Utils
import com.minovo.android.views.WrapContentGridLayoutManager
import com.google.android.material.tabs.TabLayout

/**
 * The holder keeps the fragment so that onBind and the tab listener can read its mode constants
 * and current mode, and can call checkVoData when the user changes the filter.
 */
class SpecialExhibitionHolder(itemView: View, var context: Context,var mFragment: MainEventFragment) : RecyclerView.ViewHolder(itemView) {
    var special_exhibition_filter: TabLayout
    var special_exhibition_recycerview:RecyclerView

    /**
     * Built once per holder in init and reassigned on every bind, so the column count stays fixed
     * for the life of the holder.
     */
    val gridLayoutManager:WrapContentGridLayoutManager
    lateinit var specialExhibitionAdapter: SpecialExhibitionAdapter

    init {
        special_exhibition_filter = itemView.findViewById(R.id.special_exhibition_filter);
        special_exhibition_recycerview= itemView.findViewById(R.id.special_exhibition_recycerview);

        //그리드 레이아웃 메니저
        gridLayoutManager = WrapContentGridLayoutManager(context, context.resources.getInteger(
            R.integer.exhibition_grid_num))

        //필터 탭 추가
        special_exhibition_filter.addTab(special_exhibition_filter.newTab().setCustomView(prepareTabView("전체",mFragment.EXH_MODE_ALL,"filters_all")),false);
        // Each tab is added with selected set to false, so no tab is selected when the holder is
        // built. onBind chooses which tab to select from the fragment's current mode.
        special_exhibition_filter.addTab(special_exhibition_filter.newTab().setCustomView(prepareTabView("쇼핑기획전",mFragment.EXH_MODE_PLAN,"fitlers_shopping_collections")),false);
        special_exhibition_filter.addTab(special_exhibition_filter.newTab().setCustomView(prepareTabView("구매가이드",mFragment.EXH_MODE_SHOPPING_GUIDE,"fitlers_shopping_guides")),false);

        //아이템 decoration 추가
        if(special_exhibition_recycerview.itemDecorationCount>0){
            // Only the decoration at index 0 is removed, so at most one existing spacing
            // decoration is dropped before the new one is added.
            special_exhibition_recycerview.removeItemDecorationAt(0);
        }
        // A count of exactly 2 uses the two-column decoration. Any other count uses the PAD
        // variant, which receives the count itself.
        if(context.resources.getInteger(R.integer.exhibition_grid_num)==2){
            special_exhibition_recycerview.addItemDecoration(SpecialItemDecoration(Utils.pxFromDp(context,8),Utils.pxFromDp(context,24)));
        }else{
            special_exhibition_recycerview.addItemDecoration(SpecialItemDecorationPAD(context.resources.getInteger(
                R.integer.exhibition_grid_num),Utils.pxFromDp(context,8),Utils.pxFromDp(context,24)));

        }



    }

    /**
     * This must run after init, because it relies on the tab views and tags that prepareTabView
     * set up.
     */
    fun onBind(vo: ArrayList<ExhibitionItemData>) {

        //탭 상태 체크
        val tabicount = special_exhibition_filter.tabCount;

        // The range includes tabCount itself. getTabAt returns null at that index, so the safe
        // call skips the final pass.
        for (i in 0..tabicount) {
            val tab = special_exhibition_filter.getTabAt(i);
            tab?.customView?.let { viewv ->
                if (viewv.tag!=null && (viewv.tag as Int)== mFragment.CURRENT_SELECT_BBS_MODE) {
                    // This selection happens before the listener is cleared and re-added below, so
                    // a listener left from an earlier bind still receives it.
                    tab.select()
                    viewv.findViewById<TextView>(R.id.select_text_view).setTextColor(Color.parseColor("#000000"))
                    viewv.findViewById<ImageView>(R.id.select_image_view).visibility = View.VISIBLE

                }else{
                    viewv.findViewById<TextView>(R.id.select_text_view).setTextColor(Color.parseColor("#aaaaaa"))
                    viewv.findViewById<ImageView>(R.id.select_image_view).visibility = View.GONE

                }
            }
        }
        //특별 기획전 recycle view 설정
        specialExhibitionAdapter = SpecialExhibitionAdapter(context);

        // The same layout manager instance is set again on each bind. A new adapter is created
        // just above.
        special_exhibition_recycerview.layoutManager = gridLayoutManager
        special_exhibition_recycerview.adapter = specialExhibitionAdapter


        specialExhibitionAdapter.setData(vo);


        // Clearing first keeps listeners from piling up across binds, since each one would call
        // checkVoData again.
        special_exhibition_filter.clearOnTabSelectedListeners()

        special_exhibition_filter.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab) {
                tab.customView?.let {
                    view->
                    view.findViewById<TextView>(R.id.select_text_view).setTextColor(Color.parseColor("#000000"))
                    view.findViewById<ImageView>(R.id.select_image_view).visibility = View.VISIBLE
                    // The tab's root tag holds the mode code set in prepareTabView. The text
                    // view's tag holds the label sent to the event tracker on the next line.
                    mFragment.checkVoData(view.tag as Int)
                    (mFragment.requireActivity().application as ApplicationMinovo)?.doEventTrackerFA("event_promotion",view.findViewById<TextView>(R.id.select_text_view).getTag() as String);
                }
            }

            // This restores the grey text and hidden icon, matching the unselected branch in
            // onBind.
            override fun onTabUnselected(tab: TabLayout.Tab) {
                tab.customView?.let {
                    view->
                    view.findViewById<TextView>(R.id.select_text_view).setTextColor(Color.parseColor("#aaaaaa"))
                    view.findViewById<ImageView>(R.id.select_image_view).visibility = View.GONE

                }
            }

            // Tapping the tab that is already selected does nothing, so checkVoData is not called
            // again.
            override fun onTabReselected(tab: TabLayout.Tab) {

            }

        });



    }



    /**
     * The view is inflated with a null parent. The icon starts visible, and onBind hides it on
     * every tab except the one that matches the current mode.
     */
    private fun prepareTabView(text: String,code:Int,fatext:String): View {

        val specialtabview =
            LayoutInflater.from(context).inflate(R.layout.seleted_special_tab_view, null)
        val view =
            specialtabview.findViewById<View>(R.id.select_text_view) as TextView
        val picon =
            specialtabview.findViewById<View>(R.id.select_image_view) as ImageView
        view.text = text
        specialtabview.tag = code
        view.tag = fatext
        picon.visibility = View.VISIBLE
        return specialtabview
    }

    //인터라스 space 설정
    class SpecialItemDecoration(
        private val sizeDP: Int,
        private val sizeBottomDP: Int
    ) : RecyclerView.ItemDecoration() {

        /**
         * Even positions form the left column and get a right gap. Odd positions get a left gap.
         * Every item except the very last one gets a bottom gap. The caller passes the values from
         * Utils.pxFromDp for 8 and 24. For example, with 4 items, position 2 gets left 0, right 8
         * and bottom 24, while position 3 gets left 8 and bottom 0.
         */
        override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
            // If the view has no adapter position, the value is -1. In Kotlin, -1 % 2 is -1, so it
            // falls into the right-column branch.
            val itemPos = parent.getChildAdapterPosition(view)      // item position

            when (itemPos % 2) {
                0 -> {  //왼쪽
                    when (itemPos) {
                        state.itemCount - 1 -> {    //마지막 좌
                            outRect.left=0
                            outRect.right=sizeDP
                            outRect.top=0
                            outRect.bottom=0
                        }
                        else -> {   //그냥 좌
                            outRect.left=0
                            outRect.right=sizeDP
                            outRect.top=0
                            outRect.bottom=sizeBottomDP
                        }
                    }
                }
                else -> {   //오른쪽
                    when (itemPos) {
                        state.itemCount - 1 -> {    //마지막 우
                            outRect.left=sizeDP
                            outRect.right=0
                            outRect.top=0
                            outRect.bottom=0

                        }
                        else -> {   //그냥 우
                            outRect.left=sizeDP
                            outRect.right=0
                            outRect.top=0
                            outRect.bottom=sizeBottomDP
                        }
                    }
                }
            }
        }
    }
    //태블릿용 decoration
    class SpecialItemDecorationPAD(
        private val gridCount:Int,
        private val size: Int,
        val sizeBottomDP: Int
    ) : RecyclerView.ItemDecoration() {

        /**
         * Column 0 gets a right gap, column 1 gets gaps on both sides, and every higher column
         * takes the right-edge branch. With 4 columns, columns 2 and 3 are both treated as the
         * right edge. As in the two-column case, only the last item loses its bottom gap. For
         * example, with 3 columns and 7 items, position 6 is in column 0 and is last, so it gets
         * left 0, right size and bottom 0.
         */
        override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
            val itemPos = parent.getChildAdapterPosition(view)      // item position


          when (itemPos % gridCount) {
              0 -> {  //왼쪽
                  when (itemPos) {
                      state.itemCount - 1 -> {    //마지막 좌
                        outRect.left=0
                        outRect.right=size
                        outRect.top=0
                          outRect.bottom=0
                      }
                      else -> {   //그냥 좌
                          outRect.left=0
                          outRect.right=size
                          outRect.top=0
                          outRect.bottom=sizeBottomDP
                      }
                  }
              }
              // The middle column gets size on both sides, so each neighbouring pair of items ends
              // up with the same combined gap as in the two-column layout.
              1 -> {   //가운데
                  when (itemPos) {
                      state.itemCount - 1 -> {    //마지막 가운데
                          outRect.left=size
                          outRect.right=size
                          outRect.top=0
                          outRect.bottom=0
                      }
                      else -> {   //그냥 가운데
                          outRect.left=size
                          outRect.right=size
                          outRect.top=0
                          outRect.bottom=sizeBottomDP
                      }
                  }
              }
              else-> {   //오른쪽
                  when (itemPos) {
                      state.itemCount - 1 -> {    //마지막 우
                          outRect.left=size
                          outRect.right=0
                          outRect.top=0
                          outRect.bottom=0

                      }
                      else -> {   //그냥 우
                          outRect.left=size
                          outRect.right=0
                          outRect.top=0
                          outRect.bottom=sizeBottomDP
                      }
                  }
              }
          }
        }
    }

}
