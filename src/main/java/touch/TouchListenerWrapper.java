/*
 * Touch listener that runs the original listener first and then the TouchCallback, returning only
 * the original's consume result, or false when there is no original.
 */
package touch;

import android.view.MotionEvent;
import android.view.View;

public class TouchListenerWrapper implements View.OnTouchListener {
    public View.OnTouchListener originOnTouchListener;
    public TouchCallback listener;

    public TouchListenerWrapper(TouchCallback touchCallback, View.OnTouchListener onTouchListener) {
        this.listener = touchCallback;
        this.originOnTouchListener = onTouchListener;
        
    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        boolean consume = false;
        if(originOnTouchListener != null) {
            consume = originOnTouchListener.onTouch(view, event);
        }

        TouchCallback touchCallback = listener;
        if(touchCallback != null) {
            // The callback's return value is ignored, so it cannot consume the event.
            touchCallback.onTouch(view, event);
        }

        return consume;
    }
}
