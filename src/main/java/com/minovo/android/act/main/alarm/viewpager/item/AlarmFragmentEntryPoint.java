/*
 * Declares the injection method the fragment component exposes, so AlarmHiltFragment can cast its
 * component and inject AlarmItemFragment's fields.
 */
package com.minovo.android.act.main.alarm.viewpager.item;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@GeneratedEntryPoint
@InstallIn({FragmentComponent.class})
@OriginatingElement(topLevelClass = AlarmItemFragment.class)
public interface AlarmFragmentEntryPoint {
  void inject(AlarmItemFragment fragment);
}
