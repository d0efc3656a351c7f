/*
 * Dagger factory for TokenManager, holding one provider per constructor argument: context, token
 * repository, auth, step data and push use cases. get resolves all five providers and hands the
 * values to newInstance, which calls the constructor; create and newInstance let generated
 * components build the factory or the manager directly.
 */
package com.minovo.android.manager;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import android.content.Context;

import app.auth.AuthUseCase;

import com.minovo.android.usecase.stepper.StepDataSource;
import com.minovo.android.usecase.token.TokenRepository;

import push.PushUseCase;

@DaggerGenerated
@QualifierMetadata("dagger.hilt.android.qualifiers.ApplicationContext")
@ScopeMetadata("javax.inject.Singleton")
public final class TokenManager_Factory implements Factory<TokenManager> {
  /**
   * QualifierMetadata marks a context argument as the ApplicationContext, so this provider yields
   * the application context rather than an activity or service.
   */
  public final Provider<Context> contextProvider;

  public final Provider<TokenRepository> tokenUseCaseProvider;

  public final Provider<AuthUseCase> authUseCaseProvider;

  public final Provider<StepDataSource> stepCountUseCaseProvider;

  public final Provider<PushUseCase> pushUseCaseProvider;

  public TokenManager_Factory(Provider<Context> contextProvider,
      Provider<TokenRepository> tokenUseCaseProvider,
      Provider<AuthUseCase> authUseCaseProvider,
      Provider<StepDataSource> stepCountUseCaseProvider,
      Provider<PushUseCase> pushUseCaseProvider) {
    this.contextProvider = contextProvider;
    this.tokenUseCaseProvider = tokenUseCaseProvider;
    this.authUseCaseProvider = authUseCaseProvider;
    this.stepCountUseCaseProvider = stepCountUseCaseProvider;
    this.pushUseCaseProvider = pushUseCaseProvider;
  }

  @Override
  public TokenManager get() {
    // Resolves providers in constructor order on each call and builds a new TokenManager each
    // time, so Singleton scoping comes from the component around the factory.
    return newInstance(contextProvider.get(), tokenUseCaseProvider.get(), authUseCaseProvider.get(), stepCountUseCaseProvider.get(), pushUseCaseProvider.get());
  }

  public static TokenManager_Factory create(Provider<Context> contextProvider,
      Provider<TokenRepository> tokenUseCaseProvider,
      Provider<AuthUseCase> authUseCaseProvider,
      Provider<StepDataSource> stepCountUseCaseProvider,
      Provider<PushUseCase> pushUseCaseProvider) {
    return new TokenManager_Factory(contextProvider, tokenUseCaseProvider, authUseCaseProvider, stepCountUseCaseProvider, pushUseCaseProvider);
  }

  /**
   * Argument order matches the TokenManager constructor exactly.
   */
  public static TokenManager newInstance(Context context, TokenRepository tokenUseCase,
      AuthUseCase authUseCase, StepDataSource stepCountUseCase, PushUseCase pushUseCase) {
    return new TokenManager(context, tokenUseCase, authUseCase, stepCountUseCase, pushUseCase);
  }
}
