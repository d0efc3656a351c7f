/*
 * Concrete binding for the home scroll layout, with no variables. It collects thirteen views by id
 * plus the root and passes them to the SearchPopularBinding constructor. The id table gives each
 * view a slot, and mapBindings fills a fourteen-element array from it. The constructor hands slots
 * 1 to 13 to the superclass in the order that constructor declares and keeps slot 0 as rootLayout.
 * invalidateAll then marks the binding dirty and requests a rebind, and executeBindings only
 * clears the flag because nothing is bound from data.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class HomeScrollBinding extends SearchPopularBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes =
            null;
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        // Each id maps to its slot in the bindings array. Slot numbers must stay unique and below
        // the size passed to mapBindings.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.minovo.android.R.id.nsvHomeScroll, 1);
        sViewsWithIds.put(com.minovo.android.R.id.ivHomeHeader, 2);
        sViewsWithIds.put(com.minovo.android.R.id.llHomeHeader, 3);
        sViewsWithIds.put(com.minovo.android.R.id.tvHomeHeaderTitle, 4);
        sViewsWithIds.put(com.minovo.android.R.id.rvHomeList, 5);
        sViewsWithIds.put(com.minovo.android.R.id.llHomeContent, 6);
        sViewsWithIds.put(com.minovo.android.R.id.llHomeSection, 7);
        sViewsWithIds.put(com.minovo.android.R.id.clHomeSection, 8);
        sViewsWithIds.put(com.minovo.android.R.id.ivHomeSection, 9);
        sViewsWithIds.put(com.minovo.android.R.id.tvHomeSectionTitle, 10);
        sViewsWithIds.put(com.minovo.android.R.id.tvHomeSectionMore, 11);
        sViewsWithIds.put(com.minovo.android.R.id.rvHomeSection, 12);
        sViewsWithIds.put(com.minovo.android.R.id.cardHomeSection, 13);
    }

    // views
    @NonNull
    public final LinearLayout rootLayout;

    public HomeScrollBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Fourteen slots: slot 0 for the root and slots 1 through 13 from the id table.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }

    public HomeScrollBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass constructor's parameter order, not slot order. Adding a
        // view therefore needs both a table entry and a cast placed at the matching parameter
        // position.
        super(bindingComponent, root, 0
                , (android.widget.LinearLayout) bindings[6]
                , (android.widget.LinearLayout) bindings[3]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[8]
                , (android.widget.ImageView) bindings[2]
                , (android.widget.ImageView) bindings[9]
                , (android.widget.LinearLayout) bindings[7]
                , (com.google.android.material.card.MaterialCardView) bindings[13]
                , (androidx.core.widget.NestedScrollView) bindings[1]
                , (androidx.recyclerview.widget.RecyclerView) bindings[12]
                , (androidx.recyclerview.widget.RecyclerView) bindings[5]
                , (android.widget.TextView) bindings[10]
                , (android.widget.TextView) bindings[11]
                , (android.widget.TextView) bindings[4]
        );
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // True from construction until the first executeBindings, and again after each
            // invalidateAll.
            return mDirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object variable, int fieldId) {
        return false;
    }

    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Accepts every variable id and stores nothing, so no id changes the views.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            // Clearing the flag is the whole rebind, because no view in this class takes a value
            // from data.
            mDirtyFlags = 0;
        }
    }
}
