/*
 * Binds a title, a subtitle and an image URL to three views of a thumbnail layout, and tracks
 * which values changed in a bit mask. Each setter stores its value in an inherited field, sets its
 * bit, notifies observers of its variable id and requests a rebind. executeBindings later takes
 * and clears the mask under the object lock, then pushes only the values whose own bit or the
 * full-rebind bit is set. setVariable routes generic variable ids to the same setters.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public class ImageTitleBinding extends ThumbnailBinding {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds = null;

    @NonNull
    public final android.widget.TextView subtitleText;
    @NonNull
    public final android.widget.TextView titleText;

    // Bit 0: title, bit 1: subtitle, bit 2: imageUrl, bit 3: full rebind
    public long mDirtyFlags = -1L;

    public ImageTitleBinding(@Nullable final androidx.databinding.DataBindingComponent bindingComponent, @NonNull final View root) {
        // mapBindings collects four views into an array; with no includes and no id table, every
        // slot comes from a view's binding tag.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    public ImageTitleBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (ImageView) bindings[1], (ConstraintLayout) bindings[0]);
        // The tags are cleared once mapping is done, so these views are no longer read as unbound
        // tagged views.
        this.ivThumbnail.setTag(null);
        this.layoutRoot.setTag(null);
        this.subtitleText = (android.widget.TextView) bindings[2];
        this.subtitleText.setTag(null);
        this.titleText = (android.widget.TextView) bindings[3];
        this.titleText.setTag(null);
        setRootTag(root);
        // Sets the mask to the full-rebind bit so that the first binding pass writes all three
        // views.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Reads the mask under the same lock the setters and executeBindings use, so a change
            // made between them is still reported.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Unknown ids return false and leave state untouched; the value is cast to String, so a
        // value of another type throws ClassCastException.
        if (276 == variableId) {
            setSubtitle((java.lang.String) variable);
        } else if (281 == variableId) {
            setTitle((java.lang.String) variable);
        } else if (82 == variableId) {
            setImageUrl((java.lang.String) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setSubtitle(@Nullable String subtitle) {
        this.subtitle = subtitle;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(276);
        super.requestRebind();
    }
    @Override
    public void setTitle(@Nullable String title) {
        this.title = title;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(281);
        super.requestRebind();
    }
    @Override
    public void setImageUrl(@Nullable String imageUrl) {
        this.imageUrl = imageUrl;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(82);
        super.requestRebind();
    }
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return false;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // The snapshot and the clear happen together, so a setter that runs during this pass
            // sets a fresh bit for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String subtitle = this.subtitle;
        java.lang.String title = this.title;
        java.lang.String imageUrl = this.imageUrl;

        // 0xc is the image bit plus full rebind; for example, after only setTitle the mask is 0x1,
        // so 0x1 & 0xc and 0x1 & 0xa are 0 and only the 0x9 check updates the title view.
        if((dirtyFlags & 0xcL) != 0) {
            com.minovo.android.binding.CustomBindingAdapter.loadImageCached(this.ivThumbnail, imageUrl);
        }
        if((dirtyFlags & 0xaL) != 0) {
            com.minovo.android.binding.CustomBindingAdapter.setTextOrGone(this.subtitleText, subtitle);
        }
        if((dirtyFlags & 0x9L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, title);
        }
    }
}
