/*
 * Shows one alarm as a custom Snackbar that stays up until it is dismissed. The constructor binds
 * the AlarmData into an inflated layout, makes the whole layout a throttled click target, and
 * replaces the Snackbar's own children with that layout. show() places and displays it, then sends
 * the alarm's mNo and rNo through readMassage. A tap on the layout routes the alarm URL to the
 * host activity, and onCloseClicked closes the toast; both record a select-content event whose id
 * prefix depends on the host activity type. The companion helpers let callers choose an alarm and
 * build the toast.
 */
package com.minovo.android.views

import android.annotation.SuppressLint
import android.content.Context
import android.net.Uri
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.lifecycleScope
import app.binding.AlarmItemBindingBase
import app.main.activity.MinovoBaseActivity
import app.network.ApiCallback
import app.network.RetrofitProvider
import app.network.RxHelper
import com.minovo.android.R
import com.minovo.android.ApplicationMinovo
import com.minovo.android.act.main.LpActivity
import com.minovo.android.act.main.SrpActivity
import com.minovo.android.model.response.AlarmData
import com.minovo.android.util.AppUtils
import com.minovo.android.util.DisposableHolder
import com.minovo.android.util.LogSender
import com.minovo.android.util.Utilk
import com.minovo.android.util.extension.setThrottleClickListener
import com.google.android.material.snackbar.BaseTransientBottomBar
import com.google.android.material.snackbar.Snackbar
import minovo.api.MainApi
import io.reactivex.Observable
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import androidx.core.content.ContextCompat

