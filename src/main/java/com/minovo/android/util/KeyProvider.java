/*
 * Function0 supplier for JniWrapper.keyValue; each invoke makes one native key call through
 * fetchKey.
 */
package com.minovo.android.util;

import kotlin.jvm.functions.Function0;

public final class KeyProvider implements Function0 {
   public KeyProvider() {}

   @Override public final Object invoke() {
      return JniWrapper.fetchKey();
   }
}
