/*
 * Binds five layout variables to a status row; they are set by id through setVariable or directly
 * through setters. Three setters store the value, set a dirty bit, send a property-change notice
 * and ask for a rebind, while setSelectedFlag and setTitleText only store. executeBindings takes
 * and clears the bits under the lock. It then updates bottomLine's visibility from enableFlag,
 * mboundView3's text from subTitle and tvTitle's text from statusText, each only when its own bit
 * or the full-rebind bit 0x20 is set.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Binding for a status row. Setters mark dirty bits, and executeBindings() rewrites only the views those bits
 * cover.
 */
public class RewardStatusBinding extends StatusItemBinding {
    @Nullable
    private java.lang.Boolean mEnableFlag;
    @Nullable
    private java.lang.Boolean mSelectedFlag;
    @Nullable
    private java.lang.String mStatusText;
    @Nullable
    private java.lang.String mSubTitle;
    @Nullable
    private java.lang.String mTitleText;

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // There are no included layouts. Slots 0 to 3 are found by tag, and ll_tvRight and
        // tv_preview are placed by id in slots 4 and 5.
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.minovo.android.R.id.ll_tvRight, 4);
        sViewsWithIds.put(com.minovo.android.R.id.tv_preview, 5);
    }
    @NonNull
    public final android.widget.TextView mboundView3;

    public RewardStatusBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills a 6-slot array, one slot for each view of the layout.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    public RewardStatusBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 0: no observable is watched, which is why onFieldChange always returns
        // false.
        super(bindingComponent, root, 0
            , (android.view.View) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[1]
            );
        this.bottomLine.setTag(null);
        this.layoutRoot.setTag(null);
        // Slot 2 is kept here. Tags are cleared on each view that executeBindings() writes to.
        this.mboundView3 = (android.widget.TextView) bindings[2];
        this.mboundView3.setTag(null);
        this.tvTitle.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * 0x20 is part of every mask tested in executeBindings(), so this forces all three view updates.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        // Dispatches on the variable id; for example, id 112 with Boolean.TRUE goes to
        // setEnableFlag. An unknown id sets nothing and returns false, and a value of the wrong
        // type for its id throws ClassCastException at the cast.
        if (93 == variableId) {
            setSelectedFlag((java.lang.Boolean) variable);
        }
        else if (112 == variableId) {
            setEnableFlag((java.lang.Boolean) variable);
        }
        else if (248 == variableId) {
            setSubTitle((java.lang.String) variable);
        }
        else if (281 == variableId) {
            setStatusText((java.lang.String) variable);
        }
        else if (276 == variableId) {
            setTitleText((java.lang.String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setSelectedFlag(@Nullable java.lang.Boolean IsCompleted) {
        // Only stores the value: no dirty bit is set and no rebind is requested.
        this.mSelectedFlag = IsCompleted;
    }

    @Override
    public void setEnableFlag(@Nullable java.lang.Boolean IsLast) {
        // Bit 0x2 falls in the 0x22 mask, so the next executeBindings recomputes bottomLine's
        // visibility; notifyPropertyChanged(112) tells listeners of this variable.
        this.mEnableFlag = IsLast;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(112);
        super.requestRebind();
    }

    /**
     * Sets bit 0x4, which only the 0x24 mask in executeBindings() picks up.
     */
    @Override
    public void setSubTitle(@Nullable java.lang.String Reward) {
        this.mSubTitle = Reward;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(248);
        super.requestRebind();
    }

    @Override
    public void setTitleText(@Nullable java.lang.String Tag) {
        // Only stores the value, like setSelectedFlag; nothing marks it dirty.
        this.mTitleText = Tag;
    }

    @Override
    public void setStatusText(@Nullable java.lang.String Title) {
        // Bit 0x8 falls in the 0x28 mask, so the next pass rewrites tvTitle's text.
        this.mStatusText = Title;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(281);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        // Copying and zeroing the flags under the lock means a setter that runs during this pass
        // marks bits for the next pass instead of losing them.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Fields are read into locals once, so every view update in this pass uses the same
        // values.
        java.lang.Boolean enableFlag = mEnableFlag;
        java.lang.String subTitle = mSubTitle;
        java.lang.String statusText = mStatusText;
        int enableFlagViewGONEViewVISIBLE = 0;
        boolean enableFlagBoolean = false;

        // 0x22 is the enableFlag bit plus the full-rebind bit.
        if ((dirtyFlags & 0x22L) != 0) {

                // read enableFlag
                enableFlagBoolean = androidx.databinding.ViewDataBinding.safeUnbox(enableFlag);
            // safeUnbox has turned a null enableFlag into false. The 0x80 and 0x40 bits record the
            // branch on the local copy only; mDirtyFlags is not touched.
            if ((dirtyFlags & 0x22L) != 0) {
                if(enableFlagBoolean) {
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x40L;
                }
            }
                // The mapping is inverted: true hides the line, while false or null shows it. For
                // example, setEnableFlag(true) followed by a rebind sets bottomLine to GONE.
                if (enableFlagBoolean) {
                    enableFlagViewGONEViewVISIBLE = android.view.View.GONE;
                } else {
                    enableFlagViewGONEViewVISIBLE = android.view.View.VISIBLE;
                }
        }
        if ((dirtyFlags & 0x22L) != 0) {
            this.bottomLine.setVisibility(enableFlagViewGONEViewVISIBLE);
        }
        // mboundView3 is the view from slot 2; only bit 0x4 or 0x20 rewrites it.
        if ((dirtyFlags & 0x24L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, subTitle);
        }
        // tvTitle receives statusText, not titleText.
        if ((dirtyFlags & 0x28L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTitle, statusText);
        }
    }
    // bit 0x2: enableFlag, 0x4: subTitle, 0x8: statusText, 0x20: rebind everything
    public long mDirtyFlags = 0xffffffffffffffffL;
}
