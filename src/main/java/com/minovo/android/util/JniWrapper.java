/*
 * Exposes five strings produced by the native library "native-lib", in two ways. The static getX
 * and fetchX methods call the native methods on the shared INSTANCE every time. The obtainX
 * instance methods instead read a Kotlin Lazy, whose provider class calls the matching fetchX once
 * and keeps the result. The static initializer must run before any of these, since it loads the
 * library the native methods bind to; a failed load makes class initialization fail.
 */
package com.minovo.android.util;

import kotlin.Lazy;
import kotlin.LazyKt;

import org.jetbrains.annotations.NotNull;

public final class JniWrapper {
    @NotNull
    public static final JniWrapper INSTANCE;
    @NotNull
    public static final Lazy keyValue;
    @NotNull
    public static final Lazy pd1Value;
    @NotNull
    public static final Lazy rootData4Value;
    @NotNull
    public static final Lazy rootData5Value;
    @NotNull
    public static final Lazy rootData6Value;

    public JniWrapper() {
        super();
    }

    static {
        JniWrapper jniWrapper = new JniWrapper();
        INSTANCE = jniWrapper;
        // Loaded before the Lazy values are built and before any native call; loadLibrary throws
        // UnsatisfiedLinkError when the library cannot be found.
        System.loadLibrary("native-lib");
        // Native values are read once, on first access
        pd1Value = LazyKt.lazy(new PdProvider());
        keyValue = LazyKt.lazy(new KeyProvider());
        rootData4Value = LazyKt.lazy(new RootData4Provider());
        rootData5Value = LazyKt.lazy(new RootData5Provider());
        rootData6Value = LazyKt.lazy(new RootData6Provider());
    }

    private final native String getCheckRootData4();

    private final native String getCheckRootData5();

    private final native String getCheckRootData6();

    private final native String getKey();

    private final native String pd1();

    public static final String getPd1() {
        return INSTANCE.pd1();
    }

    public static final String getRootData4() {
        return INSTANCE.getCheckRootData4();
    }

    public static final String getRootData5() {
        return INSTANCE.getCheckRootData5();
    }

    public static final String getRootData6() {
        return INSTANCE.getCheckRootData6();
    }

    public static final String getKeyValue() {
        return INSTANCE.getKey();
    }

    /**
     * Gives the same value as getKeyValue and fetchKey, but the native call happens only on the
     * first obtain call; LazyKt.lazy synchronizes that first computation, so concurrent callers
     * share one result.
     */
    @NotNull
    public final String obtainKey() {
        return (String) keyValue.getValue();
    }

    @NotNull
    public final String obtainRootData4() {
        return (String) rootData4Value.getValue();
    }

    @NotNull
    public final String obtainRootData5() {
        return (String) rootData5Value.getValue();
    }

    @NotNull
    public final String obtainRootData6() {
        return (String) rootData6Value.getValue();
    }

    @NotNull
    public final String obtainPd1() {
        return (String) pd1Value.getValue();
    }

    public static String fetchPd1() {
        return INSTANCE.pd1();
    }

    public static String fetchKey() {
        return INSTANCE.getKey();
    }

    public static String fetchRootData4() {
        return INSTANCE.getCheckRootData4();
    }

    public static String fetchRootData5() {
        return INSTANCE.getCheckRootData5();
    }

    public static String fetchRootData6() {
        return INSTANCE.getCheckRootData6();
    }
}
