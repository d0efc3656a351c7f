/*
 * Keeps StepCountFragmentViewModel's fully qualified name as a string beside a typed field, and
 * its annotations let the shrinker keep the string and the named class in step.
 */
package com.minovo.android.act.stepCount.viewpager.viewmodel;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;
import dagger.internal.KeepFieldType;

@DaggerGenerated
@IdentifierNameString
public final class StepCountViewModelRefCopy {
    public static String viewModelClassName = "com.minovo.android.act.stepCount.viewpager.viewmodel.StepCountFragmentViewModel";

    @KeepFieldType
    public static StepCountFragmentViewModel viewModel;
}
