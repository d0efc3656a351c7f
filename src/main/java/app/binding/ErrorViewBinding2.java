/*
 * Holds direct references to a ConstraintLayout root and three of its children from the
 * login_error_view layout, without any data-binding expressions. Callers get an instance either by
 * inflating the layout or by passing an existing root to bind. bind looks up each child by id and
 * throws a NullPointerException naming the first id it cannot find.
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

import com.minovo.android.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ErrorViewBinding2 implements ViewBinding {

    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final TextView btnGoLogin;

    @NonNull
    public final TextView errorHint;

    @NonNull
    public final ImageView errorIcon;

    public ErrorViewBinding2(@NonNull ConstraintLayout rootView,
            @NonNull TextView btnGoMinovoLogin, @NonNull TextView errorHint,
            @NonNull ImageView errorIcon) {
        this.rootView = rootView;
        this.btnGoLogin = btnGoMinovoLogin;
        this.errorHint = errorHint;
        this.errorIcon = errorIcon;
    }

    @NonNull
    public ConstraintLayout getRootView() {
        return rootView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static ErrorViewBinding2 inflate(@NonNull LayoutInflater inflater) {
        return inflateWithParent(inflater,null, false);
    }

    @NonNull
    public static ErrorViewBinding2 inflateWithParent(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Always inflates with attach set to false and adds the view by hand, because inflating
        // with attach true would return the parent rather than the new root that bind needs.
        // Passing attachToParent true with a null parent throws NullPointerException.
        View root = inflater.inflate(R.layout.login_error_view, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ErrorViewBinding2 bind(@NonNull View rootView) {
        int id;
        missingId: {
            // Each lookup assigns id before it searches, so when the labeled block is left early,
            // id still names the view that was missing.
            id = R.id.btn_go_login;
            TextView btnGoLogin = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (btnGoLogin == null) {
                break missingId;
            }

            id = R.id.error_hint;
            TextView errorHint = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (errorHint == null) {
                break missingId;
            }

            id = R.id.error_icon;
            ImageView errorIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (errorIcon == null) {
                break missingId;
            }

            // The cast of the root throws ClassCastException if the given view is not a
            // ConstraintLayout.
            return new ErrorViewBinding2((ConstraintLayout) rootView, btnGoLogin, errorHint,
                    errorIcon);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
