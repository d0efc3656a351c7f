package com.minovo.android.act.main.alarm.viewpager.item.viewmodel;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;
import dagger.internal.KeepFieldType;

@DaggerGenerated
@IdentifierNameString
public final class FentaTecViewModelHolder {
  @KeepFieldType
  public static FentaTecViewModel instance;

  /**
   * Must match FentaTecViewModel's actual package and name. A rename leaves this string stale.
   */
  public static String CLASS_NAME = "com.minovo.android.act.main.alarm.viewpager.item.viewmodel.FentaTecViewModel";
}
