/*
 * Builds in code a vertical list of four tappable labels: two social logins, ID login and sign-up,
 * each mapped to a SnsType. A tap goes to the constructor listener, or else to the host activity
 * if it implements LoginSheetListener. The host gets the sheet and the onSnsSelected callback, so
 * it decides when to dismiss and whether to invoke the callback. With no host, the sheet dismisses
 * itself and invokes the callback.
 */
package com.minovo.android.views.bottomsheet.login

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.databinding.ViewDataBinding
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import dagger.hilt.android.AndroidEntryPoint

/**
 * 로그인 Bottom Sheet. 고른 로그인 방식을 [LoginSheetListener](호스트 액티비티)에 넘긴다.
 */
@AndroidEntryPoint
class LoginBottomSheet(
    private val listener: LoginSheetListener? = null,
    private val onSnsSelected: ((SnsType) -> Unit)? = null,
) : Hilt_LoginBottomSheet<ViewDataBinding>() {

    /** 로그인 방식: E 이메일(아이디), K 카카오, N 네이버, SIGNUP 회원가입 */
    enum class SnsType { E, K, N, SIGNUP }

    /**
     * The host receives the sheet itself so that it can close it when it chooses.
     */
    interface LoginSheetListener {
        fun onSnsSelected(
            bottomSheet: BottomSheetDialogFragment,
            snsType: SnsType,
            onSnsSelected: ((SnsType) -> Unit)?,
        )
    }

    /** Not used: onCreateView builds the view itself. */
    override fun getContentView(): Int = 0

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val context = inflater.context
        // 20 dp in pixels from the screen density; at density 3.0 that is 60 px, and labels use
        // half of it vertically.
        val pad = (20 * context.resources.displayMetrics.density).toInt()
        return LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            setPadding(pad, pad, pad, pad)
            listOf(
                SnsType.K to "카카오로 로그인",
                SnsType.N to "네이버로 로그인",
                SnsType.E to "아이디로 로그인",
                SnsType.SIGNUP to "회원가입",
            ).forEach { (type, label) ->
                addView(TextView(context).apply {
                    text = label
                    gravity = Gravity.CENTER
                    setPadding(pad, pad / 2, pad, pad / 2)
                    setOnClickListener { select(type) }
                })
            }
        }
    }

    private fun select(type: SnsType) {
        // The constructor listener takes precedence; the activity cast gives null when the
        // activity does not implement the interface or the sheet is detached.
        val host = listener ?: activity as? LoginSheetListener
        if (host != null) {
            host.onSnsSelected(this, type, onSnsSelected)
        } else {
            // Dismissing with state loss allowed keeps a tap after the activity saved its state
            // from throwing; the type then goes to the callback, if one was given.
            dismissAllowingStateLoss()
            onSnsSelected?.invoke(type)
        }
    }
}
