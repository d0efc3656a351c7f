package com.minovo.android.act.main.mainFragment;

import Ri.l_2;

/**
 * Passes each value to MainHomeLoader.mapResult. The int constructor argument is unused.
 */
public final class ResultFunction implements l_2 {
   public ResultFunction() {}

   @Override
   public final Object invoke(Object it) {
      return MainHomeLoader.mapResult(it);
   }

   public ResultFunction(int i) {}
}
