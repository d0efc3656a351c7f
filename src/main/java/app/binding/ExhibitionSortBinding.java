/*
 * Drives a three-tab sort header from one ExhibitionItemAction: ALL maps to titleText1 and
 * selectedImage1, EXHIBITION to the second pair and SHOPPING_GUIDE to the third. setSelectedItem,
 * or setVariable with id 266, stores the value, ORs 1 into mDirtyFlags, notifies observers and
 * requests a rebind, while invalidateAll sets the flags to 2. executeBindings later reads and
 * clears the flags under the same lock. When either low bit is set, it recolors the three titles
 * and shows only the matching check image.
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
import com.minovo.android.act.main.mainFragment.exhibition.viewmodel.ExhibitionFragmentViewModel;

public class ExhibitionSortBinding extends ExhibitionTabBinding {
    @Nullable
    private ExhibitionFragmentViewModel.ExhibitionItemAction mSortType;

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * Starting at -1 makes hasPendingBindings report true before the first bind; the constructor's
     * invalidateAll then replaces the value with 2.
     */
    public long mDirtyFlags = -1;

    public ExhibitionSortBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills a nine-slot array that the next constructor casts to the view types
        // the superclass takes; slots 7 and 8 are the two dividers registered by id in the static
        // block.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }

    public ExhibitionSortBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (ImageView) bindings[1], (ImageView) bindings[3], (ImageView) bindings[5], (ConstraintLayout) bindings[0], (TextView) bindings[2], (TextView) bindings[4], (TextView) bindings[6], (View) bindings[7], (View) bindings[8]);
        // Clears the tags the layout put on the bound views so they no longer carry binding
        // markers; the invalidateAll call at the end schedules the first full pass.
        this.selectedImage1.setTag(null);
        this.selectedImage2.setTag(null);
        this.selectedImage3.setTag(null);
        this.itemLayout.setTag(null);
        this.titleText1.setTag(null);
        this.titleText2.setTag(null);
        this.titleText3.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    static {
        sViewsWithIds.put(R.id.topDivider, 7);
        sViewsWithIds.put(R.id.bottomDivider, 8);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Only id 266 is handled; any other id returns false and leaves the selection untouched,
        // and a non-null value of another type fails the cast.
        if (266 != variableId) {
            return false;
        }
        setSelectedItem((ExhibitionFragmentViewModel.ExhibitionItemAction) variable);
        return true;
    }

    @Override
    public void setSelectedItem(@Nullable ExhibitionFragmentViewModel.ExhibitionItemAction SelectedItem) {
        this.mSortType = SelectedItem;
        super.selectedItem = SelectedItem;
        // The lock matters because executeBindings reads and zeroes this same field under it;
        // without the lock, a bit set during a bind could be wiped out.
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        notifyPropertyChanged(266);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        int shoppingGuideVisibilityValue;
        int allVisibilityValue;
        int exhibitionVisibility;
        int shoppingGuideVisibility;
        int allVisibility;
        int shoppingGuideColor;
        int allColor;
        int exhibitionColorValue;
        int exhibitionColor;
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        ExhibitionFragmentViewModel.ExhibitionItemAction sortType = this.mSortType;
        // Mask 3 keeps the 1 set by setSelectedItem and the 2 set by invalidateAll; with neither
        // present, the views are left as they are.
        long dirtyFlags2 = dirtyFlags & 3;
        // The selected sort tab shows its check image and the highlight color
        if (dirtyFlags2 != 0) {
            boolean isShoppingGuide = sortType == ExhibitionFragmentViewModel.ExhibitionItemAction.SHOPPING_GUIDE;
            boolean isAll = sortType == ExhibitionFragmentViewModel.ExhibitionItemAction.ALL;
            // A null sortType matches none of the three values, so all check images end up GONE
            // and all titles use face_text.
            boolean isExhibition = sortType == ExhibitionFragmentViewModel.ExhibitionItemAction.EXHIBITION;
            if (dirtyFlags2 != 0) {
                if (isShoppingGuide) {
                    dirtyFlags |= 8320;
                } else {
                    dirtyFlags |= 4160;
                }
            }
            if ((dirtyFlags & 3) != 0) {
                if (isAll) {
                    dirtyFlags2 = dirtyFlags | 40;
                } else {
                    dirtyFlags2 = dirtyFlags | 20;
                }
            } else {
                dirtyFlags2 = dirtyFlags;
            }
            if ((dirtyFlags2 & 3) != 0) {
                if (isExhibition) {
                    dirtyFlags2 |= 2560;
                } else {
                    dirtyFlags2 |= 1280;
                }
            }
            // Each color is resolved through the view it will be applied to: the selected title
            // gets R.color.price_up and the others get R.color.face_text, so with EXHIBITION
            // selected only titleText2 turns price_up.
            shoppingGuideColor = ViewDataBinding.getColorFromResource(this.titleText3, isShoppingGuide ? R.color.price_up : R.color.face_text);
            if (isShoppingGuide) {
                // Only the selected tab shows its check image.
                shoppingGuideVisibilityValue = View.VISIBLE;
            } else {
                shoppingGuideVisibilityValue = View.GONE;
            }
            allColor = ViewDataBinding.getColorFromResource(this.titleText1, isAll ? R.color.price_up : R.color.face_text);
            if (isAll) {
                allVisibilityValue = View.VISIBLE;
            } else {
                allVisibilityValue = View.GONE;
            }
            exhibitionColorValue = ViewDataBinding.getColorFromResource(this.titleText2, isExhibition ? R.color.price_up : R.color.face_text);
            if (isExhibition) {
                exhibitionVisibility = View.VISIBLE;
            } else {
                exhibitionVisibility = View.GONE;
            }
            shoppingGuideVisibility = shoppingGuideVisibilityValue;
            allVisibility = allVisibilityValue;
            exhibitionColor = exhibitionColorValue;
        } else {
            // These defaults are never shown, because the final block is guarded by the same mask
            // 3 test that was false on this path.
            exhibitionColor = 0;
            shoppingGuideColor = 0;
            allColor = 0;
            allVisibility = View.VISIBLE;
            shoppingGuideVisibility = View.VISIBLE;
            exhibitionVisibility = View.VISIBLE;
        }
        if ((dirtyFlags & 3) != 0) {
            this.selectedImage1.setVisibility(allVisibility);
            this.selectedImage2.setVisibility(exhibitionVisibility);
            this.selectedImage3.setVisibility(shoppingGuideVisibility);
            this.titleText1.setTextColor(allColor);
            this.titleText2.setTextColor(exhibitionColor);
            this.titleText3.setTextColor(shoppingGuideColor);
        }
    }
}
