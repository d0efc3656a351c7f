package com.minovo.android.act.main.linkprice;

import kotlin.jvm.functions.Function0;

/**
 * No-argument function that reads no state and returns SubItemHolder.emptyUnit() on every call.
 */
public final class LinkpriceSupplier implements Function0 {
   public LinkpriceSupplier() {
   }

   @Override
   public final Object invoke() {
      return SubItemHolder.emptyUnit();
   }

   public LinkpriceSupplier(int i) {
   }
}
