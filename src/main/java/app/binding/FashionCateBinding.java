/*
 * Wraps a LinearLayout-rooted layout in typed references to a RelativeLayout container, two
 * ImageViews, a RecyclerView and a title TextView. Callers either inflate a new view tree through
 * the inflate overloads or pass an existing root to bind. Both paths end in bind, which resolves
 * the five children by resource ID in a fixed order. All fields are final, so the binding does not
 * change after it is returned.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.minovo.android.R;

/**
 * View binding for layout LayoutIds.h7. Every child field is required, and bind throws at once if
 * one is absent.
 */
public final class FashionCateBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;
    @NonNull
    public final RelativeLayout frameLpRightMain;
    @NonNull
    public final ImageView ivLpRightCateBack;
    @NonNull
    public final ImageView ivLpRightCateClose;
    @NonNull
    public final RecyclerView rcLpFasionCate;
    @NonNull
    public final TextView tvLpRightCateTitle;

    /**
     * Takes views that are already resolved and does no lookups, so views from a different
     * hierarchy are not detected here.
     */
    public FashionCateBinding(@NonNull LinearLayout rootView,
            @NonNull RelativeLayout frameLpRightMain,
            @NonNull ImageView ivLpRightCateBack,
            @NonNull ImageView ivLpRightCateClose,
            @NonNull RecyclerView rcLpFasionCate,
            @NonNull TextView tvLpRightCateTitle) {
        this.rootView = rootView;
        this.frameLpRightMain = frameLpRightMain;
        this.ivLpRightCateBack = ivLpRightCateBack;
        this.ivLpRightCateClose = ivLpRightCateClose;
        this.rcLpFasionCate = rcLpFasionCate;
        this.tvLpRightCateTitle = tvLpRightCateTitle;
    }

    @Override
    @NonNull
    public View getRoot() {
        return this.rootView;
    }

    /**
     * Returns the same reference as getRoot, typed as LinearLayout.
     */
    @NonNull
    public LinearLayout getRootLayout() {
        return this.rootView;
    }

    @NonNull
    public static FashionCateBinding inflate(@NonNull LayoutInflater inflater) {
        // A null parent means the inflater gives the root no layout params from a parent, and
        // nothing is attached.
        return inflate(inflater, (ViewGroup)null, false);
    }

    @NonNull
    public static FashionCateBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false makes inflate return the layout root itself rather than the parent, which
        // is what bind expects. When attachToParent is true, the root is added afterwards, and
        // that requires a non-null parent.
        View root = inflater.inflate(R.layout.h7, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }

        return bind(root);
    }

    @NonNull
    public static FashionCateBinding bind(@NonNull View rootView) {
        // id is assigned only on a failing branch, where it names the view that was not found for
        // the exception message.
        int id;
        // Lookups run from the container through to the title. If several children are missing,
        // only the first in this order is reported.
        RelativeLayout frameLPRightMain = ViewBindings.findChildViewById(rootView, R.id.q4);
        if (frameLPRightMain == null) {
            id = R.id.q4;
            String missingId = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }

        ImageView ivLPRightCateBack = ViewBindings.findChildViewById(rootView, R.id.n8);
        if (ivLPRightCateBack == null) {
            id = R.id.n8;
            String missingId = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }

        ImageView ivLPRightCateClose = ViewBindings.findChildViewById(rootView, R.id.o8);
        if (ivLPRightCateClose == null) {
            id = R.id.o8;
            String missingId = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }

        RecyclerView rcLPFashionCate = ViewBindings.findChildViewById(rootView, R.id.Kh);
        if (rcLPFashionCate == null) {
            id = R.id.Kh;
            String missingId = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }

        TextView tvLPRightCateTitle = ViewBindings.findChildViewById(rootView, R.id.Lq);
        if (tvLPRightCateTitle == null) {
            id = R.id.Lq;
            String missingId = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }

        // The cast requires the bound root to be a LinearLayout; a different root type fails with
        // ClassCastException rather than with the missing-view message.
        return new FashionCateBinding((LinearLayout)rootView, frameLPRightMain, ivLPRightCateBack, ivLPRightCateClose, rcLPFashionCate, tvLPRightCateTitle);
    }
}
