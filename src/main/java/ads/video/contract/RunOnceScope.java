/*
 * Empty marker returned by ContractBuilder.runOnce; using it needs both experimental opt-ins.
 */
package ads.video.contract;

import kotlin.internal.ContractsDsl;

import kotlin.SinceKotlin;

@ExperimentalApi
@ExperimentalApiV2
@ContractsDsl
@SinceKotlin(
    version = "2.2"
)
public interface RunOnceScope extends ContractMarker {
}
