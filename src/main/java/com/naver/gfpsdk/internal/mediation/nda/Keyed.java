package com.naver.gfpsdk.internal.mediation.nda;

import org.jetbrains.annotations.NotNull;

public interface Keyed {
    /**
     * Key is declared non-null; implementers must not return null.
     */
    @NotNull
    String getKey();
}
