package com.minovo.android.act.main.mainFragment;

import Ri.l_2;

import java.util.List;

/**
 * Raw cast to List. A non-List argument throws ClassCastException before isFullPageSize runs.
 */
public final class FullPageSizeCheck implements l_2 {
   public FullPageSizeCheck() {
   }

   @Override
   public final Object invoke(Object list) {
      return MainFragmentItems.RelateGroup.RelateDetailCallback.isFullPageSize((List) list);
   }

   public FullPageSizeCheck(int i) {
   }
}
