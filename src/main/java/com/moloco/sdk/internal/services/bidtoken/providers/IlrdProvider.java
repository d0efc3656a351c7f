/*
 * Function0 adapter whose invoke fetches the Ilrd service through BidTokenProviders.Companion on
 * every call.
 */
package com.moloco.sdk.internal.services.bidtoken.providers;

public final class IlrdProvider implements kotlin.jvm.functions.Function0 {
    public IlrdProvider() {
    }

    @Override
    public final Object invoke() {
        return BidTokenProviders.Companion.getIlrdService();
    }

    public IlrdProvider(int i) {
    }
}
