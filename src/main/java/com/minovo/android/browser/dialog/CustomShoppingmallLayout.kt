/*
 * Shows a centred, non-dimming dialog over a MinovoBaseActivity that lists shopping malls from
 * SiteDefineRegistry in a four-column grid. The malls are split across two radio tabs: malls
 * without a stored shop login and malls with one. loadShoppingMallData sorts the registry's
 * visible sites off the main thread, fills unconnectedList and connectedList, labels both tabs and
 * first shows the unconnected malls; tab changes refill the shared items list from one list or the
 * other. Taps on the dialog's buttons and on adapter items all arrive in onClick, which opens a
 * HighlightTextDialog kept in confirmDialog before navigating. Every path that starts another
 * activity also finishes the browser activity.
 */
package com.minovo.android.browser.dialog

import android.app.AlertDialog
import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.style.AbsoluteSizeSpan
import android.text.style.ForegroundColorSpan
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.WindowManager
import android.widget.RadioButton
import android.widget.RadioGroup
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import app.main.activity.MinovoBaseActivity
import app.binding.ShoppingMallDialogBinding
import com.minovo.android.R
import com.minovo.android.act.main.LoginActivityTitle
import com.minovo.android.browser.MinovoBrowserActivity
import com.minovo.android.browser.MinovoBrowserLoginActivity
import com.minovo.android.util.AppUtils
import com.minovo.android.util.Utilk
import com.minovo.android.views.LinearLayoutManagerWrapper
import com.minovo.android.views.WrapContentGridLayoutManager
import com.minovo.android.vo.EclubVo
import com.minovo.android.vo.ShoppingMallLinkNoneItemVo
import com.minovo.android.vo.ShoppingMallNoneItemVo
import io.reactivex.Observable
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import app.dialog.DialogContent
import app.dialog.GridBottomSpacingItemDecoration
import app.dialog.HighlightTextDialog
import sitelogin.SiteDefine
import sitelogin.SiteDefineRegistry

/**
 * Implements View.OnClickListener so that both its own buttons and the adapter's item views can
 * route their clicks into onClick.
 */
class CustomShoppingmallLayout(context: Context) : Dialog(context), View.OnClickListener {

    lateinit var binding: ShoppingMallDialogBinding
    /**
     * Set from the constructor's context, so the dialog must be created with a MinovoBaseActivity;
     * any other Context makes the cast in init throw.
     */
    var activity: MinovoBaseActivity

