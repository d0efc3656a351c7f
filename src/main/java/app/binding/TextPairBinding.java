/*
 * Data binding for a news item with two TextViews inside a ConstraintLayout, all passed to
 * ShoppingNewsBinding. It binds no variables and writes nothing to the views. Its flag only tracks
 * whether executeBindings has run since the last invalidateAll.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.minovo.android.R;

public class TextPairBinding extends ShoppingNewsBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts INCLUDES = null;

    @Nullable
    public static final SparseIntArray VIEW_ID_MAP = new SparseIntArray();
    static {
        VIEW_ID_MAP.put(R.id.news_item_title, 1);
        VIEW_ID_MAP.put(R.id.news_item_subtitle, 2);
    }
    public long dirtyFlags = -1L;

    public TextPairBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Three slots: slot 0 is the ConstraintLayout, and slots 1 and 2 are the two TextViews
        // from VIEW_ID_MAP.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, INCLUDES, VIEW_ID_MAP));
    }
    public TextPairBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
                , (android.widget.TextView) bindings[1]
                , (android.widget.TextView) bindings[2]
                );
        this.itemLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    @Override
    public boolean setVariable(int startVariableId, @Nullable Object variable) {
        // Every id is reported as set, although nothing is stored.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Clearing the flag is the whole pass, and afterwards hasPendingBindings returns
            // false.
            this.dirtyFlags = 0;
        }
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Called from the constructor, so a new binding reports pending bindings until its
            // first executeBindings.
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }
}
