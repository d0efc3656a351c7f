/*
 * Holds EMoneyFragmentViewModel's fully qualified name as a string, plus a static field typed to
 * that class that starts null. The annotations mark the name and the field type to be kept.
 */
package com.minovo.android.act.main.mainFragment.emoney.viewmodel;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;
import dagger.internal.KeepFieldType;

@DaggerGenerated
@IdentifierNameString
public final class EMoneyViewModelHolder {
    public static String viewModelClassName = "com.minovo.android.act.main.mainFragment.emoney.viewmodel.EMoneyFragmentViewModel";

    @KeepFieldType
    public static EMoneyFragmentViewModel viewModel = null;
}
