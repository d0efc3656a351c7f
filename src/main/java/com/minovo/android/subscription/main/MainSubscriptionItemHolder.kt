/*
 * Shows one subscription card in a list and handles its taps: opening the product, and turning
 * restock or release alerts on or off. bindItem reuses the parent holder's card layout, hides the
 * parts this card does not show, and stores the item on chartLayout as its tag. onClick reads the
 * item back from the tapped view's tag. It then opens a VIP page, a landing page or a page whose
 * URL the server supplies. For alert taps, restokingData sends a save or delete request. On
 * success it flips the item's flag in place and asks myAdapter to redraw the row.
 */
package com.minovo.android.subscription.main

import android.app.AlertDialog
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.LifecycleCoroutineScope
import app.adapter2.MainAdapter
import app.binding.SubscribeMainBinding2
import app.entity.RecentProduct
import app.main.activity.MinovoBaseActivity
import app.network.ApiCallback
import app.network.RetrofitProvider
import app.network.RxHelper
import com.minovo.android.ApplicationMinovo
import com.minovo.android.R
import com.minovo.android.act.main.VipActivity
import com.minovo.android.subscription.SubScriptChartMotherHolder
import com.minovo.android.subscription.vo.SubscriptListData
import com.minovo.android.util.AppUtils
import com.minovo.android.util.Constants2
import com.minovo.android.util.Utilk
import com.google.gson.JsonParser
import minovo.api.LegacyApi
import minovo.api.MainApi
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.json.JSONObject

/**
 * Card holder built on SubScriptChartMotherHolder and also the click listener for its own views.
 * When scope is null, alert requests are never sent, but the other taps still work.
 */
