/*
 * Puts a title and a count into two TextViews of a NuriCountBinding. setTitle and setCount store
 * the value, set a dirty bit under the instance lock, announce the change with
 * notifyPropertyChanged and ask for a rebind. executeBindings then takes and clears the bits in
 * one locked step and writes only the views whose bits were set. setVariable reaches the same
 * setters, so both paths share this flow.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.minovo.android.binding.CustomBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;
import text.TextFormatter;

/**
 * Binds a title and a parenthesised count. dirtyFlags records which of the two need reapplying on
 * the next executeBindings().
 */
public class TitleCountBinding extends NuriCountBinding {
    @Nullable
    private Integer count;
    @Nullable
    private String title;

    @Nullable
    public static final ViewDataBinding.IncludedLayouts includes = null;

    @Nullable
    public static final SparseIntArray viewIds = null;

    /**
     * Starts with every bit set. The constructor's invalidateAll call narrows it to 4, which makes executeBindings() apply
     * both views.
     */
    public long dirtyFlags = -1L;

    public TitleCountBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, includes, viewIds));
    }

    public TitleCountBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are passed in the order 0, 2, 1, so the superclass's parameter order, not the slot
        // order, decides which TextView is which.
        super(bindingComponent, root, 0, (ConstraintLayout)bindings[0], (TextView)bindings[2], (TextView)bindings[1]);
        this.layoutRoot.setTag(null);
        this.tvNuriCount.setTag(null);
        this.tvNuriTitle.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // These ids match the ones passed to notifyPropertyChanged() in the setters. variable must be a String for 281
        // and an Integer for 43, or the cast throws.
        if (281 == variableId) {
            setTitle((String) variable);
            return true;
        }  else if (43 == variableId) {
            setCount((Integer) variable);
            return true;
        } else {
            return false;
        }
    }

    @Override
    public void setCount(@Nullable Integer Count) {
        this.count = Count;
        synchronized(this) {
            // The OR keeps any pending title bit (1) or full-rebind bit (4) alongside bit 2.
            this.dirtyFlags |= 2;
        }
        notifyPropertyChanged(43);
        super.requestRebind();
    }

    @Override
    public void setTitle(@Nullable String Title) {
       this.title = Title;
       synchronized(this) {
           this.dirtyFlags |= 1;
       }
       notifyPropertyChanged(281);
       super.requestRebind();
    }


    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Assigns rather than ORs, so pending bits 1 and 2 are dropped. Nothing is lost,
            // because 4 & 5 and 4 & 6 are both nonzero and both views are redrawn.
            this.dirtyFlags = 4;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
            synchronized(this) {
            if (this.dirtyFlags != 0) {
                return true;
            } else {
                return false;
            }
        }
    }


    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        // Copying and zeroing in one locked step means a setter that runs afterwards sets fresh
        // bits for the next pass instead of having them wiped.
        long dirtyFlags = 0;
        synchronized (this) {
                dirtyFlags = this.dirtyFlags;
                this.dirtyFlags = 0L;
        }
        String titleText = this.title;
        java.lang.Integer countValue = this.count;
        String nuriCountText = null;

        String formattedCount = null;
        // Flag bits: 1 = title changed, 2 = count changed, 4 = full rebind
        long titleDirty = dirtyFlags & 5;
        // For example, setCount(5) alone leaves flags at 2, so countDirty = 2 & 6 = 2 and
        // titleDirty = 2 & 5 = 0, and only the count view is written. If setTitle was also called,
        // flags are 3 and both masks are nonzero.
        long countDirty = dirtyFlags & 6;

        if (countDirty != 0) {
            // Java string concatenation turns a null count into "(null", and that is what
            // TextFormatter.concat receives.
            formattedCount = TextFormatter.concat("(" + countValue,")");

            nuriCountText = formattedCount;
        }
        if (countDirty != 0) {
            TextViewBindingAdapter.setText(this.tvNuriCount, nuriCountText);
            // Called with the same countValue, null included, whenever a count bit is set.
            CustomBindingAdapter.setVisibilityIfPositive(this.tvNuriCount, countValue);
        }
        if (titleDirty != 0) {
            TextViewBindingAdapter.setText(this.tvNuriTitle, titleText);
        }
    }
}
