/*
 * Static record of the my-page view model's type and class name, which must match the class if it
 * moves.
 */
package com.minovo.android.act.main.mainFragment.mypage;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;
import dagger.internal.KeepFieldType;

@DaggerGenerated
@IdentifierNameString
public final class MyPageViewModelHolder {
  @KeepFieldType
  public static MyPageViewModel viewModel;

  public static String viewModelClassName = "com.minovo.android.act.main.mainFragment.mypage.MyPageViewModel";
}
