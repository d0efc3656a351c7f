/*
 * Fills the benefits card of a "my menu" list from an EclubMyVo: e-money and coupon counters, a
 * coupon or e-money banner, and then either a purchase-status summary or a shop-connect banner.
 * Which of those two shows depends on stored shop logins, a purchase query over a recent period,
 * and a saved smart-shopping preference. Clicks on counters and banners go to the listener passed
 * in by the caller. The four purchase filter rows use this holder's own onClick instead, which
 * reads a Pair tag set during onBind and opens ShoppingManagerActivity. A soon-to-close coupon
 * banner is swapped back to the e-money banner after five seconds; couponHandler holds that task
 * so each new bind cancels the old one.
 */
package com.minovo.android.views.holder

import android.content.Context
import android.content.Intent
import android.os.Handler
import android.os.Looper
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView

import com.minovo.android.ApplicationMinovo
import com.minovo.android.R
import com.minovo.android.act.main.MainActivity
import com.minovo.android.act.main.MyMenuRenewalActivity
import com.minovo.android.act.main.ShoppingManagerActivity
import com.minovo.android.act.main.eclub.EclubMyBenefitBannerView
import com.minovo.android.extend.activity.BaseActivity
import com.minovo.android.shoppingcloud.PurchaseDatabase
import com.minovo.android.util.GlideUtil
import com.minovo.android.util.ShopLogoMap
import com.minovo.android.util.Utils
import com.minovo.android.util.db.DataBaseUse
import com.minovo.android.util.db.DownloadDataColums
import com.minovo.android.vo.DefineVo
import com.minovo.android.vo.EclubMyVo
import com.minovo.android.vo.EclubVo
import com.minovo.android.vo.LogoMainVo

/**
 * The context must be a BaseActivity, because init casts it. onClick then casts it to
 * MyMenuRenewalActivity, or otherwise to MainActivity, so a context of any other activity type
 * throws ClassCastException when a filter row is clicked.
 */
class MyMenuBenefitsHolder(itemView: View, context: Context, clickListener: View.OnClickListener) : RecyclerView.ViewHolder(itemView),View.OnClickListener {

    var context:Context
    var clickListener:View.OnClickListener
    /**
     * Same object as context, cast once so that BaseActivity members such as mShared, goMinovoGate
     * and getUrlAppendFreetokenAndAppInfo can be reached.
     */
    var mAct:BaseActivity
    var menu_eclub_to_be_credited: TextView
    var menu_eclub_to_be_destroyed: TextView
    var menu_eclub_coupon_counter: TextView
    var menu_eclub_to_be_credited_layout: LinearLayout
    var menu_eclub_to_be_destroyed_layout: LinearLayout
    var menu_eclub_coupon_counter_layout: LinearLayout
    var menu_eclub_coupon_close_layout: RelativeLayout
    var menu_shopping_list_status_layout: ConstraintLayout
    var menu_shopconnect_banner_layout: ConstraintLayout
    var ll_pull_shoppingreport_data: RelativeLayout

    var payment_finished_counter: TextView
    var shipping_counter: TextView
    var delivery_completed_counter: TextView
    var return_counter: TextView

    var ll_benefit_banner: EclubMyBenefitBannerView
    var ll_report_banner: EclubMyBenefitBannerView

    /**
     * Nullable here, but setControllViewCoupons dereferences both with !!. The layout must
     * therefore contain these views whenever coupon_close has entries.
     */
    var iv_eclub_coupon_close: ImageView?
    var tv_eclub_coupon_close: TextView?

    /** Posts only the coupon banner's delayed close, so a later bind can drop it. */
    private val couponHandler = Handler(Looper.getMainLooper())

