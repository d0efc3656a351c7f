package com.minovo.android.act.main.alarm.viewpager.item.viewmodel;

import Kh.e_2;
import Kh.h_2;
import Kh.t_2;
import Kh.w_2;
import Kh.x_2;

import android.content.Context;

import app.alarm.AlarmUseCase;
import com.minovo.android.usecase.token.TokenRepository;
import kotlinx.coroutines.CoroutineDispatcher;

@e_2
@w_2({"dagger.hilt.android.qualifiers.ApplicationContext", "com.minovo.android.di.modules.Qualifier.IODispatcher"})
@x_2
public final class FentaTecViewModelFactory implements h_2<FentaTecViewModel> {
  public final t_2<Context> contextProvider;

  public final t_2<AlarmUseCase> alarmUseCaseProvider;

  public final t_2<TokenRepository> tokenUseCaseProvider;

  public final t_2<CoroutineDispatcher> dispatcherProvider;

  public FentaTecViewModelFactory(t_2<Context> contextProvider,
      t_2<AlarmUseCase> alarmUseCaseProvider, t_2<TokenRepository> tokenUseCaseProvider,
      t_2<CoroutineDispatcher> dispatcherProvider) {
    this.contextProvider = contextProvider;
    this.alarmUseCaseProvider = alarmUseCaseProvider;
    this.tokenUseCaseProvider = tokenUseCaseProvider;
    this.dispatcherProvider = dispatcherProvider;
  }

  @Override
  public FentaTecViewModel get() {
    // Fresh values are fetched on every call, so each call returns a new view model. The argument
    // order must match the constructor.
    return newInstance(contextProvider.get(), alarmUseCaseProvider.get(), tokenUseCaseProvider.get(), dispatcherProvider.get());
  }

  public static FentaTecViewModelFactory create(t_2<Context> contextProvider,
      t_2<AlarmUseCase> alarmUseCaseProvider, t_2<TokenRepository> tokenUseCaseProvider,
      t_2<CoroutineDispatcher> dispatcherProvider) {
    return new FentaTecViewModelFactory(contextProvider, alarmUseCaseProvider, tokenUseCaseProvider, dispatcherProvider);
  }

  // Builds directly from ready values. get() goes through here.
  public static FentaTecViewModel newInstance(Context context, AlarmUseCase alarmUseCase,
      TokenRepository tokenUseCase, CoroutineDispatcher dispatcher) {
    return new FentaTecViewModel(context, alarmUseCase, tokenUseCase, dispatcher);
  }
}
