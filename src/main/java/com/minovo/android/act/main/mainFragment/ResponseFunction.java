/*
 * Adapts AdRelayCallback.Companion.isMainListItem to a Kotlin one-argument function, returning
 * whatever that check gives for the argument.
 */
package com.minovo.android.act.main.mainFragment;

import kotlin.jvm.functions.Function1;

public final class ResponseFunction implements Function1 {
   public ResponseFunction() {}

   @Override
   public final Object invoke(Object it) {
      return AdRelayCallback.Companion.isMainListItem(it);
   }

   public ResponseFunction(int i) {}
}
