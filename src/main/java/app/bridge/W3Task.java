/*
 * Calls the no-argument w3_2.a() each time this Runnable executes.
 */
package app.bridge;

import com.inmobi.media.w3_2;

public final class W3Task implements Runnable {
    public W3Task() {}

    @Override
    public final void run() {
        w3_2.a();
    }

    public W3Task(int i) {}
}