class MainSubscriptionItemHolder(
    val binding: SubscribeMainBinding2,
    context: Context, mainAdapter: MainAdapter,
    val myAdapter: SubscriptAdapter,
    val scope: LifecycleCoroutineScope?
) : SubScriptChartMotherHolder(binding.root, context, mainAdapter), View.OnClickListener{


    /**
     * Runs the parent bind first, then overrides its layout for this card type. The arrow, left,
     * extra and goods sections are hidden on every bind, so a recycled view never keeps them
     * visible.
     */
    override fun bindItem(vo: SubscriptListData.Item, position: Int) {
        super.bindItem(vo, position)
        binding.subscribeFlag = (vo.isPinned)
        // True only for the exact string "Y"; null or any other value gives false.
        binding.optionFlag = (vo.monthMinPriceYn == "Y")
        arrowIcon.visibility = View.GONE
        leftLayout.visibility = View.GONE
        extraLayout.visibility = View.GONE
        val paramsA = periodLayoutA.layoutParams as ConstraintLayout.LayoutParams
        // 16 dp is converted to pixels for the current screen density before it is used as the end
        // margin.
        paramsA?.marginEnd = AppUtils.dpToPx(context,16).toInt()
        // The tag carries the item to onClick. Without it, a tap on chartLayout cannot tell which
        // item was touched.
        chartLayout.tag = vo
        chartLayout.setOnClickListener(this)
        goodsLayout.visibility = View.GONE
    }

    /**
     * The parent handler runs first for every tap, then this holder acts only on the ys and jj
     * ids. Taps whose view tag is not a SubscriptListData.Item are ignored.
     */
    override fun onClick(v: View?) {
        super.onClick(v)
        when(v?.id){
            R.id.ys -> {
                val vo = v?.tag as? SubscriptListData.Item
                if(vo!=null) {
                    //품절안내
                    if(vo.soldOutYn == "Y"){
                        // Kind "2" is used when the item is sold out, otherwise kind "3". The
                        // analytics event below is sent right away, before the request returns,
                        // and depends on the flag as it was before the tap.
                        restokingData(vo, "2")
                        // A current flag of "Y" means this tap switches the alert off, so the
                        // "_cancel" event is logged; any other value logs the sign-up event.
                        if(vo.soldOutNotiYn.equals("Y")){
                            (context as? MinovoBaseActivity)?.application.apply {
                                when(this){
                                    is ApplicationMinovo -> {
                                        this.trackSelectContent(pageName, "card_noti_restock_cancel")
                                    }
                                }
                            }
                        }else{
                            (context as? MinovoBaseActivity)?.application.apply {
                                when(this){
                                    is ApplicationMinovo -> {
                                        this.trackSelectContent(pageName, "card_noti_restock")
                                    }
                                }
                            }
                        }
                    }else{
                        //출시일안내
                        restokingData(vo, "3")
                        if(vo.releaseNotiYn.equals("Y")){
                            (context as? MinovoBaseActivity)?.application.apply {
                                when(this){
                                    is ApplicationMinovo -> {
                                        this.trackSelectContent(pageName, "card_noti_release_cancel")
                                    }
                                }
                            }
                        }else{
                            (context as? MinovoBaseActivity)?.application.apply {
                                when(this){
                                    is ApplicationMinovo -> {
                                        this.trackSelectContent(pageName, "card_noti_release")
                                    }
                                }
                            }
                        }
                    }
                }
            }
            R.id.jj -> {
                val vo = v?.tag as? SubscriptListData.Item
                if(vo!=null) {
                    // Items with prodType "G" open VipActivity; all other items go through the
                    // landing URL or the server lookup below.
                    if (vo.prodType.equals("G")) {
                        // For a modelNo of 1234 the extra becomes VIP_URL followed by
                        // "?modelno=1234".
                        val VIP_sub_url = Constants2.VIP_URL + "?modelno=" + vo.info.modelNo
                        val intent = Intent(context, VipActivity::class.java)
                        intent.putExtra("url", VIP_sub_url)
                        intent.addFlags(Constants2.NO_HISTORY_FLAG)
                        (context as? MinovoBaseActivity)?.startActivityWithAnimation(intent, -1)
                        (context as? MinovoBaseActivity)?.application.apply {
                            when(this){
                                is ApplicationMinovo -> {
                                    this.trackSelectContent("homemain_subscription", "card_model")
                                }
                            }
                        }
                    } else {
                        // A non-empty landingUrl is opened directly and recorded as a recent
                        // product, with code "P:" plus productId.
                        if (vo.info.landingUrl.length > 0) {

                            (context as? MinovoBaseActivity)?.addRecentProduct(
                                RecentProduct(
                                    name = vo.info.prodName,
                                    code = "P:" + vo.productId,
                                    url = vo.info.landingUrl,
                                    imgUrl = vo.info.thumbnail
                                )
                            )
                            (context as? MinovoBaseActivity)?.loadUrlIfValid(null, vo.info.landingUrl, null)
                            (context as? MinovoBaseActivity)?.application.apply {
                                when(this){
                                    is ApplicationMinovo -> {
                                        this.trackSelectContent("homemain_subscription", "card_not_model")
                                    }
                                }
                            }
                        } else {
                            // This cast is not null-tolerant. It requires the context to be an
                            // MinovoBaseActivity whose application is ApplicationMinovo. The result
                            // looks like ZZIM_PLNO_INFO_URL + plno + "&ver=" + version +
                            // "&device=aos".
                            val url =
                                Constants2.PLNO_INFO_URL + vo.info.plNo + "&ver=" + ((context as? MinovoBaseActivity)?.application as ApplicationMinovo).loadAppVersion() +  "&device=aos"
                            // With no landing URL, the page address is fetched from the server
                            // first. Recording the recent product and opening the page both wait
                            // for the response.
                            RxHelper.enqueueCall(
                                RetrofitProvider.getInstance(context)
                                    .createGsonService(LegacyApi::class.java, true)
                                    .fetchUrl(
                                        url
                                    ), object : ApiCallback<String> {
                                    // Failures are only printed; the user sees nothing and no page
                                    // opens.
                                    override fun onError(e: Throwable) {
                                        e?.printStackTrace()
                                    }

                                    override fun onSuccess(t: String) {
                                        // Any parse or navigation exception here is caught and
                                        // dropped without a message.
                                        try {
                                            val jsonObject = JSONObject(t)
                                            var urlZzim = jsonObject.optString("url")
                                            // Tracking parameters are appended to the returned
                                            // URL. If the version cannot be read, ver is left
                                            // empty rather than failing.
                                            urlZzim += "&referrer=subscribe&ver=${((context as? MinovoBaseActivity)?.application as? ApplicationMinovo)?.loadAppVersion() ?: ""}&os=aos"
                                            (context as? MinovoBaseActivity)?.addRecentProduct(
                                                RecentProduct(
                                                    name = vo.info.prodName,
                                                    code = "P:" + vo.productId,
                                                    url = urlZzim,
                                                    imgUrl = vo.info.thumbnail
                                                )
                                            )
                                            (context as? MinovoBaseActivity)?.loadUrlIfValid(null, urlZzim, null)
                                            (context as? MinovoBaseActivity)?.application.apply {
                                                when(this){
                                                    is ApplicationMinovo -> {
                                                        this.trackSelectContent("homemain_subscription", "card_not_model")
                                                    }
                                                }
                                            }
                                        } catch (ie: Exception) {
                                        }

                                    }
                                    
                                }
                            )

                        }
                    }

                }
            }
        }
    }

    /**
     * Sends a request to turn an alert on or off for vo's model. Type "2" reads and flips
     * soldOutNotiYn; every other value reads and flips releaseNotiYn. The current flag decides the
     * direction, so repeated taps toggle the alert each time.
     */
    fun restokingData(vo: SubscriptListData.Item, type: String) {
        val lay_popupClick = context as? MinovoBaseActivity

        // Without an MinovoBaseActivity context, no request is sent and no tracking parameters are
        // read.
        if (lay_popupClick != null) {
            // The request is built off the main thread, inside the holder's lifecycle scope.
            // Nothing happens when the scope is null or the context is not an MinovoBaseActivity.
            this?.scope?.launch(Dispatchers.Default) {
                // The first element of the pair is sent as "t1" and the second as "pd".
                val pair = Utilk.getTrackingParams(lay_popupClick)
                val app = pair.first
                val device = pair.second
                // Example: type "2" with soldOutNotiYn "Y" sends cmd "delete"; with "N" or null it
                // sends "save".
                var cmd = "save"
                if(type.equals("2")){
                    if(vo.soldOutNotiYn.equals("Y")){
                        cmd = "delete"
                    }
                }else{
                    if(vo.releaseNotiYn.equals("Y")){
                        cmd = "delete"
                    }
                }
                val modelno = vo.modelNo
                // The server receives five string fields: t1, pd, modelno, kind and cmd.
                val data = HashMap<String, String>()
                data["t1"] =app
                data["pd"] =device
                data["modelno"] =modelno
                data["kind"] =type
                data["cmd"] =cmd
                RxHelper.subscribeWithCallback(
                    RetrofitProvider.getInstance(context)
                        .createGsonService(MainApi::class.java, true)
                        .setProdAlarm(data),
                    object: ApiCallback<String> {
                        override fun onError(e: Throwable) {
                            e?.printStackTrace()
                        }
                        override fun onSuccess(result: String?) {
                            if (result != null) {
                                try {
                                    // The body is trimmed before parsing. A missing or non-boolean
                                    // "success" field throws and is caught below, so no dialog
                                    // appears.
                                    val jsonObject = JsonParser().parse(result.trim()).asJsonObject
                                    val success = jsonObject.get("success").asBoolean

                                    // The local flag is changed only after the server confirms.
                                    // After a failed request, the item keeps its old value.
                                    if (success) {
                                        val app_popup = AlertDialog.Builder(context)
                                        if(type.equals("2")){
                                            if(vo.soldOutNotiYn!="Y"){
                                                vo.soldOutNotiYn = "Y"
                                            }else{
                                                vo.soldOutNotiYn = "N"
                                            }
                                            // The row is redrawn so its bound flags show the new
                                            // alert state.
                                            myAdapter?.notifyItemChanged(
                                                position
                                            )
                                            // The message is chosen from the flag after the flip:
                                            // a completion notice when it is now "Y", a
                                            // cancellation notice otherwise.
                                            app_popup?.setMessage(if(vo.soldOutNotiYn=="Y") "재입고 알림 신청이 완료되었습니다.\n재입고시 푸시로 알림이 발송됩니다." else "재입고 알림 신청이 취소되었습니다.")
                                        }else{
                                            if(vo.releaseNotiYn!="Y"){
                                                vo.releaseNotiYn = "Y"
                                            }else{
                                                vo.releaseNotiYn = "N"
                                            }
                                            myAdapter?.notifyItemChanged(
                                                position
                                            )
                                            app_popup?.setMessage(if(vo.releaseNotiYn=="Y") "출시 알림 신청이 완료되었습니다.\n출시시 푸시로 알림이 발송됩니다." else "출시 알림 신청이 취소되었습니다.")
                                        }

                                        // The button only closes the dialog; there is nothing to
                                        // undo.
                                        app_popup?.setPositiveButton(
                                            "확인",
                                            DialogInterface.OnClickListener { dialog, which ->
                                            })
                                        app_popup?.show()

                                    } else {
                                        // On failure the row is still redrawn, though the flag is
                                        // unchanged.
                                        myAdapter?.notifyItemChanged(
                                                position
                                        )

                                        val app_popup = AlertDialog.Builder(context)
                                        var message = "알림 신청 및 해제가 정상적으로 완료되지 않았습니다."
                                        // The server's "message" replaces the default text when
                                        // present. A missing field keeps the default, and a JSON
                                        // null throws and is caught below.
                                        jsonObject.get("message")?.let {
                                            message = it.asString
                                        }
                                        app_popup?.setMessage(message)
                                        app_popup?.setPositiveButton(
                                            "확인",
                                            DialogInterface.OnClickListener { dialog, which ->
                                            })
                                        app_popup?.show()
                                    }
                                } catch (e: Exception) {
                                    // Parse errors are only printed, and the user sees no dialog.
                                    e.printStackTrace()
                                }
                            }
                        }
                    }
                )
            }
        }

    }
}
