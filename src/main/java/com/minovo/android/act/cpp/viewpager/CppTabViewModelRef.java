/*
 * Holds a null-initialized static CppTabViewModel field and a string with the fully qualified
 * CppTabViewModel class name.
 */
package com.minovo.android.act.cpp.viewpager;

import dagger.internal.IdentifierNameString;
import dagger.internal.KeepFieldType;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@IdentifierNameString
public final class CppTabViewModelRef {
  @KeepFieldType
  public static CppTabViewModel viewModel = null;

  public static String viewModelClassName = "com.minovo.android.act.cpp.viewpager.CppTabViewModel";
}
