/*
 * Declares Hilt entry points on the singleton component. Code that Hilt does not inject can use
 * one of these interfaces with EntryPointAccessors to fetch VerificationInteractor,
 * VerificationCodeInteractor or EMoneyService from the graph.
 */
package app.di;

import dagger.hilt.EntryPoint;
import dagger.hilt.InstallIn;
import dagger.hilt.components.SingletonComponent;

import org.jetbrains.annotations.NotNull;

import emoney.remote.EMoneyService;
import verification.VerificationCodeInteractor;
import verification.VerificationInteractor;

public final class EntryPoints {
  @NotNull
  public static final app.di.EntryPoints INSTANCE = new app.di.EntryPoints();

  public EntryPoints() {
  }

  @EntryPoint
  @InstallIn(SingletonComponent.class)
  public interface VerificationEntryPoint {
    /**
     * Hilt implements each accessor here from the existing binding of its return type; for this
     * one that is the VerificationInteractor that VerificationUseCaseFactory builds.
     */
    @NotNull
    VerificationInteractor getVerificationUseCase();
  }

  @EntryPoint
  @InstallIn(SingletonComponent.class)
  public interface VerificationRepoEntryPoint {
    @NotNull
    VerificationCodeInteractor getVerificationRepo();
  }

  /** The e-money/reward calls, for the reward (Tnk) screens that Hilt does not inject. */
  @EntryPoint
  @InstallIn(SingletonComponent.class)
  public interface EMoneyEntryPoint {
    @NotNull
    EMoneyService emoneyUseCase();
  }
}
