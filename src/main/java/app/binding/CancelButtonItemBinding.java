/*
 * Binds one boolean, selected, to a floating card layout. When it is set, the close image is shown
 * and the floating text gets one spacing; otherwise the image is gone and the text gets another.
 * Setters and invalidateAll only record dirty bits under the object's lock and request a rebind.
 * executeBindings later reads and clears those bits in one locked step and then updates the views.
 * The views are inherited fields, filled from the array that mapBindings builds.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import adapters.ViewDimensionAdapter;
import com.minovo.android.R;

public class CancelButtonItemBinding extends FloatingCardBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // These three views are looked up by id and land in slots 3 to 5 of the bindings array,
        // after the tagged views.
        sViewsWithIds.put(R.id.floating_card, 3);
        sViewsWithIds.put(R.id.floating_container, 4);
        sViewsWithIds.put(R.id.floating_divider, 5);
    }

    /**
     * Starts with every bit set so the first executeBindings() applies everything. Bit 0x1 marks a change to
     * selected, and 0x2 is set by invalidateAll().
     */
    public long mDirtyFlags = -1L;

    public CancelButtonItemBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots: 0 to 2 hold the root, the text and the close image, found through their
        // binding tags, and 3 to 5 hold the views listed in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    public CancelButtonItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (CardView) bindings[3]
                , (ImageView) bindings[2]
                , (ConstraintLayout) bindings[4]
                , (ConstraintLayout) bindings[0]
                , (TextView) bindings[1]
                , (View) bindings[5]
        );
        // Clearing the tags that mapBindings read removes the layout's binding markers from these
        // views, and setRootTag stores this binding on the root so a later bind on that view can
        // find it.
        this.imageClose.setTag(null);
        this.layoutRoot.setTag(null);
        this.textFloating.setTag(null);
        setRootTag(root);
        // This replaces the initial -1 with 0x2, which still matches the 0x3 mask, so the first
        // pass updates the views even if setSelected is never called.
        invalidateAll();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Any other id returns false, so the caller knows this layout has no such variable.
        if (145 == variableId) {
            setSelected((java.lang.Boolean) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setSelected(boolean IsShowCancleButton) {
        // The value is stored before the dirty bit is set, so a pass that sees the bit also reads
        // the new value.
        this.selected = IsShowCancleButton;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(145);
        super.requestRebind();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x2L;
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
    public void executeBindings() {
        long dirtyFlags = 0;
        // Reading and clearing the flags in one locked step means a setter that runs during this
        // pass sets a fresh bit and gets its own rebind instead of being lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean selected = this.selected;

        if ((dirtyFlags & 0x3L) != 0) {

            boolean selectedJavaLangObjectNull = false;
            int f = 0;
            int selectedTextFloatingMarginEndSelectedInt8Int0f = 0;
            float f1 = 0;

            selectedJavaLangObjectNull = selected;
            if ((dirtyFlags & 0x3L) != 0) {
                if (selectedJavaLangObjectNull) {
                    dirtyFlags |= 0x28L;
                } else {
                    dirtyFlags |= 0x14L;
                }
            }

            // the close image is only shown together with the cancel button
            if (selectedJavaLangObjectNull) {
                selectedTextFloatingMarginEndSelectedInt8Int0f = View.VISIBLE;
            } else {
                selectedTextFloatingMarginEndSelectedInt8Int0f = View.GONE;
            }
            if (selectedJavaLangObjectNull) {
                // For example, selected true gives spacing_regular and a visible close image, and
                // false gives spacing_without_button with the image gone.
                f = R.dimen.spacing_regular;
            } else {
                f = R.dimen.spacing_without_button;
            }
            // getDimension returns the resource size in pixels, so the value passed on is already
            // scaled for the screen density.
            f1 = this.textFloating.getResources().getDimension(f);

            if ((dirtyFlags & 0x3L) != 0) {
                this.imageClose.setVisibility(selectedTextFloatingMarginEndSelectedInt8Int0f);
                ViewDimensionAdapter.setDimension(this.textFloating, f1);
            }
        }
    }

}
