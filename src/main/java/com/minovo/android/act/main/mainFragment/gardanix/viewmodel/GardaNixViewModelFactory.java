/*
 * Builds GardaNixFragmentViewModel for Dagger from four providers: an application Context, a
 * default and an IO coroutine dispatcher, and a GardaNixInteractor. create wraps the providers,
 * and get resolves each one at call time. get then hands the values to newInstance, which calls
 * the constructor in the same order. The qualifier list in the metadata names the three qualified
 * inputs.
 */
package com.minovo.android.act.main.mainFragment.gardanix.viewmodel;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;
import gardanix.GardaNixInteractor;

import android.content.Context;

import kotlinx.coroutines.CoroutineDispatcher;

@ScopeMetadata
@QualifierMetadata({"dagger.hilt.android.qualifiers.ApplicationContext", "com.minovo.android.di.modules.Qualifier.DefaultDispatcher", "com.minovo.android.di.modules.Qualifier.IODispatcher"})
@DaggerGenerated
public final class GardaNixViewModelFactory implements Factory<GardaNixFragmentViewModel> {
  public final Provider<Context> contextProvider;

  public final Provider<CoroutineDispatcher> defaultDispatcherProvider;

  public final Provider<CoroutineDispatcher> ioDispatcherProvider;

  public final Provider<GardaNixInteractor> gardaNixUseCaseProvider;

  // Both dispatcher providers share one type, so swapping them here, in create or in newInstance
  // still compiles but gives the view model its default and IO dispatchers the wrong way round.
  public GardaNixViewModelFactory(Provider<Context> contextProvider,
      Provider<CoroutineDispatcher> defaultDispatcherProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider,
      Provider<GardaNixInteractor> gardaNixUseCaseProvider) {
    this.contextProvider = contextProvider;
    this.defaultDispatcherProvider = defaultDispatcherProvider;
    this.ioDispatcherProvider = ioDispatcherProvider;
    this.gardaNixUseCaseProvider = gardaNixUseCaseProvider;
  }

  @Override
  public GardaNixFragmentViewModel get() {
    // Each call asks every provider again and builds a fresh view model; whether the inputs are
    // shared depends on how those providers are scoped.
    return newInstance(contextProvider.get(), defaultDispatcherProvider.get(), ioDispatcherProvider.get(), gardaNixUseCaseProvider.get());
  }

  public static GardaNixViewModelFactory create(Provider<Context> contextProvider,
      Provider<CoroutineDispatcher> defaultDispatcherProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider,
      Provider<GardaNixInteractor> gardaNixUseCaseProvider) {
    return new GardaNixViewModelFactory(contextProvider, defaultDispatcherProvider, ioDispatcherProvider, gardaNixUseCaseProvider);
  }

  public static GardaNixFragmentViewModel newInstance(Context context,
      CoroutineDispatcher defaultDispatcher, CoroutineDispatcher ioDispatcher,
      GardaNixInteractor gardaNixUseCase) {
    return new GardaNixFragmentViewModel(context, defaultDispatcher, ioDispatcher, gardaNixUseCase);
  }
}
