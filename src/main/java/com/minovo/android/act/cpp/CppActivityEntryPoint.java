/*
 * Declares the Hilt entry point, installed in the activity component, whose inject method fills
 * the injected members of a CppActivity instance.
 */
package com.minovo.android.act.cpp;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

/**
 * Hilt entry point that injects {@link CppActivity}.
 */
@OriginatingElement(
    topLevelClass = CppActivity.class
)
@GeneratedEntryPoint
@InstallIn(ActivityComponent.class)
public interface CppActivityEntryPoint {
  void inject(CppActivity cpp);
}
