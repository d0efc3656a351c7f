/*
 * Adapts MainHomeLoader.mapError to a Kotlin one-argument function, casting the argument to
 * Throwable before delegating.
 */
package com.minovo.android.act.main.mainFragment;

import kotlin.jvm.functions.Function1;

public final class ErrorFunction implements Function1 {
   public ErrorFunction() {}

   @Override
   public final Object invoke(Object it) {
      return MainHomeLoader.mapError((Throwable)it);
   }

   public ErrorFunction(int i) {}
}
