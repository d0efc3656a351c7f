/*
 * Attaches a TouchCallback to a View by using reflection to replace the touch listener held in the
 * View's hidden listener-info object with a TouchListenerWrapper around the old listener.
 */
package touch;

import android.view.View;

import java.lang.ref.WeakReference;
import java.lang.reflect.Field;
import java.lang.reflect.Method;

public class TouchListenerInstaller {
    // Replaces the view's touch listener, found by reflection, with a wrapper that also notifies the callback.
    public static void installTouchListener(WeakReference<View> viewReference, TouchCallback touchCallback) {
        try {
            Method getListenerInfo = View.class.getDeclaredMethod("getListenerInfo", null);
            getListenerInfo.setAccessible(true);
            // A cleared reference passes null here, which makes invoke throw and lands in the
            // catch below.
            Object listenerInfo = getListenerInfo.invoke(viewReference.get());

            Class<?> listenerInfoClass = Class.forName("android.view.View$ListenerInfo");
            Field touchListenerField = listenerInfoClass.getDeclaredField("mOnTouchListener");
            touchListenerField.setAccessible(true);
            View.OnTouchListener currentListener = (View.OnTouchListener) touchListenerField.get(listenerInfo);

            TouchListenerWrapper wrapper = new TouchListenerWrapper(touchCallback, currentListener);

            // Leaves an existing wrapper in place, so repeated calls do not nest wrappers; in that
            // case the new callback is not attached.
            if(currentListener instanceof TouchListenerWrapper) {
				return; 
			}
			touchListenerField.set(listenerInfo, wrapper);
        } catch (Throwable ignored) {
            // Reflection failures leave the view's listener untouched.
        }
    }
}
