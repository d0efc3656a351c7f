/*
 * Binds one recently viewed goods row of a RecyclerView and handles its taps: wishlist (zzim)
 * toggle, single-item delete, restock or release alerts, and opening the goods page. onBind stores
 * the item in currentVo and wires click listeners, and onClick dispatches on the tapped view's id,
 * reading whatever currentVo holds at that moment. Login and adult checks run in lifecycle
 * coroutines and then switch to the main thread before touching views or dialogs. Server replies
 * from ZzimManager and RxHelper callbacks change flags inside the item's parsed JSON and then ask
 * the shared adapter to redraw the affected row.
 */
package com.minovo.android.subscription.tab

import android.app.AlertDialog
import android.content.Intent
import android.util.TypedValue
import android.view.View
import androidx.lifecycle.LifecycleCoroutineScope
import androidx.recyclerview.widget.RecyclerView
import minovo.api.MainApi
import app.main.activity.MinovoBaseActivity
import com.minovo.android.AppLog
import com.minovo.android.ApplicationMinovo
import com.minovo.android.R
import com.minovo.android.act.main.LoginActivityTitle
import com.minovo.android.act.main.VipActivity
import com.minovo.android.db.room.database.MinovoDataBase
import com.minovo.android.util.AppUtils
import com.minovo.android.util.Cons
import com.minovo.android.util.Constants2
import com.minovo.android.util.GlideImageLoader
import com.minovo.android.util.Utilk
import com.minovo.android.util.Utils
import com.minovo.android.util.ZzimManager
import com.google.gson.JsonParser
import app.binding.GoodsItemBinding2
import elbelia.dialog.ZzimMinPriceDialog
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import app.network.ApiCallback
import app.network.RetrofitProvider
import app.network.RxHelper
import org.json.JSONObject
import recent.RecentItemVo
import app.entity.RecentProduct

/**
 * The adapter is shared by all holders: selection state, the items list and row redraws all go
 * through it. activity and lifecycleScope may be null, and every async path is then skipped.
 */
