/*
 * Injection method exposed by the fragment component; BestHiltFragment casts its component to this
 * type to inject MainBestFragment's fields.
 */
package com.minovo.android.act.main.best;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@GeneratedEntryPoint
@InstallIn({FragmentComponent.class})
@OriginatingElement(
   topLevelClass = MainBestFragment.class
)
public interface BestFragmentEntryPoint {
   void inject(MainBestFragment fragment);
}
