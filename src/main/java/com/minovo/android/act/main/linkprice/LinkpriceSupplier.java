package com.minovo.android.act.main.linkprice;

import kotlin.jvm.functions.Function0;

/**
 * No-argument function that reads no state and returns Unit on every call (SubItemHolder's empty
 * dismiss callback).
 */
public final class LinkpriceSupplier implements Function0 {
   public LinkpriceSupplier() {
   }

   @Override
   public final Object invoke() {
      return kotlin.Unit.INSTANCE;
   }

   public LinkpriceSupplier(int i) {
   }
}
