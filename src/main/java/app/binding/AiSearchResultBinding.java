/*
 * Connects the views of a layout with 28 binding slots to the fields of its superclass, and keeps
 * one nested binding, includeAi, in step with it. Construction collects the views with
 * mapBindings, guided by sIncludes and sViewsWithIds, passes them to the superclass by slot index,
 * clears their tags and then calls invalidateAll. Dirty state is one long bit mask, read and
 * written while synchronized on this: value 1 means includeAi reported a change and value 2 means
 * a full invalidation. executeBindings clears the mask and runs includeAi's bindings without
 * updating any view of its own.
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
import androidx.recyclerview.widget.RecyclerView;

import com.minovo.android.R;
import com.minovo.android.views.LpCardOtherSpecView;

public class AiSearchResultBinding extends SpecCardListBinding {
    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    public long mDirtyFlags = -1L;
    @NonNull
    public final android.widget.RelativeLayout mboundView0;
    @NonNull
    public final android.widget.RelativeLayout mboundView2;
    @NonNull
    public final android.widget.RelativeLayout mboundView3;
    @Nullable
    public final app.binding.LpCardInfoBinding mboundView5;

    public AiSearchResultBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the view tree under root into an array of 28 slots. The slot for each
        // view comes from its binding tag, from sViewsWithIds or from sIncludes, and the array is
        // then handed to the three-argument constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 28, sIncludes, sViewsWithIds));
    }

    public AiSearchResultBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Every index here must match the slot given to that view in the static block; for
        // example, slot 7 (tv_ai_title) arrives as the TextView after the LpCardOtherSpecView and
        // RecyclerView. The 1 is the number of observed local fields, and includeAi is the only
        // one. Slot 4 is wrapped with LpCardBinding2.bind only when a view was found there.
        super(bindingComponent, root, 1, (app.binding.LpCardBinding2)(bindings[4] != null ? app.binding.LpCardBinding2.bind((View)bindings[4]) : null), (ConstraintLayout)bindings[19], (ConstraintLayout)bindings[16], (LinearLayout)bindings[8], (LinearLayout)bindings[1], (LinearLayout)bindings[9], (LinearLayout)bindings[11], (LinearLayout)bindings[22], (LinearLayout)bindings[25], (AiReviewBinding)bindings[6], (ImageView)bindings[20], (LinearLayout)bindings[21], (LpCardOtherSpecView)bindings[14], (RecyclerView)bindings[15], (TextView)bindings[7], (TextView)bindings[12], (TextView)bindings[13], (TextView)bindings[10], (TextView)bindings[24], (TextView)bindings[27], (TextView)bindings[23], (TextView)bindings[26], (TextView)bindings[17], (TextView)bindings[18]);
        this.frameLpCardMain.setTag((Object)null);
        // Registers includeAi as a child of this binding, so it is tied to this binding's rebind
        // cycle.
        this.setContainedBinding(this.includeAi);
        this.mboundView0 = (RelativeLayout)bindings[0];
        this.mboundView0.setTag((Object)null);
        this.mboundView2 = (RelativeLayout)bindings[2];
        this.mboundView2.setTag((Object)null);
        this.mboundView3 = (RelativeLayout)bindings[3];
        this.mboundView3.setTag((Object)null);
        // Stays null when mapBindings left slot 5 empty, so code that reads mboundView5 must check
        // for null.
        this.mboundView5 = (app.binding.LpCardInfoBinding)(bindings[5] != null ? app.binding.LpCardInfoBinding.bind((View)bindings[5]) : null);
        this.setRootTag(root);
        // Replaces the starting mask of -1 with 2 and schedules the first rebind.
        this.invalidateAll();
    }

    /**
     * Only fieldId 0 marks this binding dirty. It sets value 1 and returns true; every other field
     * id returns false and leaves the mask unchanged.
     */
    private boolean onChangeIncludeAi(AiReviewBinding includeAi, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 1L;
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            }
        }
        // This binding counts as pending while the child has work, even when its own mask is 0.
        if (this.includeAi.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 2L;
        }
        // Invalidates the child before asking for a rebind, so the next pass refreshes both
        // levels.
        this.includeAi.invalidateAll();
        this.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch(localFieldId) {
        case 0:
            // Local field 0 is includeAi, matching the count of 1 passed to the superclass.
            return this.onChangeIncludeAi((AiReviewBinding)object, fieldId);
        default:
            return false;
        }
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passes the same owner to the nested binding, so both bindings use the same lifecycle.
        this.includeAi.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Returns true for every variable id and keeps no value.
        return true;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            // The mask is cleared before the child runs, so a change the child reports during that
            // run sets a fresh bit for the next pass.
            this.mDirtyFlags = 0L;
        }
        executeBindingsOn(this.includeAi);
    }

    static {
        // The size of 28 must equal the slot count passed to mapBindings.
        androidx.databinding.ViewDataBinding.IncludedLayouts includedLayouts = new IncludedLayouts(28);
        sIncludes = includedLayouts;
        // The AI review cell is included inside view 1.
        includedLayouts.setIncludes(1, new String[]{"cell_ai_review"}, new int[]{6}, new int[]{R.layout.cell_ai_review});
        // Maps view resource ids to slots for views that carry no binding tag. For example,
        // other_spec_view goes to slot 14, which the constructor casts to LpCardOtherSpecView.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.layout_lp_card, 4);
        sViewsWithIds.put(R.id.tv_ai_title, 7);
        sViewsWithIds.put(R.id.ll_ai_summary, 8);
        sViewsWithIds.put(R.id.ll_ai_price, 9);
        sViewsWithIds.put(R.id.tv_ai_spec_title, 12);
        sViewsWithIds.put(R.id.tv_ai_spec_desc, 13);
        sViewsWithIds.put(R.id.tv_ai_price, 10);
        sViewsWithIds.put(R.id.tv_ai_bottom_title, 17);
        sViewsWithIds.put(R.id.tv_ai_bottom_desc, 18);
        sViewsWithIds.put(R.id.other_spec_view, 14);
        sViewsWithIds.put(R.id.rv_ai_goods, 15);
        sViewsWithIds.put(R.id.ll_ai_icon, 21);
        sViewsWithIds.put(R.id.iv_ai_icon, 20);
        sViewsWithIds.put(R.id.cl_ai_bottom, 16);
        sViewsWithIds.put(R.id.ll_ai_spec, 11);
        sViewsWithIds.put(R.id.ll_ai_upper, 22);
        sViewsWithIds.put(R.id.ll_ai_lower, 25);
        sViewsWithIds.put(R.id.tv_ai_upper_desc, 24);
        sViewsWithIds.put(R.id.tv_ai_lower_desc, 27);
        sViewsWithIds.put(R.id.tv_ai_upper_title, 23);
        sViewsWithIds.put(R.id.tv_ai_lower_title, 26);
        sViewsWithIds.put(R.id.cl_ai_top, 19);
    }
}
