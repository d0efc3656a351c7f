/*
 * Shows a dismissible text bubble filled from a TagTipsVo, using the server-supplied text,
 * background colour and font colour, and reports impression, close and click events. The view
 * starts hidden. bind fills the layout, makes the view visible only when there is text, and starts
 * a timer that fades it out after five seconds. bind also sets the page type and the analytics
 * label that onClick reuses later, so onClick expects bind to have run first. The close icon and
 * the bubble body share the same onClick, which tells them apart by view id.
 */
package com.minovo.android.views.holder.pelvator

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.graphics.drawable.LayerDrawable
import android.graphics.drawable.RotateDrawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.widget.LinearLayout

import c.m.e.e_2
import androidx.databinding.DataBindingUtil

import com.minovo.android.ApplicationMinovo
import com.minovo.android.R
import com.minovo.android.vo.TagTipsVo

import com.minovo.android.util.AppUtils
import com.minovo.android.util.Tracker
import com.minovo.android.util.presenter.ListPresenter
import com.minovo.android.data.login.FeatureGate
import com.minovo.android.databinding.ViewLpTopBubbleBinding
import com.minovo.android.extend.activity.BaseActivity

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers

import java.util.Date
import java.util.Locale
import java.util.concurrent.TimeUnit

class TopTextBubbleView (context: Context, attrs: AttributeSet) : LinearLayout(context, attrs), View.OnClickListener {

    interface BubbleListener{
        fun onEvent()
    }

    var initposition = 0;
    lateinit var presenter: ListPresenter
    var inflater: LayoutInflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
    var binder: ViewLpTopBubbleBinding

