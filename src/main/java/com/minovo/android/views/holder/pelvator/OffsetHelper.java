/*
 * Returns a string's length plus two offsets, for example "abc", 2, 5 gives 10.
 */
package com.minovo.android.views.holder.pelvator;

public final class OffsetHelper {

    public static int computeOffset(String value, int base, int extra) {
        return value.length() + base + extra;
    }
}
