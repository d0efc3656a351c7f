/*
 * Builds the bravatec_sort binding by finding its views through a fixed id-to-slot table and
 * handing them to the parent constructor, with the two included rows wrapped in their own
 * bindings. Its data-binding hooks report no variables, no pending work and nothing to execute, so
 * a rebind, if one runs, changes nothing.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.minovo.android.R;

/**
 * The binding of bravatec_sort, a smart finder filter's box: its views found by id, and the "more" and "close" rows
 * it includes bound as their own layouts. The five flags are kept for their getters and reach no view (the box's
 * holder sets what it shows itself).
 */
public class BravatecSortBindingImpl extends BravatecSortBinding {
    /**
     * Maps each view id to its slot in the array that mapBindings fills; slot 0 is the root, so
     * the ids take slots 1 to 13 and the array has 14 entries.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.etBravatecSortTextSearch, 1);
        sViewsWithIds.put(R.id.filter_margin_view, 2);
        sViewsWithIds.put(R.id.ivBravatecSortTextDelete, 3);
        sViewsWithIds.put(R.id.line, 4);
        sViewsWithIds.put(R.id.llLoading, 5);
        sViewsWithIds.put(R.id.ll_martfinder_subitem_additem, 6);
        sViewsWithIds.put(R.id.ll_martfinder_subitem_close, 7);
        sViewsWithIds.put(R.id.llSearchtext, 8);
        sViewsWithIds.put(R.id.llBravatecSpecviewSearchsort, 9);
        sViewsWithIds.put(R.id.llSortingTitle, 10);
        sViewsWithIds.put(R.id.recycler_bravatec_specview_sublist, 11);
        sViewsWithIds.put(R.id.tvBravatecSublistPopularSort, 12);
        sViewsWithIds.put(R.id.tvBravatecSublistTextSort, 13);
    }

    public BravatecSortBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the tree under root once and puts each view whose id is in the table
        // at its slot; an id that is absent from the layout leaves its slot null.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, null, sViewsWithIds));
    }

    public BravatecSortBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each slot index must agree with the table: slot 6 goes to AdditemMoreBinding and slot 7
        // to SearchHeaderBinding2, so renumbering an id without moving its cast sends a view to
        // the wrong field or fails the cast.
        super(bindingComponent, root, 0
                , (EditText) bindings[1]
                , (View) bindings[2]
                , (ImageView) bindings[3]
                , (View) bindings[4]
                , (LinearLayout) bindings[5]
                , AdditemMoreBinding.bind((View) bindings[6], bindingComponent)
                , SearchHeaderBinding2.bind((View) bindings[7], bindingComponent)
                , (LinearLayout) bindings[8]
                , (LinearLayout) bindings[9]
                , (LinearLayout) bindings[10]
                , (RecyclerView) bindings[11]
                , (TextView) bindings[12]
                , (TextView) bindings[13]
        );
        // Stores this binding as the root's tag, which is how the data-binding library later finds
        // the binding from the view.
        setRootTag(root);
    }

    @Override
    public void setSearchEnabled(@Nullable Boolean searchEnabled) {
        this.searchEnabled = searchEnabled;
    }

    @Override
    public void setSortEnabled(@Nullable Boolean sortEnabled) {
        this.sortEnabled = sortEnabled;
    }

    @Override
    public void setSelected(@Nullable Boolean selected) {
        this.selected = selected;
    }

    @Override
    public void setLoading(@Nullable Boolean loading) {
        this.loading = loading;
    }

    @Override
    public void setFilterEnabled(@Nullable Boolean filterEnabled) {
        this.filterEnabled = filterEnabled;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Returning false tells a generic caller that no variable id is known here, so the flags
        // can be set only through the typed setters.
        return false;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
    }

    @Override
    public boolean hasPendingBindings() {
        return false;
    }

    @Override
    public void invalidateAll() {
    }
}
