/*
 * Supplies the executors that tasks use. The direct one runs work on the calling thread. The
 * default pool has as many threads as processors, but at least two. The background pool grows on
 * demand, and the main-thread executor delivers callbacks. handleRejectedExecution passes work the
 * background pool refuses to a single overflow thread.
 */
package tasks;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.SynchronousQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

/** Executors the tasks run their work and listeners on. */
public final class TaskExecutors {
    /**
     * Posts each runnable to the main looper, so it runs later even when execute is called on the
     * main thread.
     */
    public static final Executor MAIN_THREAD = new Executor() {
        private final Handler handler = new Handler(Looper.getMainLooper());

        @Override
        public void execute(Runnable runnable) {
            handler.post(runnable);
        }
    };

    private static final Executor DIRECT = Runnable::run;
    private static final ExecutorService DEFAULT =
            Executors.newFixedThreadPool(Math.max(2, Runtime.getRuntime().availableProcessors()));
    /**
     * This pool has up to 64 threads, and idle ones end after 60 seconds. The SynchronousQueue
     * holds nothing, so a 65th concurrent task is rejected rather than queued.
     */
    private static final ThreadPoolExecutor BACKGROUND = new ThreadPoolExecutor(
            0, 64, 60L, TimeUnit.SECONDS, new SynchronousQueue<>(), new ExecutorRejectionHandler());
    /** Takes what the background pool rejects once all its threads are busy. */
    private static final ExecutorService OVERFLOW = Executors.newSingleThreadExecutor();

    private TaskExecutors() {
    }

    public static Executor directExecutor() {
        return DIRECT;
    }

    public static Executor defaultExecutor() {
        return DEFAULT;
    }

    public static Executor background() {
        return BACKGROUND;
    }

    /** Listener callbacks of the SDK are delivered on the main thread. */
    public static Executor callbackExecutor() {
        return MAIN_THREAD;
    }

    static void handleRejectedExecution(Runnable runnable, ThreadPoolExecutor executor) {
        // The overflow thread runs tasks one at a time in order, so rejected work waits rather
        // than being dropped.
        OVERFLOW.execute(runnable);
    }
}
