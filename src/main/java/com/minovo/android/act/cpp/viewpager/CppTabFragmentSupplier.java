package com.minovo.android.act.cpp.viewpager;

import com.minovo.android.util.recycler.IndicatorDecoration;
import kotlin.jvm.functions.Function0;

/**
 * Each invoke builds a new IndicatorDecoration, as CppTabFragment.indicatorDecoration does; the int
 * constructor ignores its argument.
 */
public final class CppTabFragmentSupplier implements Function0 {
   public CppTabFragmentSupplier() {
   }

   @Override
   public final Object invoke() {
      return new IndicatorDecoration();
   }

   public CppTabFragmentSupplier(int i) {
   }
}
