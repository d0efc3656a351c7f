/*
 * Binds one offer row and moves its action button through a three-step participation flow, using
 * the button's tag as the step state. A click runs bindFlow on a background dispatcher. bindFlow
 * checks login, then checks identity verification: for SNS accounts it reads the stored user data,
 * and for other accounts it calls retrieveLifeInfo. It then shows a login sheet, shows a dialog
 * that leads to the verification page, or calls requestOfferWall. The offer response is routed by
 * the current tag: btn0 fetches a key and seq and advances, btn1 opens, installs or rewards the
 * target app, and btn2 asks for a completion check. Network work is delegated to
 * TnkPointsMoreActivity through safe casts, so those calls do nothing when the host is another
 * activity.
 */
package com.minovo.android.views.holder

import android.app.AlertDialog
import android.content.ActivityNotFoundException
import android.content.DialogInterface
import android.content.Intent
import android.net.Uri
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import app.main.activity.MinovoBaseActivity
import com.minovo.android.R
import com.minovo.android.act.main.LoginActivityTitle
import com.minovo.android.act.main.TnkPointsMoreActivity
import com.minovo.android.util.AppUtils
import com.minovo.android.util.Constants2
import com.minovo.android.util.GlideImageLoader
import com.minovo.android.util.Utilk
import com.minovo.android.views.bottomsheet.login.LoginBottomSheet
import com.minovo.android.vo.OfferWallPtcpVo
import com.minovo.android.vo.TnkGetRequestVo
import com.minovo.android.vo.TnkMoreTitleData
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import app.provider.DownloadData

/**
 * The activity supplies the login gate, the coroutine scope, dialogs and, when it is a
 * TnkPointsMoreActivity, every offer request and login launch.
 */
class TnkPointsMoreViewHolder(itemView: View, val activity: MinovoBaseActivity) : RecyclerView.ViewHolder(itemView) {
    var thumbnail: ImageView = itemView.findViewById(R.id.vh)
    var titleView: TextView = itemView.findViewById(R.id.zh)
    var subtitleView: TextView = itemView.findViewById(R.id.Ah)
    var pointsView: TextView = itemView.findViewById(R.id.xh)
    var actionButton: TextView = itemView.findViewById(R.id.h0)


    /**
     * Labels and tags are paired by index: 0 is join, 1 is confirm participation, 2 is points
     * earned. handleOfferResponse reads only the tag, so the text and tag must always be set
     * together.
     */
    val buttonLabels = listOf("미션 참여하기", "미션 참여 확인하기", "포인트 적립 완료")
    val buttonTags = listOf("btn0", "btn1", "btn2")

    fun bindData(vo: TnkMoreTitleData) {
        pointsView.text = AppUtils.formatNumber(vo.points.toString())
        titleView.text = vo.title
        subtitleView.text = vo.subtitle
        // Every bind resets the button to step 0, so a recycled row never keeps the previous
        // item's step.
        actionButton.text = buttonLabels[0]
        actionButton.tag = buttonTags[0]

        val w = Constants2.SCREEN_WIDTH
        // Integer division, so a 1080-pixel-wide screen gives a height of 6.
        val h = Constants2.SCREEN_WIDTH / 159

        GlideImageLoader.loadSafe(this.activity, vo.imageUrl, 18, thumbnail, w, h)

        // The listener captures this vo, so a rebind replaces it with the new item.
        actionButton.setOnClickListener { view ->
            onActionClick(vo,view)
        }
    }

    private fun onActionClick(
        vo: TnkMoreTitleData,
        view: View?
    ) {
        // Runs on the IO dispatcher because user data is read from the token repository, and any
        // UI work inside must switch back to Main.
        activity.lifecycleScope.launch(Dispatchers.IO) {
            bindFlow(vo)
        }
    }

