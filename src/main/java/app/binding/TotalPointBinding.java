/*
 * Shows one string as the text of the price view, in an EmoneyPriceBinding layout with a
 * RelativeLayout root. setEmoneyLabel stores the string, sets bit 0x1, notifies its property id
 * and requests a rebind, while invalidateAll sets bit 0x2 instead. executeBindings takes and
 * clears both bits under the lock and sets the text whenever either bit is present.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.adapters.TextViewBindingAdapter;

public class TotalPointBinding extends EmoneyPriceBinding  {
    @Nullable
    private java.lang.String totalPoint;

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // These four views are found by id at indexes 2 to 5. Indexes 0 and 1 are left for tagged
        // views, and 0 is the RelativeLayout root.
        sViewsWithIds.put(com.minovo.android.R.id.constraintLayout14, 2);
        sViewsWithIds.put(com.minovo.android.R.id.layoutCardAd, 3);
        sViewsWithIds.put(com.minovo.android.R.id.numberRating, 4);
        sViewsWithIds.put(com.minovo.android.R.id.units, 5);
    }
    // views
    @NonNull
    public final android.widget.RelativeLayout relativeLayout;

    public TotalPointBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    public TotalPointBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[5]
            );
        this.relativeLayout = (android.widget.RelativeLayout) bindings[0];
        this.relativeLayout.setTag(null);
        // Only the root and price have their tags cleared; the id-mapped views are left as they
        // are.
        this.price.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 is the refresh bit, so the first pass writes the text even before
                // setEmoneyLabel has run.
                mDirtyFlags = 0x2L;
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
        // The id must match the one setEmoneyLabel passes to notifyPropertyChanged, and any other
        // id returns false. A non-String value throws ClassCastException, while null is accepted.
        if (294 == variableId) {
            setEmoneyLabel((java.lang.String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setEmoneyLabel(@Nullable java.lang.String TotalPoint) {
        // The field is written before the lock is taken. The bit set under the lock tells
        // executeBindings to reread the field.
        this.totalPoint = TotalPoint;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(294);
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
        java.lang.String totalPoint = this.totalPoint;

        // 0x3 covers setEmoneyLabel's bit and the refresh bit. For example, setEmoneyLabel("500")
        // leaves 0x1, 0x1 & 0x3 is nonzero, and price shows 500.
        if ((dirtyFlags & 0x3L) != 0) {
            TextViewBindingAdapter.setText(this.price, totalPoint);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): totalPoint
        flag 1 (0x2L): null
    flag mapping end*/
}
