/*
 * Function0 adapter that calls Base64Helper.createRandom on every invoke, so the object is built
 * only on request.
 */
package com.moloco.sdk.internal.services.encryption;

public final class RandomProvider implements kotlin.jvm.functions.Function0 {
    public RandomProvider() {
    }

    @Override
    public final Object invoke() {
        return Base64Helper.createRandom();
    }

    public RandomProvider(int i) {
    }
}
