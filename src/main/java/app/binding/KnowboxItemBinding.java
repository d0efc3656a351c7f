/*
 * Holds typed references to the views of the knowbox item layout through view binding, with no
 * bound variables and no rebind cycle. inflate builds the view hierarchy and hands it to bind.
 * bind looks up each required child by id and constructs the binding only when every lookup
 * succeeds; otherwise it throws a NullPointerException that names the first id not found. The root
 * view itself is passed as both rootView and pickKnowboxLayout, so those two fields refer to the
 * same ConstraintLayout, and getRoot and getRootLayout return it.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.minovo.android.R;
import com.google.android.material.card.MaterialCardView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class KnowboxItemBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    /**
     * The same object as rootView, because bind passes the root cast to ConstraintLayout for both
     * constructor arguments.
     */
    @NonNull
    public final ConstraintLayout pickKnowboxLayout;

    @NonNull
    public final MaterialCardView roundFilterCard;

    @NonNull
    public final ImageView knowboxGoodsImage;

    @NonNull
    public final RelativeLayout pickKnowboxDetail;

    @NonNull
    public final TextView kbCdKnowboxText;

    @NonNull
    public final TextView knowboxDetailText;

    @NonNull
    public final TextView knowboxTitleText;

    @NonNull
    public final TextView pickKnowboxItemSpanText;

    public KnowboxItemBinding(@NonNull ConstraintLayout rootView,
            @NonNull ConstraintLayout clPickKnowbox, @NonNull MaterialCardView clRoundFilter,
            @NonNull ImageView ivKnowboxGoods, @NonNull RelativeLayout rlPickKnowboxDetail,
            @NonNull TextView tvKbCdKnowbox, @NonNull TextView tvKnowboxDetail,
            @NonNull TextView tvKnowboxTitle, @NonNull TextView tvPickKnowboxItemSpan) {
        this.rootView = rootView;
        this.pickKnowboxLayout = clPickKnowbox;
        this.roundFilterCard = clRoundFilter;
        this.knowboxGoodsImage = ivKnowboxGoods;
        this.pickKnowboxDetail = rlPickKnowboxDetail;
        this.kbCdKnowboxText = tvKbCdKnowbox;
        this.knowboxDetailText = tvKnowboxDetail;
        this.knowboxTitleText = tvKnowboxTitle;
        this.pickKnowboxItemSpanText = tvPickKnowboxItemSpan;
    }

    /**
     * Returns the same view as getRoot, typed as ConstraintLayout instead of View.
     */
    @NonNull
    public ConstraintLayout getRootLayout() {
        return rootView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static KnowboxItemBinding inflate(@NonNull LayoutInflater inflater) {
        // Produces a detached hierarchy that the caller must add to a parent itself.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static KnowboxItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // parent is passed only so that the root's layout params are resolved against it.
        // Attaching is done separately below, which is why false is given here.
        View root = inflater.inflate(R.layout.knowbox_item_layout, parent, false);
        if (attachToParent) {
            // Reached only when attachToParent is true, so parent must then be non-null.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static KnowboxItemBinding bind(@NonNull View rootView) {
        // The id of the first missing child view is reported in the exception below.
        int id;
        // Each step stores the id before looking it up, so a break leaves id holding the view that
        // was not found. The seven lookups run in a fixed order and stop at the first failure, so
        // only the first missing view is ever reported.
        missingId: {
            // The cast runs before any child lookup. If the root is not a ConstraintLayout, it
            // throws ClassCastException rather than the missing-view error.
            ConstraintLayout pickKnowboxLayout = (ConstraintLayout) rootView;
            id = R.id.clRoundFilter;
            MaterialCardView roundFilterCard = (MaterialCardView) ViewBindings.findChildViewById(rootView, id);
            if (roundFilterCard == null) {
                break missingId;
            }

            id = R.id.ivKnowboxGoods;
            ImageView knowboxGoodsImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (knowboxGoodsImage == null) {
                break missingId;
            }

            id = R.id.rlPickKnowboxDetail;
            RelativeLayout pickKnowboxDetail = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
            if (pickKnowboxDetail == null) {
                break missingId;
            }

            id = R.id.tvKbCdKnowbox;
            TextView kbCdKnowboxText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (kbCdKnowboxText == null) {
                break missingId;
            }

            id = R.id.tvKnowboxDetail;
            TextView knowboxDetailText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (knowboxDetailText == null) {
                break missingId;
            }

            id = R.id.tvKnowboxTitle;
            TextView knowboxTitleText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (knowboxTitleText == null) {
                break missingId;
            }

            id = R.id.tvPickKnowboxItemSpan;
            TextView pickKnowboxItemSpanText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (pickKnowboxItemSpanText == null) {
                break missingId;
            }

            // Reached only after all seven lookups returned non-null views.
            return new KnowboxItemBinding((ConstraintLayout) rootView, pickKnowboxLayout,
                    roundFilterCard, knowboxGoodsImage, pickKnowboxDetail, kbCdKnowboxText,
                    knowboxDetailText, knowboxTitleText, pickKnowboxItemSpanText);
        }
        // Turns the numeric id into its resource name. For example, if ivKnowboxGoods is absent,
        // id still holds R.id.ivKnowboxGoods and the message ends with its id/ivKnowboxGoods name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
