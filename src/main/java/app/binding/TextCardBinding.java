/*
 * View binding for item_lp_main_catemap, holding the root LinearLayout, two image views and a text
 * view. inflate inflates the layout detached, adds it to the parent if asked, then calls bind.
 * bind looks up each required child and builds the binding, and if any child is missing it throws
 * with the name of that view's id.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.minovo.android.R;

public final class TextCardBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final ImageView ivLpMainCatemapNext;

    @NonNull
    public final ImageView ivLpMainCatemapOpenspec;

    @NonNull
    public final LinearLayout llLpMaincateView;

    @NonNull
    public final TextView tvLpmainCatemapText;

    public TextCardBinding(@NonNull LinearLayout rootView,
            @NonNull ImageView ivLpMainCatemapNext, @NonNull ImageView ivLpMainCatemapOpenspec,
            @NonNull LinearLayout llLpMaincateView, @NonNull TextView tvLpmainCatemapText) {
        this.rootView = rootView;
        this.ivLpMainCatemapNext = ivLpMainCatemapNext;
        this.ivLpMainCatemapOpenspec = ivLpMainCatemapOpenspec;
        this.llLpMaincateView = llLpMaincateView;
        this.tvLpmainCatemapText = tvLpmainCatemapText;
    }

    @NonNull
    public static TextCardBinding bind(@NonNull View rootView) {

        // id always holds the last id looked up, so on failure it names the first missing view.
        // Example: if the next icon is found but the openspec icon is not, id is
        // iv_lp_main_catemap_openspec when the exception is built.
        int id = R.id.iv_lp_main_catemap_next;
        ImageView ivLpMainCatemapNext = ViewBindings.findChildViewById(rootView, id);
        if (ivLpMainCatemapNext != null) {
            id = R.id.iv_lp_main_catemap_openspec;
            ImageView ivLpMainCatemapOpenspec = ViewBindings.findChildViewById(rootView, id);
            if (ivLpMainCatemapOpenspec != null) {
                // The root itself serves as this view, so it needs no lookup and has no failure
                // case.
                LinearLayout llLpMaincateView = (LinearLayout) rootView;

                id = R.id.tv_lpmain_catemap_text;
                TextView tvLpmainCatemapText = ViewBindings.findChildViewById(rootView, id);
                if (tvLpmainCatemapText != null) {
                    return new TextCardBinding((LinearLayout) rootView, ivLpMainCatemapNext,
                            ivLpMainCatemapOpenspec, llLpMaincateView, tvLpmainCatemapText);
                }
            }
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static TextCardBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static TextCardBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates without attaching, then adds the view itself; parent must be non-null when
        // attachToParent is true.
        View root = inflater.inflate(R.layout.item_lp_main_catemap, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public LinearLayout getRootLayout() {
        // Same object as getRoot and llLpMaincateView, typed as LinearLayout.
        return rootView;
    }

    @NonNull
    @Override
    public View getRoot() {
        return rootView;
    }
}
