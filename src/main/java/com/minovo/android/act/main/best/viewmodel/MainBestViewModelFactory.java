package com.minovo.android.act.main.best.viewmodel;

import Kh.h_2;
import Kh.t_2;
import Kh.w_2;
import Kh.x_2;

import ad.AdUseCase;

import android.content.Context;

import app.best.BestUseCase;

import com.minovo.android.usecase.category.CategoryDataSource;
import com.minovo.android.usecase.token.TokenRepository;

import kotlinx.coroutines.CoroutineDispatcher;

/**
 * Builds MainBestViewModel from six providers. Nothing is resolved when the factory is
 * constructed; every call to get() reads each provider once.
 */
@Kh.e_2
@w_2({
    "dagger.hilt.android.qualifiers.ApplicationContext",
    "com.minovo.android.di.modules.Qualifier.IODispatcher"
})
@x_2
public final class MainBestViewModelFactory implements h_2<MainBestViewModel> {
  public final t_2<Context> contextProvider;

  public final t_2<BestUseCase> bestUseCaseProvider;

  public final t_2<AdUseCase> adUseCaseProvider;

  public final t_2<CategoryDataSource> categoryUseCaseProvider;

  public final t_2<TokenRepository> tokenUseCaseProvider;

  public final t_2<CoroutineDispatcher> dispatcherProvider;

  public MainBestViewModelFactory(t_2<Context> contextProvider,
      t_2<BestUseCase> bestUseCaseProvider, t_2<AdUseCase> adUseCaseProvider,
      t_2<CategoryDataSource> categoryUseCaseProvider,
      t_2<TokenRepository> tokenUseCaseProvider, t_2<CoroutineDispatcher> dispatcherProvider) {
    this.contextProvider = contextProvider;
    this.bestUseCaseProvider = bestUseCaseProvider;
    this.adUseCaseProvider = adUseCaseProvider;
    this.categoryUseCaseProvider = categoryUseCaseProvider;
    this.tokenUseCaseProvider = tokenUseCaseProvider;
    this.dispatcherProvider = dispatcherProvider;
  }

  @Override
  public MainBestViewModel get() {
    // Provider values are fetched in the same order as the MainBestViewModel constructor
    // parameters. Each call builds a new view model from the values read at that moment.
    return newInstance(contextProvider.get(), bestUseCaseProvider.get(), adUseCaseProvider.get(), categoryUseCaseProvider.get(), tokenUseCaseProvider.get(), dispatcherProvider.get());
  }

  // Static entry point equivalent to the constructor. It keeps the providers as given and does not
  // check them for null.
  public static MainBestViewModelFactory create(t_2<Context> contextProvider,
      t_2<BestUseCase> bestUseCaseProvider, t_2<AdUseCase> adUseCaseProvider,
      t_2<CategoryDataSource> categoryUseCaseProvider,
      t_2<TokenRepository> tokenUseCaseProvider, t_2<CoroutineDispatcher> dispatcherProvider) {
    return new MainBestViewModelFactory(contextProvider, bestUseCaseProvider, adUseCaseProvider, categoryUseCaseProvider, tokenUseCaseProvider, dispatcherProvider);
  }

  // Argument order must match MainBestViewModel's constructor. Reordering the parameters here
  // without changing that constructor would pass the wrong dependency.
  public static MainBestViewModel newInstance(Context context, BestUseCase bestUseCase,
      AdUseCase adUseCase, CategoryDataSource categoryUseCase, TokenRepository tokenUseCase,
      CoroutineDispatcher dispatcher) {
    return new MainBestViewModel(context, bestUseCase, adUseCase, categoryUseCase, tokenUseCase, dispatcher);
  }
}
