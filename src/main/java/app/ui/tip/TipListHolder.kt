/*
 * Binds a TipResponse into a nested two-column grid of tip banners. One TipBannerAdapter is
 * created with each holder and reused across binds. Each bind reattaches the adapter, sets a new
 * grid layout manager, replaces the spacing decoration and passes the banners list to the adapter.
 * The decoration gives every grid item a 16dp top offset.
 */
package app.ui.tip

import android.content.Context
import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.binding.TipListBinding
import com.minovo.android.util.AppUtils

/**
 * Tip 배너 목록 홀더
 */
class TipListHolder(var binder: TipListBinding, var context: Context) : RecyclerView.ViewHolder(binder.root) {
    /**
     * Passing this holder lets each item holder keep a reference back to its parent list holder.
     */
    var adapter  = TipBannerAdapter(context, this)

    fun bind(vo: TipResponse)
    {
        val recyclerView = binder.tipRecycler
        recyclerView.adapter = adapter
        // 2열 그리드
        recyclerView.layoutManager = GridLayoutManager(recyclerView.context, 2)

        recyclerView.setItemViewCacheSize(10)
        recyclerView.setHasFixedSize(true)

        // Removing the first decoration before adding a new one stops repeated binds of a recycled
        // holder from stacking extra top offsets.
        if ( recyclerView.itemDecorationCount > 0 ) {
            recyclerView.removeItemDecorationAt( 0 )
        }
        recyclerView.addItemDecoration( SpacingDecoration( recyclerView ) )

        // The items come from banners, so an empty banners list leaves the adapter's previous
        // items in place.
        adapter.updateItems(vo.banners)
    }

    /**
     * 각 아이템 상단에 16dp 여백을 주는 데코레이션
     * @property recyclerView dp 변환에 쓰는 RecyclerView
     */
    private class SpacingDecoration( private val recyclerView: RecyclerView ) : RecyclerView.ItemDecoration() {

        override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
            val itemPosition = parent.getChildAdapterPosition( view )
            val itemCount = state.getItemCount()

            // The same top offset is applied to every item, including those in the first row.
            outRect.top = AppUtils.dpToPx( recyclerView.getContext(), 16 )
        }
    }

}
