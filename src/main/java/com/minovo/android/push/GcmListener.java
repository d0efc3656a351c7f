/*
 * Holds a log tag constant and a mutable notification id that starts at 1.
 */
package com.minovo.android.push;

public class GcmListener {
    public static final String TAG = "AA";
    public int NOTIFICATION_ID = 1;
}
