/*
 * Records the view model's fully qualified name in a string the shrinker can update, plus a field
 * that keeps its type.
 */
package com.minovo.android.act.stepCount;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;
import dagger.internal.KeepFieldType;

@DaggerGenerated
@IdentifierNameString
public final class StepperViewModelRegistry {
    public static String stepperViewModelClassName = "com.minovo.android.act.stepCount.StepperActivityViewModel";

    @KeepFieldType
    public static StepperActivityViewModel stepperViewModel;

}