    private suspend fun bindFlow(vo: TnkMoreTitleData){
        val gate = activity.loginGate

        if (!gate.isLogin()) {
            // 비로그인 → 로그인 시트 표시
            withContext(Dispatchers.Main) {
                activity.showLoginSheet { snsType -> launchLoginWithSns(snsType) }
            }
            return
        }

        // 로그인 상태 — 소셜 로그인 유형 확인
        val userData = gate.tokenRepository.getUserData(false)
        val socialType = userData?.socialLoginType

        // A non-empty socialLoginType marks an SNS account; a null userData also makes socialType
        // null, which sends the call to the non-SNS branch.
        if (!socialType.isNullOrEmpty()) {
            // SNS 로그인
            withContext(Dispatchers.Main) {
                // userVerify may show a dialog, so it is called on Main.
                userVerify(vo, userData)
            }
        } else {
            // 일반 로그인 → 본인 인증 여부 확인
            gate.retrieveLifeInfo(activity, null) { lifeInfo, loginUserData ->
                if (activity.isFinishing || activity.isDestroyed) return@retrieveLifeInfo
                // Only the exact string "true" counts as verified; null lifeInfo or any other
                // value shows the dialog.
                val certify2 = lifeInfo?.certify2
                if (certify2 != "true") {
                    val dialogBuilder = AlertDialog.Builder(activity)
                    dialogBuilder.setTitle("")
                    dialogBuilder.setMessage("본인 인증이 되지 않은 회원은 참여가 불가능 합니다.\n본인인증화면으로 이동할까요?")
                    dialogBuilder.setNegativeButton("취소", null)
                    // Confirm fetches the verification URL and opens it in the login activity.
                    dialogBuilder.setPositiveButton("확인", ReloadDialogClickListener(this))
                    dialogBuilder.setCancelable(true)
                    dialogBuilder.create()
                    dialogBuilder.show()
                } else {
                    // 인증 완료 → 오퍼월 참여 요청
                    requestOfferWall(vo)
                }
            }
        }

    }

    /**
     * The login result goes to the activity's loginLauncher, not back to this holder.
     */
    private fun launchLoginWithSns(snsType: LoginBottomSheet.SnsType) {
        val intent = Intent(activity, LoginActivityTitle::class.java)
        intent.putExtra("initUrl", Constants2.LOGIN_URL)
        intent.putExtra("snsType", snsType)
        (activity as? TnkPointsMoreActivity)?.loginLauncher?.launch(intent)
        (activity as? TnkPointsMoreActivity)?.applyEnterAnimation()

    }

    private suspend fun userVerify(vo: TnkMoreTitleData, userData: DownloadData?) {
        // SNS users count as verified only when socialLoginCertify is 1; null userData shows the
        // dialog.
        if (userData != null && userData.socialLoginCertify == 1) {
            requestOfferWall(vo)
        } else {
            val dialogBuilder = AlertDialog.Builder(activity)
            dialogBuilder.setTitle("")
            dialogBuilder.setMessage("본인 인증이 되지 않은 SNS회원은 참여가 불가능 합니다.\n본인인증화면으로 이동할까요?")
            dialogBuilder.setNegativeButton("취소", null)
            dialogBuilder.setPositiveButton("확인", RetryDialogClickListener(this))
            dialogBuilder.setCancelable(true)
            dialogBuilder.create()
            dialogBuilder.show()
        }

    }

    // 오퍼월 참여 요청 후 응답 처리
    fun requestOfferWall(data: TnkMoreTitleData) {
        (activity as? TnkPointsMoreActivity)?.requestOfferWall { vo ->
            handleOfferResponse(data, vo)
        }
    }

