/*
 * Dagger factory that builds CppTabViewModel from five providers: an application context, a
 * default coroutine dispatcher, a category data source, an ad use case and a token repository.
 * Each get call asks every provider once and passes the results to newInstance, so every call
 * yields a new view model. create is the static way to build the factory. newInstance skips the
 * providers for callers that already hold the five values.
 */
package com.minovo.android.act.cpp.viewpager;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import ad.AdUseCase;

import android.content.Context;

import com.minovo.android.usecase.category.CategoryDataSource;
import com.minovo.android.usecase.token.TokenRepository;

import kotlinx.coroutines.CoroutineDispatcher;

@ScopeMetadata
@QualifierMetadata({
    "dagger.hilt.android.qualifiers.ApplicationContext",
    "com.minovo.android.di.modules.Qualifier.DefaultDispatcher"
})
@DaggerGenerated
public final class CppTabViewModelFactory implements Factory<CppTabViewModel> {
  public final Provider<Context> contextProvider;

  public final Provider<CoroutineDispatcher> defaultDispatcherProvider;

  public final Provider<CategoryDataSource> useCaseProvider;

  public final Provider<AdUseCase> adUseCaseProvider;

  public final Provider<TokenRepository> tokenUseCaseProvider;

  public CppTabViewModelFactory(Provider<Context> contextProvider,
      Provider<CoroutineDispatcher> defaultDispatcherProvider, Provider<CategoryDataSource> useCaseProvider,
      Provider<AdUseCase> adUseCaseProvider, Provider<TokenRepository> tokenUseCaseProvider) {
    this.contextProvider = contextProvider;
    this.defaultDispatcherProvider = defaultDispatcherProvider;
    this.useCaseProvider = useCaseProvider;
    this.adUseCaseProvider = adUseCaseProvider;
    this.tokenUseCaseProvider = tokenUseCaseProvider;
  }

  @Override
  public CppTabViewModel get() {
    // Providers are read in parameter order; if one throws, the later ones are never asked and no
    // view model is made.
    return newInstance(contextProvider.get(), defaultDispatcherProvider.get(), useCaseProvider.get(), adUseCaseProvider.get(), tokenUseCaseProvider.get());
  }

  public static CppTabViewModelFactory create(Provider<Context> contextProvider,
      Provider<CoroutineDispatcher> defaultDispatcherProvider, Provider<CategoryDataSource> useCaseProvider,
      Provider<AdUseCase> adUseCaseProvider, Provider<TokenRepository> tokenUseCaseProvider) {
    return new CppTabViewModelFactory(contextProvider, defaultDispatcherProvider, useCaseProvider, adUseCaseProvider, tokenUseCaseProvider);
  }

  // Argument order must match CppTabViewModel's constructor: context, dispatcher, data source, ad
  // use case, token repository.
  public static CppTabViewModel newInstance(Context context, CoroutineDispatcher defaultDispatcher,
      CategoryDataSource useCase, AdUseCase adUseCase, TokenRepository tokenUseCase) {
    return new CppTabViewModel(context, defaultDispatcher, useCase, adUseCase, tokenUseCase);
  }
}
