/*
 * Fragment-component entry point through which a LinkPriceBottomSheet receives member injection;
 * HiltBottomSheetFragment.inject() casts the generated component to it and calls injectFragment.
 */
package com.minovo.android.act.main.linkprice;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@InstallIn(FragmentComponent.class)
@OriginatingElement(
    topLevelClass = LinkPriceBottomSheet.class
)
@GeneratedEntryPoint
public interface FragmentEntryPoint {
  void injectFragment(LinkPriceBottomSheet fragment);
}
