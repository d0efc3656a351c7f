package com.minovo.android.listener;

/** Told once the favourites (zzim) list of the signed-in user has been loaded and stored. */
public interface ZzimTokenListener {
    void onOk();
}
