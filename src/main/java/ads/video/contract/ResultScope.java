package ads.video.contract;

import serialization.InternalAnnotation;

import core.SinceKotlin;

/**
 * getPrimary and getFor return it; it adds nothing to OpenableScope.
 */
@ExperimentalApi
@InternalAnnotation
@SinceKotlin(
    version = "1.3"
)
public interface ResultScope extends OpenableScope {
}