class MyAlarmToast(
    view: View,
    val alarmData: AlarmData?,
    val mHost: MinovoBaseActivity?
) {

    private val context: Context = view.context
    /**
     * Created with empty text and an indefinite duration, so it stays visible until dismiss() or
     * onCloseClicked() runs. Its default content is removed in setupView.
     */
    private val snackbar: Snackbar = Snackbar.make(view, "", BaseTransientBottomBar.LENGTH_INDEFINITE)
    private val snackbarView: ViewGroup = snackbar.view as ViewGroup

    private val inflater: LayoutInflater = LayoutInflater.from(context)
    /**
     * Inflated with no parent and not attached, so that setupView can insert its root into the
     * Snackbar view.
     */
    private val binding: AlarmItemBindingBase =
        DataBindingUtil.inflate(
            inflater,
            R.layout.f7_layout_alarm_item,
            null,
            false
        )


    /**
     * The data is bound, the click is wired and the layout is moved into the Snackbar all before
     * the constructor returns, so show() can be called on any instance.
     */
    init {
        bindAlarm()
        setupLayoutClick()
        setupView()
    }

    private fun bindAlarm() {
        binding.setData(alarmData) // ✅ 데이터 바인딩
    }

    /** ✅ 레이아웃 클릭 시 */
    private fun onAlarmClicked() {
        alarmData?.let {
            // Prefers mobileUrl and falls back to pcUrl when mobileUrl is null or empty.
            val rawUrl = if (it.mobileUrl.isNullOrEmpty()) it.pcUrl else it.mobileUrl
            val finalUrl = AppUtils.normalizeUrl(rawUrl)
            val nonNullHost = mHost
            // Without a host, a tap does nothing, and no tracking event is sent.
            if (nonNullHost != null) {
                val uri = Uri.parse(finalUrl)

                val freeToken = uri.getQueryParameter("freetoken")
                // A URL carrying freetoken=alarm logs its kind parameter and opens screen 47
                // through goActivity. For example, "...?freetoken=alarm&kind=x" logs "x". Any
                // other URL goes to loadUrlIfValid.
                if (freeToken != null && freeToken == "alarm") {
                    val kind = uri.getQueryParameter("kind")

                    if (kind != "") {
                        LogSender.getInstance(context).showLog(uri.getQueryParameter("kind"))
                    }
                    nonNullHost.goActivity(47, finalUrl)
                } else {
                    nonNullHost.loadUrlIfValid(null, finalUrl, null)
                }
                // The event is recorded after navigation starts, with item id "msg".
                trackToast("common", "msg", mHost)
            }
        }
    }

    /** ✅ 토스트 닫기 */
    fun dismiss() {
        snackbar.dismiss()
    }

    /** ✅ 닫기 버튼 클릭 */
    fun onCloseClicked() {
        // Sends the "close" event before closing the toast. Calling dismiss() alone records
        // nothing.
        trackToast("common", "close", mHost)
        snackbar.dismiss()
    }

    private fun setupLayoutClick() {
        // layoutAlarm 전체 클릭 → 링크 이동
        binding.llAll.setThrottleClickListener { onAlarmClicked() }
    }

    private fun setupView() {
        snackbarView.removeAllViews() // 기존 Snackbar 기본 뷰 제거
        // Gives the toast 16dp of horizontal padding on each side and none vertically.
        snackbarView.setPadding(
            AppUtils.dpToPx(
                snackbarView.context,
                16
            ), 0, AppUtils.dpToPx(
                snackbarView.context,
                16
            ), 0
        )

        snackbarView.setBackgroundColor(ContextCompat.getColor(snackbarView.context,android.R.color.transparent)) // 투명 배경
        // Index 0 makes the custom layout the first child of the now-empty Snackbar view.
        snackbarView.addView(binding.root, 0) // 커스텀 레이아웃 추가
    }

    /**
     * Sends the message and order numbers with the member number and token from getTrackingParams,
     * the platform "aos" and the host's app version through getMyNotiList, launched on the host's
     * lifecycle scope. It does nothing without a host. A non-null response commits the host's
     * preference edits, and failures are ignored.
     */
    fun readMassage(massageNumber: String, orderNumber: String) {
        val nonNullHost = mHost
        if (nonNullHost != null) {
            nonNullHost.lifecycleScope.launch(Dispatchers.Main) {

                // 1) 로그인 정보 조회
                val (memNo, memToken) = Utilk.getTrackingParams(nonNullHost)

                // 2) API 호출 준비
                val apiService = RetrofitProvider
                    .getInstance(context)
                    .createGsonService(MainApi::class.java, true)
                val api: Observable<String> = apiService.getMyNotiList(
                    massageNumber,
                    orderNumber,
                    memNo,
                    memToken,
                    "aos",
                    nonNullHost.appVersion
                )

                // 3) 읽음 처리 요청 구독
                val disposableHolder = DisposableHolder()
                // The holder is created on each call and is not kept anywhere else in this class.
                disposableHolder.add(RxHelper.subscribeWithCallback(api, object : ApiCallback<String?> {
                    override fun onSuccess(response: String?) {
                        if (response != null) {
                            nonNullHost.prefs?.commitEdits()
                        }
                    }

                    override fun onFailure(throwable: Throwable) {
                        // 실패 시 처리할 내용
                    }
                }))
            }
        }
    }

    /** ✅ 토스트 표시 */
    @SuppressLint("DiscouragedApi")
    fun show() {
        with(snackbar.view) {
            val params = FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams.WRAP_CONTENT
            )

            val bottomNavigationHeightIdx = mHost?.resources?.getIdentifier("design_bottom_navigation_height", "dimen", "com.minovo.android");
            var bottom = if(bottomNavigationHeightIdx?: 0 > 0){
                AppUtils.dpToPx(this@MyAlarmToast.context,156)
            }else{
                AppUtils.dpToPx(this@MyAlarmToast.context,100)
            }
            // The top margin is the screen height minus the offset chosen above, either 156dp or
            // 100dp. For example, with a 2000px screen and 100dp at density 3 (300px), the top
            // edge sits at 1700px.
            params.setMargins(
                0, AppUtils.getScreenHeight(mHost) - bottom,
                0, 0
            )
            params.gravity = Gravity.CENTER_HORIZONTAL
            layoutParams = params

            snackbarView.layoutParams = params
            snackbar.show()
            // 메시지 서버에 던지기
            val msg_part1 = alarmData?.mNo?.toString() ?: ""
            val msg_part2 = alarmData?.rNo?.toString() ?: ""
            readMassage(msg_part1, msg_part2)
        }
    }

    /**
     * The event id is prefixed lp_toast_ for LpActivity, srp_toast_ for SrpActivity and
     * home_toast_ otherwise. For example, closing on an SrpActivity sends "srp_toast_close". In
     * the last branch, a null host or an application that is not ApplicationMinovo skips tracking.
     */
    private fun trackToast(contentType: String, itemId: String, act: MinovoBaseActivity?) {
        if (act is LpActivity) {
            (act.application as ApplicationMinovo).trackSelectContent(contentType,"lp_toast_$itemId")
        } else if (act is SrpActivity) {
            (act.application as ApplicationMinovo).trackSelectContent(contentType,"srp_toast_$itemId")
        } else {
            (act?.application as? ApplicationMinovo)?.trackSelectContent(contentType,"home_toast_$itemId")
        }
    }

    companion object {
        var currentMessage = ""

        /** The user id the list screens last showed alarms for (BaseListActivity). */
        var id = ""

        /**
         * Whether alarm is new for this screen: its m_no differs from the one the screen stored
         * under "minovo_alarm_activity_<screen class>" when it last showed one.
         */
        @JvmStatic
        fun dataCompareMNO(alarm: AlarmData, shared: com.minovo.android.util.SharedPrefManager, activity: android.app.Activity): Boolean =
            shared.getIntValue("minovo_alarm_activity_" + activity.javaClass.simpleName, -1) != alarm.mNo

        /** ✅ rYn == "N" 첫 번째 데이터 찾기 */
        @JvmStatic
        fun findFirstUnread(dataList: List<AlarmData>): AlarmData? {
            // Returns the first item in list order whose rYn is exactly "N". It returns null for
            // an empty list or when no item matches.
            for (data in dataList) {
                if (data.rYn?.isNotEmpty() == true && data.rYn == "N") {
                    return data
                }
            }
            return null
        }

        /** ✅ 토스트 생성 */
        @JvmStatic
        fun create(
            view: View,
            alarmData: AlarmData?,
            host: MinovoBaseActivity?
        ): MyAlarmToast {
            return MyAlarmToast(view, alarmData, host)
        }
    }
}
