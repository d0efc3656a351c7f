/*
 * Binds no variables. It only maps the layout's three views, a root LinearLayout plus the card and
 * content images, and keeps the pending-binding bookkeeping that ViewDataBinding expects. The
 * dirty bit is set only by invalidateAll and cleared only by executeBindings, which writes nothing
 * to any view.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.minovo.android.R;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.imageview.ShapeableImageView;

public class ImageCardBinding extends CardImageBinding2 {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts mIncludes = null;
    @Nullable
    public static final SparseIntArray mViewsWithIds = new SparseIntArray();
    static {
            // The card and content images land in slots 1 and 2, matching the casts in the
            // constructor, and slot 0 is the root.
            mViewsWithIds.put(R.id.cardImage, 1);
            mViewsWithIds.put(R.id.contentImage, 2);
    }
    // views
    @NonNull
    public final LinearLayout rootLayout;

    public long mDirtyFlags = -1L;

    public ImageCardBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
            this(bindingComponent, root, mapBindings(bindingComponent, root, 3, mIncludes, mViewsWithIds));
    }
    public ImageCardBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (MaterialCardView) bindings[1]
            , (ShapeableImageView) bindings[2]
        );
        this.rootLayout = (LinearLayout) bindings[0];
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
        // Reports true for any id without storing the value, so setting a variable never schedules
        // a view change.
        boolean variableSet = true;
        return variableSet;
    }


    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags == 0L) {
                return false;
            }
        }
        return true;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Bit 0x1 makes hasPendingBindings report true until the next executeBindings clears
            // it.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }
}
