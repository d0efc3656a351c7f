/*
 * Holds direct, final references to the views of the item_event_goods layout: a card, an image,
 * four text views and the LinearLayout root. Both inflate overloads inflate that layout and pass
 * the result to bind. bind looks up each required child by id and stops at the first one that is
 * absent. It then throws with that id's resource name, so a binding object exists only when every
 * view was found. frameSubtitle is the root itself, not a child, and getRoot and getRootLayout
 * return the same object.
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

import com.minovo.android.R;
import com.google.android.material.card.MaterialCardView;

import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;

public final class ItemEventGoodsBinding implements ViewBinding {
    @NonNull
    public final MaterialCardView cardFilter;
    @NonNull
    public final LinearLayout frameSubtitle;
    @NonNull
    public final ImageView imageGoods;
    @NonNull
    public final TextView itemDetailText;
    @NonNull
    public final TextView itemTitleText;
    @NonNull
    public final TextView itemTitle2Text;
    @NonNull
    public final TextView kbCdText;
    @NonNull
    public final LinearLayout rootView;
    /**
     * Parameters are named after layout ids, while the fields use other names. For example,
     * ivEventGoods is stored as imageGoods and clRoundFilter as cardFilter.
     */
    public ItemEventGoodsBinding(@NonNull LinearLayout rootView, @NonNull MaterialCardView clRoundFilter, @NonNull LinearLayout frameSubtitle, @NonNull ImageView ivEventGoods, @NonNull TextView tvItemDetail, @NonNull TextView tvItemTitle, @NonNull TextView tvItemTitle2, @NonNull TextView tvKbCd) {
        this.rootView = rootView;
        this.cardFilter = clRoundFilter;
        this.frameSubtitle = frameSubtitle;
        this.imageGoods = ivEventGoods;
        this.itemDetailText = tvItemDetail;
        this.itemTitleText = tvItemTitle;
        this.itemTitle2Text = tvItemTitle2;
        this.kbCdText = tvKbCd;
    }
    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }
    /**
     * Same object as getRoot, typed as LinearLayout so callers need no cast.
     */
    @NonNull
    public LinearLayout getRootLayout() {
        return rootView;
    }
    @NonNull
    public static ItemEventGoodsBinding inflate(@NonNull LayoutInflater inflater) {
        // Same as passing no parent and not attaching.
        return inflate(inflater, null, false);
    }
    @NonNull
    public static ItemEventGoodsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflation never attaches, so the inflated view itself (not the parent) is returned and
        // handed to bind. Attaching happens separately through addView. When attachToParent is
        // true, parent must be non-null or addView throws NullPointerException.
        View view = inflater.inflate(R.layout.item_event_goods, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }
    @NonNull
    public static ItemEventGoodsBinding bind(@NonNull View view) {
        // Holds the id currently being looked up, so after a break it still names the view that
        // was not found.
        int id;
        // Any failed lookup breaks out of this labelled block to the throw below. Only the path
        // where every lookup succeeds returns.
        missingId: {
            id = R.id.cl_round_filter;
            MaterialCardView clRoundFilter = (MaterialCardView) ViewBindings.findChildViewById(view, id);
            if (clRoundFilter == null) {
                break missingId;
            }
            // Taken from the root by cast rather than looked up, so it cannot be missing. A root
            // that is not a LinearLayout fails here with ClassCastException.
            final LinearLayout frameSubtitle = (LinearLayout) view;
            id = R.id.iv_event_goods;
            ImageView ivEventGoods = (ImageView) ViewBindings.findChildViewById(view, id);
            if (ivEventGoods == null) {
                break missingId;
            }
            id = R.id.tv_Item_detail;
            TextView tvItemDetail = (TextView) ViewBindings.findChildViewById(view, id);
            if (tvItemDetail == null) {
                break missingId;
            }
            id = R.id.tv_item_title;
            TextView tvItemTitle = (TextView) ViewBindings.findChildViewById(view, id);
            if (tvItemTitle == null) {
                break missingId;
            }
            id = R.id.tv_item_title2;
            TextView tvItemTitle2 = (TextView) ViewBindings.findChildViewById(view, id);
            if (tvItemTitle2 == null) {
                break missingId;
            }
            id = R.id.tv_kb_cd;
            TextView tvKbCd = (TextView) ViewBindings.findChildViewById(view, id);
            if (tvKbCd == null) {
                break missingId;
            }
            return new ItemEventGoodsBinding((LinearLayout) view, clRoundFilter, frameSubtitle, ivEventGoods, tvItemDetail, tvItemTitle, tvItemTitle2, tvKbCd);
        }
        // Example: if every view but tv_kb_cd is present, id still holds R.id.tv_kb_cd when the
        // loop breaks. The message then ends with that id's full resource name.
        String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
