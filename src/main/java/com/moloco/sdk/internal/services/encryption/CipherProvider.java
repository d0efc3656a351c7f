/*
 * Function0 adapter that calls Base64Helper.createCipher on every invoke, so the object is built
 * only on request.
 */
package com.moloco.sdk.internal.services.encryption;

public final class CipherProvider implements kotlin.jvm.functions.Function0 {
    public CipherProvider() {
    }

    @Override
    public final Object invoke() {
        return Base64Helper.createCipher();
    }

    public CipherProvider(int i) {
    }
}
