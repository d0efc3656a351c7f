/*
 * Wraps the bravatec_text layout, whose LinearLayout root must contain one TextView. Both inflate
 * overloads inflate without attaching, add the root to the parent only on request, and then call
 * bind. bind looks up the TextView by id; if it is missing, bind throws a NullPointerException
 * that names the missing resource.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.minovo.android.R;

/**
 * Holder for bravatec_text: a LinearLayout root with one required TextView.
 */
public final class BravatecTextBinding implements androidx.viewbinding.ViewBinding {

    /**
     * Stores both references without checking them, so callers who skip bind must pass the root
     * and its matching child themselves.
     */
    public BravatecTextBinding(@NonNull LinearLayout rootView, @NonNull TextView bravatecText) {
        this.rootView = rootView;
        this.bravatecText = bravatecText;
    }

    @NonNull
    public final TextView bravatecText;
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public LinearLayout getRootView() {
        return rootView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static BravatecTextBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static BravatecTextBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                                 boolean attachToParent) {
        // Inflating with attach false still lets the parent supply layout params, and attaching is
        // done by addView. The parent must be non-null whenever attachToParent is true.
        View root = inflater.inflate(R.layout.bravatec_text, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static BravatecTextBinding bind(@NonNull View view) {
        int id;
        // The labelled block lets each failed lookup break out to the throw below, with id still
        // holding the id that was not found.
        missingId: {
            id = R.id.tv_bravatec_catemap_text;
              TextView bravatecText = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(view, id);
            if (bravatecText == null) {
                break missingId;
            }

            // The root is cast to LinearLayout, so a root of another type throws
            // ClassCastException.
            return new BravatecTextBinding((LinearLayout) view, bravatecText);
        }
        // getResourceName turns the numeric id into its resource name, which makes the error
        // message readable.
        String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
