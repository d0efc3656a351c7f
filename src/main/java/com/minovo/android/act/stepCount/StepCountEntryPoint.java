/*
 * Entry point in the activity component through which Hilt injects fields into StepCountActivity.
 * StepCountBaseActivity calls it once the context is available.
 */
package com.minovo.android.act.stepCount;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@InstallIn({ActivityComponent.class})
@GeneratedEntryPoint
@OriginatingElement(
        topLevelClass = StepCountActivity.class
)
public abstract interface StepCountEntryPoint {
    void injectStepCountActivity(StepCountActivity activity);
}
