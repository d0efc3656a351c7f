/*
 * Binds one keyword either as a grid cell or as a list row, depending on grid. It sets padding and
 * margins, the rank number and the movement arrow. A tap logs an event, records the search through
 * SearchUtil and starts SrpActivity with the keyword as an extra. Any exception in bind is
 * swallowed, which can leave the row only partly bound.
 */
package app.ui.searchrank

import android.content.Context
import android.content.Intent
import android.view.ViewGroup
import androidx.lifecycle.LifecycleCoroutineScope
import androidx.recyclerview.widget.RecyclerView
import app.binding.SearchRankItemBinding
import app.main.activity.MinovoBaseActivity
import com.minovo.android.ApplicationMinovo
import com.minovo.android.R
import com.minovo.android.act.main.SrpActivity
import com.minovo.android.act.main.search.SearchUtil
import com.minovo.android.util.AppUtils
import com.minovo.android.vo.MainSearchRankVo

class SearchRankKeywordHolder(
    val binder : SearchRankItemBinding,
    val context : Context?,
    private val grid : Boolean,
    private val lifecycleScope : LifecycleCoroutineScope?
) : RecyclerView.ViewHolder(binder.root) {

    fun bind(vo : MainSearchRankVo.Keyword){
        try {
            binder.keyword = vo

            val layoutParams = binder.searchCardLayout.layoutParams
            // When the card's layout params are not margin params, the margin steps below are
            // skipped.
            val marginParams = if(layoutParams is ViewGroup.MarginLayoutParams) layoutParams else null

            if(grid){
                // In the two-span grid, even positions fill the left column and get a 16dp start
                // padding, while odd positions (the right column) get none. For example, position
                // 0 gets 16dp and position 1 gets 0.
                val paddingStart = if(layoutPosition % 2 == 0) AppUtils.dpToPx(context, 16) else 0
                binder.searchCardLayout.setPadding(
                    paddingStart, AppUtils.dpToPx(context, 8),
                    AppUtils.dpToPx(context, 16), AppUtils.dpToPx(context, 8))

                marginParams?.topMargin = 0
                marginParams?.bottomMargin = 0
            } else {
                binder.searchCardLayout.setPadding(0, AppUtils.dpToPx(context, 8), 0, AppUtils.dpToPx(context, 8))
                // List rows get 10dp vertical margins, and grid cells have their margins zeroed.
                marginParams?.topMargin = AppUtils.dpToPx(context, 10)
                marginParams?.bottomMargin = AppUtils.dpToPx(context, 10)
            }

            // Handle up-down arrow displaying
            try {
                binder.tvRank.text = vo.index.toString()
                // Any other value leaves the arrow image unchanged, so a recycled row keeps the
                // arrow from its previous keyword.
                when(vo.upDown){
                    "down" -> binder.ivArrow.setImageResource(R.drawable.ic_rank_down)
                    "up" -> binder.ivArrow.setImageResource(R.drawable.ic_rank_up)
                    "keep" -> binder.ivArrow.setImageResource(R.drawable.ic_rank_keep)
                    else -> {}
                }
            } catch (e : Exception){
            }

            // Setting the params again makes the margin changes take effect.
            marginParams?.let { binder.searchCardLayout.layoutParams = it }

            binder.searchCardLayout.setOnClickListener {
                val intent = Intent(context, SrpActivity::class.java)
                intent.putExtra("keyword", vo.keyword)
                if(grid){
                    ((context as? MinovoBaseActivity)?.application as? ApplicationMinovo)?.trackSelectContent("homemain_searchword", "searchword_detail")
                } else {
                    ((context as? MinovoBaseActivity)?.application as? ApplicationMinovo)?.trackSelectContent("homemain_searchword", "searchword")
                }

                (context as? MinovoBaseActivity)?.let {
                    // The search is recorded only when the context is a MinovoBaseActivity.
                    SearchUtil.addSearchItem(it, vo.keyword, "", "S", lifecycleScope)
                }
                (context as? MinovoBaseActivity)?.startActivityWithAnimation(intent, -1)
            }
        } catch (e : Exception){
        }
    }
}
