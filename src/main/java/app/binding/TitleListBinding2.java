/*
 * Concrete binding that shows a title in a TextView and attaches an adapter to a RecyclerView.
 * Each setter stores its value, sets its own dirty bit, notifies observers and schedules a
 * re-bind. executeBindings swaps the flags out under the lock and applies only the dirty parts.
 * setVariable maps the variable ids to the two setters, and the other views are passed to the
 * parent binding unchanged.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.minovo.android.R;

public class TitleListBinding2 extends UseEmoneyBinding {
    @Nullable
    private RecyclerView.Adapter mAdapter;
    @Nullable
    private String mTitle;

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Only views without bind expressions are mapped by id (slots 3 and 4). The title view (slot
     * 1) and the recycler (slot 2) carry bind expressions and are found by tag.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.floating_button, 3);
        sViewsWithIds.put(R.id.move_top, 4);
    }
    @NonNull
    public final ConstraintLayout rootLayout;

    public TitleListBinding2(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 5 slots: the root, the two tagged views and the two id-mapped views.
        this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    public TitleListBinding2(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The parent's parameters take slots 4, 2, 1, 3 in that order; each cast must match the
        // layout's view type at that id.
        super(bindingComponent, root, 0
                , (LinearLayout) bindings[4]
                , (RecyclerView) bindings[2]
                , (TextView) bindings[1]
                , (View) bindings[3]
        );
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        // Clears the tags that mapBindings used to locate the bound views.
        this.recycler.setTag(null);
        this.titleView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Bit 0x1 is the title, 0x2 is the adapter and 0x4 is a full invalidation. The -1 start value
     * is replaced by 0x4 in the constructor.
     */
    public long mDirtyFlags = -1;

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Taking and clearing the flags in one locked step keeps a concurrent setter's bit for the
        // next pass.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String title = mTitle;
        androidx.recyclerview.widget.RecyclerView.Adapter adapter = mAdapter;

        // 0x6 is the adapter bit or a full invalidation. For example, if setTitle and setAdapter
        // both run before a pass, the flags are 0x3: 0x3 & 0x6 = 0x2 applies the adapter, and 0x3
        // & 0x5 = 0x1 sets the text, so both are applied in one pass.
        if ((dirtyFlags & 0x6L) != 0) {
            this.recycler.setAdapter(adapter);
        }
        // 0x5 is the title bit or a full invalidation; a null title is passed to the adapter as
        // is.
        if ((dirtyFlags & 0x5L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleView, title);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Full invalidation makes the next pass re-apply both the title and the adapter.
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // ids of the layout's binding variables: 281 = title, 9 = adapter
        boolean variableSet = true;
        if (281 == variableId) {
            setTitle((String) variable);
        } else if (9 == variableId) {
            setAdapter((RecyclerView.Adapter) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setAdapter(@Nullable RecyclerView.Adapter adapter) {
        // Storing before setting the bit means a pass that sees the bit also sees the new adapter.
        this.mAdapter = adapter;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(9);
        super.requestRebind();
    }

    @Override
    public void setTitle(@Nullable String title) {
        // The title bit 0x1 passes only the 0x5 check, so this change alone re-sets the text but
        // not the adapter.
        this.mTitle = title;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(281);
        super.requestRebind();
    }
}
