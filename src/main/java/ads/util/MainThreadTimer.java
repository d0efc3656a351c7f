package ads.util;

import android.os.Handler;

import androidx.annotation.NonNull;

/** Runs one delayed action on the given handler; scheduling again replaces the pending action. */
public final class MainThreadTimer {

    private final Handler handler;
    private Runnable pending;

    public MainThreadTimer(@NonNull Handler handler) {
        this.handler = handler;
    }

    public synchronized void schedule(long delayMillis, @NonNull Runnable action) {
        cancel();
        pending = action;
        handler.postDelayed(action, delayMillis);
    }

    public synchronized void cancel() {
        if (pending != null) {
            handler.removeCallbacks(pending);
            pending = null;
        }
    }
}
