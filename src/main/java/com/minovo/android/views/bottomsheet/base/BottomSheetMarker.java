package com.minovo.android.views.bottomsheet.base;

/**
 * Marker interface with no methods; implementing it adds no behaviour.
 */
public interface BottomSheetMarker {
    // marker interface
}
