package com.minovo.android.act.cpp.viewpager;

import functions.Action2;

/**
 * Each invoke delegates to CppHealthTabFragment.initialValue(); the int argument is ignored.
 */
public final class CppTabListSupplier implements Action2 {
   public CppTabListSupplier() {
   }

   @Override
   public final Object invoke() {
      return CppHealthTabFragment.initialValue();
   }

   public CppTabListSupplier(int i) {
   }
}
