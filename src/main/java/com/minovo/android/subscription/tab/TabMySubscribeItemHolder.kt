/*
 * Drives one row of a subscribed-item list that switches layout between the adapter's edit mode
 * and normal mode. bindItem stores the bound item in selectedItem, and every click handler acts on
 * that shared field. onClick routes by view id to one of several actions: toggling the selection,
 * opening the item's detail page, deleting after a confirmation dialog, or requesting a restock or
 * release alarm. Deletion goes through ZzimManager, and ItemRemovedCallback reports the removed
 * item through listChangedCallback. Alarm requests run in restokingData, and
 * RestockingResponseCallback flips the item's flag and redraws the row once the server reports
 * success.
 */
package com.minovo.android.subscription.tab

import android.app.AlertDialog
import android.content.Context
import android.content.Intent
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.LifecycleCoroutineScope
import minovo.api.MainApi
import com.minovo.android.ApplicationMinovo
import com.minovo.android.R
import com.minovo.android.act.main.VipActivity
import app.main.activity.MinovoBaseActivity
import com.minovo.android.subscription.SubScriptChartMotherHolder
import com.minovo.android.subscription.vo.SubscriptListData
import com.minovo.android.util.AppUtils
import com.minovo.android.util.Constants2
import com.minovo.android.util.Utilk
import com.minovo.android.util.ZzimManager
import com.minovo.android.util.extension.setThrottleClickListener
import com.google.gson.JsonParser
import app.binding.SubscribeMainBinding2
import app.entity.RecentProduct
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import app.network.ApiCallback
import app.network.RetrofitProvider
import app.network.RxHelper
import org.json.JSONObject

/**
 * listChangedCallback receives the items whose removal succeeded, always as a one-element list
 * from this holder.
 */
