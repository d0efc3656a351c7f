package ads.video.contract;

import org.jetbrains.annotations.NotNull;

import serialization.InternalAnnotation;

import core.ContractsAnnotation;
import core.SinceKotlin;

/**
 * Shared by ResultScope and StateScope, which add nothing beyond this method.
 */
@ExperimentalApi
@InternalAnnotation
@SinceKotlin(
    version = "1.3"
)
public interface OpenableScope extends ContractMarker {
  @ContractsAnnotation
  @ExperimentalApi
  @InternalAnnotation
  @NotNull ConditionalScope open(boolean inProgress);
}
