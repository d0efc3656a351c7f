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
    @Nullable
    public static final SparseIntArray VIEW_IDS = null;
    /**
     * -1 marks every bit dirty until invalidateAll narrows it to 2.
     */
    public long dirtyFlags = -1;
    @NonNull
    public final LinearLayout rootLayout;

    public SelectableBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 2, INCLUDES, VIEW_IDS));
    }

    public SelectableBinding(DataBindingComponent bindingComponent, View view, Object[] objArr) {
        // filterItemText is set by the superclass constructor, so its tag can only be cleared
        // after super returns.
        super(bindingComponent, view, 0, (TextView) objArr[1]);
        this.rootLayout = (LinearLayout) objArr[0];
        this.rootLayout.setTag(null);
        this.filterItemText.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public boolean onFieldChange(int i2, Object obj, int i3) {
        return false;
    }

    @Override
    public boolean setVariable(int i2, @Nullable Object obj) {
        boolean z;
        // 131 must match the id raised in setSelected; any other id is reported as unhandled.
        if (131 == i2) {
            setSelected((Boolean) obj);
            z = true;
        } else {
            z = false;
        }
        return z;
    }

    @Override
    public void setSelected(@Nullable Boolean bool) {
        this.selected = bool;
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        notifyPropertyChanged(131);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long j2;
        synchronized (this) {
            j2 = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        Boolean bool = this.selected;
        int i2 = 0;
        boolean z = false;
        
        long j3 = j2 & 3;
        
        if (j3 != 0) {
            // safeUnbox turns a null selected into false, so an unset value draws the unselected
            // color and plain weight.
            z = ViewDataBinding.safeUnbox(bool);
            if (j3 != 0) {
                j2 |= z ? 8 : 4;
            }
            // The color is resolved through the text view, so it follows that view's context and
            // theme.
            i2 = ViewDataBinding.getColorFromResource(this.filterItemText, z ? R.color.selected_text : R.color.unselected_text);
        }
        
        // Bit 1 comes from setSelected and bit 2 from invalidateAll; either one restyles the text.
        if ((j2 & 3) != 0) {
            CustomBindingAdapter.setBoldStyle(this.filterItemText, z);
            this.filterItemText.setTextColor(i2);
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
