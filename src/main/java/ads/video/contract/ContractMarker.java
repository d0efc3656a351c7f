/*
 * Empty root marker interface that the contract scope interfaces extend, directly or through
 * OpenableScope.
 */
package ads.video.contract;

import kotlin.internal.ContractsDsl;

import kotlin.SinceKotlin;

@ExperimentalApi
@ContractsDsl
@SinceKotlin(
    version = "1.3"
)
public interface ContractMarker {
}
