/*
 * Adapts MainHomeLoader.mapObject to a Kotlin one-argument function, passing the argument through
 * uncast and returning its result.
 */
package com.minovo.android.act.main.mainFragment;

import kotlin.jvm.functions.Function1;

public final class ObjectMapperFunction implements Function1 {
   public ObjectMapperFunction() {}

   @Override
   public final Object invoke(Object it) {
      return MainHomeLoader.mapObject(it);
   }

   public ObjectMapperFunction(int i) {}
}
