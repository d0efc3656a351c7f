/*
 * Orders AdMixer.AdnetworkInfo objects by delegating to AdMixer.compareAdnetworks. Passing any
 * other type throws ClassCastException.
 */
package com.mitetix.admixerssp.common;

import java.util.Comparator;

public final class AdNetworkComparator implements Comparator {
    public AdNetworkComparator() {
    }

    @Override
    public final int compare(Object obj, Object obj2) {
        return AdMixer.compareAdnetworks((AdMixer.AdnetworkInfo) obj, (AdMixer.AdnetworkInfo) obj2);
    }
}
