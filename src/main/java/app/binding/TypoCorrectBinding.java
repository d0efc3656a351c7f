/*
 * Provides a view binding, with no data variables, for layout_typo_correct, holding its
 * ConstraintLayout root, a View and a TextView. inflate always inflates without attaching, adds
 * the root to the parent itself when asked, then hands it to bind. bind looks up both children by
 * id and throws, naming the missing id, if either is absent.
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

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class TypoCorrectBinding implements ViewBinding {
    @NonNull
    public final View line;
    @NonNull
    public final ConstraintLayout rootView;
    @NonNull
    public final TextView tvSrpTypocorrect;

    @NonNull
    public static TypoCorrectBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static TypoCorrectBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating without attaching returns the new root itself instead of the parent, which
        // bind needs.
        View root = inflater.inflate(R.layout.layout_typo_correct, parent, false);
        if (attachToParent) {
            // parent must be non-null whenever attachToParent is true.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static TypoCorrectBinding bind(@NonNull View rootView) {
        int id = R.id.line;
        View line = ViewBindings.findChildViewById(rootView, id);
        if (line != null) {
            int id2 = R.id.tv_srp_typocorrect;
            TextView tvSrpTypocorrect = (TextView) ViewBindings.findChildViewById(rootView, id2);
            if (tvSrpTypocorrect != null) {
                // The cast assumes the inflated layout's root is a ConstraintLayout.
                return new TypoCorrectBinding((ConstraintLayout) rootView, line, tvSrpTypocorrect);
            }
            // Records which lookup failed so the exception names it: line's id if line is missing,
            // otherwise the TextView's id.
            id = id2;
        }
        // getResourceName turns the int id into its resource name for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }

    public TypoCorrectBinding(@NonNull ConstraintLayout rootView, @NonNull View line, @NonNull TextView tvSrpTypocorrect) {
        this.rootView = rootView;
        this.line = line;
        this.tvSrpTypocorrect = tvSrpTypocorrect;
    }

    @NonNull
    public ConstraintLayout getRootLayout() {
        return this.rootView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return this.rootView;
    }
}
