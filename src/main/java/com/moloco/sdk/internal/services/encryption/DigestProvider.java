/*
 * Function0 adapter that calls Base64Helper.createDigest on every invoke, so the object is built
 * only on request.
 */
package com.moloco.sdk.internal.services.encryption;

public final class DigestProvider implements kotlin.jvm.functions.Function0 {
    public DigestProvider() {
    }

    @Override
    public final Object invoke() {
        return Base64Helper.createDigest();
    }

    public DigestProvider(int i) {
    }
}
