/*
 * Function object that casts its argument to a List and returns
 * RelateDetailCallback.Companion.toRelateList for it; a non-list argument fails the cast.
 */
package com.minovo.android.act.main.mainFragment;

import kotlin.jvm.functions.Function1;

import java.util.List;

public final class RelateListMapper implements Function1 {
   public RelateListMapper() {
   }

   @Override
   public final Object invoke(Object list) {
      return RelateDetailCallback.Companion.toRelateList((List) list);
   }

   public RelateListMapper(int i) {
   }
}
