/*
 * Shows a looping, snapping carousel of plan items with a current/total counter and previous/next
 * buttons. onBind builds a fresh adapter and LooperLayoutManager, sizes the list height from the
 * screen width and keeps only items whose drawable is set. It then wires a scroll listener and the
 * two buttons, all reading that same adapter. Because the layout manager loops, positions can run
 * past the item count, so the counter maps them back with modulo. The constructor casts its
 * context, so it must be a CppRenewalActivity.
 */
package com.minovo.android.category.holder

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.minovo.android.R
import com.minovo.android.category.CppRenewalActivity
import com.minovo.android.category.ReCategoryPresenter
import com.minovo.android.category.adapter.CppPlanAdapter
import com.minovo.android.extend.activity.BaseActivity
import com.minovo.android.util.Cons
import com.minovo.android.views.LooperLayoutManager
import com.minovo.android.views.MyPagerSnapHelper
import com.minovo.android.vo.CppPlanVo

class CppPlanPagerHolder(itemView: View, context: Context, presenter: ReCategoryPresenter?) : RecyclerView.ViewHolder(itemView), View.OnClickListener {
    var context: Context
    var presenter: ReCategoryPresenter? = null
    var recycler_cpp_plan_list = itemView.findViewById<RecyclerView>(R.id.recycler_cpp_plan_list)
    var mPresenter: ReCategoryPresenter? = null
    var mAct : CppRenewalActivity
    var tv_cpp_plan_current = itemView.findViewById<TextView>(R.id.tv_cpp_plan_current)
    var tv_cpp_plan_total = itemView.findViewById<TextView>(R.id.tv_cpp_plan_total)
    var ll_cpp_plan_prev = itemView.findViewById<LinearLayout>(R.id.ll_cpp_plan_prev)
    var ll_cpp_plan_next = itemView.findViewById<LinearLayout>(R.id.ll_cpp_plan_next)
    var selectIndex = -1

    init {
        this.context = context
        this.presenter = presenter
        mPresenter = this.presenter
        // Any other context type fails here, when the holder is created.
        mAct = context as CppRenewalActivity
    }

    fun onBind(vo: CppPlanVo) {

        val filteredList = ArrayList<CppPlanVo.CppPlanData>();
        val cppPlanAdapter = CppPlanAdapter(mAct)

        // With looping on, positions continue past the last item back into the first, and 25 items
        // are requested for prefetch.
        val looperLayoutManager = LooperLayoutManager(mAct)
        looperLayoutManager.isLooperEnable = true
        looperLayoutManager.isItemPrefetchEnabled = true
        looperLayoutManager.initialPrefetchItemCount = 25
        recycler_cpp_plan_list.layoutManager = looperLayoutManager
        recycler_cpp_plan_list.adapter = cppPlanAdapter
        recycler_cpp_plan_list.isNestedScrollingEnabled = false


        // If reading the activity's design width throws, the try block leaves this default of 360
        // in place.
        var originalWidth : Int = 360

        try {
            originalWidth = (context as BaseActivity).designdeviceWidth
        }catch (e : Exception){
            e.printStackTrace()
        }

        val gradeTypeHeadTitleListLayoutParams = recycler_cpp_plan_list.layoutParams as ConstraintLayout.LayoutParams
        gradeTypeHeadTitleListLayoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT
        // Scales a design height of 160 to the screen: a width of 1080 with a design width of 360
        // gives 1080 * 160 / 360 = 480, with integer division.
        gradeTypeHeadTitleListLayoutParams.height = Cons.MAIN_SCREEN_WIDTH * 160 / originalWidth
        recycler_cpp_plan_list.layoutParams = gradeTypeHeadTitleListLayoutParams

        var snapHelper = MyPagerSnapHelper()
        // A helper is attached only while no fling listener is set, so binding again does not
        // attach a second helper to the same list.
        if (recycler_cpp_plan_list.onFlingListener == null) { //RecyclerView SnapHelper
            snapHelper.attachToRecyclerView(recycler_cpp_plan_list)
        }

        // Items without a drawable are dropped, so the total and every index below count only the
        // kept items.
        for((index, value) in vo.list.withIndex()){
            if(value.drawable != null){
                filteredList.add(value)
            }
        }
        cppPlanAdapter.setData(filteredList)

        tv_cpp_plan_total.setText("${cppPlanAdapter.datas.size}")


        // setOnScrollListener holds a single listener, so binding again replaces the previous one
        // instead of adding another.
        recycler_cpp_plan_list.setOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)

            }

            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)

                // State 0 is SCROLL_STATE_IDLE. Looping positions run past the data size, so
                // modulo gives the real index: position 7 of 5 items shows 3. An empty list is
                // skipped, as it would divide by zero.
                if (newState == 0 && cppPlanAdapter.datas.size > 0) {
                    var firstIndex =
                        (recycler_cpp_plan_list.layoutManager as LinearLayoutManager).findFirstVisibleItemPosition()
                    var lastIndex =
                        (recycler_cpp_plan_list.layoutManager as LinearLayoutManager).findLastVisibleItemPosition()

                    var idx = firstIndex % cppPlanAdapter.datas.size
                    tv_cpp_plan_current.setText("${idx + 1}")
                }
            }
        })


        ll_cpp_plan_prev.setOnClickListener {

            // Requiring a non-empty list keeps the modulo below from dividing by zero.
            if(recycler_cpp_plan_list != null && recycler_cpp_plan_list.layoutManager != null && cppPlanAdapter.datas.size > 0){
                var cnt = cppPlanAdapter.datas.size
                var firstIndex = (recycler_cpp_plan_list.layoutManager as LinearLayoutManager).findFirstVisibleItemPosition()
                // Only at position 0 does this jump to the last item, cnt - 1. Elsewhere it moves
                // one back, so with 5 items a first visible position of 7 scrolls to 6.
                if (firstIndex % cnt === 0 && firstIndex == 0) {
                    recycler_cpp_plan_list.smoothScrollToPosition(cnt - 1)
                } else {
                    recycler_cpp_plan_list.smoothScrollToPosition(firstIndex - 1)
                }
            }
        }

        ll_cpp_plan_next.setOnClickListener {

            if(recycler_cpp_plan_list != null && recycler_cpp_plan_list.layoutManager != null && cppPlanAdapter.datas.size > 0){
                var cnt = cppPlanAdapter.datas.size
                // Uses the last visible position. With 5 items, a last visible 4 scrolls to 0, and
                // a last visible 6 scrolls to 7, because looping positions keep counting past the
                // data size.
                var firstIndex = (recycler_cpp_plan_list.layoutManager as LooperLayoutManager).findLastVisibleItemPosition()
                var lastIndex = firstIndex % cnt
                if (firstIndex == cnt - 1) {
                    recycler_cpp_plan_list.smoothScrollToPosition(0)
                } else {
                    recycler_cpp_plan_list.smoothScrollToPosition(firstIndex + 1)
                }
            }
        }
    }


    override fun onClick(v: View?) {}
}
