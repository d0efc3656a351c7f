/*
 * Plain view binding for the dialog_dismiss_today layout. It inflates the layout, or takes an
 * inflated root, then looks up three required children by id and keeps direct references to them.
 * Construction goes through bind, which stops at the first child it cannot find and throws with
 * that child's resource name.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.minovo.android.R;

public final class DialogDismissTodayBinding implements androidx.viewbinding.ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    /**
     * Same object as rootView, because bind passes the cast root for both arguments.
     */
    @NonNull
    public final ConstraintLayout dialogLayout;

    @NonNull
    public final ConstraintLayout dismissTodayLayout;

    @NonNull
    public final TextView infoText;

    @NonNull
    public final TextView moveUrlBtn;

    public DialogDismissTodayBinding(@NonNull ConstraintLayout rootView,
            @NonNull ConstraintLayout dialogLayout, @NonNull ConstraintLayout dismissTodayLayout,
            @NonNull TextView infoText, @NonNull TextView moveUrlBtn) {
        this.rootView = rootView;
        this.dialogLayout = dialogLayout;
        this.dismissTodayLayout = dismissTodayLayout;
        this.infoText = infoText;
        this.moveUrlBtn = moveUrlBtn;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    /**
     * Returns the same root as getRoot, but typed as ConstraintLayout so callers need no cast.
     */
    @NonNull
    public ConstraintLayout getRootLayout() {
        return rootView;
    }

    @NonNull
    public static DialogDismissTodayBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The layout is always inflated unattached and then added with addView. With attachToParent
     * true, parent must be non-null or addView throws NullPointerException.
     */
    @NonNull
    public static DialogDismissTodayBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.dialog_dismiss_today, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogDismissTodayBinding bind(@NonNull View rootView) {
        int id;
        // Labelled block: each failed lookup breaks out while id still holds the id that was
        // missing, so the code after the block can name it. For example, if info_text is absent,
        // id is R.id.info_text and the message ends with its resource name.
        missingId: {
            // Throws ClassCastException if the root is not a ConstraintLayout, before any child is
            // looked up.
            ConstraintLayout dialogLayout = (ConstraintLayout) rootView;

            id = R.id.dismiss_today_layout;
            ConstraintLayout dismissTodayLayout = (ConstraintLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (dismissTodayLayout == null) {
                break missingId;
            }

            id = R.id.info_text;
            TextView infoText = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (infoText == null) {
                break missingId;
            }

            id = R.id.move_url_btn;
            TextView moveUrlBtn = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (moveUrlBtn == null) {
                break missingId;
            }

            return new DialogDismissTodayBinding((ConstraintLayout) rootView, dialogLayout,
                    dismissTodayLayout, infoText, moveUrlBtn);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
