/*
 * An RxJava Consumer that, for any value it receives, tells the stored MainHomeFragment to show
 * its error page.
 */
package com.minovo.android.act.main.mainFragment;

import io.reactivex.functions.Consumer;

public final class LoadErrorConsumer implements Consumer {

   public LoadErrorConsumer(MainHomeFragment fragment) {
      this.fragment = fragment;
   }

   @Override
   public final void accept(Object t) {
      fragment.showErrorPage();
   }
   public final MainHomeFragment fragment;
}
