/*
 * Drives a section that holds a recycler view and a toggle button from two variables: a nullable
 * visibility flag and a recycler adapter. Each setter stores its value, sets a bit in mDirtyFlags,
 * notifies observers and requests a rebind. executeBindings then copies and clears the mask under
 * the lock, and updates only the views whose bits are set. The visibility flag chooses both the
 * button label and its end drawable, and the adapter is handed to the recycler view.
 */
package app.binding;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.minovo.android.R;

public class MoreButtonBinding2 extends RecyclerSectionBinding {
    @Nullable
    private androidx.recyclerview.widget.RecyclerView.Adapter mAdapter;
    @Nullable
    private Boolean mIsVisible;

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps the layout ids of views without binding tags to their slots in the bindings array;
     * slots 3 and 4 become the two RelativeLayouts passed to the superclass.
     */
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.layout_more_button, 3);
        sViewsWithIds.put(R.id.layout_more, 4);
    }

    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    // Bit 0: isVisible, bit 1: adapter, bit 2: full rebind
    public long mDirtyFlags = -1L;

    public MoreButtonBinding2(@Nullable final DataBindingComponent bindingComponent, @NonNull final View root) {
        // Five slots: 0 is the root, 1 the recycler and 2 the button text, all found by tag; 3 and
        // 4 are found through sViewsWithIds.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    public MoreButtonBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (TextView) bindings[2], (RelativeLayout) bindings[4],
                (RelativeLayout) bindings[3], (RecyclerView) bindings[1]);
        // Only views found by tag have their tags cleared; the two layouts found by id are left as
        // they are.
        this.buttonPopularMallText.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.recyclerView.setTag(null);
        setRootTag(root);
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
    public void invalidateAll() {
        synchronized (this) {
            // Setting only the full-rebind bit makes the next pass run both the visibility branch
            // and the adapter branch with the current values.
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Ids other than 100 and 9 leave state untouched and return false; the value is cast, so a
        // value of the wrong type throws ClassCastException.
        if (100 == variableId) {
            setIsVisible((java.lang.Boolean) variable);
        } else if (9 == variableId) {
            setAdapter((androidx.recyclerview.widget.RecyclerView.Adapter) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setAdapter(@Nullable androidx.recyclerview.widget.RecyclerView.Adapter adapter) {
        this.mAdapter = adapter;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(9);
        super.requestRebind();
    }

    @Override
    public void setIsVisible(@Nullable Boolean isVisible) {
        this.mIsVisible = isVisible;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(100);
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
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Boolean isVisible = mIsVisible;
        java.lang.String buttonTextButtonTextMandroidStringButtonClose = null;
        androidx.recyclerview.widget.RecyclerView.Adapter adapter = mAdapter;
        android.graphics.drawable.Drawable buttonPopularMallVisibleButtonButtonPopularMallMdrawableIcArrowReverseR = null;
        boolean buttonPopularMallVisibleButtonButtonPopularMallMdrawableIcArrowReverse = false;

        if ((dirtyFlags & 0x5L) != 0) {
            // safeUnbox turns a null flag into false, so an unset or null visibility shows the
            // second label and the more arrow.
            buttonPopularMallVisibleButtonButtonPopularMallMdrawableIcArrowReverse = androidx.databinding.ViewDataBinding.safeUnbox(isVisible);
            if ((dirtyFlags & 0x5L) != 0) {
                if (buttonPopularMallVisibleButtonButtonPopularMallMdrawableIcArrowReverse) {
                    dirtyFlags |= 0x50L;
                } else {
                    dirtyFlags |= 0x28L;
                }
            }
            // Example: setIsVisible(true) sets bit 0x1, and 0x1 & 0x5 is nonzero, so the text
            // becomes the first label with ic_arrow_close; false or null gives the second label
            // with ic_arrow_more.
            if (buttonPopularMallVisibleButtonButtonPopularMallMdrawableIcArrowReverse) {
                buttonTextButtonTextMandroidStringButtonClose = "닫기";
            } else {
                buttonTextButtonTextMandroidStringButtonClose = "인기 쇼핑몰 더보기";
            }
            if ((dirtyFlags & 0x5L) != 0) {

                if (buttonPopularMallVisibleButtonButtonPopularMallMdrawableIcArrowReverse) {

                    buttonPopularMallVisibleButtonButtonPopularMallMdrawableIcArrowReverseR = androidx.appcompat.content.res.AppCompatResources.getDrawable(this.buttonPopularMallText.getContext(), R.drawable.ic_arrow_close);
                } else {

                    buttonPopularMallVisibleButtonButtonPopularMallMdrawableIcArrowReverseR = androidx.appcompat.content.res.AppCompatResources.getDrawable(this.buttonPopularMallText.getContext(), R.drawable.ic_arrow_more);
                }
            }
        }

        // Text and drawable are written under the same mask, so both always reflect the same flag
        // value.
        if ((dirtyFlags & 0x5L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setDrawableEnd(this.buttonPopularMallText, buttonPopularMallVisibleButtonButtonPopularMallMdrawableIcArrowReverseR);

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.buttonPopularMallText, buttonTextButtonTextMandroidStringButtonClose);
        }
        // 0x6 is the adapter bit plus full rebind, so a change to the visibility flag alone does
        // not call setAdapter again.
        if ((dirtyFlags & 0x6L) != 0) {

            this.recyclerView.setAdapter(adapter);
        }
    }
}
