/*
 * Binds a product cell whose only live content is an included AI review layout. The inflated views
 * are mapped into a 25-slot array, and most of them go to the LpCardBinding3 base. This class
 * keeps three outer containers and an optional card-info binding itself. Its dirty flags track two
 * states, a change in the included binding and a full invalidation. invalidateAll,
 * hasPendingBindings, setLifecycleOwner and executeBindings each pass the call on to that included
 * binding.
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
import androidx.lifecycle.LifecycleOwner;

import com.minovo.android.R;
import com.minovo.android.views.LpCardOtherSpecView;

public class ProductCellBinding extends LpCardBinding3 {

    /**
     * Declares that the view at slot 3 (constraintRoot) includes cell_ai_review and that its
     * binding is stored at slot 6; 25 is the size of the bindings array.
     */
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(25);
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes.setIncludes(3, new String[] {"cell_ai_review"}, new int[] {6}, new int[] {R.layout.cell_ai_review});
        // Maps view ids to fixed slots in the bindings array so mapBindings can place those views;
        // slots not listed here are filled through layout tags or the include table.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.cellContainer, 4);
        sViewsWithIds.put(R.id.inc_downup, 7);
        sViewsWithIds.put(R.id.downup_context, 8);
        sViewsWithIds.put(R.id.downup_context_val, 9);
        sViewsWithIds.put(R.id.downup_context_val_re, 10);
        sViewsWithIds.put(R.id.downup_context_per, 11);
        sViewsWithIds.put(R.id.brand_name, 12);
        sViewsWithIds.put(R.id.goods_name, 13);
        sViewsWithIds.put(R.id.inc_deliveryandcnt, 14);
        sViewsWithIds.put(R.id.delivery_cnt_subValue, 15);
        sViewsWithIds.put(R.id.delivery_cnt_mainValue, 16);
        sViewsWithIds.put(R.id.inc_lowpriceandcnt, 17);
        sViewsWithIds.put(R.id.ivNewIcon, 18);
        sViewsWithIds.put(R.id.tvLowPriceInfo, 19);
        sViewsWithIds.put(R.id.tvActvInfo, 20);
        sViewsWithIds.put(R.id.tvRankInfo, 21);
        sViewsWithIds.put(R.id.tvRecoPriceInfo, 22);
        sViewsWithIds.put(R.id.tvAppArrivalInfo, 23);
        sViewsWithIds.put(R.id.tvAiReviewInfo, 24);
    }
    // views
    @NonNull
    public final RelativeLayout cellRoot;
    @NonNull
    public final RelativeLayout cellLayout;
    @Nullable
    public final LpCardInfoBinding includeLpCardInfo;
    @NonNull
    public final ConstraintLayout constraintRoot;

    public ProductCellBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated tree once and returns the views and included bindings,
        // indexed as declared in the static block.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 25, sIncludes, sViewsWithIds));
    }
    public ProductCellBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observed local fields; local field 0 is the included AI review
        // binding handled in onFieldChange. Slot 4 is optional, so it is wrapped with
        // LpCardBinding2 only when present.
        super(bindingComponent, root, 1
            , bindings[4] != null ? LpCardBinding2.bind((View) bindings[4]) : null
            , (ConstraintLayout) bindings[16]
            , (LinearLayout) bindings[8]
            , (LinearLayout) bindings[7]
            , (LinearLayout) bindings[9]
            , (LinearLayout) bindings[11]
            , (LinearLayout) bindings[19]
            , (LinearLayout) bindings[22]
            , (AiReviewBinding) bindings[6]
            , (ImageView) bindings[17]
            , (LinearLayout) bindings[18]
            , (LinearLayout) bindings[13]
            , (LpCardOtherSpecView) bindings[15]
            , (RelativeLayout) bindings[2]
            , (TextView) bindings[12]
            , (TextView) bindings[14]
            , (TextView) bindings[10]
            , (TextView) bindings[21]
            , (TextView) bindings[24]
            , (TextView) bindings[20]
            , (TextView) bindings[23]
            );
        // Registers the AI review binding as a child of this one, so it is bound together with
        // this cell.
        this.setContainedBinding(includeAi);
        this.cellRoot = (RelativeLayout) bindings[0];
        // Clears the lookup tag the layout placed on this view now that a direct reference is
        // held, leaving the tag free for other use.
        this.cellRoot.setTag(null);
        this.cellLayout = (RelativeLayout) bindings[1];
        this.cellLayout.setTag(null);
        // Slot 5 may be absent, in which case includeLpCardInfo stays null.
        this.includeLpCardInfo = bindings[5] != null ? LpCardInfoBinding.bind((View) bindings[5]) : null;
        this.constraintRoot = (ConstraintLayout) bindings[3];
        this.constraintRoot.setTag(null);
        this.rlTaglistView.setTag(null);
        setRootTag(root);
        // Marks everything dirty and schedules the first binding pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the full-invalidation bit in the flag mapping. It replaces any earlier
                // bits, including the all-ones starting value of mDirtyFlags, which the
                // constructor's call overwrites before any binding runs.
                mDirtyFlags = 0x2L;
        }
        // The included binding is invalidated as well, since its views are part of this cell.
        includeAi.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // The cell still has pending work if only its included binding does.
        if (includeAi.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passing the owner down lets the included binding observe LiveData under the same
        // lifecycle.
        includeAi.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        case 0 :
            // Local field 0 is includeAi; any other id is not observed here and is reported as
            // unchanged.
            return onAiReviewChanged((AiReviewBinding) object, fieldId);
        }
        return false;
    }
    public final boolean onAiReviewChanged(AiReviewBinding IncludeAi, int fieldId) {
        // Field id 0 means the included binding reported a change to all its properties. Setting
        // bit 0x1 and returning true lets the framework schedule a rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Flags are reset before the child runs, so a change signalled during the pass is kept
            // for the next one.
            mDirtyFlags = 0;
        }
        // The cell sets no view values itself; the pass only runs the included binding's pending
        // work.
        executeBindingsOn(includeAi);
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): includeAi
        flag 1 (0x2L): null
    flag mapping end*/
}
