/*
 * Binds one offerwall mission row in a RecyclerView list: image, title, description, point amount,
 * and a participate button that walks the user through a three-step mission. A click first checks
 * login and identity verification. Social-login accounts are checked against the locally stored
 * token, and other accounts through a server call. runEvent then asks the hosting
 * TnkPointsMoreActivity to register participation and moves the button along according to the
 * mission's actn_id. The button's tag string carries the current step between clicks, so every
 * change of step sets the text and the tag together.
 */
package com.minovo.android.views.holder

import android.app.AlertDialog
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.net.Uri
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.minovo.android.R
import com.minovo.android.act.main.LoginActivity
import com.minovo.android.act.main.LoginActivityTitle
import com.minovo.android.act.main.TnkPointsMoreActivity
import com.minovo.android.browser.utils.TokenManager
import com.minovo.android.extend.activity.BaseActivity
import com.minovo.android.listener.OnComplete
import com.minovo.android.util.Cons
import com.minovo.android.util.FirstDataDownload
import com.minovo.android.util.GlideUtil
import com.minovo.android.util.Utils
import com.minovo.android.util.db.DataBaseUse
import com.minovo.android.vo.TnkGetRequestVo
import com.minovo.android.vo.TnkMoreTitleData

import org.json.JSONObject

/**
 * The context must be the hosting activity: init casts it to BaseActivity and later code casts it
 * to TnkPointsMoreActivity, so any other context throws ClassCastException.
 */
class TnkPointsMoreTitle (itemView: View, var context : Context): RecyclerView.ViewHolder(itemView){

    var mAct: BaseActivity
    var points_more_image : ImageView
    var points_title : TextView
    var points_title_sub : TextView
    var points_number : TextView
    var btn_participate : TextView


    /**
     * Button labels for the three steps, kept index-aligned with btnTag: join the mission, confirm
     * participation, points earned.
     */
    val btnString = listOf("미션 참여하기", "미션 참여 확인하기", "포인트 적립 완료")

    /**
     * Step markers stored in the button's tag; runEvent reads the tag to decide what a click does,
     * so the two lists must keep the same order.
     */
    val btnTag = listOf("btn0", "btn1", "btn2")

    init {
        mAct = context as BaseActivity
        points_more_image = itemView.findViewById(R.id.points_more_image)
        points_title = itemView.findViewById(R.id.points_title)
        points_title_sub = itemView.findViewById(R.id.points_title_sub)
        points_number = itemView.findViewById(R.id.points_number)
        btn_participate = itemView.findViewById(R.id.btn_participate)
    }

