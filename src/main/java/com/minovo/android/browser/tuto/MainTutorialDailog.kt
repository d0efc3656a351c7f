/*
 * Shows a full-screen, untitled, transparent dialog holding a three-page tutorial ViewPager that
 * opens at intGidePage. The nested TutoPagerAdapter builds each page from parallel per-position
 * arrays (page image, indicator image, button text and button visibility), and getCount comes from
 * res, so every array must keep the same length. The dialog gives the adapter onDialogListener
 * before attaching it, which lets the last page's button close the dialog after it starts the join
 * screen. Dialog creation and each page selection are reported through the application's tracker
 * methods.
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
import android.widget.TextView

import androidx.core.content.res.ResourcesCompat
import androidx.fragment.app.FragmentActivity
import androidx.viewpager.widget.PagerAdapter
import androidx.viewpager.widget.ViewPager

import com.bumptech.glide.Glide
import com.minovo.android.ApplicationMinovo
import com.minovo.android.R
import com.minovo.android.act.main.LoginActivityTitle
import app.main.activity.MinovoBaseActivity
import com.minovo.android.vo.DefineVo

/**
 * intGidePage is read only in onCreate, which runs on the first show, so changing it later does
 * not move an already created pager.
 */
class MainTutorialDailog(context: MinovoBaseActivity, var intGidePage: Int) : Dialog(context) {


    private var context: MinovoBaseActivity = context


    /**
     * Assigned in onCreate; the adapter's page buttons read it, which works because pages are only
     * built after setAdapter in onCreate.
     */
    lateinit var pager: ViewPager

    /**
     * Built during construction with a reference to this dialog, so its buttons can later drive
     * pager and the listener.
     */
    var pageradapter: TutoPagerAdapter = TutoPagerAdapter(this.context, this)
    public interface OnDismiss {
        fun onDismiss()
    }

    /**
     * The isShowing check makes a call on an already closed dialog do nothing.
     */
    val onDialogListener : OnDismiss = object:OnDismiss{
        override fun onDismiss() {
            if (isShowing()) {
                dismiss()
            }
        }

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Android requires the window feature to be requested before setContentView, so this order
        // must stay.
        this.requestWindowFeature(Window.FEATURE_NO_TITLE)
        setContentView(R.layout.activity_browser_tuto)
        // The transparent background and match-parent size let the tutorial layout cover the whole
        // screen instead of sitting in the default dialog frame.
        window?.setBackgroundDrawableResource(R.color.transparent)
        window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        this.setCanceledOnTouchOutside(true)
        this.pager = (findViewById<View>(R.id.br_tuto_pager) as ViewPager)
        if (pager!=null) {
            // With three pages, a limit of 2 keeps every page alive from any position, so pages
            // are not rebuilt while swiping.
            pager.offscreenPageLimit = 2
            // Set before setAdapter so the adapter's lateinit listener is ready before any page
            // button can be tapped.
            pageradapter.setOnDismissListener(onDialogListener)
            pager.setAdapter(pageradapter)
            // The jump happens before the page listener is added below, so it is not tracked; with
            // intGidePage = 1, only later swipes report, e.g. reaching the last page sends
            // "tutorial_3".
            pager.setCurrentItem(intGidePage)
        }
        pager.addOnPageChangeListener(object : ViewPager.SimpleOnPageChangeListener() {
            override fun onPageSelected(position: Int) {
                val application: ApplicationMinovo =  getHostActivity().getApplication() as ApplicationMinovo
                // position is zero-based, so the labels run from tutorial_1 to tutorial_3.
                application.doEventTrackerFA("eclub_tutorial","tutorial_" + (position + 1))
            }
        })
        (findViewById<View>(R.id.main_tutoview_close) as ImageView).setOnClickListener {
            dismiss()
        }
        findViewById<View>(R.id.tutorial_skip_btn).setOnClickListener {
            dismiss()
        }
        // Screen-level tracking runs once per onCreate, that is, on the first show of this dialog
        // instance.
        val application: ApplicationMinovo =  context.getApplication() as ApplicationMinovo
        application.doTracker(context, "eclub_tutorial")
    }


    class TutoPagerAdapter(context: MinovoBaseActivity, dailog: MainTutorialDailog) : PagerAdapter() {
        var context: MinovoBaseActivity = context
        var dailog: MainTutorialDailog = dailog


