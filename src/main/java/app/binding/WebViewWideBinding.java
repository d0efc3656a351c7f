/*
 * View binding for the webview_wide layout, whose root is a LinearLayout holding a FrameLayout, a
 * ProgressBar and a WebViewManager. inflate creates the view tree and hands it to bind. bind looks
 * up each child by ID and builds the binding only when all three are found. If a lookup fails,
 * bind throws with the resource name of the first missing ID.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.minovo.android.R;
import com.minovo.android.util.network.WebViewManager;

public final class WebViewWideBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;
    @NonNull
    public final FrameLayout frameWebviewPopup;
    @NonNull
    public final ProgressBar pbWide;
    @NonNull
    public final WebViewManager wvWide;

    public WebViewWideBinding(@NonNull LinearLayout rootView, @NonNull FrameLayout frameWebviewPopup, @NonNull ProgressBar pbWide, @NonNull WebViewManager wvWide) {
        this.rootView = rootView;
        this.frameWebviewPopup = frameWebviewPopup;
        this.pbWide = pbWide;
        this.wvWide = wvWide;
    }

    @NonNull
    public LinearLayout getRootView() {
        return this.rootView;
    }

    @NonNull
    public static WebViewWideBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static WebViewWideBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates with attachToRoot false so the returned view is the layout's own root rather
        // than parent; attaching is done by addView below.
        View root = inflater.inflate(R.layout.webview_wide, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }

        return bind(root);
    }

    @NonNull
    public static WebViewWideBinding bind(@NonNull View rootView) {
        // id is updated before each lookup, so after a failure it names the view that was not
        // found.
        int id = R.id.frame_webview_popup;
        FrameLayout frameWebviewPopup = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
        if (frameWebviewPopup != null) {
            id = R.id.pb_wide;
            ProgressBar pbWide = (ProgressBar) ViewBindings.findChildViewById(rootView, id);
            if (pbWide != null) {
                id = R.id.wv_wide;
                WebViewManager wvWide = (WebViewManager) ViewBindings.findChildViewById(rootView, id);
                if (wvWide != null) {
                    // The cast requires the root of webview_wide to be a LinearLayout, as the
                    // rootView field type demands.
                    return new WebViewWideBinding((LinearLayout) rootView, frameWebviewPopup, pbWide, wvWide);
                }
            }
        }

        // Example: if pb_wide is absent, id still holds R.id.pb_wide, and its resource name goes
        // into the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @Override
    @NonNull
    public View getRoot() {
        // Same view as getRootView, typed as View for the ViewBinding interface.
        return this.rootView;
    }
}
