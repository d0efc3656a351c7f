/*
 * Holds typed references to the views of the gm_price_item layout. Both inflate overloads funnel
 * into bind, which looks up six child views by id in a fixed order and throws on the first one
 * that is missing. As a result, a returned binding never has a null field. The root must be a
 * ConstraintLayout, and it is stored twice, as rootView and as clModelOptionItemView, which are
 * the same object.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.minovo.android.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class GmPriceItemBinding implements ViewBinding {
    // inflated 된 view를 갖고 있을 root view.
    // 해당 class에서 가장 상위에 있는 view여야 한다.

    @NonNull
    public final ConstraintLayout rootView;

    // Binding class에서 관리할 각 view들을 선언한다.
    @NonNull
    public final ConstraintLayout clModelOptionItemView;

    @NonNull
    public final LinearLayout llGmPriceInfo;

    @NonNull
    public final LinearLayout llUnitInfo;

    @NonNull
    public final TextView tvGmEtc;

    @NonNull
    public final TextView tvGmPrice;

    @NonNull
    public final TextView tvGmUnitText;

    @NonNull
    public final TextView tvGmWon;


    /**
     * When called from bind, r and clModeloptionItemview are the same root view, so both fields
     * end up pointing at it.
     */
    public GmPriceItemBinding(@NonNull ConstraintLayout r,
                              @NonNull ConstraintLayout clModeloptionItemview,
                              @NonNull LinearLayout llGmPriceInfo,
                              @NonNull LinearLayout llUnitInfo,
                              @NonNull TextView tvGmEtc,
                              @NonNull TextView tvGmPrice,
                              @NonNull TextView tvGmUnitText,
                              @NonNull TextView tvGmWon) {
        this.rootView = r;

        this.clModelOptionItemView = clModeloptionItemview;
        this.llGmPriceInfo = llGmPriceInfo;
        this.llUnitInfo = llUnitInfo;
        this.tvGmEtc = tvGmEtc;
        this.tvGmPrice = tvGmPrice;
        this.tvGmUnitText = tvGmUnitText;
        this.tvGmWon = tvGmWon;
    }

    @NonNull
    public ConstraintLayout getRootLayout() {
        // Returns the same object as getRoot, typed as ConstraintLayout so no cast is needed.
        return rootView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }


    @NonNull
    public static GmPriceItemBinding inflate(@NonNull LayoutInflater li) {
        // Inflates with no parent and no attachment, so the root has no layout params until a
        // container adds it.
        return inflate(li, null, false);
    }

    @NonNull
    public static GmPriceItemBinding inflate(@NonNull LayoutInflater li,
                                             @Nullable ViewGroup pr,
                                             boolean aToPr) {
        // The parent is passed only so the inflater can create matching layout params, and
        // attachment is done manually below. If aToPr is true while pr is null, addView throws a
        // NullPointerException.
        View r = li.inflate(R.layout.gm_price_item,
                pr,
                false);
        if (aToPr) {
            pr.addView(r);
        }
        return bind(r);
    }

    /**
     * Every way of building this binding ends here, where all views are resolved from floatVal,
     * the inflated root.
     */
    @NonNull
    public static GmPriceItemBinding bind(@NonNull View floatVal) {


        // The root is cast first, so a root of any other type fails with ClassCastException before
        // any child lookup runs.
        ConstraintLayout rootLayout = (ConstraintLayout) floatVal;

        // view finding
        int id;

        View view;
        LinearLayout llGmPriceInfo;
        LinearLayout llUnitInfo;
        TextView tvGmEtc;
        TextView tvGmPrice;
        TextView tvGmUnitText;
        TextView tvGmWon;

        // Each lookup assigns id in the same expression, so the else branch reports the exact id
        // that failed. For instance, a layout lacking tvGmPrice passes the first three checks and
        // throws with the resource name of R.id.tvGmPrice.
        if ((view = ViewBindings.findChildViewById(floatVal, id = R.id.llGmPriceInfo)) != null) {
            llGmPriceInfo = (LinearLayout) view;
        } else {
            String idName = floatVal.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: " + idName);
        }

        if ((view = ViewBindings.findChildViewById(floatVal, id = R.id.llUnitInfo)) != null) {
            llUnitInfo = (LinearLayout) view;
        } else {
            String idName = floatVal.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: " + idName);
        }

        if ((view = ViewBindings.findChildViewById(floatVal, id = R.id.tvGmEtc)) != null) {
            tvGmEtc = (TextView) view;
        } else {
            String idName = floatVal.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: " + idName);
        }

        if ((view = ViewBindings.findChildViewById(floatVal, id = R.id.tvGmPrice)) != null) {
            tvGmPrice = (TextView) view;
        } else {
            String idName = floatVal.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: " + idName);
        }

        if ((view = ViewBindings.findChildViewById(floatVal, id = R.id.tvGmUnitText)) != null) {
            tvGmUnitText = (TextView) view;
        } else {
            String idName = floatVal.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: " + idName);
        }

        if ((view = ViewBindings.findChildViewById(floatVal, id = R.id.tvGmWon)) != null) {
            tvGmWon = (TextView) view;
        } else {
            String idName = floatVal.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: " + idName);
        }

        // The already cast root is passed both as rootView and as clModelOptionItemView.
        return new GmPriceItemBinding((ConstraintLayout) floatVal,
                rootLayout,
                llGmPriceInfo,
                llUnitInfo,
                tvGmEtc,
                tvGmPrice,
                tvGmUnitText,
                tvGmWon);
    }
}
