/*
 * Builds ExhibitionFragmentViewModel objects for Dagger from four providers: an application
 * context, a default coroutine dispatcher, a ResultService and a CategoryDataSource. The
 * constructor and create only store the providers and resolve none of them. Each get() pulls one
 * value from every provider and passes them to newInstance, which constructs a new view model on
 * every call.
 */
package com.minovo.android.act.main.mainFragment.exhibition.viewmodel;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import android.content.Context;

import com.minovo.android.usecase.category.CategoryDataSource;

import exhibition.data.ResultService;

import kotlinx.coroutines.CoroutineDispatcher;

/**
 * The qualifier metadata ties the context to the application-context qualifier and the dispatcher
 * to the DefaultDispatcher qualifier, so the graph supplies those qualified bindings here.
 */
@DaggerGenerated
@QualifierMetadata({"dagger.hilt.android.qualifiers.ApplicationContext", "com.minovo.android.di.modules.Qualifier.DefaultDispatcher"})
@ScopeMetadata
public final class ExhibitionFragmentViewModelFactory implements Factory<ExhibitionFragmentViewModel> {
  public final Provider<Context> contextProvider;

  public final Provider<CoroutineDispatcher> defaultDispatcherProvider;

  public final Provider<ResultService> exhibitionUseCaseProvider;

  public final Provider<CategoryDataSource> categoryUseCaseProvider;

  public ExhibitionFragmentViewModelFactory(Provider<Context> contextProvider,
      Provider<CoroutineDispatcher> defaultDispatcherProvider,
      Provider<ResultService> exhibitionUseCaseProvider,
      Provider<CategoryDataSource> categoryUseCaseProvider) {
    this.contextProvider = contextProvider;
    this.defaultDispatcherProvider = defaultDispatcherProvider;
    this.exhibitionUseCaseProvider = exhibitionUseCaseProvider;
    this.categoryUseCaseProvider = categoryUseCaseProvider;
  }

  @Override
  public ExhibitionFragmentViewModel get() {
    // Providers are resolved at this point, once per call, and the argument order must match
    // newInstance's parameter order.
    return newInstance(contextProvider.get(), defaultDispatcherProvider.get(), exhibitionUseCaseProvider.get(), categoryUseCaseProvider.get());
  }

  public static ExhibitionFragmentViewModelFactory create(
      Provider<Context> contextProvider, Provider<CoroutineDispatcher> defaultDispatcherProvider,
      Provider<ResultService> exhibitionUseCaseProvider,
      Provider<CategoryDataSource> categoryUseCaseProvider) {
    // Static entry point for generated code, equivalent to calling the constructor.
    return new ExhibitionFragmentViewModelFactory(contextProvider, defaultDispatcherProvider, exhibitionUseCaseProvider, categoryUseCaseProvider);
  }

  // Builds the view model directly from ready values, bypassing the providers.
  public static ExhibitionFragmentViewModel newInstance(Context context,
      CoroutineDispatcher defaultDispatcher, ResultService exhibitionUseCase,
      CategoryDataSource categoryUseCase) {
    return new ExhibitionFragmentViewModel(context, defaultDispatcher, exhibitionUseCase, categoryUseCase);
  }
}
