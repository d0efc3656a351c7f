/*
 * Error row holder whose retry control calls the optional retryAction, and does nothing when none
 * was given; reset is an empty hook for subclasses.
 */
package app.viewholder

import android.view.View
import app.binding.ErrorViewBinding
import app.list.adapter.BaseBindingRecyclerAdapter.BindingViewHolder
import com.minovo.android.util.extension.setThrottleClickListener

/**
 * 에러 ViewHolder
 */
abstract class BaseErrorViewHolder<T>(val binding: ErrorViewBinding, val retryAction: (() -> Unit)?)
    : BindingViewHolder<T>(binding)
{
    init {
        // The listener is attached once, when the holder is created.
        binding.llDataErrorRefresh.setThrottleClickListener(contract = ::onRetryClicked)
    }

    /**
     * 재시도 버튼 클릭 처리
     */
    private fun onRetryClicked(v: View) {
        retryAction?.invoke()
    }

    /**
     * 초기화
     */
    open fun reset() {

    }
}
