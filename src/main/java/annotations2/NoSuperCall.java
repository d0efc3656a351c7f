package annotations2;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/** Marks an override that intentionally does not call the super implementation (documentation only). */
@Retention(RetentionPolicy.SOURCE)
@Target(ElementType.METHOD)
public @interface NoSuperCall {
}
