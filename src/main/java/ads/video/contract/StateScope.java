/*
 * Marker scope returned by getState; it only inherits open and adds nothing.
 */
package ads.video.contract;

import kotlin.internal.ContractsDsl;

import kotlin.SinceKotlin;

@ExperimentalApi
@ContractsDsl
@SinceKotlin(
    version = "1.3"
)
public interface StateScope extends OpenableScope {
}
