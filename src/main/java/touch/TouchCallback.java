/*
 * Receives the View and MotionEvent for each touch that TouchListenerWrapper passes on.
 */
package touch;

import android.view.MotionEvent;
import android.view.View;

public interface TouchCallback {
    boolean onTouch(View view, MotionEvent motionEvent);
}
