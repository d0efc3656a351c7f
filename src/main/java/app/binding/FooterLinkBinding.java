/*
 * Keeps typed references to the views of the footer link layout so callers can reach them without
 * repeated lookups. inflate builds the layout without attaching it, adds it to the parent if
 * asked, and passes it to bind. bind checks that both required children exist before it builds the
 * holder; otherwise it throws and names the first ID it could not find. The root LinearLayout is
 * stored twice, as root and as footerItem, so both fields point at the same view.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.minovo.android.R;

public final class FooterLinkBinding implements ViewBinding {
    @androidx.annotation.NonNull
    public final LinearLayout root;

    @androidx.annotation.NonNull
    public final LinearLayout footerItem;

    @androidx.annotation.NonNull
    public final TextView linkText;

    @androidx.annotation.NonNull
    public final View linkDivider;

    public FooterLinkBinding(@androidx.annotation.NonNull LinearLayout root, @androidx.annotation.NonNull LinearLayout footerItem, @androidx.annotation.NonNull TextView linkText, @androidx.annotation.NonNull View linkDivider) {
        this.root = root;
        this.footerItem = footerItem;
        this.linkText = linkText;
        this.linkDivider = linkDivider;
    }

    @Override
    @androidx.annotation.NonNull
    public View getRoot() {
        return root;
    }

    @androidx.annotation.NonNull
    public static FooterLinkBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
        // Passes a null parent and false, so the view is created with no parent layout params and
        // is never attached.
        return inflate(inflater, null, false);
    }

    @androidx.annotation.NonNull
    public static FooterLinkBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater, @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates with false even when a parent is given, so the parent only supplies layout
        // params; attaching happens through addView below, which needs a non-null parent whenever
        // attachToParent is true.
        View root = inflater.inflate(R.layout.layout_footer_footer_link, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @androidx.annotation.NonNull
    public static FooterLinkBinding bind(@androidx.annotation.NonNull View rootView) {
        int id;
        // Each lookup stores its ID in id before it searches, so a break leaves id naming the view
        // that was not found; for example, a layout without link_divider reaches the throw with id
        // equal to R.id.link_divider.
        missingId: {
            // The root doubles as footerItem, and this cast throws ClassCastException if the root
            // is not a LinearLayout.
            LinearLayout footerItem = (LinearLayout) rootView;
            id = R.id.link_text;
            TextView linkText = ViewBindings.findChildViewById(rootView, id);
            if (linkText == null) {
                break missingId;
            }

            id = R.id.link_divider;
            View linkDivider = ViewBindings.findChildViewById(rootView, id);
            if (linkDivider == null) {
                break missingId;
            }

            return new FooterLinkBinding((LinearLayout) rootView, footerItem, linkText, linkDivider);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @androidx.annotation.NonNull
    public LinearLayout getRootLayout() {
        return root;
    }
}
