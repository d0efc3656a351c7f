package ads.video.contract;

import serialization.InternalAnnotation;

import core.SinceKotlin;

/**
 * Common supertype of the scope types here; it declares nothing itself.
 */
@ExperimentalApi
@InternalAnnotation
@SinceKotlin(
    version = "1.3"
)
public interface ContractMarker {
}
