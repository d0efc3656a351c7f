/*
 * View binding for layout_linear, whose root is a single LinearLayout with no child views bound.
 * inflate inflates the layout, optionally adds it to the parent, then hands the view to bind,
 * which wraps it.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBinding;

import com.minovo.android.R;

public final class LinearLayoutBinding3 implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    public LinearLayoutBinding3(@NonNull LinearLayout rootView) {
        this.rootView = rootView;
    }

    @NonNull
    public static LinearLayoutBinding3 bind(@NonNull View rootView) {
        // The explicit check keeps a named NullPointerException even though the parameter is
        // marked @NonNull.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // Throws ClassCastException if the view is not a LinearLayout.
        return new LinearLayoutBinding3((LinearLayout) rootView);
    }

    @NonNull
    public static LinearLayoutBinding3 inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LinearLayoutBinding3 inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates without attaching, then adds the view itself; parent must be non-null when
        // attachToParent is true.
        View root = inflater.inflate(R.layout.layout_linear, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public LinearLayout getRootLayout() {
        // Same object as getRoot, typed as LinearLayout.
        return rootView;
    }

    @NonNull
    @Override
    public View getRoot() {
        return rootView;
    }
}
