package com.minovo.android.act.main.search;

/**
 * Told of each scroll step of a search list (dy, positive toward the end), so the host can hide
 * the soft keyboard.
 */
public interface OnKeyboardHiddenListener {
    void onScrollState(int dy);
}
