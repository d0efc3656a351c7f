/*
 * Shows a non-modal, undimmed dialog over the in-app browser that lists shopping benefits. A radio
 * switch chooses between a two-row benefit summary in a vertical list and a two-column grid of all
 * benefit entries. Each show() reads the cached benefit response from app storage and falls back
 * to a network request when the cache is empty or the read fails. A network result is written back
 * to that cache before it is parsed. parseResponse fills benefitItems and picks the entry whose
 * shop code contains the host's vcode, and loadBenefits then renders that choice.
 */
package com.minovo.android.browser.dialog

import com.minovo.android.util.Utils
import android.annotation.SuppressLint
import android.app.AlertDialog
import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.WindowManager
import android.widget.RadioGroup
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import app.binding.AccumulateDialogBinding
import app.dialog.DialogContent
import app.dialog.GridSpacingItemDecoration
import app.dialog.HighlightTextDialog
import app.main.activity.MinovoBaseActivity
import app.network.RetrofitProvider
import minovo.api.MainApi
import com.minovo.android.R
import com.minovo.android.ApplicationMinovo
import com.minovo.android.act.main.LoginActivityTitle
import com.minovo.android.browser.MinovoBrowserActivity
import com.minovo.android.util.AppUtils
import com.minovo.android.util.Constants2
import com.minovo.android.util.Utilk
import com.minovo.android.views.LinearLayoutManagerWrapper
import com.minovo.android.views.WrapContentGridLayoutManager
import com.minovo.android.vo.AccumlateContentVo
import com.minovo.android.vo.AccumlateErorrVo
import com.minovo.android.vo.AccumlatePrecautionsVo
import com.minovo.android.vo.EclubVo
import com.minovo.android.vo.EmptyViewVo
import com.minovo.android.vo.pelvator.EmptyVo
import com.google.gson.Gson
import com.google.gson.JsonParser
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * The context must be a MinovoBaseActivity, because the activity field casts it during
 * construction and throws ClassCastException otherwise. Most handlers also cast it to
 * MinovoBrowserActivity.
 */
class CustomAccumulateLayout(context : Context) : Dialog(context), View.OnClickListener {
    /**
     * Inflated in onCreate, so reading it before the dialog is first created throws, since it is
     * lateinit.
     */
    lateinit var binding : AccumulateDialogBinding
    /**
     * Created in setupViews and shared by both views, which each replace its items through
     * updateItems.
     */
    lateinit var adapter: AccumulateAdapter
    /**
     * Built in setupViews from benefitItems and attached only by applyLayout; loadBenefits removes
     * it again.
     */
    var itemDecoration: GridSpacingItemDecoration? = null
    /**
     * Read only by loadBenefits: when the login gate reports a login, true shows the matched
     * benefit and false shows an error row.
     */
    var loggedIn = false
    /**
     * Holds the most recent settings confirmation dialog, so dismiss and the close button can
     * close it together with this dialog.
     */
    var alertDialog: AlertDialog? = null
    /**
     * Filled by parseResponse with the response header at index 0, then every benefit entry in
     * response order; loadBenefits skips index 0 when matching.
     */
    var benefitItems = ArrayList<Any>()
    var contentItems = ArrayList<Any>()
    var activity: MinovoBaseActivity = context as MinovoBaseActivity
    /**
     * Kept as a field so each switch to the grid reuses one two-column manager; applyLayout
     * replaces its span lookup on each call.
     */
    val spanLayoutManager = WrapContentGridLayoutManager(context, 2)
    /**
     * Set from the host's vcode in parseResponse and matched as a substring of each entry's
     * shopCode.
     */
    var searchKeyword: CharSequence = ""
    /**
     * Name and value of the last entry whose shopCode contained searchKeyword; they remain
     * unchanged when a later parse finds no match.
     */
    var benefitName: String = ""
    var benefitValue: String = ""
    /**
     * File name under the app storage directory for the cached response; onFetchResponse writes it
     * and loadCachedData reads it.
     */
    val benefitCacheKey = "getEclubShoppingBenefit_nufari"

    val dialogSwitch: RadioGroup
        get() = binding.dialogSwitch

