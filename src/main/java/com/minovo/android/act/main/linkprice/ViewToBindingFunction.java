package com.minovo.android.act.main.linkprice;

import kotlin.jvm.functions.Function1;

import android.view.View;

/**
 * Click handler of LinkPriceBottomSheet's header: consumes the click and does nothing else.
 */
public final class ViewToBindingFunction implements Function1 {
   public ViewToBindingFunction() {
   }

   @Override
   public final Object invoke(Object view) {
      return kotlin.Unit.INSTANCE;
   }

   public ViewToBindingFunction(int i) {
   }
}
