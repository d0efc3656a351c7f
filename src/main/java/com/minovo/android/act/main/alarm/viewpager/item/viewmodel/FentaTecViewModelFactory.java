/*
 * Dagger factory that builds a new FentaTecViewModel on every get() call, taking a value from each
 * of its four providers at that moment. create() only bundles the providers, while newInstance()
 * is the direct path for callers that already hold the dependencies.
 */
package com.minovo.android.act.main.alarm.viewpager.item.viewmodel;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import android.content.Context;

import app.alarm.AlarmUseCase;
import com.minovo.android.usecase.token.TokenRepository;
import kotlinx.coroutines.CoroutineDispatcher;

@DaggerGenerated
@QualifierMetadata({"dagger.hilt.android.qualifiers.ApplicationContext", "com.minovo.android.di.modules.Qualifier.IODispatcher"})
@ScopeMetadata
public final class FentaTecViewModelFactory implements Factory<FentaTecViewModel> {
  public final Provider<Context> contextProvider;

  public final Provider<AlarmUseCase> alarmUseCaseProvider;

  public final Provider<TokenRepository> tokenUseCaseProvider;

  public final Provider<CoroutineDispatcher> dispatcherProvider;

  public FentaTecViewModelFactory(Provider<Context> contextProvider,
      Provider<AlarmUseCase> alarmUseCaseProvider, Provider<TokenRepository> tokenUseCaseProvider,
      Provider<CoroutineDispatcher> dispatcherProvider) {
    this.contextProvider = contextProvider;
    this.alarmUseCaseProvider = alarmUseCaseProvider;
    this.tokenUseCaseProvider = tokenUseCaseProvider;
    this.dispatcherProvider = dispatcherProvider;
  }

  @Override
  public FentaTecViewModel get() {
    // Providers are queried in constructor-argument order; whether each returns a shared or a new
    // object depends on its own binding.
    return newInstance(contextProvider.get(), alarmUseCaseProvider.get(), tokenUseCaseProvider.get(), dispatcherProvider.get());
  }

  public static FentaTecViewModelFactory create(Provider<Context> contextProvider,
      Provider<AlarmUseCase> alarmUseCaseProvider, Provider<TokenRepository> tokenUseCaseProvider,
      Provider<CoroutineDispatcher> dispatcherProvider) {
    return new FentaTecViewModelFactory(contextProvider, alarmUseCaseProvider, tokenUseCaseProvider, dispatcherProvider);
  }

  public static FentaTecViewModel newInstance(Context context, AlarmUseCase alarmUseCase,
      TokenRepository tokenUseCase, CoroutineDispatcher dispatcher) {
    return new FentaTecViewModel(context, alarmUseCase, tokenUseCase, dispatcher);
  }
}
