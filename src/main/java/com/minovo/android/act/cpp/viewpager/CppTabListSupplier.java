package com.minovo.android.act.cpp.viewpager;

import kotlin.jvm.functions.Function0;

/**
 * Each invoke delegates to CppHealthTabFragment.initialValue(); the int argument is ignored.
 */
public final class CppTabListSupplier implements Function0 {
   public CppTabListSupplier() {
   }

   @Override
   public final Object invoke() {
      return CppHealthTabFragment.initialValue();
   }

   public CppTabListSupplier(int i) {
   }
}
