/*
 * Wraps the pick_filter layout in a view binding that exposes its root ConstraintLayout, a
 * LinearLayoutCompat and a divider view. inflate builds the view tree and hands it to bind. bind
 * looks up each required child and throws if one is absent, so every returned instance holds
 * non-null views.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.minovo.android.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class PickFilterBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;
    @NonNull
    public final LinearLayoutCompat filterLayout;
    @NonNull
    public final View divider;

    public PickFilterBinding(@NonNull ConstraintLayout rootView, @NonNull LinearLayoutCompat linearLayoutCompat2, @NonNull View view2) {
        this.rootView = rootView;
        this.filterLayout = linearLayoutCompat2;
        this.divider = view2;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static PickFilterBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, (ViewGroup) null, false);
    }

    @NonNull
    public static PickFilterBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater never attaches the view itself, so the parent only supplies layout
        // parameters. The addView call below does the attaching, and passing attachToParent true
        // with a null parent throws a NullPointerException.
        View view = inflater.inflate(R.layout.pick_filter, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }

        return bind(view);
    }

    @NonNull
    public static PickFilterBinding bind(@NonNull View rootView) {
        // id is updated before each lookup, so the exception names the child that is missing. For
        // example, if linearLayoutCompat2 is found but view2 is not, the message reports view2.
        // The root must be a ConstraintLayout, or the cast throws ClassCastException.
        int id = R.id.linearLayoutCompat2;
        LinearLayoutCompat linearLayoutCompat2 = (LinearLayoutCompat) ViewBindings.findChildViewById(rootView, id);
        if (linearLayoutCompat2 != null) {
            id = R.id.view2;
            View view2 = ViewBindings.findChildViewById(rootView, id);
            if (view2 != null) {
                return new PickFilterBinding((ConstraintLayout) rootView, linearLayoutCompat2, view2);
            }
        }

        String resourceName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
