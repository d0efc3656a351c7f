/*
 * Provides the constant true that places WebviewViewModel in Hilt's view-model key set, as a
 * Factory result, a boxed Boolean and a static primitive.
 */
package com.minovo.android.act.webview.viewmodel;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata("dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet")
@ScopeMetadata
public final class WebviewKeySetProvider implements Factory {
    @Override
    public Object get() {
        return true;
    }

    public Boolean getBoolean() {
        return true;
    }

    public WebviewKeySetProvider() {
    }

    public WebviewKeySetProvider(int ignored) {
    }

    /**
     * Every call returns the same instance. The holder class loads on first use, so the JVM builds
     * that instance once, lazily and thread-safely.
     */
    public static WebviewKeySetProvider create() {
        return InstanceHolder.INSTANCE;
    }

    public static boolean provideEnabled() {
        return true;
    }

    public static final class InstanceHolder {
        public static final WebviewKeySetProvider INSTANCE = new WebviewKeySetProvider(0);
    }
}
