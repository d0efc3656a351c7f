/*
 * Fetches one page of subscription or lowest-price items for a sub-tab and pushes the outcome into
 * the view model's state. A category with an empty code skips the network and shows the empty
 * format. Otherwise the request is built from the token, sort order, last item id, push setting,
 * app version and page size, and sent through subscribeUseCase. A non-empty list updates pageSize
 * and goes to onResultData, an empty one resets pageSize and shows the empty format, and a failed
 * result emits Loading(true). Every request path then refreshes the list and returns the state to
 * Idle, while the empty-code path emits neither.
 */
package com.minovo.android.act.main.subscribe.subviewpager.subscribeLowestprice.viewmodel

import androidx.lifecycle.viewModelScope
import com.minovo.android.AppLog
import app.client.shared.ui.main.subscribe.subviewpager.lowestprice.event.SubscribeEvent
import com.minovo.android.util.AppUtils
import com.minovo.android.util.Utils
import app.client.shared.util.NotificationInfo
import com.minovo.android.model.base.BaseResult
import com.minovo.android.model.response.Cate
import kotlinx.coroutines.launch

fun SubscribeSubTabViewModel.getSubscriptionData(
    menuData: Cate,
    selectSort: String?,
    isSubscribeType: Boolean,
    pageNo: Int,
    refreshItemCount: Int,
    isRefresh: Boolean
) {
    viewModelScope.launch {
        if (menuData.code.isEmpty()) {
            createEmptyFormat()
        } else {
            val t1 = Utils.getTokenValue(context)
            val pd = Utils.getDefaultPD(context)
            // "alarm" and "regdate" toggle to the other order; no explicit order follows the tab type
            val sort = when {
                selectSort == "alarm" -> "regdate"
                selectSort == "regdate" -> "alarm"
                isSubscribeType -> "regdate"
                else -> "alarm"
            }
            // The flag is true whenever a sort is chosen or the first page is requested, so a
            // re-sort is treated the same way as starting over.
            val lastItem = getLastItemProdId((selectSort != null) || pageNo == 1)
            val retType = menuData.type.toString()
            val hasPush = if (NotificationInfo.isPushEnabled(context)) "Y" else "N"
            val ver = AppUtils.getVer(context)
            // Only a first page may ask for more than 50 items: page 1 with refreshItemCount 80
            // requests 80, page 1 with 30 requests 50, and page 2 always requests 50.
            val tryCount = if (pageNo == 1 && refreshItemCount > 50) refreshItemCount else 50

            val res = subscribeUseCase.getSubscriptionList(
                t1,
                pd,
                lastItem,
                sort,
                tryCount,
                "aos",
                retType,
                ver,
                hasPush,
                isSubscribeType
            )

            when (val result = res.handleResult()) {
                is BaseResult.Success -> {
                    // A success with null data changes nothing here, and control falls through to
                    // the refresh and Idle below.
                    result.data?.let { data ->
                        emitState(SubscribeEvent.Loading(false))
                        if (isSubscribeType) {
                            AppLog.log("response subscribe size : ${data.items.subscribeList?.size}")
                            // The tab type decides which list is read, and the same flag is passed
                            // on to onResultData.
                            if (!data.items.subscribeList.isNullOrEmpty()) {
                                pageSize = data.pageSize
                                data.items.subscribeList?.let {
                                    onResultData(pageNo, it, true, isRefresh)
                                }
                            } else {
                                // A zero pageSize marks that there is nothing more to load for
                                // this tab.
                                pageSize = 0
                                createEmptyFormat()
                            }
                        } else {
                            AppLog.log("response lowestPrice size : ${data.items.lowestPriceList?.size}")
                            if (!data.items.lowestPriceList.isNullOrEmpty()) {
                                pageSize = data.pageSize
                                data.items.lowestPriceList?.let {
                                    onResultData(pageNo, it, false, isRefresh)
                                }
                            } else {
                                createEmptyFormat()
                                pageSize = 0
                            }
                        }
                    }
                }
                else -> {
                    emitState(SubscribeEvent.Loading(true))
                }
            }
            // This runs after success, empty and failure alike, so the adapter is refreshed even
            // when the request failed.
            notifyDataChanged()
            emitState(SubscribeEvent.Idle)
        }
    }
}
