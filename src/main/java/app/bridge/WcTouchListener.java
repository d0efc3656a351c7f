/*
 * Hands each touch on the view to wc_2.a. Its boolean result tells Android whether this listener
 * consumed the event.
 */
package app.bridge;

import android.view.MotionEvent;
import android.view.View;

import com.inmobi.media.wc_2;

public final class WcTouchListener implements View.OnTouchListener {
    public WcTouchListener() {}

    @Override
    public final boolean onTouch(View view, MotionEvent event) {
        return wc_2.a(view, event);
    }

    public WcTouchListener(int i) {}
}
