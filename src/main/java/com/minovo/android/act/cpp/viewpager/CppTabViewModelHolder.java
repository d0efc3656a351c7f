package com.minovo.android.act.cpp.viewpager;

import daggerinternal.KeepClass;
import daggerinternal.KeepField;
import daggerinternal.ScopeMetadata;

/**
 * Kept from shrinking; viewModelClassName must stay equal to CppTabViewModel's fully qualified
 * name.
 */
@ScopeMetadata
@KeepClass
public final class CppTabViewModelHolder {
  @KeepField
  public static CppTabViewModel viewModel = null;

  public static String viewModelClassName = "com.minovo.android.act.cpp.viewpager.CppTabViewModel";
}
