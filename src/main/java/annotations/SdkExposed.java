package annotations;

import java.lang.annotation.Documented;

/**
 * Marks a declaration that is exposed to code outside its module (e.g. fields of parsed response
 * objects). Has no members.
 */
@Documented
public @interface SdkExposed {
}
