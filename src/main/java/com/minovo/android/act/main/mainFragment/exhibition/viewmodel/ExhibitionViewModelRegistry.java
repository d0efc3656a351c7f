package com.minovo.android.act.main.mainFragment.exhibition.viewmodel;

import Kh.e_2;
import Kh.j_2;
import Kh.m_2;

/**
 * The string must stay equal to the view model's fully qualified name if the class moves.
 */
@e_2
@j_2
public final class ExhibitionViewModelRegistry {
  @m_2
  public static ExhibitionFragmentViewModel viewModel;

  public static String viewModelClassName = "com.minovo.android.act.main.mainFragment.exhibition.viewmodel.ExhibitionFragmentViewModel";
}
