/*
 * Calls tk_2.b() each time this Runnable executes.
 */
package app.bridge;

import com.inmobi.media.tk_2;

public final class TkTask implements Runnable {
    public TkTask() {}

    @Override
    public final void run() {
        tk_2.b();
    }

    public TkTask(int i) {}
}
