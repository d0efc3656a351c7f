/*
 * Function object that returns SubscriptResultCallback.Companion.isSupportedItem for its argument,
 * passing the argument through unchanged.
 */
package com.minovo.android.act.main.mainFragment;

import kotlin.jvm.functions.Function1;

public final class MainSeasonObjectMapper implements Function1 {
   public MainSeasonObjectMapper() {
   }

   @Override
   public final Object invoke(Object item) {
      return SubscriptResultCallback.Companion.isSupportedItem(item);
   }

   public MainSeasonObjectMapper(int i) {
   }
}
