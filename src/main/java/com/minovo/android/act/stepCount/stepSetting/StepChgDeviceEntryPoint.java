/*
 * Hilt entry point installed in the activity component. Hilt_StepChgDeviceHiltBase calls its
 * inject method to fill StepChgDeviceActivity's injected fields.
 */
package com.minovo.android.act.stepCount.stepSetting;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = StepChgDeviceActivity.class
)
@GeneratedEntryPoint
@InstallIn({ActivityComponent.class})
public interface StepChgDeviceEntryPoint {
  void inject(StepChgDeviceActivity activity);
}
