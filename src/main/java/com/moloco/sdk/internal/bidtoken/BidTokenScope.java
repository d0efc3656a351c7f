/*
 * Holds one shared coroutine context, taken from a Dispatchers accessor when the class loads;
 * getScope returns it as is.
 */
package com.moloco.sdk.internal.bidtoken;

import Ei.j_2;

import kotlinx.coroutines.Dispatchers;

import org.jetbrains.annotations.NotNull;

public final class BidTokenScope {
    @NotNull
    public static final j_2 scope = Dispatchers.c();

    public static final j_2 getScope() {
        return scope;
    }
}
