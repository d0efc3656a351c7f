/*
 * Empty marker scope extending ContractMarker; using it requires ExperimentalApi opt-in.
 */
package ads.video.contract;

import kotlin.internal.ContractsDsl;

import kotlin.SinceKotlin;

@ExperimentalApi
@ContractsDsl
@SinceKotlin(
    version = "1.3"
)
public interface CallsInPlaceScope extends ContractMarker {
}
