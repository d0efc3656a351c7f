/*
 * Declares a loader that takes a context, an a_2 value and a listener, and reports the outcome
 * through three listener callbacks.
 */
package app.ads2;

import android.content.Context;

import com.bykv.vk.openvk.kq.kq.kq.bob.a_2;

public interface AdLoader2 {

    interface Listener {
        void onComplete(a_2 adInfo, int type);

        void onErrorDetail(a_2 adInfo, int type, String detail);

        void onError(a_2 adInfo, int type);
    }

    void load(Context context, a_2 adInfo, Listener listener);
}
