package com.minovo.android.act.main.alarm.viewmodel;

import Kh.e_2;
import Kh.h_2;
import Kh.t_2;
import Kh.w_2;
import Kh.x_2;

import android.content.Context;

import app.alarm.AlarmUseCase;

import com.minovo.android.usecase.token.TokenRepository;

@e_2
@w_2("dagger.hilt.android.qualifiers.ApplicationContext")
@x_2
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class AlarmViewModel_Factory implements h_2<AlarmViewModel> {
  // Providers are read on every get(), so each call builds a new AlarmViewModel with freshly
  // fetched dependencies.
  public final t_2<Context> contextProvider;

  public final t_2<AlarmUseCase> alarmUseCaseProvider;

  public final t_2<TokenRepository> tokenUseCaseProvider;

  public AlarmViewModel_Factory(t_2<Context> contextProvider,
      t_2<AlarmUseCase> alarmUseCaseProvider,
      t_2<TokenRepository> tokenUseCaseProvider) {
    this.contextProvider = contextProvider;
    this.alarmUseCaseProvider = alarmUseCaseProvider;
    this.tokenUseCaseProvider = tokenUseCaseProvider;
  }

  @Override
  public AlarmViewModel get() {
    // Dependencies are fetched in constructor order: context, alarm use case, then token
    // repository.
    return newInstance(contextProvider.get(), alarmUseCaseProvider.get(), tokenUseCaseProvider.get());
  }

  public static AlarmViewModel_Factory create(t_2<Context> contextProvider,
      t_2<AlarmUseCase> alarmUseCaseProvider,
      t_2<TokenRepository> tokenUseCaseProvider) {
    return new AlarmViewModel_Factory(contextProvider, alarmUseCaseProvider, tokenUseCaseProvider);
  }

  // Builds the view model directly, for callers that already hold the three dependencies.
  public static AlarmViewModel newInstance(Context context, AlarmUseCase alarmUseCase,
      TokenRepository tokenUseCase) {
    return new AlarmViewModel(context, alarmUseCase, tokenUseCase);
  }
}
