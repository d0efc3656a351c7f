package com.minovo.android.vo;

/** Called once a load (tab data, category data...) has finished, with its result (null on failure). */
public interface OnLoadCompleteListener<T> {
    void onComplete(T result);
}
