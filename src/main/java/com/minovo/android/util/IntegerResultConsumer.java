/*
 * RxJava Consumer passing each value, cast to Integer, to AppUtils.handleIntegerResult; other
 * types throw ClassCastException.
 */
package com.minovo.android.util;

import io.reactivex.functions.Consumer;

public final class IntegerResultConsumer implements Consumer {
   public IntegerResultConsumer() {}

   @Override public final void accept(Object value) throws Exception {
      AppUtils.handleIntegerResult((Integer) value);
   }
}
