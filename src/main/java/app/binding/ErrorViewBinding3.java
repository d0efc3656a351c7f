/*
 * Holds direct references to the three children of the error_view layout under a ConstraintLayout
 * root, through view binding, so nothing is observed or rebound. Both inflate forms funnel into
 * bind, which looks up every child before it builds the instance.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.minovo.android.R;

public final class ErrorViewBinding3 implements ViewBinding {

    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final TextView btnRefresh;

    @NonNull
    public final ImageView errorIcon;

    @NonNull
    public final TextView title;

    public ErrorViewBinding3(@NonNull ConstraintLayout rootView, @NonNull TextView btnRefresh, @NonNull ImageView errorIcon, @NonNull TextView title) {
        this.rootView = rootView;
        this.btnRefresh = btnRefresh;
        this.errorIcon = errorIcon;
        this.title = title;
    }

    @NonNull
    public static ErrorViewBinding3 bind(@NonNull View rootView) {
        // id is reassigned before each lookup, so a failed lookup reaches the throw still holding
        // the ID being searched. For example, with btn_refresh and error_icon found but title
        // absent, the message names title's resource.
        int id = R.id.btn_refresh;
        TextView btnRefresh = (TextView) ViewBindings.findChildViewById(rootView, id);
        if (btnRefresh != null) {
            id = R.id.error_icon;
            ImageView errorIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (errorIcon != null) {
                id = R.id.title;
                TextView title = (TextView) ViewBindings.findChildViewById(rootView, id);
                if (title != null) {
                    // The cast requires the layout root to be a ConstraintLayout; any other root
                    // type throws ClassCastException here.
                    return new ErrorViewBinding3((ConstraintLayout) rootView, btnRefresh, errorIcon, title);
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }

    @NonNull
    public static ErrorViewBinding3 inflate(@NonNull LayoutInflater inflater) {
        return inflateWithRoot(inflater, null, false);
    }

    @NonNull
    public static ErrorViewBinding3 inflateWithRoot(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent with attach false still lets it supply layout params. The view is added
        // to parent by hand only when attachToParent is true.
        View inflate = inflater.inflate(R.layout.error_view, parent, false);
        if (attachToParent) {
            parent.addView(inflate);
        }
        return bind(inflate);
    }

    @NonNull
    public ConstraintLayout getRootView() {
        return this.rootView;
    }

    @Override
    @NonNull
    public View getRoot() {
        // Satisfies ViewBinding by returning the same ConstraintLayout that getRootView returns,
        // typed as a plain View.
        return this.rootView;
    }
}
