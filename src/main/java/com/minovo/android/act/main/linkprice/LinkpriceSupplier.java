package com.minovo.android.act.main.linkprice;

import Ri.a_2;

/**
 * No-argument function that reads no state and returns SubItemHolder.emptyUnit() on every call.
 */
public final class LinkpriceSupplier implements a_2 {
   public LinkpriceSupplier() {
   }

   @Override
   public final Object invoke() {
      return SubItemHolder.emptyUnit();
   }

   public LinkpriceSupplier(int i) {
   }
}
