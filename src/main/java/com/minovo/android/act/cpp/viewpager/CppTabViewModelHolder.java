/*
 * Keeps a static CppTabViewModel reference that starts as null, alongside the view model's fully
 * qualified class name as a string.
 */
package com.minovo.android.act.cpp.viewpager;

import dagger.internal.IdentifierNameString;
import dagger.internal.KeepFieldType;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@IdentifierNameString
public final class CppTabViewModelHolder {
  @KeepFieldType
  public static CppTabViewModel viewModel = null;

  public static String viewModelClassName = "com.minovo.android.act.cpp.viewpager.CppTabViewModel";
}
