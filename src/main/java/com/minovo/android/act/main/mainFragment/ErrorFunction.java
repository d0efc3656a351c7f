package com.minovo.android.act.main.mainFragment;

import Ri.l_2;

public final class ErrorFunction implements l_2 {
   public ErrorFunction() {}

   @Override
   public final Object invoke(Object it) {
      // Input must be a Throwable. Any other type throws ClassCastException.
      return MainHomeLoader.mapError((Throwable)it);
   }

   public ErrorFunction(int i) {}
}
