/*
 * Data-binding class that shows one image inside a MaterialCardView. A string set through
 * setVariable or setStepCount is stored and marked dirty, and executeBindings later hands it to
 * CustomBindingAdapter.loadImage for the inner ImageView. A dirty-flag bitmask, guarded by the
 * instance lock, links the setters to the rebind pass.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.minovo.android.binding.CustomBindingAdapter;
import com.google.android.material.card.MaterialCardView;

public class CardImageBinding3 extends CardBindingBase {
    @Nullable
    private String imageUrl;

    @Nullable
    public static final ViewDataBinding.IncludedLayouts includes = null;
    @Nullable
    public static final SparseIntArray viewsWithIds = null;
    /**
     * Bit 0x1 marks a new image string and bit 0x2 marks a full invalidation. Starting at -1L sets
     * every bit, so hasPendingBindings reports true before the first pass.
     */
    public long mDirtyFlags = -1L;
    @NonNull
    public final ImageView mboundView1;

    public CardImageBinding3(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings collects two slots: index 0 is the card root and index 1 is the ImageView,
        // both found by their binding tags.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, includes, viewsWithIds));
    }

    public CardImageBinding3(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (MaterialCardView) bindings[0]
        );
        this.cardRoot.setTag(null);
        this.mboundView1 = (ImageView) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        invalidateAll();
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Variable ID 82 is routed to the image string, and the value is cast to String, so any
        // other type throws ClassCastException. Any other ID returns false.
        if (82 == variableId) {
            setStepCount((String) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setStepCount(@Nullable String ImageUrl) {
        this.imageUrl = ImageUrl;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(82);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        // Flags are copied and zeroed under the lock, so a setter that runs during the pass sets
        // fresh bits for the next pass.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String imageUrl = this.imageUrl;

        // Mask 0x3 reloads the image on a new string or on a full invalidation, and a null string
        // is still passed through.
        if ((dirtyFlags & 0x3L) != 0) {
            CustomBindingAdapter.loadImage(this.mboundView1, imageUrl);
        }
    }
    /* flag mapping
        flag 0 (0x1L): imageUrl
        flag 1 (0x2L): null
    flag mapping end*/
}
