package com.minovo.android.act.main.mainFragment;

import Ri.l_2;

import java.util.List;

/**
 * Raw cast to List. A non-List argument throws ClassCastException before toRelateListVo runs.
 */
public final class RelateListMapper implements l_2 {
   public RelateListMapper() {
   }

   @Override
   public final Object invoke(Object list) {
      return MainFragmentItems.RelateGroup.RelateDetailCallback.toRelateListVo((List) list);
   }

   public RelateListMapper(int i) {
   }
}
