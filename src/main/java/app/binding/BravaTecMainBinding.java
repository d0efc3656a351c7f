/*
 * Wraps a main screen layout for data binding. mapBindings fills 24 view slots; the constructor
 * hands 22 of them to the superclass and keeps the two root containers, and slot 2 holds the
 * binding of an included sort-bar layout. That included binding is tied in throughout:
 * invalidateAll, hasPendingBindings, setLifecycleOwner and executeBindings each forward to
 * floatSortBravaTec as well as handling this binding. No layout variables are stored here, and
 * setVariable returns true for any id without keeping anything. Changes reported by the sort bar
 * arrive through onFieldChange, set dirty bit 0x1 and lead to a rebind that clears the flags and
 * runs the sort bar's own bindings.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class BravaTecMainBinding extends SrpMainBinding {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The 24 matches the slot count given to mapBindings. setIncludes says the view in slot 1
        // contains the cell_bravatec_new_sortbar_lp layout, and mapBindings places that layout's
        // binding in slot 2.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(24);
        sIncludes.setIncludes(1, new String[]{"cell_bravatec_new_sortbar_lp"},
            new int[]{2}, new int[]{com.minovo.android.R.layout.cell_bravatec_new_sortbar_lp});
        // Each id below gets a fixed slot from 3 to 23, where mapBindings stores its view for the
        // array constructor to read. Changing a slot here needs the matching index change in the
        // super call.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.minovo.android.R.id.ll_floatSrpSortLine, 3);
        sViewsWithIds.put(com.minovo.android.R.id.srp_nosearchlayout, 4);
        sViewsWithIds.put(com.minovo.android.R.id.srp_cate_rank_relate_top, 5);
        sViewsWithIds.put(com.minovo.android.R.id.tv_sortTootip, 6);
        sViewsWithIds.put(com.minovo.android.R.id.tv_srp_cate_rank_relate_name, 7);
        sViewsWithIds.put(com.minovo.android.R.id.btn_cateRelateClose, 8);
        sViewsWithIds.put(com.minovo.android.R.id.cateRelateAll, 9);
        sViewsWithIds.put(com.minovo.android.R.id.btn_cateRelateUpStop, 10);
        sViewsWithIds.put(com.minovo.android.R.id.btn_cateRelateUpStart, 11);
        sViewsWithIds.put(com.minovo.android.R.id.btn_LaunchCateRelate, 12);
        sViewsWithIds.put(com.minovo.android.R.id.btn_LaunchCateFilter, 13);
        sViewsWithIds.put(com.minovo.android.R.id.btn_LaunchCateSort, 14);
        sViewsWithIds.put(com.minovo.android.R.id.btn_bottomTop, 15);
        sViewsWithIds.put(com.minovo.android.R.id.srp_bottomLayout, 16);
        sViewsWithIds.put(com.minovo.android.R.id.ll_emptySelect, 17);
        sViewsWithIds.put(com.minovo.android.R.id.btnEmptySelectCancel, 18);
        sViewsWithIds.put(com.minovo.android.R.id.btnEmptySelectOk, 19);
        sViewsWithIds.put(com.minovo.android.R.id.ll_expandMenu, 20);
        sViewsWithIds.put(com.minovo.android.R.id.tv_deliver, 21);
        sViewsWithIds.put(com.minovo.android.R.id.mlist, 22);
        sViewsWithIds.put(com.minovo.android.R.id.toolbarPocketTitle, 23);
    }
    @NonNull
    public final android.widget.FrameLayout rootFrame;
    @NonNull
    public final android.widget.RelativeLayout rootRelative;

    public BravaTecMainBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks root, collects views by tag and by the id table into a 24-element
        // array, and passes that array to the constructor below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 24, sIncludes, sViewsWithIds));
    }
    public BravaTecMainBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the local field count: one observed slot, which onFieldChange handles as
        // localFieldId 0 for the sort bar. The casts follow the superclass parameter order, not
        // slot order, so each index must match the type of its parameter.
        super(bindingComponent, root, 1
            , (com.minovo.android.views.LpAiBottomView) bindings[23]
            , (com.minovo.android.views.BottomNavigationView) bindings[16]
            , (android.widget.ImageView) bindings[15]
            , (android.widget.ImageView) bindings[8]
            , (com.minovo.android.views.bravatec.defaulttype.MinovoBravaTecDefaultView) bindings[22]
            , (android.widget.LinearLayout) bindings[19]
            , (android.widget.FrameLayout) bindings[18]
            , (android.widget.FrameLayout) bindings[20]
            , (SortFilterBinding2) bindings[2]
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.ImageView) bindings[4]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
            , (com.minovo.android.views.holder.pelvator.BrandOfMonthPopView) bindings[17]
            , (android.widget.LinearLayout) bindings[13]
            , (com.minovo.android.act.main.MainRecentButtonView) bindings[14]
            , (android.widget.LinearLayout) bindings[5]
            , (android.view.View) bindings[10]
            , (com.minovo.android.views.bravatec.prod.LpProdModelBottomView) bindings[21]
            , (androidx.recyclerview.widget.RecyclerView) bindings[12]
            , (com.minovo.android.views.BlockSwipeRefreshLayout) bindings[11]
            , (android.widget.TextView) bindings[6]
            );
        // Makes this binding the parent of the included sort bar. It must come after super(),
        // which assigns floatSortBravaTec, and before invalidateAll(), which calls into it.
        setContainedBinding(floatSortBravaTec);
        // Slots 0 and 1 are kept as fields here. Their tags are cleared because mapBindings has
        // already used them to find the views.
        this.rootFrame = (android.widget.FrameLayout) bindings[0];
        this.rootFrame.setTag(null);
        this.rootRelative = (android.widget.RelativeLayout) bindings[1];
        this.rootRelative.setTag(null);
        // Stores this binding on the root view so it can later be looked up from that view.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Replaces the flags with 0x2 rather than ORing them in, then also invalidates the
        // included binding so both are rebound.
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        floatSortBravaTec.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Work is pending if either a flag is set here or the included sort bar has pending
        // bindings of its own.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (floatSortBravaTec.hasPendingBindings()) {
            return true;
        }
        return false;
    }
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // Passes the same owner to the included binding so both bindings use one lifecycle owner.
        super.setLifecycleOwner(lifecycleOwner);
        floatSortBravaTec.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0, the sort bar, is handled; any other id returns false and schedules
        // nothing.
        switch (localFieldId) {
            case 0 :
                return onChangeSortBar((SortFilterBinding2) object, fieldId);
        }
        return false;
    }
    private boolean onChangeSortBar(SortFilterBinding2 FrameFloatSortBravatec, int fieldId) {
        // Field id 0 is the data-binding id for a change to the whole object. It marks bit 0x1 and
        // returns true so a rebind follows; any other field id returns false.
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    /**
     * No view here reads the flags, so they are only cleared before executeBindingsOn runs the
     * included sort bar's bindings.
     */
    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
        executeBindingsOn(floatSortBravaTec);
    }
    // bit 0x1: sort bar changed, bit 0x2: rebind everything
    public long mDirtyFlags = 0xffffffffffffffffL;
}
