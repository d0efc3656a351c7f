package com.minovo.android.shoppingcloud

/** What a purchase-cloud list screen asks of its presenter: load, give the rows, report refresh and errors. */
interface Presenter {
    fun init()
    fun getData(): ArrayList<Any>
    fun dataRefresh(isSuccess: Boolean)
    fun sendError(err: String)
}