    private fun handleOfferResponse(vo: TnkMoreTitleData, result: OfferWallPtcpVo) {
        // A failed or non-200 response leaves the button's step unchanged.
        if (!result.success || result.code != 200) return
        // Step 0 uses result.ptcpId to fetch key and seq, and applyTnkResponse decides whether to
        // advance.
        if (actionButton.tag == buttonTags[0]) {
            actionButton.text = buttonLabels[0]
            actionButton.tag = buttonTags[0]
            (activity as? TnkPointsMoreActivity)?.requestTnkGet(result.ptcpId) { item ->
                applyTnkResponse(vo, item!!)
            }
        } else if (actionButton.tag == buttonTags[1]) {
            actionButton.text = buttonLabels[1]
            actionButton.tag = buttonTags[1]
            // For type 0, an installed app triggers a reward request; an app that is not installed
            // sends the user to the store instead.
            if (vo.type == 0) {
                if (AppUtils.isPackageInstalled(vo.packageName, activity)) {
                    (activity as? TnkPointsMoreActivity)?.requestTnkReward(result.ptcpId) { response ->
                        onPointsChecked(response)
                    }
                } else {
                    openMarketPage(vo.packageName)
                }
            } else if (vo.type == 1) {
                // certify "W" opens the item's URL instead of an app and marks the row done at
                // once.
                if (vo.certify.equals("W")) {
                    actionButton.text = buttonLabels[2]
                    actionButton.tag = buttonTags[2]
                    (activity as? TnkPointsMoreActivity)?.openTnkUrl(vo.url)
                } else {
                    if (AppUtils.isPackageInstalled(vo.packageName, activity)) {
                        actionButton.text = buttonLabels[2]
                        actionButton.tag = buttonTags[2]
                        // The app is launched in a new task; if the package has no launch intent,
                        // nothing starts, although the button already shows done.
                        val launchIntent = (activity as TnkPointsMoreActivity).packageManager
                            .getLaunchIntentForPackage(vo.packageName)
                        launchIntent?.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                        launchIntent?.let {
                            activity.startActivityWithAnimation(it, -1)
                        }
                    } else {
                        openMarketPage(vo.packageName)
                    }
                }
            } else {
                (activity as? TnkPointsMoreActivity)?.checkPointsComplete { response ->
                    markPointsComplete(response)
                }
            }

        } else if (actionButton.tag == buttonTags[2]) {
            // Step 2 only re-sets the done state and asks the activity for a completion check with
            // no callback.
            actionButton.text = buttonLabels[2]
            actionButton.tag = buttonTags[2]
            (activity as? TnkPointsMoreActivity)?.checkPointsComplete(null)
        }
    }

    /*  최초 신청 */
    private fun applyTnkResponse(vo: TnkMoreTitleData, result: TnkGetRequestVo) {
        // "S" is the only success code; any other code is turned into a message by
        // getAdErrorMessage and shown.
        if (result.result == "S") {
            // Both key and seq must be non-empty; otherwise nothing happens and the tag stays
            // btn0.
            if (result.key.length > 0 && result.seq.length > 0) {
                vo.key = result.key
                vo.seq = result.seq
                if (vo.type == 0) {
                    // If the app is already installed, only a notice is shown and the tag stays
                    // btn0.
                    if (AppUtils.isPackageInstalled(vo.packageName, activity)) {
                        val dialogBuilder = AlertDialog.Builder(activity)
                        dialogBuilder.setMessage("이미 설치된 앱입니다.").setCancelable(false)
                            .setPositiveButton("확인", FirstDialogClickListener(0)).show()
                    } else {
                        // The user is sent to the store and the row advances to btn1, so the next
                        // click checks installation.
                        openMarketPage(vo.packageName)
                        actionButton.text = buttonLabels[1]
                        actionButton.tag = buttonTags[1]
                    }
                } else if (vo.type == 1) {
                    if (vo.certify.equals("W")) {
                        actionButton.text = buttonLabels[1]
                        actionButton.tag = buttonTags[1]
                        (activity as? TnkPointsMoreActivity)?.openTnkUrl(vo.url)
                    } else {
                        // An installed app advances the row to btn1 without opening anything; an
                        // app that is not installed opens the store and stays at btn0.
                        if (AppUtils.isPackageInstalled(vo.packageName, activity)) {
                            actionButton.text = buttonLabels[1]
                            actionButton.tag = buttonTags[1]
                        } else {
                            openMarketPage(vo.packageName)
                        }
                    }
                } else {
                    // Any other type opens the item's URL and advances to btn1.
                    actionButton.text = buttonLabels[1]
                    actionButton.tag = buttonTags[1]
                    (activity as? TnkPointsMoreActivity)?.openTnkUrl(vo.url)
                }
            }
        } else {
            // The dialog cannot be cancelled, so the user must press confirm to close it.
            AlertDialog.Builder(activity).setMessage(activity.getAdErrorMessage(result.result))
                .setCancelable(false)
                .setPositiveButton("확인", SecondDialogClickListener(0)).show()
        }
    }

