package com.minovo.android.act.main.mainFragment;

import Ri.l_2;

/**
 * Passes the argument unchanged to SubscriptResultCallback.isSupportedItem without a cast.
 */
public final class MainSeasonObjectMapper implements l_2 {
   public MainSeasonObjectMapper() {
   }

   @Override
   public final Object invoke(Object item) {
      return MainFragmentItems.SubscriptResultCallback.isSupportedItem(item);
   }

   public MainSeasonObjectMapper(int i) {
   }
}