    /**
     * Every bind resets the button to step 0, so a recycled or rebound row starts the mission flow
     * over, whatever step earlier clicks reached.
     */
    fun onBind(vo: TnkMoreTitleData){
        points_number.text = Utils.getStrMoney(vo.pnt_amt.toString())
        points_title.setText(vo.app_nm)
        points_title_sub.setText(vo.corp_desc)
        btn_participate.setText(btnString[0])
        btn_participate.tag = btnTag[0]
        val rounded = 18
        // The image is requested at full screen width with a height of that width divided by 159;
        // for example, a width of 1590 gives a height of 10.
        val imgHeight = Cons.MAIN_SCREEN_WIDTH / 159
        val imgWidth = Cons.MAIN_SCREEN_WIDTH
        GlideUtil.setRoundCornersImageForGlideOverride(context, vo.image, rounded, points_more_image, imgWidth, imgHeight)

        btn_participate.setOnClickListener {
            // Only logged-in, identity-verified members may take part
            val tokenData = TokenManager.getInstance(context as BaseActivity?).isLogin()
            // Not logged in: LoginActivity is opened through the activity's result launcher, and
            // runEvent is not called on this path.
            if(!tokenData){
                val intent = Intent(context, LoginActivity::class.java)
                (context as TnkPointsMoreActivity).tnkStartForActivityResult.launch(intent)
                (context as TnkPointsMoreActivity).startWithAnimation()
            }else{
                val dbData = DataBaseUse.getInstance(context).readToken()
                // A non-empty social login type marks an SNS account, whose verification flag is
                // read from the locally stored token instead of from the server.
                if(!Utils.isEmpty(dbData.mSocialLoginType)){
                    // Only the value 1 counts as verified; any other value shows a prompt offering
                    // the verification screen, and cancelling leaves the button as it was.
                    if(dbData.mSocailLoginCertify == 1){
                        runEvent(vo)
                    }else{
                        val builder = AlertDialog.Builder(context)
                        builder.setTitle("")
                        builder.setMessage("본인 인증이 되지 않은 SNS회원은 참여가 불가능 합니다.\n본인인증화면으로 이동할까요?")
                        builder.setNegativeButton("취소", null)
                        builder.setPositiveButton("확인", DialogInterface.OnClickListener { dialog, which ->
                            certification()
                        })
                        builder.setCancelable(true)
                        builder.create()
                        builder.show()
                    }
                }else{
                    // Regular members: ask the server whether the account is verified
                    FirstDataDownload(context as BaseActivity, null)
                        .getReQuestMyInfojson(false, OnComplete<JSONObject> {
                            // Defaults to unverified, so a missing or unparsable certify field
                            // (caught below) leads to the verification prompt; only the exact
                            // string true lets the user take part.
                            var isCertifyUser = false
                            try {
                                isCertifyUser = Utils.getData(it, "certify") == "true"
                            } catch (e: Exception){
                                e.printStackTrace()
                            }
                            if(!isCertifyUser){
                                val builder = AlertDialog.Builder(context)
                                builder.setTitle("")
                                builder.setMessage("본인 인증이 되지 않은 회원은 참여가 불가능 합니다.\n본인인증화면으로 이동할까요?")
                                builder.setNegativeButton("취소", null)
                                builder.setPositiveButton("확인", DialogInterface.OnClickListener { dialog, which ->
                                    certification()
                                })
                                builder.setCancelable(true)
                                builder.create()
                                builder.show()
                            }else{
                                runEvent(vo)
                            }
                        })
                }
            }
        }

    }