class TabMySubscribeItemHolder(val binding: SubscribeMainBinding2, mContext: Context, mAdapter: TabMySubscribeListAdapter, val lifecycleOwner: LifecycleCoroutineScope?, private val listChangedCallback: ((List<SubscriptListData.Item>) -> Unit)? = null) :
    SubScriptChartMotherHolder(binding.root, mContext, mAdapter),
    View.OnClickListener {
    val context2 = mContext
    private val listAdapter = mAdapter
    /**
     * Holds the last bound item; until the first bind it is null, so every click action does
     * nothing.
     */
    var selectedItem: SubscriptListData.Item? = null

    init {
        // pageName serves as the analytics content type for the option and alarm events.
        pageName = "subscription_goods"
        // The bottom view opens only when the fragment's activity is a ZzimTabActivity, but the
        // analytics event is sent whenever an item is bound.
        binding.subscribeOptionsLayout.setThrottleClickListener {
            selectedItem?.let { model ->
                (listAdapter.fragment.activity as? ZzimTabActivity)?.setBottomViewVisible(true, model, null)
                sendAnalytics(pageName, "list_option_show_more")
            }
        }
    }


    override fun bindItem(vo: SubscriptListData.Item, position: Int) {
        super.bindItem(vo, position)
        selectedItem = vo
        // The option flag is true only for an exact "Y"; null or any other value gives false.
        binding.setOptionFlag(vo.monthMinPriceYn == "Y")
        if (listAdapter.editMode) {
            // 편집 모드
            leftLayout.visibility = View.VISIBLE
            arrowIcon.visibility = View.VISIBLE
            // The cast fails quietly when the params are not ConstraintLayout params, and then the
            // margin stays as it was.
            periodLayoutA.layoutParams.let {
                (it as? ConstraintLayout.LayoutParams)?.marginEnd = AppUtils.dpToPx(context2, 0)
            }

        } else {
            // 편집 모드 아닐때
            leftLayout.visibility = View.GONE
            arrowIcon.visibility = View.GONE

            periodLayoutA.layoutParams.let {
                (it as? ConstraintLayout.LayoutParams)?.marginEnd = AppUtils.dpToPx(context2, 16)
            }
        }

        // Comparing with true treats a null selection as unselected.
        if (vo.isSelected == true) {
            //선택상태
            arrowIcon?.setImageResource(R.drawable.ic_check_on)

        } else {
            arrowIcon?.setImageResource(R.drawable.ic_check_off)
        }

        // The listeners are set again on each bind, and the holder itself receives the clicks,
        // which onClick tells apart by view id.
        chartLayout?.setOnClickListener(this)
        shippingText.setOnClickListener(this)
        cardView.setOnClickListener(this)
        arrowIcon?.setOnClickListener(this)
        leftLayout?.setOnClickListener(this)
    }

    override fun onClick(v: View?) {
        // The base handler runs first, then the id-specific branch below.
        super.onClick(v)
        v?.id?.let {
            when (it) {
                // In edit mode a tap flips the selection and redraws only this row, and bindItem
                // then picks the check icon; outside edit mode the same tap opens the detail page.
                R.id.card_layout, R.id.check_layout -> {
                    if (listAdapter.editMode) {
                        // 편집 모드
                        selectedItem?.run {
                            isSelected = !isSelected
                        }
                        listAdapter.notifyItemChanged(layoutPosition)
                        sendAnalytics("subscription_goods", "chk_goods")
                    } else {
                        // 편집 모드 아닐때
                        selectedItem?.let {
                            showCardDetail(it)
                        }
                    }
                }
                // The removal starts only from the dialog's positive button; the analytics event,
                // however, is sent as soon as the dialog is shown.
                R.id.delete_button -> {
                    // 편집모드->삭제 클릭
                    context2?.let { context ->
                        val builder = AlertDialog.Builder(context)
                        builder.setMessage("선택한 상품을 삭제하시겠습니까?")
                        builder.setNegativeButton("취소", null)
                        builder.setPositiveButton("확인") { dialog, which ->
                            selectedItem?.let { model ->
                                val zzim = ZzimManager.getInstanceAttached(context2 as MinovoBaseActivity)
                                // Passing false to toggleZzimList for the item's prodId; on
                                // success the callback hands the item to listChangedCallback.
                                zzim?.toggleZzimList(false,model.prodId,ItemRemovedCallback(this, model))
                            }
                        }
                        builder.show()
                        sendAnalytics("subscription_goods", "edit_list_del")
                    }
                }

                R.id.shipping_text, R.id.chart_layout -> {
                    selectedItem?.let {
                        showCardDetail(it)
                    }
                }
                // Sold-out items use alarm kind "2" (restock), all others kind "3" (release); the
                // event name is chosen from the flag before the request, so "Y" logs a cancel.
                R.id.noti_button -> {
                    // 재입고 알림 신청 , 해제
                    selectedItem?.let {
                        if (it.soldOutYn == "Y") {
                            restokingData(it, "2")
                            if (it.soldOutNotiYn == "Y") {
                                sendAnalytics(pageName, "card_noti_restock_cancel")
                            } else {
                                sendAnalytics(pageName, "card_noti_restock")
                            }
                        } else {
                            restokingData(it, "3")
                            if (it.releaseNotiYn == "Y") {
                                sendAnalytics(pageName, "card_noti_release_cancel")
                            } else {
                                sendAnalytics(pageName, "card_noti_release")
                            }
                        }
                    }
                }
            }
        }

    }

    fun showCardDetail(o: SubscriptListData.Item) {
        // The rank is one-based: position 0 is sent as "rank_[1]".
        sendAnalytics("homemain_subscription", "enter_card","rank_[${o.position+1}]")
        val activity = context2 as? MinovoBaseActivity
        // Type "G" opens VipActivity with the model number in the URL; types M, M1 and P load the
        // product URL; any other type only sends the enter_card event.
        if (o.type == "G") {
            //모델
            val intent = Intent(context2, VipActivity::class.java)
            intent.putExtra("url", Constants2.VIP_URL + "?modelno=" + o.modelNo)
            intent.addFlags(Constants2.NO_HISTORY_FLAG)
            activity?.startActivityWithAnimation(intent, -1)
            sendAnalytics("subscription_goods", "card_model")
        } else {
            //상품
            activity?.let {
                if (o.type == "M" || o.type == "M1" || o.type == "P") {
                    // The result replaces o.url in the item itself, so the recent-product entry
                    // and the page load use the same value, and the item keeps it.
                    o.url = activity.appendFreetoken(o.url)
                    (context as? MinovoBaseActivity)?.addRecentProduct(RecentProduct(name = o.prodName, code = "P:" + o.prodId, imgUrl = o.imgUrl, url = o.url))
                    activity.loadUrlIfValid(null, o.url, null)
                    sendAnalytics("subscription_goods", "card_not_model")
                }
            }
        }
    }

    /**
     * A non-null addKey selects trackSelectContentWithName, otherwise trackSelectContent; both are
     * skipped unless the context is a MinovoBaseActivity whose application is an
     * ApplicationMinovo.
     */
    fun sendAnalytics(contentType: String, itemId: String,addKey:String? = null) {
        if (addKey != null){
            (context2 as? MinovoBaseActivity)?.application?.let {
                (it as? ApplicationMinovo)?.trackSelectContentWithName(contentType, itemId,addKey)
            }
        }else {
            (context2 as? MinovoBaseActivity)?.application?.let {
                (it as? ApplicationMinovo)?.trackSelectContent(contentType, itemId)
            }
        }

    }

    /**
     * Only onSuccess acts, forwarding the confirmed item to the holder's list callback.
     */
    private class ItemRemovedCallback(val holder: TabMySubscribeItemHolder, val item: SubscriptListData.Item) : ZzimManager.ZzimListener {
        override fun onData(json: JSONObject?) {

        }

        override fun onSuccess() {
            holder.listChangedCallback?.invoke(listOf(item))
        }

        override fun onError() {
        }
    }

    /**
     * Runs on Dispatchers.Default so the token lookup stays off the main thread. It is a no-op
     * when lifecycleOwner is null or the context is not a MinovoBaseActivity.
     */
    private fun restokingData(vo: SubscriptListData.Item, type: String) {
        (context as? MinovoBaseActivity)?.let { context ->
            lifecycleOwner?.launch(Dispatchers.Default) {
                // The login pair is sent as "t1" and "pd" with the alarm request.
                val (t1, pd) = Utilk.loadLoginPair(context.loginGate, context.applicationContext)
                // Example: kind "2" with soldOutNotiYn "Y" gives "delete", and with "N" gives
                // "save"; for kind "3" the same test reads releaseNotiYn.
                val cmd  = if ((type == "2" && vo.soldOutNotiYn == "Y") || (type != "2" && vo.releaseNotiYn == "Y") )"delete" else "save"
                val datas = hashMapOf("t1" to t1, "pd" to pd, "modelno" to vo.modelNo, "kind" to type,"cmd" to cmd)
                // The request is built and subscribed inside the coroutine, and its outcome goes
                // to RestockingResponseCallback with the same kind and item.
                RxHelper.subscribeWithCallback(RetrofitProvider.getInstance(context).createGsonService(MainApi::class.java, true).setProdAlarm(datas), RestockingResponseCallback(context, type, vo, this@TabMySubscribeItemHolder))
            }
        }
    }

    /**
     * Carries the activity, kind, item and holder so the response can update the model, redraw the
     * row and show a dialog.
     */
    private class RestockingResponseCallback(val activity: MinovoBaseActivity, val type: String, val item: SubscriptListData.Item, val holder: TabMySubscribeItemHolder) : ApiCallback<String> {
        override fun onSuccess(data: String?) {
            try {
                if (data != null) {
                    // The body must be a JSON object with a boolean "success"; a missing field or
                    // malformed text throws, which is caught below, and no dialog is shown; a null
                    // body is ignored.
                    val jObj = JsonParser.parseString(data.trim()).asJsonObject
                    var success = jObj.get("success").asBoolean
                    if (success) {
                        //성공
                        val builder = AlertDialog.Builder(activity)
                        if (type == "2") {
                            //재입고 알림 신청
                            item.soldOutNotiYn = if (item.soldOutNotiYn == "Y") "N" else "Y"
                            holder.listAdapter.notifyItemChanged(holder.itemPosition)
                            if (item.soldOutNotiYn == "Y") {
                                builder.setMessage("재입고 알림 신청이 완료되었습니다.\n재입고시 푸시로 알림이 발송됩니다.")
                            } else {
                                builder.setMessage("재입고 알림 신청이 취소되었습니다.")
                            }
                        } else {
                            //출시알림
                            item.releaseNotiYn = if (item.releaseNotiYn == "Y") "N" else "Y"
                            holder.listAdapter.notifyItemChanged(holder.itemPosition)
                            if (item.releaseNotiYn == "Y") {
                                builder.setMessage("출시 알림 신청이 완료되었습니다.\n출시시 푸시로 알림이 발송됩니다.")
                            } else {
                                builder.setMessage("출시 알림 신청이 취소되었습니다.")
                            }
                        }
                        builder.setPositiveButton("확인") { _, _ -> }
                        builder.show()
                    } else {
                        //실패

                        holder.listAdapter.notifyItemChanged(holder.itemPosition)

                        val builder = AlertDialog.Builder(activity)
                        var message = "알림 신청 및 해제가 정상적으로 완료되지 않았습니다."
                        val jsonElement = jObj.get("message")
                        if (jsonElement != null) {
                            message = jsonElement.asString
                        }
                        builder.setMessage(message)
                        builder.setPositiveButton("확인") { _, _ -> }
                        builder.show()
                    }
                }
            } catch (e: Exception) {

                e.printStackTrace()
            }

        }

        /**
         * Transport errors are only printed: no flag changes, no redraw and no dialog.
         */
        override fun onError(throwable: Throwable) {
            throwable.printStackTrace()
        }
    }
}
