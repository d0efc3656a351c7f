/*
 * Wraps the rocket_title layout in a view binding with a LinearLayout root, an image view and a
 * title text view. inflate builds the tree and calls bind, which requires both children and throws
 * if either one is absent.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.minovo.android.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class RocketTitleBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;
    @NonNull
    public final ImageView rocketView;
    @NonNull
    public final TextView titleView;

    public RocketTitleBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivRocket, @NonNull TextView tvShoppingmallTitle) {
        this.rootView = rootView;
        this.rocketView = ivRocket;
        this.titleView = tvShoppingmallTitle;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static RocketTitleBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, (ViewGroup) null, false);
    }

    @NonNull
    public static RocketTitleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater never attaches the view directly. addView attaches it when asked, and
        // asking with a null parent throws a NullPointerException.
        View view = inflater.inflate(R.layout.rocket_title, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }

        return bind(view);
    }

    @NonNull
    public static RocketTitleBinding bind(@NonNull View rootView) {
        // iv_rocket is checked first, then tv_shoppingmall_title. id tracks the one being checked,
        // so if iv_rocket is present but the title is not, the exception names
        // tv_shoppingmall_title.
        int id = R.id.iv_rocket;
        ImageView ivRocket = (ImageView) ViewBindings.findChildViewById(rootView, id);
        if (ivRocket != null) {
            id = R.id.tv_shoppingmall_title;
            TextView tvShoppingmallTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvShoppingmallTitle != null) {
                // The root is cast to LinearLayout, so binding a view of any other type throws
                // ClassCastException.
                return new RocketTitleBinding((LinearLayout) rootView, ivRocket, tvShoppingmallTitle);
            }
        }

        String resourceName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
