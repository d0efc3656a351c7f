/*
 * Shows a full-screen prompt asking the user to accept or refuse push notices, then records the
 * answer on the device and on the server. onCreate sizes and labels a banner from DefineVo, stamps
 * the time the prompt opened, and wires the two answer buttons. Each button writes PUSH_CONFIRM
 * and PUSH_SETTING, builds a query string, hands it to sendPushApproval or sendPushRejection, and
 * dismisses the dialog. Those methods encrypt the query and post it. On a positive reply they
 * store the alarm state and dates through PushAgreeManager and open a dated notice through
 * showApprovalDialog or showRejectionDialog. The notices and toasts are built on activity, not on
 * this dialog, so they can appear after the dialog is gone.
 */
package com.minovo.android.browser.dialog

import android.app.AlertDialog
import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import android.view.View
import android.view.ViewGroup.LayoutParams
import android.view.Window
import android.widget.Button
import android.widget.ImageView
import android.widget.Toast
import minovo.api.LegacyApi
import app.main.activity.MinovoBaseActivity
import com.minovo.android.ApplicationMinovo
import com.minovo.android.R
import com.minovo.android.AppLog
import com.minovo.android.util.AppUtils
import com.minovo.android.util.Constants2
import com.minovo.android.util.MinovoPrefs
import com.minovo.android.util.GlideImageLoader
import com.minovo.android.util.PushAgreeManager
import com.minovo.android.util.RsaCipher
import com.minovo.android.vo.DefineVo
import app.network.ApiCallback
import app.network.RetrofitProvider
import app.network.RxHelper
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import org.json.JSONObject

class SettingsDialog(context: MinovoBaseActivity) : Dialog(context) {
    /**
     * Kept after the dialog is dismissed. The network callbacks and the result notices use it as
     * their context.
     */
    var activity: MinovoBaseActivity = context
    /**
     * Lets other code close this dialog. It dismisses only while the dialog is showing, so a
     * repeated call, or a call after the dialog has closed, does nothing.
     */
    val dismissListener: DismissListener = object : DismissListener {
        override fun onDismiss() {
            if (this@SettingsDialog.isShowing) this@SettingsDialog.dismiss()
        }
    }

    interface DismissListener {
        fun onDismiss()
    }
    /**
     * Set in onCreate before the buttons are wired. The network callbacks pass it to
     * PushAgreeManager, so they rely on onCreate having run.
     */
    var settings: MinovoPrefs? = null

    override fun show() {
        super.show()
    }

    /**
     * Turns a yyyyMMddHHmmss time into yyyy.MM.dd, keeping only the date part of the 14 digits. It
     * shows a non-cancelable notice with that date only when bAgree is true. If parse returns null
     * (so !! throws) or the string does not fit the pattern, the catch swallows it and no notice
     * appears.
     */
    fun showApprovalDialog(strTime: String, bAgree: Boolean) {
        try {
            val s = "yyyyMMddHHmmss"
            val df: SimpleDateFormat = AppUtils.getDefaultDateFormat(s, Locale.getDefault())
            val d: Date = df.parse(strTime)!!
            // Reuses the same formatter with a new pattern, so the parse must run before this
            // line.
            df.applyPattern("yyyy.MM.dd")
            val strTimeNew: String = df.format(d)
            val msg: String
            if (bAgree) {
                msg = "예시몰 가격비교 알림수신에 동의 하셨습니다. \n(" + strTimeNew + ")"
                val alert3 =
                    AlertDialog.Builder(
                        activity
                    )
                alert3.setTitle("알림 허용 안내").setMessage(msg)
                    .setPositiveButton(android.R.string.ok, PositiveDialogClickListener())
                    .setCancelable(false).create().show()
            }
        } catch (e: java.lang.Exception) {
        }
    }

