package com.minovo.android.act.main.linkprice;

import kotlin.jvm.functions.Function1;

import android.view.View;

/**
 * Casts the argument to View and passes it to LinkPriceBottomSheet.consumeClick. A non-View
 * argument throws ClassCastException.
 */
public final class ViewToBindingFunction implements Function1 {
   public ViewToBindingFunction() {
   }

   @Override
   public final Object invoke(Object view) {
      return LinkPriceBottomSheet.consumeClick((View) view);
   }

   public ViewToBindingFunction(int i) {
   }
}
