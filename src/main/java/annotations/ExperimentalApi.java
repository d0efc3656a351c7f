package annotations;

import java.lang.annotation.Documented;

/**
 * Marks a declaration of the ad SDK whose API may still change. Has no members.
 */
@Documented
public @interface ExperimentalApi {
}
