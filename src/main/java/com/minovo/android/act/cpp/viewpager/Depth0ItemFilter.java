package com.minovo.android.act.cpp.viewpager;

import kotlin.jvm.functions.Function1;

import app.cpp.item.CppItem;

/**
 * Predicate that is true only for CppItem.Depth0CategoryItem; null gives false.
 */
public final class Depth0ItemFilter implements Function1 {
   public Depth0ItemFilter() {
   }

   @Override
   public final Object invoke(Object t) {
      return (Boolean)(t instanceof CppItem.Depth0CategoryItem);
   }

   public Depth0ItemFilter(int i) {
   }
}
