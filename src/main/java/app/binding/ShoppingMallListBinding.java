/*
 * Holds typed references to the views of the frag_shoppingmall_list layout: a FrameLayout root
 * containing a progress bar, a RecyclerView and a WebViewManager. The inflate overloads inflate
 * that layout and pass its root to bind. bind looks up each child by id and builds the holder, and
 * it throws if any of the three views is absent.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.minovo.android.R;
import com.minovo.android.util.network.WebViewManager;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ShoppingMallListBinding implements ViewBinding {
    @NonNull
    public final FrameLayout rootView;
    @NonNull
    public final ProgressBar loadingProgressBar;
    @NonNull
    public final RecyclerView recyclerShoppingmallList;
    @NonNull
    public final WebViewManager webview;

    public ShoppingMallListBinding(@NonNull FrameLayout rootView,
                                    @NonNull ProgressBar loadingProgressBar,
                                    @NonNull RecyclerView recyclerShoppingmalllist,
                                    @NonNull WebViewManager webview) {
        // The fields are final and set only here, so a holder always refers to the views found by
        // one call to bind.
        this.rootView = rootView;
        this.loadingProgressBar = loadingProgressBar;
        this.recyclerShoppingmallList = recyclerShoppingmalllist;
        this.webview = webview;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ShoppingMallListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ShoppingMallListBinding inflate(@NonNull LayoutInflater inflater,
                                                  @Nullable ViewGroup parent, boolean attachToParent) {
        // The layout is inflated unattached so that parent is still used for layout params, and it
        // is added by hand afterwards. When attachToParent is true, parent must be non-null.
        View root = inflater.inflate(R.layout.frag_shoppingmall_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ShoppingMallListBinding bind(@NonNull View rootView) {
        int id;
        // Each lookup stores its id before searching, so breaking out of this block leaves id
        // naming the first missing view. For example, a missing RecyclerView leaves id at
        // R.id.recycler_shoppingmalllist, and that view's resource name appears in the message.
        missingId: {
            id = R.id.loading_progress_bar;
            ProgressBar loadingProgressBar = ViewBindings.findChildViewById(rootView, id);
            if (loadingProgressBar == null) {
                break missingId;
            }

            id = R.id.recycler_shoppingmalllist;
            RecyclerView recyclerShoppingmalllist = ViewBindings.findChildViewById(rootView, id);
            if (recyclerShoppingmalllist == null) {
                break missingId;
            }

            id = R.id.webview;
            WebViewManager webview = ViewBindings.findChildViewById(rootView, id);
            if (webview == null) {
                break missingId;
            }

            // The root is cast to FrameLayout, so a layout whose root is of another type fails
            // here with ClassCastException.
            return new ShoppingMallListBinding((FrameLayout) rootView, loadingProgressBar,
                    recyclerShoppingmalllist, webview);
        }
        String missingId = rootView.getResources().getResourceName(id);
        // A missing required view is reported as a NullPointerException carrying the full resource
        // name of its id.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
