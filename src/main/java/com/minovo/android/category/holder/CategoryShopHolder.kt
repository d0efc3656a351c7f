/*
 * Shows a grid of shopping-mall entries inside one row of an outer category list, with a button
 * that expands and collapses the grid. onBind rebuilds the inner adapter and decoration on every
 * bind and starts with a shortened list. Its click listener swaps between that list and the full
 * one, and scrolls the outer list so this row sits at its top. The nested ItemDecoreationShop
 * spaces the cells of the three-column grid, and the holder must be built with a
 * Category3GActivity context because it reads the outer list from it.
 */
package com.minovo.android.category.holder

import android.content.Context
import android.graphics.Rect
import android.view.View
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.minovo.android.R
import com.minovo.android.act.main.Category3GActivity
import com.minovo.android.category.adapter.CateShopRecyclerAdapter
import com.minovo.android.category.vo.CategoryMenuShopData
import com.minovo.android.extend.activity.BaseActivity
import com.minovo.android.util.Utils
import com.minovo.android.views.WrapContentGridLayoutManager

class CategoryShopHolder(itemView: View, context: Context) : RecyclerView.ViewHolder(itemView) {

    var context = context
    var cate_shop_recyclerView: RecyclerView = itemView.findViewById(R.id.cate_shop_recyclerView)
    var button_popular_mall: RelativeLayout = itemView.findViewById(R.id.button_popular_mall)
    var button_popular_mall_text: TextView = itemView.findViewById(R.id.button_popular_mall_text)
    /**
     * Three columns, matching the gridCount passed to ItemDecoreationShop in onBind.
     */
    val gridLayoutManager = WrapContentGridLayoutManager(context, 3)
    lateinit var cateShopRecyclerAdapter: CateShopRecyclerAdapter
    /**
     * Taken from the activity once, and scrolled by the expand button set up in onBind.
     */
    var mainRecyclerView: RecyclerView?
    var mAct : BaseActivity

    init {
        mAct = context as BaseActivity
        mainRecyclerView = (context as Category3GActivity).category_recycler_view
    }


    //  주요 쇼핑몰 더보기 버튼
    var isOpen = false

    fun onBind(vo: ArrayList<CategoryMenuShopData>, postion : Int) {
        // A recycled holder is bound again, and each bind adds a decoration, so old ones are
        // removed first to keep the offsets from stacking.
        while (cate_shop_recyclerView.itemDecorationCount > 0) {
            cate_shop_recyclerView.removeItemDecorationAt(0)
        }
        cateShopRecyclerAdapter = CateShopRecyclerAdapter(context as BaseActivity)

        lateinit var initVo : List<CategoryMenuShopData>
        // A list of more than 13 entries shows only its first 12 (indices 0 to 11), and a list of
        // 13 or fewer shows all of them.
        initVo = if(vo.size > 13)
            vo.subList(0, 12)
        else
            vo

        cateShopRecyclerAdapter.setData(initVo)
        // Every bind starts collapsed, since a reused holder may still carry the expanded state of
        // an earlier row.
        isOpen = false
        button_popular_mall_text.setText("인기 쇼핑몰 더보기")
        button_popular_mall_text.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.icon_16_cate_arrow_down_999, 0)
        cate_shop_recyclerView.setLayoutManager(gridLayoutManager)
        cate_shop_recyclerView.addItemDecoration(ItemDecoreationShop(3, Utils.pxFromDp(context, 1)))
        cate_shop_recyclerView.adapter = cateShopRecyclerAdapter

        button_popular_mall.setOnClickListener {

            // postion is captured at bind time, and using the list's top padding as the offset
            // puts this row at the top of the visible area.
            mainRecyclerView?.let {
                val layoutManager = it.layoutManager
                (layoutManager as LinearLayoutManager).scrollToPositionWithOffset(postion, it.paddingTop)
            }


            if (isOpen) {
                cateShopRecyclerAdapter.setData(initVo)
                button_popular_mall_text.setText("인기 쇼핑몰 더보기")
                button_popular_mall_text.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.icon_16_cate_arrow_down_999, 0)
                isOpen = false
            } else {
                cateShopRecyclerAdapter.setData(vo)
                button_popular_mall_text.setText("닫기")
                button_popular_mall_text.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.icon_16_cate_arrow_up_999, 0)
                isOpen = true
                (mAct as Category3GActivity).sendFAText("category","shoppingmall_more")
            }

        }//  주요 쇼핑몰 더보기 버튼
    }

    class ItemDecoreationShop(private val gridCount: Int, private val size: Int) : RecyclerView.ItemDecoration() {

        override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
            // 현재 아이템이 위치한 그리드의 열을 구하기 위해 사용

            val itemViewPosition = parent.getChildAdapterPosition(view)
            // With gridCount 3, position 4 falls in column 1, the middle one, which gets only the
            // bottom gap. Columns 0 and 2 get a gap of size on their inner side, so each gap
            // between neighbouring cells is size wide.
            val column = itemViewPosition % gridCount
            when (column) {
                0 -> {
                    outRect.left = 0
                    outRect.right = size
                    outRect.top = 0
                    outRect.bottom = size
                }
                1 -> {
                    outRect.left = 0
                    outRect.right = 0
                    outRect.top = 0
                    outRect.bottom = size

                }
                else -> {
                    outRect.left = size
                    outRect.right = 0
                    outRect.top = 0
                    outRect.bottom = size
                }
            }
        }
    }
}
