/*
 * Shows a full-screen login dialog that collects an ID and password for one shop entry, described
 * by browserSnsData, and hands them back through clickListner. onCreate looks up every view and
 * wires its listeners, so the view fields stay null until the dialog is first shown. The two focus
 * listeners share setfocusEditBox so that at most one input box is drawn as focused. On submit,
 * the credentials are written into browserSnsData, which is attached as the tag of the clicked
 * view before clickListner runs. Closing through the back button or cancel() clears
 * activity.selectedSnsData, and dismiss() hides the keyboard first.
 */
package com.minovo.android.browser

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
import androidx.constraintlayout.widget.ConstraintLayout
import com.minovo.android.ApplicationMinovo
import com.minovo.android.R
import com.minovo.android.act.main.EtcTitleActivity
import com.minovo.android.browser.utils.MinovoBrowserDataVo
import com.minovo.android.util.Cons
import com.minovo.android.util.GlideUtil
import com.minovo.android.util.Utils
import java.util.Locale

/**
 * browserSnsData supplies the hints, name, icon and recovery URLs, and also receives the typed
 * credentials. clickListner must read the submitted data from the clicked view's tag. activity
 * provides the shared preferences, the selected entry and the helper that starts activities with
 * an animation.
 */
class MinovoBrowserSnsLoginView(val browserSnsData : MinovoBrowserDataVo.BrowserSnsData, val clickListner : View.OnClickListener, var activity : MinovoBrowserLoginActivity, context: Context
): Dialog(context) {


    var mainView : View? = null

    /**
     * These are assigned in onCreate; the listeners and submit handler dereference them with !! on
     * the assumption that the layout contains both ids.
     */
    var et_login_snsid: EditText? = null
    var et_login_snspwd: EditText? = null


    /**
     * This is resolved once from the constructor context and reused to show the keyboard in the
     * click handlers and to hide it in dismiss().
     */
    val inputMethodManager: InputMethodManager = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager


    protected override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.browser_sns_login_dialog)
        // Because of this, the keyboard is requested when the dialog window gains focus, so the
        // user can type without tapping a field first.
        getWindow()?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);

        setCancelable(true)
        getWindow()?.setBackgroundDrawableResource(R.color.transparent);
        // The transparent background together with MATCH_PARENT lets the dialog layout cover the
        // whole screen with no default dialog frame.
        getWindow()?.setLayout(WindowManager.LayoutParams.MATCH_PARENT,
            WindowManager.LayoutParams.MATCH_PARENT);



        img_btn_back = findViewById(R.id.img_btn_back)
        img_btn_back?.let {

            // dismiss() does not go through cancel(), so the selection is cleared here explicitly
            // to match what cancel() does.
            it.setOnClickListener {
                activity.selectedSnsData = null
                dismiss()
                (activity.getApplication() as ApplicationMinovo).doEventTrackerFA("shop_login","shop_login_sns_close")
            }
        }

        iv_sns_login_logo = findViewById(R.id.iv_sns_login_logo)
        iv_sns_login_logo?.let {
            GlideUtil.setImageForGlideSimple(context,browserSnsData.icon_popup,it)
        }




        et_login_snsid = findViewById(R.id.et_login_snsid)
        et_login_snspwd = findViewById(R.id.et_login_snspwd)


        et_login_snsid?.let {
            it.setOnClickListener {
                it.requestFocus()
                inputMethodManager.showSoftInput(et_login_snsid, 0)
            }

            // Each focus change also forces the other box into its unfocused style. Moving from ID
            // to PW, for example, first styles ID false and PW false, then PW true and ID false,
            // so only PW ends up highlighted.
            it.setOnFocusChangeListener(object: View.OnFocusChangeListener {
                override fun onFocusChange(view: View?, hasFocus: Boolean) {
                    setfocusEditBox("ID",hasFocus)
                    setfocusEditBox("PW",false)

                }

            })

            it.hint = browserSnsData.ihint
        }

        et_login_snspwd?.let {
            it.setOnClickListener {
                it.requestFocus()
                inputMethodManager.showSoftInput(et_login_snspwd, 0)
            }

            it.setOnFocusChangeListener(object: View.OnFocusChangeListener {
                override fun onFocusChange(view: View?, hasFocus: Boolean) {
                    setfocusEditBox("PW",hasFocus)
                    setfocusEditBox("ID",false)

                }

            })

            it.hint = browserSnsData.phint
        }


        chk_agreement = findViewById(R.id.chk_agreement)

        // The agreement is read only once, at creation. Any stored value other than exactly "Y",
        // including null, counts as not agreed and shows the agreement row.
        isSmartShoppingAgree = (activity.mShared.smartShoppingAgree == "Y")
        cl_shoppingreport_agreement =findViewById(R.id.cl_shoppingreport_agreement)
        cl_shoppingreport_agreement?.let {
            if (isSmartShoppingAgree) {
                it.visibility = View.GONE
            } else {
                it.visibility = View.VISIBLE
                it.setOnClickListener {
                    // Tapping anywhere on the row toggles the checkbox. chk_agreement was looked
                    // up just above, before this listener could run.
                    chk_agreement!!.isChecked = !chk_agreement!!.isChecked

                }
            }
        }


        ll_snsid_box =findViewById(R.id.ll_snsid_box)
        ll_snspw_box = findViewById(R.id.ll_snspw_box)

        tv_snsid_box = findViewById(R.id.tv_snsid_box)
        tv_snspw_box = findViewById(R.id.tv_snspw_box)


        cl_browser_find_idpw = findViewById(R.id.cl_browser_find_idpw)
        // The recovery row is hidden by default and shown only when f_id_url is non-empty.
        // f_pw_url is not checked for this.
        cl_browser_find_idpw!!.visibility = View.GONE
        browserSnsData.f_id_url?.let {
            if (it.isNullOrEmpty() == false) {
                cl_browser_find_idpw!!.visibility = View.VISIBLE
                tv_find_id = findViewById(R.id.tv_find_id)
                tv_find_id?.let {
                    var shopFindIdpw : String = activity.resources.getString(R.string.browser_shop_find_id_Text)

                    // The resource string is a format pattern whose placeholder takes the shop
                    // name, and the result is then parsed as HTML for styling.
                    shopFindIdpw = String.format(shopFindIdpw,browserSnsData.name)
                    it.text = Html.fromHtml(shopFindIdpw)
                    it.setOnClickListener {
                        var intent = Intent(context,EtcTitleActivity::class.java)
                        intent.putExtra("url",browserSnsData.f_id_url)
                        intent.putExtra("title",browserSnsData.name)
                        activity.startActivityAddAnimation(intent,-1)
                    }
                }

                tv_find_pw = findViewById(R.id.tv_find_pw)
                tv_find_pw?.let {
                    var shopFindIdpw : String = activity.resources.getString(R.string.browser_shop_find_pw_Text)

                    shopFindIdpw = String.format(shopFindIdpw,browserSnsData.name)
                    it.text = Html.fromHtml(shopFindIdpw)
                    it.setOnClickListener {
                        var intent = Intent(context,EtcTitleActivity::class.java)
                        intent.putExtra("url",browserSnsData.f_pw_url)
                        intent.putExtra("title",browserSnsData.name)
                        activity.startActivityAddAnimation(intent,-1)
                    }
                }

            }
        }


        iv_pw_visible = findViewById(R.id.iv_pw_visible)

        iv_pw_visible?.let {
            // The tag is set to true so that the first click reveals the password; the masked-eye
            // icon set below matches this starting state.
            it.tag = true
            it.setOnClickListener {
                // The tag holds whether this click reveals the password (true) or masks it
                // (false), and is flipped after every click. It starts as true.
                var isVisible : Boolean = it.tag as Boolean

                if (isVisible) {
                    et_login_snspwd!!.transformationMethod = HideReturnsTransformationMethod.getInstance()
                    iv_pw_visible!!.setImageResource(R.drawable.icon_24_999_eye)
                } else {
                    et_login_snspwd!!.transformationMethod = PasswordTransformationMethod.getInstance()
                    iv_pw_visible!!.setImageResource(R.drawable.icon_24_999_eye_2)
                }

                it.tag = !isVisible

                // This places the cursor after the last character once the display mode has
                // switched.
                et_login_snspwd!!.setSelection(et_login_snspwd!!.getText().toString().length);
            }

            it.setImageResource(R.drawable.icon_24_999_eye_2)
        }








        tv_sns_login = findViewById(R.id.tv_sns_login)

        tv_sns_login?.let {

            // The button label is the login text resource formatted with the shop name, using the
            // device's default locale.
            it.text = String.format(
                Locale.getDefault(),
                activity.resources.getString(R.string.browser_shop_login_btn_text),
                browserSnsData.name
            )


            it.setOnClickListener {

                // If either field is empty, the click does nothing and shows no message.
                if (et_login_snsid!!.text.toString().isNotEmpty() && et_login_snspwd!!.text.toString().isNotEmpty()) {



                    // Users who have already agreed skip the checkbox check and the save tracking
                    // event. Otherwise, submission goes ahead only when the box is ticked; an
                    // unticked box silently ignores the click.
                    if (isSmartShoppingAgree) {
                        browserSnsData.setSnsloginid(et_login_snsid!!.text.toString())
                        browserSnsData.setSnsloginpw(et_login_snspwd!!.text.toString())
                        (it as View).tag = browserSnsData
                        // The agreement is saved in two ways before the listener runs, so on later
                        // openings isSmartShoppingAgree is true and the row stays hidden.
                        activity.mShared.setSmartShoppingAgree()
                        activity.mShared.setValue("SMART_SHOPPING_AGREE_NEW", "Y")
                        clickListner.onClick(it)
                    } else {
                        if (chk_agreement!!.isChecked) {
                            (activity.getApplication() as ApplicationMinovo).doEventTrackerFA("shop_login","shop_login_sns_save")
                            browserSnsData.setSnsloginid(et_login_snsid!!.text.toString())
                            browserSnsData.setSnsloginpw(et_login_snspwd!!.text.toString())
                            (it as View).tag = browserSnsData
                            activity.mShared.setSmartShoppingAgree()
                            activity.mShared.setValue("SMART_SHOPPING_AGREE_NEW", "Y")
                            clickListner.onClick(it)
                        }
                    }
                }

            }
        }

        tv_shoplogin_agreement = findViewById(R.id.tv_shoplogin_agreement)
        (findViewById<View>(R.id.tv_noti_desc) as TextView).text = Html.fromHtml(activity.resources.getString(R.string.browser_shop_login_report_noti))
        tv_shoplogin_agreement!!.text = Html.fromHtml(activity.resources.getString(R.string.mymenu_shop_login_agreement))

        // The lambda opens the terms page, built from Cons.BASE_URL plus the agreement path, in
        // EtcTitleActivity with its own title.
        Utils.clickify(findViewById<View>(R.id.tv_shoplogin_agreement) as TextView, "전문보기",
            {
                var agreementUrl:String =
                    Cons.BASE_URL +"/emoney/agreement.jsp?tab=2"
                var intent: Intent = Intent(activity, EtcTitleActivity::class.java)
                intent.putExtra("url", agreementUrl)
                intent.putExtra("title", "이용약관")
                activity.startActivityAddAnimation(intent,-1)
            })
    }

    /**
     * The keyboard is hidden only while the input method reports that it is accepting text, using
     * the window's decor view token, and then the normal dismissal runs.
     */
    override fun dismiss() {
        if (inputMethodManager.isAcceptingText) {
            inputMethodManager.hideSoftInputFromWindow(window?.decorView?.windowToken, 0)
        }
        super.dismiss()
    }

    /**
     * This runs for Dialog cancellation, such as the back key or an outside touch now that
     * setCancelable(true) is set, and clears the selection before the base class dismisses.
     */
    override fun cancel() {
        activity.selectedSnsData = null
        super.cancel()
    }

    public override fun show() {
        super.show()
    }

    /**
     * The type "ID" restyles the ID box; any other string restyles the password box. Focus applies
     * the highlight border and label colour, and losing focus restores the default ones.
     */
    fun setfocusEditBox(type : String,isFocus: Boolean) {

        if (type == "ID") {
            if (isFocus) {
                ll_snsid_box!!.setBackground(activity.resources.getDrawable(R.drawable.border_ffffff_1a70dd_4))
                tv_snsid_box!!.setTextColor(activity.resources.getColor(R.color.text_1a70dd))
            } else {
                ll_snsid_box!!.setBackground(activity.resources.getDrawable(R.drawable.border_ffffff_cccccc_4))
                tv_snsid_box!!.setTextColor(activity.resources.getColor(R.color.text_222222))
            }
        } else {
            if (isFocus) {
                ll_snspw_box!!.setBackground(activity.resources.getDrawable(R.drawable.border_ffffff_1a70dd_4))
                tv_snspw_box!!.setTextColor(activity.resources.getColor(R.color.text_1a70dd))
            } else {
                ll_snspw_box!!.setBackground(activity.resources.getDrawable(R.drawable.border_ffffff_cccccc_4))
                tv_snspw_box!!.setTextColor(activity.resources.getColor(R.color.text_222222))
            }
        }
    }



    /**
     * These view references are filled in onCreate and stay null before the dialog has been
     * created.
     */
    var img_btn_back : ImageButton? = null

    var iv_sns_login_logo : ImageView? = null

    var iv_pw_visible : ImageView? = null

    var ll_snsid_box : LinearLayout? = null
    var ll_snspw_box : LinearLayout? = null

    var tv_snsid_box : TextView? = null
    var tv_snspw_box : TextView? = null


    /**
     * This is the container for the ID and password recovery links, whose visibility depends only
     * on f_id_url.
     */
    var cl_browser_find_idpw : ConstraintLayout? = null
    var tv_find_id : TextView? = null
    var tv_find_pw : TextView? = null

    var tv_sns_login : TextView? = null

    var tv_shoplogin_agreement : TextView? = null

    var chk_agreement : CheckBox? = null
    var cl_shoppingreport_agreement : ConstraintLayout? = null

    /**
     * This caches the stored agreement state at creation and decides whether submit requires the
     * checkbox.
     */
    var isSmartShoppingAgree : Boolean = false

}
