package ads.video.contract;

import serialization.InternalAnnotation;

import core.SinceKotlin;

/**
 * ContractBuilder.runOnce returns it; like that method, it is marked since 2.2.
 */
@ExperimentalApi
@ExperimentalApiV2
@InternalAnnotation
@SinceKotlin(
    version = "2.2"
)
public interface RunOnceScope extends ContractMarker {
}
