/*
 * Function0 supplier for JniWrapper.rootData5Value; each invoke calls native getCheckRootData5
 * through fetchRootData5.
 */
package com.minovo.android.util;

import kotlin.jvm.functions.Function0;

public final class RootData5Provider implements Function0 {
   public RootData5Provider() {}

   @Override public final Object invoke() {
      return JniWrapper.fetchRootData5();
   }
}
