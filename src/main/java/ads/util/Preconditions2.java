/*
 * Every message-taking check passes its message through text, so a null message falls back to a
 * fixed default and any other object is turned into a string. The overloads without a message pass
 * null to the message-taking form. The checkNotNullDefault and requireNonNullOrDefault forms may
 * also drop the caller's message. The thread checks compare the calling thread's Looper with the
 * main Looper, and they fail through checkState.
 */
package ads.util;

import android.os.Looper;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import java.util.Collection;
import java.util.Map;

/**
 * Argument and state checks of the ad SDK. Each check throws (IllegalArgumentException,
 * IllegalStateException or NullPointerException) with the given message when it fails, and
 * otherwise returns the checked value so calls can be chained.
 */
public final class Preconditions2 {
    private Preconditions2() {
    }

    /**
     * String.valueOf lets any object serve as a message: passing the Integer 42 gives the text
     * "42", and only null gives the fallback.
     */
    private static String text(Object message, String fallback) {
        return message == null ? fallback : String.valueOf(message);
    }

    @NotNull
    public static <T> T checkNotNull(@Nullable T reference) {
        return checkNotNull(reference, null);
    }

    @NotNull
    public static <T> T checkNotNull(@Nullable T reference, Object message) {
        if (reference == null) throw new NullPointerException(text(message, "Required value was null."));
        return reference;
    }

    /** Form Kotlin emits for a call that leaves out the message (mask bit 2). */
    @NotNull
    public static <T> T checkNotNullDefault(@Nullable T reference, Object message, int mask, Object marker) {
        // The marker is not read. Only bit 2 of the mask matters: mask 3 gives 3 & 2 = 2, so the
        // message is dropped and the default text is used, while mask 1 gives 0, so the given
        // message is kept.
        return checkNotNull(reference, (mask & 2) != 0 ? null : message);
    }

    @NotNull
    public static <T> T requireNonNull(@Nullable T reference) {
        return checkNotNull(reference, null);
    }

    @NotNull
    public static <T> T requireNonNull(@Nullable T reference, Object message) {
        return checkNotNull(reference, message);
    }

    @NotNull
    public static <T> T requireNonNullOrDefault(@Nullable T reference, Object message, int mask, Object marker) {
        return checkNotNullDefault(reference, message, mask, marker);
    }

    @NotNull
    public static <T> T requireValue(@Nullable T value) {
        return requireValue(value, null);
    }

    @NotNull
    public static <T> T requireValue(@Nullable T value, Object message) {
        // Rejects null the same way checkNotNull does, but throws IllegalArgumentException instead
        // of NullPointerException, with the same default text.
        if (value == null) throw new IllegalArgumentException(text(message, "Required value was null."));
        return value;
    }

    public static void checkArgument(boolean expression) {
        checkArgument(expression, null);
    }

    public static void checkArgument(boolean expression, Object message) {
        if (!expression) throw new IllegalArgumentException(text(message, "Failed requirement."));
    }

    public static void checkState(boolean expression) {
        checkState(expression, null);
    }

    public static void checkState(boolean expression, Object message) {
        if (!expression) throw new IllegalStateException(text(message, "Check failed."));
    }

    public static <C extends Collection<?>> C checkNotEmpty(C collection, Object message) {
        // A null collection counts as empty, so it gets an IllegalArgumentException here, not a
        // NullPointerException.
        if (collection == null || collection.isEmpty()) throw new IllegalArgumentException(text(message, "Collection is empty."));
        return collection;
    }

    public static <M extends Map<?, ?>> M requireNotEmpty(M map, Object message) {
        if (map == null || map.isEmpty()) throw new IllegalArgumentException(text(message, "Map is empty."));
        return map;
    }

    public static String checkNotBlank(String value, Object message) {
        // String.trim strips characters up to U+0020, so a string of only spaces or tabs fails,
        // while one holding any other character passes.
        if (value == null || value.trim().isEmpty()) throw new IllegalArgumentException(text(message, "String is blank."));
        return value;
    }

    public static String requireNotBlank(String value, Object message) {
        return checkNotBlank(value, message);
    }

    public static String checkNotNullOrEmpty(String value, Object message) {
        // Only the length is checked, so a string of spaces passes here even though checkNotBlank
        // would reject it.
        if (value == null || value.isEmpty()) throw new IllegalArgumentException(text(message, "String is null or empty."));
        return value;
    }

    public static void checkUiThread() {
        checkUiThread(null);
    }

    public static void checkUiThread(Object message) {
        // On a thread that has no Looper, myLooper returns null, which never equals the main
        // Looper, so that thread fails this check too.
        checkState(Looper.myLooper() == Looper.getMainLooper(), text(message, "Must be called on the main thread."));
    }

    public static void checkMainThread() {
        checkUiThread(null);
    }

    public static String requireNotBlank(String value) {
        return checkNotBlank(value, null);
    }

    /**
     * Despite the name, this String overload tests for null or zero length, not for blank text.
     */
    public static String checkNotEmpty(String value, Object message) {
        return checkNotNullOrEmpty(value, message);
    }

    public static void checkNotMainThread() {
        // The message is fixed here, and a background thread without a Looper passes, since null
        // differs from the main Looper.
        checkState(Looper.myLooper() != Looper.getMainLooper(), "Must not be called on the main thread.");
    }
}
