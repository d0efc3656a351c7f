/*
 * Kotlin function object that casts its argument to a List and returns
 * RelateDetailCallback.Companion.isFullPage for it.
 */
package com.minovo.android.act.main.mainFragment;

import kotlin.jvm.functions.Function1;

import java.util.List;

public final class FullPageSizeCheck implements Function1 {
   public FullPageSizeCheck() {
   }

   @Override
   public final Object invoke(Object list) {
      return RelateDetailCallback.Companion.isFullPage((List) list);
   }

   public FullPageSizeCheck(int i) {
   }
}
