/*
 * Shows a full-screen transparent dialog with a five-page guide ViewPager whose close icon is
 * hidden, so on screen it is closed by the skip button, by touching outside, or by one of the two
 * action buttons on the last page. Tracking goes through doEventFA, whose category facontent is
 * chosen in init from the host activity type. The nested TutoPagerAdapter builds each page from
 * res and resEnd, shows the action buttons only on the last index, and calls back into the dialog
 * to track and dismiss. show resets to page 0 once the pager exists, so intGidePage only applies
 * on the first show.
 */
package com.minovo.android.browser.tuto

import android.app.Dialog
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.core.content.res.ResourcesCompat
import androidx.fragment.app.FragmentActivity
import androidx.viewpager.widget.PagerAdapter
import androidx.viewpager.widget.ViewPager

import com.bumptech.glide.Glide
import com.minovo.android.ApplicationMinovo
import com.minovo.android.R
import com.minovo.android.act.event.EventViewDetailActivity
import com.minovo.android.act.main.mainFragment.mypage.MyPageActivity
import com.minovo.android.extend.activity.BaseActivity
import com.minovo.android.util.Cons
import com.minovo.android.util.Utils
import com.minovo.android.vo.EclubVo

class OutBrowserTutorialDialog(context: BaseActivity, var intGidePage: Int) : Dialog(context) {

    private var context: BaseActivity = context
    /**
     * Stays null until onCreate, which lets show tell whether the content has been created yet.
     */
    var pager: ViewPager? = null
    var pageradapter: TutoPagerAdapter = TutoPagerAdapter(this.context, this)
    /**
     * Default tracking category, possibly replaced in init.
     */
    var facontent = "eclub_benefit"


    public interface OnDismiss {
        fun onDismiss()
    }

    /**
     * Runs after the facontent initializer, so events from MyPageActivity go under
     * "myenuri" and all others under "eclub_benefit".
     */
    init {
        if (context is MyPageActivity) {
            facontent = "myenuri"
        }
    }

    /**
     * The isShowing check makes a second call harmless.
     */
    val onDialogListener: OnDismiss = object : OnDismiss {
        override fun onDismiss() {
            if (isShowing()) {
                dismiss()
            }
        }

    }

    fun getHostActivity(): BaseActivity {
        return context
    }

    /**
     * Changes the activity that doEventFA and getHostActivity use; the adapter keeps the activity
     * it was built with.
     */
    fun setContext(context: BaseActivity) {
        this.context = context
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        this.requestWindowFeature(Window.FEATURE_NO_TITLE)
        setContentView(R.layout.activity_shoppingmanager_tuto)
        window?.setBackgroundDrawableResource(R.color.transparent)
        window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        this.setCanceledOnTouchOutside(true)
        // The nullable cast turns a missing view into null, so the pager setup below is skipped
        // instead of throwing.
        this.pager = (findViewById<View>(R.id.br_tuto_pager) as ViewPager?)
        if (pager != null) {
            pager!!.offscreenPageLimit = 2
            pageradapter.setOnDismissListener(onDialogListener)
            pager!!.setAdapter(pageradapter)
            pager!!.setCurrentItem(intGidePage)
        }
        val x = findViewById<View>(R.id.main_tutoview_close) as ImageView
        // With the close icon gone, skip, an outside touch and the last-page buttons remain as the
        // on-screen ways to close.
        x.visibility = View.GONE
        findViewById<View>(R.id.tutorial_skip_btn).setOnClickListener {
            dismiss()
        }

        // Added after the initial setCurrentItem, so the opening page is not tracked; labels run
        // from guide_manager_layer_1 to guide_manager_layer_5.
        pager?.let {
            it.addOnPageChangeListener(object : ViewPager.SimpleOnPageChangeListener() {
                override fun onPageSelected(position: Int) {
                    doEventFA("guide_manager_layer_" + (position + 1))
                }
            })
        }
    }

    /**
     * On the first show, pager is still null, so the reset is skipped and onCreate then applies
     * intGidePage. On later shows the pager is reset to 0; reopening after leaving it on page 3
     * fires onPageSelected and logs "guide_manager_layer_1".
     */
    override fun show() {
        pager?.let {
            it.setCurrentItem(0)
        }
        super.show()
    }


