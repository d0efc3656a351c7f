/*
 * Binds one Boolean, moreVisible, to the icon of an ImageView: true shows ic_more_on, and false or
 * null shows ic_more_off. setMoreVisible sets bit 1 and requests a rebind, and invalidateAll sets
 * bit 2. executeBindings applies the drawable when either bit is set (mask 3). The other three
 * mapped views are exposed through the superclass but never updated here.
 */
package app.binding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.card.MaterialCardView;

import com.minovo.android.R;
import androidx.appcompat.content.res.AppCompatResources;

public class MoreButtonBinding4 extends ItemMoreBinding {
    @Nullable
    public static final IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    /**
     * Root view at slot 0; its tag is cleared in the constructor.
     */
    @NonNull
    public final ConstraintLayout mboundView0;
    /**
     * Slot 1 image whose drawable tracks moreVisible.
     */
    @NonNull
    public final ImageView mboundView1;
    /**
     * Dirty bits: 1 means moreVisible changed, 2 a full rebind.
     */
    public long mDirtyFlags;

    public MoreButtonBinding4(@Nullable DataBindingComponent component, @NonNull View view) {
        // Five slots: the root at 0, the image at 1 and the three IDs from sViewsWithIds at 2 to
        // 4.
        this(component, view, mapBindings(component, view, 5, sIncludes, sViewsWithIds));
    }

    public MoreButtonBinding4(DataBindingComponent component, View view, Object[] bindings) {
        // Slots 4, 2 and 3 fill the superclass's View, card and text arguments in that order.
        super(component, view, 0, (View) bindings[4], (MaterialCardView) bindings[2], (TextView) bindings[3]);
        this.mDirtyFlags = -1L;
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag((Object) null);
        this.mboundView1 = (ImageView) bindings[1];
        // Clears the tags of the two views that have no entry in sViewsWithIds.
        this.mboundView1.setTag((Object) null);
        this.setRootTag(view);
        this.invalidateAll();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags == 0L) {
                return false;
            }
        }

        return true;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object value) {
        boolean variableSet = true;
        // Only this ID is accepted; any other returns false.
        if (120 == variableId) {
            this.setMoreVisible((Boolean) value);
        } else {
            variableSet = false;
        }

        return variableSet;
    }

    @Override
    public void setMoreVisible(@Nullable Boolean MoreVisible) {
        // moreVisible is a superclass field and may be null.
        this.moreVisible = MoreVisible;
        synchronized (this) {
            this.mDirtyFlags |= 1L;
        }

        this.notifyPropertyChanged(120);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            // Snapshot and clear happen together, so a concurrent setter's bit survives for the
            // next pass.
            this.mDirtyFlags = 0L;
        }

        Boolean moreVisible = this.moreVisible;
        Drawable moreVisibleDrawable = null;
        if ((dirtyFlags & 3L) != 0L) {
            // safeUnbox turns null into false, so a null value selects ic_more_off.
            boolean moreVisibleUnboxed = ViewDataBinding.safeUnbox(moreVisible);
            if ((dirtyFlags & 3L) != 0L) {
                if (moreVisibleUnboxed) {
                    dirtyFlags |= 8L;
                } else {
                    dirtyFlags |= 4L;
                }
            }

            // the icon follows the "more" state
            if (moreVisibleUnboxed) {
                // Loaded through AppCompatResources with the image's own context, on every pass
                // where bit 1 or 2 is set.
                moreVisibleDrawable = AppCompatResources.getDrawable(this.mboundView1.getContext(), R.drawable.ic_more_on);
            } else {
                moreVisibleDrawable = AppCompatResources.getDrawable(this.mboundView1.getContext(), R.drawable.ic_more_off);
            }
        }

        if ((dirtyFlags & 3L) != 0L) {
            // Example: after setMoreVisible(true) the flags are 1, 1 & 3 is nonzero and ic_more_on
            // is set; with flags 0 the image is left as it is.
            this.mboundView1.setImageDrawable(moreVisibleDrawable);
        }

    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 2 lies inside mask 3, so a full rebind reloads the drawable.
            this.mDirtyFlags = 2L;
        }

        this.requestRebind();
    }

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.card_more, 2);
        sViewsWithIds.put(R.id.tv_more, 3);
        sViewsWithIds.put(R.id.view_more, 4);
    }
}
