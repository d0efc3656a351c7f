package annotations;

import java.lang.annotation.Documented;

/**
 * Marks a declaration of the ad SDK that is part of its public API. Has no members.
 */
@Documented
public @interface PublicApi {
}
