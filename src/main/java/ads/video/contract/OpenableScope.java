/*
 * Marker scope whose single open method takes a boolean and returns a ConditionalScope;
 * ResultScope and StateScope inherit it.
 */
package ads.video.contract;

import org.jetbrains.annotations.NotNull;

import kotlin.internal.ContractsDsl;

import core.ContractsAnnotation;
import kotlin.SinceKotlin;

@ExperimentalApi
@ContractsDsl
@SinceKotlin(
    version = "1.3"
)
public interface OpenableScope extends ContractMarker {
  @ContractsAnnotation
  @ExperimentalApi
  @ContractsDsl
  @NotNull ConditionalScope open(boolean inProgress);
}
