package com.minovo.android.act.main.alarm.viewpager.item.viewmodel;

import Kh.e_2;
import Kh.j_2;
import Kh.m_2;

@e_2
@j_2
public final class FentaTecViewModelHolder {
  @m_2
  public static FentaTecViewModel instance;

  /**
   * Must match FentaTecViewModel's actual package and name. A rename leaves this string stale.
   */
  public static String CLASS_NAME = "com.minovo.android.act.main.alarm.viewpager.item.viewmodel.FentaTecViewModel";
}
