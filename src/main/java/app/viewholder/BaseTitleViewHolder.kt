/*
 * Section title holder that sets the title and a top margin given in dp. A tap on layoutMore opens
 * the main screen through the activity, then records a select-content event for moreUrl when it is
 * non-empty.
 */
package app.viewholder

import android.view.View
import android.view.ViewGroup
import app.binding.ExpandableTitleBinding
import app.list.adapter.BaseBindingRecyclerAdapter.BindingViewHolder
import app.main.activity.MinovoBaseActivity
import com.minovo.android.ApplicationMinovo
import com.minovo.android.util.AppUtils
import com.minovo.android.util.extension.setThrottleClickListener

/**
 * 더보기 ViewHolder
 */
abstract class BaseTitleViewHolder<T>(val binding: ExpandableTitleBinding, val activity: MinovoBaseActivity?, val moreUrl: String?)
    : BindingViewHolder<T>(binding)
{
    init {
        binding.layoutMore.setThrottleClickListener(contract = ::onMoreClicked)
    }

    /**
     * 더보기 버튼 클릭
     */
    fun onMoreClicked(v: View) {
        // Navigation comes first and does not depend on moreUrl; a null activity skips both
        // navigation and tracking.
        activity?.openMainWithBest()

        if (moreUrl != null && moreUrl!!.isNotEmpty()) {
            val app = activity?.application
            // Tracking runs only when the application is ApplicationMinovo; otherwise the click
            // still navigates.
            if (app is ApplicationMinovo) {
                app.trackSelectContent(moreUrl!!, "best_list_more")
            }
        }
    }

    /**
     * 타이틀 설정
     */
    fun bindTitle(title: String, topMargin: Int = 0) {
        binding.tvTitle.text = title

        // This cast throws if the root's layout params are not margin params.
        val layoutParams = binding.layoutRoot.layoutParams as ViewGroup.MarginLayoutParams
        // topMargin is in dp and is converted to pixels; the other three margins are set to 0.
        layoutParams.setMargins(0, AppUtils.dpToPx(appContext, topMargin), 0, 0)
        binding.layoutRoot.layoutParams = layoutParams

        binding.expanded = true
    }
}
