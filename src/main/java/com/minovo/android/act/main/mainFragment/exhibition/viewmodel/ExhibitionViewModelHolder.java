/*
 * Static record of the exhibition view model's type and its fully qualified class name, which must
 * match the class if it moves.
 */
package com.minovo.android.act.main.mainFragment.exhibition.viewmodel;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;
import dagger.internal.KeepFieldType;

@DaggerGenerated
@IdentifierNameString
public final class ExhibitionViewModelHolder {
  @KeepFieldType
  public static ExhibitionFragmentViewModel viewModel;

  public static String viewModelClassName = "com.minovo.android.act.main.mainFragment.exhibition.viewmodel.ExhibitionFragmentViewModel";
}
