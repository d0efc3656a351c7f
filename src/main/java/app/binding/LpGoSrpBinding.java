/*
 * View binding for the lp_go_srp layout. It resolves a divider view and two TextViews under a
 * ConstraintLayout root and keeps them in final fields. inflate always finishes by calling bind.
 * bind fails with a NullPointerException that names the first id it cannot find.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.minovo.android.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class LpGoSrpBinding implements ViewBinding {
    @NonNull
    public final View line;
    @NonNull
    public final ConstraintLayout rootView;
    @NonNull
    public final TextView tvLpGoSrp;
    @NonNull
    public final TextView tvLpGoSrpGo;

    public LpGoSrpBinding(@NonNull ConstraintLayout rootView, @NonNull View line, @NonNull TextView tvLpGoSrp, @NonNull TextView tvLpGoSrpGo) {
        this.rootView = rootView;
        this.line = line;
        this.tvLpGoSrp = tvLpGoSrp;
        this.tvLpGoSrpGo = tvLpGoSrpGo;
    }

    @NonNull
    public ConstraintLayout getRootLayout() {
        return this.rootView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return this.rootView;
    }

    @NonNull
    public static LpGoSrpBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LpGoSrpBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attach false still takes layout params from parent; addView runs only on
        // request.
        View root = inflater.inflate(R.layout.lp_go_srp, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LpGoSrpBinding bind(@NonNull View rootView) {
        // Checks line, then tv_lp_go_srp, then tv_lp_go_srp_go; id is updated at each step so the
        // exception reports the first lookup that returned null.
        int id = R.id.line;
        View line = ViewBindings.findChildViewById(rootView, id);
        if (line != null) {
            int id2 = R.id.tv_lp_go_srp;
            TextView tvLpGoSrp = (TextView) ViewBindings.findChildViewById(rootView, id2);
            if (tvLpGoSrp != null) {
                int id3 = R.id.tv_lp_go_srp_go;
                TextView tvLpGoSrpGo = (TextView) ViewBindings.findChildViewById(rootView, id3);
                if (tvLpGoSrpGo != null) {
                    // A root that is not a ConstraintLayout fails this cast.
                    return new LpGoSrpBinding((ConstraintLayout) rootView, line, tvLpGoSrp, tvLpGoSrpGo);
                }
                id = id3;
            } else {
                id = id2;
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
