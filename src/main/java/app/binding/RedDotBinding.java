/*
 * Drives a tab item from two booleans. selected sets the title colour and the background drawable;
 * checked shows or hides the red-dot image. Each setter stores its value, sets its bit in
 * mDirtyFlags and requests a rebind. executeBindings takes and clears the flags under the lock and
 * updates only the views whose inputs changed. The constructor maps three slots, clears the view
 * tags and calls invalidateAll, so the first pass sets every view.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.minovo.android.R;

import androidx.appcompat.content.res.AppCompatResources;

public class RedDotBinding extends TabMainBinding2 {


    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds = null;

    public long mDirtyFlags = -1;

    public RedDotBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Three slots: 0 is the root layout, 1 the title and 2 the dot image, passed to the parent
        // constructor in the order image, layout, title.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3,
                sIncludes, sViewsWithIds));
    }

    public RedDotBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0,
                (android.widget.ImageView) bindings[2],
                (ConstraintLayout) bindings[0],
                (android.widget.TextView) bindings[1]);
        this.tabMainTag.setTag(null);
        this.layout.setTag(null);
        this.title.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x4 is the refresh bit; it lies inside both masks, 0x5 and 0x6, so one invalidate
            // reruns both the selection branch and the dot branch.
            mDirtyFlags = 0x4L;
        }
        requestRebind();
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
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Each id maps to the setter that notifies that same id; the value must be a Boolean for
        // the unboxing cast.
        if (132 == variableId) {
            setSelected((boolean) variable);
        }
        else if (163 == variableId) {
            setChecked((boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setSelected(boolean IsSelected) {
        this.selected = IsSelected;
        synchronized(this) {
            // Bit 0x1 marks the selection as changed; only the colour and background branch reads
            // it.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(132);
        super.requestRebind();
    }
    @Override
    public void setChecked(boolean IsShowRedDot) {
        this.checked = IsShowRedDot;
        synchronized(this) {
            // Bit 0x2 marks the dot flag as changed; only the visibility branch reads it.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(163);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean selected = this.selected;
        boolean checked = this.checked;
        android.graphics.drawable.Drawable bgDot = null;
        int colorDot = 0;
        int RedDotVisible = 0;

        // 0x5 covers selected (0x1) and refresh (0x4). After setChecked alone the flags are 0x2,
        // so this test fails and the colour and background are left untouched.
        if ((dirtyFlags & 0x5L) != 0) {

                if((dirtyFlags & 0x5L) != 0) {
                    if(selected) {
                            dirtyFlags |= 0x40L;
                            dirtyFlags |= 0x100L;
                    }
                    else {
                            dirtyFlags |= 0x20L;
                            dirtyFlags |= 0x80L;
                    }
                }


                    // title color follows the selection state
                    colorDot = getColorFromResource(title, selected ? R.color.selectedColor : R.color.unselectedColor);
                    // background follows the selection state
                    bgDot = AppCompatResources.getDrawable(layout.getContext(), selected ? R.drawable.selectedDot : R.drawable.unselectedDot);

        }

        // 0x6 covers checked (0x2) and refresh (0x4). After setSelected alone the flags are 0x1,
        // so the dot visibility is left as it was.
        if ((dirtyFlags & 0x6L) != 0) {

                if((dirtyFlags & 0x6L) != 0) {
                    if(checked) {
                            dirtyFlags |= 0x10L;
                    }
                    else {
                            dirtyFlags |= 0x8L;
                    }
                }


                    // read checked ? View.VISIBLE : View.GONE
                    RedDotVisible = ((checked) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        if ((dirtyFlags & 0x6L) != 0) {

            this.tabMainTag.setVisibility(RedDotVisible);
        }
        // This guard matches the one that computed bgDot and colorDot, so their initial null and 0
        // are never written to the views.
        if ((dirtyFlags & 0x5L) != 0) {

            this.layout.setBackground(bgDot);
            this.title.setTextColor(colorDot);
        }


    }


    /* flag mapping
        flag 0 (0x1L): selected
        flag 1 (0x2L): checked
        flag 2 (0x4L): null
    flag mapping end*/
}
