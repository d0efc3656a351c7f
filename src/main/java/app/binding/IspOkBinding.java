/*
 * Gives typed access to the root LinearLayout of the isp_ok layout and to the single button inside
 * it. inflate builds the view tree and passes it to bind, which throws if the button is absent.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.minovo.android.R;

public final class IspOkBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final Button ispOkButton;

    public IspOkBinding(@NonNull LinearLayout rootView, @NonNull Button ispOkButton) {
        this.rootView = rootView;
        this.ispOkButton = ispOkButton;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public LinearLayout getRootView() {
        return rootView;
    }

    @NonNull
    public static IspOkBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates detached and without parent layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static IspOkBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Layout params come from parent even when not attaching; attachToParent true with a null
        // parent fails at addView.
        View root = inflater.inflate(R.layout.isp_ok, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static IspOkBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // With only one lookup, a failure always reports this id.
            id = R.id.btn_isp_ok;
            Button ispOkButton = ViewBindings.findChildViewById(rootView, id);
            if (ispOkButton == null) {
                break missingId;
            }

            // Throws ClassCastException if the layout root is not a LinearLayout.
            return new IspOkBinding((LinearLayout) rootView, ispOkButton);
        }
        String missingId = rootView.getResources().getResourceName(id);
        // The message carries the full resource name of the button's id.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