    /**
     * Page type used in event names. bind changes it to "SRP" when pageMode is 1. It is
     * lower-cased before use, giving "lp_event_balloon" or "srp_event_balloon".
     */
    var pagetyle = "LP"
    var dataformat = "yyyyMMdd"
    /**
     * Analytics label built in bind from the login state and tgPst. Event suffixes such as
     * "_impression", "_close" and "_click" are appended to it when it is sent.
     */
    var fa_text_prefix=StringBuffer("balloon_")
    init{
        visibility = View.GONE
        binder = DataBindingUtil.inflate( inflater,R.layout.view_lp_top_bubble, this, true)
    }
    fun bind(presenter: ListPresenter, tagTipsVo: TagTipsVo,listener:BubbleListener) {

        binder.root.animation = AnimationUtils.loadAnimation(context, R.anim.ani_infinite_bounce_2);
        // 5초 뒤 말풍선을 서서히 숨기고 노출 날짜를 기록
        presenter.activity.disposables.add(
            Observable.timer(5, TimeUnit.SECONDS).subscribeOn(AndroidSchedulers.mainThread()).observeOn(AndroidSchedulers.mainThread())
                .subscribe {
                        // The fade-out replaces the bounce animation. The view becomes GONE only
                        // when the fade ends, so the bubble disappears gradually rather than all
                        // at once.
                        var fader = AnimationUtils.loadAnimation(context, R.anim.view_fade_out)
                        binder.root.animation = fader
                        fader.setAnimationListener(object : Animation.AnimationListener {
                            override fun onAnimationStart(animation: Animation) {

                            }

                            override fun onAnimationEnd(animation: Animation) {
                                visibility = View.GONE
                            }

                            override fun onAnimationRepeat(animation: Animation) {

                            }
                        })

                    Tracker.get(context).send("BUBBLETIP_VIEW",AppUtils.getDateFormat(dataformat, Locale.KOREA).format(Date()))
                }
        )

        this.presenter = presenter
        val clBubble = binder.clLpTopBubble
        var ivClose = binder.ivLpTopBubbleClose
        ivClose.setOnClickListener(this);

        val pageMode = presenter.pageMode

        // presenter의 pageMode로 LP or SRP 구분
        if (pageMode == 1) {
            pagetyle = "SRP"
        }

        // Rebuilt on each bind so labels from an earlier call are not appended to. A logged-in
        // session with tgPst "1" gives "balloon_login_nozzim", and a logged-out session gives
        // "balloon_nologin".
        fa_text_prefix = StringBuffer("balloon_")
        if(FeatureGate.session(presenter.activity).isLogin) {
            fa_text_prefix.append("login_")
            if(tagTipsVo.tgPst == "1"){
                fa_text_prefix.append("nozzim")
            }else{
                fa_text_prefix.append("zzim")
            }
        }else{
            fa_text_prefix.append("nologin")
        }

        if (tagTipsVo.tabTg.length > 0) {

            val paint = binder.tvText.paint
            binder.tvText.setText(tagTipsVo.tabTg)
            val length = paint.measureText(tagTipsVo.tabTg)
            // The bubble width is the measured text width plus two fixed dp paddings. If the text
            // measures 100 px and the paddings convert to 24 and 58 px, the bubble is set to 182
            // px wide.
            val width = length + AppUtils.dpToPx(context as BaseActivity, 12) + AppUtils.dpToPx(context as BaseActivity, 29)
            binder.llBubble.layoutParams.width = width.toInt()

            if(tagTipsVo.bkgCol.isNotEmpty()) {


                // Colours may arrive with or without a leading hash, so "FF6600" becomes
                // "#FF6600". Color.parseColor throws IllegalArgumentException for a string it
                // cannot parse.
                var colr: String
                if (tagTipsVo.bkgCol.startsWith("#")) colr = tagTipsVo.bkgCol
                else colr = "#"+tagTipsVo.bkgCol

                // The triangle layer's inner GradientDrawable is recoloured so the pointer matches
                // the bubble body, which is tinted with the same colour below.
                var tipTriangle = e_2.i(presenter.activity, R.drawable.tip_triangle) as LayerDrawable
                var shapeId = tipTriangle.findDrawableByLayerId(R.id.shape_id) as RotateDrawable
                (shapeId.drawable as GradientDrawable).setColor(Color.parseColor(colr))
                binder.ivTriangle.setImageDrawable(shapeId)

                var tooltipRound8 =  e_2.i(presenter.activity, R.drawable.tooltip_round_8) as GradientDrawable
                tooltipRound8.setColor(Color.parseColor(colr))
                binder.clLpTopBubble.setBackgroundDrawable(tooltipRound8)


            }
            if(tagTipsVo.fntCol.isNotEmpty()) {
                var colr: String
                if (tagTipsVo.fntCol.startsWith("#")) colr = tagTipsVo.fntCol
                else colr = "#"+tagTipsVo.fntCol

                binder.tvText.setTextColor(Color.parseColor(colr))

            }
            // This point is reached only with non-empty text, so the impression event is sent only
            // when the bubble is shown.
            visibility = View.VISIBLE

            ((context as BaseActivity).application as ApplicationMinovo).doEventTrackerFA(pagetyle.toLowerCase(Locale.getDefault()) + "_event_balloon", fa_text_prefix.toString()+"_impression")

        }

        // The URL is stored as the view tag for onClick to read. Without a URL, the body gets no
        // click listener here.
        if (tagTipsVo.evntUrl.length > 0) {
            binder.clLpTopBubble.setTag(tagTipsVo.evntUrl)
            binder.clLpTopBubble.setOnClickListener(this)
        }


    }

    override fun onClick(view: View?) {
        if (view != null) {

            // Closing hides the bubble at once and records today's date in yyyyMMdd form, the same
            // way the timed fade does.
            if (view.getId() == R.id.iv_lp_top_bubble_close) {
                visibility = View.GONE

                Tracker.get(context).send("BUBBLETIP_VIEW", AppUtils.getDateFormat(dataformat, Locale.KOREA).format(Date()))
                ((context as BaseActivity).application as ApplicationMinovo).doEventTrackerFA(pagetyle.toLowerCase(Locale.getDefault()) + "_event_balloon",fa_text_prefix.toString()+"_close")

            }

            // A body click opens the URL stored as the tag in bind, then reports the click using
            // the impression label with "_click" in place of "_impression".
            if (view.getId() == R.id.cl_lp_top_bubble) {
                visibility = View.GONE

                Tracker.get(context).send("BUBBLETIP_VIEW", AppUtils.getDateFormat(dataformat, Locale.KOREA).format(Date()))
                (context as BaseActivity).startUrl(null,view.tag as String,null)

                ((context as BaseActivity).application as ApplicationMinovo).doEventTrackerFA(pagetyle.toLowerCase(Locale.getDefault()) + "_event_balloon", fa_text_prefix.toString()+"_click")
            }
        }


    }
}
