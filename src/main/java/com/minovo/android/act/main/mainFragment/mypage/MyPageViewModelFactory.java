/*
 * Builds MyPageViewModel objects for Dagger from a single provider of RecentProductUseCase. create
 * and the constructor only store the provider. Each get() resolves it and constructs a new view
 * model through newInstance.
 */
package com.minovo.android.act.main.mainFragment.mypage;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import recent.RecentProductUseCase;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class MyPageViewModelFactory implements Factory<MyPageViewModel> {
  public final Provider<RecentProductUseCase> recentProductUseCaseProvider;

  public MyPageViewModelFactory(Provider<RecentProductUseCase> recentProductUseCaseProvider) {
    this.recentProductUseCaseProvider = recentProductUseCaseProvider;
  }

  @Override
  public MyPageViewModel get() {
    // The use case is fetched at call time, not when the factory is built.
    return newInstance(recentProductUseCaseProvider.get());
  }

  public static MyPageViewModelFactory create(
      Provider<RecentProductUseCase> recentProductUseCaseProvider) {
    return new MyPageViewModelFactory(recentProductUseCaseProvider);
  }

  /**
   * Builds the view model directly from a ready use case, bypassing the provider.
   */
  public static MyPageViewModel newInstance(RecentProductUseCase recentProductUseCase) {
    return new MyPageViewModel(recentProductUseCase);
  }
}
