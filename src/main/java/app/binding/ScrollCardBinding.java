/*
 * Wraps the views of a layout holding a HorizontalScrollView and a MaterialCardView for
 * AiReviewBinding, without binding any data. The public constructor calls mapBindings to collect
 * the views. The second constructor casts them by slot into the superclass and calls
 * invalidateAll. invalidateAll, hasPendingBindings and executeBindings each touch dirtyFlags only
 * while holding the instance lock.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.minovo.android.R;
import com.google.android.material.card.MaterialCardView;

/**
 * Binding with no variables. It only maps six views, and its flags are raised once by invalidateAll and
 * cleared by executeBindings.
 */
public class ScrollCardBinding extends AiReviewBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts includes = null;

    /**
     * Registers five ids in slots 1 to 5. Slot 0 is not listed and is cast to ConstraintLayout in
     * the constructor.
     */
    @Nullable
    public static final SparseIntArray viewIds = new SparseIntArray();

    public long dirtyFlags = -1L;

    public ScrollCardBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 6 covers slots 0 to 5.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, includes, viewIds));
    }

    public ScrollCardBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts follow the slot numbers in viewIds, not the argument order: 4 is the
        // HorizontalScrollView, 5 the LinearLayout, 3 the MaterialCardView, 2 the TextView and 1
        // the ImageView.
        super(bindingComponent, root, 0, (ConstraintLayout)bindings[0], (HorizontalScrollView)bindings[4], (ImageView)bindings[1], (LinearLayout)bindings[5], (MaterialCardView)bindings[3], (TextView)bindings[2]);
        this.aiReview.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    static {
        viewIds.put(R.id.iv_ai_review, 1);
        viewIds.put(R.id.tv_ai_review, 2);
        viewIds.put(R.id.mc_ai_review, 3);
        viewIds.put(R.id.hsv_ai_review, 4);
        viewIds.put(R.id.layout_ai_review, 5);
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            this.dirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (this.dirtyFlags != 0) {
                return true;
            } else {
                return false;
            }
        }
    }


    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Returns true for every id because there is nothing to set, and no value is kept.
        return true;
    }


    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The superclass is given 0 local fields, so no observable is watched and there is never a
        // change to report.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            // There are no values to write, so executeBindings only clears the flag. After this, hasPendingBindings returns
            // false.
            this.dirtyFlags = 0L;
        }

    }
}
