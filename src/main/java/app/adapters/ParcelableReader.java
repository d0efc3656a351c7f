/*
 * Reads one Parcelable with cls's class loader, appends it to out, and returns index plus step;
 * for example index 3 and step 1 return 4.
 */
package app.adapters;

import android.os.Parcel;

import java.util.ArrayList;

public final class ParcelableReader {
    public static int readParcelableInto(Class cls, Parcel in, ArrayList out, int index, int step) {
        out.add(in.readParcelable(cls.getClassLoader()));
        return index + step;
    }
}
