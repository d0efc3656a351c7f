/*
 * Wraps the web_view layout in a view binding: a LinearLayout root, a toolbar reached through its
 * own ToolbarBinding, a progress bar, a frame and a WebViewManager. inflate creates the layout and
 * passes the root to bind. bind finds each child by id in order and builds the binding only when
 * all are present; otherwise it throws a NullPointerException naming the first missing id.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.minovo.android.R;
import com.minovo.android.util.network.WebViewManager;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class WebViewBinding5 implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final ToolbarBinding frameTopSimpleHeader;

    @NonNull
    public final ProgressBar progressBar;

    @NonNull
    public final RelativeLayout webFrame;

    @NonNull
    public final WebViewManager webView;

    /**
     * Parameter names follow the layout ids; pbWide, wbFrame and wvWide are stored as progressBar,
     * webFrame and webView.
     */
    public WebViewBinding5(@NonNull LinearLayout rootView,
            @NonNull ToolbarBinding frameTopSimpleHeader, @NonNull ProgressBar pbWide,
            @NonNull RelativeLayout wbFrame, @NonNull WebViewManager wvWide) {
        this.rootView = rootView;
        this.frameTopSimpleHeader = frameTopSimpleHeader;
        this.progressBar = pbWide;
        this.webFrame = wbFrame;
        this.webView = wvWide;
    }

    @NonNull
    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static WebViewBinding5 inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static WebViewBinding5 inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The layout is inflated unattached, so parent only provides layout params; addView
        // afterwards keeps the returned root the inflated layout.
        View root = inflater.inflate(R.layout.web_view, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static WebViewBinding5 bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.frame_top_simple_header;
            View frameTopSimpleHeader = ViewBindings.findChildViewById(rootView, id);
            // Unlike the other lookups, this one nests instead of breaking. A missing header ends
            // the block with id still set to frame_top_simple_header, which reaches the same
            // throw.
            if (frameTopSimpleHeader != null) {
                // The header is an included layout, so its own views are bound by
                // ToolbarBinding.bind before the remaining lookups run.
                ToolbarBinding binding_frameTopSimpleHeader = ToolbarBinding.bind(frameTopSimpleHeader);
                id = R.id.pbWide;
                ProgressBar pbWide = (ProgressBar) ViewBindings.findChildViewById(rootView, id);
                if (pbWide == null) {
                    break missingId;
                }

                id = R.id.wb_frame;
                RelativeLayout wbFrame = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
                if (wbFrame == null) {
                    break missingId;
                }

                id = R.id.wvWide;
                WebViewManager wvWide = (WebViewManager) ViewBindings.findChildViewById(rootView, id);
                if (wvWide == null) {
                    break missingId;
                }

                // rootView must be a LinearLayout; any other root type fails this cast.
                return new WebViewBinding5((LinearLayout) rootView, binding_frameTopSimpleHeader,
                        pbWide, wbFrame, wvWide);
            }
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
