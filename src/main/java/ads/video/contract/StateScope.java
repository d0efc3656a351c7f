package ads.video.contract;

import serialization.InternalAnnotation;

import core.SinceKotlin;

/**
 * getState returns it and dispatch takes it; it adds nothing to OpenableScope.
 */
@ExperimentalApi
@InternalAnnotation
@SinceKotlin(
    version = "1.3"
)
public interface StateScope extends OpenableScope {
}