class TabMyRecentItemHolder(
    private val activity: MinovoBaseActivity?,
    private val binding: GoodsItemBinding2,
    private val mAdapter: TabMyRecentListAdapter,
    private val lifecycleScope: LifecycleCoroutineScope?,
    private val selectionListener: ((List<RecentItemVo>) -> Unit)? = null,
) : RecyclerView.ViewHolder(binding.root), View.OnClickListener {

    /**
     * Set on each onBind; click handlers and toggleSelection do nothing while it is null.
     */
    var currentVo: RecentItemVo? = null
    /**
     * Flips on each successful alert save or delete; restockingData and the zzim success handler
     * read it together with isZzimToggled to decide whether vo.isZzim is cleared.
     */
    var isNotiToggled = false
    /**
     * Flips on each successful zzim call, e.g. first success leaves isZzim true, second success
     * (with isNotiToggled false) sets it back to false.
     */
    var isZzimToggled = false

    init {
        // Falls back to 360 when there is no activity, so the size below can still be computed.
        val screenWidth = activity?.getCachedScreenWidth() ?: 360
        // Integer arithmetic, e.g. SCREEN_WIDTH 1080 and cached width 360 give 1080 * 110 / 360 =
        // 330; equal widths give exactly 110.
        val thumbnailSize = Constants2.SCREEN_WIDTH * 110 / screenWidth
        binding.ivGoods.layoutParams.width = thumbnailSize
        binding.ivGoods.layoutParams.height = thumbnailSize
        binding.cardViewGoods.layoutParams.width = thumbnailSize
        binding.cardViewGoods.layoutParams.height = thumbnailSize
    }

    /**
     * Used only in checkbox mode; flips the item's own flag and reports the new state with this
     * holder's current layout position.
     */
    fun toggleSelection() {
        val vo = currentVo ?: return
        vo.isChecked = !vo.isChecked
        mAdapter.setItemChecked(vo, layoutPosition, vo.isChecked)
    }

    /**
     * Four branches by view id: zzim button, delete button, an alert branch that acts only for
     * tv_restocking, and a last branch for the image, name and whole-row ids that opens the goods.
     */
    override fun onClick(view: View?) {
        view ?: return
        if (view.id == R.id.btn_zzim) {
            (activity?.application as? ApplicationMinovo)?.trackSelectContent("recent_goods", "card_zzim")
            // The login check runs inside the coroutine because loginGate.isLogin() is called from
            // a coroutine; the UI work then runs on the main thread.
            if (activity != null) lifecycleScope?.launch {
                val isLogin = activity.loginGate.isLogin()
                withContext(Dispatchers.Main) {
                    if (!isLogin) {
                        // Logged-out users pick a social login type in the sheet, and that type is
                        // forwarded to the login screen with Cons.LOGIN_RESULT as request code.
                        activity.showLoginSheet { sns -> activity.startActivityWithAnimation(Intent(activity, LoginActivityTitle::class.java).putExtra("initUrl", Constants2.LOGIN_URL).putExtra("snsType", sns), Cons.LOGIN_RESULT) }
                    } else currentVo?.let { vo ->
                        vo.dbVo.jsonData.zzimYN = if (vo.dbVo.jsonData.zzimYN.equals("Y")) "N" else "Y"
                        // zzimYN is flipped before the request, so the new value decides add or
                        // remove; onError flips it back so the row keeps the server's state.
                        ZzimManager.getInstanceAttached(activity).toggleZzimWithMaker(vo.dbVo.jsonData.zzimYN.equals("Y"), vo.modelNo, vo.plNo, vo.mksp_model_no, object : ZzimManager.ZzimListener { override fun onError() { vo.dbVo.jsonData.zzimYN = if (vo.dbVo.jsonData.zzimYN.equals("Y")) "N" else "Y" }
                            override fun onData(obj: JSONObject) {}
                            override fun onSuccess() {
                                AppLog.debug("zzim onSuccess toggleZzimListData onSuccess $vo")
                                try {
                                    vo.isZzim = true
                                    // Reads the old value before flipping, so the clear below
                                    // happens only on every second success while no alert change
                                    // is pending.
                                    val toggled = isZzimToggled; isZzimToggled = !toggled
                                    if (!isNotiToggled && toggled) vo.isZzim = false
                                    // The minimum price dialog appears only when the call added
                                    // the goods, not when it removed them.
                                    if (vo.dbVo.jsonData.zzimYN.equals("Y")) ZzimMinPriceDialog(activity).show()
                                    // Finds the last adapter row showing the same goods
                                    var position = -1
                                    mAdapter.items.forEachIndexed { index, item -> if (item is RecentItemVo && item.goodsName.equals(vo.goodsName) && item.modelNo.equals(vo.modelNo) && item.mksp_model_no.equals(vo.mksp_model_no) && item.plNo.equals(vo.plNo)) position = index }
                                    // Only that one index is redrawn, even when earlier rows match
                                    // the same four fields.
                                    if (position > -1) { AppLog.debug("[datac] $vo, $position"); mAdapter.notifyItemChanged(position) }
                                } catch (e: Exception) { e.printStackTrace() }
                            }
                        })
                    }
                }
            }
        } else if (view.id == R.id.layout_delete) {
            // Deletion needs an activity for the confirmation dialog; Cancel does nothing and OK
            // hands the current item to confirmDelete.
            activity?.let { act ->
                (act.application as? ApplicationMinovo)?.trackSelectContent("recent_goods", "edit_list_del")
                val dialog = AlertDialog.Builder(activity)
                dialog.setMessage("선택한 상품을 삭제하시겠습니까?")
                    .setNegativeButton("취소") { _, _ -> }
                    .setPositiveButton("확인") { _, _ -> currentVo?.let { confirmDelete(it) } }
                    .show()
            }
        } else if (view.id != R.id.iv_goods && view.id != R.id.tv_goods_name && view.id != R.id.layout_item) {
            // Other ids that reach this branch fall through with no action.
            if (view.id == R.id.tv_restocking) {
                activity?.let { act ->
                    currentVo?.let { vo ->
                        lifecycleScope?.launch(Dispatchers.IO) {
                            // Runs on the IO dispatcher, then returns to the main thread for
                            // dialogs and analytics.
                            val isLoggedIn = act.loginGate.isLogin()
                            withContext(Dispatchers.Main) {
                                // Sold-out goods get a restock alert (kind "2"), all others a
                                // release alert (kind "3").
                                val isSoldOut = vo.dbVo.jsonData.soldYN.equals("Y")
                                // Logged-out users are asked to log in first, with wording chosen
                                // by the sold-out state; no alert request is sent.
                                if (!isLoggedIn) {
                                    val message = if (isSoldOut) "재입고 알림을 설정하시려면 로그인이 필요합니다.\n로그인 하시겠습니까?" else "출시 알림을 설정하시려면 로그인이 필요합니다.\n로그인 하시겠습니까?"
                                    AlertDialog.Builder(act)
                                        .setMessage(message).setCancelable(true)
                                        .setPositiveButton("확인") { _, _ -> act.startActivityWithAnimation(Intent(act, LoginActivityTitle::class.java).putExtra("initUrl", Constants2.LOGIN_URL), Cons.LOGIN_RESULT) }
                                        .setNegativeButton("취소") { _, _ -> }
                                        .show()
                                } else if (isSoldOut) {
                                    restockingData(vo, "2")
                                    // The alert flag is still the old value here because
                                    // restockingData changes it only after the server replies, so
                                    // "Y" means this tap cancels the alert.
                                    if (vo.dbVo.jsonData.soldnoti_yn.equals("Y")) (act.application as? ApplicationMinovo)?.trackSelectContent("recent_goods", "card_noti_restock_cancel")
                                    else (act.application as? ApplicationMinovo)?.trackSelectContent("recent_goods", "card_noti_restock")
                                } else {
                                    restockingData(vo, "3")
                                    // Same rule as above for the release alert flag.
                                    if (vo.dbVo.jsonData.openexpectnoti_yn.equals("Y")) (act.application as? ApplicationMinovo)?.trackSelectContent("recent_goods", "card_noti_release_cancel")
                                    else (act.application as? ApplicationMinovo)?.trackSelectContent("recent_goods", "card_noti_release")
                                }
                            }
                        }
                    }
                }
            }
        } else {
            currentVo?.let { vo ->
                if (AppUtils.hasValue(vo.modelNo)) {
                    // Goods with a model number open their model page with request code 602; goods
                    // without one go to the shop link below.
                    activity?.startActivityWithAnimation(Intent(activity, VipActivity::class.java).putExtra("url", Constants2.VIP_URL + "?modelno=" + vo.modelNo).addFlags(Constants2.INTENT_FLAGS), 602)
                    (activity?.application as? ApplicationMinovo)?.trackSelectContent("recent_goods", "card_model")
                } else {
                    (activity?.application as? ApplicationMinovo)?.trackSelectContent("recent_goods", "card_not_model")
                    // With no mksp_model_no the shop link is fetched from the server using plNo
                    // without its "P:" prefix, plus app version and device type.
                    if (vo.mksp_model_no.length == 0) RxHelper.subscribeWithCallback(
                        RetrofitProvider.getInstance(activity).createGsonService(MainApi::class.java, false).fetchUrl(Constants2.PLNO_INFO_URL + vo.plNo.replace("P:", "") + "&ver=" + (activity?.application as? ApplicationMinovo)?.loadAppVersion() + "&device=aos"),
                        object : ApiCallback<String?> { override fun onError(throwable: Throwable) {}
                            override fun onSuccess(result: String?) {
                                // Nothing happens if the reply is null or the activity is
                                // finishing; a JSON parse error is only printed.
                                if (result != null) try { activity?.let { act -> if (!act.isFinishing) {
                                    val json = JSONObject(result)
                                    // The recent-product entry and the page load both use the
                                    // normalized "url" field of the reply.
                                    act.addRecentProduct(RecentProduct(name = vo.goodsName, code = "P:${vo.plNo}", imgUrl = vo.imageUrl, url = AppUtils.normalizeUrl(json.optString("url"))))
                                    Utils.clickout(activity, AppUtils.getJsonString(json, "pl_no"), AppUtils.getJsonString(json, "shop_code"), "", AppUtils.getJsonString(json, "ca_code"))
                                    act.loadUrlIfValid(null, AppUtils.normalizeUrl(json.optString("url")), null)
                                } } } catch (e: Exception) { e.printStackTrace() }
                            }
                        }
                    ) else {
                        // With an mksp_model_no the stored url1 is used directly and no request is
                        // made, and the recent entry is keyed as "M:" plus the model number.
                        activity?.addRecentProduct(RecentProduct(name = vo.goodsName, code = "M:${vo.modelNo}", imgUrl = vo.imageUrl, url = vo.dbVo.jsonData.url1))
                        activity?.loadUrlIfValid(null, vo.dbVo.jsonData.url1, null)
                    }
                }
            }
        }
    }

    /**
     * Holders are recycled, so every visibility, text size, drawable and listener is set again on
     * each bind instead of relying on defaults.
     */
    fun onBind(vo: RecentItemVo, showCheckbox: Boolean) {
        currentVo = vo
        binding.tvGoodsName.text = AppUtils.fromHtml(vo.goodsName)
        // Must run before any jsonData field is read below.
        vo.dbVo.parseJson()
        binding.tvShopname.visibility = View.GONE
        // The shop name shows only for goods with no model number and a non-empty shop name.
        if (!AppUtils.hasValue(vo.dbVo.jsonData.modelno) && vo.dbVo.jsonData.strShopnm.isNotEmpty()) { binding.tvShopname.text = vo.dbVo.jsonData.strShopnm; binding.tvShopname.visibility = View.VISIBLE }
        binding.tvRestocking.visibility = View.GONE
        binding.minPrice.text = vo.priceText
        binding.won.visibility = View.VISIBLE
        binding.llRecentItemPrice.visibility = View.VISIBLE
        // Resets the size that the sold-out or release branches may have shrunk to 14 on a
        // previous bind.
        binding.minPrice.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 16.0f)
        // Alert labels appear only when mksp_model_no is empty; sold-out wins over upcoming
        // release when both flags are "Y".
        if (vo.dbVo.jsonData.mksp_model_no.isEmpty()) {
            if (vo.dbVo.jsonData.soldYN == "Y") {
                binding.minPrice.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14.0f)
                if (vo.dbVo.jsonData.soldnoti_yn == "Y") { binding.tvRestocking.text = "재입고 알림 완료"; binding.tvRestocking.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_noti_check, 0, 0, 0) }
                else { binding.tvRestocking.text = "재입고 알림"; binding.tvRestocking.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0) }
                binding.won.visibility = View.GONE; binding.tvRestocking.visibility = View.VISIBLE
            } else if (vo.dbVo.jsonData.openexpectYN == "Y") {
                binding.minPrice.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14.0f)
                binding.minPrice.text = vo.priceText
                if (vo.dbVo.jsonData.openexpectnoti_yn == "Y") { binding.tvRestocking.text = "출시 알림 완료"; binding.tvRestocking.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_noti_check, 0, 0, 0) }
                else { binding.tvRestocking.text = "출시 알림"; binding.tvRestocking.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0) }
                binding.won.visibility = View.GONE; binding.tvRestocking.visibility = View.VISIBLE
            }
        }
        binding.tvRestocking.setOnClickListener(this)
        // Overrides the won visibility set above: the currency sign shows only when the price text
        // is numeric.
        if (!AppUtils.isNumeric(vo.priceText)) { binding.won.visibility = View.GONE } else { binding.won.visibility = View.VISIBLE }
        if (vo.isChecked) { binding.checkItem.setBackgroundResource(R.drawable.btn_check_on) } else { binding.checkItem.setBackgroundResource(R.drawable.btn_check_off) }
        binding.ivRecentitemSubscript.setOnClickListener(this)
        binding.llBtnDelete.setOnClickListener(this)
        if (vo.dbVo.jsonData.zzimYN.equals("Y")) binding.ivRecentitemSubscript.setImageResource(R.drawable.ic_zzim_on) else binding.ivRecentitemSubscript.setImageResource(R.drawable.ic_zzim_off)
        // Checkbox mode hides the zzim icon and makes both the checkbox and the image toggle
        // selection; normal mode sends image and name taps to onClick.
        if (showCheckbox) {
            binding.checkItem.isEnabled = true; binding.checkItem.visibility = View.VISIBLE; binding.llBtnDelete.visibility = View.VISIBLE; binding.ivRecentitemSubscript.visibility = View.GONE
            binding.checkItem.setOnClickListener { view ->
                toggleSelection()
                (activity?.application as? ApplicationMinovo)?.trackSelectContent("recent_goods", "chk_goods")
            }
            binding.ivGoods.setOnClickListener { view ->
                toggleSelection(); (activity?.application as? ApplicationMinovo)?.trackSelectContent("recent_goods", "chk_goods")
            }
        } else { binding.checkItem.isEnabled = false; binding.checkItem.visibility = View.GONE; binding.llBtnDelete.visibility = View.GONE; binding.ivRecentitemSubscript.visibility = View.VISIBLE; binding.ivGoods.setOnClickListener(this); binding.tvGoodsName.setOnClickListener(this) }
        binding.llItemclicklayer.setOnClickListener(this)
        // The selected state follows monthMinPriceYN, so the layout can style items marked "Y".
        binding.setSelected(vo.dbVo.jsonData.monthMinPriceYN == "Y")
        // The adult check is async, so the image loads only after it returns; with no activity or
        // scope no image is loaded.
        if (activity != null) lifecycleScope?.launch {
            val isAdult = activity.loginGate.isAdult()
            withContext(Dispatchers.Main) {
                // Adult-only goods show a placeholder unless the user is verified as an adult
                if (!vo.isAdult || isAdult) GlideImageLoader.loadPlaceholder(activity, vo.imageUrl, binding.ivGoods, R.drawable.img_no_image)
                else GlideImageLoader.loadResourceId(activity, R.drawable.img_adult, binding.ivGoods)
            }
        }
    }

    /**
     * Deletes the stored row by its code on the IO dispatcher, then reports the single item to
     * selectionListener on the main thread.
     */
    private fun confirmDelete(vo: RecentItemVo) { lifecycleScope?.launch(Dispatchers.IO) { MinovoDataBase.getDatabase(activity!!).downloadDao.deleteByCode(vo.dbVo.code); withContext(Dispatchers.Main) { selectionListener?.invoke(listOf(vo)) } } }

    private fun restockingData(vo: RecentItemVo, type: String) {
        activity?.let { act -> lifecycleScope?.launch(Dispatchers.IO) {
            // Login values come from Utilk and are sent as t1 and pd.
            val (t1, pd) = Utilk.loadLoginPair(act.loginGate, act.applicationContext)
            // && binds tighter than ||, so the request deletes when the alert of the given kind is
            // already "Y" and saves otherwise.
            val cmd = if (type == "2" && vo.dbVo.jsonData.soldnoti_yn == "Y" || type != "2" && vo.dbVo.jsonData.openexpectnoti_yn == "Y") "delete" else "save"
            val params = hashMapOf("t1" to t1, "pd" to pd, "modelno" to vo.dbVo.jsonData.modelno, "kind" to type, "cmd" to cmd)
            RxHelper.subscribeWithCallback(RetrofitProvider.getInstance(activity).createGsonService(MainApi::class.java, true).setProdAlarm(params), object : ApiCallback<String?> { override fun onError(throwable: Throwable) { throwable.printStackTrace() }
                override fun onSuccess(result: String?) { if (result != null) try { val json = JsonParser.parseString(result.trim()).asJsonObject
                    // On success the matching alert flag is flipped and the row is redrawn;
                    // turning an alert on also marks the goods as zzim.
                    if (json.get("success").asBoolean) { val builder = AlertDialog.Builder(activity); if (type == "2") {
                        vo.dbVo.jsonData.soldnoti_yn = if (vo.dbVo.jsonData.soldnoti_yn.equals("Y")) "N" else "Y"; mAdapter.notifyItemChanged(layoutPosition)
                        builder.setMessage(if (vo.dbVo.jsonData.soldnoti_yn.equals("Y")) { vo.dbVo.jsonData.zzimYN = "Y"; vo.isZzim = true; "재입고 알림 신청이 완료되었습니다.\n재입고시 푸시로 알림이 발송됩니다." } else "재입고 알림 신청이 취소되었습니다.")
                    } else { vo.dbVo.jsonData.openexpectnoti_yn = if (vo.dbVo.jsonData.openexpectnoti_yn.equals("Y")) "N" else "Y"; mAdapter.notifyItemChanged(layoutPosition)
                        // Then isNotiToggled flips, and on every second flip vo.isZzim is cleared
                        // unless a zzim toggle is pending; any reply shows an OK-only dialog.
                        builder.setMessage(if (vo.dbVo.jsonData.openexpectnoti_yn.equals("Y")) { vo.dbVo.jsonData.zzimYN = "Y"; vo.isZzim = true; "출시 알림 신청이 완료되었습니다.\n판매가 시작되면 푸시로 알림이 발송됩니다." } else "출시 알림 신청이 취소되었습니다.")
                    }; val toggled = isNotiToggled; isNotiToggled = !toggled; if (toggled && !isZzimToggled) vo.isZzim = false; builder.setPositiveButton("확인") { _, _ -> }.show()
                    } else { mAdapter.notifyItemChanged(layoutPosition)
                        val builder = AlertDialog.Builder(activity)
                        // Shows the server's message when present, otherwise a fixed fallback
                        // text.
                        builder.setMessage(if (json.get("message") != null) json.get("message").asString else "알림 신청 및 해제가 정상적으로 완료되지 않았습니다.").setPositiveButton("확인") { _, _ -> }.show()
                    } } catch (e: Exception) { e.printStackTrace() }
                } }) } }
    }
}
