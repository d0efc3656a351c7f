/*
 * Function0 supplier for JniWrapper.rootData6Value; each invoke calls native getCheckRootData6
 * through fetchRootData6.
 */
package com.minovo.android.util;

import kotlin.jvm.functions.Function0;

public final class RootData6Provider implements Function0 {
   public RootData6Provider() {}

   @Override public final Object invoke() {
      return JniWrapper.fetchRootData6();
   }
}
