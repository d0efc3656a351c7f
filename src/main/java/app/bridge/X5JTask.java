/*
 * Calls x5_2.J() each time this Runnable executes.
 */
package app.bridge;

import com.inmobi.media.x5_2;

public final class X5JTask implements Runnable {
    public X5JTask() {}

    @Override
    public final void run() {
        x5_2.J();
    }

    public X5JTask(int i) {}
}
