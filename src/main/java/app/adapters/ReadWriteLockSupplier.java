/*
 * Implements ka0 by returning a new non-fair ReentrantReadWriteLock on every get, so each caller
 * receives its own lock.
 */
package app.adapters;

import com.naver.ads.internal.video.ka0;

import java.util.concurrent.locks.ReentrantReadWriteLock;

public final class ReadWriteLockSupplier implements ka0 {
    public ReadWriteLockSupplier() {
    }

    @Override
    public final Object get() {
        return new ReentrantReadWriteLock();
    }

    public ReadWriteLockSupplier(int i) {
    }
}
