/*
 * Declares a Kotlin contract-DSL builder whose methods return marker scopes: getPrimary and getFor
 * give a ResultScope, getState gives a StateScope, and callsInPlace and runOnce take a function
 * block. The scopes carry no behaviour themselves, and the nested helper supplies a default
 * invocation kind when callsInPlace is called without one.
 */
package ads.video.contract;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlin.internal.ContractsDsl;

import core.ContractsAnnotation;
import kotlin.SinceKotlin;
import kotlin.Function;
import kotlin.contracts.InvocationKind;

@ExperimentalApi
@ContractsDsl
@SinceKotlin(
    version = "1.3"
)
public interface ContractBuilder {
  @ExperimentalApiV2
  @ContractsDsl
  void dispatch(boolean simulated, @NotNull StateScope state);

  @ContractsAnnotation
  @ContractsDsl
  @NotNull ResultScope getPrimary();

  @ContractsAnnotation
  @ContractsDsl
  @NotNull ResultScope getFor(@Nullable Object value);

  @ContractsAnnotation
  @ContractsDsl
  @NotNull StateScope getState();

  @ContractsAnnotation
  @ContractsDsl
  @NotNull <R> CallsInPlaceScope callsInPlace(@NotNull Function<? extends R> block, @NotNull InvocationKind kind);

  @ExperimentalApiV2
  @ContractsDsl
  @NotNull <R> RunOnceScope runOnce(boolean willThrow, @NotNull Function<? extends R> block);

  /** Fills in {@link InvocationKind#UNKNOWN} when the caller omitted the kind. */
  final static class DefaultImpls {
    /**
     * This is a Kotlin default-argument bridge. Bit 2 of mask marks the omitted second argument,
     * so mask 2 ends up calling callsInPlace(block, UNKNOWN), while mask 0 passes kind through
     * unchanged. A non-null handler signals a super call, which this bridge rejects.
     */
    public static CallsInPlaceScope callsInPlace$default(
        ContractBuilder builder, Function block, InvocationKind kind, int mask, Object handler
    ) {
      if (handler != null) {
        throw (new UnsupportedOperationException(
            "Super calls with default arguments not supported in this target, function: callsInPlace"
        ));
      } else {
        if ((mask & 2) != 0) {
          kind = InvocationKind.UNKNOWN;
        }

        return builder.callsInPlace(block, kind);
      }
    }
  }
}