        lateinit var listener: OnDismiss
        val stringRES = arrayOf<String>(
            "e클럽 혜택이 뭐야?",
            "클릭만 해~",
            "회원가입부터 해볼까!"
        )

        val res_end = intArrayOf(
            R.drawable.pop_tutorial_img_1_end,
            R.drawable.pop_tutorial_img_2_end,
            R.drawable.pop_tutorial_img_3_end
        )
        /**
         * Only the last page shows its button.
         */
        val visibility = arrayOf(View.INVISIBLE, View.INVISIBLE, View.VISIBLE)


        override fun isViewFromObject(view: View, obj: Any): Boolean {
            return view == obj
        }

        override fun getCount(): Int {
            return res.size
        }

        /**
         * Inflates with no parent, adds the view to the container itself and returns that same
         * view as the page key, which is what the identity check in isViewFromObject expects.
         */
        override fun instantiateItem(container: ViewGroup, position: Int): Any {
            val view: View =
                LayoutInflater.from(context).inflate(R.layout.view_main_tutorial, null, false)
            val image = view.findViewById<View>(R.id.tuto_image) as ImageView
            // Glide is bound to the activity, so the cast requires the host to be a
            // FragmentActivity.
            Glide.with(context as FragmentActivity).load(
                ResourcesCompat.getDrawable(
                    context.resources,
                    res[position],
                    null
                )
            ).fitCenter().into(image);
            val indicator = view.findViewById<View>(R.id.image_indicator) as ImageView
            Glide.with(context as FragmentActivity).load(
                ResourcesCompat.getDrawable(
                    context.resources,
                    res_end[position],
                    null
                )
            ).into(indicator);
            val button = view.findViewById<View>(R.id.move_button) as TextView
            button.text = stringRES[position].toString()
            button.visibility = visibility[position]

            // position is captured per page: 0 and 1 animate to the next page, while 2 logs the
            // join event, opens LoginActivityTitle with memberJoinUrl as "url", and then closes
            // the dialog through the listener.
            button.setOnClickListener {
                when (position) {
                    0 -> this.dailog.pager.setCurrentItem(1, true)
                    1 -> this.dailog.pager.setCurrentItem(2, true)
                    //회원가입
                    2 -> {
                        val application: ApplicationMinovo =  this.context.getApplication() as ApplicationMinovo
                        application.doEventTrackerFA("eclub_tutorial","tutorial_join")

                        val intent: Intent =
                            Intent(this.context, LoginActivityTitle::class.java)
                        intent.putExtra("url", DefineVo.getInstance().memberJoinUrl)
                        this.context.startActivityWithAnimation(intent, -1)

                        if(this.listener!=null)
                            this.listener.onDismiss();
                    }
                }
            }
            (container as ViewPager).addView(view)
            return view
        }

        override fun destroyItem(container: ViewGroup, position: Int, obj: Any) {
            val view = obj as View
            (container as ViewPager).removeView(view)
        }


        /**
         * POSITION_NONE makes the pager destroy and rebuild every page whenever
         * notifyDataSetChanged is called.
         */
        override fun getItemPosition(item: Any): Int {
            return POSITION_NONE
        }

        fun setOnDismissListener(listener: OnDismiss) {
            this.listener = listener
        }




        companion object{
            /**
             * res sets the page count and the main image for each position.
             */
            val res = intArrayOf(
                R.drawable.img_360_x_238_tu_01,
                R.drawable.img_360_x_238_tu_02,
                R.drawable.img_360_x_238_tu_03
            )
            val resold = intArrayOf(
                R.drawable.pop_tutorial_img_1,
                R.drawable.pop_tutorial_img_2,
                R.drawable.pop_tutorial_img_3
            )
        }

    }

    /**
     * Returns the stored MinovoBaseActivity rather than Dialog.getContext. The adapter keeps the
     * activity it was built with, so setContext does not change where the join button starts
     * activities.
     */
    fun getHostActivity(): MinovoBaseActivity{
        return context
    }

    /**
     * Changes the activity used by getHostActivity and by the tracking in onCreate and on page
     * change, but not the adapter's own copy.
     */
    fun setContext(context: MinovoBaseActivity) {
        this.context = context
    }

    override fun show() {
        super.show()
    }


}
