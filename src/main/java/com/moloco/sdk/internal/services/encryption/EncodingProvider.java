/*
 * Function0 adapter that calls Base64Helper.createEncoding on every invoke, so the object is built
 * only on request.
 */
package com.moloco.sdk.internal.services.encryption;

public final class EncodingProvider implements kotlin.jvm.functions.Function0 {
    public EncodingProvider() {
    }

    @Override
    public final Object invoke() {
        return Base64Helper.createEncoding();
    }

    public EncodingProvider(int i) {
    }
}
