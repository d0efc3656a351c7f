/*
 * Marker scope returned by getPrimary and getFor; it only inherits open.
 */
package ads.video.contract;

import kotlin.internal.ContractsDsl;

import kotlin.SinceKotlin;

@ExperimentalApi
@ContractsDsl
@SinceKotlin(
    version = "1.3"
)
public interface ResultScope extends OpenableScope {
}
