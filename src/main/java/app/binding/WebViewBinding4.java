/*
 * Holds typed references to the web_view4 layout: a popup frame, a nested toolbar binding, a
 * progress bar and the app's WebViewManager. inflate builds the tree detached, attaches it when
 * asked and calls bind. bind looks up the four children in order and throws at the first one
 * missing. For the header it finds the included view and binds it through ToolbarBinding, so the
 * toolbar's children are reached through headerTitle.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.minovo.android.R;
import com.minovo.android.util.network.WebViewManager;

public final class WebViewBinding4 implements ViewBinding {

    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final FrameLayout frameWebviewPopup;

    /**
     * A nested binding rather than a view; its root is the child found under the headerTitle id.
     */
    @NonNull
    public final ToolbarBinding headerTitle;

    @NonNull
    public final ProgressBar pbWide;

    @NonNull
    public final WebViewManager webview;

    public WebViewBinding4(@NonNull ConstraintLayout rootView,
                           @NonNull FrameLayout frameWebviewPopup, @NonNull ToolbarBinding headerTitle,
                           @NonNull ProgressBar pbWide, @NonNull WebViewManager webview) {
        this.rootLayout = rootView;
        this.frameWebviewPopup = frameWebviewPopup;
        this.headerTitle = headerTitle;
        this.pbWide = pbWide;
        this.webview = webview;
    }

    @NonNull
    public ConstraintLayout getRootLayout() {
        return rootLayout;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootLayout;
    }

    @NonNull
    public static WebViewBinding4 inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static WebViewBinding4 inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Never attaches during inflation; attachToParent true with a null parent makes addView
        // throw.
        View root = inflater.inflate(R.layout.web_view4, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static WebViewBinding4 bind(@NonNull View rootView) {
        int id;
        // leaving this block early means a required view is missing
        missingId:
        {
            id = R.id.frameWebviewPopup;
            FrameLayout frameWebviewPopup = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
            if (frameWebviewPopup == null) {
                break missingId;
            }

            id = R.id.headerTitle;
            // Looked up as a plain View, because it is passed to ToolbarBinding.bind instead of
            // being stored.
            View headerTitle = ViewBindings.findChildViewById(rootView, id);
            if (headerTitle == null) {
                break missingId;
            }
            // This binding is built before pbWide and webview are checked, so it is discarded if a
            // later lookup fails and this method throws.
            ToolbarBinding binding_headerTitle = ToolbarBinding.bind(headerTitle);

            id = R.id.pbWide;
            ProgressBar pbWide = (ProgressBar) ViewBindings.findChildViewById(rootView, id);
            if (pbWide == null) {
                break missingId;
            }

            id = R.id.webview;
            // The cast requires the view under this id to be a WebViewManager; another class
            // throws ClassCastException.
            WebViewManager webview = (WebViewManager) ViewBindings.findChildViewById(rootView, id);
            if (webview == null) {
                break missingId;
            }

            // Reached only when all four children are present; the root is cast to
            // ConstraintLayout.
            return new WebViewBinding4((ConstraintLayout) rootView, frameWebviewPopup, binding_headerTitle, pbWide, webview);
        }
        // id still names the lookup that failed, so the message identifies the first missing
        // child.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
