package ads.video.contract;

import serialization.InternalAnnotation;

import core.SinceKotlin;

/**
 * Marker with no members; ContractBuilder.callsInPlace returns it.
 */
@ExperimentalApi
@InternalAnnotation
@SinceKotlin(
    version = "1.3"
)
public interface CallsInPlaceScope extends ContractMarker {
}
