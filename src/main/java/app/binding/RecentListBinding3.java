/*
 * Concrete binding for a layout with no bind expressions. The constructor maps the tree into a
 * six-slot array, hands slots 1 to 5 to the parent binding in its parameter order, and keeps slot
 * 0 as the root LinearLayout. A single dirty bit marks that a pass is pending; executeBindings
 * only clears it, since no view depends on a variable.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.minovo.android.R;

public class RecentListBinding3 extends MainSubsHeaderBinding {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * View ids map to slots 1 to 5 in the bindings array; slot 0 is the root.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.cl_Video, 1);
        sViewsWithIds.put(R.id.mainVideoRecyclerList, 2);
        sViewsWithIds.put(R.id.videoHeaderTitle, 3);
        sViewsWithIds.put(R.id.mainVideoRecyclerSubList, 4);
        sViewsWithIds.put(R.id.videoRecyclerFade, 5);
    }
    @NonNull
    public final LinearLayout rootLayout;

    public RecentListBinding3(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 6 slots: the root plus the five id-mapped views.
        this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    public RecentListBinding3(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The parent's parameters take slots 1, 5, 4, 3, 2 in that order. Each cast must match the
        // layout's view type at that id, or a ClassCastException is thrown during construction.
        super(bindingComponent, root, 0
            , (LinearLayout) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[5]
            , (androidx.recyclerview.widget.RecyclerView) bindings[4]
            , (TextView) bindings[3]
            , (TextView) bindings[2]
            );
        this.rootLayout = (LinearLayout) bindings[0];
        // Clears the root's tag once it has been captured, so the tag is free for later use.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    /**
     * The initial -1 is replaced by 0x1 when the constructor calls invalidateAll.
     */
    public long mDirtyFlags = -1;

    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Sets one bit and schedules a rebinding pass; executeBindings then resets the flags
            // to 0, so hasPendingBindings turns false.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // unhandled
        return true;
    }
}
