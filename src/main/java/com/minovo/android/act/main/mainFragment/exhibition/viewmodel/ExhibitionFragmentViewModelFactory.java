package com.minovo.android.act.main.mainFragment.exhibition.viewmodel;

import Kh.e_2;
import Kh.h_2;
import Kh.t_2;
import Kh.w_2;
import Kh.x_2;

import android.content.Context;

import com.minovo.android.usecase.category.CategoryDataSource;

import exhibition.data.ResultService;

import kotlinx.coroutines.CoroutineDispatcher;

/**
 * Builds an ExhibitionFragmentViewModel from four dependencies. Fields, constructor arguments and
 * newInstance parameters all keep the view model constructor's order.
 */
@e_2
@w_2({"dagger.hilt.android.qualifiers.ApplicationContext", "com.minovo.android.di.modules.Qualifier.DefaultDispatcher"})
@x_2
public final class ExhibitionFragmentViewModelFactory implements h_2<ExhibitionFragmentViewModel> {
  public final t_2<Context> contextProvider;

  public final t_2<CoroutineDispatcher> defaultDispatcherProvider;

  public final t_2<ResultService> exhibitionUseCaseProvider;

  public final t_2<CategoryDataSource> categoryUseCaseProvider;

  public ExhibitionFragmentViewModelFactory(t_2<Context> contextProvider,
      t_2<CoroutineDispatcher> defaultDispatcherProvider,
      t_2<ResultService> exhibitionUseCaseProvider,
      t_2<CategoryDataSource> categoryUseCaseProvider) {
    this.contextProvider = contextProvider;
    this.defaultDispatcherProvider = defaultDispatcherProvider;
    this.exhibitionUseCaseProvider = exhibitionUseCaseProvider;
    this.categoryUseCaseProvider = categoryUseCaseProvider;
  }

  // Calls get() on every field on each call, so every call returns a new view model. Nothing is
  // cached here.
  @Override
  public ExhibitionFragmentViewModel get() {
    return newInstance(contextProvider.get(), defaultDispatcherProvider.get(), exhibitionUseCaseProvider.get(), categoryUseCaseProvider.get());
  }

  public static ExhibitionFragmentViewModelFactory create(
      t_2<Context> contextProvider, t_2<CoroutineDispatcher> defaultDispatcherProvider,
      t_2<ResultService> exhibitionUseCaseProvider,
      t_2<CategoryDataSource> categoryUseCaseProvider) {
    return new ExhibitionFragmentViewModelFactory(contextProvider, defaultDispatcherProvider, exhibitionUseCaseProvider, categoryUseCaseProvider);
  }

  // Arguments pass straight through in constructor order. Keep this order in step with the
  // ExhibitionFragmentViewModel constructor.
  public static ExhibitionFragmentViewModel newInstance(Context context,
      CoroutineDispatcher defaultDispatcher, ResultService exhibitionUseCase,
      CategoryDataSource categoryUseCase) {
    return new ExhibitionFragmentViewModel(context, defaultDispatcher, exhibitionUseCase, categoryUseCase);
  }
}
