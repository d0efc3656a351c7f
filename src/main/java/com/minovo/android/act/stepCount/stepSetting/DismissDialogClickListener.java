/*
 * Dialog button handler that dismisses the dialog it was clicked in, whichever button was pressed.
 */
package com.minovo.android.act.stepCount.stepSetting;

import android.content.DialogInterface;

public final class DismissDialogClickListener implements DialogInterface.OnClickListener {
   public DismissDialogClickListener() {
   }

   @Override
   public final void onClick(DialogInterface dialog, int which) {
      dialog.dismiss();
   }

   public DismissDialogClickListener(int unused) {
   }
}
