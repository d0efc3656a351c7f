/*
 * Shared logger that writes each message at the matching android.util.Log level under the one tag
 * in TAG. getInstance creates the instance on first call and is synchronized, so concurrent first
 * calls still get one object.
 */
package app.logging;

import android.util.Log;

public class AndroidLogger {
    public static final String TAG = "FirebasePerformance";
    public static AndroidLogger instance;

    public AndroidLogger() {
    }

    public static synchronized AndroidLogger getInstance() {
        if (instance == null) {
            instance = new AndroidLogger();
        }
        return instance;
    }

    public void debug(String msg) {
        Log.d(TAG, msg);
    }

    public void error(String msg) {
        Log.e(TAG, msg);
    }

    public void info(String msg) {
        Log.i(TAG, msg);
    }

    public void verbose(String msg) {
        Log.v(TAG, msg);
    }

    public void warn(String msg) {
        Log.w(TAG, msg);
    }
}
