/*
 * Data binding for a tab label with an icon, built on the TabMainTagBinding views. setHealth picks
 * the text colour and setRotation shows or hides ivTabMainTag. Each setter stores its boolean,
 * sets its own dirty bit (0x1 for health, 0x2 for rotation) and requests a rebind, while
 * invalidateAll uses 0x4. executeBindings then updates only the views whose bit, or the invalidate
 * bit, is set.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.minovo.android.R;

public class SelectableRedDotBinding extends TabMainTagBinding {
    /**
     * Both start false, so the first full bind uses the unselected text colour and hides the icon.
     */
    private boolean health;
    private boolean rotation;

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * No id lookup table: the constructor reads slots 0 to 2 of the array that mapBindings fills.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds = null;
    public long mDirtyFlags = -1;

    public SelectableRedDotBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    public SelectableRedDotBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (ImageView) bindings[2]
                , (ConstraintLayout) bindings[0]
                , (TextView) bindings[1]
        );
        this.ivTabMainTag.setTag(null);
        this.layout.setTag(null);
        this.tvTabMainTag.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            // Ids 132 and 163 go to the two setters, and other ids return false. The value is cast
            // to Boolean and unboxed, so a null value throws NullPointerException.
            if (132 == variableId) {
                setHealth((Boolean) variable);
            }
            else if (163 == variableId) {
                setRotation((Boolean) variable);
            }
            else {
                variableSet = false;
            }

        return variableSet;
    }

    @Override
    public void setHealth(boolean IsSelected) {
        this.health = IsSelected;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(132);
        super.requestRebind();
    }

    @Override
    public void setRotation(boolean IsShowRedDot) {
        this.rotation = IsShowRedDot;
        synchronized(this) {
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
        boolean valueHealth = false;
        boolean valueRotation = false;
        int valueRotationViewGONEViewVISIBLE = 0;
        valueHealth = this.health;
        int valueHealthInt1 = 0;
        valueRotation = this.rotation;


        // Mask 0x5 is the health bit or the invalidate bit, so a change to rotation alone skips
        // the colour lookup.
        if ((dirtyFlags & 0x5L) != 0) {
            if ((dirtyFlags & 0x5L) != 0) {
                if(valueHealth) {
                    dirtyFlags |= 0x10L;
                } else {
                    dirtyFlags |= 0x8L;
                }
            }

            // text color depends on the selected state
            valueHealthInt1 = ViewDataBinding.getColorFromResource(this.tvTabMainTag, valueHealth ? R.color.text_selected : R.color.text_unselected);
        }
        // Mask 0x6 is the rotation bit or the invalidate bit. For example, after setRotation(true)
        // the flags are 0x2: ivTabMainTag becomes VISIBLE, and because 0x2 & 0x5 is 0, the text
        // colour is left alone.
        if ((dirtyFlags & 0x6L) != 0) {
            if ((dirtyFlags & 0x6L) != 0) {
                if(valueRotation) {
                    dirtyFlags |= 0x40L;
                } else {
                    dirtyFlags |= 0x20L;
                }
            }

            // read rotation ? View.VISIBLE : View.GONE
            valueRotationViewGONEViewVISIBLE = valueRotation ? View.VISIBLE : View.GONE;
        }
        if ((dirtyFlags & 0x6L) != 0) {

            this.ivTabMainTag.setVisibility(valueRotationViewGONEViewVISIBLE);
        }
        if ((dirtyFlags & 0x5L) != 0) {

            this.tvTabMainTag.setTextColor(valueHealthInt1);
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
                // Assigning 0x4 makes both masks match, so the next pass sets both the colour and
                // the visibility.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

}
