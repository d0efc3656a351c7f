package com.minovo.android.act.stepCount.stepSetting;

import android.content.DialogInterface;

/**
 * The empty "취소" handler of StepSettingActivity's stop dialog: a click does nothing itself (the
 * dialog closes on its own).
 */
public final class StepSettingDialogClickListener implements DialogInterface.OnClickListener {
   public StepSettingDialogClickListener() {
   }

   @Override
   public final void onClick(DialogInterface dialog, int which) {
   }

   public StepSettingDialogClickListener(int unused) {
   }
}
