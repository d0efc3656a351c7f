/*
 * Makes a view act as a close control: a click is passed to every added OnCloseListener, in the
 * order they were added. The four-argument init also makes it a draggable button. It restores the
 * last position from the "close_button" preferences, keeps the button inside the parent, moves it
 * with the finger, and on release either clicks or saves the new position.
 */
package com.minovo.android.views;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import androidx.annotation.Nullable;

/**
 * Close area of a web screen: a tap on it is passed to the listeners added with addOnCloseListener.
 */
public class CloseButtonLayoutView extends FrameLayout {

    public interface OnCloseListener {
        void onClick();
    }

    /**
     * Listeners are never removed, and one added twice runs twice per click.
     */
    private final java.util.ArrayList<OnCloseListener> listeners = new java.util.ArrayList<>();

    public CloseButtonLayoutView(Context context) {
        super(context);
        init();
    }

    public CloseButtonLayoutView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public void init() {
        setOnClickListener(v -> {
            for (OnCloseListener l : listeners) {
                l.onClick();
            }
        });
    }

    /**
     * Floating close button inside a parent of the given size: put back where the user last dragged it (saved
     * under keyX/keyY), kept inside the parent; a drag moves it, a tap closes.
     */
    @android.annotation.SuppressLint("ClickableViewAccessibility")
    public void init(int parentWidth, int parentHeight, String keyX, String keyY) {
        final android.content.SharedPreferences prefs = getContext().getSharedPreferences("close_button", Context.MODE_PRIVATE);
        // Largest x that keeps the whole button inside the parent, floored at 0 when the button is
        // wider than the parent.
        final float maxX = Math.max(0, parentWidth - getWidth());
        final float maxY = Math.max(0, parentHeight - getHeight());
        // The saved value, or the current position when none is saved, is clamped into [0, maxX]
        // so a value saved for a larger parent cannot place the button outside.
        setX(Math.min(maxX, Math.max(0, prefs.getFloat(keyX, getX()))));
        setY(Math.min(maxY, Math.max(0, prefs.getFloat(keyY, getY()))));
        // Raw touch x/y and view x/y at ACTION_DOWN; moves are applied as offsets from these so
        // the button follows the finger without jumping.
        final float[] down = new float[4];
        setOnTouchListener((v, e) -> {
            switch (e.getActionMasked()) {
                case android.view.MotionEvent.ACTION_DOWN:
                    down[0] = e.getRawX(); down[1] = e.getRawY(); down[2] = getX(); down[3] = getY();
                    return true;
                case android.view.MotionEvent.ACTION_MOVE:
                    setX(Math.min(maxX, Math.max(0, down[2] + e.getRawX() - down[0])));
                    setY(Math.min(maxY, Math.max(0, down[3] + e.getRawY() - down[1])));
                    return true;
                case android.view.MotionEvent.ACTION_UP:
                    // Less than 10 px of travel on both axes counts as a tap, and performClick
                    // reaches the listeners through the click handler set in the constructor. A
                    // longer drag saves the clamped position under keyX/keyY instead.
                    if (Math.abs(e.getRawX() - down[0]) < 10 && Math.abs(e.getRawY() - down[1]) < 10) {
                        performClick();
                    } else {
                        prefs.edit().putFloat(keyX, getX()).putFloat(keyY, getY()).apply();
                    }
                    return true;
            }
            return false;
        });
    }

    public void addOnCloseListener(OnCloseListener listener) {
        listeners.add(listener);
    }
}
