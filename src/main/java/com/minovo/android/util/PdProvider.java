/*
 * Function0 supplier for JniWrapper.pd1Value; each invoke calls the native pd1 through fetchPd1.
 */
package com.minovo.android.util;

import kotlin.jvm.functions.Function0;

public final class PdProvider implements Function0 {
   public PdProvider() {}

   @Override public final Object invoke() {
      return JniWrapper.fetchPd1();
   }
}
