package com.minovo.android.act.main.linkprice;

import Ri.l_2;

import android.view.View;

/**
 * Casts the argument to View and passes it to LinkPriceBottomSheet.consumeClick. A non-View
 * argument throws ClassCastException.
 */
public final class ViewToBindingFunction implements l_2 {
   public ViewToBindingFunction() {
   }

   @Override
   public final Object invoke(Object view) {
      return LinkPriceBottomSheet.consumeClick((View) view);
   }

   public ViewToBindingFunction(int i) {
   }
}
