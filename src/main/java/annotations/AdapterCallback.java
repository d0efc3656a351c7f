package annotations;

import java.lang.annotation.Documented;

/**
 * Marks a method of a mediation adapter or provider configuration that the SDK calls back.
 */
@Documented
public @interface AdapterCallback {
}
