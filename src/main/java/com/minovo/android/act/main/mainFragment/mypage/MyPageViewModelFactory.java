package com.minovo.android.act.main.mainFragment.mypage;

import Kh.e_2;
import Kh.h_2;
import Kh.t_2;
import Kh.w_2;
import Kh.x_2;

import recentproduct.RecentProductUseCase;

/**
 * Builds MyPageViewModel from its only dependency, the recent-product use case.
 */
@e_2
@w_2
@x_2
public final class MyPageViewModelFactory implements h_2<MyPageViewModel> {
  public final t_2<RecentProductUseCase> recentProductUseCaseProvider;

  public MyPageViewModelFactory(t_2<RecentProductUseCase> recentProductUseCaseProvider) {
    this.recentProductUseCaseProvider = recentProductUseCaseProvider;
  }

  /**
   * Fetches the use case on every call and returns a new view model each time. Nothing is cached.
   */
  @Override
  public MyPageViewModel get() {
    return newInstance(recentProductUseCaseProvider.get());
  }

  public static MyPageViewModelFactory create(
      t_2<RecentProductUseCase> recentProductUseCaseProvider) {
    return new MyPageViewModelFactory(recentProductUseCaseProvider);
  }

  public static MyPageViewModel newInstance(RecentProductUseCase recentProductUseCase) {
    return new MyPageViewModel(recentProductUseCase);
  }
}
