package app.adapter2;

import android.content.DialogInterface;

import com.minovo.android.views.holder.TnkPointsViewHolder;

/**
 * Forwards every click, with dialog and button index, to TnkPointsViewHolder's dismiss handler.
 */
public final class DialogClickListener implements DialogInterface.OnClickListener {
    public DialogClickListener() {}

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        TnkPointsViewHolder.Companion.onDismissButton(dialogInterface, which);
    }

    public DialogClickListener(int i) {}
}
