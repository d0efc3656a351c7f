/*
 * Wraps a tag_title layout whose root LinearLayout holds a title TextView, using plain view
 * binding. bind requires only the text child, and the root view fills both rootView and
 * tagTitleLayout.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.minovo.android.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class TagTitleBinding implements ViewBinding {

    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final LinearLayout tagTitleLayout;

    @NonNull
    public final TextView tagTitleText;

    public TagTitleBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout llTagTitle, @NonNull TextView tvTagTitle) {
        this.rootView = rootView;
        this.tagTitleLayout = llTagTitle;
        this.tagTitleText = tvTagTitle;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static TagTitleBinding bind(@NonNull View view) {
        // The passed view must be a LinearLayout. It is stored twice, as rootView and as
        // tagTitleLayout, so both fields refer to the same object.
        LinearLayout linearLayout = (LinearLayout) view;
        TextView textView = (TextView) ViewBindings.findChildViewById(view, R.id.tv_tag_title);
        if (textView != null) {
            return new TagTitleBinding(linearLayout, linearLayout, textView);
        }
        // Thrown when tv_tag_title is absent; the message includes that id's resource name.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(R.id.tv_tag_title)));
    }

    @NonNull
    public static TagTitleBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static TagTitleBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        // viewGroup only supplies layout params here. Attaching is done by hand below, which needs
        // a non-null viewGroup whenever attachToParent is true.
        View inflate = layoutInflater.inflate(R.layout.tag_title, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }
}
