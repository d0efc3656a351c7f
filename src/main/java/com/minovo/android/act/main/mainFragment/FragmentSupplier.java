package com.minovo.android.act.main.mainFragment;

import Ri.a_2;

/**
 * Each invoke calls MainHomeFragment.fetchFloatingInfo again. The int constructor argument is
 * unused.
 */
public final class FragmentSupplier implements a_2 {
   public FragmentSupplier() {}

   @Override
   public final Object invoke() {
      return MainHomeFragment.fetchFloatingInfo();
   }

   public FragmentSupplier(int i) {}
}
