package com.minovo.android.act.main.alarm.viewpager.item.viewmodel;

import Ri.l_2;

import fentatec.adapter.FentaTecAdapterItem;

/**
 * Any argument that is not an FentaTecAdapterItem throws ClassCastException.
 */
public final class ReadItemStateFunction implements l_2 {
   public ReadItemStateFunction() {
   }

   @Override
   public final Object invoke(Object item) {
      return FentaTecViewModel.ReadFlagUpdater.readItemState((FentaTecAdapterItem)item);
   }
}
