/*
 * Keeps typed references to the other_spec_tag layout's ConstraintLayout root, its inner
 * LinearLayout and its TextView. inflate creates the view without attaching it, adds it to the
 * parent if the flag asks, and then calls bind. bind looks up both children by ID and builds the
 * holder only when both are present. When a child is missing, bind throws a NullPointerException
 * whose message carries that child's resource name.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.minovo.android.R;

public final class OtherSpecTagBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final LinearLayout otherSpecTagLayout;

    @NonNull
    public final TextView otherSpecTagText;

    public OtherSpecTagBinding(@NonNull ConstraintLayout root, @NonNull LinearLayout otherSpecTagLayout, @NonNull TextView otherSpecTagText) {
        this.root = root;
        this.otherSpecTagLayout = otherSpecTagLayout;
        this.otherSpecTagText = otherSpecTagText;
    }

    @Override
    @NonNull
    public View getRoot() {
        return root;
    }

    @NonNull
    public static OtherSpecTagBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static OtherSpecTagBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed only for layout params; the attach flag is applied afterwards with
        // addView, which needs a non-null parent when the flag is true.
        View root = inflater.inflate(R.layout.other_spec_tag, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static OtherSpecTagBinding bind(@NonNull View rootView) {
        int id;
        // id is updated before each lookup, so on a break it holds the ID of the first missing
        // child; the LinearLayout is checked before the text.
        missingId: {
            id = R.id.other_spec_tag_layout;
            LinearLayout otherSpecTagLayout = ViewBindings.findChildViewById(rootView, id);
            if (otherSpecTagLayout == null) {
                break missingId;
            }

            id = R.id.other_spec_tag_text;
            TextView otherSpecTagText = ViewBindings.findChildViewById(rootView, id);
            if (otherSpecTagText == null) {
                break missingId;
            }

            // The root is cast only after both children are found; a root of another type throws
            // ClassCastException here.
            return new OtherSpecTagBinding((ConstraintLayout) rootView, otherSpecTagLayout, otherSpecTagText);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public ConstraintLayout getRootLayout() {
        return root;
    }
}