    fun isAppInstalled(packageName: String): Boolean {
        return AppUtils.isPackageInstalled(packageName, activity)
    }

    fun openMarketPage(packageName: String) {
        // It tries the market scheme first; if that launch throws ActivityNotFoundException, for
        // example when no store app handles the scheme, the https store page opens instead.
        try {
            (activity as? TnkPointsMoreActivity)?.startActivityWithAnimation(
                Intent(
                    Intent.ACTION_VIEW,
                    Uri.parse("market://details?id=$packageName"),
                ), -1
            )
        } catch (e: ActivityNotFoundException) {
            (activity as? TnkPointsMoreActivity)?.startActivityWithAnimation(
                Intent(
                    Intent.ACTION_VIEW,
                    Uri.parse("https://play.google.com/store/apps/details?id=$packageName"),
                ), -1
            )
        }

    }

    fun retryFetchMemberUrl() {
        fetchMemberUrlAndLogin()

    }

    private fun fetchMemberUrlAndLogin() {
        // requestVerifyUrl passes the fetched member URL to the callback, which opens it for
        // login.
        Utilk.requestVerifyUrl(
            activity
        ) { memberUrl -> openLoginWithUrl(memberUrl) }
    }

    private fun openLoginWithUrl(memberUrl: String) {
        // Skipped when the activity is finishing or destroyed by the time the URL arrives.
        if (!activity.isFinishing && !activity.isDestroyed) {
            // An empty URL opens nothing.
            if (memberUrl.length > 0) {
                val intent = Intent(
                    activity,
                    LoginActivityTitle::class.java
                )
                // Unlike launchLoginWithSns, no snsType is passed; the login page starts from the
                // member URL alone.
                intent.putExtra("initUrl", memberUrl)
                (activity as? TnkPointsMoreActivity)?.loginLauncher?.launch(intent)
                (activity as? TnkPointsMoreActivity)?.applyEnterAnimation()

            }

        }
    }

    private fun onPointsChecked(response: Boolean) {
        // Only a true reward response marks the row done.
        if (response) {
            actionButton.text = buttonLabels[2]
            actionButton.tag = buttonTags[2]
        }
    }

    private fun markPointsComplete(response: Boolean) {
        // The row is marked done whatever value the response has.
        actionButton.text = buttonLabels[2]
        actionButton.tag = buttonTags[2]
    }

    /**
     * Shown to SNS users who are not verified; confirm starts the verification-URL login flow.
     */
    private class RetryDialogClickListener(private val holder: TnkPointsMoreViewHolder) : DialogInterface.OnClickListener {
        override fun onClick(dialog: DialogInterface, which: Int) {
            holder.retryFetchMemberUrl()
        }
    }

    /**
     * Shown to non-SNS users who are not verified; it starts the same flow as
     * RetryDialogClickListener.
     */
    private class ReloadDialogClickListener(private val holder: TnkPointsMoreViewHolder) : DialogInterface.OnClickListener {
        override fun onClick(dialog: DialogInterface, which: Int) {
            holder.retryFetchMemberUrl()
        }
    }

    /**
     * Only dismisses the error dialog; the button's step is not changed.
     */
    private class SecondDialogClickListener(private val state: Int) : DialogInterface.OnClickListener {
        override fun onClick(dialog: DialogInterface, which: Int) {
            dialog.dismiss()
        }
    }

    /**
     * Only dismisses the already-installed notice; the row stays at step 0.
     */
    private class FirstDialogClickListener(private val dismissNoticeRef: Int) : DialogInterface.OnClickListener {
        override fun onClick(dialog: DialogInterface, which: Int) {
            dialog.dismiss()
        }
    }
}
