package ads.video.contract;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import serialization.InternalAnnotation;

import core.ContractsAnnotation;
import core.SinceKotlin;
import core.SuspendFunction;

@ExperimentalApi
@InternalAnnotation
@SinceKotlin(
    version = "1.3"
)
public interface ContractBuilder {
  @ExperimentalApiV2
  @InternalAnnotation
  void dispatch(boolean simulated, @NotNull StateScope state);

  @ContractsAnnotation
  @InternalAnnotation
  @NotNull ResultScope getPrimary();

  @ContractsAnnotation
  @InternalAnnotation
  @NotNull ResultScope getFor(@Nullable Object value);

  @ContractsAnnotation
  @InternalAnnotation
  @NotNull StateScope getState();

  @ContractsAnnotation
  @InternalAnnotation
  @NotNull <R> CallsInPlaceScope callsInPlace(@NotNull SuspendFunction<? extends R> block, @NotNull CallKind kind);

  @ExperimentalApiV2
  @InternalAnnotation
  @NotNull <R> RunOnceScope runOnce(boolean willThrow, @NotNull SuspendFunction<? extends R> block);

  /** Fills in {@link CallKind#UNKNOWN} when the caller omitted the kind. */
  final static class DefaultImpls {
    /**
     * Entry point for calls that omit kind. The handler slot must be null; any other value means a
     * super call with defaults, which this form cannot serve.
     */
    public static CallsInPlaceScope callsInPlace$default(
        ContractBuilder builder, SuspendFunction block, CallKind kind, int mask, Object handler
    ) {
      if (handler != null) {
        throw (new UnsupportedOperationException(
            "Super calls with default arguments not supported in this target, function: callsInPlace"
        ));
      } else {
        // Bit value 2 marks the second parameter, kind, as omitted; block has no default and is
        // used as given.
        if ((mask & 2) != 0) {
          kind = CallKind.UNKNOWN;
        }

        return builder.callsInPlace(block, kind);
      }
    }
  }
}
