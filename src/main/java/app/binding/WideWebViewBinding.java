/*
 * Holds typed references to the wide_web_view layout. Its FrameLayout root contains a popup frame,
 * a nested toolbar binding and a WebViewManager. inflate creates the tree detached, attaches it on
 * request and calls bind. bind finds the three children by id and throws at the first one missing.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.minovo.android.R;
import com.minovo.android.util.network.WebViewManager;

public final class WideWebViewBinding implements ViewBinding {

    @NonNull
    public final FrameLayout rootLayout;

    @NonNull
    public final FrameLayout frameWebviewPopup;

    /**
     * Stored as a ToolbarBinding built from the child with id topHeader, so the toolbar's views
     * are reached through this object.
     */
    @NonNull
    public final ToolbarBinding topHeader;

    @NonNull
    public final WebViewManager wvWide;

    public WideWebViewBinding(@NonNull FrameLayout rootView,
                              @NonNull FrameLayout frameWebviewPopup, @NonNull ToolbarBinding topHeader,
                              @NonNull WebViewManager wvWide) {
        this.rootLayout = rootView;
        this.frameWebviewPopup = frameWebviewPopup;
        this.topHeader = topHeader;
        this.wvWide = wvWide;
    }

    @NonNull
    public FrameLayout getRootLayout() {
        return rootLayout;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootLayout;
    }

    @NonNull
    public static WideWebViewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static WideWebViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflation never attaches; attaching happens below only when asked, and then requires a
        // non-null parent.
        View root = inflater.inflate(R.layout.wide_web_view, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static WideWebViewBinding bind(@NonNull View rootView) {
        int id;
        // leaving this block early means a required view is missing
        missingId:
        {
            id = R.id.frameWebviewPopup;
            FrameLayout frameWebviewPopup = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
            if (frameWebviewPopup == null) {
                break missingId;
            }

            id = R.id.topHeader;
            // Kept as a plain View, since only the ToolbarBinding made from it is stored.
            View topHeader = ViewBindings.findChildViewById(rootView, id);
            if (topHeader == null) {
                break missingId;
            }
            // This binding is created before wvWide is looked up, so it is thrown away if that
            // lookup fails.
            ToolbarBinding binding_topHeader = ToolbarBinding.bind(topHeader);

            id = R.id.wvWide;
            WebViewManager wvWide = (WebViewManager) ViewBindings.findChildViewById(rootView, id);
            if (wvWide == null) {
                break missingId;
            }

            // The root must be a FrameLayout, or this cast throws ClassCastException.
            return new WideWebViewBinding((FrameLayout) rootView, frameWebviewPopup, binding_topHeader, wvWide);
        }
        String missingId = rootView.getResources().getResourceName(id);
        // Reports only the first missing view, since bind stops at the first failed lookup.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
