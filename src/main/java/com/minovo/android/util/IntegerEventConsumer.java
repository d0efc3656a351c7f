/*
 * RxJava Consumer passing each value, cast to Integer, to AppUtils.handleIntegerEvent; other types
 * throw ClassCastException.
 */
package com.minovo.android.util;

import io.reactivex.functions.Consumer;

public final class IntegerEventConsumer implements Consumer {
   public IntegerEventConsumer() {}

   @Override public final void accept(Object value) throws Exception {
      AppUtils.handleIntegerEvent((Integer) value);
   }
}
