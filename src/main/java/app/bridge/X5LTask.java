/*
 * Calls x5_2.L() each time this Runnable executes.
 */
package app.bridge;

import com.inmobi.media.x5_2;

public final class X5LTask implements Runnable {
    public X5LTask() {}

    @Override
    public final void run() {
        x5_2.L();
    }

    public X5LTask(int i) {}
}
