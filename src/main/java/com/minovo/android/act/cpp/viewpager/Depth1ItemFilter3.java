/*
 * Function1 test yielding Boolean true just for CppItem.Depth1CategoryItem instances; a null
 * argument fails instanceof and gives false.
 */
package com.minovo.android.act.cpp.viewpager;

import kotlin.jvm.functions.Function1;

import app.cpp.item.CppItem;

public final class Depth1ItemFilter3 implements Function1 {
   public Depth1ItemFilter3() {
   }

   @Override
   public final Object invoke(Object t) {
      return (Boolean)(t instanceof CppItem.Depth1CategoryItem);
   }

   public Depth1ItemFilter3(int i) {
   }
}
