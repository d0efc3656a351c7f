package com.minovo.android.listener;

/** Called once when a load or request finishes, with its result (null when there is none). */
public interface OnComplete<T> {
    void OnComplete(T result);
}
