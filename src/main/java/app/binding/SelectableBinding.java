/*
 * Shows a nullable Boolean selection state on the inherited filter item text view by setting its
 * bold style and a color from one of two resources. setSelected stores the value, sets dirty bit 1
 * and requests a rebind. invalidateAll, called at the end of construction, sets bit 2.
 * executeBindings reads and clears the flags under the instance lock, then restyles the text when
 * either bit is set, so the first pass applies a style even before any value arrives.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.minovo.android.R;
import com.minovo.android.binding.CustomBindingAdapter;

/** @noinspection ALL*/
public class SelectableBinding extends FilterItemBinding {
    @Nullable
    private Boolean selected;

    @Nullable
    public static final ViewDataBinding.IncludedLayouts INCLUDES = null;
    /**
     * No view is mapped by id here; the constructor reads slot 0 as the root and slot 1 as the
     * text view.
     */
    @Nullable
    public static final SparseIntArray VIEW_IDS = null;
    public long dirtyFlags = -1;
    @NonNull
    public final LinearLayout rootLayout;

    public SelectableBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 2, INCLUDES, VIEW_IDS));
    }

    public SelectableBinding(DataBindingComponent bindingComponent, View view, Object[] objArr) {
        super(bindingComponent, view, 0, (TextView) objArr[1]);
        this.rootLayout = (LinearLayout) objArr[0];
        this.rootLayout.setTag(null);
        // filterItemText is the superclass field set from slot 1 by the super call above.
        this.filterItemText.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet;
        if (131 == variableId) {
            setSelected((Boolean) variable);
            variableSet = true;
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setSelected(@Nullable Boolean selected) {
        this.selected = selected;
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        notifyPropertyChanged(131);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        Boolean selected = this.selected;
        int textColor = 0;
        boolean selectedValue = false;
        
        long selectedDirty = dirtyFlags & 3;
        
        if (selectedDirty != 0) {
            // safeUnbox turns a null selected into false, so null styles the text as unselected:
            // not bold, with the unselected_text color.
            selectedValue = ViewDataBinding.safeUnbox(selected);
            if (selectedDirty != 0) {
                dirtyFlags |= selectedValue ? 8 : 4;
            }
            textColor = ViewDataBinding.getColorFromResource(this.filterItemText, selectedValue ? R.color.selected_text : R.color.unselected_text);
        }
        
        // For example, setSelected(true) leaves the flags at 1, and 1 & 3 is nonzero, so the text
        // is made bold in the selected_text color.
        if ((dirtyFlags & 3) != 0) {
            CustomBindingAdapter.setBoldStyle(this.filterItemText, selectedValue);
            this.filterItemText.setTextColor(textColor);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 2;
        }
        requestRebind();
    }
}
