/*
 * Redraws the whole list of the given adapter; a null adapter is ignored.
 */
package com.minovo.android.act.main.mainFragment

import app.adapter2.MainAdapter

fun MainHomePresenter.adapterNotifyDataSetCoroutine(adapter: MainAdapter?) {
    adapter?.notifyDataSetChanged()
}
