package com.minovo.android.act.main.mainFragment;

import Ri.l_2;

/**
 * Passes each value to MainHomeLoader.mapObject. The int constructor argument is unused.
 */
public final class ObjectMapperFunction implements l_2 {
   public ObjectMapperFunction() {}

   @Override
   public final Object invoke(Object it) {
      return MainHomeLoader.mapObject(it);
   }

   public ObjectMapperFunction(int i) {}
}
