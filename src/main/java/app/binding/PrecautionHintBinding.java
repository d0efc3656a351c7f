/*
 * Wraps the precaution hint layout, a ConstraintLayout root holding one TextView, with no bindable
 * variables. inflate builds the view tree and passes its root to bind. bind looks the TextView up
 * by id and throws a NullPointerException naming the missing resource when it is absent.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.minovo.android.R;

public final class PrecautionHintBinding implements ViewBinding {

    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final TextView precautionHint;

    public PrecautionHintBinding(@NonNull ConstraintLayout rootView,
            @NonNull TextView precautonsHint) {
        this.rootView = rootView;
        this.precautionHint = precautonsHint;
    }

    /**
     * Returns the same object as getRoot, but typed as ConstraintLayout so callers need no cast.
     */
    @NonNull
    public ConstraintLayout getRootLayout() {
        return rootView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static PrecautionHintBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent and no attachment: the caller must place getRoot() in a hierarchy.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PrecautionHintBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Attach is false here because LayoutInflater would return the parent, not the layout
        // root, when attaching. Attaching is done by hand below, so attachToParent true requires a
        // non-null parent.
        View root = inflater.inflate(R.layout.precaution_hint, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PrecautionHintBinding bind(@NonNull View rootView) {
        int id;
        // The labeled block lets a failed lookup break out to the shared error path below, with id
        // still holding the resource that was not found.
        missingId: {
            id = R.id.precautons_hint;
            TextView precautonsHint = ViewBindings.findChildViewById(rootView, id);
            if (precautonsHint == null) {
                break missingId;
            }

            // rootView must be a ConstraintLayout, or this cast throws ClassCastException.
            return new PrecautionHintBinding((ConstraintLayout) rootView, precautonsHint);
        }
        // getResourceName turns the numeric id into its resource name, so the exception message
        // names the view that is missing.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
