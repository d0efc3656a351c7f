/*
 * Fills one shop row: the logo, the name, the saved login id, status colours and a two-line status
 * text of relative time plus result. isVislblechange switches the row between two modes. Status
 * mode shows the status text and a refresh icon. Setup mode shows only the login-setup link. Both
 * click targets carry the bound vo as their tag. onClick uses it either to start the presenter's
 * worker service or to open MinovoBrowserLoginActivity for that shop. The status text comes from
 * the presenter's report status when there is one. Otherwise it comes from a login timestamp
 * stored in shared preferences under the shop code.
 */
package com.minovo.android.browser

import android.content.Intent
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.minovo.android.R
import com.minovo.android.browser.utils.MinovoBrowserDataVo
import com.minovo.android.shoppingcloud.data.ReportStatus
import com.minovo.android.util.GlideUtil
import com.minovo.android.util.SharedPrefManager
import com.minovo.android.util.ShopLogoMap
import com.minovo.android.util.Utils
import com.minovo.android.util.db.DataBaseUse
import com.minovo.android.vo.DefineVo

import java.util.Locale

class MinovoShopLoginlistShopInfoHolder(  var presenter: MinovoShoppingmallListPresenter, itemView: View) : RecyclerView.ViewHolder(itemView),View.OnClickListener {

    /**
     * These views are looked up once in init and reused on every bind of this recycled holder.
     */
    var iv_logo_shop: ImageView
    var tv_shop_name: TextView
    var tv_shop_login_id: TextView
    var tv_shop_status: TextView
    var iv_report_refresh: ImageView
    var ll_connect_info_refresh: LinearLayout
    var bottom_line: View
    init {
        iv_logo_shop = itemView.findViewById<View>(R.id.iv_logo_shop) as ImageView
        tv_shop_name = itemView.findViewById<View>(R.id.tv_shop_name) as TextView
        tv_shop_login_id = itemView.findViewById<View>(R.id.tv_shop_login_id) as TextView
        tv_shop_status = itemView.findViewById<View>(R.id.tv_shop_status) as TextView
        iv_report_refresh = itemView.findViewById<View>(R.id.iv_report_refresh) as ImageView
        ll_connect_info_refresh = itemView.findViewById<View>(R.id.ll_connect_info_refresh) as LinearLayout
        bottom_line = itemView.findViewById(R.id.bottom_line)
    }

