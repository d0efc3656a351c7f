/*
 * Lets listener subclasses skip onError, which does nothing here, while onComplete and
 * onErrorDetail stay abstract; both constructors do nothing.
 */
package app.ads2;

import com.bykv.vk.openvk.kq.kq.kq.bob.a_2;

public abstract class SimpleListener implements AdLoader2.Listener {
    public SimpleListener() {
    }

    @Override 
    public void onError(a_2 adInfo, int type) {
    }

    public SimpleListener(int i) {
    }
}
