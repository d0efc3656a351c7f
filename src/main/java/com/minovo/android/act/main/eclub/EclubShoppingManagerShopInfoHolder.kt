/*
 * Binds one shop row of a RecyclerView list from a MinovoBrowserDataVo and the local login table,
 * filling in the logo, name, reward amount, reward tag and saved login id. The row then takes one
 * of two shapes, chosen by whether the item's login data holds a non-empty password. A connected
 * row shows a status line built from the last report or a stored login timestamp, and it routes
 * clicks on its login area to the adapter. An unconnected row makes the whole card clickable; that
 * click checks app login, then calls checkIdentityVerification, and only on a true result opens
 * the shop login screen.
 */
package com.minovo.android.act.main.eclub

import android.app.AlertDialog
import android.content.DialogInterface
import android.content.Intent
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView

import com.minovo.android.R
import com.minovo.android.act.main.LoginActivity
import com.minovo.android.act.main.LoginActivityTitle
import com.minovo.android.browser.MinovoBrowserLoginActivity
import com.minovo.android.browser.utils.MinovoBrowserDataVo
import com.minovo.android.extend.activity.BaseActivity
import com.minovo.android.listener.OnComplete
import com.minovo.android.util.Cons
import com.minovo.android.util.FirstDataDownload
import com.minovo.android.util.GlideUtil
import com.minovo.android.util.SharedPrefManager
import com.minovo.android.util.ShopLogoMap
import com.minovo.android.util.Utils
import com.minovo.android.util.db.DataBaseUse
import com.minovo.android.vo.DefineVo
import com.minovo.android.vo.EclubVo

import java.util.Locale

import org.json.JSONObject

/**
 * 쇼핑메니저 샵 정보
 */
