package com.minovo.android.act.cpp.viewpager;

import kotlin.jvm.functions.Function0;

/**
 * Each invoke delegates to CppTabFragment.newLeftAdapter(); the int constructor ignores its
 * argument.
 */
public final class CppTabFragmentSupplier implements Function0 {
   public CppTabFragmentSupplier() {
   }

   @Override
   public final Object invoke() {
      return CppTabFragment.newLeftAdapter();
   }

   public CppTabFragmentSupplier(int i) {
   }
}
