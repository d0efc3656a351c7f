/*
 * Looks up the error hint layout's three child views by id once and exposes them as final fields,
 * with the root typed as ConstraintLayout. Both inflate overloads end in bind, so every instance
 * comes from the same lookup, and creation throws if any of the three views is absent.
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

/**
 * Plain view binding for R.layout.error_hint, with no dirty flags or rebind cycle.
 */
public final class ErrorHintBinding implements androidx.viewbinding.ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;
    @NonNull
    public final TextView shopCheckBtn;
    @NonNull
    public final ImageView errorIcon;
    @NonNull
    public final TextView errorHint;

    /**
     * Receives views already found by bind and does no lookup or null check of its own.
     */
    public ErrorHintBinding(@NonNull ConstraintLayout rootView, @NonNull TextView errorHint, @NonNull ImageView errorIcon, @NonNull TextView shopCheckBtn) {
        this.rootView = rootView;
        this.errorHint = errorHint;
        this.errorIcon = errorIcon;
        this.shopCheckBtn = shopCheckBtn;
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
    public static ErrorHintBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static ErrorHintBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        View inflate = layoutInflater.inflate(R.layout.error_hint, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    @NonNull
    public static ErrorHintBinding bind(@NonNull View view) {
        String str;
        // Holds the id of the view being looked up, so a missing one can be reported
        int i = R.id.errorHint;
        TextView textView = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(view, i);
        if (textView != null) {
            i = R.id.errorIcon;
            ImageView imageView = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(view, i);
            if (imageView != null) {
                i = R.id.shopCheckBtn;
                TextView textView2 = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(view, i);
                if (textView2 != null) {
                    return new ErrorHintBinding((ConstraintLayout) view, textView, imageView, textView2);
                }
            }
        }
        str = "Missing required view with ID: ";
        // getResourceName turns the numeric id into a readable resource name for the message.
        throw new NullPointerException(str.concat(view.getResources().getResourceName(i)));
    }
}
