/*
 * Holds typed references to six views of the main_fragment5 layout: a loading spinner, a top
 * image, a button row, a recent-items view, a list and a tab header. inflate creates the layout
 * detached, attaches it on request and hands the root to bind. bind checks the six children in a
 * fixed order and stops at the first one it cannot find. Every field is final and set only in the
 * constructor, so a binding never changes after it is built.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.minovo.android.R;
import com.minovo.android.act.main.MainRecentButtonView;
import com.google.android.material.tabs.TabLayout;

public final class MainFragmentBinding5 implements ViewBinding {

    @NonNull
    public final RelativeLayout rootLayout;

    @NonNull
    public final ProgressBar commonLoading;

    @NonNull
    public final ImageView ivMainfragmentTop;

    @NonNull
    public final LinearLayout llBtns;

    @NonNull
    public final MainRecentButtonView llMainfragmentRecent;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final TabLayout tabHeader;

    public MainFragmentBinding5(@NonNull RelativeLayout rootView,
                                @NonNull ProgressBar commonLoading, @NonNull ImageView ivMainfragmentTop,
                                @NonNull LinearLayout llBtns, @NonNull MainRecentButtonView llMainfragmentRecent,
                                @NonNull RecyclerView recyclerView, @NonNull TabLayout tabHeader) {
        this.rootLayout = rootView;
        this.commonLoading = commonLoading;
        this.ivMainfragmentTop = ivMainfragmentTop;
        this.llBtns = llBtns;
        this.llMainfragmentRecent = llMainfragmentRecent;
        this.recyclerView = recyclerView;
        this.tabHeader = tabHeader;
    }

    @NonNull
    public RelativeLayout getRootLayout() {
        return rootLayout;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootLayout;
    }

    @NonNull
    public static MainFragmentBinding5 inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static MainFragmentBinding5 inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflation never attaches here. When attachToParent is true, the view is added below, and
        // a null parent then makes addView throw.
        View root = inflater.inflate(R.layout.main_fragment5, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static MainFragmentBinding5 bind(@NonNull View rootView) {
        // Always holds the id of the current lookup, so the error path below can report it.
        int id;
        // leaving this block early means a required view is missing
        missingId:
        {
            id = R.id.commonLoading;
            ProgressBar commonLoading = (ProgressBar) ViewBindings.findChildViewById(rootView, id);
            if (commonLoading == null) {
                break missingId;
            }

            id = R.id.ivMainfragmentTop;
            ImageView ivMainfragmentTop = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (ivMainfragmentTop == null) {
                break missingId;
            }

            id = R.id.llBtns;
            LinearLayout llBtns = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (llBtns == null) {
                break missingId;
            }

            id = R.id.llMainfragmentRecent;
            // Cast to the app's own MainRecentButtonView. If the view under this id has another
            // class, the cast throws ClassCastException instead of reaching the missing-view
            // error.
            MainRecentButtonView llMainfragmentRecent = (MainRecentButtonView) ViewBindings.findChildViewById(rootView, id);
            if (llMainfragmentRecent == null) {
                break missingId;
            }

            id = R.id.recyclerView;
            RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }

            id = R.id.tabHeader;
            TabLayout tabHeader = (TabLayout) ViewBindings.findChildViewById(rootView, id);
            if (tabHeader == null) {
                break missingId;
            }

            // Reached only when all six lookups return a view; the root is cast to RelativeLayout.
            return new MainFragmentBinding5((RelativeLayout) rootView, commonLoading, ivMainfragmentTop, llBtns, llMainfragmentRecent, recyclerView, tabHeader);
        }
        // Only the first missing id is reported. If both llBtns and tabHeader are absent, the
        // message names llBtns, because it is checked earlier.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
