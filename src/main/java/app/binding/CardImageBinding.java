/*
 * Binds a card layout whose only dynamic value is the string held in the inherited title field,
 * which CustomBindingAdapter loads into imageView with a center crop. setTitle and invalidateAll
 * record change bits in mDirtyFlags under the instance lock and then request a rebind.
 * executeBindings later takes and clears those bits in one locked step and calls the loader only
 * when bit 0x1 or 0x2 is set. The constructor calls invalidateAll last, so the first pass always
 * loads whatever title holds at that moment.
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

public class CardImageBinding extends CardTitleBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    @NonNull
    public final ImageView imageView;

    // Bit 0x1: image URL changed; bit 0x2: full rebind requested.
    public long mDirtyFlags = -1L;

    public CardImageBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings scans root for 2 views: index 0 is the card and index 1 the image, matching
        // the casts in the next constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    public CardImageBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (MaterialCardView) bindings[0]
        );
        this.cardView.setTag(null);
        this.imageView = (ImageView) bindings[1];
        this.imageView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Assignment rather than OR leaves only bit 0x2, which executeBindings covers with its
            // 0x3 mask, so every binding runs on the next pass.
            mDirtyFlags = 2L;
        }
        requestRebind();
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = false;
        // Only variable id 82 is accepted and cast to String; any other id returns false and
        // changes nothing.
        if (82 == variableId) {
            setTitle((java.lang.String) variable);
            variableSet = true;
        }
        return variableSet;
    }

    @Override
    public void setTitle(@Nullable String ImageUrl) {
        this.title = ImageUrl;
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
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String title = this.title;
        // Mask 0x3 fires for an image change (0x1) or a full rebind (0x2); e.g. setTitle on a
        // fresh binding before its first pass leaves flags 0x2 | 0x1 = 0x3, and the image loads
        // once.
        if ((dirtyFlags & 0x3L) != 0) {

            CustomBindingAdapter.loadImageCenterCrop(this.imageView, title);
        }
    }
}