    fun onBind(vo: MinovoBrowserDataVo) {
        val smallShopinfo = ShopLogoMap.getInstance(presenter!!.activity).getShopfromCode(vo.SHOPCODE)
        // The logo loads only when the shop code is known and has a small image. Otherwise the
        // view is cleared.
        if (smallShopinfo != null && smallShopinfo.img_auto_small != null) {
            Utils.Print(DefineVo.getInstance().IMAGE_DOMAIN.toString() + "/images" + smallShopinfo.img_auto_small)
            GlideUtil.setImageForGlideSimple(presenter!!.activity,
                    DefineVo.getInstance().IMAGE_DOMAIN.toString() + "/images" + smallShopinfo.img_auto_small, iv_logo_shop)
        } else {
            iv_logo_shop.setImageDrawable(null)
        }

        // The divider is hidden under the last item, so the list ends without a line.
        if(vo.isLastitem) bottom_line.visibility = View.GONE else bottom_line.visibility = View.VISIBLE
        tv_shop_name.text = vo.HOMESHOPPINGNAME

        // This stays null when no saved login row matches the shop code.
        var shoplogininfo : DataBaseUse.LoginData.ShopLoginInfo? = null

        // All saved login rows are read on each bind. The first row whose sCode equals the shop
        // code wins, because of the break.
        val logindatalist: List<DataBaseUse.LoginData> = DataBaseUse.getInstance(presenter!!.activity).readShopLonginInfoall()
        for(item in logindatalist){
            if(item != null && item.sCode != null && item.sCode == vo.SHOPCODE){
                shoplogininfo = item.shopLoginInfo
                break;
            }
        }

        // The id is written only when a non-empty id was found. Otherwise the text is cleared.
        if (shoplogininfo != null && shoplogininfo.strid.isNotEmpty()) tv_shop_login_id.setText(
            shoplogininfo.strid) else tv_shop_login_id.setText("")

        // In both modes the name and login id stay visible. Only the status, the refresh icon and
        // the setup link swap.
        if (vo.isVislblechange) {
            tv_shop_name.visibility = View.VISIBLE
            tv_shop_login_id.visibility = View.VISIBLE
            tv_shop_status.visibility = View.GONE
            iv_report_refresh.visibility = View.GONE
            ll_connect_info_refresh.visibility = View.VISIBLE
        } else {
            tv_shop_name.visibility = View.VISIBLE
            tv_shop_login_id.visibility = View.VISIBLE
            tv_shop_status.visibility = View.VISIBLE
            iv_report_refresh.visibility = View.VISIBLE
            ll_connect_info_refresh.visibility = View.GONE
        }
        // The tags let onClick recover the vo without the holder keeping a field for it.
        iv_report_refresh.tag = vo
        iv_report_refresh.setOnClickListener(this)
        ll_connect_info_refresh.tag = vo
        ll_connect_info_refresh.setOnClickListener(this)

        // A CUR_STATUS of "update" greys the id and turns the status red. Any other value, null
        // included, uses the blue id and the dark status.
        if (vo.CUR_STATUS == "update") {
            tv_shop_login_id.setTextColor(presenter!!.activity.resources.getColor(R.color.color_pelvator_999999))
            tv_shop_status.setTextColor(presenter!!.activity.resources.getColor(R.color.text_fa3e3d))
        } else {
            tv_shop_login_id.setTextColor(presenter!!.activity.resources.getColor(R.color.text_1a70dd))
            tv_shop_status.setTextColor(presenter!!.activity.resources.getColor(R.color.color_pelvator_333333))
        }

        // A report status, when present, decides the text. The stored login timestamp is consulted
        // only when it is null.
        val reportstatus: ReportStatus? = presenter!!.getReportDataStatus(vo)
        var lastDate = ""
        val contentDate = StringBuffer()
        // An empty string comes back when the shop has no stored entry.
        val loginTimestamp = SharedPrefManager.getInstance(presenter!!.activity).getJsonArrayValueFinder("SHOPPINGMALL_LOGIN_TIMESTAMP", vo.SHOPCODE, "")
        if (reportstatus != null) {
            // lastupdateDate is parsed as a yyyyMMddHHmm string. If the comparison yields null,
            // lastDate stays empty and the text starts with a newline.
            val datetime: Utils.DateCompare? = Utils.getTimeCompareOnCurrentTime(reportstatus.lastupdateDate, Utils.getDefaultDateFormat("yyyyMMddHHmm", Locale.KOREA))
            datetime?.let { lastDate = it.resultText }
            // Only the exact status "fail" gives "shopping history update failed". Every other
            // status shows success.
            if (reportstatus.status == "fail") {
                contentDate.append(lastDate).append("\n").append("쇼핑내역 업데이트 실패")
            } else {
                contentDate.append(lastDate).append("\n").append("쇼핑내역 업데이트 성공")
            }
        } else {
            // stored value: "<timestamp>||..."
            if(loginTimestamp.isNotEmpty()) {
                try {
                    // This keeps the text before the first "||". For example "A||B" gives "A", and
                    // a string without the separator is kept whole.
                    val loginstring = loginTimestamp.split("||").get(0)
                    val datetime: Utils.DateCompare? = Utils.getTimeCompareOnCurrentTime(loginstring, Utils.getDefaultDateFormat("yyyyMMddHHmm", Locale.KOREA))
                    datetime?.let { lastDate = it.resultText }
                } catch (e: Exception) {
                    // On a parse error the time line is left empty, but the failure line below is
                    // still added.
                    lastDate = ""
                }

                // An "S" anywhere in the stored string selects the update-failure message.
                // Otherwise the message is "login failed".
                if(loginTimestamp.contains("S")) {
                    contentDate.append(lastDate).append("\n").append("쇼핑내역 업데이트 실패")
                }else {
                    contentDate.append(lastDate).append("\n").append("로그인 실패")
                }
            }else{
                // With no stored timestamp, the text is only "login failed", with no time line.
                contentDate.append("로그인 실패")
            }
        }
        tv_shop_status.text = contentDate
    }

    override fun onClick(v: View?) {
        // A null view is ignored.
        if (v == null) return
        when (v.id) {
            R.id.iv_report_refresh -> {
                val `object`: Any = v.tag ?: return
                // The activity is cast to MinovoShoppingmallListCtrlActivity, so a click fails
                // with a cast error if the holder is used in another activity. WORKER_USE is
                // written only when it is not already true.
                if (!(presenter!!.activity as MinovoShoppingmallListCtrlActivity).mShared.getBooleanValue("WORKER_USE")) (presenter!!.activity as MinovoShoppingmallListCtrlActivity).mShared.setValue("WORKER_USE",true)
                presenter!!.startWorkerService(`object` as MinovoBrowserDataVo)
            }
            R.id.ll_connect_info_refresh -> {
                val `object`: Any = v.tag ?: return
                presenter!!.doEventTrackerFA("connect_shop_login_setup")
                val vo = `object` as MinovoBrowserDataVo
                // The login screen receives the shop code and reward. It is started through
                // startActivityAddResult under the key "MinovoBrowserLoginActivity", and then
                // startWithAnimation runs.
                val intent = Intent(presenter!!.activity, MinovoBrowserLoginActivity::class.java)
                intent.putExtra("shopcode", vo.SHOPCODE)
                intent.putExtra("reward", vo.reward)
                presenter!!.activity.startActivityAddResult("MinovoBrowserLoginActivity", intent)
                presenter!!.activity.startWithAnimation()
            }
        }
    }
}
