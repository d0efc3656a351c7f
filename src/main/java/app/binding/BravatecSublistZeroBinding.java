/*
 * Wraps an inflated bravatec_sublist_zero tree so callers reach its root and title TextView
 * without repeated findViewById calls. Both inflate overloads end in bind, which does the lookup
 * and fails fast if the title is absent.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.minovo.android.R;

/**
 * View binding for bravatec_sublist_zero: a RelativeLayout root with one required title view.
 */
public final class BravatecSublistZeroBinding implements ViewBinding {
    @NonNull
    public final RelativeLayout rootView;

    @NonNull
    public final TextView bravatecSublistZeroTitle;

    public BravatecSublistZeroBinding(@NonNull RelativeLayout rootView,
            @NonNull TextView bravatecSublistZeroTitle) {
        this.rootView = rootView;
        this.bravatecSublistZeroTitle = bravatecSublistZeroTitle;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    /**
     * Same object as getRoot, typed as RelativeLayout so callers need no cast.
     */
    @NonNull
    public RelativeLayout getRootLayout() {
        return rootView;
    }

    @NonNull
    public static BravatecSublistZeroBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static BravatecSublistZeroBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attach false returns the new layout root rather than the parent, so bind
        // receives the right view. Attaching is then done by hand, which needs a non-null parent
        // when attachToParent is true.
        View root = inflater.inflate(R.layout.bravatec_sublist_zero, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static BravatecSublistZeroBinding bind(@NonNull View rootView) {
        // id holds the view id last looked up; it names the view that was missing.
        int id;
        missingId: {
            id = R.id.bravatec_sublist_zero_title;
            TextView bravatecSublistZeroTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (bravatecSublistZeroTitle == null) {
                break missingId;
            }

            // The cast throws ClassCastException if rootView is not a RelativeLayout.
            return new BravatecSublistZeroBinding((RelativeLayout) rootView,
                    bravatecSublistZeroTitle);
        }
        // getResourceName gives the full name in package:id/entry form; for example, the name ends
        // in id/bravatec_sublist_zero_title when the title is missing.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
