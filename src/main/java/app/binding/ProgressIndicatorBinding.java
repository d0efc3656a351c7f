/*
 * View binding for the progress_indicator layout. inflate creates the view, and bind finds its
 * ProgressBar child by a fixed id and fails if the child is absent. The root is a ConstraintLayout
 * exposed twice, as rootView and as progressIndicator.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.minovo.android.R;

public final class ProgressIndicatorBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;
    @NonNull
    public final ProgressBar progressBar;
    @NonNull
    public final ConstraintLayout progressIndicator;

    public ProgressIndicatorBinding(@NonNull ConstraintLayout rootView, @NonNull ProgressBar progress, @NonNull ConstraintLayout progressIndicator) {
        this.rootView = rootView;
        this.progressBar = progress;
        this.progressIndicator = progressIndicator;
    }

    @NonNull
    public ConstraintLayout getRootView() {
        return this.rootView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return this.rootView;
    }

    @NonNull
    public static ProgressIndicatorBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, (ViewGroup)null, false);
    }

    @NonNull
    public static ProgressIndicatorBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed with attach set to false so it only supplies layout parameters.
        // Attaching is then done by hand, which requires parent to be non-null when attachToParent
        // is true.
        View root = inflater.inflate(R.layout.progress_indicator, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }

        return bind(root);
    }

    @NonNull
    public static ProgressIndicatorBinding bind(@NonNull View rootView) {
        int id = 16908301;
        ProgressBar progress = (ProgressBar)ViewBindings.findChildViewById(rootView, id);
        if (progress == null) {
            String missingId = rootView.getResources().getResourceName(id);
            // Fails at once with the resource name of the missing id, so the error shows which
            // view the layout lacks.
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        } else {
            // The root itself is the progressIndicator view. The cast throws ClassCastException if
            // the root is not a ConstraintLayout.
            ConstraintLayout progressIndicator = (ConstraintLayout)rootView;
            return new ProgressIndicatorBinding((ConstraintLayout)rootView, progress, progressIndicator);
        }
    }
}
