/*
 * Builds the pick section header: a title, a horizontal row of keyword tags and a three-column
 * grid of products for the selected keyword. bindData wires both lists, and then selectKeyword
 * picks the first visible keyword. selectKeyword marks the matching tag as selected and pushes
 * that keyword's detail list into the grid adapter. scrollToOffset moves the tag row.
 */
package app.keyword

import android.content.Context
import android.graphics.Rect
import android.util.Log
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.binding.MainSubsHeaderBinding
import com.minovo.android.util.AppUtils
import com.minovo.android.views.WrapContentGridLayoutManager

class MainPickListViewHolder(binder: MainSubsHeaderBinding, var context: Context) : androidx.recyclerview.widget.RecyclerView.ViewHolder(binder.root) {
    var binding: MainSubsHeaderBinding = binder
    var keywordAdapter: PickAdapter = PickAdapter(context , this)
    var categoryAdapter: MainPickAdapter = MainPickAdapter(this.context )

    fun bindData(vo: PickData) {
        try{

            // Only visible keywords reach the tag row and the initial selection.
            var kwList = vo.keywords.filter { it.visible }

            // With an empty title, the title and subtitle views keep whatever text they already
            // had.
            if( vo.title.length > 0  ){
                binding.titleText.setText(vo.title )
                binding.subtitleText.setText(vo.subTitle)
            }

            binding.pickTagList.adapter = keywordAdapter
            binding.pickTagList.layoutManager = LinearLayoutManager(binding.pickTagList.context, RecyclerView.HORIZONTAL, false)
            binding.pickTagList.setItemViewCacheSize(10)
            binding.pickTagList.setHasFixedSize(true)

            // The old decoration is removed before a new one is added, so binding again does not
            // stack the offsets.
            if (binding.pickTagList!!.itemDecorationCount > 0) {
                binding.pickTagList!!.removeItemDecorationAt(0)
            }
            binding.pickTagList!!.addItemDecoration(object : RecyclerView.ItemDecoration() {
                override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
                    val pos = parent.getChildAdapterPosition(view)
                    val itemCount = state.itemCount
                    when {
                        // The first tag gets a 16 dp left inset. With a single tag this branch
                        // wins, so there is no right inset.
                        0 == pos -> {
                            outRect.left = AppUtils.dpToPx(binding.pickTagList!!.context,16)
                            outRect.right =  0
                            outRect.top   = 0
                        }
                        // The last tag gets a 4 dp gap on the left and a 16 dp margin on the
                        // right. Every other tag gets only the 4 dp left gap.
                        pos == itemCount - 1 -> {
                            outRect.left = AppUtils.dpToPx(binding.pickTagList!!.context, 4)
                            outRect.right = AppUtils.dpToPx(binding.pickTagList!!.context,16)
                            outRect.top   = 0
                        }
                        else -> {
                            outRect.left = AppUtils.dpToPx(binding.pickTagList!!.context,4)
                            outRect.right = 0
                            outRect.top   = 0
                        }
                    }

                }
            })

            keywordAdapter.updateData( ArrayList(kwList) )

            binding.pickItemList.adapter = categoryAdapter
            binding.pickItemList.setHasFixedSize(true)
            binding.pickItemList.layoutManager = WrapContentGridLayoutManager(binding.pickItemList.context,3)
            binding.pickItemList.setItemViewCacheSize(6)

            // If no keyword is visible, indexing the empty list throws. The catch below logs the
            // error, and the section stays without a selection.
            selectKeyword(kwList[0])

        }catch (ex:Exception){
            Log.e("MainPickListViewHolder", "bindData failed", ex)
        }

    }

    /**
     * A tag counts as selected only when both its keyword and its keyword number match, so several
     * tags can share keyword text.
     */
    fun selectKeyword(setKWDData: PickData.PickKeyword ) {
        keywordAdapter.items.forEachIndexed(fun (index, item) {
            item.select = ( item.keyword == setKWDData.keyword &&  item.keywordNo == setKWDData.keywordNo )
        })

        // The grid is refreshed before the tags. An empty detail list leaves the grid's previous
        // items in place.
        categoryAdapter.updateItems( setKWDData.detailList )
        keywordAdapter.notifyDataSetChanged()
    }

    /**
     * The tag row is scrolled so that the given position sits offset pixels from the start.
     */
    public fun scrollToOffset(offset: Int, position: Int) {
        if(  binding.pickTagList  == null  ) return ;
        ((binding.pickTagList?.layoutManager) as LinearLayoutManager).scrollToPositionWithOffset(position, offset)
    }
}
