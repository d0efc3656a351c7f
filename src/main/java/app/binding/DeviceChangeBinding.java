/*
 * Binds a device-change screen to two variables: a boolean set through setShowBack and a nullable
 * string set through setTitle, either directly or through setVariable by id. Each setter stores
 * its value, sets one bit in mDirtyFlags and requests a rebind. executeBindings later copies and
 * clears the flags under the instance lock and writes only the views whose bits were set. The
 * boolean switches which of notice and mboundView5 is visible and picks texts and a text color,
 * while the string feeds thirdText. invalidateAll sets bit 0x4, which both masks in
 * executeBindings include, so the first pass after construction writes every bound view.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;

import com.minovo.android.R;

/**
 * The inherited mShowBack and mTitle are kept equal to the local copies mIsChecked and mNickName,
 * and executeBindings reads only the local copies.
 */
public class DeviceChangeBinding extends ProductHeaderBinding {
    private boolean mIsChecked;
    @Nullable
    private String mNickName;

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.k, 7);
        sViewsWithIds.put(R.id.Za, 8);
        sViewsWithIds.put(R.id.ua, 9);
        sViewsWithIds.put(R.id.du, 10);
        sViewsWithIds.put(R.id.w5, 11);
        sViewsWithIds.put(R.id.Qk, 12);
        sViewsWithIds.put(R.id.Yv, 13);
        sViewsWithIds.put(R.id.rg, 14);
        sViewsWithIds.put(R.id.Cg, 15);
    }
    // views
    @NonNull
    public final ConstraintLayout mboundView0;
    @NonNull
    public final ConstraintLayout mboundView5;
    @NonNull
    public final TextView notice;
    @NonNull
    public final TextView statusText;

    public DeviceChangeBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Sixteen slots: 0 is the root, 1 to 6 are written by executeBindings(), and 7 to 15 are looked up only
        // by the ids in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    public DeviceChangeBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each slot is cast to the type the superclass constructor expects at that position, so
        // the argument order must follow that constructor's parameter order. A slot holding
        // another view type throws ClassCastException here.
        super(bindingComponent, root, 0
            , (com.google.android.material.appbar.AppBarLayout) bindings[7]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.RelativeLayout) bindings[8]
            , (com.google.android.material.card.MaterialCardView) bindings[14]
            , (com.google.android.material.card.MaterialCardView) bindings[15]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[10]
            , (android.view.View) bindings[13]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Each view captured from slots 0 to 6 has its tag cleared once it is held in a field.
        this.mboundView0.setTag(null);
        this.notice = (android.widget.TextView) bindings[4];
        this.notice.setTag(null);
        this.mboundView5 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[5];
        this.mboundView5.setTag(null);
        this.statusText = (android.widget.TextView) bindings[6];
        this.statusText.setTag(null);
        this.firstText.setTag(null);
        this.secondText.setTag(null);
        this.thirdText.setTag(null);
        setRootTag(root);
        // Runs last, after every field is assigned, so the first bind pass can touch all views.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, so any pending bits are replaced; every expression is
                // still rewritten because masks 0x5 and 0x6 both contain 0x4.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts, including bits from setter calls whose pass has not run yet.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // These are the same ids the setters pass to notifyPropertyChanged; any other id stores
        // nothing and returns false.
        if (92 == variableId) {
            // A null variable for id 92 throws NullPointerException when it is unboxed for
            // setShowBack's boolean.
            setShowBack((Boolean) variable);
        }
        else if (224 == variableId) {
            setTitle((String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setShowBack(boolean IsChecked) {
        // The field values are written before the lock is taken, and only the dirty bit is set
        // under it.
        this.mIsChecked = this.mShowBack = IsChecked;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(92);
        // Only requests a rebind; the views change when executeBindings runs.
        super.requestRebind();
    }
    @Override
    public void setTitle(@Nullable String NickName) {
        this.mNickName = this.mTitle = NickName;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(224);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The superclass gets a local field count of 0, so no observed field exists whose change
        // would need a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copy and clear happen under one lock, so a setter called during this pass sets its
            // bit in the fresh mDirtyFlags and is picked up by the next pass instead of being
            // lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean isChecked = mIsChecked;
        String nickName = mNickName;
        // Mask 0x5 is the showBack bit 0x1 plus the invalidate bit 0x4. Example: calling only
        // setTitle leaves the flags at 0x2, so this block is skipped and visibility, texts and
        // color stay as they were.
        if ((dirtyFlags & 0x5L) != 0) {
            if((dirtyFlags & 0x5L) != 0) {
                if(isChecked) {
                        dirtyFlags |= 0x5550L;
                }
                else {
                        dirtyFlags |= 0x2aa8L;
                }
            }

            // The two visibilities are opposite, so exactly one of notice and mboundView5 is shown
            // for either value.
            this.notice.setVisibility((isChecked) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
            this.mboundView5.setVisibility((isChecked) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.statusText, isChecked ? ("확인") : ("변경하기"));
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.firstText, isChecked ? ("새 기기에서 변경해 주세요.") : ("아래 변경하기 버튼을 눌러주세요."));
            // The color is resolved from resources through the view on each pass: gray1 when
            // checked, red otherwise.
            this.firstText.setTextColor(isChecked ? (getColorFromResource(this.firstText, R.color.gray1)) : (getColorFromResource(this.firstText, R.color.red)));
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.secondText, isChecked ? ("현재 이 기기에서") : ("현재 다른 기기에서"));
        }
        if ((dirtyFlags & 0x6L) != 0) {
            // Runs on the title bit 0x2 or the invalidate bit 0x4. nickName is passed twice, once
            // inside the concatenated text and once on its own, together with a fixed hex color
            // string.
            com.minovo.android.binding.CustomBindingAdapter.setColorStringWithHex(this.thirdText, text.TextFormatter.concat(nickName, "님의 걸음 수를\n측정하고 있습니다."), nickName, "#fe5c00");
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
