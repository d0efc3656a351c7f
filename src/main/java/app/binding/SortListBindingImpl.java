/*
 * Binding that only finds the margin view, the RecyclerView and the title TextView by id. Every
 * binding hook is empty or returns false, so no dirty state is kept and no rebind is ever
 * requested.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.minovo.android.R;

/**
 * The binding of sort_list, the smart finder's sort row: its margin, title and list of sort choices, found by id.
 * sortText reaches no view (SortListViewHolder writes the title itself).
 */
public class SortListBindingImpl extends SortListBinding {
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.filter_margin_view, 1);
        sViewsWithIds.put(R.id.rv_sort_list, 2);
        sViewsWithIds.put(R.id.tv_title, 3);
    }

    public SortListBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots: the root at index 0 and the three ids mapped above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
    }

    /**
     * There is no invalidateAll call, and invalidateAll is empty, so nothing is ever marked for
     * rebinding.
     */
    public SortListBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (View) bindings[1], (RecyclerView) bindings[2], (TextView) bindings[3]);
        setRootTag(root);
    }

    @Override
    public void setSortText(@Nullable String sortText) {
        // The value is only stored; no dirty flag is set and no rebind is requested.
        this.mSortText = sortText;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Every variable id is rejected, so generic setVariable calls are reported as unhandled.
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
