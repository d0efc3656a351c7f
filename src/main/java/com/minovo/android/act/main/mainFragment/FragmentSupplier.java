/*
 * Adapts MainHomeFragment.fetchFloatingInfo to a Kotlin no-argument function; each invoke calls it
 * again and returns its result.
 */
package com.minovo.android.act.main.mainFragment;

import kotlin.jvm.functions.Function0;

public final class FragmentSupplier implements Function0 {
   public FragmentSupplier() {}

   @Override
   public final Object invoke() {
      return MainHomeFragment.fetchFloatingInfo();
   }

   public FragmentSupplier(int i) {}
}
