/*
 * Entry point installed in the fragment component. Hilt_LoginBottomSheet casts its component to
 * this type and calls inject to fill the fields of a LoginBottomSheet.
 */
package com.minovo.android.views.bottomsheet.login;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@InstallIn(FragmentComponent.class)
@OriginatingElement(
    topLevelClass = LoginBottomSheet.class
)
@GeneratedEntryPoint
public interface LoginBottomSheet_GeneratedInjector {
  void inject(LoginBottomSheet loginBottomSheet);
}
