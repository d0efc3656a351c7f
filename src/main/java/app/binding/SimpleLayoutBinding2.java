/*
 * Data-binding implementation that binds no variables. It captures the root ConstraintLayout and
 * one RelativeLayout found by id, passes the latter to the superclass and otherwise only tracks
 * whether a first pass is pending. executeBindings just clears the single dirty bit, so
 * hasPendingBindings turns false once that pass has run.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.minovo.android.R;

public class SimpleLayoutBinding2 extends NapBannerBinding
{
    
    @Nullable
    public static final IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    public long dirtyFlags;
    @NonNull
    public final ConstraintLayout rootLayout;
    
    public SimpleLayoutBinding2(@Nullable final DataBindingComponent bindingComponent, @NonNull final View root) {
        // Two slots are used: slot 0 is the root layout and slot 1 is the view with id R.id.Di
        // from the static map below.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, SimpleLayoutBinding2.sIncludes, SimpleLayoutBinding2.sViewsWithIds));
    }
    
    public SimpleLayoutBinding2(final DataBindingComponent bindingComponent, final View root, final Object[] bindings) {
        super(bindingComponent, root, 0, (RelativeLayout)bindings[1]);
        // -1 marks everything dirty until invalidateAll narrows it to bit 1 and requests the first
        // pass.
        this.dirtyFlags = -1L;
        this.rootLayout = (ConstraintLayout)bindings[0];
        this.rootLayout.setTag(null);
        this.setRootTag(root);
        this.invalidateAll();
    }
    
    static {
        sIncludes = null;
        (sViewsWithIds = new SparseIntArray()).put(R.id.Di, 1);
    }
    
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }
    
    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 1L;
        }
        this.requestRebind();
    }
    
    @Override
    public boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        return false;
    }
    
    @Override
    public boolean setVariable(final int variableId, @Nullable final Object variable) {
        // Every id is reported as handled, and nothing is stored.
        return true;
    }
    
    @Override
    public void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0L;
        }
    }
}