    init {
        this.activity = context as MinovoBaseActivity
        // The background is made transparent so only the inflated layout is visible.
        window?.setBackgroundDrawableResource(R.color.transparent)
        window?.attributes.also {
            if (it != null) {
                it.gravity = Gravity.CENTER
                window?.attributes = it
            }
            // Without FLAG_DIM_BEHIND the activity behind is not darkened. FLAG_NOT_TOUCH_MODAL
            // lets touches outside the window's bounds reach the windows behind it.
            window?.clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)
            window?.setFlags(
                WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL,
                WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL,
            )
        }
        setCanceledOnTouchOutside(true)
    }

    /**
     * Backing list handed to the adapter and to the grid item decoration. It holds SiteDefine
     * entries or a single placeholder item, and is cleared and refilled on every tab switch.
     */
    var items = ArrayList<Any>()
    lateinit var adapter: ShoppingMallAdapter
    var itemDecoration: GridBottomSpacingItemDecoration? = null
    /**
     * Filled once by loadShoppingMallData on the main thread. Each load appends to these lists
     * rather than replacing their contents.
     */
    var connectedList = ArrayList<SiteDefine>()
    var unconnectedList = ArrayList<SiteDefine>()
    /**
     * Kept so the grid can be restored after the empty-list placeholder has swapped in a linear
     * layout manager.
     */
    var gridLayoutManager: WrapContentGridLayoutManager? = null
    /**
     * Holds the most recently created confirmation popup, so the close button, dismiss() and the
     * popup listeners can close it.
     */
    var confirmDialog: AlertDialog? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Inflated with no parent and then set as the content view. initViews must run after this
        // line because it reads the lateinit binding.
        binding =
            DataBindingUtil.inflate<ShoppingMallDialogBinding>(
                LayoutInflater.from(this.activity),
                R.layout.shopping_mall_dialog,
                null,
                false,
            )

        setCancelable(true)
        setContentView(binding.root)
        initViews()
    }

    fun initViews() {
        binding.shoppingMallDialogBanner.setOnClickListener(this)
        // Clicking the outer layout closes the whole dialog.
        binding.shoppingMallDialogMainLayout.setOnClickListener(::onBackClick)
        binding.shoppingMallDialogCloseBtn.setOnClickListener(this)
        binding.shoppingMallDialogSettingBtn.setOnClickListener(this)
        // The adapter receives this dialog as its click listener. That is how item-layout and
        // manager_point_text clicks reach onClick even though initViews does not wire them.
        adapter = ShoppingMallAdapter(this.activity, this)
        gridLayoutManager = WrapContentGridLayoutManager(this.activity, 4)
        // Every position takes one of the four spans, so each row holds four malls.
        gridLayoutManager?.spanSizeLookup =
            object : GridLayoutManager.SpanSizeLookup() {
                override fun getSpanSize(position: Int): Int {
                    return 1
                }
            }
        binding.shoppingMallDialogDialogRecycerview.layoutManager = gridLayoutManager
        binding.shoppingMallDialogDialogRecycerview.adapter = adapter
        // Loading starts before the tab listener is attached, so the initial tab labels and list
        // come from the load rather than from onTabCheckedChanged.
        loadShoppingMallData()
        binding.shoppingMallDialogSwitch.setOnCheckedChangeListener { group, checkedId
            ->
            onTabCheckedChanged(group, checkedId)
        }
    }

    private fun onBackClick(view: View) {
        dismiss()
    }

    override fun onClick(v: View?) {
        v?.let {
            when (v.id) {
                // Logs the click, closes any open popup, then calls showPanel(1, false) on the
                // browser activity. This dialog itself is not dismissed here.
                R.id.shopping_mall_dialog_close_btn -> {
                    (activity as? MinovoBrowserActivity)?.sendClickLog("mall_connect_close", "")
                    this.confirmDialog.also {
                        if (it?.isShowing == true) {
                            it.dismiss()
                        }
                    }
                    (activity as? MinovoBrowserActivity)?.showPanel(1, false)
                }
                // These three views share one flow: log which view was tapped, then confirm before
                // leaving for the shopping-manager tab of the eclub screen.
                R.id.shopping_mall_dialog_banner,
                R.id.shopping_mall_dialog_setting_btn,
                R.id.manager_point_text,
                -> {
                    if (v.id == R.id.shopping_mall_dialog_setting_btn) {
                        (activity as? MinovoBrowserActivity)?.sendClickLog("connect_shop_setup", "")
                    }
                    if (v.id == R.id.shopping_mall_dialog_banner) {
                        (activity as? MinovoBrowserActivity)?.sendClickLog("connect_managerpoint_banner", "")
                    }
                    if (v.id == R.id.manager_point_text) {
                        (activity as? MinovoBrowserActivity)?.sendClickLog("connect_managerpoint_text", "")
                    }

                    val content = DialogContent().apply {
                        dialog_content = "쇼핑몰 연결 관리 페이지로 이동합니다 \n이동을 위해 앱 브라우저를 종료합니다."
                        confirm_text = "확인"
                        cancel_text = "취소"
                    }

                    confirmDialog = HighlightTextDialog(content, { v1 ->

                        v1?.let {
                            when (v1.id) {
                                // Opens the eclub screen on the shopping-manager tab. It then
                                // finishes the browser activity, but only when the host is a
                                // MinovoBrowserActivity.
                                R.id.popup_confirm_btn -> {
                                    val intent = AppUtils.getEclubIntent(activity)
                                    intent.putExtra("tabname", EclubVo.EclubTab.ECLUB_TYPE_SHOPPINGMANAGER)
                                    activity.startActivityWithAnimation(intent, -1)
                                    (activity as? MinovoBrowserActivity)?.finish()
                                }
                                R.id.popup_cancel_btn -> {
                                    confirmDialog?.dismiss()
                                }
                            }
                        }
                    }, activity)

                    this.confirmDialog.also {
                        if (it?.isShowing == true) {
                            it.dismiss()
                        }
                    }
                    confirmDialog?.show()
                }
                R.id.shopping_mall_dialog_item_layout -> {
                    // The tapped item view carries its SiteDefine as its tag. A missing tag or a
                    // tag of another type ends the click without doing anything.
                    val item = it.tag as? SiteDefine ?: return@let
                    // A non-null loginData is only set by loadShoppingMallData for malls with a
                    // stored id and password, so this branch handles connected malls.
                    if (item.loginData != null) {
                        (activity as? MinovoBrowserActivity)?.sendClickLog("connect_shop", item.shopCode)
                        val content = DialogContent().apply {
                            dialog_content = "선택한 쇼핑몰로 이동합니다."
                            confirm_text = "확인"
                            cancel_text = "취소"
                        }
                        confirmDialog = HighlightTextDialog(
                            content,
                            { v1 -> onConnectConfirmClick(item, v1) },
                            activity,
                        )
                        this.confirmDialog.also {
                            if (it?.isShowing == true) {
                                it.dismiss()
                            }
                        }
                        confirmDialog!!.show()
                    } else {
                        (activity as? MinovoBrowserActivity)?.run {
                            sendClickLog("connect_shop_login", item.shopCode)
                            Utilk.checkCertificationLogic(this@CustomShoppingmallLayout.activity.loginGate, this) { result ->
                                onLoginCheckResult(this, item, result)
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Confirming closes the popup, calls showPanel(1, false) and loads the mall's mainUrl in the
     * existing browser, without starting a new activity. Cancelling only closes the popup.
     */
    private fun onConnectConfirmClick(item: SiteDefine, v: View?) {
        v?.let {
            when (v.id) {
                R.id.popup_confirm_btn -> {
                    this.confirmDialog.also {
                        if (it?.isShowing == true) {
                            it.dismiss()
                        }
                    }
                    (activity as? MinovoBrowserActivity)?.showPanel(1, false)
                    (activity as? MinovoBrowserActivity)?.reloadWithUrl(item.mainUrl)
                }
                R.id.popup_cancel_btn -> {
                    this.confirmDialog.also {
                        if (it?.isShowing == true) {
                            it.dismiss()
                        }
                    }
                }
            }
        }
    }

    /**
     * The selected tab is styled with setConnectableCountText and the other tab with
     * setConnectedCountText. The two helpers therefore mark selection, not which list a tab shows.
     */
    private fun onTabCheckedChanged(group: RadioGroup?, checkedId: Int) {
        if (group?.id == R.id.shopping_mall_dialog_switch) {
            if (checkedId == R.id.connectable_shopping_mall) {
                (activity as? MinovoBrowserActivity)?.sendClickLog("mall_connect_list", "")
                // Only the selected tab's label is rebuilt here. The other tab keeps its current
                // text, and only its spans are reapplied.
                binding.connectableShoppingMall.text = "연결가능 ${unconnectedList.size}"
                setConnectableCountText(binding.connectableShoppingMall.text.toString(), binding.connectableShoppingMall, unconnectedList.size.toString())
                setConnectedCountText(binding.connectedShoppingMall.text.toString(), binding.connectedShoppingMall, connectedList.size.toString())
                refreshConnectableItems()
            } else if (checkedId == R.id.connected_shopping_mall) {
                (activity as? MinovoBrowserActivity)?.sendClickLog("mall_connected_list", "")
                binding.connectedShoppingMall.text = "연결중 ${connectedList.size}"
                setConnectableCountText(binding.connectedShoppingMall.text.toString(), binding.connectedShoppingMall, connectedList.size.toString())
                setConnectedCountText(binding.connectableShoppingMall.text.toString(), binding.connectableShoppingMall, unconnectedList.size.toString())
                refreshConnectedItems()
            }
        }
    }

    // Colours the whole label and enlarges the trailing count.
    fun setConnectableCountText(stringData: String, textView: RadioButton?, endStringData: String) {
        val spannableString = SpannableString(stringData)
        var startIndex = stringData.indexOf(endStringData)
        var endIndex = startIndex + endStringData.length
        if (startIndex == -1) startIndex += endStringData.length
        // Resolved from a dimension resource, so the size is given in pixels for AbsoluteSizeSpan.
        val textSizeFifteen = activity.resources.getDimensionPixelSize(R.dimen.text_size_15)
        spannableString.setSpan(
            ForegroundColorSpan(activity.getColor(R.color.shopping_mall_tab_text)),
            0,
            endIndex,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE,
        )
        spannableString.setSpan(
            AbsoluteSizeSpan(textSizeFifteen),
            startIndex,
            endIndex,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE,
        )
        textView?.text = spannableString
    }

    // Colours and enlarges only the trailing count of the label.
    fun setConnectedCountText(stringData: String, textView: RadioButton?, endStringData: String) {
        val spannableString = SpannableString(stringData)
        var startIndex = stringData.indexOf(endStringData)
        var endIndex = startIndex + endStringData.length
        if (startIndex == -1) startIndex += endStringData.length
        val textSizeFifteen = activity.resources.getDimensionPixelSize(R.dimen.text_size_15)
        spannableString.setSpan(
            ForegroundColorSpan(activity.getColor(R.color.shopping_mall_count_text)),
            startIndex,
            endIndex,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE,
        )
        spannableString.setSpan(
            AbsoluteSizeSpan(textSizeFifteen),
            startIndex,
            endIndex,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE,
        )
        textView?.text = spannableString
    }

    /**
     * A true result leads to a popup that opens the shop login screen. A false result asks the
     * user to verify their identity first. Any exception thrown while building either dialog is
     * printed and swallowed.
     */
    private fun onLoginCheckResult(browser: MinovoBrowserActivity, item: SiteDefine, result: Boolean) {
        try {
            if (result) {
                val content = DialogContent().apply {
                    dialog_content = "선택한 쇼핑몰 연결 페이지로 이동합니다.\n이동을 위해 앱 브라우저를 종료합니다."
                    confirm_text = "확인"
                    cancel_text = "취소"
                }
                // Any previous popup is closed before confirmDialog is replaced, so the old
                // reference is not lost while it is still on screen.
                this.confirmDialog.also {
                    if (it?.isShowing == true) {
                        it.dismiss()
                    }
                }
                confirmDialog = HighlightTextDialog(content, ConnectPopupClickListener(item, browser, this), browser)
                confirmDialog?.show()
            } else {
                // Built on the hosting activity and not stored in confirmDialog, so dismiss() and
                // the close button do not close this prompt.
                AlertDialog.Builder(this.activity).run {
                    setTitle("")
                    setMessage("본인인증 후 쇼핑몰 연결이 가능합니다.\n본인인증 하시겠습니까?")
                    setNegativeButton("취소", null)
                    setPositiveButton("확인") { di, i -> onPositiveButtonClick(browser, di, i) }
                    setCancelable(true)
                    create()
                    show()
                }
            }
        } catch (exception: Exception) {
            exception.printStackTrace()
        }
    }

    /**
     * A nested, non-inner class, so it holds the outer dialog explicitly to reach its
     * confirmDialog. Confirm starts the browser login screen with the mall's shop code and
     * finishes the browser; cancel closes the popup.
     */
    private class ConnectPopupClickListener(
        private val item: SiteDefine,
        private val browser: MinovoBrowserActivity,
        private val dialog: CustomShoppingmallLayout,
    ) : View.OnClickListener {
        override fun onClick(v: View?) {
            v?.let {
                when (v.id) {
                    R.id.popup_confirm_btn -> {
                        browser.startActivityWithAnimation(
                            Intent(browser, MinovoBrowserLoginActivity::class.java).putExtra("shopcode", item.shopCode),
                            -1,
                        )
                        browser.finish()
                    }
                    R.id.popup_cancel_btn -> {
                        dialog.confirmDialog.also {
                            if (it?.isShowing == true) {
                                it.dismiss()
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * The dialog and button index are unused. It only requests the verification URL and hands it
     * to openLoginPage.
     */
    private fun onPositiveButtonClick(browser: MinovoBrowserActivity, dialog: DialogInterface, index: Int) {
        Utilk.requestVerifyUrl(browser) { memberUrl -> openLoginPage(browser, memberUrl) }
    }

    /**
     * The URL arrives in a callback, so the activity may already be finishing or destroyed by
     * then; in that case, or when the URL is empty, nothing happens. Otherwise LoginActivityTitle
     * opens at that URL and the browser finishes.
     */
    fun openLoginPage(browser: MinovoBrowserActivity, memberUrl: String) {
        if (!browser.isFinishing && !browser.isDestroyed) {
            if (memberUrl.isNotEmpty()) {
                val i = Intent(this.activity, LoginActivityTitle::class.java)
                i.putExtra("initUrl", memberUrl)
                browser.startActivityWithAnimation(i, -1)
                browser.finish()
            }
        }
    }

    /**
     * Once the activity is destroyed, neither the popup nor this dialog is dismissed.
     */
    override fun dismiss() {
        // This runs unless the activity is already destroyed. The confirm
        // dialog is closed first so it does not stay on screen after this dialog.
        if (!this.activity.isDestroyed) {
            if (confirmDialog?.isShowing == true) {
                confirmDialog?.dismiss()
            }
            super.dismiss()
        }
    }

    /**
     * Avoids showing a window over an activity that is finishing or already destroyed.
     */
    override fun show() {
        // Shows only while the activity is neither finishing nor destroyed.
        if ((!this.activity.isFinishing) && (!this.activity.isDestroyed)) {
            super.show()
        }
    }

    /**
     * Runs on the activity's lifecycle scope. The work is cancelled with the activity, and when
     * the registry has no sites the lists and tab labels stay untouched.
     */
    fun loadShoppingMallData() {
        if (SiteDefineRegistry.instance.sites != null) {
            this.activity.lifecycleScope.launch(Dispatchers.Default) {
                // Keeps only sites that pass isVisible. blockingGet waits for the filtered list on
                // the Default dispatcher thread.
                val tmp = Observable.fromIterable(SiteDefineRegistry.instance.sites)
                    .filter(::isVisible)
                    .toList()

                val siteDefine = ArrayList<SiteDefine>()
                if (tmp != null) {
                    siteDefine.addAll(tmp.blockingGet())
                }

                val unconnected = ArrayList<SiteDefine>()
                val connected = ArrayList<SiteDefine>()
                // The shop-login lookups run on the IO dispatcher. The SiteDefine objects are the
                // registry's own instances, so the loginFlag, loginData and setting values written
                // here stay on them.
                withContext(Dispatchers.IO) {
                    // Sorts the malls by whether a stored shop login exists.
                    val isNotLoggedIn = !activity.loginGate.isLogin()
                    // With no app login, every visible mall counts as unconnected and none is
                    // looked up.
                    if (isNotLoggedIn) {
                        siteDefine.forEach { item ->
                            item.loginFlag = false
                            unconnected.add(item)
                        }
                    } else {
                        siteDefine.forEach { item ->
                            val shopUser = activity.userManager.getShopLoginDataNoDecrypt(item.title)
                            if (shopUser == null || shopUser.idStr.isNullOrEmpty() || shopUser.pwdStr.isNullOrEmpty()) {
                                item.loginFlag = false
                                unconnected.add(item)
                                item.setting = null
                            } else {
                                item.loginFlag = true
                                item.loginData = shopUser
                                item.setting = Utilk.getShopSetting(activity, item)
                                connected.add(item)
                            }
                        }
                    }
                }
                withContext(Dispatchers.Main) {
                    unconnectedList.addAll(unconnected)
                    connectedList.addAll(connected)
                    // The first tab shown lists the unconnected malls.
                    items.addAll(unconnectedList)
                    binding.connectableShoppingMall.text = "연결 가능 ${unconnectedList.size}"
                    binding.connectedShoppingMall.text = "연결 중 ${connectedList.size}"

                    setConnectableCountText(binding.connectableShoppingMall.text.toString(), binding.connectableShoppingMall, unconnectedList.size.toString())
                    setConnectedCountText(binding.connectedShoppingMall.text.toString(), binding.connectedShoppingMall, connectedList.size.toString())
                    // Created once, with the shared items list. The refresh methods remove it and
                    // add it back as the layout changes.
                    itemDecoration = GridBottomSpacingItemDecoration(activity, this@CustomShoppingmallLayout.items)
                    itemDecoration?.let { binding.shoppingMallDialogDialogRecycerview.addItemDecoration(it) }
                    this@CustomShoppingmallLayout.adapter.updateItems(this@CustomShoppingmallLayout.items)
                    // When there are no unconnected malls, the placeholder layout is shown at once
                    // instead of an empty grid.
                    if (unconnectedList.isEmpty()) refreshConnectableItems()
                }
            }
        }
    }

    /**
     * Removes every decoration by repeatedly taking index 0 until none remain. The stored
     * decoration is added back only for the grid, so the single placeholder row gets no grid
     * spacing.
     */
    fun refreshConnectableItems() {
        items.clear()
        while (binding.shoppingMallDialogDialogRecycerview.itemDecorationCount > 0) {
            binding.shoppingMallDialogDialogRecycerview.removeItemDecorationAt(0)
        }
        if (unconnectedList.isNotEmpty()) {
            items.addAll(unconnectedList)
            itemDecoration?.let { binding.shoppingMallDialogDialogRecycerview.addItemDecoration(it) }
            binding.shoppingMallDialogDialogRecycerview.layoutManager = gridLayoutManager
            adapter.updateItems(items)
        } else {
            // With no malls to show, a vertical linear layout holds the one ShoppingMallNoneItemVo
            // placeholder instead of the four-column grid.
            binding.shoppingMallDialogDialogRecycerview.layoutManager =
                LinearLayoutManagerWrapper(activity, LinearLayoutManager.VERTICAL, false)
            items.add(ShoppingMallNoneItemVo(0))
            adapter.updateItems(items)
        }
    }

    /**
     * Mirrors refreshConnectableItems for connectedList, but shows a ShoppingMallLinkNoneItemVo
     * placeholder when the list is empty.
     */
    fun refreshConnectedItems() {
        items.clear()
        while (binding.shoppingMallDialogDialogRecycerview.itemDecorationCount > 0) {
            binding.shoppingMallDialogDialogRecycerview.removeItemDecorationAt(0)
        }
        if (connectedList.size != 0) {
            items.addAll(connectedList)
            itemDecoration?.let { binding.shoppingMallDialogDialogRecycerview.addItemDecoration(it) }
            binding.shoppingMallDialogDialogRecycerview.layoutManager = gridLayoutManager
            adapter.updateItems(items)
        } else {
            binding.shoppingMallDialogDialogRecycerview.layoutManager =
                LinearLayoutManagerWrapper(activity, LinearLayoutManager.VERTICAL, false)
            items.add(ShoppingMallLinkNoneItemVo(0))
            adapter.updateItems(items)
        }
    }

    /**
     * A site is shown unless AppUtils.isEmpty reports its shopStatus as empty or the status equals
     * "gone".
     */
    private fun isVisible(item: SiteDefine): Boolean {
        return !AppUtils.isEmpty(item.shopStatus) && !item.shopStatus.equals("gone")
    }
}
