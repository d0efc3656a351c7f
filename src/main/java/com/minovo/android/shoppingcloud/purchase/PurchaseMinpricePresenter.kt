/*
 * Holds the purchase list given by the activity and pushes one PurchaseInfo back to that same
 * context, which must be a PurchaseMinpriceActivityKt or the cast in init throws. init copies the
 * list into dataList and shows a record. dataRefresh shows it again on success, or otherwise sends
 * an error toast text. The record shown is the one passed to setSelectedData, else the list's
 * first entry.
 */
package com.minovo.android.shoppingcloud.purchase

import android.content.Context

import com.minovo.android.shoppingcloud.Presenter
import com.minovo.android.shoppingcloud.data.PurchaseInfo

/**
 *  최저가 체크 화면의 Presenter
 * */
class PurchaseMinpricePresenter(context: Context, list:ArrayList<PurchaseInfo>) : Presenter {
    var context: Context
    var list: ArrayList<PurchaseInfo>

    var selectData: PurchaseInfo? = null

    var activity : PurchaseMinpriceActivityKt

    init {
        this.context = context
        this.list = list
        activity = this.context as PurchaseMinpriceActivityKt
    }

    var dataList = ArrayList<Any>()

    override fun init() {
        dataList.clear()
        dataList.addAll(list)
        getRefreshData()
    }

    override fun getData(): ArrayList<Any> {
        return dataList
    }

    override fun dataRefresh(isSuccess: Boolean) {
        if (isSuccess) {
            getRefreshData()
        } else {
            sendError("상품정보가 정확하지 않습니다.")
        }
    }

    /**
     *  Activity에서 사용자가 선택한 Data를 받음
     * */
    fun setSelectedData(data: PurchaseInfo) {
        selectData = data
    }


    /**
     *  Activity에 PurchaseInfo를 던짐 (선택된 Data가 없으면 목록의 첫 항목)
     * */
    fun getRefreshData() {
        // list.get(0) runs before the selection check, so the list must be non-empty even after a
        // selection has been set.
        var info: PurchaseInfo = list.get(0)
        if (selectData != null) {
            info = selectData!!
        }
        activity.setView(info)
    }

    override fun sendError(err: String) {
        activity.errToastShow(err)
    }

}
