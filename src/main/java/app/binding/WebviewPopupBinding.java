/*
 * View binding for the webview_popup layout. It exposes a FrameLayout, a BlockSwipeRefreshLayout
 * and a WebViewManager found under a ConstraintLayout root. Both inflate overloads end in bind,
 * which resolves the three views in a fixed order. The first view that is missing aborts the
 * binding with a NullPointerException that carries its resource name.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.minovo.android.R;
import com.minovo.android.util.network.WebViewManager;
import com.minovo.android.views.BlockSwipeRefreshLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class WebviewPopupBinding implements ViewBinding {
    @NonNull
    public final FrameLayout frameWebviewPopup;
    @NonNull
    public final ConstraintLayout rootView;
    @NonNull
    public final BlockSwipeRefreshLayout swipeRefreshLayout;
    @NonNull
    public final WebViewManager wvBrandlist;

    public WebviewPopupBinding(@NonNull ConstraintLayout rootView, @NonNull FrameLayout frameWebviewPopup, @NonNull BlockSwipeRefreshLayout swipeRefreshLayout, @NonNull WebViewManager wvBrandlist) {
        this.rootView = rootView;
        this.frameWebviewPopup = frameWebviewPopup;
        this.swipeRefreshLayout = swipeRefreshLayout;
        this.wvBrandlist = wvBrandlist;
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
    public static WebviewPopupBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the root is left detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static WebviewPopupBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent supplies layout params during inflation, but the root is added to it only
        // when attachToParent is true.
        View root = inflater.inflate(R.layout.webview_popup, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static WebviewPopupBinding bind(@NonNull View rootView) {
        // Order is frame_webview_popup, swipe_refresh_layout, then wv_brandlist. Example: if the
        // swipe layout is absent, the lookup stops there, id holds id2, and the web view is never
        // searched for.
        int id = R.id.frame_webview_popup;
        FrameLayout frameWebviewPopup = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
        if (frameWebviewPopup != null) {
            int id2 = R.id.swipe_refresh_layout;
            BlockSwipeRefreshLayout swipeRefreshLayout = (BlockSwipeRefreshLayout) ViewBindings.findChildViewById(rootView, id2);
            if (swipeRefreshLayout != null) {
                int id3 = R.id.wv_brandlist;
                WebViewManager wvBrandlist = (WebViewManager) ViewBindings.findChildViewById(rootView, id3);
                if (wvBrandlist != null) {
                    // The casts assume each id maps to the expected class; a mismatch throws
                    // ClassCastException.
                    return new WebviewPopupBinding((ConstraintLayout) rootView, frameWebviewPopup, swipeRefreshLayout, wvBrandlist);
                }
                id = id3;
            } else {
                id = id2;
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
