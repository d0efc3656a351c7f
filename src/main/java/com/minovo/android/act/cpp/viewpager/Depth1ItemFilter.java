package com.minovo.android.act.cpp.viewpager;

import kotlin.jvm.functions.Function1;

import app.cpp.item.CppItem;

/**
 * Predicate that is true only for CppItem.Depth1Item; null gives false.
 */
public final class Depth1ItemFilter implements Function1 {
   public Depth1ItemFilter() {
   }

   @Override
   public final Object invoke(Object t) {
      return t instanceof CppItem.Depth1Item;
   }

   public Depth1ItemFilter(int i) {
   }
}