    /**
     * Every tracked event in this dialog and its adapter goes through here, combining facontent
     * with the given item id.
     */
    fun doEventFA(itemId: String){
        val application: ApplicationMinovo =  context.getApplication() as ApplicationMinovo
        application.doEventTrackerFA(facontent,itemId)
    }
    class TutoPagerAdapter(context: BaseActivity, dialog: OutBrowserTutorialDialog) : PagerAdapter() {
        var context: BaseActivity = context
        var dialog: OutBrowserTutorialDialog = dialog
        lateinit var listener: OnDismiss

        /**
         * Indicator images, indexed in parallel with res and kept at the same length.
         */
        val resEnd = intArrayOf(
            R.drawable.img_minovo_pop_end_01,
            R.drawable.img_minovo_pop_end_02,
            R.drawable.img_minovo_pop_end_03,
            R.drawable.img_minovo_pop_end_04,
            R.drawable.img_minovo_pop_end_05
        )


        override fun isViewFromObject(view: View, obj: Any): Boolean {
            return view == obj
        }

        override fun getCount(): Int {
            return res.size
        }

        override fun instantiateItem(container: ViewGroup, position: Int): Any {
            val view: View =
                LayoutInflater.from(context).inflate(R.layout.view_outbrowser_tutorial, null, false)

            val btnshopmanager = view.findViewById<View>(R.id.button_shop_manager) as TextView

            val btnlogin = view.findViewById<View>(R.id.button_shop_login) as TextView
            val layoutbtn = view.findViewById<View>(R.id.button_layout) as RelativeLayout
            // With five pages, only index 4 shows the button layout.
            if (position==res.size-1)
                layoutbtn.visibility = View.VISIBLE
            else
                layoutbtn.visibility = View.GONE
            val image = view.findViewById<View>(R.id.tuto_image) as ImageView
            Glide.with(context as FragmentActivity).load(
                ResourcesCompat.getDrawable(
                    context.resources,
                    res[position],
                    null
                )
            ).into(image);
            val indicator = view.findViewById<View>(R.id.pager_indicate) as ImageView
            Glide.with(context as FragmentActivity).load(
                ResourcesCompat.getDrawable(
                    context.resources,
                    resEnd[position],
                    null
                )
            ).into(indicator);


            // Tracks the event, opens EventViewDetailActivity with a URL built from
            // Cons.DEPART_URL plus a fixed path, then dismisses the dialog directly.
            btnshopmanager.setOnClickListener {
                dialog.doEventFA("connect_guide_program")
                val intent: Intent =
                    Intent(this.context, EventViewDetailActivity::class.java)
                intent.putExtra("url", Cons.DEPART_URL+"/m/event2022/shoppingmanager1.jsp")
                this.context.startActivityAddAnimation(intent, -1)
                dialog.dismiss()
            }
            // Copies the intent from Utils.getMainEClubIntent and adds a tab extra, so the opened
            // screen starts on the shopping manager tab before the dialog closes.
            btnlogin.setOnClickListener {
                dialog.doEventFA("connect_managerpoint_tab_2")
                val intent: Intent = Intent(
                    Utils.getMainEClubIntent(
                        this.context
                    )
                )
                intent.putExtra("tabname", EclubVo.EclubTab.ECLUB_TYPE_SHOPPINGMANAGER)
                context.startActivityAddAnimation(intent, -1)
                dialog.dismiss()
            }

            (container as ViewPager).addView(view)
            return view
        }

        override fun destroyItem(container: ViewGroup, position: Int, obj: Any) {
            val view = obj as View
            (container as ViewPager).removeView(view)
        }
        /**
         * POSITION_NONE forces every page to be rebuilt on notifyDataSetChanged.
         */
        override fun getItemPosition(item: Any): Int {
            return POSITION_NONE
        }

        fun setOnDismissListener(listener: OnDismiss) {
            this.listener = listener
        }


        companion object{
            /**
             * Defines the page count (five) and, through its last index, which page shows the
             * action buttons.
             */
            val res = intArrayOf(
                R.drawable.img_minovo_pop_01,
                R.drawable.img_minovo_pop_02,
                R.drawable.img_minovo_pop_03,
                R.drawable.img_minovo_pop_04,
                R.drawable.img_minovo_pop_05
            )

        }


    }


}
