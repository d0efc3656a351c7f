/*
 * Holds WebviewViewModel's fully qualified name beside a typed field so the lazy class key stays
 * valid after shrinking or renaming.
 */
package com.minovo.android.act.webview.viewmodel;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;
import dagger.internal.KeepFieldType;

@DaggerGenerated
@IdentifierNameString
public final class WebviewViewModelRef {
    public static String viewModelClassName = "com.minovo.android.act.webview.viewmodel.WebviewViewModel";

    @KeepFieldType
    public static WebviewViewModel viewModel;
}
