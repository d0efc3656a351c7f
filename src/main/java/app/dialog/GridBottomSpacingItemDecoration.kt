/*
 * Item decoration that gives every grid item a fixed 16dp bottom gap and no top gap, whatever its
 * position. It expects a WrapContentGridLayoutManager, since the cast throws ClassCastException
 * with any other layout manager.
 */
package app.dialog

import com.minovo.android.util.AppUtils

class GridBottomSpacingItemDecoration(var context: android.content.Context, var arrayList :ArrayList<Any>) : androidx.recyclerview.widget.RecyclerView.ItemDecoration() {


    override fun getItemOffsets(outRect: android.graphics.Rect, view: android.view.View, parent: androidx.recyclerview.widget.RecyclerView, state: androidx.recyclerview.widget.RecyclerView.State) {

        val position = parent.getChildAdapterPosition(view)
        val spanSize = (parent.layoutManager as com.minovo.android.views.WrapContentGridLayoutManager).spanSizeLookup.getSpanSize(position)

        outRect.top = 0
        outRect.bottom = AppUtils.dpToPx(context, 16)
    }

}
