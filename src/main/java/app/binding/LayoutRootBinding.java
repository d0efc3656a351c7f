/*
 * View binding for the layout_root layout that holds only its LinearLayout root; inflate builds
 * the view, and bind wraps it without looking up any children.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

public final class LayoutRootBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    public LayoutRootBinding(@NonNull LinearLayout rootView) {
        this.rootView = rootView;
    }

    @NonNull
    public static LayoutRootBinding bind(@NonNull View rootView) {
        // The explicit check raises a NullPointerException naming rootView; a non-null view that
        // is not a LinearLayout fails at the cast with ClassCastException instead.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        } else {
            return new LayoutRootBinding((LinearLayout)rootView);
        }
    }

    @NonNull
    public static LayoutRootBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, (ViewGroup)null, false);
    }

    @NonNull
    public static LayoutRootBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attach false and then adding the view by hand keeps the parent's layout
        // params; attachToParent true with a null parent throws at addView.
        View root = inflater.inflate(com.minovo.android.R.layout.layout_root, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }

        return bind(root);
    }

    @NonNull
    public LinearLayout getRootLayout() {
        return this.rootView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return this.rootView;
    }
}
