package com.minovo.android.act.cpp.viewpager;

import com.minovo.android.util.recycler.IndicatorDecoration;
import kotlin.jvm.functions.Function0;

/**
 * Each invoke builds a new IndicatorDecoration, as CppHealthTabFragment.healthAdapter does; the int
 * argument is ignored.
 */
public final class CppTabListSupplier implements Function0 {
   public CppTabListSupplier() {
   }

   @Override
   public final Object invoke() {
      return new IndicatorDecoration();
   }

   public CppTabListSupplier(int i) {
   }
}
