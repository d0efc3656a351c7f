/*
 * Binds a layout with a close-button container and three text views to one boolean that shows or
 * hides that container. setIsShowCloseButton and invalidateAll set bits in mDirtyFlags under the
 * object's lock and request a rebind. executeBindings later takes and clears those bits, then
 * applies the visibility when either bit 0x1 or 0x2 was set. No observable fields are tracked, so
 * changes arrive only through the setter or setVariable.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.minovo.android.R;

public class CloseButtonBinding extends AlarmGrantBinding  {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Maps view ids to slots 2 to 5 of the bindings array; slots 0 and 1 are not listed here,
        // yet the second constructor reads all six.
        sViewsWithIds.put(R.id.iv_close, 2);
        sViewsWithIds.put(R.id.tv_alarm_grant_button, 3);
        sViewsWithIds.put(R.id.tv_alarm_grant_message, 4);
        sViewsWithIds.put(R.id.tv_alarm_grant_title, 5);
    }

    // bit 0x1: isShowCloseButton changed, bit 0x2: full rebind requested
    public long mDirtyFlags = -1L;

    public CloseButtonBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 6 is the size of the bindings array that the next constructor indexes from 0 to 5.
        this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    public CloseButtonBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (ImageView) bindings[2]
                , (RelativeLayout) bindings[1]
                , (ConstraintLayout) bindings[0]
                , (TextView) bindings[3]
                , (TextView) bindings[4]
                , (TextView) bindings[5]
                );
        // Clears the tags on the two layouts once they are mapped, stores this binding on the
        // root, then schedules a first full bind.
        this.closeButtonLayout.setTag(null);
        this.rootLayout.setTag(null);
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
        // Any other id is reported as not handled; a null value for this id throws when the
        // Boolean is unboxed.
        if (147 == variableId) {
            setIsShowCloseButton((java.lang.Boolean) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setIsShowCloseButton(boolean IsShowCloseButton) {
        this.mIsShowCloseButton = IsShowCloseButton;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Uses the same id that setVariable accepts for this property.
        notifyPropertyChanged(147);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Reading and resetting under the lock means a concurrent setter either lands in this
            // pass or leaves its bit for the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean isShowCloseButton = mIsShowCloseButton;
        int visibility1 = 0;

        if ((dirtyFlags & 0x3L) != 0) {
            if((dirtyFlags & 0x3L) != 0) {
                if(isShowCloseButton) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }

            // For example, after setIsShowCloseButton(false) the flags are 0x1, the mask test
            // passes and the container becomes GONE.
            visibility1 = (isShowCloseButton) ? View.VISIBLE : View.GONE;
        }
        if ((dirtyFlags & 0x3L) != 0) {
            this.closeButtonLayout.setVisibility(visibility1);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Also true before the constructor's invalidateAll runs, since the field starts with
            // every bit set.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Replaces the flags instead of ORing them; 0x2 on its own is enough for
            // executeBindings to apply the visibility.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }
}
