/*
 * Calls x5_2.H() each time this Runnable executes.
 */
package app.bridge;

import com.inmobi.media.x5_2;

public final class X5HTask implements Runnable {
    public X5HTask() {}

    @Override
    public final void run() {
        x5_2.H();
    }

    public X5HTask(int i) {}
}
