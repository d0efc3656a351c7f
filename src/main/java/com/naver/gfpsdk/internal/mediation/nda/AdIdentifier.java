/*
 * Identifies an ad by a non-null name and an integer index.
 */
package com.naver.gfpsdk.internal.mediation.nda;

import org.jetbrains.annotations.NotNull;

public interface AdIdentifier {
    @NotNull
    String getName();

    int getIndex();
}
