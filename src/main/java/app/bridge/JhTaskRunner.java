/*
 * Calls Jh_2.c() each time this Runnable executes, producing no return value.
 */
package app.bridge;

import com.inmobi.media.Jh_2;

public final class JhTaskRunner implements Runnable {
    public JhTaskRunner() {}

    @Override
    public final void run() {
        Jh_2.c();
    }

    public JhTaskRunner(int i) {}
}
