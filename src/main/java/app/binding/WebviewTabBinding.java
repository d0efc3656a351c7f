/*
 * Holds typed references to the thirteen views of the webview_tab layout: a RelativeLayout root, a
 * FrameLayout, an ImageView, six LinearLayouts, a plain View, a ProgressBar, a second
 * RelativeLayout and a WebViewManager. inflate builds the tree and passes it to bind, which
 * resolves the twelve child views by id in a fixed order and only then constructs the binding. A
 * failed lookup aborts bind with a NullPointerException naming the first missing id, so bind never
 * builds an instance with a null field.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.minovo.android.R;
import com.minovo.android.util.network.WebViewManager;

public final class WebviewTabBinding implements ViewBinding {
    @NonNull
    public final RelativeLayout rootView;

    /**
     * Like every view field here, it is non-null after bind, because bind returns only when all
     * twelve lookups succeeded.
     */
    @NonNull
    public final FrameLayout frameWebviewPopup;

    @NonNull
    public final ImageView tabNextIcon;

    @NonNull
    public final LinearLayout tabBeforeLayout;

    @NonNull
    public final LinearLayout tabCloseLayout;

    @NonNull
    public final LinearLayout tabHomeLayout;

    @NonNull
    public final LinearLayout tabNextLayout;

    @NonNull
    public final LinearLayout tabRefreshLayout;

    @NonNull
    public final LinearLayout tabBarLayout;

    /**
     * Declared as a plain View and not cast in bind, so any view class with id tab_bar_line is
     * accepted.
     */
    @NonNull
    public final View tabBarLine;

    @NonNull
    public final ProgressBar wideProgress;

    @NonNull
    public final RelativeLayout wideLayout;

    /**
     * bind casts the view found under wide_web_view to this type, so a layout that puts a
     * different view class under that id makes bind throw ClassCastException.
     */
    @NonNull
    public final WebViewManager wideWebView;

    public WebviewTabBinding(@NonNull RelativeLayout rootView,
            @NonNull FrameLayout frameWebviewPopup, @NonNull ImageView tabNextIcon,
            @NonNull LinearLayout tabBeforeLayout, @NonNull LinearLayout tabCloseLayout,
            @NonNull LinearLayout tabHomeLayout, @NonNull LinearLayout tabNextLayout,
            @NonNull LinearLayout tabRefreshLayout, @NonNull LinearLayout tabBarLayout,
            @NonNull View tabBarLine, @NonNull ProgressBar wideProgress,
            @NonNull RelativeLayout wideLayout, @NonNull WebViewManager wideWebView) {
        this.rootView = rootView;
        this.frameWebviewPopup = frameWebviewPopup;
        this.tabNextIcon = tabNextIcon;
        this.tabBeforeLayout = tabBeforeLayout;
        this.tabCloseLayout = tabCloseLayout;
        this.tabHomeLayout = tabHomeLayout;
        this.tabNextLayout = tabNextLayout;
        this.tabRefreshLayout = tabRefreshLayout;
        this.tabBarLayout = tabBarLayout;
        this.tabBarLine = tabBarLine;
        this.wideProgress = wideProgress;
        this.wideLayout = wideLayout;
        this.wideWebView = wideWebView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public RelativeLayout getRootLayout() {
        // Same object as getRoot, typed as RelativeLayout.
        return rootView;
    }

    @NonNull
    public static WebviewTabBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static WebviewTabBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Attach is false so inflate returns the new layout root rather than the parent. When
        // attachToParent is true, the addView below needs a non-null parent.
        View root = inflater.inflate(R.layout.webview_tab, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static WebviewTabBinding bind(@NonNull View rootView) {
        // id holds the view id last looked up; it names the view that was missing.
        int id;
        // Each step sets id before its lookup, so on a break id identifies the failing view. For
        // example, if tab_home_layout is absent, the three earlier lookups have succeeded and the
        // error names tab_home_layout.
        missingId: {
            id = R.id.frame_webview_popup;
            FrameLayout frameWebviewPopup = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
            if (frameWebviewPopup == null) {
                break missingId;
            }

            id = R.id.tab_next_icon;
            ImageView tabNextIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (tabNextIcon == null) {
                break missingId;
            }

            id = R.id.tab_before_layout;
            LinearLayout tabBeforeLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (tabBeforeLayout == null) {
                break missingId;
            }

            id = R.id.tab_close_layout;
            LinearLayout tabCloseLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (tabCloseLayout == null) {
                break missingId;
            }

            id = R.id.tab_home_layout;
            LinearLayout tabHomeLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (tabHomeLayout == null) {
                break missingId;
            }

            id = R.id.tab_next_layout;
            LinearLayout tabNextLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (tabNextLayout == null) {
                break missingId;
            }

            id = R.id.tab_refresh_layout;
            LinearLayout tabRefreshLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (tabRefreshLayout == null) {
                break missingId;
            }

            id = R.id.tab_bar_layout;
            LinearLayout tabBarLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (tabBarLayout == null) {
                break missingId;
            }

            id = R.id.tab_bar_line;
            View tabBarLine = ViewBindings.findChildViewById(rootView, id);
            if (tabBarLine == null) {
                break missingId;
            }

            id = R.id.wide_progress;
            ProgressBar wideProgress = (ProgressBar) ViewBindings.findChildViewById(rootView, id);
            if (wideProgress == null) {
                break missingId;
            }

            id = R.id.wide_layout;
            RelativeLayout wideLayout = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
            if (wideLayout == null) {
                break missingId;
            }

            id = R.id.wide_web_view;
            // This is the last lookup, so a missing wide_web_view is reported only after all
            // eleven earlier views were found.
            WebViewManager wideWebView = (WebViewManager) ViewBindings.findChildViewById(rootView, id);
            if (wideWebView == null) {
                break missingId;
            }

            // The root cast throws ClassCastException if bind receives a view that is not a
            // RelativeLayout.
            return new WebviewTabBinding((RelativeLayout) rootView, frameWebviewPopup, tabNextIcon,
                    tabBeforeLayout, tabCloseLayout, tabHomeLayout, tabNextLayout, tabRefreshLayout,
                    tabBarLayout, tabBarLine, wideProgress, wideLayout, wideWebView);
        }
        // getResourceName turns id into its package:id/entry name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