    /**
     * Mirror of showApprovalDialog for the refusal case. The notice appears only when bAgree is
     * false, with the same date conversion and the same silent catch.
     */
    fun showRejectionDialog(strTime: String, bAgree: Boolean) {
        try {
            val s = "yyyyMMddHHmmss"
            val df: SimpleDateFormat = AppUtils.getDefaultDateFormat(s, Locale.getDefault())
            val d: Date = df.parse(strTime)!!
            df.applyPattern("yyyy.MM.dd")
            val strTimeNew: String = df.format(d)
            val msg: String
            if (!bAgree) {
                msg = "예시몰 가격비교 알림수신에 동의 하지 않으셨습니다. \n(" + strTimeNew + ")"
                val alert3 =
                    AlertDialog.Builder(
                        activity
                    )
                alert3.setTitle("알림 거부 안내").setMessage(msg)
                    .setPositiveButton(android.R.string.ok, NegativeDialogClickListener())
                    .setCancelable(false).create().show()
            }
        } catch (e: java.lang.Exception) {
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        this.requestWindowFeature(Window.FEATURE_NO_TITLE)
        setContentView(R.layout.pushApproveDialog)
        window?.setBackgroundDrawableResource(R.color.dialogBackground)
        window?.setLayout(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT)
        // setCancelable(false) is called right after, so the back key does not close the dialog.
        // The user leaves through closeButton or one of the two answer buttons.
        this.setCanceledOnTouchOutside(true)
        this.setCancelable(false)
        // Stamped once when the dialog is created, to the minute (12 digits). Both buttons send it
        // as approve_date, so it records when the prompt opened, not when the user tapped.
        val sdf: SimpleDateFormat =
            AppUtils.getDefaultDateFormat("yyyyMMddHHmm", Locale.getDefault())
        val currentDateAndTime: String = sdf.format(java.util.Date())
        val imageBanner =
            findViewById<ImageView>(R.id.bannerImage)
        val b1 =
            findViewById<Button>(R.id.agreeButton)
        val button =
            findViewById<Button>(R.id.rejectButton)
        // Fallback banner size in dp, 360 by 230. It is kept when DefineVo gives null (the !!
        // throws) or a non-numeric value. Width is read first, so a valid width with a bad height
        // keeps the new width and the default height.
        var height = 230f
        var width = 360f
        try {
            width = DefineVo.getInstance().getAlarmImageWidth()!!.toFloat()
            height = DefineVo.getInstance().getAlarmImageHeight()!!.toFloat()
        } catch (e: Exception) {
            e.printStackTrace()
        }
        // Labels from DefineVo replace the layout's button text only when they are non-empty.
        if (!AppUtils.isEmpty(
                DefineVo.getInstance().getAlarmBannerYesText()
            )
        ) b1.text = DefineVo.getInstance().getAlarmBannerYesText()
        if (!AppUtils.isEmpty(
                DefineVo.getInstance().getAlarmBannerNoText()
            )
        ) button.text = DefineVo.getInstance().getAlarmBannerNoText()
        // The width and height from above are converted from dp to pixels for this load.
        GlideImageLoader.loadBitmapSizedNoCache(
            activity, DefineVo.getInstance().getAlarmBannerImageUrl(),
            imageBanner, R.drawable.bannerPlaceholder, AppUtils.dpToPx(
                activity, width
            ), AppUtils.dpToPx(
                activity, height
            )
        )
        settings = MinovoPrefs.getInstance(activity)
        findViewById<View>(R.id.closeButton).setOnClickListener { this@SettingsDialog.dismiss() }
        // Refuse button. PUSH_SETTING is set true for both answers; only PUSH_CONFIRM, approve_yn
        // and the send method differ between the two buttons.
        button.setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View) {
                // With settings null the tap does nothing at all, not even dismiss.
                if (settings != null) {
                    settings!!.putBooleanDeferred("PUSH_CONFIRM", false)
                    if (settings != null) settings!!.putBooleanDeferred("PUSH_SETTING", true)
                    // buildUserData receives settings after the deferred writes but before
                    // commitEdits.
                    val user_data: String =
                        AppUtils.buildUserData(
                            settings,
                            activity
                        )
                    val ver = (activity.application as ApplicationMinovo).loadAppVersion()
                    val param =
                        "chk=2&app_id=1001&app_type=A&user_data=" + user_data + "&approve_type=all&approve_yn=N&approve_date=" + currentDateAndTime + "&ver=" + ver
                    sendPushRejection(
                        param,
                        false
                    )
                    // Commits both deferred writes together, after the request has been handed to
                    // sendPushRejection.
                    if (settings != null) settings!!.commitEdits()
                    (activity.application as ApplicationMinovo).trackSelectContent(
                        "eclub_notification_no",
                        ""
                    )
                    // The dialog closes at once. The server reply still reaches the callback,
                    // which works through activity and settings rather than this dialog's views.
                    this@SettingsDialog.dismiss()
                }
            }
        })
        // Agree button. It takes the same steps as the refuse button, with PUSH_CONFIRM true and
        // approve_yn=Y, and then calls sendPushApproval with bAgree true.
        b1.setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View) {
                if (settings != null) {
                    settings!!.putBooleanDeferred("PUSH_CONFIRM", true)
                    settings!!.putBooleanDeferred("PUSH_SETTING", true)
                    val user_data: String =
                        AppUtils.buildUserData(
                            settings,
                            activity
                        )
                    val ver = (activity.application as ApplicationMinovo).loadAppVersion()
                    val param =
                        "chk=2&app_id=1001&app_type=A&user_data=" + user_data + "&approve_type=all&approve_yn=Y&approve_date=" + currentDateAndTime + "&ver=" + ver
                    sendPushApproval(
                        param,
                        true
                    )
                    if (settings != null) settings!!.commitEdits()
                    (activity.application as ApplicationMinovo).trackSelectContent(
                        "eclub_notification_yes",
                        ""
                    )
                    this@SettingsDialog.dismiss()
                }
            }
        })
    }

    /**
     * Encrypts param with RsaCipher, replaces two characters, and passes the result to
     * LegacyApi.postUrlQuery with the push_approve.jsp address under HTTPS_MOBILE_FIRST_URL. A
     * reply counts as success in two cases. If its text contains result=ok, the device's current
     * time becomes the record time. If it parses as JSON with result Y, its regdate is used
     * instead. On success, setAllAlarm(bAgree) runs, ALRAM1_DAY and ALRAM2_DAY both get the time,
     * and the notice is shown.
     */
    fun sendPushApproval(param: String, bAgree: Boolean) {
        val rsaCipher = RsaCipher()
        val pd: StringBuilder =
            StringBuilder(rsaCipher.encrypt(param))
        // make the encrypted payload safe to send as a URL parameter
        var c: Char
        // Swaps '/' for '_' and '+' for '-' in place. For example, "a+b/c" becomes "a-b_c". The
        // length never changes, so e, read once, stays a valid bound.
        var i = 0
        val e: Int = pd.length
        while (i < e) {
            c = pd[i]
            if (c == '/') {
                pd.setCharAt(i, '_')
            } else if (c == '+') {
                pd.setCharAt(i, '-')
            }
            i++
        }
        AppLog.debug("SettingActivity push_approve param ", param)
        val main_url: String = Constants2.HTTPS_MOBILE_FIRST_URL
        AppUtils.log(
            "MainActivity url " + main_url.toString() + "/push_approve.jsp?" +
                    "pd=" + pd.toString()
        )
        RxHelper.enqueueCall(
            RetrofitProvider.getInstance(activity)
                .createGsonService(LegacyApi::class.java, true)
                .postUrlQuery(
                main_url + "/push_approve.jsp", pd.toString()
            ),
            object : ApiCallback<String> {
                // Nothing is stored and no notice appears. The toast uses activity, which outlives
                // the dismissed dialog.
                override fun onError(throwable: Throwable) {
                    AppLog.debug("MainActivity onErrorResponse ", throwable.localizedMessage)
                    Toast.makeText(
                        activity,
                        "네트워크 접속에 실패 했습니다.",
                        Toast.LENGTH_SHORT
                    ).show()
                }

                // A null resultJava makes !! throw, and the catch below only logs it, like any
                // other failure in this block.
                override fun onSuccess(resultJava: String?) {
                    try {
                        val result: String = resultJava!!
                        // The trim only strips leading and trailing characters up to space. Any
                        // reply that contains result=ok anywhere counts as success.
                        if (result.trim { it <= ' ' }.contains("result=ok")) {
                            val currentTime = Date()
                            val sdf: SimpleDateFormat =
                                AppUtils.getDefaultDateFormat(
                                    "yyyyMMddHHmmss", Locale.getDefault()
                                )
                            // The device clock at reply time, in yyyyMMddHHmmss, which is the
                            // pattern showApprovalDialog parses.
                            val strTime: String = sdf.format(currentTime)
                            PushAgreeManager.getInstance().setPrefs(settings).setAllAlarm(bAgree)
                            PushAgreeManager.getInstance().setPrefs(settings).putString("ALRAM1_DAY", strTime)
                            PushAgreeManager.getInstance().setPrefs(settings).putString("ALRAM2_DAY", strTime)
                            showApprovalDialog(strTime, bAgree)
                        } else {
                            // A reply without result=ok must be a JSON object. Anything else
                            // throws here and is only logged, so nothing is stored.
                            val obj = JSONObject(result)
                            val strResult: String? = AppUtils.getJsonString(obj, "result")
                            val strTime: String? = AppUtils.getJsonString(obj, "regdate")
                            // Only result "Y" stores the state. The alarm state is written before
                            // strTime!! is checked, so a missing regdate still runs setAllAlarm
                            // but shows no notice.
                            if (strResult == "Y") {
                                PushAgreeManager.getInstance().setPrefs(settings).setAllAlarm(bAgree)
                                PushAgreeManager.getInstance().setPrefs(settings).putString("ALRAM1_DAY", strTime)
                                PushAgreeManager.getInstance().setPrefs(settings).putString("ALRAM2_DAY", strTime)
                                showApprovalDialog(strTime!!, bAgree)
                            }
                        }
                    } catch (e: Exception) {
                        AppUtils.log("MainActivity onResponse $e")
                    }
                }
            }
        )
    }

    /**
     * Same request and reply handling as sendPushApproval. Only the notice differs:
     * showRejectionDialog, which shows something only when bAgree is false, as the refuse button
     * passes.
     */
    fun sendPushRejection(param: String, bAgree: Boolean) {
        val rsaCipher = RsaCipher()
        val pd: StringBuilder =
            StringBuilder(rsaCipher.encrypt(param))
        // make the encrypted payload safe to send as a URL parameter
        var c: Char
        var i = 0
        val e: Int = pd.length
        while (i < e) {
            c = pd[i]
            if (c == '/') {
                pd.setCharAt(i, '_')
            } else if (c == '+') {
                pd.setCharAt(i, '-')
            }
            i++
        }
        AppLog.debug("SettingActivity push_approve param ", param)
        val main_url: String = Constants2.HTTPS_MOBILE_FIRST_URL
        AppUtils.log(
            "MainActivity url " + main_url.toString() + "/push_approve.jsp?" +
                    "pd=" + pd.toString()
        )
        RxHelper.enqueueCall(
            RetrofitProvider.getInstance(activity)
                .createGsonService(LegacyApi::class.java, true)
                .postUrlQuery(
                main_url + "/push_approve.jsp", pd.toString()
            ),
            object : ApiCallback<String> {
                override fun onError(throwable: Throwable) {
                    AppLog.debug("MainActivity onErrorResponse ", throwable.localizedMessage)
                    Toast.makeText(
                        activity,
                        "네트워크 접속에 실패 했습니다.",
                        Toast.LENGTH_SHORT
                    ).show()
                }

                override fun onSuccess(resultJava: String?) {
                    try {
                        val result: String = resultJava!!
                        if (result.trim { it <= ' ' }.contains("result=ok")) {
                            val currentTime = Date()
                            val sdf: SimpleDateFormat =
                                AppUtils.getDefaultDateFormat(
                                    "yyyyMMddHHmmss", Locale.getDefault()
                                )
                            val strTime: String = sdf.format(currentTime)
                            PushAgreeManager.getInstance().setPrefs(settings).setAllAlarm(bAgree)
                            PushAgreeManager.getInstance().setPrefs(settings).putString("ALRAM1_DAY", strTime)
                            PushAgreeManager.getInstance().setPrefs(settings).putString("ALRAM2_DAY", strTime)
                            showRejectionDialog(strTime, bAgree)
                        } else {
                            // Non-JSON text throws here, and the catch below logs it without
                            // storing anything.
                            val obj = JSONObject(result)
                            val strResult: String? = AppUtils.getJsonString(obj, "result")
                            val strTime: String? = AppUtils.getJsonString(obj, "regdate")
                            // A missing regdate acts as in sendPushApproval: the state and null
                            // dates are written, then strTime!! throws and no notice appears.
                            if (strResult == "Y") {
                                PushAgreeManager.getInstance().setPrefs(settings).setAllAlarm(bAgree)
                                PushAgreeManager.getInstance().setPrefs(settings).putString("ALRAM1_DAY", strTime)
                                PushAgreeManager.getInstance().setPrefs(settings).putString("ALRAM2_DAY", strTime)
                                showRejectionDialog(strTime!!, bAgree)
                            }
                        }
                    } catch (e: Exception) {
                        AppUtils.log("MainActivity onResponse $e")
                    }
                }
            }
        )
    }

    /**
     * Both listeners only dismiss the notice they are attached to. They serve as the OK action of
     * the approval and the rejection notice respectively.
     */
    companion object {    internal class PositiveDialogClickListener() : DialogInterface.OnClickListener {
        override fun onClick(dialog: DialogInterface, i: Int) {
            dialog.dismiss()
        }
    }

        internal class NegativeDialogClickListener() : DialogInterface.OnClickListener {
            override fun onClick(dialog: DialogInterface, i: Int) {
                dialog.dismiss()
            }
        }
    }
}
