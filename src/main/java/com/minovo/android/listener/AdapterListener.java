package com.minovo.android.listener;

/** Told when an adapter removes a row: the list size after removal and the removed position. */
public interface AdapterListener {
    void onRemove(int size, int position);
}
