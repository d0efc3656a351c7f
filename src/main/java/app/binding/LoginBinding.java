/*
 * Exposes a root and its child ImageView and two TextViews as final fields. The inflate overloads
 * build the view tree detached and attach it to the given parent only if asked. They then pass
 * child lookup to bind, which throws a NullPointerException naming the first absent ID. Once
 * built, the instance holds only these references.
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

/**
 * View binding for R.layout.d0, with a ConstraintLayout root and three required children.
 */
public final class LoginBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;
    @NonNull
    public final ImageView ivUserloginClose;
    @NonNull
    public final TextView tvAcount1;
    @NonNull
    public final TextView tvGoUseractionActivity;

    public LoginBinding(@NonNull ConstraintLayout rootView,
            @NonNull ImageView ivUserloginClose,
            @NonNull TextView tvAcount1,
            @NonNull TextView tvGoUseractionActivity) {
        this.rootView = rootView;
        this.ivUserloginClose = ivUserloginClose;
        this.tvAcount1 = tvAcount1;
        this.tvGoUseractionActivity = tvGoUseractionActivity;
    }

    @Override
    @NonNull
    public View getRoot() {
        return this.rootView;
    }

    /**
     * Returns the same object as getRoot without widening it to View.
     */
    @NonNull
    public ConstraintLayout getRootLayout() {
        return this.rootView;
    }

    @NonNull
    public static LoginBinding inflate(@NonNull LayoutInflater inflater) {
        // Detached inflation: there is no parent and nothing is attached.
        return inflate(inflater, (ViewGroup)null, false);
    }

    @NonNull
    public static LoginBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // With attachToRoot false, inflate returns the layout root itself. Attaching separately
        // keeps the return value as that root, and it needs a non-null parent when attachToParent
        // is true.
        View root = inflater.inflate(R.layout.d0, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }

        return bind(root);
    }

    @NonNull
    public static LoginBinding bind(@NonNull View rootView) {
        int id;
        // Children are resolved in the order ivUserloginClose, tvAcount1, tvGoUseractionActivity;
        // a missing one aborts binding before the later ones are looked up.
        ImageView ivUserloginClose = ViewBindings.findChildViewById(rootView, R.id.ma);
        if (ivUserloginClose == null) {
            id = R.id.ma;
            String missingId = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }

        TextView tvAcount1 = ViewBindings.findChildViewById(rootView, R.id.vn);
        if (tvAcount1 == null) {
            id = R.id.vn;
            String missingId = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }

        TextView tvGoUseractionActivity = ViewBindings.findChildViewById(rootView, R.id.gp);
        if (tvGoUseractionActivity == null) {
            id = R.id.gp;
            String missingId = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }

        // The cast fails with ClassCastException if the bound root is not a ConstraintLayout.
        return new LoginBinding((ConstraintLayout)rootView, ivUserloginClose, tvAcount1, tvGoUseractionActivity);
    }
}
