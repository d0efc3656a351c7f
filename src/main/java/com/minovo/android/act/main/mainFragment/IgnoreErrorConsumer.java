/*
 * A java.util.function.Consumer whose accept does nothing, so any value passed to it, such as an
 * error, is discarded.
 */
package com.minovo.android.act.main.mainFragment;

import java.util.function.Consumer;

public final class IgnoreErrorConsumer implements Consumer {
   public IgnoreErrorConsumer() {}

   @Override
   public final void accept(Object throwable) {
      // 오류는 무시한다
   }

   public IgnoreErrorConsumer(int i) {}
}
