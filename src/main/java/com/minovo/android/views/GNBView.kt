/*
 * Builds a top bar from the view_top_gnb_re layout and forwards clicks on its home, right, login,
 * name-bar and search-box views to one registered listener. It also switches the bar between a
 * logged-out state and two logged-in name layouts. The expected order is init during inflation,
 * then setGnbName to fill the name views, then setAnimation to measure that name and build the
 * width animators, and only then nameAni or nameAniReverse from a coroutine. setGnbName casts the
 * context to BaseActivity, so the view must sit inside such an activity, and the listener and
 * activity arrive later through setOnClickGNB.
 */
package com.minovo.android.views

import android.animation.AnimatorSet
import android.animation.ValueAnimator
import android.app.Activity
import android.content.Context
import android.content.res.Configuration
import android.graphics.Paint
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.animation.AccelerateDecelerateInterpolator
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout

import com.minovo.android.R
import com.minovo.android.browser.utils.TokenManager
import com.minovo.android.extend.activity.BaseActivity
import com.minovo.android.util.Utils

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.withContext

class GNBView : LinearLayout, View.OnClickListener {
    var mInflater: LayoutInflater
    var mContext: Context
    var mainView: View? = null
    lateinit var fadeInAnimatorSet: AnimatorSet
    lateinit var fadeOutAnimatorSet: AnimatorSet
    var aniCoroutine: Job? = null
    var bool = true
    /**
     * Every view registered in init routes its click here; with no listener set the click is
     * dropped, and the listener tells the views apart by v.id.
     */
    override fun onClick(v: View) {
        if (mListener != null) mListener!!.onGNBClick(v)
    }

    var mListener: OnGNBClickListener? = null
    var mAct: Activity? = null

    /**
     * Unlike the attrs constructor this one does not call init, so nothing is inflated, no click
     * listeners are registered, and mainView stays null so searchBox and btnSearch return null.
     */
    constructor(context: Context) : super(context) {
        mInflater = LayoutInflater.from(context)
        mContext = context
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        mInflater = LayoutInflater.from(context)
        mContext = context
        init(attrs)
    }

    fun init(attrs: AttributeSet?) {
        // Passing this with attachToRoot true makes the inflated layout a child of the bar, which
        // is why the plain findViewById calls below can reach its views.
        mainView = mInflater.inflate(R.layout.view_top_gnb_re, this, true)
        // The cast throws if frame_searchbox is not an ImageView in the layout.
        val frame = findViewById<View>(R.id.frame_searchbox) as ImageView
        val screenSize = resources.configuration.screenLayout and
                Configuration.SCREENLAYOUT_SIZE_MASK
        findViewById<View>(R.id.btn_go_enurihome).setOnClickListener(this)
        findViewById<View>(R.id.btn_go_right).setOnClickListener(this)
        findViewById<View>(R.id.ll_login_off).setOnClickListener(this)
        findViewById<View>(R.id.ll_login_on).setOnClickListener(this)
        findViewById<View>(R.id.cl_gnb_bar_login1).setOnClickListener(this)
        frame.setOnClickListener(this)
    }

    /**
     * Layout depends on login state and name length: a logged-in name of at most three characters,
     * such as "Kim", shows cl_gnb_bar_login1 and sets bar 2 INVISIBLE so it keeps its space; a
     * longer one, such as "Alexander" (9), shows bar 2 and leaves bar 1 as it was. A logged-in
     * user whose default name is null changes nothing, and logged-out users go through nameLogout.
     */
    fun setGnbName() {
        val tvName = findViewById<TextView>(R.id.tv_gnb_name)
        val tvName2 = findViewById<TextView>(R.id.tv_gnb_name2)
        val tvNameLogOff = findViewById<TextView>(R.id.tv_gnb_name_login_off)
        val llLoginOn = findViewById<LinearLayout>(R.id.ll_login_on)
        val llLoginOff = findViewById<LinearLayout>(R.id.ll_login_off)
        val searchBar = findViewById<LinearLayout>(R.id.lv_gnb_search)
        tvName.paintFlags = Paint.UNDERLINE_TEXT_FLAG
        tvNameLogOff.paintFlags = Paint.UNDERLINE_TEXT_FLAG
        tvName2.paintFlags = Paint.UNDERLINE_TEXT_FLAG
        val clGnbBarLogin = findViewById<ConstraintLayout>(R.id.cl_gnb_bar_login1)
        // The cast throws ClassCastException when the host context is not a BaseActivity.
        if (TokenManager.getInstance(context as BaseActivity).isLogin) {
            val name = Utils.getDefaultUserTxt(context)
            if (name != null) {
                if (name.length <= 3) {
                    llLoginOn.visibility = VISIBLE
                    llLoginOff.visibility = GONE
                    clGnbBarLogin.visibility = VISIBLE
                    findViewById<ConstraintLayout>(R.id.cl_gnb_bar_login2).visibility = INVISIBLE
                    val tvName = findViewById<TextView>(R.id.tv_gnb_name)
                    tvName.text = name
                    val tvName2 = findViewById<TextView>(R.id.tv_gnb_name2)
                    tvName2.text = name
                } else {
                    llLoginOn.visibility = VISIBLE
                    llLoginOff.visibility = GONE
                    val clGnbBar = findViewById<ConstraintLayout>(R.id.cl_gnb_bar_login2)
                    clGnbBar.visibility = VISIBLE
                    val tvName = findViewById<TextView>(R.id.tv_gnb_name)
                    tvName.text = name
                    val tvName2 = findViewById<TextView>(R.id.tv_gnb_name2)
                    tvName2.text = name
                }
            }
        } else {
            nameLogout()
        }

    }

