/*
 * Binds a nullable error message string to a title text view, on top of a superclass that receives
 * the error icon view. setErrorMessage stores the string, sets dirty bit 1 and requests a rebind.
 * executeBindings reads and clears the flags under the instance lock, then writes the text when
 * bit 1 or bit 2 is set. The constructor ends with invalidateAll, which sets bit 2, so the first
 * pass writes the text even when it is null.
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

public class EmptyTitleBinding extends ErrorIconBinding {
    @Nullable
    private String errorMessage;

    @Nullable
    public static final ViewDataBinding.IncludedLayouts INCLUDES = null;
    @Nullable
    public static final SparseIntArray VIEW_IDS;
    @NonNull
    public final TextView emptyTitleView;
    /**
     * Bit 1 marks a changed error message and bit 2 a full invalidation; the constructor's
     * invalidateAll replaces the starting -1 with 2.
     */
    public long dirtyFlags = -1;
    @NonNull
    public final ConstraintLayout layoutRoot;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        VIEW_IDS = sparseIntArray;
        // The error icon is the only view located by id; it lands in slot 2, which the constructor
        // hands to the superclass.
        sparseIntArray.put(R.id.error_icon, 2);
    }

    public EmptyTitleBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 3, INCLUDES, VIEW_IDS));
    }

    public EmptyTitleBinding(DataBindingComponent bindingComponent, View view, Object[] objArr) {
        super(bindingComponent, view, 0, (ImageView) objArr[2]);
        this.layoutRoot = (ConstraintLayout) objArr[0];
        this.layoutRoot.setTag(null);
        this.emptyTitleView = (TextView) objArr[1];
        this.emptyTitleView.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public boolean onFieldChange(int i2, Object obj, int i3) {
        return false;
    }

    @Override
    public boolean setVariable(int i2, @Nullable Object obj) {
        boolean z;
        if (63 == i2) {
            setErrorMessage((String) obj);
            z = true;
        } else {
            z = false;
        }
        return z;
    }

    @Override
    public void setErrorMessage(@Nullable String str) {
        this.errorMessage = str;
        // The flags change under the same lock that executeBindings uses to read and clear them,
        // so a bit set during binding is kept for the next pass.
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        notifyPropertyChanged(63);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long j2;
        synchronized (this) {
            j2 = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        String str = this.errorMessage;
        
        // Mask 3 covers both bits. After invalidateAll the flags are 2, and 2 & 3 = 2, so the text
        // is set.
        if ((j2 & 3) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.emptyTitleView, str);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 2;
        }
        requestRebind();
    }
}
