/*
 * Writes flags and then value as two ints, in that order; a null value throws NullPointerException
 * when unboxed.
 */
package app.adapters;

import android.os.Parcel;

public final class ParcelIntWriter {
    public static void writeIntPair(Parcel out, int flags, Integer value) {
        out.writeInt(flags);
        out.writeInt(value);
    }
}
