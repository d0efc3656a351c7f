/*
 * Decides for each gesture whether SwipeRefreshLayout may take over the touches. On down it
 * records the start point and clears the block. On a move that has gone more than the touch slop
 * sideways and further sideways than down, it refuses interception for the rest of the gesture, so
 * the child keeps the events. Every other event goes to the parent's own interception logic.
 */
package com.minovo.android.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

/**
 * Pull-to-refresh layout that blocks the refresh gesture while the finger moves mostly sideways,
 * so horizontal lists and pagers inside it keep their swipes.
 */
public class BlockSwipeRefreshLayout extends SwipeRefreshLayout {
    /**
     * Scaled system touch slop in pixels; sideways travel must exceed it before blocking starts.
     */
    private final int touchSlop;
    private float downX;
    private float downY;
    private boolean blocked;

    public BlockSwipeRefreshLayout(Context context) {
        this(context, null);
    }

    public BlockSwipeRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = ev.getX();
                downY = ev.getY();
                blocked = false;
                break;
            case MotionEvent.ACTION_MOVE:
                float dx = Math.abs(ev.getX() - downX);
                float dy = Math.abs(ev.getY() - downY);
                // Once set, the block lasts until the next ACTION_DOWN, even if the finger later
                // turns vertical. With slop 16, dx 20 and dy 5 blocks, while dx 20 and dy 30 does
                // not.
                if (blocked || (dx > touchSlop && dx > dy)) {
                    blocked = true;
                    return false;
                }
                break;
            default:
                break;
        }
        return super.onInterceptTouchEvent(ev);
    }
}
