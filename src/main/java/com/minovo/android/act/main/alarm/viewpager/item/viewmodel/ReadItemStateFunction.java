package com.minovo.android.act.main.alarm.viewpager.item.viewmodel;

import kotlin.jvm.functions.Function1;

import fentatec.adapter.FentaTecAdapterItem;

/**
 * A DataItem is returned toggled (a copy); other items are returned unchanged. Any argument that
 * is not an FentaTecAdapterItem throws ClassCastException.
 */
public final class ReadItemStateFunction implements Function1 {
   public ReadItemStateFunction() {
   }

   @Override
   public final Object invoke(Object item) {
      return item instanceof FentaTecAdapterItem.DataItem ? ((FentaTecAdapterItem.DataItem) item).toggleRead() : (FentaTecAdapterItem) item;
   }
}
