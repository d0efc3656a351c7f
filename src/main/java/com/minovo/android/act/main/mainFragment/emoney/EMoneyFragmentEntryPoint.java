/*
 * Declares the one method through which the fragment component injects MainEMoneyFragment's
 * members. EMoneyBaseFragment.inject casts its component to this interface and calls it.
 */
package com.minovo.android.act.main.mainFragment.emoney;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@InstallIn({FragmentComponent.class})
@OriginatingElement(topLevelClass = MainEMoneyFragment.class)
@GeneratedEntryPoint
public interface EMoneyFragmentEntryPoint {
    void inject(MainEMoneyFragment fragment);
}
