package com.minovo.android.act.main.mainFragment;

import Ri.l_2;

public final class ResponseFunction implements l_2 {
   public ResponseFunction() {}

   @Override
   public final Object invoke(Object it) {
      // Returns whatever isMainListItemType gives for the value. The int constructor argument is
      // unused.
      return MainHomeLoader.AdRelayCallback.isMainListItemType(it);
   }

   public ResponseFunction(int i) {}
}
