/*
 * Calls zk_2.d() each time this Runnable executes.
 */
package app.bridge;

import com.inmobi.media.zk_2;

public final class ZkTask implements Runnable {
    public ZkTask() {}

    @Override
    public final void run() {
        zk_2.d();
    }

    public ZkTask(int i) {}
}