    /**
     * Asks the activity to register participation, then acts on the button tag. A response that is
     * not successful, or whose code is not 200, ends the click with no change of step. The
     * response data is handed on to requestJoinEvent or requestReward.
     */
    fun runEvent(vo: TnkMoreTitleData){
        (context as TnkPointsMoreActivity).offerwallPtcp {
            if(!it.success || it.code != 200)return@offerwallPtcp
                // The button tag tracks the current step of the mission
                when(btn_participate.tag){
                    // Step 0: join the event and, on success, act according to the mission type.
                    btnTag[0] -> {
                        btn_participate.setText(btnString[0])
                        btn_participate.tag = btnTag[0]
                        var tnkGetRequestVo = TnkGetRequestVo()
                        (context as TnkPointsMoreActivity).requestJoinEvent(it.data){
                            tnkGetRequestVo = it
                            // Only ret_cd S goes on; any other code shows the message the activity
                            // maps for that code. If S comes with an empty mkt_id or mkt_url,
                            // nothing happens and the step stays at 0.
                            if(tnkGetRequestVo.ret_cd.equals("S")){
                                if(tnkGetRequestVo.mkt_id.length >0 && tnkGetRequestVo.mkt_url.length > 0){
                                    // Stores the server-issued id and URL on the row's data
                                    // object; the default branch below opens mkt_url.
                                    vo.mkt_id = tnkGetRequestVo.mkt_id
                                    vo.mkt_url = tnkGetRequestVo.mkt_url
                                    // actn_id selects the mission type. Type 0 needs an app that
                                    // is not yet installed, type 1 accepts an installed app, and
                                    // any other value opens the mission URL.
                                    when(vo.actn_id){
                                        0 -> {
                                            // For type 0, an app that is already installed only
                                            // gets a notice, and the step stays at 0; otherwise
                                            // the store opens and the step becomes 1.
                                            if(isInstallApp(vo.app_pkg)){
                                                val intent = AlertDialog.Builder(context)
                                                    .setMessage("이미 설치된 앱입니다.")
                                                    .setCancelable(false)
                                                    .setPositiveButton("확인"){ dialog, which ->
                                                        dialog.dismiss()
                                                    }
                                                    .show()
                                            }else{
                                                moveAppStore(vo.app_pkg)
                                                btn_participate.setText(btnString[1])
                                                btn_participate.tag = btnTag[1]
                                            }
                                        }
                                        // For type 1, an installed app goes straight to step 1. If
                                        // the app is missing, the store opens but the step stays
                                        // at 0, so the next tap repeats the join request.
                                        1 -> {
                                            if(isInstallApp(vo.app_pkg)){
                                                btn_participate.setText(btnString[1])
                                                btn_participate.tag = btnTag[1]

                                            }else{
                                                moveAppStore(vo.app_pkg)
                                            }
                                        }
                                        else -> {
                                            btn_participate.setText(btnString[1])
                                            btn_participate.tag = btnTag[1]

                                            (context as TnkPointsMoreActivity).eventClickTnk(vo.mkt_url)
                                        }
                                    }
                                }
                            }else{
                                AlertDialog.Builder(context)
                                    .setMessage((context as BaseActivity).getErrorStringforTNK(tnkGetRequestVo.ret_cd))
                                    .setCancelable(false)
                                    .setPositiveButton("확인"){ dialog, which ->
                                        dialog.dismiss()
                                    }
                                    .show()
                            }
                        }
                    }
                    // Step 1 checks completion. For type 0 with the app installed, the reward is
                    // requested, and the step becomes 2 only when the callback reports true;
                    // without the app, the store opens again.
                    btnTag[1] -> {
                        btn_participate.setText(btnString[1])
                        btn_participate.tag = btnTag[1]
                        if(vo.actn_id == 0){
                            if(isInstallApp(vo.app_pkg)){
                                (context as TnkPointsMoreActivity).requestReward(it.data){
                                    if(it){
                                        btn_participate.setText(btnString[2])
                                        btn_participate.tag = btnTag[2]
                                    }
                                }
                            }else{
                                moveAppStore(vo.app_pkg)
                            }
                        }else if(vo.actn_id == 1){
                            // For type 1, the step is marked done before the app is launched; the
                            // launch is skipped when the package has no launcher activity.
                            if(isInstallApp(vo.app_pkg)){
                                btn_participate.setText(btnString[2])
                                btn_participate.tag = btnTag[2]
                                var launchIntent: Intent? = context.getPackageManager().getLaunchIntentForPackage(vo.app_pkg)
                                launchIntent?.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                                if(launchIntent != null) {
                                    (context as BaseActivity).startActivityAddAnimation(launchIntent, -1)
                                }
                            }else{
                                moveAppStore(vo.app_pkg)
                            }
                        }else {
                            (context as TnkPointsMoreActivity).endEventCheck {
                                btn_participate.setText(btnString[2])
                                btn_participate.tag = btnTag[2]
                            }
                        }
                    }
                    // Step 2 is the last one: the tag stays put, and each tap only calls
                    // endEventCheck with no callback.
                    btnTag[2] -> {
                        btn_participate.setText(btnString[2])
                        btn_participate.tag = btnTag[2]
                        (context as TnkPointsMoreActivity).endEventCheck(null)
                    }
                }
        }
    }

    /**
     * Opens the identity verification page in LoginActivityTitle, passing the auth URL plus a pd
     * value built from the stored ID. It is launched through the same result launcher as the login
     * screen.
     */
    fun certification(){
        val intent = Intent(mAct, LoginActivityTitle::class.java)
        intent.putExtra("url",
            Cons.MEMBER_AUTH_URL + "?cmdType=&f=m&pd=" +
                    Utils.getPD(mAct, mAct.mShared, mAct.mShared.getIDValue())
        )
        (context as TnkPointsMoreActivity).tnkStartForActivityResult.launch(intent)
        (context as TnkPointsMoreActivity).startWithAnimation()
    }

    fun isInstallApp(app_pkg: String) : Boolean{
        return Utils.isPackageInstalled(app_pkg, context)
    }

    /**
     * Tries the Play Store app's market: URI first; if that start throws
     * ActivityNotFoundException, it falls back to the Play Store web page for the same package.
     */
    fun moveAppStore(app_pkg: String){
        try {
            var intents = Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + app_pkg))
            (context as TnkPointsMoreActivity).startActivityAddAnimation(intents, -1)
        } catch (exception: ActivityNotFoundException) {
            var intents = Intent(
                Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + app_pkg))
            (context as TnkPointsMoreActivity).startActivityAddAnimation(intents, -1)

        }
    }

}
