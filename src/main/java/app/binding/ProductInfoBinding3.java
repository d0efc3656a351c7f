/*
 * Binds four inputs (selected, description, title and showRedDot) onto an item row. They drive an
 * image loaded from description, the title text, the title's bottom margin and the visibility of
 * an inner container. Setters store the value, set one dirty bit and request a rebind.
 * executeBindings snapshots and clears the bits under the lock and updates only the views whose
 * mask matches, and invalidateAll's 0x10 bit matches all of them.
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

public class ProductInfoBinding3 extends CategoryItemBinding2 {
    @Nullable
    private java.lang.String description;
    @Nullable
    private java.lang.Boolean selected;
    @Nullable
    private java.lang.Boolean showRedDot;
    @Nullable
    private java.lang.String title;

    @Nullable
    public static final ViewDataBinding.IncludedLayouts includes = null;
    /**
     * Maps image_icon to slot 4 so mapBindings can find that view by its id. It is then passed to
     * the superclass as the first ImageView.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static{
        sViewsWithIds.put(R.id.image_icon, 4);
    }
    // views
    @NonNull
    public final ConstraintLayout infoContainer;

    // update flags
    public long dirtyFlags = -1;

    public ProductInfoBinding3(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, includes, sViewsWithIds));
    }
    public ProductInfoBinding3(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (ImageView) bindings[4]
            , (ImageView) bindings[1]
            , (ConstraintLayout) bindings[0]
            , (TextView) bindings[3]
            );
        this.imageCategory.setTag(null);
        this.layoutRoot.setTag(null);
        this.infoContainer = (ConstraintLayout) bindings[2];
        this.infoContainer.setTag(null);
        this.textTitle.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Dirty bits are 0x1 selected, 0x2 description, 0x4 title, 0x8 showRedDot and 0x10 full
     * refresh. Bits 0x20 to 0x100 only record branches in the local copy.
     */
    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        java.lang.Boolean selected = this.selected;
        java.lang.String description = this.description;
        java.lang.String title = this.title;
        java.lang.Boolean showRedDot = this.showRedDot;
        // Starts at 0, which equals View.VISIBLE, and is switched to GONE only for a false
        // selection.
        int infoContainerViewVisibilityVISIBLE = 0;
        float textTitleShowRedDotBooleanTrueDimenTextSize13DimenTopSpace;
        if ((dirtyFlags & 0x11L) != 0) {
            // A null selected unboxes to false, so a row with no selection value hides
            // infoContainer.
            boolean selected1 = safeUnbox(selected);
            if((dirtyFlags & 0x11L) != 0) {
                if(selected1) {
                        dirtyFlags |= 0x100L;
                }
                else {
                        dirtyFlags |= 0x80L;
                }
            }
            // read selected ? View.VISIBLE : View.GONE
            if (!selected1) {
                infoContainerViewVisibilityVISIBLE = android.view.View.GONE;
            }
        }
        if ((dirtyFlags & 0x18L) != 0) {
            // A null showRedDot also counts as false. True reads the px11 dimension and false
            // reads px7, both in pixels from getDimension.
            boolean showRedDot1 = safeUnbox(showRedDot);
            if((dirtyFlags & 0x18L) != 0) {
                if(showRedDot1) {
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x20L;
                }
            }
            textTitleShowRedDotBooleanTrueDimenTextSize13DimenTopSpace = this.textTitle.getResources().getDimension(showRedDot1 ? R.dimen.px11 : R.dimen.px7);
        }
        else {
            textTitleShowRedDotBooleanTrueDimenTextSize13DimenTopSpace = 0.0F;
        }
        if ((dirtyFlags & 0x12L) != 0) {
            // description is handed to loadImageCached as the image source, and the call re-runs
            // on a description change or a full refresh.
            com.minovo.android.binding.CustomBindingAdapter.loadImageCached(this.imageCategory, description);
        }
        if ((dirtyFlags & 0x11L) != 0) {
            this.infoContainer.setVisibility(infoContainerViewVisibilityVISIBLE);
        }
        if ((dirtyFlags & 0x18L) != 0) {
            // Applied under the same 0x18 mask that computed the value, so the 0.0F default is
            // never used.
            com.minovo.android.binding.CustomBindingAdapter.setMarginBottomDp(this.textTitle, textTitleShowRedDotBooleanTrueDimenTextSize13DimenTopSpace);
        }
        if ((dirtyFlags & 0x14L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textTitle, title);
        }
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are bound, so field changes are reported as unhandled.
        return false;
    }

    /**
     * Routes generic ids to typed setters. Unknown ids return false, so the caller can tell the
     * variable is not part of this layout.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (132 == variableId) {
            setSelected((java.lang.Boolean) variable);
        }
        else if (82 == variableId) {
            setDescription((java.lang.String) variable);
        }
        else if (281 == variableId) {
            setTitle((java.lang.String) variable);
        }
        else if (114 == variableId) {
            setShowRedDot((java.lang.Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * The bit is set under the lock before requestRebind, so the executeBindings that the request
     * schedules sees it.
     */
    @Override
    public void setSelected(@Nullable java.lang.Boolean IsSelected) {
        this.selected = IsSelected;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(132);
        super.requestRebind();
    }
    @Override
    public void setDescription(@Nullable java.lang.String ImageUrl) {
        this.description = ImageUrl;
        synchronized(this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(82);
        super.requestRebind();
    }
    @Override
    public void setTitle(@Nullable java.lang.String Title) {
        this.title = Title;
        synchronized(this) {
            dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(281);
        super.requestRebind();
    }
    @Override
    public void setShowRedDot(@Nullable java.lang.Boolean IsLastLine) {
        this.showRedDot = IsLastLine;
        synchronized(this) {
            dirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(114);
        super.requestRebind();
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The single full-refresh bit is in every mask, so assigning it in place of OR
                // loses nothing.
                dirtyFlags = 0x10L;
        }
        requestRebind();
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
}