    init {
        this.context = context
        this.clickListener = clickListener
        this.mAct = context as BaseActivity

        menu_eclub_to_be_credited = itemView.findViewById(R.id.menu_eclub_to_be_credited)
        menu_eclub_to_be_destroyed = itemView.findViewById(R.id.menu_eclub_to_be_destroyed)
        menu_eclub_coupon_counter = itemView.findViewById(R.id.menu_eclub_coupon_counter)
        menu_eclub_to_be_credited_layout = itemView.findViewById(R.id.menu_eclub_to_be_credited_layout)
        menu_eclub_to_be_destroyed_layout = itemView.findViewById(R.id.menu_eclub_to_be_destroyed_layout)
        menu_eclub_coupon_counter_layout = itemView.findViewById(R.id.menu_eclub_coupon_counter_layout)
        menu_eclub_coupon_close_layout = itemView.findViewById(R.id.menu_eclub_coupon_close_layout)
        menu_shopping_list_status_layout = itemView.findViewById(R.id.menu_shopping_list_status_layout)
        menu_shopconnect_banner_layout = itemView.findViewById(R.id.menu_shopconnect_banner_layout)
        ll_pull_shoppingreport_data = itemView.findViewById(R.id.ll_pull_shoppingreport_data)

        payment_finished_counter = itemView.findViewById(R.id.payment_finished_counter)
        shipping_counter = itemView.findViewById(R.id.shipping_counter)
        delivery_completed_counter = itemView.findViewById(R.id.delivery_completed_counter)
        return_counter = itemView.findViewById(R.id.return_counter)

        ll_benefit_banner = itemView.findViewById(R.id.ll_benefit_banner)
        ll_report_banner = itemView.findViewById(R.id.ll_report_banner)
        iv_eclub_coupon_close = itemView.findViewById(R.id.iv_eclub_coupon_close)
        tv_eclub_coupon_close = itemView.findViewById(R.id.tv_eclub_coupon_close)
    }
     /**
      * Hides both banners first so a recycled holder does not keep a banner from its previous
      * bind. setControllViewCoupons makes the benefit banner visible again. The report banner
      * comes back only when the purchase summary branch finds a shopping_manager or
      * shopping_manager_complete entry.
      */
     fun onBind(vo:EclubMyVo){
         ll_benefit_banner.visibility = View.GONE
         ll_report_banner.visibility = View.GONE
         menu_eclub_to_be_credited.text = Utils.getStrMoney(vo.emoney_add_expected.toString())
         menu_eclub_to_be_destroyed.text = Utils.getStrMoney(vo.emoney_min_expected.toString())
         menu_eclub_coupon_counter.text = Utils.getStrMoney(vo.coupon_remain.toString())

         //쿠폰 배너 설정
         setControllViewCoupons(vo)

         // These three rows go to the caller's listener, not to this holder's onClick.
         menu_eclub_to_be_credited_layout.setOnClickListener(clickListener)
         menu_eclub_to_be_destroyed_layout.setOnClickListener(clickListener)
         menu_eclub_coupon_counter_layout.setOnClickListener(clickListener)

         //--구매 데이터 가져오기
         val listInfo = DataBaseUse.getInstance(mAct).readShopLonginInfoall()
         // Membership here only means at least one stored shop login row exists.
         val boolCollectMember = listInfo.size > 0
         val start_date = PurchaseDatabase.getInstance(context).getrecent30days()

         // Find token
         val tokenColums: DownloadDataColums? = DataBaseUse.getInstance(context).readToken()
         // With no stored token row, an empty string is passed to getMonthly in place of a user
         // id.
         val token: String = if (tokenColums == null) "" else tokenColums.getmUserIdMD5()

         val monthly = PurchaseDatabase.getInstance(context).getMonthly(start_date, token)
         // A missing "totalcount" key counts as 0, which sends the bind to the shop-connect branch
         // below.
         val totalCount = monthly.get("totalcount")?.asInt ?: 0

         // True only when the saved value equals "saved" exactly.
         var smartShoppingBoolean = mAct.mShared.getSmartShoppingSave().equals("saved")

         // All three conditions must hold. For example, one stored login with totalcount 3 shows
         // the summary, while no logins with totalcount 3 falls to the else branch.
         if (boolCollectMember && monthly != null && totalCount > 0) {
             menu_shopping_list_status_layout.visibility = View.VISIBLE
             menu_shopconnect_banner_layout.visibility = View.GONE

             // In the saved state only the pull-to-refresh hint is shown. The four counters and
             // filter rows are not set, so they keep whatever text and listeners an earlier bind
             // or the layout left them.
             if (smartShoppingBoolean){
                 //당겨서 새로고침 안내
                 ll_pull_shoppingreport_data.visibility = View.VISIBLE
                 ll_pull_shoppingreport_data.setOnClickListener(clickListener)
             }else{
                 ll_pull_shoppingreport_data.visibility = View.GONE
                 //build item
                 payment_finished_counter.setText(totalCount.toString() + "")
                 if ( monthly.get("delivery") != null){
                     shipping_counter.setText(monthly.get("delivery")!!.asString)
                 }
                 if ( monthly.get("received") != null){
                     delivery_completed_counter.setText(monthly.get("received")!!.asString)
                 }
                 if ( monthly.get("canceled") != null){
                     return_counter.setText(monthly.get("canceled")!!.asString)
                 }

                 // Each filter row is tagged with Pair(status constant, suffix). onClick sends the
                 // first value as the "purchasefilter" extra and appends the second to the
                 // analytics item id, so the delivery row logs "shopping_more_2".
                 var ll_purchase_filter_all: LinearLayout =
                     itemView.findViewById(R.id.ll_purchase_filter_all)
                 ll_purchase_filter_all.tag = Pair(PurchaseDatabase.STATUS_ALL, "_1")
                 ll_purchase_filter_all.setOnClickListener(this)
                 var ll_purchase_filter_delv: LinearLayout =
                     itemView.findViewById(R.id.ll_purchase_filter_delv)
                 ll_purchase_filter_delv.tag = Pair(PurchaseDatabase.STATUS_DELV, "_2")
                 ll_purchase_filter_delv.setOnClickListener(this)
                 var ll_purchase_filter_recived: LinearLayout =
                     itemView.findViewById(R.id.ll_purchase_filter_recived)
                 ll_purchase_filter_recived.tag = Pair(PurchaseDatabase.STATUS_RECEIVED, "_3")

                 ll_purchase_filter_recived.setOnClickListener(this)
                 var ll_purchase_filter_cancel: LinearLayout =
                     itemView.findViewById(R.id.ll_purchase_filter_cancel)
                 ll_purchase_filter_cancel.tag = Pair(PurchaseDatabase.STATUS_CANCELED, "_4")
                 ll_purchase_filter_cancel.setOnClickListener(this)
             }

             // banner
             if (!vo.shopping_manager.isEmpty()) {
                 val item = vo.shopping_manager[0]
                 ll_report_banner.visibility = View.VISIBLE
                 ll_report_banner.buildView(
                     1,
                     R.drawable.border_15c6db_6,
                     item.shop_nm + " 회원이면 바로 e머니 " + item.reward + " GET!",
                     R.drawable.ic_drawable_banner_pointer_15c6db
                 )

                 // The EclubTab tag is set before clicks are handed to the caller's listener, so
                 // that listener gets a view carrying this type.
                 ll_report_banner.tag = EclubVo.EclubTab.ECLUB_TYPE_SHOPPINGMANAGER
                 ll_report_banner.setOnClickListener(clickListener)
             } else if (!vo.shopping_manager_complete.isEmpty()) {
                 val item = vo.shopping_manager_complete[0]
                 ll_report_banner.visibility = View.VISIBLE
                 ll_report_banner.buildView(
                     1,
                     R.drawable.border_15c6db_6,
                     "지금 " + item.txt1 + " " + item.txt2,
                     R.drawable.ic_drawable_banner_pointer_15c6db
                 )

                 ll_report_banner.tag = EclubVo.EclubTab.ECLUB_TYPE_SHOPPING_BENEFIT
                 ll_report_banner.setOnClickListener(clickListener)
             }
         } else {
             // 쇼핑몰 연결 배너
             menu_shopping_list_status_layout.visibility = View.GONE
             // Both layouts start hidden. The connect banner appears only when shopping_manager
             // has an entry, otherwise this card shows neither section.
             menu_shopconnect_banner_layout.visibility = View.GONE
             if (vo.shopping_manager != null && !vo.shopping_manager.isEmpty() && vo.shopping_manager.size > 0) {
                var item = vo.shopping_manager[0]
                 // The same shop code is used for the logo lookup and as the tag on
                 // rl_connect_shop.
                 var shopCode: String = item.shop_cd.toString()
                 menu_shopping_list_status_layout.visibility = View.GONE
                 menu_shopconnect_banner_layout.visibility = View.VISIBLE
                 // logo
                 val logo: LogoMainVo? = ShopLogoMap.getInstance(mAct).getShopfromCode(shopCode)
                 // Without a logo entry or its small image path, the logo view is not reloaded and
                 // keeps any earlier image.
                 if (logo != null && logo.img_auto_small != null) {
                     Utils.Print(DefineVo.singleton.IMAGE_DOMAIN + "/images" + logo.img_auto_small)
                     // The URL is IMAGE_DOMAIN + "/images" + the stored path, so a path of
                     // "/a.png" gives IMAGE_DOMAIN/images/a.png.
                     val logoUrl = DefineVo.singleton.IMAGE_DOMAIN + "/images" + logo.img_auto_small
                     var iv_benefit_shop_logo: ImageView = itemView.findViewById(R.id.iv_benefit_shop_logo)
                     GlideUtil.setImageForGlideSimple(mAct, logoUrl, iv_benefit_shop_logo)
                 }
                 itemView.findViewById<RelativeLayout>(R.id.rl_connect_shop).tag = shopCode
                 itemView.findViewById<RelativeLayout>(R.id.rl_connect_shop)
                     .setOnClickListener(clickListener)
                 itemView.findViewById<TextView>(R.id.tv_benefit_shop).text =
                     item.shop_nm + " 회원이면 바로"

                 itemView.findViewById<TextView>(R.id.tv_benefit_emoney).text =
                     Utils.getStrMoney(item.reward.toString())
                 itemView.findViewById<TextView>(R.id.tv_benefit_connect).setOnClickListener(clickListener)
             }
         }
    }

