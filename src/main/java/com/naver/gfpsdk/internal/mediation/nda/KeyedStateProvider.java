package com.naver.gfpsdk.internal.mediation.nda;

import org.jetbrains.annotations.Nullable;

import com.naver.gfpsdk.internal.NativeData;

public interface KeyedStateProvider extends Keyed {
    /**
     * State may be null even though the inherited key is declared non-null.
     */
    @Nullable
    NativeData.Link getState();
}
