/*
 * Binds two variables, a keyword string and a slider float, to the root ConstraintLayout: the
 * keyword sets its background color and the slider value sets its height, both through
 * CustomBindingAdapter. Each setter stores its value, sets a dirty bit under the object's lock and
 * requests a rebind. executeBindings later reads and clears the bits in one step and calls only
 * the adapters whose bits are set. invalidateAll sets bit 4, which both masks include, so a full
 * invalidation reapplies both.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.minovo.android.binding.CustomBindingAdapter;

public class BackgroundColorBinding extends SearchInputBinding {
    @Nullable
    public static final ViewDataBinding.IncludedLayouts includes = null;
    @Nullable
    public static final SparseIntArray viewIds = null;
    @NonNull
    public final ConstraintLayout rootLayout;
    /**
     * Bit set guarded by synchronized(this): 1 marks the keyword, 2 the slider value and 4 a full
     * invalidation.
     */
    public long dirtyFlags;

    public BackgroundColorBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Only one slot is mapped, index 0 for the root, because there are no includes and no id
        // table.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 1, includes, viewIds));
    }

    public BackgroundColorBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, 0);
        // Overwritten with 4 by invalidateAll() at the end of the constructor.
        this.dirtyFlags = -1L;
        this.rootLayout = (ConstraintLayout)bindings[0];
        this.rootLayout.setTag((Object)null);
        this.setRootTag(root);
        this.invalidateAll();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable) {
        // Ids 17 and 79 go to the two setters. Any other id returns false so the caller knows this
        // binding does not handle it. A value of the wrong type fails the cast with
        // ClassCastException.
        if (17 == variableId) {
            this.setKeyword((String)variable);
        } else {
            if (79 != variableId) {
                return false;
            }

            this.setSliderValue((Float)variable);
        }

        return true;
    }

    @Override
    public void setKeyword(@Nullable String keyword) {
        this.keyword = keyword;
        synchronized(this) {
            this.dirtyFlags |= 1L;
        }

        this.notifyPropertyChanged(17);
        super.requestRebind();
    }

    @Override
    public void setSliderValue(@Nullable Float sliderValue) {
        this.sliderValue = sliderValue;
        synchronized(this) {
            this.dirtyFlags |= 2L;
        }

        this.notifyPropertyChanged(79);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            // The bits are read and cleared in one locked block, so a setter that runs after this
            // point sets its bit again and causes another pass instead of being lost.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }

        String keyword = this.keyword;
        Float sliderValue = this.sliderValue;
        // bit 0: background color changed, bit 1: height changed
        long keywordDirty = dirtyFlags & 5L;
        if ((dirtyFlags & 6L) != 0L) {
            CustomBindingAdapter.setHeightFloat(this.rootLayout, sliderValue);
        }

        if (keywordDirty != 0L) {
            CustomBindingAdapter.setBackgroundColorHex(this.rootLayout, keyword);
        }

    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return this.dirtyFlags != 0L;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            this.dirtyFlags = 4L;
        }

        this.requestRebind();
    }
}
