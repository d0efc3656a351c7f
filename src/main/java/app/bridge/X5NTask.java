/*
 * Calls x5_2.N() each time this Runnable executes.
 */
package app.bridge;

import com.inmobi.media.x5_2;

public final class X5NTask implements Runnable {
    public X5NTask() {}

    @Override
    public final void run() {
        x5_2.N();
    }

    public X5NTask(int i) {}
}
