/*
 * Declares injection qualifier annotations that separate several bindings of one type, such as
 * different coroutine dispatchers, in the dependency graph; the outer class only groups them and
 * exposes one shared instance.
 */
package app.di;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import javax.inject.Qualifier;

import kotlin.annotation.AnnotationRetention;

import org.jetbrains.annotations.NotNull;

public final class Qualifiers {

    /**
     * Created once when the class loads, through the int constructor, which ignores its argument.
     */
    @NotNull
    public static final Qualifiers instance = new Qualifiers(0);

    public Qualifiers() {}

    public Qualifiers(int i) {}

    /**
     * CLASS retention keeps the annotation in compiled classes for annotation processing but not
     * for runtime reflection; the Kotlin BINARY retention says the same.
     */
    @Retention(RetentionPolicy.CLASS)
    @Qualifier
    @kotlin.annotation.Retention(AnnotationRetention.BINARY)
    public @interface DefaultDispatcher {}

    @Retention(RetentionPolicy.CLASS)
    @Qualifier
    @kotlin.annotation.Retention(AnnotationRetention.BINARY)
    public @interface IODispatcher {}

    @Retention(RetentionPolicy.CLASS)
    @Qualifier
    @kotlin.annotation.Retention(AnnotationRetention.BINARY)
    public @interface ClassRetainedBinaryQualifierC {}

    @Retention(RetentionPolicy.CLASS)
    @Qualifier
    @kotlin.annotation.Retention(AnnotationRetention.BINARY)
    public @interface MainDispatcher {}

    @Retention(RetentionPolicy.CLASS)
    @Qualifier
    @kotlin.annotation.Retention(AnnotationRetention.BINARY)
    public @interface ClassRetainedBinaryQualifierE {}

    @Retention(RetentionPolicy.CLASS)
    @Qualifier
    @kotlin.annotation.Retention(AnnotationRetention.BINARY)
    public @interface ClassRetainedBinaryQualifierF {}
}
