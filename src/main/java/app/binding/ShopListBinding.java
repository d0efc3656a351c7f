/*
 * Plain view binding for the shop_list layout. It inflates the layout, or takes an inflated root,
 * then looks up eleven required children by id and keeps typed references to them alongside the
 * root. The lookups run in a fixed order inside bind. The first one that finds nothing stops the
 * process with a NullPointerException naming that id, so a successful bind leaves every field
 * non-null.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.minovo.android.R;

public final class ShopListBinding implements androidx.viewbinding.ViewBinding {
    /**
     * The inflated root, returned by both getRoot and getRootLayout.
     */
    @NonNull
    public final ConstraintLayout rootView;

    /**
     * Same object as rootView, because bind passes the cast root for both arguments.
     */
    @NonNull
    public final ConstraintLayout clShoplistHeader;

    @NonNull
    public final ConstraintLayout clShopsortOrder;

    @NonNull
    public final ConstraintLayout clShopsortRecom;

    /**
     * Editable search field. This class only holds it and attaches no listeners.
     */
    @NonNull
    public final EditText etShoplistSeachText;

    @NonNull
    public final ImageView ivShoplistDelete;

    @NonNull
    public final LinearLayout llShoplistSearch;

    @NonNull
    public final LinearLayout llShoplistSorting;

    /**
     * Held with no adapter or layout manager set here. Callers must set those before it can show
     * items.
     */
    @NonNull
    public final RecyclerView recyclerviewShoplistSelecteditem;

    @NonNull
    public final TextView tvShopsortOrder;

    @NonNull
    public final TextView tvShopsortRecom;

    /**
     * Typed as plain View, so bind performs no cast for this field or for vShopsortRecom.
     */
    @NonNull
    public final View vShopsortOrder;

    @NonNull
    public final View vShopsortRecom;

    public ShopListBinding(@NonNull ConstraintLayout rootView,
            @NonNull ConstraintLayout clShoplistHeader, @NonNull ConstraintLayout clShopsortOrder,
            @NonNull ConstraintLayout clShopsortRecom, @NonNull EditText etShoplistSeachText,
            @NonNull ImageView ivShoplistDelete, @NonNull LinearLayout llShoplistSearch,
            @NonNull LinearLayout llShoplistSorting,
            @NonNull RecyclerView recyclerviewShoplistSelecteditem,
            @NonNull TextView tvShopsortOrder, @NonNull TextView tvShopsortRecom,
            @NonNull View vShopsortOrder, @NonNull View vShopsortRecom) {
        this.rootView = rootView;
        this.clShoplistHeader = clShoplistHeader;
        this.clShopsortOrder = clShopsortOrder;
        this.clShopsortRecom = clShopsortRecom;
        this.etShoplistSeachText = etShoplistSeachText;
        this.ivShoplistDelete = ivShoplistDelete;
        this.llShoplistSearch = llShoplistSearch;
        this.llShoplistSorting = llShoplistSorting;
        this.recyclerviewShoplistSelecteditem = recyclerviewShoplistSelecteditem;
        this.tvShopsortOrder = tvShopsortOrder;
        this.tvShopsortRecom = tvShopsortRecom;
        this.vShopsortOrder = vShopsortOrder;
        this.vShopsortRecom = vShopsortRecom;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    /**
     * The getRoot value, typed as ConstraintLayout.
     */
    @NonNull
    public ConstraintLayout getRootLayout() {
        return rootView;
    }

    @NonNull
    public static ShopListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflates unattached and then adds the view itself. With attachToParent true, a null parent
     * throws NullPointerException at addView.
     */
    @NonNull
    public static ShopListBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.shop_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ShopListBinding bind(@NonNull View rootView) {
        int id;
        // Labelled block: every failed lookup breaks out while id still holds the missing view's
        // id. The code after the block turns that id into a resource name for the message.
        missingId: {
            // The root must be a ConstraintLayout, or this cast throws ClassCastException before
            // any child is looked up.
            ConstraintLayout clShoplistHeader = (ConstraintLayout) rootView;

            id = R.id.cl_shopsort_order;
            // Example: if cl_shopsort_order is absent, the block exits here with id set to
            // R.id.cl_shopsort_order, and no later lookup runs. Each cast assumes the found view
            // has the declared type; a mismatch throws ClassCastException instead of the
            // missing-view exception.
            ConstraintLayout clShopsortOrder = (ConstraintLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (clShopsortOrder == null) {
                break missingId;
            }

            id = R.id.cl_shopsort_recom;
            ConstraintLayout clShopsortRecom = (ConstraintLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (clShopsortRecom == null) {
                break missingId;
            }

            id = R.id.et_shoplist_seach_text;
            EditText etShoplistSeachText = (EditText) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (etShoplistSeachText == null) {
                break missingId;
            }

            id = R.id.iv_shoplist_delete;
            ImageView ivShoplistDelete = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (ivShoplistDelete == null) {
                break missingId;
            }

            id = R.id.ll_shoplist_search;
            LinearLayout llShoplistSearch = (LinearLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (llShoplistSearch == null) {
                break missingId;
            }

            id = R.id.ll_shoplist_sorting;
            LinearLayout llShoplistSorting = (LinearLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (llShoplistSorting == null) {
                break missingId;
            }

            id = R.id.recyclerview_shoplist_selecteditem;
            RecyclerView recyclerviewShoplistSelecteditem = (RecyclerView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (recyclerviewShoplistSelecteditem == null) {
                break missingId;
            }

            id = R.id.tv_shopsort_order;
            TextView tvShopsortOrder = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (tvShopsortOrder == null) {
                break missingId;
            }

            id = R.id.tv_shopsort_recom;
            TextView tvShopsortRecom = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (tvShopsortRecom == null) {
                break missingId;
            }

            id = R.id.v_shopsort_order;
            View vShopsortOrder = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (vShopsortOrder == null) {
                break missingId;
            }

            id = R.id.v_shopsort_recom;
            View vShopsortRecom = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (vShopsortRecom == null) {
                break missingId;
            }

            // Reached only when all eleven lookups succeed. The root is passed twice, as rootView
            // and as clShoplistHeader.
            return new ShopListBinding((ConstraintLayout) rootView, clShoplistHeader,
                    clShopsortOrder, clShopsortRecom, etShoplistSeachText, ivShoplistDelete,
                    llShoplistSearch, llShoplistSorting, recyclerviewShoplistSelecteditem,
                    tvShopsortOrder, tvShopsortRecom, vShopsortOrder, vShopsortRecom);
        }
        // getResourceName turns the int id into its full package:type/entry name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