    /**
     * This measures whatever text tv_gnb_name holds now, so call it after setGnbName. It must also
     * run before nameAni or nameAniReverse, or those hit an uninitialized lateinit property.
     */
    fun setAnimation() {
        val mLinearLayout = findViewById<ConstraintLayout>(R.id.cl_gnb_bar_login1)
        val tv_gnb_name: TextView = findViewById<TextView>(R.id.tv_gnb_name)
        var strValue = tv_gnb_name.text.toString()
        val tv_gnb_text: TextView = findViewById<TextView>(R.id.tv_gnb_text)
        // measureText returns pixel widths using each TextView's own paint, so a name measuring 60
        // px plus a trailing text of 100 px gives a result of 160.
        val intValue1 = tv_gnb_name.paint.measureText(strValue)
        val intValue2 = tv_gnb_text.paint.measureText(tv_gnb_text.text.toString())
        // Width that fits the name and the trailing text
        val result = (intValue1 + intValue2).toInt()

        // The opening animator runs the bar width from 20 px up to result over one second, and
        // animator2 is its exact reverse, back down to 20 px.
        val animator1 = ValueAnimator.ofInt(20, result).setDuration(1000)
        val animator2 =
            ValueAnimator.ofInt(result, 20).setDuration(1000)
        // Each frame writes the animated int into the bar's layout width and then requests a
        // layout pass, because changing layoutParams alone does not re-measure the view.
        animator1.addUpdateListener { valueAnimator ->
            val `val` = valueAnimator.animatedValue as Int
            val layoutParams = mLinearLayout.layoutParams
            layoutParams.width = `val`
            mLinearLayout.requestLayout()
        }
        animator2.addUpdateListener { valueAnimator ->
            val `val` = valueAnimator.animatedValue as Int
            val layoutParams = mLinearLayout.layoutParams
            layoutParams.width = `val`
            mLinearLayout.requestLayout()
        }
        // The interpolator set on the AnimatorSet is applied to its child animator, easing both
        // ends of the width change.
        fadeInAnimatorSet = AnimatorSet().apply {
            interpolator =
                AccelerateDecelerateInterpolator()
            play(animator1)

        }
        fadeOutAnimatorSet = AnimatorSet().apply {
            interpolator = AccelerateDecelerateInterpolator()
            play(animator2)

        }
    }

    /**
     * Puts the bar in its logged-out form: both name views get the same fixed literal, bar 2 and
     * ll_login_off are shown, and bar 1 and ll_login_on become INVISIBLE.
     */
    fun nameLogout() {
        try {
            val tvName = findViewById<TextView>(R.id.tv_gnb_name)
            tvName.text = "에누리"
            val tvName2 = findViewById<TextView>(R.id.tv_gnb_name2)
            tvName2.text = "에누리"
            findViewById<ConstraintLayout>(R.id.cl_gnb_bar_login2).visibility =
                VISIBLE
            findViewById<ConstraintLayout>(R.id.cl_gnb_bar_login1).visibility =
                INVISIBLE
            findViewById<LinearLayout>(R.id.ll_login_on).visibility = INVISIBLE
            findViewById<LinearLayout>(R.id.ll_login_off).visibility = VISIBLE
        } catch (e: Exception) {
            e.stackTrace
        }
    }

    suspend fun nameAni() {
        // Animators need a thread with a Looper and they change view layout, so the start is moved
        // onto the main dispatcher whatever context the caller suspends from.
        withContext(Dispatchers.Main) {
            fadeInAnimatorSet.start()
        }
    }

    suspend fun nameAniReverse() {
        withContext(Dispatchers.Main) {
            fadeOutAnimatorSet.start()
        }
    }

    /**
     * Looked up through mainView on every access; the result is null when the layout was never
     * inflated or when the id is not found.
     */
    val searchBox: TextView?
        get() = if (mainView == null) null else mainView!!.findViewById(R.id.tv_searchbox_ad)

    val btnSearch: ImageView?
        get() = if (mainView == null) null else mainView!!.findViewById(R.id.btn_searchbox)

    fun pauseGnb() {
    }

    /**
     * Both values replace any earlier ones; passing null as the listener turns click forwarding
     * off.
     */
    fun setOnClickGNB(listener: OnGNBClickListener?, activity: Activity) {
        mListener = listener
        mAct = activity
    }

    /**
     * Single callback for every bar click, receiving the clicked view.
     */
    interface OnGNBClickListener {
        fun onGNBClick(v: View?)
    }
}
