/*
 * Returns a Kotlin class's qualified name, or null when the class reference is null.
 */
package app.lock;

import kotlin.reflect.KClass;

import org.jetbrains.annotations.Nullable;

public final class ClassNames {
    public static final @Nullable String qualifiedNameOf(@Nullable KClass<?> owner) {
        return owner != null ? owner.getQualifiedName() : null;
    }
}
