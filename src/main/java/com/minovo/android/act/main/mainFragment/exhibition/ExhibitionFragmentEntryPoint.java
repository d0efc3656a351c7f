/*
 * Declares the one method through which the fragment component injects MainExhibitionFragment's
 * members. ExhibitionBaseFragment.inject casts its component to this interface and calls it.
 */
package com.minovo.android.act.main.mainFragment.exhibition;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@InstallIn({FragmentComponent.class})
@OriginatingElement(topLevelClass = MainExhibitionFragment.class)
@GeneratedEntryPoint
public interface ExhibitionFragmentEntryPoint {
    void inject(MainExhibitionFragment fragment);
}
