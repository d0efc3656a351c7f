package app.adapter2;

import android.content.DialogInterface;

/**
 * Forwards every click, with dialog and button index, to DialogActionHandler.Callbacks.
 */
public final class DialogClickListener implements DialogInterface.OnClickListener {
    public DialogClickListener() {}

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        DialogActionHandler.Callbacks.onDialogClick(dialogInterface, i);
    }

    public DialogClickListener(int i) {}
}
