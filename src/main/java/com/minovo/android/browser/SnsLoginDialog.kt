/*
 * A full-screen dialog collects an id and password for one SnsLogin entry, stores them on that
 * entry and passes the entry to the caller's click listener. onCreate finds the views and connects
 * each one to a handler method. It also reads the SMART_SHOPPING_AGREE_NEW preference to decide
 * whether the consent row is shown, and it adds the find-id and find-password links only when the
 * entry has an idUrl. The focus handlers repaint the borders and labels of both fields through
 * setFocusHighlight. The close button and cancel both clear the activity's snsLoginDialog
 * reference, and dismiss tries to hide the soft keyboard before the window closes.
 */
package com.minovo.android.browser

import androidx.core.content.ContextCompat
import sitelogin.SiteLogin

import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.Html
import android.text.method.HideReturnsTransformationMethod
import android.text.method.PasswordTransformationMethod
import android.view.View
import android.view.WindowManager
import android.view.inputmethod.InputMethodManager
import android.widget.CheckBox
import android.widget.EditText
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import com.minovo.android.ApplicationMinovo
import com.minovo.android.R
import com.minovo.android.act.main.EtcTitleActivity
import com.minovo.android.util.Constants2
import com.minovo.android.util.AppUtils
import com.minovo.android.util.GlideImageLoader

import java.util.Locale

