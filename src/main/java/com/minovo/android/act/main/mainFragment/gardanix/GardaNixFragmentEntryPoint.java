/*
 * Entry point in the fragment component; GardaNixFragmentBase casts its generated component to
 * this interface and calls it to inject MainGardaNixFragment.
 */
package com.minovo.android.act.main.mainFragment.gardanix;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
@OriginatingElement(
    topLevelClass = MainGardaNixFragment.class
)
public interface GardaNixFragmentEntryPoint {
  void injectGardaNixFragment(MainGardaNixFragment fragment);
}
