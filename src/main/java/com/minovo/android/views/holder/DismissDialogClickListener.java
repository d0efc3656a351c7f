/*
 * Click listener that dismisses the dialog, whichever button was pressed.
 */
package com.minovo.android.views.holder;

import android.content.DialogInterface;

public final class DismissDialogClickListener implements DialogInterface.OnClickListener {

	public DismissDialogClickListener() {
	}

	@Override public final void onClick(DialogInterface dialogInterface, int i) {
		dialogInterface.dismiss();
	}

	/**
	 * The int argument is ignored.
	 */
	public DismissDialogClickListener(int i) {
	}
}
