package com.minovo.android.act.main.mainFragment

import app.adapter2.MainAdapter
import com.google.gson.Gson

/**
 * Shared parts of the home feed that its callbacks (AdRelayCallback, MainLinkCallback,
 * MainAdApiCallback ...) and list coroutines work through.
 */
class MainHomePresenter {

    /** Parses the home API responses. */
    val gson: Gson = Gson()

    /**
     * Insert position just after the last row that matches, so a new block lands below its anchor
     * rows; 0 when no row matches or there is no adapter.
     */
    fun findPosition(adapter: MainAdapter?, match: (Any?) -> Boolean): Int {
        val items = adapter?.items ?: return 0
        return items.indexOfLast(match) + 1
    }
}
