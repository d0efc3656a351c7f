/*
 * Click listener that passes the dialog and button index unchanged to onDismissClick on a
 * companion object.
 */
package com.minovo.android.views.holder;

import android.content.DialogInterface;

public final class ThirdDialogClickListener implements DialogInterface.OnClickListener {

	public ThirdDialogClickListener() {
	}

	@Override public final void onClick(DialogInterface dialogInterface, int i) {
		TnkPointsViewHolder.Companion.onDismissClick(dialogInterface, i);
	}

	/**
	 * The int argument is ignored.
	 */
	public ThirdDialogClickListener(int i) {
	}

}
