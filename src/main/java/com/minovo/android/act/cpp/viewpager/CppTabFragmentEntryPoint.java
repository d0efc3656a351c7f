/*
 * Declares the Hilt entry point, installed in the fragment component, whose inject method fills
 * the injected members of a CppTabFragment instance.
 */
package com.minovo.android.act.cpp.viewpager;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

/**
 * Hilt entry point that injects {@link CppTabFragment}.
 */
@OriginatingElement(
    topLevelClass = CppTabFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface CppTabFragmentEntryPoint {
  void inject(CppTabFragment cppTab);
}
