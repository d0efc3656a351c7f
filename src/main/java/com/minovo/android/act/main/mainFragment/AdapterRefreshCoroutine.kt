/*
 * Rebinds every shown item through a full data-set change; with a null adapter nothing happens.
 */
package com.minovo.android.act.main.mainFragment

import app.adapter2.MainAdapter

fun MainHomePresenter.adapterRefreshCoroutine(adapter: MainAdapter?) {
    // 전시중인 아이템 업데이트
    adapter?.notifyDataSetChanged()
}
