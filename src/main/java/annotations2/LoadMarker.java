package annotations2;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/** Marks the method that starts an ad load (documentation only). */
@Retention(RetentionPolicy.SOURCE)
@Target(ElementType.METHOD)
public @interface LoadMarker {
}