class SnsLoginDialog(
    val snsData: SiteLogin.SnsLogin,
    val clickListener: View.OnClickListener,
    var loginActivity: MinovoBrowserLoginActivity,
    context: Context
) : Dialog(context) {

    var rootView: View? = null

    var closeButton: ImageButton? = null
    var popupIcon: ImageView? = null
    var idInput: EditText? = null
    var pwInput: EditText? = null

    var autoSaveLayout: androidx.constraintlayout.widget.ConstraintLayout? = null
    var saveCheckBox: CheckBox? = null
    var fullTextView: TextView? = null
    var loginButton: TextView? = null

    /**
     * Set in onCreate to true when the preference equals "Y". When it is true, the consent row
     * stays hidden and onLoginClicked does not need the checkbox to be ticked.
     */
    var smartShoppingAgreed: Boolean = false

    var idBorderLayout: LinearLayout? = null
    var pwBorderLayout: LinearLayout? = null
    var idLabel: TextView? = null
    var pwLabel: TextView? = null

    var firstLinkView: TextView? = null
    var secondLinkView: TextView? = null
    var linksLayout: androidx.constraintlayout.widget.ConstraintLayout? = null
    var passwordToggleView: ImageView? = null

    /**
     * Looked up once at construction from the context passed to the constructor, and used by the
     * keyboard helpers and by dismiss.
     */
    val inputMethodManager: InputMethodManager =
        context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager

    /**
     * Clears the activity's reference to this dialog, then dismisses it, which also runs the
     * keyboard hiding in dismiss. Last, it reports a close event through the application's
     * trackSelectContent.
     */
    fun onCloseClicked(view: View) {
        loginActivity.snsLoginDialog = null
        dismiss()
        (loginActivity.application as ApplicationMinovo)
            .trackSelectContent("shop_login", "shop_login_sns_close")
    }

    private fun openAgreement() {
        val webIntent = Intent(loginActivity, EtcTitleActivity::class.java)
        webIntent.putExtra("url", Constants2.HTTPS_MOBILE_FIRST_URL + "/emoney/agreement.jsp?tab=2")
        webIntent.putExtra("title", "이용약관")
        loginActivity.startActivityWithAnimation(webIntent, -1)
    }

    /**
     * Gives focus to the tapped view, then asks the input method to show the keyboard for the id
     * field.
     */
    fun showIdKeyboard(view: View) {
        view.requestFocus()
        inputMethodManager.showSoftInput(idInput, 0)
    }

    /**
     * The password field is always reset to unfocused, so at most one field looks highlighted, and
     * both look plain once the id field loses focus.
     */
    fun onIdFocusChanged(view: View, hasFocus: Boolean) {
        setFocusHighlight("ID", hasFocus)
        setFocusHighlight("PW", false)
    }

    /**
     * Same as showIdKeyboard, but for the password field.
     */
    fun showPwKeyboard(view: View) {
        view.requestFocus()
        inputMethodManager.showSoftInput(pwInput, 0)
    }

    fun onPwFocusChanged(view: View, hasFocus: Boolean) {
        setFocusHighlight("PW", hasFocus)
        setFocusHighlight("ID", false)
    }

    /**
     * Flips the checkbox when any part of the consent row is tapped. onCreate connects this only
     * when the row is visible.
     */
    fun toggleAutoSave(view: View) {
        saveCheckBox!!.isChecked = !saveCheckBox!!.isChecked
    }

    /**
     * Opens snsData.idUrl in EmptyWebviewActivity and uses the SNS name as the title.
     */
    fun openFirstLink(view: View) {
        val webIntent = Intent(context, EmptyWebviewActivity::class.java)
        webIntent.putExtra("url", snsData.idUrl)
        webIntent.putExtra("title", snsData.name)
        loginActivity.startActivityWithAnimation(webIntent, -1)
    }

    /**
     * Opens snsData.pwUrl in the same way as openFirstLink.
     */
    fun openSecondLink(view: View) {
        val webIntent = Intent(context, EmptyWebviewActivity::class.java)
        webIntent.putExtra("url", snsData.pwUrl)
        webIntent.putExtra("title", snsData.name)
        loginActivity.startActivityWithAnimation(webIntent, -1)
    }

    fun togglePasswordVisibility(view: View) {
        // The tag holds a Boolean, set to false in onCreate. True switches to plain text with the
        // show icon, and false masks with the hide icon. It is flipped on every tap before the new
        // state is applied.
        val isVisible = !(view.tag as Boolean)

        if (isVisible) {
            pwInput!!.transformationMethod = HideReturnsTransformationMethod.getInstance()
            passwordToggleView!!.setImageResource(R.drawable.ic_pw_show)
        } else {
            pwInput!!.transformationMethod = PasswordTransformationMethod.getInstance()
            passwordToggleView!!.setImageResource(R.drawable.ic_pw_hide)
        }

        view.tag = isVisible
        // Puts the cursor after the last character once the display mode changes.
        pwInput!!.setSelection(pwInput!!.text.toString().length)
    }

    /**
     * Returns without any feedback when either field is empty. When consent was already given, it
     * stores the credentials on snsData and hands snsData over right away. Otherwise the checkbox
     * must be ticked first. For example, on a first visit with the box unticked, a tap does
     * nothing. With the box ticked, the tap records an event, saves "Y" and calls the listener, so
     * the consent row is hidden on the next onCreate.
     */
    fun onLoginClicked(view: View) {
        val idText = idInput!!.text.toString()
        if (idText.isEmpty()) return

        val pwText = pwInput!!.text.toString()
        if (pwText.isEmpty()) return

        if (smartShoppingAgreed) {
            snsData.setSnsLoginId(idInput!!.text.toString())
            snsData.setSnsLoginPw(pwInput!!.text.toString())
            // The listener receives the filled entry through the tag of the clicked view.
            view.tag = snsData

            // Writes "Y" again and commits, so the preference stays set even on this path.
            loginActivity.prefs.putString("SMART_SHOPPING_AGREE_NEW", "Y")
            loginActivity.prefs.commit()

            clickListener.onClick(view)
        } else {
            // An unticked consent box ends the login attempt here, and nothing is saved.
            if (!saveCheckBox!!.isChecked) return

            (loginActivity.application as ApplicationMinovo)
                .trackSelectContent("shop_login", "shop_login_sns_save")

            snsData.setSnsLoginId(idInput!!.text.toString())
            snsData.setSnsLoginPw(pwInput!!.text.toString())
            view.tag = snsData

            loginActivity.prefs.putString("SMART_SHOPPING_AGREE_NEW", "Y")
            loginActivity.prefs.commit()

            clickListener.onClick(view)
        }
    }

    /**
     * Clears the activity's reference just as onCloseClicked does. super.cancel then dismisses the
     * dialog, which runs the keyboard handling below.
     */
    override fun cancel() {
        loginActivity.snsLoginDialog = null
        super.cancel()
    }

    override fun dismiss() {
        // Toggles the keyboard only while the input method reports that it is accepting text, and
        // does this before the dialog window is removed.
        if (inputMethodManager.isAcceptingText) {
            inputMethodManager.toggleSoftInput(1, 0)
        }
        super.dismiss()
    }

    /**
     * "ID" selects the id field, and any other string is treated as the password field. A focused
     * field gets the blue border and the black_turquoize label; an unfocused one gets the gray
     * border and gray label.
     */
    fun setFocusHighlight(type: String, focus: Boolean) {
        if (type == "ID") {
            if (focus) {
                idBorderLayout!!.background = ContextCompat.getDrawable(context, R.drawable.rect_border_0050FF_radius_8dp)
                idLabel!!.setTextColor(loginActivity.getColor(R.color.black_turquoize))
            } else {
                idBorderLayout!!.background = ContextCompat.getDrawable(context, R.drawable.rect_border_dcdcdd_radius_8dp)
                idLabel!!.setTextColor(loginActivity.getColor(R.color.gray959595))
            }
        } else if (focus) {
            pwBorderLayout!!.background = ContextCompat.getDrawable(context, R.drawable.rect_border_0050FF_radius_8dp)
            pwLabel!!.setTextColor(loginActivity.getColor(R.color.black_turquoize))
        } else {
            pwBorderLayout!!.background = ContextCompat.getDrawable(context, R.drawable.rect_border_dcdcdd_radius_8dp)
            pwLabel!!.setTextColor(loginActivity.getColor(R.color.gray959595))
        }
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.dialog_sns_login)

        // Asks for the keyboard to be shown when the dialog window gets focus.
        window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE)

        setCancelable(true)
        window?.setBackgroundDrawableResource(R.color.transparent)
        // -1 is MATCH_PARENT, so the dialog fills the screen on top of the transparent background.
        window?.setLayout(-1, -1)

        closeButton = findViewById(R.id.btn_close)
        closeButton?.setOnClickListener { view: View -> onCloseClicked(view) }
        popupIcon = findViewById(R.id.iv_sns_icon)
        popupIcon?.let { imageView ->
            GlideImageLoader.loadWithErrorImage(context, snsData.icon_popup, imageView)
        }

        idInput = findViewById(R.id.et_id)
        pwInput = findViewById(R.id.et_pw)

        idInput?.let { editText ->
            editText.setOnClickListener { view: View -> showIdKeyboard(view) }
            editText.setOnFocusChangeListener { view, hasFocus ->
                onIdFocusChanged(view, hasFocus)
            }
            editText.setHint(snsData.idHint)
        }

        pwInput?.let { editText ->
            editText.setOnClickListener { view: View -> showPwKeyboard(view) }
            editText.setOnFocusChangeListener { view, hasFocus ->
                onPwFocusChanged(view, hasFocus)
            }
            editText.setHint(snsData.pwHint)
        }

        saveCheckBox = findViewById(R.id.cb_agree)

        // Read once here and not again, so a consent given while the dialog is open does not
        // change the row until the next onCreate.
        smartShoppingAgreed =
            loginActivity.prefs.getSmartShoppingAgreeNew() == "Y"

        autoSaveLayout = findViewById(R.id.cl_agree)
        autoSaveLayout?.let { layout ->
            if (smartShoppingAgreed) {
                layout.visibility = View.GONE
            } else {
                layout.visibility = View.VISIBLE
                layout.setOnClickListener { view: View -> toggleAutoSave(view) }
            }
        }

        idBorderLayout = findViewById<LinearLayout>(R.id.ll_id)
        pwBorderLayout = findViewById<LinearLayout>(R.id.ll_pw)
        idLabel = findViewById(R.id.tv_id_label)
        pwLabel = findViewById(R.id.tv_pw_label)

        linksLayout = findViewById(R.id.cl_find_links)
        // Hidden by default, and shown only when the entry has a non-empty idUrl. The password
        // link is set up inside the same check.
        linksLayout!!.visibility = View.GONE

        val idUrl = snsData.idUrl
        if (!idUrl.isNullOrEmpty()) {
            linksLayout!!.visibility = View.VISIBLE

            firstLinkView = findViewById(R.id.tv_find_id)
            firstLinkView?.let { textView ->
                val firstLinkText = loginActivity.resources.getString(R.string.sns_find_id)
                // Puts the SNS name into the resource template, and Html.fromHtml then renders any
                // markup in it.
                val formattedFirstLink = String.format(firstLinkText, snsData.name)
                textView.setText(Html.fromHtml(formattedFirstLink))
                textView.setOnClickListener { view: View -> openFirstLink(view) }
            }

            secondLinkView = findViewById(R.id.tv_find_pw)
            secondLinkView?.let { textView ->
                val secondLinkText = loginActivity.resources.getString(R.string.sns_find_pw)
                val formattedSecondLink = String.format(secondLinkText, snsData.name)
                textView.setText(Html.fromHtml(formattedSecondLink))
                textView.setOnClickListener { view: View -> openSecondLink(view) }
            }
        }

        passwordToggleView = findViewById(R.id.iv_pw_toggle)
        passwordToggleView?.let { imageView ->
            imageView.setTag(false)
            imageView.setOnClickListener { view: View -> togglePasswordVisibility(view) }
            imageView.setImageResource(R.drawable.ic_pw_hide)
        }

        loginButton = findViewById(R.id.tv_login)
        loginButton?.let { textView ->
            val currentLocale = Locale.getDefault()
            val loginText = loginActivity.resources.getString(R.string.sns_login_button)
            // Formats with the default locale and the SNS name, so the button label names the
            // service.
            val formattedLoginText = loginText.format(currentLocale, snsData.name)
            textView.setText(formattedLoginText)
            textView.setOnClickListener { view: View -> onLoginClicked(view) }
        }

        fullTextView = findViewById(R.id.tv_agree_full)
        val noticeTextView = findViewById<TextView>(R.id.tv_notice)

        noticeTextView.text = Html.fromHtml(
            loginActivity.resources.getString(R.string.sns_login_notice)
        )

        fullTextView!!.text = Html.fromHtml(
            loginActivity.resources.getString(R.string.sns_login_agreement)
        )

        // Looks up the same tv_agree_full view as fullTextView, whose agreement text has just been
        // set.
        val emoneyView = findViewById<TextView>(R.id.tv_agree_full)

        // The "전문보기" part of the agreement text opens the terms page
        AppUtils.setClickableText(emoneyView, "전문보기") {
            openAgreement()
        }
    }

    /**
     * Only delegates to Dialog.show. The first show is what triggers onCreate, and with it all the
     * view setup above.
     */
    override fun show() {
        super.show()
    }
}
