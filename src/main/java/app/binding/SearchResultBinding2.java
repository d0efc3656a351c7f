/*
 * Fills ErrorSearchListBinding's views and drives them from five variables: two Boolean visibility
 * flags, a title string and two RecyclerView adapters. Each setter stores its value, sets one bit
 * in mDirtyFlags, notifies observers and requests a rebind. executeBindings reads and clears the
 * bits under the object lock and applies only the expressions whose bits are set. The flags become
 * VISIBLE or GONE, the adapters go to the two RecyclerViews, and title goes to
 * CustomBindingAdapter.setTintColorHex for imageSearch. The constructor maps thirteen slots and
 * calls invalidateAll, so the first pass applies everything.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.minovo.android.R;

public class SearchResultBinding2 extends ErrorSearchListBinding {
    /**
     * These hold the values last passed to the setters, and null is allowed for each;
     * executeBindings copies them into locals before use.
     */
    @Nullable
    private RecyclerView.Adapter leftAdapter;
    @Nullable
    private Boolean leftVisible;
    @Nullable
    private RecyclerView.Adapter rightAdapter;
    @Nullable
    private Boolean rightVisible;
    @Nullable
    private String title;

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * Slots 7 to 12 come from these ids. Slots 0 to 6 are not listed: they are the views whose
     * tags the constructor clears and whose properties executeBindings sets, e.g. slot 6 is
     * mboundView6.
     */
    static
    {
        sViewsWithIds.put(R.id.cl_left_title, 7);
        sViewsWithIds.put(R.id.tv_left_title, 8);
        sViewsWithIds.put(R.id.view_right_line, 9);
        sViewsWithIds.put(R.id.tv_right_title, 10);
        sViewsWithIds.put(R.id.cl_right_title, 11);
        sViewsWithIds.put(R.id.cl_error_view, 12);
    }
    // views
    @NonNull
    public final ConstraintLayout mboundView0;
    @NonNull
    public final ConstraintLayout mboundView6;

    public SearchResultBinding2(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    public SearchResultBinding2(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts follow ErrorSearchListBinding's parameter order, not slot order, and each
        // index must be a slot that mapBindings filled.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[12]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[11]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[7]
            , (androidx.recyclerview.widget.RecyclerView) bindings[4]
            , (androidx.recyclerview.widget.RecyclerView) bindings[5]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[8]
            , (android.view.View) bindings[2]
            , (android.view.View) bindings[9]
            );
        this.imageHealth.setTag(null);
        this.imageSearch.setTag(null);
        this.leftRcv.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView6 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[6];
        this.mboundView6.setTag(null);
        this.rightRcv.setTag(null);
        this.viewLine.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x20 is the invalidate-all bit. Every mask in executeBindings includes it, so
                // the next pass applies all five expressions.
                mDirtyFlags = 0x20L;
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
        boolean variableSet = true;
        // Each numeric id is the property id its setter later passes to notifyPropertyChanged. A
        // value of the wrong type fails the cast with ClassCastException, and an unknown id
        // changes nothing and returns false.
        if (108 == variableId) {
            setLeftVisible((Boolean) variable);
        }
        else if (252 == variableId) {
            setTitle((String) variable);
        }
        else if (187 == variableId) {
            setLeftAdapter((RecyclerView.Adapter) variable);
        }
        else if (150 == variableId) {
            setRightVisible((Boolean) variable);
        }
        else if (249 == variableId) {
            setRightAdapter((RecyclerView.Adapter) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setLeftVisible(@Nullable Boolean IsHealth) {
        this.leftVisible = IsHealth;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(108);
        super.requestRebind();
    }
    @Override
    public void setTitle(@Nullable String SearchIconColor) {
        this.title = SearchIconColor;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(252);
        super.requestRebind();
    }
    @Override
    public void setLeftAdapter(@Nullable RecyclerView.Adapter LeftAdapter) {
        this.leftAdapter = LeftAdapter;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(187);
        super.requestRebind();
    }
    @Override
    public void setRightVisible(@Nullable Boolean IsShowErrorView) {
        this.rightVisible = IsShowErrorView;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(150);
        super.requestRebind();
    }
    @Override
    public void setRightAdapter(@Nullable RecyclerView.Adapter RightAdapter) {
        this.rightAdapter = RightAdapter;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(249);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        // Flags are copied and cleared in one locked step. A setter that runs during this pass
        // therefore sets a fresh bit and requests its own rebind instead of being cleared unseen.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Boolean leftVisible = this.leftVisible;
        java.lang.String title = this.title;
        RecyclerView.Adapter leftAdapter = this.leftAdapter;
        java.lang.Boolean rightVisible = this.rightVisible;
        RecyclerView.Adapter rightAdapter = this.rightAdapter;
        boolean androidxDatabindingViewDataBindingSafeUnboxLeftVisible = false;
        boolean androidxDatabindingViewDataBindingSafeUnboxRightVisible = false;

        // 0x21 is leftVisible's bit 0x1 plus 0x20. safeUnbox maps null to false: after
        // setLeftVisible(null), the flags are 0x1, this test passes, the value unboxes to false,
        // and imageHealth and viewLine become GONE.
        if ((dirtyFlags & 0x21L) != 0) {
                // read androidx.databinding.ViewDataBinding.safeUnbox(leftVisible)
                androidxDatabindingViewDataBindingSafeUnboxLeftVisible = androidx.databinding.ViewDataBinding.safeUnbox(leftVisible);
            if (androidxDatabindingViewDataBindingSafeUnboxLeftVisible) {
                    dirtyFlags |= 0x80L;
            }
            else {
                    dirtyFlags |= 0x40L;
            }
        }
        // The same applies to rightVisible, using mask 0x28 (0x8 plus 0x20); this flag drives only
        // mboundView6.
        if ((dirtyFlags & 0x28L) != 0) {
                // read androidx.databinding.ViewDataBinding.safeUnbox(rightVisible)
                androidxDatabindingViewDataBindingSafeUnboxRightVisible = androidx.databinding.ViewDataBinding.safeUnbox(rightVisible);
            if (androidxDatabindingViewDataBindingSafeUnboxRightVisible) {
                    dirtyFlags |= 0x200L;
            }
            else {
                    dirtyFlags |= 0x100L;
            }
        }

        // These locals start at 0, which is View.VISIBLE, but each is read only under the mask
        // that assigns it, so that default never reaches a view.
        int AndroidxDatabindingViewDataBindingSafeUnboxLeftVisibleViewVISIBLEViewGONE = 0;
        int AndroidxDatabindingViewDataBindingSafeUnboxRightVisibleViewVISIBLEViewGONE = 0;

        if ((dirtyFlags & 0x21L) != 0) {
            AndroidxDatabindingViewDataBindingSafeUnboxLeftVisibleViewVISIBLEViewGONE = ((androidxDatabindingViewDataBindingSafeUnboxLeftVisible) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        if ((dirtyFlags & 0x28L) != 0) {
            AndroidxDatabindingViewDataBindingSafeUnboxRightVisibleViewVISIBLEViewGONE = ((androidxDatabindingViewDataBindingSafeUnboxRightVisible) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        if ((dirtyFlags & 0x21L) != 0) {
            this.imageHealth.setVisibility(AndroidxDatabindingViewDataBindingSafeUnboxLeftVisibleViewVISIBLEViewGONE);
            this.viewLine.setVisibility(AndroidxDatabindingViewDataBindingSafeUnboxLeftVisibleViewVISIBLEViewGONE);
        }
        // title is passed as is, null included; how the string is interpreted is left to the
        // adapter method.
        if ((dirtyFlags & 0x22L) != 0) {
            com.minovo.android.binding.CustomBindingAdapter.setTintColorHex(this.imageSearch, title);
        }
        // An adapter is set only when its own bit or 0x20 is present. For example, a title change
        // alone (0x2) skips both RecyclerViews, since 0x2 & 0x24 and 0x2 & 0x30 are both 0.
        if ((dirtyFlags & 0x24L) != 0) {
            this.leftRcv.setAdapter(leftAdapter);
        }
        if ((dirtyFlags & 0x28L) != 0) {
            this.mboundView6.setVisibility(AndroidxDatabindingViewDataBindingSafeUnboxRightVisibleViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x30L) != 0) {
            this.rightRcv.setAdapter(rightAdapter);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
        /* flag mapping
        flag 0 (0x1L): leftVisible
        flag 1 (0x2L): title
        flag 2 (0x4L): leftAdapter
        flag 3 (0x8L): rightVisible
        flag 4 (0x10L): rightAdapter
        flag 5 (0x20L): null
        flag 6 (0x40L): androidx.databinding.ViewDataBinding.safeUnbox(leftVisible) ? View.VISIBLE : View.GONE
        flag 7 (0x80L): androidx.databinding.ViewDataBinding.safeUnbox(leftVisible) ? View.VISIBLE : View.GONE
        flag 8 (0x100L): androidx.databinding.ViewDataBinding.safeUnbox(rightVisible) ? View.VISIBLE : View.GONE
        flag 9 (0x200L): androidx.databinding.ViewDataBinding.safeUnbox(rightVisible) ? View.VISIBLE : View.GONE
    flag mapping end*/
}
