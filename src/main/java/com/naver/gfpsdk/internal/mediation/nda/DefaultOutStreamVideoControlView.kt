/*
 * Supplies out-stream video playback controls whose play button fades out, built only through the
 * nested Factory since the constructor is private. The init block makes a 500 ms
 * fast-out-linear-in alpha animation from 1 to 0 on the playback button and hands it to the
 * inherited animator. Clicks re-show the controls unless playback has ended.
 */
package com.naver.gfpsdk.internal.mediation.nda

import android.animation.Animator
import android.animation.ObjectAnimator
import android.annotation.SuppressLint
import android.content.Context
import android.os.SystemClock
import android.view.View
import androidx.annotation.LayoutRes
import androidx.interpolator.view.animation.FastOutLinearInInterpolator
import com.naver.gfpsdk.mediation.nda.R
import ads.video.player.ResolvedAdView
import ads.video.PlayerState2

@SuppressLint("ViewConstructor")
internal class DefaultOutStreamVideoControlView private constructor(context: Context, @LayoutRes layoutResource: Int) :
    VideoPlaybackControls(context, layoutResource) {

    init {
        val animator = ObjectAnimator.ofFloat(playbackButton, View.ALPHA, 1.0f, 0.0f).apply {
            duration = 500
            interpolator = FastOutLinearInInterpolator()
            addListener(object : Animator.AnimatorListener {
                override fun onAnimationRepeat(animation: Animator) {}
                // Once the fade completes, the button is also set to GONE, so the transparent
                // button stops taking touches or layout space.
                override fun onAnimationEnd(animation: Animator) {
                    playbackButton.visibility = View.GONE
                }

                override fun onAnimationCancel(animation: Animator) {}
                override fun onAnimationStart(animation: Animator) {}
            })
        }
        this.animator = animator
    }

    class Factory : ResolvedAdView.Factory {
        @LayoutRes
        private val layoutRes = R.layout.gfp__ad__out_stream_video_control_view

        override fun create(context: Context): ResolvedAdView = DefaultOutStreamVideoControlView(context, layoutRes)
    }

    override fun onClick(v: View?) {
        // Clicks are ignored after playback ends; a playing player passes the current uptime as
        // the Show timeout, and any other state passes Long.MAX_VALUE.
        if (lastState != PlayerState2.STATE_ENDED) {
            val timeout = if (lastState == PlayerState2.STATE_PLAYING) SystemClock.uptimeMillis() else Long.MAX_VALUE
            state = ControlState.Show(timeout)
        }
    }
}
