/*
 * Wraps web_popup, a layout whose FrameLayout root must contain a FrameLayout, a ProgressBar, an
 * included toolbar view and a WebView. bind looks these up one after another in a fixed order and
 * stops at the first one missing. It wraps the toolbar view in its own ToolbarBinding, so the
 * holder exposes a nested binding rather than a raw view. The inflate overloads inflate detached,
 * attach on request, then bind.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.minovo.android.R;

public final class WebPopupBinding implements androidx.viewbinding.ViewBinding {

    @NonNull
    public final FrameLayout framePopup;
    @NonNull
    public final ProgressBar progressBar;
    /**
     * A nested binding, so its child views are reached through this object, not directly from the
     * root.
     */
    @NonNull
    public final ToolbarBinding topHeader;
    @NonNull
    public final WebView webView;
    @NonNull
    public final FrameLayout rootView;

    /**
     * The arguments are stored as given; bind is the path that checks they exist.
     */
    public WebPopupBinding(@NonNull FrameLayout rootView, 
                    @NonNull FrameLayout framePopup,
                    @NonNull ProgressBar progressBar,
                    @NonNull ToolbarBinding topHeader,
                    @NonNull WebView webView) {
        this.rootView = rootView;
        this.framePopup = framePopup;
        this.progressBar = progressBar;
        this.topHeader = topHeader;
        this.webView = webView;
    }

    @NonNull
    public FrameLayout getRootView() {
        return rootView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static WebPopupBinding inflate(@NonNull LayoutInflater inflater) {
        // Returns a detached root with no layout params from a parent.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static WebPopupBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                          boolean attachToParent) {
        // Attaching is done with addView after a detached inflate, so the parent must be non-null
        // when attachToParent is true.
        View root = inflater.inflate(R.layout.web_popup, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static WebPopupBinding bind(@NonNull View rootView) {
        int id;
        // Each lookup sets id before searching, so a break reports exactly the first missing view
        // in the order frame, progress bar, header, web view.
        missingId: {
            id = R.id.frame_webview_popup;
              FrameLayout framePopup = (FrameLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (framePopup == null) {
                break missingId;
            }

            id = R.id.pb_wide;
              ProgressBar progressBar = (ProgressBar) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (progressBar == null) {
                break missingId;
            }

            id = R.id.top_header;
              // Looked up as a plain View because it is handed to ToolbarBinding rather than used
              // directly.
              View topHeader = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (topHeader == null) {
                break missingId;
            }
            // ToolbarBinding.bind checks the header's own children, so a failure inside it comes
            // from that call, not from the throw below.
            ToolbarBinding binding_topHeader = ToolbarBinding.bind(topHeader);

            id = R.id.wv_wide;
              WebView webView = (WebView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (webView == null) {
                break missingId;
            }

            // The root is cast to FrameLayout, so a root of another type throws
            // ClassCastException.
            return new WebPopupBinding((FrameLayout) rootView, framePopup, progressBar, binding_topHeader,
                                       webView);
        }
        // Converts the failing id to its resource name for the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
