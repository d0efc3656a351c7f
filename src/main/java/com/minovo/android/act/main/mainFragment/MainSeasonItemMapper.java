/*
 * Function object that returns MainLinkCallback.Companion.isMainCategoryItem for its argument,
 * passing the argument through unchanged.
 */
package com.minovo.android.act.main.mainFragment;

import kotlin.jvm.functions.Function1;

public final class MainSeasonItemMapper implements Function1 {
   public MainSeasonItemMapper() {
   }

   @Override
   public final Object invoke(Object item) {
      return MainLinkCallback.Companion.isMainCategoryItem(item);
   }

   public MainSeasonItemMapper(int i) {
   }
}
