/*
 * Hilt entry point installed in FragmentComponent; HiltBaseFragment.inject casts the generated
 * component to it to inject a MainHomeFragment's fields.
 */
package com.minovo.android.act.main.mainFragment;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@InstallIn({FragmentComponent.class})
@OriginatingElement(
   topLevelClass = MainHomeFragment.class
)
@GeneratedEntryPoint
public interface HomeFragmentInjector {
   void inject(MainHomeFragment fragment);
}
