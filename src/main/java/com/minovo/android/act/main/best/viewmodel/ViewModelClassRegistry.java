package com.minovo.android.act.main.best.viewmodel;

import Kh.j_2;
import Kh.m_2;

@Kh.e_2
@j_2
public final class ViewModelClassRegistry {
  @m_2
  public static MainBestViewModel instance;

  /**
   * Fully qualified name of MainBestViewModel as a string. It must be updated by hand if that
   * class moves, and it is not final.
   */
  public static String CLASS_NAME = "com.minovo.android.act.main.best.viewmodel.MainBestViewModel";
}
