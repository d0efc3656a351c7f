package com.minovo.android.act.cpp.viewpager;

import daggerinternal.KeepClass;
import daggerinternal.KeepField;
import daggerinternal.ScopeMetadata;

@ScopeMetadata
@KeepClass
public final class CppTabViewModelRef {
  @KeepField
  public static CppTabViewModel viewModel = null;

  public static String viewModelClassName = "com.minovo.android.act.cpp.viewpager.CppTabViewModel";
}
