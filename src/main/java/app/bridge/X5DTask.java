/*
 * Calls x5_2.D() each time this Runnable executes.
 */
package app.bridge;

import com.inmobi.media.x5_2;

public final class X5DTask implements Runnable {
    public X5DTask() {}

    @Override
    public final void run() {
        x5_2.D();
    }

    public X5DTask(int i) {}
}
