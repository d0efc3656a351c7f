/*
 * View binding for a layout whose only captured view is its LinearLayout root; inflate loads the
 * layout resource, and bind wraps its root, so getRoot returns exactly the inflated view.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.minovo.android.R;

import androidx.viewbinding.ViewBinding;

public final class ItemRootBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    public ItemRootBinding(@NonNull LinearLayout rootView) {
        this.rootView = rootView;
    }

    @NonNull
    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemRootBinding bind(@NonNull View rootView) {
        // Fails fast with the parameter name; a null would otherwise pass the cast and be stored.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // Throws ClassCastException if the view is not a LinearLayout.
        return new ItemRootBinding((LinearLayout) rootView);
    }

    @NonNull
    public static ItemRootBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemRootBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Always inflates with attach set to false, so the returned view is the layout root rather
        // than the parent. Attaching is done by hand below, and parent must be non-null when
        // attachToParent is true.
        View root = inflater.inflate(R.layout.shopftc_list_root_v3, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
