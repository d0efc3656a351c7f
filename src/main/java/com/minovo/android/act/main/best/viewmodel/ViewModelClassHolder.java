/*
 * Records MainBestViewModel's fully qualified class name as a string, next to a static field
 * declared with that type.
 */
package com.minovo.android.act.main.best.viewmodel;

import dagger.internal.IdentifierNameString;
import dagger.internal.KeepFieldType;

@dagger.internal.DaggerGenerated
@IdentifierNameString
public final class ViewModelClassHolder {
  @KeepFieldType
  public static MainBestViewModel instance;

  public static String CLASS_NAME = "com.minovo.android.act.main.best.viewmodel.MainBestViewModel";
}
