/*
 * Takes the first subscription section or layer-content row out of the main list and reports that
 * single removal to the adapter.
 */
package com.minovo.android.act.main.mainFragment

import app.adapter2.MainAdapter
import com.minovo.android.subscription.vo.SubscriptListData

// 메인에서 구독 아이템 해제
fun MainHomePresenter.subscriptionItemRemoveCoroutine(adapter: MainAdapter?) {
    if(adapter == null) return
    val items = adapter.items ?: return

    // indexOfFirst gives -1 when nothing matches, and only one row goes per call; for example, [X,
    // Section, LayerContent] loses index 1 only.
    items.indexOfFirst {
        it is SubscriptListData.Section || it is SubscriptListData.LayerContent
    }.also {
        if(it > -1) {
            items.removeAt(it)
            adapter.notifyItemRemoved(it)
        }
    }


}
