/*
 * Dialog click listener that forwards every click, dialog and button index included, to
 * SrpSimilarKeywordHolder.ignoreDialogClick.
 */
package com.minovo.android.views.holder.pelvator;

import android.content.DialogInterface;

public final class DialogClickForwarder implements DialogInterface.OnClickListener {

    public DialogClickForwarder() {
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        SrpSimilarKeywordHolder.ignoreDialogClick(dialog, which);
    }

    /**
     * The int argument is ignored, so this matches the no-argument constructor.
     */
    public DialogClickForwarder(int i) {
    }
}
