/*
 * Builds the card binding by mapping 21 view ids to array slots and passing the found views to the
 * parent constructor, with slots 1 and 9 wrapped in LpCardBinding2 and AiReviewBinding. The
 * library hooks do no work: invalidateAll only requests a rebind, executeBindings is empty and
 * hasPendingBindings reports false, so views change only when code writes to them.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.minovo.android.R;
import com.minovo.android.views.LpCardOtherSpecView;

/**
 * Binding of cell_lp_card_main, the LP/SRP product card. It has no variables: the views are found by id, the basic
 * card (include lp_card_2) and the AI review row (include o0) are bound through their own bindings.
 */
public class LpCardBinding3Impl extends LpCardBinding3 {

    /**
     * Slot numbers come from position in the ids array, so reordering or inserting an id shifts
     * every later view into a different constructor argument.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // For example, cellLpCardBasic at index 0 gets slot 1 and includeAi at index 8 gets slot
        // 9, the two slots the constructor wraps in bindings.
        int[] ids = {R.id.cellLpCardBasic, R.id.cl_card_spec_expand, R.id.frame_att, R.id.frame_lp_card_main,
                R.id.frame_lp_card_main_news_shoptag, R.id.frame_lp_card_main_shoptag, R.id.frame_lp_card_main_tip1,
                R.id.frame_lp_card_main_tip2, R.id.includeAi, R.id.iv_card_spec_expand, R.id.llFrameLpCardMainTip,
                R.id.ll_lpcard_extend_all, R.id.lpcardOptionSpecView, R.id.rlTaglistView, R.id.tv_lp_card_cell_tag,
                R.id.tv_lp_card_cell_tag_detail, R.id.tv_lp_card_main_news_title, R.id.tvLpCardMainTipTitle1,
                R.id.tvLpCardMainTipTitle2, R.id.tvLpCardMainTipTitleTag1, R.id.tvLpCardMainTipTitleTag2};
        // Slot 0 is the root, so the views take slots 1 to 21 in constructor order.
        for (int i = 0; i < ids.length; i++) sViewsWithIds.put(ids[i], i + 1);
    }

    public LpCardBinding3Impl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 22 is the root plus the 21 ids; the null argument registers no included layouts, so the
        // two includes are found by id like any other view.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 22, null, sViewsWithIds));
    }

    private LpCardBinding3Impl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , LpCardBinding2.bind((View) bindings[1])
            , (ConstraintLayout) bindings[2]
            , (LinearLayout) bindings[3]
            , (LinearLayout) bindings[4]
            , (LinearLayout) bindings[5]
            , (LinearLayout) bindings[6]
            , (LinearLayout) bindings[7]
            , (LinearLayout) bindings[8]
            , AiReviewBinding.bind((View) bindings[9])
            , (ImageView) bindings[10]
            , (LinearLayout) bindings[11]
            , (LinearLayout) bindings[12]
            , (LpCardOtherSpecView) bindings[13]
            , (RelativeLayout) bindings[14]
            , (TextView) bindings[15]
            , (TextView) bindings[16]
            , (TextView) bindings[17]
            , (TextView) bindings[18]
            , (TextView) bindings[19]
            , (TextView) bindings[20]
            , (TextView) bindings[21]
            );
        // Clears any plain tag on the root before setRootTag stores this binding there.
        root.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
    }
}
