package com.minovo.android.act.stepCount.stepSetting;

import android.content.DialogInterface;

/**
 * Forwards every click, whichever button was pressed, to StepSettingActivity.onEmptyDialogConfirm.
 */
public final class StepSettingDialogClickListener implements DialogInterface.OnClickListener {
   public StepSettingDialogClickListener() {
   }

   @Override
   public final void onClick(DialogInterface dialog, int which) {
      StepSettingActivity.onEmptyDialogConfirm(dialog, which);
   }

   public StepSettingDialogClickListener(int unused) {
   }
}
