/*
 * Drives a slide-in sheet and its background frame through four states. showBottomSheet makes both
 * visible and plays the up animation. hideBottomSheet plays the down animation only from UP or
 * UPING and hides the background after the same delay. The animation listeners move the state
 * through UPING to UP and through DOWNING to DOWN. prepareData supplies the background and
 * setAnimation builds the slides; without them the background step is skipped and the state jumps
 * straight to its end value.
 */
package com.minovo.android.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.TranslateAnimation;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;

import com.minovo.android.extend.activity.BaseActivity;
import com.minovo.android.util.Constants2;

/**
 * Bottom sheet that slides up over a dimmed background frame of its activity and slides down
 * again. Subclasses inflate their content and call setAnimation().
 */
public class DefaultBottomView extends LinearLayout {

    /**
     * UP and DOWN are resting states, UPING and DOWNING mark a slide in progress.
     */
    public static final int BOTTOMANI_UP = 0;
    public static final int BOTTOMANI_UPING = 1;
    public static final int BOTTOMANI_DOWN = 2;
    public static final int BOTTOMANI_DOWNING = 3;

    /** Told when the sheet is asked to show or to hide. */
    public interface onViewStatusListener {
        void onShowSeet();

        void onHideSeet(boolean isItemClear);
    }

    public BaseActivity mActivity;
    public FrameLayout frame_bottom_sheet_bg;
    public LinearLayout frame_bottom_background;
    protected TranslateAnimation aniUp, aniDown;
    /**
     * Starts DOWN, so hideBottomSheet does nothing until the sheet has been shown.
     */
    protected int bottomAniState = BOTTOMANI_DOWN;
    protected onViewStatusListener mListener;

    public DefaultBottomView(Context context) {
        super(context);
    }

    public DefaultBottomView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public void prepareData(BaseActivity activity, FrameLayout bg) {
        mActivity = activity;
        frame_bottom_sheet_bg = bg;
    }

    public void setOnViewListener(onViewStatusListener listener) {
        mListener = listener;
    }

    public int getBottomAniState() {
        return bottomAniState;
    }

    /**
     * Sets the state without animating; hideBottomSheet reads it to decide whether to act.
     */
    public void setBottonAniState(int state) {
        bottomAniState = state;
    }

    /** Builds the slide up (decelerating) and slide down animations, 200 ms each. */
    public void setAnimation() {
        // Only Y moves, from Constants2.SCREEN_WIDTH pixels below the laid-out place to 0; the X
        // delta is zero.
        aniUp = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0f, Animation.RELATIVE_TO_SELF, 0, Animation.ABSOLUTE, Constants2.SCREEN_WIDTH, Animation.ABSOLUTE, 0);
        aniUp.setDuration(200);
        // fillAfter keeps the end position when the animation finishes instead of snapping back.
        aniUp.setFillAfter(true);
        aniUp.setInterpolator(new DecelerateInterpolator());
        aniUp.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
                bottomAniState = BOTTOMANI_UPING;
                // Made visible at the start so the slide itself is seen.
                setVisibility(View.VISIBLE);
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                bottomAniState = BOTTOMANI_UP;
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }
        });
        aniDown = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0f, Animation.RELATIVE_TO_SELF, 0, Animation.ABSOLUTE, 0, Animation.ABSOLUTE, Constants2.SCREEN_WIDTH);
        aniDown.setDuration(200);
        aniDown.setFillAfter(true);
        aniDown.setInterpolator(new AccelerateDecelerateInterpolator());
        aniDown.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
                bottomAniState = BOTTOMANI_DOWNING;
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                bottomAniState = BOTTOMANI_DOWN;
                // GONE after sliding out, and the state is DOWN again so the next hide is ignored.
                setVisibility(View.GONE);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }
        });
    }

    public void showBottomSheet() {
        if (frame_bottom_sheet_bg != null) {
            frame_bottom_sheet_bg.setVisibility(View.VISIBLE);
        }
        setVisibility(View.VISIBLE);
        // Without setAnimation having run, the sheet appears at once and the state goes straight
        // to UP.
        if (aniUp != null) {
            startAnimation(aniUp);
        } else {
            bottomAniState = BOTTOMANI_UP;
        }
        if (mListener != null) {
            // Called on every show request, even when the sheet was already up.
            mListener.onShowSeet();
        }
    }

    /** Slides the sheet down over aniTime ms when it is up or going up; the background goes with it. */
    public void hideBottomSheet(long aniTime) {
        // Ignored when DOWN or DOWNING, so a repeated hide neither restarts the slide nor notifies
        // the listener twice.
        if (bottomAniState != BOTTOMANI_UP && bottomAniState != BOTTOMANI_UPING) {
            return;
        }
        if (aniDown != null) {
            // Replaces the 200 ms set in setAnimation, and the new duration stays for later hides.
            aniDown.setDuration(aniTime);
            startAnimation(aniDown);
        } else {
            bottomAniState = BOTTOMANI_DOWN;
            setVisibility(View.GONE);
        }
        if (frame_bottom_sheet_bg != null) {
            // The background hides after the same aniTime, so with 200 it disappears 200 ms later,
            // as the sheet finishes sliding out.
            frame_bottom_sheet_bg.postDelayed(() -> frame_bottom_sheet_bg.setVisibility(View.GONE), aniTime);
        }
        if (mListener != null) {
            // isItemClear is always true from this path.
            mListener.onHideSeet(true);
        }
    }

    /** Hides at once, with no animation, when the activity is finishing. */
    public void hideBottomSheetforFinishing() {
        // Stops any running slide and sets the end state directly; mListener is not told.
        clearAnimation();
        bottomAniState = BOTTOMANI_DOWN;
        setVisibility(View.GONE);
        if (frame_bottom_sheet_bg != null) {
            frame_bottom_sheet_bg.setVisibility(View.GONE);
        }
    }
}