    init {
        window?.setBackgroundDrawableResource(R.color.transparent)
        val params = window?.attributes
        params?.let {
            it.gravity = Gravity.CENTER
            window?.attributes = it
        }

        // Without the dim flag the browser page stays visible, and FLAG_NOT_TOUCH_MODAL passes
        // touches outside the dialog window to the activity behind it.
        window?.clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)

        window?.setFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL, WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL)
        setCanceledOnTouchOutside(true)
    }



    /**
     * Requires binding, so it runs from onCreate. A tap on the outer layout dismisses the dialog.
     * Each switch change is logged, then the benefit button rebuilds the summary list and the
     * place button rebuilds the grid.
     */
    fun setupViews() {

        binding.dialogTitleLayout.setOnClickListener(this)
        binding.dialogTitleCloseButton.setOnClickListener(this)
        binding.dialogSettingButton.setOnClickListener(this)
        binding.mainDialogLayout.setOnClickListener{ dismiss() }
        adapter = AccumulateAdapter(activity, this)
        binding.dialogRecyclerView.adapter = adapter
        itemDecoration = GridSpacingItemDecoration(activity, benefitItems)
        binding.dialogSwitch.setOnCheckedChangeListener { group, checkedId ->
            if(group?.id == R.id.dialog_switch) {
                if (checkedId == R.id.dialog_benefit) {

                    (activity as MinovoBrowserActivity).sendClickLog("emoney_about", "")
                    loadBenefits()

                } else if (checkedId == R.id.dialog_place) {

                    (activity as MinovoBrowserActivity).sendClickLog("emoney_mall", "")

                    applyLayout()


                }
            }
        }
    }

    /**
     * Switches the recycler to a vertical list showing two rows: a status row, then the
     * precautions row. The status row is the matched benefit when the login gate reports a login
     * and loggedIn is true. It is an error row when only the gate reports a login, and an empty
     * view otherwise. For example, a logged-in gate with loggedIn false yields AccumlateErorrVo(0)
     * followed by AccumlatePrecautionsVo(0).
     */
    fun loadBenefits() {
        // Removing every decoration first drops the grid spacing added by applyLayout, which would
        // otherwise pad the list rows.
        while (binding.dialogRecyclerView.itemDecorationCount > 0) {
            binding.dialogRecyclerView.removeItemDecorationAt(0)
        }
        val layoutManager = LinearLayoutManagerWrapper(activity, LinearLayoutManager.VERTICAL, false)
        binding.dialogRecyclerView.layoutManager = layoutManager
        activity.lifecycleScope.launch(Dispatchers.IO) {

            // Runs only when no match is known yet. It starts at index 1 to skip the header, and,
            // as in parseResponse, the last matching entry wins.
            if (benefitName.isEmpty()) {
                for (i in 1 until benefitItems.size) {
                    if (benefitItems[i] is EclubVo.EclubSubShopBenefitVo) {
                        if ((benefitItems[i] as EclubVo.EclubSubShopBenefitVo).shopCode.contains(searchKeyword)) {
                            benefitName = (benefitItems[i] as EclubVo.EclubSubShopBenefitVo).benefitName
                            benefitValue = (benefitItems[i] as EclubVo.EclubSubShopBenefitVo).benefitValue
                        }
                    }

                }
            }

            contentItems.clear()
            if(activity.loginGate.isLogin()) {
                if (loggedIn) {
                    val visitVo = AccumlateContentVo(benefitName, benefitValue)
                    contentItems.add(visitVo)
                } else {
                    contentItems.add(AccumlateErorrVo(0))
                }
            } else {
                contentItems.add(EmptyViewVo())
            }
            contentItems.add(AccumlatePrecautionsVo(0))

            // The list is built on the IO dispatcher, but the adapter is updated on the main
            // thread, where RecyclerView changes must happen.
            withContext(Dispatchers.Main) {
                adapter.updateItems(contentItems)
            }
        }
    }

    /**
     * Expects a JSON object whose data member maps to EcSubSB; malformed text or a non-object data
     * member makes the parse throw. Each benefitList entry is cast to EclubSubShopBenefitVo, so an
     * entry of another type throws ClassCastException.
     */
    fun parseResponse(result: String) {
        val jsonElement = JsonParser.parseString(result)
        val jsonObject = jsonElement.asJsonObject
        val resultObject = jsonObject.getAsJsonObject("data")
        val gson = Gson()
        val ecSubSB = gson.fromJson(resultObject, EclubVo.EclubTab.EcSubSB::class.java)
        val visitVo = ecSubSB.header

        val infoList = ecSubSB.benefitList
        // Clearing first leaves one header and no stale entries when a later show parses the data
        // again.
        benefitItems.clear()
        benefitItems.add(visitVo)

        searchKeyword = (activity as MinovoBrowserActivity).vcode.toString()

        for (i in 0 until infoList.size) {
            benefitItems.add(infoList[i])
            // Each match overwrites the previous one, so if entries 0 and 2 both contain the
            // keyword, entry 2's name and value are kept.
            if ((infoList[i] as EclubVo.EclubSubShopBenefitVo).shopCode.contains(searchKeyword)) {
                benefitName = (infoList[i] as EclubVo.EclubSubShopBenefitVo).benefitName
                benefitValue = (infoList[i] as EclubVo.EclubSubShopBenefitVo).benefitValue
            }
        }



        // Always renders the summary list, whichever button the switch currently has checked.
        loadBenefits()

    }


    /**
     * Does nothing once the host is destroyed. Otherwise the confirmation dialog is closed first
     * so that it does not outlive this one.
     */
    override fun dismiss() {

        if (!activity.isDestroyed) {

            alertDialog?.apply {
                if (this.isShowing) {
                    this.dismiss()
                }
            }

            super.dismiss()
        }
    }

    /**
     * Shows every benefitItems entry, header included, in the two-column grid with the spacing
     * decoration.
     */
    fun applyLayout() {
        while (binding.dialogRecyclerView.itemDecorationCount > 0) {
            binding.dialogRecyclerView.removeItemDecorationAt(0)
        }
        binding.dialogRecyclerView.layoutManager = spanLayoutManager
        // 첫 항목(헤더)은 두 칸을 모두 차지
        spanLayoutManager.spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
            // With a header and four entries, this gives one full-width header row followed by two
            // rows of two.
            override fun getSpanSize(position: Int): Int {
                return if( position == 0) {
                    2
                } else {
                    1
                }
            }
        }
        binding.dialogRecyclerView.layoutManager = spanLayoutManager
        itemDecoration?.let { binding.dialogRecyclerView.addItemDecoration(it) }
        adapter.updateItems(benefitItems)
    }

    override fun onClick(v: View) {
        when(v.id) {
            // Closes the confirmation dialog if it is showing, then calls the host's showPanel(0,
            // false) rather than dismissing this dialog directly.
            binding.dialogTitleCloseButton.id -> {
                (activity as MinovoBrowserActivity).sendClickLog("emoney_close", "")
                alertDialog?.let {
                    if(it.isShowing) {
                        it.dismiss()
                    }
                }
                (activity as MinovoBrowserActivity).showPanel(0,false)
            }
            // Builds a new confirmation dialog on every tap and replaces the stored one; its
            // buttons go to benefitDialogButtonListener. The message says the app will open the
            // shopping-mall link management page and close the in-app browser.
            binding.dialogSettingButton.id -> {
                val content = DialogContent()
                content.dialog_content = "쇼핑몰 연결 관리 페이지로 이동합니다 \n이동을 위해 앱 브라우저를 종료합니다."
                content.confirm_text = "확인"
                content.cancel_text = "취소"
                val buttonListener = View.OnClickListener { it : View? -> benefitDialogButtonListener(it) }

                alertDialog = HighlightTextDialog(content, buttonListener, activity as MinovoBrowserActivity)
                alertDialog!!.apply {
                    if (this.isShowing) {
                        this.dismiss()
                    }
                }
                alertDialog!!.show()
            }
            // Launches the login screen at Constants2.LOGIN_URL through the host's
            // activityLauncher, so any result goes to the host rather than to this dialog.
            binding.dialogTitleLayout.id -> {
                val intent = Intent(activity, LoginActivityTitle::class.java)
                intent.putExtra("initUrl", Constants2.LOGIN_URL)
                intent.putExtra("ACTIVITY_KEY", "LoginActivityTitle")
                (activity as MinovoBrowserActivity).activityLauncher.launch(intent)
                (activity as MinovoBrowserActivity).showPanel(0,false)
            }
        }
    }

    /**
     * Ignores null views. Cancel closes the confirmation dialog. OK opens the Eclub screen on the
     * shopping-benefit tab and finishes the browser activity, as the message warned.
     */
    private fun benefitDialogButtonListener(view : View?) {
        view?.let {
            when(view.id) {
                R.id.popup_dialog_cancel -> {
                    if (alertDialog!!.isShowing) {
                        alertDialog!!.dismiss()
                    }
                }
                R.id.popup_dialog_ok -> {
                    //Todo 로그인 되나확인
                    val intent = AppUtils.getEclubIntent(activity)
                    intent.putExtra("tabname", EclubVo.EclubTab.ECLUB_TYPE_SHOPPING_BENEFIT)
                    (activity as MinovoBrowserActivity).startActivityWithAnimation(intent, -1)
                    (activity as MinovoBrowserActivity).finish()
                }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Inflation must come before setupViews, which reads the binding.
        binding = AccumulateDialogBinding.inflate(LayoutInflater.from(activity))
        setCancelable(true)
        setContentView(binding.root)
        setupViews()
    }

    /**
     * Every call starts loading data from the cache or the network before super.show(), so each
     * display refreshes the benefit list.
     */
    override fun show() {
        // Activity가 이미 종료된 상태라면 Dialog를 표시하지 않음
        if (activity.isFinishing || activity.isDestroyed) {
            return
        }

        // 1. 캐시 시도
        loadCachedData()

        super.show()
    }

    /**
     * Decodes the cached bytes to a string for parseResponse. A null buffer or a read error falls
     * back to fetchNetworkData. The subscription is added to the host's disposables.
     */
    fun loadCachedData() {
        val mApplication = activity.application as ApplicationMinovo

        activity.disposables.add(
            Utils.inputStreamData(mApplication.storageDir, benefitCacheKey)
                .subscribe(
                    { buffer ->
                        if (buffer != null) {
                            val mData = String(buffer.array())
                            parseResponse(mData)
                        } else {
                            fetchNetworkData()
                        }
                    },
                    { error -> onLoadError(error) }
                )
        )
    }

    private fun onLoadError(error: Throwable) {
        error.printStackTrace()
        fetchNetworkData()
    }

    /**
     * Reads the login state and tracking parameters on the IO dispatcher, then requests the
     * benefit JSON. A logged-out request sends t1 and pd as empty values; a logged-in one uses the
     * pair from Utilk.getTrackingParams.
     */
    @SuppressLint("CheckResult")
    fun fetchNetworkData() {
        activity.lifecycleScope.launch(Dispatchers.IO) {
            val loginState = activity.loginGate.isLogin()
            val resultMap = Utilk.getTrackingParams(activity)
            val t1 = resultMap.first
            val pd = resultMap.second
            val requestT1 = if (!loginState) "" else t1
            val requestPd = if (!loginState) "" else pd
            var url =  Constants2.HTTPS_HOST_URL + "/eclub/api/getEclubShoppingBenefit.jsp"
            url += "?t1=$requestT1&pd=${requestPd}&os=maa"

            // The request runs on the IO scheduler and its result arrives on the main thread,
            // where onFetchResponse updates views. Errors are printed by the subscriber.
            activity.disposables.add(
                RetrofitProvider.getInstance(activity).createGsonService(MainApi::class.java,true).fetchUrl(url)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeOn(Schedulers.io())
                    .doOnError { onFetchError(it) }
                    .subscribe(
                        { onFetchResponse(it) },
                        { it.printStackTrace() }
                    )
            )
        }
    }

    /**
     * Ignores a null body. The body is saved under benefitCacheKey before parsing, so the next
     * show reads it from the cache instead of the network. Exceptions from saving or parsing are
     * caught and printed.
     */
    private fun onFetchResponse(result : String?) {
        if (result != null) {
            try {
                val mApplication = activity.application as ApplicationMinovo
                AppUtils.saveToFile(mApplication.storageDir.path, benefitCacheKey, result)
                parseResponse(result)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    private fun onFetchError(error: Throwable?) {
        val mList = ArrayList<Any>()
        mList.add(EmptyVo("error"))
    }
}
