/*
 * Keeps MainBestViewModel's fully qualified class name as a string, together with a static field
 * typed as that view model.
 */
package com.minovo.android.act.main.best.viewmodel;

import dagger.internal.IdentifierNameString;
import dagger.internal.KeepFieldType;

@dagger.internal.DaggerGenerated
@IdentifierNameString
public final class ViewModelClassRegistry {
  @KeepFieldType
  public static MainBestViewModel instance;

  public static String CLASS_NAME = "com.minovo.android.act.main.best.viewmodel.MainBestViewModel";
}
