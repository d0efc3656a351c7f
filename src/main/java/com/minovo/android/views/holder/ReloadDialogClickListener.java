/*
 * Click listener that calls retryFetchMemberUrl on the held view holder, whichever button was
 * pressed.
 */
package com.minovo.android.views.holder;

import android.content.DialogInterface;

public final class ReloadDialogClickListener implements DialogInterface.OnClickListener {

	public final TnkPointsMoreViewHolder viewHolder;

	public ReloadDialogClickListener( TnkPointsMoreViewHolder moreViewHolder) {

		viewHolder = moreViewHolder;
	}

	/**
	 * The dialog is not dismissed here.
	 */
	@Override public final void onClick(DialogInterface dialogInterface, int i) {
		this.viewHolder.retryFetchMemberUrl();
	}
}
