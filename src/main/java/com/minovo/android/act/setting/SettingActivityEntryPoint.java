/*
 * Entry point installed in the activity component. BaseSettingActivity.injectActivity calls
 * injectSettingActivity with itself cast to SettingActivity to fill that activity's injected
 * members.
 */
package com.minovo.android.act.setting;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@GeneratedEntryPoint
@InstallIn({ActivityComponent.class})
@OriginatingElement(
    topLevelClass = SettingActivity.class
)
public interface SettingActivityEntryPoint {
  void injectSettingActivity(SettingActivity unsafeCasted);
}
