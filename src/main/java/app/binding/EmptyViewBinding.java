/*
 * A plain view binding for the empty_view layout: it finds four child views by ID under a
 * LinearLayout root and keeps them in final fields. Both inflate overloads end in bind, which
 * checks each required view in turn and throws on the first one that is absent. It does not extend
 * ViewDataBinding, and it holds no bindable state.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.minovo.android.R;

public final class EmptyViewBinding implements ViewBinding {

    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final ImageView ivEmptyMessage;

    @NonNull
    public final TextView textMessage;

    @NonNull
    public final TextView textMessageSub;

    @NonNull
    public final TextView tvGoActivityFromEmptyview;

    public EmptyViewBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivEmptyMessage,
            @NonNull TextView textMessage, @NonNull TextView textMessageSub,
            @NonNull TextView tvGoActivityFromEmptyview) {
        this.rootView = rootView;
        this.ivEmptyMessage = ivEmptyMessage;
        this.textMessage = textMessage;
        this.textMessageSub = textMessageSub;
        this.tvGoActivityFromEmptyview = tvGoActivityFromEmptyview;
    }

    /**
     * Returns the root typed as LinearLayout, so callers can add it to a parent without a cast.
     */
    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static EmptyViewBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and without attaching.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static EmptyViewBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Always inflates unattached and adds the view by hand afterwards, so root stays the
        // inflated LinearLayout that bind expects. With attachToParent true and a null parent,
        // addView throws a NullPointerException.
        View root = inflater.inflate(R.layout.empty_view, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static EmptyViewBinding bind(@NonNull View rootView) {
        // Keeps the ID currently being checked, so that after a break out of the labelled block
        // the error names the view that was missing.
        int id;
        missingId: {
            id = R.id.iv_empty_message;
            ImageView ivEmptyMessage = ViewBindings.findChildViewById(rootView, id);
            if (ivEmptyMessage == null) {
                break missingId;
            }

            id = R.id.text_message;
            TextView textMessage = ViewBindings.findChildViewById(rootView, id);
            if (textMessage == null) {
                break missingId;
            }

            id = R.id.text_message_sub;
            TextView textMessageSub = ViewBindings.findChildViewById(rootView, id);
            if (textMessageSub == null) {
                break missingId;
            }

            id = R.id.tv_go_activity_from_emptyview;
            TextView tvGoActivityFromEmptyview = ViewBindings.findChildViewById(rootView, id);
            if (tvGoActivityFromEmptyview == null) {
                break missingId;
            }

            // The cast assumes the layout's root is a LinearLayout, and any other root type throws
            // a ClassCastException.
            return new EmptyViewBinding((LinearLayout) rootView, ivEmptyMessage, textMessage,
                    textMessageSub, tvGoActivityFromEmptyview);
        }
        // getResourceName turns the numeric ID into its full resource name for the message. For
        // example, a missing text_message produces a name ending in id/text_message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
