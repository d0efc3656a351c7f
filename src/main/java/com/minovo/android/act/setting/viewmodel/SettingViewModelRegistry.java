/*
 * The SettingViewModel field marked @KeepFieldType keeps that class from being removed, and the
 * name string must equal its fully qualified name.
 */
package com.minovo.android.act.setting.viewmodel;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;
import dagger.internal.KeepFieldType;

@DaggerGenerated
@IdentifierNameString
public final class SettingViewModelRegistry {
  public static String viewModelClassName = "com.minovo.android.act.setting.viewmodel.SettingViewModel";

  @KeepFieldType
  public static SettingViewModel viewModelInstance;
}
