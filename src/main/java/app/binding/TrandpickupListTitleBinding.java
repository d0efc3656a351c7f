/*
 * Binds the trandpickup_list_title layout: a LinearLayout root holding two TextViews. inflate
 * creates the tree and hands it to bind, which finds both titles by id in order and throws
 * NullPointerException naming the first one that is missing.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.minovo.android.R;

public final class TrandpickupListTitleBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final TextView trandpickupTitle1;

    @NonNull
    public final TextView trandpickupTitle2;

    public TrandpickupListTitleBinding(@NonNull LinearLayout rootView,
            @NonNull TextView trandpickupTitle1, @NonNull TextView trandpickupTitle2) {
        this.rootView = rootView;
        this.trandpickupTitle1 = trandpickupTitle1;
        this.trandpickupTitle2 = trandpickupTitle2;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    /**
     * Returns rootView typed as LinearLayout, the same object as getRoot.
     */
    @NonNull
    public LinearLayout getRootLayout() {
        return rootView;
    }

    @NonNull
    public static TrandpickupListTitleBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static TrandpickupListTitleBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Attach is false so inflate returns the layout root itself. The addView below needs a
        // non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.trandpickup_list_title, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static TrandpickupListTitleBinding bind(@NonNull View rootView) {
        // id holds the view id last looked up; it names the view that was missing.
        int id;
        // trandpickup_title1 is checked before trandpickup_title2, so when both are absent the
        // error names trandpickup_title1.
        missingId: {
            id = R.id.trandpickup_title1;
            TextView trandpickupTitle1 = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (trandpickupTitle1 == null) {
                break missingId;
            }

            id = R.id.trandpickup_title2;
            TextView trandpickupTitle2 = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (trandpickupTitle2 == null) {
                break missingId;
            }

            // Casting the root to LinearLayout throws ClassCastException if bind is given a view
            // of another type.
            return new TrandpickupListTitleBinding((LinearLayout) rootView, trandpickupTitle1,
                    trandpickupTitle2);
        }
        // getResourceName yields a package:id/entry name; for example, it ends in
        // id/trandpickup_title2 when only the second title is missing.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