class EclubShoppingManagerShopInfoHolder(
    var activity: BaseActivity,
    itemView : View,
    var adapter : EclubTabAdapter
) : RecyclerView.ViewHolder(itemView) {
    /**
     * View references are looked up once per holder, and onBind rewrites their text, colors and
     * visibility on every bind because the holder is reused for other shops.
     */
    var iv_logo_shop = itemView.findViewById<ImageView>(R.id.iv_logo_shop)
    var tv_shop_name = itemView.findViewById<TextView>(R.id.tv_shop_name)
    var tv_sm_emoney = itemView.findViewById<TextView>(R.id.tv_sm_emoney)
    var tv_eclub_sm_tag = itemView.findViewById<TextView>(R.id.tv_eclub_sm_tag)
    var tv_shop_login_id = itemView.findViewById<TextView>(R.id.tv_shop_login_id)
    var tv_shop_status = itemView.findViewById<TextView>(R.id.tv_shop_status)
    var ll_connect_info_connecting = itemView.findViewById<LinearLayout>(R.id.ll_connect_info_connecting)
    var cl_view_main = itemView.findViewById<ConstraintLayout>(R.id.cl_view_main)
    var ll_get_emoney = itemView.findViewById<LinearLayout>(R.id.ll_get_emoney)
    var bottom_line = itemView.findViewById<View>(R.id.bottom_line)
    var ll_shoplogin = itemView.findViewById<LinearLayout>(R.id.ll_shoplogin)
    var tv_shop_connect = itemView.findViewById<TextView>(R.id.tv_shop_connect)

    /**
     * isLastItem hides the divider so the final row has no bottom line. Colors, button text and
     * status visibility are reset first, then overridden by the connected or unconnected branch
     * below.
     */
    fun onBind(vo: MinovoBrowserDataVo, isLastItem: Boolean) {

        // Without a matching shop entry or a small image path, the logo is cleared so a recycled
        // row does not keep another shop's image.
        val item = ShopLogoMap.getInstance(activity).getShopfromCode(vo.SHOPCODE)

        if (item != null && item.img_auto_small != null) {
            // The image path is appended after a fixed /images segment, so a path of /logo/1.png
            // becomes the image domain followed by /images/logo/1.png.
            var imgUrl = DefineVo.getInstance().imageDomain + "/images" + item.img_auto_small
            GlideUtil.setImageForGlideSimple(activity, imgUrl, iv_logo_shop)
        } else {
            iv_logo_shop.setImageDrawable(null)
        }
        if(isLastItem){
            bottom_line.visibility = View.GONE
        }else{
            bottom_line.visibility = View.VISIBLE
        }

        tv_shop_connect.setText("연결하기")
        tv_shop_status.setVisibility(View.VISIBLE)
        tv_shop_status.setTextColor(activity.resources.getColor(R.color.color_pelvator_333333))

        tv_shop_login_id.setTextColor(activity.resources.getColor(R.color.text_1a70dd))

        // Scans every stored shop login and takes the first whose code equals this row's SHOPCODE.
        // Null entries and null codes are skipped, and with no match the id text is set empty.
        var loginInfo: DataBaseUse.LoginData.ShopLoginInfo? = null
        val list = DataBaseUse.getInstance(activity).readShopLonginInfoall()
        for (l in list) {
            if (l != null && l.getsCode() != null && l.getsCode() == vo.SHOPCODE) {
                loginInfo = l.shopLoginInfo
                break
            }
        }

        if (loginInfo != null && !loginInfo.strid.isEmpty()) {
            tv_shop_login_id.setText(loginInfo.strid)
        } else {
            tv_shop_login_id.setText("")
        }

        val tag = vo.rewardtag

        if (!tag.isEmpty()) {
            tv_eclub_sm_tag.setVisibility(View.VISIBLE)
            tv_eclub_sm_tag.setText(vo.rewardtag)
        } else {
            tv_eclub_sm_tag.setVisibility(View.GONE)
        }
        // Only positive rewards are formatted into the amount text.
        if (vo.reward > 0) {
            tv_sm_emoney.setText(Utils.getStrMoney(vo.reward.toString()))
        }
        tv_shop_name.setText(vo.HOMESHOPPINGNAME)

        // In non-real builds only, tapping the logo opens the item's MY_INFO_URL in the in-app
        // browser.
        if (!Cons.IS_REAL_BUILD) {
            iv_logo_shop.setOnClickListener {
                Utils.goMinovoBrowser(vo.MY_INFO_URL, activity)
            }
        }
        // A saved password in the item's login data marks the shop as connected. Null login data
        // or an empty password falls through to the unconnected branch.
        if (vo.getLoginData() != null && !Utils.isEmpty(vo.getLoginData().getShopLoginInfo().strpw)) {
            tv_shop_login_id.setVisibility(View.VISIBLE)
            // An update status asks the user to check the shop info: the name gets a prompt
            // suffix, the status line is hidden and the connect button text changes.
            if (vo.getCUR_STATUS().equals("update")) {
                tv_shop_name.setText("${vo.HOMESHOPPINGNAME} 정보를 확인해 주세요!")
                tv_shop_login_id.setTextColor(activity.resources.getColor(R.color.color_pelvator_999999))
                tv_shop_status.setTextColor(activity.resources.getColor(R.color.text_fa3e3d))
                tv_shop_status.setVisibility(View.GONE)
                ll_connect_info_connecting.setVisibility(View.VISIBLE)
                tv_shop_connect.setText("확인하기")
            } else {
                tv_shop_status.setVisibility(View.VISIBLE)
                ll_connect_info_connecting.setVisibility(View.GONE)
                ll_get_emoney.setVisibility(View.GONE)
            }
            // The item is stored as the view tag so the adapter's shared click listener can tell
            // which shop was tapped. The card's own listener is removed so only the login area
            // reacts.
            ll_shoplogin.tag = vo
            ll_shoplogin.setOnClickListener(adapter)
            cl_view_main.setTag(vo)
            cl_view_main.setOnClickListener(null)
            val report = vo.getReportStatus()
            val sb = StringBuffer ()

            // The stored timestamp is looked up by shop code with an empty default, so an empty
            // string means nothing was recorded.
            val tsShop = SharedPrefManager.getInstance(activity).getJsonArrayValueFinder("SHOPPINGMALL_LOGIN_TIMESTAMP", vo.SHOPCODE, "")

            // When a report exists, the status is two lines: the relative time, then the result. A
            // report status of fail picks the failure text, and any other status picks the success
            // text.
            if(report != null) {
                var resultText = ""

                // The comparison parses the date with a yyyyMMddHHmm pattern in the Korean locale.
                // A null comparison leaves the time part empty, so the text starts with a bare
                // line break.
                var tc = Utils.getTimeCompareOnCurrentTime(
                    report.getLastupdateDate(),
                    Utils.getDefaultDateFormat("yyyyMMddHHmm", Locale.KOREA)
                )

                if( tc != null){ resultText = tc.resultText }

                if(report.getStatus().equals("fail") ) {
                    sb.append(resultText)
                    sb.append("\n")
                    sb.append("쇼핑내역 업데이트 실패")
                } else{
                    sb.append(resultText)
                    sb.append("\n")
                    sb.append("쇼핑내역 업데이트 성공")
                }
            } else {
                // Without a report, the saved timestamp is used instead, and its part before the
                // first || is taken as the time.
                if(tsShop.isNotEmpty()) {
                    var resultText = ""
                    try {
                        val dateTime = tsShop.split("||")[0]
                        val tc = Utils.getTimeCompareOnCurrentTime(
                            dateTime,
                            Utils.getDefaultDateFormat("yyyyMMddHHmm", Locale.KOREA)
                        )

                        if( tc != null) {
                            resultText = tc.resultText
                        }
                    } catch (e : java.lang.Exception) {
                        // an unparsable timestamp leaves the time text empty
                    }

                    // Any S in the whole stored value selects the update-failed text; otherwise
                    // the login-failed text is shown.
                    if(tsShop.contains("S") ) {
                        sb.append(resultText)
                        sb.append("\n")
                        sb.append("쇼핑내역 업데이트 실패")
                    } else {
                        sb.append(resultText)
                        sb.append("\n")
                        sb.append("로그인 실패")
                    }
                } else {
                    // With neither a report nor a timestamp, only the login-failed text is shown,
                    // without a time line.
                    sb.append("로그인 실패")
                }
            }
            tv_shop_status.setText(sb)
            ll_get_emoney.setVisibility(View.GONE)
        } else {
            tv_shop_login_id.setVisibility(View.GONE)
            tv_shop_status.setVisibility(View.GONE)
            ll_connect_info_connecting.setVisibility(View.VISIBLE)
            // A zero reward hides the earn banner. Any other value, including a negative one,
            // shows the banner and changes the name to a member prompt.
            if(vo.reward == 0) {
                ll_get_emoney.setVisibility(View.GONE)
            } else {
                tv_shop_name.setText(vo.HOMESHOPPINGNAME + " 회원이면 바로")
                ll_get_emoney.setVisibility(View.VISIBLE)
            }
            cl_view_main.setTag(vo)
            cl_view_main.setOnClickListener(View.OnClickListener {
                // The shop is read back from the clicked view's tag rather than from the vo
                // captured at bind time.
                var item = it.tag as MinovoBrowserDataVo

                adapter.fragment.doEventFA("eclub_benefit", "managerpoint_join")

                // Users not logged in to the app are sent to the login screen first, and the
                // identity check runs only once they are logged in.
                if( adapter.fragment.isMinovoLogin() == false) {
                    var toLogin = Intent(activity , LoginActivity::class.java)
                    adapter.fragment.startActivityForResultByTabs(adapter.fragment.getACTIVITY_RETURNVAL_LOGIN(), toLogin)
                }else {
                    checkIdentityVerification(activity, OnComplete<Boolean> {
                        if(it){
                            val i = Intent(activity, MinovoBrowserLoginActivity::class.java)
                            i.putExtra("shopcode", item.SHOPCODE)
                            i.putExtra("reward", item.reward)
                            // The result is requested under the shopping manager tab type, with
                            // the shop code and reward passed as extras.
                            adapter.fragment.startActivityForResultByTabs(EclubVo.EclubTab.ECLUB_TYPE_SHOPPINGMANAGER, i)
                        }else{

                            // A false verification result shows a confirm dialog. Its positive
                            // button opens the member auth URL in LoginActivityTitle, carrying a
                            // pd value built from the stored id, while cancel just closes the
                            // dialog.
                            val builder = AlertDialog.Builder(activity)
                            builder.setTitle("")
                            builder.setMessage("본인인증 후 참여 가능합니다.\n본인인증 하시겠습니까?")
                            builder.setNegativeButton("취소", null)
                            builder.setPositiveButton("확인",
                                DialogInterface.OnClickListener { dialog, which ->
                                    val intent = Intent(activity, LoginActivityTitle::class.java)
                                    val authURL = Cons.MEMBER_AUTH_URL + "?cmdType=&f=m&pd=" + Utils.getPD(
                                        activity,
                                        activity.mShared,
                                        activity.mShared.getIDValue()
                                    )
                                    intent.putExtra(
                                        "url",
                                        authURL
                                    )
                                    adapter.fragment.startActivityForResultByTabs(adapter.fragment.getACTIVITY_RETURNVAL_LOGIN(), intent)
                                })
                            builder.setCancelable(true)
                            builder.create()
                            builder.show()
                        }
                    })
                }
            })
        }
        tv_shop_name.setVisibility(View.VISIBLE)
    }
    /**
     * Reports the result through the listener, either at once or after a network reply. Social
     * login accounts are judged from the locally stored certify flag, where only 1 counts as
     * verified. Other accounts fetch profile JSON and count as verified only when its certify
     * field is the string true.
     */
    fun checkIdentityVerification(activity: BaseActivity, listener: OnComplete<Boolean>){
        val colums = DataBaseUse.getInstance(activity).readToken()

        if ( !Utils.isEmpty(colums.getmSocialLoginType()) ) {
            if (colums.getmSocailLoginCertify() == 1) { ////소셜 회원 본인인증 했으면 true
                listener.OnComplete(true)
            } else {
                listener.OnComplete(false)
            }
        }else {
            FirstDataDownload(activity, null).getReQuestMyInfojson(false, object:
                OnComplete<JSONObject> {
                override fun OnComplete(json: JSONObject?) {
                    try {
                        listener.OnComplete(Utils.getData(json, "certify").equals("true"))
                    } catch (e: Exception){
                        // Any exception while reading the response reports false, so the caller
                        // shows the verification dialog instead of failing.
                        listener.OnComplete(false)
                    }
                }
            })

        }
    }
}
