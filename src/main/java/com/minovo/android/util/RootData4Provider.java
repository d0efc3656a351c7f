/*
 * Function0 supplier for JniWrapper.rootData4Value; each invoke calls native getCheckRootData4
 * through fetchRootData4.
 */
package com.minovo.android.util;

import kotlin.jvm.functions.Function0;

public final class RootData4Provider implements Function0 {
   public RootData4Provider() {}

   @Override public final Object invoke() {
      return JniWrapper.fetchRootData4();
   }
}
