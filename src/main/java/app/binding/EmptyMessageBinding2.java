/*
 * Binds one nullable message string into a text view of an inflated layout. The setter stores the
 * message, sets a dirty bit, notifies listeners and asks for a rebind. executeBindings then copies
 * and clears the bits under the object's lock and writes the text when either the message bit or
 * the full-refresh bit is set. The constructor ends with invalidateAll, so the first pass always
 * writes the text.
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

import androidx.databinding.adapters.TextViewBindingAdapter;

public class EmptyMessageBinding2 extends EmptyMessageBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Views found by id go into these fixed slots of the bindings array; the root takes slot 0
        // and the text view reaches slot 1 without an id entry here.
        sViewsWithIds.put(com.minovo.android.R.id.empty_message_divider, 2);
        sViewsWithIds.put(com.minovo.android.R.id.empty_message_image, 3);
    }
    @NonNull
    public final ConstraintLayout rootLayout;
    // bit 0: message, bit 1: everything
    public long mDirtyFlags = -1L;

    public EmptyMessageBinding2(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The array size 4 is one more than the highest slot, 3, used by the image.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    public EmptyMessageBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (ImageView) bindings[3]
            , (TextView) bindings[1]
            , (View) bindings[2]
            );
        this.rootLayout = (ConstraintLayout) bindings[0];
        // Both tags are cleared once mapBindings has used them to place the views, leaving the
        // tags free for other uses.
        this.rootLayout.setTag(null);
        this.textMessage.setTag(null);
        setRootTag(root);
        invalidateAll();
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
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (62 == variableId) {
            setMessage((String) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setMessage(@Nullable String EmptyMessage) {
        this.message = EmptyMessage;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Listeners hear about the change at once, but the view only changes on the later
        // executeBindings pass.
        notifyPropertyChanged(62);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String message = this.message;

        // 0x3 covers both bits: after setMessage alone the flags are 1, after invalidateAll they
        // are 2, and either value reaches setText.
        if ((dirtyFlags & 0x3L) != 0) {

            TextViewBindingAdapter.setText(this.textMessage, message);
        }
    }
}