    /**
     * Clearing couponHandler first stops a pending five-second revert from an earlier bind from
     * overwriting the banner set by this bind. With coupon_close entries, the first coupon is
     * shown and then reverted later. Otherwise the e-money state is applied right away.
     */
    fun setControllViewCoupons(vo:EclubMyVo){
        couponHandler.removeCallbacksAndMessages(null)
        ll_benefit_banner.visibility = View.VISIBLE

        if ( !vo.coupon_close.isEmpty()){
            //마감 임박 쿠폰 배너 표시
            menu_eclub_coupon_counter_layout.visibility = View.GONE
            // The close layout carries the whole vo as its tag for the caller's listener.
            menu_eclub_coupon_close_layout.tag = vo
            menu_eclub_coupon_close_layout.setOnClickListener(clickListener)
            menu_eclub_coupon_close_layout.visibility = View.VISIBLE

            var item = vo.coupon_close[0]
            // The countdown label is "D-" plus the coupon's valid value; a valid of 3 shows "D-3".
            tv_eclub_coupon_close!!.text = "D-"+item.valid
            ll_benefit_banner.buildView(
                3,
                R.drawable.border_1a70dd_6,
                item.coupon_txt,
                R.drawable.ic_drawable_banner_pointer_1a70dd
            )

            // The lambda captures this bind's first coupon. A click does nothing when its link is
            // empty, and otherwise opens the link through the gate with free-token and app info
            // appended.
            ll_benefit_banner.setOnClickListener { v: View? ->
                if (item.coupon_lnk.isNotEmpty()){
                    mAct.goMinovoGate(mAct.getUrlAppendFreetokenAndAppInfo(item.coupon_lnk, "emoney"))
                }
            }
            if ( item.coupon_img.isNotEmpty())
                GlideUtil.setImageForGlideSimple(mAct, item.coupon_img, iv_eclub_coupon_close!!)

            // Runs once on the main thread after 5 * 1000 = 5000 ms. A later onBind removes it
            // if it has not run yet.
            couponHandler.postDelayed({
                // The revert restores the counter row and hides the close layout, making the card
                // look like the no-coupon branch below.
                menu_eclub_coupon_counter_layout.visibility = View.VISIBLE
                menu_eclub_coupon_close_layout.visibility = View.GONE
                // Drops the click listener so the hidden close layout can no longer send the vo to
                // the caller.
                menu_eclub_coupon_close_layout.setOnClickListener(null)

                //5초 후 원래 배너로 복귀
                vo.emoneyTxt?.let {
                    // Runs only when emoneyTxt is non-null. If it is null, the banner keeps the
                    // coupon text and its coupon-link click handler after the revert.
                    ll_benefit_banner.buildView(
                        1,
                        R.drawable.border_1a70dd_6,
                        it,
                        R.drawable.ic_drawable_banner_pointer_1a70dd
                    )
                    ll_benefit_banner.tag = EclubVo.EclubTab.ECLUB_TYPE_FREEEMONEY
                    ll_benefit_banner.setOnClickListener(clickListener)
                }


            }, 5 * 1000L)


        }else{
            //원래 텍스트 줌
            menu_eclub_coupon_counter_layout.visibility = View.VISIBLE
            // Same end state as the delayed revert, applied at once because there is no coupon to
            // show first.
            menu_eclub_coupon_close_layout.visibility = View.GONE
            menu_eclub_coupon_close_layout.setOnClickListener(null)

            // With a null emoneyTxt, the banner is visible but its text, tag and listener are left
            // unchanged by this bind.
            vo.emoneyTxt?.let {
                ll_benefit_banner.buildView(
                    1,
                    R.drawable.border_1a70dd_6,
                    it,
                    R.drawable.ic_drawable_banner_pointer_1a70dd
                )
                ll_benefit_banner.tag = EclubVo.EclubTab.ECLUB_TYPE_FREEEMONEY
                ll_benefit_banner.setOnClickListener(clickListener)
            }
        }

    }
     /**
      * Forwards to the application's tracker, so mAct.application must be an ApplicationMinovo or
      * the cast throws.
      */
     fun doEventFA(contentstype: String, itemId: String) {
        (mAct.application as ApplicationMinovo).doEventTrackerFA(contentstype, itemId)
    }

    /**
     * Acts only on views tagged with a Pair, which in onBind means the four purchase filter rows.
     * Both parts of the Pair are cast to String. For the cancel row this logs "shopping_more_4"
     * and opens the shopping manager at tab 0 with the canceled-status filter.
     */
    override fun onClick(v: View?) {
        v?.let {
            if ( v.tag != null && v.tag is Pair<*,*> ){
                val pToKey = v.tag as Pair<*, *>
                doEventFA("myenuri", "shopping_more"+(pToKey.second as String))
                val item = Intent(context as BaseActivity, ShoppingManagerActivity::class.java)
                item.putExtra("tab_index", 0)
                item.putExtra("purchasefilter", pToKey.first as String)

                // A MyMenuRenewalActivity starts the screen through its refresh-aware launcher.
                // Any other context is cast to MainActivity and starts it with request code 602.
                if (context is MyMenuRenewalActivity){
                    (context as MyMenuRenewalActivity).startActivityForRefresh("ShoppingManagerActivity", item)
                }else{
                    (context as MainActivity).startActivityAddAnimation(item, 602)
                }
            }
        }
    }
}
