/*
 * Builds the StepDataSource binding from a StepCountRepository, a StepCountDbRepo, MinovoPrefs and
 * the application Context through UseCaseModule.provideStepperUseCase. The factory holds four
 * providers and no instances. The empty scope metadata leaves the binding unscoped, so each get()
 * resolves all four again and asks the module for a new data source.
 */
package app.di;

import android.content.Context;

import com.minovo.android.repo.step.StepCountDbRepo;
import com.minovo.android.repo.step.StepCountRepository;
import com.minovo.android.usecase.stepper.StepDataSource;
import com.minovo.android.util.MinovoPrefs;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata("dagger.hilt.android.qualifiers.ApplicationContext")
@DaggerGenerated
public final class StepperUseCaseFactory implements Factory<StepDataSource> {
  public final Provider<StepCountRepository> stepperRepoProvider;

  public final Provider<StepCountDbRepo> stepCountDBRepoProvider;

  public final Provider<MinovoPrefs> prefManagerProvider;

  public final Provider<Context> contextProvider;

  public StepperUseCaseFactory(Provider<StepCountRepository> stepperRepoProvider,
      Provider<StepCountDbRepo> stepCountDBRepoProvider,
      Provider<MinovoPrefs> prefManagerProvider, Provider<Context> contextProvider) {
    this.stepperRepoProvider = stepperRepoProvider;
    this.stepCountDBRepoProvider = stepCountDBRepoProvider;
    this.prefManagerProvider = prefManagerProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public StepDataSource get() {
    // Resolution runs StepCountRepository, StepCountDbRepo, MinovoPrefs, then Context; an
    // exception in one leaves the later ones unresolved and builds no StepDataSource.
    return provideStepperUseCase(stepperRepoProvider.get(), stepCountDBRepoProvider.get(), prefManagerProvider.get(), contextProvider.get());
  }

  public static StepperUseCaseFactory create(Provider<StepCountRepository> stepperRepoProvider,
      Provider<StepCountDbRepo> stepCountDBRepoProvider,
      Provider<MinovoPrefs> prefManagerProvider, Provider<Context> contextProvider) {
    return new StepperUseCaseFactory(stepperRepoProvider, stepCountDBRepoProvider, prefManagerProvider, contextProvider);
  }

  public static StepDataSource provideStepperUseCase(StepCountRepository stepperRepo,
      StepCountDbRepo stepCountDBRepo, MinovoPrefs prefManager, Context context) {
    // A null result throws NullPointerException.
    return Preconditions.checkNotNullFromProvides(UseCaseModule.INSTANCE.provideStepperUseCase(stepperRepo, stepCountDBRepo, prefManager, context));
  }
}
