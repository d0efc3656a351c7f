/*
 * Binds a title TextView from two variables that are tracked by dirty bits. setTitle and
 * setShowLogin store their value, OR in 0x1 or 0x2 and request a rebind, while invalidateAll
 * replaces all bits with 0x4. executeBindings copies and clears the bits under the lock. It then
 * sets the text when 0x1 or 0x4 is present and the bold style when 0x2 or 0x4 is present.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.minovo.android.R;
import com.minovo.android.binding.CustomBindingAdapter;

/**
 * Concrete binding over TitleBinding3 (layout_title), the tab view of TextItemView: the title's
 * text, bold while the tab is selected (showLogin). showGrant and verifyPhone mark the first and
 * the last tab and change nothing shown.
 */
public class TitleBinding3Impl extends TitleBinding3 {
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.layoutRoot, 1);
        sViewsWithIds.put(R.id.tv_title, 2);
    }

    /** Flag bits: 0x1 title, 0x2 showLogin, 0x4 everything. */
    private long mDirtyFlags = -1;

    public TitleBinding3Impl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Three slots: the root, layoutRoot and tv_title.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
    }

    private TitleBinding3Impl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (ConstraintLayout) bindings[1], (TextView) bindings[2]);
        setRootTag(root);
        // Turns the initial -1 into 0x4, so the first pass applies both text and style even before
        // any setter runs.
        invalidateAll();
    }

    @Override
    public void setShowGrant(@Nullable Boolean showGrant) {
        // No dirty bit and no rebind request.
        this.mShowGrant = showGrant;
    }

    @Override
    public void setShowLogin(@Nullable Boolean showLogin) {
        this.mShowLogin = showLogin;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        super.requestRebind();
    }

    @Override
    public void setTitle(@Nullable String title) {
        this.mTitle = title;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        super.requestRebind();
    }

    @Override
    public void setVerifyPhone(@Nullable Boolean verifyPhone) {
        this.mVerifyPhone = verifyPhone;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Returns false for every id; the typed setters are the only way to set a value.
        return false;
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Example: after only setTitle the flags are 0x1, so 0x1 & 0x5 applies the text, while 0x1
        // & 0x6 is zero and the style is left alone.
        if ((dirtyFlags & 0x5L) != 0) {
            TextViewBindingAdapter.setText(this.tvTitle, mTitle);
        }
        if ((dirtyFlags & 0x6L) != 0) {
            // safeUnbox turns a null showLogin into false.
            CustomBindingAdapter.setBoldStyle(this.tvTitle, ViewDataBinding.safeUnbox(mShowLogin));
        }
    }
}
