/*
 * Builds StepperActivityViewModel for Dagger from three providers: the step data source, the
 * application context and the token repository. create() only wraps the providers. get() asks each
 * provider for a value on every call and passes the values to newInstance, which fixes the
 * constructor's argument order.
 */
package com.minovo.android.act.stepCount;

import android.content.Context;

import com.minovo.android.usecase.stepper.StepDataSource;
import com.minovo.android.usecase.token.TokenRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata("dagger.hilt.android.qualifiers.ApplicationContext")
@ScopeMetadata
public final class StepperActivityViewModelFactory implements Factory<StepperActivityViewModel> {
  public final Provider<StepDataSource> stepCountUseCaseProvider;

  public final Provider<Context> contextProvider;

  public final Provider<TokenRepository> tokenUseCaseProvider;

  public StepperActivityViewModelFactory(Provider<StepDataSource> stepCountUseCaseProvider,
      Provider<Context> contextProvider, Provider<TokenRepository> tokenUseCaseProvider) {
    this.stepCountUseCaseProvider = stepCountUseCaseProvider;
    this.contextProvider = contextProvider;
    this.tokenUseCaseProvider = tokenUseCaseProvider;
  }

  @Override
  public StepperActivityViewModel get() {
    // Each call builds a new view model, and whether the three arguments are shared between calls
    // depends on how their providers were bound.
    return newInstance(stepCountUseCaseProvider.get(), contextProvider.get(), tokenUseCaseProvider.get());
  }

  public static StepperActivityViewModelFactory create(
      Provider<StepDataSource> stepCountUseCaseProvider, Provider<Context> contextProvider,
      Provider<TokenRepository> tokenUseCaseProvider) {
    return new StepperActivityViewModelFactory(stepCountUseCaseProvider, contextProvider, tokenUseCaseProvider);
  }

  public static StepperActivityViewModel newInstance(StepDataSource stepCountUseCase,
      Context context, TokenRepository tokenUseCase) {
    return new StepperActivityViewModel(stepCountUseCase, context, tokenUseCase);
  }
}
