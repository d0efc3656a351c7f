/*
 * A LinearLayout whose clickable state also decides touch interception. When the frame is set
 * clickable, onInterceptTouchEvent returns true and touches go to the frame itself instead of its
 * children. Otherwise the children receive them.
 */
package com.minovo.android.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.LinearLayout;

import com.minovo.android.util.Utils;

/**
 * 툴바 클릭경하
 */

public class ToolBarViewFrame extends LinearLayout {
    public ToolBarViewFrame(Context context) {
        super(context);
    }

    public ToolBarViewFrame(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ToolBarViewFrame(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    /**
     * False until setClickable is called, so by default the children get touches.
     */
    boolean fClickable;

    @Override
    public void setClickable(boolean clickable) {
        Utils.Print("onInterceptTouchEvent setClickable" + clickable);
        this.fClickable = clickable;
        super.setClickable(clickable);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        Utils.Print("onInterceptTouchEvent " + fClickable);

        return fClickable;
    }
}
