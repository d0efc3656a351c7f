package annotations;

import java.lang.annotation.Documented;

/**
 * Marks the InMobi native-ad members of the mediation adapter, whose API may still change. Has no members.
 */
@Documented
public @interface ExperimentalAnnotationForVAS {
}
