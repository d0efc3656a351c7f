/*
 * Raw Comparator that casts both arguments to a9_2 and returns pt.a's result, so its sort order
 * comes entirely from pt.a; other types throw ClassCastException.
 */
package app.adapters;

import com.naver.ads.internal.video.a9_2;
import com.naver.ads.internal.video.pt;

public final class TrackComparator implements java.util.Comparator {
    public TrackComparator() {}

    @Override
    public final int compare(java.lang.Object o1, java.lang.Object o2) {
        return pt.a((a9_2) o1, (a9_2) o2);
    }

    public TrackComparator(int i) {}
}
