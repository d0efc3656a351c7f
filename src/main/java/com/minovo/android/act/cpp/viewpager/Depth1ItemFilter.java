package com.minovo.android.act.cpp.viewpager;

import kotlin.jvm.functions.Function1;

import app.cpp.item.CppItem;

/**
 * Predicate that is true only for CppItem.Depth1CategoryItem; null gives false.
 */
public final class Depth1ItemFilter implements Function1 {
   public Depth1ItemFilter() {
   }

   @Override
   public final Object invoke(Object t) {
      return t instanceof CppItem.Depth1CategoryItem;
   }

   public Depth1ItemFilter(int i) {
   }
}
