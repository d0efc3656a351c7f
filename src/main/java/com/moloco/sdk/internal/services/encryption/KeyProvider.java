/*
 * Function0 adapter that calls Base64Helper.createKey on every invoke, so the object is built only
 * on request.
 */
package com.moloco.sdk.internal.services.encryption;

public final class KeyProvider implements kotlin.jvm.functions.Function0 {
    public KeyProvider() {
    }

    @Override
    public final Object invoke() {
        return Base64Helper.createKey();
    }

    public KeyProvider(int i) {
    }
}
