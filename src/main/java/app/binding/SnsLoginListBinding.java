/*
 * Keeps typed references to the layout_sns_login_list layout: a LinearLayout root and the
 * LinearLayout inside it that holds the login entries. inflate creates the view unattached, adds
 * it to the parent on request, and then calls bind. bind requires the single child and throws a
 * NullPointerException naming its resource when the child is absent.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.minovo.android.R;

public final class SnsLoginListBinding implements ViewBinding {
    @androidx.annotation.NonNull
    public final LinearLayout root;

    @androidx.annotation.NonNull
    public final LinearLayout snsLoginList;

    public SnsLoginListBinding(@androidx.annotation.NonNull LinearLayout root, @androidx.annotation.NonNull LinearLayout snsLoginList) {
        this.root = root;
        this.snsLoginList = snsLoginList;
    }

    @Override
    @androidx.annotation.NonNull
    public View getRoot() {
        return root;
    }

    @androidx.annotation.NonNull
    public static SnsLoginListBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @androidx.annotation.NonNull
    public static SnsLoginListBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater, @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only provides layout params; the view is attached through addView afterwards,
        // so a true flag needs a non-null parent.
        View root = inflater.inflate(R.layout.layout_sns_login_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @androidx.annotation.NonNull
    public static SnsLoginListBinding bind(@androidx.annotation.NonNull View rootView) {
        // Only one child is required, so a plain check replaces the labelled-block pattern; on
        // failure the message ends with the resource name that getResourceName returns, such as
        // the package-qualified id/sns_login_list.
        int id = R.id.sns_login_list;
        LinearLayout snsLoginList = ViewBindings.findChildViewById(rootView, id);
        if (snsLoginList == null) {
            String resourceName = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        } else {
            // The root is cast to LinearLayout only after the child is found; any other root type
            // throws ClassCastException.
            return new SnsLoginListBinding((LinearLayout) rootView, snsLoginList);
        }
    }

    @androidx.annotation.NonNull
    public LinearLayout getRootLayout() {
        return root;
    }

}
