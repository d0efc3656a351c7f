/*
 * Asks the presenter to load related-item data only when the fragment is hosted by MainActivity
 * and has an adapter.
 */
package com.minovo.android.act.main.mainFragment

import com.minovo.android.act.main.MainActivity

suspend fun MainHomeFragment.relateItemDataCoroutine() {
    (activity as? MainActivity)?.let { main ->
        adapter?.let { adapter ->
            presenter.loadRelateItemData(main, adapter, true)
        }
    }
}
