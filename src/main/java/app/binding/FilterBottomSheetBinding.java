/*
 * Binds the filter_bottom_sheet layout: a LinearLayout root holding a title, close, reset and
 * search controls, a RecyclerView, a plain View and three included sub-layouts. inflate builds the
 * view tree and hands it to bind. bind checks each required id in turn, wraps each included
 * layout's root in its own binding class (CardListHeaderBinding, GroupHeaderBinding,
 * ShopListBinding) and returns the holder. The first id it cannot find aborts with a
 * NullPointerException that carries the resource name. The root view is exposed twice, as rootView
 * and as frameBottomBackground.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.minovo.android.R;

public final class FilterBottomSheetBinding implements ViewBinding {

    @NonNull
    public final LinearLayout rootView;

    public final ImageView btnClose;
    public final ConstraintLayout clBottomLookup;
    public final ConstraintLayout clReset;
    public final ConstraintLayout clSearchAcept;
    /**
     * Refers to the same LinearLayout as rootView, not to a separate child; bind assigns it from
     * the root without any lookup.
     */
    public final LinearLayout frameBottomBackground;
    public final ConstraintLayout frameTitle;
    /**
     * The three include fields hold nested binding objects, not views; their root views are
     * reached through those bindings.
     */
    public final CardListHeaderBinding llCardlistHeader;
    public final GroupHeaderBinding llGroupModelHeader;
    public final ShopListBinding llShoplistHeader;
    public final RecyclerView recyclerProdlist;
    public final LinearLayout rlBottomSheet;
    public final TextView tvProdBottomTitle;
    public final TextView tvSearchAcept;
    public final View vLpbottomBinder;

    /**
     * Takes every view and nested binding ready-made and validates nothing, so they must all come
     * from one inflated tree, which bind guarantees.
     */
    public FilterBottomSheetBinding(@NonNull LinearLayout rootView, @NonNull ImageView btnClose, @NonNull ConstraintLayout clBottomLookup, @NonNull ConstraintLayout clReset, @NonNull ConstraintLayout clSearchAcept, @NonNull LinearLayout frameBottomBackground, @NonNull ConstraintLayout frameTitle, @NonNull CardListHeaderBinding llCardlistHeader, @NonNull GroupHeaderBinding llGroupModelHeader, @NonNull ShopListBinding llShoplistHeader, @NonNull RecyclerView recyclerProdlist, @NonNull LinearLayout rlBottomSheet, @NonNull TextView tvProdBottomTitle, @NonNull TextView tvSearchAcept, @NonNull View vLpbottomBinder) {
        this.rootView = rootView;
        this.btnClose = btnClose;
        this.clBottomLookup = clBottomLookup;
        this.clReset = clReset;
        this.clSearchAcept = clSearchAcept;
        this.frameBottomBackground = frameBottomBackground;
        this.frameTitle = frameTitle;
        this.llCardlistHeader = llCardlistHeader;
        this.llGroupModelHeader = llGroupModelHeader;
        this.llShoplistHeader = llShoplistHeader;
        this.recyclerProdlist = recyclerProdlist;
        this.rlBottomSheet = rlBottomSheet;
        this.tvProdBottomTitle = tvProdBottomTitle;
        this.tvSearchAcept = tvSearchAcept;
        this.vLpbottomBinder = vLpbottomBinder;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FilterBottomSheetBinding inflate(@NonNull LayoutInflater inflater) {
        // Same as the three-argument form with no parent and no attachment.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FilterBottomSheetBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates detached even when attachment is requested, so the parent only lends layout
        // params. addView below attaches the view afterwards and needs a non-null parent.
        View root = inflater.inflate(R.layout.filter_bottom_sheet, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FilterBottomSheetBinding bind(@NonNull View rootView) {
        // Each step sets id before its lookup. A failed lookup breaks out with id still naming the
        // missing view, and the message after the block uses it.
        int id;
        missingId:
        {
            id = R.id.btn_close;
            ImageView btnClose = ViewBindings.findChildViewById(rootView, id);
            if (btnClose == null) {
                break missingId;
            }

            id = R.id.cl_bottom_lookup;
            ConstraintLayout clBottomLookup = ViewBindings.findChildViewById(rootView, id);
            if (clBottomLookup == null) {
                break missingId;
            }

            id = R.id.cl_reset;
            ConstraintLayout clReset = ViewBindings.findChildViewById(rootView, id);
            if (clReset == null) {
                break missingId;
            }

            id = R.id.cl_search_acept;
            ConstraintLayout clSearchAcept = ViewBindings.findChildViewById(rootView, id);
            if (clSearchAcept == null) {
                break missingId;
            }

            // The root itself serves as the background frame, so this step has no id and cannot
            // fail. A root that is not a LinearLayout throws ClassCastException here, before the
            // later lookups run.
            LinearLayout frameBottomBackground = (LinearLayout) rootView;

            id = R.id.frame_title;
            ConstraintLayout frameTitle = ViewBindings.findChildViewById(rootView, id);
            if (frameTitle == null) {
                break missingId;
            }

            id = R.id.ll_cardlist_header;
            // Each included layout is first found as a plain View by its include id and then
            // passed to the matching binding class's bind. Anything that call throws propagates
            // out of this method unchanged.
            View llCardlistHeader = ViewBindings.findChildViewById(rootView, id);
            if (llCardlistHeader == null) {
                break missingId;
            }
            CardListHeaderBinding binding1 = CardListHeaderBinding.bind(llCardlistHeader);

            id = R.id.ll_group_model_header;
            View llGroupModelHeader = ViewBindings.findChildViewById(rootView, id);
            if (llGroupModelHeader == null) {
                break missingId;
            }
            GroupHeaderBinding binding2 = GroupHeaderBinding.bind(llGroupModelHeader);

            id = R.id.ll_shoplist_header;
            View llShoplistHeader = ViewBindings.findChildViewById(rootView, id);
            if (llShoplistHeader == null) {
                break missingId;
            }
            ShopListBinding binding3 = ShopListBinding.bind(llShoplistHeader);

            id = R.id.recycler_prodlist;
            RecyclerView recyclerProdlist = ViewBindings.findChildViewById(rootView, id);
            if (recyclerProdlist == null) {
                break missingId;
            }

            id = R.id.rl_bottom_sheet;
            LinearLayout rlBottomSheet = ViewBindings.findChildViewById(rootView, id);
            if (rlBottomSheet == null) {
                break missingId;
            }

            id = R.id.tv_prod_bottom_title;
            TextView tvProdBottomTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvProdBottomTitle == null) {
                break missingId;
            }

            id = R.id.tv_search_acept;
            TextView tvSearchAcept = ViewBindings.findChildViewById(rootView, id);
            if (tvSearchAcept == null) {
                break missingId;
            }

            id = R.id.v_lpbottom_binder;
            View vLpbottomBinder = ViewBindings.findChildViewById(rootView, id);
            if (vLpbottomBinder == null) {
                break missingId;
            }

            // Arguments follow the constructor's order; the three nested bindings go in as
            // binding1 to binding3, in the same sequence as the include lookups above.
            return new FilterBottomSheetBinding((LinearLayout) rootView, btnClose, clBottomLookup,
                    clReset, clSearchAcept, frameBottomBackground, frameTitle, binding1, binding2, binding3, recyclerProdlist, rlBottomSheet, tvProdBottomTitle, tvSearchAcept, vLpbottomBinder);
        }
        // Reached only through a break. getResourceName turns the numeric id into its
        // package:type/entry name, for example one ending in id/cl_reset, for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
