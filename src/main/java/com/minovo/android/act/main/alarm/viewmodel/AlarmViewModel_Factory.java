/*
 * Dagger factory that builds an AlarmViewModel from an application Context, an AlarmUseCase and a
 * TokenRepository. create wraps the three providers. Each get call reads each provider once and
 * passes the values to newInstance, which calls the constructor. Whether dependencies are shared
 * between view models depends on the providers' scopes.
 */
package com.minovo.android.act.main.alarm.viewmodel;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import android.content.Context;

import app.alarm.AlarmUseCase;

import com.minovo.android.usecase.token.TokenRepository;

@DaggerGenerated
@QualifierMetadata("dagger.hilt.android.qualifiers.ApplicationContext")
@ScopeMetadata
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class AlarmViewModel_Factory implements Factory<AlarmViewModel> {
  public final Provider<Context> contextProvider;

  public final Provider<AlarmUseCase> alarmUseCaseProvider;

  public final Provider<TokenRepository> tokenUseCaseProvider;

  public AlarmViewModel_Factory(Provider<Context> contextProvider,
      Provider<AlarmUseCase> alarmUseCaseProvider,
      Provider<TokenRepository> tokenUseCaseProvider) {
    this.contextProvider = contextProvider;
    this.alarmUseCaseProvider = alarmUseCaseProvider;
    this.tokenUseCaseProvider = tokenUseCaseProvider;
  }

  @Override
  public AlarmViewModel get() {
    // Providers are read in constructor order: context, then alarm use case, then token
    // repository.
    return newInstance(contextProvider.get(), alarmUseCaseProvider.get(), tokenUseCaseProvider.get());
  }

  public static AlarmViewModel_Factory create(Provider<Context> contextProvider,
      Provider<AlarmUseCase> alarmUseCaseProvider,
      Provider<TokenRepository> tokenUseCaseProvider) {
    return new AlarmViewModel_Factory(contextProvider, alarmUseCaseProvider, tokenUseCaseProvider);
  }

  // Builds directly from values passed in, bypassing the providers.
  public static AlarmViewModel newInstance(Context context, AlarmUseCase alarmUseCase,
      TokenRepository tokenUseCase) {
    return new AlarmViewModel(context, alarmUseCase, tokenUseCase);
  }
}
