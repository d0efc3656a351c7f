/*
 * Drives a bottom panel through show and hide slide animations while tracking an open or closed
 * state. showAnimated and the hide methods only start the prebuilt animations. The animation
 * listeners move aniState from OPENING to OPENED or from CLOSING to CLOSED and toggle the panel's
 * visibility. Hiding also sets the background frame to GONE after a delay equal to the animation
 * time. An optional BottomAniListener hears each show request, and hide requests made through
 * hideKeyboardAndAnimate, as they start.
 */
package com.minovo.android.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.TranslateAnimation;
import android.view.inputmethod.InputMethodManager;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;

import com.minovo.android.util.AppUtils;
import com.minovo.android.util.Constants2;

import app.main.activity.MinovoBaseActivity;

/**
 * Bottom panel that slides vertically by Constants2.SCREEN_WIDTH pixels. Call setup() and
 * initAnimations() and assign contentLayout before showing or hiding it.
 */
public class BottomSlideLayout extends LinearLayout {
    public MinovoBaseActivity activity;
    public Context context;
    public LinearLayout contentLayout;
    public FrameLayout backgroundFrame;
    public LinearLayout rootLayout;
    public TranslateAnimation slideUpAnim, slideDownAnim;
    /**
     * The four states follow one show-then-hide cycle in order. aniState starts at 0, which equals
     * STATE_OPENING, so a panel that was never shown still passes the hide checks.
     */
    public static int STATE_OPENING = 0;
    public static int STATE_OPENED = 1;
    public static int STATE_CLOSING = 2;
    public static int STATE_CLOSED = 3;
    public int aniState;
    /**
     * Optional; notified when showAnimated runs and when hideKeyboardAndAnimate starts a hide, but
     * not by animateHide.
     */
    public BottomAniListener listener=null;

    public BottomSlideLayout(Context context) {
        super(context);
        this.context = context;

        rootLayout = this;
    }

    public BottomSlideLayout(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        rootLayout = this;
    }

    public void animateHide(long aniTime) {
        // Hiding is allowed while opening as well as once opened, so a hide can cut a running show
        // animation short.
        if (aniState == STATE_OPENED|| aniState==STATE_OPENING) {
            try {
                // The duration passed in replaces the 200 ms set in initAnimations and stays on
                // the shared animation for later runs.
                slideDownAnim.setDuration(aniTime);
                rootLayout.startAnimation(slideDownAnim);
                // The background frame is hidden by a separate delayed post matching the duration,
                // not by the animation listener.
                backgroundFrame.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        backgroundFrame.setVisibility(View.GONE);
                    }
                },aniTime);
            } catch (Exception e) {
                // Any exception, such as from calling this before setup or initAnimations, is
                // printed and swallowed.
                e.printStackTrace();
            }
        }
    }
    /**
     * Hides the soft keyboard, slides the panel down and passes the flag on to the listener.
     **/
    public void hideKeyboardAndAnimate(long aniTime, boolean useListener) {
        if (aniState == STATE_OPENED || aniState == STATE_OPENING) {
            try {
                InputMethodManager imm = (InputMethodManager)
                        context.getSystemService(Context.INPUT_METHOD_SERVICE);
                 // The keyboard is closed using this view's window token before the panel starts
                 // sliding.
                 imm.hideSoftInputFromWindow(this.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                slideDownAnim.setDuration(aniTime);
                rootLayout.startAnimation(this.slideDownAnim);
                backgroundFrame.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        backgroundFrame.setVisibility(View.GONE);
                    }
                }, aniTime);
                // The listener is told as soon as the hide starts, before the animation or the
                // background delay finishes.
                if(this.listener != null) {
                    this.listener.onHideRequested(useListener);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }


    public void hide() {

        if (getBottomAniState() == STATE_OPENED || getBottomAniState() == STATE_OPENING) {
            animateHide(300);
        }
    }

    public void hideWithCallback(boolean useListener) {
        if (getBottomAniState() == STATE_OPENED || getBottomAniState() == STATE_OPENING) {
            // Same 300 ms slide as hide, but also closes the keyboard and passes useListener on to
            // the listener.
            hideKeyboardAndAnimate(300, useListener);
        }
    }


    public void setup(MinovoBaseActivity activity, FrameLayout backgroundFrame) {
        this.activity = activity;
        this.backgroundFrame = backgroundFrame;
    }
    public void initAnimations() {
        // Moves from SCREEN_WIDTH pixels below the resting spot up to zero; both x deltas are
        // zero.
        slideUpAnim = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0f, Animation.RELATIVE_TO_SELF, 0, Animation.ABSOLUTE, Constants2.SCREEN_WIDTH, Animation.ABSOLUTE, 0);

        //슬라이드 효과의 지속시간을 지정합니다
        slideUpAnim.setDuration(200);
        // Fill before and after keep the start offset until the run begins and the end offset
        // after it finishes.
        slideUpAnim.setFillAfter(true);
        slideUpAnim.setFillBefore(true);
        slideUpAnim.setFillEnabled(true);
        slideUpAnim.setInterpolator(new DecelerateInterpolator());
        slideUpAnim.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
                AppUtils.log("onScrolled onAnimationStart aniUp");
                // State and visibility change in the listener, so they track the animation itself
                // rather than the call that started it.
                aniState = STATE_OPENING;
                rootLayout.setVisibility(View.VISIBLE);
                contentLayout.setVisibility(View.VISIBLE);
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                AppUtils.log("onScrolled onAnimationEnd aniUp");
                aniState = STATE_OPENED;
                rootLayout.setVisibility(View.VISIBLE);
                contentLayout.setVisibility(View.VISIBLE);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
                AppUtils.log("onScrolled onAnimationRepeat ");
            }
        });



        //슬라이드 애니매이션을 생성합니다.
        // 가로,세로 의 시작/종료위치
        slideDownAnim = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0f, Animation.RELATIVE_TO_SELF, 0, Animation.ABSOLUTE, 0, Animation.ABSOLUTE, Constants2.SCREEN_WIDTH);

        //슬라이드 효과의 지속시간을 지정합니다
        slideDownAnim.setDuration(200);
        slideDownAnim.setFillAfter(true);
        slideDownAnim.setFillBefore(true);
        slideDownAnim.setFillEnabled(true);
        slideDownAnim.setInterpolator(new AccelerateDecelerateInterpolator());
        slideDownAnim.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
                AppUtils.log("onScrolled onAnimationStart aniDown");
                aniState = STATE_CLOSING;
                rootLayout.setVisibility(View.VISIBLE);
                contentLayout.setVisibility(View.VISIBLE);
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                AppUtils.log("onScrolled onAnimationEnd aniDown");
                // Only the end of the slide-down marks the panel closed and takes both layouts out
                // of layout with GONE.
                aniState = STATE_CLOSED;
                rootLayout.setVisibility(View.GONE);
                contentLayout.setVisibility(View.GONE);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
                AppUtils.log("onAnimationRepeat ");
            }
        });

    }


    public void showAnimated() {
        // There is no state check here, so a show restarts even while open; contentLayout must
        // already be set or the start callback fails.
        rootLayout.startAnimation(slideUpAnim);

        if(this.listener != null) {
            this.listener.onShowRequested();
        }
    }
    public int getBottomAniState() {
        return aniState;
    }

    public void setBottonAniState( int state) {
        aniState = state;
    }

    public void setOnViewListener(BottomAniListener listener) {
        this.listener = listener;
    }

    public interface BottomAniListener {
        void onShowRequested();
        void onHideRequested(boolean useSoftInput);
    }
}
