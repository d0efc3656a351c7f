/*
 * Callback that receives the position of a selected item.
 */
package com.minovo.android.act.main.search;

public interface SearchItemSelectionListener {
    void onItemSelected(int pos);
}
