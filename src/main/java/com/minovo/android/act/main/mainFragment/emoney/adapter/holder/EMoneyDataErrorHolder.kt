/*
 * Error row whose refresh area calls the retry callback; bind and onCreated do nothing, so only
 * this tap handler gives the row behaviour, and a null retryAction makes taps no-ops.
 */
package com.minovo.android.act.main.mainFragment.emoney.adapter.holder

import app.binding.ErrorViewBinding
import app.emoney.adapter2.ListItem
import app.viewholder.BaseErrorViewHolder
import com.minovo.android.util.extension.setThrottleClickListener

class EMoneyDataErrorHolder(
    binding: ErrorViewBinding,
    retryAction: (() -> Unit)?
) : BaseErrorViewHolder<ListItem>(binding, retryAction) {

    init {
        // 데이터 에러 전용 레이아웃(ll_data_error_refresh)에 클릭 리스너를 직접 설정
        binding.llDataErrorRefresh.setThrottleClickListener {
            retryAction?.invoke()
        }
    }

    override fun bind(item: ListItem) {}

    override fun onCreated() {}
}
