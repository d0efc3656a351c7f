/*
 * Dialog click listener that hands every click, with its dialog and button index, straight to
 * SrpSimilarKeywordHolder.ignoreDialogCancel.
 */
package com.minovo.android.views.holder.pelvator;

import android.content.DialogInterface;

/**
 * SrpSimilarKeywordHolder Dialog 클릭 처리
 */
public final class DialogCancelForwarder implements DialogInterface.OnClickListener {

    public DialogCancelForwarder() {
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        SrpSimilarKeywordHolder.ignoreDialogCancel(dialog, which);
    }

    /**
     * Ignores its int argument and builds the same listener as the no-argument constructor.
     */
    public DialogCancelForwarder(int i) {
    }
}
