/*
 * Builds MainBestViewModel instances for Dagger. The factory keeps six providers, one per
 * view-model dependency. Each get() asks every provider for a value and passes the values, in
 * constructor order, to newInstance, which calls the constructor directly. create() builds the
 * factory from those providers, and newInstance can also be called with ready-made values.
 */
package com.minovo.android.act.main.best.viewmodel;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import ad.AdUseCase;

import android.content.Context;

import app.best.BestUseCase;

import com.minovo.android.usecase.category.CategoryDataSource;
import com.minovo.android.usecase.token.TokenRepository;

import kotlinx.coroutines.CoroutineDispatcher;

@dagger.internal.DaggerGenerated
@QualifierMetadata({
    "dagger.hilt.android.qualifiers.ApplicationContext",
    "com.minovo.android.di.modules.Qualifier.IODispatcher"
})
@ScopeMetadata
public final class MainBestViewModelFactory implements Factory<MainBestViewModel> {
  public final Provider<Context> contextProvider;

  public final Provider<BestUseCase> bestUseCaseProvider;

  public final Provider<AdUseCase> adUseCaseProvider;

  public final Provider<CategoryDataSource> categoryUseCaseProvider;

  public final Provider<TokenRepository> tokenUseCaseProvider;

  public final Provider<CoroutineDispatcher> dispatcherProvider;

  // Only stores the providers; no dependency is resolved until get() runs.
  public MainBestViewModelFactory(Provider<Context> contextProvider,
      Provider<BestUseCase> bestUseCaseProvider, Provider<AdUseCase> adUseCaseProvider,
      Provider<CategoryDataSource> categoryUseCaseProvider,
      Provider<TokenRepository> tokenUseCaseProvider, Provider<CoroutineDispatcher> dispatcherProvider) {
    this.contextProvider = contextProvider;
    this.bestUseCaseProvider = bestUseCaseProvider;
    this.adUseCaseProvider = adUseCaseProvider;
    this.categoryUseCaseProvider = categoryUseCaseProvider;
    this.tokenUseCaseProvider = tokenUseCaseProvider;
    this.dispatcherProvider = dispatcherProvider;
  }

  @Override
  public MainBestViewModel get() {
    // Resolves all six providers on every call, so each get() builds a new view model from
    // whatever values the providers return at that moment.
    return newInstance(contextProvider.get(), bestUseCaseProvider.get(), adUseCaseProvider.get(), categoryUseCaseProvider.get(), tokenUseCaseProvider.get(), dispatcherProvider.get());
  }

  // Same as calling the constructor; it only wraps the given providers.
  public static MainBestViewModelFactory create(Provider<Context> contextProvider,
      Provider<BestUseCase> bestUseCaseProvider, Provider<AdUseCase> adUseCaseProvider,
      Provider<CategoryDataSource> categoryUseCaseProvider,
      Provider<TokenRepository> tokenUseCaseProvider, Provider<CoroutineDispatcher> dispatcherProvider) {
    return new MainBestViewModelFactory(contextProvider, bestUseCaseProvider, adUseCaseProvider, categoryUseCaseProvider, tokenUseCaseProvider, dispatcherProvider);
  }

  // Argument order matches the MainBestViewModel constructor; the categoryUseCase and tokenUseCase
  // parameters carry CategoryDataSource and TokenRepository values.
  public static MainBestViewModel newInstance(Context context, BestUseCase bestUseCase,
      AdUseCase adUseCase, CategoryDataSource categoryUseCase, TokenRepository tokenUseCase,
      CoroutineDispatcher dispatcher) {
    return new MainBestViewModel(context, bestUseCase, adUseCase, categoryUseCase, tokenUseCase, dispatcher);
  }
}
