/*
 * Declares an empty interface with no methods, so implementing it only adds a type.
 */
package com.minovo.android.act.main.mainFragment;

public interface FragmentMarker {
}
