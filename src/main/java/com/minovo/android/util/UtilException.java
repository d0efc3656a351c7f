/*
 * Checked exception for utility code, carrying an optional message and no cause.
 */
package com.minovo.android.util;

public class UtilException extends Exception {
    public UtilException() {
    }

    public UtilException(String message) {
        super(message);
    }
}
