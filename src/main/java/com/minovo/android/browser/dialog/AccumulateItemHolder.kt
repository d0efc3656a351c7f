/*
 * Renders one benefit row (icon, title) and turns a tap into a confirmation dialog inside the
 * in-app browser. bind loads the icon and title and routes the row's tap to onBenefitClick.
 * onBenefitClick logs the tap, checks login off the main thread, then shows either a login prompt
 * or a shop prompt. The dialog is kept in the shared dialog field, so a new tap first dismisses
 * the previous dialog. The two click handlers then act on the button pressed and close that same
 * dialog.
 */
package com.minovo.android.browser.dialog

import android.app.AlertDialog
import android.content.Context
import android.content.Intent
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.net.Uri
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.minovo.android.R
import com.minovo.android.act.main.LoginActivityTitle
import com.minovo.android.browser.MinovoBrowserActivity
import com.minovo.android.util.Constants2
import com.minovo.android.util.AppUtils
import com.minovo.android.util.GlideImageLoader
import com.minovo.android.vo.EclubVo
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import app.dialog.DialogContent
import app.dialog.HighlightTextDialog

class AccumulateItemHolder(itemView: View, var context: Context) :
    RecyclerView.ViewHolder(itemView) {


    /**
     * The dialog currently shown for this row. It is replaced on each tap, and the confirm and
     * cancel handlers dismiss it through this reference.
     */
    var dialog: AlertDialog? = null

    // Accumulate item components
    var container: ConstraintLayout =
        itemView.findViewById(
            R.id.cl_accumulate_item
        )
    var titleView: TextView =
        itemView.findViewById(
            R.id.tv_accumulate_title
        )
    var iconView: ImageView =
        itemView.findViewById(
            R.id.iv_accumulate_icon
        )

    fun bind(vo: EclubVo.EclubSubShopBenefitVo) {
        try {
            if (vo.imageUrl.isNotEmpty()) {
                // Loading is skipped entirely for an empty URL, so a recycled view may keep
                // whatever icon it last showed.
                GlideImageLoader.loadDrawableListener(context, vo.imageUrl, iconView, object :
                    RequestListener<Drawable> {
                    override fun onLoadFailed(
                        e: GlideException?,
                        model: Any?,
                        target: Target<Drawable>,
                        isFirstResource: Boolean
                    ): Boolean {
                        // Returning false lets Glide carry on with its normal failure handling for
                        // the target.
                        return false
                    }

                    override fun onResourceReady(
                        resource: Drawable,
                        model: Any,
                        target: Target<Drawable>?,
                        dataSource: DataSource,
                        isFirstResource: Boolean
                    ): Boolean {
                        // Fixes the height and scales the width to the bitmap's aspect ratio.
                        // Multiplying before dividing limits integer truncation. Example: a 48 px
                        // height and a 200×100 bitmap give 48*200/100 = 96 px. Drawables that are
                        // not BitmapDrawable keep their current size.
                        iconView?.let { img ->
                            if (resource is BitmapDrawable) {
                                val bitmap = resource.bitmap
                                img.layoutParams.height =
                                    AppUtils.dpToPx(context, 16)
                                img.layoutParams.width =
                                    img.layoutParams.height * bitmap.width /
                                            bitmap.height
                            }
                        }
                        return false // Glide가 뷰에 적용하도록 false 반환
                    }
                })
            }

            titleView.text = vo.title

            // Inside this lambda, `this` is the holder itself, so onBenefitClick always receives
            // this holder.
            container.setOnClickListener { v -> onBenefitClick(vo,this, v) }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }


    private fun onBenefitClick(vo: EclubVo.EclubSubShopBenefitVo, holder:  AccumulateItemHolder,v: View) {


        // Stays at its initial value if parsing throws. getQueryParameter returns null when
        // linkUrl has no vcode parameter.
        var vcode: String? = ""
        try {
            vcode = Uri.parse(vo.linkUrl).getQueryParameter("vcode")
        } catch (e: Exception) {
        }
        (holder.context as? com.minovo.android.browser.MinovoBrowserActivity)?.sendClickLog("emoney_connect_mall", vcode)

        // Only an MinovoBrowserActivity context shows the dialogs. With any other context the tap
        // does nothing beyond the click log attempt.
        val activity = holder.context as? com.minovo.android.browser.MinovoBrowserActivity
        if (activity != null) {
            // The login check runs on a background dispatcher and the launch is tied to the
            // activity's lifecycle. Only the dialog work that follows is switched back to the main
            // thread.
            activity.lifecycleScope.launch(Dispatchers.Default) {
                val isLogin = activity.loginGate.isLogin()

                // UI 작업은 메인 스레드에서
                withContext(Dispatchers.Main) {
                    // External links bypass the login requirement. For example, a logged-out user
                    // tapping a link with linkType "external" still gets the shop prompt.
                    if ( vo.linkType!="external" && !isLogin) {  // 외부 링크가 아니고 로그인되지 않았으면 로그인 안내
                        val dialogContent = DialogContent()
                        dialogContent.dialog_content = "샘플 로그인이 필요한 서비스입니다.\n로그인을 위해 앱 브라우저를 종료합니다."
                        dialogContent.confirm_text = "확인"
                        dialogContent.cancel_text = "취소"

                        // Dismisses any earlier dialog before the field is overwritten, so the old
                        // one is not left on screen with no reference to close it.
                        holder.dialog?.dismiss()
                        holder.dialog = HighlightTextDialog(
                            dialogContent,
                            { view -> onLoginDialogClick(holder, activity, view) },
                            activity,
                        )

                        if (holder.dialog?.isShowing() == true) {
                            holder.dialog?.dismiss()
                        }

                        holder.dialog?.show()
                    }
                    else {  // 선택한 쇼핑몰로 이동 안내
                        val dialogContent = DialogContent()
                        dialogContent.dialog_content = "선택한 쇼핑몰로 이동합니다."
                        dialogContent.confirm_text = "확인"
                        dialogContent.cancel_text = "취소"

                        holder.dialog?.dismiss()
                        holder.dialog = HighlightTextDialog(
                            dialogContent,
                            { v -> onShopDialogClick(holder, activity, vo, v) },
                            activity
                        )


                        if (holder.dialog?.isShowing == true) {
                            holder.dialog?.dismiss()
                        }
                        holder.dialog?.show()
                    }
                }
            }
        }
    }



    private fun onShopDialogClick(holder: AccumulateItemHolder, activity: MinovoBrowserActivity, vo: EclubVo.EclubSubShopBenefitVo, v: View?) {


        when (v?.id) {
            R.id.btn_dialog_confirm -> {
                if (holder.dialog != null && holder.dialog!!.isShowing) {
                    holder.dialog?.dismiss()
                }
                // Loads the benefit's link in the current browser after the prompt is closed.
                activity.reloadWithUrl(vo.linkUrl)
            }
            R.id.btn_dialog_cancel -> {
                if (holder.dialog != null && holder.dialog!!.isShowing) {
                    holder.dialog?.dismiss()
                }
            }
        }
    }

    private fun onLoginDialogClick(holder: AccumulateItemHolder, activity: MinovoBrowserActivity, v: View?) {

        when (v?.id) {
            R.id.btn_dialog_confirm -> {
                holder.dialog?.dismiss()
                val intent = Intent(activity, LoginActivityTitle::class.java)
                // Tells the login screen which page to open first.
                intent.putExtra("initUrl", Constants2.LOGIN_URL)
                activity.startActivityWithAnimation(intent, -1)
                // Closes the browser after starting login, as the prompt text says it will.
                activity.finish()
            }
            R.id.btn_dialog_cancel -> {
                if (holder.dialog != null && holder.dialog!!.isShowing) {
                    holder.dialog?.dismiss()
                }
            }
        }
    }

}
