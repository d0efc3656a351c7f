/*
 * Wraps a queue so that offer, poll, peek and size each run inside synchronized on a lock the
 * caller supplies, letting the queue share one monitor with other code. AbstractQueue's add,
 * remove, element and clear build on these four calls.
 */
package queue;

import androidx.annotation.NonNull;

import java.util.AbstractQueue;
import java.util.Iterator;
import java.util.Queue;

/** A Queue whose operations run while holding the given lock; iterate only while holding it too. */
public final class SynchronizedQueue<E> extends AbstractQueue<E> {

    private final Queue<E> queue;
    private final Object lock;

    public SynchronizedQueue(@NonNull Queue<E> queue, @NonNull Object lock) {
        this.queue = queue;
        this.lock = lock;
    }

    @Override
    public boolean offer(E e) {
        synchronized (lock) {
            return queue.offer(e);
        }
    }

    @Override
    public E poll() {
        synchronized (lock) {
            return queue.poll();
        }
    }

    @Override
    public E peek() {
        synchronized (lock) {
            return queue.peek();
        }
    }

    @Override
    public int size() {
        synchronized (lock) {
            return queue.size();
        }
    }

    @NonNull
    @Override
    public Iterator<E> iterator() {
        // The iterator is returned without locking, so callers hold lock for the whole iteration.
        return queue.iterator();
    }
}
