/*
 * Click listener that calls retryFetchMemberUrl on the held view holder.
 */
package com.minovo.android.views.holder;

import android.content.DialogInterface;

public final class RetryDialogClickListener implements DialogInterface.OnClickListener {

	public final TnkPointsMoreViewHolder viewHolder;

	public RetryDialogClickListener(TnkPointsMoreViewHolder moreViewHolder) {
		viewHolder = moreViewHolder;
	}

	/**
	 * The dialog and button index are ignored, and the dialog is not dismissed here.
	 */
	@Override
	public final void onClick(DialogInterface arg0, int arg1) {
		this.viewHolder.retryFetchMemberUrl();
	}
}
