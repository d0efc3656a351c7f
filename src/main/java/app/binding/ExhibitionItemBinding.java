/*
 * Drives an exhibition tab item: a ConstraintLayout root holding an image and a text, fed by four
 * values set through header-named setters. Each setter stores its value, marks one dirty bit under
 * the object's lock, notifies its property id and requests a rebind. executeBindings later takes
 * and clears those bits and redraws only the views whose inputs changed. The selected flag decides
 * which of two image URLs is loaded and which is preloaded, and also sets the text's bold style
 * and colour. invalidateAll sets a bit that every mask in executeBindings includes, forcing a full
 * redraw.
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

import com.minovo.android.R;
import com.minovo.android.binding.CustomBindingAdapter;

public class ExhibitionItemBinding extends HeaderLayoutBinding {
    @Nullable
    private java.lang.String mImageUrl;
    @Nullable
    private java.lang.Boolean mIsSelected;
    @Nullable
    private java.lang.String mSelectedImageUrl;
    @Nullable
    private java.lang.String mTitle;

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds = null;

    /**
     * Bits: 0x1 selected flag, 0x2 selectedImageUrl, 0x4 imageUrl, 0x8 title, 0x10 full
     * invalidation; the initial -1 is replaced by 0x10 when the constructor calls invalidateAll.
     */
    public long mDirtyFlags = -1;

    public ExhibitionItemBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Maps the layout's three views into an array in the order the next constructor reads it:
        // index 0 the root layout, 1 the image, 2 the text.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));

    }
    public ExhibitionItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (ImageView) bindings[1]
            , (ConstraintLayout) bindings[0]
            , (TextView) bindings[2]
            );
        // Tags are cleared once the views are held in fields, and the root tag is then set so this
        // binding can be retrieved from the root view.
        this.tabImage.setTag(null);
        this.tabLayout.setTag(null);
        this.tabText.setTag(null);

        setRootTag(root);
        // Schedules a first full pass so the views are drawn even before any setter is called.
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (132 == variableId) {
            setHeaderVisible((java.lang.Boolean) variable);
        }
        else if (258 == variableId) {
            setHeaderTag((java.lang.String) variable);
        }
        else if (82 == variableId) {
            setHeaderSubtitle((java.lang.String) variable);
        }
        else if (281 == variableId) {
            setHeaderTitle((java.lang.String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setHeaderTitle(@Nullable java.lang.String Title) {
        this.mTitle = Title;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(281);
        super.requestRebind();
    }
    @Override
    public void setHeaderTag(@Nullable java.lang.String SelectedImageUrl) {
        this.mSelectedImageUrl = SelectedImageUrl;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(258);
        super.requestRebind();
    }
    @Override
    public void setHeaderVisible(@Nullable java.lang.Boolean IsSelected) {
        this.mIsSelected = IsSelected;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(132);
        super.requestRebind();
    }
    @Override
    public void setHeaderSubtitle(@Nullable java.lang.String ImageUrl) {
        this.mImageUrl = ImageUrl;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(82);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Flags are read and reset in one locked step, and the fields are read afterwards outside
        // the lock; a setter running after this point sets its bit again and requests another
        // pass, so its change is not lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Boolean isSelected = mIsSelected;
        java.lang.String selectedImageUrl = mSelectedImageUrl;
        java.lang.String imageUrl = mImageUrl;
        java.lang.String title = mTitle;
        boolean androidxDatabindingViewDataBindingSafeUnboxIsSelected = false;
        int isSelectedTabTextColor = 0;
        java.lang.String isSelectedSelectedImageUrlImageUrl = null;
        java.lang.String isSelectedImageUrlSelectedImageUrl = null;

        // 0x17 covers the selected flag, both URLs and full invalidation, because any of them can
        // change which URL goes to which call. Example: after only setHeaderTitle the flags are
        // 0x8, so this block and the image calls are skipped and only the 0x18 text step runs.
        if ((dirtyFlags & 0x17L) != 0) {
            // safeUnbox turns a null selected flag into false, so an item whose flag was never set
            // draws as unselected.
            androidxDatabindingViewDataBindingSafeUnboxIsSelected = ViewDataBinding.safeUnbox(isSelected);
            if ((dirtyFlags & 0x11L) != 0) {
                if (androidxDatabindingViewDataBindingSafeUnboxIsSelected) {
                        dirtyFlags |= 0x40L;
                } else {
                        dirtyFlags |= 0x20L;
                }
            }
            if ((dirtyFlags & 0x17L) != 0) {
                if (androidxDatabindingViewDataBindingSafeUnboxIsSelected) {
                        dirtyFlags |= 0x500L;
                } else {
                        dirtyFlags |= 0x280L;
                }
            }
            if ((dirtyFlags & 0x11L) != 0) {
                // The colour depends only on the flag, so it is resolved under the narrower 0x11
                // mask, from colorSelected or colorUnselected.
                isSelectedTabTextColor = ViewDataBinding.getColorFromResource(tabText,
                        androidxDatabindingViewDataBindingSafeUnboxIsSelected ? R.color.colorSelected : R.color.colorUnselected);
            }
        }
        if ((dirtyFlags & 0x17L) != 0) {
            // the shown image follows the selection, the other one is preloaded
            isSelectedSelectedImageUrlImageUrl = ((androidxDatabindingViewDataBindingSafeUnboxIsSelected) ? (selectedImageUrl) : (imageUrl));
            isSelectedImageUrlSelectedImageUrl = ((androidxDatabindingViewDataBindingSafeUnboxIsSelected) ? (imageUrl) : (selectedImageUrl));
        }
        if ((dirtyFlags & 0x17L) != 0) {
            CustomBindingAdapter.loadImageFromDiskCache(this.tabImage, isSelectedSelectedImageUrlImageUrl);
            CustomBindingAdapter.preloadImageToDiskCache(this.tabImage, isSelectedImageUrlSelectedImageUrl);
        }
        if ((dirtyFlags & 0x11L) != 0) {
            CustomBindingAdapter.setBoldStyle(this.tabText, androidxDatabindingViewDataBindingSafeUnboxIsSelected);
            this.tabText.setTextColor(isSelectedTabTextColor);
        }
        // The title is applied only when it changed or on full invalidation; a null title is
        // passed to TextViewBindingAdapter unchanged.
        if ((dirtyFlags & 0x18L) != 0) {
            TextViewBindingAdapter.setText(this.tabText, title);
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Plain assignment replaces any pending bits; 0x10 alone is enough because every mask
            // tested in executeBindings includes it.
            mDirtyFlags = 0x10L;
        }
        requestRebind();
    }
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returning false means a change notification from a field never triggers a rebind here.
        return false;
    }
}
