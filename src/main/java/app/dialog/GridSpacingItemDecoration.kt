/*
 * Item decoration that spaces grid items apart with a 4dp inset on one side and 8dp below. The
 * first adapter position gets no offsets at all, and the cast requires a
 * WrapContentGridLayoutManager.
 */
package app.dialog

import com.minovo.android.util.AppUtils

// 같은 가로줄에 있는 항목간 여백설정
class GridSpacingItemDecoration(var context: android.content.Context, var arrayList :ArrayList<Any>) : androidx.recyclerview.widget.RecyclerView.ItemDecoration() {


    override fun getItemOffsets(outRect: android.graphics.Rect, view: android.view.View, parent: androidx.recyclerview.widget.RecyclerView, state: androidx.recyclerview.widget.RecyclerView.State) {

        val position = parent.getChildAdapterPosition(view)
        val spanSize = (parent.layoutManager as com.minovo.android.views.WrapContentGridLayoutManager).spanSizeLookup.getSpanSize(position)

        if(position != 0 ){
            // Positions divisible by the item's span size get a right inset and all others a left
            // inset. With a span size of 2, position 4 gets 4dp on the right and position 5 gets
            // 4dp on the left.
            if (position % spanSize == 0) {
                outRect.right = AppUtils.dpToPx(context, 4)
            }else {
                outRect.left = AppUtils.dpToPx(context, 4)
            }
            outRect.bottom = AppUtils.dpToPx(context, 8)
        }
    }

}
