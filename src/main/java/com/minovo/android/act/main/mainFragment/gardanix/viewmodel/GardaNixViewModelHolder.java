package com.minovo.android.act.main.mainFragment.gardanix.viewmodel;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;
import dagger.internal.KeepFieldType;

@DaggerGenerated
@IdentifierNameString
public final class GardaNixViewModelHolder {
  /**
   * This must stay equal to the fully qualified name of GardaNixFragmentViewModel.
   */
  public static String viewModelClassName = "com.minovo.android.act.main.mainFragment.gardanix.viewmodel.GardaNixFragmentViewModel";

  /**
   * Kept only so shrinking retains the field's type.
   */
  @KeepFieldType
  public static GardaNixFragmentViewModel viewModelInstance;
}
