/*
 * Switchable front for AndroidLogger: every logging method does nothing unless enabled, which
 * starts false, and otherwise forwards to the delegate at the same level. The Formatted variants
 * build the message with String.format under Locale.ENGLISH first. getInstance lazily makes one
 * shared instance using double-checked locking on the volatile field.
 */
package app.logging;

import java.util.Locale;

import androidx.annotation.VisibleForTesting;

public class PerfLogger {
    public static volatile PerfLogger instance;
    public final AndroidLogger delegate;
    public boolean enabled = false;

    public PerfLogger() {
        this(null);
    }

    @VisibleForTesting
    public PerfLogger(AndroidLogger delegate) {
        // A null delegate, which the no-argument constructor always passes, falls back to the
        // shared AndroidLogger; tests can inject their own.
        this.delegate = delegate == null ? AndroidLogger.getInstance() : delegate;
    }

    public static PerfLogger getInstance() {
        // The outer check skips the lock once set; the inner one stops two threads that both saw
        // null from each creating an instance; volatile makes the fully built object visible to
        // other threads.
        if (instance == null) {
            synchronized (PerfLogger.class) {
                if (instance == null) {
                    instance = new PerfLogger();
                }
            }
        }
        return instance;
    }

    public void debug(String msg) {
        if (enabled) {
            delegate.debug(msg);
        }
    }

    public void debugFormatted(String format, Object... args) {
        if (enabled) {
            // Formatting runs only when enabled, so disabled calls skip its cost; Locale.ENGLISH
            // keeps output the same on any device locale, e.g. %.2f of 1.5 gives 1.50, never 1,50.
            delegate.debug(String.format(Locale.ENGLISH, format, args));
        }
    }

    public void error(String msg) {
        if (enabled) {
            delegate.error(msg);
        }
    }

    public void errorFormatted(String format, Object... args) {
        if (enabled) {
            delegate.error(String.format(Locale.ENGLISH, format, args));
        }
    }

    public void info(String msg) {
        if (enabled) {
            delegate.info(msg);
        }
    }

    public void infoFormatted(String format, Object... args) {
        if (enabled) {
            delegate.info(String.format(Locale.ENGLISH, format, args));
        }
    }

    public boolean isEnabled() {
        return enabled;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public void verbose(String msg) {
        if (enabled) {
            delegate.verbose(msg);
        }
    }

    public void verboseFormatted(String format, Object... args) {
        if (enabled) {
            delegate.verbose(String.format(Locale.ENGLISH, format, args));
        }
    }

    public void warn(String msg) {
        if (enabled) {
            delegate.warn(msg);
        }
    }

    public void warnFormatted(String format, Object... args) {
        if (enabled) {
            delegate.warn(String.format(Locale.ENGLISH, format, args));
        }
    }
}
