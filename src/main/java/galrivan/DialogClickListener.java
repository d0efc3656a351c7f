package galrivan;

import android.content.DialogInterface;

/**
 * Forwards every dialog click, with its index, to GalriVanBannerHolder.dismissDialog.
 */
public final class DialogClickListener implements DialogInterface.OnClickListener {

    public DialogClickListener() {}

    @Override
    public final void onClick(DialogInterface dialogInterface, int pos) {
        GalriVanBannerHolder.dismissDialog(dialogInterface, pos);
    }

    /**
     * The int argument is ignored.
     */
    public DialogClickListener(int i) {}

}
