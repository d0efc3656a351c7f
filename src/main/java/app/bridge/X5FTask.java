/*
 * Calls x5_2.F() each time this Runnable executes.
 */
package app.bridge;

import com.inmobi.media.x5_2;

public final class X5FTask implements Runnable {
    public X5FTask() {}

    @Override
    public final void run() {
        x5_2.F();
    }

    public X5FTask(int i) {}
}
