/*
 * A concrete CardlistHeaderBinding with no variables. The constructor maps four views, hands them
 * to the superclass and marks the binding dirty through invalidateAll. A later executeBindings
 * only clears that mark, so dirtyFlags, read and written under the instance lock, is the only
 * state it keeps.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.minovo.android.R;

public class ImageButtonBarBinding extends CardlistHeaderBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts includes = null;

    /**
     * Maps view ids to slots in the array mapBindings returns: layout_header to 1, btn_header to 2
     * and tv_header_title to 3. Slot 0 is not listed here.
     */
    @Nullable
    public static final SparseIntArray viewIds = new SparseIntArray();

    public long dirtyFlags = -1L;

    public ImageButtonBarBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 4 sizes the bindings array to slots 0 to 3.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, includes, viewIds));
    }

    public ImageButtonBarBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are cast by position, so changing viewIds means changing these casts: slot 2 is
        // the ImageButton, 0 the ConstraintLayout, 1 the LinearLayout and 3 the TextView.
        super(bindingComponent, root, 0, (ImageButton)bindings[2], (ConstraintLayout)bindings[0], (LinearLayout)bindings[1], (TextView)bindings[3]);
        this.cardlistHeader.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    static {
        viewIds.put(R.id.layout_header, 1);
        viewIds.put(R.id.btn_header, 2);
        viewIds.put(R.id.tv_header_title, 3);
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            this.dirtyFlags = 1;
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
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Accepts any id without storing anything and reports success.
        return true;
    }


    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
                this.dirtyFlags = 0L;
        }

    }
}
