package com.minovo.android.act.main.mainFragment.mypage;

import Kh.e_2;
import Kh.j_2;
import Kh.m_2;

/**
 * The string must stay equal to MyPageViewModel's fully qualified name if the class moves.
 */
@e_2
@j_2
public final class MyPageViewModelRegistry {
  @m_2
  public static MyPageViewModel viewModel;

  public static String viewModelClassName = "com.minovo.android.act.main.mainFragment.mypage.MyPageViewModel";
}
