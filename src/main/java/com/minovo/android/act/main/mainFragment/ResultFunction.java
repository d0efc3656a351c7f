/*
 * Adapts MainHomeLoader.mapResult to a Kotlin one-argument function, forwarding the argument
 * uncast and returning its result.
 */
package com.minovo.android.act.main.mainFragment;

import kotlin.jvm.functions.Function1;

public final class ResultFunction implements Function1 {
   public ResultFunction() {}

   @Override
   public final Object invoke(Object it) {
      return MainHomeLoader.mapResult(it);
   }

   public ResultFunction(int i) {}
}
