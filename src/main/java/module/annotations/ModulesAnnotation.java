/*
 * Tags a type with module names, empty by default; CLASS retention keeps it in bytecode but hides
 * it from runtime reflection.
 */
package module.annotations;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Target ( ElementType.TYPE  )
@Retention( RetentionPolicy.CLASS )
public @interface ModulesAnnotation {
    String[] modules() default {};
}
