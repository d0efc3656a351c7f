package com.minovo.android.act.cpp.viewpager;

import functions.Action2;

/**
 * Each invoke delegates to CppTabFragment.newLeftAdapter(); the int constructor ignores its
 * argument.
 */
public final class CppTabFragmentSupplier implements Action2 {
   public CppTabFragmentSupplier() {
   }

   @Override
   public final Object invoke() {
      return CppTabFragment.newLeftAdapter();
   }

   public CppTabFragmentSupplier(int i) {
   }
}
