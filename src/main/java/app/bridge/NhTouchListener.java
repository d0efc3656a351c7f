/*
 * Hands each touch on the view to Nh_2.a. Its boolean result tells Android whether this listener
 * consumed the event.
 */
package app.bridge;

import android.view.MotionEvent;
import android.view.View;

import com.inmobi.media.Nh_2;

public final class NhTouchListener implements View.OnTouchListener {
    public NhTouchListener() {}

    @Override
    public final boolean onTouch(View view, MotionEvent event) {
        return Nh_2.a(view, event);
    }

    public NhTouchListener(int i) {}
}
