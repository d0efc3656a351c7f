/*
 * Declares the Hilt entry point, installed in the fragment component, through which a
 * CppHealthTabFragment instance receives its injected members.
 */
package com.minovo.android.act.cpp.viewpager;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

/**
 * Hilt entry point that injects {@link CppHealthTabFragment}.
 */
@OriginatingElement(
    topLevelClass = CppHealthTabFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface CppTabListFragmentEntryPoint {
  void inject(CppHealthTabFragment cppTabList);
}
